/*
 * Fills every view field of an AjtAddressViewHolder from an inflated address row, looking each one
 * up by id, and later releases them all. The constructor does all the lookups and must run on the
 * UI thread. Each lookup must succeed, so a layout without one of the ids, or with the wrong view
 * class, stops binding with an exception. unbind clears the stored holder before nulling its
 * fields, so the first call releases the views and any later call throws IllegalStateException.
 */
package meldaria.aye_aye_paste_android.store.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class AjtAddressAdapter$AjtAddressViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; unbind uses this reference to tell whether bindings are still
   * live and sets it to null.
   */
  private AjtAddressAdapter.AjtAddressViewHolder target;

  @UiThread
  public AjtAddressAdapter$AjtAddressViewHolder_ViewBinding(
      AjtAddressAdapter.AjtAddressViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is not of the
    // given class; the quoted text names the field in that error.
    target.mIaaReduceFl = Utils.findRequiredViewAsType(source, R.id.iaa_reduce_fl, "field 'mIaaReduceFl'", FrameLayout.class);
    target.mIaaCountTv = Utils.findRequiredViewAsType(source, R.id.iaa_count_tv, "field 'mIaaCountTv'", TextView.class);
    target.mIaaAddFl = Utils.findRequiredViewAsType(source, R.id.iaa_add_fl, "field 'mIaaAddFl'", FrameLayout.class);
    target.mIaaNameMobileTv = Utils.findRequiredViewAsType(source, R.id.iaa_name_mobile_tv, "field 'mIaaNameMobileTv'", TextView.class);
    target.mIaaAddressTv = Utils.findRequiredViewAsType(source, R.id.iaa_address_tv, "field 'mIaaAddressTv'", TextView.class);
    target.mIaaFreightTv = Utils.findRequiredViewAsType(source, R.id.iaa_freight_tv, "field 'mIaaFreightTv'", TextView.class);
    target.mIaaGoodPriceLl = Utils.findRequiredViewAsType(source, R.id.iaa_good_price_ll, "field 'mIaaGoodPriceLl'", LinearLayout.class);
    target.mIaaGoodPriceTv = Utils.findRequiredViewAsType(source, R.id.iaa_good_price_tv, "field 'mIaaGoodPriceTv'", TextView.class);
    target.mIaaSubtotalLl = Utils.findRequiredViewAsType(source, R.id.iaa_subtotal_ll, "field 'mIaaSubtotalLl'", LinearLayout.class);
    target.mIaaDeleteIv = Utils.findRequiredViewAsType(source, R.id.iaa_delete_iv, "field 'mIaaDeleteIv'", ImageView.class);
    target.mIaaSubtotalTv = Utils.findRequiredViewAsType(source, R.id.iaa_subtotal_tv, "field 'mIaaSubtotalTv'", TextView.class);
    target.mIaaAddressRl = Utils.findRequiredViewAsType(source, R.id.iaa_address_rl, "field 'mIaaAddressRl'", RelativeLayout.class);
    target.mIaaReduceIv = Utils.findRequiredViewAsType(source, R.id.iaa_reduce_iv, "field 'mIaaReduceIv'", ImageView.class);
    target.mIaaAddIv = Utils.findRequiredViewAsType(source, R.id.iaa_add_iv, "field 'mIaaAddIv'", ImageView.class);
    // The field mIaaAddGoIv is bound to the id iaa_address_go_iv, so layout changes to that id
    // affect this field.
    target.mIaaAddGoIv = Utils.findRequiredViewAsType(source, R.id.iaa_address_go_iv, "field 'mIaaAddGoIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AjtAddressAdapter.AjtAddressViewHolder target = this.target;
    // Copying to a local and nulling the member first makes a repeated unbind throw rather than
    // quietly nulling an already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the holder outlive its row without keeping the row's
    // views reachable.
    target.mIaaReduceFl = null;
    target.mIaaCountTv = null;
    target.mIaaAddFl = null;
    target.mIaaNameMobileTv = null;
    target.mIaaAddressTv = null;
    target.mIaaFreightTv = null;
    target.mIaaGoodPriceLl = null;
    target.mIaaGoodPriceTv = null;
    target.mIaaSubtotalLl = null;
    target.mIaaDeleteIv = null;
    target.mIaaSubtotalTv = null;
    target.mIaaAddressRl = null;
    target.mIaaReduceIv = null;
    target.mIaaAddIv = null;
    target.mIaaAddGoIv = null;
  }
}
