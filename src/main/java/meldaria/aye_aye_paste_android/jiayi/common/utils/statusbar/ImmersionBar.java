/*
 * Sets up an Activity's window so its content can draw behind the status bar. with() binds a
 * holder to one Activity, and the chained setters only record a color, a fitsSystemWindows flag
 * and a full-screen flag. Nothing reaches the window until init() applies them. It should run
 * after setContentView, because it pushes the fits flag onto the first child of the content frame.
 */
package meldaria.aye_aye_paste_android.jiayi.common.utils.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * <p>描述：沉浸式状态栏: 状态栏颜色、全屏与 fitsSystemWindows</p>
 */
public class ImmersionBar {

    private final Activity mActivity;
    private int mStatusBarColor;
    private boolean mFitsSystemWindows;
    private boolean mFullScreen;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
        reset();
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /**
     * @param statusBarColor 颜色资源 id
     */
    public ImmersionBar statusBarColor(int statusBarColor) {
        // The argument must be a color resource id, not an ARGB value; it is resolved here at
        // once, and an unknown id makes getColor throw.
        mStatusBarColor = ContextCompat.getColor(mActivity, statusBarColor);
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fitsSystemWindows) {
        mFitsSystemWindows = fitsSystemWindows;
        return this;
    }

    /**
     * 内容延伸到状态栏与导航栏之下
     */
    public ImmersionBar fullScreen(boolean fullScreen) {
        mFullScreen = fullScreen;
        return this;
    }

    public ImmersionBar reset() {
        // 0 is fully transparent ARGB, so without a statusBarColor() call init() leaves the status
        // bar transparent.
        mStatusBarColor = 0;
        mFitsSystemWindows = false;
        mFullScreen = false;
        return this;
    }

    public void init() {
        Window window = mActivity.getWindow();
        // The status bar color set below only takes effect with the translucent flag cleared and
        // system bar backgrounds drawn by the window.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // LAYOUT_FULLSCREEN lets content lay out under the status bar, and LAYOUT_STABLE keeps the
        // insets steady as the bars show or hide.
        int uiFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (mFullScreen) {
            uiFlags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        window.getDecorView().setSystemUiVisibility(uiFlags);
        window.setStatusBarColor(mStatusBarColor);
        ViewGroup content = window.findViewById(android.R.id.content);
        // If init() runs before setContentView there is no child yet, and the fits flag is
        // silently not applied.
        if (content != null && content.getChildCount() > 0) {
            View root = content.getChildAt(0);
            root.setFitsSystemWindows(mFitsSystemWindows);
            // Insets are dispatched again so the changed fits flag updates the padding now rather
            // than on the next layout pass.
            root.requestApplyInsets();
        }
    }
}
