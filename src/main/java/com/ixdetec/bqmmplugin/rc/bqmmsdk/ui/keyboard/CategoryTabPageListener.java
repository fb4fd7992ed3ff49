/*
 * Keeps the category tab strip in step with its ViewPager. It records the page position and offset
 * on the strip, scrolls the tab row to follow the page, redraws, and forwards each event to the
 * strip's own pageChangeListener when one is set. It also triggers preloading when a drag starts
 * and stores the selected page in StickerConstants.sessionCounterA.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.keyboard;

import android.support.v4.view.ViewPager;
import android.view.View;

import app.sticker.StickerConstants;

/**
 * 自定义的 OnPageChangeListener
 */
class CategoryTabPageListener implements ViewPager.OnPageChangeListener {
    final CategoryTabStrip tabStrip;

    CategoryTabPageListener(CategoryTabStrip categoryTabStrip) {
        this.tabStrip = categoryTabStrip;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // State 0 is ViewPager's idle state: once scrolling settles, the tab row snaps to the
        // current item with no offset.
        if (state == 0) {
            this.tabStrip.scrollToTab(this.tabStrip.viewPager.getCurrentItem(), 0);
        }
        if (this.tabStrip.pageChangeListener != null) {
            this.tabStrip.pageChangeListener.onPageScrollStateChanged(state);
        }
        // State 1 is dragging; preloadListener is called with no null check, so it must be set
        // before the user can drag.
        if (state == 1) {
            this.tabStrip.preloadListener.onPreload(this.tabStrip.currentIndex, this.tabStrip.tabCount);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        View selectedTitle;
        this.tabStrip.currentIndex = position;
        this.tabStrip.positionOffset = positionOffset;
        if (this.tabStrip.tabContainer.getChildAt(position) != null) {
            selectedTitle = this.tabStrip.tabContainer.getChildAt(position);
            // The pixel offset is the tab's width times the fraction scrolled; for example, a 120
            // px tab at 0.25 gives 30.
            this.tabStrip.scrollToTab(position, (int) (((float) selectedTitle.getWidth()) * positionOffset));
        }
        this.tabStrip.invalidate();
        if (this.tabStrip.pageChangeListener != null) {
            this.tabStrip.pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        this.tabStrip.selectTab(position);
        if (this.tabStrip.pageChangeListener != null) {
            this.tabStrip.pageChangeListener.onPageSelected(position);
        }
        StickerConstants.sessionCounterA = position;
    }
}
