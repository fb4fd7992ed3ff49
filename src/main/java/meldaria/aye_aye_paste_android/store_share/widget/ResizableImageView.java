/*
 * An ImageView that takes the width offered by its parent and sets its height from the drawable's
 * aspect ratio. When there is no drawable, or the drawable reports no positive intrinsic width, it
 * falls back to normal ImageView measuring.
 */
package meldaria.aye_aye_paste_android.store_share.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * detail: 宽度铺满、高度按图片比例自适应的 ImageView
 */
public class ResizableImageView extends ImageView {

    public ResizableImageView(Context context) {
        super(context);
    }

    public ResizableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ResizableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        // Drawables without a size, such as a ColorDrawable, report -1, and 0 would divide by
        // zero, so only a positive width uses the ratio.
        if (drawable != null && drawable.getIntrinsicWidth() > 0) {
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            // For a width of 1080 and a 400x300 image, 1080 * 300 / 400 = 810; ceil rounds
            // fractions up, so the image is never cut off.
            int height = (int) Math.ceil((float) width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth());
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
