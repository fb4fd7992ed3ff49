/*
 * Binds JyTcPraiseActivity.pull_to_refresh to the view with that id, and clears it on unbind. The
 * one-argument constructor looks the view up in the activity window's decor view. Unbind works
 * once: it nulls target, so a second call throws IllegalStateException.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class JyTcPraiseActivity_ViewBinding implements Unbinder {
  private JyTcPraiseActivity target;

  @UiThread
  public JyTcPraiseActivity_ViewBinding(JyTcPraiseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JyTcPraiseActivity_ViewBinding(JyTcPraiseActivity target, View source) {
    this.target = target;

    // Fails at bind time if the id is absent or the view is not a BasePullToRefreshView.
    target.pull_to_refresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pull_to_refresh'", BasePullToRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JyTcPraiseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pull_to_refresh = null;
  }
}
