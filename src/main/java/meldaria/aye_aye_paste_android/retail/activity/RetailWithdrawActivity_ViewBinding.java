/*
 * Connects RetailWithdrawActivity's annotated fields to views found in a source view tree, points
 * four of those views at the activity's onClick, and undoes both in unbind. The one-argument
 * constructor uses the activity window's decor view as the source. Every lookup is required and
 * typed, so a missing id or a wrong view class fails during construction with a message naming the
 * field. The four View fields kept here are there so unbind can detach the listeners after the
 * activity's fields are cleared.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RetailWithdrawActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is the guard against a second unbind.
   */
  private RetailWithdrawActivity target;

  private View viewCertificationStatus;

  private View viewApplyWithdraw;

  private View viewWxNickName;

  private View viewWithdrawExplain;

  @UiThread
  public RetailWithdrawActivity_ViewBinding(RetailWithdrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RetailWithdrawActivity_ViewBinding(final RetailWithdrawActivity target, View source) {
    this.target = target;

    // Reused for each view that also gets a click listener, so it can be both cast into the field
    // and kept for unbind.
    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
    view = Utils.findRequiredView(source, R.id.arwl_certification_status_tv, "field 'mArwlCertificationStatusTv' and method 'onClick'");
    target.mArwlCertificationStatusTv = Utils.castView(view, R.id.arwl_certification_status_tv, "field 'mArwlCertificationStatusTv'", TextView.class);
    viewCertificationStatus = view;
    // Every click on this view is forwarded to the activity's single onClick, which branches on
    // the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mArwlARl = Utils.findRequiredViewAsType(source, R.id.arwl_a_rl, "field 'mArwlARl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.arwl_wx_nick_name_tv, "field 'mArwlWxNickNameTv' and method 'onClick'");
    target.mArwlWxNickNameTv = Utils.castView(view, R.id.arwl_wx_nick_name_tv, "field 'mArwlWxNickNameTv'", TextView.class);
    viewWxNickName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mArwlBRl = Utils.findRequiredViewAsType(source, R.id.arwl_b_rl, "field 'mArwlBRl'", RelativeLayout.class);
    target.mArwlSumTv = Utils.findRequiredViewAsType(source, R.id.arwl_sum_tv, "field 'mArwlSumTv'", TextView.class);
    // The line views are declared as plain View, so they are looked up without a cast.
    target.mArwlLineAView = Utils.findRequiredView(source, R.id.arwl_line_a_view, "field 'mArwlLineAView'");
    target.mArwlWithdrawSumTv = Utils.findRequiredViewAsType(source, R.id.arwl_withdraw_sum_tv, "field 'mArwlWithdrawSumTv'", TextView.class);
    target.mArwlWithdrawSumTipTv = Utils.findRequiredViewAsType(source, R.id.arwl_withdraw_sum_tip_tv, "field 'mArwlWithdrawSumTipTv'", TextView.class);
    target.mArwlWithdrawSumEt = Utils.findRequiredViewAsType(source, R.id.arwl_withdraw_sum_et, "field 'mArwlWithdrawSumEt'", EditText.class);
    target.mArwlLineBView = Utils.findRequiredView(source, R.id.arwl_line_b_view, "field 'mArwlLineBView'");
    target.mArwlCRl = Utils.findRequiredViewAsType(source, R.id.arwl_c_rl, "field 'mArwlCRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.arwl_withdraw_explain_ll, "field 'mArwlWithdrawExplainLl' and method 'onClick'");
    target.mArwlWithdrawExplainLl = Utils.castView(view, R.id.arwl_withdraw_explain_ll, "field 'mArwlWithdrawExplainLl'", LinearLayout.class);
    viewWithdrawExplain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mArwlWithdrawExplainTv = Utils.findRequiredViewAsType(source, R.id.arwl_withdraw_explain_tv, "field 'mArwlWithdrawExplainTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.arwl_apply_withdraw_tv, "field 'mArwlApplyWithdrawTv' and method 'onClick'");
    target.mArwlApplyWithdrawTv = Utils.castView(view, R.id.arwl_apply_withdraw_tv, "field 'mArwlApplyWithdrawTv'", TextView.class);
    viewApplyWithdraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before the fields, so a second call throws instead of touching the
    // activity again.
    RetailWithdrawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mArwlCertificationStatusTv = null;
    target.mArwlARl = null;
    target.mArwlWxNickNameTv = null;
    target.mArwlBRl = null;
    target.mArwlSumTv = null;
    target.mArwlLineAView = null;
    target.mArwlWithdrawSumTv = null;
    target.mArwlWithdrawSumTipTv = null;
    target.mArwlWithdrawSumEt = null;
    target.mArwlLineBView = null;
    target.mArwlCRl = null;
    target.mArwlWithdrawExplainLl = null;
    target.mArwlWithdrawExplainTv = null;
    target.mArwlApplyWithdrawTv = null;

    // Removing the listeners drops the anonymous classes that hold the activity, after which the
    // stored views are released.
    viewCertificationStatus.setOnClickListener(null);
    viewCertificationStatus = null;
    viewWxNickName.setOnClickListener(null);
    viewWxNickName = null;
    viewWithdrawExplain.setOnClickListener(null);
    viewWithdrawExplain = null;
    viewApplyWithdraw.setOnClickListener(null);
    viewApplyWithdraw = null;
  }
}
