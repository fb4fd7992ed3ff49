package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.keyboard;

import android.support.v4.view.ViewPager;

import app.sticker.StickerConstants;

/**
 * Keeps the dot, owner.currentPage and StickerConstants.sessionCounterB in step with the selected
 * page. sessionCounterB is the value buildPages restores, and position must be within pageRadios.
 */
class EmojiPageChangeListener implements ViewPager.OnPageChangeListener {

    final EmojiPageFragment owner;

    EmojiPageChangeListener(EmojiPageFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        owner.pageRadios[position].setChecked(true);
        owner.currentPage = position;
        StickerConstants.sessionCounterB = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
