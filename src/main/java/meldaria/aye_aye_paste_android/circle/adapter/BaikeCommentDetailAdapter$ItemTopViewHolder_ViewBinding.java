/*
 * Binds the five view fields of the header comment holder to views found by resource ID in the
 * inflated header row, and clears them on unbind. The fields are filled in the constructor, and
 * unbind may run only once. After that call the holder's fields are null.
 */
package meldaria.aye_aye_paste_android.circle.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BaikeCommentDetailAdapter$ItemTopViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set to null by unbind so that a repeat call can be detected.
   */
  private BaikeCommentDetailAdapter.ItemTopViewHolder target;

  @UiThread
  public BaikeCommentDetailAdapter$ItemTopViewHolder_ViewBinding(
      BaikeCommentDetailAdapter.ItemTopViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the ID is missing from source or the view is not of the
    // requested type.
    target.mTopHeadIv = Utils.findRequiredViewAsType(source, R.id.top_head_iv, "field 'mTopHeadIv'", ImageView.class);
    target.mTopTimeTv = Utils.findRequiredViewAsType(source, R.id.top_time_tv, "field 'mTopTimeTv'", TextView.class);
    target.mTopNameTv = Utils.findRequiredViewAsType(source, R.id.top_name_tv, "field 'mTopNameTv'", TextView.class);
    target.mTopContentTv = Utils.findRequiredViewAsType(source, R.id.top_content_tv, "field 'mTopContentTv'", TextView.class);
    target.mTopReportTv = Utils.findRequiredViewAsType(source, R.id.top_report_tv, "field 'mTopReportTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaikeCommentDetailAdapter.ItemTopViewHolder target = this.target;
    // Throws on a second call, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopHeadIv = null;
    target.mTopTimeTv = null;
    target.mTopNameTv = null;
    target.mTopContentTv = null;
    target.mTopReportTv = null;
  }
}
