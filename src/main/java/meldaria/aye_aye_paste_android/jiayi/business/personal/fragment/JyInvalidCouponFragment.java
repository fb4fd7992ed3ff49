/*
 * Lists the user's coupons for one status, taken from the "coupon_status" argument, in a paged
 * pull-to-refresh list fed by a presenter. Start-up, pull-to-refresh and error retry request the
 * first page, and load-more requests the next. Results come back through setCouponListData, page
 * totals through LoadMore, and the end of a request through finishRequest. It shares its layout
 * and list id with the frozen-coupon fragment.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.business.personal.adapter.JyCouponListAdapter;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.MyCouponList;
import meldaria.aye_aye_paste_android.jiayi.business.personal.mvp.JyInvalidCouponContract;
import meldaria.aye_aye_paste_android.jiayi.business.personal.mvp.JyInvalidCouponPresenter;
import meldaria.aye_aye_paste_android.jiayi.common.base.JiaYiBaseFragment;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIPresenter;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.StateLayout;

import butterknife.BindView;

import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class JyInvalidCouponFragment extends JiaYiBaseFragment implements JyInvalidCouponContract.View, OnRefreshListener, OnRefreshLoadmoreListener {
    @BindView(R.id.fjuc_bptrv)
    BasePullToRefreshView mFjucBptrv;
    private JyCouponListAdapter mAdapter;
    private JyInvalidCouponPresenter mPresenter;

    @Override
    public int contentView() {
        return R.layout.fragment_jy_unused_coupon;
    }

    @Override
    public void initView() {
        // Opens in the success state so the list shows at once. The empty image and text are set
        // now, and the empty-state listener is cleared, matching the empty onStateEmpty.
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
        // Kept in a field because reqData calls it. reqData does nothing until this method has
        // run.
        mPresenter = new JyInvalidCouponPresenter(this);
        return mPresenter;
    }

    private void reqData(boolean isReresh) {
        if (mPresenter != null) {
            try {
                // A fragment created without arguments makes getArguments return null, so getInt
                // throws. The catch prints the error and skips the request. A missing key yields
                // status 0.
                Bundle bundle = getArguments();
                int status = bundle.getInt("coupon_status");
                // isReresh true means reload from the first page; false means fetch the next page.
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
            // On the first result the adapter is built in type 3, the type used for these coupons,
            // and attached with a vertical linear layout. The type is set before attaching, so the
            // first rows already use it. Later calls replace the data with setNewData instead of
            // appending.
            if (mAdapter == null) {
                mAdapter = new JyCouponListAdapter(getActivity());
                mAdapter.setNewData(data);
                mAdapter.setType(3);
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
        // Hands the page total to the pull view without a null check, so this must be called while
        // the view is still bound.
        mFjucBptrv.setLoadMoreByTotal(totalPage);
    }

    @Override
    public void finishRequest() {
        // mFjucBptrv is null after unbind, so a late response is ignored. Both finish calls run
        // because either a refresh or a load-more may be pending.
        if (mFjucBptrv != null) {
            mFjucBptrv.finishRefresh();
            mFjucBptrv.finishLoadmore();
        }
    }

    @Override
    public void onStateEmpty() {

    }

    @Override
    public void onStateError() {
        // An error state reloads from the first page.
        reqData(true);
    }
}
