/*
 * Assigns the activity's title bar and list fields from the inflated layout and clears them again
 * on unbind. The one-argument constructor looks views up in the window's decor view. unbind may
 * run only once per binding.
 */
package meldaria.aye_aye_paste_android.xunai.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class XunaiUpOrderListActivity_ViewBinding implements Unbinder {
  private XunaiUpOrderListActivity target;

  @UiThread
  public XunaiUpOrderListActivity_ViewBinding(XunaiUpOrderListActivity target) {
    // Uses the decor view as the search root, so the views must already be in the window, which is
    // the case after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XunaiUpOrderListActivity_ViewBinding(XunaiUpOrderListActivity target, View source) {
    this.target = target;

    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", CustomTopView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XunaiUpOrderListActivity target = this.target;
    // A second unbind finds target already null and throws, so the nulling below happens once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.rvList = null;
  }
}
