/*
 * On each page selection in an EmojiPageFragment's pager, checks that page's radio button, stores
 * the index as currentPage and copies it into StickerConstants.sessionCounterB. Scroll events are
 * ignored.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.keyboard;

import android.support.v4.view.ViewPager;

import app.sticker.StickerConstants;

class EmojiPageChangeListener implements ViewPager.OnPageChangeListener {
    final EmojiPageFragment fragment;

    EmojiPageChangeListener(EmojiPageFragment emojiPageFragment) {
        this.fragment = emojiPageFragment;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int sectionIndex) {
        // pageRadios needs one entry for every page index.
        this.fragment.pageRadios[sectionIndex].setChecked(true);
        this.fragment.currentPage = sectionIndex;
        StickerConstants.sessionCounterB = this.fragment.currentPage;
    }
}
