/*
 * Connects BaikeCommnetFragment's list, refresh layout, empty image and empty text fields to views
 * in the given root by id; each lookup is required, so a missing view or wrong type fails at
 * construction. unbind sets all four fields to null, which is why the fragment's callbacks check
 * mRefresh for null.
 */
package meldaria.aye_aye_paste_android.circle.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BaikeCommnetFragment_ViewBinding implements Unbinder {
  private BaikeCommnetFragment target;

  @UiThread
  public BaikeCommnetFragment_ViewBinding(BaikeCommnetFragment target, View source) {
    this.target = target;

    target.mRecylerview = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'mRecylerview'", RecyclerView.class);
    // The fragment's load callbacks rely on this field becoming null after unbind to detect a
    // destroyed view.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mEmptyIv = Utils.findRequiredViewAsType(source, R.id.empty_iv, "field 'mEmptyIv'", ImageView.class);
    target.mEmptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'mEmptyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaikeCommnetFragment target = this.target;
    // A second unbind throws, so the fragment must unbind each binding only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecylerview = null;
    target.mRefresh = null;
    target.mEmptyIv = null;
    target.mEmptyTv = null;
  }
}
