/*
 * Shows a paged list of coupon records for the logged-in user. Each time the fragment becomes
 * visible, initData resets the page, empties the shared couponList and requests the first page.
 * Each load-more from the SmartRefreshLayout requests the next page. Each response adds its
 * records to couponList, which is then handed to the adapter. A generation counter drops responses
 * that belong to an earlier load.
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
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.http.MessageCode;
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

public class UsedCouponFragment extends BaseFragment {
    /**
     * Set in onCreateView and released in onDestroyView, which clears the three bound view fields.
     */
    Unbinder unbinder;
    @BindView(R.id.fuc_lv)
    ListView fucLv;
    @BindView(R.id.fuc_srl)
    SmartRefreshLayout fucSrl;
    @BindView(R.id.fuc_ll_empty_data)
    LinearLayout fucLlEmptyData;
    private CouponListAdapter couponListAdapter;
    /**
     * Records from all loaded pages, kept in order; the same list instance is passed to the
     * adapter after every successful response.
     */
    private List<CouponListBean.DataBean> couponList = new ArrayList<>();
    /**
     * Last page requested. It starts at 1, grows by one per load-more and steps back when that
     * load-more fails.
     */
    private int page = 1;
    /**
     * Incremented by each initData; every request captures the value it was sent under, and a
     * callback whose captured value no longer matches returns without touching the list or page,
     * e.g. a page-2 reply sent under generation 1 that arrives after the fragment was shown again
     * (generation 2) is discarded.
     */
    private int loadGeneration;
    /**
     * Stored so that load-more requests ask for the same user as the first page.
     */
    private String userId;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_used_coupon, container, false);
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
        // Runs on every show, not only the first, so the list is rebuilt from page 1 each time.
        if(isVisibleToUser){
            initData();
        }
    }

    private void initData() {
        page=1;
        // Bumped before clearing so that replies still in flight from the previous load cannot
        // refill the emptied list.
        loadGeneration++;
        couponList.clear();
        userId = UserLoginManager.INSTANCE.loginBean.getUserID();
        requestCoupons(userId, "3","1");
    }

    private void initView() {
        couponListAdapter = new CouponListAdapter(getActivity(),2);
        fucLv.setAdapter(couponListAdapter);
        // Pull-to-refresh is off, so becoming visible is the only way to reload from page 1.
        fucSrl.setEnableRefresh(false);
        setLoadMoreListener();
    }

    private void requestCoupons(String userId, String couponState,String pageNo) {
        HttpRequest2 request = ApiRequests.getCouponRecords(userId, couponState, pageNo,"10");
        // Final copy for the callback to compare against the current generation.
        final int generation = loadGeneration;
        HttpRequest.execute(request, new AbsCallback<JSONObject>(){
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject object) {
                if (generation != loadGeneration) {
                    return;
                }
                MessageCode messageCode = MessageCode.parse(object.toString());
                if (messageCode.isSuccess()){
                    CouponListBean couponListBean = new Gson().fromJson(object.toString(), CouponListBean.class);
                    // Appends rather than replaces, so pages accumulate; only initData's clear
                    // starts the list over.
                    couponList.addAll(couponListBean.getData());
                    couponListAdapter.setCoupons(couponList);
                    couponListAdapter.notifyDataSetChanged();
                    PriceFormatUtils.showEmptyView(couponListBean.getData().size(), fucSrl, fucLlEmptyData, fucLv, Integer.valueOf(pageNo));
                }else {
                    // Undoes the load-more increment so the next attempt asks for the same page,
                    // e.g. page 3 fails, page goes back to 2, and the next load-more requests 3
                    // again; the guard keeps page at 1 when the first load fails.
                    if (page > 1) page--;
                    PriceFormatUtils.showEmptyView(0, fucSrl, fucLlEmptyData, fucLv, Integer.valueOf(pageNo));
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                if (generation != loadGeneration) {
                    return;
                }
                // Same rollback as for an unsuccessful reply, applied when the request itself
                // fails.
                if (page > 1) page--;
                PriceFormatUtils.showEmptyView(0, fucSrl, fucLlEmptyData, fucLv, Integer.valueOf(pageNo));
            }
        });
    }

    private void setLoadMoreListener() {
        fucSrl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Incremented before sending; requestCoupons steps it back if this page fails.
                page++;
                requestCoupons(userId, "3",page+"");
            }
        });

    }

}
