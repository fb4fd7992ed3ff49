/*
 * Lets the user pick Alipay or WeChat and pay for one order whose number, amount, old-order flag,
 * closed flag and account type arrive as intent extras read in initView. A tap on pay takes one of
 * two paths. Old orders request a charge from the server and hand it to Pingpp.createPayment, and
 * the outcome comes back through onActivityResult. Other orders post the JSON from buildPayInfo
 * and open the pay screen with the server's reply. The isWeChatPay flag is shared by the row taps,
 * updatePayTypeSelection and the charge request, and both back paths lead to the abandon dialog.
 */
package meldaria.aye_aye_paste_android.personal.activity.new_dealer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.event.EventBusUtils2;
import meldaria.aye_aye_paste_android.app.base.event.EventMessage;
import meldaria.aye_aye_paste_android.app.bean.CodeData;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.constants.ServiceEndpoint;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.retail.dialogs.BaseDialog;
import meldaria.aye_aye_paste_android.store.activity.AATConfirmAddressActivity;
import meldaria.aye_aye_paste_android.store.activity.AATDeliveryOrderListActivity;
import meldaria.aye_aye_paste_android.store.activity.RepertoryOrderListActivity;
import meldaria.aye_aye_paste_android.store.activity.currency.BuyCurrencyDetailActivity;
import meldaria.aye_aye_paste_android.store.bean.new_dealer.NewDoPayBean;
import meldaria.aye_aye_paste_android.store.bean.new_dealer.NewPayInfo;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pingplusplus.android.Pingpp;

import dev.utils.app.ClickUtils;
import dev.utils.app.toast.ToastUtils;

import com.blankj.utilcode.util.LogUtils;

import pay.PayResult;

import org.json.JSONException;
import org.json.JSONObject;

public class NewSelectPayWayActivity extends BaseActivity {

    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.anspw_alipay_iv)
    ImageView mAnspwAlipayIv;
    @BindView(R.id.anspw_alipay_rl)
    RelativeLayout mAnspwAlipayRl;
    @BindView(R.id.anspw_wx_iv)
    ImageView mAnspwWxIv;
    @BindView(R.id.anspw_wx_rl)
    RelativeLayout mAnspwWxRl;
    @BindView(R.id.anspw_pay_tv)
    TextView mAnspwPayTv;
    /**
     * Starts false, so Alipay is the selected method until the WeChat row is tapped;
     * startPingppPayment turns it into channel 2 for WeChat or 1 for Alipay.
     */
    private boolean isWeChatPay;//支付方式
    private boolean isOldOrder;//判断是否是老订单
    /**
     * Order code from the "OrderNo" extra; sent as orderCode for new orders and as the order
     * argument of the charge request for old ones.
     */
    private String orderNo;
    /**
     * From the "isClose" extra; when true, the result handler skips the jump to the delivery order
     * list after an old-order payment.
     */
    private boolean isClosed;

    /**
     * From the "payAccountType" extra, 0 when absent, and copied unchanged into the new-order
     * request.
     */
    private int payAccountType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_select_pay_way);
        // Binding must happen before initTopBar and initView, because both of them write to the
        // bound views.
        ButterKnife.bind(this);
        initTopBar();
        initView();
        initData();
    }

    private void initData() {

    }

    private void initView() {
        // Runs before the extras are read; with isWeChatPay still false, it marks the Alipay icon
        // as selected.
        updatePayTypeSelection();
        // A missing amount defaults to 0.0 and is still formatted by PriceFormatUtils into the
        // label.
        double orderAmount = getIntent().getDoubleExtra("orderAmount", 0.0);
        isOldOrder = getIntent().getBooleanExtra("isOld", false);
        isClosed = getIntent().getBooleanExtra("isClose", false);
        orderNo = getIntent().getStringExtra("OrderNo");
        payAccountType = getIntent().getIntExtra("payAccountType", 0);

        // Old orders get the freight wording on the button and other orders the plain payment
        // wording; both use the same formatted amount.
        if (isOldOrder) {
            mAnspwPayTv.setText("支付运费：¥" + PriceFormatUtils.retailFormatPrice(orderAmount));
        }else {
            mAnspwPayTv.setText("支付：¥" + PriceFormatUtils.retailFormatPrice(orderAmount));
        }
        // With the WeChat row gone, nothing on screen can set isWeChatPay to true, so old orders
        // always request channel 1.
        mAnspwWxRl.setVisibility(isOldOrder ? View.GONE : View.VISIBLE);
    }

    private void initTopBar() {
        TopViewUtils.setTitle(mTopTitle, "选择支付方式");
        // The title bar's back button opens the same abandon dialog as the hardware back key.
        TopViewUtils.setTitleBarListener(mTopTitle, new TopViewUtils.TitleBarListener() {
            @Override
            public void onBackClick() {
                requestAbandonDialog();
            }
        });
    }

    /**
     * super.onBackPressed is never called, so this screen closes only through the dialog's abandon
     * action or a returned payment result.
     */
    @Override
    public void onBackPressed() {
        /**
         * 不执行返回操作
         */
        requestAbandonDialog();
    }

    @OnClick({R.id.anspw_alipay_rl, R.id.anspw_pay_tv, R.id.anspw_wx_rl})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Tapping either row only changes the flag and refreshes the icons; no request is sent
            // until pay is tapped.
            case R.id.anspw_alipay_rl:
                isWeChatPay = false;
                updatePayTypeSelection();
                break;
            case R.id.anspw_wx_rl:
                isWeChatPay = true;
                updatePayTypeSelection();
                break;
            case R.id.anspw_pay_tv:
                // When ClickUtils.isFastDoubleClick returns true for this view id, the tap is dropped.
                if (ClickUtils.isFastDoubleClick(R.id.anspw_pay_tv)) {
                    return;
                }
                // Old orders take the Pingpp charge path, and new orders post the JSON built by
                // buildPayInfo.
                if (isOldOrder) {
                    //老订单
                    startPingppPayment();
                } else {
                    submitPayRequest(buildPayInfo());
                }
                break;
        }
    }


    /**
     * On a success code the reply is parsed into NewDoPayBean and its data opens the pay screen.
     * Otherwise the server message is shown. A network failure dismisses the progress dialog and shows a retry toast.
     */
    private void submitPayRequest(String request) {
        HttpRequest.postJsonAction(ApiRequests.payOrder(request, ServiceEndpoint.LAIAI_NEW_AAT), new AbsCallback<String>() {
            @Override
            public void onSuccess(HttpRequest2 request, String response) {
                dismissProgressDialog();
                ResultCode resultCode = ResultCode.getResultCode(response);
                if (resultCode.isSuccess()) {
                    NewDoPayBean orderBean = new Gson().fromJson(response, NewDoPayBean.class);
                    // orderBean.data is passed as-is to ActivityNavigator.openDoPay, which
                    // continues the payment.
                    ActivityNavigator.openDoPay(NewSelectPayWayActivity.this, orderBean.data);
                } else {
                    showToast(resultCode.getMessage());
                }

            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                dismissProgressDialog();
                showToast("支付异常，请重试");
            }
        });
    }

    /**
     * Builds the new-order request with goPayType fixed at "2", the order code and the account
     * type. For orderNo "A1" and no account extra, the fields are "2", "A1" and 0. The object is
     * serialized once for the log and again for the return value.
     */
    private String buildPayInfo() {
        NewPayInfo payInfo = new NewPayInfo();
        payInfo.goPayType = "2";
        payInfo.orderCode =orderNo;
        payInfo.payAccountType = payAccountType;
        LogUtils.d("获取支付信息:"+ JsonUtils.toJson(payInfo));
        return JsonUtils.toJson(payInfo);
    }

    /**
     * 老订单发货支付
     */
    private void startPingppPayment() {
        // Both callbacks dismiss this dialog; on success, that happens only after the charge is
        // handed off or an error toast is shown.
        showProgressDialog("支付中");
        String userID = UserLoginManager.INSTANCE.loginBean.getPingUserID();
        // Arguments are the order number, a fixed 1, the channel (2 for WeChat, 1 otherwise), the
        // Ping user id from the login bean, the old-order flag and the service endpoint.
        HttpRequest.postJsonAction(ApiRequests.payOrderWithChannel(orderNo, 1, isWeChatPay ? 2 : 1, userID, isOldOrder, ServiceEndpoint.LAIAI_NEW_AAT), new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject response) {
                CodeData codeData = CodeData.getCodeData(response.toString());
                if (codeData.isCodeSuccess()) {
                    String charge;
                    try {
                        // The charge object sits under data.charge. If either key is missing,
                        // getJSONObject throws and the retry toast is shown instead of starting a
                        // payment.
                        charge = response.getJSONObject("data").getJSONObject("charge").toString();
                        Pingpp.createPayment(NewSelectPayWayActivity.this, charge);
                    } catch (JSONException e) {
                        ToastUtils.showShort(NewSelectPayWayActivity.this, "支付异常，请重试");
                    }
                } else {
                    ToastUtils.showShort(NewSelectPayWayActivity.this, codeData.getMsg());
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                // A failed request only closes the dialog, with no toast, so the user stays on
                // this screen and can tap pay again.
                dismissProgressDialog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for Pingpp's payment request are handled here; a result code other than
        // RESULT_OK leaves the screen open with no message.
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            if (resultCode == Activity.RESULT_OK) {
                PayResult payResult = new PayResult(data);
                boolean result = payResult.isSuccess();
                if (result) {
                    //刷新数据
                    EventBusUtils2.post(new EventMessage<>(123));
                    //退出到物流库存
                    if (isOldOrder && !isClosed) {
                        ActivityNavigator.finishActivitiesOf(AATConfirmAddressActivity.class);
                        ActivityNavigator.openClass(this, AATDeliveryOrderListActivity.class);
                    }
                    ActivityNavigator.finishActivitiesOf(NewSelectPayWayActivity.class);
                } else {
                    showToast("支付失败");
                    if (isOldOrder && !isClosed) {
                        ActivityNavigator.finishActivitiesOf(AATConfirmAddressActivity.class);
                        ActivityNavigator.openClass(NewSelectPayWayActivity.this, AATDeliveryOrderListActivity.class);
                    }
                    //支付失败，刷新界面
                    EventBusUtils2.post(new EventMessage<>(127));
                    // Failure mirrors success with its own event code and a toast, and every
                    // instance of this activity is finished either way.
                    ActivityNavigator.finishActivitiesOf(NewSelectPayWayActivity.class);
                }

            }
        }
    }

    /**
     * Abandon finishes BuyCurrencyDetailActivity and RepertoryOrderListActivity, opens the
     * delivery order list for old orders, and then finishes this screen. The right button's
     * handler is empty, so choosing to keep paying does nothing here.
     */
    private void requestAbandonDialog() {
        BaseDialog dialog = new BaseDialog(this, "是否放弃本次支付？", "放弃", "继续支付", new BaseDialog.OnActionListener() {
            @Override
            public void onLeftClick() {
                ActivityNavigator.finishActivitiesOf(BuyCurrencyDetailActivity.class);
                ActivityNavigator.finishActivitiesOf(RepertoryOrderListActivity.class);
                if (isOldOrder) {
                    ActivityNavigator.openClass(NewSelectPayWayActivity.this, AATDeliveryOrderListActivity.class);
                }
                ActivityNavigator.finishActivitiesOf(NewSelectPayWayActivity.class);
            }

            @Override
            public void onRightClick() {
            }
        });
        dialog.show();
        dialog.setRightTextColor(R.color.c_29cda0);
    }

    /**
     * The two icons always take opposite selected states, so exactly one pay method appears
     * chosen.
     */
    private void updatePayTypeSelection() {
        mAnspwWxIv.setSelected(isWeChatPay);
        mAnspwAlipayIv.setSelected(!isWeChatPay);
    }

}
