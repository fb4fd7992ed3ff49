/*
 * ButterKnife binding that fills the activity's four view fields from a root view and routes
 * clicks on the month label to the activity's onClick. unbind reverses both steps.
 */
package meldaria.aye_aye_paste_android.personal.activity.new_dealer;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class NewShipDetailListActivity_ViewBinding implements Unbinder {
  private NewShipDetailListActivity target;

  private View monthTvView;

  @UiThread
  public NewShipDetailListActivity_ViewBinding(NewShipDetailListActivity target) {
    // When only the activity is given, its window's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewShipDetailListActivity_ViewBinding(final NewShipDetailListActivity target,
      View source) {
    this.target = target;

    View view;
    // The required lookups throw if an id is missing from the root, and the quoted field text goes
    // into the error message.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", CustomTopView.class);
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.mRefreshView, "field 'mRefreshView'", BasePullToRefreshView.class);
    view = Utils.findRequiredView(source, R.id.mMonthTv, "field 'mMonthTv' and method 'onClick'");
    target.mMonthTv = Utils.castView(view, R.id.mMonthTv, "field 'mMonthTv'", TextView.class);
    // Kept so unbind can detach the click listener after the field itself has been nulled.
    monthTvView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks before it forwards them to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mMonthCountTv = Utils.findRequiredViewAsType(source, R.id.mMonthCountTv, "field 'mMonthCountTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewShipDetailListActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.mRefreshView = null;
    target.mMonthTv = null;
    target.mMonthCountTv = null;

    monthTvView.setOnClickListener(null);
    monthTvView = null;
  }
}
