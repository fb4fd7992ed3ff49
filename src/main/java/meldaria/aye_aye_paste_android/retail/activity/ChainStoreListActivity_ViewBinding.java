/*
 * Finds the title bar, the pull-to-refresh list and the empty-state text of ChainStoreListActivity
 * by id under a root view and assigns them to its fields. The one-argument constructor searches
 * the window's decor view. unbind nulls the target first, so a second call throws, and then clears
 * all three fields.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ChainStoreListActivity_ViewBinding implements Unbinder {
  private ChainStoreListActivity target;

  @UiThread
  public ChainStoreListActivity_ViewBinding(ChainStoreListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChainStoreListActivity_ViewBinding(ChainStoreListActivity target, View source) {
    this.target = target;

    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
    // A missing id or a view of another type fails here while binding, rather than leaving a null
    // field.
    target.mAcslBptrv = Utils.findRequiredViewAsType(source, R.id.acsl_bptrv, "field 'mAcslBptrv'", BasePullToRefreshView.class);
    target.mAcslEmptyTv = Utils.findRequiredViewAsType(source, R.id.acsl_empty_tv, "field 'mAcslEmptyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChainStoreListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mAcslBptrv = null;
    target.mAcslEmptyTv = null;
  }
}
