/*
 * Serves image loads for ImageRequest. load answers from ImageCache when it can; otherwise it asks
 * ImageManager for the file, and ImageDownloadListener queues a decode on the shared eight-thread
 * pool. Results come back as messages to the single main-looper instance, so handleMessage runs
 * callbacks on the main thread. pendingCallbacks is keyed by local file path and guarded by
 * synchronizing on the map. It holds every callback waiting on one decode, and the callbacks are
 * notified and the entry removed under the same lock.
 */
package com.ixdetec.bqmmplugin.core.bqmmsdk.utils;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ImageView;

import com.ixdetec.bqmmplugin.rc.bqmmsdk.executor.ImageManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoader2 extends Handler{

    static final ImageLoader2 instance = new ImageLoader2();
    static final ExecutorService executor = Executors.newFixedThreadPool(8);
    // 地址--加载回调
    static final Map<String, List<LoadCallback>> pendingCallbacks = new HashMap<>();

    public ImageLoader2(){
        // 主线程 Looper，用于后续线程切换
        super(Looper.getMainLooper());
    }

    // 查缓存，返回缓存或null
    public static Drawable getCachedDrawable(String str) {
        return ImageCache.getInstance().getDrawable(str);
    }

    // 创建绑定到 ImageView 的加载请求
    public static ImageRequest with(ImageView imageView) {
        return new ImageRequest(imageView);
    }

    public static void load(String file, String local, int priority, LoadCallback callback) {
        // 缓存命中
        Drawable drawable = ImageLoader2.getCachedDrawable(file);
        if (drawable != null) {
            callback.onLoaded(drawable);
            return;
        }

        // 缓存未命中
        ImageManager.requestImage(file, local, priority, new ImageDownloadListener(callback, file));
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 200:  // 成功
                BitmapLoadTask loadTask = (BitmapLoadTask) msg.obj;
                synchronized (pendingCallbacks) {
                    // All callbacks queued for this path get the same drawable. The entry is then
                    // dropped, so a later download of that path starts a fresh decode.
                    for (LoadCallback loadCallback : pendingCallbacks.get(loadTask.path)) {
                        loadCallback.onLoaded(loadTask.drawable);
                    }
                    pendingCallbacks.remove(loadTask.path);
                }
                return;
            case 201:  // 解码失败，按尝试次数重试
                BitmapLoadTask loadTask1 = (BitmapLoadTask) msg.obj;
                // attempts is 0 after the first run, so a file is decoded up to four times before
                // every waiting callback fails.
                if (loadTask1.attempts < 3) {
                    executor.execute(loadTask1);
                } else {
                    synchronized (pendingCallbacks) {
                        for (LoadCallback loadCallback1 : pendingCallbacks.get(loadTask1.path)) {
                            loadCallback1.onFail();
                        }
                        pendingCallbacks.remove(loadTask1.path);
                    }
                }
                return;
            case 202:  // 失败
                ((LoadCallback) msg.obj).onFail();
                return;
            default:
                return;
        }
    }
}
