/*
 * ButterKnife binding that fills the activity's refresh view field from a root view and clears it
 * on unbind.
 */
package meldaria.aye_aye_paste_android.personal.activity.new_dealer;

import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class NewTeamUpgradeActivity_ViewBinding implements Unbinder {
  private NewTeamUpgradeActivity target;

  @UiThread
  public NewTeamUpgradeActivity_ViewBinding(NewTeamUpgradeActivity target) {
    // When only the activity is given, the decor view is the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewTeamUpgradeActivity_ViewBinding(NewTeamUpgradeActivity target, View source) {
    this.target = target;

    // Throws if the id is absent from the root.
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.mRefreshView, "field 'mRefreshView'", BasePullToRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewTeamUpgradeActivity target = this.target;
    // The first unbind clears target, so a second one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshView = null;
  }
}
