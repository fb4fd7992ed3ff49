/*
 * Binds the five view fields of a reply row holder to views found by resource ID in the inflated
 * row, and clears them again on unbind. The constructor fills every field as soon as it runs.
 * After unbind, all five fields are null and the binding cannot be used again.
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

public class BaikeCommentDetailAdapter$ItemNormalViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled; unbind sets this to null to mark the bindings as cleared.
   */
  private BaikeCommentDetailAdapter.ItemNormalViewHolder target;

  @UiThread
  public BaikeCommentDetailAdapter$ItemNormalViewHolder_ViewBinding(
      BaikeCommentDetailAdapter.ItemNormalViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the ID is absent from source or the view has
    // another type, so the row layout must contain all five IDs with these view types.
    target.mNormalHeadIv = Utils.findRequiredViewAsType(source, R.id.normal_head_iv, "field 'mNormalHeadIv'", ImageView.class);
    target.mNormalTimeTv = Utils.findRequiredViewAsType(source, R.id.normal_time_tv, "field 'mNormalTimeTv'", TextView.class);
    target.mNormalNameTv = Utils.findRequiredViewAsType(source, R.id.normal_name_tv, "field 'mNormalNameTv'", TextView.class);
    target.mTopContentTv = Utils.findRequiredViewAsType(source, R.id.top_content_tv, "field 'mTopContentTv'", TextView.class);
    target.mNormalDeleteTv = Utils.findRequiredViewAsType(source, R.id.normal_delete_tv, "field 'mNormalDeleteTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaikeCommentDetailAdapter.ItemNormalViewHolder target = this.target;
    // A second unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNormalHeadIv = null;
    target.mNormalTimeTv = null;
    target.mNormalNameTv = null;
    target.mTopContentTv = null;
    target.mNormalDeleteTv = null;
  }
}
