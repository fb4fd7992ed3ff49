/*
 * Downloads every file of one emoji package, a keyboard icon plus a thumbnail and a full image per
 * emoji, into a cache folder named after the package guid. startDownload queues one
 * FileDownloadTask per file on the TaskExecutor, each reporting to this task's own
 * PackageTaskHandler. That handler counts progress and, on completion, calls prepareResources and
 * sends the outcome through messageHandler to the manager. packageInfo, with a non-null emoji
 * list, must be set before startDownload.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.download;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.ixdetec.bqmmplugin.bqmmsdk.sdk.BQMMSdkManager;
import com.ixdetec.bqmmplugin.bqmmsdk.sdk.EmojiCacheDao;
import com.ixdetec.bqmmplugin.core.bqmmsdk.utils.FileUtils2;
import com.ixdetec.bqmmplugin.rc.baseframe.utils.MediaUtils;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.executor.TaskExecutor;
import data.Emoji;
import data.EmojiPackage;
import task.EmojiSaveTask;
import task.FileDownloadTask;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PackageDownloadTask extends BaseDownloadTask implements
		Serializable {
	private Context context = BQMMSdkManager.getInstance().getContext();
	/**
	 * Main-looper handler that receives per-file messages; it is distinct from messageHandler,
	 * which reaches the manager.
	 */
	private Handler handler;
	private Handler messageHandler;

	// mmemoji_cache/26dbedf695ceb642b1006c6b5ec0f49eef60fa6f/
	private String buildCachePath(String packId) {
		return "mmemoji_cache" + File.separator + packId;
	}

	/**
	 * Valid only after startDownload has set messageHandler.
	 */
	void sendTaskMessage(PackageDownloadTask task, int msgtype) {
		Message message = messageHandler.obtainMessage();
		message.what = msgtype;
		message.obj = task;
		messageHandler.sendMessage(message);
	}

	public PackageDownloadTask() {
		// Created in the constructor so each task owns its progress handler before any download
		// starts.
		this.handler = new PackageTaskHandler(this, context.getMainLooper());
	}

	/**
	 * Runs once the count reaches the total. It stores the package, then each emoji with the
	 * thumbnail and image paths computed by MediaUtils.
	 */
	static void prepareResources(EmojiPackage pkg, Context context) {
		EmojiCacheDao emojiDao = EmojiCacheDao.getInstance();
		// Save package data

		emojiDao.savePackage(pkg);
		for (int i = 0; i < pkg.getEmojis().size(); i++) {
			Emoji emojiInfo = pkg.getEmojis().get(i);
			emojiInfo.setPathofThumb(MediaUtils.getFilePath(context,
					pkg.getGuid(), emojiInfo.getGuid(),
					1));
			emojiInfo.setPathofImage(MediaUtils.getFilePath(context,
					pkg.getGuid(), emojiInfo.getGuid(), 2));
			emojiDao.saveEmoji(emojiInfo);
		}
	}

	public void startDownload(Handler respHandler) {
		this.messageHandler = respHandler;
		status = DownloadState.DOWNLOADING;
		List<Emoji> emojis = packageInfo.getEmojis();
		setProgress(0);
		// keyboard icon, then every thumbnail, then every full image
		setTotal(emojis.size() * 2 + 1);
		// Example: three emojis give a total of 7; i is 0 for the icon, 1 to 3 for the thumbnails
		// of emojis 0 to 2, and 4 to 6 for the full images of emoji i minus 4.
		for (int i = 0; i < emojis.size() * 2 + 1; i++) {
			List<Runnable> tasks = new ArrayList<Runnable>();
			FileDownloadTask fileDownloadTask;
			File file = FileUtils2.getCacheFile(BQMMSdkManager.getInstance()
					.getContext(), buildCachePath(packageInfo.getGuid()));
			if (i == 0) {
				String url = packageInfo.getChatIcon();
				fileDownloadTask = new FileDownloadTask(handler, url, file,
						"title_keyboard_icon.png");
			} else if (i > 0 && i <= emojis.size()) {
				String url = emojis.get(i - 1).getThumbail();
				String emojiId = emojis.get(i - 1).getGuid();
				String fileName = "THUMB_" + emojis.get(i - 1).getGuid()
						+ ".png";
				fileDownloadTask = new FileDownloadTask(handler, url, file,
						fileName);
			} else {
				String emojiId = emojis.get(i - 1 - emojis.size()).getGuid();
				String fileName = "IMAGE_"
						+ emojis.get(i - 1 - emojis.size()).getGuid() + ".gif";
				String url = emojis.get(i - 1 - emojis.size()).getMainImage();
				fileDownloadTask = new FileDownloadTask(handler, url, file,
						fileName);
				// Only full images carry a save subtask; the icon and the thumbnails get an empty
				// subtask list.
				tasks.add(new EmojiSaveTask(emojiId, packageInfo.getGuid()));

			}
			fileDownloadTask.setSubTasks(tasks);
			TaskExecutor.getInstance().execute(fileDownloadTask);
		}
	}
}
