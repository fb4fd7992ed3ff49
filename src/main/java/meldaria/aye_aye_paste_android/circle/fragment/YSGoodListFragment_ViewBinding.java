/*
 * Looks up YSGoodListFragment's grid and refresh layout in the given root by the ids recylerview
 * and refresh, and throws if one is missing or has another type. On unbind it sets both fields
 * back to null, after which the request callbacks skip their layout updates.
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

public class YSGoodListFragment_ViewBinding implements Unbinder {
  private YSGoodListFragment target;

  @UiThread
  public YSGoodListFragment_ViewBinding(YSGoodListFragment target, View source) {
    this.target = target;

    target.mRecylerview = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'mRecylerview'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YSGoodListFragment target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecylerview = null;
    target.mRefresh = null;
  }
}
