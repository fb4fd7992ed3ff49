/*
 * Comment list screen with a reply box. The presenter built in presenter() reads the intent and
 * loads the first page in initData. Pull-to-refresh calls getMoreMessageData(true), and load-more
 * calls getMoreMessageData(false). The presenter answers through the View callbacks
 * getMoreMessageData(list), setLoadMoreByTotal, LoadMore, finishRefrsh and setCommentSuccess. The
 * send button is visible only while the soft keyboard is shown. Both the empty state and the error
 * state retry with the first-page request.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.jiayi.business.personal.adapter.JyTcCommentListAdapter;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.TrainingCampCommentList;
import meldaria.aye_aye_paste_android.jiayi.business.personal.mvp.JyTcCommentListContract;
import meldaria.aye_aye_paste_android.jiayi.business.personal.mvp.JyTcCommentListPresenter;
import meldaria.aye_aye_paste_android.jiayi.common.base.JiaYiBaseActivity;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.StateLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;

import dev.utils.app.KeyBoardUtils;
import dev.utils.app.ClickUtils;

import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/*
 * 精英训练营--》更多留言
 */

public class JyTcCommentListActivity extends JiaYiBaseActivity implements JyTcCommentListContract.View, OnRefreshLoadmoreListener {

    @BindView(R.id.pull_to_refresh)
    BasePullToRefreshView pull_to_refresh;//下拉刷新
    @BindView(R.id.tv_send_leave)
    TextView tv_send_leave;//点击发送按钮
    @BindView(R.id.et_leave_message)
    EditText et_leave_message;
    @BindView(R.id.amm_empty_tv)
    TextView ammEmptyTv;
    /**
     * Set only in presenter(). That method must run before initData, which dereferences this
     * field.
     */
    private JyTcCommentListPresenter presenter;
    /**
     * Created on the first data callback and reused for every later one.
     */
    private JyTcCommentListAdapter adapter;

    @Override
    protected int contentView() {
        return R.layout.activity_more_message;
    }

    @Override
    protected void initView() {
        pull_to_refresh.setOnRefreshLoadMoreListener(this);
        mNavigationView.setTitle("留言互动");
        setStateLayout(StateLayout.STATE_SUCCESS);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter.getIntent(this);
        presenter.getMoreMessageData(true);
    }

    @Override
    protected void initListener() {
        et_leave_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.showSoftInput(et_leave_message);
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
                String string = et_leave_message.getText().toString();
                // Fires only when the length is exactly 500. Typing the 500th character shows the
                // toast; deleting to 499 and typing again shows it again.
                if (string.length() == 500) {
                    showToast("最多输入500字");
                }
            }
        });
        // When the keyboard closes, the hint is reset and send is set to GONE, so sending is only
        // reachable while the keyboard is open.
        AppHelper.SoftInputListener.addSoftInputListener(this, new KeyBoardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(boolean isKeyBoardShow, int keyboardHeight) {
                if (!isKeyBoardShow) {
                    et_leave_message.setHint("在这里写下你想说的");
                }
                tv_send_leave.setVisibility(isKeyBoardShow ? View.VISIBLE : View.GONE);
            }
        });
    }


    @Override
    protected BasePresenter presenter() {
        presenter = new JyTcCommentListPresenter(this);
        return presenter;
    }

    @OnClick({R.id.tv_send_leave})
    public void bkOnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_send_leave:
                // Sends only when ClickUtils.isFastDoubleClick returns false for this view id and 1500L. The presenter
                // gets the trimmed text.
                if (!ClickUtils.isFastDoubleClick(R.id.tv_send_leave, 1500L)) {
                    presenter.courseMessageReply(et_leave_message.getText().toString().trim());
                }
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // true is the flag also used by initData and the state retries; load-more below passes
        // false.
        presenter.getMoreMessageData(true);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        presenter.getMoreMessageData(false);
    }

    @Override
    public void getMoreMessageData(List<TrainingCampCommentList.TrainingCampCommentListBean> dataList) {
        // The first callback builds the adapter with the presenter and its mTrainingCampId and
        // attaches a vertical LinearLayoutManager. Later callbacks replace the rows through
        // setNewData.
        if (adapter == null) {
            adapter = new JyTcCommentListAdapter(this, dataList, presenter.mTrainingCampId, presenter);
            pull_to_refresh.setLayoutManager(new LinearLayoutManager(this));
            pull_to_refresh.setAdapter(adapter);
        } else {
            adapter.setNewData(dataList);
        }
        // Runs on every callback, so freshly loaded rows also appear expanded.
        adapter.expandAll();
        // Swaps the list for the empty text. For example, zero rows show ammEmptyTv and set
        // pull_to_refresh to GONE.
        if (adapter.getItemCount() > 0) {
            ammEmptyTv.setVisibility(View.GONE);
            pull_to_refresh.setVisibility(View.VISIBLE);
        } else {
            ammEmptyTv.setVisibility(View.VISIBLE);
            pull_to_refresh.setVisibility(View.GONE);
        }
    }

    /**
     * setLoadMoreByTotal and LoadMore both forward the page total to the same view method.
     */
    @Override
    public void setLoadMoreByTotal(int totalPage) {
        pull_to_refresh.setLoadMoreByTotal(totalPage);
    }

    @Override
    public void finishRefrsh() {
        pull_to_refresh.finishRefresh();
    }

    /**
     * Both states retry with the same first-page request used by initData.
     */
    @Override
    public void onStateEmpty() {
        presenter.getMoreMessageData(true);
    }

    @Override
    public void onStateError() {
        presenter.getMoreMessageData(true);
    }

    @Override
    public void LoadMore(int totalPage) {
        pull_to_refresh.setLoadMoreByTotal(totalPage);
    }

    @Override
    public void setCommentSuccess() {
        // Clears the reply after a successful post. Closing the keyboard lets the soft-input
        // listener in initListener restore the hint and hide send.
        et_leave_message.setText("");
        KeyboardUtils.hideSoftInput(et_leave_message);
    }
}
