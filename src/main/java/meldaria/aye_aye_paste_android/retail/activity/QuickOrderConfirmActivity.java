/*
 * Shows a quick order put together on an earlier screen for a final check, then submits it to the
 * server. onCreate binds the views, then initData reads the store, item list, price and type from
 * the launching Intent and fills the list and labels, and initView wires the submit button.
 * Pressing submit goes through one of two dialogs, chosen by supplyType. Both end in
 * buildOrderJson, which turns the adapter's rows plus the stored store fields into a JSON body,
 * and then in submitOrder, which posts it. On success the screen posts two event-bus messages,
 * opens the detail screen for the returned reservation id and closes both quick-order screens.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.event.EventBusUtils2;
import meldaria.aye_aye_paste_android.app.base.event.EventMessage;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.retail.adapter.QuickOrderConfirmAdapter;
import meldaria.aye_aye_paste_android.retail.bean.QuickOrderConfirmBean;
import meldaria.aye_aye_paste_android.retail.bean.QuickOrderProjectBean;
import meldaria.aye_aye_paste_android.retail.dialogs.BaseDialog;
import meldaria.aye_aye_paste_android.retail.dialogs.SelectSupplyTypeWayDialog;
import meldaria.aye_aye_paste_android.retail.utils.RetailApi;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;

import butterknife.BindView;
import butterknife.ButterKnife;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

import dev.utils.common.DevStringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description：确认开单
 */
public class QuickOrderConfirmActivity extends BaseActivity {

    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.aqoc_store_name_tv)
    TextView mAqocStoreNameTv;
    @BindView(R.id.aqoc_rv)
    RecyclerView mAqocRv;
    @BindView(R.id.aqoc_total_price_tv)
    TextView mAqocTotalPriceTv;
    @BindView(R.id.aqoc_submit_order_tv)
    TextView mAqocSubmitOrderTv;

    /**
     * Read from the "type" extra, defaulting to 0. It decides which dialog submit opens, and a
     * value of 107 makes the order's orderType 1.
     */
    private int supplyType;// 订单类型
    private int storeId;// 门店id
    private String storeName;// 门店名称
    private String storeAddress;// 地址
    private String money;// 实付款
    private QuickOrderConfirmAdapter quickOrderConfirmAdapter;
    /**
     * Items passed in the "data" extra and handed to the adapter as they are; null when the extra
     * is absent.
     */
    private List<QuickOrderProjectBean.DataBean> tempList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before initTopBar and initData, because both use the bound
        // views and those are null until binding.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_order_confirm);
        ButterKnife.bind(this);
        initTopBar();
        initData();
        initView();
    }

    /**
     * 设置TopBar
     */
    private void initTopBar() {
        TopViewUtils.setTitle(mTopTitle, "确认开单");
        TopViewUtils.hideDivider(mTopTitle);
    }

    /**
     * 初始化
     */
    private void initData() {
        // Missing extras fall back to 0 for the int values and to null for the strings.
        storeId = getIntent().getIntExtra("storeId", 0);
        // The extra must hold a serializable List, or the cast throws ClassCastException; the
        // element type is not checked here.
        tempList = (List<QuickOrderProjectBean.DataBean>) getIntent().getSerializableExtra("data");
        money = getIntent().getStringExtra("price");
        supplyType = getIntent().getIntExtra("type", 0);
        storeName = getIntent().getStringExtra("storeName");
        storeAddress = getIntent().getStringExtra("storeAddress");
        // The adapter's data is later read back by buildOrderJson, so the rows shown here are
        // exactly the rows that get submitted.
        quickOrderConfirmAdapter = new QuickOrderConfirmAdapter(this, storeId);
        mAqocRv.setAdapter(quickOrderConfirmAdapter);
        mAqocRv.setLayoutManager(new LinearLayoutManager(this));
        mAqocRv.setNestedScrollingEnabled(false);
        quickOrderConfirmAdapter.setNewData(tempList);

        // The total comes from the "price" extra as it was passed; it is not recomputed from the
        // items.
        mAqocTotalPriceTv.setText(DevStringUtils.toCheckValue(money));
        mAqocStoreNameTv.setText(DevStringUtils.toCheckValue(storeName));
    }

    private void initView() {
        mAqocSubmitOrderTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //action 立即下单,展示提示框
                if (supplyType == 108) {
                    showConfirmDialog();
                } else {
                    showSupplyDialog();
                }
            }
        });
    }

    /**
     * 提交订单
     */
    private void submitOrder(String jsonParams) {
        // A network failure only shows a toast and leaves the screen open, so the user can press
        // submit again.
        HttpRequest.post(RetailApi.postJsonRequest(jsonParams), new HttpCallback() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                showToast("下单失败，请检查网络后重试");
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject json) {
                // ResultCode decides success from the reply; on failure the server's own message
                // is shown instead.
                ResultCode re = ResultCode.getResultCode(json.toString());
                if (re.isSuccess()) {
                    // Both events are posted before navigating, so listeners receive them even
                    // though this screen is about to close.
                    EventBusUtils2.post(new EventMessage<>(106));
                    EventBusUtils2.post(new EventMessage<>(103));
                    try {
                        // "data" must hold the new reservation id as an int. If it is missing or
                        // of another type, the JSONException is only printed: the events have
                        // already gone out, but no navigation or closing happens.
                        int reservationId = json.getInt("data");
                        RetailNavigator.openQuickOrderDetail(QuickOrderConfirmActivity.this, reservationId, storeId);
                        // Closing the order screen and this one after starting the detail screen
                        // means Back does not lead into the finished order flow.
                        ActivityNavigator.finishActivitiesOf(QuickOrderActivity.class);
                        ActivityNavigator.finishActivitiesOf(QuickOrderConfirmActivity.class);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    showToast(re.getMessage());
                }
            }
        });
    }


    /**
     * 下单数据
     */
    private String buildOrderJson(int productSource) {
        // Returns an empty string if building or serialising throws, and submitOrder still posts
        // that string.
        String json = "";
        try {
            QuickOrderConfirmBean orderBean = new QuickOrderConfirmBean();

            List<QuickOrderConfirmBean.DetailListBean> detailListBeans = new ArrayList<>();

            QuickOrderConfirmBean.DetailListBean data;
            // With a null or empty adapter, orderBean is serialised with neither detailList nor
            // reservation set.
            if (quickOrderConfirmAdapter != null && quickOrderConfirmAdapter.getData().size() > 0) {
                int size = quickOrderConfirmAdapter.getData().size();
                for (int i = 0; i < size; i++) {
                    data = new QuickOrderConfirmBean.DetailListBean();
                    // Each row copies id, name, spec, quantity, price, spec id and item type from
                    // the displayed bean into a detail entry, one entry per adapter row, in list
                    // order.
                    QuickOrderProjectBean.DataBean dataBean = quickOrderConfirmAdapter.getData().get(i);
                    data.itemsId = dataBean.getItemsId();
                    data.itemsName = dataBean.getItemsName();
                    data.specName = dataBean.getSpecName();
                    data.number = dataBean.getQuantity();
                    data.price = dataBean.getSpecPrice();
                    data.specId = dataBean.getSpecId();
                    data.itemsType = dataBean.getItemsType();
                    detailListBeans.add(data);
                }
                QuickOrderConfirmBean.ReservationBean reservationBean = new QuickOrderConfirmBean.ReservationBean();
                // orderType is 1 only when supplyType is 107; for example, 108 or 0 both give 0.
                reservationBean.orderType = supplyType == 107 ? 1 : 0;
                // productSource comes from the caller: 1 from the confirm dialog, or whatever
                // value the supply-type dialog reports.
                reservationBean.productSource = productSource;
                reservationBean.remark = "";
                reservationBean.shopId = storeId;
                reservationBean.source = 1;
                reservationBean.storeName = storeName;
                reservationBean.storeAddress = storeAddress;


                orderBean.detailList = detailListBeans;
                orderBean.reservation = reservationBean;
            }
            json = JsonUtils.toJson(orderBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * 选择支付方式
     */
    private void showSupplyDialog() {
        // This callback parameter shadows the supplyType field. The chosen value becomes
        // productSource, and the field stays unchanged.
        new SelectSupplyTypeWayDialog(this, new SelectSupplyTypeWayDialog.SupplyTypeCallback() {
            @Override
            public void confirm(int supplyType) {
                String orderId = buildOrderJson(supplyType);
                submitOrder(orderId);
            }
        }).show();
    }

    private void showConfirmDialog() {
        BaseDialog baseDialog = new BaseDialog(this, "确认提交开单？",
                new BaseDialog.OnActionListener() {
                    @Override
                    public void onLeftClick() {

                    }

                    @Override
                    public void onRightClick() {
                        String orderId = buildOrderJson(1);
                        submitOrder(orderId);
                    }
                });
        baseDialog.show();
        // The text colour is applied after show().
        baseDialog.setRightTextColor(R.color.c_ba9242);
    }
}
