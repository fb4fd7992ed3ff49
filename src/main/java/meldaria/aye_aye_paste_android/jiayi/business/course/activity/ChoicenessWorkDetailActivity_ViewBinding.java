/*
 * Finds the pull_to_refresh view in the detail layout and assigns it to the activity's field, then
 * nulls that field on unbind.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.activity;

import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class ChoicenessWorkDetailActivity_ViewBinding implements Unbinder {
  private ChoicenessWorkDetailActivity target;

  @UiThread
  public ChoicenessWorkDetailActivity_ViewBinding(ChoicenessWorkDetailActivity target) {
    // Uses the window decor view as the search root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoicenessWorkDetailActivity_ViewBinding(ChoicenessWorkDetailActivity target,
      View source) {
    this.target = target;

    // Required binding: a missing id or a view of another type stops binding with an error instead
    // of leaving a null field.
    target.pull_to_refresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pull_to_refresh'", BasePullToRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoicenessWorkDetailActivity target = this.target;
    // Guards against a second unbind: the first call clears target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pull_to_refresh = null;
  }
}
