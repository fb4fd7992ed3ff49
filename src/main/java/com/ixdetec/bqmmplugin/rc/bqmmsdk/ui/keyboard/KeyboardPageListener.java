/*
 * Keeps an EmojiKeyboardView in step with its pager. On each page selection it checks that page's
 * dot, records the page as the view's current page, and saves it in
 * StickerConstants.sessionCounterB, which EmojiPageFragment's builders read to restore a page.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.keyboard;

import android.support.v4.view.ViewPager;

import app.sticker.StickerConstants;

class KeyboardPageListener implements ViewPager.OnPageChangeListener {

    final EmojiKeyboardView keyboardView;

    KeyboardPageListener(EmojiKeyboardView keyboardView) {
        this.keyboardView = keyboardView;
    }

    @Override
    public void onPageSelected(int position) {
        keyboardView.radioButtons[position].setChecked(true);
        keyboardView.currentPage = position;
        StickerConstants.sessionCounterB = position;
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

}
