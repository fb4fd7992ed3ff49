/*
 * Shows one order's details, lets the user pay its freight, cancel it, view payment vouchers, or
 * send a contract. onCreate binds the views, registers for bus events and starts queryOrder. Its
 * success handler passes the parsed data to bindOrderInfo, which stores it in orderInfo, sets
 * which rows and buttons are visible from orderStatus, orderType and the amounts, and starts or
 * stops the expiry countdown. Each action that changes the order ends in a fresh loadOrderDetail,
 * either directly or through a code 122/123 EventMessage handled by onEvent. Payments go through
 * Ping++, and their result comes back in onActivityResult.
 */
package meldaria.aye_aye_paste_android.store.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.base.event.EventBusUtils2;
import meldaria.aye_aye_paste_android.app.base.event.EventMessage;
import meldaria.aye_aye_paste_android.app.bean.CodeData;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.constants.ServiceEndpoint;
import meldaria.aye_aye_paste_android.app.dialog.SelectPayMethodDialog;
import meldaria.aye_aye_paste_android.app.dialog.StockDeductDialog;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.im.utils.dev.CountdownTimer;
import meldaria.aye_aye_paste_android.retail.dialogs.BaseDialog;
import meldaria.aye_aye_paste_android.store.adapter.new_dealer.DeliveryOrderDetailAdapter;
import meldaria.aye_aye_paste_android.store.bean.DeliveryOrderDetailInfoBean;
import meldaria.aye_aye_paste_android.store.bean.new_dealer.SendContractBean;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pingplusplus.android.Pingpp;

import dev.utils.app.ClickUtils;
import dev.utils.app.HtmlUtils;
import dev.utils.app.TextViewUtils;
import dev.utils.app.ViewUtils;
import dev.utils.app.toast.ToastUtils;
import dev.utils.common.DevConvertUtils;
import dev.utils.common.DateUtils;
import dev.utils.common.DevStringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import pay.PayResult;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

public class AATOrderDetailActivity extends BaseActivity {

    @BindView(R.id.aaod_copy_tv)
    TextView mAaodCopyTv;
    @BindView(R.id.aaod_order_code_tv)
    TextView mAaodOrderCodeTv;
    @BindView(R.id.aaod_order_code_rl)
    RelativeLayout mAaodOrderCodeRl;
    @BindView(R.id.aaod_product_iv)
    ImageView mAaodProductIv;
    @BindView(R.id.aaod_product_name_tv)
    TextView mAaodProductNameTv;
    @BindView(R.id.aaod_order_time_tv)
    TextView mAaodOrderTimeTv;
    @BindView(R.id.aaod_pay_time_tv)
    TextView mAaodPayTimeTv;
    @BindView(R.id.aaod_product_fl)
    FrameLayout mAaodProductFl;
    @BindView(R.id.aaod_address_count_tv)
    TextView mAaodAddressCountTv;
    @BindView(R.id.aaod_amount_tv)
    TextView mAaodAmountTv;
    @BindView(R.id.aaod_deduction_tv)
    TextView mAaodDeductionTv;
    @BindView(R.id.aaod_deduction_rl)
    RelativeLayout mAaodDeductionRl;
    @BindView(R.id.aaod_discount_tv)
    TextView mAaodDiscountTv;
    @BindView(R.id.aaod_discount_rl)
    RelativeLayout mAaodDiscountRl;
    @BindView(R.id.aaod_expanded_tv)
    TextView mAaodExpandedTv;
    @BindView(R.id.aaod_expanded_rl)
    RelativeLayout mAaodExpandedRl;
    @BindView(R.id.aaod_commodity_total_tv)
    TextView mAaodCommodityTotalTv;
    @BindView(R.id.aaod_commodity_total_rl)
    RelativeLayout mAaodCommodityTotalRl;
    @BindView(R.id.aaod_order_info_tv)
    LinearLayout mAaodOrderInfoTv;
    @BindView(R.id.aaod_credentials_tv)
    TextView mAaodCredentialsTv;
    @BindView(R.id.aaod_credentials_rl)
    RelativeLayout mAaodCredentialsRl;
    @BindView(R.id.aaod_bottom_rl)
    RelativeLayout mAaodBottomRl;
    @BindView(R.id.aaod_pay_way_tv)
    TextView mAaodPayWayTv;
    @BindView(R.id.aaod_status_hint_tv)
    TextView mAaodStatusHintTv;
    @BindView(R.id.aaod_cancel_order_tv)
    TextView mAaodCancelOrderTv;
    @BindView(R.id.aaod_pay_tv)
    TextView mAaodPayTv;
    @BindView(R.id.aaod_product_count_tv)
    TextView mAaodProductCountTv;
    @BindView(R.id.aaod_look_credentials_tv)
    TextView mAaodLookCredentialsTv;
    @BindView(R.id.aaod_rv)
    RecyclerView mAaodRv;
    @BindView(R.id.aaod_order_status_tv)
    TextView mAaodOrderStatusTv;
    @BindView(R.id.anod_delivery_way_tv)
    TextView mAnodDeliveryWayTv;
    @BindView(R.id.aaod_fl)
    FrameLayout mAaodFl;
    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.aaod_order_center)
    TextView aaodOrderCenter;

    /**
     * Both come from the launching intent and are passed together to queryOrder; orderId falls
     * back to 0 when the extra is missing.
     */
    private int orderId;
    private String orderCode;
    private DeliveryOrderDetailAdapter detailAdapter;
    /**
     * Stays null until the first successful queryOrder response, so every click branch that reads
     * it checks for null first.
     */
    private DeliveryOrderDetailInfoBean.DataBean orderInfo;
    /**
     * Reused for each bind: it is cleared, refilled from the response and handed to the adapter.
     */
    private List<DeliveryOrderDetailInfoBean.DataBean.OrderDetailListBean> detailList = new ArrayList<>();
    /**
     * Created on first use in updateCountDown and reused across rebinds; onDestroy cancels it so
     * the handler stops touching the views.
     */
    private CountdownTimer countDownTimer;
    private long remainingMillis = 0;
    /**
     * Starts at 2 and is overwritten by the pay-method dialog callback just before the order is
     * reloaded.
     */
    private int payMethod = 2;
    @BindView(R.id.aaod_bottom_rl_ht)
    View lay_ht;
    @BindView(R.id.tv_ht)
    TextView tvHt;
    @BindView(R.id.tv_ht_tip)
    TextView tvHtTip;

    /**
     * ButterKnife.bind must run before initData, because loadOrderDetail's callback writes into
     * the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aat_order_detail);
        ButterKnife.bind(this);
        initView();
        initData();
        initTopBar();
    }

    /**
     * Asks the server for a Ping++ charge for the current order and hands the charge JSON to
     * Pingpp.createPayment. The SDK opens its own payment screen and returns the outcome through
     * onActivityResult with Pingpp.REQUEST_CODE_PAYMENT. Requires orderInfo to be loaded, which
     * the only caller checks.
     */
    private void requestPayment() {
        showProgressDialog("");
        // The Ping++ user id comes from the logged-in session, so a user must be logged in before
        // paying.
        String pingPlusUserid = UserLoginManager.INSTANCE.loginBean.getPingUserID();
        // execute is used here, while the detail query uses enqueue; the progress dialog shown
        // above is dismissed in both callbacks.
        HttpRequest.execute(ApiRequests.payOrderWithChannel(orderInfo.orderCode, 1, 1, pingPlusUserid, true, ServiceEndpoint.LAIAI_NEW_AAT), new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {
                CodeData codeData = CodeData.getCodeData(result.toString());
                if (codeData.isCodeSuccess()) {
                    try {
                        // A response without data or charge objects throws JSONException and ends
                        // in the retry toast; no payment screen opens.
                        String chargeString = result.getJSONObject("data").getJSONObject("charge").toString();
                        if (DevStringUtils.isNotEmpty(chargeString)) {
                            Pingpp.createPayment(AATOrderDetailActivity.this, chargeString);
                        } else {
                            dismissProgressDialog();
                        }
                    } catch (JSONException e) {
                        ToastUtils.showShort(mContext, "支付异常，请重试");
                    }
                } else {
                    ToastUtils.showShort(mContext, codeData.getMsg());
                }
                // Runs on every success path, including the one where the payment screen was just
                // launched.
                dismissProgressDialog();
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // Registration lets onEvent receive the reload messages posted by cancelOrder and
        // onActivityResult; onDestroy undoes it.
        EventBusUtils2.register(this);
    }


    /**
     * 初始化数据
     */
    private void initData() {
        orderId = getIntent().getIntExtra("OrderID", 0);
        orderCode = getIntent().getStringExtra("orderCode");
        // Async; the screen's content container stays as laid out until bindOrderInfo makes it
        // visible.
        loadOrderDetail();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils2.unregister(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Negative once expireTime has passed. Throws if orderInfo or its expireTime is missing or
     * unparsable, which the countdown handler absorbs in its catch.
     */
    private long getRemainingTime() {
        return DateUtils.parseDate(orderInfo.expireTime).getTime() - System.currentTimeMillis();
    }

    private void loadOrderDetail() {
        // Failures and non-success codes are ignored, so the last bound data stays on screen. A
        // success replaces orderInfo and redraws everything through bindOrderInfo.
        HttpRequest.enqueue(ApiRequests.queryOrder(orderId, orderCode), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {
                ResultCode resultCode = ResultCode.getResultCode(result.toString());
                if (resultCode.isSuccess()) {
                    DeliveryOrderDetailInfoBean detailInfoBean = new Gson().fromJson(result.toString(), DeliveryOrderDetailInfoBean.class);
                    bindOrderInfo(detailInfoBean.data);
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
            }
        });
    }

    @OnClick({R.id.aaod_defuction_tv, R.id.aaod_cancel_order_tv, R.id.aaod_look_credentials_tv, R.id.aaod_pay_tv, R.id.aaod_copy_tv})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Repeated taps on the same view id within the utility's interval are dropped, so a double
        // tap cannot start two payments or two cancel dialogs.
        if (ClickUtils.isFastDoubleClick(v.getId())) return;
        switch (v.getId()) {
            // Only shows the static deduction explanation, so it needs no loaded order.
            case R.id.aaod_defuction_tv:
                showDeductionDialog();
                break;
            case R.id.aaod_cancel_order_tv:
                if (orderInfo == null) return;
                showCancelDialog(orderInfo.orderId);
                break;
            case R.id.aaod_look_credentials_tv:
                if (orderInfo == null) return;
                // Same target as the non-payable branch of the pay button, but with the first flag
                // true instead of false.
                ActivityNavigator.openCurrencyDetailFlags(BaseApplication.currentActivity, DevConvertUtils.toString(orderInfo.orderId), true, true);
                break;
            case R.id.aaod_pay_tv:
                if (orderInfo == null) return;
                // Checked before the status-1 payment logic: an order awaiting confirmation that
                // the operation center must handle opens the stock-deduction dialog instead,
                // matching the label bindOrderInfo sets for this case.
                if (orderInfo.orderStatus == 3 && orderInfo.operationCenterHandle == 1) {

                    StockDeductDialog stockDeductDialog = new StockDeductDialog();
                    stockDeductDialog.show(getSupportFragmentManager(), "dialog");
                    stockDeductDialog.loadDeductList(orderInfo.orderId + "", 1);
                    // Confirming in the dialog reloads the order so the new status and buttons
                    // appear.
                    stockDeductDialog.setSureListener(()->{
                        loadOrderDetail();
                    });

                    return;
                }

                // Status 1 with payWay 0 has no pay channel yet, so the user picks one first and
                // the reload after that choice updates the buttons. Any other payWay goes straight
                // to Ping++. For other statuses, such as 2 where the button shows the
                // payment-account label, the currency detail screen opens.
                if (orderInfo.orderStatus == 1) {
                    if (orderInfo.payWay == 0) {
                        createPayMethodDialog().show(getSupportFragmentManager(), "payMethod");
                    } else {
                        requestPayment();
                    }
                } else {
                    ActivityNavigator.openCurrencyDetailFlags(BaseApplication.currentActivity, DevConvertUtils.toString(orderInfo.orderId), false, true);
                }
                break;
            case R.id.aaod_copy_tv:
                if (orderInfo == null) return;
                AppHelper.copyToClipboardWithMessage(this, orderInfo.orderCode, "复制成功");
                break;
        }
    }

    @NonNull
    private SelectPayMethodDialog createPayMethodDialog() {
        SelectPayMethodDialog payMethodDialog = new SelectPayMethodDialog();
        payMethodDialog.setDeductInfo(orderInfo.orderId, false);
        payMethodDialog.setCallback(new DevCallback<Integer>() {
            @Override
            public void callback(Integer o) {
                super.callback(o);
                payMethod = o;
                loadOrderDetail();
            }
        });
        return payMethodDialog;
    }

    /**
     * With isStart true, installs a handler that rewrites the status hint with the time left on
     * every tick. With false, only cancels. Creating the timer first means cancel never runs on
     * null.
     */
    private void updateCountDown(boolean isStart) {
        if (countDownTimer == null) {
            countDownTimer = new CountdownTimer();
        }
        if (isStart) {
            countDownTimer.setHandler(new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    try {
                        long remaining = getRemainingTime();
                        // Example: 3,725,000 ms left gives 3725 s, so second = 5, then 62 min
                        // gives minute = 2, hour = 1, and the hint shows hours and minutes.
                        // 125,000 ms gives 0 h 2 min 5 s and shows minutes and seconds.
                        if (remaining > 1000L) {
                            long time = remaining / 1000L;
                            long second = time % 60L;
                            time /= 60L;
                            long minute = time % 60L;
                            time /= 60L;
                            long hour = time;
                            Date date = DateUtils.parseDate(remaining);
                            if (mAaodStatusHintTv != null) {
                                if (date != null) {
                                    if (hour <= 0L && minute <= 0L) {
                                        mAaodStatusHintTv.setText("剩余时间" + second + "秒");
                                    } else if (hour <= 0L) {
                                        mAaodStatusHintTv.setText("剩余时间" + minute + "分" + second + "秒");
                                    } else {
                                        mAaodStatusHintTv.setText("剩余时间" + hour + "时" + minute + "分");
                                    }
                                }
                            }
                        } else {
                            // Within the last second the order is treated locally as cancelled
                            // (status 5) and rebound. That stops the timer through
                            // updateCountDown(false) and shows cancelReason as the hint, without
                            // asking the server.
                            countDownTimer.cancel();
                            orderInfo.orderStatus = 5;
                            bindOrderInfo(orderInfo);
                        }
                    } catch (Exception e) {
                    }
                }
            });
            countDownTimer.setTriggerLimit(-1);
            countDownTimer.setTime(0, 1000);
            countDownTimer.start();
        } else {
            countDownTimer.cancel();
        }
    }

    /**
     * Stores the data as orderInfo first, so click handlers and the countdown see the newest
     * state. Visibility is decided in layers: per orderType, then the status-3 override, then a
     * recompute of the bottom bar from its two buttons.
     */
    private void bindOrderInfo(DeliveryOrderDetailInfoBean.DataBean dataBean) {
        // The content container becomes visible only once real data is bound.
        mAaodFl.setVisibility(View.VISIBLE);
        orderInfo = dataBean;
        ImageLoader2.get().load(BaseApplication.currentActivity, dataBean.productPic, mAaodProductIv, R.drawable.shop_placeholder_loading, R.drawable.shop_placeholder_loadfail, null);
        mAaodProductNameTv.setText(dataBean.productName);
        // Cancelling is offered only while the order waits for payment (status 1).
        mAaodCancelOrderTv.setVisibility(dataBean.orderStatus == 1 ? View.VISIBLE : View.GONE);

        // Type 1 orders show the pay button only at status 1 and never show vouchers. Other types
        // also show it at status 2, labelled for viewing the payment account, and show the voucher
        // row when voucherCount is above 0.
        if (dataBean.orderType == 1) {
            mAaodBottomRl.setVisibility(dataBean.orderStatus == 1 ? View.VISIBLE : View.GONE);
            mAaodPayTv.setVisibility(dataBean.orderStatus == 1 ? View.VISIBLE : View.GONE);
            mAaodPayTv.setText("支付运费");
            mAaodCredentialsRl.setVisibility(View.GONE);
        } else {
            mAaodBottomRl.setVisibility(dataBean.orderStatus == 1 || dataBean.orderStatus == 2 ? View.VISIBLE : View.GONE);
            mAaodPayTv.setVisibility(dataBean.orderStatus == 1 || dataBean.orderStatus == 2 ? View.VISIBLE : View.GONE);
            mAaodPayTv.setText(dataBean.orderStatus == 1 ? "支付运费" : "查看付款账号");
            mAaodCredentialsRl.setVisibility(dataBean.voucherCount > 0 ? View.VISIBLE : View.GONE);
        }

        // Overrides the per-type result so status-3 orders the operation center must handle get an
        // action button, matching the first branch of the pay click.
        if (dataBean.orderStatus == 3 && dataBean.operationCenterHandle == 1) {
            mAaodPayTv.setVisibility(View.VISIBLE);
            mAaodPayTv.setText("立即处理");
        }

        // Final say on the bottom bar: shown only when at least one of its buttons is visible,
        // replacing the per-type value set above.
        mAaodBottomRl.setVisibility(mAaodPayTv.getVisibility() == View.VISIBLE
                || mAaodCancelOrderTv.getVisibility() == View.VISIBLE
                ? View.VISIBLE : View.GONE);

        // 合同
        lay_ht.setVisibility(dataBean.contractButton == 1 && dataBean.orderStatus == 1 ? View.VISIBLE : View.GONE);
        // The contract row is visible only when contractButton is 1 and the order is unpaid; its
        // tip text comes from the server.
        tvHtTip.setText(dataBean.contractButtonText);
        // The lambda captures this dataBean, so each rebind replaces the listener with one for the
        // current order.
        tvHt.setOnClickListener(view -> onContractClick(dataBean, view));

        // Maps deliveryType 1 to 6 to a label. Any other value leaves the string empty, which
        // hides the row below.
        String deliveryWay = "";
        switch (dataBean.deliveryType) {
            case 1:
                deliveryWay = "公司发货";
                break;
            case 2:
                deliveryWay = "云库存发货";
                break;
            case 3:
                deliveryWay = "公司发货+云库存发货";
                break;
            case 4:
                deliveryWay = "调拨发货";
                break;
            case 5:
                deliveryWay = "公司发货+调拨发货";
                break;
            case 6:
                deliveryWay = "城市仓发货";
                break;
        }
        mAnodDeliveryWayTv.setVisibility(DevStringUtils.isNotEmpty(deliveryWay) ? View.VISIBLE : View.GONE);
        TextViewUtils.setHtmlText(mAnodDeliveryWayTv, "发货方式：" + HtmlUtils.addHtmlColor(deliveryWay, "#666666"));

        // Payment way and time appear only for statuses 2, 3 and 4; the pay-time row is hidden
        // again below when payTime is null.
        mAaodPayWayTv.setVisibility(dataBean.orderStatus == 4 || dataBean.orderStatus == 3 || dataBean.orderStatus == 2 ? View.VISIBLE : View.GONE);
        mAaodPayTimeTv.setVisibility(dataBean.orderStatus == 4 || dataBean.orderStatus == 3 || dataBean.orderStatus == 2 ? View.VISIBLE : View.GONE);
        // Statuses 1 to 5 each get a label; any other value leaves the status text blank.
        mAaodOrderStatusTv.setText(dataBean.orderStatus == 1 ? "等待付款"
                : dataBean.orderStatus == 2 ? "待处理"
                : dataBean.orderStatus == 3 ? "待确认"
                : dataBean.orderStatus == 4 ? "已完成"
                : dataBean.orderStatus == 5 ? "已取消" : "");
        TextViewUtils.setHtmlText(mAaodOrderCodeTv, "订单编号：" + HtmlUtils.addHtmlColor(dataBean.orderCode, "#666666"));
        TextViewUtils.setHtmlText(mAaodOrderTimeTv, "下单时间：" + HtmlUtils.addHtmlColor(dataBean.gmtCreate, "#666666"));
        // payWay 0 shows as unknown, 1 as Alipay, and every other value as an uploaded payment
        // voucher.
        TextViewUtils.setHtmlText(mAaodPayWayTv, "运费支付方式：" + HtmlUtils.addHtmlColor(dataBean.payWay == 0 ? "未知"
                : dataBean.payWay == 1 ? "支付宝"
                : "上传付款凭证", "#666666"));

        TextViewUtils.setHtmlText(mAaodPayTimeTv, "支付时间：" + HtmlUtils.addHtmlColor(dataBean.payTime, "#666666"));
        ViewUtils.setVisibility(dataBean.payTime != null, mAaodPayTimeTv);

        TextViewUtils.setHtmlText(aaodOrderCenter, "订单流向运营中心：" + HtmlUtils.addHtmlColor(dataBean.operationCenterName, "#666666"));
        ViewUtils.setVisibility(false, aaodOrderCenter);

        // Completed orders (status 4) have no hint line, so the status text gets the larger top
        // margin; all other statuses use the smaller one and show the hint.
        RelativeLayout.LayoutParams orderStatusParma = (RelativeLayout.LayoutParams) mAaodOrderStatusTv.getLayoutParams();
        if (dataBean.orderStatus == 4) {
            orderStatusParma.topMargin = (int) getResources().getDimension(R.dimen.x60);
            mAaodStatusHintTv.setVisibility(View.GONE);
        } else {
            orderStatusParma.topMargin = (int) getResources().getDimension(R.dimen.x34);
            mAaodStatusHintTv.setVisibility(View.VISIBLE);
        }
        mAaodOrderStatusTv.setLayoutParams(orderStatusParma);
        // The countdown runs only for unpaid orders whose expireTime is set and more than a second
        // away. Otherwise, or for any other status, it is stopped before the static hint is
        // written.
        if (dataBean.orderStatus == 1) {
            boolean time = !TextUtils.isEmpty(dataBean.expireTime);
            // Same arithmetic as getRemainingTime, but guarded so an empty expireTime yields 0
            // instead of an exception.
            long remaining = time ? DateUtils.parseDate(dataBean.expireTime).getTime() - System.currentTimeMillis() : 0L;
            if (time && remaining > 1000L) {
                updateCountDown(true);
            } else {
                updateCountDown(false);
            }
        } else {
            updateCountDown(false);
            // Status 4 has no hint because the hint view is hidden above; status 1 gets its text
            // from the countdown.
            if (dataBean.orderStatus == 2) {
                mAaodStatusHintTv.setText("请在48小时内尽快上传汇款凭证");
            } else if (dataBean.orderStatus == 3) {
                mAaodStatusHintTv.setText("已上传汇款凭证，审核中");
            } else if (dataBean.orderStatus == 5) {
                mAaodStatusHintTv.setText(dataBean.cancelReason);
            }
        }

        // All amounts go through retailFormatPrice. Deduction, discount and expanded rows appear
        // only when their amount is above 0, while their text is set either way.
        mAaodAmountTv.setText("¥" + PriceFormatUtils.retailFormatPrice(dataBean.totalFreightAmount));
        mAaodAddressCountTv.setText("" + dataBean.addressCount);
        mAaodProductCountTv.setText("共" + dataBean.totalQuantity + "件");
        ViewUtils.setVisibility(dataBean.deductAmount > 0, mAaodDeductionRl);
        TextViewUtils.setText(mAaodDeductionTv, "-¥" + PriceFormatUtils.retailFormatPrice(dataBean.deductAmount));
        ViewUtils.setVisibility(dataBean.totalSubtractAmount > 0, mAaodDiscountRl);
        TextViewUtils.setText(mAaodDiscountTv, "-¥" + PriceFormatUtils.retailFormatPrice(dataBean.totalSubtractAmount));
        ViewUtils.setVisibility(dataBean.totalExpandAmount > 0, mAaodExpandedRl);
        TextViewUtils.setText(mAaodExpandedTv, "-¥" + PriceFormatUtils.retailFormatPrice(dataBean.totalExpandAmount));
        TextViewUtils.setText(mAaodCommodityTotalTv, "¥" + PriceFormatUtils.retailFormatPrice(dataBean.totalProductAmount));
        // Filled in place, so the adapter is always given the same list instance.
        detailList.clear();
        detailList.addAll(dataBean.orderDetailList);
        // The adapter and layout manager are set up once, on the first bind; nested scrolling is
        // off so the list scrolls with the page.
        if (detailAdapter == null) {
            detailAdapter = new DeliveryOrderDetailAdapter(this);
            mAaodRv.setLayoutManager(new LinearLayoutManager(this));
            mAaodRv.setNestedScrollingEnabled(false);
            mAaodRv.setAdapter(detailAdapter);
        }
        // Set before the data so the rows are built with the current status.
        detailAdapter.setOrderStatus(dataBean.orderStatus);
        detailAdapter.setNewData(detailList);
    }

    /**
     * Sends the contract for this order with isBack false.
     */
    private static void onContractClick(DeliveryOrderDetailInfoBean.DataBean info, View v) {
        AATOrderDetailActivity.sendContract(info.orderId, false);
    }

    /*
     * 发送合同请求并提示结果
     * @param id 订单id
     * */
    public static void sendContract(int id, boolean isBack) {
        // Runs without a progress dialog. On success the server's tipMsg is toasted if the data
        // parses; otherwise the error message is toasted. Network failures show nothing.
        HttpRequest.execute(ApiRequests.sendContract(id, isBack), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {
                ResultCode code = ResultCode.getResultCode(result.toString());
                if (code.isSuccess()) {
                    // A null result from parsing, such as missing data, skips the toast.
                    SendContractBean bean = JsonUtils.fromJson(code.getData(), SendContractBean.class);
                    if (null != bean)
                        ToastUtils.showShort(bean.tipMsg);
                } else {
                    ToastUtils.showShort(code.getMessage());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception exception) {

            }
        });
    }

    /**
     * 标题栏初始化
     */
    private void initTopBar() {
        // Sets the title and a back button that closes the screen.
        TopViewUtils.setTopTitle(mTopTitle, "订单详情");
        TopViewUtils.setBackButton(mTopTitle);
    }


    /**
     * The left (confirm) button shows a progress dialog and calls cancelOrder; the right button
     * only closes the dialog.
     */
    private void showCancelDialog(final int orderId) {
        BaseDialog dialog = new BaseDialog(BaseApplication.currentActivity, "确认取消订单？", "确认", "再想一下",
                new BaseDialog.OnActionListener() {
                    @Override
                    public void onLeftClick() {
                        showProgressDialog("取消中");
                        cancelOrder(orderId);
                    }

                    @Override
                    public void onRightClick() {
                    }
                });
        dialog.show();
        // The dialog must be shown before its text color can be set.
        dialog.setRightTextColor(R.color.c_29cda0);
    }


    /**
     * 显示抵扣金额dialog
     */
    private void showDeductionDialog() {
        // Info-only dialog with no listener; hiding the left button leaves just the right button
        // to close it.
        BaseDialog dialog = new BaseDialog(this, "抵扣金额", "抵扣金额用于抵扣订单商品金额，最多抵扣20%，不抵扣运费", null);
        dialog.show();
        dialog.setRightTextColor(R.color.c_29cda0);
        dialog.setLeftVisible(false);
    }

    /**
     * The request is tagged with TAG. On success a code-123 event is posted, which this screen's
     * onEvent turns into a reload showing the cancelled state. The progress dialog opened by the
     * cancel dialog is dismissed in both callbacks.
     */
    public void cancelOrder(int id) {
        HttpRequest.execute(ApiRequests.cancelOldOrder(id).setTag(TAG), new AbsCallback<String>() {
            @Override
            public void onSuccess(HttpRequest2 request, String result) {
                dismissProgressDialog();
                ResultCode resultCode = ResultCode.getResultCode(result);
                if (resultCode.isSuccess()) {
                    showToast("取消成功");
                    EventBusUtils2.post(new EventMessage(123));
                } else {
                    showToast(resultCode.getMessage());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                dismissProgressDialog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The progress dialog is shown only in the successful payment path, where it is
        // dismissed after the delay.
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            // Only RESULT_OK is handled; a cancelled or failed Ping++ payment leaves the screen
            // unchanged.
            if (resultCode == RESULT_OK) {
                showProgressDialog("");
                PayResult payResult = new PayResult(data);

                // Waits 2000 ms before posting the code-123 event and closing the screen. The
                // mContext check skips this work if the context is gone by then.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mContext != null) {
                            dismissProgressDialog();
                            EventBusUtils2.post(new EventMessage(123, 0));
                            finish();
                        }
                    }
                }, 2000);

            }
        } else if (requestCode == 1) {
            // Results for request code 1 trigger the same reload broadcast that a successful
            // cancel sends.
            EventBusUtils2.post(new EventMessage(123));
        }
    }

    /**
     * Codes 122 and 123 both reload the order on the main thread; other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage) {
        switch (eventMessage.code) {
            case 123:
            case 122:
                loadOrderDetail();
                break;
        }
    }
}
