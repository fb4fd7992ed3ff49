/*
 * Watches download tasks and acts only on the one whose package guid matches the first package in
 * the keyboard's categoryDetails. While downloading, it disables the store button. When done, it
 * marks the package downloaded with "1", re-enables the button, ends initialization and logs
 * success. On failure, it ends initialization, reports the init-fail state and logs failure; other
 * statuses are ignored.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.keyboard;

import com.ixdetec.bqmmplugin.rc.baseframe.utils.Logger;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.download.BaseDownloadTask;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.download.DownloadState;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.download.TaskUpdateObserver;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.event.EventManager;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.event.EventType;

import java.lang.ref.WeakReference;

class DownloadStateObserver extends TaskUpdateObserver {
    /**
     * Held weakly so the observer does not keep the keyboard alive; updates that arrive after the
     * keyboard is collected are ignored.
     */
    WeakReference<BQMMKeyboard> keyboardRef = null;

    DownloadStateObserver(BQMMKeyboard keyboard) {
        this.keyboardRef = new WeakReference<>(keyboard);
    }

    @Override
    public void onTaskUpdated(BaseDownloadTask task) {
        BQMMKeyboard keyboard = this.keyboardRef.get();
        if (keyboard != null && keyboard.categoryDetails != null) {
            // The package list needs at least one entry, since get(0) is called without a size
            // check.
            if (task.getPackageInfo().getGuid().equals(keyboard.categoryDetails.getEmojiPackages().get(0).getGuid())) {
                Logger.log(task.status.name());
                if (task.status.equals(DownloadState.DOWNLOADING)) {
                    keyboard.storeButton.setEnabled(false);
                } else if (task.status.equals(DownloadState.DONE)) {
                    keyboard.categoryDetails.getEmojiPackages().get(0).setDownstate("1");
                    keyboard.storeButton.setEnabled(true);
                    keyboard.initializing = false;
                    EventManager.logCount(EventType.initializeKeyboardSuccess.toString());
                } else if (task.status.equals(DownloadState.FAIL)) {
                    keyboard.initializing = false;
                    keyboard.onStateChange("keyboard_init_fail");
                    EventManager.logCount(EventType.initializeKeyboardFail.toString());
                }
            }
        }
    }
}
