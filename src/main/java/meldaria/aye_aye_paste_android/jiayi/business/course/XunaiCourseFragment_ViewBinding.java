/*
 * Connects XunaiCourseFragment to its layout. The constructor looks up the fake status bar,
 * navigation, pull-to-refresh and state-layout views in source by id and assigns them to the
 * fragment's fields, and unbind clears all four fields again.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course;

import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BaseNavigationView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BaseStateLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class XunaiCourseFragment_ViewBinding implements Unbinder {
  private XunaiCourseFragment target;

  @UiThread
  public XunaiCourseFragment_ViewBinding(XunaiCourseFragment target, View source) {
    this.target = target;

    // fake_status_bar is looked up as a plain View with no type check, unlike the three typed
    // fields below.
    target.fake_status_bar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fake_status_bar'");
    target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", BaseNavigationView.class);
    target.pull_to_refresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pull_to_refresh'", BasePullToRefreshView.class);
    target.state_layout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'state_layout'", BaseStateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XunaiCourseFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fake_status_bar = null;
    target.navigation = null;
    target.pull_to_refresh = null;
    target.state_layout = null;
  }
}
