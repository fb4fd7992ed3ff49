/*
 * Shows one order. It reads an order id and code from the launching Intent, fetches the order from
 * the server, and fills the bound views from the parsed response bean. fillOrderDetail connects
 * the pay-code, price-change, scanner and dial buttons to the bean it was given. A successful
 * payment or price update calls initData again, so the whole screen is refreshed from the server.
 * Scanning goes through startActivityForResult with REQUEST_CODE_SCAN, and onActivityResult checks
 * the scanned text against orderCode before verifyScanCode posts it together with the shopId saved
 * by the last load.
 */
package meldaria.aye_aye_paste_android.retail.shop.star;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.activity.scan.CameraScanActivity;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.dialog.ShowTipDialog;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;
import meldaria.aye_aye_paste_android.retail.activity.AppointmentOrderDetailActivity;
import meldaria.aye_aye_paste_android.retail.dialogs.OrderChangePriceDialog;
import meldaria.aye_aye_paste_android.retail.dialogs.XunaiPayCodeDialog;
import meldaria.aye_aye_paste_android.retail.utils.RetailApi;
import meldaria.aye_aye_paste_android.retail.widget.CardDetailSourceLayout;
import meldaria.aye_aye_paste_android.store.bean.new_dealer.StarOrderDetailRspBean;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;
import meldaria.aye_aye_paste_android.xunai.XunaiActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import dev.utils.app.DialogUtils;
import dev.utils.app.toast.ToastUtils;
import dev.utils.common.DevCommonUtils;
import dev.utils.common.DevStringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

public class StarOrderDetailActivity extends BaseActivity {


    /**
     * Closed through PreDealUtils when the scan verification request finishes, whether it succeeds
     * or fails.
     */
    public Dialog progressDialog;
    /**
     * Links the scanner launch in openScanner to the branch in onActivityResult; results that come
     * back with any other request code are ignored.
     */
    private static final int REQUEST_CODE_SCAN = 372;
    /**
     * Read from the launching Intent in initView and used for every reload; orderId falls back to
     * 0 when the extra is missing, and orderCode is also the value a scanned code must match.
     */
    private int orderId;
    private String orderCode;
    /**
     * Copied from each loaded bean in fillOrderDetail; it stays 0 until the first successful load
     * and is sent by verifyScanCode.
     */
    private int shopId;

    @BindView(R.id.lay_price_change)
    View layPriceChange;
    @BindView(R.id.tv_price_change)
    TextView tvPriceChange;
    @BindView(R.id.tv_price_change_tip)
    TextView tvPriceChangeTip;
    @BindView(R.id.tv_call_user)
    TextView tvCallUser;

    @BindView(R.id.lay_detail_source)
    CardDetailSourceLayout layDetailSource;
    @BindView(R.id.lay_verify_time)
    View layVerifyTime;
    @BindView(R.id.aaod_verify_time)
    TextView aaodVerifyTime;

    @BindView(R.id.arod_pay_channel_ll)
    View arodPayChannelLl;
    @BindView(R.id.aaod_pay_channel_tv)
    TextView aaodPayChannelTv;
    @BindView(R.id.arod_pay_way_ll)
    View arodPayWayLl;
    @BindView(R.id.aaod_pay_way_tv)
    TextView aaodPayWayTv;
    @BindView(R.id.arod_merchant_number_ll)
    View arodMerchantNumberLl;
    @BindView(R.id.aaod_merchant_number_tv)
    TextView aaodMerchantNumberTv;
    @BindView(R.id.arod_pay_number_ll)
    View arodPayNumberlLl;
    @BindView(R.id.aaod_pay_number_tv)
    TextView aaodPayNumberlTv;

    @BindView(R.id.lay_package_order_no)
    View lay_package_order_no;
    @BindView(R.id.lay_order_source)
    View lay_order_source;
    @BindView(R.id.tv_package_order_no)
    TextView tv_package_order_no;
    @BindView(R.id.tv_order_source)
    TextView tv_order_source;

    @BindView(R.id.lay_phone)
    View lay_phone;
    @BindView(R.id.aaod_phone)
    TextView aaodPhone;
    @BindView(R.id.lay_verify_people)
    View layVerifyPeople;
    @BindView(R.id.aaod_verify_people)
    TextView aaodVerifyPeople;
    @BindView(R.id.aaod_verify_people_tip)
    TextView aaodVerifyPeopleTip;

    @BindView(R.id.tv_pay_amount)
    TextView tvPayAmount;
    @BindView(R.id.lay_pay_amount)
    View layPayAmount;
    @BindView(R.id.tv_settle)
    TextView tvSettle;
    @BindView(R.id.lay_create_time)
    View lay_create_time;
    @BindView(R.id.top_title)
    CustomTopView mTopTitle;

    @BindView(R.id.aaod_order_status_tv)
    TextView mAaodOrderStatusTv;
    @BindView(R.id.aaod_store_name_tv)
    TextView mAaodStoreNameTv;
    @BindView(R.id.aaod_total_price_tv)
    TextView mAaodTotalPriceTv;
    @BindView(R.id.aaod_create_time_tv)
    TextView mAaodCreateTimeTv;
    @BindView(R.id.aaod_create_time_tip)
    TextView mAaodCreateTimeTip;

    @BindView(R.id.aaod_appointment_order_no_tv)
    TextView mAaodAppointmentOrderNoTv;
    @BindView(R.id.aaod_create_people)
    TextView mAaodCreatePeople;
    @BindView(R.id.lay_create_people)
    ViewGroup mLayCreatePeople;
    @BindView(R.id.arod_user_info_tv)
    TextView mArodUserInfoTv;
    @BindView(R.id.aaod_empty_tv)
    TextView mAaodEmptyTv;
    @BindView(R.id.aaod_order_info_rl)
    RelativeLayout mAaodOrderInfoRl;
    @BindView(R.id.aaod_rv)
    RecyclerView mAaodRv;

    @BindView(R.id.vid_open_order_rl)
    ViewGroup vidOpenOrderRl;
    @BindView(R.id.vid_open_order_tv)
    TextView vidOpenOrderTv;

    @BindView(R.id.lay_need_pay)
    View layNeedPay;
    @BindView(R.id.aaod_to_pay_tv)
    TextView aaodToPayTv;
    @BindView(R.id.aaod_change)
    TextView aaodChange;
    /**
     * Created on the first successful load only and reused after that.
     */
    private StarOrderDetailProjectAdapter projectAdapter;
    /**
     * Holds the price dialog currently open; showPriceChangeDialog replaces it and
     * requestUpdatePrice dismisses it after a successful update.
     */
    private OrderChangePriceDialog priceChangeDialog;
    /**
     * The order matters: ButterKnife.bind must run before any view field is touched, and initView
     * must read orderId and orderCode before initData sends them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_star_order_detail);
        ButterKnife.bind(this);
        initTopTitle();
        initView();
        initData();
    }

    /**
     * The single reload entry point, used by onCreate, by a successful price update and by
     * RefreshCallback after a payment.
     */
    private void initData() {
        loadOrderDetail(orderId, orderCode);
    }

    /**
     * Shows progress and posts the new price and remark. On success it reloads the order and
     * closes the dialog. If the server rejects the change, it shows the message in a toast and
     * leaves the dialog open for another try. On a network failure it only hides the progress
     * dialog.
     */
    private void requestUpdatePrice(int orderId, String orderCode, double price, String remark) {
        showProgressDialog("");
        HttpRequest.postRequest(RetailApi.updateItemPrice(orderId, orderCode, price, remark), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject object) {
                dismissProgressDialog();
                ResultCode resultCode = ResultCode.getResultCode(object.toString());
                if (resultCode.isSuccess()) {
                    initData();
                    priceChangeDialog.dismiss();
                } else {
                    ToastUtils.showShort(resultCode.getMessage());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception exception) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * This same list instance is handed to the adapter and is refilled in place on each load, so
     * the adapter always keeps the same reference.
     */
    private List<StarOrderDetailRspBean.StarOrderDetailsResDTO> details = new ArrayList<>();

    /**
     * On a successful result it hides the empty text, shows the order block, parses the data with
     * Gson, fills the views and refills the item list. If the server rejects the request, its
     * message goes into the empty view. On a network failure a fixed fallback text is shown and
     * the order block is hidden.
     */
    private void loadOrderDetail(int orderId, String orderCode) {
        int isScan = getIntent().getIntExtra("isScan", 0);
        HttpRequest.getRequest(ApiRequests.queryOrderByIdOrCode(orderId, orderCode), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject object) {
                ResultCode resultCode = ResultCode.getResultCode(object.toString());
                if (resultCode.isSuccess()) {
                    if (mAaodEmptyTv != null) {
                        mAaodEmptyTv.setVisibility(View.GONE);
                    }
                    if (mAaodOrderInfoRl != null) {
                        mAaodOrderInfoRl.setVisibility(View.VISIBLE);
                    }
                    Gson gson = new Gson();
                    StarOrderDetailRspBean bean = gson.fromJson(resultCode.getData(), StarOrderDetailRspBean.class);
                    fillOrderDetail(bean);
                    // Clearing first makes a reload replace the items instead of appending to
                    // them.
                    details.clear();
                    details.addAll(bean.detailsList);
                    // The adapter, layout manager and nested-scrolling setting are applied only
                    // once, so the sourceTag handed to the adapter comes from the first loaded
                    // bean and is not updated by later loads.
                    if (projectAdapter == null) {
                        projectAdapter = new StarOrderDetailProjectAdapter(StarOrderDetailActivity.this, details, bean.sourceTag);
                        mAaodRv.setAdapter(projectAdapter);
                        mAaodRv.setLayoutManager(new LinearLayoutManager(StarOrderDetailActivity.this));
                        mAaodRv.setNestedScrollingEnabled(false);
                    }
                } else {
                    if (mAaodEmptyTv != null) {
                        mAaodEmptyTv.setVisibility(View.VISIBLE);
                        mAaodEmptyTv.setText(resultCode.getMessage());
                    }
                    if (mAaodOrderInfoRl != null) {
                        mAaodOrderInfoRl.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception exception) {
                if (mAaodEmptyTv != null) {
                    mAaodEmptyTv.setVisibility(View.VISIBLE);
                    mAaodEmptyTv.setText("暂无订单详情");
                }
                if (mAaodOrderInfoRl != null) {
                    mAaodOrderInfoRl.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Only reads the Intent extras; a missing orderId becomes 0 and a missing orderCode becomes
     * null.
     */
    private void initView() {
        orderId = getIntent().getIntExtra("orderId", 0);
        orderCode = getIntent().getStringExtra("orderCode");


    }

    /**
     * Uses BaseApplication.currentActivity as the launch context; the scanned text comes back in
     * onActivityResult under REQUEST_CODE_SCAN.
     */
    private void openScanner(View view) {
        //启动扫描条码界面
        startActivityForResult(new Intent(BaseApplication.currentActivity, CameraScanActivity.class), REQUEST_CODE_SCAN);
    }

    /**
     * Posts the code together with the shopId from the latest fillOrderDetail. On success it shows
     * a toast and closes this screen. If the server rejects it, the message appears in a tip
     * dialog and the screen stays open.
     */
    private void verifyScanCode(String orderCode) {
        HttpRequest.postRequest(ApiRequests.getOrderByCodeAndShop(orderCode, shopId), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject object) {
                PreDealUtils.dismissDialog(progressDialog);
                ResultCode resultCode = ResultCode.getResultCode(object.toString());
                if (resultCode.isSuccess()) {
                    showToast("");
                    finish();
                } else {
                    new ShowTipDialog(StarOrderDetailActivity.this, "", resultCode.getMessage()).show();
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception exception) {
                PreDealUtils.dismissDialog(progressDialog);
            }
        });
    }

    /**
     * Statuses 1 to 4 each have their own branch; any other value returns the initial result
     * unchanged.
     */
    private String getStatusContent(int status) {
        String result = "";
        if (status == 1) {
            result = "";
        } else if (status == 2) {
            result = "";
        } else if (status == 3) {
            result = "";
        } else if (status == 4) {
            result = "";
        }
        return result;
    }

    /**
     * The dialog receives the id, code and payOrderType of the bean captured when the listener was
     * set; RefreshCallback reloads the order when the dialog reports success.
     */
    private void showPayCode(StarOrderDetailRspBean bean, View view) {

        XunaiPayCodeDialog dealPayDialog = new XunaiPayCodeDialog();
        dealPayDialog.setCallback(new RefreshCallback(this));
        dealPayDialog.setOrderInfo(bean.orderId, bean.orderCode, bean.payOrderType);
        dealPayDialog.show(getSupportFragmentManager(), "pay");
    }

    /**
     * Passes originalPayAmount, not realPayPrice, to the price dialog.
     */
    private void showChangePrice(StarOrderDetailRspBean bean, View view) {
        showPriceChangeDialog(bean.originalPayAmount, bean.orderId, bean.orderCode);
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and does not place the call
     * itself.
     */
    private void dialPhone(String phone, View view) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * Copies the bean into the views and sets which rows are visible; a row that depends on
     * optional data is made VISIBLE only when that data is present.
     */
    private void fillOrderDetail(StarOrderDetailRspBean bean) {

        // Kept so verifyScanCode can send the shop of the order that is currently shown.
        shopId = bean.shopId;

        mAaodOrderStatusTv.setText(getStatusContent(bean.orderStatus));
        mAaodStoreNameTv.setText(DevCommonUtils.toCheckValue(bean.shopName));
        mAaodTotalPriceTv.setText(AppHelper.highlightSpan(
                mContext,
                "" + PriceFormatUtils.retailFormatPrice(bean.realPayPrice), 3, R.color.c_333333));
        mAaodCreateTimeTv.setText(DevCommonUtils.toCheckValue(bean.gmtCreate));
        mAaodAppointmentOrderNoTv.setText(DevCommonUtils.toCheckValue(bean.orderCode));
        mAaodCreatePeople.setText(bean.realName);
        aaodPhone.setText(bean.phone);

        tvPayAmount.setText("" + bean.totalCommodityAmount);

        // Status 2 shows the open-order button, which starts the scanner; status 1 shows the pay
        // area.
        vidOpenOrderTv.setVisibility(bean.orderStatus == 2 ? View.VISIBLE : View.GONE);
        vidOpenOrderTv.setOnClickListener(view -> openScanner(view));

        layNeedPay.setVisibility(bean.orderStatus == 1 ? View.VISIBLE : View.GONE);
        // Each listener captures this bean, and every reload replaces the listeners with ones that
        // capture the new bean.
        aaodToPayTv.setOnClickListener(view -> showPayCode(bean, view));

        // The change-price button is shown whatever the order status is.
        aaodChange.setVisibility(View.VISIBLE);
        aaodChange.setOnClickListener(view -> showChangePrice(bean, view));

        String phone = bean.phone;

        String opeDesensitizationString = DevStringUtils.toCheckValue("", phone);
        String realName = bean.realName;

        // A name of up to 7 characters is shown whole, followed by five spaces and the phone; an
        // empty name shows only the phone. A longer name, for example one with 9 characters, goes
        // through truncateWithSuffix with a limit of 7, and the suffix carries its own spacing.
        if (realName.length() <= 7) {
            if (realName.length() < 1)
                mArodUserInfoTv.setText(opeDesensitizationString);
            else
                mArodUserInfoTv.setText(realName + "     " + opeDesensitizationString);
        } else {
            String listContentName = AppHelper.truncateWithSuffix(realName, 7, "...     ");
            mArodUserInfoTv.setText(listContentName + opeDesensitizationString);
        }

        // The call button appears only when the checked phone string is non-empty, and it dials
        // that same string.
        tvCallUser.setVisibility(DevStringUtils.isNotEmpty(opeDesensitizationString) ? View.VISIBLE : View.GONE);
        tvCallUser.setOnClickListener(v -> dialPhone(opeDesensitizationString, v));


        boolean isOpenDetail = bean.orderType == 2;

        // sourceTag 3 or 4 takes priority over isOpenDetail. In that case the create-time, creator
        // and phone rows are hidden and the verify time and verifier rows are shown. Only when
        // neither tag matches does orderType 2 show openOrderTime and openOrderRealName in their
        // place. For example, sourceTag 3 with orderType 2 takes the first branch only.
        if (bean.sourceTag == 3 || bean.sourceTag == 4) {
            lay_create_time.setVisibility(View.GONE);
            mLayCreatePeople.setVisibility(View.GONE);
            lay_phone.setVisibility(View.GONE);
            layVerifyPeople.setVisibility(View.VISIBLE);
            layVerifyTime.setVisibility(View.VISIBLE);
            aaodVerifyTime.setText(DevCommonUtils.toCheckValue(bean.verifyTime));
            aaodVerifyPeopleTip.setText("");
            aaodVerifyPeople.setText(bean.verifyRealName);
        } else if (isOpenDetail) {
            mAaodCreateTimeTip.setText("");
            mAaodCreateTimeTv.setText(DevCommonUtils.toCheckValue(bean.openOrderTime));
            layVerifyPeople.setVisibility(View.VISIBLE);
            aaodVerifyPeopleTip.setText("");
            aaodVerifyPeople.setText(bean.openOrderRealName);
        }

        // paymentChannel is a nullable Integer, and its row is shown only for a non-null value
        // above 0; for null or 0 the row keeps its layout visibility. The name lookup uses a
        // static helper on AppointmentOrderDetailActivity.
        Integer paymentChannel = bean.paymentChannel;
        if (paymentChannel != null) {
            if (paymentChannel > 0) {
                arodPayChannelLl.setVisibility(View.VISIBLE);
                aaodPayChannelTv.setText(AppointmentOrderDetailActivity.getPaymentChannelName(bean.paymentChannel));
            }
        }

        // Same rule as paymentChannel: the row is shown only for a non-null value above 0.
        Integer paymentMethod = bean.paymentMethod;
        if (paymentMethod != null) {
            if (paymentMethod > 0) {
                arodPayWayLl.setVisibility(View.VISIBLE);
                aaodPayWayTv.setText(AppointmentOrderDetailActivity.getPaymentMethodName(bean.paymentMethod));
            }
        }

        // The merchant number row and the transaction number row are each shown only when their
        // string is non-empty.
        if (DevStringUtils.isNotEmpty(bean.merchantOrderNo)) {
            arodMerchantNumberLl.setVisibility(View.VISIBLE);
            aaodMerchantNumberTv.setText(bean.merchantOrderNo);
        }

        if (DevStringUtils.isNotEmpty(bean.transactionNo)) {
            arodPayNumberlLl.setVisibility(View.VISIBLE);
            aaodPayNumberlTv.setText(bean.transactionNo);
        }

        // A package card code makes both the source row and the package order number row visible.
        if (DevStringUtils.isNotEmpty(bean.packageCardOrderCode)) {
            lay_order_source.setVisibility(View.VISIBLE);
            lay_package_order_no.setVisibility(View.VISIBLE);
            tv_order_source.setText("");
            tv_package_order_no.setText(bean.packageCardOrderCode);
        }

        // Any positive sourceTag passes the whole bean to CardDetailSourceLayout to render.
        if (bean.sourceTag > 0) {
            layDetailSource.setVisibility(View.VISIBLE);
            layDetailSource.setData(bean);
        }
        // A non-zero adjustment is shown as a sign prefix plus Math.abs of the value; for example
        // -12.5 takes the "-" branch and prints 12.5. The remark line is set only when a remark
        // exists, and it is closed with ")".
        if (bean.storePriceAdjustment != 0) {
            layPriceChange.setVisibility(View.VISIBLE);
            tvPriceChange.setText((bean.storePriceAdjustment > 0 ? "" : "-") + "" + Math.abs(bean.storePriceAdjustment));
            if (DevStringUtils.isNotEmpty(bean.storePriceAdjustmentRemark)) {
                tvPriceChangeTip.setText("" + bean.storePriceAdjustmentRemark + ")");
            }
        } else {
            layPriceChange.setVisibility(View.GONE);
        }
        // The pay-amount row is shown only for sourceTag 0 or 3.
        layPayAmount.setVisibility(bean.sourceTag == 0 || bean.sourceTag == 3 ? View.VISIBLE : View.GONE);

        // The settle view is visible whenever settleAmount is non-empty, but it shows the amount
        // only when the static XunaiActivity.roleStatic marks a shopkeeper or an external store
        // manager.
        tvSettle.setVisibility(DevStringUtils.isNotEmpty(bean.settleAmount) ? View.VISIBLE : View.GONE);
        tvSettle.setText(bean.settleAmount != null && ( XunaiActivity.roleStatic.isShopkeeper || XunaiActivity.roleStatic.isExternalStoreManager)? ""  + bean.settleAmount : "");
    }

    /**
     * Sets the title text on the custom top bar and applies the shared top bar style to it.
     */
    private void initTopTitle() {
        TopViewUtils.setTitle(mTopTitle, "");
        TopViewUtils.applyStyle(mTopTitle);
    }

    /**
     * Closes any earlier dialog first, so only one is held in priceChangeDialog. The callback Pair
     * carries the new price in first and the remark in second, and these go to requestUpdatePrice
     * with the id and code captured here.
     */
    private void showPriceChangeDialog(double originalPayAmount, int orderId, String orderCode) {
        DialogUtils.closeDialog(priceChangeDialog);
        priceChangeDialog = new OrderChangePriceDialog(this, originalPayAmount, new DevCallback<Pair<Double, String>>() {
            @Override
            public void callback(Pair<Double, String> pair) {
                super.callback(pair);
                requestUpdatePrice(orderId, orderCode, pair.first, pair.second);
            }
        });
        priceChangeDialog.show();
    }

    /**
     * Acts only on RESULT_OK with non-null extras and REQUEST_CODE_SCAN. The scanned text must
     * start with the expected prefix. It is then split on "-", and the last segment must equal
     * this screen's orderCode. For example, a text ending in "-A100" passes only when orderCode is
     * "A100". Either mismatch shows a tip dialog and stops before verifyScanCode.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        boolean isRequestScanOk = (resultCode == Activity.RESULT_OK);
        if (isRequestScanOk && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                if (requestCode == REQUEST_CODE_SCAN) {
                    String result = bundle.getString("result");
                    //校验是否是有效的二维码

                    if (!result.startsWith("laiai-star-")) {
                        new ShowTipDialog(this, "", "").show();
                        return;
                    }
                    String[] split = result.split("-");
                    if (!split[split.length - 1].equals(orderCode)) {
                        new ShowTipDialog(this, "", "").show();
                        return;
                    }
                    verifyScanCode(orderCode);
                }
            }
        }
    }

    /**
     * Static nested callback that holds an explicit reference to the activity and reloads the
     * order only when the dialog reports true.
     */
    static class RefreshCallback extends DevCallback<Boolean> {


        final StarOrderDetailActivity activity;

        RefreshCallback(StarOrderDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void callback(Boolean isSuccess) {
            super.callback(isSuccess);
            if (isSuccess)
                activity.initData();
        }
    }

}
