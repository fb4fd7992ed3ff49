/*
 * Adjusts the host activity's window: it sets screen brightness through the window's layout params
 * and sets the status bar colour, which is applied only after setStatusBarTintEnabled(true).
 */
package meldaria.aye_aye_paste_android.app.base;

import android.app.Activity;
import android.content.res.Resources;
import android.view.WindowManager;

/**
 * detail: Activity 窗口设置 (亮度、状态栏颜色)
 */
public class ActivityWindowHelper {

    private final Activity activity;
    private boolean statusBarTintEnabled = false;

    public ActivityWindowHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * @param brightness 0-1, 负数为跟随系统
     */
    public void setBrightness(float brightness) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.screenBrightness = brightness;
        activity.getWindow().setAttributes(params);
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        this.statusBarTintEnabled = enabled;
    }

    /**
     * @param color 颜色资源 id 或颜色值
     */
    public void setStatusBarTintColor(int color) {
        if (!statusBarTintEnabled) return;
        int value = color;
        try {
            // The value is first read as a colour resource id. If no such resource exists, the int
            // itself is used as the colour.
            value = activity.getResources().getColor(color);
        } catch (Resources.NotFoundException e) {
        }
        activity.getWindow().setStatusBarColor(value);
    }
}
