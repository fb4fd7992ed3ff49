/*
 * Pages through a fixed list of prebuilt views. Each page's key object is the view itself, which
 * is added to the ViewPager when instantiated and removed when destroyed.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.keyboard;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

class EmojiPagerAdapter extends PagerAdapter {

	final RecommendFragment owner;
	private List<View> pages;
	
	public EmojiPagerAdapter(RecommendFragment recommendFragment, List list)
	{
		owner = recommendFragment;
		pages = list;
	}
	
	public void destroyItem(View view, int index, Object obj) {
		((ViewPager)view).removeView(pages.get(index));
		return;
	}
	
    @Override
	public int getCount() {
		return pages.size();
	}
	
	@Override
	public int getItemPosition(Object object) {
		// Defers to the default, so existing pages keep their positions on a data change.
		return super.getItemPosition(object);
	}
	
	public Object instantiateItem(View view, int index) {
		((ViewPager)view).addView(pages.get(index));
		return pages.get(index);
	}
	
	@Override
	public boolean isViewFromObject(View view, Object object) {
		// This works because instantiateItem returns the page view itself as the key.
		return view == object;
	}

}
