/*
 * Tracks the files of one PackageDownloadTask on the main looper. Message 8 counts a file; once
 * the count reaches the total, it records the package, marks it DONE and sends 10 to the manager.
 * Message 9 marks the task FAIL and sends 14.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.download;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ixdetec.bqmmplugin.bqmmsdk.sdk.BQMMSdkManager;
import com.ixdetec.bqmmplugin.core.bqmmsdk.utils.SdkPreferences;

class PackageTaskHandler extends Handler {

	final PackageDownloadTask task;

	PackageTaskHandler(PackageDownloadTask task, Looper looper) {
		super(looper);
		this.task = task;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 8:
			// Observers are told on every message 8, before the status check, so they are notified
			// even after the task has stopped downloading.
			TaskNotifier.getInstance().notifyTaskChanged(task);
			synchronized (task) {
				if (task.status.equals(DownloadState.DOWNLOADING)) {
					task.setProgress(task.getProgress() + 1);
					if (task.getProgress() == task.getTotal()) {
						PackageDownloadTask.prepareResources(task
								.getPackageInfo(), BQMMSdkManager
								.getInstance().getContext());
						SdkPreferences
								.getInstance()
								.setPackageDownState(
										task.getPackageInfo().getGuid(),
										"nomal");
						task.status = DownloadState.DONE;
						TaskNotifier.getInstance().notifyTaskChanged(task);
						task.sendTaskMessage(task,
								10);
					}
				}
			}
			break;
		case 9:
			// The guard makes several failing files produce one failure message 14; later 8
			// messages also stop counting, since the status is no longer DOWNLOADING.
			if (task.status.equals(DownloadState.FAIL)) {
				break;
			}
			SdkPreferences
					.getInstance()
					.setPackageDownState(task.getPackageInfo().getGuid(),
							"nomal");
			task.status = DownloadState.FAIL;
			TaskNotifier.getInstance().notifyTaskChanged(task);
			task.sendTaskMessage(task, 14);
			break;
		default:
		}
	}
}
