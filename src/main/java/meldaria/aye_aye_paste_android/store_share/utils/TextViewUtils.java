/*
 * Null-tolerant helpers that set the text, the text color or the right-side compound drawable of a
 * TextView; each method does nothing when the view is null.
 */
package meldaria.aye_aye_paste_android.store_share.utils;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

/**
 * detail: TextView 工具类
 */
public final class TextViewUtils {

    private TextViewUtils() {
    }

    /** 设置文本 */
    public static void setText(TextView textView, CharSequence text) {
        if (textView != null) {
            textView.setText(text);
        }
    }

    /** 设置文本颜色 */
    public static void setTextColor(TextView textView, int color) {
        if (textView != null) {
            textView.setTextColor(color);
        }
    }

    /** 设置右边图标 ( 保留其他方向图标 ) */
    public static void setCompoundDrawablesByRight(TextView textView, Drawable right) {
        if (textView == null) return;
        if (right != null) {
            // setCompoundDrawables uses the drawable's existing bounds, so the drawable is first
            // sized to its intrinsic width and height.
            right.setBounds(0, 0, right.getIntrinsicWidth(), right.getIntrinsicHeight());
        }
        Drawable[] drawables = textView.getCompoundDrawables();
        // Slots 0, 1 and 3 are left, top and bottom and are passed back unchanged, so only the
        // right drawable is replaced.
        textView.setCompoundDrawables(drawables[0], drawables[1], right, drawables[3]);
    }
}
