/*
 * Attaches and releases the two text views of a report list row holder. Unbind nulls the holder's
 * fields and this binding's own reference, so a second call throws IllegalStateException.
 */
package meldaria.aye_aye_paste_android.personal.device.adapter;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class ReportContentRvAdapter$ReportContentRvViewHolder_ViewBinding implements Unbinder {
  private ReportContentRvAdapter.ReportContentRvViewHolder target;

  @UiThread
  public ReportContentRvAdapter$ReportContentRvViewHolder_ViewBinding(
      ReportContentRvAdapter.ReportContentRvViewHolder target, View source) {
    this.target = target;

    // Both lookups cast to TextView and fail with the quoted field name if the row layout lacks
    // the id.
    target.mVidPositionTv = Utils.findRequiredViewAsType(source, R.id.vid_position_tv, "field 'mVidPositionTv'", TextView.class);
    target.mVidDescribeTv = Utils.findRequiredViewAsType(source, R.id.vid_describe_tv, "field 'mVidDescribeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportContentRvAdapter.ReportContentRvViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVidPositionTv = null;
    target.mVidDescribeTv = null;
  }
}
