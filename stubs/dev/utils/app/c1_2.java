// Stand-in for DevUtils (dev.utils.app): converts between dp, sp and pixels.
package dev.utils.app;

import android.util.DisplayMetrics;

public final class c1_2 {

    private c1_2() {
    }

    private static DisplayMetrics metrics() {
        return dev.b_2.i().getResources().getDisplayMetrics();
    }

    public static int c(float dp) {
        return (int) (dp * metrics().density + 0.5f);
    }

    public static float i(float px) {
        return px / metrics().scaledDensity;
    }

    public static int k(int px) {
        return (int) (px / metrics().scaledDensity + 0.5f);
    }

    public static int sp2px(float sp) {
        return (int) (sp * metrics().scaledDensity + 0.5f);
    }
}
