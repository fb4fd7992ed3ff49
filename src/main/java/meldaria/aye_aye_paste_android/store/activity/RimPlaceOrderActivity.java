/*
 * Runs the checkout for cart or product orders. It receives cart type, cart ids and product ids
 * through the Intent and fetches the address, products, cashier amounts and coupon count in one
 * request. Address and coupon choices come back from other screens as EventBus events. Those
 * events change userAddrId, couponId and couponAmount, and showTotal recomputes the payable amount
 * from totalAmount minus couponAmount. submitOrder sends everything with payType. Unless the
 * payment is by balance, it hands the returned charge to Pingpp, and the order counts as placed
 * when that screen returns through onActivityResult.
 */
package meldaria.aye_aye_paste_android.store.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.event.EventMessage;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.event.CouponSelectEvent;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.http.MessageCode;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.store.bean.OrderInfoBean;
import meldaria.aye_aye_paste_android.store.event.AddressEvent;
import meldaria.aye_aye_paste_android.store.event.RimOrderRefreshEvent;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.pingplusplus.android.Pingpp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import java.util.List;

/**
 * Checkout of the shop cart (艾周边): address, the products, a coupon, a note and how to pay. The
 * order is placed with the carts and products handed over by the cart ("cartIds", "ProductID").
 */
public class RimPlaceOrderActivity extends BaseActivity {
    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.apo_address_iv)
    ImageView mApoAddressIv;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_mobile)
    TextView mTvMobile;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.iv_jiantou)
    ImageView mIvJiantou;
    @BindView(R.id.rl_top)
    RelativeLayout mRlTop;
    @BindView(R.id.apo_product_hint_tv)
    TextView mApoProductHintTv;
    @BindView(R.id.apo_product_rv)
    RecyclerView mApoProductRv;
    @BindView(R.id.apo_product_num)
    TextView mApoProductNum;
    @BindView(R.id.apo_jt)
    ImageView mApoJt;
    @BindView(R.id.apo_product_rl)
    RelativeLayout mApoProductRl;
    @BindView(R.id.aasda_aat_spec_tip_tv)
    TextView mAasdaAatSpecTipTv;
    @BindView(R.id.aasda_aat_sum_tv)
    TextView mAasdaAatSumTv;
    @BindView(R.id.aasda_aat_spec_iv)
    ImageView mAasdaAatSpecIv;
    @BindView(R.id.aasda_aat_spec_rl)
    RelativeLayout mAasdaAatSpecRl;
    @BindView(R.id.tv)
    TextView mTv;
    @BindView(R.id.et_lw)
    EditText mEtLw;
    @BindView(R.id.apo_redemption_tip)
    TextView mApoRedemptionTip;
    @BindView(R.id.apo_redemption_tv)
    TextView mApoRedemptionTv;
    @BindView(R.id.apo_redemption_iv)
    ImageView mApoRedemptionIv;
    @BindView(R.id.apo_redemption_rv)
    RecyclerView mApoRedemptionRv;
    @BindView(R.id.apo_again_redemption_tv)
    TextView mApoAgainRedemptionTv;
    @BindView(R.id.apo_redemption_rl)
    RelativeLayout mApoRedemptionRl;
    @BindView(R.id.apr_coupon_tv)
    TextView mAprCouponTv;
    @BindView(R.id.apr_coupon_price_tv)
    TextView mAprCouponPriceTv;
    @BindView(R.id.apr_jt)
    ImageView mAprJt;
    @BindView(R.id.rl_coupon)
    RelativeLayout mRlCoupon;
    @BindView(R.id.apr_red_picket_tip_tv)
    TextView mAprRedPicketTipTv;
    @BindView(R.id.apr_red_picket_tv)
    TextView mAprRedPicketTv;
    @BindView(R.id.apr_red_picket_jt)
    ImageView mAprRedPicketJt;
    @BindView(R.id.rl_red_picket)
    RelativeLayout mRlRedPicket;
    @BindView(R.id.iv_select_ye)
    ImageView mIvSelectYe;
    @BindView(R.id.ye_iv)
    ImageView mYeIv;
    @BindView(R.id.tv_ye)
    TextView mTvYe;
    @BindView(R.id.tv_ky_ye)
    TextView mTvKyYe;
    @BindView(R.id.rl_ye)
    RelativeLayout mRlYe;
    @BindView(R.id.iv_select_alipay)
    ImageView mIvSelectAlipay;
    @BindView(R.id.alipay_iv)
    ImageView mAlipayIv;
    @BindView(R.id.tv_alipay)
    TextView mTvAlipay;
    @BindView(R.id.rl_alipay)
    RelativeLayout mRlAlipay;
    @BindView(R.id.iv_select_wx)
    ImageView mIvSelectWx;
    @BindView(R.id.wx_iv)
    ImageView mWxIv;
    @BindView(R.id.tv_wx)
    TextView mTvWx;
    @BindView(R.id.rl_wx)
    RelativeLayout mRlWx;
    @BindView(R.id.apo_product_amount_tv)
    TextView mApoProductAmountTv;
    @BindView(R.id.apo_freight_amount_tv)
    TextView mApoFreightAmountTv;
    @BindView(R.id.apo_rp_price_tip_tv)
    TextView mApoRpPriceTipTv;
    @BindView(R.id.apo_rp_price_tv)
    TextView mApoRpPriceTv;
    @BindView(R.id.apo_discounts_tv)
    TextView mApoDiscountsTv;
    @BindView(R.id.ll_zb)
    LinearLayout mLlZb;
    @BindView(R.id.tv_heji)
    TextView mTvHeji;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_settlement)
    TextView mTvSettlement;
    @BindView(R.id.apo_settlement_rl)
    RelativeLayout mApoSettlementRl;
    @BindView(R.id.apo_rl)
    RelativeLayout mApoRl;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.apo_balance_tv)
    TextView mApoBalanceTv;

    /**
     * Taken from the "CartType" extra and sent unchanged to both the order info and submit
     * requests.
     */
    private String cartType;
    /**
     * Taken from the "cartIds" extra and sent unchanged with the requests.
     */
    private String cartIds;
    /**
     * Taken from the "ProductID" extra and sent unchanged with the requests.
     */
    private String productIds;
    /**
     * Stays null until an address is loaded or picked; submitOrder refuses to send while it is
     * empty.
     */
    private String userAddrId;
    /**
     * An empty string means no coupon, which submitOrder sends as the flag "0".
     */
    private String couponId = "";
    /**
     * Replaced, not added to, by each coupon event, so picking a second coupon does not stack
     * discounts.
     */
    private double couponAmount;
    /**
     * Server total before the coupon; showTotal subtracts couponAmount from it, and it is also
     * passed to the coupon picker.
     */
    private double totalAmount;
    /**
     * Starts as Alipay, and onCreate applies the same value to the selection icons.
     */
    private String payType = PriceFormatUtils.PT_ALIPAY;
    private ProductAdapter productAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rim_place_order);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        TopViewUtils.setTitle(mTopTitle, "确认订单");
        TopViewUtils.applyStyle(mTopTitle);
        cartType = getIntent().getStringExtra("CartType");
        cartIds = getIntent().getStringExtra("cartIds");
        productIds = getIntent().getStringExtra("ProductID");
        productAdapter = new ProductAdapter(this);
        mApoProductRv.setLayoutManager(new LinearLayoutManager(this));
        mApoProductRv.setAdapter(productAdapter);
        // The spec, redemption and red packet sections are hidden for this checkout and never
        // shown again here.
        mAasdaAatSpecRl.setVisibility(View.GONE);
        mApoRedemptionRl.setVisibility(View.GONE);
        mRlRedPicket.setVisibility(View.GONE);
        // Makes the three selection icons match the default payType before the user taps anything.
        updatePayType(PriceFormatUtils.PT_ALIPAY);
        loadOrderInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.rl_top, R.id.apo_product_rl, R.id.apo_redemption_rl, R.id.rl_coupon, R.id.rl_red_picket,
            R.id.iv_select_ye, R.id.rl_ye, R.id.iv_select_alipay, R.id.rl_alipay, R.id.iv_select_wx, R.id.rl_wx,
            R.id.tv_settlement})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_top:
                // The chosen address comes back as an EventBus message with code 133, handled by
                // onEvent.
                ActivityNavigator.openSelectAddress(this, "0");
                break;
            case R.id.apo_product_rl:
                // Toggles the product list and turns the arrow 90 degrees while it is open.
                boolean show = mApoProductRv.getVisibility() != View.VISIBLE;
                mApoProductRv.setVisibility(show ? View.VISIBLE : View.GONE);
                mApoJt.setRotation(show ? 90 : 0);
                break;
            case R.id.rl_coupon:
                // The picker reads "amount" with getDoubleExtra, so this extra must stay a double.
                ActivityNavigator.openIntent(this, new Intent(this, SelectCouponActivity.class).putExtra("amount", totalAmount));
                break;
            case R.id.iv_select_ye:
            case R.id.rl_ye:
                updatePayType(PriceFormatUtils.PT_YE);
                break;
            case R.id.iv_select_alipay:
            case R.id.rl_alipay:
                updatePayType(PriceFormatUtils.PT_ALIPAY);
                break;
            case R.id.iv_select_wx:
            case R.id.rl_wx:
                updatePayType(PriceFormatUtils.PT_WX);
                break;
            case R.id.tv_settlement:
                submitOrder();
                break;
            // Taps on the redemption and red packet rows, which are bound above, fall here and do
            // nothing.
            default:
                break;
        }
    }

    private void updatePayType(String type) {
        payType = type;
        // Selects the icon matching type and clears the other two, so at most one is selected.
        mIvSelectYe.setSelected(PriceFormatUtils.PT_YE.equals(type));
        mIvSelectAlipay.setSelected(PriceFormatUtils.PT_ALIPAY.equals(type));
        mIvSelectWx.setSelected(PriceFormatUtils.PT_WX.equals(type));
    }

    private void loadOrderInfo() {
        showProgressDialog("加载中");
        // Assumes a logged-in user: loginBean supplies both the user id and the ping user id.
        String userId = UserLoginManager.INSTANCE.loginBean.getUserID();
        String pingUserId = UserLoginManager.INSTANCE.loginBean.getPingUserID();
        HttpRequest.post(ApiRequests.getCartOrderInfo(userId, cartType, productIds, cartIds, pingUserId), new AbsCallback<String>() {
            @Override
            public void onSuccess(HttpRequest2 request, String result) {
                dismissProgressDialog();
                MessageCode messageCode = MessageCode.parse(result);
                if (messageCode.isSuccess()) {
                    showOrderInfo(new Gson().fromJson(result, OrderInfoBean.class));
                } else {
                    showToast(messageCode.getMsg());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception exception) {
                dismissProgressDialog();
                showToast("加载失败，请检查网络后重试");
            }
        });
    }

    private void showOrderInfo(OrderInfoBean bean) {
        List<OrderInfoBean.AddressDataBean> addresses = bean.getAddressData();
        if (addresses != null && !addresses.isEmpty()) {
            OrderInfoBean.AddressDataBean address = addresses.get(0);
            // The last address marked "1" wins, and the first address is used when none is marked.
            // For [A, B(default)], B is shown.
            for (OrderInfoBean.AddressDataBean one : addresses) {
                if ("1".equals(one.getIsDefaultAddress())) {
                    address = one;
                }
            }
            // The shown address joins province, city, area and street with no separators.
            showAddress(address.getRealName(), address.getTel(),
                    address.getProvinceName() + address.getCityName() + address.getAreaName() + address.getAddress(),
                    address.getUserAddrID());
        }
        if (bean.getCartData() != null && bean.getCartData().getDs() != null) {
            List<OrderInfoBean.CartDataBean.DsBean> products = bean.getCartData().getDs();
            productAdapter.setNewData(products);
            int count = 0;
            // Sums the quantities, not the rows: two products with quantities 1 and 3 show "共4件".
            for (OrderInfoBean.CartDataBean.DsBean product : products) {
                count += product.getQuantity();
            }
            mApoProductNum.setText("共" + count + "件");
        }
        mAprCouponTv.setText(bean.getCouponCount() + "张可用");
        OrderInfoBean.OrderCashierDataBean cashier = bean.getOrderCashierData();
        if (cashier != null) {
            mApoProductAmountTv.setText("¥" + PriceFormatUtils.subZeroAndDot(cashier.getProductAmount()));
            mApoFreightAmountTv.setText("¥" + PriceFormatUtils.subZeroAndDot(cashier.getShipPrice()));
            mApoDiscountsTv.setText("-¥" + PriceFormatUtils.subZeroAndDot(cashier.getCutAmount()));
            mTvKyYe.setText("可用余额¥" + PriceFormatUtils.subZeroAndDot(cashier.getBalanceAmount()));
            mApoBalanceTv.setText("¥" + PriceFormatUtils.subZeroAndDot(cashier.getBalanceAmount()));
            // Without a cashier object totalAmount keeps its earlier value, which is 0 on first
            // load.
            totalAmount = toDouble(cashier.getTotalAmount());
        }
        // Called even without a cashier object, so the shown total always reflects totalAmount and
        // couponAmount.
        showTotal();
    }

    private void showAddress(String name, String mobile, String address, String addrId) {
        mTvName.setText(name);
        mTvMobile.setText(mobile);
        mTvAddress.setText(address);
        userAddrId = addrId;
    }

    private void showTotal() {
        // Clamped at zero: a total of 30 with a coupon of 50 shows ¥0 rather than a negative
        // amount.
        String total = "¥" + PriceFormatUtils.subZeroAndDot(Math.max(0, totalAmount - couponAmount));
        mTvPrice.setText(total);
        mTvTotalPrice.setText(total);
    }

    /**
     * Returns 0 for null, empty or unparseable text, so a bad amount from the server or the coupon
     * never throws.
     */
    private static double toDouble(String value) {
        try {
            return TextUtils.isEmpty(value) ? 0 : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Code 133 carries the address picked in the address list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        if (message.code == 133 && message.data instanceof AddressEvent) {
            AddressEvent address = (AddressEvent) message.data;
            // Maps the event fields to showAddress's parameters: value2 is the name, value3 the
            // mobile, value1 the full address and value4 the address id.
            showAddress(address.value2, address.value3, address.value1, address.value4);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CouponSelectEvent event) {
        // Each coupon event overwrites the previous choice, and the total is recomputed from the
        // unchanged totalAmount.
        couponId = String.valueOf(event.getCouponId());
        couponAmount = toDouble(event.getAmountOff());
        mAprCouponPriceTv.setText("-¥" + PriceFormatUtils.subZeroAndDot(couponAmount));
        showTotal();
    }

    private void submitOrder() {
        // Stops before any request while no address id is known, for example when the user has no
        // saved address.
        if (TextUtils.isEmpty(userAddrId)) {
            showToast("请选择收货地址");
            return;
        }
        showProgressDialog("提交中");
        String userId = UserLoginManager.INSTANCE.loginBean.getUserID();
        // The coupon flag is "1" only when couponId is non-empty. The note is trimmed, and the
        // remaining fixed arguments go unchanged.
        HttpRequest.post(ApiRequests.submitCartOrder(userId, userAddrId, cartIds, productIds, "", cartType, payType,
                mEtLw.getText().toString().trim(), TextUtils.isEmpty(couponId) ? "0" : "1", couponId,
                "", "", "", "", "0"), new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {
                dismissProgressDialog();
                MessageCode messageCode = MessageCode.parse(result.toString());
                if (!messageCode.isSuccess()) {
                    showToast(messageCode.getMsg());
                    return;
                }
                JSONObject charge = result.optJSONObject("data");
                // A non-null charge with Alipay or WeChat starts the Pingpp payment screen;
                // balance payment, or a reply without data, counts as placed at once.
                if (charge != null && !PriceFormatUtils.PT_YE.equals(payType)) {
                    Pingpp.createPayment(RimPlaceOrderActivity.this, charge.toString());
                } else {
                    onOrderPlaced();
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception exception) {
                dismissProgressDialog();
                // The order may already exist when the network fails, which is why the message
                // points the user to the order list.
                showToast("提交失败，请检查网络后在订单列表中确认");
            }
        });
    }

    private void onOrderPlaced() {
        // Posts the refresh event before finishing, so subscribers update their order lists.
        EventBus.getDefault().post(new RimOrderRefreshEvent());
        ActivityNavigator.openClass(this, RimOrderInfoActivity.class);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the Pingpp screen is treated as placed, whatever resultCode or the pay
        // result in data says.
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            onOrderPlaced();
        }
    }

    /**
     * Binds one checkout product row: image with loading and failure placeholders, name, spec,
     * price and quantity.
     */
    private static class ProductAdapter extends BaseQuickAdapter<OrderInfoBean.CartDataBean.DsBean, BaseViewHolder> {
        private final Context context;

        ProductAdapter(Context context) {
            super(R.layout.item_rim_place_order_product);
            this.context = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderInfoBean.CartDataBean.DsBean item) {
            ImageLoader2.getInstance().displayImage(context, item.getSmallPic(), (ImageView) helper.getView(R.id.irpop_iv),
                    R.drawable.shop_placeholder_loading, R.drawable.shop_placeholder_loadfail, null);
            helper.setText(R.id.irpop_name_tv, item.getProductName());
            helper.setText(R.id.irpop_spec_tv, "规格：" + item.getSpec());
            helper.setText(R.id.irpop_price_tv, "¥" + PriceFormatUtils.subZeroAndDot(item.getPrice()));
            helper.setText(R.id.irpop_count_tv, "x" + item.getQuantity());
        }
    }
}
