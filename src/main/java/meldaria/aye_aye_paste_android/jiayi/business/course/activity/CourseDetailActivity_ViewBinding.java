/*
 * Binds nine views from the course detail layout to fields on CourseDetailActivity, including the
 * price rows and the count-down and marketing texts. It also routes clicks on tv_course_buy to the
 * activity's bkOnClick through a debouncing listener. Both constructors end up in the two-argument
 * one, which does all the lookups. unbind runs once: it nulls every bound field, removes the buy
 * button's listener and drops its own references.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class CourseDetailActivity_ViewBinding implements Unbinder {
  private CourseDetailActivity target;

  /**
   * Kept only so unbind can detach the click listener from the buy button.
   */
  private View tvCourseBuy;

  @UiThread
  public CourseDetailActivity_ViewBinding(CourseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseDetailActivity_ViewBinding(final CourseDetailActivity target, View source) {
    this.target = target;

    target.pull_to_refresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pull_to_refresh'", BasePullToRefreshView.class);
    target.tv_course_price = Utils.findRequiredViewAsType(source, R.id.tv_course_price, "field 'tv_course_price'", TextView.class);
    target.tv_course_original_price = Utils.findRequiredViewAsType(source, R.id.tv_course_original_price, "field 'tv_course_original_price'", TextView.class);
    target.ll_bottom_price = Utils.findRequiredViewAsType(source, R.id.ll_bottom_price, "field 'll_bottom_price'", LinearLayout.class);
    target.ll_price = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'll_price'", LinearLayout.class);
    target.mAjcdMarketingInfoTv = Utils.findRequiredViewAsType(source, R.id.ajcd_marketing_info_tv, "field 'mAjcdMarketingInfoTv'", TextView.class);
    target.mAjcdCountDownTv = Utils.findRequiredViewAsType(source, R.id.ajcd_count_down_tv, "field 'mAjcdCountDownTv'", TextView.class);
    target.mAjcdDetailTv = Utils.findRequiredViewAsType(source, R.id.ajcd_detail_tv, "field 'mAjcdDetailTv'", TextView.class);
    target.mAjcdCountDownRl = Utils.findRequiredViewAsType(source, R.id.ajcd_count_down_rl, "field 'mAjcdCountDownRl'", RelativeLayout.class);
    // Looked up without a type because the view is used only as a click source, never stored on
    // the activity.
    View view = Utils.findRequiredView(source, R.id.tv_course_buy, "method 'bkOnClick'");
    tvCourseBuy = view;
    // The debouncing listener drops extra clicks that come in quick succession, so one fast double
    // tap calls bkOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.bkOnClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailActivity target = this.target;
    // Clearing this.target first makes any later unbind throw, so a second call cannot null fields
    // or listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // Removing the listener stops the button from keeping the activity reachable through the
    // captured target.
    tvCourseBuy.setOnClickListener(null);
    tvCourseBuy = null;
  }
}
