/*
 * Binds the views in OpenMultipleOrderSettlementActivity's layout to that activity's fields, and
 * later clears them. The constructor looks up each id under a root view and writes the result
 * straight into the activity's fields, so those fields must be visible to this class. unbind nulls
 * the same fields so the activity stops holding views. The layout must already be in place when
 * the binding is built, and unbind may run only once per instance. No click listeners are attached
 * here, so unbinding only needs to reset fields.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OpenMultipleOrderSettlementActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. The constructor sets it and unbind nulls it, and unbind
   * reads the null value as a sign that it was already called.
   */
  private OpenMultipleOrderSettlementActivity target;

  @UiThread
  public OpenMultipleOrderSettlementActivity_ViewBinding(OpenMultipleOrderSettlementActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set. Otherwise the first required lookup throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root, so any view tree that holds these ids can serve. Lookups run
   * in order and stop at the first failure: a missing id or a view of the wrong class throws
   * IllegalStateException, and its message names the field from the description string. Fields
   * before the failure stay bound and the rest stay untouched.
   */
  @UiThread
  public OpenMultipleOrderSettlementActivity_ViewBinding(OpenMultipleOrderSettlementActivity target,
      View source) {
    this.target = target;

    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", CustomTopView.class);
    // Plain findRequiredView returns a View with no cast, so the target field must accept a View.
    // The typed lookups, like the one above, also check that the view has the given class.
    target.layFwxm = Utils.findRequiredView(source, R.id.lay_fwxm, "field 'layFwxm'");
    target.recyclerFwxm = Utils.findRequiredViewAsType(source, R.id.recycler_fwxm, "field 'recyclerFwxm'", RecyclerView.class);
    target.layCp = Utils.findRequiredView(source, R.id.lay_cp, "field 'layCp'");
    target.recyclerMxcp = Utils.findRequiredViewAsType(source, R.id.recycler_mxcp, "field 'recyclerMxcp'", RecyclerView.class);
    target.laySelectValueCard = Utils.findRequiredView(source, R.id.lay_select_value_card, "field 'laySelectValueCard'");
    target.tvValueName = Utils.findRequiredViewAsType(source, R.id.tv_value_name, "field 'tvValueName'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.layPayMoney = Utils.findRequiredView(source, R.id.lay_pay_money, "field 'layPayMoney'");
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.layDiscount = Utils.findRequiredView(source, R.id.lay_discount, "field 'layDiscount'");
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.layCarcDiscount = Utils.findRequiredView(source, R.id.lay_carc_discount, "field 'layCarcDiscount'");
    target.tvCardDiscount = Utils.findRequiredViewAsType(source, R.id.tv_card_discount, "field 'tvCardDiscount'", TextView.class);
    target.layValueDiscountMoney = Utils.findRequiredView(source, R.id.lay_value_discount_money, "field 'layValueDiscountMoney'");
    target.tvValueDiscountMoey = Utils.findRequiredViewAsType(source, R.id.tv_value_discount_moey, "field 'tvValueDiscountMoey'", TextView.class);
    target.layValuePay = Utils.findRequiredView(source, R.id.lay_value_pay, "field 'layValuePay'");
    target.tvValuePay = Utils.findRequiredViewAsType(source, R.id.tv_value_pay, "field 'tvValuePay'", TextView.class);
    target.layAll = Utils.findRequiredView(source, R.id.lay_all, "field 'layAll'");
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.tvNeedPay = Utils.findRequiredViewAsType(source, R.id.tv_need_pay, "field 'tvNeedPay'", TextView.class);
    // The confirm view is bound without a listener, so any click handling for this screen is set
    // up outside this class.
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.tvAllNumber = Utils.findRequiredViewAsType(source, R.id.tv_all_number, "field 'tvAllNumber'", TextView.class);
    target.layValuePayName = Utils.findRequiredView(source, R.id.lay_value_pay_name, "field 'layValuePayName'");
    target.tvValuePayTop = Utils.findRequiredViewAsType(source, R.id.tv_value_pay_top, "field 'tvValuePayTop'", TextView.class);
    target.layValueDiscountAmount = Utils.findRequiredView(source, R.id.lay_value_discount_amount, "field 'layValueDiscountAmount'");
    target.tvValueDiscountAmount = Utils.findRequiredViewAsType(source, R.id.tv_value_discount_amount, "field 'tvValueDiscountAmount'", TextView.class);
    target.tvSelectValueCardTip = Utils.findRequiredViewAsType(source, R.id.tv_select_value_card_tip, "field 'tvSelectValueCardTip'", TextView.class);
    target.laySgf = Utils.findRequiredView(source, R.id.lay_sgf, "field 'laySgf'");
    target.recyclerSgf = Utils.findRequiredViewAsType(source, R.id.recycler_sgf, "field 'recyclerSgf'", RecyclerView.class);
    target.tvSgfUseValue = Utils.findRequiredViewAsType(source, R.id.tv_sgf_use_value, "field 'tvSgfUseValue'", TextView.class);
    target.laySelectCoupon = Utils.findRequiredView(source, R.id.lay_select_coupon, "field 'laySelectCoupon'");
    target.tvSelectCouponTip = Utils.findRequiredViewAsType(source, R.id.tv_select_coupon_tip, "field 'tvSelectCouponTip'", TextView.class);
    target.arodCphyjzkRl = Utils.findRequiredView(source, R.id.arod_cphyjzk_rl, "field 'arodCphyjzkRl'");
    target.arodCphyjzkTv = Utils.findRequiredViewAsType(source, R.id.arod_cphyjzk_tv, "field 'arodCphyjzkTv'", TextView.class);
    target.arodCpjtjzkRl = Utils.findRequiredView(source, R.id.arod_cpjtjzk_rl, "field 'arodCpjtjzkRl'");
    // This is the last lookup. A new bound view needs a line here and a matching reset in unbind.
    target.arodCpjtjzkTv = Utils.findRequiredViewAsType(source, R.id.arod_cpjtjzk_tv, "field 'arodCpjtjzkTv'", TextView.class);
  }

  /**
   * Copies the target into a local and clears this.target first, so a repeat call throws
   * IllegalStateException. It then nulls every field the constructor set. A field bound above
   * without a reset here stays attached to the activity after unbinding.
   */
  @Override
  @CallSuper
  public void unbind() {
    OpenMultipleOrderSettlementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resets follow the constructor's order, one per bound field.
    target.topTitle = null;
    target.layFwxm = null;
    target.recyclerFwxm = null;
    target.layCp = null;
    target.recyclerMxcp = null;
    target.laySelectValueCard = null;
    target.tvValueName = null;
    target.tvTotalMoney = null;
    target.layPayMoney = null;
    target.tvPayMoney = null;
    target.layDiscount = null;
    target.tvDiscount = null;
    target.layCarcDiscount = null;
    target.tvCardDiscount = null;
    target.layValueDiscountMoney = null;
    target.tvValueDiscountMoey = null;
    target.layValuePay = null;
    target.tvValuePay = null;
    target.layAll = null;
    target.tvAll = null;
    target.tvNeedPay = null;
    target.tvConfirm = null;
    target.tvAllNumber = null;
    target.layValuePayName = null;
    target.tvValuePayTop = null;
    target.layValueDiscountAmount = null;
    target.tvValueDiscountAmount = null;
    target.tvSelectValueCardTip = null;
    target.laySgf = null;
    target.recyclerSgf = null;
    target.tvSgfUseValue = null;
    target.laySelectCoupon = null;
    target.tvSelectCouponTip = null;
    target.arodCphyjzkRl = null;
    target.arodCphyjzkTv = null;
    target.arodCpjtjzkRl = null;
    target.arodCpjtjzkTv = null;
  }
}
