/*
 * Shows a pull-to-refresh list of the user's coupons filtered by the "coupon_status" argument.
 * reqData reads that status and asks the presenter, which answers through setCouponListData,
 * LoadMore and finishRequest. The empty state gets its own image and text; its listener is cleared
 * and onStateEmpty does nothing, so an empty state never triggers a reload, while the error state
 * retries.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.fragment;

import android.support.v7.widget.LinearLayoutManager;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.business.personal.adapter.JyCouponListAdapter;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.MyCouponList;
import meldaria.aye_aye_paste_android.jiayi.business.personal.mvp.JyUnusedCouponContract;
import meldaria.aye_aye_paste_android.jiayi.business.personal.mvp.JyUnusedCouponPresenter;
import meldaria.aye_aye_paste_android.jiayi.common.base.JiaYiBaseFragment;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIPresenter;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.StateLayout;

import butterknife.BindView;

import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class JyUnusedCouponFragment extends JiaYiBaseFragment implements JyUnusedCouponContract.View, OnRefreshListener, OnRefreshLoadmoreListener {

    @BindView(R.id.fjuc_bptrv)
    BasePullToRefreshView mFjucBptrv;
    private JyUnusedCouponPresenter mPresenter;
    private JyCouponListAdapter mAdapter;

    @Override
    public int contentView() {
        return R.layout.fragment_jy_unused_coupon;
    }

    @Override
    public void initData() {
        // Loads straight away; reqData sends nothing if the presenter is not yet set.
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
        // Clearing the listener leaves the empty state without a retry action.
        mStateLayout.setOnStateEmptyListener(null);
    }

    @Override
    public void setCouponListData(List<MyCouponList.UserCouponListBean> userCouponListBeans) {
        // Any exception while building or updating the list is printed and swallowed instead of
        // crashing the fragment.
        try {
            // The first response builds the adapter with type 0 and a vertical linear layout;
            // later responses only replace its data.
            if (mAdapter == null) {
                mAdapter = new JyCouponListAdapter(getActivity());
                mAdapter.setNewData(userCouponListBeans);
                mAdapter.setType(0);
                mFjucBptrv.setAdapter(mAdapter);
                mFjucBptrv.setLayoutManager(new LinearLayoutManager(getContext()));
                mFjucBptrv.setRecyclerViewBackground(getResources().getColor(R.color.c_fafafa));
            } else {
                mAdapter.setNewData(userCouponListBeans);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected BaseIPresenter presenter() {
        return mPresenter = new JyUnusedCouponPresenter(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        reqData(true);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Passes false where refresh passes true; the presenter decides what the flag changes.
        reqData(false);
    }

    @Override
    public void onStateError() {
        reqData(true);
    }

    @Override
    public void onStateEmpty() {

    }

    @Override
    public void LoadMore(int total) {
        mFjucBptrv.setLoadMoreByTotal(total);
    }

    @Override
    public void finishRequest() {
        // The view may already be unbound when a late response arrives; both indicators stop
        // because either kind of request may have finished.
        if (mFjucBptrv != null) {
            mFjucBptrv.finishRefresh();
            mFjucBptrv.finishLoadmore();
        }
    }

    private void reqData(boolean needShowLoading) {
        if (mPresenter != null) {
            try {
                // A missing "coupon_status" key gives 0 from Bundle.getInt; null arguments throw
                // and land in the catch below.
                int couponStatus = getArguments().getInt("coupon_status");
                mPresenter.getCouponList(couponStatus, needShowLoading);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
