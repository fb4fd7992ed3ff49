/*
 * Background job that downloads one emoji's main image into a per-package cache folder and records
 * the local path in the emoji cache. For GIF files it also feeds the file to
 * EmojiPackageInstaller. It then posts 1101 with the emoji to the view's handler on success, or
 * 1102 on failure. The handler delivers the result on the main looper.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.widget;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import com.ixdetec.bqmmplugin.bqmmsdk.sdk.BQMMSdkManager;
import com.ixdetec.bqmmplugin.bqmmsdk.sdk.EmojiCacheDao;
import com.ixdetec.bqmmplugin.core.bqmmsdk.utils.FileUtils2;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.executor.EmojiPackageInstaller;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.executor.ImageDownloader;

import data.Emoji;

class EmojiDownloadTask implements Runnable {
    final GifMovieView view;
    final Emoji item;

    EmojiDownloadTask(GifMovieView v, Emoji i) {
        view = v;
        item = i;
    }

    @Override
    public void run() {
        EmojiCacheDao cacheDao = EmojiCacheDao.getInstance();
        String url = item.getMainImage();
        Context context = BQMMSdkManager.getInstance().getContext();
        File file = FileUtils2.getCacheFile(context, "mmemoji_cache" + File.separator + item.getPackageId());
        String fileName;
        // Only URLs ending in .png keep that extension; everything else is saved as .gif. Example:
        // guid "abc" with a ".jpg" URL becomes IMAGE_abc.gif.
        if (item.getMainImage().endsWith(".png")) {
            fileName = "IMAGE_" + item.getGuid() + ".png";
        } else {
            fileName = "IMAGE_" + item.getGuid() + ".gif";
        }
        Boolean check = ImageDownloader.downloadFile(url, file, fileName);
        if (check) {
            // The image path and the thumbnail path both point to the same downloaded file.
            item.setPathofImage(file.getAbsolutePath() + File.separator + fileName);
            item.setPathofThumb(file.getAbsolutePath() + File.separator + fileName);
            cacheDao.saveEmoji(item);
            if (fileName.endsWith(".gif")) {
                EmojiPackageInstaller installer = new EmojiPackageInstaller(BQMMSdkManager.getInstance().getContext());
                // Install errors are only printed, and the success message is still sent
                // afterwards.
                try {
                    InputStream inputStream = new FileInputStream(file.getAbsolutePath() + File.separator + fileName);
                    try {
                        installer.install(inputStream, item.getGuid(), item.getPackageId());
                    } finally {
                        inputStream.close();
                    }
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
            // GifMessageHandler handles 1101 by loading getPathofImage into the view. It has no
            // case for 1102, so that message has no effect there.
            view.handler.obtainMessage(1101, item).sendToTarget();
        } else {
            view.handler.obtainMessage(1102, item).sendToTarget();
        }
    }
}
