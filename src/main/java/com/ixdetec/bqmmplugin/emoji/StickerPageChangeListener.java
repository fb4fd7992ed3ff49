package com.ixdetec.bqmmplugin.emoji;

import android.support.v4.view.ViewPager;

/**
 * Keeps the sticker tab's dot and current page in step with the pager.
 */
class StickerPageChangeListener implements ViewPager.OnPageChangeListener {
    final StickerTab owner;

    StickerPageChangeListener(StickerTab owner) {
        this.owner = owner;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        owner.radioButtons[position].setChecked(true);
        owner.currentPage = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
