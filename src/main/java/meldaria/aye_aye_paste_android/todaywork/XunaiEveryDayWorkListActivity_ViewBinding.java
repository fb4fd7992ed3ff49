/*
 * Connects the list activity's three annotated fields to views found by id, and clears them again
 * on unbind. The one-argument constructor searches the window's decor view, so it must run after
 * setContentView. If a required view is missing or has another type, findRequiredViewAsType throws
 * with the field name in its message.
 */
package meldaria.aye_aye_paste_android.todaywork;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class XunaiEveryDayWorkListActivity_ViewBinding implements Unbinder {
  private XunaiEveryDayWorkListActivity target;

  @UiThread
  public XunaiEveryDayWorkListActivity_ViewBinding(XunaiEveryDayWorkListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XunaiEveryDayWorkListActivity_ViewBinding(XunaiEveryDayWorkListActivity target,
      View source) {
    this.target = target;

    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", CustomTopView.class);
    target.mAaolBptrv = Utils.findRequiredViewAsType(source, R.id.aaol_bptrv, "field 'mAaolBptrv'", BasePullToRefreshView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.ared_empty_tv, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XunaiEveryDayWorkListActivity target = this.target;
    // Unbinding works only once, because the first call nulls target and a second call then throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.mAaolBptrv = null;
    target.tvEmpty = null;
  }
}
