/*
 * Opens the emoji package list screen from the keyboard's shop button, clears the new-emoji badge
 * and logs two events. When category info with a non-zero count is known, its timestamp is saved
 * in SdkPreferences, the value CategoryInfoCallback compares against when deciding whether to show
 * the badge again, and the badge is hidden.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.keyboard;

import android.content.Intent;
import android.view.View;

import com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.event.EventManager;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.event.EventType;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.store.EmojiPackageList;
import com.ixdetec.bqmmplugin.core.bqmmsdk.utils.SdkPreferences;
import data2.EmojiInfo;

class ShopClickListener implements View.OnClickListener {
    final BQMMKeyboard keyboard;

    ShopClickListener(BQMMKeyboard bQMMKeyboard) {
        this.keyboard = bQMMKeyboard;
    }

    @Override
    public void onClick(View v) {
        this.keyboard.getContext().startActivity(new Intent(this.keyboard.getContext(), EmojiPackageList.class));
        boolean wasNew = this.keyboard.emojiNewImage.getVisibility() == View.VISIBLE;
        if (!(this.keyboard.categoryInfo == null || this.keyboard.categoryInfo.getCount() == 0)) {
            SdkPreferences.getInstance().setNewEmojiCountTimestamp(this.keyboard.categoryInfo.getTimestamp());
            this.keyboard.emojiNewImage.setVisibility(View.GONE);
        }
        EmojiInfo clickInfo = new EmojiInfo();
        EmojiInfo openInfo = new EmojiInfo();
        // The visibility is read before the hiding above, so isNew is "1" only if the badge was
        // VISIBLE when tapped.
        if (wasNew) {
            clickInfo.setIsNew("1");
        } else {
            clickInfo.setIsNew("0");
        }
        // The shop is logged as tab index 0, while TabClickListener logs category tabs from
        // position + 1.
        openInfo.setIndex(0);
        EventManager.logEvent(EventType.clickShopTab.toString(), clickInfo);
        EventManager.logEvent(EventType.clickTabAt.toString(), openInfo);
    }
}
