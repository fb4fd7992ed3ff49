/*
 * Binds the tab list and plan list RecyclerViews of the plan row to its holder and releases them
 * on unbind. The constructor throws if either id is missing from the row, and unbind throws when
 * called a second time.
 */
package meldaria.aye_aye_paste_android.personal.device.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class TestReportAdapter$ReportPlanViewHolder_ViewBinding implements Unbinder {
  private TestReportAdapter.ReportPlanViewHolder target;

  @UiThread
  public TestReportAdapter$ReportPlanViewHolder_ViewBinding(TestReportAdapter.ReportPlanViewHolder target,
      View source) {
    this.target = target;

    // Both lists are filled later by bindPlan, which gives the tab list a horizontal layout and
    // the plan list a vertical one.
    target.mVidTabRv = Utils.findRequiredViewAsType(source, R.id.vid_tab_rv, "field 'mVidTabRv'", RecyclerView.class);
    target.mVidPlanRv = Utils.findRequiredViewAsType(source, R.id.vid_plan_rv, "field 'mVidPlanRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestReportAdapter.ReportPlanViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVidTabRv = null;
    target.mVidPlanRv = null;
  }
}
