/*
 * Connects each view field of NewBuyDetailAdapter.ViewHolder to its view inside one inflated item
 * layout, and later releases those references. The constructor looks up every id under the given
 * source view and stores the result straight into the holder's package-visible fields. unbind
 * clears the same fields again. The two must run in that order, and unbind only once per binding,
 * because the stored target is dropped on the first unbind and a second call throws.
 */
package meldaria.aye_aye_paste_android.personal.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

/**
 * Holds a single target holder for its whole life. All work happens in the constructor and in
 * unbind, and no view is looked up again after construction, so the holder sees exactly the views
 * that existed under source at that moment.
 */
public class NewBuyDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses null here as its sign that the
   * bindings are already cleared.
   */
  private NewBuyDetailAdapter.ViewHolder target;

  /**
   * Must run on the UI thread. It fails fast: if any listed id is absent under source, or its view
   * is not of the requested class, the lookup throws and the holder is left partly filled. Every
   * id here must therefore exist in the item layout with a matching view type.
   */
  @UiThread
  public NewBuyDetailAdapter$ViewHolder_ViewBinding(NewBuyDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted string only feeds the exception message that names the field when a lookup fails.
    // When a field is renamed, this text should be kept in step so the error points at the right
    // field.
    target.mIbdHintTv = Utils.findRequiredViewAsType(source, R.id.ibd_hint_tv, "field 'mIbdHintTv'", TextView.class);
    target.mIbdPosTv = Utils.findRequiredViewAsType(source, R.id.ibd_pos_tv, "field 'mIbdPosTv'", TextView.class);
    target.mIbdProductTv = Utils.findRequiredViewAsType(source, R.id.ibd_product_tv, "field 'mIbdProductTv'", TextView.class);
    target.mIbdOrderNo = Utils.findRequiredViewAsType(source, R.id.ibd_order_no, "field 'mIbdOrderNo'", TextView.class);
    target.mIbdSellStatus = Utils.findRequiredViewAsType(source, R.id.ibd_sell_status, "field 'mIbdSellStatus'", TextView.class);
    target.mIbdTopRl = Utils.findRequiredViewAsType(source, R.id.ibd_top_rl, "field 'mIbdTopRl'", RelativeLayout.class);
    target.tvWarnTip = Utils.findRequiredViewAsType(source, R.id.tv_warn_tip, "field 'tvWarnTip'", TextView.class);
    target.mIbdBankNo = Utils.findRequiredViewAsType(source, R.id.ibd_bank_no, "field 'mIbdBankNo'", TextView.class);
    target.mIbdCopyBtn = Utils.findRequiredViewAsType(source, R.id.ibd_copy_btn, "field 'mIbdCopyBtn'", Button.class);
    // Separator views are fetched with findRequiredView, which returns a plain View with no cast.
    // The layout may use any view class for these ids, and the adapter only changes their
    // visibility.
    target.mIbdSellPayeeLine = Utils.findRequiredView(source, R.id.ibd_sell_payee_line, "field 'mIbdSellPayeeLine'");
    target.mIbdSellPayee = Utils.findRequiredViewAsType(source, R.id.ibd_sell_payee, "field 'mIbdSellPayee'", TextView.class);
    target.mIbdBankInfoLine = Utils.findRequiredView(source, R.id.ibd_bank_info_line, "field 'mIbdBankInfoLine'");
    target.mIbdBankInfo = Utils.findRequiredViewAsType(source, R.id.ibd_bank_info, "field 'mIbdBankInfo'", TextView.class);
    target.mIbdBranchNameLine = Utils.findRequiredView(source, R.id.ibd_branch_name_line, "field 'mIbdBranchNameLine'");
    target.mIbdBranchName = Utils.findRequiredViewAsType(source, R.id.ibd_branch_name, "field 'mIbdBranchName'", TextView.class);
    target.laySellCount = Utils.findRequiredView(source, R.id.lay_sell_count, "field 'laySellCount'");
    target.mIbdSellCount = Utils.findRequiredViewAsType(source, R.id.ibd_sell_count, "field 'mIbdSellCount'", TextView.class);
    target.mIbdProductPriceTv = Utils.findRequiredViewAsType(source, R.id.ibd_product_price_tv, "field 'mIbdProductPriceTv'", TextView.class);
    target.mIbdFTv = Utils.findRequiredViewAsType(source, R.id.ibd_f_tv, "field 'mIbdFTv'", TextView.class);
    target.mIbdFBankNo = Utils.findRequiredViewAsType(source, R.id.ibd_f_bank_no, "field 'mIbdFBankNo'", TextView.class);
    target.mIbdFBankRl = Utils.findRequiredViewAsType(source, R.id.ibd_f_bank_rl, "field 'mIbdFBankRl'", RelativeLayout.class);
    target.mIbdFCopyBtn = Utils.findRequiredViewAsType(source, R.id.ibd_f_copy_btn, "field 'mIbdFCopyBtn'", Button.class);
    target.mIbdFSellPayeeLine = Utils.findRequiredView(source, R.id.ibd_f_sell_payee_line, "field 'mIbdFSellPayeeLine'");
    target.mIbdFSellPayee = Utils.findRequiredViewAsType(source, R.id.ibd_f_sell_payee, "field 'mIbdFSellPayee'", TextView.class);
    target.mIbdFBankInfoLine = Utils.findRequiredView(source, R.id.ibd_f_bank_info_line, "field 'mIbdFBankInfoLine'");
    target.mIbdFBankInfo = Utils.findRequiredViewAsType(source, R.id.ibd_f_bank_info, "field 'mIbdFBankInfo'", TextView.class);
    target.mIbdFBranchNameLine = Utils.findRequiredView(source, R.id.ibd_f_branch_name_line, "field 'mIbdFBranchNameLine'");
    target.mIbdFBranchName = Utils.findRequiredViewAsType(source, R.id.ibd_f_branch_name, "field 'mIbdFBranchName'", TextView.class);
    target.mIbdFPriceTv = Utils.findRequiredViewAsType(source, R.id.ibd_f_price_tv, "field 'mIbdFPriceTv'", TextView.class);
    target.mIbdFGiftPriceTv = Utils.findRequiredViewAsType(source, R.id.ibd_f_gift_price_tv, "field 'mIbdFGiftPriceTv'", TextView.class);
    target.mIbdVoucherTv = Utils.findRequiredViewAsType(source, R.id.ibd_voucher_tv, "field 'mIbdVoucherTv'", TextView.class);
    // The three voucher image slots are bound one by one. The adapter fills them by list index 0,
    // 1 and 2, so a fourth slot would need a field here, in the holder and in the adapter's
    // loading code.
    target.mIbdVoucherIvA = Utils.findRequiredViewAsType(source, R.id.ibd_voucher_iv_a, "field 'mIbdVoucherIvA'", ImageView.class);
    target.mIbdVoucherIvB = Utils.findRequiredViewAsType(source, R.id.ibd_voucher_iv_b, "field 'mIbdVoucherIvB'", ImageView.class);
    target.mIbdVoucherIvC = Utils.findRequiredViewAsType(source, R.id.ibd_voucher_iv_c, "field 'mIbdVoucherIvC'", ImageView.class);
    target.mIbdUploadBtn = Utils.findRequiredViewAsType(source, R.id.ibd_upload_btn, "field 'mIbdUploadBtn'", Button.class);
    target.mIbdMoreTv = Utils.findRequiredViewAsType(source, R.id.ibd_more_tv, "field 'mIbdMoreTv'", TextView.class);
    target.mIbdVoucherRl = Utils.findRequiredViewAsType(source, R.id.ibd_voucher_rl, "field 'mIbdVoucherRl'", RelativeLayout.class);
    target.mIbdLl = Utils.findRequiredViewAsType(source, R.id.ibd_ll, "field 'mIbdLl'", LinearLayout.class);
    target.mIbdExchangeTv = Utils.findRequiredViewAsType(source, R.id.ibd_exchange_tv, "field 'mIbdExchangeTv'", TextView.class);
    target.mIbdExchangeLineView = Utils.findRequiredView(source, R.id.ibd_exchange_line_view, "field 'mIbdExchangeLineView'");
    target.mIbdBottomView = Utils.findRequiredView(source, R.id.ibd_bottom_view, "field 'mIbdBottomView'");
    target.mIbdBottomTv = Utils.findRequiredViewAsType(source, R.id.ibd_bottom_tv, "field 'mIbdBottomTv'", TextView.class);
    // These fields keep the snake_case names declared in the holder, and the name inside the
    // quoted description must match them for the failure message to be accurate.
    target.ibd_spdj_module = Utils.findRequiredViewAsType(source, R.id.ibd_spdj_module, "field 'ibd_spdj_module'", LinearLayout.class);
    target.ibd_yf_module = Utils.findRequiredViewAsType(source, R.id.ibd_yf_module, "field 'ibd_yf_module'", LinearLayout.class);
    target.ibd_dkj_line = Utils.findRequiredView(source, R.id.ibd_dkj_line, "field 'ibd_dkj_line'");
    target.ibd_dkj_price_tv = Utils.findRequiredViewAsType(source, R.id.ibd_dkj_price_tv, "field 'ibd_dkj_price_tv'", TextView.class);
    target.ibd_djqkj_line = Utils.findRequiredView(source, R.id.ibd_djqkj_line, "field 'ibd_djqkj_line'");
    target.ibd_djqkj_price_tv = Utils.findRequiredViewAsType(source, R.id.ibd_djqkj_price_tv, "field 'ibd_djqkj_price_tv'", TextView.class);
    target.ibd_discount_line = Utils.findRequiredView(source, R.id.ibd_discount_line, "field 'ibd_discount_line'");
    target.ibd_djqkj_discount_tv = Utils.findRequiredViewAsType(source, R.id.ibd_djqkj_discount_tv, "field 'ibd_djqkj_discount_tv'", TextView.class);
    target.ibdPayMethodTv = Utils.findRequiredViewAsType(source, R.id.ibd_pay_method_tv, "field 'ibdPayMethodTv'", TextView.class);
    target.ibdPayTimeTv = Utils.findRequiredViewAsType(source, R.id.ibd_pay_time_tv, "field 'ibdPayTimeTv'", TextView.class);
    target.ibdPayTimeRl = Utils.findRequiredViewAsType(source, R.id.ibd_pay_time_rl, "field 'ibdPayTimeRl'", RelativeLayout.class);
  }

  /**
   * Detaches the holder from its views. Subclasses that override it must call this version, as
   * CallSuper marks. A second call throws IllegalStateException, so callers must make sure it runs
   * at most once.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewBuyDetailAdapter.ViewHolder target = this.target;
    // The target is read into a local and checked before anything is cleared, so a repeated call
    // fails without touching the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this binding's own reference first makes the check above trip on any later call,
    // even though the holder object itself still exists.
    this.target = null;

    // Every field set in the constructor is nulled here in the same order. A field added to one
    // list must also be added to the other, or the holder keeps a view reference after unbinding.
    target.mIbdHintTv = null;
    target.mIbdPosTv = null;
    target.mIbdProductTv = null;
    target.mIbdOrderNo = null;
    target.mIbdSellStatus = null;
    target.mIbdTopRl = null;
    target.tvWarnTip = null;
    target.mIbdBankNo = null;
    target.mIbdCopyBtn = null;
    target.mIbdSellPayeeLine = null;
    target.mIbdSellPayee = null;
    target.mIbdBankInfoLine = null;
    target.mIbdBankInfo = null;
    target.mIbdBranchNameLine = null;
    target.mIbdBranchName = null;
    target.laySellCount = null;
    target.mIbdSellCount = null;
    target.mIbdProductPriceTv = null;
    target.mIbdFTv = null;
    target.mIbdFBankNo = null;
    target.mIbdFBankRl = null;
    target.mIbdFCopyBtn = null;
    target.mIbdFSellPayeeLine = null;
    target.mIbdFSellPayee = null;
    target.mIbdFBankInfoLine = null;
    target.mIbdFBankInfo = null;
    target.mIbdFBranchNameLine = null;
    target.mIbdFBranchName = null;
    target.mIbdFPriceTv = null;
    target.mIbdFGiftPriceTv = null;
    target.mIbdVoucherTv = null;
    target.mIbdVoucherIvA = null;
    target.mIbdVoucherIvB = null;
    target.mIbdVoucherIvC = null;
    target.mIbdUploadBtn = null;
    target.mIbdMoreTv = null;
    target.mIbdVoucherRl = null;
    target.mIbdLl = null;
    target.mIbdExchangeTv = null;
    target.mIbdExchangeLineView = null;
    target.mIbdBottomView = null;
    target.mIbdBottomTv = null;
    target.ibd_spdj_module = null;
    target.ibd_yf_module = null;
    target.ibd_dkj_line = null;
    target.ibd_dkj_price_tv = null;
    target.ibd_djqkj_line = null;
    target.ibd_djqkj_price_tv = null;
    target.ibd_discount_line = null;
    target.ibd_djqkj_discount_tv = null;
    target.ibdPayMethodTv = null;
    target.ibdPayTimeTv = null;
    target.ibdPayTimeRl = null;
  }
}
