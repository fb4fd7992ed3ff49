/*
 * Downloads the thumbnail and the full image of every emoji in a list, two files per emoji, each
 * as a FileDownloadTask on the shared TaskExecutor. Every file task reports to progressHandler, an
 * EmojiLoadHandler that counts messages. Once all files have reported, it hands the task to the
 * response handler stored by startLoading. setEmojis and setPackageId must be called before
 * startLoading, since the loop reads the list and the manager looks up its callback by package id.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.download;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.ixdetec.bqmmplugin.bqmmsdk.sdk.BQMMSdkManager;
import com.ixdetec.bqmmplugin.core.bqmmsdk.utils.FileUtils2;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.executor.TaskExecutor;
import data.Emoji;
import task.EmojiResourceTask;
import task.EmojiSaveTask;
import task.FileDownloadTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EmojiLoadTask {
	/**
	 * Read from the SDK manager at construction, so that manager must already hold a context
	 * whenever a task is created.
	 */
	private Context context = BQMMSdkManager.getInstance().getContext();
	@SuppressLint("HandlerLeak")
	private Handler progressHandler = new EmojiLoadHandler(this, context
			.getMainLooper());
	private Handler handler;
	List<Emoji> emojis;
	private String packageId;
	private float progress;

	/**
	 * Uses the handler stored by startLoading, so it must not run before startLoading.
	 */
	void sendTaskMessage(EmojiLoadTask task, int msgtype) {
		Message message = handler.obtainMessage();
		message.what = msgtype;
		message.obj = task;
		handler.sendMessage(message);
	}

	// mmemoji_cache/26dbedf695ceb642b1006c6b5ec0f49eef60fa6f/
	private String buildCachePath(String packId) {
		return "mmemoji_cache" + File.separator + packId;
	}

	public float getProgress() {
		return progress;
	}

	public void setProgress(float progress) {
		this.progress = progress;
	}
	
	public void startLoading(Handler respHandler) {
		// Stored first because completion is routed through it once the counted messages arrive.
		this.handler = respHandler;
		List<Emoji> emojiList = getEmojis();
		setProgress(0);
		// first pass downloads thumbnails, second pass the full images
		for (int i = 0; i < emojiList.size() * 2; i++) {
			List<Runnable> tasks = new ArrayList<Runnable>();
			FileDownloadTask fileDownloadTask;
			// Example: with three emojis, i runs from 0 to 5; 0 to 2 fetch the thumbnails of
			// emojis 0 to 2, and 3 to 5 fetch the full images of emoji i minus 3.
			if (i < emojiList.size()) {
				String fileName = "THUMB_" + emojiList.get(i).getGuid()
						+ ".png";

				String url = emojiList.get(i).getThumbail();
				String packId = emojiList.get(i).getPackageId();
				// Files go under a cache folder named after each emoji's own package id, not the
				// task's packageId field.
				File saveFile = FileUtils2.getCacheFile(BQMMSdkManager.getInstance().getContext(),
						buildCachePath(packId));
				fileDownloadTask = new FileDownloadTask(progressHandler, url,
						saveFile, fileName);
				Emoji emoji = emojiList.get(i);
				// The thumbnail pass attaches only a resource task with argument 1; the image pass
				// attaches a save task plus a resource task with argument 2.
				tasks.add(new EmojiResourceTask(context, emoji, 1));
			} else {
				String emojiId = emojiList.get(i - emojiList.size())
						.getGuid();
				String fileName = "IMAGE_" + emojiId + ".gif";
				String url = emojiList.get(i - emojiList.size())
						.getMainImage();
				String packId = emojiList.get(i - emojiList.size())
						.getPackageId();
				File saveFile = FileUtils2.getCacheFile(BQMMSdkManager
						.getInstance().getContext(), buildCachePath(packId));
				fileDownloadTask = new FileDownloadTask(progressHandler, url,
						saveFile, fileName);
				tasks.add(new EmojiSaveTask(emojiId, packId));
				Emoji emoji = emojiList.get(i - emojiList.size());
				tasks.add(new EmojiResourceTask(context, emoji, 2));
			}
			fileDownloadTask.setSubTasks(tasks);
			TaskExecutor.getInstance().execute(fileDownloadTask);
		}
	}

	public void setPackageId(String packageId) {
		this.packageId = packageId;
	}

	public void setEmojis(List<Emoji> emojis) {
		this.emojis = emojis;
	}

	public List<Emoji> getEmojis() {
		return emojis;
	}

	public String getPackageId() {
		return packageId;
	}
}
