/*
 * Finds the fragment's pull-to-refresh view inside a given root view and stores it in the
 * fragment's field, then clears that field on unbind. The constructor must run first, and unbind
 * may run only once.
 */
package meldaria.aye_aye_paste_android.personal.fragment;

import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NewRepertoryOrderListFragment_ViewBinding implements Unbinder {
  private NewRepertoryOrderListFragment target;

  @UiThread
  public NewRepertoryOrderListFragment_ViewBinding(NewRepertoryOrderListFragment target,
      View source) {
    this.target = target;

    // Throws, naming the field, if the id is absent or the view is not a BasePullToRefreshView.
    target.mFrolBptrv = Utils.findRequiredViewAsType(source, R.id.frol_bptrv, "field 'mFrolBptrv'", BasePullToRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewRepertoryOrderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFrolBptrv = null;
  }
}
