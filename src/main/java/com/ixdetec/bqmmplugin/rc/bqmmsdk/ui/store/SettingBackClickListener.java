package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.store;

import android.annotation.SuppressLint;
import android.view.View;

import com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.stats.StatsEvent;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.stats.StatsLogger;

class SettingBackClickListener implements View.OnClickListener{

    final EmojiPackageSetting setting;

    SettingBackClickListener(EmojiPackageSetting emojiPackageSetting) {
        this.setting = emojiPackageSetting;
    }

    @SuppressLint("NewApi")
    @Override
    public void onClick(View v) {

        this.setting.onBackPressed();
        StatsLogger.logEvent(StatsEvent.clickBackOnMyEmojisPage.toString());

    }
}
