/*
 * Connects the income screen's views to the fields of XunaiMyIncomeActivity through ButterKnife's
 * Unbinder contract. The constructors look up each view by id and assign it, and unbind sets the
 * same fields back to null. The one-argument form searches the window's decor view, so it works
 * only after the content view is set, and a second unbind throws.
 */
package meldaria.aye_aye_paste_android.xunai.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class XunaiMyIncomeActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is cleared in unbind so that a repeated call is detected.
   */
  private XunaiMyIncomeActivity target;

  @UiThread
  public XunaiMyIncomeActivity_ViewBinding(XunaiMyIncomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws an IllegalStateException naming the field when its id is missing from the
   * source tree or the view has another class.
   */
  @UiThread
  public XunaiMyIncomeActivity_ViewBinding(XunaiMyIncomeActivity target, View source) {
    this.target = target;

    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", CustomTopView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", Button.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", Button.class);
    target.tvMonthIncome = Utils.findRequiredViewAsType(source, R.id.tv_month_income, "field 'tvMonthIncome'", TextView.class);
    target.tvAllIncome = Utils.findRequiredViewAsType(source, R.id.tv_all_income, "field 'tvAllIncome'", TextView.class);
    target.tvFreezeMoney = Utils.findRequiredViewAsType(source, R.id.tv_freeze_money, "field 'tvFreezeMoney'", TextView.class);
    target.tvInOut = Utils.findRequiredViewAsType(source, R.id.tv_in_out, "field 'tvInOut'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.aredEmptyTv = Utils.findRequiredViewAsType(source, R.id.ared_empty_tv, "field 'aredEmptyTv'", TextView.class);
    target.mAaolBptrv = Utils.findRequiredViewAsType(source, R.id.aaol_bptrv, "field 'mAaolBptrv'", BasePullToRefreshView.class);
    // The view at lay_freeze only has to be some ViewGroup; the activity uses it only to switch
    // its visibility by shopId.
    target.layFreeze = Utils.findRequiredViewAsType(source, R.id.lay_freeze, "field 'layFreeze'", ViewGroup.class);
    target.tvHelp = Utils.findRequiredViewAsType(source, R.id.tv_help, "field 'tvHelp'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XunaiMyIncomeActivity target = this.target;
    // A second unbind fails here because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that still reaches these fields, such as a late network
    // callback, would find them null.
    target.topTitle = null;
    target.ivLeft = null;
    target.tvDate = null;
    target.ivRight = null;
    target.tvMonthIncome = null;
    target.tvAllIncome = null;
    target.tvFreezeMoney = null;
    target.tvInOut = null;
    target.tvType = null;
    target.aredEmptyTv = null;
    target.mAaolBptrv = null;
    target.layFreeze = null;
    target.tvHelp = null;
  }
}
