/*
 * An ImageView whose height is its given width times a ratio; the ratio comes from XML or setRatio
 * and defaults to 1.
 */
package meldaria.aye_aye_paste_android.evaluation.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

import meldaria.aye_aye_paste_android.R;

public class RatioImageView extends AppCompatImageView {

    private float ratio = 1.0f;

    /**
     * Keeps the default ratio of 1.0, which gives a square view.
     */
    public RatioImageView(Context context) {
        super(context);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatioImageView);
        ratio = a.getFloat(0, 1.0f);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        // A width of 300 with a ratio of 0.75 gives a height of 225; any fraction is truncated and
        // the height spec is ignored.
        int height = (int) (width * ratio);
        setMeasuredDimension(width, height);
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
        requestLayout();
    }
}
