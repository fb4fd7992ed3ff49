/*
 * Opens the detail screen for the banner page currently shown. It looks the package up in the
 * local cache by guid to set its download state, sends the package in the intent extras, then logs
 * a banner click event with the guid and the page index.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.store;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixdetec.bqmmplugin.bqmmsdk.sdk.EmojiCacheDao;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.event.EventType;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.event.EventManager;

import java.util.List;

import data.EmojiPackage;
import data2.EmojiInfo;

class BannerClickListener implements View.OnClickListener {

    final EmojiPackageList list;

    BannerClickListener(EmojiPackageList emojiPackageList) {
        this.list = emojiPackageList;
    }

    @Override
    public void onClick(View v) {

        // bannerPageIndex is kept in range by BannerPageChangeListener, which reduces the pager
        // position modulo the image count.
        EmojiPackage pack = this.list.packageList.get(this.list.bannerPageIndex);
        this.list.shopDataSource = EmojiCacheDao.getInstance();

        List<?> localPackageInfo = this.list.shopDataSource.findPackagesByGuid(pack.getGuid());
        // Any cached record for this guid marks the package as downloaded ("1"), and none marks it
        // "0", which gives the detail screen its initial button state.
        if (localPackageInfo.size() > 0) {

            pack.setDownstate("1");
        } else {
            pack.setDownstate("0");
        }
        Intent intent = new Intent(this.list, EmojiPackageDetail.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("EmojiPackages", pack);
        intent.putExtras(bundle);
        this.list.showActivity(this.list, intent);

        EmojiInfo emojiInfo = new EmojiInfo();
        emojiInfo.setPackageId(pack.getGuid());
        emojiInfo.setIndex(this.list.bannerPageIndex);
        EventManager.logEvent(
                EventType.clickShopBanner.toString(),
                emojiInfo);
    }
}
