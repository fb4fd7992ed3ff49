/*
 * Binds ConvertRecordActivity's title bar, pull-to-refresh view and empty-state text to its
 * fields, and clears them again on unbind. Every lookup is a required lookup, so a layout missing
 * any of the three ids fails at bind time rather than later.
 */
package meldaria.aye_aye_paste_android.store.activity.currency;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class ConvertRecordActivity_ViewBinding implements Unbinder {
  private ConvertRecordActivity target;

  @UiThread
  public ConvertRecordActivity_ViewBinding(ConvertRecordActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConvertRecordActivity_ViewBinding(ConvertRecordActivity target, View source) {
    this.target = target;

    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
    target.mAcrBptrv = Utils.findRequiredViewAsType(source, R.id.acr_bptrv, "field 'mAcrBptrv'", BasePullToRefreshView.class);
    target.mAcrEmptyTv = Utils.findRequiredViewAsType(source, R.id.acr_empty_tv, "field 'mAcrEmptyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConvertRecordActivity target = this.target;
    // A null target marks the binding as already released, so a second unbind throws instead of
    // silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mAcrBptrv = null;
    target.mAcrEmptyTv = null;
  }
}
