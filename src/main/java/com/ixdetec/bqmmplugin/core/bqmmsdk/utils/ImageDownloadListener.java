/*
 * Links an ImageManager download to ImageLoader2's pending-callback map. When a file arrives,
 * callbacks for the same path are grouped under the map's lock. Only the first starts a
 * BitmapLoadTask; later ones wait for its result. A failed download sends 202 so onFail runs on
 * the main thread.
 */
package com.ixdetec.bqmmplugin.core.bqmmsdk.utils;

import android.os.Message;

import com.ixdetec.bqmmplugin.rc.bqmmsdk.executor.DownloadListener;

import java.util.ArrayList;
import java.util.List;

final class ImageDownloadListener implements DownloadListener {

    final LoadCallback callback;
    /**
     * This is the key ImageLoader2.load looked up. BitmapLoadTask also caches the drawable under
     * it, so a later load for it hits the cache.
     */
    final String fallbackUrl;

    ImageDownloadListener(LoadCallback loadCallback, String str) {
        this.callback = loadCallback;
        this.fallbackUrl = str;
    }

    @Override // DownloadListener interface methods
    public void onDownloaded(String str) {
        synchronized (ImageLoader2.pendingCallbacks) {
            if (ImageLoader2.pendingCallbacks.containsKey(str)) {
                ImageLoader2.pendingCallbacks.get(str).add(callback);
                return;
            }
            List posts = new ArrayList();
            posts.add(callback);
            ImageLoader2.pendingCallbacks.put(str, posts);
            ImageLoader2.executor.execute(new BitmapLoadTask(str, fallbackUrl));
        }
    }

    @Override // DownloadListener interface methods
    public void onDownloadFailed() {
        Message message = new Message();
        message.what = 202;
        message.obj = callback;
        ImageLoader2.instance.sendMessage(message);
    }
}
