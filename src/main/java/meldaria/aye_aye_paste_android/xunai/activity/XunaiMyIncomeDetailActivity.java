/*
 * Shows one income record whose id arrives in the launching intent. onCreate reads the "id" and
 * "shopId" extras, sets the title bar, then requests the order info asynchronously. On success the
 * reply is parsed into a bean and bindOrderInfo fills every text field. shopId then chooses
 * between a shop view and a raise-income view, and tradeType chooses the labels and backgrounds.
 * The "see" link opens a detail screen picked by orderType through RetailNavigator, and contains()
 * serves as a small set test for those type lists.
 */
package meldaria.aye_aye_paste_android.xunai.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;
import meldaria.aye_aye_paste_android.xunai.adapter.XunaiIncomeAdapter;
import meldaria.aye_aye_paste_android.xunai.bean.XunaiIncomeOrderInfoRspBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.toast.ToastUtils;

import org.json.JSONObject;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

public class XunaiMyIncomeDetailActivity extends BaseActivity {
    @BindView(R.id.top_title)
    CustomTopView topTitle;
    @BindView(R.id.lay_root)
    LinearLayout layRoot;
    @BindView(R.id.lay_order)
    LinearLayout layOrder;
    @BindView(R.id.tv_service_order_id)
    TextView tvServiceOrderId;
    @BindView(R.id.tv_see)
    TextView tvSee;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_store_type)
    TextView tvStoreType;
    @BindView(R.id.tv_order_money)
    TextView tvOrderMoney;
    @BindView(R.id.tv_fees)
    TextView tvFees;
    @BindView(R.id.tv_income_money)
    TextView tvIncomeMoney;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_date)
    TextView tvDate;
    /**
     * Read from the "id" extra and used only to build the info request.
     */
    private int orderId;
    /**
     * Read from the "shopId" extra; a value above 0 selects the shop layout in bindOrderInfo, and
     * 0 (also the default when the extra is absent) selects the raise-income layout.
     */
    private int shopId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xunai_my_income_detail);
        ButterKnife.bind(this);
        // A missing extra yields 0, and the request is still sent with that id.
        orderId = getIntent().getIntExtra("id", 0);
        shopId = getIntent().getIntExtra("shopId", 0);
        initView();
        // The request is asynchronous, so the title set in initView appears before any data does.
        initData();
    }


    private void initView() {
        TopViewUtils.setTitle(topTitle, "收入详情");
        TopViewUtils.initBack(topTitle);
    }

    private void initData() {
        // A reply that is not a success toasts the server message, and a transport failure toasts
        // a fixed retry text. In both cases the views keep their layout defaults.
        HttpRequest.get(ApiRequests.getIncomeOrderInfo(orderId), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject object) {
                ResultCode resultCode = ResultCode.getResultCode(object.toString());
                if (resultCode.isSuccess()) {
                    XunaiIncomeOrderInfoRspBean data = JsonUtils.fromJson(resultCode.getData(), XunaiIncomeOrderInfoRspBean.class);
                    // A reply that parses to null is dropped silently: no toast, no view change.
                    if (data != null) {
                        bindOrderInfo(data);
                    }
                } else {
                    ToastUtils.showShort(resultCode.getMessage());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception cause) {
                ToastUtils.showShort("网络异常，请稍后重试");
            }
        });
    }

    /**
     * Sets all texts first, then toggles visibility by shopId, so both modes share the same
     * labels. The final listener is attached in both modes, but it can only be clicked where tvSee
     * is visible.
     */
    private void bindOrderInfo(XunaiIncomeOrderInfoRspBean bean) {
        tvServiceOrderId.setText("订单编号: " + bean.orderCode);
        tvStoreName.setText("门店名称: " + bean.shopName);
        // The type name comes from the adapter's static mapping, so the list and this screen use
        // the same wording.
        tvStoreType.setText("商品类型: " + XunaiIncomeAdapter.getOrderTypeName(bean.orderType.intValue()));
        tvOrderMoney.setText("订单金额: " + bean.orderAmount);
        tvFees.setText("手续费: " + bean.serviceFee);
        tvType.setText("状态: " + statusText(bean.state, bean.orderType));
        tvDate.setText("下单时间: " + bean.orderTime);
        // Only tradeType 1 reads as order income; any other value, 0 or 2 for example, is labelled
        // a refund.
        tvPayType.setText("交易类型: " + (bean.tradeType == 1 ? "订单收入" : "退款"));
        if (shopId > 0) {
            tvIncomeMoney.setText("实际收入金额: " + bean.shopIncome);
            tvStoreName.setVisibility(View.GONE);
            tvType.setVisibility(View.VISIBLE);
            tvFees.setVisibility(View.VISIBLE);
            // This list matches exactly the types onSeeClick handles. For example, type 4 hides
            // the link instead of showing a button that does nothing.
            if (contains(new int[]{1, 2, 3, 5, 7}, bean.orderType)) {
                tvSee.setVisibility(View.VISIBLE);
            } else {
                tvSee.setVisibility(View.GONE);
            }
        } else {
            tvIncomeMoney.setText("提点收入金额: " + bean.increaseIncomeAmount);
            tvStoreName.setVisibility(View.VISIBLE);
            tvType.setVisibility(View.GONE);
            tvFees.setVisibility(View.GONE);
            tvSee.setVisibility(View.GONE);

        }
        // Uses the same tradeType test as the label above, so income records get the warm
        // backgrounds and every other record gets the grey ones.
        if (bean.tradeType == 1) {
            layOrder.setBackgroundResource(R.drawable.shape_gradient_dfac77_ffffff);
            layRoot.setBackgroundResource(R.drawable.bg_round_fbf7f1_8dp);
        } else {
            layOrder.setBackgroundResource(R.drawable.shape_gradient_999999_ffffff);
            layRoot.setBackgroundResource(R.drawable.bg_round_f6f6f6_8dp);
        }
        tvSee.setOnClickListener(v -> onSeeClick(bean, v));
    }

    /**
     * State 0 gives "未核销" and state 2 gives "已退款". State 1 gives "已完成" for order types 1, 2 and 7,
     * and "已核销" otherwise. For example, state 1 with type 3 gives "已核销". Any other state gives an
     * empty string, so only the "状态: " prefix shows.
     */
    private String statusText(int state, int orderType) {
        switch (state) {
            case 0:
                return "未核销";
            case 1:
                if (contains(new int[]{1, 2, 7}, orderType)) {
                    return "已完成";
                }
                return "已核销";
            case 2:
                return "已退款";
            default:
                return "";
        }
    }

    /**
     * Types 1, 2 and 7 all open the value-card detail, passing mode 0, 1 and 2 in that order. Type
     * 5 opens the star order detail and type 3 the appointment detail with 0. Any other type does
     * nothing.
     */
    private void onSeeClick(XunaiIncomeOrderInfoRspBean bean, View v) {
        switch (bean.orderType) {
            case 1:
                RetailNavigator.openValueCardOrderDetail((Activity) mContext, bean.orderId, bean.orderCode, 0);
                break;
            case 7:
                RetailNavigator.openValueCardOrderDetail((Activity) mContext, bean.orderId, bean.orderCode, 2);
                break;
            case 2:
                RetailNavigator.openValueCardOrderDetail((Activity) mContext, bean.orderId, bean.orderCode, 1);
                break;
            case 5:
                RetailNavigator.openStarOrderDetail(this, bean.orderId, bean.orderCode);
                break;
            case 3:
                RetailNavigator.openAppointmentOrderDetail((Activity) mContext, bean.orderId, 0);
                break;
            default:
                break;
        }
    }

    /**
     * Linear scan over a short fixed array; an empty array returns false.
     */
    public static boolean contains(int[] arr, int targetValue) {
        for (int s : arr) {
            if (s == targetValue) return true;
        }
        return false;
    }
}
