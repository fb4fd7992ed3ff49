/*
 * A vertical LinearLayout that animates its own height between 1 px and the height it measured at
 * first. The first onMeasure records that full height and shrinks the view to 1 px. After that,
 * expand, collapse and toggle animate the height in the layout params, and reset clears the
 * recorded height so the next measure records it again.
 */
package meldaria.aye_aye_paste_android.evaluation.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ExpandableLayout extends LinearLayout {
    private boolean expanded = false;
    private int collapsedHeight = 0;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (collapsedHeight == 0) {
            // 测量内容的完整高度（展开后的高度）
            collapsedHeight = getMeasuredHeight();
            // This measure pass has already used the full height, so the posted requestLayout is
            // what makes the 1 px height take effect, on the next pass.
            getLayoutParams().height = 1; // 初始设置为折叠状态

            // 请求重新布局以应用高度变化
            post(new Runnable() {
                @Override
                public void run() {
                    requestLayout();
                }
            });
        }
    }

    public void toggle() {
        if (expanded) {
            collapse();
        } else {
            expand();
        }
    }

    public void collapse() {
        if (collapsedHeight <= 0) {
            // Until a height has been recorded, the call is retried from the message queue instead
            // of animating to or from 0.
            post(this::collapse);
            return;
        }

        animateHeight(collapsedHeight, 1);
        // The flag changes as soon as the animation starts, so isExpanded reports the target state
        // while the animation is still running.
        expanded = false;
    }

    public void expand() {
        if (collapsedHeight <= 0) {
            post(this::expand);
            return;
        }

        animateHeight(1, collapsedHeight);
        expanded = true;
    }

    private void animateHeight(int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.setDuration(300); // 动画时长，单位毫秒
        animator.addUpdateListener(animation -> {
            // On each frame of the 300 ms animation, the interpolated value is written into the
            // layout params and layout is requested.
            getLayoutParams().height = (int) animation.getAnimatedValue();
            requestLayout();
        });
        animator.start();
    }


    public void setExpanded(boolean expanded, boolean animate) {
        if (animate) {
            if (expanded) {
                expand();
            } else {
                collapse();
            }
        } else {
            // 无动画直接设置高度
            getLayoutParams().height = expanded ? collapsedHeight : 0;
            requestLayout();
            this.expanded = expanded;
        }
    }

    public boolean isExpanded() {
        return expanded;
    }

    // 重置高度相关状态
    public void reset() {
        collapsedHeight = 0;
        getLayoutParams().height = LayoutParams.WRAP_CONTENT;
        requestLayout();
    }
}
