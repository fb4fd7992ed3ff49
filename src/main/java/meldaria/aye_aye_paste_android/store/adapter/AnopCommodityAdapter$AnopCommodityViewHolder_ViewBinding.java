/*
 * Fills the nine view fields of the commodity row holder from its layout, and nulls them on
 * unbind. The constructor finds each view by id in source and casts it to the field's type. The
 * holder keeps two nested RecyclerViews, one for addresses and one for gifts. unbind may run only
 * once for each instance.
 */
package meldaria.aye_aye_paste_android.store.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class AnopCommodityAdapter$AnopCommodityViewHolder_ViewBinding implements Unbinder {
  /**
   * The bound holder. It is cleared by unbind so that a repeated call throws.
   */
  private AnopCommodityAdapter.AnopCommodityViewHolder target;

  @UiThread
  public AnopCommodityAdapter$AnopCommodityViewHolder_ViewBinding(
      AnopCommodityAdapter.AnopCommodityViewHolder target, View source) {
    this.target = target;

    target.mIacProductIv = Utils.findRequiredViewAsType(source, R.id.iac_product_iv, "field 'mIacProductIv'", ImageView.class);
    target.mIacProductNameTv = Utils.findRequiredViewAsType(source, R.id.iac_product_name_tv, "field 'mIacProductNameTv'", TextView.class);
    target.tvSeeExpress = Utils.findRequiredViewAsType(source, R.id.tv_see_express, "field 'tvSeeExpress'", TextView.class);
    // This field reads the anod_product_hint_tv id, not one with the iac prefix.
    target.mIacProducthHintTv = Utils.findRequiredViewAsType(source, R.id.anod_product_hint_tv, "field 'mIacProducthHintTv'", TextView.class);
    target.mIacRv = Utils.findRequiredViewAsType(source, R.id.iac_rv, "field 'mIacRv'", RecyclerView.class);
    target.mIacDeliverRl = Utils.findRequiredViewAsType(source, R.id.iac_deliver_rl, "field 'mIacDeliverRl'", RelativeLayout.class);
    target.mIacDeliverTv = Utils.findRequiredViewAsType(source, R.id.iac_deliver_tv, "field 'mIacDeliverTv'", TextView.class);
    // The gift container is typed as a plain ViewGroup, so any layout type in the XML satisfies
    // the cast.
    target.layGiftList = Utils.findRequiredViewAsType(source, R.id.lay_gift_list, "field 'layGiftList'", ViewGroup.class);
    target.rvGiftList = Utils.findRequiredViewAsType(source, R.id.rv_gift_list, "field 'rvGiftList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnopCommodityAdapter.AnopCommodityViewHolder target = this.target;
    // A second unbind finds null and throws, because target is cleared before the fields are
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder drop its view references, including both nested lists.
    target.mIacProductIv = null;
    target.mIacProductNameTv = null;
    target.tvSeeExpress = null;
    target.mIacProducthHintTv = null;
    target.mIacRv = null;
    target.mIacDeliverRl = null;
    target.mIacDeliverTv = null;
    target.layGiftList = null;
    target.rvGiftList = null;
  }
}
