/*
 * Wraps one View, possibly null, so several property changes can be chained on it in one
 * expression. Each setter returns the same wrapper. Calls that need a TextView are silently
 * skipped for any other view type, and every call is skipped when the view is null.
 */
package meldaria.aye_aye_paste_android.store_share.utils.helper.quick;

import android.view.View;
import android.widget.TextView;

/**
 * detail: 单个 View 链式操作帮助类
 */
public final class QuickHelper {

    /**
     * May be null; each setter checks before touching it.
     */
    private final View mView;

    private QuickHelper(View view) {
        this.mView = view;
    }

    /** 包装 View */
    public static QuickHelper get(View view) {
        // A new wrapper is created on every call, and it holds only the view reference.
        return new QuickHelper(view);
    }

    /** 设置文本 */
    public QuickHelper setText(CharSequence text) {
        // instanceof is false for null, so this check also covers a null view.
        if (mView instanceof TextView) {
            ((TextView) mView).setText(text);
        }
        return this;
    }

    /** 设置文本颜色 */
    public QuickHelper setTextColors(int color) {
        if (mView instanceof TextView) {
            ((TextView) mView).setTextColor(color);
        }
        return this;
    }

    /** 设置背景资源 */
    public QuickHelper setBackgroundResource(int resId) {
        if (mView != null) {
            mView.setBackgroundResource(resId);
        }
        return this;
    }

    /** 设置显示状态 ( true VISIBLE, false GONE ) */
    public QuickHelper setVisibilitys(boolean isVisibility) {
        if (mView != null) {
            // false means GONE, which also frees the layout space; setVisibilityINs keeps the
            // space by using INVISIBLE.
            mView.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    /** 设置显示状态 ( true VISIBLE, false INVISIBLE ) */
    public QuickHelper setVisibilityINs(boolean isVisibility) {
        if (mView != null) {
            mView.setVisibility(isVisibility ? View.VISIBLE : View.INVISIBLE);
        }
        return this;
    }

    /** 设置点击事件 */
    public QuickHelper setOnClick(View.OnClickListener listener) {
        if (mView != null) {
            mView.setOnClickListener(listener);
        }
        return this;
    }
}
