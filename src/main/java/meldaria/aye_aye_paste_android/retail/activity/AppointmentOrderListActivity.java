/*
 * Shows a store's reservation orders in a paged pull-to-refresh list, filtered by a status tab and
 * a time window, and lets staff verify an order against the server. Store id, name, address, type,
 * role and initial status come from the launching Intent. They feed every list request built by
 * loadOrderList, which either restarts at page 1 or appends the next page. Completing a service
 * sends verification through verifyOrder, either directly or after a QR scan checked in
 * onActivityResult. A successful verification reloads page 1 and opens the retail order list. An
 * EventBus event with code 106 also reloads from page 1.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.activity.scan.CameraScanActivity;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.base.event.EventBusUtils2;
import meldaria.aye_aye_paste_android.app.base.event.EventMessage;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.dialog.ShowTipDialog;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.app.widget.RecyclerViewNoBugLinearLayoutManager;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.retail.adapter.AppointmentOrderListAdapter;
import meldaria.aye_aye_paste_android.retail.bean.AppointmentOrderListBean;
import meldaria.aye_aye_paste_android.retail.dialogs.BaseDialog;
import meldaria.aye_aye_paste_android.retail.dialogs.SelectSupplyTypeWayDialog;
import meldaria.aye_aye_paste_android.retail.dialogs.ShopSelectCalendarDialog;
import meldaria.aye_aye_paste_android.retail.utils.RetailApi;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;
import meldaria.aye_aye_paste_android.store_share.utils.DateUtils;

import android.support.annotation.Nullable;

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
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

/**
 * 预约订单列表
 */
public class AppointmentOrderListActivity extends BaseActivity implements OnLoadmoreListener,
        OnRefreshLoadmoreListener, AppointmentOrderListAdapter.ServiceCompleteListener {

    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.aaol_bptrv)
    BasePullToRefreshView mAaolBptrv;
    @BindView(R.id.aaol_tl)
    TabLayout mAaolTl;
    @BindView(R.id.aaol_empty_tv)
    TextView mAaolEmptyTv;
    /**
     * Set from the launching Intent in initView and sent with every list, verification and
     * quick-order request.
     */
    private int storeId;
    private int type = 0;
    private String storeName;
    private String storeAddress;
    private int status = 1;//0-全部 1-待到店 2-已到店 3-取消/超时 4-待付款
    private AppointmentOrderListAdapter adapter;
    private int pageNum = 1;//分页页码
    /**
     * Accumulates every page loaded so far for the current status and time window; it is cleared
     * before each page-1 load and handed back to the adapter whole after each successful page.
     */
    private List<AppointmentOrderListBean.DataBean.ListBean> dataList = new ArrayList<>();
    private int userShopRole;
    /**
     * The default window runs from one year before launch to one year after; the long literal 365L
     * keeps the product (31,536,000,000 ms) from overflowing int. The calendar dialog replaces
     * both bounds.
     */
    private String startTime = DateUtils.formatTime(System.currentTimeMillis() - 365L * 24 * 60 * 60 * 1000, "yyyy-MM-dd HH:mm:ss");
    private static final int SCAN_REQUEST_CODE = 0x00000173;
    public Dialog progressDialog;
    private String endTime = DateUtils.formatTime(System.currentTimeMillis() + 365L * 24 * 60 * 60 * 1000, "yyyy-MM-dd HH:mm:ss");
    /**
     * Remembered by onCompleteService so that onActivityResult can match the scanned code to this
     * order and send the same verify type.
     */
    private int verifyOrderId;
    private int verifyType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initView touches them, and initView must read the Intent's
        // status before initData sends the first request with it.
        setContentView(R.layout.activity_appointment_order_list);
        ButterKnife.bind(this);

        initView();
        initListener();
        initData();
        initTopTitle();

        // Registration comes last, so a reload event cannot arrive before the adapter and status
        // are set up.
        EventBusUtils2.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils2.unregister(this);
    }

    /**
     * Delivered on the main thread, so the list and adapter can be reset here without posting to
     * the UI.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage messageEvent) {
        if (messageEvent.code == 106) {
            try {
                dataList.clear();
                pageNum = 1;
                loadOrderList(1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void initData() {
        loadOrderList(pageNum);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        dataList.clear();
        pageNum = 1;
        loadOrderList(1);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        pageNum++;
        loadOrderList(pageNum);
    }

    private void initListener() {
        super.initListeners();
        mAaolBptrv.setOnRefreshListener(this);
        mAaolBptrv.setOnLoadMoreListener(this);
    }

    /**
     * Tabs are added in the order all, pending payment, pending arrival, arrived, cancelled, and
     * only the tab whose status matches the Intent is selected.
     */
    private void initTab() {
        mAaolTl.addTab(mAaolTl.newTab().setText("全部"), status == 0);
        mAaolTl.addTab(mAaolTl.newTab().setText("待付款"), status == 4);
        mAaolTl.addTab(mAaolTl.newTab().setText("待到店"), status == 1);
        mAaolTl.addTab(mAaolTl.newTab().setText("已到店"), status == 2);
        mAaolTl.addTab(mAaolTl.newTab().setText("取消/超时"), status == 3);
        // The listener is attached after the tabs are added, so the initial selection does not
        // start a load; initData makes the first request instead.
        this.mAaolTl.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Maps the tab position to a status and resets to page 1 with an empty list, then
                // refreshes the adapter mode before loading.
                updateStatusFromTab(tab.getPosition());
                initAdapter();
                loadOrderList(pageNum);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initView() {
        storeId = getIntent().getIntExtra("storeId", 0);
        type = getIntent().getIntExtra("type", 0);
        storeName = getIntent().getStringExtra("storeName");
        storeAddress = getIntent().getStringExtra("storeAddress");
        userShopRole = getIntent().getIntExtra("userShopRole", 0);
        status = getIntent().getIntExtra("status", 1);
        // Only load-more paging is enabled at first; a full reload happens on tab change, calendar
        // change, event 106 or after verification.
        mAaolBptrv.setEnableRefresh(false);
        initAdapter();
        initTab();
    }

    private void initAdapter() {
        // The adapter and layout manager are created once; later calls only update the adapter's
        // mode to the current status.
        if (adapter == null) {
            adapter = new AppointmentOrderListAdapter(this);
            adapter.setListener(this);
            mAaolBptrv.setAdapter(adapter);
            mAaolBptrv.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
            mAaolBptrv.setRecyclerViewBackground(getResources().getColor(R.color.c_f3f3f3));
        }
        adapter.setMode(status);
    }

    /**
     * 获取预约订单列表
     */
    private void loadOrderList(final int page) {
        // Only a first-page load shows the blocking progress dialog; appended pages rely on the
        // load-more indicator.
        if (page == 1) {
            showProgressDialog("加载中");
        }
        HttpRequest.post(RetailApi.queryReservations(page, status, storeId, null, startTime, endTime, userShopRole), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject response) {
                if (page == 1) {
                    // On a page-1 response the list is emptied even if the result code reports
                    // failure, so the empty view can appear afterwards.
                    dataList.clear();
                    dismissProgressDialog();
                }
                ResultCode resultCode = ResultCode.getResultCode(response.toString());
                if (resultCode.isSuccess()) {
                    Gson gson = new Gson();
                    AppointmentOrderListBean commonListBean = gson.fromJson(response.toString(), AppointmentOrderListBean.class);
                    List<AppointmentOrderListBean.DataBean.ListBean> data = commonListBean.data.list;
                    dataList.addAll(data);
                    // The whole accumulated list is passed in each time, so the adapter always
                    // shows pages 1 through the current page.
                    adapter.setNewData(dataList);
                    adapter.setMode(status);
                    // When the server reports no next page, load-more is switched off until a
                    // later response says more pages exist.
                    if (!commonListBean.data.hasNextPage) {
                        mAaolBptrv.setLoadmoreFinished(true);
                    } else {
                        mAaolBptrv.setLoadmoreFinished(false);
                    }
                } else {
                    // The page == pageNum check rolls back only when this response is for the
                    // latest requested page; for example, a failed page 3 drops pageNum to 2, and
                    // the next load-more asks for 3 again.
                    if (page > 1 && page == pageNum) pageNum--;
                    showToast(resultCode.getMessage());
                }
                finishLoading(page);
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                if (page == 1) {
                    dismissProgressDialog();
                }
                if (page > 1 && page == pageNum) pageNum--;
                showToast("加载失败");
                finishLoading(page);
            }
        });
    }

    private void showStoreSelector() {
        // Closes any verification dialog still shown before opening the base class's progress
        // dialog.
        PreDealUtils.dismissDialog(progressDialog);
        showProgressDialog("加载中");
        HttpRequest.get(RetailApi.getCustomerSummary(), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject response) {
                dismissProgressDialog();

                ResultCode code = ResultCode.getResultCode(response.toString());
                if (code.isSuccess()) {
                    // The summary response is used only as a success check; on success the
                    // quick-order screen opens with this store's details.
                    RetailNavigator.openQuickOrder(AppointmentOrderListActivity.this, storeId, storeName, storeAddress, type);
                } else {
                    showToast(code.getMessage());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Stops both the load-more and refresh indicators on every response; only a page-1 response
     * closes the dialog and recomputes the empty view.
     */
    private void finishLoading(int pageNum) {
        if (this.mAaolBptrv != null) {
            this.mAaolBptrv.finishLoadmore();
            this.mAaolBptrv.finishRefresh();
            if (pageNum == 1) {
                PreDealUtils.dismissDialog(progressDialog);
            }
        }
        if (pageNum == 1) {
            updateEmptyView();
        }
    }

    /**
     * Tab positions map to statuses 0, 4, 1, 2, 3; for example, position 1 gives status 4, pending
     * payment. An unknown position leaves status unchanged but still resets paging.
     */
    private void updateStatusFromTab(int position) {
        pageNum = 1;
        switch (position) {
            case 0:
                status = 0;
                break;
            case 1:
                status = 4;
                break;
            case 2:
                status = 1;
                break;
            case 3:
                status = 2;
                break;
            case 4:
                status = 3;
                break;
        }
        dataList.clear();
    }

    private void updateEmptyView() {
        // Decides from the adapter's data rather than dataList, so the list stays hidden whenever
        // the adapter holds no rows.
        if (adapter != null && adapter.getData().size() > 0) {
            mAaolBptrv.setVisibility(View.VISIBLE);
            mAaolEmptyTv.setVisibility(View.GONE);
        } else {
            mAaolBptrv.setVisibility(View.GONE);
            mAaolEmptyTv.setVisibility(View.VISIBLE);
        }
    }

    private void initTopTitle() {
        TopViewUtils.setTitle(mTopTitle, "预约订单");
        TopViewUtils.setBackgroundColor(mTopTitle, R.color.c_ba9242);
        TopViewUtils.setBackButton(mTopTitle);
        mTopTitle.setRightButton(null, R.mipmap.ic_calendar, null);
        mTopTitle.setOnRightButton(new CustomTopView.RightClickListener() {
            @Override
            public void onRightClick(View view) {
                ShopSelectCalendarDialog shopSelectCalendar = new ShopSelectCalendarDialog(AppointmentOrderListActivity.this);
                // A new range resets to page 1; the list is emptied when that page-1 response
                // arrives.
                shopSelectCalendar.setListener((startTimeMillis, endTimeMillis) -> {
                    AppointmentOrderListActivity.this.startTime = DateUtils.formatTime(startTimeMillis, "yyyy-MM-dd HH:mm:ss");
                    AppointmentOrderListActivity.this.endTime = DateUtils.formatTime(endTimeMillis, "yyyy-MM-dd HH:mm:ss");
                    AppointmentOrderListActivity.this.pageNum = 1;
                    initData();
                });
                shopSelectCalendar.show();
            }
        });
    }

    /**
     * Asks for confirmation first; only the right button verifies the order, with fetch-goods mode
     * 1.
     */
    private void showConfirmArrivalDialog(int orderId, int verifyType) {
        BaseDialog dialog = new BaseDialog(this, "确认用户已到店", new BaseDialog.OnActionListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {
                verifyOrder(orderId, 1, verifyType);
            }
        });
        dialog.show();
        dialog.setRightTextColor(R.color.c_7f644c);
    }

    private void verifyOrder(int orderId, int fetchGoodsMode, int verifyType) {
        PreDealUtils.dismissDialog(progressDialog);
        // Any earlier dialog in the field is dismissed first so the reference is not lost; this
        // dialog cannot be cancelled by the user.
        this.progressDialog = PreDealUtils.showProgressDialogNoCancel(mContext, "开单中", "");
        HttpRequest.post(RetailApi.getReservationProduct(orderId, fetchGoodsMode, verifyType, storeId), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject response) {
                PreDealUtils.dismissDialog(progressDialog);
                ResultCode code = ResultCode.getResultCode(response.toString());
                if (code.isSuccess()) {
                    // Reloads the current tab from page 1 so the verified order's new state
                    // appears, then moves on to the retail order list.
                    AppointmentOrderListActivity.this.dataList.clear();
                    AppointmentOrderListActivity.this.pageNum = 1;
                    AppointmentOrderListActivity.this.loadOrderList(pageNum);
                    showToast("核销成功");
                    RetailNavigator.openRetailOrderList(AppointmentOrderListActivity.this, storeId, userShopRole, 108);
                } else {
                    new ShowTipDialog(AppointmentOrderListActivity.this, "核销失败", code.getMessage()).show();
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                PreDealUtils.dismissDialog(progressDialog);
            }
        });
    }

    /**
     * Passes the fetch-goods mode chosen in the dialog straight to verifyOrder.
     */
    private void showSelectSupplyTypeDialog(int orderId, int verifyType) {
        SelectSupplyTypeWayDialog dialog = new SelectSupplyTypeWayDialog(this, new SelectSupplyTypeWayDialog.SupplyTypeCallback() {
            @Override
            public void confirm(int type) {
                verifyOrder(orderId, type, verifyType);
            }
        });
        dialog.show();
    }

    @Override
    public void onCompleteService(int orderId, int verifyType) {
        // Both values are stored before the scanner starts, because the scan result arrives later
        // in onActivityResult without them.
        this.verifyOrderId = orderId;
        this.verifyType = verifyType;
        // Verify type 0 requires scanning the order's QR code first; any other value verifies
        // right away with fetch-goods mode 1.
        if (verifyType == 0) {
            Intent intent = new Intent(BaseApplication.currentActivity, CameraScanActivity.class);
            intent.putExtra("pageType", 1);
            startActivityForResult(intent, SCAN_REQUEST_CODE);
        } else {
            verifyOrder(orderId, 1, verifyType);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result that carries data and extras is examined; a cancelled scan is
        // ignored.
        boolean fromScan = resultCode == RESULT_OK && (data != null);
        if (fromScan) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                boolean isFromScan = requestCode == SCAN_REQUEST_CODE;
                if (isFromScan) {
                    String resultStr = bundle.getString("result");
                    // The scan must start with the expected prefix, and its last dash-separated
                    // segment must equal the pending order id. For example, a code ending in
                    // "-1234" passes only when verifyOrderId is 1234.
                    if (!resultStr.startsWith("laiai-rv-")) {
                        new ShowTipDialog(this, "核销失败", "核销失败，请扫描对应订单二维码").show();
                        return;
                    }
                    String[] split = resultStr.split("-");
                    String id = split[split.length - 1];
                    if (!id.equals("" + verifyOrderId)) {
                        new ShowTipDialog(this, "核销失败", "核销失败，请扫描对应订单二维码").show();
                        return;
                    }
                    verifyOrder(verifyOrderId, 1, verifyType);
                }
            }
        }
    }
}
