/*
 * Click handler on the emoji preview page that opens the package detail page for the current
 * package. It does nothing while packageInfo is null. Otherwise it defaults a missing downstate to
 * "0", passes the package as a serializable extra under "EmojiPackages" to EmojiPackageDetail, and
 * logs a click event with the package id and the current emoji id.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.store;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.event.EventManager;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.event.EventType;

import data2.EmojiInfo;
import data.EmojiPackage;

class PackageItemClickListener implements View.OnClickListener {

    final EmojiDetail emojiDetail;

    PackageItemClickListener(EmojiDetail emojiDetail) {
        this.emojiDetail = emojiDetail;
    }

    @Override
    public void onClick(View view) {
        if (emojiDetail.packageInfo != null) {
            EmojiPackage emojiPackage = emojiDetail.packageInfo;
            // A null downstate is replaced with "0" so the detail page always receives an explicit
            // value.
            if (emojiDetail.packageInfo.getDownstate() == null) {
                emojiPackage.setDownstate("0");
            }

            Intent intent = new Intent(emojiDetail, EmojiPackageDetail.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("EmojiPackages", emojiPackage);
            intent.putExtras(bundle);
            emojiDetail.showActivity(emojiDetail, intent);
            EmojiInfo emojiInfo = new EmojiInfo();
            emojiInfo.setPackageId(emojiPackage.getGuid());
            // currentEmoji must be non-null here, because its guid goes into the event.
            emojiInfo.setEmojiId(emojiDetail.currentEmoji.getGuid());
            EventManager.logEvent(EventType.clickPackageItemOnEmojiPreviewPage.toString(), emojiInfo);
        }
    }
}
