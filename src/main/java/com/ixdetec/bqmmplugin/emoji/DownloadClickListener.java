/*
 * Handles a tap on a recommended package's download button. Without a network it only shows a
 * toast. Otherwise it starts the download through EventBus2, marks the package as downloading,
 * switches that page's button to its downloading look and logs a download event. Later progress
 * arrives through DownloadStateListener, not here.
 */
package com.ixdetec.bqmmplugin.emoji;

import android.view.View;

import app.sticker.StringProvider;
import com.ixdetec.bqmmplugin.rc.baseframe.utils.DeviceUtils;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.executor.EventBus2;
import com.ixdetec.bqmmplugin.core.bqmmsdk.utils.FileUtils2;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.event.EventManager;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.event.EventType;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.DownloadButton;
import data.EmojiPackage;
import data2.EmojiInfo;

class DownloadClickListener implements View.OnClickListener {
    final RecommendEmoticonTab owner;
    final EmojiPackage packageItem;
    /**
     * Index into both displayPackages and pageViews, captured when bindPackageViews built the
     * page; both lists keep this same page order.
     */
    final int position;

    DownloadClickListener(RecommendEmoticonTab owner, EmojiPackage packageItem, int position) {
        this.owner = owner;
        this.packageItem = packageItem;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (!DeviceUtils.isNetworkConnected(owner.context)) {
            FileUtils2.showToast(owner.context, StringProvider.strings.networkErrorText);
            return;
        }
        EventBus2.getInstance().startDownload(packageItem);
        // "2" is the downloading state, the same value DownloadStateListener sets while progress
        // arrives.
        owner.displayPackages.get(position).setDownstate("2");
        View downloadButton = owner.pageViews.get(position).findViewById(385875971);
        if (downloadButton != null && downloadButton instanceof DownloadButton) {
            DownloadButton b = (DownloadButton) downloadButton;
            b.setState(1);
            // A disabled button ignores further taps until a failure update re-enables it.
            downloadButton.setEnabled(false);
            b.setCurrentText(StringProvider.strings.downloadingText);
        }

        EmojiInfo emojiInfo = new EmojiInfo();
        emojiInfo.setPackageId(packageItem.getGuid());
        emojiInfo.setIndex(position);
        EventManager.logEvent(EventType.downloadRecommendPackage.toString(), emojiInfo);
    }
}
