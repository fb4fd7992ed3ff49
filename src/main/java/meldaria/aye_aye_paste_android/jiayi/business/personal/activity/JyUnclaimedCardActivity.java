/*
 * Lists learn cards waiting to be claimed, with pull-to-refresh and paging, and lets the user send
 * a card back. Every load goes through reqData, which does nothing until presenter() has stored
 * mPresenter and which swallows any exception from the presenter call. Results return through
 * setUnclaimedCardListData, LoadMore and finishRefresh. A rollback tapped in the adapter reaches
 * the presenter by position, and rollbackUserLearnCard reports the outcome. On success it posts
 * event 112, and once the list is empty it switches to the empty state.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.business.personal.adapter.JyUnclaimedCardAdapter;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.UnclaimedCardBean;
import meldaria.aye_aye_paste_android.jiayi.business.personal.mvp.JyUnclaimedCardContract;
import meldaria.aye_aye_paste_android.jiayi.business.personal.mvp.JyUnclaimedCardPresenter;
import meldaria.aye_aye_paste_android.jiayi.common.base.BaseEventBus;
import meldaria.aye_aye_paste_android.jiayi.common.base.JiaYiBaseActivity;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.utils.EventBusUtils;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.StateLayout;

import butterknife.BindView;

import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

public class JyUnclaimedCardActivity extends JiaYiBaseActivity implements JyUnclaimedCardContract.View,
        OnRefreshListener, OnLoadmoreListener, JyUnclaimedCardAdapter.RollbackLearnCardCallBack {


    /**
     * Filled by JyUnclaimedCardActivity_ViewBinding. It serves as both the list and the refresh
     * and load-more control.
     */
    @BindView(R.id.ajuc_bptrv)
    BasePullToRefreshView mAjucBptrv;

    private JyUnclaimedCardPresenter mPresenter;
    private JyUnclaimedCardAdapter mAdapter;

    @Override
    protected int contentView() {
        return R.layout.activity_jy_unclaimed_card;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // The first load is a refresh (true). If mPresenter were still null, reqData would skip it
        // silently.
        reqData(true);

    }

    @Override
    protected void initListener() {

        mAjucBptrv.setOnRefreshListener(this);
        mAjucBptrv.setOnLoadMoreListener(this);


        // The positive navigation icon just closes the screen.
        mNavigationView.setOnPositiveIconListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void initView() {

        // Sets the success state up front, so the list container is showing before the first
        // result arrives.
        setStateLayout(StateLayout.STATE_SUCCESS);

        mNavigationView.setTitle("待领取学习卡");


    }

    private void reqData(boolean isRefresh) {

        // A null presenter means presenter() has not run yet, so the request is dropped instead of
        // throwing.
        if (mPresenter != null) {
            try {
                mPresenter.getUnclaimedCardListData(isRefresh);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected BasePresenter presenter() {
        return mPresenter = new JyUnclaimedCardPresenter(this);
    }

    @Override
    public void setUnclaimedCardListData(List<UnclaimedCardBean.UserLearnCardGiveRecordListBean> data) {

        try {
            // The first result builds the adapter, registers this activity as its rollback
            // callback and attaches it. Later results replace the adapter's data through
            // setNewData. Exceptions here are printed and do not stop the screen.
            if (mAdapter == null) {
                mAdapter = new JyUnclaimedCardAdapter(this, data);
                mAdapter.setRollbackLearnCardCallBack(this);
                mAjucBptrv.setAdapter(mAdapter);
                mAjucBptrv.setLayoutManager(new LinearLayoutManager(this));

            } else {
                mAdapter.setNewData(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    @Override
    public void LoadMore(int count) {

        mAjucBptrv.setLoadMoreByTotal(count);

    }

    @Override
    public void finishRefresh() {

        // One callback ends both the refresh and the load-more indicators, so it works no matter
        // which kind of request just finished.
        if (mAjucBptrv != null) {
            mAjucBptrv.finishRefresh();
            mAjucBptrv.finishLoadmore();
        }


    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

        reqData(true);

    }

    @Override
    public void onStateEmpty() {
        reqData(true);
    }

    @Override
    public void onStateError() {
        reqData(true);
    }


    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {

        // false asks the presenter for the next page rather than a reload.
        reqData(false);

    }

    @Override
    public void onRollbackLearnCard(int position) {

        // The adapter position from the callback is passed unchanged to the presenter.
        mPresenter.rollbackUserLearnCard(position);


    }

    @Override
    public void rollbackUserLearnCard(boolean isSuccess) {

        // On success the screen shows a toast and posts event code 112 for other subscribers.
        if (isSuccess) {
            showToast("退回成功!");
            EventBusUtils.sendEvent(new BaseEventBus<>(112));

        }

        // This check runs whether or not the rollback succeeded. mAdapter is non-null here because
        // the callback that starts a rollback is only registered when the adapter is created.
        if (mAdapter.getItemCount() == 0) {
            setStateLayout(StateLayout.STATE_EMPTY);
        }

    }
}
