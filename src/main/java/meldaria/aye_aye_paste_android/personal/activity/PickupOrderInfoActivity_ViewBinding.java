/*
 * Looks up PickupOrderInfoActivity's title bar, month label and list in the given root view and
 * writes them into the activity's fields. No click handlers are set. unbind clears the fields once
 * and throws if it is called again.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class PickupOrderInfoActivity_ViewBinding implements Unbinder {
  private PickupOrderInfoActivity target;

  @UiThread
  public PickupOrderInfoActivity_ViewBinding(PickupOrderInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PickupOrderInfoActivity_ViewBinding(PickupOrderInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view is of another type, so a layout change
    // breaks binding at once instead of later.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
    target.mMonthTv = Utils.findRequiredViewAsType(source, R.id.apoi_month_tv, "field 'mMonthTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.apoi_rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PickupOrderInfoActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mMonthTv = null;
    target.mRecyclerView = null;
  }
}
