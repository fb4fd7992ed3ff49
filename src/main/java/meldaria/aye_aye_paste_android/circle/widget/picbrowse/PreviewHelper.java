/*
 * Shows a white "current/total" page counter centred at the bottom of a PreviewLayout and keeps it
 * in step with a ViewPager. bindLayout must run before bindViewPager, because bindViewPager writes
 * to the TextView that bindLayout creates. onHide only hides the counter, while onClosed drops the
 * reference so that later onHide calls do nothing.
 */
package meldaria.aye_aye_paste_android.circle.widget.picbrowse;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The page indicator of the browser: "current/total" at the bottom, following the pager; hidden
 * while the browser closes.
 */
class PreviewHelper {
    private TextView indicator;

    void bindLayout(PreviewLayout layout) {
        indicator = new TextView(layout.getContext());
        indicator.setTextColor(Color.WHITE);
        indicator.setTextSize(16);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // Bottom margin of 24 dp converted to pixels, for example 72 px at density 3.
        params.bottomMargin = (int) (layout.getResources().getDisplayMetrics().density * 24);
        layout.addView(indicator, params);
    }

    void bindViewPager(final ViewPager viewPager) {
        // The total is read once here, so the counter does not follow later changes to the
        // adapter's count.
        final int total = viewPager.getAdapter().getCount();
        // Positions are zero-based, so item 0 of 5 shows "1/5".
        indicator.setText((viewPager.getCurrentItem() + 1) + "/" + total);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setText((position + 1) + "/" + total);
            }
        });
    }

    void onHide() {
        if (indicator != null) {
            indicator.setVisibility(TextView.GONE);
        }
    }

    void onClosed() {
        indicator = null;
    }
}
