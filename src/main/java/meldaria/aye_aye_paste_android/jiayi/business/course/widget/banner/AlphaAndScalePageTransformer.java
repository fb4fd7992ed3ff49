/*
 * Shrinks and fades each page according to its distance from the centre of the pager.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.widget.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 轮播图切换: 两侧的页缩小并变淡
 */
public class AlphaAndScalePageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View page, float position) {
        // Distance is clamped to 1. Position 0.5 gives scale 0.925 and alpha 0.75, and any page at
        // or beyond ±1 stays at 0.85 and 0.5.
        float offset = Math.min(1f, Math.abs(position));
        float scale = 1f - (1f - MIN_SCALE) * offset;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1f - (1f - MIN_ALPHA) * offset);
    }
}
