/*
 * Connects the three views of a TestReportPlanAdapter row holder to its fields and later detaches
 * them. The constructor looks up each id in the row view and stores the cast view on the holder.
 * unbind clears those fields, so it pairs with one construction and must not run twice.
 */
package meldaria.aye_aye_paste_android.personal.device.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class TestReportPlanAdapter$TestReportPlanViewHolder_ViewBinding implements Unbinder {
  private TestReportPlanAdapter.TestReportPlanViewHolder target;

  @UiThread
  public TestReportPlanAdapter$TestReportPlanViewHolder_ViewBinding(
      TestReportPlanAdapter.TestReportPlanViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row layout or the view has
    // another type, and the quoted field name goes into that error.
    target.mVidAcupointIv = Utils.findRequiredViewAsType(source, R.id.vid_acupoint_iv, "field 'mVidAcupointIv'", ImageView.class);
    target.mVidAcupointNameTv = Utils.findRequiredViewAsType(source, R.id.vid_acupoint_name_tv, "field 'mVidAcupointNameTv'", TextView.class);
    target.mVidAcupointTimeTv = Utils.findRequiredViewAsType(source, R.id.vid_acupoint_time_tv, "field 'mVidAcupointTimeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestReportPlanAdapter.TestReportPlanViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVidAcupointIv = null;
    target.mVidAcupointNameTv = null;
    target.mVidAcupointTimeTv = null;
  }
}
