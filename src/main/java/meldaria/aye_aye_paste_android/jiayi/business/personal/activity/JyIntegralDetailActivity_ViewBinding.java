/*
 * Binds the activity's pull-to-refresh list field to the view with id ajid_bptrv. unbind clears
 * that field and releases the activity.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class JyIntegralDetailActivity_ViewBinding implements Unbinder {
  private JyIntegralDetailActivity target;

  @UiThread
  public JyIntegralDetailActivity_ViewBinding(JyIntegralDetailActivity target) {
    // With no view given, the lookup searches the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JyIntegralDetailActivity_ViewBinding(JyIntegralDetailActivity target, View source) {
    this.target = target;

    target.mAjidBptrv = Utils.findRequiredViewAsType(source, R.id.ajid_bptrv, "field 'mAjidBptrv'", BasePullToRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JyIntegralDetailActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAjidBptrv = null;
  }
}
