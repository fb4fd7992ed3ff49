/*
 * Wires SemesterCourseActivity's @BindView fields to views looked up under a root view, and
 * forwards clicks on the buy button to bkOnClick through ButterKnife's DebouncingOnClickListener.
 * The one-argument constructor uses the window's decor view as the root. unbind sets every bound
 * field to null, removes the click listener, and throws IllegalStateException if it is called
 * again.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SemesterCourseActivity_ViewBinding implements Unbinder {
    private SemesterCourseActivity target;
    /**
     * Kept so that unbind can detach its click listener.
     */
    private View viewCourseBuy;

    @UiThread
    public SemesterCourseActivity_ViewBinding(SemesterCourseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SemesterCourseActivity_ViewBinding(final SemesterCourseActivity target, View source) {
        this.target = target;
        // Each lookup throws an exception naming the field if the id is missing under the root or
        // has another view type, so the layout must contain all of these views.
        target.pull_to_refresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pull_to_refresh'", BasePullToRefreshView.class);
        target.tv_course_price = Utils.findRequiredViewAsType(source, R.id.tv_course_price, "field 'tv_course_price'", TextView.class);
        target.tv_course_original_price = Utils.findRequiredViewAsType(source, R.id.tv_course_original_price, "field 'tv_course_original_price'", TextView.class);
        target.ll_bottom_price = Utils.findRequiredViewAsType(source, R.id.ll_bottom_price, "field 'll_bottom_price'", LinearLayout.class);
        target.ll_price = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'll_price'", LinearLayout.class);
        target.mAjcdMarketingInfoTv = Utils.findRequiredViewAsType(source, R.id.ajcd_marketing_info_tv, "field 'mAjcdMarketingInfoTv'", TextView.class);
        target.mAjcdCountDownTv = Utils.findRequiredViewAsType(source, R.id.ajcd_count_down_tv, "field 'mAjcdCountDownTv'", TextView.class);
        target.mAjcdDetailTv = Utils.findRequiredViewAsType(source, R.id.ajcd_detail_tv, "field 'mAjcdDetailTv'", TextView.class);
        target.mAjcdCountDownRl = Utils.findRequiredViewAsType(source, R.id.ajcd_count_down_rl, "field 'mAjcdCountDownRl'", RelativeLayout.class);
        View view = Utils.findRequiredView(source, R.id.tv_course_buy, "method 'bkOnClick'");
        this.viewCourseBuy = view;
        // The debouncing listener drops rapid repeat clicks before they reach bkOnClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.bkOnClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SemesterCourseActivity target = this.target;
        if (target != null) {
            // target is cleared first, so a second unbind call reaches the exception below.
            this.target = null;
            target.pull_to_refresh = null;
            target.tv_course_price = null;
            target.tv_course_original_price = null;
            target.ll_bottom_price = null;
            target.ll_price = null;
            target.mAjcdMarketingInfoTv = null;
            target.mAjcdCountDownTv = null;
            target.mAjcdDetailTv = null;
            target.mAjcdCountDownRl = null;
            this.viewCourseBuy.setOnClickListener(null);
            this.viewCourseBuy = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
