/*
 * Changes the alpha of an Activity's window to fade it, for example while a popup is shown.
 */
package meldaria.aye_aye_paste_android.app.utils;

import android.app.Activity;
import android.view.WindowManager;

/**
 * detail: 窗口
 */
public final class WindowUtils {

    private WindowUtils() {
    }

    /**
     * 设置窗口背景透明度 (弹窗显示时变暗)
     */
    public static void setBackgroundAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        // Edits the window's current attributes and writes them back; the new alpha applies only
        // once setAttributes is called.
        activity.getWindow().setAttributes(params);
    }
}
