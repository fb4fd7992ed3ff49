/*
 * Connects the five TextView fields of SelectAddressFAdapter.SelectAddressViewHolder to views
 * found by id in a row, and later releases them. ButterKnife.bind in the holder's constructor
 * leads to this constructor. unbind sets the fields back to null.
 */
package meldaria.aye_aye_paste_android.store.adapter;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class SelectAddressFAdapter$SelectAddressViewHolder_ViewBinding implements Unbinder {
  private SelectAddressFAdapter.SelectAddressViewHolder target;

  @UiThread
  public SelectAddressFAdapter$SelectAddressViewHolder_ViewBinding(
      SelectAddressFAdapter.SelectAddressViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view is not a TextView, so
    // item_select_address has to keep all five ids.
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
    target.mTvDefaultTip = Utils.findRequiredViewAsType(source, R.id.tv_default_tip, "field 'mTvDefaultTip'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAddressFAdapter.SelectAddressViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a repeated unbind hits the check above
    // and throws.
    this.target = null;

    target.mTvType = null;
    target.mTvName = null;
    target.mTvMobile = null;
    target.mTvDefaultTip = null;
    target.mTvAddress = null;
  }
}
