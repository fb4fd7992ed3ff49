/*
 * Dispatches messages for the package list page by their what code. One code moves bannerPager
 * forward and the other hands a list to updateGroupAdapter; messages with any other code are
 * dropped.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.store;

import android.os.Handler;
import android.os.Message;

import java.util.List;

class PackageListHandler extends Handler {

    final EmojiPackageList packageList;

    PackageListHandler(EmojiPackageList packageList) {
        this.packageList = packageList;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // advance the banner to the next page
                packageList.bannerPager.setCurrentItem(packageList.bannerPager.getCurrentItem() + 1);
                break;
            case 74502:
                // the loaded package groups arrive in msg.obj
                List emojiPackagesGroups = (List) msg.obj;
                packageList.updateGroupAdapter(emojiPackagesGroups);
                break;
        }
    }
}
