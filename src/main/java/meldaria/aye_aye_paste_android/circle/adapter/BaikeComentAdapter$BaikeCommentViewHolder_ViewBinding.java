/*
 * Resolves the six views of a comment row into the fields of a BaikeCommentViewHolder and releases
 * them on unbind. Construction binds them once. unbind clears the target reference first, then
 * each field, and may be called only once.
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

public class BaikeComentAdapter$BaikeCommentViewHolder_ViewBinding implements Unbinder {
    private BaikeComentAdapter.BaikeCommentViewHolder target;

    @UiThread
    public BaikeComentAdapter$BaikeCommentViewHolder_ViewBinding(BaikeComentAdapter.BaikeCommentViewHolder target, View source) {
        this.target = target;

        // Every lookup throws if its id is absent from the source or holds a view of another type,
        // so the comment row layout must define all six ids.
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
        BaikeComentAdapter.BaikeCommentViewHolder target = this.target;
        // A repeated unbind finds the target already null and throws here instead of clearing the
        // fields twice.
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
