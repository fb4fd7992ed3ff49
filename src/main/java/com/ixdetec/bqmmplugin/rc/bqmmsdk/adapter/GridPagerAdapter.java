/*
 * Pages a fixed array of prebuilt GridViews in a ViewPager. instantiateItem adds the entry at that
 * position to the pager and returns it, and destroyItem removes the same entry. isViewFromObject
 * matches by identity because each page object is the view itself. The page count is the array
 * length and does not change after construction.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;

/**
 * 聊天展开的表情画板的 ViewPagerAdapter
 *
 */
public class GridPagerAdapter extends PagerAdapter {

    private final GridView[] pages;

    public GridPagerAdapter(GridView[] pages) {
        this.pages = pages;
    }

    @Override
    public void destroyItem(View view, int position, Object object) {
        ((ViewPager) view).removeView(pages[position]);
    }

    @Override
    public int getCount() {
        return pages.length;
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(View view, int position) {
        ((ViewPager) view).addView(pages[position]);
        return pages[position];
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
