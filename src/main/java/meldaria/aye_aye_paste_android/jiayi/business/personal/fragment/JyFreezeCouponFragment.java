/*
 * Shows one status of the user's coupons as a pull-to-refresh list with paging, driven by a
 * presenter. initData, pull-to-refresh and error retry ask the presenter for the first page, and
 * load-more asks for the next. The presenter answers through setCouponListData, LoadMore and
 * finishRequest. The status comes from the "coupon_status" argument. The adapter is built on the
 * first result and reused for later ones.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.business.personal.adapter.JyCouponListAdapter;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.MyCouponList;
import meldaria.aye_aye_paste_android.jiayi.business.personal.mvp.JyFreezeCouponContract;
import meldaria.aye_aye_paste_android.jiayi.business.personal.mvp.JyFreezeCouponPresenter;
import meldaria.aye_aye_paste_android.jiayi.common.base.JiaYiBaseFragment;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIPresenter;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.StateLayout;

import butterknife.BindView;

import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class JyFreezeCouponFragment extends JiaYiBaseFragment implements JyFreezeCouponContract.View, OnRefreshListener, OnRefreshLoadmoreListener {
    @BindView(R.id.fjuc_bptrv)
    BasePullToRefreshView mFjucBptrv;
    private JyFreezeCouponPresenter mPresenter;
    private JyCouponListAdapter mAdapter;

    @Override
    public int contentView() {
        return R.layout.fragment_jy_unused_coupon;
    }

    @Override
    public void initView() {
        // Starts in the success state so the list is visible before data arrives. The empty-state
        // image and text are set up front, and the empty-state listener is cleared, which matches
        // the empty onStateEmpty.
        setStateLayout(StateLayout.STATE_SUCCESS);
        mStateLayout.setEmptyDrawable(R.drawable.my_coupons_empty);
        mStateLayout.setEmptyText("还没有券哦");
        mStateLayout.setOnStateEmptyListener(null);
    }

    @Override
    public void initData() {
        reqData(true);
    }

    @Override
    public void initListener() {
        mFjucBptrv.setOnRefreshListener(this);
        mFjucBptrv.setOnLoadMoreListener(this);
    }

    @Override
    protected BaseIPresenter presenter() {
        // The presenter is created with this view and kept in a field so reqData can reach it.
        // Until presenter() has run, reqData does nothing.
        mPresenter = new JyFreezeCouponPresenter(this);
        return mPresenter;
    }

    private void reqData(boolean isReresh) {
        if(mPresenter != null) {
            try {
                // With no arguments, getArguments returns null and getInt throws. The catch prints
                // the error and no request is sent. A bundle without the key gives status 0.
                Bundle bundle = getArguments();
               int status =  bundle.getInt("coupon_status");
                // true requests the first page again; false requests the following page.
                mPresenter.getCouponList(status, isReresh);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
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
    public void setCouponListData(List<MyCouponList.UserCouponListBean> data) {
        try {
            // The first result creates the adapter in type 2 and attaches it with a vertical
            // linear layout. The type is set before attaching, so the first rows already bind with
            // it. Later results go through setNewData, which replaces the data rather than
            // appending it.
            if (mAdapter == null) {
                mAdapter = new JyCouponListAdapter(getActivity());
                mAdapter.setNewData(data);
                mAdapter.setType(2);
                mFjucBptrv.setAdapter(mAdapter);
                mFjucBptrv.setLayoutManager(new LinearLayoutManager(getContext()));
            } else {
                mAdapter.setNewData(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void LoadMore(int totalPage) {
        // Passes the page total on to the pull view. There is no null check here, so this must run
        // while the view is still bound.
        mFjucBptrv.setLoadMoreByTotal(totalPage);
    }

    @Override
    public void finishRequest() {
        // The field is cleared on unbind, so a response that arrives after that is ignored here.
        // Both finish calls are made because this one handler ends either kind of request.
        if (mFjucBptrv != null){
            mFjucBptrv.finishRefresh();
            mFjucBptrv.finishLoadmore();
        }
    }

    @Override
    public void onStateEmpty() {

    }

    @Override
    public void onStateError() {
        // The error state retries by reloading the first page.
        reqData(true);
    }
}
