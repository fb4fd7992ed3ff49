/*
 * Asks the user to confirm a purchase or a pickup, then sends one of three order requests and
 * shows the result. The constructor only stores order data. onCreate binds the views, then
 * initTitle reads the logged-in user's id, agent level and user type and picks the prompt; only
 * after that are click handlers set, since they read those fields. Confirm dismisses this dialog,
 * shows a shared loading dialog and chooses a request by status, user type and agent level. Every
 * callback dismisses the loading dialog, and on success opens a ConfirmDialog whose last argument,
 * 1, 2 or 3, tells which path succeeded.
 */
package meldaria.aye_aye_paste_android.store.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.dialog.LoadingDialog;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.http.MessageCode;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;
import meldaria.aye_aye_paste_android.im.utils.item.UserLevel;
import meldaria.aye_aye_paste_android.retail.dialogs.BaseDialog;
import meldaria.aye_aye_paste_android.store.activity.PlaceOrderActivity;
import meldaria.aye_aye_paste_android.store.activity.currency.CertificationOneActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.json.JSONObject;

public class BuyConfirmDialog extends Dialog {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.dialog_cancel)
    Button dialogCancel;
    @BindView(R.id.dialog_confirm)
    Button dialogConfirm;
    @BindView(R.id.dbc_ll)
    LinearLayout dbcLl;

    /**
     * Holds the Context given to the constructor, not a trade type; ConfirmDialog, one toast and
     * the real-name dialog are all built on it.
     */
    private Context tradeType;
    private String userId;
    /**
     * Created on the first confirm click and reused on later clicks; each request callback,
     * success or failure, dismisses it when present.
     */
    private LoadingDialog loadingDialog;
    /**
     * tradeType2 holds the constructor's tradeType string, and the placement request receives it
     * as its delivery type argument.
     */
    private String orderId, dataId, tradeType2, status, deliveryType, remark;
    private int orderCount, goodsCount;
    private ConfirmDialog confirmDialog;
    private String agentLevel, userType;
    private String addressId;
    private String extraInfo;

    public BuyConfirmDialog(Context context, String orderId, String dataId, String tradeType, String status, int orderCount, String deliveryType, String remark, int goodsCount, String addressId, String extraInfo) {
        super(context, R.style.ExitDialog);
        this.tradeType = context;
        this.orderId = orderId;
        this.dataId = dataId;
        this.tradeType2 = tradeType;
        this.status = status;
        this.orderCount = orderCount;
        this.deliveryType = deliveryType;
        this.remark = remark;
        this.goodsCount = goodsCount;
        this.addressId = addressId;
        this.extraInfo = extraInfo;
    }

    /**
     * Used when the agent level is "1". It is called with the user id and the goods count, and it
     * branches on the numeric response code rather than on isSuccess.
     */
    private void requestConfirmOrder(String orderId, String data) {

        // 确认下单
        HttpRequest.execute(ApiRequests.updateCartQuantity(orderId, data), new AbsCallback<JSONObject>() {

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject response) {
                dev.utils.app.logger.DevLogger.e(response.toString());
                if (loadingDialog != null) {
                    PreDealUtils.dismissDialog(loadingDialog);
                }
                MessageCode messageCode = MessageCode.parse(response.toString());
                // Code 1 opens ConfirmDialog type 3, code 2 opens the real-name prompt, and any
                // other code shows the server message. The second test is an else-if so that code
                // 1 gets no toast.
                if (messageCode.getCode() == 1) {
                    confirmDialog = new ConfirmDialog(tradeType, deliveryType, remark, goodsCount + "", 3);
                    confirmDialog.show();
                }
                if (messageCode.getCode() == 2) {
                    showRealNameDialog();
                } else if (messageCode.getCode() != 1) {
                    dev.utils.app.toast.ToastUtils.showShort(tradeType, messageCode.getMsg());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                if (loadingDialog != null) {
                    PreDealUtils.dismissDialog(loadingDialog);
                }
            }
        });

    }

    /**
     * Default path for users who match none of the earlier branches. It sends the store, order,
     * address and delivery type plus extraInfo. Success opens ConfirmDialog type 2; a failure code
     * toasts the server message on BaseApplication.currentActivity.
     */
    private void requestOrderPlacement(String storeId, String orderId, String addressId, String delivery_type) {

        HttpRequest.execute(ApiRequests.createCartCheckoutRequest(storeId, orderId, addressId, delivery_type, extraInfo), new AbsCallback<JSONObject>() {

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject response) {

                if (loadingDialog != null) {
                    PreDealUtils.dismissDialog(loadingDialog);
                }
                MessageCode messageCode = MessageCode.parse(response.toString());
                if (messageCode.isSuccess()) {
                    confirmDialog = new ConfirmDialog(tradeType, deliveryType, remark, goodsCount + "", 2);
                    confirmDialog.show();
                } else {
                    dev.utils.app.toast.ToastUtils.showToast(BaseApplication.currentActivity, messageCode.getMsg(), 1);
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                if (loadingDialog != null) {
                    PreDealUtils.dismissDialog(loadingDialog);
                }
            }
        });
    }

    /**
     * Pickup path, taken when status is "3". It submits the login id, the order count as the
     * amending string and the order id, together with the stored address, a fixed "0" and
     * extraInfo. Success opens ConfirmDialog type 1.
     */
    private void requestDelivery(String loginId, String amending, String orderId) {
        HttpRequest.execute(ApiRequests.submitCartCheckout(loginId, amending, orderId, addressId, "0", extraInfo), new AbsCallback<JSONObject>() {

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject response) {
                if (loadingDialog != null) {
                    PreDealUtils.dismissDialog(loadingDialog);
                }
                MessageCode messageCode = MessageCode.parse(response.toString());
                if (messageCode.isSuccess()) {
                    confirmDialog = new ConfirmDialog(tradeType, deliveryType, remark, goodsCount + "", 1);
                    confirmDialog.show();
                } else {
                    dev.utils.app.toast.ToastUtils.showToast(BaseApplication.currentActivity, messageCode.getMsg(), 1);
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                if (loadingDialog != null) {
                    PreDealUtils.dismissDialog(loadingDialog);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_buy_confirm);
        // Only outside touches are blocked here; the dialog itself stays cancelable by the back
        // key.
        this.setCanceledOnTouchOutside(false);
        // Order matters: views must be bound before initTitle writes the title, and initTitle must
        // run before any click so that userId, agentLevel and userType are set.
        ButterKnife.bind(this);
        initTitle();
        bindClickListeners();

    }

    private void bindClickListeners() {
        dialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // This dialog closes before the request starts. The loading dialog is built on
                    // BaseApplication.currentActivity and kept across clicks.
                    dismiss();
                    if (loadingDialog == null) {
                        loadingDialog = new LoadingDialog(BaseApplication.currentActivity);
                    }
                    loadingDialog.showLoading("加载中");

                    // Branch order decides the path. Status "3" always wins, so a user of type "1"
                    // with status "3" still gets the pickup request. After that, user type "1"
                    // ends with no request, agent level "1" picks the confirm-order request, and
                    // every other case goes to placement.
                    if (status != null && status.equals("3")) {
                        requestDelivery(userId, orderCount + "", dataId);
                    } else if (userType.equals("1")) {// 用户类型为 1 时不处理
                        PreDealUtils.dismissDialog(loadingDialog);
                    } else if ("1".equals(agentLevel)) {
                        requestConfirmOrder(userId, goodsCount + "");
                    } else {
                        requestOrderPlacement(dataId, userId, orderId + "", tradeType2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        dialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes PlaceOrderActivity to ActivityNavigator.finishActivitiesOf before closing
                // this dialog.
                ActivityNavigator.finishActivitiesOf(PlaceOrderActivity.class);
                dismiss();
            }
        });
    }

    /**
     * The login bean is read each time the dialog is created, so the three fields reflect the user
     * at that moment. Status "3" gets the pickup prompt. Otherwise general dealers are asked about
     * adding stock that cannot be returned, and everyone else about a purchase that cannot be
     * refunded.
     */
    private void initTitle() {
        userId = UserLoginManager.INSTANCE.loginBean.getUserID();
        agentLevel = UserLoginManager.INSTANCE.loginBean.getAgentLevel();
        userType = UserLoginManager.INSTANCE.loginBean.getUserType();
        if (!TextUtils.isEmpty(status) && status.equals("3")) {
            title.setText("您确定要提货吗？");
        } else {
            if (UserLevel.fromLogin().equals(UserLevel.GENERAL_DEALER)) { // 普通经销商
                title.setText("库存增加后，不能申请退货/退款，您确定要增加库存吗？");
            } else {
                title.setText("订单确认后不能申请退款退货，您确定购买吗？");
            }
        }
    }

    /**
     * 实名认证提示框
     */
    private void showRealNameDialog() {
        // Casts the stored Context to Activity, so the dialog must be constructed with an Activity
        // context. The left button does nothing, and the right one opens CertificationOneActivity.
        BaseDialog baseDialog = new BaseDialog((Activity) tradeType, "您还没有进行实名认证，请补全信息", "取消", "去认证", new BaseDialog.OnActionListener() {
            @Override
            public void onLeftClick() {
            }

            @Override
            public void onRightClick() {
                ActivityNavigator.openClass((Activity) tradeType, CertificationOneActivity.class);
            }
        });
        baseDialog.show();
        baseDialog.setRightTextColor(R.color.c_29cda0);
    }
}
