/*
 * Shows the user's coupons with status "2" in a ListView, ten per page, reloaded from page 1 each
 * time the fragment becomes visible to the user. initData resets the page and the list, bumps
 * loadGeneration and requests page 1. Load-more on the SmartRefreshLayout, the only gesture
 * enabled, increments pageNo and requests the next page. Each response is checked against the
 * generation captured when its request was sent, so replies from before a reset are dropped.
 * Accepted pages are appended to couponList and pushed to the adapter, and
 * PriceFormatUtils.showEmptyView receives the page size and page number.
 */
package meldaria.aye_aye_paste_android.store.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseFragment;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.http.MessageCode;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.store.adapter.CouponListAdapter;
import meldaria.aye_aye_paste_android.store.bean.CouponListBean;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dev.utils.app.NetWorkUtils;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import org.json.JSONObject;

public class UnusedCouponFragment extends BaseFragment {

    @BindView(R.id.func_lv)
    ListView funcLv;
    Unbinder unbinder;
    @BindView(R.id.ll_empty_data)
    LinearLayout llEmptyData;
    @BindView(R.id.func_srl)
    SmartRefreshLayout funcSrl;
    @BindView(R.id.func_empty_iv)
    ImageView funcEmptyIv;
    @BindView(R.id.func_empty_tv)
    TextView funcEmptyTv;
    /**
     * Accumulates coupons across pages; it is cleared only by initData.
     */
    private List<CouponListBean.DataBean> couponList = new ArrayList<>();
    private CouponListAdapter adapter;
    private String userId;
    private int pageNo = 1;
    /**
     * Incremented on each reset. For example, if a generation-1 request is still in flight when
     * the user leaves and returns, the generation becomes 2 and the old reply is discarded.
     */
    private int loadGeneration;

    private void initData() {
        pageNo = 1;
        loadGeneration++;
        couponList.clear();
        userId = UserLoginManager.INSTANCE.loginBean.getUserID();
        // The user id comes from the logged-in user and is kept for later load-more requests.
        loadCoupons(userId, "2", "1");
    }

    private void initView() {
        adapter = new CouponListAdapter(getActivity(), 1);
        funcLv.setAdapter(adapter);
        // Pull-to-refresh is disabled; new pages come only from load-more, and reloads come from
        // becoming visible.
        funcSrl.setEnableRefresh(false);
        setLoadMoreListener();
    }

    /**
     * 网络判断
     */
    private void showEmptyState() {
        // Picks the no-network image and text when there is no connection; otherwise it shows the
        // empty-coupon image. Both branches skip everything if the views are unbound.
        if (!NetWorkUtils.isConnect()) {
            if (funcEmptyIv != null) {
                llEmptyData.setVisibility(View.VISIBLE);
                funcEmptyIv.setImageDrawable(getResources().getDrawable(R.drawable.no_net));
                funcEmptyTv.setText("网络连接失败");
            }
        } else {
            if (funcEmptyIv != null) {
                llEmptyData.setVisibility(View.VISIBLE);
                funcEmptyIv.setImageDrawable(getResources().getDrawable(R.drawable.mall_coupon_empty));
                funcEmptyTv.setText("更多领券活动，请留意商城首页");
            }
        }
    }

    private void loadCoupons(String userId, String status, String currentPage) {
        final int generation = loadGeneration;
        // Requests one page of ten records, with the page number passed as a string.
        HttpRequest.execute(ApiRequests.getCouponRecords(userId, status, currentPage, "10"), new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject response) {
                if (generation != loadGeneration) {
                    return;
                }
                MessageCode messageCode = MessageCode.parse(response.toString());
                if (messageCode.isSuccess()) {
                    CouponListBean mCouponListBean = new Gson().fromJson(response.toString(), CouponListBean.class);
                    // Coupons are appended only when the decoded code is 1, and the adapter is
                    // always given the whole accumulated list.
                    if (mCouponListBean.getCode() == 1) {
                        couponList.addAll(mCouponListBean.getData());
                        adapter.setCoupons(couponList);
                        adapter.notifyDataSetChanged();
                    }
                    int size = mCouponListBean.getData().size();
                    // The page size and page number let showEmptyView decide between the list and
                    // the empty layout.
                    PriceFormatUtils.showEmptyView(size, funcSrl, llEmptyData, funcLv, Integer.valueOf(currentPage));
                } else {
                    // An error result is reported as an empty page with the current page number.
                    PriceFormatUtils.showEmptyView(0, funcSrl, llEmptyData, funcLv, Integer.valueOf(currentPage));
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception exception) {
                if (generation != loadGeneration) {
                    return;
                }
                // The page steps back so that the next load-more retries the same page.
                if (pageNo > 1) pageNo--;
                PriceFormatUtils.showEmptyView(0, funcSrl, llEmptyData, funcLv, Integer.valueOf(currentPage));
            }
        });
    }

    /**
     * 设置加载监听事件
     */
    private void setLoadMoreListener() {
        funcSrl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // pageNo moves on before the request, is sent as a string and steps back if the
                // request fails.
                pageNo = pageNo + 1;
                // The page number goes out as text, for example "2" after the first load-more.
                loadCoupons(userId, "2", pageNo + "");
            }
        });
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the views are then bound and the adapter is set up.
        View view = inflater.inflate(R.layout.fragment_unused_coupon, null);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the five bound views to null.
        unbinder.unbind();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Every time the fragment becomes visible, the list is rebuilt from page 1.
        if (isVisibleToUser) {
            initData();
        }
    }
}
