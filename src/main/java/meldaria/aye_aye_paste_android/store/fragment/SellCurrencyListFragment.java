/*
 * Shows a paged list of the logged-in user's sell orders for one order status, which newInstance
 * puts into the arguments. onCreateView binds the views, registers for events and requests page 1.
 * Load-more asks for the next page, while RefreshSellListEvent and onRefresh clear everything and
 * start again at page 1. Each successful response is appended to orderList, and the whole
 * accumulated list goes to the adapter. finishLoading closes the progress dialog and the load
 * indicators, and for page 1 it switches between the list and the empty text.
 */
package meldaria.aye_aye_paste_android.store.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.base.BaseFragment;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.MessageCode;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.store.adapter.currency.MySellCurrencyAdapter;
import meldaria.aye_aye_paste_android.store.bean.currency.MySellListBean;
import meldaria.aye_aye_paste_android.store.event.RefreshSellListEvent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SellCurrencyListFragment extends BaseFragment implements OnLoadmoreListener {

    /**
     * One-based number of the last page requested. onLoadmore raises it before loading, and
     * onFailure can lower it back so that the next load-more retries the same page.
     */
    private int page = 1;
    private String userId = "";
    private int orderStatus;
    private MySellCurrencyAdapter adapter;
    /**
     * Rows from every page loaded so far; only resetList clears it.
     */
    private List<MySellListBean.DataBean> orderList = new ArrayList<>();


    @BindView(R.id.fscl_bptrv)
    BasePullToRefreshView mFsclBptrv;
    @BindView(R.id.fscl_empty_tv)
    TextView mFsclEmptyTv;

    Unbinder unbinder;

    /**
     * Expects the arguments set by newInstance. orderStatus and userId must be read before the
     * first request, because loadPage sends both.
     */
    private void initData() {
        orderStatus = getArguments().getInt("OrderStatus");
        userId = UserLoginManager.INSTANCE.loginBean.getUserID();
        loadPage(page);
    }


    private void initView() {
        mFsclBptrv.setOnLoadMoreListener(this);
        // With pull-to-refresh off, new data comes only from load-more, the refresh event or a
        // direct onRefresh call.
        mFsclBptrv.setEnableRefresh(false);
    }

    /**
     * Creates the adapter and layout manager when the first data arrives; later calls hand the
     * same accumulated list to the adapter again. Returns early once the views are unbound, so a
     * late response touches nothing.
     */
    private void operateOrderInfo(final List<MySellListBean.DataBean> order) {
        if (mFsclBptrv == null) {
            return;
        }
        if (adapter == null) {
            adapter = new MySellCurrencyAdapter(BaseApplication.currentActivity);
            mFsclBptrv.setLayoutManager(new LinearLayoutManager(BaseApplication.currentActivity));
            adapter.setNewData(order);
            mFsclBptrv.setAdapter(adapter);
        } else {
            adapter.setNewData(order);
        }
    }

    public static SellCurrencyListFragment newInstance(int orderStatus) {
        SellCurrencyListFragment fragment = new SellCurrencyListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("OrderStatus", orderStatus);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 空数据设置
     */
    private void setEmptyView() {
        if (mFsclBptrv != null) {
            // The list is shown only when the adapter exists and holds at least one row; otherwise
            // the empty text replaces it.
            if (adapter != null && adapter.getData().size() > 0 && mFsclEmptyTv != null) {
                mFsclBptrv.setVisibility(View.VISIBLE);
                mFsclEmptyTv.setVisibility(View.GONE);
                return;
            }
            mFsclBptrv.setVisibility(View.GONE);
            mFsclEmptyTv.setVisibility(View.VISIBLE);
        }
    }

    private void loadPage(final int pageIndex) {
        showProgressDialog("加载中");
        HttpRequest.sendRequest(ApiRequests.getAlreadySellList(userId, pageIndex + "", orderStatus + ""), new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject object) {
                MessageCode messageCode = MessageCode.parse(object.toString());
                Gson gson = new Gson();
                MySellListBean orderListInfo = gson.fromJson(object.toString(), MySellListBean.class);
                // The body is parsed before the status check, but rows are appended only on a
                // success code; a failure code still ends the loading state.
                if (messageCode.isSuccess()) {
                    orderList.addAll(orderListInfo.getData());
                    operateOrderInfo(orderList);
                }
                finishLoading(page);
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                // Example: load-more on page 2 raises page to 3, and if that request fails, page
                // equals pageIndex 3 and drops back to 2. If a reset has meanwhile set page to 1,
                // the check leaves it alone, and page 1 is never rolled back.
                if (pageIndex > 1 && page == pageIndex) {
                    page = pageIndex - 1;
                }
                finishLoading(page);
            }
        });
    }

    private void finishLoading(int page) {
        dismissProgressDialog();
        if (mFsclBptrv != null) {
            mFsclBptrv.finishLoadmore();
            mFsclBptrv.finishRefresh();
        }
        // The empty state is judged only for the first page, because later pages add to rows
        // already shown.
        if (page == 1) {
            setEmptyView();
        }
    }

    /**
     * Clears both the backing list and the adapter data so that the next page-1 response does not
     * land on top of old rows.
     */
    private void resetList() {
        page = 1;
        orderList.clear();
        if (adapter != null && adapter.getData() != null) {
            adapter.getData().clear();
        }
    }


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_sell_currency_list, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Unregistered in onDestroyView, so refresh events reach only a fragment whose views are
        // bound.
        EventBus.getDefault().register(this);
        initView();
        initData();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshSellListEvent event) {
        resetList();
        loadPage(page);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        page = page + 1;
        loadPage(page);
    }

    public void onRefresh() {
        resetList();
        loadPage(page);
    }

}
