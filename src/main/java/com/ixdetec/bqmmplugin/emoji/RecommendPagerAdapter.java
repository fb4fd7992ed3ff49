/*
 * Pages over the tab's prebuilt page views. It holds the same list object as the tab, so its count
 * follows additions and clears made there, and each page object is the view itself.
 */
package com.ixdetec.bqmmplugin.emoji;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

class RecommendPagerAdapter extends PagerAdapter {
    final RecommendEmoticonTab owner;
    private List<View> pageViews;

    public RecommendPagerAdapter(RecommendEmoticonTab owner, List pageViews) {
        super();
        this.owner = owner;
        this.pageViews = pageViews;
    }

    @Override
    public int getCount() {
        return pageViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int pos) {
        container.addView(pageViews.get(pos));
        return pageViews.get(pos);
    }

    @Override
    public void destroyItem(ViewGroup container, int pos, Object obj) {
        // pageViews may have been cleared before the pager destroys old pages, so the page object
        // itself is removed.
        container.removeView((View) obj);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and re-instantiate every page whenever the data set
        // changes, so rebuilt views replace the old ones.
        return POSITION_NONE;
    }
}
