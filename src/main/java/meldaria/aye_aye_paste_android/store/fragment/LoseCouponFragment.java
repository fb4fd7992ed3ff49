/*
 * Lists the user's coupons from getCouponRecords in a ListView, ten per page, with load-more for
 * later pages and pull-to-refresh turned off. onCreateView binds the views, and onViewCreated sets
 * up the adapter and the load-more listener. Each time the fragment becomes visible, initData
 * clears the list and requests page 1 again. Responses append to the shared coupons list, and a
 * generation counter makes callbacks from an earlier load drop themselves once a newer load has
 * started.
 */
package meldaria.aye_aye_paste_android.store.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseFragment;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.MessageCode;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.store.adapter.CouponListAdapter;
import meldaria.aye_aye_paste_android.store.bean.CouponListBean;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * <p>优惠券失效列表
 */
public class LoseCouponFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.alc_lv)
    ListView mAlcLv;
    @BindView(R.id.alc_srl)
    SmartRefreshLayout mAlcSrl;
    @BindView(R.id.ll_empty_data)
    LinearLayout mLlEmptyData;

    private CouponListAdapter adapter;
    private List<CouponListBean.DataBean> coupons = new ArrayList<>();
    private String userId;
    /**
     * The last page requested; load-more raises it, and a failed request for that page lowers it
     * again.
     */
    private int pageIndex = 1;
    /**
     * Raised by initData. Each request captures it and ignores its reply if it has changed since,
     * so a page from an earlier visit can't be added to the fresh list.
     */
    private int loadGeneration;

    private void initData() {
        pageIndex = 1;
        loadGeneration++;
        coupons.clear();
        // The user id is read again from the login manager each time the fragment becomes visible.
        userId = UserLoginManager.INSTANCE.loginBean.getUserID();
        requestCoupons(userId, "1", "1");
    }

    private void initView() {
        adapter = new CouponListAdapter(getActivity(), 3);
        mAlcLv.setAdapter(adapter);
        mAlcSrl.setEnableRefresh(false);
        setupLoadMore();
    }

    private void requestCoupons(String userId, String includeInvalid, final String pageIndex) {
        HttpRequest2 url = ApiRequests.getCouponRecords(userId, includeInvalid, pageIndex, "10");
        final int generation = loadGeneration;
        HttpRequest.execute(url, new AbsCallback<JSONObject>() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                if (generation != loadGeneration) {
                    return;
                }
                // The page parameter shadows the field, so the field is reached through
                // LoseCouponFragment.this. The rollback happens only if no later page has been
                // requested since. With pageIndex 3, a failed page 3 sets it back to 2, so the
                // next load-more asks for page 3 again; page 1 is never rolled back.
                int failedPage = Integer.valueOf(pageIndex);
                if (failedPage > 1 && failedPage == LoseCouponFragment.this.pageIndex) {
                    LoseCouponFragment.this.pageIndex--;
                }
                PriceFormatUtils.showEmptyView(0, mAlcSrl, mLlEmptyData, mAlcLv, Integer.valueOf(pageIndex));
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject jsonObject) {
                if (generation != loadGeneration) {
                    return;
                }
                MessageCode messageCode = MessageCode.parse(jsonObject.toString());
                if (messageCode.isSuccess()) {
                    CouponListBean data = new Gson().fromJson(jsonObject.toString(), CouponListBean.class);
                    // Appends rather than replaces; only initData empties the list, before page 1
                    // is requested.
                    coupons.addAll(data.getData());
                    adapter.setCoupons(coupons);
                    adapter.notifyDataSetChanged();
                    PriceFormatUtils.showEmptyView(data.getData().size(), mAlcSrl, mLlEmptyData, mAlcLv, Integer.valueOf(pageIndex));
                } else {
                    PriceFormatUtils.showEmptyView(0, mAlcSrl, mLlEmptyData, mAlcLv, Integer.valueOf(pageIndex));
                }
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_lose_coupon, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Every time the fragment becomes visible, the list is reloaded from page 1.
            initData();
        }
    }

    /**
     *  设置加载更多监听
     */
    private void setupLoadMore() {
        mAlcSrl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // pageIndex goes up before the request and is rolled back if the request
                // fails.
                pageIndex ++;
                requestCoupons(userId, "1", String.valueOf(pageIndex));
            }
        });
    }
}
