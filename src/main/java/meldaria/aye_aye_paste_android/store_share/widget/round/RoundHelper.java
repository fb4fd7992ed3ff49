/*
 * Applies corner radius, fill color and border color to one GradientDrawable owned per view, and
 * installs that drawable as the view's background. Each setter changes the drawable and then calls
 * apply, which sets the background on first use and afterwards only invalidates the drawable.
 */
package meldaria.aye_aye_paste_android.store_share.widget.round;

import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * detail: 圆角背景 ( 圆角、背景色、边框色 )
 */
final class RoundHelper {

    private final View mView;
    private final GradientDrawable mDrawable = new GradientDrawable();

    RoundHelper(View view) {
        this.mView = view;
    }

    void setRadius(float radius) {
        mDrawable.setCornerRadius(radius);
        apply();
    }

    void setBackgroundColor(int color) {
        mDrawable.setColor(color);
        apply();
    }

    void setBorderColor(ColorStateList color) {
        // The border is about 1dp wide and at least one pixel: density 2.75 gives 3 pixels, and
        // density 0.75 rounds to 1.
        int width = Math.max(1, Math.round(mView.getResources().getDisplayMetrics().density));
        mDrawable.setStroke(width, color);
        apply();
    }

    private void apply() {
        // If something else replaced the background, it is swapped back for this drawable;
        // otherwise the drawable is invalidated so it redraws.
        if (mView.getBackground() != mDrawable) {
            mView.setBackground(mDrawable);
        } else {
            mDrawable.invalidateSelf();
        }
    }
}
