/*
 * Shows the user's order list in four tabs, keyed "0" to "3", with the tab buttons inside a
 * ListView header, and loads each tab from the server ten records per page. Results are appended
 * to the shared orderList and the flattened productList. The adapter is refilled with both lists
 * after every response. A row action starts the delivery flow in checkDeliveryStatus, which leads
 * to one of three paths. One is a delivery dialog and submitDelivery. Another is a pay-first popup
 * whose outcome returns through onActivityResult to submitDeliveryAfterPayment. The third is a
 * hint dialog followed by confirmDelivery and a reload. Both delivery submissions post a
 * TripleValueEvent that onEvent applies to productList on the main thread, so the EventBus
 * registration in initView must come before any delivery.
 */
package meldaria.aye_aye_paste_android.store.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.event.PaySuccessEvent;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.http.MessageCode;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.im.utils.item.UserLevel;
import meldaria.aye_aye_paste_android.store.adapter.AATOrderListAdapter;
import meldaria.aye_aye_paste_android.store.bean.AATOrderListBean;
import meldaria.aye_aye_paste_android.store.dialog.DeliveryDialog;
import meldaria.aye_aye_paste_android.store.dialog.HintDialog;
import meldaria.aye_aye_paste_android.store.dialog.PayPopup;
import meldaria.aye_aye_paste_android.store.event.TripleValueEvent;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.pingplusplus.android.Pingpp;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dev.utils.app.ClickUtils;

import java.util.ArrayList;
import java.util.List;

import pay.PayResult;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 艾艾贴订单
 */
public class AATOrderInfoActivity extends BaseActivity {

    @BindView(R.id.faoi_empty_ll)
    LinearLayout faoiEmptyLl;
    @BindView(R.id.faoi_lv)
    ListView faoiLv;
    @BindView(R.id.faoi_srl)
    SmartRefreshLayout faoiSrl;

    /**
     * Together with totalCount, productId, orderProductId, deliveryCount and the position field,
     * this is written only in checkDeliveryStatus's pay-first branch and read back after payment
     * by onPaymentResult and submitDeliveryAfterPayment.
     */
    private int orderId;
    private int totalCount;
    private AATOrderListAdapter adapter;
    /**
     * Holds the orders of every page loaded so far for the current tab; resetData empties it on
     * each tab switch and before a reload.
     */
    private List<AATOrderListBean.DataBean> orderList = new ArrayList<>();
    /**
     * Current tab key, "0" to "3". loadNextPage and loadPickupOrders read it, and so does the
     * adapter's setData.
     */
    private String orderType = "0";
    /**
     * Products of all loaded orders in one flat list; the position values used by
     * showDeliveryDialog and onEvent are indexes into this list.
     */
    private List<AATOrderListBean.DataBean.ApiOrderProductModelBean> productList = new ArrayList<>();
    private int productId;
    private int orderProductId;
    private int deliveryCount;
    private PayPopup deliveryPopup;
    private DeliveryDialog deliveryDialog;
    /**
     * Filled from the "merchant_order_no" field of a code-200 reply, or through
     * setMerchantOrderNo, and sent with the post-payment delivery.
     */
    private String merchantOrderNo;
    private RelativeLayout faoiRl;
    private ImageView sendGoodsIv;
    private ImageView waitConfirmIv;
    private ImageView alreadySendGoodsIv;
    private ImageView pickupIv;
    private TextView sendGoodsTv;
    private TextView waitConfirmTv;
    private TextView alreadySendGoodsTv;
    private TextView pickupTv;
    private TextView orderHintTv;
    private View viewLine;
    private String userId;
    /**
     * Last page requested for each tab; resetData puts all four back to 1 and loadNextPage raises
     * only the current tab's counter.
     */
    private int sendGoodsPage;
    private int waitConfirmPage;
    private int alreadySendPage;
    private int pickupPage;
    /**
     * Taken from the login data in initView, but bindTabViews overwrites it with "1" when
     * PriceFormatUtils.isBindAccount() is true.
     */
    private String agentLevel;
    private String userType;
    /**
     * Row index into productList kept for the pay-first path, so that the event posted after
     * payment updates the same product row.
     */
    private int position;

    /**
     * initView must run before initData. It creates the adapter, reads userType and agentLevel and
     * binds the header views, and the loads started afterwards depend on all of these. FLAG_SECURE
     * keeps the window out of screenshots and non-secure displays.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.fragment_aat_order_info);
        ButterKnife.bind(this);
        initView();
        initData();
        initTopBar();
    }

    /**
     * Only list loads carry the TAG extra, so cancelByTag drops pending list requests; delivery
     * requests are sent without it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        HttpRequest.cancelByTag(TAG);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it changes productList and the adapter. The second value
     * replaces the row's delivery quantity, and third minus second is passed as the stock figure;
     * for example, with third 10 and second 4 the adapter receives 6.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TripleValueEvent event) {
        productList.get(event.getFirst()).setDeliveryQuantity(event.getSecond());
        adapter.setData(orderList, productList, orderType, event.getThird() - event.getSecond(), agentLevel,0);
        adapter.notifyDataSetChanged();
    }

    /**
     * With no "type" extra, page 1 of tab "0" is loaded here. With a "type" extra, initView has
     * already chosen a tab, and any other type value leaves the list unloaded.
     */
    private void initData() {
        resetData();
        userId = PriceFormatUtils.getUserId();
        if (getIntent().getStringExtra("type") == null) {
            loadOrders(orderType, "1");
        }
    }

    /**
     * The header must be added before setAdapter, and the tab views are looked up through faoiLv
     * because they live in that header. userType and agentLevel are read before bindTabViews
     * because its visibility rules use them. Only load-more is enabled; pull-to-refresh is off.
     */
    private void initView() {
        EventBus.getDefault().register(this);
        View title = LayoutInflater.from(this).inflate(R.layout.aat_order_info_head, null);
        faoiLv.addHeaderView(title);
        adapter = new AATOrderListAdapter(this);
        faoiLv.setAdapter(adapter);
        UserLoginManager userLoginManager = UserLoginManager.INSTANCE;
        agentLevel = userLoginManager.loginBean.getAgentLevel();
        userType = userLoginManager.loginBean.getUserType();
        bindTabViews();
         faoiSrl.setEnableRefresh(false);
        setupRefresh();
        setupAdapter();
        // Maps the launch extra to a starting tab: "10" opens tab "3" and "2" opens tab "2". "3"
        // opens tab "0" for a city dealer and tab "3" for everyone else. Any exception here is
        // printed and the screen stays as set up so far.
        String type = getIntent().getStringExtra("type");
        try {
            if ("10".equals(type)) {
                resetData();
                userId = PriceFormatUtils.getUserId();
                switchTab("3");
            } else if ("2".equals(type)) {
                resetData();
                userId = PriceFormatUtils.getUserId();
                switchTab("2");
            } else if ("3".equals(type)) {
                resetData();
                userId = PriceFormatUtils.getUserId();
                if(UserLevel.fromLogin()== UserLevel.CITY_DEALER){
                    switchTab("0");
                }else {
                    switchTab("3");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.faoi_wait_confirm_ll:
                // The tab switch is gated on ClickUtils.isFastDoubleClick for this view id. The empty view is hidden
                // first, and finishLoading shows it again if page 1 comes back empty.
                if (!ClickUtils.isFastDoubleClick(R.id.faoi_wait_confirm_ll)) {
                    faoiEmptyLl.setVisibility(View.GONE);
                    switchTab("0");
                }
                break;
            // Same double-click gate and empty-view reset as the case above, here for tab "1".
            case R.id.faoi_send_goods_ll:
                if (!ClickUtils.isFastDoubleClick(R.id.faoi_send_goods_ll)) {
                    faoiEmptyLl.setVisibility(View.GONE);
                    switchTab("1");
                }
                break;
            case R.id.faoi_already_send_goods_ll:
                if (!ClickUtils.isFastDoubleClick(R.id.faoi_already_send_goods_ll)) {
                    faoiEmptyLl.setVisibility(View.GONE);
                    switchTab("2");
                }
                break;
            case R.id.faoi_pickup_ll:
                if (!ClickUtils.isFastDoubleClick(R.id.faoi_pickup_ll)) {
                    faoiEmptyLl.setVisibility(View.GONE);
                    switchTab("3");
                }
                break;
        }
    }

    /**
     * Handles only the payment request code with RESULT_OK. A successful PayResult shows a toast,
     * broadcasts PaySuccessEvent and then submits the delivery from the stored fields. A failed
     * payment reaches onPaymentResult(false), which does nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            if (resultCode == Activity.RESULT_OK) {
                PayResult payResult = new PayResult(data);
                if (payResult.isSuccess()) {
                    showToast("支付成功");
                    EventBus.getDefault().post(new PaySuccessEvent());
                    onPaymentResult(true);
                } else {
                    onPaymentResult(false);
                }
            }
        }
    }

    /**
     * faoiRl is the tab bar inside the list header, so hiding it removes every tab button at once.
     */
    private void hideBottomBar() {
        faoiRl.setVisibility(View.GONE);
    }

    /**
     * Wires the four tab rows to onClick and sets visibility by account. If the account is not
     * bound and userType is "2", agentLevel "4" hides the bar. For any other level, "3" hides the
     * pickup tab; "1" labels it "提货"; every level except "1" shows the hint and the divider line,
     * and "2" also labels the pickup tab "我的购买". A userType other than "2" hides the bar. A bound
     * account forces agentLevel to "1" and shows all four tabs.
     */
    private void bindTabViews() {
        LinearLayout sendGoodsLl = (LinearLayout) faoiLv.findViewById(R.id.faoi_send_goods_ll);
        sendGoodsLl.setOnClickListener(this);
        LinearLayout waitConfirmLl = (LinearLayout) faoiLv.findViewById(R.id.faoi_wait_confirm_ll);
        waitConfirmLl.setOnClickListener(this);
        LinearLayout alreadySendGoodsLl = (LinearLayout) faoiLv.findViewById(R.id.faoi_already_send_goods_ll);
        alreadySendGoodsLl.setOnClickListener(this);
        LinearLayout pickupLl = (LinearLayout) faoiLv.findViewById(R.id.faoi_pickup_ll);
        LinearLayout faoiLl = (LinearLayout) faoiLv.findViewById(R.id.faoi_ll);
        pickupLl.setOnClickListener(this);
        sendGoodsIv = (ImageView) faoiLv.findViewById(R.id.faoi_send_goods_iv);
        waitConfirmIv = (ImageView) faoiLv.findViewById(R.id.faoi_wait_confirm_iv);
        alreadySendGoodsIv = (ImageView) faoiLv.findViewById(R.id.faoi_already_send_goods_iv);
        pickupIv = (ImageView) faoiLv.findViewById(R.id.faoi_pickup_iv);
        sendGoodsTv = (TextView) faoiLv.findViewById(R.id.faoi_send_goods_tv);
        waitConfirmTv = (TextView) faoiLv.findViewById(R.id.faoi_wait_confirm_tv);
        alreadySendGoodsTv = (TextView) faoiLv.findViewById(R.id.faoi_already_send_goods_tv);
        pickupTv = (TextView) faoiLv.findViewById(R.id.faoi_pickup_tv);
        orderHintTv = (TextView) faoiLv.findViewById(R.id.tv_order_hint);
        viewLine = faoiLv.findViewById(R.id.view_line);
        faoiRl = (RelativeLayout) faoiLv.findViewById(R.id.faoi_rl);
        faoiRl.setVisibility(View.VISIBLE);
        if (!PriceFormatUtils.isBindAccount()) {
            if (userType.equals("2")) {
                if (agentLevel.equals("4")) {
                    hideBottomBar();
                } else {
                    if(agentLevel.equals("3")){
                        pickupLl.setVisibility(View.GONE);
                    }else {
                        pickupLl.setVisibility(View.VISIBLE);
                    }
                    if ("1".equals(agentLevel)) {
                        pickupTv.setText("提货");
                    } else {
                        orderHintTv.setVisibility(View.VISIBLE);
                        viewLine.setVisibility(View.VISIBLE);
                        if ("2".equals(agentLevel)) {
                            pickupTv.setText("我的购买");
                        }
                    }
                    waitConfirmLl.setVisibility(View.VISIBLE);
                    sendGoodsLl.setVisibility(View.VISIBLE);
                    alreadySendGoodsLl.setVisibility(View.VISIBLE);
                }
            } else {
                hideBottomBar();
            }
        } else {
            agentLevel = "1";
            sendGoodsLl.setVisibility(View.VISIBLE);
            waitConfirmLl.setVisibility(View.VISIBLE);
            alreadySendGoodsLl.setVisibility(View.VISIBLE);
            pickupLl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Forwards the adapter's row action to checkDeliveryStatus, turning the quantity into the
     * string the request needs.
     */
    private void setupAdapter() {
        adapter.setOrderActionListener(new AATOrderListAdapter.OrderActionListener() {
            @Override
            public void onAction(AATOrderListBean.DataBean bean, int deliveryCount, int quantity, int position, int productId, int orderProductId, int orderId, String storeId) {
                checkDeliveryStatus(String.valueOf(quantity), deliveryCount, position, productId, orderProductId, orderId, bean, storeId);
            }
        });
    }

    /**
     * Load-more is the only gesture; each pull asks for the next page of whichever tab is current.
     */
    private void setupRefresh() {
         faoiSrl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                loadNextPage();
            }
        });
    }


    /**
     * 加载下一页
     */
    private void loadNextPage() {
        if (orderType.equals("0")) {
            waitConfirmPage++;
            loadOrders(orderType, String.valueOf(waitConfirmPage));
        }
        if (orderType.equals("1")) {
            sendGoodsPage++;
            loadOrders(orderType, String.valueOf(sendGoodsPage));
        }
        if (orderType.equals("2")) {
            alreadySendPage++;
            loadOrders(orderType, String.valueOf(alreadySendPage));
        }
        if (orderType.equals("3")) {
            pickupPage++;
            loadPickupOrders((String.valueOf(pickupPage)));
        }
    }

    /**
     * resetData clears both lists and sets all page counters to 1. Each branch then marks its own
     * icon as selected, sets orderType and loads page 1. For tabs "0" and "3", the status text
     * changes only when userType is "2"; otherwise the adapter keeps its previous text.
     */
    private void switchTab(String type) {
        showProgressDialog("加载中");
        // Cancels any list load still pending for the previous tab, so its response cannot land in
        // the new tab's list.
        HttpRequest.cancelByTag(TAG);
        resetData();
        if ("0".equals(type)) {
            waitConfirmIv.setImageDrawable(getResources().getDrawable(R.drawable.me_indent_aiaitie_tbc_selected));
            sendGoodsIv.setImageDrawable(getResources().getDrawable(R.drawable.me_indent_rim_shipments_unselected));
            alreadySendGoodsIv.setImageDrawable(getResources().getDrawable(R.drawable.me_indent_receiving_unselected));
            pickupIv.setImageDrawable(getResources().getDrawable(R.drawable.me_indent_aiaitie_my_purchas_unselected));
            orderType = "0";
            if (userType.equals("2")) {
                adapter.setStatusText("待确认");
            }
            loadOrders(orderType, "1");
        }
        if ("1".equals(type)) {
            waitConfirmIv.setImageDrawable(getResources().getDrawable(R.drawable.me_indent_aiaitie_tbc_unselected));
            sendGoodsIv.setImageDrawable(getResources().getDrawable(R.drawable.me_indent_rim_shipments_selected));
            alreadySendGoodsIv.setImageDrawable(getResources().getDrawable(R.drawable.me_indent_receiving_unselected));
            pickupIv.setImageDrawable(getResources().getDrawable(R.drawable.me_indent_aiaitie_my_purchas_unselected));
            orderType = "1";
            adapter.setStatusText("待发货");
            loadOrders(orderType, "1");
        }
        if ("2".equals(type)) {
            waitConfirmIv.setImageDrawable(getResources().getDrawable(R.drawable.me_indent_aiaitie_tbc_unselected));
            sendGoodsIv.setImageDrawable(getResources().getDrawable(R.drawable.me_indent_rim_shipments_unselected));
            alreadySendGoodsIv.setImageDrawable(getResources().getDrawable(R.drawable.me_indent_receiving_selected));
            pickupIv.setImageDrawable(getResources().getDrawable(R.drawable.me_indent_aiaitie_my_purchas_unselected));
            orderType = "2";
            adapter.setStatusText("已发货");
            loadOrders(orderType, "1");
        }
        if ("3".equals(type)) {
            waitConfirmIv.setImageDrawable(getResources().getDrawable(R.drawable.me_indent_aiaitie_tbc_unselected));
            sendGoodsIv.setImageDrawable(getResources().getDrawable(R.drawable.me_indent_rim_shipments_unselected));
            alreadySendGoodsIv.setImageDrawable(getResources().getDrawable(R.drawable.me_indent_receiving_unselected));
            pickupIv.setImageDrawable(getResources().getDrawable(R.drawable.me_indent_aiaitie_my_purchas_selected));
            orderType = "3";
            if (userType.equals("2")) {
                if (agentLevel.equals("2")) {
                    adapter.setStatusText("我的购买");
                } else {
                    adapter.setStatusText("提货");
                }
            }
            loadPickupOrders("1");
        }
    }

    /**
     * The right icon opens OrderSearchActivity; the title is fixed.
     */
    private void initTopBar() {
        CustomTopView title = (CustomTopView) findViewById(R.id.top_title);
        TopViewUtils.setTitle(title, "艾艾贴订单");
        TopViewUtils.setRightIcon(title, R.drawable.information_store_seek);
        TopViewUtils.setRightClickListener(title, new TopViewUtils.TopViewClickListener() {
            @Override
            public void onClick(View view) {
                ActivityNavigator.openClass(AATOrderInfoActivity.this,OrderSearchActivity.class);
            }
        });
    }

    /**
     * The null checks allow calls before the lists or the adapter exist. Page counters restart at
     * 1 because loadNextPage raises them before each request.
     */
    private void resetData() {
        if (orderList != null) {
            orderList.clear();
        }
        if (productList != null) {
            productList.clear();
        }
        if (adapter != null) {
            adapter.clearData();
        }
        sendGoodsPage = 1;
        waitConfirmPage = 1;
        alreadySendPage = 1;
        pickupPage = 1;
    }

    /**
     * Re-enables load-more for every request, so a tab that ran out of pages can page again after
     * a switch. The type argument, not orderType, picks the server list, and page size is fixed at
     * "10". finishLoading runs on failure, on a server error code and on success alike, so the
     * progress dialog and load-more spinner always close.
     */
    private void loadOrders(String type, String page) {
        if (faoiSrl != null) {
            faoiSrl.setEnableLoadmore(true);
            faoiSrl.setLoadmoreFinished(false);
        }
        HttpRequest.execute(ApiRequests.createOrderListRequest(userId, type, page, "10",1,"","","","","").setExtra(TAG), new AbsCallback<String>() {
            @Override
            public void onFailure(HttpRequest2 req, Exception e) {
                finishLoading(Integer.valueOf(page));
            }

            @Override
            public void onSuccess(HttpRequest2 req, String response) {
                MessageCode messageCode = MessageCode.parse(response);
                if (messageCode.isSuccess()) {
                    // Each order is given the "会员:" title, and its products are appended to
                    // productList in order, which keeps product indexes aligned with the order of
                    // the rows.
                    AATOrderListBean bean = new Gson().fromJson(response, AATOrderListBean.class);
                    int size = bean.getData().size();
                    for (int i = 0; i < size; i++) {
                        orderList.add(bean.getData().get(i));
                        orderList.get(orderList.size() - 1).setTitle("会员:");
                        productList.addAll(bean.getData().get(i).getApiOrderProductModel());
                    }
                    adapter.setData(orderList, productList, type, bean.getStorge(), agentLevel,bean.getIncompleteOrderCount());
                    adapter.notifyDataSetChanged();
                }
                finishLoading(Integer.valueOf(page));
            }
        });
    }

    /**
     * Same paging and appending as loadOrders, but for the pickup endpoint. Orders get no title
     * here, the adapter receives the orderType field, and PriceFormatUtils.showEmptyView receives
     * the result size and page number instead of finishLoading being called.
     */
    private void loadPickupOrders(String page) {
        if (faoiSrl != null) {
            faoiSrl.setEnableLoadmore(true);
            faoiSrl.setLoadmoreFinished(false);
        }
        HttpRequest.execute(ApiRequests.getPickupGoodsList(userId, page, "10").setExtra(TAG), new AbsCallback<String>() {
            @Override
            public void onFailure(HttpRequest2 req, Exception e) {
                // A failed request is reported to showEmptyView as zero results for the requested
                // page.
                dismissProgressDialog();
                PriceFormatUtils.showEmptyView(0, faoiSrl, faoiEmptyLl, Integer.valueOf(page));
            }

            @Override
            public void onSuccess(HttpRequest2 req, String response) {
                dismissProgressDialog();
                MessageCode messageCode = MessageCode.parse(response);
                if (messageCode.isSuccess()) {
                    AATOrderListBean bean = new Gson().fromJson(response, AATOrderListBean.class);
                    int size = bean.getData().size();
                    for (int i = 0; i < size; i++) {
                        orderList.add(bean.getData().get(i));
                        productList.addAll(bean.getData().get(i).getApiOrderProductModel());
                    }
                    adapter.setData(orderList, productList, orderType, bean.getStorge(), agentLevel,bean.getIncompleteOrderCount());
                    adapter.notifyDataSetChanged();
                    PriceFormatUtils.showEmptyView(bean.getData().size(), faoiSrl, faoiEmptyLl, Integer.valueOf(page));
                }else {
                    PriceFormatUtils.showEmptyView(0, faoiSrl, faoiEmptyLl, Integer.valueOf(page));
                }
            }
        });
    }

    /**
     * position indexes productList. An empty deliveryCount string is shown as 0 in the dialog. On
     * confirm, the product's own ids are sent, with its quantity as the total count.
     */
    private void showDeliveryDialog(final int position, final String deliveryCount, final String merchantOrderNo) {
        final AATOrderListBean.DataBean.ApiOrderProductModelBean productBean = productList.get(position);
        deliveryDialog = new DeliveryDialog(this, productBean.getSmallPic(), productList.get(position).getProductName(),
                TextUtils.isEmpty(deliveryCount) ? 0 : Integer.valueOf(deliveryCount), productBean.getQuantity(), new DeliveryDialog.DeliveryConfirmListener() {
            @Override
            public void confirm() {
                submitDelivery(userId, productBean.getProductID() + "",
                        productBean.getOrderProductID() + "",
                        productBean.getOrderID() + "",
                        deliveryCount,
                        productBean.getQuantity() + "",
                        position,
                        merchantOrderNo);
            }
        });
        deliveryDialog.show();
    }

    //发货
    private void submitDelivery(String userId, String productId, String orderProductId, String orderId, final String deliveryCount, String totalCount, final int position, String merchantOrderNo) {
        HttpRequest.execute(ApiRequests.submitOrderDelivery(userId, productId, orderProductId, orderId, deliveryCount, totalCount, merchantOrderNo), new AbsCallback<JSONObject>() {
            @Override
            public void onFailure(HttpRequest2 req, Exception e) {
            }

            @Override
            public void onSuccess(HttpRequest2 req, JSONObject response) {
                MessageCode messageCode = MessageCode.parse(response.toString());
                if (messageCode.isSuccess()) {
                    final TripleValueEvent event = new TripleValueEvent();
                    event.setFirst(position);
                    event.setSecond(productList.get(position).getQuantity());
                    if (!TextUtils.isEmpty(deliveryCount)) {
                        event.setThird(Integer.valueOf(deliveryCount));
                    }
                    EventBus.getDefault().post(event);
                }
                showToast(messageCode.getMsg());
            }
        });
    }

    // Delivery after a successful payment; position and total count come from the stored fields
    private void submitDeliveryAfterPayment(String userId, String productId, String orderProductId, String orderId, final String deliveryCount, String totalCount, String merchantOrderNo) {
        // Uses the position and totalCount fields saved before the payment popup, since the
        // payment result carries no row data.
        HttpRequest.execute(ApiRequests.submitOrderDelivery(userId, productId, orderProductId, orderId, deliveryCount, totalCount, merchantOrderNo), new AbsCallback<JSONObject>() {
            @Override
            public void onFailure(HttpRequest2 req, Exception e) {
                showToast("发货提交失败，请检查网络");
            }

            @Override
            public void onSuccess(HttpRequest2 req, JSONObject response) {
                MessageCode messageCode = MessageCode.parse(response.toString());
                if (messageCode.isSuccess()) {
                    final TripleValueEvent event = new TripleValueEvent();
                    event.setFirst(position);
                    event.setSecond(AATOrderInfoActivity.this.totalCount);
                    if (!TextUtils.isEmpty(deliveryCount)) {
                        event.setThird(Integer.valueOf(deliveryCount));
                    }
                    EventBus.getDefault().post(event);
                }
                showToast(messageCode.getMsg());
            }
        });
    }

    /**
     * Asks the server whether this order can be delivered. Code 200 opens the delivery dialog with
     * the returned merchant order number. Code 1 with isDemolition "0" shows the pay-first popup
     * anchored at faoi_ll; any other isDemolition value shows a hint dialog whose confirm calls
     * confirmDelivery. Any other code shows the server message. A missing JSON key is caught and
     * printed, and nothing is shown.
     */
    private void checkDeliveryStatus(final String quantity, final int deliveryCount, final int position, final int productId, final int orderProductId, final int orderId, final AATOrderListBean.DataBean bean, final String storeId) {
        HttpRequest.execute(
                ApiRequests.submitAgentOrder(
                        userId,
                        "",
                        bean.getAOrderNo(),
                        quantity,
                        "1","0"),
                new AbsCallback<JSONObject>() {
                    @Override
                    public void onFailure(HttpRequest2 req, Exception e) {
                    }

                    @Override
                    public void onSuccess(HttpRequest2 req, JSONObject response) {
                        MessageCode code = MessageCode.parse(response.toString());
                        if (code.getCode() == 200) {
                            //可以发货 可以发货
                            try {
                                merchantOrderNo = response.getString("merchant_order_no");
                                showDeliveryDialog(position, deliveryCount + "", merchantOrderNo);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else if (code.getCode() == 1) {//拆块
                            try {
                                if ("0".equals(response.getString("isDemolition"))) {//直接去支付
                                    deliveryPopup = new PayPopup(AATOrderInfoActivity.this, deliveryCount, quantity, bean.getAOrderNo(), position, bean.getFreightPrice(), storeId);
                                    deliveryPopup.show(findViewById(R.id.faoi_ll));
                                    // The row values are stored now because the payment result
                                    // arrives later through onActivityResult and carries none of
                                    // them. The quantity string is converted with a default of 0,
                                    // so a non-numeric quantity becomes a total count of 0.
                                    AATOrderInfoActivity.this.position = position;
                                    totalCount = dev.utils.common.DevConvertUtils.toInt(quantity, 0);
                                    AATOrderInfoActivity.this.productId = productId;
                                    AATOrderInfoActivity.this.orderProductId = orderProductId;
                                    AATOrderInfoActivity.this.orderId = orderId;
                                    AATOrderInfoActivity.this.deliveryCount = deliveryCount;
                                } else {
                                    new HintDialog(AATOrderInfoActivity.this, code.getMsg(), false, new HintDialog.HintDialogListener() {
                                        @Override
                                        public void onComplete() {
                                            //点击确定
                                            confirmDelivery(bean.getAOrderNo());
                                        }

                                        @Override
                                        public void cancel() {

                                        }
                                    }).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            showToast(code.getMsg());
                        }
                    }
                });
    }

    /**
     * On success it clears the lists and reloads page 1 through loadOrders with the current
     * orderType, including when the current tab is "3". A failure, or a reply that is not a
     * success, leaves the list unchanged.
     */
    private void confirmDelivery(String aOrderNo) {
        HttpRequest.execute(ApiRequests.submitAOrder(userId, aOrderNo, "", "1"), new AbsCallback<JSONObject>() {
            @Override
            public void onFailure(HttpRequest2 req, Exception e) {
            }

            @Override
            public void onSuccess(HttpRequest2 req, JSONObject response) {
                ResultCode code = ResultCode.getResultCode(response.toString());
                if (code.isSuccess()) {
                    resetData();
                    loadOrders(orderType, "1");
                }
            }
        });
    }

    /**
     * Closes the progress dialog and both refresh indicators. The empty view is updated only for
     * page 1, because later pages append to rows already shown and an empty later page must not
     * cover them.
     */
    private void finishLoading(int page) {
        dismissProgressDialog();
        if (faoiSrl != null) {
            faoiSrl.finishLoadmore();
            faoiSrl.finishRefresh();
        }
        if (page == 1) {
            updateEmptyView();
        }
    }

    /**
     * Uses the adapter's own count, which does not include the list header, so a list showing only
     * the tab header still counts as empty.
     */
    private void updateEmptyView() {
        if (adapter != null && adapter.getCount() > 0) {
            faoiEmptyLl.setVisibility(View.GONE);
        } else {
            faoiEmptyLl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only a successful payment leads to a request. It uses the current user id and the row values
     * stored in checkDeliveryStatus, converted to strings.
     */
    private void onPaymentResult(boolean isSuccess) {
        if (isSuccess) {
            submitDeliveryAfterPayment(PriceFormatUtils.getUserId(),
                    productId + "",
                    orderProductId + "",
                    orderId + "",
                    deliveryCount + "",
                    totalCount + "",
                    merchantOrderNo);
        }
    }

    /**
     * Replaces the order number that a later post-payment delivery will send; nothing in this
     * class calls it.
     */
    public void setMerchantOrderNo(String merchantOrderNo) {
        this.merchantOrderNo = merchantOrderNo;
    }

}
