/*
 * Connects the eight view fields of AjtDeliverAdapter.AjtDeliverViewHolder to the views in its
 * item layout by resource id. ButterKnife.bind in the holder's constructor creates this binder.
 * unbind later nulls the same fields, and it may run only once.
 */
package meldaria.aye_aye_paste_android.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AjtDeliverAdapter$AjtDeliverViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind. A null value here marks the bindings as already cleared.
   */
  private AjtDeliverAdapter.AjtDeliverViewHolder target;

  /**
   * Each lookup is a required lookup: ButterKnife's Utils throws if the id is missing from source
   * or has the wrong view type. A layout change that drops one of these ids therefore fails at
   * bind time.
   */
  @UiThread
  public AjtDeliverAdapter$AjtDeliverViewHolder_ViewBinding(AjtDeliverAdapter.AjtDeliverViewHolder target,
      View source) {
    this.target = target;

    target.mIadCommodityNameTv = Utils.findRequiredViewAsType(source, R.id.iad_commodity_name_tv, "field 'mIadCommodityNameTv'", TextView.class);
    target.mIadCommodityInventoryTv = Utils.findRequiredViewAsType(source, R.id.iad_commodity_inventory_tv, "field 'mIadCommodityInventoryTv'", TextView.class);
    target.mIadSpotLl = Utils.findRequiredViewAsType(source, R.id.iad_spot_ll, "field 'mIadSpotLl'", LinearLayout.class);
    target.mIadSpotIv = Utils.findRequiredViewAsType(source, R.id.iad_spot_iv, "field 'mIadSpotIv'", ImageView.class);
    target.mIadCompanyLl = Utils.findRequiredViewAsType(source, R.id.iad_company_ll, "field 'mIadCompanyLl'", LinearLayout.class);
    target.mIadCompanyIv = Utils.findRequiredViewAsType(source, R.id.iad_company_iv, "field 'mIadCompanyIv'", ImageView.class);
    target.mIadSpotTv = Utils.findRequiredViewAsType(source, R.id.iad_spot_tv, "field 'mIadSpotTv'", TextView.class);
    target.mIadCompanyTv = Utils.findRequiredViewAsType(source, R.id.iad_company_tv, "field 'mIadCompanyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AjtDeliverAdapter.AjtDeliverViewHolder target = this.target;
    // A second unbind call finds the target already null and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so any later unbind call takes the
    // exception path above.
    this.target = null;

    target.mIadCommodityNameTv = null;
    target.mIadCommodityInventoryTv = null;
    target.mIadSpotLl = null;
    target.mIadSpotIv = null;
    target.mIadCompanyLl = null;
    target.mIadCompanyIv = null;
    target.mIadSpotTv = null;
    target.mIadCompanyTv = null;
  }
}
