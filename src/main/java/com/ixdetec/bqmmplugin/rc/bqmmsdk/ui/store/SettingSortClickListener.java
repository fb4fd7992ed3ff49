/*
 * The sort button handler on the EmojiPackageSetting screen. It logs a count for the sort click,
 * then starts EmojiPackageSort with an explicit intent built from the setting activity.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.store;

import android.content.Intent;
import android.view.View;

import com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.event.EventType;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.event.EventManager;

class SettingSortClickListener implements View.OnClickListener {

    final EmojiPackageSetting setting;

    SettingSortClickListener(EmojiPackageSetting emojiPackageSetting) {
        this.setting = emojiPackageSetting;
    }

    @Override
    public void onClick(View v) {

        EventManager.logCount(EventType.clickSortOnMyEmojisPage.toString());
        Intent sortIntent = new Intent();
        sortIntent.setClass(setting, EmojiPackageSort.class);
        setting.startActivity(sortIntent);


    }
}
