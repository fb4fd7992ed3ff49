/*
 * ButterKnife view binding for AppointmentOrderListActivity: it looks up the top bar,
 * pull-to-refresh list, tab layout and empty-text view by id and stores them in the activity's
 * fields. unbind clears them again.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AppointmentOrderListActivity_ViewBinding implements Unbinder {
  private AppointmentOrderListActivity target;

  @UiThread
  public AppointmentOrderListActivity_ViewBinding(AppointmentOrderListActivity target) {
    // Binds against the activity's decor view, so the views must already be inflated by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentOrderListActivity_ViewBinding(AppointmentOrderListActivity target,
      View source) {
    this.target = target;

    // A missing view or wrong type fails here with an exception that names the field.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
    target.mAaolBptrv = Utils.findRequiredViewAsType(source, R.id.aaol_bptrv, "field 'mAaolBptrv'", BasePullToRefreshView.class);
    target.mAaolTl = Utils.findRequiredViewAsType(source, R.id.aaol_tl, "field 'mAaolTl'", TabLayout.class);
    target.mAaolEmptyTv = Utils.findRequiredViewAsType(source, R.id.aaol_empty_tv, "field 'mAaolEmptyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentOrderListActivity target = this.target;
    // A second unbind throws, because the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mAaolBptrv = null;
    target.mAaolTl = null;
    target.mAaolEmptyTv = null;
  }
}
