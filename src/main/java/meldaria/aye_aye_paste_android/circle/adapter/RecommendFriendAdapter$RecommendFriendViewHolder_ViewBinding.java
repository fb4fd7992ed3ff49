/*
 * Connects a RecommendFriendViewHolder to its layout: the constructor looks up the avatar,
 * nickname and number views by id in the root view and stores them in the holder, and unbind
 * clears them again.
 */
package meldaria.aye_aye_paste_android.circle.adapter;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CircularImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class RecommendFriendAdapter$RecommendFriendViewHolder_ViewBinding implements Unbinder {
  private RecommendFriendAdapter.RecommendFriendViewHolder target;

  @UiThread
  public RecommendFriendAdapter$RecommendFriendViewHolder_ViewBinding(
      RecommendFriendAdapter.RecommendFriendViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so the layout must
    // contain all three views.
    target.mHeadImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'mHeadImg'", CircularImageView.class);
    target.mNicknameTv = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'mNicknameTv'", TextView.class);
    target.mLaiaiNumberTv = Utils.findRequiredViewAsType(source, R.id.laiai_number_tv, "field 'mLaiaiNumberTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendFriendAdapter.RecommendFriendViewHolder target = this.target;
    // A second unbind throws, because the first one dropped the holder reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadImg = null;
    target.mNicknameTv = null;
    target.mLaiaiNumberTv = null;
  }
}
