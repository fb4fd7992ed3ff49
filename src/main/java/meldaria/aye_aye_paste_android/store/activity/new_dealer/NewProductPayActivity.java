/*
 * Shows the checkout screen for a single product and submits it as an order. onCreate reads the
 * commodity, spec and quantity from the launching Intent, then posts them to load the order
 * detail, which fills in the product, the superior agent and the default shipping address. The
 * chosen address can be replaced through an address-picker screen whose result arrives as an
 * EventBus message. Tapping pay asks for confirmation, then posts the four shared fields as JSON.
 * On success it finishes this screen and the product detail screen and opens the order list.
 */
package meldaria.aye_aye_paste_android.store.activity.new_dealer;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.base.event.EventBusUtils2;
import meldaria.aye_aye_paste_android.app.base.event.EventMessage;
import meldaria.aye_aye_paste_android.app.bean.CodeData;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.personal.bean.new_dear.NewPlaceOrderDetailBean;
import meldaria.aye_aye_paste_android.retail.dialogs.BaseDialog;
import meldaria.aye_aye_paste_android.store.bean.new_dealer.NewAgentPayBean;
import meldaria.aye_aye_paste_android.store.event.AddressEvent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import dev.utils.app.ClickUtils;
import dev.utils.common.DevConvertUtils;
import dev.utils.common.DevStringUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class NewProductPayActivity extends BaseActivity {

    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.anpp_address_iv)
    ImageView mAnppAddressIv;
    @BindView(R.id.anpp_name_tv)
    TextView mAnppNameTv;
    @BindView(R.id.anpp_mobile_tv)
    TextView mAnppMobileTv;
    @BindView(R.id.anpp_address_tv)
    TextView mAnppAddressTv;
    @BindView(R.id.anpp_jiantou_iv)
    ImageView mAnppJiantouIv;
    @BindView(R.id.anpp_top_rl)
    RelativeLayout mAnppTopRl;
    @BindView(R.id.anpp_superior_name_tv)
    TextView mAnppSuperiorNameTv;
    @BindView(R.id.anpp_superior_ll)
    RelativeLayout mAnppSuperiorLl;
    @BindView(R.id.anpp_product_iv)
    ImageView mAnppProductIv;
    @BindView(R.id.anpp_product_name_tv)
    TextView mAnppProductNameTv;
    @BindView(R.id.anpp_product_sepc_tv)
    TextView mAnppProductSepcTv;
    @BindView(R.id.anpp_sum_tv)
    TextView mAnppSumTv;
    @BindView(R.id.anpp_product_rl)
    RelativeLayout mAnppProductRl;
    @BindView(R.id.anpp_pay_tv)
    TextView mAnppPayTv;
    @BindView(R.id.anpp_rl)
    RelativeLayout mAnppRl;
    @BindView(R.id.anpp_none_address_tv)
    RelativeLayout mAnppNoneAddressTv;
    /**
     * Quantity from the "count" extra; it is sent both when loading the detail and when submitting
     * the order.
     */
    private int number;
    private int specId;
    private int commodityId;
    /**
     * Stays 0 until the loaded default address or a picked address sets it; the last of those two
     * to arrive wins.
     */
    private int addressId;


    /**
     * The same three ids get debounced listeners in the binding class, so a click reaches here
     * only through those listeners.
     */
    @OnClick({R.id.anpp_pay_tv, R.id.anpp_top_rl, R.id.anpp_none_address_tv})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // A second filter on top of the binding's debouncing, keyed per view id, so one double tap
        // on pay cannot open two confirm dialogs.
        if (ClickUtils.isFastDoubleClick(v.getId())) {
            return;

        }
        switch (v.getId()) {
            case R.id.anpp_pay_tv:
                showConfirmDialog();
                break;
            case R.id.anpp_top_rl:
            // The filled address row and the empty-address placeholder both open the same picker,
            // so the user can set or change the address.
            case R.id.anpp_none_address_tv:
                ActivityNavigator.openSelectAddress(this, "2");
                break;
            default:
                break;
        }
    }

    /**
     * The order matters: views must be bound before the title bar and the network callbacks touch
     * them, and initData must fill the ids before loadOrderDetail sends them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_product_pay);
        ButterKnife.bind(this);
        initTitleBar();
        initData();
        loadOrderDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData so the bus drops this activity once it is
        // destroyed.
        EventBusUtils2.unregister(this);
    }

    /**
     * Delivered on the main thread because the handler writes straight to views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage msg) {
        switch (msg.code) {
            case 133: {
                // 收到选择了某个收货地址的回调
                try {
                    // A payload of any other type throws ClassCastException here; the catch below
                    // logs it and leaves the screen as it was.
                    AddressEvent event = (AddressEvent) msg.data;
                    mAnppAddressTv.setText(DevStringUtils.toCheckValue(event.value1));
                    mAnppNameTv.setText(DevStringUtils.toCheckValue(event.value2));
                    mAnppMobileTv.setText(DevStringUtils.toCheckValue(event.value3));
                    // Replaces any addressId taken from the default address, so the order uses the
                    // address picked last.
                    addressId = DevConvertUtils.toInt(event.value4);
                    mAnppTopRl.setVisibility(View.VISIBLE);
                    mAnppNoneAddressTv.setVisibility(View.GONE);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
        }
    }

    private void loadOrderDetail() {
        // Sends the intent values as they are; a missing extra arrives here as 0.
        HttpRequest2 url = ApiRequests.submitCommodityOrder(commodityId, number, specId, 0);
        HttpRequest.postJsonAction(url, new AbsCallback<JSONObject>() {

            @Override
            public void onFailure(HttpRequest2 request, Exception exception) {
                // With no order detail there is nothing to confirm, so the pay button stays
                // disabled for the rest of this screen's life.
                mAnppPayTv.setEnabled(false);
                showToast("订单信息加载失败，请返回后重试");
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject jsonObject) {
                CodeData codeData = CodeData.getCodeData(jsonObject.toString());
                // A transport success can still carry a business error code; in that case only the
                // server's message is shown and the views keep their layout defaults.
                if (codeData.isCodeSuccess()) {
                    NewPlaceOrderDetailBean bean = new Gson().fromJson(jsonObject.toString(), NewPlaceOrderDetailBean.class);
                    if (bean != null) {
                        NewPlaceOrderDetailBean.DataBean data = bean.getData();
                        NewPlaceOrderDetailBean.DataBean.DefaultAddressBean defaultAddress = data.getDefaultAddress();
                        // A present address with an empty real name counts as no address: the
                        // placeholder is shown and addressId is left as it was.
                        if (defaultAddress == null || TextUtils.isEmpty(defaultAddress.getRealName())) {
                            mAnppTopRl.setVisibility(View.GONE);
                            mAnppNoneAddressTv.setVisibility(View.VISIBLE);
                        } else {
                            mAnppTopRl.setVisibility(View.VISIBLE);
                            mAnppNoneAddressTv.setVisibility(View.GONE);
                            addressId = defaultAddress.getUserAddrId();
                            mAnppNameTv.setText(defaultAddress.getRealName());
                            mAnppMobileTv.setText(defaultAddress.getTel());
                            // The parts are joined with no separators, e.g. province "A", city
                            // "B", area "C", address "D" becomes "ABCD".
                            mAnppAddressTv.setText(String.format("%s%s%s%s", defaultAddress.getProvinceName(),
                                  defaultAddress.getCityName(), defaultAddress.getAreaName(),
                                  defaultAddress.getAddress()));
                        }
                        ImageLoader2.getInstance().load(BaseApplication.appContext, data.getPicUrl(), mAnppProductIv,
                                0, 0, null);
                        mAnppProductNameTv.setText(DevStringUtils.toCheckValue(data.getCommodityName()));
                        mAnppProductSepcTv.setText(DevStringUtils.toCheckValue(data.getSpecName()));
                        // Shows the quantity the server returned, e.g. 3 becomes "x3", not the
                        // value from the Intent.
                        mAnppSumTv.setText("x" + data.getNumber());
                        mAnppSuperiorNameTv.setText(DevStringUtils.toCheckValue(data.getSuperiorAgentName()));
                    }
                } else {
                    showToast(codeData.getMsg());
                }
            }
        });
    }

    private void initTitleBar() {
        TopViewUtils.setTitle(mTopTitle, "订单支付");
        TopViewUtils.setBackClick(mTopTitle);
    }

    /**
     * Registration happens here, before the first request, so a picked address can arrive at any
     * time after creation.
     */
    private void initData() {
        EventBusUtils2.register(this);
        Intent intent = getIntent();
        number = intent.getIntExtra("count", 0);
        specId = intent.getIntExtra("spec", 0);
        commodityId = intent.getIntExtra("commodityId", 0);
    }

    private void showConfirmDialog() {
        // Only the right button submits; the left-button callback is empty, so cancelling sends
        // nothing.
        BaseDialog dialog = new BaseDialog(this, "温馨提示", "订单确认后不能申请退款退货，您确定购买吗？", new BaseDialog.OnActionListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {
                submitOrder();
            }
        });
        dialog.show();
        // Set after show(), once the dialog has been shown.
        dialog.setRightTextColor(R.color.c_29cda0);
    }

    private void submitOrder() {
        String json = buildPayBean();
        HttpRequest2 url = ApiRequests.postJsonPayloadIb(json);
        HttpRequest.postJsonAction(url, new AbsCallback<JSONObject>() {

            @Override
            public void onFailure(HttpRequest2 request, Exception exception) {
                // The request may have reached the server before failing, so the user is sent to
                // the order list to check, rather than being asked to pay again.
                showToast("网络异常，请稍后在订单列表中确认订单状态");
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject jsonObject) {
                ResultCode resultCode = ResultCode.getResultCode(jsonObject.toString());
                if (resultCode.isSuccess()) {
                    // Both screens of the purchase flow are closed so that pressing back from the
                    // order list does not return to a paid checkout.
                    ActivityNavigator.finishActivitiesOf(NewProductDetailActivity.class);
                    ActivityNavigator.finishActivitiesOf(NewProductPayActivity.class);
                    ActivityNavigator.openIntent(NewProductPayActivity.this,
                          new Intent(NewProductPayActivity.this, NewProductOrderListActivity.class)
                                .putExtra("item", 1));
                } else {
                    showToast(resultCode.getMessage());
                }
            }


        });
    }

    /**
     * Copies the four order fields into the request bean and serialises it; they are read at tap
     * time, so the latest picked address is used.
     */
    private String buildPayBean() {
        NewAgentPayBean bean = new NewAgentPayBean();
        bean.specId = specId;
        bean.addressId = addressId;
        bean.commodityId = commodityId;
        bean.number = number;
        return JsonUtils.toJson(bean);
    }
}
