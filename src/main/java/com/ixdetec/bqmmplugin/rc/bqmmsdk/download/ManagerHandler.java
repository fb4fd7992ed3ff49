/*
 * Dispatches task outcomes to DownloadManager2 on the main looper. Message 11 delivers the loaded
 * emojis to the waiting callback. Message 10 reports a download statistic, broadcasts the new
 * package and frees the slot, while 14 only frees the slot.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.download;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.ixdetec.bqmmplugin.rc.sop.api.auth.http.service.stats.StatisticsApi;

class ManagerHandler extends Handler {

	final DownloadManager2 manager;

	ManagerHandler(DownloadManager2 manager, Looper looper) {
		super(looper);
		this.manager = manager;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 11:
			manager.notifyCallback((EmojiLoadTask) msg.obj);
			break;

		case 10:
			BaseDownloadTask task = (BaseDownloadTask) msg.obj;
			// Skipped for an empty guid, but the broadcast and the slot release still run.
			if (!TextUtils.isEmpty(task.getPackageInfo().getGuid()))
				StatisticsApi.reportAction(task.getPackageInfo().getGuid(),
						"download");
			manager.sendPackageAddedBroadcast(task.getPackageInfo().getGuid(),
					task.getPackageInfo());
			manager.onTaskFinished(task);
			break;

		case 14:
			manager.onTaskFinished((BaseDownloadTask) msg.obj);
			break;
		default:
		}
	}
}
