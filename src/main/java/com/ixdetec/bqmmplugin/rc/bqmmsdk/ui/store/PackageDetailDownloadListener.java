/*
 * Click handler for the download button on the package detail page. It needs a network connection
 * and a nonempty emojiList, which PackageDetailLoadCallback fills. It then attaches that list to
 * packageInfo, starts the download through EventBus2, switches downloadButton to its busy look and
 * logs a download event with the package id. PackageDownloadProgressListener updates the same
 * button as task updates arrive.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.store;

import android.view.View;

import com.ixdetec.bqmmplugin.rc.baseframe.utils.DeviceUtils;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.executor.EventBus2;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.event.EventManager;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.event.EventType;
import com.ixdetec.bqmmplugin.core.bqmmsdk.utils.FileUtils2;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.ResourceHelper;

import data2.EmojiInfo;
import app.sticker.StringProvider;

class PackageDetailDownloadListener implements View.OnClickListener {

    final EmojiPackageDetail packageDetail;

    PackageDetailDownloadListener(EmojiPackageDetail packageDetail) {
        this.packageDetail = packageDetail;
    }

    @Override
    public void onClick(View view) {
        // The activity itself serves as the Context for both the network check and the toast.
        if (!DeviceUtils.isNetworkConnected(packageDetail)) {
            FileUtils2.showToast(packageDetail, StringProvider.strings.networkErrorMessage);
            return;
        }

        // With no emojis there is nothing to download, so the click does nothing and gives no
        // feedback.
        if (packageDetail.emojiList.size() <= 0) {
            return;
        }
        // The list is attached before startDownload so the package handed to EventBus2 carries it.
        packageDetail.packageInfo.setEmojis(packageDetail.emojiList);
        EventBus2.getInstance().startDownload(packageDetail.packageInfo);

        // Disabling the button blocks a second click from starting a duplicate download of the
        // same package.
        packageDetail.downloadButton.setState(1);
        packageDetail.downloadButton.setProgressText(StringProvider.strings.downloadText, 0.0F);
        packageDetail.downloadButton.setEnabled(false);
        packageDetail.downloadButton.setTextColor(ResourceHelper.getColor("bqmm_download_button_text_color_download", 0xff36cab6));
        packageDetail.downloadButton.setStockColor(ResourceHelper.getColor("bqmm_download_button_border_color_download", 0xffbcbcbc));
        packageDetail.downloadButton.setBackgroundColor(ResourceHelper.getColor("bqmm_download_button_background_color_download", 0));

        EmojiInfo emojiInfo = new EmojiInfo();
        emojiInfo.setPackageId(packageDetail.packageInfo.getGuid());
        EventManager.logEvent(EventType.downloadPackageOnPackageDetailPage.toString(), emojiInfo);
    }
}
