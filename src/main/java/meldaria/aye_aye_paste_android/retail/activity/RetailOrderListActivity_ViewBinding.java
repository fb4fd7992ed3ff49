/*
 * Connects the order list activity to its layout: the constructor finds four required views by id
 * and stores them in the activity's fields, and unbind clears those fields again. A binding can be
 * unbound only once; a second call throws.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RetailOrderListActivity_ViewBinding implements Unbinder {
  private RetailOrderListActivity target;

  @UiThread
  public RetailOrderListActivity_ViewBinding(RetailOrderListActivity target) {
    // Uses the window's decor view as the root of the search, so any view in the activity's layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RetailOrderListActivity_ViewBinding(RetailOrderListActivity target, View source) {
    this.target = target;

    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
    target.mArolBptrv = Utils.findRequiredViewAsType(source, R.id.arol_bptrv, "field 'mArolBptrv'", BasePullToRefreshView.class);
    target.mArolTl = Utils.findRequiredViewAsType(source, R.id.arol_tl, "field 'mArolTl'", TabLayout.class);
    target.mArolEmptyTv = Utils.findRequiredViewAsType(source, R.id.arol_empty_tv, "field 'mArolEmptyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RetailOrderListActivity target = this.target;
    // target also marks whether unbinding has happened: it is nulled below, so a repeated unbind
    // fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mArolBptrv = null;
    target.mArolTl = null;
    target.mArolEmptyTv = null;
  }
}
