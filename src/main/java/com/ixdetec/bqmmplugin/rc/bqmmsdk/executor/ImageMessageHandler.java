/*
 * Runs the request, retry and result steps for ImageManager on the looper it is given, choosing
 * the step by message.what. 110 starts a download, 101 either retries or reports a failure, and
 * 111 hands the local file path to the waiting listeners and records the access.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.executor;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ixdetec.bqmmplugin.bqmmsdk.sdk.EmojiCacheDao;
import data.CacheEntry;

import java.net.MalformedURLException;
import java.util.Date;
import java.util.List;

class ImageMessageHandler extends Handler {
    final ImageManager owner;

    ImageMessageHandler(ImageManager manager, Looper looper) {
        super(looper);
        owner = manager;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            // load request
            case 110: {
                DownloadListener listener = (DownloadListener) message.obj;
                try {
                    Bundle data = message.getData();
                    String url = data.getString("url");
                    String stance = data.getString("stance");
                    String guid = data.getString("emojiGuid");
                    String packageGuid = data.getString("packageGuid");
                    ImageManager.startDownload(url, message.arg1, stance, listener, guid, packageGuid);
                } catch (MalformedURLException e) {
                    // new URL rejected the address before the listener was registered, so only
                    // this listener is told of the failure.
                    ImageManager.notifyFailed(listener);
                }
                break;
            }
            // download failed
            case 101:
                if (message.obj instanceof ImageDownloadTask) {
                    ImageDownloadTask task = (ImageDownloadTask) message.obj;
                    // Resubmits at once because the random delay was applied when the task posted
                    // this message; retryCount 0, 1 and 2 retry, and 3 gives up.
                    if (task.retryCount < 3) { //Retry auto
                        ImageManager.executor.execute(ImageManager.executor.newTaskFor(task));
                        break;
                    }
                    List<DownloadListener> listeners = ImageManager.pendingCallbacks.get(task.info.getUrlHash());
                    // The list is removed before the callbacks run, so a later request for this
                    // URL starts a fresh lookup instead of joining a batch that has finished.
                    ImageManager.pendingCallbacks.delete(task.info.getUrlHash());
                    for (DownloadListener listener : listeners) {
                        listener.onDownloadFailed();
                    }
                } else {
                    ((DownloadListener) message.obj).onDownloadFailed();
                }
                break;
            // image is available locally
            case 111:
                CacheEntry entry = (CacheEntry) message.obj;
                List<DownloadListener> listeners1 = ImageManager.pendingCallbacks.get(entry.getUrlHash());
                ImageManager.pendingCallbacks.delete(entry.getUrlHash());
                for (DownloadListener listener : listeners1) {
                    listener.onDownloaded(ImageManager.getImageFile(entry).getAbsolutePath());
                }
                // The access time is stamped and the entry saved on every success, whether the
                // file came from the cache or from a download.
                entry.setAccessTime(new Date());
                EmojiCacheDao.getInstance().saveUrlCache(entry);
        }
    }
}
