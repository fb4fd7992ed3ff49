/*
 * Shows a store's orders in a paged list filtered by a status tab and a date range, and lets the
 * user complete a service order. Every load goes through requestOrders, which stamps each page-1
 * request with a generation number so that replies from superseded loads are dropped. Tab changes,
 * date picks, resume, the event with code 107 and adapter callbacks all restart at page 1, while
 * load-more appends later pages. pageNum, orderStatus, startDate, endDate and orderList are shared
 * state that requestOrders reads at send time, so callers set them before calling it.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.event.EventBusUtils2;
import meldaria.aye_aye_paste_android.app.base.event.EventMessage;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.app.widget.RecyclerViewNoBugLinearLayoutManager;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.retail.adapter.RetailOrderListAdapter;
import meldaria.aye_aye_paste_android.retail.bean.RetailOrderListBean;
import meldaria.aye_aye_paste_android.retail.dialogs.ShopSelectCalendarDialog;
import meldaria.aye_aye_paste_android.retail.utils.RetailApi;
import meldaria.aye_aye_paste_android.store_share.utils.DateUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

/**
 * 订单列表
 */

public class RetailOrderListActivity extends BaseActivity implements OnLoadmoreListener, OnRefreshListener, RetailOrderListAdapter.OrderActionListener {

    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.arol_bptrv)
    BasePullToRefreshView mArolBptrv;
    @BindView(R.id.arol_tl)
    TabLayout mArolTl;
    @BindView(R.id.arol_empty_tv)
    TextView mArolEmptyTv;

    public Dialog progressDialog;
    private int storeId;//门店ID
    private int userShopRole;
    /**
     * Sent with every list request and handed to each new adapter; the value 108 picks the "服务订单"
     * title in setupTopBar, and any other value picks the other title.
     */
    private int type;//订单类型

    /**
     * Latest page asked for. Load-more raises it before sending, and a failed later page steps it
     * back so that the same page is asked for again.
     */
    private int pageNum = 1;
    /**
     * Raised on every page-1 request. Each callback compares the copy it captured with this value
     * to tell whether a newer page-1 load has started since.
     */
    private int requestGeneration;
    /**
     * The default window runs from one year before to one year after creation: 1000L*60*60*24*365
     * = 31,536,000,000 ms, which is past the int range and so needs the long literal.
     */
    private String startDate = DateUtils.formatTime(System.currentTimeMillis() - 1000L * 60 * 60 * 24 * 365, "yyyy-MM-dd HH:mm:ss");
    private String endDate = DateUtils.formatTime(System.currentTimeMillis() + 1000L * 60 * 60 * 24 * 365, "yyyy-MM-dd HH:mm:ss");

    /**
     * Rows gathered across pages and passed to the adapter after each successful reply.
     */
    private List<RetailOrderListBean.DataBean.ListBean> orderList = new ArrayList<>();
    private RetailOrderListAdapter adapter;
    /**
     * Status filter sent to the server; applyTabFilter derives it from the tab position, and
     * setupAdapter(true) resets it to 0.
     */
    private int orderStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retail_order_list);
        ButterKnife.bind(this);

        // initView must run first, because it reads the intent extras that setupTopBar (type, for
        // the title) and initData (store, type and role, for the request) depend on.
        initView();
        setupTopBar();
        initListener();
        initData();

        EventBusUtils2.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils2.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        // Only code 107 is handled: it empties the rows and reloads from page 1. Other codes are
        // ignored.
        switch (message.code) {
            case 107:
                try {
                    orderList.clear();
                    pageNum = 1;
                    requestOrders(1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    private void initView() {
        storeId = getIntent().getIntExtra("storeId", 0);
        userShopRole = getIntent().getIntExtra("userShopRole", 0);
        type = getIntent().getIntExtra("type", 0);
        // Pull-to-refresh is off, so reloads come from tabs, dates, resume and events rather than
        // a pull gesture; load-more stays on.
        mArolBptrv.setEnableRefresh(false);
        // true resets orderStatus to 0, so the first load matches the "全部" tab.
        setupAdapter(true);
        initTab();
    }

    private void initData() {
        requestOrders(pageNum);
    }

    private void initListener() {
        super.initListeners();
        mArolBptrv.setOnRefreshListener(this);
        mArolBptrv.setOnLoadMoreListener(this);
    }

    private void initTab() {
        mArolTl.addTab(mArolTl.newTab().setText("全部"));
        mArolTl.addTab(mArolTl.newTab().setText("服务中"));
        mArolTl.addTab(mArolTl.newTab().setText("已完成"));
        // Only a change of tab triggers a reload; reselecting the current tab does nothing.
        mArolTl.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showProgressDialog("加载中");
                // applyTabFilter must run before setupAdapter(false), which keeps orderStatus and
                // passes it to the new adapter, and before requestOrders, which sends it.
                applyTabFilter(tab.getPosition());
                setupAdapter(false);
                requestOrders(pageNum);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Builds a fresh adapter on each call, sets its listener and installs it with a new layout
     * manager; reset=true forces orderStatus back to 0, while false keeps the current filter.
     */
    private void setupAdapter(boolean reset) {
        adapter = new RetailOrderListAdapter(this, type);
        adapter.setListener(this);
        if (reset) {
            orderStatus = 0;
        }
        adapter.setListType(orderStatus);
        mArolBptrv.setAdapter(adapter);
        mArolBptrv.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
        mArolBptrv.setRecyclerViewBackground(getResources().getColor(R.color.c_f3f3f3));
    }

    /**
     * On page 1 the rows are cleared only once the reply arrives, so the old rows stay visible
     * until then. Later pages are appended. The empty view is updated only after page 1. A reply
     * to a request sent before the latest page-1 request (another tab, dates or reload) is dropped.
     */
    private void requestOrders(final int page) {
        // Only page-1 requests start a new generation. Later pages reuse the current one, so a
        // page-2 reply that lands after a tab switch is ignored.
        if (page == 1) {
            requestGeneration++;
        }
        final int generation = requestGeneration;
        HttpRequest.request(RetailApi.getOrderList(page, type, orderStatus, storeId, startDate, endDate, userShopRole), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject jsonObject) {
                // A newer page-1 load was sent after this one, so these rows belong to an older
                // filter or date range.
                if (generation != requestGeneration) {
                    return;
                }
                if (page == 1) {
                    dismissProgressDialog();
                    orderList.clear();
                }
                ResultCode resultCode = ResultCode.getResultCode(jsonObject.toString());
                if (resultCode.isSuccess()) {
                    RetailOrderListBean orderListBean = new Gson().fromJson(jsonObject.toString(), RetailOrderListBean.class);
                    orderList.addAll(orderListBean.data.list);
                    adapter.setNewData(orderList);
                    adapter.setListType(orderStatus);
                    // hasNextPage turns load-more off on the last page and back on otherwise, for
                    // example after a reload of a list that had already reached its end.
                    if (!orderListBean.data.hasNextPage) {
                        mArolBptrv.setLoadmoreFinished(true);
                    } else {
                        mArolBptrv.setLoadmoreFinished(false);
                    }
                } else {
                    // Rolls pageNum back only if the failed page is still the latest one asked
                    // for. For example, a failure on page 3 returns pageNum to 2, so the next
                    // load-more asks for 3 again; a page-1 failure leaves it at 1.
                    if (page > 1 && page == pageNum) pageNum--;
                    showToast(resultCode.getMessage());
                }
                onLoadFinished(page);
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                if (generation != requestGeneration) {
                    return;
                }
                if (page == 1) {
                    dismissProgressDialog();
                }
                // Same rollback as for a server error, but no message is shown.
                if (page > 1 && page == pageNum) pageNum--;
                onLoadFinished(page);
            }
        });
    }

    private void applyTabFilter(int position) {
        pageNum = 1;
        // Tab positions map 0→0 (全部), 1→1 (服务中) and 2→3 (已完成), so no tab sends status 2.
        orderStatus = position == 2 ? 3 : position;
        orderList.clear();
    }

    @Override
    public void reloadOrders() {
        pageNum = 1;
        requestOrders(1);
    }

    /**
     * Also runs right after onCreate, so opening the screen sends two page-1 requests. The second
     * raises the generation, so the reply to the first is dropped if it has not arrived yet.
     */
    @Override
    protected void onResume() {
        super.onResume();
        pageNum = 1;
        initData();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        pageNum++;
        requestOrders(pageNum);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        orderList.clear();
        pageNum = 1;
        requestOrders(1);
    }

    /**
     * Both finish calls run whichever kind of load ended. The empty view is rechecked only after
     * page 1, since appending a page cannot empty the list.
     */
    private void onLoadFinished(int page) {
        if (mArolBptrv != null) {
            mArolBptrv.finishLoadmore();
            mArolBptrv.finishRefresh();
            if (page == 1) {
                dismissProgressDialog();
            }
        }
        if (page == 1) {
            updateEmptyView();
        }
    }

    private void updateEmptyView() {
        // A null adapter counts as empty and shows the empty text instead of the list.
        if (adapter == null || adapter.getData().size() <= 0) {
            mArolBptrv.setVisibility(View.GONE);
            mArolEmptyTv.setVisibility(View.VISIBLE);
        } else {
            mArolBptrv.setVisibility(View.VISIBLE);
            mArolEmptyTv.setVisibility(View.GONE);
        }
    }

    private void setupTopBar() {
        TopViewUtils.setTitle(mTopTitle, type == 108 ? "服务订单" : "第三方订单");
        TopViewUtils.initTopView(mTopTitle);
        mTopTitle.setRightButton(null, R.mipmap.ic_calendar, null);
        mTopTitle.setOnRightButton(view -> {
            showDateDialog(view);
        });
    }

    /**
     * Takes the picked start and end in milliseconds. Rows are not cleared here because the page-1
     * reply clears them.
     */
    private void setDateRange(long start, long end) {
        startDate = DateUtils.formatTime(start, "yyyy-MM-dd HH:mm:ss");
        endDate = DateUtils.formatTime(end, "yyyy-MM-dd HH:mm:ss");
        pageNum = 1;
        initData();
    }

    private void showDateDialog(View view) {
        new ShopSelectCalendarDialog(this).setListener((start, end) -> setDateRange(start, end)).show();
    }

    @Override
    public void onCompleteService(int orderId, int subscription) {
        if (subscription == 2) {
            openConditioningRecord(orderId);
        } else {
            finishOrder(orderId);
        }
    }

    /**
     * Only a successful reply reloads page 1 and opens the record screen. A server error shows its
     * message, and a network failure just closes the dialog.
     */
    private void finishOrder(final int orderId) {
        showProgressDialog("请求中");
        HttpRequest.request(RetailApi.getOrderStatus(orderId), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject jsonObject) {
                dismissProgressDialog();
                ResultCode resultCode = ResultCode.getResultCode(jsonObject.toString());
                if (resultCode.isSuccess()) {
                    orderList.clear();
                    pageNum = 1;
                    requestOrders(1);
                    openConditioningRecord(orderId);
                } else {
                    showToast(resultCode.getMessage());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                dismissProgressDialog();
            }
        });
    }

    private void openConditioningRecord(int orderId) {
        Intent intent = new Intent(this, RetailOrderAddConditioningRecordActivity.class);
        intent.putExtra("orderId", orderId);
        startActivity(intent);
    }
}
