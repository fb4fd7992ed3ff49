/*
 * Shows one inventory log entry. onCreate sets the layout, binds the views, reads shopId and
 * inventoryLogId from the launching intent, sets up the title bar and then sends a GET request for
 * that log entry. A successful response with non-empty data is parsed by Gson into
 * XunaiInventoryDetailRspBean and handed to fillDetail, which writes each present field into its
 * view. tradeType drives the styling: 1 and 2 pick different backgrounds, order-number colour and
 * type label, and decide whether the bottom section is shown. A failed request leaves the layout's
 * default content in place.
 */
package meldaria.aye_aye_paste_android.xunai.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.retail.utils.RetailApi;
import meldaria.aye_aye_paste_android.xunai.bean.XunaiInventoryDetailRspBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import dev.utils.common.DevStringUtils;

import org.json.JSONObject;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

/**
 * 商品库存详情
 */
public class XunaiInventoryDetailActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind(this) in onCreate; the fields are package-visible because the
     * binding class in the same package assigns them directly.
     */
    @BindView(R.id.top_title)
    CustomTopView topTitle;
    @BindView(R.id.tv_service_order_id)
    TextView tvServiceOrderId;
    @BindView(R.id.tv_service_product_name)
    TextView tvServiceProductName;
    @BindView(R.id.tv_product_spec_name)
    TextView tvProductSpecName;
    @BindView(R.id.tv_transaction_quantity)
    TextView tvTransactionQuantity;
    @BindView(R.id.tv_transaction_type)
    TextView tvTransactionType;
    @BindView(R.id.tv_inventory_change_time)
    TextView tvInventoryChangeTime;
    @BindView(R.id.lay_verifier_aiai_id)
    ViewGroup layVerifierAiaiId;
    @BindView(R.id.tv_verifier_aiai_id)
    TextView tvVerifierAiaiId;
    @BindView(R.id.lay_verifier_name)
    ViewGroup layVerifierName;
    @BindView(R.id.tv_verifier_name)
    TextView tvVerifierName;
    /**
     * Hidden when tradeType is 1 and shown for any other non-null tradeType.
     */
    @BindView(R.id.lay_bottom)
    ViewGroup layBottom;
    @BindView(R.id.lay_root)
    ViewGroup layRoot;
    @BindView(R.id.lay_order)
    ViewGroup layOrder;

    /**
     * Both come from intent extras and default to 0 when absent; they are only used to build the
     * request URL in initData.
     */
    private int shopId;
    private int inventoryLogId;

    /**
     * 填充详情数据
     *
     * @param data 数据：详情
     */
    private void fillDetail(XunaiInventoryDetailRspBean data) {
        // A null bean, for example from JSON data that is literally null, leaves every view
        // unchanged.
        if (data == null) {
            return;
        }
        // Each field is written only when its view is bound and the value is non-empty, so a
        // missing field keeps whatever text the layout had.
        if (tvServiceProductName != null && !DevStringUtils.isEmpty(data.commodityName)) {
            tvServiceProductName.setText(data.commodityName);
        }
        if (tvInventoryChangeTime != null && !DevStringUtils.isEmpty(data.gmtCreate)) {
            tvInventoryChangeTime.setText(data.gmtCreate);
        }
        if (tvProductSpecName != null && !DevStringUtils.isEmpty(data.specName)) {
            tvProductSpecName.setText(data.specName);
        }
        // The sign is "+" only when tradeType is exactly 1; any other value, including null, gives
        // "-". For example, tradeNumber 5 with tradeType 2 shows "-5".
        if (tvTransactionQuantity != null && data.tradeNumber != null) {
            String symbol = "+";
            if (data.tradeType != null && data.tradeType == 1) {
                symbol = "+";
            } else {
                symbol = "-";
            }
            tvTransactionQuantity.setText(symbol + data.tradeNumber);
        }
        // Styling changes only when tradeType is non-null. Value 1 uses the grey backgrounds,
        // black order text and the purchase label. Value 2 uses the warm backgrounds, brown order
        // text and the service-consumption label. Any other value, say 3, keeps the layout's
        // backgrounds and shows the raw number "3".
        if (tvTransactionType != null && data.tradeType != null) {
            layBottom.setVisibility(data.tradeType == 1 ? View.GONE : View.VISIBLE);
            String type = "";
            if (data.tradeType == 1) {
                layRoot.setBackgroundResource(R.drawable.bg_round_f6f6f6_8dp);
                layOrder.setBackgroundResource(R.drawable.shape_gradient_999999_ffffff);
                tvServiceOrderId.setTextColor(Color.parseColor("#000000"));
                type = "采购库存";
            } else if (data.tradeType == 2) {
                layRoot.setBackgroundResource(R.drawable.bg_round_fbf7f1_8dp);
                layOrder.setBackgroundResource(R.drawable.shape_gradient_dfac77_ffffff);
                tvServiceOrderId.setTextColor(Color.parseColor("#A1672B"));
                type = "服务消耗";
            } else {
                type = String.valueOf(data.tradeType);
            }
            tvTransactionType.setText(type);
        }
        // The verifier number is converted with String.valueOf, so a numeric value such as 1024 is
        // shown as "1024".
        if (tvVerifierAiaiId != null && data.verifyLaiaiNumber != null) {
            tvVerifierAiaiId.setText(String.valueOf(data.verifyLaiaiNumber));
        }
        if (tvVerifierName != null && !DevStringUtils.isEmpty(data.verifyRealName)) {
            tvVerifierName.setText(data.verifyRealName);
        }
        // The colour for this view is already set in the tradeType branch above, so only the
        // prefixed text is applied here.
        if (tvServiceOrderId != null && !DevStringUtils.isEmpty(data.bizNo)) {
            tvServiceOrderId.setText("订单编号: " + data.bizNo);
        }
    }

    /**
     * Builds the URL from shopId and inventoryLogId. On success the response is wrapped in
     * ResultCode, and only a success code with non-empty data reaches fillDetail. A non-success
     * code is dropped without feedback.
     */
    private void initData() {
        HttpRequest.get(RetailApi.getInventoryLog(shopId, inventoryLogId), new HttpCallback() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                // 请求失败时不处理
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject response) {
                ResultCode resultCode = ResultCode.getResultCode(response.toString());
                if (resultCode.isSuccess()) {
                    if (DevStringUtils.isEmpty(resultCode.getData())) {
                        return;
                    }
                    XunaiInventoryDetailRspBean detailRsp =
                            new Gson().fromJson(resultCode.getData(), XunaiInventoryDetailRspBean.class);
                    fillDetail(detailRsp);
                }
            }
        });
    }


    /**
     * Only sets the title text and wires the back action; the content views wait for initData's
     * response.
     */
    private void initView() {
        TopViewUtils.setTitle(topTitle, "库存详情");
        TopViewUtils.initBack(topTitle);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xunai_inventory_detail);
        // Binding must follow setContentView and come before initView and initData, because both
        // use the bound fields.
        ButterKnife.bind(this);
        shopId = getIntent().getIntExtra("shopId", 0);
        inventoryLogId = getIntent().getIntExtra("inventoryLogId", 0);
        initView();
        initData();
    }
}
