/*
 * Looks up the ten views of a report content row inside an inflated row view and stores them on
 * the holder's fields, then clears those same fields on unbind. The constructor must run on the UI
 * thread with a row whose layout contains every listed id. Unbind may run only once; after it,
 * this binding holds nothing.
 */
package meldaria.aye_aye_paste_android.personal.device.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class TestReportAdapter$ReportContentViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here. Unbind sets it to null, and that null is what marks the
   * binding as cleared.
   */
  private TestReportAdapter.ReportContentViewHolder target;

  @UiThread
  public TestReportAdapter$ReportContentViewHolder_ViewBinding(
      TestReportAdapter.ReportContentViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field if the id is missing from
    // source or the view found is not of the given class.
    target.mVidNameLl = Utils.findRequiredViewAsType(source, R.id.vid_name_ll, "field 'mVidNameLl'", LinearLayout.class);
    target.mVidNameIv = Utils.findRequiredViewAsType(source, R.id.vid_name_iv, "field 'mVidNameIv'", ImageView.class);
    target.mVidNameTv = Utils.findRequiredViewAsType(source, R.id.vid_name_tv, "field 'mVidNameTv'", TextView.class);
    target.mVidRv = Utils.findRequiredViewAsType(source, R.id.vid_rv, "field 'mVidRv'", RecyclerView.class);
    target.rvChart = Utils.findRequiredViewAsType(source, R.id.rv_chart, "field 'rvChart'", RecyclerView.class);
    target.layTongue = Utils.findRequiredViewAsType(source, R.id.lay_tongue, "field 'layTongue'", ViewGroup.class);
    target.tvTongueSs = Utils.findRequiredViewAsType(source, R.id.tv_tongue_ss, "field 'tvTongueSs'", TextView.class);
    target.tvTongueTz = Utils.findRequiredViewAsType(source, R.id.tv_tongue_tz, "field 'tvTongueTz'", TextView.class);
    target.tvTongueTx = Utils.findRequiredViewAsType(source, R.id.tv_tongue_tx, "field 'tvTongueTx'", TextView.class);
    target.tvTongueTs = Utils.findRequiredViewAsType(source, R.id.tv_tongue_ts, "field 'tvTongueTs'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestReportAdapter.ReportContentViewHolder target = this.target;
    // A second unbind reaches here with target already null, so it throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the holder's references to the row views.
    target.mVidNameLl = null;
    target.mVidNameIv = null;
    target.mVidNameTv = null;
    target.mVidRv = null;
    target.rvChart = null;
    target.layTongue = null;
    target.tvTongueSs = null;
    target.tvTongueTz = null;
    target.tvTongueTx = null;
    target.tvTongueTs = null;
  }
}
