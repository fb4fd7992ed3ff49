/*
 * Connects a CircleHolder1 to the views of its post row. The constructor looks up each of the
 * row's twenty-one views by id in source, casts it to its widget class and stores it in the
 * matching holder field. unbind later nulls those same fields. The constructor must run before
 * unbind, and unbind works exactly once, because its first call drops the reference to the holder.
 */
package meldaria.aye_aye_paste_android.circle.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CircularImageView;
import meldaria.aye_aye_paste_android.circle.widget.flowlayout.TagFlowLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class NewCircleBaseAdapter$CircleHolder1_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and read once by unbind, which then sets it to null; that null is how
     * a repeated unbind is detected.
     */
    private NewCircleBaseAdapter.CircleHolder1 target;

    /**
     * Must be called on the UI thread. Each lookup throws an exception naming the field if source
     * has no view with that id or the view is not of the given class. A row layout missing any of
     * these ids therefore fails here, at creation, rather than later when the field is first used.
     */
    @UiThread
    public NewCircleBaseAdapter$CircleHolder1_ViewBinding(NewCircleBaseAdapter.CircleHolder1 target, View source) {
        this.target = target;
        // The avatar is bound as CircularImageView, so the view with this id in the layout must be
        // that class or a subclass of it.
        target.mType1HeadIv = Utils.findRequiredViewAsType(source, R.id.type1_head_iv, "field 'mType1HeadIv'", CircularImageView.class);
        target.mType1NameTv = Utils.findRequiredViewAsType(source, R.id.type1_name_tv, "field 'mType1NameTv'", TextView.class);
        target.mYuanyuePic = Utils.findRequiredViewAsType(source, R.id.yuanyue_pic, "field 'mYuanyuePic'", ImageView.class);
        target.mMoreTypeIv = Utils.findRequiredViewAsType(source, R.id.moretype_iv, "field 'mMoreTypeIv'", ImageView.class);
        target.mType1TimeTv = Utils.findRequiredViewAsType(source, R.id.type1_time_tv, "field 'mType1TimeTv'", TextView.class);
        target.mType1ContentTv = Utils.findRequiredViewAsType(source, R.id.type1_content_tv, "field 'mType1ContentTv'", TextView.class);
        target.mRecylerview = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'mRecylerview'", RecyclerView.class);
        target.mFlowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'mFlowlayout'", TagFlowLayout.class);
        target.mItem1MessageIv = Utils.findRequiredViewAsType(source, R.id.item1_message_iv, "field 'mItem1MessageIv'", ImageView.class);
        target.mItem1MessageTv = Utils.findRequiredViewAsType(source, R.id.item1_message_tv, "field 'mItem1MessageTv'", TextView.class);
        target.mItem1LikeIv = Utils.findRequiredViewAsType(source, R.id.item1_like_iv, "field 'mItem1LikeIv'", ImageView.class);
        target.mItem1LikeTv = Utils.findRequiredViewAsType(source, R.id.item1_like_tv, "field 'mItem1LikeTv'", TextView.class);
        target.mItem1ShareIv = Utils.findRequiredViewAsType(source, R.id.item1_share_iv, "field 'mItem1ShareIv'", ImageView.class);
        target.mItem1ShareTv = Utils.findRequiredViewAsType(source, R.id.item1_share_tv, "field 'mItem1ShareTv'", TextView.class);
        target.mItem1Message1Tv = Utils.findRequiredViewAsType(source, R.id.item1_message1_tv, "field 'mItem1Message1Tv'", TextView.class);
        target.mItem1Message2Tv = Utils.findRequiredViewAsType(source, R.id.item1_message2_tv, "field 'mItem1Message2Tv'", TextView.class);
        target.mItem1TotalTv = Utils.findRequiredViewAsType(source, R.id.item1_total_tv, "field 'mItem1TotalTv'", TextView.class);
        target.mCommentLl = Utils.findRequiredViewAsType(source, R.id.comment_ll, "field 'mCommentLl'", LinearLayout.class);
        target.mItem1MessageLl = Utils.findRequiredViewAsType(source, R.id.item1_message_ll, "field 'mItem1MessageLl'", LinearLayout.class);
        target.mItem1LikeLl = Utils.findRequiredViewAsType(source, R.id.item1_like_ll, "field 'mItem1LikeLl'", LinearLayout.class);
        target.mItem1ShareLl = Utils.findRequiredViewAsType(source, R.id.item1_share_ll, "field 'mItem1ShareLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The holder is copied to a local before this.target is nulled, so the clearing below
        // still has it. Clearing this.target first makes any later call fail at the check below.
        NewCircleBaseAdapter.CircleHolder1 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the holder no longer holds any of the row's views, even if the
        // holder object itself stays reachable.
        target.mType1HeadIv = null;
        target.mType1NameTv = null;
        target.mYuanyuePic = null;
        target.mMoreTypeIv = null;
        target.mType1TimeTv = null;
        target.mType1ContentTv = null;
        target.mRecylerview = null;
        target.mFlowlayout = null;
        target.mItem1MessageIv = null;
        target.mItem1MessageTv = null;
        target.mItem1LikeIv = null;
        target.mItem1LikeTv = null;
        target.mItem1ShareIv = null;
        target.mItem1ShareTv = null;
        target.mItem1Message1Tv = null;
        target.mItem1Message2Tv = null;
        target.mItem1TotalTv = null;
        target.mCommentLl = null;
        target.mItem1MessageLl = null;
        target.mItem1LikeLl = null;
        target.mItem1ShareLl = null;
    }
}
