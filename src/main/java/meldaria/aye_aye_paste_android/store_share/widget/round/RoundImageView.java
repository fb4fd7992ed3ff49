/*
 * An ImageView whose content is clipped to a rounded rectangle with an 8dp corner radius, using
 * the view outline instead of a custom drawing pass.
 */
package meldaria.aye_aye_paste_android.store_share.widget.round;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

/**
 * detail: 圆角 ImageView ( 按圆角裁剪 )
 */
public class RoundImageView extends ImageView {

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Converts 8dp to pixels once; at density 3.0 the radius is 24 pixels.
        final float radius = 8 * context.getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The current width and height are read on each call, so the outline follows size
                // changes.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        // Without this flag the outline would only shape shadows, and the image would not be
        // clipped.
        setClipToOutline(true);
    }
}
