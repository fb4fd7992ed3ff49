/*
 * Wires the six views of a reply row into the matching fields of a
 * CommentDetailAdapter.ItemNormalViewHolder and releases them again. The constructor looks each
 * view up by id in the inflated row and casts it to the field's type. Unbind clears the holder
 * fields and the stored target, so it can run only once per binding.
 */
package meldaria.aye_aye_paste_android.circle.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CircularImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CommentDetailAdapter$ItemNormalViewHolder_ViewBinding implements Unbinder {
  private CommentDetailAdapter.ItemNormalViewHolder target;

  @UiThread
  public CommentDetailAdapter$ItemNormalViewHolder_ViewBinding(CommentDetailAdapter.ItemNormalViewHolder target,
      View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is missing from the row layout or the
    // view has another type; the quoted string names the field in that error.
    target.mItem2headIv = Utils.findRequiredViewAsType(source, R.id.item2head_iv, "field 'mItem2headIv'", CircularImageView.class);
    target.mItem2nameTv = Utils.findRequiredViewAsType(source, R.id.item2name_tv, "field 'mItem2nameTv'", TextView.class);
    target.mItem2deleteIv = Utils.findRequiredViewAsType(source, R.id.item2delete_iv, "field 'mItem2deleteIv'", ImageView.class);
    target.mItem2contentTv = Utils.findRequiredViewAsType(source, R.id.item2content_tv, "field 'mItem2contentTv'", TextView.class);
    target.mItem2replayTv = Utils.findRequiredViewAsType(source, R.id.item2replay_tv, "field 'mItem2replayTv'", TextView.class);
    target.mItem2timeTv = Utils.findRequiredViewAsType(source, R.id.item2time_tv, "field 'mItem2timeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentDetailAdapter.ItemNormalViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItem2headIv = null;
    target.mItem2nameTv = null;
    target.mItem2deleteIv = null;
    target.mItem2contentTv = null;
    target.mItem2replayTv = null;
    target.mItem2timeTv = null;
  }
}
