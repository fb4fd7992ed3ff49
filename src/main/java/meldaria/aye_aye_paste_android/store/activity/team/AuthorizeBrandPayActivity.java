/*
 * Runs an order-payment screen: it shows the product, count and price passed in the launching
 * Intent, shows a delivery address, asks the server for freight on that address and shows price
 * plus freight. It then submits the order with the chosen payment code and hands the server's
 * charge object to Pingpp. The fields userId, orderNo, price, pingUserId, addressId and payMethod
 * are shared by the network callbacks, the click handler and the EventBus handler. initView must
 * run before the address and freight requests, because loadFreight and submitPayment read userId
 * and orderNo. An address picked elsewhere arrives as an EventMessage with code 133, and the
 * payment result comes back through onActivityResult.
 */
package meldaria.aye_aye_paste_android.store.activity.team;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.event.EventBusUtils2;
import meldaria.aye_aye_paste_android.app.base.event.EventMessage;
import meldaria.aye_aye_paste_android.app.bean.AddressBean;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.AreaUtils;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.db.SqliteManager;
import meldaria.aye_aye_paste_android.app.utils.event.PaymentSuccessEvent;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.http.MessageCode;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.store.bean.team.PayAbBean;
import meldaria.aye_aye_paste_android.store.event.AddressEvent;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pingplusplus.android.Pingpp;

import dev.utils.app.ClickUtils;
import dev.utils.app.NetWorkUtils;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import pay.PayResult;

public class AuthorizeBrandPayActivity extends BaseActivity {


    /**
     * These view fields are filled by ButterKnife.bind in onCreate and cleared by the binding's
     * unbind, so they are null before onCreate and after unbinding.
     */
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.aap_product_iv)
    ImageView aapProductIv;
    @BindView(R.id.aap_product_name)
    TextView aapProductName;
    @BindView(R.id.tv_spec)
    TextView tvSpec;
    @BindView(R.id.aap_product_price)
    TextView aapProductPrice;
    @BindView(R.id.tv_box_num)
    TextView tvBoxNum;
    @BindView(R.id.cb_ye)
    CheckBox cbYe;
    @BindView(R.id.ye_iv)
    ImageView yeIv;
    @BindView(R.id.tv_ye)
    TextView tvYe;
    @BindView(R.id.tv_ky_ye)
    TextView tvKyYe;
    @BindView(R.id.rl_ye)
    RelativeLayout rlYe;
    @BindView(R.id.cb_alipay)
    CheckBox cbAlipay;
    @BindView(R.id.alipay_iv)
    ImageView alipayIv;
    @BindView(R.id.tv_alipay)
    TextView tvAlipay;
    @BindView(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    @BindView(R.id.cb_wx)
    CheckBox cbWx;
    @BindView(R.id.wx_iv)
    ImageView wxIv;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.rl_wx)
    RelativeLayout rlWx;
    @BindView(R.id.tv_heji)
    TextView tvHeji;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_s)
    TextView tvS;
    @BindView(R.id.tv_settlement)
    TextView tvSettlement;
    @BindView(R.id.ll_bottom)
    RelativeLayout llBottom;
    @BindView(R.id.ll_top)
    LinearLayout llTop;

    /**
     * 系统默认地址
     */
    private boolean defaultAddressFound;
    /**
     * Raw price string from the Intent extra "price". It is parsed again for each freight update,
     * so the total is always rebuilt from this base rather than from the previous total.
     */
    private String price;
    private String userId;
    private String orderNo;
    private String pingUserId;
    /**
     * Payment code sent to the server: "0" when the cbAlipay row is chosen and "1" when the cbWx
     * row is chosen. It is set only when a row becomes selected.
     */
    private String payMethod;
    /**
     * Address id sent with the order. It stays null until an address with a non-empty UserAddrID
     * is shown or an address event arrives, and submitPayment refuses to run while it is empty.
     */
    private String addressId;

    /**
     * Index into the address list to display. It starts at 0 and is changed only by saveAddresses.
     */
    private int selectedAddressIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and screen recordings while payment
        // details are on screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_authorizebrand_pay);
        ButterKnife.bind(this);
        // Order matters: initView reads the Intent and login data and registers for events before
        // loadAddresses, which can start the freight request that needs userId and orderNo.
        initTitleBar();
        initView();
        loadAddresses();
        loadProductInfo();
    }

    /**
     * 加载商品信息
     */
    private void loadProductInfo() {
        String img_path = getIntent().getStringExtra("img_path");
        String productName = getIntent().getStringExtra("ProductName");
        // If the Intent carries no "count", 0 is used and the view shows "x0".
        int count = getIntent().getIntExtra("count", 0);
        ImageLoader2.getInstance().displayImage(this.mContext, img_path, aapProductIv, 0, 0,null);
        aapProductName.setText(productName);
        tvBoxNum.setText("x"+ count);
        // Shows the bare price first; loadFreight later replaces it with price plus freight once
        // the freight request succeeds.
        tvPrice.setText(PriceFormatUtils.subZeroAndDot(price));
    }

    /**
     * 加载地址
     */
    private void loadAddresses() {
        // Local userId, read directly from the login state, because this method does not depend on
        // the field set in initView.
        String userId = UserLoginManager.INSTANCE.loginBean.getUserID();
        ArrayList<AddressBean.DataBean> adds = SqliteManager.getAddresses(userId);

        // The server is asked only when the local SQLite cache holds no addresses for this user;
        // otherwise the cached entry is shown with no network call.
        if (AppHelper.isListEmpty(adds)){
            // 网络获取
            HttpRequest.postJsonAction(ApiRequests.getAddressList(userId, "2", 0), new AbsCallback<JSONObject>() {
                // Writes every address to SQLite and records the index of any entry whose
                // IsDefaultAddress is "1"; if several are flagged, the last one wins.
                private void saveAddresses(AddressBean bean){
                    int size = bean.getData().size();
                    for (int i = 0; i < size; i++) {
                        AddressBean.DataBean address = bean.getData().get(i);
                        SqliteManager.saveAddress(
                                address.getUserAddrID(),
                                address.getUserID(),
                                address.getRealName(),
                                address.getTel(),
                                address.getAddress(),
                                address.getAddTime(),
                                address.getAddressType(),
                                address.getProvinceID(),
                                address.getProvinceName(),
                                address.getCityID(),
                                address.getCityName(),
                                address.getAreaID(),
                                address.getAreaName(),
                                address.getIsDefaultAddress()
                        );

                        // 查找默认地址
                        if ("1".equals(address.getIsDefaultAddress())) {
                            defaultAddressFound = true;
                            selectedAddressIndex = i;
                        }
                    }
                }

                @Override
                public void onFailure(HttpRequest2 request, Exception e) {
                }

                @Override
                public void onSuccess(HttpRequest2 request, JSONObject result) {
                    // MessageCode reads the success flag and message from the raw JSON before the
                    // body is mapped to AddressBean with Gson.
                    MessageCode code = MessageCode.parse(result.toString());

                    if (code.isSuccess()) {
                        AddressBean bean = new Gson().fromJson(result.toString(), AddressBean.class);

                        AddressBean.DataBean defaultAddress = null;
                        for (AddressBean.DataBean address : bean.getData()) {
                            if ("1".equals(address.getIsDefaultAddress())) {
                                defaultAddress = address;
                            }
                        }
                        // 默认地址移到列表首位
                        if (defaultAddress != null) {
                            // The default address is moved to index 0, so with a single default,
                            // index 0 is the default both for the display below and for the order
                            // written to SQLite.
                            bean.getData().remove(defaultAddress);
                            bean.getData().add(0, defaultAddress);
                        }
                        // 开线程保存
                        AppHelper.ThreadManager.runOnCalcPool(() -> {
                            // Saving runs on the calc pool so that the database writes do not
                            // block the main thread while the UI is being updated.
                            saveAddresses(bean);
                        });

                        // UI绘制
                        if (AppHelper.isListEmpty(bean.getData())) {
                            // With an empty list nothing is displayed, so addressId stays unset
                            // and submitPayment will show the empty-address toast.
                            return;
                        }
                        if (defaultAddressFound) {
                            displayAddress(bean.getData().get(selectedAddressIndex));
                        } else {
                            displayAddress(bean.getData().get(0));
                        }
                    } else {
                        showToast(code.getMsg());
                    }
                }
            });
        }else {
            // On the cached path selectedAddressIndex is still 0, so the first cached address is
            // shown.
            displayAddress(adds.get(selectedAddressIndex));
        }
    }

    /**
     * Asks the server for the freight for this address and order, then shows the freight in tvS
     * and price plus freight in tvPrice. Network failures and parse errors are ignored, so the
     * previous figures stay on screen.
     */
    private void loadFreight(String UserAddrID){
        HttpRequest.postJsonAction(ApiRequests.applyAddressChange(userId, UserAddrID, orderNo), new AbsCallback<JSONObject>() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {

            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {
                MessageCode code = MessageCode.parse(result.toString());

                if (code.isSuccess()) {
                    try {
                        // Both values are rounded to two places with HALF_UP; for example freight
                        // "12.345" becomes 12.35, price "100" becomes 100.00, and their sum goes
                        // to tvPrice.
                        double freight_split = PriceFormatUtils.parseDouble(result.getString("freight"));
                        double price_split =  PriceFormatUtils.parseDouble(price);
                        BigDecimal bDecimal = BigDecimal.valueOf(freight_split);
                        BigDecimal pDecimal = BigDecimal.valueOf(price_split);
                        freight_split = bDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        price_split = pDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        tvPrice.setText(PriceFormatUtils.subZeroAndDot(price_split + freight_split));
                        tvS.setText(PriceFormatUtils.subZeroAndDot(freight_split));
                    } catch (Exception e) {
                    }


                }

            }
        });
    }

    /**
     * 显示收货地址并加载运费
     */
    private void displayAddress(AddressBean.DataBean address) {
        // Fills the three address views, then starts the freight lookup and records the id. When
        // UserAddrID is empty only the text is shown, and addressId keeps its earlier value.
        tvName.setText("收货人：" + address.getRealName());
        tvMobile.setText(address.getTel());
        // The area text from AreaUtils is placed before the street address to form the full line.
        String fullAddress = AreaUtils.getAreaText(address) + address.getAddress();
        tvAddress.setText("收货地址：" + fullAddress);
        if (TextUtils.isEmpty(address.getUserAddrID())) {
            return;
        }
        loadFreight(address.getUserAddrID());
        addressId = address.getUserAddrID();
    }

    /**
     * Sets the title bar text and wires its back button.
     */
    private void initTitleBar() {
        CustomTopView topTitle = (CustomTopView) findViewById(R.id.top_title);
        TopViewUtils.setTitle(topTitle, "订单支付");
        TopViewUtils.initBack(topTitle);
    }

    /**
     * 初始化
     */
    private void initView() {
        EventBusUtils2.register(this);
        // Keeps the Intent's price and order number and the login user and Ping user ids in fields
        // for later requests. It also registers for EventBus address events, which onDestroy
        // unregisters.
        price = getIntent().getStringExtra("price");
        UserLoginManager manager = UserLoginManager.INSTANCE;
        userId = manager.loginBean.getUserID();
        orderNo = getIntent().getStringExtra("OrderNo");
        pingUserId = manager.loginBean.getPingUserID();
    }


    /**
     * 微信支付宝回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a Pingpp payment return with RESULT_OK is handled; cancelled or other results leave
        // this screen open.
        super.onActivityResult(requestCode, resultCode, data);
        //支付页面返回处理
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            // On success a toast is shown and PaymentSuccessEvent is posted for other subscribers.
            // All activities are then finished on any RESULT_OK return, whether or not PayResult
            // reports success.
            if (resultCode == Activity.RESULT_OK) {
                PayResult payResult = new PayResult(data);
                if (payResult.isSuccess()) {
                    showToast("支付成功");
                    EventBus.getDefault().post(new PaymentSuccessEvent());
                }
                ActivityNavigator.finishAllActivities(this);
            }
        }
    }

    /**
     * Dispatches clicks on the address row, the two payment rows and the settle button. Tapping a
     * payment row again deselects it, and tapping the other row switches the selection.
     */
    @Override
    @OnClick({R.id.ll_top, R.id.rl_alipay, R.id.rl_wx, R.id.tv_settlement, R.id.rl_ye})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            //地址选择
            case R.id.ll_top:
                // Opens the address picker; the chosen address comes back through onEvent with
                // code 133.
                ActivityNavigator.openSelectAddress(this, "0");
                break;
            //支付宝支付
            case R.id.rl_alipay:
                // Selection state is kept through setSelected, not setChecked, and the checks here
                // and in the settle branch read the same flag.
                if (cbAlipay.isSelected()) {
                    updatePaymentCheckboxes(false, "0");
                }else {
                    payMethod = "0";
                    updatePaymentCheckboxes(true, "0");

                }
                break;
            //微信支付
            case R.id.rl_wx:
                if (cbWx.isSelected()) {
                    updatePaymentCheckboxes(false, "1");
                }else {
                    payMethod = "1";
                    updatePaymentCheckboxes( true, "1");

                }
                break;


            case R.id.tv_settlement:
                // Settlement needs a network connection, a click that is not a fast repeat, and
                // one selected payment row before submitPayment runs.
                if (NetWorkUtils.isConnect()) {
                    if (!ClickUtils.isFastDoubleClick(R.id.tv_settlement)) {
                        if (cbWx.isSelected() || cbAlipay.isSelected()) {
                            submitPayment();
                        } else {
                            showToast("请选择支付方式！");
                        }
                    }
                } else {
                    showToast("无网络连接");
                }
                break;
        }
    }

    /**
     * When selected is true, only the box that matches the code ("0" for cbAlipay, "1" for cbWx,
     * "2" for cbYe) is selected and the others are cleared. When it is false, all three are
     * cleared whatever the code. The parameter hides the payMethod field, which this method does
     * not change.
     */
    private void updatePaymentCheckboxes( boolean selected, String payMethod) {
        if (selected) {
            if ("0".equals(payMethod)) {
                cbAlipay.setSelected(true);
                cbWx.setSelected(false);
                cbYe.setSelected(false);
            }
            if ("1".equals(payMethod)) {
                cbAlipay.setSelected(false);
                cbWx.setSelected(true);
                cbYe.setSelected(false);
            }
            if ("2".equals(payMethod)) {
                cbAlipay.setSelected(false);
                cbWx.setSelected(false);
                cbYe.setSelected(true);
            }
        } else {
            if ("0".equals(payMethod)) {
                cbAlipay.setSelected(false);
                cbWx.setSelected(false);
                cbYe.setSelected(false);
            }
            if ("1".equals(payMethod)) {
                cbAlipay.setSelected(false);
                cbWx.setSelected(false);
                cbYe.setSelected(false);
            }
            if ("2".equals(payMethod)) {
                cbAlipay.setSelected(false);
                cbWx.setSelected(false);
                cbYe.setSelected(false);
            }
        }
    }
    /**
     * 结算支付
     */
    private void submitPayment() {
        // Blocks submission until an address id is known, from displayAddress or an address event.
        if (TextUtils.isEmpty(addressId)) {
            showToast("地址不能为空");
            return;
        }

        // An empty Ping user id is sent as "-1".
        if (TextUtils.isEmpty(pingUserId)) {
            pingUserId = "-1";
        }
        // Sends user, address, order, Ping user id and payMethod. On success the "data" object is
        // passed as a JSON string to Pingpp.createPayment, which opens the payment flow that
        // returns in onActivityResult.
        HttpRequest.postJsonAction(ApiRequests.payLicensePlate(userId, addressId, orderNo,pingUserId,payMethod), new AbsCallback<JSONObject>() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                showToast("提交订单失败，请重试");
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {
                MessageCode code = MessageCode.parse(result.toString());

                if (code.isSuccess()) {
                    PayAbBean bean = new Gson().fromJson(result.toString(), PayAbBean.class);

                    try {
                        String charge = result.getJSONObject("data").toString();
                        //调起Ping++支付页面
                        Pingpp.createPayment(AuthorizeBrandPayActivity.this, charge);

                        // A PingUserID other than "0" in the reply is stored in the login state
                        // and saved, so later orders send it instead of "-1".
                        if (!"0".equals(bean.getPingUserID())) {
                            UserLoginManager pl = UserLoginManager.INSTANCE;
                            pl.loginBean.setPingUserID(bean.getPingUserID());
                            pl.saveLoginBean();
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
     * 选择地址更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage msg) {
        // Only message code 133 carries an AddressEvent. value4 is the address id, value2 the
        // name, value3 the phone and value1 the address text. A failed cast is caught and logged.
        if (msg.code == 133) {
            try {
                AddressEvent addressEvent = (AddressEvent) msg.data;
                addressId = addressEvent.value4;
                tvName.setText("收货人：" + addressEvent.value2);
                tvMobile.setText(addressEvent.value3);
                tvAddress.setText("收货地址：" + addressEvent.value1);
                // Freight is reloaded because the new address can change both tvS and the total in
                // tvPrice.
                loadFreight(addressEvent.value4);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus so no address events reach this activity after it is
        // destroyed.
        super.onDestroy();
        EventBusUtils2.unregister(this);
    }
}
