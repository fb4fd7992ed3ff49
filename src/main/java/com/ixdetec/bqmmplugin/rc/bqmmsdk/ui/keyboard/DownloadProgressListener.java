/*
 * Observes download task updates and mirrors them into the RecommendFragment's package list and
 * page views. Each update is matched to a displayed package by guid. Downloading sets state "2"
 * and stores the progress fraction. Done sets "1" and fail sets "0", and both reset progress to
 * -1. Each of these cases then passes the index, task, a downloading flag and the progress to
 * updateDownloadProgress.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.keyboard;

import com.ixdetec.bqmmplugin.rc.bqmmsdk.download.BaseDownloadTask;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.download.DownloadState;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.download.TaskUpdateObserver;

import java.lang.ref.WeakReference;


class DownloadProgressListener extends TaskUpdateObserver {
    DownloadProgressListener(final RecommendFragment recommendFragment) {
        this.adapterRef = null;
        this.adapterRef = new WeakReference<>(recommendFragment);
    }
    
    @Override
    public void onTaskUpdated(final BaseDownloadTask baseDownloadTask) {
        // The fragment is held weakly, so updates that arrive after it is collected are ignored.
        if (this.adapterRef != null && this.adapterRef.get() != null) {
            final RecommendFragment recommendFragment = this.adapterRef.get();
            final int indexOfCategory = recommendFragment.indexOfCategory(baseDownloadTask.getPackageInfo().getGuid());
            // An index of -1 ends the update without touching any list or view.
            if (indexOfCategory == -1) {
                return;
            }
            // Statuses other than downloading, done and fail change nothing.
            if (baseDownloadTask.status.equals(DownloadState.DOWNLOADING)) {
                final float progress = baseDownloadTask.getProgress() / baseDownloadTask.getTotal();
                recommendFragment.displayCategories.get(indexOfCategory).setDownloadpro(progress);
                recommendFragment.displayCategories.get(indexOfCategory).setDownstate("2");
                recommendFragment.updateDownloadProgress(indexOfCategory, baseDownloadTask, true, progress);
            }
            else if (baseDownloadTask.status.equals(DownloadState.DONE)) {
                recommendFragment.displayCategories.get(indexOfCategory).setDownstate("1");
                // -1 is written in both the done and fail branches, so it is the value meaning no
                // active progress.
                recommendFragment.displayCategories.get(indexOfCategory).setDownloadpro(-1.0f);
                recommendFragment.updateDownloadProgress(indexOfCategory, baseDownloadTask, false, -1.0f);
            }
            else if (baseDownloadTask.status.equals(DownloadState.FAIL)) {
                recommendFragment.displayCategories.get(indexOfCategory).setDownstate("0");
                recommendFragment.displayCategories.get(indexOfCategory).setDownloadpro(-1.0f);
                recommendFragment.updateDownloadProgress(indexOfCategory, baseDownloadTask, false, -1.0f);
            }
        }
    }
    
    WeakReference<RecommendFragment> adapterRef;
}
