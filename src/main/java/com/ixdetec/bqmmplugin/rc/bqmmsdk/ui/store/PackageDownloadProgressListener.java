/*
 * Observes download task updates and copies the state of the task for the package shown on
 * EmojiPackageDetail onto its downloadButton. DOWNLOADING keeps the button disabled and shows a
 * percentage. DONE shows the downloaded look, keeps the button disabled and sets packageInfo's
 * downstate to "1". FAIL restores the enabled download look. Any other status, or a task for
 * another package, leaves the button untouched.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.store;

import com.ixdetec.bqmmplugin.rc.bqmmsdk.download.BaseDownloadTask;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.download.DownloadState;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.download.TaskUpdateObserver;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.ResourceHelper;

import app.sticker.StringProvider;

class PackageDownloadProgressListener extends TaskUpdateObserver {

    final EmojiPackageDetail packageDetail;

    /**
     * Fraction from the latest DOWNLOADING update; reset to 0 when the task reports DONE.
     */
    private float progress;

    PackageDownloadProgressListener(EmojiPackageDetail packageDetail) {
        this.packageDetail = packageDetail;
    }

    @Override
    public void onTaskUpdated(BaseDownloadTask task) {
        // Only a task whose package GUID equals the page's packageInfo GUID may change this
        // button.
        if (task.getPackageInfo().getGuid().equals(packageDetail.packageInfo.getGuid())) {
            if (task.status.equals(DownloadState.DOWNLOADING)) {
                packageDetail.downloadButton.setEnabled(false);
                packageDetail.downloadButton.setState(1);
                // The fraction is shown as a rounded percentage; for example, a fraction of 0.425
                // gives Math.round(42.5) = 43.
                progress = task.getProgress() / task.getTotal();
                packageDetail.downloadButton.setProgressText(StringProvider.strings.downloadingText, Math.round(progress * 100));
                // Progress colors are set on every update, so they hold even if the button's look
                // was changed elsewhere.
                packageDetail.downloadButton.setBackgroundProgressColor(ResourceHelper.getColor("bqmm_emoji_package_detail_download_button_progress_color", 0));
                packageDetail.downloadButton.setBackgroundSecondColor(ResourceHelper.getColor("bqmm_emoji_package_detail_download_button_progress_background_color", 0));
            } else if (task.status.equals(DownloadState.DONE)) {
                progress = 0f;
                packageDetail.downloadButton.setProgressText(StringProvider.strings.downloadedProgressText, 0.0F);
                packageDetail.downloadButton.setCurrentText(StringProvider.strings.downloadedText);
                packageDetail.downloadButton.setTextColor(ResourceHelper.getColor("bqmm_download_button_text_color_downloaded", 0xffbcbcbc));
                packageDetail.downloadButton.setStockColor(ResourceHelper.getColor("bqmm_download_button_border_color_downloaded", 0xffbcbcbc));
                packageDetail.downloadButton.setBackgroundColor(ResourceHelper.getColor("bqmm_download_button_background_color_downloaded", 0xffffffff));
                // State 0 ends the progress display, but the button stays disabled, so a finished
                // package offers no further click.
                packageDetail.downloadButton.setState(0);
                packageDetail.downloadButton.setEnabled(false);
                // Downstate "1" marks the package as downloaded; PackageItemClickListener sets "0"
                // when downstate is null.
                packageDetail.packageInfo.setDownstate("1");
            } else if (task.status.equals(DownloadState.FAIL)) {
                // A failed download returns the button to its enabled idle look, so the user can
                // click to try again.
                packageDetail.downloadButton.setState(0);
                packageDetail.downloadButton.setCurrentText("下载");
                packageDetail.downloadButton.setTextColor(ResourceHelper.getColor("bqmm_download_button_text_color_download", 0xff36cab6));
                packageDetail.downloadButton.setStockColor(ResourceHelper.getColor("bqmm_download_button_border_color_download", 0xffbcbcbc));
                packageDetail.downloadButton.setBackgroundColor(ResourceHelper.getColor("bqmm_download_button_background_color_download", 0));
                packageDetail.downloadButton.setEnabled(true);
            }
        }
    }
}
