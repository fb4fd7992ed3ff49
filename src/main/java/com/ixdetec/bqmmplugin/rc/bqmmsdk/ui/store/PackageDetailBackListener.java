/*
 * Back-button click handler for the package detail page. It calls EmojiPackageDetail.onBackPressed
 * and then counts the click under the package-detail back event; the NewApi lint suppression
 * covers only onClick.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.store;

import android.annotation.SuppressLint;
import android.view.View;

import com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.event.EventManager;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.event.EventType;

class PackageDetailBackListener implements View.OnClickListener {

    final EmojiPackageDetail packageDetail;

    PackageDetailBackListener(EmojiPackageDetail packageDetail) {
        this.packageDetail = packageDetail;
    }

    @SuppressLint("NewApi")
    @Override
    public void onClick(View view) {
        packageDetail.onBackPressed();
        EventManager.logCount(EventType.clickBackOnPackageDetailPage.toString());
    }
}
