/*
 * Connects the six views of a comment row to the fields of a
 * BaikeCommentListAdapter.BaikeCommentViewHolder, and clears them again later. The constructor
 * looks up each view by id in the source view and stores it on the target. unbind nulls the same
 * fields and may be called only once per instance.
 */
package meldaria.aye_aye_paste_android.circle.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class BaikeCommentListAdapter$BaikeCommentViewHolder_ViewBinding implements Unbinder {
  private BaikeCommentListAdapter.BaikeCommentViewHolder target;

  @UiThread
  public BaikeCommentListAdapter$BaikeCommentViewHolder_ViewBinding(
      BaikeCommentListAdapter.BaikeCommentViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the inflated row or the view is not of the
    // given class; the quoted text names the field in that error.
    target.mCommentHeadIv = Utils.findRequiredViewAsType(source, R.id.comment_head_iv, "field 'mCommentHeadIv'", ImageView.class);
    target.mCommentNameTv = Utils.findRequiredViewAsType(source, R.id.comment_name_tv, "field 'mCommentNameTv'", TextView.class);
    target.mCommentContentTv = Utils.findRequiredViewAsType(source, R.id.comment_content_tv, "field 'mCommentContentTv'", TextView.class);
    target.mCommentTimeTv = Utils.findRequiredViewAsType(source, R.id.comment_time_tv, "field 'mCommentTimeTv'", TextView.class);
    target.mReplayNumberTv = Utils.findRequiredViewAsType(source, R.id.replay_number_tv, "field 'mReplayNumberTv'", TextView.class);
    target.mReplayDeleteTv = Utils.findRequiredViewAsType(source, R.id.replay_delete_tv, "field 'mReplayDeleteTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaikeCommentListAdapter.BaikeCommentViewHolder target = this.target;
    // A second unbind fails here, because the first one already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommentHeadIv = null;
    target.mCommentNameTv = null;
    target.mCommentContentTv = null;
    target.mCommentTimeTv = null;
    target.mReplayNumberTv = null;
    target.mReplayDeleteTv = null;
  }
}
