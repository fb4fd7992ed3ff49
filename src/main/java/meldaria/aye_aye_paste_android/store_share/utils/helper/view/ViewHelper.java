/*
 * A shared instance applies one property value to any number of views passed as varargs, so a
 * caller can update groups of views in a chain. Every method skips a null array and null elements.
 * Type-specific setters silently skip views of the wrong class: text only on TextView, images only
 * on ImageView, progress only on ProgressBar. The boolean visibility overload maps true to VISIBLE
 * and false to GONE and then goes through the int overload.
 */
package meldaria.aye_aye_paste_android.store_share.utils.helper.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * detail: View 链式操作帮助类
 */
public final class ViewHelper {

    /**
     * The helper holds no state, so one instance can be shared by all callers.
     */
    private static final ViewHelper HELPER = new ViewHelper();

    private ViewHelper() {
    }

    /** 获取单例 */
    public static ViewHelper get() {
        return HELPER;
    }

    /** 设置文本 */
    public ViewHelper setText(CharSequence text, View... views) {
        if (views != null) {
            for (View view : views) {
                // Other view types in the same call are skipped without error.
                if (view instanceof TextView) {
                    ((TextView) view).setText(text);
                }
            }
        }
        return this;
    }

    /** 设置文本颜色 */
    public ViewHelper setTextColors(int color, View... views) {
        if (views != null) {
            for (View view : views) {
                if (view instanceof TextView) {
                    ((TextView) view).setTextColor(color);
                }
            }
        }
        return this;
    }

    /** 设置显示状态 ( true VISIBLE, false GONE ) */
    public ViewHelper setVisibilitys(boolean isVisibility, View... views) {
        // true maps to VISIBLE and false to GONE; callers wanting INVISIBLE use the int overload.
        return setVisibilitys(isVisibility ? View.VISIBLE : View.GONE, views);
    }

    /** 设置显示状态 */
    public ViewHelper setVisibilitys(int visibility, View... views) {
        // The int value is passed straight to setVisibility without being checked.
        if (views != null) {
            for (View view : views) {
                if (view != null) {
                    view.setVisibility(visibility);
                }
            }
        }
        return this;
    }

    /** 状态为 true 显示 view 并隐藏 views, 否则反之 */
    public ViewHelper reverseVisibilitys(boolean state, View view, View... views) {
        // The single view is set first and views second, so a view passed in both places ends with
        // the state !state.
        setVisibilitys(state, view);
        return setVisibilitys(!state, views);
    }

    /** 设置选中状态 */
    public ViewHelper setSelected(boolean selected, View... views) {
        if (views != null) {
            for (View view : views) {
                if (view != null) {
                    view.setSelected(selected);
                }
            }
        }
        return this;
    }

    /** 设置是否可用 */
    public ViewHelper setEnabled(boolean enabled, View... views) {
        if (views != null) {
            for (View view : views) {
                if (view != null) {
                    view.setEnabled(enabled);
                }
            }
        }
        return this;
    }

    /** 设置透明度 */
    public ViewHelper setAlpha(float alpha, View... views) {
        if (views != null) {
            for (View view : views) {
                if (view != null) {
                    view.setAlpha(alpha);
                }
            }
        }
        return this;
    }

    /** 设置图片资源 */
    public ViewHelper setImageResource(int resId, View... views) {
        if (views != null) {
            for (View view : views) {
                // ImageView also covers its subclasses, such as the round image views.
                if (view instanceof ImageView) {
                    ((ImageView) view).setImageResource(resId);
                }
            }
        }
        return this;
    }

    /** 设置进度 */
    public ViewHelper setBarProgress(int progress, View... views) {
        if (views != null) {
            for (View view : views) {
                // ProgressBar clamps the value to its own range, so 150 on a bar with max 100
                // shows as 100.
                if (view instanceof ProgressBar) {
                    ((ProgressBar) view).setProgress(progress);
                }
            }
        }
        return this;
    }

    /** 设置点击事件 */
    public ViewHelper setOnClick(View.OnClickListener listener, View... views) {
        if (views != null) {
            for (View view : views) {
                if (view != null) {
                    view.setOnClickListener(listener);
                }
            }
        }
        return this;
    }
}
