/*
 * Connects each view of the voucher info layout to a field of XunaiMonthlyBillVoucherInfoActivity
 * through ButterKnife's Unbinder contract. The constructors look every view up by resource id and
 * assign it, and unbind later sets each of those same fields back to null. Binding must come first
 * and unbind may run only once; a second call fails because the stored target is already gone. The
 * one-argument constructor searches the activity's whole window, so it must run after the content
 * view has been set.
 */
package meldaria.aye_aye_paste_android.xunai.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class XunaiMonthlyBillVoucherInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this object filled in; it becomes null in unbind, which is how a
   * repeated unbind is detected.
   */
  private XunaiMonthlyBillVoucherInfoActivity target;

  /**
   * Uses the window's decor view as the search root, so every required id must already be in the
   * inflated content; otherwise the first failed lookup throws.
   */
  @UiThread
  public XunaiMonthlyBillVoucherInfoActivity_ViewBinding(
      XunaiMonthlyBillVoucherInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source may be any view tree holding these ids. Each findRequiredViewAsType call throws an
   * IllegalStateException that names the field in the given description string when the id is
   * missing or the view is of another class, so a layout change that drops or retypes a view fails
   * here at bind time rather than later.
   */
  @UiThread
  public XunaiMonthlyBillVoucherInfoActivity_ViewBinding(
      XunaiMonthlyBillVoucherInfoActivity target, View source) {
    this.target = target;

    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", CustomTopView.class);
    target.ibdHintTv = Utils.findRequiredViewAsType(source, R.id.ibd_hint_tv, "field 'ibdHintTv'", TextView.class);
    target.ibdTopRl = Utils.findRequiredViewAsType(source, R.id.ibd_top_rl, "field 'ibdTopRl'", RelativeLayout.class);
    target.ibdOrderNo = Utils.findRequiredViewAsType(source, R.id.ibd_order_no, "field 'ibdOrderNo'", TextView.class);
    target.ibdSellStatus = Utils.findRequiredViewAsType(source, R.id.ibd_sell_status, "field 'ibdSellStatus'", TextView.class);
    target.ibdSpdjModule = Utils.findRequiredViewAsType(source, R.id.ibd_spdj_module, "field 'ibdSpdjModule'", LinearLayout.class);
    target.ibdProductTv = Utils.findRequiredViewAsType(source, R.id.ibd_product_tv, "field 'ibdProductTv'", TextView.class);
    target.tvWarnTip = Utils.findRequiredViewAsType(source, R.id.tv_warn_tip, "field 'tvWarnTip'", TextView.class);
    target.ibdBankNo = Utils.findRequiredViewAsType(source, R.id.ibd_bank_no, "field 'ibdBankNo'", TextView.class);
    target.ibdCopyBtn = Utils.findRequiredViewAsType(source, R.id.ibd_copy_btn, "field 'ibdCopyBtn'", Button.class);
    // findRequiredView returns a plain View with no cast, so this field and the other
    // separator-style fields bound this way must be declared as View or a supertype.
    target.ibdSellPayeeLine = Utils.findRequiredView(source, R.id.ibd_sell_payee_line, "field 'ibdSellPayeeLine'");
    target.ibdSellPayee = Utils.findRequiredViewAsType(source, R.id.ibd_sell_payee, "field 'ibdSellPayee'", TextView.class);
    target.ibdBankInfoLine = Utils.findRequiredView(source, R.id.ibd_bank_info_line, "field 'ibdBankInfoLine'");
    target.ibdBankInfo = Utils.findRequiredViewAsType(source, R.id.ibd_bank_info, "field 'ibdBankInfo'", TextView.class);
    target.ibdBranchNameLine = Utils.findRequiredView(source, R.id.ibd_branch_name_line, "field 'ibdBranchNameLine'");
    target.ibdBranchName = Utils.findRequiredViewAsType(source, R.id.ibd_branch_name, "field 'ibdBranchName'", TextView.class);
    target.ibdDkjLine = Utils.findRequiredView(source, R.id.ibd_dkj_line, "field 'ibdDkjLine'");
    target.ibdProductPriceTv = Utils.findRequiredViewAsType(source, R.id.ibd_product_price_tv, "field 'ibdProductPriceTv'", TextView.class);
    target.ibdVoucherRl = Utils.findRequiredViewAsType(source, R.id.ibd_voucher_rl, "field 'ibdVoucherRl'", RelativeLayout.class);
    target.ibdVoucherTv = Utils.findRequiredViewAsType(source, R.id.ibd_voucher_tv, "field 'ibdVoucherTv'", TextView.class);
    target.ibdVoucherIvA = Utils.findRequiredViewAsType(source, R.id.ibd_voucher_iv_a, "field 'ibdVoucherIvA'", ImageView.class);
    target.ibdVoucherIvB = Utils.findRequiredViewAsType(source, R.id.ibd_voucher_iv_b, "field 'ibdVoucherIvB'", ImageView.class);
    target.ibdVoucherIvC = Utils.findRequiredViewAsType(source, R.id.ibd_voucher_iv_c, "field 'ibdVoucherIvC'", ImageView.class);
    target.ibdUploadBtn = Utils.findRequiredViewAsType(source, R.id.ibd_upload_btn, "field 'ibdUploadBtn'", Button.class);
    target.ibdMoreTv = Utils.findRequiredViewAsType(source, R.id.ibd_more_tv, "field 'ibdMoreTv'", TextView.class);
    target.ibdBottomView = Utils.findRequiredView(source, R.id.ibd_bottom_view, "field 'ibdBottomView'");
    target.ibdBottomTv = Utils.findRequiredViewAsType(source, R.id.ibd_bottom_tv, "field 'ibdBottomTv'", TextView.class);
  }

  /**
   * Subclasses that override this must call the super method, because the stored target and all of
   * the activity's view fields are cleared only here.
   */
  @Override
  @CallSuper
  public void unbind() {
    XunaiMonthlyBillVoucherInfoActivity target = this.target;
    // The target is read into a local and checked so that a second unbind throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any activity code that still touches one of these fields gets a
    // NullPointerException, so unbind must come after the last use of the views.
    target.topTitle = null;
    target.ibdHintTv = null;
    target.ibdTopRl = null;
    target.ibdOrderNo = null;
    target.ibdSellStatus = null;
    target.ibdSpdjModule = null;
    target.ibdProductTv = null;
    target.tvWarnTip = null;
    target.ibdBankNo = null;
    target.ibdCopyBtn = null;
    target.ibdSellPayeeLine = null;
    target.ibdSellPayee = null;
    target.ibdBankInfoLine = null;
    target.ibdBankInfo = null;
    target.ibdBranchNameLine = null;
    target.ibdBranchName = null;
    target.ibdDkjLine = null;
    target.ibdProductPriceTv = null;
    target.ibdVoucherRl = null;
    target.ibdVoucherTv = null;
    target.ibdVoucherIvA = null;
    target.ibdVoucherIvB = null;
    target.ibdVoucherIvC = null;
    target.ibdUploadBtn = null;
    target.ibdMoreTv = null;
    target.ibdBottomView = null;
    target.ibdBottomTv = null;
  }
}
