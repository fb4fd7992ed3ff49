/*
 * Butter Knife binding for JyOrderDetailActivity. The constructor looks up each view by id under a
 * root view, casts it, assigns it to the activity's field, and routes clicks on four TextViews to
 * the activity's onClick. unbind() reverses this by nulling every field and clearing the four
 * click listeners, and it may run only once. The activity's layout must already be set when the
 * binding is made, because every lookup is required.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import meldaria.aye_aye_paste_android.R;

/**
 * Implements Unbinder, so the owner can release all bound views with a single unbind() call.
 */
public class JyOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a second unbind() call is detected this way.
   */
  private JyOrderDetailActivity target;

  /**
   * Each of these four fields keeps one clickable view, so that unbind() can remove its click
   * listener.
   */
  private View view2131428902;

  private View view2131428903;

  private View view2131428906;

  private View view2131428914;

  /**
   * Uses the window's decor view as the search root, so any id in the activity's content can be
   * found.
   */
  @UiThread
  public JyOrderDetailActivity_ViewBinding(JyOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JyOrderDetailActivity_ViewBinding(final JyOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are found, cast to TextView, stored for unbinding, and then given a listener
    // that forwards to target.onClick.
    view = Utils.findRequiredView(source, R.id.aod_left_tv, "field 'mAodLeftTv' and method 'onClick'");
    target.mAodLeftTv = Utils.castView(view, R.id.aod_left_tv, "field 'mAodLeftTv'", TextView.class);
    view2131428902 = view;
    // DebouncingOnClickListener filters out repeat clicks that come in quick succession before it
    // passes one on to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aod_right_tv, "field 'mAodRightTv' and method 'onClick'");
    target.mAodRightTv = Utils.castView(view, R.id.aod_right_tv, "field 'mAodRightTv'", TextView.class);
    view2131428903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fields typed as plain View use findRequiredView, with no cast.
    target.mAodView = Utils.findRequiredView(source, R.id.aod_view, "field 'mAodView'");
    // findRequiredViewAsType finds and casts in one step; a view of another type fails with a
    // message naming the field.
    target.mAodPayStatusTv = Utils.findRequiredViewAsType(source, R.id.aod_pay_status_tv, "field 'mAodPayStatusTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.aod_look_course_tv, "field 'mAodLookCourseTv' and method 'onClick'");
    target.mAodLookCourseTv = Utils.castView(view, R.id.aod_look_course_tv, "field 'mAodLookCourseTv'", TextView.class);
    view2131428906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAodHintTv = Utils.findRequiredViewAsType(source, R.id.aod_hint_tv, "field 'mAodHintTv'", TextView.class);
    target.mAodRv = Utils.findRequiredViewAsType(source, R.id.aod_rv, "field 'mAodRv'", RecyclerView.class);
    target.mAodCouponPriceTv = Utils.findRequiredViewAsType(source, R.id.aod_coupon_price_tv, "field 'mAodCouponPriceTv'", TextView.class);
    target.mAodCouponRl = Utils.findRequiredViewAsType(source, R.id.aod_coupon_rl, "field 'mAodCouponRl'", RelativeLayout.class);
    target.mAodTotalPriceTv = Utils.findRequiredViewAsType(source, R.id.aod_total_price_tv, "field 'mAodTotalPriceTv'", TextView.class);
    target.mAodLineView = Utils.findRequiredView(source, R.id.aod_line_view, "field 'mAodLineView'");
    target.mAodOrderNoTv = Utils.findRequiredViewAsType(source, R.id.aod_order_no_tv, "field 'mAodOrderNoTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.aod_copy_tv, "field 'mAodCopyTv' and method 'onClick'");
    target.mAodCopyTv = Utils.castView(view, R.id.aod_copy_tv, "field 'mAodCopyTv'", TextView.class);
    view2131428914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAodOrderTimeTv = Utils.findRequiredViewAsType(source, R.id.aod_order_time_tv, "field 'mAodOrderTimeTv'", TextView.class);
    target.mAodPayTimeTv = Utils.findRequiredViewAsType(source, R.id.aod_pay_time_tv, "field 'mAodPayTimeTv'", TextView.class);
    target.mAodOrderStatusRl = Utils.findRequiredViewAsType(source, R.id.aod_order_status_rl, "field 'mAodOrderStatusRl'", RelativeLayout.class);
    target.mAodTitleTv = Utils.findRequiredViewAsType(source, R.id.aod_title_tv, "field 'mAodTitleTv'", TextView.class);
    target.mAodOrderLineView = Utils.findRequiredView(source, R.id.aod_order_line_view, "field 'mAodOrderLineView'");
    target.mAodSuccessIv = Utils.findRequiredViewAsType(source, R.id.aod_success_iv, "field 'mAodSuccessIv'", ImageView.class);
    target.mAodPayTimeTipTv = Utils.findRequiredViewAsType(source, R.id.aod_pay_time_tip_tv, "field 'mAodPayTimeTipTv'", TextView.class);
    target.mAodPayAwayTipTv = Utils.findRequiredViewAsType(source, R.id.aod_pay_away_tip_tv, "field 'mAodPayAwayTipTv'", TextView.class);
    target.mAodPayAwayTv = Utils.findRequiredViewAsType(source, R.id.aod_pay_away_tv, "field 'mAodPayAwayTv'", TextView.class);
    target.mAodOrderNoTipTv = Utils.findRequiredViewAsType(source, R.id.aod_order_no_tip_tv, "field 'mAodOrderNoTipTv'", TextView.class);
    target.mAodOrderTimeTipTv = Utils.findRequiredViewAsType(source, R.id.aod_order_time_tip_tv, "field 'mAodOrderTimeTipTv'", TextView.class);
    // These three fields bind the activity section and have no click handling.
    target.rl_activity = Utils.findRequiredViewAsType(source, R.id.rl_activity, "field 'rl_activity'", RelativeLayout.class);
    target.tv_activity_rule = Utils.findRequiredViewAsType(source, R.id.tv_activity_rule, "field 'tv_activity_rule'", TextView.class);
    target.tv_activity_money = Utils.findRequiredViewAsType(source, R.id.tv_activity_money, "field 'tv_activity_money'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JyOrderDetailActivity target = this.target;
    // target is cleared on the first call, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field removes the activity's references to the views, so they can be released
    // along with the layout.
    target.mAodLeftTv = null;
    target.mAodRightTv = null;
    target.mAodView = null;
    target.mAodPayStatusTv = null;
    target.mAodLookCourseTv = null;
    target.mAodHintTv = null;
    target.mAodRv = null;
    target.mAodCouponPriceTv = null;
    target.mAodCouponRl = null;
    target.mAodTotalPriceTv = null;
    target.mAodLineView = null;
    target.mAodOrderNoTv = null;
    target.mAodCopyTv = null;
    target.mAodOrderTimeTv = null;
    target.mAodPayTimeTv = null;
    target.mAodOrderStatusRl = null;
    target.mAodTitleTv = null;
    target.mAodOrderLineView = null;
    target.mAodSuccessIv = null;
    target.mAodPayTimeTipTv = null;
    target.mAodPayAwayTipTv = null;
    target.mAodPayAwayTv = null;
    target.mAodOrderNoTipTv = null;
    target.mAodOrderTimeTipTv = null;
    target.rl_activity = null;
    target.tv_activity_rule = null;
    target.tv_activity_money = null;

    // Removing the listeners drops the references the anonymous listener classes hold back to the
    // activity.
    view2131428902.setOnClickListener(null);
    view2131428902 = null;
    view2131428903.setOnClickListener(null);
    view2131428903 = null;
    view2131428906.setOnClickListener(null);
    view2131428906 = null;
    view2131428914.setOnClickListener(null);
    view2131428914 = null;
  }
}
