/*
 * Loads one order by its number and shows its status text, consignee, address, order time and
 * amounts in text views, with its products in a list. The pay button appears only while the order
 * waits for payment. Tapping it asks the server for a charge and hands it to Ping++, whose result
 * comes back through onActivityResult. A successful payment posts RimOrderRefreshEvent and reloads
 * the detail so the new status shows.
 */
package meldaria.aye_aye_paste_android.store.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.http.MessageCode;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.store.adapter.OrderDetailAdapter;
import meldaria.aye_aye_paste_android.store.bean.OrderDetailBean;
import meldaria.aye_aye_paste_android.store.event.RimOrderRefreshEvent;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import com.google.gson.Gson;
import com.pingplusplus.android.Pingpp;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * One shop order ("OrderNo"): its state, consignee, products and amounts. An order waiting for
 * payment can be paid here.
 */
public class OrderInfoDetailActivity extends BaseActivity {

    /**
     * This status value shows the pay button, and statusText maps the same value to 待付款.
     */
    private static final int STATUS_TO_PAY = 1;

    /**
     * Read from the "OrderNo" extra and used by both the detail request and the payment request.
     */
    private String orderNo;
    private OrderDetailAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_info_detail);
        CustomTopView topTitle = findViewById(R.id.top_title);
        TopViewUtils.setTitle(topTitle, "订单详情");
        TopViewUtils.applyStyle(topTitle);
        orderNo = getIntent().getStringExtra("OrderNo");
        // The adapter starts with no items; loadDetail supplies them on success.
        adapter = new OrderDetailAdapter(this, null);
        ((ListView) findViewById(R.id.aoid_lv)).setAdapter(adapter);
        findViewById(R.id.aoid_pay_tv).setOnClickListener(this::onClick);
        loadDetail();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.aoid_pay_tv) {
            requestPayment();
        }
    }

    private void loadDetail() {
        showProgressDialog("加载中");
        String userId = UserLoginManager.INSTANCE.loginBean.getUserID();
        String pingUserId = UserLoginManager.INSTANCE.loginBean.getPingUserID();
        HttpRequest.post(ApiRequests.getOrderInfo(userId, orderNo, pingUserId), new AbsCallback<String>() {
            @Override
            public void onSuccess(HttpRequest2 request, String result) {
                dismissProgressDialog();
                MessageCode messageCode = MessageCode.parse(result);
                // The same response is parsed twice: MessageCode gives the status and message, and
                // OrderDetailBean gives the order and its products.
                OrderDetailBean bean = new Gson().fromJson(result, OrderDetailBean.class);
                // A success code without order data is handled like a failure and shows the server
                // message.
                if (messageCode.isSuccess() && bean.getOrderData() != null) {
                    showOrder(bean.getOrderData());
                    adapter.setItems(bean.getOrderProductData());
                    adapter.notifyDataSetChanged();
                } else {
                    showToast(messageCode.getMsg());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception exception) {
                // A network failure only closes the dialog, and the screen keeps whatever it
                // already showed.
                dismissProgressDialog();
            }
        });
    }

    private void showOrder(OrderDetailBean.OrderDataBean order) {
        setText(R.id.aoid_status_tv, statusText(order.getOrderStatus()));
        setText(R.id.aoid_consignee_tv, "收货人：" + order.getConsignee() + "  " + order.getConsigneeMobilePhone());
        setText(R.id.aoid_address_tv, "收货地址：" + order.getAddress());
        setText(R.id.aoid_order_no_tv, "订单编号：" + order.getOrderNo());
        setText(R.id.aoid_order_time_tv, "下单时间：" + order.getOrderTime());
        setText(R.id.aoid_product_amount_tv, "商品金额：¥" + PriceFormatUtils.subZeroAndDot(order.getTotalProductAmount()));
        setText(R.id.aoid_ship_amount_tv, "运费：¥" + PriceFormatUtils.subZeroAndDot(order.getTotalShipAmount()));
        setText(R.id.aoid_pay_amount_tv, "实付款：¥" + PriceFormatUtils.subZeroAndDot(order.getPayAmount()));
        // The pay button is hidden for every other status, including on the reload that follows a
        // payment.
        findViewById(R.id.aoid_pay_tv).setVisibility(order.getOrderStatus() == STATUS_TO_PAY ? View.VISIBLE : View.GONE);
    }

    /**
     * Status values with no case, such as 0 or 2, give an empty string and leave the status text
     * blank.
     */
    private String statusText(int status) {
        switch (status) {
            case 1:
                return "待付款";
            case 3:
                return "待发货";
            case 4:
                return "待收货";
            case 5:
                return "交易成功";
            case 6:
                return "交易关闭";
            case 7:
                return "退款完成";
            default:
                return "";
        }
    }

    private void setText(int viewId, String text) {
        ((TextView) findViewById(viewId)).setText(text);
    }

    private void requestPayment() {
        showProgressDialog("");
        String userId = UserLoginManager.INSTANCE.loginBean.getUserID();
        String pingUserId = UserLoginManager.INSTANCE.loginBean.getPingUserID();
        // The callback is typed JSONObject, so the result arrives already parsed; it is turned
        // back into a string for MessageCode.
        HttpRequest.post(ApiRequests.getFightGroupPayment(userId, pingUserId, orderNo), new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {
                dismissProgressDialog();
                MessageCode messageCode = MessageCode.parse(result.toString());
                // The "data" object is the charge. Missing or non-object data counts as a failure
                // even when the code is a success.
                JSONObject charge = result.optJSONObject("data");
                if (messageCode.isSuccess() && charge != null) {
                    // Ping++ opens its own payment screen, and the outcome arrives in
                    // onActivityResult under REQUEST_CODE_PAYMENT.
                    Pingpp.createPayment(OrderInfoDetailActivity.this, charge.toString());
                } else {
                    showToast(messageCode.getMsg());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception exception) {
                dismissProgressDialog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK acts here; any other result code leaves the screen as it is.
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT && resultCode == RESULT_OK) {
            // The event is posted before the reload, so listeners can refresh without waiting for
            // this screen's request.
            EventBus.getDefault().post(new RimOrderRefreshEvent());
            loadDetail();
        }
    }
}
