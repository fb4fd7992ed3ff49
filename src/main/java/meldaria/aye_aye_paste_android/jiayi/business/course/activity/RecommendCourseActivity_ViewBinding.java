/*
 * Butter Knife binder that fills the course list activity's pull_to_refresh field from its layout
 * and clears it again on unbind.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.activity;

import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RecommendCourseActivity_ViewBinding implements Unbinder {
  private RecommendCourseActivity target;

  @UiThread
  public RecommendCourseActivity_ViewBinding(RecommendCourseActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendCourseActivity_ViewBinding(RecommendCourseActivity target, View source) {
    this.target = target;

    // The lookup is required, so a layout without this ID or with a different view type fails at
    // bind time.
    target.pull_to_refresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pull_to_refresh'", BasePullToRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendCourseActivity target = this.target;
    // Guards against a second unbind, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pull_to_refresh = null;
  }
}
