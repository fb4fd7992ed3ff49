/*
 * Runs once, after the tab strip is laid out: it unregisters itself, then sets currentIndex to the
 * pager's current item and scrolls the tab row to it.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.keyboard;

import android.annotation.SuppressLint;
import android.view.ViewTreeObserver;

class TabLayoutGlobalListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final CategoryTabStrip tabStrip;

    TabLayoutGlobalListener(CategoryTabStrip categoryTabStrip) {
        this.tabStrip = categoryTabStrip;
    }

    @Override
    @SuppressLint({"NewApi"})
    public void onGlobalLayout() {
        // Removing the listener first stops later layout passes from resetting the tab row to the
        // current item again.
        this.tabStrip.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        this.tabStrip.currentIndex = this.tabStrip.viewPager.getCurrentItem();
        this.tabStrip.scrollToTab(this.tabStrip.currentIndex, 0);
    }
}
