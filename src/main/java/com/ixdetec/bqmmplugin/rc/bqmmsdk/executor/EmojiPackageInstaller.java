/*
 * Decodes the GIF stream once with Movie, then samples it at fixed 100 ms steps. Each step is
 * rendered into a new bitmap and written as a PNG. The preferences entry is stored only after
 * every frame has been written. If a write throws, the exception propagates out of install and no
 * entry is stored for that guid.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.executor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Movie;

import com.ixdetec.bqmmplugin.core.bqmmsdk.utils.FileUtils2;
import com.ixdetec.bqmmplugin.core.bqmmsdk.utils.SdkPreferences;
import com.ixdetec.bqmmplugin.rc.baseframe.utils.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Turns a sticker's GIF into frames for GifAnimationDrawable: each frame (every 100 ms of the
 * animation) is saved as a PNG under bqmm_gif/packageId, and the frame list is stored as an
 * ImageMeta (type = frame count, urls = files, sizes = frame durations) under packageId/guid.
 */
public class EmojiPackageInstaller {
    private static final int FRAME_MS = 100;
    private final Context context;

    public EmojiPackageInstaller(Context context) {
        this.context = context;
    }

    public void install(InputStream gif, String guid, String packageId) throws IOException {
        Movie movie = Movie.decodeStream(gif);
        if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
            Logger.log("not a gif: " + packageId + "/" + guid);
            return;
        }
        int duration = movie.duration();
        // Frame count is the duration divided by 100 ms, rounded down, with at least one frame. A
        // 1250 ms GIF gives 12 frames, sampled at 0 to 1100 ms. A zero or unknown duration gives a
        // single frame at time 0.
        int frames = duration > 0 ? Math.max(1, duration / FRAME_MS) : 1;
        File dir = FileUtils2.getCacheFile(context, "bqmm_gif" + File.separator + packageId);
        List<String> urls = new ArrayList<>();
        List<Integer> sizes = new ArrayList<>();
        for (int i = 0; i < frames; i++) {
            Bitmap bitmap = Bitmap.createBitmap(movie.width(), movie.height(), Bitmap.Config.ARGB_8888);
            movie.setTime(i * FRAME_MS);
            movie.draw(new Canvas(bitmap), 0, 0);
            File file = new File(dir, guid + "_" + i + ".png");
            FileOutputStream out = new FileOutputStream(file);
            // The close and the recycle sit in finally, so a failed compress still releases the
            // file handle and the bitmap's pixels.
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                out.close();
                bitmap.recycle();
            }
            urls.add(file.getAbsolutePath());
            // Every frame records the same 100 ms duration, which is the sampling step and not the
            // GIF's own frame delays.
            sizes.add(FRAME_MS);
        }
        ImageMeta meta = new ImageMeta();
        meta.setGuid(guid);
        meta.setType(frames);
        meta.setUrls(urls);
        meta.setSizes(sizes);
        SdkPreferences.getInstance().putValue(packageId, guid, meta);
    }
}
