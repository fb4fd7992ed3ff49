/*
 * ButterKnife binding for AATDeliveryOrderListFragment: the constructor looks up the
 * pull-to-refresh list and the empty text in the given root view and assigns them to the
 * fragment's fields, and unbind sets both back to null.
 */
package meldaria.aye_aye_paste_android.store.fragment;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class AATDeliveryOrderListFragment_ViewBinding implements Unbinder {
  private AATDeliveryOrderListFragment target;

  @UiThread
  public AATDeliveryOrderListFragment_ViewBinding(AATDeliveryOrderListFragment target, View source) {
    this.target = target;

    // ButterKnife's required lookup fails if the view is missing or has another type.
    target.mFnpoBptrv = Utils.findRequiredViewAsType(source, R.id.fnpo_bptrv, "field 'mFnpoBptrv'", BasePullToRefreshView.class);
    target.mFnpoEmptyTv = Utils.findRequiredViewAsType(source, R.id.fnpo_empty_tv, "field 'mFnpoEmptyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AATDeliveryOrderListFragment target = this.target;
    // Each binding can be unbound only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFnpoBptrv = null;
    target.mFnpoEmptyTv = null;
  }
}
