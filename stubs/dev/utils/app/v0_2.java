// Stand-in for DevUtils (dev.utils.app): screen width and height in pixels.
package dev.utils.app;

import android.util.DisplayMetrics;

public final class v0_2 {

    private v0_2() {
    }

    public static int[] o() {
        DisplayMetrics metrics = dev.b_2.i().getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    public static int n() {
        return o()[0];
    }

    public static int h() {
        return o()[1];
    }
}
