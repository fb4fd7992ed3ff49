/*
 * Lists the retail orders for one phone number and shop in a pull-to-refresh list that loads page
 * by page. Refresh and load-more both go through requestPage, which asks for the page given by the
 * shared DevPage, replaces or appends adapter rows, toggles load-more from the last-page flag and
 * closes the indicator through finishRefreshState. The first load comes from checkOperateMethod at
 * the end of onViewCreated, and a ProgramChangedEvent on the event bus starts a fresh refresh. The
 * adapter and pager are created with the fragment, so their state outlives a recreated view.
 */
package meldaria.aye_aye_paste_android.personal.device.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseFragment;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.event.ProgramChangedEvent;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.personal.activity.offline.model.BasePageBean;
import meldaria.aye_aye_paste_android.retail.adapter.ShopRetailOrderAdapter;
import meldaria.aye_aye_paste_android.retail.bean.ShopRetailOrderBean;
import meldaria.aye_aye_paste_android.store_share.utils.DevPage;
import meldaria.aye_aye_paste_android.store_share.utils.ViewUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.lang.reflect.Type;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class TesterStoreRecordFragment extends BaseFragment {
    String shopId;

    String recordId;
    String phone;

    @BindView(R.id.vid_refresh)
    SmartRefreshLayout vidRefresh;
    @BindView(R.id.vid_rv)
    RecyclerView vidRv;
    @BindView(R.id.vid_empty)
    LinearLayout vidEmpty;
    @BindView(R.id.vid_fun)
    TextView vidFun;
    @BindView(R.id.vid_empty_tv)
    TextView vid_empty_tv;

    /**
     * Stores the arguments under the keys onViewCreated reads back.
     */
    public static TesterStoreRecordFragment newInstance(String shopId,
                                                        String itemId,
                                                        String phone) {
        Bundle bundle = new Bundle();
        bundle.putString("shopId", shopId);
        bundle.putString("id", itemId);
        bundle.putString("phone", phone);
        TesterStoreRecordFragment fragment = new TesterStoreRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Tracks the current page and last-page flag across requests; requestPage updates it from each
     * successful response.
     */
    DevPage<String> pager = new DevPage<>();
    private ShopRetailOrderAdapter adapter = new ShopRetailOrderAdapter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_toning_record, container, false);
        ButterKnife.bind(this, view);
        // The isRegistered check keeps a repeated onCreateView on the same instance from
        // registering twice, which the event bus rejects with an exception; the registration lasts
        // until onDestroy.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this))
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProgramChangedEvent e) {
        try {
            // Starting the refresh through the layout runs onRefresh just as a pull does; any
            // exception from the call is dropped.
            vidRefresh.autoRefresh();
        } catch (Exception e1) {
        }
    }


    @Override
    public void checkOperateMethod() {
        // Refreshes only when no rows are loaded, so a repeat call keeps the rows already fetched.
        if (adapter.getData().isEmpty())
            vidRefresh.autoRefresh();
    }

    @Override
    public void onViewCreated(@NonNull View itemView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(itemView, savedInstanceState);
        Bundle bundle = getArguments();
        shopId = bundle.getString("shopId");
        recordId = bundle.getString("id");
        phone = bundle.getString("phone");

        vid_empty_tv.setText("暂无零售订单");
        vidFun.setVisibility(View.GONE);
        vidRv.setAdapter(adapter);
        // Load-more starts off and is switched on only after a response reports that more pages
        // exist.
        vidRefresh.setEnableLoadmore(false);
        vidRefresh.setEnableAutoLoadmore(false);

        vidRefresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                requestPage(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestPage(true);
            }
        });

        // Runs after the listener is set, because autoRefresh reaches requestPage through
        // onRefresh.
        checkOperateMethod();

    }

    private void requestPage(boolean state) {
        // true (pull or autoRefresh) requests the page from getConfigPage, false (load-more) the
        // page from getNextPage; phone and shopId select whose orders are fetched.
        HttpRequest.request(ApiRequests.getPatientPage(state ? pager.getConfigPage() : pager.getNextPage(), phone, shopId), new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject object) {
                ResultCode code = ResultCode.getResultCode(object);
                if (code.isSuccess()) {
                    // The anonymous TypeToken subclass keeps the generic element type, so the
                    // page's list is parsed as ShopRetailOrderBean items.
                    Type type = new TypeToken<BasePageBean<ShopRetailOrderBean>>() {
                    }.getType();
                    BasePageBean<ShopRetailOrderBean> bean = JsonUtils.fromJsonByType(code.getData(), type);

                    // The page number is taken from the response rather than the request, and the
                    // isFirstPage check below is judged on it.
                    pager.setPage(bean.pageNum)
                            .setLastPage(bean.isLastPage);
                    // The first page always replaces the rows, even when it is empty. A null or
                    // empty later page leaves the adapter untouched.
                    if (pager.isFirstPage()) {
                        adapter.setNewData(bean.list);
                    } else if (bean.list != null && !bean.list.isEmpty()) {
                        // Later pages are appended after the existing rows.
                        adapter.addData(bean.list);
                    }
                    // For example, isLastPage false enables both manual and automatic load-more,
                    // while true turns both off and finishRefreshState marks the footer as having
                    // no more data.
                    vidRefresh.setEnableLoadmore(!pager.isLastPage());
                    vidRefresh.setEnableAutoLoadmore(!pager.isLastPage());
                    finishRefreshState(pager.isLastPage());
                    // The empty view follows the adapter's total row count, so an empty later page
                    // does not show it.
                    ViewUtils.setVisibility(adapter.getData().isEmpty(), vidEmpty);
                } else {
                    dev.utils.app.toast.ToastUtils.showShort(code.getMessage());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception exception) {
                // Passing false stops whichever indicator is running and clears any no-more-data
                // mark.
                finishRefreshState(false);
            }
        });
    }

    /**
     * On the last page the refresh is finished and the load-more footer is closed as having no
     * more data; otherwise a no-more-data mark left by an earlier end is cleared so load-more can
     * run again, and only the indicator that is active is finished.
     */
    private void finishRefreshState(boolean isLastPage) {
        if (isLastPage) {
            vidRefresh.finishRefresh();
            vidRefresh.finishLoadmoreWithNoMoreData();
        } else {
            vidRefresh.resetNoMoreData();
            if (vidRefresh.isRefreshing())
                vidRefresh.finishRefresh();
            else if (vidRefresh.isLoading()) vidRefresh.finishLoadmore();
        }
    }
}
