/*
 * Stops animations on a view, covering both a view Animation and the ViewPropertyAnimator; a null
 * view is ignored.
 */
package meldaria.aye_aye_paste_android.store_share.utils;

import android.view.View;

/**
 * detail: 动画工具类
 */
public final class AnimationUtils {

    private AnimationUtils() {
    }

    /** 取消 View 的动画 */
    public static void cancelAnimation(View view) {
        if (view != null) {
            view.clearAnimation();
            view.animate().cancel();
        }
    }
}
