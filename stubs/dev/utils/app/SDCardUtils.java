// Stand-in for DevUtils (dev.utils.app): storage root and the application's cache paths.
package dev.utils.app;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public final class SDCardUtils {

    private SDCardUtils() {
    }

    public static String getSDCardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static File getCacheFile(String path) {
        Context context = dev.DevUtils.getContext();
        File base = context.getExternalCacheDir();
        if (base == null) base = context.getCacheDir();
        return path == null ? base : new File(base, path);
    }

    public static String getCachePath(String path) {
        return getCacheFile(path).getAbsolutePath();
    }
}
