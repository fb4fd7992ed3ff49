/*
 * Fills AllPraiseActivity's pull-to-refresh field from a view hierarchy and clears it again on
 * unbind.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.activity;

import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class AllPraiseActivity_ViewBinding implements Unbinder {
  private AllPraiseActivity target;

  @UiThread
  public AllPraiseActivity_ViewBinding(AllPraiseActivity target) {
    // Without an explicit source, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllPraiseActivity_ViewBinding(AllPraiseActivity target, View source) {
    this.target = target;

    target.pull_to_refresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pull_to_refresh'", BasePullToRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllPraiseActivity target = this.target;
    // Nulling target makes unbind usable only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pull_to_refresh = null;
  }
}
