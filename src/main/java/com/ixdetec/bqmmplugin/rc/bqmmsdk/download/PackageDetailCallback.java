/*
 * Handles the package-detail response for a PackageDownloadTask whose emoji list was missing. A
 * result code of 0 fills the package's emojis and starts the file downloads with the manager's
 * handler. Any other code, or an error, resets the stored download state, marks the task FAIL and
 * tells observers. It then calls onTaskFinished so the slot passes to the next queued task.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.download;

import com.ixdetec.bqmmplugin.core.bqmmsdk.utils.EmojiDataConverter;
import com.ixdetec.bqmmplugin.core.bqmmsdk.utils.SdkPreferences;
import com.ixdetec.bqmmplugin.rc.baseframe.utils.Logger;
import com.ixdetec.bqmmplugin.rc.sop.api.auth.GenericCallback;
import data.Emoji;
import entity.EmoticonPackage;
import model.ApiResult;

import java.util.List;

class PackageDetailCallback implements GenericCallback<EmoticonPackage> {

	final DownloadManager2 manager;
	final PackageDownloadTask task;

	PackageDetailCallback(DownloadManager2 manager, PackageDownloadTask task) {
		this.manager = manager;
		this.task = task;
	}

	@Override
	public void onResult(ApiResult<EmoticonPackage> data) {
		if (data.getCode().intValue() == 0) {
			List<Emoji> emojis = EmojiDataConverter.toEmojis(data.getData()
					.getEmoticons());
			task.getPackageInfo().setEmojis(emojis);
			// The manager's handler is passed so that completion message 10 and failure message 14
			// reach ManagerHandler.
			task.startDownload(manager.handler);
		} else {
			Logger.log("errorcode=" + data.getCode()
					+ " when getPackageDetail");
			SdkPreferences
					.getInstance()
					.setPackageDownState(task.getPackageInfo().getGuid(),
							"nomal");
			task.status = DownloadState.FAIL;
			TaskNotifier.getInstance().notifyTaskChanged(task);
			manager.onTaskFinished(task);
		}
	}

	@Override
	public void onError(Throwable th) {
		Logger.log("onError when getPackageDetail" + th.toString());
		SdkPreferences.getInstance().setPackageDownState(
				task.getPackageInfo().getGuid(),
				"nomal");
		task.status = DownloadState.FAIL;
		TaskNotifier.getInstance().notifyTaskChanged(task);
		manager.onTaskFinished(task);
	}

}
