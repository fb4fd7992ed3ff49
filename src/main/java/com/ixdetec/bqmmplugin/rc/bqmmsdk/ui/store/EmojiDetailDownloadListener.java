/*
 * Click handler for the download button on the emoji preview page. It does nothing without a
 * package GUID and shows a toast without a network connection. Otherwise it asks EmojiDetail to
 * request the package by GUID, switches the shared downloadButton to its busy look with zero
 * progress, and logs a download event carrying the package id.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.store;

import android.view.View;

import com.ixdetec.bqmmplugin.rc.baseframe.utils.DeviceUtils;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.event.EventManager;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.event.EventType;
import com.ixdetec.bqmmplugin.core.bqmmsdk.utils.FileUtils2;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.ResourceHelper;

import data2.EmojiInfo;
import app.sticker.StringProvider;

class EmojiDetailDownloadListener implements View.OnClickListener {

    final EmojiDetail emojiDetail;

    EmojiDetailDownloadListener(EmojiDetail emojiDetail) {
        this.emojiDetail = emojiDetail;
    }

    @Override
    public void onClick(View view) {
        // A null or empty GUID leaves nothing to request, so the click is ignored silently, with
        // no toast.
        if (emojiDetail.packageInfo.getGuid() == null || emojiDetail.packageInfo.getGuid().equals("")) {
            return;
        } else if (!DeviceUtils.isNetworkConnected(emojiDetail.activity)) {
            // With no network, the button keeps its current state and only the toast tells the
            // user why.
            FileUtils2.showToast(emojiDetail.activity, StringProvider.strings.networkErrorMessage);
            return;
        }

        emojiDetail.requestEmojiPackage(emojiDetail.packageInfo.getGuid());
        // State 1 with progress 0 shows the button as busy. Disabling it stops a second click from
        // sending a duplicate request while the first is pending.
        emojiDetail.downloadButton.setState(1);
        emojiDetail.downloadButton.setProgressText(StringProvider.strings.downloadText, 0.0F);
        emojiDetail.downloadButton.setEnabled(false);
        emojiDetail.downloadButton.setTextColor(ResourceHelper.getColor("bqmm_download_button_text_color_download", 0xff36cab6));
        emojiDetail.downloadButton.setStockColor(ResourceHelper.getColor("bqmm_download_button_border_color_download", 0xffbcbcbc));
        emojiDetail.downloadButton.setBackgroundColor(ResourceHelper.getColor("bqmm_download_button_background_color_download", 0));

        // The event payload holds only the package id.
        EmojiInfo emojiInfo = new EmojiInfo();
        emojiInfo.setPackageId(emojiDetail.packageInfo.getGuid());
        EventManager.logEvent(EventType.downloadPackageOnEmojiPreviewPage.toString(), emojiInfo);
    }

}
