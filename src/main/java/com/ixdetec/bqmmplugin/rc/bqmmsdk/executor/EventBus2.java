package com.ixdetec.bqmmplugin.rc.bqmmsdk.executor;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.ixdetec.bqmmplugin.bqmmsdk.sdk.BQMMSdkManager;
import com.ixdetec.bqmmplugin.bqmmsdk.sdk.EmojiListCallback2;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.download.DownloadManager2;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.download.EmojiLoadTask;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.download.PackageDownloadTask;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.download.TaskNotifier;
import data.Emoji;
import data.EmojiPackage;

import java.util.List;
import java.util.Observer;

/**
 * Where the screens start downloads and listen to their progress: observers get every
 * BaseDownloadTask that TaskNotifier reports.
 */
public class EventBus2 {
    private static EventBus2 instance;

    public static synchronized EventBus2 getInstance() {
        if (instance == null) {
            instance = new EventBus2();
        }
        return instance;
    }

    public void register(Observer observer) {
        TaskNotifier.getInstance().addObserver(observer);
    }

    public void unregister(Observer observer) {
        TaskNotifier.getInstance().deleteObserver(observer);
    }

    /**
     * Queues the package's download; its details are fetched first when it has no emojis yet.
     */
    public void startDownload(EmojiPackage emojiPackage) {
        PackageDownloadTask task = new PackageDownloadTask();
        task.setPackageInfo(emojiPackage);
        DownloadManager2.getInstance().submitTask(task);
    }

    /**
     * Downloads the images of these emojis, then hands them to the callback.
     */
    public void saveEmojis(List<Emoji> emojis, EmojiListCallback2 callback) {
        EmojiLoadTask task = new EmojiLoadTask();
        task.setPackageId("emojis@" + System.identityHashCode(callback));
        task.setEmojis(emojis);
        DownloadManager2.getInstance().startEmojiTask(task, callback);
    }

    /**
     * Tells the package lists that this package is gone.
     */
    public void removePackage(EmojiPackage emojiPackage) {
        Intent intent = new Intent("notification_package");
        intent.putExtra("notification_package", "1");
        intent.putExtra("packagechange_action", "packagechange_action_remove");
        intent.putExtra("packagechange_content", emojiPackage.getGuid());
        intent.putExtra("packagechange_package", emojiPackage);
        LocalBroadcastManager.getInstance(BQMMSdkManager.getInstance().getContext()).sendBroadcast(intent);
    }
}
