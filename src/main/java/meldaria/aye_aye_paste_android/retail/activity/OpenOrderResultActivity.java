/*
 * Shows the result screen after an order is opened or, for order type 70, written off. onCreate
 * reads the order type, shop id and either a JSON order bean or a QR code from the intent, and
 * decides which payment views are visible. It then hosts OpenOrderResultImplFragment, which
 * receives all intent extras. The buttons, the fragment's result callback and the offline-payment
 * flow each navigate onward and close this activity, several of them through openShopPage, which
 * picks a list screen from orderType. Shop and role data come from the static
 * XunaiActivity.roleStatic. The static helpers take a Context but cast it to Activity or
 * BaseActivity.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.event.EventBusUtils2;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.dialog.BottomSureDialog;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.event.MessageEvent;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.retail.bean.OpenStandardRspBean;
import meldaria.aye_aye_paste_android.retail.bean.OpenStandardStatusRspBean;
import meldaria.aye_aye_paste_android.retail.bean.ShopHomeListBean;
import meldaria.aye_aye_paste_android.retail.fragments.OpenOrderResultImplFragment;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;
import meldaria.aye_aye_paste_android.xunai.XunaiActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.FragmentUtils;

import dev.utils.app.ActivityUtils;
import dev.utils.app.toast.ToastUtils;
import dev.utils.common.DevStringUtils;

import org.json.JSONObject;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

/**
 * detail:开单成功之后,不同支付方式的展示页面,具体数据交给里面的fragment进行处理
 * 可以回到首页或点击线下支付
 */

public class OpenOrderResultActivity extends BaseActivity {

    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.tv_jump_list)
    TextView tvJumpList;
    @BindView(R.id.lay_container)
    FrameLayout layContainer;
    @BindView(R.id.tv_pay_offline)
    TextView tvPayOffline;
    @BindView(R.id.tv_gxn)
    TextView tvGxn;
    @BindView(R.id.lay_pay_content)
    View    layPayContent;
    /**
     * Read from the "orderType" intent extra, defaulting to 0. It picks the routing in onClick and
     * openShopPage and the title text; 70 marks a write-off.
     */
    private int orderType;
    /**
     * Read from the "shopId" extra, defaulting to 0, and used by the reopen and once-card paths;
     * openShopPage takes its shop id from roleStatic instead.
     */
    private int shopId;
    /**
     * Null when the intent has no "data" string. In that case tvPayOffline is hidden, so the
     * offline-pay click that reads orderCode cannot be reached from the view.
     */
    private OpenStandardRspBean openStandardBean;

    /**
     * detail:按支付单类型打开订单详情
     */
    public static void openOrderDetail(Context mContext, OpenStandardRspBean openStandardBean) {
        int shopId = XunaiActivity.roleStatic.shopsBean.shopId;
        int identity = XunaiActivity.roleStatic.userShopRole;
        boolean isBoss = XunaiActivity.roleStatic.isShopkeeper;
        // Routes by payOrderType: 1 and 2 open the appointment detail, and 3, 4 and 6 share the
        // value-card detail with a last argument of 0, 1 and 2. Any other value opens nothing.
        switch (openStandardBean.payOrderType) {
            case 1:
            case 2:
                RetailNavigator.openAppointmentOrderDetail((Activity) mContext,
                        openStandardBean.orderId, 0);
                break;
            case 3:
                RetailNavigator.openValueCardOrderDetail((Activity) mContext, openStandardBean.orderId,
                        openStandardBean.orderCode, 0);
                break;
            case 4:
                RetailNavigator.openValueCardOrderDetail((Activity) mContext, openStandardBean.orderId,
                        openStandardBean.orderCode, 1);
                break;
            case 5:
                // This path casts the context to BaseActivity rather than Activity, so callers
                // with payOrderType 5 must pass one.
                RetailNavigator.openStarOrderDetail((BaseActivity) mContext, openStandardBean.orderId,
                        openStandardBean.orderCode);
                break;
            case 6:
                RetailNavigator.openValueCardOrderDetail((Activity) mContext,
                        openStandardBean.orderId, openStandardBean.orderCode, 2);
                break;
        }
    }

    @Override
    @OnClick({R.id.tv_jump_list, R.id.tv_pay_offline, R.id.vid_open_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.vid_open_tv:
                // Order type 0 reopens the single-order screen, 1 the multiple-order screen, 70
                // posts an event instead of opening a screen, and any other type goes to the
                // hand-order screen with the type passed along.
                if (orderType == 0) {
                    RetailNavigator.openOrder(this, shopId);
                } else if (orderType == 1) {
                    RetailNavigator.openMultipleOrder(this, shopId);
                } else if (orderType == 70) {
                    EventBusUtils2.post(new MessageEvent(orderType));//开的是核销单
                } else {
                    RetailNavigator.openHandOrder(this, shopId, orderType);
                }
                // Closes this screen through the activity manager by class, after the next screen
                // has been started.
                ActivityUtils.getManager().finishActivity(OpenOrderResultActivity.class);
                break;
            case R.id.tv_jump_list:
                // openShopPage reads roleStatic.shopsBean without a null check, so this button
                // skips navigation when it is null but still closes the screen.
                if (XunaiActivity.roleStatic.shopsBean != null) {
                    openShopPage();
                }
                ActivityUtils.getManager().finishActivity(OpenOrderResultActivity.class);
                break;
            case R.id.tv_pay_offline:
                // The order code is passed in the qrCode parameter. The callback gets true only on
                // server success, and requestOfflinePay closes this activity right after it runs.
                showOfflinePayConfirm(this, openStandardBean.orderCode, orderType, new DevCallback<Boolean>() {
                    @Override
                    public void callback(Boolean result) {
                        super.callback(result);
                        if (result) {
                            openShopPage();
                        }
                    }
                });
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_order_result);
        ButterKnife.bind(this);
        // Read before initTitleViews, because the title text depends on it.
        orderType = getIntent().getIntExtra("orderType", 0);
        // Posts an event with code 404 before the views are set up.
        EventBusUtils2.post(new MessageEvent(404));
        initTitleViews();
        initView();
    }

    private void initView() {
        shopId = getIntent().getIntExtra("shopId", 0);
        String params = getIntent().getStringExtra("data");//从上个界面过来的参数
        if (DevStringUtils.isNotEmpty(params)) {
            openStandardBean = JsonUtils.fromJson(params, OpenStandardRspBean.class);
            // payType 3 hides both the payment content and the offline button. payType 4, or
            // orderType 0, hides only the button. For example, payType 2 with orderType 1 shows
            // both.
            layPayContent.setVisibility(openStandardBean.payType == 3 ? View.GONE : View.VISIBLE);
            tvPayOffline.setVisibility(openStandardBean.payType == 3 || openStandardBean.payType == 4 || (orderType == 0)
                    ? View.GONE : View.VISIBLE);
        } else {//如果是二维码支付,显示支付二维码,如果不是则不显示
            String qrCode = getIntent().getStringExtra("qrCode");//从上个界面过来的参数
            // With no bean, payment content shows only for a QR code beginning with "http"; an
            // empty or null code hides it.
            layPayContent.setVisibility(DevStringUtils.isNotEmpty(qrCode) && qrCode.startsWith("http") ? View.VISIBLE : View.GONE);
            tvPayOffline.setVisibility(View.GONE);
        }
        OpenOrderResultImplFragment openOrderResultImplFragment = new OpenOrderResultImplFragment();
        openOrderResultImplFragment.setResultCallback(new DevCallback<String>() {//去往下个界面
            @Override
            public void callback(String result) {
                super.callback(result);
                // A result of the form "open_once_card@<json>" opens the multiple-order screen for
                // that user. Any other result goes to openShopPage when a shop is set.
                if(result.startsWith("open_once_card@")){
                    // For "open_once_card@{...}" this gives ["open_once_card", "{...}"]. A bare
                    // "open_once_card@" gives one element, because split drops trailing empties,
                    // so parsing is skipped.
                    String[] arrays = result.split("@");
                    if(arrays.length > 1 && DevStringUtils.isNotEmpty(arrays[1])){
                        OpenStandardStatusRspBean openStandardStatusRspBean = JsonUtils.fromJson(arrays[1], OpenStandardStatusRspBean.class);
                        if(openStandardBean != null){
                            openStandardBean.userId = openStandardStatusRspBean.userId;//用户id
                            openStandardBean.name= openStandardStatusRspBean.name;
                            openStandardBean.mobile = openStandardStatusRspBean.mobile;
                        }
                    }
                    // Passes the user as "name&mobile&userId" from the bean, or null when there is
                    // no bean.
                    RetailNavigator.openMultipleOrderWithUser(OpenOrderResultActivity.this, shopId,
                            openStandardBean == null ? null : openStandardBean.name + "&"
                                    + openStandardBean.mobile + "&"
                                    + openStandardBean.userId);
                }else if (XunaiActivity.roleStatic.shopsBean != null) {
                    openShopPage();
                }
                ActivityUtils.getManager().finishActivity(OpenOrderResultActivity.class);//关闭当前页面
            }
        });
        // The fragment receives every intent extra, so it sees the same data, qrCode and orderType
        // values as this activity.
        openOrderResultImplFragment.setArguments(getIntent().getExtras());
        FragmentUtils.add(getSupportFragmentManager(), openOrderResultImplFragment, layContainer.getId());
    }

    /**
     * detail:线下收款确认
     */
    public static void showOfflinePayConfirm(final Context mContext, final String qrCode, final int orderType, final DevCallback<Boolean> devCallback) {
        // The dialog is shown before its texts and listener are set.
        BottomSureDialog sureDialog = new BottomSureDialog(mContext);
        sureDialog.show();
        sureDialog.setContent("确定该笔订单已线下收款？点击【确定】后这笔订单将不需要进行线上付款。");
        sureDialog.setLeftText("确定").setRightText("取消").setListener(new BottomSureDialog.ClickCallback() {
            @Override
            public void onConfirm() {

            }

            // The submission runs in onCancel; onConfirm does nothing. The progress dialog casts
            // mContext, so it must be a BaseActivity.
            @Override
            public void onCancel() {
                ((BaseActivity) mContext).showProgressDialog("正在提交", false);
                requestOfflinePay(mContext, qrCode, orderType, devCallback);
            }
        });
    }

    /**
     * detail:提交线下收款
     */
    private static void requestOfflinePay(final Context mContext, String qrCode, int orderType, final DevCallback<Boolean> devCallback) {
        // When the code is empty, no request is sent.
        if (DevStringUtils.isNotEmpty(qrCode)) {
            HttpRequest.send(ApiRequests.payOrderOffline(qrCode, orderType), new HttpCallback() {
                @Override
                public void onFailure(HttpRequest2 request, Exception exception) {
                    ((BaseActivity) mContext).dismissProgressDialog();
                }

                @Override
                public void onSuccess(HttpRequest2 request, JSONObject result) {
                    ((BaseActivity) mContext).dismissProgressDialog();
                    // The raw JSON is re-parsed into a ResultCode. On failure only its message is
                    // toasted, and the dialog and screen stay.
                    ResultCode resultCode = ResultCode.getResultCode(result.toString());
                    if (resultCode.isSuccess()) {
                        devCallback.callback(true);
                        // The callback runs first, so any screen it opens starts before this one
                        // closes.
                        ActivityUtils.getManager().finishActivity(OpenOrderResultActivity.class);
                    } else {
                        ToastUtils.showShort(resultCode.getMessage());
                    }
                }
            });
        }
    }

    /**
     * Needs a non-null roleStatic.shopsBean, whose id, name and address it passes on together with
     * the user's shop role.
     */
    private void openShopPage(){
        int shopId = XunaiActivity.roleStatic.shopsBean.shopId;
        ShopHomeListBean.DataBean.AuthorizedShopsBean shopsBean = XunaiActivity.roleStatic.shopsBean;
        String shopName = shopsBean.shopName;
        String address = shopsBean.address;
        int identity = XunaiActivity.roleStatic.userShopRole;
        boolean isBoss = XunaiActivity.roleStatic.isShopkeeper;
        // Several order types share one destination: 0, 1 and 6 go to the appointment list, 2 and 7 to
        // value cards, 3 and 8 to times cards, 4 to star products, 5 to package cards (the codes of the
        // open-order choice). Unlisted types open nothing.
        switch (orderType) {
            case 0:
            case 1:
            case 6:
                RetailNavigator.openAppointmentOrderListWithStatus(this, shopId,
                        108, shopName, address,
                        identity, 0);
                break;
            case 2:
            case 7:
                RetailNavigator.openValueCard(this, shopId, identity);
                break;
            case 3:
            case 8:
                RetailNavigator.openNewTimeCard(this, shopId, identity);
                break;
            case 4:
                RetailNavigator.openStarOrderList(this, shopId, identity);
                break;
            case 5:
                RetailNavigator.openPackageCard(this, shopId, identity);
                break;
            // Type 70, a write-off, opens the retail order list with status 119.
            case 70:
                RetailNavigator.openRetailOrderList(this, shopId, identity, 119);
                break;
        }
    }

    private void initTitleViews() {
        mTopTitle.hideLineSum();
        // Type 70 shows write-off wording; every other type shows order-opened wording.
        tvGxn.setText(orderType == 70 ? "恭喜您,核销成功" : "恭喜您,开单成功");
        TopViewUtils.setTitleInfo(mTopTitle, orderType == 70 ? "核销成功" : "开单成功", "回到店铺首页");
        TopViewUtils.setBarColor(mTopTitle, R.color.c_7f644c);
        // The title-bar click closes only this screen.
        TopViewUtils.setTitleClickListener(mTopTitle, new TopViewUtils.TopViewClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.getManager().finishActivity(OpenOrderResultActivity.class);
            }
        });
        // The back image also closes OpenOrderActivity, so the user does not return to the order
        // form.
        mTopTitle.getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.getManager().finishActivity(OpenOrderResultActivity.class);
                ActivityUtils.getManager().finishActivity(OpenOrderActivity.class);
            }
        });
    }
}
