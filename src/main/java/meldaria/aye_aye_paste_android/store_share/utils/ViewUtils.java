/*
 * Static, null-tolerant helpers for a View's visibility, selection and soft-keyboard focus. The
 * boolean setters return the state they were given, so a call can sit directly inside a condition.
 * Both toggleVisibilitys overloads go through the private setVisibilitys loop, which maps true to
 * VISIBLE and false to GONE. openKeyboardByFocus makes the view focusable, focuses it, and then
 * asks the input method service to show the keyboard.
 */
package meldaria.aye_aye_paste_android.store_share.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * detail: View 操作工具类
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /** 是否显示 ( VISIBLE ) */
    public static boolean isVisibility(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    /** 是否选中 */
    public static boolean isSelected(View view) {
        return view != null && view.isSelected();
    }

    /** 设置选中状态 */
    public static boolean setSelected(boolean selected, View view) {
        if (view != null) {
            view.setSelected(selected);
        }
        // Returns the requested state even when the view is null, so the result never reflects the
        // view itself.
        return selected;
    }

    /** 设置显示状态 ( true VISIBLE, false GONE ), 返回传入状态 */
    public static boolean setVisibility(boolean isVisibility, View view) {
        if (view != null) {
            view.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
        }
        return isVisibility;
    }

    /** 设置显示状态 ( true VISIBLE, false INVISIBLE ), 返回传入状态 */
    public static boolean setVisibilityIN(boolean isVisibility, View view) {
        if (view != null) {
            view.setVisibility(isVisibility ? View.VISIBLE : View.INVISIBLE);
        }
        return isVisibility;
    }

    /** 显示 view, 隐藏 views */
    public static void toggleVisibilitys(View view, View... views) {
        // Showing runs before hiding, so a view passed in both arguments ends up GONE.
        setVisibilitys(true, view);
        setVisibilitys(false, views);
    }

    /** 显示 viewArrays, 隐藏 views */
    public static void toggleVisibilitys(View[] viewArrays, View... views) {
        setVisibilitys(true, viewArrays);
        setVisibilitys(false, views);
    }

    /**
     * A null array is skipped, and null elements are skipped inside setVisibility.
     */
    private static void setVisibilitys(boolean isVisibility, View... views) {
        if (views != null) {
            for (View view : views) {
                setVisibility(isVisibility, view);
            }
        }
    }

    /** 获取焦点并打开软键盘 */
    public static void openKeyboardByFocus(View view) {
        if (view == null) return;
        // Both focusable flags are set before requestFocus because a view that is not focusable
        // will not take focus.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_IMPLICIT is a request the input method may decline, so the keyboard is not
            // guaranteed to appear.
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
