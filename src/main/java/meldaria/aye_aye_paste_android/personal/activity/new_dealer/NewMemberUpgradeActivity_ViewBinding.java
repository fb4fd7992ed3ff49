/*
 * Stores NewMemberUpgradeActivity's pull-to-refresh list, found by id in a root view, in the
 * activity's mRefreshView, and unbind sets it back to null.
 */
package meldaria.aye_aye_paste_android.personal.activity.new_dealer;

import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class NewMemberUpgradeActivity_ViewBinding implements Unbinder {
  private NewMemberUpgradeActivity target;

  @UiThread
  public NewMemberUpgradeActivity_ViewBinding(NewMemberUpgradeActivity target) {
    // The one-argument form searches the activity window's decor view, so it must run after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewMemberUpgradeActivity_ViewBinding(NewMemberUpgradeActivity target, View source) {
    this.target = target;

    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.mRefreshView, "field 'mRefreshView'", BasePullToRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMemberUpgradeActivity target = this.target;
    // Throws on a second unbind, since the first already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshView = null;
  }
}
