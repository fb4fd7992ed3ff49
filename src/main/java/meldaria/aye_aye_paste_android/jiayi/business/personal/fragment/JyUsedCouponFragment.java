/*
 * Shows a pull-to-refresh list of coupons for the status passed in the fragment arguments under
 * "coupon_status". initData, pull-to-refresh and the error-state retry call reqData(true), and
 * load-more calls reqData(false); reqData forwards the status and flag to JyUsedCouponPresenter.
 * The presenter answers through the contract View: setCouponListData fills the list, LoadMore sets
 * load-more from a total, and finishRequest stops both refresh indicators. reqData reaches the
 * presenter through mPresenter, so it needs that field set before it can send anything.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.fragment;

import android.support.v7.widget.LinearLayoutManager;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.business.personal.adapter.JyCouponListAdapter;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.MyCouponList;
import meldaria.aye_aye_paste_android.jiayi.business.personal.mvp.JyUsedCouponContract;
import meldaria.aye_aye_paste_android.jiayi.business.personal.mvp.JyUsedCouponPresenter;
import meldaria.aye_aye_paste_android.jiayi.common.base.JiaYiBaseFragment;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIPresenter;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.StateLayout;

import butterknife.BindView;

import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * 已使用 优惠卷
 */

public class JyUsedCouponFragment extends JiaYiBaseFragment implements
        JyUsedCouponContract.View,
        OnLoadmoreListener,
        OnRefreshLoadmoreListener {

    /**
     * Assigned from the layout by JyUsedCouponFragment_ViewBinding and set back to null on unbind,
     * which is why finishRequest checks it.
     */
    @BindView(R.id.fjuc_bptrv)
    BasePullToRefreshView mFjucBptrv;

    private JyUsedCouponPresenter mPresenter;

    @Override
    public void LoadMore(int total) {
        mFjucBptrv.setLoadMoreByTotal(total);
    }

    @Override
    public int contentView() {
        return R.layout.fragment_jy_unused_coupon;
    }

    @Override
    public void finishRequest() {
        // A request can complete after the binding has been cleared, so both indicators are
        // stopped only while the view is still bound.
        if (mFjucBptrv != null) {
            mFjucBptrv.finishRefresh();
            mFjucBptrv.finishLoadmore();
        }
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
    public void initView() {
        setStateLayout(StateLayout.STATE_SUCCESS);
        mStateLayout.setEmptyDrawable(R.drawable.my_coupons_empty);
        mStateLayout.setEmptyText("还没有券哦");
        mStateLayout.setOnStateEmptyListener(null);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        reqData(false);

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        reqData(true);
    }

    @Override
    public void onStateEmpty() {

    }

    @Override
    public void onStateError() {
        reqData(true);
    }

    @Override
    protected BaseIPresenter presenter() {
        // Stored as well as returned so reqData can reach the presenter; until this runs, reqData
        // sends no request.
        mPresenter = new JyUsedCouponPresenter(this);
        return mPresenter;
    }

    @Override
    public void setCouponListData(List<MyCouponList.UserCouponListBean> couponListBeans) {
        try {
            // The adapter is created and attached once, with a LinearLayoutManager and type 1;
            // later results only call setNewData, which replaces what the adapter shows.
            if (mAdapter == null) {

                mAdapter = new JyCouponListAdapter(getActivity());
                mAdapter.setNewData(couponListBeans);
                mAdapter.setType(1);
                mFjucBptrv.setAdapter(mAdapter);
                mFjucBptrv.setLayoutManager(new LinearLayoutManager(getContext()));
            } else {
                mAdapter.setNewData(couponListBeans);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private JyCouponListAdapter mAdapter;

    private void reqData(boolean isRef) {
        if (mPresenter != null) {
            try {
                // If the fragment has no arguments, getArguments() returns null and the exception
                // is caught below, so no request is made; a missing key reads as 0.
                int coupon_status = getArguments().getInt("coupon_status");
                mPresenter.getCouponList(coupon_status, isRef);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
