// Stand-in for DevUtils (dev.utils.app): sets an image view's picture.
package dev.utils.app;

import android.widget.ImageView;

public final class ImageViewUtils {

    private ImageViewUtils() {
    }

    public static <T extends ImageView> T setImageResource(T view, int resId) {
        if (view != null) view.setImageResource(resId);
        return view;
    }
}
