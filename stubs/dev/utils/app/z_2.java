// Stand-in for DevUtils (dev.utils.app): sets an image view's picture.
package dev.utils.app;

import android.widget.ImageView;

public final class z_2 {

    private z_2() {
    }

    public static <T extends ImageView> T X(T view, int resId) {
        if (view != null) view.setImageResource(resId);
        return view;
    }
}
