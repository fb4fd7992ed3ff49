// Stand-in for DevUtils (dev.utils.app.anim): shows a view by fading it in.
package dev.utils.app.anim;

import android.view.View;
import android.view.animation.AlphaAnimation;

public final class ViewAnimationUtils {

    private ViewAnimationUtils() {
    }

    public static void visibleViewByAlpha(View view, long duration) {
        if (view == null) return;
        view.setVisibility(View.VISIBLE);
        AlphaAnimation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(duration);
        view.startAnimation(animation);
    }
}
