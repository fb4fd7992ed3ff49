/*
 * Fills the thirteen view fields of the address row holder from the row's layout, and clears them
 * again on unbind. The constructor looks up each view by id in source and casts it to the field's
 * type; unbind reverses this by setting every field to null. One instance serves one holder, and
 * unbind may run only once.
 */
package meldaria.aye_aye_paste_android.store.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class AnopAddressAdapter$AnopAddressViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private AnopAddressAdapter.AnopAddressViewHolder target;

  @UiThread
  public AnopAddressAdapter$AnopAddressViewHolder_ViewBinding(
      AnopAddressAdapter.AnopAddressViewHolder target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the class given. ButterKnife
    // fails here if the view is absent or has another type, and the quoted field name appears in
    // that error.
    target.mIoaCountTv = Utils.findRequiredViewAsType(source, R.id.ioa_count_tv, "field 'mIoaCountTv'", TextView.class);
    target.mIoaAddressLl = Utils.findRequiredViewAsType(source, R.id.ioa_address_ll, "field 'mIoaAddressLl'", LinearLayout.class);
    target.mIoaOrderAddressRl = Utils.findRequiredViewAsType(source, R.id.ioa_order_address_rl, "field 'mIoaOrderAddressRl'", RelativeLayout.class);
    target.mIoaNameMobileTv = Utils.findRequiredViewAsType(source, R.id.ioa_name_mobile_tv, "field 'mIoaNameMobileTv'", TextView.class);
    target.mIoaAddressTv = Utils.findRequiredViewAsType(source, R.id.ioa_address_tv, "field 'mIoaAddressTv'", TextView.class);
    target.mIoaFreigtRl = Utils.findRequiredViewAsType(source, R.id.ioa_freight_rl, "field 'mIoaFreigtRl'", RelativeLayout.class);
    target.mIoafreightTv = Utils.findRequiredViewAsType(source, R.id.ioa_freight_tv, "field 'mIoafreightTv'", TextView.class);
    target.mIoaGoodPriceLl = Utils.findRequiredViewAsType(source, R.id.ioa_good_price_ll, "field 'mIoaGoodPriceLl'", LinearLayout.class);
    target.mIoaGoodPriceTv = Utils.findRequiredViewAsType(source, R.id.ioa_good_price_tv, "field 'mIoaGoodPriceTv'", TextView.class);
    target.mIoaSubtotalLl = Utils.findRequiredViewAsType(source, R.id.ioa_subtotal_ll, "field 'mIoaSubtotalLl'", LinearLayout.class);
    target.mIoaSubtotalTv = Utils.findRequiredViewAsType(source, R.id.ioa_subtotal_tv, "field 'mIoaSubtotalTv'", TextView.class);
    target.mIoaLookLogistcsRl = Utils.findRequiredViewAsType(source, R.id.ioa_look_logistcs_rl, "field 'mIoaLookLogistcsRl'", RelativeLayout.class);
    target.mIoaLookLogistcsTv = Utils.findRequiredViewAsType(source, R.id.ioa_look_logistcs_tv, "field 'mIoaLookLogistcsTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnopAddressAdapter.AnopAddressViewHolder target = this.target;
    // The holder is read before this.target is cleared, so the fields below can still be reached.
    // A second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views, so the views are no
    // longer reachable through it.
    target.mIoaCountTv = null;
    target.mIoaAddressLl = null;
    target.mIoaOrderAddressRl = null;
    target.mIoaNameMobileTv = null;
    target.mIoaAddressTv = null;
    target.mIoaFreigtRl = null;
    target.mIoafreightTv = null;
    target.mIoaGoodPriceLl = null;
    target.mIoaGoodPriceTv = null;
    target.mIoaSubtotalLl = null;
    target.mIoaSubtotalTv = null;
    target.mIoaLookLogistcsRl = null;
    target.mIoaLookLogistcsTv = null;
  }
}
