/*
 * Finds the fragment's list and refresh layout by id in the inflated view and assigns them, then
 * nulls them on unbind. A missing or wrongly typed view makes the lookup throw. A second unbind
 * throws IllegalStateException.
 */
package meldaria.aye_aye_paste_android.circle.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class NormalBaikeFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which marks these bindings as cleared.
   */
  private NormalBaikeFragment target;

  @UiThread
  public NormalBaikeFragment_ViewBinding(NormalBaikeFragment target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NormalBaikeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so unbind can succeed only once.
    this.target = null;

    target.mRecyclerview = null;
    target.mRefresh = null;
  }
}
