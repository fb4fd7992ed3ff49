/*
 * A TextView whose background color and corner radius are set through a shared RoundHelper
 * drawable.
 */
package meldaria.aye_aye_paste_android.store_share.widget.round;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * detail: 圆角 TextView
 */
public class RoundTextView extends TextView {

    private final RoundHelper mRoundHelper = new RoundHelper(this);

    public RoundTextView(Context context) {
        super(context);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** 设置背景色 */
    public void setDev_backgroundColor(int color) {
        mRoundHelper.setBackgroundColor(color);
    }

    /** 设置圆角 */
    public void setDev_radius(float radius) {
        // The radius is in pixels and is passed straight to GradientDrawable.
        mRoundHelper.setRadius(radius);
    }
}
