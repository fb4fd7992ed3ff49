// Stand-in for DevUtils (dev.utils.app): screen width and height in pixels.
package dev.utils.app;

import android.util.DisplayMetrics;

public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static int[] getScreenWidthHeight() {
        DisplayMetrics metrics = dev.DevUtils.getContext().getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    public static int getScreenWidth() {
        return getScreenWidthHeight()[0];
    }

    public static int getScreenHeight() {
        return getScreenWidthHeight()[1];
    }
}
