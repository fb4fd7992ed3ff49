/*
 * Shows one comment as a list header, with its praise avatars and its replies, plus an input bar
 * for writing on that comment or replying to a tapped reply. The presenter pushes results back
 * through callbacks: getHeaderCommetData stores the header comment, and setMessageeditorList
 * stores the replies and praise users. Both then call refData, which draws only once both have
 * arrived and a list load has succeeded. Unsent drafts live in mLeaveIds, keyed by the id in
 * clickId, and are restored when the user switches target. After a successful send, the draft is
 * cleared and both the header and the list are fetched again.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import dev.utils.app.KeyBoardUtils;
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
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.jiayi.business.activity.bean.HeaderCommentBean;
import meldaria.aye_aye_paste_android.jiayi.business.activity.event.SignEvent;
import meldaria.aye_aye_paste_android.jiayi.business.course.utils.CourseUtils;
import meldaria.aye_aye_paste_android.jiayi.business.personal.adapter.JyTcCommentReplyAdapter;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.TrainingCampCommentReplyList;
import meldaria.aye_aye_paste_android.jiayi.business.personal.mvp.JyTcCommentReplyContract;
import meldaria.aye_aye_paste_android.jiayi.business.personal.mvp.JyTcCommentReplyPresenter;
import meldaria.aye_aye_paste_android.jiayi.common.base.BaseEventBus;
import meldaria.aye_aye_paste_android.jiayi.common.base.JiaYiBaseActivity;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.utils.JiaYiIntentUtils;
import meldaria.aye_aye_paste_android.jiayi.common.utils.UiUtils;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BaseStateLayout;
import meldaria.aye_aye_paste_android.jiayi.common.widget.StateLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import dev.utils.app.ClickUtils;
import dev.utils.common.DevCommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class JyTcCommentReplyActivity extends JiaYiBaseActivity implements JyTcCommentReplyContract.View, View.OnClickListener, OnRefreshLoadmoreListener {

    @BindView(R.id.pull_to_refresh)
    BasePullToRefreshView pull_to_refresh;
    @BindView(R.id.state_layout)
    BaseStateLayout state_layout;
    @BindView(R.id.iv_like)
    ImageView iv_like;
    @BindView(R.id.tv_send_leave)
    TextView tv_send_leave;
    @BindView(R.id.et_leave_message)  //输入框
    EditText et_leave_message;
    private View mHeaderLeaveMessageHeader;
    /**
     * Built the first time refData has data, and dropped by a non-load-more list result so the
     * next refData builds a new one.
     */
    private JyTcCommentReplyAdapter messageeditorReplyAdapter;


    private TextView header_tv_name, header_tv_time, header_tv_class, header_tv_comment, header_tv_like_count, header_tv_comment_count;
    private LinearLayout header_ll_comments;
    private CircleImageView header_iv_header;
    private FrameLayout header_fl_null_data;
    private RelativeLayout header_rl_comments;
    private boolean isClick;
    private JyTcCommentReplyPresenter mPresenter;
    /**
     * Picks the send target: -1 when true, otherwise mLeaveClickPosition.
     */
    private boolean isLeaveMessage = true;// true 为留言，false 为回复某条评论

    //点击留言
    private String mLeaveMessage;
    /**
     * Adapter position of the last tapped reply. It is only sent when isLeaveMessage is false.
     */
    private int mLeaveClickPosition = -1; //0开始
    /**
     * Replaced by reference with every list result from the presenter, not appended to.
     */
    private List<TrainingCampCommentReplyList.TrainingCampCommentListBean> activityCommentListBeans = new ArrayList<>();
    private List<TrainingCampCommentReplyList.CommentPraiseUserListBean> praise = new ArrayList<>();
    /**
     * Drafts keyed by the header comment's id or by a reply's id. afterTextChanged writes them
     * under clickId.
     */
    private Map<Integer, String> mLeaveIds = new HashMap<>();

    private HeaderCommentBean commentBean;
    private TrainingCampCommentReplyList.TrainingCampCommentListBean activityCommentListBean;
    /**
     * Key for draft saving. While it is null or negative, edits are not stored in mLeaveIds.
     */
    Integer clickId;

    @Override
    protected int contentView() {
        return R.layout.activity_leave_message_detail;
    }

    @Override
    protected void initView() {
        mNavigationView.setTitle("留言详情");
        setStateLayout(StateLayout.STATE_SUCCESS);
        state_layout.setOnStateErrorListener(this);
        state_layout.setOnStateEmptyListener(this);
        pull_to_refresh.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Intent extras are read before either request is made.
        mPresenter.getIntentExtras(this);
        mPresenter.getHeaderComment();  //获取顶部评论
        mPresenter.getMessageeditorReply(false, true);//获取评论列表
    }

    @OnClick({R.id.et_leave_message, R.id.tv_send_leave, R.id.iv_like})
    public void bkOnClick(View view) {
        // All three bound views arrive here through the generated binding's debouncing listeners.
        switch (view.getId()) {
            case R.id.et_leave_message: // 留言输入框
                // Tapping the box returns to commenting on the header, so a later send passes -1.
                isLeaveMessage = true;
                break;
            case R.id.tv_send_leave: // 发送留言
                // The send call runs only when ClickUtils.isFastDoubleClick returns false for this view id and 1500.
                if (!ClickUtils.isFastDoubleClick(R.id.tv_send_leave, 1500)) {
                    mPresenter.courseMessageReply(isLeaveMessage ? -1 : mLeaveClickPosition, et_leave_message.getText().toString().trim());
                }
                // The keyboard closes even when the send was skipped as a fast double click.
                KeyBoardUtils.closeKeyboard(et_leave_message);
                break;
            case R.id.iv_like:
                // Debounced per view id with the same 1500 window as send.
                if (!ClickUtils.isFastDoubleClick(R.id.iv_like, 1500)) {
                    mPresenter.courseMessagePraise();
                }
                break;

        }

    }

    @Override
    protected void initListener() {
        et_leave_message.setOnClickListener(this);
        // The send button and the like icon swap places: send shows only while the keyboard is
        // open.
        AppHelper.SoftInputListener.addSoftInputListener(JyTcCommentReplyActivity.this, new KeyBoardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(boolean isOpen, int keyBoardHeight) {
                tv_send_leave.setVisibility(isOpen ? View.VISIBLE : View.GONE);
                iv_like.setVisibility(isOpen ? View.GONE : View.VISIBLE);
                if (!isOpen &&commentBean!=null) //键盘收起时恢复头部留言的草稿
                {   clickId=commentBean.id;
                    String leave = mLeaveIds.get(clickId);
                    isLeaveMessage=true;
                    et_leave_message.setText(leave);
                    et_leave_message.setHint("在这里写下你想说的");
                }
                // The cursor goes to the trimmed length. For example, "hi  " (length 4) puts the
                // cursor at 2, before the trailing spaces.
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
                // The toast fires only when the trimmed length equals exactly 500. For example,
                // 500 characters, or 502 with two trailing spaces.
                if (s.toString().trim().length() == 500) {
                    showToast("最多输入500字");
                }
                if (isLeaveMessage) {
                    mLeaveMessage = s.toString();

                } else {
                    // Both branches store the same text. The reply branch also sets isClick.
                    isClick = true;
                    mLeaveMessage = s.toString();
                }
                // The full untrimmed text is kept as the draft for the current target.
                if(clickId!=null &&clickId>=0)
                mLeaveIds.put(clickId,s.toString());

            }
        });


    }

    @Override
    protected BasePresenter presenter() {
        // Kept in a field because initData, the click handlers and the callbacks all call it.
        mPresenter = new JyTcCommentReplyPresenter(this);
        return mPresenter;
    }

    public void setHeader() {
        // Both the header comment and the reply list must be present. Otherwise the page shows the
        // error state.
        if (commentBean == null || activityCommentListBeans == null) {
            state_layout.setStateLayout(StateLayout.STATE_ERROR);
            return;
        }

        // The header view is inflated and added only once, when the list has no header yet. Later
        // calls only rebind the values.
        if (pull_to_refresh.getHeaderLayoutCount() == 0) {
            mHeaderLeaveMessageHeader = UiUtils.inflate(R.layout.rv_header_leave_message_detail);
            header_iv_header = mHeaderLeaveMessageHeader.findViewById(R.id.header_iv_header); //头像
            header_tv_name = mHeaderLeaveMessageHeader.findViewById(R.id.header_tv_name);   //姓名
            header_tv_time = mHeaderLeaveMessageHeader.findViewById(R.id.header_tv_time);   //时间
            header_tv_class = mHeaderLeaveMessageHeader.findViewById(R.id.header_tv_class);  //课程
            header_tv_comment = mHeaderLeaveMessageHeader.findViewById(R.id.header_tv_comment); //内容
            header_ll_comments = mHeaderLeaveMessageHeader.findViewById(R.id.header_ll_comments); //点赞列表
            header_tv_like_count = mHeaderLeaveMessageHeader.findViewById(R.id.header_tv_like_count); //点赞数
            header_tv_comment_count = mHeaderLeaveMessageHeader.findViewById(R.id.header_tv_comment_count); //评论数
            header_fl_null_data = mHeaderLeaveMessageHeader.findViewById(R.id.header_fl_null_data); //空数据
            header_rl_comments = mHeaderLeaveMessageHeader.findViewById(R.id.header_rl_comments);
            header_tv_like_count.setOnClickListener(this);
            pull_to_refresh.addHeadView(mHeaderLeaveMessageHeader);  //头部
        }
        header_tv_name.setText(commentBean.userName);
        header_tv_time.setText(CourseUtils.getLeaveMessageTime(commentBean.gmtCreate));
        header_tv_class.setText(commentBean.classesName);
        header_tv_comment.setText(commentBean.comment);
        header_tv_like_count.setText(commentBean.praiseNum + "人赞过");
        header_tv_comment_count.setText("共" + commentBean.replyNum + "条评论");
        // An isPraise value of 1 shows the filled like icon. Any other value shows the outline.
        iv_like.setImageResource(commentBean.isPraise == 1 ? R.drawable.course_message_zan_rel : R.drawable.course_message_zan_nor);

        ImageLoader2.getInstance().loadImage(this, commentBean.userPic, header_iv_header, R.drawable.rc_default_portrait, R.drawable.rc_default_portrait, null);

        addHeaderComments(praise);
        // With no replies, the count line hides and the empty placeholder shows inside the header.
        if (activityCommentListBeans == null || activityCommentListBeans.size() == 0) {
            header_tv_comment_count.setVisibility(View.GONE);
            header_fl_null_data.setVisibility(View.VISIBLE);
        } else {
            header_tv_comment_count.setVisibility(View.VISIBLE);
            header_fl_null_data.setVisibility(View.GONE);
        }
        state_layout.setStateLayout(StateLayout.STATE_SUCCESS);
    }


    private void addHeaderComments(List<TrainingCampCommentReplyList.CommentPraiseUserListBean> comments) {
        // Old avatars are removed first so repeated refreshes don't stack them.
        header_ll_comments.removeAllViews();
        if (comments == null || comments.size() == 0) {
            header_rl_comments.setVisibility(View.GONE);
            return;
        } else {
            header_rl_comments.setVisibility(View.VISIBLE);
        }
        int width = (int) UiUtils.getDimension(R.dimen.x10);
        int figureWidth = (int) UiUtils.getDimension(R.dimen.x50);
        int figureHeight = (int) UiUtils.getDimension(R.dimen.y50);
        // At most 9 avatars are shown. For example, 12 praise users give 9 views, and 4 users give
        // 4.
        for (int i = 0, count = comments.size() < 9 ? comments.size() : 9; i < count; i++) {
            TrainingCampCommentReplyList.CommentPraiseUserListBean bean = comments.get(i);
            CircleImageView imageView = new CircleImageView(this);
            ImageLoader2.getInstance().loadImage(this, bean.userPic, imageView, R.drawable.rc_default_portrait, R.drawable.rc_default_portrait, null);

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(figureWidth, figureHeight);// 设置宽高
            // Each avatar is x50 by y50, followed by an x10 gap on the right.
            lp.rightMargin = width;
            imageView.setLayoutParams(lp);
            header_ll_comments.addView(imageView);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_tv_like_count:
                // Opens the praise list for the presenter's commentId, not for commentBean.id.
                JiaYiIntentUtils.enterIntoJyTcPraise(this, mPresenter.commentId);
                break;

        }
    }

    @Override
    public void LoadMore(int total) {
        pull_to_refresh.setLoadMoreByTotal(total);
    }

    @Override
    public void setLoadMoreByTotal(int total) {
        pull_to_refresh.setLoadMoreByTotal(total);
    }

    @Override
    public void setMessageeditorList(boolean isLoadMore, List<TrainingCampCommentReplyList.TrainingCampCommentListBean> commentListBeans, List<TrainingCampCommentReplyList.CommentPraiseUserListBean> praiseUserListBeans) {
        // Marks that a list load has arrived, which refData requires before drawing anything.
        isLoadSuc = true;
        if (!isLoadMore) {
            // A fresh load clears the old list and drops the adapter. A load-more keeps the
            // adapter and feeds it the new list through setNewData.
            activityCommentListBeans.clear();
            messageeditorReplyAdapter = null;
        }
        activityCommentListBeans = commentListBeans;
        praise = praiseUserListBeans;
        refData();
    }

    @Override
    public void setStateLayoutByList(Throwable e, List<TrainingCampCommentReplyList.TrainingCampCommentListBean> list, List<TrainingCampCommentReplyList.CommentPraiseUserListBean> listpraise) {
        // Only a failure changes the state. The list arguments are not used here.
        if (e != null) {
            state_layout.setStateLayout(StateLayout.STATE_ERROR);
        }
    }

    @Override
    protected void receiveEvent(BaseEventBus event) {
        super.receiveEvent(event);
        // WHETHER_IS_PARISE reloads the reply list only. The header comment is not fetched again.
        if (event.code == SignEvent.WHETHER_IS_PARISE) {
            mPresenter.getMessageeditorReply(false, false);
        }
    }


    private boolean isLoadSuc=false;

    public void refData() {
        // Whichever of the header or the list arrives second triggers the first draw. Until then
        // this returns early.
        if (activityCommentListBeans == null || commentBean == null) return;
        if(!isLoadSuc)return;
        if (messageeditorReplyAdapter == null) {
            messageeditorReplyAdapter = new JyTcCommentReplyAdapter(activityCommentListBeans);
            // The layout manager and adapter are attached only when a new adapter is built.
            pull_to_refresh.setLayoutManager(new LinearLayoutManager(this));
            pull_to_refresh.setAdapter(messageeditorReplyAdapter);
            // The header comment's id is passed on every refresh, whether the adapter is new or
            // reused.
            messageeditorReplyAdapter.setHeaderId(commentBean.id);
        } else {
            messageeditorReplyAdapter.setNewData(activityCommentListBeans);
            messageeditorReplyAdapter.setHeaderId(commentBean.id);
        }
        setHeader();
        header_fl_null_data.setVisibility(activityCommentListBeans.size() == 0 ? View.VISIBLE : View.GONE);
        if (messageeditorReplyAdapter != null) {
            // The click listener is set again on every refresh, replacing the previous one.
            messageeditorReplyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Draft saving is paused until the tapped reply's id is set below.
                    clickId=null;
                    KeyboardUtils.showSoftInput(et_leave_message);
                    // The tapped reply is read from the presenter's own list at the adapter
                    // position, not from activityCommentListBeans.
                    activityCommentListBean = mPresenter.mLourseMessagePraiseVoList.get(position);
                    isClick = true;
                    isLeaveMessage = false;
                    clickId=activityCommentListBean.id;
                    String s = mLeaveIds.get(activityCommentListBean.id);
                    et_leave_message.setHint("回复" + activityCommentListBean.userName);
                    // setText fires afterTextChanged, which stores the text under this reply's id,
                    // because clickId is already set.
                    et_leave_message.setText(DevCommonUtils.toCheckValue(s)); //显示留言
                    mLeaveClickPosition = position;
                }
            });
        }
    }

    @Override
    public void onStateError() {
        // Retrying from the error state reloads both the header and the list, just as the first
        // load does.
        mPresenter.getHeaderComment();
        mPresenter.getMessageeditorReply(false, true);
    }

    @Override
    public void onStateEmpty() {
        mPresenter.getHeaderComment();
        mPresenter.getMessageeditorReply(false, true);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.getMessageeditorReply(false, true);
        mPresenter.getHeaderComment();

    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // A load-more asks only for the next page of replies. The header is not fetched again.
        mPresenter.getMessageeditorReply(true, false);
    }

    @Override
    public void getHeaderCommetData(HeaderCommentBean bean) {
        // Stored first because refData does nothing while commentBean is null.
        commentBean = bean;
        refData();
    }

    @Override
    public void finishRefresh() {
        pull_to_refresh.finishRefresh();
    }

    @Override
    public void courseMessageReplySuccess() {
        KeyboardUtils.hideSoftInput(et_leave_message);
        if (activityCommentListBean != null && activityCommentListBean.id > 0) {
            // Only the last tapped reply's draft is removed, and only when its id is positive.
            // Clearing the text below also stores an empty draft under the current clickId.
            mLeaveIds.remove(activityCommentListBean.id);
        }
        mLeaveMessage="";
        // The next send goes to the header comment again until another reply is tapped.
        isLeaveMessage = true;
        et_leave_message.setText(mLeaveMessage);
        et_leave_message.setHint("在这里写下你想说的");
        mPresenter.getHeaderComment();
        mPresenter.getMessageeditorReply(false, true);
    }


}
