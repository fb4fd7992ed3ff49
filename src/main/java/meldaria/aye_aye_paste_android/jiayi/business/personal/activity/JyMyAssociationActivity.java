/*
 * Shows the user's class list in a pull-to-refresh list driven by JyMyAssociationPresenter. The
 * first load, pull-down and the empty and error retries all go through reqData(true), while
 * scrolling to the end goes through reqData(false). The presenter answers through the view
 * callbacks: setAssociationListData supplies the rows, LoadMore passes a total to the list widget,
 * and finishRefresh stops the spinners.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.business.personal.adapter.JyMyAssociationAdapter;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.AssociationListInfoBean;
import meldaria.aye_aye_paste_android.jiayi.business.personal.mvp.JyMyAssociationContract;
import meldaria.aye_aye_paste_android.jiayi.business.personal.mvp.JyMyAssociationPresenter;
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
 * 我的社群
 */
public class JyMyAssociationActivity extends JiaYiBaseActivity implements JyMyAssociationContract.View, OnRefreshListener, OnRefreshLoadmoreListener {

    @BindView(R.id.aja_bptrv)
    BasePullToRefreshView mAjaBptrv;

    private JyMyAssociationPresenter mPresenter;

    private JyMyAssociationAdapter mAdapter;

    @Override
    protected int contentView() {
        return R.layout.activity_jy_my_association;
    }

    @Override
    protected BasePresenter presenter() {
        // Kept in mPresenter as well as returned, because reqData calls it later and skips the
        // request while it is still null.
        mPresenter = new JyMyAssociationPresenter(this);
        return mPresenter;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        reqData(true);
    }

    @Override
    protected void initListener() {
        mAjaBptrv.setOnRefreshListener(this);
        mAjaBptrv.setOnLoadMoreListener(this);
    }

    @Override
    protected void initView() {
        // The page starts in the success state; the empty text set below is held by mStateLayout
        // for when it shows its empty state.
        setStateLayout(StateLayout.STATE_SUCCESS);
        mNavigationView.setTitle("我的社群");
        mAjaBptrv.setRecyclerViewBackground(getResources().getColor(R.color.c_f7f7f7));
        mStateLayout.setEmptyText("您尚未购买开班的课程，暂无班级");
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

    /**
     * true is passed for a refresh and false for a load-more; any exception from the call is
     * printed and dropped, so the list keeps its current rows.
     */
    private void reqData(boolean isRefresh){
        if (mPresenter != null) {
            try {
                mPresenter.getAssociationList(isRefresh);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setAssociationListData(List<AssociationListInfoBean.UserClassesListBean> list) {
        try {
            // The adapter and layout manager are created only on the first delivery; later
            // deliveries replace all rows through setNewData.
            if (mAdapter == null) {
                mAdapter = new JyMyAssociationAdapter(this, list);
                mAjaBptrv.setAdapter(mAdapter);
                mAjaBptrv.setLayoutManager(new LinearLayoutManager(this));
            } else {
                mAdapter.setNewData(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void LoadMore(int total) {
        mAjaBptrv.setLoadMoreByTotal(total);
    }

    @Override
    public void finishRefresh() {
        // Both indicators are stopped because this one callback ends either kind of request.
        if (mAjaBptrv != null) {
            mAjaBptrv.finishRefresh();
            mAjaBptrv.finishLoadmore();
        }
    }
}
