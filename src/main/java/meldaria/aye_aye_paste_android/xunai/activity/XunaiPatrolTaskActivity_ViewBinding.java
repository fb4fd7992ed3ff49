/*
 * Wires the patrol task list's title bar, pull-to-refresh list and empty-state text into the
 * activity's fields, looking each one up by id under the source view. unbind nulls all three and
 * throws if it is called a second time.
 */
package meldaria.aye_aye_paste_android.xunai.activity;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class XunaiPatrolTaskActivity_ViewBinding implements Unbinder {
  private XunaiPatrolTaskActivity target;

  @UiThread
  public XunaiPatrolTaskActivity_ViewBinding(XunaiPatrolTaskActivity target) {
    // Uses the decor view so that ids anywhere in the content view resolve.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XunaiPatrolTaskActivity_ViewBinding(XunaiPatrolTaskActivity target, View source) {
    this.target = target;

    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", CustomTopView.class);
    target.mAaolBptrv = Utils.findRequiredViewAsType(source, R.id.aaol_bptrv, "field 'mAaolBptrv'", BasePullToRefreshView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.ared_empty_tv, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XunaiPatrolTaskActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.mAaolBptrv = null;
    target.tvEmpty = null;
  }
}
