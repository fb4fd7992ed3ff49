/*
 * Downloads a package as one zip archive into the package's cache folder and extracts it,
 * reporting to its own ZipTaskHandler. Failed attempts come back through retryDownload, which
 * deletes the file and restarts until the retry limit, then sends 14 to the manager. On success,
 * ZipTaskHandler registers the package and sends 10.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.download;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.ixdetec.bqmmplugin.bqmmsdk.sdk.BQMMSdkManager;
import com.ixdetec.bqmmplugin.bqmmsdk.sdk.EmojiCacheDao;
import com.ixdetec.bqmmplugin.core.bqmmsdk.utils.FileUtils2;
import com.ixdetec.bqmmplugin.rc.baseframe.utils.Logger;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.executor.TaskExecutor;
import data.EmojiPackage;
import task.FileDownloadTask;
import task.ZipExtractTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ZipDownloadTask extends BaseDownloadTask {
	/**
	 * Counts restarts; startDownload does not reset it, so the limit spans the task's whole
	 * lifetime.
	 */
	private int retryCount = 0;
	private Context context = BQMMSdkManager.getInstance().getContext();
	private Handler handler;
	private Handler messageHandler;

	// mmemoji_cache/26dbedf695ceb642b1006c6b5ec0f49eef60fa6f/
	private String buildCachePath(String packId) {
		return "mmemoji_cache" + File.separator + packId;
	}

	void sendTaskMessage(ZipDownloadTask task, int msgtype) {
		Message message = messageHandler.obtainMessage();
		message.what = msgtype;
		message.obj = task;
		messageHandler.sendMessage(message);
	}

	void retryDownload(File zipFile) {
		// Restarts while the count is 0, 1 or 2, so a task gets three retries, four attempts in
		// all, before failure 14 is sent.
		if (retryCount <= 2) {
			retryCount = retryCount + 1;
			zipFile.delete();
			// Reuses the stored manager handler; startDownload resets progress to 0 of 2.
			startDownload(messageHandler);
		} else {
			zipFile.delete();
			sendTaskMessage(this, 14);
		}
	}

	public ZipDownloadTask() {
		this.handler = new ZipTaskHandler(this, context.getMainLooper());
	}

	static void registerPackage(EmojiPackage pkg) {
		EmojiCacheDao emojiDao = EmojiCacheDao.getInstance();
		emojiDao.savePackage(pkg);
	}

	public void startDownload(Handler respHandler) {
		this.messageHandler = respHandler;
		status = DownloadState.DOWNLOADING;
		setProgress(0);
		// A good attempt reports twice, the extraction first and then the download.
		setTotal(2);
		File file = FileUtils2.getCacheFile(BQMMSdkManager.getInstance()
				.getContext(), buildCachePath(packageInfo.getGuid()));

		// The current time goes in as a query parameter, so each attempt requests a distinct URL.
		String url = "http://emoji-cdn.example/" + getPackageInfo().getGuid()
				+ ".zip?timestamp=" + System.currentTimeMillis();
		long fileSize = FileUtils2.getFolderSize(file);
		// clear the cache directory once it grows beyond 20 MB
		if (fileSize > 20971520L) {
			Logger.log(file + " size has exceed limit." + fileSize);
			FileUtils2.deleteFile(file, false);
		}
		String fileName = getPackageInfo().getGuid() + ".zip";
		List<Runnable> tasks = new ArrayList<Runnable>();
		FileDownloadTask fileDownloadTask = new FileDownloadTask(handler, url,
				file, fileName);
		// Extraction is attached as a subtask of the download and shares this task's handler, so
		// both reports land in one count.
		tasks.add(new ZipExtractTask(handler, file, getPackageInfo().getGuid()));
		fileDownloadTask.setSubTasks(tasks);
		TaskExecutor.getInstance().execute(fileDownloadTask);
	}
}
