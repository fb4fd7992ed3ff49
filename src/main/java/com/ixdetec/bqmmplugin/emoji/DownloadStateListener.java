/*
 * Relays download task updates from EventBus2 to the tab, which registers this listener on first
 * selection. Each update is matched to a shown package by guid. Its downstate and progress are
 * stored ("2" downloading, "1" done, "0" failed, -1 for no progress), and updateDownloadButton
 * redraws that page's button.
 */
package com.ixdetec.bqmmplugin.emoji;

import java.lang.ref.WeakReference;

import com.ixdetec.bqmmplugin.rc.bqmmsdk.download.BaseDownloadTask;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.download.DownloadState;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.download.TaskUpdateObserver;

class DownloadStateListener extends TaskUpdateObserver {
    /**
     * Weak, so the registered listener does not keep the tab reachable; once the tab is collected,
     * updates are dropped.
     */
    WeakReference<RecommendEmoticonTab> fragmentRef = null;

    DownloadStateListener(RecommendEmoticonTab tab) {
        fragmentRef = new WeakReference<RecommendEmoticonTab>(tab);
    }

    @Override
    public void onTaskUpdated(BaseDownloadTask task) {
        if (fragmentRef != null && fragmentRef.get() != null) {
            RecommendEmoticonTab owner = fragmentRef.get();
            int i = owner.indexOfPackage(task.getPackageInfo().getGuid());
            // -1 means the package is not in displayPackages, for instance because it was filtered
            // out as already stored locally.
            if (i == -1) {
                return;
            }
            if (task.status.equals(DownloadState.DOWNLOADING)) {
                float progress = task.getProgress() / task.getTotal();
                owner.displayPackages.get(i).setDownloadpro(progress);
                owner.displayPackages.get(i).setDownstate("2");
                owner.updateDownloadButton(i, task, true, progress);
            } else if (task.status.equals(DownloadState.DONE)) {
                owner.displayPackages.get(i).setDownstate("1");
                owner.displayPackages.get(i).setDownloadpro(-1);
                owner.updateDownloadButton(i, task, false, -1);
            } else if (task.status.equals(DownloadState.FAIL)) {
                owner.displayPackages.get(i).setDownstate("0");
                owner.displayPackages.get(i).setDownloadpro(-1);
                owner.updateDownloadButton(i, task, false, -1);
            }
        }
    }
}
