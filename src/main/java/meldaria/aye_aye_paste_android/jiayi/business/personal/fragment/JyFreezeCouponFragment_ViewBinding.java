/*
 * Binds the frozen-coupon fragment's pull-to-refresh list from its layout and clears it again on
 * unbind. unbind may run only once: the target is nulled first, so a second call throws.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.fragment;

import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class JyFreezeCouponFragment_ViewBinding implements Unbinder {
  private JyFreezeCouponFragment target;

  @UiThread
  public JyFreezeCouponFragment_ViewBinding(JyFreezeCouponFragment target, View source) {
    this.target = target;

    // Throws at bind time if the layout lacks fjuc_bptrv or that view is not a
    // BasePullToRefreshView.
    target.mFjucBptrv = Utils.findRequiredViewAsType(source, R.id.fjuc_bptrv, "field 'mFjucBptrv'", BasePullToRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JyFreezeCouponFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFjucBptrv = null;
  }
}
