/*
 * Assigns TeamUpgradeActivity's list view and empty-state frame from its layout and clears them
 * again on unbind. Both lookups are required, so a missing id or a wrong view type makes binding
 * fail. No listeners are attached, so unbind only nulls the fields.
 */
package meldaria.aye_aye_paste_android.store.activity.team;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class TeamUpgradeActivity_ViewBinding implements Unbinder {
  private TeamUpgradeActivity target;

  @UiThread
  public TeamUpgradeActivity_ViewBinding(TeamUpgradeActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamUpgradeActivity_ViewBinding(TeamUpgradeActivity target, View source) {
    this.target = target;

    target.atu_listview = Utils.findRequiredViewAsType(source, R.id.atu_listview, "field 'atu_listview'", ListView.class);
    target.atu_empty_linear = Utils.findRequiredViewAsType(source, R.id.atu_empty_linear, "field 'atu_empty_linear'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamUpgradeActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.atu_listview = null;
    target.atu_empty_linear = null;
  }
}
