/*
 * Schedules emoji package downloads, keeping at most two package tasks active and queuing the
 * rest, and routes task results back through a Handler on the main looper. submitTask either
 * starts the file downloads directly or first fetches package details through PackageApi, whose
 * callback then starts them. Completion or failure reaches onTaskFinished, which frees the slot
 * and starts the next queued task. Emoji loading takes a separate path: startEmojiTask stores a
 * callback per package id and notifyCallback invokes it once. The maps and the deque are shared
 * with the handler and callback classes.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.download;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;

import com.ixdetec.bqmmplugin.bqmmsdk.sdk.BQMMSdkManager;
import com.ixdetec.bqmmplugin.bqmmsdk.sdk.EmojiListCallback2;
import com.ixdetec.bqmmplugin.core.bqmmsdk.utils.SdkPreferences;
import com.ixdetec.bqmmplugin.rc.sop.api.pack.PackageApi;
import data.EmojiPackage;

import java.util.HashMap;
import java.util.concurrent.LinkedBlockingDeque;

public class DownloadManager2 {

	/**
	 * Active tasks keyed by package guid; the limit of two is checked against its size, and zip
	 * tasks are never put here.
	 */
	private HashMap<String, BaseDownloadTask> activeTasks = new HashMap<String, BaseDownloadTask>();
	private LinkedBlockingDeque<BaseDownloadTask> pendingTasks = new LinkedBlockingDeque<BaseDownloadTask>();
	private static Context appContext;
	private static DownloadManager2 instance;
	private LocalBroadcastManager lbmanager;
	private HashMap<String, EmojiListCallback2> callbacks = new HashMap<String, EmojiListCallback2>();
	/**
	 * The field initializer reads the static appContext, so getInstance must set it before
	 * constructing; ManagerHandler receives messages 10, 11 and 14 from the tasks.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new ManagerHandler(this, appContext.getMainLooper());

	public static synchronized DownloadManager2 getInstance() {
		if (instance == null) {
			// Set before the constructor runs because the handler field initializer needs the
			// context's main looper.
			appContext = BQMMSdkManager.getInstance().getContext();
			instance = new DownloadManager2();
		}
		return instance;
	}

	final void onTaskFinished(BaseDownloadTask task) {
		// Removes the finished task by guid, then starts at most one queued task, so each freed
		// slot is refilled by one waiting task.
		if (activeTasks.size() > 0
				&& activeTasks.containsKey(task.getPackageInfo().getGuid())) {
			activeTasks.remove(task.getPackageInfo().getGuid());
		}
		BaseDownloadTask nextTask = pendingTasks.poll();
		if (nextTask != null) {
			// Queued package tasks that already list emojis go straight to download; those without
			// go through the detail fetch first, as in submitTask.
			if (nextTask instanceof PackageDownloadTask) {
				if (nextTask.getPackageInfo().getEmojis() != null
						&& nextTask.getPackageInfo().getEmojis().size() != 0) {
					activeTasks.put(nextTask.getPackageInfo().getGuid(), nextTask);
					((PackageDownloadTask) nextTask).startDownload(handler);
				} else {
					startPackageTask((PackageDownloadTask) nextTask);
				}

			} else if (nextTask instanceof ZipDownloadTask) {
				startZipTask((ZipDownloadTask) nextTask);
			}
		}
	}

	final void notifyCallback(EmojiLoadTask obj) {
		// The callback is removed after one call, so it fires once; a later startEmojiTask for the
		// same package id replaces a callback that has not yet fired.
		EmojiListCallback2 callback = callbacks.get(obj.getPackageId());
		if (callback != null) {
			callback.onSuccess(obj.getEmojis());
			callbacks.remove(obj.getPackageId());
		}
	}

	private void startPackageTask(PackageDownloadTask task) {
		fetchPackageDetail(task);
		activeTasks.put(task.getPackageInfo().getGuid(), task);
	}

	private void fetchPackageDetail(PackageDownloadTask task) {
		PackageApi packageApi = new PackageApi();
		packageApi.loadPackage(task.getPackageInfo().getGuid(),
				new PackageDetailCallback(this, task));
	}

	public void startEmojiTask(EmojiLoadTask task, EmojiListCallback2 callback) {
		callbacks.put(task.getPackageId(), callback);
		task.startLoading(handler);
	}

	/**
	 * The state is recorded first, whether the task starts now or waits in the queue.
	 */
	public void submitTask(PackageDownloadTask task) {
		SdkPreferences.getInstance().setPackageDownState(
				task.getPackageInfo().getGuid(),
				"downloading");
		// at most two packages are fetched at once, the rest wait in the queue
		if (activeTasks.size() >= 2) {
			pendingTasks.offer(task);
		} else {
			// Example: with one active task, a package whose emoji list is null or empty triggers
			// the detail fetch and takes the second slot while the request is in flight.
			if (task.getPackageInfo().getEmojis() == null
					|| task.getPackageInfo().getEmojis().size() == 0) {
				fetchPackageDetail(task);
				activeTasks.put(task.getPackageInfo().getGuid(), task);
			} else {
				activeTasks.put(task.getPackageInfo().getGuid(), task);
				task.startDownload(handler);
			}
		}
	}

	/**
	 * Zip tasks start at once and bypass the two-task limit because they are never entered into
	 * activeTasks.
	 */
	public void startZipTask(ZipDownloadTask task) {
		task.startDownload(handler);
	}

	protected void sendPackageAddedBroadcast(String packageid,
			EmojiPackage epackage) {
		// The package object goes into the Intent as an extra, which compiles only because
		// EmojiPackage is Serializable or Parcelable.
		lbmanager = LocalBroadcastManager.getInstance(appContext);
		Intent intent = new Intent("notification_package");
		intent.putExtra("notification_package", "1");
		intent.putExtra("packagechange_action",
				"packagechange_action_add");
		intent.putExtra("packagechange_content", packageid);
		intent.putExtra("packagechange_package", epackage);
		lbmanager.sendBroadcast(intent);
	}
}
