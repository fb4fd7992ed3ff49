/*
 * Looks up all fourteen of ExpandedGoldActivity's bound views under a root view and assigns them
 * to its fields; unbind sets all fourteen back to null. No click listeners are set here, because
 * the activity attaches its own in initView. The one-argument constructor searches the window's
 * decor view. Every lookup is required, so a missing id stops construction, and the AsType
 * variants also check the view's class.
 */
package meldaria.aye_aye_paste_android.app.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ExpandedGoldActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind.
   */
  private ExpandedGoldActivity target;

  @UiThread
  public ExpandedGoldActivity_ViewBinding(ExpandedGoldActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is not final here because no listener captures it.
   */
  @UiThread
  public ExpandedGoldActivity_ViewBinding(ExpandedGoldActivity target, View source) {
    this.target = target;

    target.rvGrid = Utils.findRequiredViewAsType(source, R.id.rv_grid, "field 'rvGrid'", RecyclerView.class);
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", ImageView.class);
    target.rvRule = Utils.findRequiredViewAsType(source, R.id.rv_rule, "field 'rvRule'", RecyclerView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.layScroll = Utils.findRequiredViewAsType(source, R.id.lay_scroll, "field 'layScroll'", NestedScrollView.class);
    // layTop, layRecharge, tvUserDetail, layActivity and layMyExpend are plain View fields, so
    // they are found without a type check.
    target.layTop = Utils.findRequiredView(source, R.id.lay_top, "field 'layTop'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.layRecharge = Utils.findRequiredView(source, R.id.lay_recharge, "field 'layRecharge'");
    target.tvUserDetail = Utils.findRequiredView(source, R.id.tv_user_detail, "field 'tvUserDetail'");
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.tvMyExpanded = Utils.findRequiredViewAsType(source, R.id.tv_my_expanded, "field 'tvMyExpanded'", TextView.class);
    target.tvToUse = Utils.findRequiredViewAsType(source, R.id.tv_to_use, "field 'tvToUse'", TextView.class);
    target.layActivity = Utils.findRequiredView(source, R.id.lay_activity, "field 'layActivity'");
    target.layMyExpend = Utils.findRequiredView(source, R.id.lay_my_expend, "field 'layMyExpend'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpandedGoldActivity target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the views while the activity object itself may still exist.
    target.rvGrid = null;
    target.ivBackground = null;
    target.rvRule = null;
    target.ivBack = null;
    target.layScroll = null;
    target.layTop = null;
    target.tvTitle = null;
    target.layRecharge = null;
    target.tvUserDetail = null;
    target.tvOrder = null;
    target.tvMyExpanded = null;
    target.tvToUse = null;
    target.layActivity = null;
    target.layMyExpend = null;
  }
}
