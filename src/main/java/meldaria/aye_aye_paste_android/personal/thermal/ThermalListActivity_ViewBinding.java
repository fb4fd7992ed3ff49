/*
 * Connects ThermalListActivity's fields to its title bar, pull-to-refresh list, empty hint and
 * submit button, and later disconnects them. Each lookup by id throws if the view is missing or
 * has a different type. unbind sets all four fields to null and throws when called a second time.
 */
package meldaria.aye_aye_paste_android.personal.thermal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ThermalListActivity_ViewBinding implements Unbinder {
  private ThermalListActivity target;

  @UiThread
  public ThermalListActivity_ViewBinding(ThermalListActivity target) {
    // Looks up views under the window's decor view, which covers the content set in onCreate
    // before ButterKnife.bind runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThermalListActivity_ViewBinding(ThermalListActivity target, View source) {
    this.target = target;

    target.vidTitle = Utils.findRequiredViewAsType(source, R.id.vid_title, "field 'vidTitle'", CustomTopView.class);
    // The list is cast to BasePullToRefreshView, so the layout must use that class for this id.
    target.aaolBptrv = Utils.findRequiredViewAsType(source, R.id.aaol_bptrv, "field 'aaolBptrv'", BasePullToRefreshView.class);
    target.aredEmptyTv = Utils.findRequiredViewAsType(source, R.id.ared_empty_tv, "field 'aredEmptyTv'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThermalListActivity target = this.target;
    // Once cleared, target is null and any further unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vidTitle = null;
    target.aaolBptrv = null;
    target.aredEmptyTv = null;
    target.tvSubmit = null;
  }
}
