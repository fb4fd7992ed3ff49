/*
 * Connects each view field of the circle header holder to its view in the inflated item layout,
 * and disconnects them later. The constructor looks up every id under the given source view, casts
 * it to the field's declared type and stores it directly on the holder. unbind then nulls the same
 * sixteen fields so the holder stops referencing the views. unbind can run only once per binding.
 */
package meldaria.aye_aye_paste_android.circle.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CircularImageView;
import meldaria.aye_aye_paste_android.circle.widget.flowlayout.TagFlowLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class CircleDtailAdapter$CircleDetailViewHolder1_ViewBinding implements Unbinder {
  /**
   * Holder being filled. The constructor sets it and unbind sets it back to null, which is how a
   * second unbind call is detected.
   */
  private CircleDtailAdapter.CircleDetailViewHolder1 target;

  @UiThread
  public CircleDtailAdapter$CircleDetailViewHolder1_ViewBinding(
      CircleDtailAdapter.CircleDetailViewHolder1 target, View source) {
    this.target = target;

    // Each lookup is required: a layout that lacks the id, or holds a view of another class under
    // it, makes construction fail. The quoted string names the field in that error message.
    target.mType1HeadIv = Utils.findRequiredViewAsType(source, R.id.type1_head_iv, "field 'mType1HeadIv'", CircularImageView.class);
    target.mType1NameTv = Utils.findRequiredViewAsType(source, R.id.type1_name_tv, "field 'mType1NameTv'", TextView.class);
    target.mYuanyuePic = Utils.findRequiredViewAsType(source, R.id.yuanyue_pic, "field 'mYuanyuePic'", ImageView.class);
    target.mMoretypeIv = Utils.findRequiredViewAsType(source, R.id.moretype_iv, "field 'mMoretypeIv'", ImageView.class);
    target.mType1TimeTv = Utils.findRequiredViewAsType(source, R.id.type1_time_tv, "field 'mType1TimeTv'", TextView.class);
    target.mType1ContentTv = Utils.findRequiredViewAsType(source, R.id.type1_content_tv, "field 'mType1ContentTv'", TextView.class);
    target.mRecylerview = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'mRecylerview'", RecyclerView.class);
    target.mFlowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'mFlowlayout'", TagFlowLayout.class);
    target.mLikecountTv = Utils.findRequiredViewAsType(source, R.id.likecount_tv, "field 'mLikecountTv'", TextView.class);
    target.mLikepersonIv4 = Utils.findRequiredViewAsType(source, R.id.likeperson_iv4, "field 'mLikepersonIv4'", CircularImageView.class);
    target.mLikepersonIv3 = Utils.findRequiredViewAsType(source, R.id.likeperson_iv3, "field 'mLikepersonIv3'", CircularImageView.class);
    target.mLikepersonIv2 = Utils.findRequiredViewAsType(source, R.id.likeperson_iv2, "field 'mLikepersonIv2'", CircularImageView.class);
    target.mLikepersonIv1 = Utils.findRequiredViewAsType(source, R.id.likeperson_iv1, "field 'mLikepersonIv1'", CircularImageView.class);
    target.mLikecountRl = Utils.findRequiredViewAsType(source, R.id.likecount_rl, "field 'mLikecountRl'", RelativeLayout.class);
    target.mCommentcountTv = Utils.findRequiredViewAsType(source, R.id.commentcount_tv, "field 'mCommentcountTv'", TextView.class);
    target.mMorelikeIv = Utils.findRequiredViewAsType(source, R.id.morelike_iv, "field 'mMorelikeIv'", CircularImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleDtailAdapter.CircleDetailViewHolder1 target = this.target;
    // A null target means unbind already ran, so a repeated call fails at once instead of quietly
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference first, so after this call it no longer keeps the holder
    // reachable.
    this.target = null;

    // Clears exactly the fields assigned in the constructor. A field added to the constructor
    // needs a matching null assignment here, or the holder keeps that view after unbind.
    target.mType1HeadIv = null;
    target.mType1NameTv = null;
    target.mYuanyuePic = null;
    target.mMoretypeIv = null;
    target.mType1TimeTv = null;
    target.mType1ContentTv = null;
    target.mRecylerview = null;
    target.mFlowlayout = null;
    target.mLikecountTv = null;
    target.mLikepersonIv4 = null;
    target.mLikepersonIv3 = null;
    target.mLikepersonIv2 = null;
    target.mLikepersonIv1 = null;
    target.mLikecountRl = null;
    target.mCommentcountTv = null;
    target.mMorelikeIv = null;
  }
}
