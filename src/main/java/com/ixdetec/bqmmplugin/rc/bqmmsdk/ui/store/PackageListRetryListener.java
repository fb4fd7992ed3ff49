/*
 * The retry handler for the store list: it puts the error view into its loading state, reloads
 * everything and hides the failure layout.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.store;

import android.view.View;

class PackageListRetryListener implements View.OnClickListener {

    final EmojiPackageList list;

    PackageListRetryListener(EmojiPackageList emojiPackageList) {
        this.list = emojiPackageList;
    }

    @Override
    public void onClick(View v) {
        // Setting loading first turns off clicks on the error view, so repeated taps during the
        // reload do nothing.
        this.list.emptyLayout.setErrorType(2);
        this.list.reloadAll();
        this.list.failedLoadLayout.setVisibility(View.GONE);
    }
}
