/*
 * Wires NewATTeamUpgradeActivity to its layout: the constructor finds the pull-to-refresh list by
 * id inside a root view and stores it in the activity's mRefreshView field, and unbind clears that
 * field and the stored activity.
 */
package meldaria.aye_aye_paste_android.personal.activity.new_dealer;

import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class NewATTeamUpgradeActivity_ViewBinding implements Unbinder {
  private NewATTeamUpgradeActivity target;

  @UiThread
  public NewATTeamUpgradeActivity_ViewBinding(NewATTeamUpgradeActivity target) {
    // With no root given, the window's decor view is searched, so the content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewATTeamUpgradeActivity_ViewBinding(NewATTeamUpgradeActivity target, View source) {
    this.target = target;

    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.mRefreshView, "field 'mRefreshView'", BasePullToRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewATTeamUpgradeActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshView = null;
  }
}
