/*
 * Binds the views of one ConfirmAjtOrderRvViewHolder to the views found under an inflated item
 * view, and later releases them. The constructor looks up each view by its resource id and casts
 * it to the field's type through Utils.findRequiredViewAsType, which throws when a view is missing
 * or has another type. The quoted field name passed with each lookup only labels that failure.
 * unbind clears the same fields and may succeed only once per binding.
 */
package meldaria.aye_aye_paste_android.store.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class ConfirmAjtOrderRvAdapter$ConfirmAjtOrderRvViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private ConfirmAjtOrderRvAdapter.ConfirmAjtOrderRvViewHolder target;

  @UiThread
  public ConfirmAjtOrderRvAdapter$ConfirmAjtOrderRvViewHolder_ViewBinding(
      ConfirmAjtOrderRvAdapter.ConfirmAjtOrderRvViewHolder target, View source) {
    this.target = target;

    target.mIcaoProductIv = Utils.findRequiredViewAsType(source, R.id.icao_product_iv, "field 'mIcaoProductIv'", ImageView.class);
    target.mIcaoProductNameTv = Utils.findRequiredViewAsType(source, R.id.icao_product_name_tv, "field 'mIcaoProductNameTv'", TextView.class);
    target.mIcaoAddressRv = Utils.findRequiredViewAsType(source, R.id.icao_address_rv, "field 'mIcaoAddressRv'", RecyclerView.class);
    target.mIcaoFoldRl = Utils.findRequiredViewAsType(source, R.id.icao_fold_rl, "field 'mIcaoFoldRl'", RelativeLayout.class);
    target.mIcaoFoldTv = Utils.findRequiredViewAsType(source, R.id.icao_fold_tv, "field 'mIcaoFoldTv'", TextView.class);
    target.mIcaoFoldIv = Utils.findRequiredViewAsType(source, R.id.icao_fold_iv, "field 'mIcaoFoldIv'", ImageView.class);
    target.mIcaoDeleteIv = Utils.findRequiredViewAsType(source, R.id.icao_delete_iv, "field 'mIcaoDeleteIv'", ImageView.class);
    target.mIcaoAddAddressRl = Utils.findRequiredViewAsType(source, R.id.icao_add_address_rl, "field 'mIcaoAddAddressRl'", RelativeLayout.class);
    // The layout id here has the ica_ prefix while the field is named mIcao…; the id must match
    // both the layout and the holder's @BindView for the lookup to succeed.
    target.mIcaoCommodityNumTv = Utils.findRequiredViewAsType(source, R.id.ica_commodity_num_tv, "field 'mIcaoCommodityNumTv'", TextView.class);
    target.mIcaoCommodityAmountLl = Utils.findRequiredViewAsType(source, R.id.icao_commodity_amount_ll, "field 'mIcaoCommodityAmountLl'", LinearLayout.class);
    target.mIcaoCommodityAmountTV = Utils.findRequiredViewAsType(source, R.id.icao_commodity_amount_tv, "field 'mIcaoCommodityAmountTV'", TextView.class);
    target.iscNumberTv = Utils.findRequiredViewAsType(source, R.id.isc_number_tv,"field 'iscNumberTv'",TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmAjtOrderRvAdapter.ConfirmAjtOrderRvViewHolder target = this.target;
    // A repeated unbind throws instead of doing nothing, so the owner must unbind each binding
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the item's views; any later read of
    // these fields in the adapter sees null.
    target.mIcaoProductIv = null;
    target.mIcaoProductNameTv = null;
    target.mIcaoAddressRv = null;
    target.mIcaoFoldRl = null;
    target.mIcaoFoldTv = null;
    target.mIcaoFoldIv = null;
    target.mIcaoDeleteIv = null;
    target.mIcaoAddAddressRl = null;
    target.mIcaoCommodityNumTv = null;
    target.mIcaoCommodityAmountLl = null;
    target.mIcaoCommodityAmountTV = null;
    target.iscNumberTv = null;
  }
}
