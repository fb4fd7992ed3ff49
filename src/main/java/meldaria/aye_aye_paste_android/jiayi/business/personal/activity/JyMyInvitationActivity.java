/*
 * Shows the user's invitation list in a pull-to-refresh view and drives loading through
 * JyMyInvitationPresenter, which calls back into this activity through the
 * JyMyInvitationContract.View methods. The first load, a pull-down refresh, and a retry from the
 * empty or error state all request data with isRefresh true, while pulling up asks for more with
 * false. The presenter reports results through setInvitationList and the total through LoadMore.
 * It signals completion through finishRefresh, which stops both the refresh and the load-more
 * indicators.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.business.personal.adapter.JyMyInvitationAdapter;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.InvitationList;
import meldaria.aye_aye_paste_android.jiayi.business.personal.mvp.JyMyInvitationContract;
import meldaria.aye_aye_paste_android.jiayi.business.personal.mvp.JyMyInvitationPresenter;
import meldaria.aye_aye_paste_android.jiayi.common.base.JiaYiBaseActivity;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.StateLayout;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.List;

/**
 * 我的邀请函
 */
public class JyMyInvitationActivity extends JiaYiBaseActivity implements JyMyInvitationContract.View, OnRefreshLoadmoreListener {

    @BindView(R.id.ajmi_bptrv)
    BasePullToRefreshView mAjmiBptrv;

    private JyMyInvitationPresenter mPresenter;
    private JyMyInvitationAdapter mAdapter;

    @Override
    protected int contentView() {
        return R.layout.activity_jy_my_invitation;
    }

    @Override
    protected BasePresenter presenter() {
        // Kept in a field as well as returned, because reqData calls it directly.
        mPresenter = new JyMyInvitationPresenter(this);
        return mPresenter;
    }

    @Override
    protected void initView() {
        setStateLayout(StateLayout.STATE_SUCCESS);
        mNavigationView.setTitle("我的邀请函");
        mAjmiBptrv.setBackgroundColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        reqData(true);
    }

    @Override
    public void initListener() {
        mAjmiBptrv.setOnRefreshListener(this);
        mAjmiBptrv.setOnLoadMoreListener(this);
        mNavigationView.setOnPositiveIconListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void setInvitationList(List<InvitationList.InvitationListBean> list) {
        try {
            // The first list creates the adapter and the layout manager; later lists, from refresh
            // or load more, go to setNewData on the same adapter, so the layout manager is set
            // only once.
            if (mAdapter == null) {
                mAdapter = new JyMyInvitationAdapter(this, list);
                mAjmiBptrv.setAdapter(mAdapter);
                mAjmiBptrv.setLayoutManager(new LinearLayoutManager(this));
            } else {
                mAdapter.setNewData(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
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
        reqData(false);
    }

    @Override
    public void LoadMore(int total) {
        // Hands the total count to the pull-to-refresh view, which uses it in setLoadMoreByTotal
        // to control further loading.
        mAjmiBptrv.setLoadMoreByTotal(total);
    }

    @Override
    public void finishRefresh() {
        // Guards against callbacks that arrive after unbind has set the view field to null.
        if (mAjmiBptrv != null) {
            mAjmiBptrv.finishRefresh();
            mAjmiBptrv.finishLoadmore();
        }
    }

    private void reqData(boolean isRefresh) {
        // Does nothing if there is no presenter; any exception from the request is printed and
        // swallowed.
        if (mPresenter != null) {
            try {
                mPresenter.getInvitationList(isRefresh);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
