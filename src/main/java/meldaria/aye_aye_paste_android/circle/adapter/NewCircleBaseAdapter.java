/*
 * RecyclerView adapter base for a feed of circle posts. Subclasses supply data through
 * getCircleCount, getItemKind, getCircleBean and getDataPosition. This class picks a layout and
 * holder per kind and routes each bind to a bindTypeN hook. Only the full post row is bound here:
 * author, time, content, pictures, topics, likes and a comment preview. Its clicks lead to login,
 * like and unlike requests, sharing, the comment and options dialogs, the profile and the detail
 * screens. The position field records the row last opened in detail, and updateLike later adjusts
 * that row.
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
import meldaria.aye_aye_paste_android.app.base.ShareHelper;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.LoginUtils;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CircularImageView;
import meldaria.aye_aye_paste_android.circle.activity.NewCircleDetailActivity;
import meldaria.aye_aye_paste_android.circle.activity.NewTopicDetailActivity;
import meldaria.aye_aye_paste_android.circle.bean.CircleBean;
import meldaria.aye_aye_paste_android.circle.bean.CommentsBean;
import meldaria.aye_aye_paste_android.circle.bean.LikesBean;
import meldaria.aye_aye_paste_android.circle.bean.ReplyBean;
import meldaria.aye_aye_paste_android.circle.dialog.CircleCommentDialog;
import meldaria.aye_aye_paste_android.circle.dialog.CircleSelectDialog;
import meldaria.aye_aye_paste_android.circle.utils.ExpandableLinkifier;
import meldaria.aye_aye_paste_android.circle.widget.CommentActionListener;
import meldaria.aye_aye_paste_android.circle.widget.flowlayout.FlowLayout;
import meldaria.aye_aye_paste_android.circle.widget.flowlayout.TagAdapter;
import meldaria.aye_aye_paste_android.circle.widget.flowlayout.TagFlowLayout;
import meldaria.aye_aye_paste_android.im.activity.UserDetailsActivity;
import meldaria.aye_aye_paste_android.im.adapter.UserDetailsCircleAdapter;
import meldaria.aye_aye_paste_android.login.LoginActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SpanUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import dev.utils.app.logger.DevLogger;
import dev.utils.app.toast.ToastUtils;

import java.util.List;

import org.json.JSONObject;

public abstract class NewCircleBaseAdapter extends RecyclerView.Adapter implements CommentActionListener {
    /**
     * Used to inflate layouts and start activities. Several click handlers and startShare cast it
     * to Activity, so it must be an Activity whenever those clicks can happen.
     */
    protected Context context;
    /**
     * Sent as extra on like and unlike requests, passed to the detail screen as addLike_From, and
     * given to AppHelper.logRequest after a successful share.
     */
    protected String from;

    /**
     * Row kinds that getItemKind returns. TYPE_7, TYPE_9 and unlisted values have no bind hook and
     * go to bindDefault. TYPE_6, TYPE_7 and unlisted values are all wrapped in a CircleHolder7.
     */
    protected static final int TYPE_1 = 1;
    protected static final int TYPE_2 = 2;
    protected static final int TYPE_3 = 3;
    protected static final int TYPE_4 = 4;
    protected static final int TYPE_5 = 5;
    protected static final int TYPE_6 = 6;
    protected static final int TYPE_7 = 7;
    protected static final int TYPE_8 = 8;
    protected static final int TYPE_9 = 9;

    /**
     * Copied from the logged-in user once, in the constructor. They stay null if nobody was logged
     * in then and are not refreshed by a later login.
     */
    protected String laiaiNumber;
    protected String mobile;
    protected String userId;

    /**
     * Null means no filtering: the avatar click always opens the profile and the options dialog
     * gets false.
     */
    private ItemFilter filter;

    /**
     * Both dialogs are built once per adapter and reused for every row. The comment dialog
     * receives this adapter as its CommentActionListener.
     */
    private CircleCommentDialog commentDialog;
    private CircleSelectDialog selectDialog;
    /**
     * Set only when a row opens the detail screen through its content or its whole item, and read
     * by updateLike. updateLike therefore acts on the row last opened that way.
     */
    private int position;//记录当前position
    /**
     * Never null: it starts empty and setEvent ignores null. It is forwarded to the detail screen
     * and to the options dialog.
     */
    private String event = "";

    /**
     * The dialogs need the context, so the adapter must be created with a context able to show
     * dialogs.
     */
    public NewCircleBaseAdapter(Context c, String from2) {
        this.context = c;
        this.from = from2;
        commentDialog = new CircleCommentDialog(context, this);
        selectDialog = new CircleSelectDialog(context);
        if (UserLoginManager.INSTANCE.isLoggedIn()) {
            this.laiaiNumber = UserLoginManager.INSTANCE.loginBean.getLaiaiNumber();
            this.mobile = UserLoginManager.INSTANCE.loginBean.getMobile();
            this.userId = UserLoginManager.INSTANCE.loginBean.getUserID();
        }
    }

    /**
     * The same position is used to look up the bean and to refresh the row, so it must be an
     * adapter position. For this position, getCircleBean must return a bean whose comment list
     * exists. Example: 2 comments and a count of 2 become 3 comments and a count of 3, and the
     * redraw shows the new comment first and "共3条评论 >".
     */
    @Override
    public void onCommentClick(CommentsBean bean, int position) {
        //新评论插到列表最前并刷新该条
        CircleBean item = getCircleBean(position);
        item.getComments().add(0, bean);
        item.setCommentCount(item.getCommentCount() + 1);
        notifyItemChanged(position);
    }

    @Override
    public void onReplyClick(ReplyBean bean) {
    }

    @Override
    public int getItemCount() {
        // Reports the subclass's count unchanged, so getCircleCount must include every row,
        // including any non-post rows.
        return getCircleCount();
    }

    protected abstract int getCircleCount();

    @Override
    public int getItemViewType(int position) {
        return getItemKind(position);
    }

    /**
     * Must return one of the TYPE_ values. The result decides both the holder created and the bind
     * hook called, so one kind per position keeps the cast in each hook valid.
     */
    protected abstract int getItemKind(int position);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The kind is fetched again in each branch but is the same value for a given position.
        // TYPE_7, TYPE_9 and unknown kinds fall through to bindDefault.
        if (getItemViewType(position) == TYPE_1) {
            bindType1(holder, position);
        } else if (getItemViewType(position) == TYPE_2) {
            bindType2(holder, position);
        } else if (getItemViewType(position) == TYPE_3) {
            bindType3(holder, position);
        } else if (getItemViewType(position) == TYPE_4) {
            bindType4(holder, position);
        } else if (getItemViewType(position) == TYPE_5) {
            bindType5(holder, position);
        } else if (getItemViewType(position) == TYPE_6) {
            bindType6(holder, position);
        } else if (getItemViewType(position) == TYPE_8) {
            bindType8(holder, position);
        } else {
            bindDefault(holder, position);
        }
    }

    /**
     * Assumes holder is a CircleHolder1, which onCreateViewHolder makes for TYPE_1. If
     * getCircleBean returns null, nothing is bound, and the recycled row keeps the content and
     * listeners of its last bind.
     */
    protected void bindType1(RecyclerView.ViewHolder holder, final int holderPosition) {
        final CircleHolder1 holder1 = (CircleHolder1) holder;
        final CircleBean circleBean = getCircleBean(holderPosition);
        if (circleBean != null) {
            // Built anew on each bind, capturing this bind's bean and position, and dispatching on
            // the clicked view's id. Rebinding a recycled holder attaches the new listener to
            // every view below, so a click never reaches an earlier row's bean.
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.type1_head_iv://头像
                            // When a filter is set and rejects this post, the profile is not
                            // opened. With no filter, the profile always opens.
                            if (filter != null && !filter.filterCircle(circleBean)) break;
                                startUserDetails(circleBean);
                            break;
                        case R.id.item1_like_ll://赞
                            // Users who are not logged in go to login instead. The same check
                            // guards comments and the options menu, but not sharing or opening
                            // details.
                            if (LoginUtils.needLogin()) {
                                ActivityNavigator.openClass((Activity) context, LoginActivity.class);
                            }else{
                                // Bean and views change first, then the request is sent. The
                                // result is only logged, so after a failure the new count and icon
                                // remain. Example: 5 likes, not liked, becomes 6 likes, liked,
                                // with the icon selected.
                                int currentLikeN = circleBean.getLikeCount();//当前点赞数
                                if (!circleBean.isIsLike()) {//点赞操作
                                    circleBean.setLikeCount(currentLikeN + 1);
                                    circleBean.setIsLike(!circleBean.isIsLike());
                                    holder1.mItem1LikeIv.setSelected(true);
                                    holder1.mItem1LikeTv.setText(String.valueOf(circleBean.getLikeCount()));
                                    HttpRequest.execute(ApiRequests.likeCircle(circleBean.getCircleId(), String.valueOf(circleBean.getUserId())).setExtra(from), new AbsCallback<JSONObject>() {
                                        @Override
                                        public void onSuccess(HttpRequest2 request, JSONObject result) {
                                            DevLogger.d(result.toString());
                                        }

                                        @Override
                                        public void onFailure(HttpRequest2 request, Exception e) {
                                            DevLogger.d(e.toString());
                                        }
                                    });
                                } else {//该用户点过赞，取消操作
                                    // Unliking mirrors this step: 6 becomes 5, the icon is
                                    // deselected, the flag is flipped back and a cancel request is
                                    // sent.
                                    circleBean.setLikeCount(currentLikeN - 1);
                                    holder1.mItem1LikeIv.setSelected(false);
                                    holder1.mItem1LikeTv.setText(String.valueOf(circleBean.getLikeCount()));
                                    circleBean.setIsLike(!circleBean.isIsLike());
                                    HttpRequest.execute(ApiRequests.cancelCircleLike(circleBean.getCircleId()).setExtra(from), new AbsCallback<JSONObject>() {
                                        @Override
                                        public void onSuccess(HttpRequest2 request, JSONObject result) {
                                            DevLogger.d(result.toString());
                                        }

                                        @Override
                                        public void onFailure(HttpRequest2 request, Exception e) {
                                            DevLogger.d(e.toString());
                                        }
                                    });
                                }
                            }
                            break;
                        case R.id.item1_share_ll://分享
                            startShare(circleBean);
                            break;
                        case R.id.item1_message_ll://评论
                            if (LoginUtils.needLogin()) {
                                ActivityNavigator.openClass((Activity) context, LoginActivity.class);
                            } else {
                                // The dialog is shown first, then showForCircle hands it this bean
                                // and this row's bind-time position.
                                commentDialog.show();
                                commentDialog.showForCircle(1, circleBean, holderPosition);
                            }
                            break;
                        case R.id.type1_content_tv://内容详情
                            // Recording the row lets a later updateLike adjust it. The detail
                            // screen receives the index from getDataPosition, which may differ
                            // from the adapter position.
                            position = holderPosition;
                            startCircleDetail(circleBean, getDataPosition(holderPosition));
                            break;
                        case R.id.moretype_iv:
                            if (LoginUtils.needLogin()) {
                                ActivityNavigator.openClass((Activity) context, LoginActivity.class);
                            } else {
                                selectDialog.show();
                                // The flag is true only when a filter exists and rejects this
                                // post; with no filter it is false.
                                selectDialog.setCircleData(circleBean,filter != null && !filter.filterCircle(circleBean),event);
                            }
                            break;
                    }
                }
            };

            // A tap anywhere else on the row does the same as a tap on the content: it records the
            // position and opens detail.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    position = holderPosition;
                    startCircleDetail(circleBean, getDataPosition(holderPosition));
                }
            });
            //显示头像 昵称 时间
            ImageLoader2.getLoader().loadRounded(BaseApplication.getAppContext(), "".equals(circleBean.getAvatar()) ? "http://img.appserver.example/APPFiles/DefaultImg/UserImage.png" : circleBean.getAvatar(), holder1.mType1HeadIv, 8.0F);
            // The avatar above falls back to a default image URL only when the avatar string is
            // empty. Tapping the avatar goes through the shared listener and its filter check.
            holder1.mType1HeadIv.setOnClickListener(listener);
            holder1.mType1NameTv.setText(circleBean.getNickName());
            String time = circleBean.getPublishTime();
            // An empty time clears the time view.
            if (!"".equals(time)) {
                String showTime = AppHelper.DateUtils2.formatSlashDateTime(time);
                holder1.mType1TimeTv.setText(showTime);
            } else {
                // Holders are recycled, so without this a post with no time would show the
                // previous post's time.
                holder1.mType1TimeTv.setText("");
            }
            // Visibility is set both ways so a recycled row does not keep the icon of an earlier
            // post.
            holder1.mYuanyuePic.setVisibility(circleBean.isIsLibraryIcon() ? View.VISIBLE : View.GONE);


            try {
                // If building the expandable text throws, the content is shown instead as plain
                // text decoded from Base64, without expansion.
                ExpandableLinkifier.setExpandableText(this.context, circleBean.getContent(), circleBean.isIsMore(), holder1.mType1ContentTv);
            } catch (Exception e) {
                e.printStackTrace();
                holder1.mType1ContentTv.setText(AppHelper.CryptoUtils.decodeBase64(circleBean.getContent()));
            }
            List<CircleBean.PicturesBean> pictures = circleBean.getPictures();
            // getPictures must not return null here. Columns: 1 picture gives 1 column, 4 give a
            // 2-by-2 grid, and any other count gives 3 columns. Example: 5 pictures form rows of 3
            // and 2.
            if (pictures.size() > 0) {
                RecyclerView.LayoutManager manager = null;
                if (pictures.size() == 1) {
                    manager = new GridLayoutManager(context, 1);
                } else if (pictures.size() == 4) {
                    manager = new GridLayoutManager(context, 2);
                } else {
                    manager = new GridLayoutManager(context, 3);
                }
                holder1.mRecylerview.setVisibility(View.VISIBLE);
                holder1.mRecylerview.setLayoutManager(manager);
                // A new layout manager and NinePicAdapter are attached on every bind, so the
                // nested list always shows this post's pictures.
                holder1.mRecylerview.setAdapter(new NinePicAdapter(context, pictures, circleBean.getLaiaiNo(), circleBean.getCircleId()));
            } else {
                holder1.mRecylerview.setVisibility(View.GONE);
            }

            //话题，最多显示5个
            if (circleBean.getTopics() != null) {
                // A null topic list hides the flow layout. An empty list leaves it visible with no
                // tags.
                holder1.mFlowlayout.setVisibility(View.VISIBLE);
                TagAdapter adapter = new TagAdapter<String>(circleBean.getTopics()) {

                    @Override
                    public int getCount() {
                        // Caps the tags at five. Example: 8 topics show as 5 tags, the first five
                        // in list order.
                        if (circleBean.getTopics().size() >= 5) {
                            return 5;
                        } else
                            return circleBean.getTopics().size();
                    }

                    @Override
                    public View getView(FlowLayout parent, int position, String o) {
                        LayoutInflater mInflater = LayoutInflater.from(context);
                        View view = mInflater.inflate(R.layout.circletopic_item, parent, false);
                        TextView topicname = (TextView) view.findViewById(R.id.topic_name);
                        // Names longer than six characters keep their first six plus an ellipsis.
                        // Example: "abcdefgh" is shown as "#abcdef…#".
                        String name = (o.length() > 6) ? o.substring(0, 6) + "…" : o;
                        topicname.setText("#" + name + "#");
                        return view;
                    }
                };
                holder1.mFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        Intent intent = new Intent(context, NewTopicDetailActivity.class);
                        // Only the leading part of the list is shown, so the tag index equals the
                        // list index. The full, untruncated name is passed on.
                        intent.putExtra("TopicName", circleBean.getTopics().get(position));
                        ActivityNavigator.openIntent((Activity) context, intent);
                        return true;
                    }
                });
                holder1.mFlowlayout.setAdapter(adapter);
            } else {
                holder1.mFlowlayout.setVisibility(View.GONE);
            }


            // Like state and count are redrawn from the bean on every bind, so changes made by the
            // click handler survive recycling.
            holder1.mItem1LikeIv.setSelected(circleBean.isIsLike());
            holder1.mItem1LikeLl.setOnClickListener(listener);
            holder1.mItem1LikeTv.setText(circleBean.getLikeCount() + "");
            // The comment block shows only when at least one comment is loaded; a null list counts
            // as none.
            if (circleBean.getComments() != null && circleBean.getComments().size() != 0) {
                holder1.mCommentLl.setVisibility(View.VISIBLE);
                if (circleBean.getComments().size() > 0) {
                    holder1.mItem1Message1Tv.setVisibility(View.VISIBLE);
                    // Shows the first comment as "nick: text", with the text decoded from Base64
                    // and the "nick: " prefix in color c_3b75b9.
                    holder1.mItem1Message1Tv.setText(AppHelper.highlightPrefix(circleBean.getComments().get(0).getNickName() + ": " + AppHelper.CryptoUtils.decodeBase64(circleBean.getComments().get(0).getContent()), circleBean.getComments().get(0).getNickName() + ": ", R.color.c_3b75b9));
                }
                // Uses commentCount, not the loaded list size. Example: a count of 3 shows a
                // tappable "共3条评论 >" that opens detail. A count of 1 or less hides the line.
                if (circleBean.getCommentCount() > 1) {
                    holder1.mItem1TotalTv.setVisibility(View.VISIBLE);
                    holder1.mItem1TotalTv.setText(new SpanUtils().append("共" + circleBean.getCommentCount() + "条评论 >").setForegroundColor(ContextCompat.getColor(BaseApplication.getAppContext(), R.color.c_3b75b9)).setClickSpan(new ClickableSpan() {

                        @Override
                        public void onClick(View widget) {
                            startCircleDetail(circleBean, getDataPosition(holderPosition));
                        }

                        // Left empty so ClickableSpan's default link color and underline are not
                        // applied, keeping the color set through SpanUtils.
                        @Override
                        public void updateDrawState(TextPaint ds) {

                        }
                    }).create());
                } else {
                    holder1.mItem1TotalTv.setVisibility(View.GONE);
                }
            } else {
                holder1.mCommentLl.setVisibility(View.GONE);
            }
            // The count is shown even when it is zero, as "0".
            holder1.mItem1MessageTv.setText(circleBean.getCommentCount() + "");
            holder1.mItem1MessageLl.setOnClickListener(listener);
            holder1.mItem1ShareLl.setOnClickListener(listener);
            holder1.mMoreTypeIv.setOnClickListener(listener);
            holder1.mType1ContentTv.setOnClickListener(listener);
        }
    }

    /**
     * Maps an adapter position to the index in the subclass's data. The detail screen receives
     * that index as list_item.
     */
    protected abstract int getDataPosition(int currentPosition);

    /**
     * The hooks for the other kinds do nothing here. A subclass that returns those kinds overrides
     * the matching hook and casts holder to the class onCreateViewHolder creates for that kind.
     */
    protected void bindType2(RecyclerView.ViewHolder holder, int position) {

    }

    protected void bindType3(RecyclerView.ViewHolder holder, int position) {

    }

    protected void bindType4(RecyclerView.ViewHolder holder, int position) {

    }

    protected void bindType5(RecyclerView.ViewHolder holder, int position) {

    }

    protected void bindType6(RecyclerView.ViewHolder holder, int position) {
    }

    protected void bindDefault(RecyclerView.ViewHolder holder, int position) {

    }

    protected void bindType8(RecyclerView.ViewHolder holder, int position) {

    }

    /**
     * May return null: bindType1 then skips the row, while onCommentClick and updateLike use the
     * result without a check.
     */
    protected abstract CircleBean getCircleBean(int position);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each kind gets its own layout inflated into parent without attaching, as RecyclerView
        // requires. TYPE_9 rows get a holder with no bound views.
        if (viewType == TYPE_9) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hot_itemtype9, parent, false);
            return new Type9Holder(view);
        } else if (viewType == TYPE_1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hot_itemtype1, parent, false);
            return new CircleHolder1(view);
        } else if (viewType == TYPE_2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hot_itemtype2, parent, false);
            return new CircleHolder2(view);
        } else if (viewType == TYPE_3) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hot_itemtype3, parent, false);
            return new CircleHolder3(view);
        } else if (viewType == TYPE_4) {
            // TYPE_4 inflates hot_itemtype6 and wraps it in a CircleHolder4.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hot_itemtype6, parent, false);
            return new CircleHolder4(view);
        } else if (viewType == TYPE_5) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hot_itemtype5, parent, false);
            return new CircleHolder5(view);
        }else if (viewType == TYPE_8) {
            // TYPE_8 reuses the user holder of UserDetailsCircleAdapter, which bindType8 in a
            // subclass has to fill.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.include_im_user_details, parent, false);
            return new UserDetailsCircleAdapter.UserViewHolder(view);
        } else {
            // TYPE_6, TYPE_7 and any other value all get the topic layout and a CircleHolder7.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.topic_itemtype, parent, false);
            return new CircleHolder7(view);
        }
    }

    /**
     * Holder for the full post row. Its fields are not private, so ButterKnife can fill them from
     * the CircleHolder1 binding class in the same package.
     */
    protected class CircleHolder1 extends RecyclerView.ViewHolder {
        @BindView(R.id.type1_head_iv)
        CircularImageView mType1HeadIv;
        @BindView(R.id.type1_name_tv)
        TextView mType1NameTv;
        @BindView(R.id.yuanyue_pic)
        ImageView mYuanyuePic;
        @BindView(R.id.moretype_iv)
        ImageView mMoreTypeIv;
        @BindView(R.id.type1_time_tv)
        TextView mType1TimeTv;
        @BindView(R.id.type1_content_tv)
        TextView mType1ContentTv;
        @BindView(R.id.recylerview)
        RecyclerView mRecylerview;
        @BindView(R.id.flowlayout)
        TagFlowLayout mFlowlayout;
        @BindView(R.id.item1_message_iv)
        ImageView mItem1MessageIv;
        @BindView(R.id.item1_message_tv)
        TextView mItem1MessageTv;
        @BindView(R.id.item1_like_iv)
        ImageView mItem1LikeIv;
        @BindView(R.id.item1_like_tv)
        TextView mItem1LikeTv;
        @BindView(R.id.item1_share_iv)
        ImageView mItem1ShareIv;
        @BindView(R.id.item1_share_tv)
        TextView mItem1ShareTv;
        @BindView(R.id.item1_message1_tv)
        TextView mItem1Message1Tv;
        @BindView(R.id.item1_message2_tv)
        TextView mItem1Message2Tv;
        @BindView(R.id.item1_total_tv)
        TextView mItem1TotalTv;
        @BindView(R.id.comment_ll)
        LinearLayout mCommentLl;
        @BindView(R.id.item1_message_ll)
        LinearLayout mItem1MessageLl;
        @BindView(R.id.item1_like_ll)
        LinearLayout mItem1LikeLl;
        @BindView(R.id.item1_share_ll)
        LinearLayout mItem1ShareLl;

        /**
         * bind throws if the inflated layout lacks any of the ids below, so only layouts holding
         * them all can be used here.
         */
        public CircleHolder1(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds four slots, each a round image, a label and its layout. This class binds none of them;
     * a subclass fills them through bindType2.
     */
    protected class CircleHolder2 extends RecyclerView.ViewHolder {
        @BindView(R.id.item2_iv1)
        CircularImageView mItem2Iv1;
        @BindView(R.id.item2_tv1)
        TextView mItem2Tv1;
        @BindView(R.id.item2_ll1)
        LinearLayout mItem2Ll1;
        @BindView(R.id.item2_iv2)
        CircularImageView mItem2Iv2;
        @BindView(R.id.item2_tv2)
        TextView mItem2Tv2;
        @BindView(R.id.item2_ll2)
        LinearLayout mItem2Ll2;
        @BindView(R.id.item2_iv3)
        CircularImageView mItem2Iv3;
        @BindView(R.id.item2_tv3)
        TextView mItem2Tv3;
        @BindView(R.id.item2_ll3)
        LinearLayout mItem2Ll3;
        @BindView(R.id.item2_iv4)
        CircularImageView mItem2Iv4;
        @BindView(R.id.item2_tv4)
        TextView mItem2Tv4;
        @BindView(R.id.item2_ll4)
        LinearLayout mItem2Ll4;

        public CircleHolder2(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder with a more icon, a nested list and a container. The container id is also used by
     * CircleHolder4 and CircleHolder5.
     */
    protected class CircleHolder3 extends RecyclerView.ViewHolder {
        @BindView(R.id.item3_more_iv)
        ImageView mItem3MoreIv;
        @BindView(R.id.item3_recylerview)
        RecyclerView mItem3Recylerview;
        @BindView(R.id.container)
        RelativeLayout mContainer;

        public CircleHolder3(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    protected class CircleHolder4 extends RecyclerView.ViewHolder {
        @BindView(R.id.item6_test_iv)
        ImageView mItem6TestIv;
        @BindView(R.id.container)
        RelativeLayout mContainer;

        public CircleHolder4(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder with a text view, a container and a nested list, filled by a subclass through
     * bindType5.
     */
    protected class CircleHolder5 extends RecyclerView.ViewHolder {
        @BindView(R.id.item5_more_iv)
        TextView mItem5MoreIv;
        @BindView(R.id.container)
        RelativeLayout mContainer;
        @BindView(R.id.item5_recylerview)
        RecyclerView mItem5Recylerview;

        public CircleHolder5(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the topic layout. It also wraps every kind that has no holder of its own.
     */
    protected class CircleHolder7 extends RecyclerView.ViewHolder {

        @BindView(R.id.topic_describe_tv)
        TextView mTopicDescribeTv;

        public CircleHolder7(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds no bound views; its rows are handed to bindDefault.
     */
    private class Type9Holder extends RecyclerView.ViewHolder {
        public Type9Holder(View view) {
            super(view);
        }
    }

    /**
     * Opens the author's profile with a fixed from_activity value and the author's laiai number as
     * a string. startActivity is called on context directly.
     */
    private void startUserDetails(CircleBean item) {
        Intent intent = new Intent(context, UserDetailsActivity.class);
        intent.putExtra("from_activity", "6");
        intent.putExtra("talk_laiai_number", String.valueOf(item.getLaiaiNo()));
        context.startActivity(intent);
    }

    /**
     * Passes the post's ids, comment count, from, event and the data position, so the detail
     * screen can tell which list item it came from.
     */
    private void startCircleDetail(CircleBean item, int currentPosition) {
        Intent intent = new Intent(context, NewCircleDetailActivity.class);
        intent.putExtra("userid", item.getUserId());
        intent.putExtra("CircleID", item.getCircleId());
        intent.putExtra("groupId", item.getGroupId());
        intent.putExtra("comment_number", item.getCommentCount());
        intent.putExtra("addLike_From", from);
        intent.putExtra("event",event);
        intent.putExtra("list_item", currentPosition);
        context.startActivity(intent);
    }

    private void startShare(CircleBean circleBean) {
        // Shares the first picture if there is one; a null or empty picture list uses a default
        // image.
        String imageUrl = circleBean.getPictures() != null && circleBean.getPictures().size() > 0 ? circleBean.getPictures().get(0).getPicture() : "http://img.appserver.example/APPFiles/DefaultImg/100100.jpg";
        long currentTime = System.currentTimeMillis();
        // The link carries the current time in milliseconds and an MD5 hash of that same digit
        // string. Example: time 1000 gives time=1000 and cipher = MD5 of "1000".
        String cipherStr = AppHelper.CryptoUtils.md5Hash(String.valueOf(currentTime));
        String timeStr = String.valueOf(currentTime);

        String shareUrl = "http://app.appserver.example/AHelpProblem/CircleShare.html?circleId=" + circleBean.getCircleId() + "&cipher=" + cipherStr + "&time=" + timeStr;
        // Title and description use the same fixed text. Each outcome shows a toast, and only a
        // successful share calls AppHelper.logRequest with from.
        ShareHelper.shareWebLinkWithDefaultImage((Activity) context, imageUrl, "乐活 - 追求健康艾 发现生活美！", "乐活 - 追求健康艾 发现生活美！", shareUrl, new ShareHelper.ShareCallback() {
            @Override
            public void onResult(SHARE_MEDIA platform) {
                AppHelper.logRequest(from);
                ToastUtils.showToast(BaseApplication.getAppContext(), "分享成功!", 0);
            }

            @Override
            public void onError() {
                ToastUtils.showToast(BaseApplication.getAppContext(), "分享失败!", 0);

            }

            @Override
            public void onCancel() {
                ToastUtils.showToast(BaseApplication.getAppContext(), "取消分享!", 0);
            }

            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }
        });
    }

    /**
     * Acts on the row last recorded in position. true adds one like, false removes one, and either
     * way the like flag is flipped rather than set. Example: 2 likes, not liked, then
     * updateLike(true), gives 3 likes, liked, and the row is redrawn.
     */
    public void updateLike(boolean isLike) {
        if (isLike) {//添加赞
            CircleBean circleBean = getCircleBean(position);
            int currentLikeN = circleBean.getLikeCount();//当前点赞数
            circleBean.setLikeCount(currentLikeN + 1);
            circleBean.setIsLike(!circleBean.isIsLike());
            notifyItemChanged(position);
        }else{//取消赞
            CircleBean circleBean = getCircleBean(position);
            int currentLikeN = circleBean.getLikeCount();//当前点赞数
            circleBean.setLikeCount(currentLikeN - 1);
            circleBean.setIsLike(!circleBean.isIsLike());
            notifyItemChanged(position);
        }
    }

    /**
     * Both checks accept everything unless a subclass overrides them. filterCircle decides whether
     * the avatar opens the profile and what flag the options dialog receives.
     */
    public static abstract class ItemFilter{
        public boolean filterCircle(CircleBean circle){
            return true;
        }
        public boolean filterLike(LikesBean like){
            return true;
        }
    }
    /**
     * Passing null turns filtering off.
     */
    public void setFilter(ItemFilter filter){
        this.filter = filter;
    }
    /**
     * Null is ignored, so event keeps its last value.
     */
    public void setEvent(String event){
        if (event!=null){
            this.event = event;
        }
    }
}
