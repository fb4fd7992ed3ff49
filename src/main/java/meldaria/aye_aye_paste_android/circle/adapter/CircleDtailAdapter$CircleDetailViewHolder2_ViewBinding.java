/*
 * Connects the ten view fields of the comment row holder to their views in the inflated comment
 * layout, and clears them again on unbind. It follows the header binding's pattern: required,
 * type-checked lookups in the constructor, and an unbind that runs only once.
 */
package meldaria.aye_aye_paste_android.circle.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CircularImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class CircleDtailAdapter$CircleDetailViewHolder2_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value marks the binding as already
   * cleared.
   */
  private CircleDtailAdapter.CircleDetailViewHolder2 target;

  @UiThread
  public CircleDtailAdapter$CircleDetailViewHolder2_ViewBinding(
      CircleDtailAdapter.CircleDetailViewHolder2 target, View source) {
    this.target = target;

    // Any missing id, or a view of the wrong class, stops construction, with the quoted field name
    // in the error.
    target.mItem2headIv = Utils.findRequiredViewAsType(source, R.id.item2head_iv, "field 'mItem2headIv'", CircularImageView.class);
    target.mItem2nameTv = Utils.findRequiredViewAsType(source, R.id.item2name_tv, "field 'mItem2nameTv'", TextView.class);
    target.mItem2timeTv = Utils.findRequiredViewAsType(source, R.id.item2time_tv, "field 'mItem2timeTv'", TextView.class);
    target.mItem2deleteIv = Utils.findRequiredViewAsType(source, R.id.item2delete_iv, "field 'mItem2deleteIv'", ImageView.class);
    target.mItem2contentTv = Utils.findRequiredViewAsType(source, R.id.item2content_tv, "field 'mItem2contentTv'", TextView.class);
    target.mItem2replayTv = Utils.findRequiredViewAsType(source, R.id.item2replay_tv, "field 'mItem2replayTv'", TextView.class);
    target.mItem2comment1Tv = Utils.findRequiredViewAsType(source, R.id.item2comment1_tv, "field 'mItem2comment1Tv'", TextView.class);
    target.mItem2comment2Tv = Utils.findRequiredViewAsType(source, R.id.item2comment2_tv, "field 'mItem2comment2Tv'", TextView.class);
    target.mItem2replaycountTv = Utils.findRequiredViewAsType(source, R.id.item2replaycount_tv, "field 'mItem2replaycountTv'", TextView.class);
    target.mItem2commentLl = Utils.findRequiredViewAsType(source, R.id.item2comment_ll, "field 'mItem2commentLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleDtailAdapter.CircleDetailViewHolder2 target = this.target;
    // A second unbind call throws rather than repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These are the same fields assigned in the constructor. Keep both lists in step when the
    // holder changes.
    target.mItem2headIv = null;
    target.mItem2nameTv = null;
    target.mItem2timeTv = null;
    target.mItem2deleteIv = null;
    target.mItem2contentTv = null;
    target.mItem2replayTv = null;
    target.mItem2comment1Tv = null;
    target.mItem2comment2Tv = null;
    target.mItem2replaycountTv = null;
    target.mItem2commentLl = null;
  }
}
