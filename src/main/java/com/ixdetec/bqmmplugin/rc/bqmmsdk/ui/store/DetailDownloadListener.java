/*
 * Keeps the detail screen's download button in step with download tasks. For a task whose guid
 * matches the package shown, the button switches to a progress display while downloading, to a
 * disabled downloaded look when done, and back to an enabled download look on failure. Updates for
 * other packages, or updates that arrive before packageInfo is set, are ignored. Colours come from
 * named resources, each with a fallback value.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.store;

import com.ixdetec.bqmmplugin.rc.bqmmsdk.download.BaseDownloadTask;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.download.DownloadState;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.download.TaskUpdateObserver;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.ResourceHelper;

import app.sticker.StringProvider;

class DetailDownloadListener extends TaskUpdateObserver {

    /**
     * The fraction of the download that is complete, kept between updates.
     */
    private float progress;
    final EmojiDetail detail;

    DetailDownloadListener(EmojiDetail emojiDetail) {
        this.detail = emojiDetail;
    }

    @Override
    public void onTaskUpdated(BaseDownloadTask task) {

        // Without this check, the guid comparison below would fail on a null packageInfo.
        if (this.detail.packageInfo == null) {
            return;
        }

        // The observer receives updates for every task, so only the package being shown is acted
        // on.
        if (task.getPackageInfo().getGuid().equals(this.detail.packageInfo.getGuid())) {
            if (task.status.equals(DownloadState.DOWNLOADING)) {

                // The button stays disabled while downloading, so a second download cannot be
                // started from it.
                this.detail.downloadButton.setEnabled(false);

                this.detail.downloadButton.setState(1);

                // Progress is divided by total, and the button shows the rounded percentage; for
                // example, 350 of 1000 gives 0.35 and shows 35.
                this.progress = task.getProgress() / task.getTotal();
                this.detail.downloadButton.setProgressText(StringProvider.strings.downloadingText,
                        Math.round(this.progress * 100));
                this.detail.downloadButton.setBackgroundProgressColor(
                        ResourceHelper.getColor(
                                "bqmm_emoji_detail_download_button_progress_color", 0));
                this.detail.downloadButton.setBackgroundSecondColor(
                        ResourceHelper.getColor(
                                "bqmm_emoji_detail_download_button_progress_background_color", 0));

            } else if (task.status.equals(DownloadState.DONE)) {

                // Progress is reset so that any later download counts up from zero.
                this.progress = 0;
                this.detail.downloadButton.setProgressText(StringProvider.strings.resetText,0f);

                this.detail.downloadButton.setCurrentText(StringProvider.strings.downloadedText);

                this.detail.downloadButton
                        .setTextColor(ResourceHelper.getColor(
                                "bqmm_download_button_text_color_downloaded",
                                0xffbcbcbc));
                this.detail.downloadButton
                        .setStockColor(ResourceHelper.getColor(
                                "bqmm_download_button_border_color_downloaded",
                                0xffbcbcbc));
                this.detail.downloadButton.setBackgroundColor(
                        ResourceHelper.getColor(
                                "bqmm_download_button_background_color_downloaded",
                                0));

                this.detail.downloadButton.setState(0);
                this.detail.downloadButton.setEnabled(false);
                // Downstate "1" is the same value BannerClickListener sets from the local cache,
                // so the model reads as downloaded afterwards.
                this.detail.packageInfo.setDownstate("1");
            } else if (task.status.equals(DownloadState.FAIL)) {
                // On failure the button returns to its idle state, its default label and its
                // download colours, and is enabled again so the user can retry.
                this.detail.downloadButton.setState(0);
                this.detail.downloadButton.setCurrentText("下载");
                this.detail.downloadButton
                        .setTextColor(ResourceHelper.getColor(
                                "bqmm_download_button_text_color_download",
                                0xff36cab6));
                this.detail.downloadButton
                        .setStockColor(ResourceHelper.getColor(
                                "bqmm_download_button_border_color_download",
                                0xffbcbcbc));
                this.detail.downloadButton.setBackgroundColor(
                        ResourceHelper.getColor(
                                "bqmm_download_button_background_color_download",
                                0));
                this.detail.downloadButton.setEnabled(true);
            }
        }

    }
}
