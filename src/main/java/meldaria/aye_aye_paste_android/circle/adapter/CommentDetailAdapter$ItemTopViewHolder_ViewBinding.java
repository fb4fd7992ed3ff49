/*
 * Wires the five views of the top comment row into a CommentDetailAdapter.ItemTopViewHolder and
 * releases them on unbind. Each view is found by id in the row and checked against the field's
 * type, failing when it is absent. Unbind nulls the holder fields after clearing the stored
 * target.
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

public class CommentDetailAdapter$ItemTopViewHolder_ViewBinding implements Unbinder {
  private CommentDetailAdapter.ItemTopViewHolder target;

  @UiThread
  public CommentDetailAdapter$ItemTopViewHolder_ViewBinding(CommentDetailAdapter.ItemTopViewHolder target,
      View source) {
    this.target = target;

    // The head view is cast to the app's CircularImageView, so the layout must use that widget for
    // this id.
    target.mItem1headIv = Utils.findRequiredViewAsType(source, R.id.item1head_iv, "field 'mItem1headIv'", CircularImageView.class);
    target.mItem1nameTv = Utils.findRequiredViewAsType(source, R.id.item1name_tv, "field 'mItem1nameTv'", TextView.class);
    target.mItem1deleteIv = Utils.findRequiredViewAsType(source, R.id.item1delete_iv, "field 'mItem1deleteIv'", ImageView.class);
    target.mItem1timeTv = Utils.findRequiredViewAsType(source, R.id.item1time_tv, "field 'mItem1timeTv'", TextView.class);
    target.mItem1contentTv = Utils.findRequiredViewAsType(source, R.id.item1content_tv, "field 'mItem1contentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentDetailAdapter.ItemTopViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItem1headIv = null;
    target.mItem1nameTv = null;
    target.mItem1deleteIv = null;
    target.mItem1timeTv = null;
    target.mItem1contentTv = null;
  }
}
