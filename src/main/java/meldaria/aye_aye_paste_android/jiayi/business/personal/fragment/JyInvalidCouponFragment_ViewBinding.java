/*
 * Binds the invalid-coupon fragment's pull-to-refresh list from its layout and clears it again on
 * unbind. The target is nulled on the first unbind, so a second call throws.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.fragment;

import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class JyInvalidCouponFragment_ViewBinding implements Unbinder {
  private JyInvalidCouponFragment target;

  @UiThread
  public JyInvalidCouponFragment_ViewBinding(JyInvalidCouponFragment target, View source) {
    this.target = target;

    // Fails at bind time if fjuc_bptrv is missing or the view is not a BasePullToRefreshView.
    target.mFjucBptrv = Utils.findRequiredViewAsType(source, R.id.fjuc_bptrv, "field 'mFjucBptrv'", BasePullToRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JyInvalidCouponFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFjucBptrv = null;
  }
}
