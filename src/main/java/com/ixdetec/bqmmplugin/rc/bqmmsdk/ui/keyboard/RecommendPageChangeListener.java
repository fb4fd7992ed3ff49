package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.keyboard;

import android.support.v4.view.ViewPager;

import app.sticker.StickerConstants;

/**
 * Checks the dot of the selected recommend page and stores the page in sessionCounterB, which the
 * fragment restores when it is built again.
 */
class RecommendPageChangeListener implements ViewPager.OnPageChangeListener {
    final RecommendFragment owner;

    RecommendPageChangeListener(RecommendFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        owner.radioButtons[position].setChecked(true);
        StickerConstants.sessionCounterB = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
