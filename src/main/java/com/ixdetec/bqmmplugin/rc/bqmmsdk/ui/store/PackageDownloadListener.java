/*
 * Mirrors download task updates into the store list's package models and rows. It finds the
 * package by guid, writes its download state and progress, then calls updateDownloadState to
 * update that row. The list is held weakly, so updates that arrive after the list is gone are
 * dropped. Updates that come before the adapter exists, or that are for packages not in the list,
 * are ignored.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.store;

import com.ixdetec.bqmmplugin.rc.bqmmsdk.download.BaseDownloadTask;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.download.DownloadState;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.download.TaskUpdateObserver;

import java.lang.ref.WeakReference;


class PackageDownloadListener extends TaskUpdateObserver {

    WeakReference<EmojiPackageList> listRef = null;

    PackageDownloadListener(EmojiPackageList emojiPackageList) {
        this.listRef = new WeakReference<EmojiPackageList>(emojiPackageList);
    }

    @Override
    public void onTaskUpdated(BaseDownloadTask task) {
        if (this.listRef != null && this.listRef.get() != null) {
            EmojiPackageList emojiPackageList = this.listRef.get();

            if(emojiPackageList.packageListAdapter == null){
                return;
            }

            // 位置格式为 "分组下标@包下标"
            String position = emojiPackageList.findPackagePosition(task.getPackageInfo().getGuid());
            if (position == null)
                return;
            // The position string has the form "group@package"; for example, "2@5" gives
            // groupIndex 2 and packageIndex 5.
            int groupIndex = Integer.valueOf(position.split("@")[0]);
            int packageIndex = Integer.valueOf(position.split("@")[1]);
            if (task.status.equals(DownloadState.DOWNLOADING)) {
                // Progress is stored as a fraction, but a progress of exactly 0 is sent as -1, the
                // same value stored once a download ends.
                float progress = task.getProgress() / task.getTotal();
                if (task.getProgress() == 0) {
                    progress = -1;
                }
                emojiPackageList.packageGroups.get(groupIndex).getEmojiPackages()
                        .get(packageIndex).setDownloadpro(progress);
                emojiPackageList.packageGroups.get(groupIndex).getEmojiPackages()
                        .get(packageIndex).setDownstate("2");
                emojiPackageList.updateDownloadState(groupIndex, packageIndex, task, true,
                        progress);

            } else if (task.status.equals(DownloadState.DONE)) {
                emojiPackageList.packageGroups.get(groupIndex).getEmojiPackages()
                        .get(packageIndex).setDownstate("1");
                emojiPackageList.packageGroups.get(groupIndex).getEmojiPackages()
                        .get(packageIndex).setDownloadpro(-1);
                // Done and failed updates both pass false and -1, the same values written to the
                // model, in place of the running flag and the fraction.
                emojiPackageList.updateDownloadState(groupIndex, packageIndex, task, false, -1f);
            } else if (task.status.equals(DownloadState.FAIL)) {

                emojiPackageList.packageGroups.get(groupIndex).getEmojiPackages()
                        .get(packageIndex).setDownstate("0");
                emojiPackageList.packageGroups.get(groupIndex).getEmojiPackages()
                        .get(packageIndex).setDownloadpro(-1);
                emojiPackageList.updateDownloadState(groupIndex, packageIndex, task, false, -1f);
            }
        }
    }
}
