/*
 * Shows one comment with its replies: a header built from the header comment, above a paged reply
 * list, both requested through the presenter. The presenter calls back into the view methods, and
 * getHeaderCommetData and setMessageeditorList each store their data and then run refData, which
 * builds or refills the adapter and redraws the header. A single input box works in two modes held
 * in isLeaveMessage: replying to the header comment, or replying to the clicked list item. Drafts
 * are kept per comment id in mLeaveIds, and the keyboard listener switches back to header mode
 * whenever the keyboard hides.
 */
package meldaria.aye_aye_paste_android.jiayi.business.activity.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.jiayi.business.activity.adapter.MessageeditorReplyAdapter;
import meldaria.aye_aye_paste_android.jiayi.business.activity.bean.HeaderCommentBean;
import meldaria.aye_aye_paste_android.jiayi.business.activity.bean.MessageeditorReplyBean;
import meldaria.aye_aye_paste_android.jiayi.business.activity.event.SignEvent;
import meldaria.aye_aye_paste_android.jiayi.business.activity.mvp.MessageeditorReplyContract;
import meldaria.aye_aye_paste_android.jiayi.business.activity.mvp.MessageeditorReplyPresenter;
import meldaria.aye_aye_paste_android.jiayi.business.course.utils.CourseUtils;
import meldaria.aye_aye_paste_android.jiayi.common.base.BaseEventBus;
import meldaria.aye_aye_paste_android.jiayi.common.base.JiaYiBaseActivity;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.utils.UiUtils;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BaseStateLayout;
import meldaria.aye_aye_paste_android.jiayi.common.widget.StateLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import dev.utils.app.KeyBoardUtils;
import dev.utils.app.ClickUtils;
import dev.utils.common.DevCommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 留言详情
 */

public class MessageeditorReplyActivity extends JiaYiBaseActivity implements MessageeditorReplyContract.View, View.OnClickListener, OnRefreshLoadmoreListener {


    @BindView(R.id.pull_to_refresh)
    BasePullToRefreshView pull_to_refresh;
    @BindView(R.id.state_layout)
    BaseStateLayout state_layout;
    @BindView(R.id.iv_like)
    ImageView iv_like;
    @BindView(R.id.tv_send_leave)
    TextView tv_send_leave;
    @BindView(R.id.et_leave_message)
    EditText et_leave_message;
    private View mHeaderLeaveMessageHeader;

    private CircleImageView header_iv_header;
    private TextView header_tv_name;
    private TextView header_tv_time;
    private TextView header_tv_class;
    private TextView header_tv_comment;
    private LinearLayout header_ll_comments;
    private TextView header_tv_like_count;
    private TextView header_tv_comment_count;
    private FrameLayout header_fl_null_data;
    private RelativeLayout header_rl_comments;

    /**
     * True while the box targets the header comment; false after a list item is clicked, when
     * mLeaveClickPosition names the target row.
     */
    private boolean isLeaveMessage = true;
    /**
     * Stays -1 until an item is clicked, and is sent as the reply target only while isLeaveMessage
     * is false.
     */
    private int mLeaveClickPosition = -1;
    private MessageeditorReplyPresenter mPresenter;

    private MessageeditorReplyAdapter messageeditorReplyAdapter;
    /**
     * Each list response replaces this reference outright rather than appending to it; it starts
     * empty and non-null.
     */
    private List<MessageeditorReplyBean.ActivityCommentListBean> activityCommentListBeans = new ArrayList<>();
    /**
     * Users who praised the header comment, drawn as avatars by addHeaderComments.
     */
    private List<MessageeditorReplyBean.CommentPraiseUserListBean> praise = new ArrayList<>();

    private String mLeaveMessage;
    /**
     * Null until the first header response arrives; while null, refData draws nothing and hiding
     * the keyboard restores no draft.
     */
    private HeaderCommentBean commentBean;
    /**
     * The row last clicked for a reply. It is set to null when a header reply is sent, so the
     * success path removes no draft.
     */
    private MessageeditorReplyBean.ActivityCommentListBean activityCommentListBean;

    /**
     * Draft text per comment id. The text watcher writes it under clickId, and item clicks and
     * keyboard hides read it back. Example: typing "hi" while replying to item id 42 stores {42:
     * "hi"}, and clicking that item later restores "hi".
     */
    private Map<Integer, String> mLeaveIds = new HashMap<>();

    @Override
    protected int contentView() {
        return R.layout.activity_leave_message_detail;
    }

    /**
     * Comment id that the text watcher files drafts under; while it is null or negative, no draft
     * is saved.
     */
    Integer clickId;

    @OnClick({R.id.tv_send_leave, R.id.et_leave_message, R.id.iv_like})
    public void bkOnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_send_leave://发送留言
                if (!ClickUtils.isFastDoubleClick(R.id.tv_send_leave, 1500L)) {
                    // Header mode sends -1 as the target, otherwise the clicked position. The text
                    // is trimmed first. A reply to the header keeps every item's draft.
                    if (isLeaveMessage) activityCommentListBean = null;
                    mPresenter.courseMessageReply(isLeaveMessage ? -1 : mLeaveClickPosition, et_leave_message.getText().toString().trim());
                }
                // The keyboard is closed even when the debounce swallows the send click.
                KeyBoardUtils.closeKeyboard(et_leave_message);
                break;
            case R.id.et_leave_message://留言
                isLeaveMessage = true;
                break;
            case R.id.iv_like://点赞
                if (!ClickUtils.isFastDoubleClick(R.id.iv_like, 1500L)) {
                    mPresenter.courseMessagePraise();
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void courseMessageReplySuccess() {
        KeyboardUtils.hideSoftInput(et_leave_message);

        // Drops the draft of the item replied to only. Ids of 0 or below are never removed here.
        if (activityCommentListBean != null) {
            int id = activityCommentListBean.id;
            if (id > 0) {
                mLeaveIds.remove(id);
            }
        }

        // Only header mode empties the cached text before it is written back into the box.
        if (isLeaveMessage) {
            mLeaveMessage = "";
        }
        isLeaveMessage = true;
        et_leave_message.setText(mLeaveMessage);
        et_leave_message.setHint("在这里写下你想说的");
        mPresenter.getHeaderComment();
        mPresenter.getMessageeditorReply(false, true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_tv_like_count://跳转点赞列表
                ActivityNavigator.openMorePraise(MessageeditorReplyActivity.this, mPresenter.commentId);
                break;
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mPresenter.getIntentExtras(this);
        mPresenter.getHeaderComment();
        mPresenter.getMessageeditorReply(false, true);
    }

    @Override
    protected BasePresenter presenter() {
        // Stores the new presenter in mPresenter, which every request and click path in this class
        // goes through.
        return mPresenter = new MessageeditorReplyPresenter(this);
    }

    @Override
    protected void initListener() {
        et_leave_message.setOnClickListener(this);
        // While the keyboard is up, the send button replaces the like icon. When the keyboard
        // hides, clickId is set to the header comment's id before setText, so the restored header
        // draft is filed back under that same id.
        AppHelper.SoftInputListener.addSoftInputListener(MessageeditorReplyActivity.this, new KeyBoardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(boolean visible, int softInputHeight) {
                tv_send_leave.setVisibility(visible ? View.VISIBLE : View.GONE);
                iv_like.setVisibility(visible ? View.GONE : View.VISIBLE);
                if (!visible && commentBean != null) {
                    // restore the draft kept for the header comment
                    clickId = commentBean.id;
                    String text = mLeaveIds.get(clickId);

                    setIsLeaveMessage(true);
                    et_leave_message.setText(text);
                    et_leave_message.setHint("在这里写下你想说的");
                }
                // Puts the cursor at the trimmed text's length, which is the end of the text
                // unless the text has surrounding spaces.
                et_leave_message.setSelection(et_leave_message.getText().toString().trim().length());
            }
        });
        et_leave_message.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The toast fires only when the trimmed text is exactly 500 characters long.
                if (s.toString().trim().length() == 500) {
                    showToast("最多输入500字");
                }
                // Both modes cache the text in mLeaveMessage; reply mode also sets isClick.
                if (isLeaveMessage) {
                    setLeaveMessage(s.toString());
                } else {
                    setIsClick(true);
                    setLeaveMessage(s.toString());
                }
                // Drafts are filed under the current clickId. Until an item is clicked or the
                // keyboard first hides, clickId is null and nothing is saved.
                if (clickId != null && clickId >= 0) {
                    mLeaveIds.put(clickId, s.toString());
                }
            }
        });

    }

    @Override
    protected void initView() {
        mNavigationView.setTitle("留言详情");
        // Starts in the success state before any data loads. The activity itself handles retries
        // from the error and empty layouts, and pull-to-refresh and load-more.
        setStateLayout(StateLayout.STATE_SUCCESS);

        state_layout.setOnStateErrorListener(this);
        state_layout.setOnStateEmptyListener(this);

        pull_to_refresh.setOnRefreshLoadMoreListener(this);


    }

    @Override
    protected void receiveEvent(BaseEventBus baseEventBus) {
        super.receiveEvent(baseEventBus);
        switch (baseEventBus.code) {
            // WHETHER_IS_PARISE reloads only the reply list, not the header.
            case SignEvent.WHETHER_IS_PARISE:
                mPresenter.getMessageeditorReply(false, false);
                break;
        }
    }

    /**
     * Rebuilds the row of praiser avatars. A null or empty list hides the whole row; otherwise at
     * most nine avatars are added, so 12 praisers give 9 avatars and 3 praisers give 3.
     */
    private void addHeaderComments(List<MessageeditorReplyBean.CommentPraiseUserListBean> comments) {
        header_ll_comments.removeAllViews();
        if (comments == null || comments.size() == 0) {
            header_rl_comments.setVisibility(View.GONE);
            return;
        } else {
            header_rl_comments.setVisibility(View.VISIBLE);
        }
        // Each avatar is x50 wide and y50 high with an x10 right margin, all read from dimension
        // resources.
        int marginSize10 = (int) UiUtils.getDimension(R.dimen.x10);
        int imgW = (int) UiUtils.getDimension(R.dimen.x50);
        int imgH = (int) UiUtils.getDimension(R.dimen.y50);
        CircleImageView itemCircleImageView;
        LinearLayout.LayoutParams params;
        int num = 9;
        if (comments.size() < 9) {
            num = comments.size();
        }
        for (int i = 0; i < num; i++) {
            itemCircleImageView = new CircleImageView(this);
            ImageLoader2.getInstance().displayImage(this, comments.get(i).userPic, itemCircleImageView, R.drawable.rc_default_portrait, R.drawable.rc_default_portrait, null);
            params = new LinearLayout.LayoutParams(imgW, imgH);
            params.rightMargin = marginSize10;
            itemCircleImageView.setLayoutParams(params);
            header_ll_comments.addView(itemCircleImageView);
        }
    }

    /**
     * set Header Data
     */
    public void setHeader() {
        // If either the header comment or the reply list is missing, the error layout is shown and
        // nothing is drawn.
        if (commentBean == null || activityCommentListBeans == null) {
            state_layout.setStateLayout(StateLayout.STATE_ERROR);
            return;
        }
        // The header view is inflated, wired and attached only the first time; later calls reuse
        // the cached child views and only refill them.
        if (pull_to_refresh.getHeaderLayoutCount() == 0) {
            mHeaderLeaveMessageHeader = UiUtils.inflate(R.layout.rv_header_leave_message_detail);
            header_iv_header = (CircleImageView) mHeaderLeaveMessageHeader.findViewById(R.id.header_iv_header);
            header_tv_name = (TextView) mHeaderLeaveMessageHeader.findViewById(R.id.header_tv_name);
            header_tv_time = (TextView) mHeaderLeaveMessageHeader.findViewById(R.id.header_tv_time);
            header_tv_class = (TextView) mHeaderLeaveMessageHeader.findViewById(R.id.header_tv_class);
            header_tv_comment = (TextView) mHeaderLeaveMessageHeader.findViewById(R.id.header_tv_comment);
            header_ll_comments = (LinearLayout) mHeaderLeaveMessageHeader.findViewById(R.id.header_ll_comments);
            header_tv_like_count = (TextView) mHeaderLeaveMessageHeader.findViewById(R.id.header_tv_like_count);
            header_tv_comment_count = (TextView) mHeaderLeaveMessageHeader.findViewById(R.id.header_tv_comment_count);
            header_fl_null_data = (FrameLayout) mHeaderLeaveMessageHeader.findViewById(R.id.header_fl_null_data);
            header_rl_comments = (RelativeLayout) mHeaderLeaveMessageHeader.findViewById(R.id.header_rl_comments);
            header_tv_like_count.setOnClickListener(this);
            pull_to_refresh.addHeadView(mHeaderLeaveMessageHeader);
        }

        header_tv_name.setText(commentBean.userName);
        header_tv_time.setText(CourseUtils.getLeaveMessageTime(commentBean.gmtCreate));
        header_tv_class.setText(commentBean.classesName);
        header_tv_comment.setText(commentBean.comment);
        header_tv_like_count.setText(commentBean.praiseNum + "人赞过");
        header_tv_comment_count.setText("共" + commentBean.replyNum + "条评论");
        // The bottom like icon shows the pressed image only when isPraise is 1.
        iv_like.setImageResource(commentBean.isPraise == 1 ? R.drawable.course_message_zan_rel : R.drawable.course_message_zan_nor);
        ImageLoader2.getInstance().displayImage(this, commentBean.userPic, header_iv_header, R.drawable.rc_default_portrait, R.drawable.rc_default_portrait, null);
        addHeaderComments(praise);
        // With no replies, the comment count is hidden and the empty placeholder inside the header
        // is shown.
        if (activityCommentListBeans == null || activityCommentListBeans.size() == 0) {
            header_tv_comment_count.setVisibility(View.GONE);
            header_fl_null_data.setVisibility(View.VISIBLE);
        } else {
            header_tv_comment_count.setVisibility(View.VISIBLE);
            header_fl_null_data.setVisibility(View.GONE);
        }
        state_layout.setStateLayout(StateLayout.STATE_SUCCESS);
    }

    @Override
    public void onStateError() {
        // 错误的重试状态；显示错误布局，请求数据列表失败时
        mPresenter.getHeaderComment();
        mPresenter.getMessageeditorReply(false, true);
    }

    @Override
    public void onStateEmpty() {
        // 点击空布局的重试状态时
        mPresenter.getHeaderComment();
        mPresenter.getMessageeditorReply(false, true);
    }

    private boolean isClick;

    public void refData() {
        // Runs after either response and returns early until the header comment is set and a list
        // response has arrived, so the first render waits for both. The adapter is created once,
        // together with its layout manager, and refilled after that; in both paths it is told the
        // header comment id.
        if (activityCommentListBeans == null || commentBean == null) {
            return;
        }

        if (!isLoadSuc) return;
        if (messageeditorReplyAdapter == null) {
            messageeditorReplyAdapter = new MessageeditorReplyAdapter(activityCommentListBeans);
            pull_to_refresh.setLayoutManager(new LinearLayoutManager(this));
            pull_to_refresh.setAdapter(messageeditorReplyAdapter);
            messageeditorReplyAdapter.setheaderId(commentBean.id);
        } else {
            messageeditorReplyAdapter.setNewData(activityCommentListBeans);
            messageeditorReplyAdapter.setheaderId(commentBean.id);
        }
        // setHeader must run before the next line, because it inflates the header that
        // header_fl_null_data belongs to on first use.
        setHeader();
        header_fl_null_data.setVisibility(activityCommentListBeans.size() == 0 ? View.VISIBLE : View.GONE);
        if (messageeditorReplyAdapter != null) {
            // The item listener is attached again on every pass through refData.
            messageeditorReplyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // A row click switches the box to reply mode for that row: the draft for its
                    // id is restored and the hint names its author. clickId is set before setText,
                    // so the watcher files the restored text under that same id. The row is read
                    // by position from the presenter's list.
                    clickId = null;
                    KeyboardUtils.showSoftInput(et_leave_message);
                    activityCommentListBean = mPresenter.mLourseMessagePraiseVoList.get(position);
                    setIsClick(true);
                    setIsLeaveMessage(false);
                    clickId = activityCommentListBean.id;
                    String text = mLeaveIds.get(activityCommentListBean.id);

                    et_leave_message.setHint("回复" + activityCommentListBean.userName);
                    et_leave_message.setText(DevCommonUtils.toCheckValue(text));

                    setLeaveClickPosition(position);
                }
            });
        }

    }


    /**
     * Set once the first list response arrives and never reset; it only holds back refData's first
     * render.
     */
    private boolean isLoadSuc = false;

    @SuppressLint("SetTextI18n")
    @Override
    public void setMessageeditorList(boolean isLoadMore, List<MessageeditorReplyBean.ActivityCommentListBean> liveActivityCommentListBeans,
                                     List<MessageeditorReplyBean.CommentPraiseUserListBean> latelyPraiseUserLists) {
        // A first-page load also drops the adapter, so refData builds a new one. In both cases the
        // passed list replaces activityCommentListBeans as a whole and nothing is appended here,
        // so a load-more call has to pass the full list to keep earlier rows.
        isLoadSuc = true;
        if (!isLoadMore) {
            activityCommentListBeans.clear();
            messageeditorReplyAdapter = null;
        }
        activityCommentListBeans = liveActivityCommentListBeans;
        praise = latelyPraiseUserLists;

        refData();
    }

    @Override
    public void setLoadMoreByTotal(int totalCount) {
        pull_to_refresh.setLoadMoreByTotal(totalCount);
    }

    @Override
    public void setStateLayoutByList(Throwable throwable, List<MessageeditorReplyBean.ActivityCommentListBean> liveActivityCommentListBeans,
                                     List<MessageeditorReplyBean.CommentPraiseUserListBean> latelyPraiseUserLists) {

        // Only a non-null throwable changes the state, switching it to the error layout.
        if (throwable != null) {
            state_layout.setStateLayout(StateLayout.STATE_ERROR);
        }
    }

    @Override
    public void LoadMore(int total) {
        // Same effect as setLoadMoreByTotal.
        setLoadMoreByTotal(total);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads the first reply page and the header.
        mPresenter.getMessageeditorReply(false, true);
        mPresenter.getHeaderComment();

    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Load-more asks for the next page only; the header is not refetched.
        mPresenter.getMessageeditorReply(true, false);
    }

    @Override
    public void finishRefresh() {
        pull_to_refresh.finishRefresh();
    }

    @Override
    public void getHeaderCommetData(HeaderCommentBean headerComment) {
        // Stores the header comment and tries to render; refData does nothing yet if no list
        // response has arrived.
        this.commentBean = headerComment;
        refData();
    }

    private void setIsClick(boolean clickable) {
        isClick = clickable;
    }

    private void setLeaveMessage(String leaveMessage) {
        mLeaveMessage = leaveMessage;
    }

    private void setIsLeaveMessage(boolean isLeaveMsg) {
        isLeaveMessage = isLeaveMsg;
    }

    private void setLeaveClickPosition(int position) {
        mLeaveClickPosition = position;
    }

}
