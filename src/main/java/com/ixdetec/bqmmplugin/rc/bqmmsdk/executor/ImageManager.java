/*
 * Coordinates image downloads through one Handler on the BackgroundThread looper. requestImage and
 * requestEmoji only post message 110, and the handler then calls startDownload. startDownload
 * groups listeners by URL hash in pendingCallbacks, then either reports an existing cache file at
 * once or submits an ImageDownloadTask to the shared executor. Results come back to the same
 * handler as message 111 or 101, so the code here reads and writes pendingCallbacks only on that
 * thread.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.executor;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;

import com.ixdetec.bqmmplugin.bqmmsdk.sdk.BQMMSdkManager;
import com.ixdetec.bqmmplugin.bqmmsdk.sdk.EmojiCacheDao;
import com.ixdetec.bqmmplugin.core.bqmmsdk.utils.BackgroundThread;
import com.ixdetec.bqmmplugin.core.bqmmsdk.utils.FileUtils2;
import data.CacheEntry;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ImageManager {
    static final ImageExecutor executor = new ImageExecutor(new DownloadThreadFactory());

    // listeners waiting for a download, keyed by the hash of its URL
    static final SparseArray<List<DownloadListener>> pendingCallbacks = new SparseArray<>();

    /**
     * Built when the class loads; its constructor binds the handler to BackgroundThread's looper.
     */
    static final ImageManager instance = new ImageManager();
    Handler handler;

    public ImageManager() {
        handler = new ImageMessageHandler(this, BackgroundThread.getLooper());
    }

    public static void clearCache() {
        EmojiCacheDao cacheDao = EmojiCacheDao.getInstance();
        List<CacheEntry> list = cacheDao.findCacheUrls();
        // Deletes each entry's file first, then removes all the database rows in one deleteAll
        // call.
        for (CacheEntry entry : list) {
            File file = getImageFile(entry);
            if (file.exists()) {
                file.delete();
            }
        }
        cacheDao.deleteAll(list);
    }

    public static void requestImage(String url, String stance, int priority, DownloadListener listener) {
        Bundle data = new Bundle();
        data.putString("url", url);
        data.putString("stance", stance);
        Message message = new Message();
        message.what = 110;
        message.obj = listener;
        message.arg1 = priority;
        message.setData(data);
        instance.handler.sendMessage(message);
    }

    public static void requestEmoji(final String url, String stance, DownloadListener listener, String guid, String packageGuid) {
        Bundle data = new Bundle();
        data.putString("url", url);
        data.putString("stance", stance);
        data.putString("emojiGuid", guid);
        data.putString("packageGuid", packageGuid);
        Message message = new Message();
        message.what = 110;
        message.obj = listener;
        // Emoji requests always use priority 10; the emoji and package guids travel in the bundle
        // so the task can install a GIF package.
        message.arg1 = 10;
        message.setData(data);
        instance.handler.sendMessage(message);
    }

    static File getImageFile(CacheEntry entry) {
        // The path is images/<hash prefix>/<hash suffix> under the cache directory, both taken
        // from the entry's URL hash.
        return new File(FileUtils2.getCacheDir(BQMMSdkManager.getInstance().getContext(), "images" + File.separator + entry.getUrlHashPrefix()), entry.getUrlHashSuffix());
    }

    static void notifyFailed(DownloadListener key) {
        Message message = new Message();
        message.what = 101;
        // A bare listener as obj makes the handler call onDownloadFailed on that listener alone,
        // with no retry.
        message.obj = key;
        instance.handler.sendMessage(message);
    }

    static void startDownload(String url, int priority, String stance, DownloadListener listener, String guid, String packageGuid) throws
            MalformedURLException {
        // The hash is that of the URL's text, so no host name is resolved. URLs with equal hashes
        // share one listener list.
        int hash = new URL(url).toString().hashCode();
        List<DownloadListener> callbacks = pendingCallbacks.get(hash);
        // A download for this hash is already pending, so the listener joins its list and no
        // second task starts.
        if (callbacks != null) {
            callbacks.add(listener);
        } else {
            callbacks = new ArrayList<>();
            callbacks.add(listener);
            pendingCallbacks.put(hash, callbacks);

            List<CacheEntry> entries = EmojiCacheDao.getInstance().findUrlCacheByHash(hash);
            boolean contains = false;
            if (entries != null && entries.size() > 0) {
                // The last stored entry for the hash is used; if its file exists the request is
                // answered from disk with no download.
                CacheEntry entry = entries.get(entries.size() - 1);
                if (getImageFile(entry).exists()) {
                    // Only the stances CACHE and STORAGE overwrite the stored one; any other value
                    // leaves it as it was.
                    if (!TextUtils.equals(stance, "CACHE") && !TextUtils.equals(stance, "STORAGE")) {
                    } else {
                        entry.setStance(stance);
                    }
                    instance.handler.obtainMessage(111, entry).sendToTarget();
                    return;
                }
                contains = true;
            }
            // An entry whose file is gone is reused and refreshed rather than replaced by a new
            // one.
            CacheEntry entry = contains ? entries.get(entries.size() - 1) : new CacheEntry();
            entry.setUrl(url);
            entry.setUrlHash(hash);
            // Type 1 marks .png and type 2 marks .gif, so "…/a.gif" gets type 2, which lets
            // ImageDownloadTask install the emoji package; any other ending keeps the entry's
            // existing type.
            if (url.endsWith(".png")) {
                entry.setType(1);
            } else if (url.endsWith(".gif")) {
                entry.setType(2);
            }

            if (TextUtils.equals(stance, "CACHE") || TextUtils.equals(stance, "STORAGE")) {
                entry.setStance(stance);
            }
            ImageDownloadTask task = new ImageDownloadTask(entry, priority);
            task.emojiGuid = guid;
            task.packageGuid = packageGuid;
            executor.execute(executor.newTaskFor(task));
        }
    }
}
