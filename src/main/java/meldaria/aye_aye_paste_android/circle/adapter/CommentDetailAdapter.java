/*
 * Feeds a RecyclerView that shows one circle comment at row 0 followed by its replies, and runs
 * the row actions: opening a user's profile, deleting the comment or a reply through the server,
 * and replying through a CircleCommentDialog. Row 0 is bound from the comment field and row n from
 * replies.get(n - 1), so the row count is the reply count plus one, or zero while no comment is
 * set. The dialog calls back into onReplyClick, which puts the new reply first, and callers add
 * replies through addReplies and addReplyToTop. Reply deletions and new replies are also announced
 * on the default EventBus.
 */
package meldaria.aye_aye_paste_android.circle.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.bean.CodeData;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.LoginUtils;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CircularImageView;
import meldaria.aye_aye_paste_android.circle.activity.NewCommentDetailActivity;
import meldaria.aye_aye_paste_android.circle.bean.CommentsBean;
import meldaria.aye_aye_paste_android.circle.bean.ReplyBean;
import meldaria.aye_aye_paste_android.circle.dialog.CircleCommentDialog;
import meldaria.aye_aye_paste_android.circle.dialog.YNDialog;
import meldaria.aye_aye_paste_android.circle.widget.CommentActionListener;
import meldaria.aye_aye_paste_android.im.activity.UserDetailsActivity;
import meldaria.aye_aye_paste_android.login.LoginActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.ActivityUtils;
import dev.utils.app.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import meldaria.aye_aye_paste_android.app.utils.event.CommentDeletedEvent;
import meldaria.aye_aye_paste_android.app.utils.event.LikeUpdateEvent;
import meldaria.aye_aye_paste_android.app.utils.event.ReplyAddedEvent;

/**
 * Implements CommentActionListener so the CircleCommentDialog it creates can report back to this
 * adapter.
 */
public class CommentDetailAdapter extends RecyclerView.Adapter implements CommentActionListener {

    /**
     * View types: TYPE_TOP only for position 0, TYPE_NORMAL for every later row.
     */
    private static final int TYPE_TOP = 1;
    private static final int TYPE_NORMAL = 2;

    /**
     * Replies in display order; index i is shown at row i + 1, after the top comment.
     */
    private List<ReplyBean> replies = new ArrayList<>();
    private CircleCommentDialog commentDialog;
    private Context context;
    private CommentsBean comment;

    /**
     * Captured once in the constructor and left null when no user is logged in at that moment; a
     * later login does not update them.
     */
    private String myLaiaiNumber;
    private String myUserId;

    public CommentDetailAdapter(Context context, CommentsBean comment) {
        this.context = context;
        this.comment = comment;
        // The dialog gets this adapter as its listener, so a reply sent from it arrives in
        // onReplyClick.
        commentDialog = new CircleCommentDialog(context, this);

        if (UserLoginManager.INSTANCE.isLoggedIn()) {
            myLaiaiNumber = UserLoginManager.INSTANCE.loginBean.getLaiaiNumber();
            myUserId = UserLoginManager.INSTANCE.loginBean.getUserID();
        }
    }

    /**
     * Binds reply row position from replies.get(position - 1); for example row 3 shows the third
     * reply, index 2. Sets avatar, name, content and time, and attaches the profile, delete and
     * reply click handlers.
     */
    private void bindNormalItem(RecyclerView.ViewHolder holder, int position) {

        ItemNormalViewHolder itemHolder = (ItemNormalViewHolder) holder;
        final ReplyBean reply = replies.get(position - 1);
        // An empty avatar string is replaced by a fixed default image address before loading.
        ImageLoader2.getInstance().loadRoundImage(context, "".equals(reply.getAvatar()) ? "http://img.szaiaitie.com/APPFiles/DefaultImg/UserImage.png" : reply.getAvatar(), itemHolder.mItem2headIv, 8.0f);
        itemHolder.mItem2nameTv.setText(reply.getNickName());

        // When the reply targets the comment's author or its own author, the Base64-decoded
        // content is shown alone; otherwise it is prefixed with "回复 " and the target's name. The
        // ids are compared with ==.
        if (reply.getRemindUserId() == comment.getUserId() || reply.getRemindUserId() == reply.getUserId()) {
            itemHolder.mItem2contentTv.setText(AppHelper.CryptoUtils.decodeBase64(reply.getContent()));
        } else {
            String name = reply.getRemindUserName();
            try {
                // For name "Ann" the text is "回复 Ann:" plus content: span 0..2 colours "回复" and
                // span 3..6 colours "Ann", because the name starts after the two characters and a
                // space.
                SpannableString ss = new SpannableString("回复 "+reply.getRemindUserName() + ":" + AppHelper.CryptoUtils.decodeBase64(reply.getContent()));
                ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.c_666666)), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.c_29cda0)), 3, 3+name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                itemHolder.mItem2contentTv.setText(ss);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                SpannableString ss = new SpannableString("回复 "+reply.getRemindUserName() + "："); //  中文的：
                ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.c_666666)), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.c_333333)), 3, 3+name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                itemHolder.mItem2contentTv.setText(ss);
            }
        }

        // An empty time clears the time view, so a recycled holder does not keep earlier text.
        String timeString = reply.getMsgTime();
        if (!"".equals(timeString)) {
            String formatedTime = AppHelper.DateUtils2.formatSlashDateTime(timeString);
            itemHolder.mItem2timeTv.setText(formatedTime);
        } else {
            itemHolder.mItem2timeTv.setText("");
        }

        // Each bind replaces the listeners, so the final reply captured here always belongs to the
        // row's current data.
        itemHolder.mItem2headIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginUtils.needsLogin()) {
                    ActivityNavigator.startActivity((Activity) context, LoginActivity.class);
                } else {
                    openUserDetails(reply);
                }
            }
        });

        String myLaiaiNo = myLaiaiNumber;
        String laiaiNo = reply.getLaiaiNo();
        // myLaiaiNo is null while no user is logged in
        if (myLaiaiNo != null && myLaiaiNo.equals(laiaiNo)) {
            itemHolder.mItem2deleteIv.setVisibility(View.VISIBLE);
        } else {
            itemHolder.mItem2deleteIv.setVisibility(View.GONE);
        }
        // Delete asks for confirmation, then posts deleteCircleReply with the reply id; nothing
        // changes locally until the server answers.
        itemHolder.mItem2deleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (LoginUtils.needsLogin()) {
                    ActivityNavigator.startActivity((Activity) context, LoginActivity.class);
                } else {
                    YNDialog dialog = new YNDialog(context, "是否删掉改条评论？");
                    dialog.setListener(new YNDialog.YesNoListener() {
                        @Override
                        public void onYes() {
                            HttpRequest2 url = ApiRequests.deleteCircleReply(reply.getReplyId());
                            AbsCallback<JSONObject> callback = new AbsCallback<JSONObject>() {
                                @Override
                                public void onFailure(HttpRequest2 request, Exception e) {
                                    ToastUtils.showShort("删除失败");
                                }

                                @Override
                                public void onSuccess(HttpRequest2 request, JSONObject resultObj) {
                                    CodeData codeData = CodeData.getCodeData(resultObj.toString());
                                    if (codeData.isCodeSuccess()) {
                                        // The reply bound to this row is removed from the list.
                                        replies.remove(reply);
                                        // After the removal the whole list is redrawn and a
                                        // LikeUpdateEvent carrying the reply id is posted.
                                        notifyDataSetChanged();
                                        EventBus.getDefault().post(new LikeUpdateEvent(reply.getReplyId()));
                                    }
                                    // The server message is toasted whenever its alert flag is
                                    // set, whether or not the delete succeeded.
                                    if (codeData.isAlertIf()) {
                                        ToastUtils.showShort(codeData.getMsg());
                                    }
                                }
                            };
                            HttpRequest.postJsonAction(url, callback);
                        }

                        @Override
                        public void onNo() {

                        }
                    });
                    dialog.show();
                }
            }
        });
        itemHolder.mItem2replayTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginUtils.needsLogin()) {
                    ActivityNavigator.startActivity((Activity) context, LoginActivity.class);
                } else {
                    commentDialog.show();
                    // The reply's numeric user id is turned into a string to compare with the
                    // login id. On the user's own reply the dialog is set up by showForComment,
                    // otherwise by showForReply with this reply as the target.
                    if (String.valueOf(reply.getUserId()).equals(UserLoginManager.INSTANCE.loginBean.getUserID())) {
                        commentDialog.showForComment(comment, 2, 1);
                    } else {
                        commentDialog.showForReply(comment, 2, 2, reply);
                    }
                }
            }
        });
    }

    /**
     * Opens UserDetailsActivity for the reply's author, passing "6" as from_activity and the laiai
     * number as a string extra.
     */
    private void openUserDetails(ReplyBean reply) {
        Intent intent = new Intent(context, UserDetailsActivity.class);
        intent.putExtra("from_activity", "6");
        intent.putExtra("talk_laiai_number", String.valueOf(reply.getLaiaiNo()));
        context.startActivity(intent);
    }

    /**
     * Binds row 0 from comment and attaches the profile and delete handlers; it reads no replies.
     */
    private void bindTopItem(RecyclerView.ViewHolder holder) {

        ItemTopViewHolder itemHolder = (ItemTopViewHolder) holder;
        // Unlike reply rows, the avatar is loaded with the application context, not the adapter's
        // context.
        ImageLoader2.getInstance().loadRoundImage(BaseApplication.getAppContext(), "".equals(comment.getAvatar()) ? "http://img.szaiaitie.com/APPFiles/DefaultImg/UserImage.png" : comment.getAvatar(), itemHolder.mItem1headIv, 8.0f);

        itemHolder.mItem1headIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginUtils.needsLogin()) {
                    ActivityNavigator.startActivity((Activity) context, LoginActivity.class);
                } else {
                    Intent intent = new Intent(context, UserDetailsActivity.class);
                    intent.putExtra("from_activity", "6");
                    intent.putExtra("talk_laiai_number", String.valueOf(comment.getLaiaiNo()));
                    context.startActivity(intent);
                }
            }
        });

        itemHolder.mItem1nameTv.setText(comment.getNickName());
        itemHolder.mItem1contentTv.setText(AppHelper.CryptoUtils.decodeBase64(comment.getContent()));
        String timeString = comment.getMsgTime();
        // With an empty time the time view is left as it was, since it is not cleared here.
        if (!"".equals(timeString)) {
            String formatedTime = AppHelper.DateUtils2.formatSlashDateTime(timeString);
            itemHolder.mItem1timeTv.setText(formatedTime);
        }
        // loginBean is read only when a user is logged in. The ids are compared as strings.
        if (UserLoginManager.INSTANCE.isLoggedIn() && UserLoginManager.INSTANCE.loginBean.getUserID().equals(String.valueOf(comment.getUserId()))) {
            itemHolder.mItem1deleteIv.setVisibility(View.VISIBLE);
        } else {
            itemHolder.mItem1deleteIv.setVisibility(View.GONE);
        }
        // Unlike reply deletion, this path opens the confirmation dialog without checking login
        // first.
        itemHolder.mItem1deleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                YNDialog dialog = new YNDialog(context, "是否删掉改条评论？");
                dialog.setListener(new YNDialog.YesNoListener() {
                    @Override
                    public void onYes() {
                        HttpRequest2 url = ApiRequests.deleteCircleComment(comment.getCommentId());
                        AbsCallback<JSONObject> callback = new AbsCallback<JSONObject>() {
                            @Override
                            public void onFailure(HttpRequest2 request, Exception e) {
                            }

                            @Override
                            public void onSuccess(HttpRequest2 request, JSONObject resultObj) {
                                CodeData codeData = CodeData.getCodeData(resultObj.toString());
                                // On success a CommentDeletedEvent(true) is posted and
                                // NewCommentDetailActivity is finished, closing the detail screen;
                                // a failed request is ignored silently.
                                if (codeData.isCodeSuccess()) {
                                    EventBus.getDefault().post(new CommentDeletedEvent(true));
                                    ActivityUtils.getManager().finishActivity(NewCommentDetailActivity.class);
                                }
                                if (codeData.isAlertIf()) {
                                    ToastUtils.showShort(codeData.getMsg());
                                }
                            }
                        };
                        HttpRequest.postJsonAction(url, callback);
                    }

                    @Override
                    public void onNo() {

                    }
                });
                dialog.show();
            }
        });
    }

    /**
     * Zero rows while comment is null, otherwise the top row plus one per reply; with 4 replies
     * that is 5.
     */
    @Override
    public int getItemCount() {

        if (comment == null) {
            return 0;
        }

        return replies.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_TOP;
        }
        return TYPE_NORMAL;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from position rather than read from the holder; it matches the
        // one used in onCreateViewHolder because both come from getItemViewType.
        int type = getItemViewType(position);
        if (type == TYPE_TOP) {
            bindTopItem(holder);
        } else {
            bindNormalItem(holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Any type other than TYPE_TOP gets the reply row layout.
        if (viewType == TYPE_TOP) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.commentdetail_itemtop, parent, false);
            return new ItemTopViewHolder(view);
        }

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.commentdetail_itemnormal, parent, false);
        return new ItemNormalViewHolder(view);
    }

    /**
     * Holds one reply row's views; ButterKnife.bind fills the fields by id when the holder is
     * built.
     */
    protected class ItemNormalViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item2head_iv)
        CircularImageView mItem2headIv;
        @BindView(R.id.item2name_tv)
        TextView mItem2nameTv;
        @BindView(R.id.item2delete_iv)
        ImageView mItem2deleteIv;
        @BindView(R.id.item2content_tv)
        TextView mItem2contentTv;
        @BindView(R.id.item2replay_tv)
        TextView mItem2replayTv;
        @BindView(R.id.item2time_tv)
        TextView mItem2timeTv;

        public ItemNormalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the top comment row's views, filled by ButterKnife.bind in the constructor.
     */
    protected class ItemTopViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item1head_iv)
        CircularImageView mItem1headIv;
        @BindView(R.id.item1name_tv)
        TextView mItem1nameTv;
        @BindView(R.id.item1delete_iv)
        ImageView mItem1deleteIv;
        @BindView(R.id.item1time_tv)
        TextView mItem1timeTv;
        @BindView(R.id.item1content_tv)
        TextView mItem1contentTv;

        public ItemTopViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onCommentClick(CommentsBean bean, int position) {

    }

    /**
     * Called through CommentActionListener: the reply goes to index 0, shown at row 1 under the
     * comment, and a ReplyAddedEvent is posted. A null reply is ignored.
     */
    @Override
    public void onReplyClick(ReplyBean bean) {
        if (bean != null) {
            replies.add(0, bean);
            notifyDataSetChanged();
            EventBus.getDefault().post(new ReplyAddedEvent(bean));
        }
    }

    /**
     * Appends replies after the existing ones; null is ignored and an empty list only redraws.
     */
    public void addReplies(List<ReplyBean> replies) {
        if (replies != null) {
            this.replies.addAll(replies);
            notifyDataSetChanged();
        }
    }

    /**
     * Same count as getItemCount: zero without a comment, otherwise replies plus one.
     */
    public int countRows() {

        if (comment == null) {
            return 0;
        }

        return replies.size() + 1;
    }

    /**
     * Puts a reply at row 1 like onReplyClick, but posts no event.
     */
    public void addReplyToTop(ReplyBean reply) {
        if (reply != null) {
            replies.add(0, reply);
            notifyDataSetChanged();
        }
    }


}
