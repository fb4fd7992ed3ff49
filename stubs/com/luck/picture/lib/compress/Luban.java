// Stands in for PictureSelector 2.x (com.luck.picture): image compression (scaled down, re-encoded as JPEG).
package com.luck.picture.lib.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Collections;

public final class Luban {
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 70;

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    /** Writes a smaller JPEG of {@code source} into {@code dir}; files under {@code ignoreKb} come back as they are. */
    public static File compress(File source, File dir, int ignoreKb) throws IOException {
        if (source.length() <= ignoreKb * 1024L) {
            return source;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), bounds);
        // This is not the library's size rule: the sample doubles until the longer side fits in
        // 1280, so 4000×3000 goes 1, 2, 4 and decodes at 1000×750. The output is always JPEG at
        // quality 70.
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("not an image: " + source);
        }
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File out = new File(dir, "compress_" + System.currentTimeMillis() + "_" + source.getName().replaceAll("\\.\\w+$", "") + ".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
        } finally {
            bitmap.recycle();
        }
        return out;
    }

    public static final class Builder {
        private final Context context;
        private File source;
        private int ignoreKb = 100;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(String path) {
            this.source = new File(path);
            return this;
        }

        public Builder load(File file) {
            this.source = file;
            return this;
        }

        public Builder ignoreBy(int kb) {
            this.ignoreKb = kb;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        public void launch() {
            final Handler main = new Handler(Looper.getMainLooper());
            if (listener != null) {
                listener.onStart();
            }
            new Thread(() -> {
                try {
                    File out = compress(source, new File(context.getCacheDir(), "luban_disk_cache"), ignoreKb);
                    LocalMedia media = new LocalMedia();
                    media.setPath(source.getAbsolutePath());
                    media.setCompressPath(out.getAbsolutePath());
                    media.setCompressed(true);
                    main.post(() -> {
                        if (listener != null) {
                            listener.onSuccess(Collections.singletonList(media));
                        }
                    });
                } catch (IOException | RuntimeException e) {
                    main.post(() -> {
                        if (listener != null) {
                            listener.onError(e);
                        }
                    });
                }
            }, "Luban").start();
        }
    }
}
