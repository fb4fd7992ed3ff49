/*
 * Keeps the fragment's page buttons and current page in step with the pager, and stores the
 * selected page in StickerConstants.sessionCounterB.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.keyboard;

import android.support.v4.view.ViewPager;

import app.sticker.StickerConstants;

class PageChangeListener implements ViewPager.OnPageChangeListener{
	final EmojiKeyboardFragment owner;
	
	public void onPageSelected(int page) {
		// page indexes pageButtons directly, so there must be one button for each pager page.
		owner.pageButtons[page].setChecked(true);
		owner.currentPage = page;
		StickerConstants.sessionCounterB = page;
	}
	
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{
	}
	
	public void onPageScrollStateChanged(int state)
	{
	}
	
	PageChangeListener(EmojiKeyboardFragment owner)
	{
		this.owner = owner;
	}
}
