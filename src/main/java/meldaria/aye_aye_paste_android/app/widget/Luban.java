/*
 * Shrinks an image file on a background thread. compress first reads only the image size and picks
 * a power-of-two sample size that keeps the longer side at or above MAX_SIDE. It then decodes at
 * that size and writes a JPEG at QUALITY into a temp file in the app cache directory.
 * LubanCompressor holds the file, index and listener, and launch runs compress on a new thread.
 * onStart is called on the caller's thread before work begins, and onSuccess or onError is posted
 * to the main thread.
 */
package meldaria.aye_aye_paste_android.app.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * detail: 图片压缩 (按边长采样后以 JPEG 质量 60 写入缓存目录)
 */
public final class Luban {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;

    private Luban() {
    }

    /**
     * detail: 压缩回调 (主线程)
     */
    public interface CompressListener {
        void onStart();

        /**
         * @param file  压缩后的文件 (无扩展名)
         * @param index 传入的序号
         */
        void onSuccess(File file, int index);

        void onError(Throwable e);
    }

    /**
     * detail: 压缩一张图片
     */
    public static final class LubanCompressor {
        private final Context context;
        private File source;
        private int index;
        private CompressListener listener;

        private LubanCompressor(Context context) {
            // Keeps the application context, so the running thread does not hold on to an
            // Activity.
            this.context = context.getApplicationContext();
        }

        public static LubanCompressor with(Context context) {
            return new LubanCompressor(context);
        }

        public LubanCompressor load(File file, int index) {
            this.source = file;
            this.index = index;
            return this;
        }

        /**
         * Same as load: each call replaces the single file and index held, and launch compresses
         * whichever was set last.
         */
        public LubanCompressor add(File file, int index) {
            return load(file, index);
        }

        public LubanCompressor setCompressListener(CompressListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * 开始压缩 (后台线程)
         */
        public void launch() {
            // Built on the main looper so results reach the listener on the main thread, whatever
            // thread calls launch.
            final Handler handler = new Handler(Looper.getMainLooper());
            if (listener != null) listener.onStart();
            new Thread(() -> {
                try {
                    final File result = compress(context, source);
                    handler.post(() -> {
                        if (listener != null) listener.onSuccess(result, index);
                    });
                } catch (final Exception e) {
                    handler.post(() -> {
                        if (listener != null) listener.onError(e);
                    });
                }
            }, "Luban").start();
        }
    }

    static File compress(Context context, File source) throws Exception {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels are
        // allocated.
        BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        int side = Math.max(options.outWidth, options.outHeight);
        // The loop doubles the sample while the halved result would still be at least MAX_SIDE. A
        // 4000 px side gives 2 (2000 px), 2600 gives 2 (1300 px), 2500 stays 1, and 1000 stays 1.
        int sample = 1;
        while (side / (sample * 2) >= MAX_SIDE) sample *= 2;
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        // decodeFile returns null for data it cannot decode; throwing here routes that case to
        // onError.
        if (bitmap == null) throw new IllegalArgumentException("not an image: " + source);
        // The empty suffix leaves the file without an extension; createTempFile adds a unique part
        // after the prefix, so calls do not overwrite each other.
        File out = File.createTempFile("luban_", "", context.getCacheDir());
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
        } finally {
            // Recycling in finally frees the pixels even when writing the JPEG fails.
            bitmap.recycle();
        }
        return out;
    }
}
