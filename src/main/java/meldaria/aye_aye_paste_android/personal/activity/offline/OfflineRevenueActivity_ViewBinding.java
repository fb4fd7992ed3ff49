/*
 * Binds the revenue screen's title bar, four amount text views and detail list onto the fields of
 * OfflineRevenueActivity. It also wires the tip icon and the withdrawal and records views to the
 * activity's onViewClicked. These three clickable views have no field in the activity, so they are
 * kept only here, where unbind uses them to detach their listeners after nulling the activity's
 * fields. unbind must be called at most once.
 */
package meldaria.aye_aye_paste_android.personal.activity.offline;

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

public class OfflineRevenueActivity_ViewBinding implements Unbinder {
  private OfflineRevenueActivity target;

  private View viewAorTipIv;

  private View viewAorWithdrawalTv;

  private View viewAorRecordsTv;

  @UiThread
  public OfflineRevenueActivity_ViewBinding(OfflineRevenueActivity target) {
    // Uses the window's decor view as the root, so all of these ids must be in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfflineRevenueActivity_ViewBinding(final OfflineRevenueActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or its view is not of the field's class.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
    target.mAvailableTv = Utils.findRequiredViewAsType(source, R.id.aor_available_tv, "field 'mAvailableTv'", TextView.class);
    target.mFrozenTv = Utils.findRequiredViewAsType(source, R.id.aor_frozen_tv, "field 'mFrozenTv'", TextView.class);
    target.mSettledTv = Utils.findRequiredViewAsType(source, R.id.aor_settled_tv, "field 'mSettledTv'", TextView.class);
    target.mTotalTv = Utils.findRequiredViewAsType(source, R.id.aor_total_tv, "field 'mTotalTv'", TextView.class);
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.aor_detail_bptrv, "field 'mRefreshView'", BasePullToRefreshView.class);
    // Looked up untyped because only a click target is needed here, not a field.
    view = Utils.findRequiredView(source, R.id.aor_tip_iv, "method 'onViewClicked'");
    viewAorTipIv = view;
    // Every listener calls the same onViewClicked, which picks the action from the clicked view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aor_withdrawal_tv, "method 'onViewClicked'");
    viewAorWithdrawalTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aor_records_tv, "method 'onViewClicked'");
    viewAorRecordsTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflineRevenueActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any further unbind throw above.
    this.target = null;

    target.mTopTitle = null;
    target.mAvailableTv = null;
    target.mFrozenTv = null;
    target.mSettledTv = null;
    target.mTotalTv = null;
    target.mRefreshView = null;

    // Clearing the listeners releases the anonymous classes that hold the activity.
    viewAorTipIv.setOnClickListener(null);
    viewAorTipIv = null;
    viewAorWithdrawalTv.setOnClickListener(null);
    viewAorWithdrawalTv = null;
    viewAorRecordsTv.setOnClickListener(null);
    viewAorRecordsTv = null;
  }
}
