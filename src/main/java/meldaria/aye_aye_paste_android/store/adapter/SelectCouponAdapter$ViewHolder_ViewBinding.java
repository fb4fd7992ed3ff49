/*
 * Binds the eight view fields of the coupon row holder to views looked up by id in an inflated
 * row, and releases them on unbind. The constructor records the target and fills each field from
 * source. unbind takes the stored target, throws if it has already been cleared, then nulls every
 * field so the holder drops its references to the row's views.
 */
package meldaria.aye_aye_paste_android.store.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class SelectCouponAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectCouponAdapter.ViewHolder target;

  @UiThread
  public SelectCouponAdapter$ViewHolder_ViewBinding(SelectCouponAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is absent from the row layout or the view is not of the
    // requested class. The quoted name only labels that error.
    target.iscPriceTv = Utils.findRequiredViewAsType(source, R.id.isc_price_tv, "field 'iscPriceTv'", TextView.class);
    target.iscAmountAvailable = Utils.findRequiredViewAsType(source, R.id.isc_amount_available, "field 'iscAmountAvailable'", TextView.class);
    target.iscLeftRl = Utils.findRequiredViewAsType(source, R.id.isc_left_rl, "field 'iscLeftRl'", RelativeLayout.class);
    target.iscCouponName = Utils.findRequiredViewAsType(source, R.id.isc_coupon_name, "field 'iscCouponName'", TextView.class);
    target.iscCouponDesc = Utils.findRequiredViewAsType(source, R.id.isc_coupon_desc, "field 'iscCouponDesc'", TextView.class);
    target.iscCouponTime = Utils.findRequiredViewAsType(source, R.id.isc_coupon_time, "field 'iscCouponTime'", TextView.class);
    target.iscCouponCb = Utils.findRequiredViewAsType(source, R.id.isc_coupon_cb, "field 'iscCouponCb'", CheckBox.class);
    target.iscRl = Utils.findRequiredViewAsType(source, R.id.isc_rl, "field 'iscRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCouponAdapter.ViewHolder target = this.target;
    // A repeated unbind sees the target already nulled and fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iscPriceTv = null;
    target.iscAmountAvailable = null;
    target.iscLeftRl = null;
    target.iscCouponName = null;
    target.iscCouponDesc = null;
    target.iscCouponTime = null;
    target.iscCouponCb = null;
    target.iscRl = null;
  }
}
