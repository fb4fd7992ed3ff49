/*
 * Shows a full-screen bottom popup that confirms either a stock pickup or an order delivery, lets
 * the user choose between two payment types, and starts payment through the server and the Ping++
 * SDK. The two constructors set the mode: the first takes a pickupNo and a PayListener, the second
 * an orderNo, and setupView picks the texts and rows by whether pickupNo is empty. Confirming
 * checks the quantity against stock; payPickup or payDelivery then posts the order request. On
 * success the callback saves the returned Ping user id, passes on the merchant order number, and
 * hands the charge JSON to Pingpp.createPayment. show dims the host activity, and the dismiss
 * listener restores it.
 */
package meldaria.aye_aye_paste_android.store.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.http.MessageCode;
import meldaria.aye_aye_paste_android.app.widget.ToastUtils2;
import meldaria.aye_aye_paste_android.store.activity.AATOrderInfoActivity;
import meldaria.aye_aye_paste_android.store.activity.PlaceOrderActivity;
import meldaria.aye_aye_paste_android.store.bean.PayResultBean;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.pingplusplus.android.Pingpp;

import dev.utils.app.toast.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PayPopup extends PopupWindow implements View.OnClickListener {

    TextView titleTv;
    ImageView closeIv;
    TextView freightTv;
    TextView orderNumberLine;
    TextView orderNumberTv;
    RelativeLayout orderNumberRl;
    TextView stockTv;
    TextView deliverSumTipTv;
    TextView deliverSumTv;
    ImageView wechatIv;
    LinearLayout wechatLl;
    ImageView alipayIv;
    LinearLayout alipayLl;
    TextView sureTv;

    private View contentView;
    private Context context;
    /**
     * Payment type sent with the request. It starts as the Alipay constant, the two option rows
     * switch it, and each confirm resets it to Alipay.
     */
    private String payType = PriceFormatUtils.PT_ALIPAY;
    /**
     * Requested quantity as text, parsed with Integer.valueOf when the user confirms.
     */
    private String quantity = "";
    /**
     * A non-empty pickupNo selects pickup mode in setupView and onClick; when it is empty,
     * delivery mode uses orderNo.
     */
    private String pickupNo = "";
    private String orderNo = "";
    /**
     * Filled from the server response on success and passed to the listener (pickup mode) or to
     * the host activity (delivery mode).
     */
    private String merchantOrderNo = "";
    /**
     * Available stock, the upper bound for the quantity on confirm.
     */
    private int stock;
    private String freight;
    private int unusedFreight;
    private String storeId;

    private PayListener listener;

    /**
     * Called in pickup mode with the merchant order number returned by the server, just before the
     * payment SDK is launched.
     */
    public interface PayListener {
        void onPayOrder(String orderNo);
    }

    /**
     * Pickup-mode constructor: orderNo stays empty and setupView hides the order number rows.
     */
    public PayPopup(Activity context, int stock, String quantity, String pickupNo, String freight, String storeId, PayListener listener) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.pay_dialog_layout, null);
        ButterKnife.bind(contentView);
        this.context = context;
        this.stock = stock;
        this.quantity = quantity;
        this.pickupNo = pickupNo;
        this.freight = freight;
        this.storeId = storeId;
        this.listener=listener;
        // The fields must be assigned first, because setupView reads pickupNo, freight, orderNo,
        // stock and quantity to fill the texts.
        setupView(contentView);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                AppHelper.setWindowAlpha((Activity) PayPopup.this.context, 1.0f);
            }
        });
    }

    /**
     * Delivery-mode constructor: pickupNo stays empty and no listener is set, because payDelivery
     * reports to the host activity instead.
     */
    public PayPopup(Activity context, int stock, String quantity, String orderNo, int unusedFreight, String freight, String storeId) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.pay_dialog_layout, null);
        this.context = context;
        this.stock = stock;
        this.quantity = quantity;
        this.orderNo = orderNo;
        this.unusedFreight = unusedFreight;
        this.freight = freight;
        this.storeId = storeId;
        setupView(contentView);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                AppHelper.setWindowAlpha((Activity) PayPopup.this.context, 1.0f);
            }
        });
    }

    /**
     * Views are looked up on the contentView field; in both constructors it is the same inflated
     * view passed in as rootView.
     */
    private void setupView(final View rootView) {

        orderNumberLine = (TextView) contentView.findViewById(R.id.order_number_line);
        orderNumberTv = (TextView) contentView.findViewById(R.id.ordernumber_tv);
        orderNumberRl = (RelativeLayout) contentView.findViewById(R.id.order_number_rl);
        sureTv = (TextView) contentView.findViewById(R.id.sure_tv);
        wechatLl = (LinearLayout) contentView.findViewById(R.id.wechat_ll);
        alipayLl = (LinearLayout) contentView.findViewById(R.id.alipay_ll);
        wechatIv = (ImageView) contentView.findViewById(R.id.wechat_iv);
        alipayIv = (ImageView) contentView.findViewById(R.id.alipay_iv);
        closeIv = (ImageView) contentView.findViewById(R.id.close_iv);
        stockTv = (TextView) contentView.findViewById(R.id.stock_tv);
        deliverSumTipTv = (TextView) contentView.findViewById(R.id.deliver_sum_tip_tv);
        deliverSumTv = (TextView) contentView.findViewById(R.id.deliver_sum_tv);
        freightTv = (TextView) contentView.findViewById(R.id.freight_tv);
        titleTv = (TextView) contentView.findViewById(R.id.title_tv);

        sureTv.setOnClickListener(this);
        alipayLl.setOnClickListener(this);
        wechatLl.setOnClickListener(this);
        closeIv.setOnClickListener(this);

        // Alipay starts selected, matching the initial payType.
        wechatIv.setSelected(false);
        alipayIv.setSelected(true);

        if (!TextUtils.isEmpty(pickupNo)) {
            titleTv.setText("库存提货");
            deliverSumTipTv.setText("提货数");
            sureTv.setText("确认提货");
            orderNumberLine.setVisibility(View.GONE);
            orderNumberRl.setVisibility(View.GONE);
        } else {
            titleTv.setText("订单发货");
            deliverSumTipTv.setText("发货数");
            sureTv.setText("确认发货");
        }
        freightTv.setText("¥" + PriceFormatUtils.subZeroAndDot(freight) );
        orderNumberTv.setText(orderNo);
        stockTv.setText(stock + "");
        deliverSumTv.setText(quantity);

        this.setContentView(rootView);

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.Popupwindow);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        BitmapDrawable dw = new BitmapDrawable();
        this.setBackgroundDrawable(dw);

        // Releasing a touch above the top edge of rdl_rl dismisses the popup; releases on or below
        // it do nothing. For example, with rdl_rl at top 900px, lifting at y 400 closes it and at
        // y 1000 does not. Returning true consumes every touch that reaches the root.
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int height = rootView.findViewById(R.id.rdl_rl).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });

    }

    /**
     * Anchors the popup at the bottom center of the parent's window, then dims the activity to
     * half opacity until dismissal.
     */
    public void show(View parent) {
        this.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        AppHelper.setWindowAlpha((Activity) context, 0.5f);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sure_tv:

                // Confirming goes ahead only while the Alipay icon is selected; otherwise a toast
                // asks for a payment method.
                if (!alipayIv.isSelected()) {
                    ToastUtils.showShort(context, "请选支付方式！");
                    return;
                }
                // The checks run in order: an empty quantity returns silently, and a value below 1
                // or above stock shows a toast. With stock 5, quantity 6 stops here and quantity 5
                // goes ahead.
                if (TextUtils.isEmpty(quantity)) {
                    return;
                }
                int qua = Integer.valueOf(quantity);
                if (qua < 1) {
                    ToastUtils2.show(context, "提货数量必须大于1");
                    return;
                }
                if (stock < qua) {
                    ToastUtils2.show(context, "您当前库存不足");
                    return;
                }

                // A missing Ping user id is sent as -1.
                String pingId = UserLoginManager.INSTANCE.loginBean.getPingUserID();
                if (TextUtils.isEmpty(pingId)) {
                    pingId = "-1";
                }
                // Only pickup mode sends the checked quantity; delivery mode sends the order
                // number.
                if (!TextUtils.isEmpty(pickupNo)) {
                    payPickup(pickupNo, pingId, payType,qua+"");
                } else {
                    payDelivery(orderNo, pingId, payType);
                }
                // The request is asynchronous, so payType resets and the popup dismisses before
                // the response arrives; the callbacks keep using the context field.
                payType = PriceFormatUtils.PT_ALIPAY;
                dismiss();
                break;
            case R.id.close_iv:
                dismiss();
                break;
            case R.id.wechat_ll:
                payType = PriceFormatUtils.PT_WX;
                wechatIv.setSelected(true);
                alipayIv.setSelected(false);
                break;
            case R.id.alipay_ll:
                payType = PriceFormatUtils.PT_ALIPAY;
                wechatIv.setSelected(false);
                alipayIv.setSelected(true);
                break;
        }
    }

    /**
     * Posts the pickup request with pickupNo, the literal "2", an empty order number and the
     * quantity. On success it casts context to PlaceOrderActivity and calls setRimMode(true), so
     * this path needs a host of that type.
     */
    private void payPickup(final String pickupNo, String pingId, String payType ,String quantity) {

        HttpRequest.postRequest(ApiRequests.submitAOrderRequest(
                  UserLoginManager.INSTANCE.loginBean.getUserID(), pickupNo, "2", "", quantity, pingId, payType, storeId),
                new AbsCallback<JSONObject>() {
                    @Override
                    public void onFailure(HttpRequest2 mission, Exception e) {
                        ToastUtils.showShort(context, "网络异常，请稍后重试");
                    }

                    @Override
                    public void onSuccess(HttpRequest2 mission, JSONObject json) {

                        try {
                            // The response has to report success before data and PingUserID are
                            // read. A missing key throws JSONException, which is only printed, so
                            // no payment starts.
                            MessageCode msg = MessageCode.parse(json.toString());
                            if (msg.isSuccess()) {
                                JSONObject charge = json.getJSONObject("data");
                                String pingId = json.getString("PingUserID");
                                // A returned "0" leaves the saved id as it is; any other value is
                                // stored and persisted, so the next confirm sends it instead of
                                // -1.
                                if(!"0".equals(pingId)){
                                    UserLoginManager.INSTANCE.loginBean.setPingUserID(pingId);
                                    UserLoginManager.INSTANCE.saveLoginBean();
                                }
                                ((PlaceOrderActivity)context).setRimMode(true);
                                // The same response is parsed a second time into PayResultBean to
                                // read the merchant order number from data.
                                PayResultBean payBean = new Gson().fromJson(json.toString(), PayResultBean.class);
                                merchantOrderNo = payBean.getData().getMerchant_order_no();
                                listener.onPayOrder(merchantOrderNo);
                                // Launches payment from the host activity using the charge object
                                // taken from data.
                                Pingpp.createPayment((Activity) context, charge.toString());
                            } else {
                                ToastUtils.showShort(context, msg.getMsg());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Delivery counterpart of payPickup: it sends the literal "1", the order number and an empty
     * quantity. On success it stores the merchant order number on the host through an
     * AATOrderInfoActivity cast instead of calling the listener. Unlike payPickup, it shows no
     * toast when the response is not a success.
     */
    private void payDelivery(String orderNo, String pingId, String payType) {

        HttpRequest.postRequest(ApiRequests.submitAOrderRequest(
                  UserLoginManager.INSTANCE.loginBean.getUserID(), "", "1", orderNo, "", pingId, payType, storeId),
                new AbsCallback<JSONObject>() {
                    @Override
                    public void onFailure(HttpRequest2 mission, Exception e) {
                        ToastUtils.showShort(context, "网络异常，请稍后重试");
                    }

                    @Override
                    public void onSuccess(HttpRequest2 mission, JSONObject json) {

                        try {
                            MessageCode msg = MessageCode.parse(json.toString());
                            if (msg.isSuccess()) {
                                JSONObject charge = json.getJSONObject("data");
                                String pingId = json.getString("PingUserID");
                                if(!"0".equals(pingId)){
                                    UserLoginManager.INSTANCE.loginBean.setPingUserID(pingId);
                                    UserLoginManager.INSTANCE.saveLoginBean();
                                }
                                // The response is parsed again into PayResultBean to read the
                                // merchant order number before the host is updated and payment
                                // starts.
                                PayResultBean payBean = new Gson().fromJson(json.toString(), PayResultBean.class);
                                merchantOrderNo = payBean.getData().getMerchant_order_no();
                                ((AATOrderInfoActivity) context).setMerchantOrderNo( merchantOrderNo);
                                Pingpp.createPayment((Activity) context, charge.toString());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
