/*
 * A LinearLayout whose background color and border color go through a shared RoundHelper drawable.
 */
package meldaria.aye_aye_paste_android.store_share.widget.round;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * detail: 圆角 LinearLayout
 */
public class RoundLinearLayout extends LinearLayout {

    private final RoundHelper mRoundHelper = new RoundHelper(this);

    public RoundLinearLayout(Context context) {
        super(context);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** 设置背景色 */
    public void setBgColor(int color) {
        mRoundHelper.setBackgroundColor(color);
    }

    /** 设置边框色 */
    public void setBorderColor(ColorStateList color) {
        // The stroke width comes from the screen density; only the color is supplied here.
        mRoundHelper.setBorderColor(color);
    }
}
