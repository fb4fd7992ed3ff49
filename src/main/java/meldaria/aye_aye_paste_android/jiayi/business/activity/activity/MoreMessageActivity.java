/*
 * Shows the comments of one activity in a pull-to-refresh list and lets the user post a new one
 * from a text box. initData has the presenter read from this activity first, then requests data
 * with true. Refresh and the empty and error states repeat that request, and load-more passes
 * false. Tapping the send label hands the trimmed text to courseMessageReply, and the presenter's
 * setCommentSuccess callback clears the box and closes the keyboard. The send label is shown only
 * while the soft keyboard is visible.
 */
package meldaria.aye_aye_paste_android.jiayi.business.activity.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.jiayi.business.activity.adapter.MoreMessageAdapter;
import meldaria.aye_aye_paste_android.jiayi.business.activity.bean.MoreMessageBean;
import meldaria.aye_aye_paste_android.jiayi.business.activity.mvp.MoreMessageContract;
import meldaria.aye_aye_paste_android.jiayi.business.activity.mvp.MoreMessagePresenter;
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

public class MoreMessageActivity extends JiaYiBaseActivity implements MoreMessageContract.View, OnRefreshLoadmoreListener {
    @BindView(R.id.pull_to_refresh)
    BasePullToRefreshView pull_to_refresh;
    @BindView(R.id.tv_send_leave)
    TextView tv_send_leave;
    @BindView(R.id.et_leave_message)
    EditText et_leave_message;

    private MoreMessageAdapter adapter;
    private MoreMessagePresenter presenter;

    @Override
    protected int contentView() {
        return R.layout.activity_more_message;
    }

    @Override
    protected void initView() {
        // One listener covers both pull-to-refresh and load-more, and it is registered here in
        // initView rather than in initListener.
        pull_to_refresh.setOnRefreshLoadMoreListener(this);
        mNavigationView.setTitle("活动留言");
        setStateLayout(StateLayout.STATE_SUCCESS);
    }
    /**
     * Bound through the view binding, which wraps this method in a debouncing click listener.
     */
    @OnClick({R.id.tv_send_leave})
    public void bkOnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_send_leave:
                // skip fast repeated clicks
                if (ClickUtils.isFastDoubleClick(view.getId(), (long)1500)){
                    return;
                }
                // Leading and trailing whitespace is dropped before the text reaches the
                // presenter.
                presenter.courseMessageReply(et_leave_message.getText().toString().trim());
                break;
            default:
                break;
        }
    }
    @Override
    protected void initData(Bundle savedInstanceState) {
        // getIntent is called with this activity before the first data request. The adapter built
        // on the first delivery later reads presenter.mActivityId.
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
                // The toast fires only when the length is exactly 500. Typing the 500th character
                // shows it, while 499 or 501 characters do not.
                if (et_leave_message.getText().toString().length() == 500) {
                    showToast("最多输入500字");
                }
            }
        });
        AppHelper.SoftInputListener.addSoftInputListener(this, new KeyBoardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(boolean isVisible, int height) {
                // When the keyboard closes, the placeholder hint is put back. The send label
                // follows the keyboard, visible while it is up and gone otherwise.
                if (!isVisible) {
                    et_leave_message.setHint("在这里写下你想说的");
                }
                tv_send_leave.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected BasePresenter presenter() {
        return presenter = new MoreMessagePresenter(this);
    }

    @Override
    public void finishRefrsh() {
        pull_to_refresh.finishRefresh();
    }

    @Override
    public void setLoadMoreByTotal(int total) {
        pull_to_refresh.setLoadMoreByTotal(total);
    }

    @Override
    public void LoadMore(int total) {
        pull_to_refresh.setLoadMoreByTotal(total);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        presenter.getMoreMessageData(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        presenter.getMoreMessageData(true);
    }

    @Override
    public void onStateEmpty() {
        presenter.getMoreMessageData(true);
    }

    @Override
    public void onStateError() {
        presenter.getMoreMessageData(true);
    }

    @Override
    public void getMoreMessageData(List<MoreMessageBean.ActivityCommentListBean> data) {
        if (adapter == null) {
            // Created once with this activity, the first list, the activity id held by the
            // presenter and the presenter itself. Later deliveries go to setNewData.
            adapter = new MoreMessageAdapter(this,data,presenter.mActivityId,presenter);
            pull_to_refresh.setLayoutManager(new LinearLayoutManager(this));
            pull_to_refresh.setAdapter(adapter);
        } else {
            adapter.setNewData(data);
        }
        // Sits after both branches, so expandAll runs after every delivery, whether the adapter
        // was new or reused.
        adapter.expandAll();


    }

    @Override
    public void setCommentSuccess() {
        // Hiding the keyboard triggers the soft-input listener from initListener, which hides the
        // send label and restores the hint.
        et_leave_message.setText("");
        KeyboardUtils.hideSoftInput(et_leave_message);
    }
}
