/*
 * Back-button click handler for the package list page. It calls EmojiPackageList.onBackPressed and
 * then counts the click under the shop-page back event; the NewApi lint suppression applies only
 * to onClick.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.store;

import android.annotation.SuppressLint;
import android.view.View;

import com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.event.EventManager;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.event.EventType;

class PackageListBackListener implements View.OnClickListener {

    final EmojiPackageList packageList;

    PackageListBackListener(EmojiPackageList packageList) {
        this.packageList = packageList;
    }

    @SuppressLint("NewApi")
    @Override
    public void onClick(View view) {
        packageList.onBackPressed();
        EventManager.logCount(EventType.clickBackButtonOnShopPage.toString());
    }
}
