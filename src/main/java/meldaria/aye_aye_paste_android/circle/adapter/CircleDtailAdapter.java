/*
 * Feeds a RecyclerView that shows one circle post followed by its comments: position 0 is the post
 * header and position n shows comments[n-1]. setCircleData supplies the post and the first
 * comments, and until a post is set getItemCount reports zero, so nothing binds. Row click
 * handlers record the touched row in replyPosition or commentPosition. Later callbacks such as
 * onReplyClick, addReply, removeComment and removeReply use that stored row to find and change the
 * comment in place before notifying the list. Like, comment and reply counters are edited locally
 * on the beans, so rows redraw without reloading.
 */
package meldaria.aye_aye_paste_android.circle.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.bean.CodeData;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.LoginUtils;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.selectortextview.SelectorSpanBuilder;
import meldaria.aye_aye_paste_android.app.widget.CircularImageView;
import meldaria.aye_aye_paste_android.circle.activity.NewCircleDetailActivity;
import meldaria.aye_aye_paste_android.circle.activity.NewTopicDetailActivity;
import meldaria.aye_aye_paste_android.circle.bean.CircleBean;
import meldaria.aye_aye_paste_android.circle.bean.CommentsBean;
import meldaria.aye_aye_paste_android.circle.bean.LikesBean;
import meldaria.aye_aye_paste_android.circle.bean.ReplyBean;
import meldaria.aye_aye_paste_android.circle.dialog.CircleCommentDialog;
import meldaria.aye_aye_paste_android.circle.dialog.CircleSelectDialog;
import meldaria.aye_aye_paste_android.circle.dialog.YNDialog;
import meldaria.aye_aye_paste_android.circle.utils.ExpandableLinkifier;
import meldaria.aye_aye_paste_android.circle.widget.CommentActionListener;
import meldaria.aye_aye_paste_android.circle.widget.flowlayout.FlowLayout;
import meldaria.aye_aye_paste_android.circle.widget.flowlayout.TagAdapter;
import meldaria.aye_aye_paste_android.circle.widget.flowlayout.TagFlowLayout;
import meldaria.aye_aye_paste_android.im.activity.UserDetailsActivity;
import meldaria.aye_aye_paste_android.login.LoginActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SpanUtils;

import dev.utils.app.logger.DevLogger;
import dev.utils.app.toast.ToastUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * 圈子详情
 */

public class CircleDtailAdapter extends RecyclerView.Adapter implements CommentActionListener {

    /**
     * View types returned by getItemViewType: the header appears only at position 0, and every
     * other position is a comment row.
     */
    private static final int TYPE_HEADER = 0x01;
    private static final int TYPE_COMMENT = 0x02;
    /**
     * Used for inflation, dialogs, image loading and starting activities. Besides the Activity
     * casts, the like-row handler casts it further to NewCircleDetailActivity.
     */
    private Context context;
    /**
     * Comments in display order. The comment at index i is drawn at adapter position i + 1.
     * addComments and setCircleData append to it, while addComment inserts at index 0.
     */
    private List<CommentsBean> comments = new ArrayList<>();
    /**
     * Post shown in the header. It stays null until setCircleData receives a non-null bean, and
     * while it is null the adapter reports no rows.
     */
    private CircleBean circle;
    /**
     * Adapter position of the comment whose reply button was tapped last, counting the header.
     * onReplyClick subtracts 1 to reach the list index, so position 3 means comments[2].
     */
    private int replyPosition;
    /**
     * Adapter position of the comment row last opened for its reply details. addReply,
     * removeComment and removeReply all find their comment through it, so they act on the row
     * tapped most recently.
     */
    private int commentPosition;
    /**
     * Passed unchanged to the select dialog that opens from the header's more icon.
     */
    private String source;
    private CircleSelectDialog selectDialog;
    private CircleCommentDialog commentDialog;
    /**
     * Cached login details. They fill the LikesBean added when the current user likes the post,
     * and laiaiNumber finds that user's entries again when unliking.
     */
    private String userHeadImg;
    private String laiaiNumber;
    private String userId;

    /**
     * Login details are read here and read again by updateLike. If no user is logged in at
     * construction, userHeadImg, laiaiNumber and userId stay null until updateLike refreshes them.
     * The context must be an Activity, because the click handlers cast
     * it.
     */
    public CircleDtailAdapter(Context context, String source) {
        this.context = context;
        this.source = source;
        selectDialog = new CircleSelectDialog(context);
        commentDialog = new CircleCommentDialog(context, this);
        if (UserLoginManager.INSTANCE.isLoggedIn()) {
            userHeadImg = UserLoginManager.INSTANCE.loginBean.getUserHeadImg();
            laiaiNumber = UserLoginManager.INSTANCE.loginBean.getLaiaiNumber();
            userId = UserLoginManager.INSTANCE.loginBean.getUserID();
        }
    }

    /**
     * Opens the user profile screen for the given number. The intent carries a fixed origin tag
     * and the number under the keys shown.
     */
    private void openUserDetails(String laiInNumber1) {
        Intent i = new Intent(context, UserDetailsActivity.class);
        i.putExtra("from_activity", "6");
        i.putExtra("talk_laiai_number", laiInNumber1);
        context.startActivity(i);
    }

    @Override
    public void onReplyClick(ReplyBean reply) {
        // replyPosition counts the header row, so subtracting 1 maps it onto the comments list.
        List<ReplyBean> replys = comments.get(replyPosition - 1).getReplys();
        // Beans may hold no reply list at all, so one is created on first use. The new reply goes
        // to the front, so it becomes the first preview line.
        if (replys != null) {
            replys.add(0, reply);
        } else {
            comments.get(replyPosition - 1).setReplys(new ArrayList<ReplyBean>());
            comments.get(replyPosition - 1).getReplys().add(0, reply);
        }
        // The reply counter is a separate field from the list, so it is raised explicitly. The
        // total-replies line reads this counter.
        comments.get(replyPosition - 1).setReplyCount(comments.get(replyPosition - 1).getReplyCount() + 1);//评论回复数加1
        // Refreshes only this comment row. The header's comment count is not affected by replies.
        notifyItemChanged(replyPosition);//通知刷新
    }

    @Override
    public void onCommentClick(CommentsBean comment, int commentPosition) {

    }

    @Override
    public int getItemCount() {
        // One extra row is reserved for the header: a post with 4 comments gives 5 rows. Without a
        // post the count is 0 even if comments were already added.
        if (circle == null) {
            return 0;
        } else {
            return comments.size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }
        return TYPE_COMMENT;
    }

    /**
     * Appends another page after the comments already held. A null list still triggers a full
     * refresh.
     */
    public void addComments(List<CommentsBean> comments) {
        if (comments != null) {
            this.comments.addAll(comments);
        }
        notifyDataSetChanged();
    }

    /**
     * Puts the new comment at the top, which is position 1 just under the header. It also raises
     * the post's comment total shown in the header, so circle must already be set. A null comment
     * changes nothing and sends no notification.
     */
    public void addComment(CommentsBean comment) {
        if (comment != null) {
            comments.add(0, comment);
            circle.setCommentCount(circle.getCommentCount() + 1);
            notifyDataSetChanged();
        }
    }

    /**
     * Adds a reply to the comment at commentPosition. Any exception is caught and only printed.
     * The counter is raised before the list is touched, so a null reply list leaves the count
     * raised and the list unchanged.
     */
    public void addReply(ReplyBean reply) {
        try {
            CommentsBean comment = comments.get(commentPosition - 1);
            comment.setReplyCount(comment.getReplyCount() + 1);
            comment.getReplys().add(0, reply);
            notifyItemChanged(commentPosition);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Removes the comment at commentPosition only when isTrue. A full refresh follows because
     * every later comment moves up one position.
     */
    public void removeComment(boolean isTrue) {
        if (isTrue) {
            try {
                comments.remove(commentPosition - 1);
                circle.setCommentCount(circle.getCommentCount() - 1);
                notifyDataSetChanged();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Removes every reply with the given id from the comment at commentPosition. The scan runs
     * backwards so a removal never shifts indices still to be visited. Each match lowers the
     * counter by one. A missing list or a null reply id ends in the catch.
     */
    public void removeReply(String replyId) {
        try {
            CommentsBean comment = comments.get(commentPosition - 1);
            List<ReplyBean> replys = comment.getReplys();
            for (int j = replys.size() - 1; j >= 0; j--) {
                if (replys.get(j).getReplyId().equals(replyId)) {
                    replys.remove(j);
                    comment.setReplyCount(comment.getReplyCount() - 1);
                    notifyItemChanged(commentPosition);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        int itemViewType = getItemViewType(position);
        // getItemViewType alone decides the row kind, so create and bind always agree on which
        // holder class a position gets.
        if (itemViewType == TYPE_HEADER) {
            bindCircleHeader(holder, position);
        } else {
            bindCommentItem(holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == TYPE_HEADER) {
            CircleDetailViewHolder1 viewHolder1;
            View headView1 = LayoutInflater.from(context).inflate(R.layout.circledetail_item1, parent, false);
            viewHolder1 = new CircleDetailViewHolder1(headView1);
            viewHolder = viewHolder1;
        } else {
            CircleDetailViewHolder2 viewHolder2;
            View headView2 = LayoutInflater.from(context).inflate(R.layout.circledetail_item2, parent, false);
            viewHolder2 = new CircleDetailViewHolder2(headView2);
            viewHolder = viewHolder2;
        }
        return viewHolder;
    }

    /**
     * Header holder. Its fields are assigned directly by its ViewBinding class in the same
     * package, so they must not be private.
     */
    protected class CircleDetailViewHolder1 extends RecyclerView.ViewHolder {

        @BindView(R.id.type1_head_iv)
        CircularImageView mType1HeadIv;
        @BindView(R.id.type1_name_tv)
        TextView mType1NameTv;
        @BindView(R.id.yuanyue_pic)
        ImageView mYuanyuePic;
        @BindView(R.id.moretype_iv)
        ImageView mMoretypeIv;
        @BindView(R.id.type1_time_tv)
        TextView mType1TimeTv;
        @BindView(R.id.type1_content_tv)
        TextView mType1ContentTv;
        @BindView(R.id.recylerview)
        RecyclerView mRecylerview;
        @BindView(R.id.flowlayout)
        TagFlowLayout mFlowlayout;
        @BindView(R.id.likecount_tv)
        TextView mLikecountTv;
        @BindView(R.id.likeperson_iv4)
        CircularImageView mLikepersonIv4;
        @BindView(R.id.likeperson_iv3)
        CircularImageView mLikepersonIv3;
        @BindView(R.id.likeperson_iv2)
        CircularImageView mLikepersonIv2;
        @BindView(R.id.likeperson_iv1)
        CircularImageView mLikepersonIv1;
        @BindView(R.id.likecount_rl)
        RelativeLayout mLikecountRl;
        @BindView(R.id.commentcount_tv)
        TextView mCommentcountTv;
        @BindView(R.id.morelike_iv)
        CircularImageView mMorelikeIv;

        public CircleDetailViewHolder1(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Comment row holder. It follows the same rule: ButterKnife assigns the fields directly, so
     * they stay package-visible.
     */
    protected class CircleDetailViewHolder2 extends RecyclerView.ViewHolder {
        @BindView(R.id.item2head_iv)
        CircularImageView mItem2headIv;
        @BindView(R.id.item2name_tv)
        TextView mItem2nameTv;
        @BindView(R.id.item2time_tv)
        TextView mItem2timeTv;
        @BindView(R.id.item2delete_iv)
        ImageView mItem2deleteIv;
        @BindView(R.id.item2content_tv)
        TextView mItem2contentTv;
        @BindView(R.id.item2replay_tv)
        TextView mItem2replayTv;
        @BindView(R.id.item2comment1_tv)
        TextView mItem2comment1Tv;
        @BindView(R.id.item2comment2_tv)
        TextView mItem2comment2Tv;
        @BindView(R.id.item2replaycount_tv)
        TextView mItem2replaycountTv;
        @BindView(R.id.item2comment_ll)
        LinearLayout mItem2commentLl;

        public CircleDetailViewHolder2(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private void bindCommentItem(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder makes a CircleDetailViewHolder2 for every
        // non-header view type.
        final CircleDetailViewHolder2 viewHolder2 = (CircleDetailViewHolder2) holder;
        // position 0 is the circle header, comments start at 1
        final CommentsBean comment = comments.get(position - 1);
        // The delete icon appears only on the current user's own comments. The bean's numeric user
        // id is turned into a string to compare with the login id.
        if (UserLoginManager.INSTANCE.loginBean.getUserID().equals(String.valueOf(comment.getUserId()))) {
            viewHolder2.mItem2deleteIv.setVisibility(View.VISIBLE);
            viewHolder2.mItem2deleteIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    YNDialog delplog = new YNDialog(context, "是否删掉改条评论？");
                    delplog.setListener(new YNDialog.YesNoListener() {
                        @Override
                        public void onYes() {
                            // The delete request runs asynchronously. Its callbacks only log a
                            // failure or show the server's message when one is flagged.
                            HttpRequest.execute(ApiRequests.deleteCircleComment(comment.getCommentId()), new AbsCallback<JSONObject>() {

                                @Override
                                public void onFailure(HttpRequest2 request, Exception error) {
                                    DevLogger.e("删除评论:" + error.toString());
                                }

                                @Override
                                public void onSuccess(HttpRequest2 request, JSONObject response) {
                                    CodeData codeData = CodeData.getCodeData(response.toString());
                                    codeData.isCodeSuccess();
                                    if (codeData.isAlertIf()) {
                                        ToastUtils.showShort(context, codeData.getMsg());
                                    }
                                }
                            });
                            // The row is removed locally right after the request is sent, without
                            // waiting for the response. Removing by object keeps the right comment
                            // even if positions have shifted since this row was bound.
                            comments.remove(comment);
                            circle.setCommentCount(circle.getCommentCount() - 1);
                            notifyDataSetChanged();
                        }

                        @Override
                        public void onNo() {

                        }
                    });
                    delplog.show();
                }
            });
        } else {
            viewHolder2.mItem2deleteIv.setVisibility(View.GONE);
        }
        viewHolder2.mItem2commentLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records this row so that later addReply, removeReply or removeComment calls act
                // on this comment.
                commentPosition = position;
                ActivityNavigator.openCommentDetail((Activity) context, comment);
            }
        });
        // An empty avatar string falls back to a fixed default image address. The grey placeholder
        // drawable is passed for both image slots.
        ImageLoader2.getInstance().load(BaseApplication.getAppContext(), "".equals(comment.getAvatar()) ? "http://img.example/APPFiles/DefaultImg/UserImage.png" : comment.getAvatar(), viewHolder2.mItem2headIv, R.drawable.placeholder_goods_grey, R.drawable.placeholder_goods_grey, null);
        viewHolder2.mItem2headIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUserDetails(comment.getLaiaiNo());
            }
        });
        viewHolder2.mItem2nameTv.setText(comment.getNickName());

        String msgTime = comment.getMsgTime();
        // An empty msgTime clears the time text.
        if (!"".equals(msgTime)) {
            String dateFormate = AppHelper.DateUtils2.formatSlashDateTime(msgTime);
            viewHolder2.mItem2timeTv.setText(dateFormate);
        } else {
            viewHolder2.mItem2timeTv.setText("");
        }
        try {
            // Content is stored encoded. If the expandable-text formatter throws, the content is
            // Base64-decoded and shown as plain text instead.
            ExpandableLinkifier.setExpandableText(context, comment.getContent(), false, viewHolder2.mItem2contentTv);
        } catch (Exception e) {
            e.printStackTrace();
            viewHolder2.mItem2contentTv.setText(AppHelper.CryptoUtils.decodeBase64(comment.getContent()));
        }

        // Up to two reply previews come from the front of the reply list. With 1 reply only the
        // first line shows; with 3, the first two show.
        if (comment.getReplys() == null || comment.getReplys().size() == 0) {
            viewHolder2.mItem2commentLl.setVisibility(View.GONE);
        } else {
            viewHolder2.mItem2commentLl.setVisibility(View.VISIBLE);
            if (comment.getReplys().size() >= 2) {
                viewHolder2.mItem2comment1Tv.setVisibility(View.VISIBLE);
                // Each preview reads nickname, colon, decoded text, and only the
                // nickname-and-colon prefix is coloured.
                viewHolder2.mItem2comment1Tv.setText(AppHelper.highlightPrefix(comment.getReplys().get(0).getNickName() + ": " + AppHelper.CryptoUtils.decodeBase64(comment.getReplys().get(0).getContent()), comment.getReplys().get(0).getNickName() + ": ", R.color.c_3b75b9));
                viewHolder2.mItem2comment2Tv.setVisibility(View.VISIBLE);
                viewHolder2.mItem2comment2Tv.setText(AppHelper.highlightPrefix(comment.getReplys().get(1).getNickName() + ": " + AppHelper.CryptoUtils.decodeBase64(comment.getReplys().get(1).getContent()), comment.getReplys().get(1).getNickName() + ": ", R.color.c_3b75b9));
            } else {
                viewHolder2.mItem2comment1Tv.setVisibility(View.VISIBLE);
                viewHolder2.mItem2comment1Tv.setText(AppHelper.highlightPrefix(comment.getReplys().get(0).getNickName() + ": " + AppHelper.CryptoUtils.decodeBase64(comment.getReplys().get(0).getContent()), comment.getReplys().get(0).getNickName() + ": ", R.color.c_3b75b9));
                viewHolder2.mItem2comment2Tv.setVisibility(View.GONE);
            }


            // The total line follows replyCount, not the list size: a count of 5 shows a total of
            // 5 even if fewer replies are loaded. It is only reached when the list is non-empty.
            // The click span does nothing on click and is there for its colour and underline.
            if (comment.getReplyCount() > 2) {
                viewHolder2.mItem2replaycountTv.setVisibility(View.VISIBLE);
                viewHolder2.mItem2replaycountTv.setText(new SpanUtils()
                        .append("共" + comment.getReplyCount() + "条评论 >")
                        .setForegroundColor(ContextCompat.getColor(BaseApplication.getAppContext(), R.color.c_3b75b9))
                        .setClickSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                ds.setUnderlineText(true);
                            }
                        })
                        .create());
            } else {
                viewHolder2.mItem2replaycountTv.setVisibility(View.GONE);
            }
        }

        viewHolder2.mItem2replayTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guests are sent to login. Otherwise this row is recorded as replyPosition, so
                // onReplyClick attaches the posted reply to this comment.
                if (LoginUtils.needLogin()) {
                    ActivityNavigator.openClass((Activity) context, LoginActivity.class);
                } else {
                    replyPosition = position;
                    commentDialog.show();
                    commentDialog.showForComment(comment, 2, 1);
                }
            }
        });
    }

    private void bindCircleHeader(RecyclerView.ViewHolder holder, int position) {
        // Without a post the header stays unbound. getItemCount already returns 0 in that case.
        if (null != circle) {
            CircleDetailViewHolder1 viewHolder1 = (CircleDetailViewHolder1) holder;
            viewHolder1.mMoretypeIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The more icon needs a logged-in user. Logged-in users get the select dialog,
                    // loaded with this post and the source string.
                    if (LoginUtils.needLogin()) {
                        ActivityNavigator.openClass((Activity) context, LoginActivity.class);
                    } else {
                        selectDialog.show();
                        selectDialog.setCircleData(circle, false, source);
                    }
                }
            });

            ImageLoader2.getInstance().load(BaseApplication.getAppContext(), "".equals(circle.getAvatar()) ? "http://img.example/APPFiles/DefaultImg/UserImage.png" : circle.getAvatar(), viewHolder1.mType1HeadIv, R.drawable.placeholder_goods_grey, R.drawable.placeholder_goods_grey, null);
            viewHolder1.mType1HeadIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openUserDetails(String.valueOf(circle.getLaiaiNo()));
                }
            });
            viewHolder1.mType1NameTv.setText(circle.getNickName());
            String publishTime = circle.getPublishTime();
            // An empty publish time skips setting the text, so a reused header keeps whatever time
            // text it already had.
            if (!"".equals(publishTime)) {
                String dateFormate = AppHelper.DateUtils2.formatSlashDateTime(publishTime);
                viewHolder1.mType1TimeTv.setText(dateFormate);
            }
            int colorPrimary = ContextCompat.getColor(context, R.color.c_afe1f4);
            new SelectorSpanBuilder.Builder(viewHolder1.mType1ContentTv).textColor(colorPrimary).textSize(20.0F).pressedColor(colorPrimary).apply();

            try {
                // Same fallback as comment rows: if the formatter throws, the decoded content is
                // shown as plain text.
                ExpandableLinkifier.setExpandableText(context, circle.getContent(), false, viewHolder1.mType1ContentTv);
            } catch (Exception e) {
                e.printStackTrace();
                viewHolder1.mType1ContentTv.setText(AppHelper.CryptoUtils.decodeBase64(circle.getContent()));
            }
            // The badge is set on every bind, so a reused header never keeps the previous
            // visibility.
            viewHolder1.mYuanyuePic.setVisibility(circle.isIsLibraryIcon() ? View.VISIBLE : View.GONE);
            // The tag adapter wraps the full topic list, but getCount caps it: 7 topics show only
            // the first 5.
            TagAdapter<String> tagsAdapter = new TagAdapter<String>(circle.getTopics()) {
                @Override
                public int getCount() {
                    if (circle.getTopics().size() >= 5) {
                        return 5;
                    } else {
                        return circle.getTopics().size();
                    }
                }

                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    View view = LayoutInflater.from(context).inflate(R.layout.circletopic_item, parent, false);
                    TextView topicName = (TextView) view.findViewById(R.id.topic_name);
                    // Names over 6 characters are cut to 6 plus an ellipsis, so an 8-character
                    // name shows its first 6. Every name is then wrapped in # marks.
                    if (s.length() > 6) {
                        s = s.substring(0, 6) + "…";
                    }
                    topicName.setText("#" + s + "#");
                    return view;
                }

            };

            viewHolder1.mFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    Intent topicIntent = new Intent(context, NewTopicDetailActivity.class);
                    topicIntent.putExtra("TopicName", circle.getTopics().get(position));
                    ActivityNavigator.openIntent((Activity) context, topicIntent);
                    return true;
                }
            });

            GridLayoutManager layoutManager;
            // Column count follows picture count: 1 picture uses 1 column, 4 use 2 columns (a 2x2
            // grid), and any other count uses 3 columns.
            List<CircleBean.PicturesBean> pictures = circle.getPictures();
            if (pictures.size() > 0) {
                if (pictures.size() == 1) {
                    layoutManager = new GridLayoutManager(context, 1);
                } else {
                    if (pictures.size() == 4) {
                        layoutManager = new GridLayoutManager(context, 2);
                    } else {
                        layoutManager = new GridLayoutManager(context, 3);
                    }
                }
                viewHolder1.mRecylerview.setVisibility(View.VISIBLE);
                viewHolder1.mRecylerview.setLayoutManager(layoutManager);
                // A fresh NinePicAdapter is built on each header bind, given the pictures, the
                // author number and the circle id.
                viewHolder1.mRecylerview.setAdapter(new NinePicAdapter(context, pictures, circle.getLaiaiNo(), circle.getCircleId()));
            } else {
                viewHolder1.mRecylerview.setVisibility(View.GONE);
            }
            viewHolder1.mFlowlayout.setAdapter(tagsAdapter);
            // Both totals are read from the bean on every bind. That is why addComment,
            // removeComment and updateLike change the bean before notifying.
            viewHolder1.mLikecountTv.setText("共获得" + circle.getLikeCount() + "个赞");
            viewHolder1.mCommentcountTv.setText("全部评论（" + circle.getCommentCount() + "）");

            // Up to three liker avatars load from the front of likes. Empty slots are cleared so a
            // reused header shows no stale face. The more-likes icon is visible whenever at least
            // one like exists.
            if (circle.getLikes().size() > 0) {
                viewHolder1.mMorelikeIv.setVisibility(View.VISIBLE);
                ImageLoader2.getInstance().load(BaseApplication.getAppContext(), "".equals(circle.getLikes().get(0).getAvatar()) ? "http://img.example/APPFiles/DefaultImg/UserImage.png" : circle.getLikes().get(0).getAvatar(), viewHolder1.mLikepersonIv1, R.drawable.placeholder_goods_grey, R.drawable.placeholder_goods_grey, null);
            } else {
                viewHolder1.mMorelikeIv.setVisibility(View.GONE);
                viewHolder1.mLikepersonIv1.setImageDrawable(null);
            }

            if (circle.getLikes().size() > 1) {
                ImageLoader2.getInstance().load(BaseApplication.getAppContext(), "".equals(circle.getLikes().get(1).getAvatar()) ? "http://img.example/APPFiles/DefaultImg/UserImage.png" : circle.getLikes().get(1).getAvatar(), viewHolder1.mLikepersonIv2, R.drawable.placeholder_goods_grey, R.drawable.placeholder_goods_grey, null);
            } else {
                viewHolder1.mLikepersonIv2.setImageDrawable(null);
            }

            if (circle.getLikes().size() > 2) {
                ImageLoader2.getInstance().load(BaseApplication.getAppContext(), "".equals(circle.getLikes().get(2).getAvatar()) ? "http://img.example/APPFiles/DefaultImg/UserImage.png" : circle.getLikes().get(2).getAvatar(), viewHolder1.mLikepersonIv3, R.drawable.placeholder_goods_grey, R.drawable.placeholder_goods_grey, null);
            } else {
                viewHolder1.mLikepersonIv3.setImageDrawable(null);
            }

            viewHolder1.mLikecountRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The likers list opens only when the like count is above zero.
                    if (circle.getLikeCount() > 0) {
                        ActivityNavigator.openCircleLike((NewCircleDetailActivity) context, circle.getCircleId());
                    }
                }
            });
        }
    }


    /**
     * Mirrors a like or unlike on the post locally. Liking raises the count and puts a LikesBean
     * for the current user at the front, so their avatar fills the first slot. Unliking lowers the
     * count and removes every like whose number equals the user's. Login details are re-read
     * first, in case the user logged in after construction.
     */
    public void updateLike(boolean isLike) {
        if (UserLoginManager.INSTANCE.isLoggedIn()) {
            userHeadImg = UserLoginManager.INSTANCE.loginBean.getUserHeadImg();
            laiaiNumber = UserLoginManager.INSTANCE.loginBean.getLaiaiNumber();
            userId = UserLoginManager.INSTANCE.loginBean.getUserID();
        }
        try {
            if (isLike) {
                circle.setLikeCount(circle.getLikeCount() + 1);
                List<LikesBean> likes = circle.getLikes();
                LikesBean likesBean = new LikesBean();
                likesBean.setAvatar(userHeadImg);
                likesBean.setLaiaiNo(laiaiNumber);
                // A null or non-numeric userId throws NumberFormatException here. The catch then
                // skips the insert and the refresh, but the like count has already been raised.
                likesBean.setUserId(Integer.valueOf(userId));
                likes.add(0, likesBean);
            } else {
                circle.setLikeCount(circle.getLikeCount() - 1);
                List<LikesBean> likes1 = circle.getLikes();
                if (likes1 != null && likes1.size() > 0) {
                    // Removing through the iterator allows deletion during the walk and drops all
                    // matching entries, not just the first.
                    for (Iterator<LikesBean> iterator = likes1.iterator(); iterator.hasNext(); ) {
                        LikesBean likes = iterator.next();
                        if (laiaiNumber.equals(likes.getLaiaiNo())) {
                            iterator.remove();
                        }
                    }
                }
            }
            // Only the header row shows like data, so only position 0 is refreshed.
            notifyItemChanged(0);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * A null bean keeps the current post. Comments are appended to those already held, not
     * replaced. Either way the whole list is refreshed.
     */
    public void setCircleData(CircleBean bean, List<CommentsBean> beans) {
        if (bean != null) {
            circle = bean;
        }

        if (beans != null) {
            comments.addAll(beans);
        }
        notifyDataSetChanged();
    }
}
