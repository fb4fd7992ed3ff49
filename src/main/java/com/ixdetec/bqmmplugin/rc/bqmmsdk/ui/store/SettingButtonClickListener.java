/*
 * Handles the settings button on the store list page: it opens EmojiPackageSetting from that page
 * and counts the click as an event.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.store;

import android.view.View;

import com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.event.EventManager;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.event.EventType;
import com.ixdetec.bqmmplugin.rc.baseframe.ui.KJActivity;

class SettingButtonClickListener implements View.OnClickListener {
    final EmojiPackageList listActivity;

    SettingButtonClickListener(EmojiPackageList activity) {
        this.listActivity = activity;

    }

    @Override
    public void onClick(View view) {
        // Typed as KJActivity so showActivity is called with the page's own activity field as the
        // starting context.
        KJActivity activity = this.listActivity;
        activity.showActivity(activity.activity, EmojiPackageSetting.class);
        EventManager.logCount(EventType.clickSettingButtonOnShopPage.toString());
    }
}
