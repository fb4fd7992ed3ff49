/*
 * Connects a withdrawal row holder to its item layout. The constructor looks up eight views by
 * resource id and stores each one in the matching holder field. unbind() later sets those fields
 * to null, after which the holder's views can no longer be reached through it.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ShareShopWithdrawalAdapter$ShareShopWithdrawalViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can clear its fields; it is null after unbind, which marks the bindings as
   * released.
   */
  private ShareShopWithdrawalAdapter.ShareShopWithdrawalViewHolder target;

  @UiThread
  public ShareShopWithdrawalAdapter$ShareShopWithdrawalViewHolder_ViewBinding(
      ShareShopWithdrawalAdapter.ShareShopWithdrawalViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source lacks the id or the view has another type, so a
    // layout missing any of these ids fails at bind time, not at first use; the quoted text names
    // the field in that error.
    target.mIswNameTv = Utils.findRequiredViewAsType(source, R.id.isw_name_tv, "field 'mIswNameTv'", TextView.class);
    target.mIswNumberTv = Utils.findRequiredViewAsType(source, R.id.isw_number_tv, "field 'mIswNumberTv'", TextView.class);
    target.mIswMoneyTv = Utils.findRequiredViewAsType(source, R.id.isw_money_tv, "field 'mIswMoneyTv'", TextView.class);
    target.mIswStatusTv = Utils.findRequiredViewAsType(source, R.id.isw_status_tv, "field 'mIswStatusTv'", TextView.class);
    target.mIswCheckRl = Utils.findRequiredViewAsType(source, R.id.isw_check_rl, "field 'mIswCheckRl'", RelativeLayout.class);
    target.mIswSureRl = Utils.findRequiredViewAsType(source, R.id.isw_sure_rl, "field 'mIswSureRl'", RelativeLayout.class);
    target.mIswLl = Utils.findRequiredViewAsType(source, R.id.isw_ll, "field 'mIswLl'", LinearLayout.class);
    target.mIswCheckLl = Utils.findRequiredViewAsType(source, R.id.isw_check_ll, "field 'mIswCheckLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareShopWithdrawalAdapter.ShareShopWithdrawalViewHolder target = this.target;
    // A second unbind finds null here and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIswNameTv = null;
    target.mIswNumberTv = null;
    target.mIswMoneyTv = null;
    target.mIswStatusTv = null;
    target.mIswCheckRl = null;
    target.mIswSureRl = null;
    target.mIswLl = null;
    target.mIswCheckLl = null;
  }
}
