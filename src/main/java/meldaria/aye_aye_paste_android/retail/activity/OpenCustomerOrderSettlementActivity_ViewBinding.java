/*
 * Looks up each of the eleven view fields of `OpenCustomerOrderSettlementActivity` by id under a
 * root view and assigns it, then clears them all on `unbind`. A missing id or a view of the wrong
 * type fails during construction, before the activity uses any field.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OpenCustomerOrderSettlementActivity_ViewBinding implements Unbinder {
  private OpenCustomerOrderSettlementActivity target;

  @UiThread
  public OpenCustomerOrderSettlementActivity_ViewBinding(
      OpenCustomerOrderSettlementActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the activity's content are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenCustomerOrderSettlementActivity_ViewBinding(
      OpenCustomerOrderSettlementActivity target, View source) {
    this.target = target;

    // The quoted field name is only used in the error message if the lookup fails.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    // The three layout rows are bound as plain `View` because the activity only changes their
    // visibility or click listener.
    target.laySelectValueCard = Utils.findRequiredView(source, R.id.lay_select_value_card, "field 'laySelectValueCard'");
    target.tvValueName = Utils.findRequiredViewAsType(source, R.id.tv_value_name, "field 'tvValueName'", TextView.class);
    target.layPayMoney = Utils.findRequiredView(source, R.id.lay_pay_money, "field 'layPayMoney'");
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.layValuePay = Utils.findRequiredView(source, R.id.lay_value_pay, "field 'layValuePay'");
    target.tvValuePay = Utils.findRequiredViewAsType(source, R.id.tv_value_pay, "field 'tvValuePay'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.tvNeedPay = Utils.findRequiredViewAsType(source, R.id.tv_need_pay, "field 'tvNeedPay'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenCustomerOrderSettlementActivity target = this.target;
    // A second `unbind` throws, because `target` is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbinding.
    target.mTopTitle = null;
    target.tvRemark = null;
    target.laySelectValueCard = null;
    target.tvValueName = null;
    target.layPayMoney = null;
    target.tvPayMoney = null;
    target.layValuePay = null;
    target.tvValuePay = null;
    target.tvAll = null;
    target.tvNeedPay = null;
    target.tvConfirm = null;
  }
}
