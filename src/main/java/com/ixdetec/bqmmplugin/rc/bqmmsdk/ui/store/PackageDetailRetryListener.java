/*
 * Retry click handler on the package detail page. It hides failedLayout and then calls
 * EmojiPackageDetail.bindPackageInfo, so the failure view is gone while that call runs.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.store;

import android.view.View;

class PackageDetailRetryListener implements View.OnClickListener {

    final EmojiPackageDetail packageDetail;

    PackageDetailRetryListener(EmojiPackageDetail packageDetail) {
        this.packageDetail = packageDetail;
    }

    @Override
    public void onClick(View view) {
        packageDetail.failedLayout.setVisibility(View.GONE);
        packageDetail.bindPackageInfo();
    }

}
