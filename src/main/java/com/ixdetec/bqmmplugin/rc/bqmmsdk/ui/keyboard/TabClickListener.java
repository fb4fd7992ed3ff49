/*
 * Handles a tap on one category tab. It selects the tab, jumps the ViewPager to that page without
 * animation, resets the page's fragment according to its type, and logs analytics. Logging always
 * records the tab as position + 1, then adds one more event chosen by the package's tab type and
 * default flag.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.keyboard;

import android.support.v4.app.Fragment;
import android.view.View;

import com.ixdetec.bqmmplugin.rc.baseframe.utils.Logger;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.adapter.KeyboardPagerAdapter;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.event.EventManager;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.event.EventType;
import data.EmojiPackage;
import data2.EmojiInfo;

class TabClickListener implements View.OnClickListener {
    final CategoryTabStrip tabStrip;
    private final int position;

    TabClickListener(CategoryTabStrip categoryTabStrip, int position) {
        this.tabStrip = categoryTabStrip;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.tabStrip.selectTab(this.position);
        this.tabStrip.viewPager.setCurrentItem(this.position, false);
        // The adapter's items must be Fragment instances, or this cast throws.
        Fragment frag = (Fragment) this.tabStrip.viewPager.getAdapter().instantiateItem(this.tabStrip.viewPager, this.position);
        if (frag instanceof RecommendFragment) {
            ((RecommendFragment) frag).scrollToFirst();
        } else if (frag instanceof EmojiKeyboardFragment) {
            ((EmojiKeyboardFragment) frag).scrollToFirst();
        } else if (frag instanceof EmojiKeyboardView) {
            ((EmojiKeyboardView) frag).hideKeyboard();
        } else if (frag instanceof EmojiPageFragment) {
            ((EmojiPageFragment) frag).selectFirstPage();
        }
        EmojiInfo openInfo = new EmojiInfo();
        EmojiInfo recommendInfo = new EmojiInfo();
        EmojiInfo clickInfo = new EmojiInfo();
        // The index is 1-based: a tap on position 2 logs 3, leaving 0 for the shop button in
        // ShopClickListener.
        openInfo.setIndex(this.position + 1);
        EventManager.logEvent(EventType.clickTabAt.toString(), openInfo);
        // getFolders() must line up with the pager's pages, since the same position selects both
        // the page and the package.
        EmojiPackage emojiPackage = ((KeyboardPagerAdapter) this.tabStrip.viewPager.getAdapter()).getFolders().get(this.position);
        // Tab type "0" logs a recommend-tab count and "1" a preload-tab event with the guid. Type
        // "2" logs a default-tab count when getIsDefaultPackage() is "0", and otherwise a
        // downloaded-package event with the guid and 1-based index. Any other type logs nothing
        // more.
        if (emojiPackage.getTabType().equals("0")) {
            EventManager.logCount(EventType.clickRecommendTab.toString());
        } else if (emojiPackage.getTabType().equals("2") && emojiPackage.getIsDefaultPackage().equals("0")) {
            EventManager.logCount(EventType.clickDefaultTab.toString());
        } else if (emojiPackage.getTabType().equals("1")) {
            recommendInfo.setPackageId(emojiPackage.getGuid());
            EventManager.logEvent(EventType.clickPreloadTab.toString(), recommendInfo);
        } else if (emojiPackage.getTabType().equals("2") && !emojiPackage.getIsDefaultPackage().equals("0")) {
            clickInfo.setPackageId(emojiPackage.getGuid());
            clickInfo.setIndex(this.position + 1);
            EventManager.logEvent(EventType.clickDownloadedPackage.toString(), clickInfo);
            Logger.log("clickDownloadedPackage");
        }
    }
}
