/*
 * Binds the views of one CouponListAdapter.ViewHolder to the views found under an item_coupon_list
 * view, and later releases them. Each lookup goes by resource id and casts to the field's type
 * through Utils.findRequiredViewAsType, which throws when a view is missing or mistyped. unbind
 * nulls the same fields and succeeds only once.
 */
package meldaria.aye_aye_paste_android.store.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class CouponListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; null after unbind, which is what makes a repeated unbind throw.
   */
  private CouponListAdapter.ViewHolder target;

  @UiThread
  public CouponListAdapter$ViewHolder_ViewBinding(CouponListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.iclLogoIv = Utils.findRequiredViewAsType(source, R.id.icl_logo_iv, "field 'iclLogoIv'", ImageView.class);
    target.iclAuthorityTv = Utils.findRequiredViewAsType(source, R.id.icl_authority_tv, "field 'iclAuthorityTv'", TextView.class);
    target.iclPriceTv = Utils.findRequiredViewAsType(source, R.id.icl_price_tv, "field 'iclPriceTv'", TextView.class);
    target.iclTimeTv = Utils.findRequiredViewAsType(source, R.id.icl_time_tv, "field 'iclTimeTv'", TextView.class);
    target.iclHintTv = Utils.findRequiredViewAsType(source, R.id.icl_hint_tv, "field 'iclHintTv'", TextView.class);
    target.iclRl = Utils.findRequiredViewAsType(source, R.id.icl_rl, "field 'iclRl'", RelativeLayout.class);
    target.icl_state_iv = Utils.findRequiredViewAsType(source, R.id.icl_state_iv, "field 'icl_state_iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponListAdapter.ViewHolder target = this.target;
    // A second call fails loudly rather than quietly, so each binding must be unbound once at
    // most.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's hold on the row's views; later reads of these fields
    // see null.
    target.iclLogoIv = null;
    target.iclAuthorityTv = null;
    target.iclPriceTv = null;
    target.iclTimeTv = null;
    target.iclHintTv = null;
    target.iclRl = null;
    target.icl_state_iv = null;
  }
}
