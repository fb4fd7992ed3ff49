/*
 * Shows one course message with its replies. The presenter reads the intent extras and loads the
 * detail, then calls setCourseMessage for the header (author, text, counts, up to 9 praise
 * avatars) and setCourseMessageList for the replies. mReplyPosition picks the reply target: -1 for
 * the message itself, or a list position after a reply is tapped. Closing the keyboard or a
 * successful send resets it. Refresh, state-layout retries and a successful reply call
 * courseMessageDetail(true), while load-more passes false.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.jiayi.business.course.adapter.LeaveMessageDetailAdapter;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.CourseMessageDetail;
import meldaria.aye_aye_paste_android.jiayi.business.course.mvp.LeaveMessageDetailContract;
import meldaria.aye_aye_paste_android.jiayi.business.course.mvp.LeaveMessageDetailPresenter;
import meldaria.aye_aye_paste_android.jiayi.business.course.utils.CourseUtils;
import meldaria.aye_aye_paste_android.jiayi.common.base.BaseEventBus;
import meldaria.aye_aye_paste_android.jiayi.common.base.JiaYiBaseActivity;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.constant.EventBusConstant;
import meldaria.aye_aye_paste_android.jiayi.common.http.ImageLoader;
import meldaria.aye_aye_paste_android.jiayi.common.utils.EventBusUtils;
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

import dev.utils.app.KeyBoardUtils;
import dev.utils.app.ClickUtils;

import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * 课程留言详情: 留言在列表头部, 回复在列表中, 输入框回复留言或回复某条回复
 */
public class LeaveMessageDetailActivity extends JiaYiBaseActivity implements LeaveMessageDetailContract.View,
        View.OnClickListener, OnRefreshLoadmoreListener {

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

    private TextView header_tv_name, header_tv_time, header_tv_class, header_tv_comment, header_tv_like_count, header_tv_comment_count;
    private LinearLayout header_ll_comments;
    private CircleImageView header_iv_header;
    private FrameLayout header_fl_null_data;
    private RelativeLayout header_rl_comments;

    /**
     * Kept from presenter() so the view can call this presenter's own methods and read its fields.
     */
    private LeaveMessageDetailPresenter mPresenter;
    private LeaveMessageDetailAdapter mAdapter;
    /**
     * -1 回复留言本身, 否则为被回复的回复在列表中的位置
     */
    private int mReplyPosition = -1;

    @Override
    protected int contentView() {
        return R.layout.activity_leave_message_detail;
    }

    @Override
    protected BasePresenter presenter() {
        // Assigns the field while returning it to the base class.
        return mPresenter = new LeaveMessageDetailPresenter(this);
    }

    @Override
    protected void initView() {
        mNavigationView.setTitle("留言详情");
        // Starts in the content state; later changes go through setStateLayoutByList.
        setStateLayout(StateLayout.STATE_SUCCESS);
        // The activity handles both retry callbacks, and each reloads from the start.
        state_layout.setOnStateErrorListener(this);
        state_layout.setOnStateEmptyListener(this);
        pull_to_refresh.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mPresenter.getIntentExtras(this);
        mPresenter.courseMessageDetail(true);
    }

    @Override
    protected void initListener() {
        // 键盘弹出时显示发送按钮, 收起时显示点赞并恢复为回复留言本身
        AppHelper.SoftInputListener.addSoftInputListener(this, new KeyBoardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(boolean isOpen, int keyBoardHeight) {
                // The send button and the like icon trade places with the keyboard.
                tv_send_leave.setVisibility(isOpen ? View.VISIBLE : View.GONE);
                iv_like.setVisibility(isOpen ? View.GONE : View.VISIBLE);
                // Closing the keyboard drops a reply-to-reply target, so the next send answers the
                // message itself.
                if (!isOpen) {
                    mReplyPosition = -1;
                    et_leave_message.setHint("在这里写下你想说的");
                }
            }
        });
    }

    @OnClick({R.id.tv_send_leave, R.id.iv_like})
    public void bkOnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_send_leave:
                // A second tap within 1500 ms is ignored, so one reply is not sent twice.
                if (!ClickUtils.isFastDoubleClick(R.id.tv_send_leave, 1500)) {
                    // The trimmed text goes to the presenter together with the current target
                    // position.
                    mPresenter.courseMessageReply(mReplyPosition, et_leave_message.getText().toString().trim());
                }
                break;
            case R.id.iv_like:
                if (!ClickUtils.isFastDoubleClick(R.id.iv_like, 1500)) {
                    // Uses the same 1500 ms guard against repeated praise requests.
                    mPresenter.courseMessagePraise();
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the header's like count is wired to this listener; it opens the full list of
        // praisers.
        if (v.getId() == R.id.header_tv_like_count) {
            JiaYiIntentUtils.allPraise(this, mPresenter.mCourseMessageId);
        }
    }

    @Override
    public void setCourseMessage(CourseMessageDetail.CourseMessageVoBean courseMessageVo,
                                 List<CourseMessageDetail.CourseMessagePraiseVoListBean> courseMessagePraiseVoList, int hasMePraise) {
        // A null message leaves the header untouched.
        if (courseMessageVo == null) {
            return;
        }
        // The header is inflated only once, on the first non-null message; later calls reuse the
        // stored views, so those fields are null before then.
        if (pull_to_refresh.getHeaderLayoutCount() == 0) {
            View header = UiUtils.inflate(R.layout.rv_header_leave_message_detail);
            header_iv_header = header.findViewById(R.id.header_iv_header);
            header_tv_name = header.findViewById(R.id.header_tv_name);
            header_tv_time = header.findViewById(R.id.header_tv_time);
            header_tv_class = header.findViewById(R.id.header_tv_class);
            header_tv_comment = header.findViewById(R.id.header_tv_comment);
            header_ll_comments = header.findViewById(R.id.header_ll_comments);
            header_tv_like_count = header.findViewById(R.id.header_tv_like_count);
            header_tv_comment_count = header.findViewById(R.id.header_tv_comment_count);
            header_fl_null_data = header.findViewById(R.id.header_fl_null_data);
            header_rl_comments = header.findViewById(R.id.header_rl_comments);
            header_tv_like_count.setOnClickListener(this);
            pull_to_refresh.addHeadView(header);
        }
        header_tv_name.setText(courseMessageVo.nickName);
        header_tv_time.setText(CourseUtils.getLeaveMessageTime(courseMessageVo.gmtCreate));
        header_tv_class.setText(courseMessageVo.classesName);
        header_tv_comment.setText(courseMessageVo.message);
        header_tv_like_count.setText(courseMessageVo.praiseCount + "人赞过");
        header_tv_comment_count.setText("共" + courseMessageVo.replyCount + "条评论");
        // hasMePraise 0 hides the comment count and shows the empty placeholder; any other value
        // does the opposite.
        header_tv_comment_count.setVisibility(hasMePraise == 0 ? View.GONE : View.VISIBLE);
        header_fl_null_data.setVisibility(hasMePraise == 0 ? View.VISIBLE : View.GONE);
        // The like icon follows praiseStatus.
        iv_like.setImageResource(courseMessageVo.praiseStatus ? R.drawable.course_message_zan_rel : R.drawable.course_message_zan_nor);
        ImageLoader.with(this, courseMessageVo.userPic, R.drawable.ic_laiai_portrait, R.drawable.ic_laiai_portrait, header_iv_header);
        addPraiseUsers(courseMessagePraiseVoList);
    }

    /**
     * 点赞用户头像, 最多 9 个
     */
    private void addPraiseUsers(List<CourseMessageDetail.CourseMessagePraiseVoListBean> praiseUsers) {
        // Old avatars are removed first so a refresh does not duplicate them.
        header_ll_comments.removeAllViews();
        if (praiseUsers == null || praiseUsers.isEmpty()) {
            header_rl_comments.setVisibility(View.GONE);
            return;
        }
        header_rl_comments.setVisibility(View.VISIBLE);
        int margin = (int) UiUtils.getDimension(R.dimen.x10);
        int figureWidth = (int) UiUtils.getDimension(R.dimen.x50);
        int figureHeight = (int) UiUtils.getDimension(R.dimen.y50);
        // Shows at most 9, e.g. 15 praisers still show 9 avatars.
        for (int i = 0, count = Math.min(praiseUsers.size(), 9); i < count; i++) {
            CircleImageView imageView = new CircleImageView(this);
            ImageLoader.with(this, praiseUsers.get(i).userPic, R.drawable.ic_laiai_portrait, R.drawable.ic_laiai_portrait, imageView);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(figureWidth, figureHeight);
            lp.rightMargin = margin;
            imageView.setLayoutParams(lp);
            header_ll_comments.addView(imageView);
        }
    }

    @Override
    public void setCourseMessageList(List<CourseMessageDetail.ReplyPageInfoBean.ListBean> courseMessageList) {
        // The adapter and layout manager are created with the first list; later results replace
        // the data through setNewData.
        if (mAdapter == null) {
            mAdapter = new LeaveMessageDetailAdapter(courseMessageList);
            pull_to_refresh.setLayoutManager(new LinearLayoutManager(this));
            pull_to_refresh.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // 回复某条回复
                    mReplyPosition = position;
                    // The name is read from the presenter's mLeaveMessageList at the adapter
                    // position, so both lists must keep the same order.
                    et_leave_message.setHint("回复" + mPresenter.mLeaveMessageList.get(position).nickName);
                    // The soft-input listener resets the target only on close, so the target set
                    // here survives the keyboard opening.
                    KeyboardUtils.showSoftInput(et_leave_message);
                }
            });
        } else {
            mAdapter.setNewData(courseMessageList);
        }
    }

    @Override
    public void courseMessagePraise() {
        // 通知留言列表, 该位置的留言已点赞
        EventBusUtils.sendEvent(new BaseEventBus<>(EventBusConstant.COURSE_MESSAGE_PRAISE, mPresenter.mPosition));
    }

    @Override
    public void courseMessageReplySuccess() {
        // Hiding the keyboard also triggers the soft-input listener, which repeats the hint and
        // target reset done below.
        KeyboardUtils.hideSoftInput(et_leave_message);
        et_leave_message.setText("");
        et_leave_message.setHint("在这里写下你想说的");
        mReplyPosition = -1;
        // Reloads from the start so the new reply and the updated counts appear.
        mPresenter.courseMessageDetail(true);
    }

    @Override
    public void setStateLayoutByList(Throwable e, CourseMessageDetail.CourseMessageVoBean assessVo,
                                     List<CourseMessageDetail.ReplyPageInfoBean.ListBean> ralatedList) {
        // BaseStateLayout chooses the state from the error and the message bean.
        state_layout.setStateLayout(e, assessVo);
    }

    @Override
    public void finishRefresh() {
        pull_to_refresh.finishRefresh();
    }

    @Override
    public void setLoadMoreByTotal(int totalNum) {
        pull_to_refresh.setLoadMoreByTotal(totalNum);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.courseMessageDetail(true);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // false asks the presenter for more replies without restarting the list.
        mPresenter.courseMessageDetail(false);
    }

    @Override
    public void onStateError() {
        // Retry from the error view reloads from the start.
        mPresenter.courseMessageDetail(true);
    }

    @Override
    public void onStateEmpty() {
        mPresenter.courseMessageDetail(true);
    }
}
