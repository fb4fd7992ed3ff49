// Stand-in for DevUtils (dev.utils.app): the status bar height in pixels.
package dev.utils.app;

import android.content.res.Resources;

public final class k_2 {

    private k_2() {
    }

    public static int l() {
        Resources resources = dev.b_2.i().getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
