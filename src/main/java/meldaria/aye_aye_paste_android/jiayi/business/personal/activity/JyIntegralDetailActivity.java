/*
 * Shows the user's 甲乙币 records in a pull-to-refresh list that fetches pages through a presenter.
 * The initial load, the empty and error retries and a pull-down all call reqData(true); only
 * load-more calls reqData(false). The presenter answers through three view callbacks:
 * setIntegralDetailData supplies the rows, LoadMore passes the total page count, and finishRefresh
 * stops the indicators. The adapter is built on the first delivery of rows and reused after that.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.business.personal.adapter.JyIntegralDetailAdapter;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.IntegralDetail;
import meldaria.aye_aye_paste_android.jiayi.business.personal.mvp.JyIntegralDetailContract;
import meldaria.aye_aye_paste_android.jiayi.business.personal.mvp.JyIntegralDetailPresenter;
import meldaria.aye_aye_paste_android.jiayi.common.base.JiaYiBaseActivity;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.StateLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * jy
 * 我 甲乙币明细
 */
public class JyIntegralDetailActivity extends JiaYiBaseActivity implements JyIntegralDetailContract.View, OnRefreshListener, OnRefreshLoadmoreListener {

    @BindView(R.id.ajid_bptrv)
    BasePullToRefreshView mAjidBptrv;
    /**
     * Only set when the base class calls presenter(); until then reqData skips every request.
     */
    private JyIntegralDetailPresenter mPresenter;
    /**
     * Stays null until the first rows arrive, so the RecyclerView has no adapter or layout manager
     * before then.
     */
    private JyIntegralDetailAdapter mAdapter;

    @Override
    protected int contentView() {
        return R.layout.activity_jy_integral_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        reqData(true);
    }

    @Override
    public void initView() {
        setStateLayout(StateLayout.STATE_SUCCESS);
        mNavigationView.setTitle("甲乙币明细");
        mAjidBptrv.setRecyclerViewBackground(getResources().getColor(R.color.white));
    }

    @Override
    public void initListener() {
        mAjidBptrv.setOnRefreshListener(this);
        mAjidBptrv.setOnLoadMoreListener(this);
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
    public void onRefresh(RefreshLayout refreshLayout) {
        reqData(true);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        reqData(false);
    }

    @Override
    protected BasePresenter presenter() {
        return mPresenter = new JyIntegralDetailPresenter(this);
    }

    /**
     * The null check lets a request that fires before presenter() has run do nothing rather than
     * throw; any exception from the presenter is printed and swallowed.
     */
    private void reqData(boolean refresh) {
        if (mPresenter != null) {
            try {
                mPresenter.getIntegralDetail(refresh);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void LoadMore(int totalPage) {
        // Hands the server's total page count to the list view, so any load-more limit comes from
        // this value.
        mAjidBptrv.setLoadMoreByTotal(totalPage);
    }

    @Override
    public void setIntegralDetailData(List<IntegralDetail.UserPointListBean> userPointList) {
        try {
            // The first call attaches both the adapter and a vertical LinearLayoutManager; later
            // calls only swap the data.
            if (mAdapter == null) {
                mAdapter = new JyIntegralDetailAdapter(this, userPointList);
                mAjidBptrv.setAdapter(mAdapter);
                mAjidBptrv.setLayoutManager(new LinearLayoutManager(this));
            } else {
                // setNewData replaces the adapter's whole data set with this list, so whatever
                // list the presenter passes is exactly what is shown.
                mAdapter.setNewData(userPointList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void finishRefresh() {
        if (mAjidBptrv != null) {
            // Both indicators are stopped whichever one started the request, so one callback
            // serves refresh and load-more alike; the null check covers a call after the view has
            // been cleared.
            mAjidBptrv.finishRefresh();
            mAjidBptrv.finishLoadmore();
        }
    }
}
