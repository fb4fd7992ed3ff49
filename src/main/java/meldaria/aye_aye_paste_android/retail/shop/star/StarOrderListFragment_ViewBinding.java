/*
 * Binds the fragment's list view and empty-text view by id and clears them again on unbind.
 */
package meldaria.aye_aye_paste_android.retail.shop.star;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class StarOrderListFragment_ViewBinding implements Unbinder {
  private StarOrderListFragment target;

  @UiThread
  public StarOrderListFragment_ViewBinding(StarOrderListFragment target, View source) {
    this.target = target;

    // Throws if either view is missing from the layout or has another type.
    target.mFnpoBptrv = Utils.findRequiredViewAsType(source, R.id.fnpo_bptrv, "field 'mFnpoBptrv'", BasePullToRefreshView.class);
    target.mFnpoEmptyTv = Utils.findRequiredViewAsType(source, R.id.fnpo_empty_tv, "field 'mFnpoEmptyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StarOrderListFragment target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFnpoBptrv = null;
    target.mFnpoEmptyTv = null;
  }
}
