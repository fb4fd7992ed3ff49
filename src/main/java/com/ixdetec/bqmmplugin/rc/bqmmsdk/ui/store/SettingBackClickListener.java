/*
 * The back button handler for the EmojiPackageSetting screen. It calls onBackPressed first and
 * then logs a count for the back click on the my-emojis page.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.store;

import android.annotation.SuppressLint;
import android.view.View;

import com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.event.EventType;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.event.EventManager;

class SettingBackClickListener implements View.OnClickListener{

    final EmojiPackageSetting setting;

    SettingBackClickListener(EmojiPackageSetting emojiPackageSetting) {
        this.setting = emojiPackageSetting;
    }

    @SuppressLint("NewApi")
    @Override
    public void onClick(View v) {

        this.setting.onBackPressed();
        EventManager.logCount(EventType.clickBackOnMyEmojisPage.toString());

    }
}
