/*
 * Wires the view holder's five view fields to the views found by id inside an inflated item view,
 * and clears them again on unbind. The constructor stores the target and fills every field from
 * source. unbind reads the stored target, refuses a second call, then nulls each field so the
 * holder no longer holds the row's views.
 */
package meldaria.aye_aye_paste_android.store.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class SelectCommodityRvAdapter$SelectCommodityRvViewHolder_ViewBinding implements Unbinder {
  private SelectCommodityRvAdapter.SelectCommodityRvViewHolder target;

  @UiThread
  public SelectCommodityRvAdapter$SelectCommodityRvViewHolder_ViewBinding(
      SelectCommodityRvAdapter.SelectCommodityRvViewHolder target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws when the id is missing or the view has a
    // different type. The quoted field name is only used in that error message.
    target.mIscSelectIv = Utils.findRequiredViewAsType(source, R.id.isc_select_iv, "field 'mIscSelectIv'", ImageView.class);
    target.mIscCommoditypicIv = Utils.findRequiredViewAsType(source, R.id.isc_commoditypic_iv, "field 'mIscCommoditypicIv'", ImageView.class);
    target.mIscCommoditynameTv = Utils.findRequiredViewAsType(source, R.id.isc_commodityname_tv, "field 'mIscCommoditynameTv'", TextView.class);
    target.mIscDetailTv = Utils.findRequiredViewAsType(source, R.id.isc_detail_tv, "field 'mIscDetailTv'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.isc_number_tv, "field 'tvNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCommodityRvAdapter.SelectCommodityRvViewHolder target = this.target;
    // Because target is cleared just below, a second unbind finds null here and throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIscSelectIv = null;
    target.mIscCommoditypicIv = null;
    target.mIscCommoditynameTv = null;
    target.mIscDetailTv = null;
    target.tvNumber = null;
  }
}
