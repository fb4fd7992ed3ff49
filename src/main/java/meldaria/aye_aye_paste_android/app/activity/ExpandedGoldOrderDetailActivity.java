/*
 * Shows one order in expanded gold and lets the user pay for it or cancel it. onCreate reads the
 * extras and binds the views, and each onResume calls loadDetail, which fetches and passes the
 * result to bindDetail. bindDetail stores the detail and refreshes orderId and orderCode; payOrder
 * and cancelOrder act on those fields. A failed or rejected fetch rebinds the previous detail, so
 * the screen keeps what it last showed. onActivityResult dismisses the progress dialog shown
 * before starting online payment.
 */
package meldaria.aye_aye_paste_android.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.Locale;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ExpandOrderDetailVO;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.fragment.ExpandedGoldOrderListFragment;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.store.activity.ConfirmAjtOrderActivity;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;

/**
 * detail: 拓展金订单详情
 * <p>
 * Opened by ActivityNavigator.openExpandedGoldOrderDetail with the extras "orderId" (a Long, may
 * be null) and "orderCode". The detail is read with ApiRequests.getExpandOrderDetail (by id when
 * it is positive, else by code) on every resume, so it is fresh after paying or uploading a
 * voucher. An order waiting for payment (status 0) or for its voucher (1) offers cancel and pay:
 * pay type 1 (offline) opens the voucher upload, other types pay online like the order list.
 */
public class ExpandedGoldOrderDetailActivity extends BaseActivity {

    /**
     * The id extra is read as a Serializable, so any Number works, Long or Integer, and it is
     * narrowed with intValue.
     */
    public static final String EXTRA_ORDER_ID = "orderId";
    public static final String EXTRA_ORDER_CODE = "orderCode";

    private TextView statusTv, timeTv, activityNameTv, detailNameTv, amountTv, orderCodeTv,
            createTimeTv, payTypeTv, cancelReasonTv, emptyTv, payBtn;
    private ImageView productIv;
    private View voucherLl, bottomLl;
    private LinearLayout voucherPicsLl;

    /**
     * 0 means no id is known; a positive id from a loaded detail replaces it.
     */
    private int orderId;
    private String orderCode;
    /**
     * The last detail bound, or null. The pay and cancel buttons check it, and a failed reload
     * shows it again.
     */
    private ExpandOrderDetailVO detail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expanded_gold_order_detail);
        Serializable id = getIntent().getSerializableExtra(EXTRA_ORDER_ID);
        // A missing or non-number extra gives 0, so the order is then looked up by code alone.
        orderId = id instanceof Number ? ((Number) id).intValue() : 0;
        orderCode = getIntent().getStringExtra(EXTRA_ORDER_CODE);
        CustomTopView topView = findViewById(R.id.aegod_top_view);
        TopViewUtils.setTitle(topView, getString(R.string.expanded_gold_order_detail_title));
        statusTv = findViewById(R.id.aegod_status_tv);
        timeTv = findViewById(R.id.aegod_time_tv);
        productIv = findViewById(R.id.aegod_product_iv);
        activityNameTv = findViewById(R.id.aegod_activity_name_tv);
        detailNameTv = findViewById(R.id.aegod_detail_name_tv);
        amountTv = findViewById(R.id.aegod_amount_tv);
        orderCodeTv = findViewById(R.id.aegod_order_code_tv);
        createTimeTv = findViewById(R.id.aegod_create_time_tv);
        payTypeTv = findViewById(R.id.aegod_pay_type_tv);
        cancelReasonTv = findViewById(R.id.aegod_cancel_reason_tv);
        voucherLl = findViewById(R.id.aegod_voucher_ll);
        voucherPicsLl = findViewById(R.id.aegod_voucher_pics_ll);
        emptyTv = findViewById(R.id.aegod_empty_tv);
        bottomLl = findViewById(R.id.aegod_bottom_ll);
        payBtn = findViewById(R.id.aegod_pay_btn);
        // Clicks before the first load do nothing, because isPending(null) is false.
        findViewById(R.id.aegod_cancel_btn).setOnClickListener(v -> cancelOrder());
        payBtn.setOnClickListener(v -> payOrder());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first show and again after returning from payment, voucher or cancel
        // screens.
        loadDetail();
    }

    private void loadDetail() {
        // With neither an id nor a code, the empty state is shown without any request.
        if (orderId <= 0 && TextUtils.isEmpty(orderCode)) {
            bindDetail(null);
            return;
        }
        showProgressDialog(getString(R.string.expanded_gold_loading));
        HttpRequest.get(ApiRequests.getExpandOrderDetail(orderId, orderCode), new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {
                dismissProgressDialog();
                // A null reply is handed to ResultCode as an empty string.
                ResultCode resultCode = ResultCode.getResultCode(result == null ? "" : result.toString());
                if (resultCode.isSuccess()) {
                    bindDetail(JsonUtils.fromJson(resultCode.getData(), ExpandOrderDetailVO.class));
                } else {
                    showToast(resultCode.getMessage());
                    // Keeps the previous detail on screen; on the first load that is null, which
                    // shows the empty view.
                    bindDetail(detail);
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                dismissProgressDialog();
                bindDetail(detail);
            }
        });
    }

    /** The text of an order status: 0 待付款, 1 待上传, 2 待确认, 3 已完成, 4 已取消. */
    public static String getStatusText(Integer status) {
        // null and any unlisted code, such as 5, give an empty string.
        if (status == null) {
            return "";
        }
        switch (status) {
            case 0:
                return "待付款";
            case 1:
                return "待上传";
            case 2:
                return "待确认";
            case 3:
                return "已完成";
            case 4:
                return "已取消";
            default:
                return "";
        }
    }

    /** Whether an order still waits for its payment or voucher (status 0 or 1). */
    static boolean isPending(ExpandOrderDetailVO vo) {
        // Any status at or below 1 counts, negatives included; a null status does not.
        return vo != null && vo.orderStatus != null && vo.orderStatus <= 1;
    }

    void bindDetail(ExpandOrderDetailVO vo) {
        // Stored before the null check, so a null result also clears detail and disables pay and
        // cancel.
        detail = vo;
        emptyTv.setVisibility(vo == null ? View.VISIBLE : View.GONE);
        if (vo == null) {
            bottomLl.setVisibility(View.GONE);
            voucherLl.setVisibility(View.GONE);
            return;
        }
        // Only a positive id and a non-empty code overwrite, so a reply missing them keeps the
        // values from the intent.
        if (vo.orderId > 0) {
            orderId = vo.orderId;
        }
        if (!TextUtils.isEmpty(vo.orderCode)) {
            orderCode = vo.orderCode;
        }
        // The server's statusDesc wins; getStatusText is the fallback.
        statusTv.setText(!TextUtils.isEmpty(vo.statusDesc) ? vo.statusDesc : getStatusText(vo.orderStatus));
        // The deadline line appears only for status 0 and only when an expiration time is present.
        boolean waitingPay = vo.orderStatus != null && vo.orderStatus == 0 && !TextUtils.isEmpty(vo.payExpirationTime);
        timeTv.setText(waitingPay ? "请在 " + vo.payExpirationTime + " 前完成付款" : "");
        ImageLoader2.displayImage(this, vo.picUrl, R.drawable.shop_placeholder_loading, R.drawable.shop_placeholder_loadfail, productIv);
        activityNameTv.setText(vo.activityName == null ? "" : vo.activityName);
        detailNameTv.setText(vo.activityDetailName == null ? "" : vo.activityDetailName);
        // Two decimals with Locale.US, so the separator is always '.': 12.5 shows as "¥12.50".
        amountTv.setText(vo.payAmount == null ? "" : "¥" + String.format(Locale.US, "%.2f", vo.payAmount));
        // Uses the field, which holds either the intent's code or the reply's code.
        orderCodeTv.setText("订单编号：" + (orderCode == null ? "" : orderCode));
        createTimeTv.setText("下单时间：" + (vo.gmtCreate == null ? "" : vo.gmtCreate));
        // payType 1 reads as offline, any other non-null value as online, and null as blank.
        payTypeTv.setText("支付方式：" + (vo.payType == null ? "" : (vo.payType == 1 ? "线下支付" : "线上支付")));
        cancelReasonTv.setVisibility(TextUtils.isEmpty(vo.cancelReason) ? View.GONE : View.VISIBLE);
        cancelReasonTv.setText("取消原因：" + (vo.cancelReason == null ? "" : vo.cancelReason));
        bindVouchers(vo);
        // Pay and cancel are offered only while the order is pending.
        bottomLl.setVisibility(isPending(vo) ? View.VISIBLE : View.GONE);
        payBtn.setText(vo.payType != null && vo.payType == 1 ? "上传付款凭证" : "去付款");
    }

    private void bindVouchers(ExpandOrderDetailVO vo) {
        // Cleared first, because bindDetail runs on every resume and would otherwise stack
        // duplicate thumbnails.
        voucherPicsLl.removeAllViews();
        boolean has = vo.voucherPics != null && !vo.voucherPics.isEmpty();
        voucherLl.setVisibility(has ? View.VISIBLE : View.GONE);
        if (!has) {
            return;
        }
        // 80 dp in pixels: at density 3.0 this is 240 px, with a right margin of 30 px (size / 8).
        int size = (int) (80 * getResources().getDisplayMetrics().density);
        for (final String url : vo.voucherPics) {
            ImageView iv = new ImageView(this);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.rightMargin = size / 8;
            iv.setLayoutParams(lp);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader2.displayImage(this, url, R.drawable.shop_placeholder_loading, R.drawable.shop_placeholder_loadfail, iv);
            // Each thumbnail opens its own url in the picture preview.
            iv.setOnClickListener(v -> ActivityNavigator.openPicturePreview(this, R.drawable.shop_placeholder_loadfail, url));
            voucherPicsLl.addView(iv);
        }
    }

    private void payOrder() {
        // Ignored until a pending detail has been loaded.
        if (!isPending(detail)) {
            return;
        }
        if (detail.payType != null && detail.payType == 1) {
            // 线下支付, 上传付款凭证
            ActivityNavigator.openNewBuyCurrencyDetail(this, orderId, false, 3, 1);
        } else {
            // The dialog stays up until onActivityResult dismisses it.
            showProgressDialog(getString(R.string.expanded_gold_loading));
            ConfirmAjtOrderActivity.startPayment(this, orderCode, 2, 1);
        }
    }

    private void cancelOrder() {
        // Cancelling needs the order code, since showCancelDialog works by code.
        if (!isPending(detail) || TextUtils.isEmpty(orderCode)) {
            return;
        }
        ExpandedGoldOrderListFragment.showCancelDialog(this, orderCode, new DevCallback() {
            @Override
            public void callback() {
                // Reloads after cancelling so the screen shows the server's new state.
                loadDetail();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dismisses the payment progress dialog for any request code and any result.
        dismissProgressDialog();
    }
}
