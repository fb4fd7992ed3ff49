// Stand-in for DevUtils (dev.utils.app): converts between dp, sp and pixels.
package dev.utils.app;

import android.util.DisplayMetrics;

public final class SizeUtils {

    private SizeUtils() {
    }

    private static DisplayMetrics metrics() {
        return dev.DevUtils.getContext().getResources().getDisplayMetrics();
    }

    public static int dp2px(float dp) {
        return (int) (dp * metrics().density + 0.5f);
    }

    public static float px2spf(float px) {
        return px / metrics().scaledDensity;
    }

    public static int px2sp(int px) {
        return (int) (px / metrics().scaledDensity + 0.5f);
    }

    public static int sp2px(float sp) {
        return (int) (sp * metrics().scaledDensity + 0.5f);
    }
}
