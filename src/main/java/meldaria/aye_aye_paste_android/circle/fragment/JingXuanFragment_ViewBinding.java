/*
 * Finds JingXuanFragment's list and refresh views by ID and assigns them to its fields. unbind
 * nulls both fields and can run only once; no click listeners are set.
 */
package meldaria.aye_aye_paste_android.circle.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import meldaria.aye_aye_paste_android.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JingXuanFragment_ViewBinding implements Unbinder {
  private JingXuanFragment target;

  @UiThread
  public JingXuanFragment_ViewBinding(JingXuanFragment target, View source) {
    this.target = target;

    // Throws if either view is missing from the layout or has the wrong type.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JingXuanFragment target = this.target;
    // Clearing target first makes a repeated unbind throw rather than clear the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mRefresh = null;
  }
}
