/*
 * Confirms shipment of an order by paying for it. The order number and id come from the intent,
 * the order detail is loaded and shown, and the user picks Alipay (the default) or WeChat.
 * Pressing confirm checks that inventory covers the order quantity. If it doesn't, a dialog offers
 * the inventory purchase screen for that commodity; otherwise the server is asked for a Ping++
 * charge, and Pingpp.createPayment opens the payment flow. The outcome comes back in
 * onActivityResult, where a success waits two seconds, posts event 121, replaces any open order
 * detail screen with a fresh one for orderId and closes this screen.
 */
package meldaria.aye_aye_paste_android.store.activity.new_dealer;

import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.event.EventBusUtils2;
import meldaria.aye_aye_paste_android.app.base.event.EventMessage;
import meldaria.aye_aye_paste_android.app.bean.CodeData;
import meldaria.aye_aye_paste_android.app.constants.ServiceEndpoint;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.jiayi.common.http.ImageLoader;
import meldaria.aye_aye_paste_android.personal.activity.new_dealer.NewBuyInventoryActivity;
import meldaria.aye_aye_paste_android.personal.bean.new_dear.NewPlaceOrderDetailBean;
import meldaria.aye_aye_paste_android.retail.dialogs.BaseDialog;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pingplusplus.android.Pingpp;

import dev.utils.app.ClickUtils;
import dev.utils.app.toast.ToastUtils;

import com.blankj.utilcode.util.LogUtils;

import pay.PayResult;

import org.json.JSONException;
import org.json.JSONObject;

public class NewConfirmDeliveryActivity extends BaseActivity {
    @BindView(R.id.top_view)
    CustomTopView mTopView;

    @BindView(R.id.mProductIv)
    ImageView mProductIv;

    @BindView(R.id.mProductNameTv)
    TextView mProductNameTv;

    @BindView(R.id.mSpicTv)
    TextView mSpicTv;

    @BindView(R.id.mCountTv)
    TextView mCountTv;

    @BindView(R.id.freight_tv)
    TextView mFreightTv;

    @BindView(R.id.ordernumber_tv)
    TextView mOrderNoTv;

    @BindView(R.id.stock_tv)
    TextView mInventoryTv;

    @BindView(R.id.deliver_sum_tv)
    TextView mDeliverTv;

    @BindView(R.id.alipay_iv)
    ImageView alipayIv;

    @BindView(R.id.wechat_iv)
    ImageView wechatIv;

    /**
     * Either PT_ALIPAY or PT_WX; any value other than PT_ALIPAY is sent as channel 2.
     */
    private String payType = PriceFormatUtils.PT_ALIPAY;
    private String orderNo;
    private int orderId;
    /**
     * Null until loadOrderDetail succeeds; the confirm button does nothing while it is null.
     */
    private NewPlaceOrderDetailBean.DataBean orderDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_confirm_delivery);
        ButterKnife.bind(this);
        initTopView();
        initView();
    }

    @OnClick({R.id.wechat_ll, R.id.alipay_ll, R.id.sure_tv})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.alipay_ll:
                payType = PriceFormatUtils.PT_ALIPAY;
                wechatIv.setSelected(false);
                alipayIv.setSelected(true);
                break;
            case R.id.wechat_ll:
                payType = PriceFormatUtils.PT_WX;
                wechatIv.setSelected(true);
                alipayIv.setSelected(false);
                break;
            case R.id.sure_tv:
                // Ignores a second tap that comes too soon, so one tap can't start two payment
                // requests.
                if (ClickUtils.isFastDoubleClick(R.id.sure_tv)) return;
                // 订单详情尚未加载成功
                if (orderDetail == null) return;
                // Example: inventory 2 with number 5 opens the shortage dialog, while inventory 5
                // with number 5 goes straight to payment.
                if (orderDetail.getInventory() < orderDetail.getNumber()) {
                    new BaseDialog(this, "当前库存不足", "", "取消", "购买库存", new BaseDialog.OnActionListener() {
                        @Override
                        public void onLeftClick() {

                        }

                        @Override
                        public void onRightClick() {
                            if (orderDetail != null)
                                ActivityNavigator.openIntent(NewConfirmDeliveryActivity.this, new Intent(NewConfirmDeliveryActivity.this, NewBuyInventoryActivity.class)
                                        .putExtra("commodityId", orderDetail.getCommodityId()));
                        }
                    }).show();
                } else {
                    requestPayment();
                }
                break;
        }
    }

    private void loadOrderDetail() {
        HttpRequest.get(ApiRequests.getConfirmDeliveryDetails(orderNo), new AbsCallback<NewPlaceOrderDetailBean>() {

            @Override
            public void onSuccess(HttpRequest2 request, NewPlaceOrderDetailBean orderDetailBean) {
                // A non-success response shows the server message and leaves orderDetail null, so
                // the confirm button keeps doing nothing.
                if (orderDetailBean.isSuccess()) {
                    orderDetail = orderDetailBean.getData();
                    ImageLoader.with(NewConfirmDeliveryActivity.this, orderDetail.getPicUrl(), mProductIv);
                    mProductNameTv.setText(orderDetail.getCommodityName());
                    mSpicTv.setText(orderDetail.getSpecName());
                    // The quantity gets an x prefix, so 3 becomes x3, and the freight gets a ¥
                    // prefix.
                    mCountTv.setText(String.format("x%s", orderDetail.getNumber()));
                    mFreightTv.setText(String.format("¥%s", orderDetail.getTotalFreightAmount()));
                    mOrderNoTv.setText(orderNo);
                    mInventoryTv.setText(String.valueOf(orderDetail.getInventory()));
                    mDeliverTv.setText(String.valueOf(orderDetail.getNumber()));
                } else {
                    showToast(orderDetailBean.getMsg());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                showToast("加载订单详情失败，请重试");
            }
        });
    }

    private void requestPayment() {
        // Reads the Ping++ user id from the logged-in session, so loginBean must be set before
        // this screen can pay.
        String pingUserID = UserLoginManager.INSTANCE.loginBean.getPingUserID();
        // The channel argument is 1 for Alipay and 2 otherwise; the other fixed arguments are the
        // same on every call.
        HttpRequest.post(ApiRequests.payOrderWithChannel(orderNo, 1, payType.equals(PriceFormatUtils.PT_ALIPAY) ? 1 : 2, pingUserID, false, ServiceEndpoint.LAIAI_NEW_AAT), new AbsCallback<JSONObject>() {

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject object) {
                LogUtils.d("确认发货成功====订单号：" + orderNo);
                CodeData codeData = CodeData.getCodeData(object.toString());
                if (codeData.isCodeSuccess()) {
                    try {
                        // The charge object sits at data.charge. If either level is missing, the
                        // JSONException branch shows a payment error toast instead.
                        String charge = object.getJSONObject("data").getJSONObject("charge").toString();
                        Pingpp.createPayment(NewConfirmDeliveryActivity.this, charge);
                    } catch (JSONException e) {
                        ToastUtils.showShort(NewConfirmDeliveryActivity.this, "支付异常，请重试");
                    }
                } else {
                    ToastUtils.showShort(NewConfirmDeliveryActivity.this, codeData.getMsg());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                ToastUtils.showShort(NewConfirmDeliveryActivity.this, "支付异常，请重试");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the Ping++ payment request with RESULT_OK are handled; a cancelled or
        // unrelated result is ignored without a message.
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            if (resultCode == Activity.RESULT_OK) {
                PayResult payResult = new PayResult(data);
                if (payResult.isSuccess()) {
                    showProgressDialog("支付中");
                    // The Handler is created on the main thread here, so the delayed runnable runs
                    // there after 2000 ms while the progress dialog is showing.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismissProgressDialog();
                            showToast("支付成功");
                            EventBusUtils2.post(new EventMessage<>(121));
                            // Closes any open order detail screen before opening a new one for
                            // orderId, so only the newly opened one remains.
                            ActivityNavigator.finishActivitiesOf(NewProductOrderDetailActivity.class);
                            ActivityNavigator.openIntent(NewConfirmDeliveryActivity.this, new Intent(NewConfirmDeliveryActivity.this, NewProductOrderDetailActivity.class)
                                    .putExtra("orderId", orderId));
                            finish();
                        }
                    }, 2000);
                } else {
                    showToast("支付失败，请重试");
                }
            }
        }
    }

    private void initTopView() {
        TopViewUtils.setTitle(mTopView, "确认发货");
        TopViewUtils.setBackButton(mTopView);
    }

    private void initView() {
        // The intent keys are "OrderNo" and "OrderID". orderNo must be read before loadOrderDetail
        // sends it in the detail query; orderId is used only to open the detail screen after
        // payment.
        orderNo = getIntent().getStringExtra("OrderNo");
        orderId = getIntent().getIntExtra("OrderID",0);
        // Alipay starts selected to match the starting value of payType.
        wechatIv.setSelected(false);
        alipayIv.setSelected(true);
        loadOrderDetail();
    }
}
