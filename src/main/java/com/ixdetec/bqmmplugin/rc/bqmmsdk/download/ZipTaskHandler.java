/*
 * Counts reports for a ZipDownloadTask on the main looper. The second message 8 while downloading
 * registers the package, resets the stored state, marks DONE and sends 10. Message 15 passes the
 * failed zip file to retryDownload.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.download;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ixdetec.bqmmplugin.core.bqmmsdk.utils.SdkPreferences;

import java.io.File;

class ZipTaskHandler extends Handler {
	final ZipDownloadTask task;

	ZipTaskHandler(ZipDownloadTask task, Looper looper) {
		super(looper);
		this.task = task;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 8:
			// Reports that arrive after the task has left DOWNLOADING are ignored.
			if (task.status.equals(DownloadState.DOWNLOADING)) {
				task.setProgress(task.getProgress() + 1);
				if (task.getProgress() == task.getTotal()) {
					ZipDownloadTask.registerPackage(task.getPackageInfo());
					SdkPreferences
							.getInstance()
							.setPackageDownState(
									task.getPackageInfo().getGuid(),
									"nomal");
					task.status = DownloadState.DONE;
					task.sendTaskMessage(task,
							10);
				}
			}
			break;
		case 15:
			task.retryDownload((File) msg.obj);
			break;
		default:
		}
	}
}
