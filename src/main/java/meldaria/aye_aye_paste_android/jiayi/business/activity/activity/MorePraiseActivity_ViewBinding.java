/*
 * Looks up the pull_to_refresh view of a MorePraiseActivity, stores it in the activity's field,
 * and clears it on unbind.
 */
package meldaria.aye_aye_paste_android.jiayi.business.activity.activity;

import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class MorePraiseActivity_ViewBinding implements Unbinder {
  private MorePraiseActivity target;

  @UiThread
  public MorePraiseActivity_ViewBinding(MorePraiseActivity target) {
    // Searches from the window's decor view when no root view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MorePraiseActivity_ViewBinding(MorePraiseActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a BasePullToRefreshView.
    target.pull_to_refresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pull_to_refresh'", BasePullToRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MorePraiseActivity target = this.target;
    // Unbinding twice throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pull_to_refresh = null;
  }
}
