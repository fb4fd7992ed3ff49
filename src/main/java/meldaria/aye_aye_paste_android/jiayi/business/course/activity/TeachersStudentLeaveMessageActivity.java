/*
 * Shows the course's teacher–student message list, with pull-to-refresh, paging and a box for
 * posting a new message. The presenter owns the row list (mLeaveMsglist) and loads it, then calls
 * back into this view through setLeaveMessageList, finishRefresh, setLoadMoreByTotal,
 * setStateLayoutByList and courseMessageSuccess. presenter() must create mPresenter before
 * initData, receiveEvent or any listener runs, because each of them dereferences it. A
 * soft-keyboard listener shows the send button only while the keyboard is open. While the keyboard
 * is open, row taps are ignored. Praise events from the event bus update a row in place without
 * reloading.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.RepeatCallFilter;
import meldaria.aye_aye_paste_android.jiayi.business.course.adapter.TeachersStudentLeaveMessageAdapter;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.TeachersStudentLeaveMessage;
import meldaria.aye_aye_paste_android.jiayi.business.course.mvp.TeachersStudentLeaveMessageContract;
import meldaria.aye_aye_paste_android.jiayi.business.course.mvp.TeachersStudentLeaveMessagePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.base.BaseEventBus;
import meldaria.aye_aye_paste_android.jiayi.common.base.JiaYiBaseActivity;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.constant.EventBusConstant;
import meldaria.aye_aye_paste_android.jiayi.common.utils.JiaYiIntentUtils;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BaseStateLayout;
import meldaria.aye_aye_paste_android.jiayi.common.widget.StateLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import dev.utils.app.KeyBoardUtils;

import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Description : 师生留言(课程消息)
 */

public class TeachersStudentLeaveMessageActivity extends JiaYiBaseActivity
        implements TeachersStudentLeaveMessageContract.View, OnRefreshListener, OnLoadmoreListener {


    /**
     * Views bound by TeachersStudentLeaveMessageActivity_ViewBinding; they are null again after
     * unbind.
     */
    @BindView(R.id.pull_to_refresh)
    BasePullToRefreshView pull_to_refresh;
    @BindView(R.id.state_layout)
    BaseStateLayout state_layout;
    @BindView(R.id.et_leave_message)
    EditText et_leave_message;
    @BindView(R.id.tv_send_leave)
    TextView tv_send_leave;

    /**
     * Assigned only in presenter(). Its mLeaveMsglist is the list the adapter shows and that the
     * praise handler and row-click handler index into.
     */
    private TeachersStudentLeaveMessagePresenter mPresenter;
    private TeachersStudentLeaveMessageAdapter mLeaveMessageAdapter;
    /**
     * Last visibility reported by the soft-input listener. While it is true, row taps do not open
     * the message detail.
     */
    private boolean isShowKeyBoard;

    @OnClick({R.id.tv_send_leave})
    public void bkOnClick(View view) {
        // A send tap is dropped when RepeatCallFilter flags this view id as a repeat. This check
        // is on top of the DebouncingOnClickListener installed by the binding.
        if (RepeatCallFilter.isDuplicateCall(view.getId())) {
            return;
        }
        int id = view.getId();
        if (id == R.id.tv_send_leave) {
            // The trimmed text goes to the presenter unchecked, so it decides what to do with an
            // empty message. On success it calls courseMessageSuccess.
            mPresenter.courseMessage(et_leave_message.getText().toString().trim());
        }
    }

    @Override
    protected int contentView() {
        return R.layout.activity_teachers_student_leave_message;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Intent extras are handed to the presenter before the first list request, which is a full
        // refresh (true).
        mPresenter.getIntentExtras(this);
        mPresenter.courseMessageList(true);
    }

    @Override
    protected void initView() {
        mNavigationView.setTitle("师生留言");
        // Starts in the success state. Once a load finishes, setStateLayoutByList switches the
        // layout to empty or error.
        setStateLayout(StateLayout.STATE_SUCCESS);
        // Both the empty and the error listeners land in onStateEmpty or onStateError, and each of
        // those retries with a full refresh.
        state_layout.setOnStateEmptyListener(this);
        state_layout.setOnStateErrorListener(this);
    }

    @Override
    protected void initListener() {
        pull_to_refresh.setOnRefreshListener(this);
        pull_to_refresh.setOnLoadMoreListener(this);
        // Keeps isShowKeyBoard and the send button's visibility in step with the keyboard. Hiding
        // the keyboard hides the button (GONE), so a message can only be sent while typing.
        AppHelper.SoftInputListener.addSoftInputListener(this, new KeyBoardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(boolean isShown, int height) {
                isShowKeyBoard = isShown;
                tv_send_leave.setVisibility(isShown ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected BasePresenter presenter() {
        // Creates the presenter with this view as its callback target. The base class receives the
        // same instance through the return value.
        mPresenter = new TeachersStudentLeaveMessagePresenter(this);
        return mPresenter;
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returning true is what makes receiveEvent get COURSE_MESSAGE_PRAISE events.
        return true;
    }

    @Override
    protected void receiveEvent(BaseEventBus baseEventBus) {
        super.receiveEvent(baseEventBus);
        // COURSE_MESSAGE_PRAISE carries a list index. The matching row is marked praised and its
        // count goes up by one locally, with no reload. Non-integer data, an index outside
        // 0..size-1, or a null list are ignored.
        if (baseEventBus.code == EventBusConstant.COURSE_MESSAGE_PRAISE) {
            if (null == mPresenter.mLeaveMsglist) {
                return;
            }
            if (baseEventBus.data instanceof Integer) {
                int index = (int) baseEventBus.data;
                int size = mPresenter.mLeaveMsglist.size();
                if (index >= 0 && index < size) {
                    TeachersStudentLeaveMessage.ListBean item = mPresenter.mLeaveMsglist.get(index);
                    item.praiseStatus = true;
                    item.praiseCount++;
                    // Rebinds the same presenter list. Because the adapter already exists, this
                    // goes through setNewData and re-attaches the click listeners.
                    setLeaveMessageList(mPresenter.mLeaveMsglist);
                }
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // true asks the presenter for a full reload. onLoadmore passes false to fetch the next
        // page instead.
        mPresenter.courseMessageList(true);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        mPresenter.courseMessageList(false);
    }

    @Override
    public void onStateEmpty() {
        mPresenter.courseMessageList(true);
    }

    @Override
    public void onStateError() {
        mPresenter.courseMessageList(true);
    }


    @Override
    public void setLeaveMessageList(List<TeachersStudentLeaveMessage.ListBean> list) {
        if (mLeaveMessageAdapter == null) {
            mLeaveMessageAdapter = new TeachersStudentLeaveMessageAdapter(list);
            pull_to_refresh.setLayoutManager(new LinearLayoutManager(this));
            pull_to_refresh.setAdapter(mLeaveMessageAdapter);
        } else {
            mLeaveMessageAdapter.setNewData(list);
        }
        mLeaveMessageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!isShowKeyBoard) {
                    // Assumes the adapter position matches the index in mPresenter.mLeaveMsglist.
                    // That holds only while the adapter shows that same list. Both the position
                    // and the row's courseMessageId are passed to the detail screen.
                    JiaYiIntentUtils.leaveMessageDetail(TeachersStudentLeaveMessageActivity.this,
                            position, mPresenter.mLeaveMsglist.get(position).courseMessageId);
                }
            }
        });
        mLeaveMessageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the like-count child send a praise request, identified by row
                // position. Other child views with click handling do nothing here.
                if (view.getId() == R.id.tv_like_count) {
                    mPresenter.courseMessagePraise(position);
                }
            }
        });
    }

    @Override
    public void finishRefresh() {
        pull_to_refresh.finishRefresh();
    }

    @Override
    public void setLoadMoreByTotal(int total) {
        // Passes the server-reported total to the refresh widget, which uses it to decide whether
        // load-more stays enabled.
        pull_to_refresh.setLoadMoreByTotal(total);
    }

    @Override
    public void setStateLayoutByList(Throwable e, List<TeachersStudentLeaveMessage.ListBean> list) {
        // The state layout picks its empty, error or content state from the error and the list. A
        // null e together with a list of rows would mean content.
        state_layout.setStateLayout(e, list);
    }

    @Override
    public void courseMessageSuccess() {
        // Clears the box and hides the keyboard; the soft-input listener then hides the send
        // button. A full refresh follows so the new message appears in the list.
        et_leave_message.setText("");
        KeyboardUtils.hideSoftInput(et_leave_message);
        mPresenter.courseMessageList(true);
    }

}
