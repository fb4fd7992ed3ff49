/*
 * Shows one stock order's details: a header inflated into the ListView holds the order number,
 * consignee, phone, address and box count, and the rows below list the order's detailed items.
 * onCreate binds lv, adds the header and adapter, then requests the detail using the logged-in
 * user id plus the "AOrderNo" and "Quantity" intent extras. On a successful response the JSON is
 * parsed with Gson, the header is filled from the first data element, and that element's detailed
 * list is copied into detailedList, the same list the adapter was built with.
 */
package meldaria.aye_aye_paste_android.store.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.http.MessageCode;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.store.adapter.RepertoryOrderAdapter;
import meldaria.aye_aye_paste_android.store.bean.RepertoryOrderDetailBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import dev.utils.common.DevCommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 功能：库存订单详情
 */

public class RepertoryDetailActivity extends BaseActivity {


    @BindView(R.id.lv)
    ListView lv;
    /**
     * ButterKnife doesn't bind these header views; bindTextViews finds them only after the header
     * has been added to lv, and the success path of loadOrderDetail writes to them.
     */
    TextView orderNumberText;
    TextView deliverText;
    TextView deliverMobileText;
    TextView addressText;
    TextView quantityText;

    private RepertoryOrderAdapter adapter;
    private String userId = "";
    /**
     * The adapter shares this list: the success callback clears it and refills it from the
     * response before notifying the adapter.
     */
    private List<RepertoryOrderDetailBean.DataBean.DetailedListBean> detailedList = new ArrayList<>();

    private void bindTextViews(ListView listView) {
        orderNumberText = (TextView) listView.findViewById(R.id.tv_order_number);
        deliverText = (TextView) listView.findViewById(R.id.tv_order_deliver);
        deliverMobileText = (TextView) listView.findViewById(R.id.tv_order_deliver_mobile);
        addressText = (TextView) listView.findViewById(R.id.tv_address);
        quantityText = (TextView) listView.findViewById(R.id.tv_quantity);
    }

    /**
     * Both ids go straight into the request built by ApiRequests; MessageCode decides success, and
     * only a success with non-empty data touches the header or the list.
     */
    private void loadOrderDetail(String userId, String keyValue, String deliveryQuantity) {
        HttpRequest.sendRequest(ApiRequests.createDeliveryRequest(userId, keyValue, deliveryQuantity), new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {
                MessageCode messageCode = MessageCode.parse(result.toString());
                if (messageCode.isSuccess()) {
                    detailedList.clear();
                    RepertoryOrderDetailBean repertoryOrderDetailBean = new Gson().fromJson(result.toString(), RepertoryOrderDetailBean.class);
                    // With null or empty data the method returns after the clear, so the header
                    // keeps its layout text.
                    if (repertoryOrderDetailBean.getData() == null || repertoryOrderDetailBean.getData().isEmpty()) {
                        return;
                    }
                    orderNumberText.setText("订单号：" + DevCommonUtils.toCheckValue(repertoryOrderDetailBean.getData().get(0).getAOrderNo()));
                    addressText.setText("收货地址：" + DevCommonUtils.toCheckValue(repertoryOrderDetailBean.getData().get(0).getAddress()));
                    deliverMobileText.setText(DevCommonUtils.toCheckValue(repertoryOrderDetailBean.getData().get(0).getConsigneeMobilePhone()));
                    deliverText.setText("收货人：" + DevCommonUtils.toCheckValue(repertoryOrderDetailBean.getData().get(0).getConsignee()));
                    // Formats the delivery quantity as a box count, for example a quantity of 3
                    // shows as "x3箱".
                    quantityText.setText("x" + DevCommonUtils.toCheckValue(repertoryOrderDetailBean.getData().get(0).getDeliveryQuantity()) + "箱");
                    if (repertoryOrderDetailBean.getData() != null && repertoryOrderDetailBean.getData().size() > 0) {
                        detailedList.addAll(repertoryOrderDetailBean.getData().get(0).getDetailedList());
                        // The adapter is told about the new items only when the order number is
                        // non-empty.
                        if (!TextUtils.isEmpty(repertoryOrderDetailBean.getData().get(0).getAOrderNo())) {
                            adapter.setItems(detailedList);
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    showToast(messageCode.getMsg());
                }
            }

            // On failure the header keeps its layout text and a message is shown.
            @Override
            public void onFailure(HttpRequest2 request, Exception ex) {
                showToast("订单明细加载失败，请稍后重试");
            }
        });
    }

    private void loadDetailData() {
        // Reads loginBean without a check, so a user must be logged in before this screen opens.
        userId = UserLoginManager.INSTANCE.loginBean.getUserID();
        loadOrderDetail(userId, getIntent().getStringExtra("AOrderNo"), getIntent().getStringExtra("Quantity"));
    }

    private void initTopTitle() {
        CustomTopView topTitle = (CustomTopView) findViewById(R.id.top_title);
        TopViewUtils.setTitle(topTitle, "订单明细");
        TopViewUtils.setupTopView(topTitle);
    }

    private void initView() {
        View view = LayoutInflater.from(this).inflate(R.layout.repertory_detail_top_view, null);
        // The header is added before setAdapter, which older platform versions require for
        // ListView headers.
        lv.addHeaderView(view);
        adapter = new RepertoryOrderAdapter(this, detailedList);
        lv.setAdapter(adapter);
        bindTextViews(lv);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps this window out of screenshots and off non-secure displays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_repertory_detail);
        ButterKnife.bind(this);
        initView();
        // Runs after initView so the adapter and the header TextViews exist when the response
        // arrives.
        loadDetailData();
        initTopTitle();
    }
}
