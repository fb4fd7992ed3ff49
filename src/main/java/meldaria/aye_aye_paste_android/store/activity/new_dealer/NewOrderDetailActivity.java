/*
 * Shows one dealer order and drives the actions allowed on it: it fetches the order, renders its
 * status, buttons and amount breakdown, and sends the main button into processing, deduction,
 * voucher-upload or payment flows. The order id, code and source come from intent extras in
 * initData. loadOrderDetail replaces orderDetail and then rebuilds the commodity list and every
 * view through updateOrderViews. That reload runs on each onResume, on EventBus codes 121 and 122,
 * and from dialog callbacks. Payment goes through a Ping++ charge whose result arrives in
 * onActivityResult. The countdown timer and the EventBus registration are set up in initView and
 * released in onDestroy.
 */
package meldaria.aye_aye_paste_android.store.activity.new_dealer;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.base.event.EventMessage;
import meldaria.aye_aye_paste_android.app.base.event.EventBusUtils2;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.constants.AgentInfoUtils;
import meldaria.aye_aye_paste_android.app.constants.ServiceEndpoint;
import meldaria.aye_aye_paste_android.app.dialog.AjtDeliverDialog;
import meldaria.aye_aye_paste_android.app.dialog.SelectPayMethodDialog;
import meldaria.aye_aye_paste_android.app.dialog.StockDeductDialog;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.im.utils.dev.CountdownTimer;
import meldaria.aye_aye_paste_android.retail.dialogs.BaseDialog;
import meldaria.aye_aye_paste_android.store.activity.AATOrderDetailActivity;
import meldaria.aye_aye_paste_android.store.adapter.AnopCommodityAdapter;
import meldaria.aye_aye_paste_android.store.bean.new_dealer.AjtOrderDetailEntity;
import meldaria.aye_aye_paste_android.store.bean.new_dealer.NewDoPayBean;
import meldaria.aye_aye_paste_android.store.bean.new_dealer.NewPayInfo;
import meldaria.aye_aye_paste_android.store.dialog.DeductionAmountDialog;
import meldaria.aye_aye_paste_android.store.utils.OrderTradeTypeUtils;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.pingplusplus.android.Pingpp;

import dev.utils.app.TextViewUtils;
import dev.utils.app.ViewUtils;
import dev.utils.app.ClickUtils;
import dev.utils.app.HtmlUtils;
import dev.utils.app.toast.ToastUtils;
import dev.utils.common.DateUtils;
import dev.utils.common.DevStringUtils;

import android.support.annotation.Nullable;


import pay.PayResult;

import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Almost every handler reads orderDetail, which stays null until the first successful load, so
 * click paths check it first. updateOrderViews and the payment helpers run only after a load has
 * set it.
 */
public class NewOrderDetailActivity extends BaseActivity {
    /**
     * Intent extra "OrderID" (default 0), sent together with orderCode to the detail endpoint.
     */
    private int orderId;
    private String orderCode;
    /**
     * Intent extra "source". The value 30 sends every order request to LAIAI_XLS_ORDER instead of
     * LAIAI_NEW_AAT, and it also hides the delivery row on completed orders and, in the fallback
     * agent branch, the pay button when isShowButton is false.
     */
    private int sourceType;
    @BindView(R.id.top_title)
    CustomTopView mTopTitle;//顶部导航
    @BindView(R.id.anod_status_hint_tv)
    TextView mAnodStatusHintTv;
    @BindView(R.id.anod_order_status_tv)
    TextView mAnodOrderStatusTv;
    @BindView(R.id.anod_order_code_tv)
    TextView mAnodOrderCodeTv;
    @BindView(R.id.anod_order_time_tv)
    TextView mAnodOrderTimeTv;
    @BindView(R.id.anod_order_center_tv)
    TextView mAnodOrderCenterTv;
    @BindView(R.id.anod_order_source_tv)
    TextView mAnodOrderSourceTv;
    @BindView(R.id.anod_order_superior_tv)
    TextView mAnodOrderSuperiorTv;
    @BindView(R.id.anod_order_code_rl)
    RelativeLayout mAnodOrderCodeRl;
    @BindView(R.id.anod_amount_tip_tv)
    TextView mAnodAmountTipTv;
    @BindView(R.id.anod_amount_tv)
    TextView mAnodAmountTv;
    @BindView(R.id.anod_deduction_tip_tv)
    TextView mAnodDeductionTipTv;
    @BindView(R.id.anod_deduction_tv)
    TextView mAnodDeductionTv;
    @BindView(R.id.anod_product_amount_tip_tv)
    TextView mAnodProductAmountTipTv;
    @BindView(R.id.anod_product_amount_tv)
    TextView mAnodProductAmountTv;
    @BindView(R.id.anod_expand_tip_tv)
    TextView mAnodExpandTipTv;
    @BindView(R.id.anod_expand_tv)
    TextView mAnodExpandTv;
    @BindView(R.id.anod_discount_tip_tv)
    TextView mAnodDiscountTipTv;
    @BindView(R.id.anod_discount_tv)
    TextView mAnodDiscountTv;
    @BindView(R.id.anod_poundage_tip_tv)
    TextView mAnodPoundageTipTv;
    @BindView(R.id.anod_poundage_amount_tv)
    TextView mAnodPoundageAmountTv;
    @BindView(R.id.anod_gift_amount_tip_tv)
    TextView mAnodGiftAmountTipTv;
    @BindView(R.id.anod_gift_amount_tv)
    TextView mAnodGiftAmountTv;
    @BindView(R.id.anod_deliver_tip_tv)
    TextView mAnodDeliverTipTv;
    @BindView(R.id.anod_deliver_tv)
    TextView mAnodDeliverTv;
    @BindView(R.id.anod_sum_amount_tip_tv)
    TextView mAnodSumAmountTipTv;
    @BindView(R.id.anod_sum_amount_tv)
    TextView mAnodSumAmountTv;
    @BindView(R.id.anod_order_info_tv)
    LinearLayout mAnodOrderInfoTv;
    @BindView(R.id.anod_product_name_tv)
    TextView mAnodProductNameTv;
    @BindView(R.id.anod_product_iv)
    ImageView mAnodProductIv;
    @BindView(R.id.anod_rv)
    RecyclerView mAnodRv;
    @BindView(R.id.anod_pay_way_tv)
    TextView mAnodPayWayTv;
    @BindView(R.id.anod_pay_time_tv)
    TextView mAnodPayTimeTv;
    @BindView(R.id.anod_delivery_way_tv)
    TextView mAnodDeliveryWayTv;
    @BindView(R.id.anod_credentials_rl)
    RelativeLayout mAnodCredentialsRl;
    @BindView(R.id.anod_copy_tv)
    TextView mAnodCopyTv;
    @BindView(R.id.anod_pay_tv)
    TextView mAnodPayTv;
    @BindView(R.id.anod_cancel_order_tv)
    TextView mAnodCancelOrderTv;
    @BindView(R.id.anod_bottom_rl)
    RelativeLayout mAnodBottomRl;
    @BindView(R.id.anod_look_credentials_tv)
    TextView mAnodLookCredentialsTv;
    @BindView(R.id.anod_product_hint_tv)
    TextView mAnodProductHintTv;
    @BindView(R.id.anod_commodity_rv)
    RecyclerView mAnodCommodityRv;
    @BindView(R.id.anod_fl)
    FrameLayout mAnodFl;
    @BindView(R.id.anod_product_fl)
    FrameLayout mAnodProductFl;
    @BindView(R.id.anod_credentials_tv)
    TextView mAnodCredentialsTv;

    @BindView(R.id.aaod_bottom_rl_ht)
    View lay_ht;
    @BindView(R.id.tv_ht)
    TextView tvHt;
    @BindView(R.id.tv_ht_tip)
    TextView tvHtTip;

    @BindView(R.id.lay_commodity_deduct_amount)
    ViewGroup lay_commodity_deduct_amount;
    @BindView(R.id.anod_commodity_deduct_amount_tv)
    TextView anod_commodity_deduct_amount_tv;

    @BindView(R.id.anod_djqdkje_tip_tv)
    TextView anod_djqdkje_tip_tv;
    @BindView(R.id.anod_djqdkje_amount_tv)
    TextView anod_djqdkje_amount_tv;

    /**
     * Starts at 2 and is overwritten with the choice made in SelectPayMethodDialog. It is not the
     * String payType parameter of the deduction callback, which shadows it inside that callback.
     */
    private int payType = 2;

    /**
     * The three amounts come from the loaded order (payAmount, orderAvailableDeductAmount,
     * orderAvailableExpandAmount), and handleDeduction is the only caller. The callback reads
     * orderDetail again when it fires, so it acts on whatever order a later reload has stored.
     */
    private void showDeductionDialog(boolean payOnConfirm, double orderMoney, double deductibleAmount, double expandAmount) {
        new DeductionAmountDialog(this, orderMoney, deductibleAmount, expandAmount, orderDetail.orderId, new DeductionAmountDialog.DeductionCallback() {
            @Override
            public void onDeductionConfirmed(double payAmount, String payType) {
                // payOnConfirm is true only when the order was in status 1, so confirming pays. For
                // other statuses, pay types "3" and "4" only reload this screen, and any other type
                // opens the voucher screen.
                if (payOnConfirm) {
                    payWithAmount(payAmount);
                } else {
                    if (Objects.equals(payType, "3") || Objects.equals(payType, "4")) {
                        loadOrderDetail();
                    } else {
                        ActivityNavigator.openCurrencyDetail(BaseApplication.currentActivity, orderDetail.orderId, false);
                    }
                }
            }
        }).show();
    }


    /**
     * Information only: the title and text explain the deduction rule, and the left button is
     * hidden so the dialog offers a single dismiss action. Opened from the deduction label, it
     * needs no loaded order.
     */
    private void showDeductionInfoDialog() {
        BaseDialog baseDialog = new BaseDialog(this, "抵扣金额", "抵扣金额用于抵扣订单商品金额，最多抵扣20%，不抵扣运费", null);
        baseDialog.show();
        baseDialog.setRightTextColor(R.color.c_29cda0);
        baseDialog.setLeftVisible(false);
    }

    /**
     * Used by goToPay when the order has no pay way yet and the logged-in user is its superior.
     * Picking a method stores it in payType and reloads the order, so the buttons reflect the
     * server's state afterwards rather than paying at once.
     */
    private void showSelectPayMethodDialog() {
        SelectPayMethodDialog selectPayMethodDialog = new SelectPayMethodDialog();
        selectPayMethodDialog.setDeductInfo(orderDetail.orderId, true);
        selectPayMethodDialog.setCallback(new DevCallback<Integer>() {
            @Override
            public void callback(Integer num) {
                super.callback(num);
                payType = num;
                loadOrderDetail();
            }
        });
        selectPayMethodDialog.show(getSupportFragmentManager(), "payMethod");
    }

    /**
     * Every payment request from the deduction paths funnels through here into goToPay, which
     * decides between the method picker and an immediate Ping++ charge from the loaded order.
     */
    private void payWithAmount(double amount) {
        goToPay();
    }

    /**
     * Its handler is installed in initView. Each tick calls tickCountDown, which counts
     * remainingMillis down by one second per call.
     */
    private CountdownTimer countDownTimer = new CountdownTimer();
    /**
     * Milliseconds left until payExpirationTime. It is set in updateOrderViews for status 1 and
     * decremented only by tickCountDown.
     */
    private long remainingMillis = 0L;


    /**
     * Runs after initView in onCreate, and onResume reads these fields afterwards, so the first
     * loadOrderDetail already has the id, code and source.
     */
    private void initData() {
        orderId = getIntent().getIntExtra("OrderID", 0);
        orderCode = getIntent().getStringExtra("orderCode");
        sourceType = getIntent().getIntExtra("source", 0);
    }

    /**
     * Registers this activity on EventBus before any request can post event 121, so the reload
     * triggered by cancel, confirm or payment results is not lost.
     */
    private void initView() {
        EventBusUtils2.register(this);
        countDownTimer.setHandler(new Handler() {
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
                // Any exception thrown by a tick is caught and dropped inside the handler.
                try {
                    tickCountDown();
                } catch (Exception unused) {
                }
            }
        });
        countDownTimer.setTriggerLimit(-1);
        countDownTimer.setTime(0L, 1000L);
    }


    /**
     * The argument is a pay-info JSON body of the kind buildPayInfoJson produces. On success the
     * same body is parsed back to copy netSilverType and payAccountType into orderDetail, and the
     * response's data object is handed to the pay screen. Both outcomes close the progress dialog.
     */
    private void requestPayInfo(String str) {
        HttpRequest.post(ApiRequests.doPay(str, sourceType == 30 ? ServiceEndpoint.LAIAI_XLS_ORDER : ServiceEndpoint.LAIAI_NEW_AAT), new AbsCallback<String>() {
            @Override
            public void onFailure(HttpRequest2 httpRequest2, Exception exc) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(HttpRequest2 httpRequest2, String response) {
                dismissProgressDialog();
                ResultCode resultCode = ResultCode.getResultCode(response);
                if (resultCode.isSuccess()) {
                    NewPayInfo payInfo = new Gson().fromJson(str, NewPayInfo.class);
                    orderDetail.netSilverType = payInfo.netSilverType;
                    orderDetail.payAccountType = payInfo.payAccountType;

                    NewDoPayBean newDoPayBean = new Gson().fromJson(response, NewDoPayBean.class);
                    ActivityNavigator.openDoPay(NewOrderDetailActivity.this, newDoPayBean.data);

                } else {
                    showToast(resultCode.getMessage());
                }
            }
        });
    }

    /**
     * On success it posts event 121, and onEvent answers that by reloading the order. On failure
     * it only closes the progress dialog, and on a server error it shows the server message.
     */
    private void requestOrderUpdate(int value, int source) {
        HttpRequest.post(ApiRequests.confirmOrder(value, source), new AbsCallback<String>() {
            @Override
            public void onFailure(HttpRequest2 httpRequest2, Exception exc) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(HttpRequest2 httpRequest2, String str) {
                dismissProgressDialog();
                ResultCode resultCode = ResultCode.getResultCode(str);
                if (resultCode.isSuccess()) {
                    EventBusUtils2.post(new EventMessage(121));
                } else {
                    showToast(resultCode.getMessage());
                }
            }
        });
    }

    /**
     * Requests a Ping++ charge for the order code using the logged-in user's Ping user id. On
     * success data.charge is handed to Pingpp.createPayment, and the progress dialog is left open
     * for onActivityResult to close. A missing key raises JSONException, which closes the dialog.
     */
    private void requestCharge() {
        String pingUserID = UserLoginManager.INSTANCE.loginBean.getPingUserID();
        HttpRequest.post(ApiRequests.payOrder(orderDetail.orderCode, 1, 1, pingUserID, sourceType == 30 ? ServiceEndpoint.LAIAI_XLS_ORDER : ServiceEndpoint.LAIAI_NEW_AAT), new AbsCallback<JSONObject>() {
            @Override
            public void onFailure(HttpRequest2 httpRequest2, Exception exc) {
                dismissProgressDialog();
                LogUtils.d("");
            }

            @Override
            public void onSuccess(HttpRequest2 httpRequest2, JSONObject jSONObject) {
                // The whole response is skipped when mContext is null.
                if (mContext != null) {
                    try {
                        ResultCode resultCode = ResultCode.getResultCode(jSONObject.toString());
                        if (resultCode.isSuccess()) {
                            String charge = jSONObject.getJSONObject("data").getJSONObject("charge").toString();
                            if (DevStringUtils.isNotEmpty(charge)) {
                                Pingpp.createPayment(NewOrderDetailActivity.this, charge);
                            } else {
                                dismissProgressDialog();
                            }
                        } else {
                            showToast(resultCode.getMessage());
                        }
                    } catch (JSONException e) {
                        dismissProgressDialog();
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Shows the deduction dialog when there is something to deduct. For example, deductible 0 with
     * expandable 5 and isExpandAmount 0 opens the dialog, but with isExpandAmount 1 it falls
     * through: status 2 opens the openCurrencyDetail screen and any other status pays payAmount
     * directly.
     */
    private void handleDeduction() {
        // Local copy so the whole decision uses the same order instance even if a reload replaces
        // the field meanwhile.
        AjtOrderDetailEntity orderDetail = this.orderDetail;
        double deductibleAmount = orderDetail.orderAvailableDeductAmount;
        if (!(deductibleAmount > 0.0d) && (!(orderDetail.orderAvailableExpandAmount > 0.0d) || orderDetail.isExpandAmount != 0)) {
            if (orderDetail.orderStatus == 2) {
                ActivityNavigator.openCurrencyDetail(BaseApplication.currentActivity, orderDetail.orderId, false);
            } else {
                payWithAmount(orderDetail.payAmount);
            }
        } else {
            showDeductionDialog(orderDetail.orderStatus == 1, orderDetail.payAmount, deductibleAmount, orderDetail.orderAvailableExpandAmount);
        }
    }

    /**
     * Failures are only logged, so the previous order and views stay on screen. On success the
     * list adapter is rebuilt before the views, and both read the newly stored orderDetail.
     */
    private void loadOrderDetail() {
        HttpRequest.get(ApiRequests.getOrderDetails(orderId, orderCode, sourceType == 30 ? ServiceEndpoint.LAIAI_XLS_ORDER : ServiceEndpoint.LAIAI_NEW_AAT), new AbsCallback<JSONObject>() {
            @Override
            public void onFailure(HttpRequest2 httpRequest2, Exception exc) {
                LogUtils.d(exc.toString());
            }

            @Override
            public void onSuccess(HttpRequest2 httpRequest2, JSONObject jSONObject) {
                ResultCode resultCode = ResultCode.getResultCode(jSONObject.toString());
                if (resultCode.isSuccess()) {
                    // The previous entity is discarded, so any value copied into it earlier (such
                    // as the pay fields from requestPayInfo) does not survive a reload.
                    orderDetail = new Gson().fromJson(resultCode.getData(), AjtOrderDetailEntity.class);
                    setupCommodityList();
                    updateOrderViews();
                } else {
                    ToastUtils.showShort(resultCode.getMessage());
                }
            }
        });
    }

    private AjtOrderDetailEntity orderDetail;

    /**
     * Builds the request body for requestPayInfo with goPayType fixed to "2". The same JSON is
     * logged and then serialized again for the return value.
     */
    private String buildPayInfoJson(String orderCode, int payAccountType, int netSilverType) {
        NewPayInfo newPayInfo = new NewPayInfo();
        newPayInfo.goPayType = "2";
        newPayInfo.orderCode = orderCode;
        newPayInfo.payAccountType = payAccountType;
        newPayInfo.netSilverType = netSilverType;
        LogUtils.d("获取支付信息:" + JsonUtils.toJson(newPayInfo));
        return JsonUtils.toJson(newPayInfo);
    }

    /**
     * A new layout manager and adapter are created on every load, and the adapter receives the
     * current order and sourceType.
     */
    private void setupCommodityList() {
        if (orderDetail != null) {
            mAnodCommodityRv.setLayoutManager(new LinearLayoutManager(mContext));
            mAnodCommodityRv.setAdapter(new AnopCommodityAdapter(this, orderDetail,sourceType));
        }
    }

    /**
     * Forwards the loaded order's id with true to AATOrderDetailActivity.sendContract. The view
     * argument is not read.
     */
    private void openAatOrderDetail(View view) {
        AATOrderDetailActivity.sendContract(orderDetail.orderId,true);
    }

    /**
     * Rebuilds the whole screen from orderDetail and must not run before a load. Both buttons are
     * hidden first, so any status or agent case that sets nothing leaves them hidden.
     */
    private void updateOrderViews() {
        mAnodFl.setVisibility(View.VISIBLE);
        mAnodCancelOrderTv.setVisibility(View.GONE);
        mAnodPayTv.setVisibility(View.GONE);
        // Status 3 with operationCenterHandle 1 offers only the pay button, labelled for
        // processing. onClick sends that same case to StockDeductDialog.
        if (orderDetail.orderStatus == 3 && orderDetail.operationCenterHandle == 1) {
            mAnodCancelOrderTv.setVisibility(View.GONE);
            mAnodPayTv.setVisibility(View.VISIBLE);
            mAnodPayTv.setText("立即处理");
        } else if (orderDetail.orderStatus == 0) {//待处理状态
            // For status 0 only agentType 3 shows anything: a partner gets the processing button
            // and a supervisor-level user gets only cancel.
            if (orderDetail.agentType == 3) {
                if (AgentInfoUtils.isPartner()) {
                    mAnodCancelOrderTv.setVisibility(View.GONE);
                    mAnodPayTv.setVisibility(View.VISIBLE);
                    mAnodPayTv.setText("立即处理");
                } else if (AgentInfoUtils.isSupervisorLevel()) {
                    mAnodCancelOrderTv.setVisibility(View.VISIBLE);
                    mAnodCancelOrderTv.setText("取消订单");
                    mAnodPayTv.setVisibility(View.GONE);
                }
            }
        } else if (orderDetail.orderStatus == 1 || orderDetail.orderStatus == 2) {//支付运费、待上传
            if (orderDetail.agentType == 1) {
                if (AgentInfoUtils.isPartner()) {
                    mAnodCancelOrderTv.setVisibility(View.VISIBLE);
                    mAnodCancelOrderTv.setText("取消订单");
                    mAnodPayTv.setVisibility(View.VISIBLE);
                    mAnodPayTv.setText(orderDetail.orderStatus == 1 ? "支付运费" : "上传汇款凭证");
                }
            } else if (orderDetail.agentType == 2) {
                if (AgentInfoUtils.isSupervisorLevel()) {
                    mAnodCancelOrderTv.setVisibility(View.VISIBLE);
                    mAnodCancelOrderTv.setText("取消订单");
                    mAnodPayTv.setVisibility(View.VISIBLE);
                    mAnodPayTv.setText(orderDetail.orderStatus == 1 ? "支付运费" : "上传汇款凭证");
                }
            } else if (orderDetail.agentType == 3) {
                if (AgentInfoUtils.isPartner()) {
                    mAnodCancelOrderTv.setVisibility(View.GONE);
                    mAnodPayTv.setVisibility(View.VISIBLE);
                    mAnodPayTv.setText(orderDetail.orderStatus == 1 ? "支付运费" : "上传汇款凭证");
                } else if (AgentInfoUtils.isSupervisorLevel()) {
                    mAnodCancelOrderTv.setVisibility(View.VISIBLE);
                    mAnodCancelOrderTv.setText("取消订单");
                    mAnodPayTv.setVisibility(View.GONE);
                }
            } else {
                mAnodCancelOrderTv.setVisibility(View.VISIBLE);
                mAnodCancelOrderTv.setText("取消订单");

                mAnodPayTv.setVisibility(sourceType == 30 && !orderDetail.isShowButton ? View.GONE : View.VISIBLE);
                mAnodPayTv.setText(orderDetail.orderStatus == 1 ? "支付运费" : "上传汇款凭证");
            }
        }
        // The bar shows when at least one button is visible. The check on
        // originalSuperiorLaiaiNumber further down can still hide it, because it runs later.
        mAnodBottomRl.setVisibility(mAnodCancelOrderTv.getVisibility() == View.VISIBLE || mAnodPayTv.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);


        // The contract row appears only for unpaid-freight orders (status 1) whose contractButton
        // is 1. Its click listener is reassigned on every refresh.
        lay_ht.setVisibility(orderDetail.contractButton == 1 && orderDetail.orderStatus == 1 ? View.VISIBLE : View.GONE);
        tvHtTip.setText(orderDetail.contractButtonText);
        tvHt.setOnClickListener(v -> {
            openAatOrderDetail(v);
        });


        // Stops a countdown left over from an earlier load once the order has left status 1.
        // Status 1 may start the timer again just below.
        if (orderDetail.orderStatus != 1 && this.countDownTimer.isRunning()) {
            this.countDownTimer.cancel();
        }
        if (orderDetail.orderStatus == 0) {
            this.mAnodOrderStatusTv.setText("待处理");
            this.mAnodStatusHintTv.setText("请在48小时内尽快处理");
            this.mAnodPayWayTv.setVisibility(View.GONE);
            this.mAnodPayTimeTv.setVisibility(View.GONE);
            this.mAnodDeliveryWayTv.setVisibility(View.GONE);
        } else if (orderDetail.orderStatus == 1) {
            this.mAnodOrderStatusTv.setText("支付运费");
            this.mAnodPayWayTv.setVisibility(View.GONE);
            this.mAnodPayTimeTv.setVisibility(View.GONE);
            this.mAnodDeliveryWayTv.setVisibility(View.GONE);
            if (TextUtils.isEmpty(orderDetail.payExpirationTime)) {
                this.mAnodStatusHintTv.setText("请在48小时内尽快支付");
            } else {
                // For example, an expiry one hour ahead gives about 3,600,000 ms, which starts the
                // timer. At 1,000 ms or less the hint is cleared and no countdown runs.
                this.remainingMillis = (DateUtils.parseDate(orderDetail.payExpirationTime).getTime() - System.currentTimeMillis());
                if (this.remainingMillis > 1000) {
                    this.countDownTimer.start();
                } else {
                    this.mAnodStatusHintTv.setText("");
                }
            }
        } else if (this.orderDetail.orderStatus == 2) {
            this.mAnodOrderStatusTv.setText("待上传");
            this.mAnodStatusHintTv.setText("请在48小时内尽快上传");
            this.mAnodPayWayTv.setVisibility(View.GONE);
            this.mAnodPayTimeTv.setVisibility(View.GONE);
            this.mAnodDeliveryWayTv.setVisibility(View.GONE);
        } else if (this.orderDetail.orderStatus == 3) {
            this.mAnodOrderStatusTv.setText("待确认");
            this.mAnodStatusHintTv.setText("已上传汇款凭证，商务人员审核中");
            this.mAnodPayWayTv.setVisibility(View.GONE);
            this.mAnodPayTimeTv.setVisibility(View.GONE);
            this.mAnodDeliveryWayTv.setVisibility(View.GONE);
        } else if (this.orderDetail.orderStatus == 4) {
            this.mAnodOrderStatusTv.setText("已完成");
            // Pay time is shown only when payTime is set and the order was not shipped from cloud
            // stock (deliveryType 2).
            this.mAnodPayTimeTv.setVisibility(this.orderDetail.deliveryType == 2 || TextUtils.isEmpty(this.orderDetail.payTime) ? View.GONE : View.VISIBLE);
            this.mAnodDeliveryWayTv.setVisibility(sourceType == 30 ? View.GONE : View.VISIBLE);
        } else if (this.orderDetail.orderStatus == 5) {
            this.mAnodOrderStatusTv.setText("已取消");
            if (this.countDownTimer.isRunning()) {
                this.countDownTimer.cancel();
            }
            this.mAnodStatusHintTv.setText(this.orderDetail.cancelReason);
            this.mAnodPayWayTv.setVisibility(View.GONE);
            this.mAnodPayTimeTv.setVisibility(this.orderDetail.deliveryType == 2 || TextUtils.isEmpty(this.orderDetail.payTime) ? View.GONE : View.VISIBLE);
            this.mAnodDeliveryWayTv.setVisibility(View.GONE);
        }
        TextViewUtils.setHtmlText(this.mAnodOrderCodeTv, "订单编号：" + HtmlUtils.addHtmlColor(this.orderDetail.orderCode, "#666666"));
        TextViewUtils.setHtmlText(this.mAnodOrderTimeTv, "下单时间：" + HtmlUtils.addHtmlColor(this.orderDetail.gmtCreate, "#666666"));
        // The operation-centre row is always hidden here; its text is still filled in below.
        this.mAnodOrderCenterTv.setVisibility(View.GONE);
        TextViewUtils.setHtmlText(this.mAnodOrderCenterTv, "订单流向运营中心：" + HtmlUtils.addHtmlColor(this.orderDetail.operationCenterName, "#666666"));
        // Source and superior rows appear only when the matching name is non-empty. Their text is
        // set in either case.
        this.mAnodOrderSourceTv.setVisibility(!TextUtils.isEmpty(this.orderDetail.sourceName) ? View.VISIBLE : View.GONE);
        TextViewUtils.setHtmlText(this.mAnodOrderSourceTv, "订单来源：" + HtmlUtils.addHtmlColor(this.orderDetail.sourceName, "#666666"));
        this.mAnodOrderSuperiorTv.setVisibility(!TextUtils.isEmpty(this.orderDetail.superiorName) ? View.VISIBLE : View.GONE);
        TextViewUtils.setHtmlText(this.mAnodOrderSuperiorTv, "订单流向：" + HtmlUtils.addHtmlColor(this.orderDetail.superiorName, "#666666"));

        // payWay 0 and 1 have their own labels, and every other value is shown as the WeChat
        // label.
        TextViewUtils.setHtmlText(this.mAnodPayWayTv, "支付方式：" + HtmlUtils.addHtmlColor(this.orderDetail.payWay == 0 ? "未知" : this.orderDetail.payWay == 1 ? "支付宝" : "微信", "#666666"));
        TextViewUtils.setHtmlText(this.mAnodPayTimeTv, "支付时间：" + HtmlUtils.addHtmlColor(this.orderDetail.payTime, "#666666"));
        // The voucher row needs at least one uploaded voucher and is hidden from a
        // supervisor-level user viewing an agentType 3 order.
        if (AppHelper.isListEmpty(this.orderDetail.voucherArray)) {
            this.mAnodCredentialsRl.setVisibility(View.GONE);
        } else if (this.orderDetail.agentType == 3 && AgentInfoUtils.isSupervisorLevel()) {
            this.mAnodCredentialsRl.setVisibility(View.GONE);
        } else {
            this.mAnodCredentialsRl.setVisibility(View.VISIBLE);
            TextViewUtils.setHtmlText(this.mAnodCredentialsTv, "汇款凭证：" + HtmlUtils.addHtmlColor("已上传", "#666666"));
        }
        String str = "";
        // deliveryType 2 to 6 have their own labels, and any other value, including 0 and 1, falls
        // back to company delivery.
        switch (this.orderDetail.deliveryType) {
            case 2:
                str = "云库存发货";
                break;
            case 3:
                str = "公司发货+云库存发货";
                break;
            case 4:
                str = "调拨发货";
                break;
            case 5:
                str = "公司发货+调拨发货";
                break;
            case 6:
                str = "城市仓发货";
                break;
            default:
                str = "公司发货";
                break;
        }
        // Each switch branch yields a non-empty label, so this line makes the delivery row visible
        // whatever the status branches set earlier. Only the KC trade type at the end hides it
        // again.
        this.mAnodDeliveryWayTv.setVisibility(DevStringUtils.isNotEmpty(str) ? View.VISIBLE : View.GONE);
        TextViewUtils.setHtmlText(this.mAnodDeliveryWayTv, "发货方式：" + HtmlUtils.addHtmlColor(str, "#666666"));
        // The status title moves down (x60) when the hint line below it is hidden and uses x34
        // when the hint is shown. Completed orders always hide the hint, and cancelled ones show
        // it only if a cancel reason exists.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.mAnodOrderStatusTv.getLayoutParams();
        if (this.orderDetail.orderStatus == 4) {
            layoutParams.topMargin = (int) getResources().getDimension(R.dimen.x60);
            this.mAnodStatusHintTv.setVisibility(View.GONE);
        } else if (this.orderDetail.orderStatus == 5) {
            if (!TextUtils.isEmpty(this.orderDetail.cancelReason)) {
                layoutParams.topMargin = (int) getResources().getDimension(R.dimen.x34);
                this.mAnodStatusHintTv.setVisibility(View.VISIBLE);
            } else {
                layoutParams.topMargin = (int) getResources().getDimension(R.dimen.x60);
                this.mAnodStatusHintTv.setVisibility(View.GONE);
            }

        } else {
            layoutParams.topMargin = (int) getResources().getDimension(R.dimen.x34);
            this.mAnodStatusHintTv.setVisibility(View.VISIBLE);
        }
        this.mAnodOrderStatusTv.setLayoutParams(layoutParams);
        this.mAnodAmountTipTv.setVisibility(View.VISIBLE);
        this.mAnodAmountTv.setVisibility(View.VISIBLE);
        // The freight amount row is always shown here. Only the KC trade type check at the end
        // hides it.
        this.mAnodAmountTv.setText("¥"+PriceFormatUtils.retailFormatPrice(orderDetail.totalFreightAmount));

        if (this.orderDetail.totalGiftFreightAmount > 0.0d) {
            this.mAnodGiftAmountTipTv.setVisibility(View.VISIBLE);
            this.mAnodGiftAmountTv.setVisibility(View.VISIBLE);

            this.mAnodGiftAmountTv.setText("¥"+PriceFormatUtils.retailFormatPrice(orderDetail.totalGiftFreightAmount));
        } else {
            this.mAnodGiftAmountTipTv.setVisibility(View.GONE);
            this.mAnodGiftAmountTv.setVisibility(View.GONE);
        }
        if (this.orderDetail.payAmount > 0.0d) {
            this.mAnodSumAmountTipTv.setVisibility(View.VISIBLE);
            this.mAnodSumAmountTv.setVisibility(View.VISIBLE);
            String exchangeA;
            // userPayType 3 appends the USD exchange amount. For example, payAmount 100 and
            // exchangePayAmount 14 give "¥" plus the formatted 100, followed by "($" plus the
            // formatted 14 and ")".
            if (orderDetail.userPayType==3){
                exchangeA = "("+"$"+PriceFormatUtils.retailFormatPrice(orderDetail.exchangePayAmount)+")";//兑换usd
            }else {
                exchangeA = "";
            }
            this.mAnodSumAmountTv.setText("¥"+PriceFormatUtils.retailFormatPrice(orderDetail.payAmount) + exchangeA);
        } else {
            this.mAnodSumAmountTipTv.setVisibility(View.GONE);
            this.mAnodSumAmountTv.setVisibility(View.GONE);
        }
        // Each deduction-type row below appears only for a positive amount and shows it negated
        // with "-¥". Zero or negative values hide both the label and the value.
        if (this.orderDetail.spotDeliveryDeductAmount > 0.0d) {
            this.mAnodDeliverTipTv.setVisibility(View.VISIBLE);
            this.mAnodDeliverTv.setVisibility(View.VISIBLE);
            this.mAnodDeliverTv.setText("-¥" + PriceFormatUtils.retailFormatPrice(this.orderDetail.spotDeliveryDeductAmount));
        } else {
            this.mAnodDeliverTipTv.setVisibility(View.GONE);
            this.mAnodDeliverTv.setVisibility(View.GONE);
        }
        if (this.orderDetail.deductAmount > 0.0d) {
            // Supervisor-level users viewing agentType 3 orders never see the deduction amount,
            // matching the voucher-row rule above.
            if (this.orderDetail.agentType == 3 && AgentInfoUtils.isSupervisorLevel()) {
                this.mAnodDeductionTipTv.setVisibility(View.GONE);
                this.mAnodDeductionTv.setVisibility(View.GONE);
            } else {
                this.mAnodDeductionTipTv.setVisibility(View.VISIBLE);
                this.mAnodDeductionTv.setVisibility(View.VISIBLE);
                this.mAnodDeductionTv.setText("-¥" + PriceFormatUtils.retailFormatPrice(this.orderDetail.deductAmount));
            }
        } else {
            this.mAnodDeductionTipTv.setVisibility(View.GONE);
            this.mAnodDeductionTv.setVisibility(View.GONE);
        }
        if (this.orderDetail.totalSubtractAmount > 0.0d) {
            this.mAnodDiscountTipTv.setVisibility(View.VISIBLE);
            this.mAnodDiscountTv.setVisibility(View.VISIBLE);
            this.mAnodDiscountTv.setText("-¥"+PriceFormatUtils.retailFormatPrice(this.orderDetail.totalSubtractAmount));
        } else {
            this.mAnodDiscountTipTv.setVisibility(View.GONE);
            this.mAnodDiscountTv.setVisibility(View.GONE);
        }
        if (this.orderDetail.totalExpandAmount > 0.0d) {
            this.mAnodExpandTipTv.setVisibility(View.VISIBLE);
            this.mAnodExpandTv.setVisibility(View.VISIBLE);
            this.mAnodExpandTv.setText("-¥"+PriceFormatUtils.retailFormatPrice(this.orderDetail.totalExpandAmount));
        } else {
            this.mAnodExpandTipTv.setVisibility(View.GONE);
            this.mAnodExpandTv.setVisibility(View.GONE);
        }

        // The service-fee row needs both a non-zero netSilverType and a positive serviceFee, and
        // it is the only row shown with "+¥".
        if (orderDetail.netSilverType == 0) {
            mAnodPoundageTipTv.setVisibility(View.GONE);
            mAnodPoundageAmountTv.setVisibility(View.GONE);
        } else {
            if (orderDetail.serviceFee > 0) {
                this.mAnodPoundageTipTv.setVisibility(View.VISIBLE);
                this.mAnodPoundageAmountTv.setVisibility(View.VISIBLE);
                this.mAnodPoundageAmountTv.setText("+¥" + PriceFormatUtils.retailFormatPrice(this.orderDetail.serviceFee));
            } else {
                this.mAnodPoundageTipTv.setVisibility(View.GONE);
                this.mAnodPoundageAmountTv.setVisibility(View.GONE);
            }
        }

        if (this.orderDetail.totalCommodityAmount > 0.0d) {
            this.mAnodProductAmountTipTv.setVisibility(View.VISIBLE);
            this.mAnodProductAmountTv.setVisibility(View.VISIBLE);
            this.mAnodProductAmountTv.setText("¥" + PriceFormatUtils.retailFormatPrice(this.orderDetail.totalCommodityAmount));
        } else {
            this.mAnodProductAmountTipTv.setVisibility(View.GONE);
            this.mAnodProductAmountTv.setVisibility(View.GONE);
        }
        // Hides the whole action bar whenever the order has a positive original superior number,
        // overriding the button-based decision above.
        if (this.orderDetail.originalSuperiorLaiaiNumber > 0) {
            ViewUtils.setVisibilitys(false, (View) this.mAnodBottomRl);
        }

        if (this.orderDetail.spotDeliveryCommodityDeductAmount > 0) {
            this.lay_commodity_deduct_amount.setVisibility(View.VISIBLE);
            this.anod_commodity_deduct_amount_tv.setText("-¥" + PriceFormatUtils.retailFormatPrice(this.orderDetail.spotDeliveryCommodityDeductAmount));
        } else {
            this.lay_commodity_deduct_amount.setVisibility(View.GONE);
        }

        // The coupon amount text is written only when this visibility call returns true.
        if (ViewUtils.setVisibilitys(orderDetail.totalCouponAmount > 0, anod_djqdkje_tip_tv, anod_djqdkje_amount_tv)) {
            anod_djqdkje_amount_tv.setText("-¥" + PriceFormatUtils.retailFormatPrice(orderDetail.totalCouponAmount));
        }

        // For the KC trade type the freight and delivery rows are removed, the last word on their
        // visibility. Other trade types keep the choices made above.
        switch (OrderTradeTypeUtils.OrderTradeType.fromEntity(orderDetail)) {
            case KC:
                ViewUtils.setVisibilitys(false, mAnodAmountTipTv, mAnodAmountTv, mAnodDeliveryWayTv);
                break;
        }
    }

    /**
     * With no pay way yet (payWay 0) and the logged-in user's number equal to the order's superior
     * number, the user first picks a method. Otherwise a Ping++ charge is requested at once.
     */
    private void goToPay() {
        if (this.orderDetail.payWay == 0
                && UserLoginManager.INSTANCE.loginBean.getLaiaiNumber().equals(String.valueOf(this.orderDetail.superiorLaiaiNumber))) {
            this.showSelectPayMethodDialog();
            return;
        }
        this.requestCharge();
    }

    /**
     * For example, 3,725,000 ms becomes 3,724,000, giving hour 1, minute 2, second 4 and the
     * hours-and-minutes text. 65,000 becomes 64,000, giving minute 1, second 4 and the
     * minutes-and-seconds text. At 1,000 ms or less the timer is cancelled and the last text
     * stays.
     */
    private void tickCountDown() {
        if (this.remainingMillis > 1000) {
            this.remainingMillis -= 1000;
            long second = (this.remainingMillis / 1000) % 60;
            long minute = (this.remainingMillis / (60 * 1000)) % 60;
            long hour = this.remainingMillis / (60 * 60 * 1000);

            if (DateUtils.formatTime(this.remainingMillis, null) != null) {
                if (hour <= 0 && minute <= 0) {
                    this.mAnodStatusHintTv.setText("请在" + second + "秒内完成支付");
                } else if (hour <= 0) {
                    this.mAnodStatusHintTv.setText("请在" + minute + "分" + second + "秒内完成支付");
                } else {
                    this.mAnodStatusHintTv.setText("请在" + hour + "时" + minute + "分内完成支付");
                }
            }
        } else {
            this.countDownTimer.cancel();
        }
    }

    /**
     * Opened for pending orders (status 0). Confirming in the dialog reloads the order, so the new
     * status and buttons appear.
     */
    private void showDeliverDialog(AjtOrderDetailEntity orderDetailEntity) {
        AjtDeliverDialog ajtDeliverDialog = new AjtDeliverDialog();
        ajtDeliverDialog.setOrderEntity(orderDetailEntity);
        ajtDeliverDialog.setListener(new AjtDeliverDialog.SureListener() {
            @Override
            public void onSure() {
                loadOrderDetail();
            }
        });
        ajtDeliverDialog.show(getSupportFragmentManager(), "noda_deliver");
    }

    private void initTopTitle() {
        TopViewUtils.setTitle(this.mTopTitle, "订单详情");
        TopViewUtils.initBack(this.mTopTitle);
    }

    /**
     * The left button is the confirm action: it shows the progress dialog and sends the cancel
     * request. The right button only closes the dialog.
     */
    private void showCancelConfirm(final int orderId) {
        BaseDialog newBuilderNoTitle = new BaseDialog(BaseApplication.currentActivity, "确认取消订单？", "确认", "再想一下", new BaseDialog.OnActionListener() {
            @Override
            public void onLeftClick() {
                showProgressDialog("取消中");
                cancelOrder(orderId);
            }

            @Override
            public void onRightClick() {
            }
        });
        newBuilderNoTitle.show();
        newBuilderNoTitle.setRightTextColor(R.color.c_29cda0);
    }

    /**
     * The request carries TAG as its extra. Success shows a toast and posts event 121, which makes
     * onEvent reload the order and show it as cancelled.
     */
    public void cancelOrder(int i) {
        HttpRequest.post(ApiRequests.cancelOrder(i, sourceType == 30 ? ServiceEndpoint.LAIAI_XLS_ORDER : ServiceEndpoint.LAIAI_NEW_AAT).setExtra(TAG),
                new AbsCallback<String>() {
                    @Override
                    public void onFailure(HttpRequest2 httpRequest2, Exception exc) {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onSuccess(HttpRequest2 httpRequest2, String str) {
                        dismissProgressDialog();
                        ResultCode resultCode = ResultCode.getResultCode(str);
                        if (resultCode.isSuccess()) {
                            showToast("取消成功");
                            EventBusUtils2.post(new EventMessage(121));
                        } else {
                            showToast(resultCode.getMessage());
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A successful Ping++ payment waits 2000 ms, then closes the progress dialog, posts event
        // 121 with 0 and closes this screen. The delayed work is skipped when mContext is null.
        // Other payment result codes do nothing here.
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            if (resultCode == RESULT_OK) {
                new PayResult(intent);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mContext != null) {
                            dismissProgressDialog();
                            EventBusUtils2.post(new EventMessage(121, 0));
                            finish();
                        }
                    }
                }, 2000L);
            }
        } else if (requestCode == 1) {
            EventBusUtils2.post(new EventMessage(121));
        }
    }


    @Override
    @OnClick({R.id.anod_pay_tv, R.id.anod_cancel_order_tv, R.id.anod_look_credentials_tv, R.id.anod_copy_tv, R.id.anod_deduction_tip_tv})
    public void onClick(View view) {
        super.onClick(view);
        // Repeated taps on the same view are ignored when ClickUtils reports a fast double click.
        if (ClickUtils.isFastDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.anod_cancel_order_tv:
                AjtOrderDetailEntity orderDetail = this.orderDetail;
                if (orderDetail == null) {
                    return;
                }
                showCancelConfirm(orderDetail.orderId);
                break;
            case R.id.anod_copy_tv:
                if (this.orderDetail == null) {
                    return;
                }
                AppHelper.copyToClipboardWithMessage(this, this.orderDetail.orderCode, "复制成功");
                break;
            case R.id.anod_deduction_tip_tv:
                showDeductionInfoDialog();
                break;
            case R.id.anod_look_credentials_tv:
                if (this.orderDetail == null) {
                    return;
                }
                ActivityNavigator.openCurrencyDetailWithSource(BaseApplication.currentActivity, this.orderDetail.orderId, true, sourceType);
                break;
            case R.id.anod_pay_tv:
                AjtOrderDetailEntity orderDetail4 = this.orderDetail;
                if (orderDetail4 == null) {
                    return;
                }
                // Status 3 awaiting operation-centre handling opens the stock-deduct list, with
                // type 2 when sourceType is 1 and 3 otherwise, and reloads after confirmation. The
                // early return keeps the later status checks from running.
                if (orderDetail4.orderStatus == 3 && orderDetail4.operationCenterHandle == 1) {
                    StockDeductDialog stockDeductDialog = new StockDeductDialog();
                    stockDeductDialog.show(getSupportFragmentManager(), "dialog");
                    stockDeductDialog.loadDeductList("" + this.orderDetail.orderId, sourceType != 1 ? 3 : 2);
                    stockDeductDialog.setSureListener(() -> loadOrderDetail());
                    return;
                }
                // Pending orders open the delivery dialog. Execution then continues, but the
                // status 1/2 check below does nothing for status 0.
                if (orderDetail4.orderStatus == 0) {
                    showDeliverDialog(orderDetail4);
                }
                AjtOrderDetailEntity orderDetail6 = this.orderDetail;
                int i = orderDetail6.orderStatus;
                // Only freight-unpaid (1) and upload-pending (2) orders continue. Partners on
                // agentType 3 orders with isDeductAmount 0 go through handleDeduction. In every
                // other case status 2 opens the voucher screen with sourceType and status 1 starts
                // payment, whatever isDeductAmount is.
                if (i == 1 || i == 2) {
                    if (orderDetail6.isDeductAmount == 0) {
                        if (orderDetail6.agentType == 3 && AgentInfoUtils.isPartner()) {
                            handleDeduction();
                            return;
                        }
                        AjtOrderDetailEntity orderDetail7 = this.orderDetail;
                        if (orderDetail7.orderStatus == 2) {
                            ActivityNavigator.openCurrencyDetailWithSource(BaseApplication.currentActivity, orderDetail7.orderId, false, sourceType);
                        } else {
                            this.goToPay();
                        }
                    } else {
                        AjtOrderDetailEntity orderDetail8 = this.orderDetail;
                        if (orderDetail8.orderStatus == 2) {
                            ActivityNavigator.openCurrencyDetailWithSource(BaseApplication.currentActivity, orderDetail8.orderId, false, sourceType);
                        } else {
                            this.goToPay();
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Views must be bound by ButterKnife before initTopTitle and initView touch them.
        setContentView(R.layout.activity_new_order_detail);
        ButterKnife.bind(this);
        initTopTitle();
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops further ticks from updating views after the screen is gone,
        // and unregistering ends event-driven reloads.
        super.onDestroy();
        if (this.countDownTimer.isRunning()) {
            this.countDownTimer.cancel();
        }
        EventBusUtils2.unregister(this);
    }

    /**
     * Runs on the main thread, so the reload it starts can be issued from any poster. Codes 121
     * and 122 reload the order, and any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage) {
        int i = eventMessage.code;
        if (i == 121 || i == 122) {
            loadOrderDetail();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up changes made on screens opened from here, such as
        // voucher upload or the pay screen.
        loadOrderDetail();
    }


}
