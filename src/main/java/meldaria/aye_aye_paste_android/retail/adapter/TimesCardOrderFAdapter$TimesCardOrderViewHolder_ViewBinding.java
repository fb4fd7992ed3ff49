/*
 * Binds a TimesCardOrderFAdapter.TimesCardOrderViewHolder to the twelve text views of its order
 * row and releases them again. The constructor finds each required id in source, checks that it is
 * a TextView and stores it in the holder. unbind nulls those fields once and throws
 * IllegalStateException if it is called again after the target has been cleared.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TimesCardOrderFAdapter$TimesCardOrderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; it is null once unbind has run.
   */
  private TimesCardOrderFAdapter.TimesCardOrderViewHolder target;

  @UiThread
  public TimesCardOrderFAdapter$TimesCardOrderViewHolder_ViewBinding(TimesCardOrderFAdapter.TimesCardOrderViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view that is not a TextView, makes the lookup throw with the quoted field
    // name, so each id must be present in the row layout.
    target.mVidNameTv = Utils.findRequiredViewAsType(source, R.id.vid_name_tv, "field 'mVidNameTv'", TextView.class);
    target.mVidPriceTv = Utils.findRequiredViewAsType(source, R.id.vid_price_tv, "field 'mVidPriceTv'", TextView.class);
    target.mVidTimeTv = Utils.findRequiredViewAsType(source, R.id.vid_time_tv, "field 'mVidTimeTv'", TextView.class);
    target.mVidBuyerTv = Utils.findRequiredViewAsType(source, R.id.vid_buyer_tv, "field 'mVidBuyerTv'", TextView.class);
    target.mVidValidityTv = Utils.findRequiredViewAsType(source, R.id.vid_validity_tv, "field 'mVidValidityTv'", TextView.class);
    target.mVidPhoneTv = Utils.findRequiredViewAsType(source, R.id.vid_phone_tv, "field 'mVidPhoneTv'", TextView.class);
    target.mVidDetailTv = Utils.findRequiredViewAsType(source, R.id.vid_detail_tv, "field 'mVidDetailTv'", TextView.class);
    target.mVidAmountTv = Utils.findRequiredViewAsType(source, R.id.vid_amount_tv, "field 'mVidAmountTv'", TextView.class);
    target.mVidRefundTv = Utils.findRequiredViewAsType(source, R.id.vid_refund_tv, "field 'mVidRefundTv'", TextView.class);
    target.mVidUsedTv = Utils.findRequiredViewAsType(source, R.id.vid_used_tv, "field 'mVidUsedTv'", TextView.class);
    // mVidExpireTv is looked up under the id vid_exprie_tv, which must match the layout exactly as
    // written.
    target.mVidExpireTv = Utils.findRequiredViewAsType(source, R.id.vid_exprie_tv, "field 'mVidExpireTv'", TextView.class);
    target.mVidRefundedTv = Utils.findRequiredViewAsType(source, R.id.vid_refunded_tv, "field 'mVidRefundedTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimesCardOrderFAdapter.TimesCardOrderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first so that a second unbind fails at the null check instead of
    // nulling the fields again.
    this.target = null;

    target.mVidNameTv = null;
    target.mVidPriceTv = null;
    target.mVidTimeTv = null;
    target.mVidBuyerTv = null;
    target.mVidValidityTv = null;
    target.mVidPhoneTv = null;
    target.mVidDetailTv = null;
    target.mVidAmountTv = null;
    target.mVidRefundTv = null;
    target.mVidUsedTv = null;
    target.mVidExpireTv = null;
    target.mVidRefundedTv = null;
  }
}
