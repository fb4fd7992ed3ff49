package com.ixdetec.bqmmplugin.emoji;

import android.support.v4.view.ViewPager;

import app.sticker.StickerConstants;

/**
 * Checks the dot of the selected recommend page and remembers the page in sessionCounterB, which
 * the tab restores when it is built again.
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {
    final RecommendEmoticonTab owner;

    PageChangeListener(RecommendEmoticonTab owner) {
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
