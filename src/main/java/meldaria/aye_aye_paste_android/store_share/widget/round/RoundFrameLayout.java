/*
 * A FrameLayout whose background color is applied through a shared RoundHelper drawable.
 */
package meldaria.aye_aye_paste_android.store_share.widget.round;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * detail: 圆角 FrameLayout
 */
public class RoundFrameLayout extends FrameLayout {

    /**
     * Created with this view; the view's background is replaced only when a setter is first
     * called.
     */
    private final RoundHelper mRoundHelper = new RoundHelper(this);

    public RoundFrameLayout(Context context) {
        super(context);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** 设置背景色 */
    public void setBgColor(int color) {
        // Replaces any background set from XML with the helper's GradientDrawable.
        mRoundHelper.setBackgroundColor(color);
    }
}
