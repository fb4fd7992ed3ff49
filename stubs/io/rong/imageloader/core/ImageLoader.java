// Stand-in for the image loader bundled with RongCloud IMKit: decodes a picture from a file on this device.
package io.rong.imageloader.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import io.rong.imageloader.core.assist.FailReason;
import io.rong.imageloader.core.listener.ImageLoadingListener;

import java.io.File;
import java.io.FileNotFoundException;

public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void loadImage(String uri, DisplayImageOptions options, ImageLoadingListener listener) {
        if (listener != null) {
            listener.onLoadingStarted(uri, null);
        }
        String path = uri == null ? null : Uri.parse(uri).getPath();
        if (uri == null || !uri.startsWith("file://") || path == null || !new File(path).isFile()) {
            if (listener != null) {
                listener.onLoadingFailed(uri, null, new FailReason(FailReason.FailType.IO_ERROR,
                        new FileNotFoundException(String.valueOf(uri))));
            }
            return;
        }
        Bitmap bitmap;
        try {
            BitmapFactory.Options decode = new BitmapFactory.Options();
            if (options != null) {
                decode.inPreferredConfig = options.getDecodingConfig();
            }
            bitmap = BitmapFactory.decodeFile(path, decode);
        } catch (OutOfMemoryError e) {
            if (listener != null) {
                listener.onLoadingFailed(uri, null, new FailReason(FailReason.FailType.OUT_OF_MEMORY, e));
            }
            return;
        }
        if (listener == null) {
            return;
        }
        if (bitmap == null) {
            listener.onLoadingFailed(uri, null, new FailReason(FailReason.FailType.DECODING_ERROR,
                    new IllegalArgumentException("not a picture: " + uri)));
        } else {
            listener.onLoadingComplete(uri, null, bitmap);
        }
    }
}
