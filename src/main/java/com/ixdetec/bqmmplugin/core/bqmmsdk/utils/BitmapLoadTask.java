/*
 * Decodes a downloaded image file on a worker thread and posts itself back to ImageLoader2's
 * main-thread handler. A good decode caches the drawable under the path and the optional key and
 * sends 200. A failed decode sends 201 after a delay so the handler can run this same task again.
 */
package com.ixdetec.bqmmplugin.core.bqmmsdk.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Message;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.ixdetec.bqmmplugin.bqmmsdk.sdk.BQMMSdkManager;

import java.util.Random;

public class BitmapLoadTask implements Runnable {

    String path;
    /**
     * Starts at -1 so the first run makes it 0. The handler retries while it is below 3, which
     * gives at most four decodes.
     */
    int attempts = -1;
    private String cacheKey;
    BitmapDrawable drawable;

    public BitmapLoadTask(@NonNull String path, @Nullable String cacheKey) {
        this.path = path;
        this.cacheKey = cacheKey;
    }

    @Override // Runnable interface methods
    public void run() {
        attempts++;
        Message msg = new Message();
        msg.obj = this;
        // 解码
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap != null) {
            drawable = new BitmapDrawable(BQMMSdkManager.getInstance().getContext().getResources(), bitmap);
            ImageCache.getInstance().replaceDrawable(path, drawable);
            if (cacheKey != null) {
                ImageCache.getInstance().replaceDrawable(cacheKey, drawable);
            }
            msg.what = 200;
            // handleMessage()
            ImageLoader2.instance.sendMessage(msg);
            return;
        }
        msg.what = 201;
        // nextInt(100) gives 0 to 99, so the retry waits 50 to 149 ms.
        ImageLoader2.instance.sendMessageDelayed(msg, new Random().nextInt(100) + 50);
    }
}
