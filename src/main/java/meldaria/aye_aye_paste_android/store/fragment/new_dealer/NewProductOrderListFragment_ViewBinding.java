/*
 * Binds the fragment's two view fields to views found by id in the given root, and clears them on
 * unbind. The constructor looks each view up as a required view of the expected type. unbind drops
 * the target before nulling the fields, so a second call throws IllegalStateException.
 */
package meldaria.aye_aye_paste_android.store.fragment.new_dealer;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NewProductOrderListFragment_ViewBinding implements Unbinder {
  private NewProductOrderListFragment target;

  @UiThread
  public NewProductOrderListFragment_ViewBinding(NewProductOrderListFragment target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws when the id is absent from the root.
    target.mFnpoBptrv = Utils.findRequiredViewAsType(source, R.id.fnpo_bptrv, "field 'mFnpoBptrv'", BasePullToRefreshView.class);
    target.mFnpoEmptyTv = Utils.findRequiredViewAsType(source, R.id.fnpo_empty_tv, "field 'mFnpoEmptyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewProductOrderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFnpoBptrv = null;
    target.mFnpoEmptyTv = null;
  }
}
