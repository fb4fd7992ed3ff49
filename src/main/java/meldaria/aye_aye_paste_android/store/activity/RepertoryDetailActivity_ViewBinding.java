/*
 * ButterKnife binding for RepertoryDetailActivity: the constructor finds R.id.lv under the decor
 * view or a given source view and assigns it to the activity's lv field. It fails if that view is
 * absent or has another type, and unbind clears both the field and the target.
 */
package meldaria.aye_aye_paste_android.store.activity;

import android.view.View;
import android.widget.ListView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class RepertoryDetailActivity_ViewBinding implements Unbinder {
  private RepertoryDetailActivity target;

  @UiThread
  public RepertoryDetailActivity_ViewBinding(RepertoryDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepertoryDetailActivity_ViewBinding(RepertoryDetailActivity target, View source) {
    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepertoryDetailActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
  }
}
