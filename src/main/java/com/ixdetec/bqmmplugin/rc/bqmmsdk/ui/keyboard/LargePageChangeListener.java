package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.keyboard;

import android.support.v4.view.ViewPager;

import app.sticker.StickerConstants;

/**
 * Checks the dot of the selected page of a FacePageFragment and stores the page in
 * sessionCounterB.
 */
class LargePageChangeListener implements ViewPager.OnPageChangeListener {
    final FacePageFragment owner;

    LargePageChangeListener(FacePageFragment owner) {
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
