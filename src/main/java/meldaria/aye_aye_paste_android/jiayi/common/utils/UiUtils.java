/*
 * Collects static UI helpers: a click-interval check built on one shared static timestamp,
 * resource lookups and layout inflation through the application context, deferred showing and
 * hiding of the soft keyboard, and a test for whether a touch falls outside an EditText. The
 * keyboard calls are deferred by 100 or 300 ms instead of running at once, and showing is always
 * posted back to the UI thread.
 */
package meldaria.aye_aye_paste_android.jiayi.common.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import meldaria.aye_aye_paste_android.app.base.BaseApplication;

import com.blankj.utilcode.util.KeyboardUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * ui工具类
 */
public class UiUtils {

    /**
     * Time of the most recent isFastClick call, shared by all callers in the process.
     */
    private static long lastClickTime;
    private static final int MIN_CLICK_DELAY_TIME = 1000;

    /**
     * 判断距上次点击是否已超过最小间隔
     */
    public static boolean isFastClick() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        // Returns true only when at least 1000 ms have passed since the previous call. The
        // timestamp is updated on every call, including rejected ones: taps at 0, 600 and 1200 ms
        // after a long pause return true, false, false, because each gap is only 600 ms.
        if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        lastClickTime = curClickTime;
        return flag;
    }


    public static Drawable paddingDrawable(int id) {
        Drawable drawable = getDrawable(id);
        // A Drawable's bounds are empty until set; sizing it to its minimum width and height lets
        // it draw at its natural size where the host does not set bounds.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    public static Resources getResources() {
        // Every resource lookup goes through the application context, so the results follow the
        // app-level configuration rather than an Activity's theme.
        return BaseApplication.getAppContext().getResources();
    }

    public static int getColor(int resId) {
        return getResources().getColor(resId);
    }

    public static Drawable getDrawable(int resId) {
        return getResources().getDrawable(resId);
    }

    public static float getDimension(int resId) {
        return getResources().getDimension(resId);
    }

    public static String[] getStringArray(int resId) {
        return getResources().getStringArray(resId);
    }

    public static View inflate(int layoutId) {
        return View.inflate(BaseApplication.getAppContext(), layoutId, null);
    }

    public static View inflate(int layoutId, ViewGroup root) {
        // With a non-null root, View.inflate attaches the inflated view to it and returns the root
        // instead of the new view.
        return View.inflate(BaseApplication.getAppContext(), layoutId, root);
    }

    public static View inflate(Activity activity, int layoutId, ViewGroup root) {
        return View.inflate(activity, layoutId, root);
    }

    /**
     * 隐藏软键盘
     *
     * @param activity activity
     */
    public static void hideSoftInput(final Activity activity) {
        // Hides the keyboard 100 ms later, from a one-off Timer task.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                KeyboardUtils.hideSoftInput(activity);
            }
        }, 100L);
    }

    /**
     * 显示软键盘
     *
     * @param activity activity
     */
    public static void showSoftInput(final Activity activity) {
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                // Timer tasks run on the timer's own thread, so the show request is handed back to
                // the Activity's UI thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        KeyboardUtils.showSoftInput(activity);
                    }
                });
            }
        }, 300L);
    }

    /**
     * 显示软键盘
     *
     * @param view 软键盘显示目标控件
     */
    public static void showSoftInput(final View view) {
        if (view != null) {
            // postDelayed runs the request on the view's UI thread after 300 ms; a null view does
            // nothing.
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    KeyboardUtils.showSoftInput(view);
                }
            }, 300L);
        }
    }

    /**
     * 判断是否需要隐藏软键盘
     */
    public static boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // Only EditText targets are checked; any other view, or null, returns false.
        if (v != null && v instanceof EditText) {
            int[] leftTop = {0, 0};
            // 获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = leftTop[0] + v.getWidth();
            // Compares only the touch's Y coordinate with the field's top and bottom in window
            // coordinates. A touch strictly inside that band keeps the keyboard; anything else,
            // including a touch exactly on an edge, returns true.
            if (event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }
}
