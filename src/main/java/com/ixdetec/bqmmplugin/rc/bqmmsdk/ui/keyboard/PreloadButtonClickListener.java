/*
 * Starts downloading a FacePageFragment's emoji package when its preload button is clicked. It
 * then switches the button to a disabled downloading look, which DownloadStateListener later
 * updates from task progress.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.keyboard;

import android.view.View;

import app.sticker.StringProvider;
import com.ixdetec.bqmmplugin.rc.baseframe.utils.DeviceUtils;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.executor.EventBus2;
import com.ixdetec.bqmmplugin.core.bqmmsdk.utils.FileUtils2;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.event.EventManager;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.event.EventType;
import data2.EmojiInfo;

class PreloadButtonClickListener implements View.OnClickListener {

    final FacePageFragment owner;

    PreloadButtonClickListener(FacePageFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Without a network connection only a toast is shown; nothing is downloaded or logged.
        if (!DeviceUtils.isNetworkConnected(this.owner.activity)) {
            FileUtils2.showToast(this.owner.activity, StringProvider.strings.networkErrorMessage);
            return;
        }

        // An absent or empty emoji list ends the click silently, before any button change.
        if (owner.emojiList == null || owner.emojiList.size() == 0) {
            return;
        }
        // The list is attached to the package before startDownload receives it.
        owner.emojiPackage.setEmojis(owner.emojiList);
        EventBus2.getInstance().startDownload(owner.emojiPackage);
        owner.preloadDownloadButton.setState(1);
        owner.preloadDownloadButton.setProgressText(StringProvider.strings.downloadingText, -1.0F);
        owner.preloadDownloadButton.setEnabled(false);
        owner.preloadDownloadButton.setTextColor(0xFF36CAB6);
        EmojiInfo mEmojiInfo = new EmojiInfo();
        mEmojiInfo.setPackageId(owner.emojiPackage.getGuid());
        // The logged event carries only the package guid.
        EventManager.logEvent(EventType.downloadPreloadPackage.toString(), mEmojiInfo);
    }
}
