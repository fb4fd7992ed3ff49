/*
 * Mirrors download task updates onto the preload button of a FacePageFragment, and reacts only to
 * tasks whose package guid equals the fragment's package guid. The fragment is held through a
 * WeakReference, so this observer does not keep it reachable, and updates that arrive after it has
 * been collected are dropped.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.keyboard;

import java.lang.ref.WeakReference;

import app.sticker.StringProvider;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.download.BaseDownloadTask;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.download.DownloadState;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.download.TaskUpdateObserver;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.ResourceHelper;

class DownloadStateListener extends TaskUpdateObserver {
    WeakReference<FacePageFragment> hostRef = null;
    /**
     * Last computed completion fraction, kept as a field between updates.
     */
    float progress;

    DownloadStateListener(FacePageFragment fragment) {
        hostRef = new WeakReference<>(fragment);
    }

    @Override
    public void onTaskUpdated(BaseDownloadTask task) {
        if (hostRef != null && hostRef.get() != null) {
            FacePageFragment owner = hostRef.get();
            // Updates for any other package are ignored, so one observer can see every task.
            if (task.getPackageInfo().getGuid().equals(owner.emojiPackage.getGuid())) {
                if (task.status.equals(DownloadState.DOWNLOADING)) {
                    owner.preloadDownloadButton.setEnabled(false);
                    owner.preloadDownloadButton.setState(1);
                    owner.preloadDownloadButton.setTextColor(ResourceHelper.getColor("bqmm_preload_button_text_color_download", 0xFFFFFFFF));
                    // The fraction times 100, rounded, becomes the percentage shown; for example
                    // 0.375 becomes 38.
                    progress = task.getProgress() / task.getTotal();
                    owner.preloadDownloadButton.setProgressText(StringProvider.strings.downloadingText, Math.round(progress * 100));
                } else if (task.status.equals(DownloadState.DONE)) {
                    // On completion the button is only re-enabled; its state and text stay as the
                    // last update left them.
                    owner.preloadDownloadButton.setEnabled(true);
                } else if (task.status.equals(DownloadState.FAIL)) {
                    // On failure the button goes back to state 0 with its initial label and is
                    // enabled, so a click through PreloadButtonClickListener can start the
                    // download again.
                    owner.preloadDownloadButton.setState(0);
                    owner.preloadDownloadButton.setCurrentText("下载");
                    owner.preloadDownloadButton.setEnabled(true);
                }
            }
        }
    }
}
