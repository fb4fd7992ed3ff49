/*
 * Shows one reservation and lets staff verify it, change its price, cancel it or take payment for
 * it. onCreate binds the views, reads the reservation id from the intent and calls initData, which
 * attaches fresh list adapters and calls loadDetail. loadDetail parses the server JSON into
 * detailBean, and fillDetail copies it into the views. Every action sends a request built from the
 * id or from detailBean. On success it calls initData again to reload the screen and posts an
 * EventMessage with code 106. detailBean stays null until the first successful load, so the
 * request-sending actions depend on that load.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.Nullable;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.activity.scan.CameraScanActivity;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.base.event.EventBusUtils2;
import meldaria.aye_aye_paste_android.app.base.event.EventMessage;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.dialog.BottomSureDialog;
import meldaria.aye_aye_paste_android.app.dialog.ShowTipDialog;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.CommonUtils;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.retail.adapter.AppointmentOrderDetailAdapter;
import meldaria.aye_aye_paste_android.retail.adapter.AppointmentOrderHandAdapter;
import meldaria.aye_aye_paste_android.retail.adapter.AppointmentOrderProjectAdapter;
import meldaria.aye_aye_paste_android.retail.bean.AppointmentOrderDetailBean;
import meldaria.aye_aye_paste_android.retail.dialogs.BaseDialog;
import meldaria.aye_aye_paste_android.retail.dialogs.OrderChangePriceDialog;
import meldaria.aye_aye_paste_android.retail.dialogs.SelectSupplyTypeWayDialog;
import meldaria.aye_aye_paste_android.retail.dialogs.XunaiPayCodeDialog;
import meldaria.aye_aye_paste_android.retail.utils.RetailApi;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;
import meldaria.aye_aye_paste_android.xunai.fragment.XunaiOrderFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import dev.utils.app.DialogUtils;
import dev.utils.app.ViewUtils;
import dev.utils.app.toast.ToastUtils;
import dev.utils.common.CollectionUtils;
import dev.utils.common.DevCommonUtils;
import dev.utils.common.DevStringUtils;

import org.json.JSONObject;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

public class AppointmentOrderDetailActivity extends BaseActivity {

    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.aaod_store_name_tv)
    TextView mAaodStoreNameTv;
    @BindView(R.id.aaod_appointment_time_tv)
    TextView mAaodAppointmentTimeTv;
    @BindView(R.id.aaod_store_address_tv)
    TextView mAaodStoreAddressTv;
    @BindView(R.id.aaod_user_info_tv)
    TextView mAaodUserInfoTv;
    @BindView(R.id.aaod_price_tv)
    TextView mAaodPriceTv;
    @BindView(R.id.aaod_order_status_tv)
    TextView mAaodOrderStatusTv;
    @BindView(R.id.aaod_complete_tv)
    TextView mAaodCompleteTv;
    @BindView(R.id.aaod_to_detail_tv)
    TextView mAaodToDetailTv;
    @BindView(R.id.aaod_order_info_rl)
    RelativeLayout mAaodOrderInfoRl;
    @BindView(R.id.aaod_empty_tv)
    TextView mAaodEmptyTv;
    @BindView(R.id.arod_prepaid_discount_amount_tv)
    TextView mArodPrepaidDiscountAmountTv;
    @BindView(R.id.arod_prepaid_discount_amount_rl)
    RelativeLayout mArodPrepaidDiscountAmountRl;
    @BindView(R.id.aaod_coupon_amount_tv)
    TextView mAaodCouponAmountTv;
    @BindView(R.id.aaod_coupon_amount_rl)
    RelativeLayout mAaodCouponAmountRl;
    @BindView(R.id.aaod_discount_amount_tv)
    TextView mAaodDiscountAmountTv;
    @BindView(R.id.aaod_discount_amount_rl)
    RelativeLayout mAaodDiscountAmountRl;
    @BindView(R.id.aaod_giftcard_tv)
    TextView mAaodGiftCardTv;
    @BindView(R.id.aaod_giftcard_rl)
    RelativeLayout mAaodGiftCardRl;
    @BindView(R.id.aaod_oncecard_tv)
    TextView mAaodOnceCardTv;
    @BindView(R.id.aaod_oncecard_rl)
    RelativeLayout mAaodOnceCardRl;
    @BindView(R.id.aaod_total_price_tv)
    TextView mAaodTotalPriceTv;
    @BindView(R.id.aaod_service_personl_tv)
    TextView mAaodServicePersonlTv;
    @BindView(R.id.aaod_service_personl_ll)
    View mAaodServicePersonlLl;
    @BindView(R.id.aaod_bottom_rl)
    RelativeLayout mAaodBottomRl;
    @BindView(R.id.aaod_appointment_order_no_tv)
    TextView mAaodAppointmentOrderNoTv;
    @BindView(R.id.arod_appointment_order_no_ll)
    ViewGroup mArodAppointmentOrderNoLl;
    @BindView(R.id.aaod_create_time_tv)
    TextView mAaodCreateTimeTv;
    @BindView(R.id.arod_prepaid_pay_amount_tv)
    TextView mArodPrepaidPayAmountTv;
    @BindView(R.id.arod_prepaid_pay_amount_rl)
    RelativeLayout mArodPrepaidPayAmountRl;
    @BindView(R.id.aaod_appointment_line)
    View mAaodAppointmentLine;
    @BindView(R.id.aaod_price_change_tip)
    TextView aaodPriceChangeTip;
    @BindView(R.id.aaod_change)
    TextView aaodChange;
    @BindView(R.id.aaod_cancel_tv)
    TextView aaodCancelTv;
    @BindView(R.id.aaod_pay_way_tv)
    TextView aaodPayWayTv;
    @BindView(R.id.aaod_create_people_tv)
    TextView aaodCreatePeopleTv;
    @BindView(R.id.aaod_pay_rl)
    View aaodPayRl;
    @BindView(R.id.aaod_to_pay_tv)
    TextView aaodToPayTv;
    @BindView(R.id.arod_merchant_number_ll)
    View arodMerchantNumberLl;
    @BindView(R.id.aaod_merchant_number_tv)
    TextView aaodMerchantNumberTv;
    @BindView(R.id.aaod_pay_number_tv)
    TextView aaodPayNumberlTv;
    @BindView(R.id.arod_pay_number_ll)
    View arodPayNumberlLl;
    @BindView(R.id.aaod_pay_channel_tv)
    TextView aaodPayChannelTv;
    @BindView(R.id.arod_pay_channel_ll)
    View arodPayChannelLl;
    @BindView(R.id.arod_pay_way_ll)
    View arodPayWayLl;
    @BindView(R.id.arod_price_change)
    View arodPriceChange;
    @BindView(R.id.arod_price_change_tv)
    TextView arodPriceChangeTv;
    @BindView(R.id.arod_create_time_ll)
    ViewGroup arod_create_time_ll;
    @BindView(R.id.arod_cpjtjzk_tv)
    TextView arodCpjtjzkTv;
    @BindView(R.id.arod_cpjtjzk_rl)
    View arodCpjtjzkRl;
    @BindView(R.id.arod_cphyjzk_tv)
    TextView arodCphyjzkTv;
    @BindView(R.id.arod_cphyjzk_rl)
    View arodCphyjzkRl;
    @BindView(R.id.tv_call_user)
    TextView tvCallUser;
    @BindView(R.id.recycler_fwxm)
    RecyclerView recyclerFwxm;
    @BindView(R.id.tv_sgf_use_value)
    TextView tvSgfUseValue;

    @BindView(R.id.tv_project_nunber)
    TextView tvProjectNumber;
    @BindView(R.id.recycler_mxcp)
    RecyclerView recyclerMxcp;

    @BindView(R.id.lay_sgf)
    View laySgf;
    @BindView(R.id.recycler_sgf)
    RecyclerView recyclerSgf;

    @BindView(R.id.lay_cp)
    View layCp;

    @BindView(R.id.lay_fwxm)
    View layFwxm;

    @BindView(R.id.lay_pay_money)
    View layPayMoney;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_remark_tip)
    TextView tvRemarkTip;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.lay_remark)
    View layRemark;
    @BindView(R.id.lay_create_people)
    ViewGroup layCreatePeople;
    /**
     * Copied from the loaded detail in fillDetail on every load.
     */
    private int orderType;
    /**
     * Read from the "reservationId" intent extra in initView, defaulting to 0 when absent. Used to
     * load the detail, to match a scanned code and to write off the reservation.
     */
    private int reservationId;
    /**
     * Set from the loaded detail in fillDetail and stays 0 until then. The complete button uses it
     * to choose between requiring a scan (0) and a direct write-off. It is also passed to the
     * write-off request.
     */
    private int source;
    /**
     * The three list adapters are created anew on every initData call, so each reload rebinds the
     * lists from scratch.
     */
    private AppointmentOrderDetailAdapter detailAdapter;
    private AppointmentOrderProjectAdapter projectAdapter;
    private AppointmentOrderHandAdapter handAdapter;
    /**
     * Null until the first successful load and replaced on each reload. Actions read shopId,
     * reservationId, orderId and amounts from its data.
     */
    private AppointmentOrderDetailBean detailBean;
    /**
     * Matched in onActivityResult to recognise the result of the scan screen started by the
     * complete button.
     */
    private static final int REQUEST_CODE_SCAN = 372;
    /**
     * Kept so that opening the dialog again first closes the previous one, and so that adjustPrice
     * can dismiss it after a successful price change.
     */
    private OrderChangePriceDialog changePriceDialog;
    public Dialog dialog;


    /**
     * Maps reservationStatus codes 0 to 4 to their labels. Any other code gives an empty string,
     * leaving the status text blank. fillDetail also uses codes 0, 1 and 4 to decide which action
     * rows appear.
     */
    private String getStatusContent(int status) {
        if (status == 0) {
            return "待到店";
        } else if (status == 1) {
            return "已到店";
        } else if (status == 2) {
            return "已超时";
        } else if (status == 3) {
            return "已取消";
        } else if (status == 4) {
            return "待支付";
        }
        return "";
    }

    /**
     * Called from onCreate and again after each successful action. Replacing the adapters before
     * loading means rows from the previous load are not kept once new data arrives.
     */
    private void initData() {

        detailAdapter = new AppointmentOrderDetailAdapter(this);
        recyclerFwxm.setAdapter(detailAdapter);
        projectAdapter = new AppointmentOrderProjectAdapter();
        recyclerMxcp.setAdapter(projectAdapter);
        handAdapter = new AppointmentOrderHandAdapter();
        recyclerSgf.setAdapter(handAdapter);

        loadDetail(reservationId);
    }

    /**
     * Must run before initData, because loadDetail and every later action use the id stored here.
     */
    private void initView() {
        reservationId = getIntent().getIntExtra("reservationId", 0);
    }

    /**
     * Only OK results that carry extras are handled, and only the scan request code leads to a
     * write-off.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        boolean flag = resultCode == Activity.RESULT_OK;
        if (flag && null != data) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            if (requestCode == REQUEST_CODE_SCAN) {
                String result = bundle.getString("result");
                // The scanned text must begin with the fixed order-code prefix. Any other code is
                // rejected with a tip dialog, and no request is sent.
                if (!result.startsWith("laiai-rv-")) {
                    new ShowTipDialog(this, "核销失败", "核销失败，请扫描对应订单二维码").show();
                    return;
                }
                // The last dash-separated piece is compared as text with the id. For reservationId
                // 1234, a code ending "-1234" passes, while one ending "-01234" or "-12345" is
                // rejected.
                String[] cp = result.split("-");
                if (!cp[cp.length - 1].equals(reservationId + "")) {
                    new ShowTipDialog(this, "核销失败", "核销失败，请扫描对应订单二维码").show();
                    return;
                }
                // A matched scan writes off with supply type 1 and the source taken from the
                // loaded detail.
                writeOff(reservationId, 1, source);
            }
        }
    }

    /**
     * Posts a write-off built from the id, supply type, source and the loaded shop id. Nothing is
     * sent when detailBean is null. On success it reloads, posts event 106, shows a toast and
     * opens the shop's retail order list using XunaiOrderFragment.currentRole and the value 108. A
     * server error shows its message in a tip dialog, and a network failure only shows a toast.
     */
    private void writeOff(int reservationId, int supplyType, int source) {
        showProgressDialog("加载中");
        if (detailBean != null) {
            HttpRequest.post(RetailApi.getReservationProduct(reservationId, supplyType, source, detailBean.data.shopId), new HttpCallback() {
                @Override
                public void onFailure(HttpRequest2 ph, Exception e) {
                    dismissProgressDialog();
                    showToast("核销失败");
                }

                @Override
                public void onSuccess(HttpRequest2 ph, JSONObject json) {
                    dismissProgressDialog();
                    ResultCode result = ResultCode.getResultCode(json.toString());
                    if (result.isSuccess()) {
                        // initData reloads asynchronously, so the shop id read just below still
                        // comes from the detail that was loaded before the write-off.
                        initData();
                        EventBusUtils2.post(new EventMessage<>(106));
                        showToast("核销成功");
                        if (null != detailBean) {
                            RetailNavigator.openRetailOrderList(AppointmentOrderDetailActivity.this, detailBean.data.shopId, XunaiOrderFragment.currentRole, 108);
                        }
                    } else {
                        new ShowTipDialog(AppointmentOrderDetailActivity.this, "核销失败", result.getMessage()).show();
                    }
                }
            });
        }
    }

    /**
     * Callers pass the id from detailBean rather than the field. Nothing is sent when detailBean
     * is null. On success the screen reloads, event 106 is posted and a toast appears. A server
     * error shows its message as a short toast, and a network failure only closes the progress
     * dialog.
     */
    private void cancelReservation(int reservationId) {
        showProgressDialog("加载中");
        if (detailBean != null) {
            HttpRequest.post(RetailApi.buildCancelReservation(reservationId), new HttpCallback() {
                @Override
                public void onFailure(HttpRequest2 ph, Exception e) {
                    dismissProgressDialog();
                }

                @Override
                public void onSuccess(HttpRequest2 ph, JSONObject json) {
                    dismissProgressDialog();
                    ResultCode result = ResultCode.getResultCode(json.toString());
                    if (result.isSuccess()) {
                        initData();
                        EventBusUtils2.post(new EventMessage<>(106));
                        showToast("已取消");
                    } else {
                        ToastUtils.showShort(result.getMessage());
                    }
                }
            });
        }
    }

    /**
     * Reads the reservation id from detailBean, so it is only valid after a load. It is reached
     * only through the change-price dialog, which opens from the loaded originalPayAmount. The
     * dialog is dismissed only on success, so after a server error it stays open with its input.
     */
    private void adjustPrice(double price, String remark) {
        showProgressDialog("加载中");
        HttpRequest.post(RetailApi.updateItemPrice(detailBean.data.reservationId, price, remark), new HttpCallback() {
            @Override
            public void onFailure(HttpRequest2 ph, Exception e) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(HttpRequest2 ph, JSONObject json) {
                dismissProgressDialog();
                ResultCode result = ResultCode.getResultCode(json.toString());
                if (result.isSuccess()) {
                    initData();
                    EventBusUtils2.post(new EventMessage<>(106));
                    changePriceDialog.dismiss();
                } else {
                    ToastUtils.showShort(result.getMessage());
                }
            }
        });
    }

    /**
     * Sends the "isScan" intent extra, defaulting to 0, together with the id. A failure or a
     * server error hides the info block and shows the empty view: a fixed message for failures,
     * the server's message for errors.
     */
    private void loadDetail(int reservationId) {
        HttpRequest.get(RetailApi.buildReservationDetail(reservationId, getIntent().getIntExtra("isScan", 0)), new HttpCallback() {
            @Override
            public void onFailure(HttpRequest2 ph, Exception e) {
                if (null != mAaodEmptyTv) {
                    mAaodEmptyTv.setVisibility(View.VISIBLE);
                    mAaodEmptyTv.setText("暂无预约单详情");
                }
                if (null != mAaodOrderInfoRl) {
                    mAaodOrderInfoRl.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSuccess(HttpRequest2 ph, JSONObject json) {
                ResultCode result = ResultCode.getResultCode(json.toString());
                if (result.isSuccess()) {
                    if (null != mAaodEmptyTv) {
                        mAaodEmptyTv.setVisibility(View.GONE);
                    }
                    if (null != mAaodOrderInfoRl) {
                        mAaodOrderInfoRl.setVisibility(View.VISIBLE);
                    }
                    Gson gson = new Gson();
                    // The whole response is parsed into the bean, and its data part drives both
                    // fillDetail and the three lists below.
                    detailBean = gson.fromJson(json.toString(), AppointmentOrderDetailBean.class);
                    fillDetail(detailBean.data);

                    // Each list section appears only when its list has entries: items go to the
                    // service list, commodityList to the product list and handmadeList to the
                    // third list. An empty list hides its section, so a section that empties on
                    // reload disappears rather than showing old rows.
                    if (CollectionUtils.isNotEmpty(detailBean.data.items)) {
                        detailAdapter.setNewData(detailBean.data.items);
                        layFwxm.setVisibility(View.VISIBLE);
                    } else {
                        layFwxm.setVisibility(View.GONE);
                    }
                    if (CollectionUtils.isNotEmpty(detailBean.data.commodityList)) {
                        projectAdapter.setNewData(detailBean.data.commodityList);
                        layCp.setVisibility(View.VISIBLE);
                    } else {
                        layCp.setVisibility(View.GONE);
                    }

                    if (CollectionUtils.isNotEmpty(detailBean.data.handmadeList)) {
                        handAdapter.setNewData(detailBean.data.handmadeList);
                        laySgf.setVisibility(View.VISIBLE);
                    } else {
                        laySgf.setVisibility(View.GONE);
                    }
                } else {
                    if (null != mAaodEmptyTv) {
                        mAaodEmptyTv.setVisibility(View.VISIBLE);
                        mAaodEmptyTv.setText(result.getMessage());
                    }
                    if (null != mAaodOrderInfoRl) {
                        mAaodOrderInfoRl.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Maps payment channel codes 1 to 3 to labels, and any other code to an empty string.
     * fillDetail calls it only for non-null positive codes.
     */
    public static String getPaymentChannelName(int paymentChannel) {
        if (paymentChannel == 1) {
            return "线下收款";
        } else if (paymentChannel == 2) {
            return "汇付支付";
        } else if (paymentChannel == 3) {
            return "ping++支付";
        }
        return "";
    }

    /**
     * Maps payment method codes 1 to 3 to labels, and any other code to an empty string.
     * fillDetail calls it only for non-null positive codes.
     */
    public static String getPaymentMethodName(int paymentMethod) {
        if (paymentMethod == 1) {
            return "小程序支付";
        } else if (paymentMethod == 2) {
            return "扫码支付";
        } else if (paymentMethod == 3) {
            return "线下收款";
        }
        return "";
    }

    /**
     * The status decides the action rows: the pay row shows only for status 4, the complete button
     * only for 0, and the order-detail link only for 1. Most rows below are only ever switched to
     * visible here when their value is present or positive; this method never hides them.
     */
    private void fillDetail(AppointmentOrderDetailBean.DataBean dataBean) {
        orderType = dataBean.orderType;
        source = dataBean.source;
        mAaodOrderStatusTv.setText(getStatusContent(dataBean.reservationStatus));
        aaodPayRl.setVisibility(dataBean.reservationStatus == 4 ? View.VISIBLE : View.GONE);
        aaodChange.setVisibility(View.VISIBLE);
        mAaodCompleteTv.setVisibility(dataBean.reservationStatus == 0 ? View.VISIBLE : View.GONE);
        mAaodToDetailTv.setVisibility(dataBean.reservationStatus == 1 ? View.VISIBLE : View.GONE);
        mAaodStoreNameTv.setText(DevCommonUtils.toCheckValue(dataBean.storeName));
        mAaodAppointmentTimeTv.setText("预约时间:" + DevCommonUtils.toCheckValue(dataBean.reservationTime));
        tvSgfUseValue.setText(dataBean.handmadePrepaidPay == 0 ? "不能使用储值" : "能使用储值");
        // The appointment time is hidden for source 3 and shown for every other source.
        ViewUtils.setVisibility(dataBean.source != 3, mAaodAppointmentTimeTv);
        mAaodStoreAddressTv.setText(DevCommonUtils.toCheckValue(dataBean.storeAddress));

        // Falls back to an empty string when the phone is missing. That empty value then both
        // hides the call button and leaves the user line holding only the name.
        String orderPhone = DevStringUtils.toCheckValue("", dataBean.orderPhone);

        // orderNickName is read without a null check, so the response must always carry it. A name
        // of 1 to 7 characters is shown whole, followed by five spaces and the phone. An empty
        // name shows the phone alone. An 8-character or longer name is passed to
        // truncateWithSuffix with limit 7 and an ellipsis suffix.
        if (dataBean.orderNickName.length() <= 7) {
            if (dataBean.orderNickName.length() < 1) {
                mAaodUserInfoTv.setText(orderPhone);
            } else {
                mAaodUserInfoTv.setText(dataBean.orderNickName + "     " + orderPhone);
            }
        } else {
            mAaodUserInfoTv.setText(CommonUtils.truncateWithSuffix(dataBean.orderNickName, 7, "...     ") + orderPhone);
        }

        tvCallUser.setVisibility(DevStringUtils.isNotEmpty(orderPhone) ? View.VISIBLE : View.GONE);
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to place
        // the call. The raw orderPhone is used here, not the defaulted one.
        tvCallUser.setOnClickListener(v -> {
            //处于拨号界面
            Intent intent = new Intent(Intent.ACTION_DIAL);
            //设置拨打的电话
            intent.setData(Uri.parse("tel:" + dataBean.orderPhone));
            startActivity(intent);
        });
        mAaodPriceTv.setText("¥" + PriceFormatUtils.retailFormatPrice(dataBean.orderTotalPrice));

        // The deduction rows that follow share a pattern: each shows its amount with a leading
        // "-¥" only when that amount is above zero.
        if (dataBean.giftCardAmount > 0) {
            mAaodGiftCardRl.setVisibility(View.VISIBLE);
            mAaodGiftCardTv.setText("-¥" + PriceFormatUtils.retailFormatPrice(dataBean.giftCardAmount));

        }
        if (dataBean.onceCardAmount > 0) {
            mAaodOnceCardRl.setVisibility(View.VISIBLE);
            mAaodOnceCardTv.setText("-¥" + PriceFormatUtils.retailFormatPrice(dataBean.onceCardAmount));
        }
        if (dataBean.discountAmount > 0) {
            mAaodDiscountAmountRl.setVisibility(View.VISIBLE);
            mAaodDiscountAmountTv.setText("-¥" + PriceFormatUtils.retailFormatPrice(dataBean.discountAmount));
        }

        if (dataBean.memberDiscountAmount > 0) {
            arodCphyjzkRl.setVisibility(View.VISIBLE);
            arodCphyjzkTv.setText("-¥" + PriceFormatUtils.retailFormatPrice(dataBean.memberDiscountAmount));
        }

        if (dataBean.tierDiscountAmount > 0) {
            arodCpjtjzkRl.setVisibility(View.VISIBLE);
            arodCpjtjzkTv.setText("-¥" + PriceFormatUtils.retailFormatPrice(dataBean.tierDiscountAmount));
        }

        if (dataBean.couponDiscountAmount > 0) {
            mAaodCouponAmountRl.setVisibility(View.VISIBLE);
            mAaodCouponAmountTv.setText("-¥" + PriceFormatUtils.retailFormatPrice(dataBean.couponDiscountAmount));
            // The click listener is attached only when a coupon discount exists. It opens a sheet
            // showing the coupon name and description.
            mAaodCouponAmountRl.setOnClickListener(v -> showCouponDialog(dataBean, v));
        }
        if (dataBean.prepaidDiscountAmount > 0) {
            mArodPrepaidDiscountAmountRl.setVisibility(View.VISIBLE);
            mArodPrepaidDiscountAmountTv.setText("-¥" + PriceFormatUtils.retailFormatPrice(dataBean.prepaidDiscountAmount));
        }
        if (dataBean.prepaidPayAmount > 0) {
            mArodPrepaidPayAmountRl.setVisibility(View.VISIBLE);
            mArodPrepaidPayAmountTv.setText("-¥" + PriceFormatUtils.retailFormatPrice(dataBean.prepaidPayAmount));
        }
        // A nonzero adjustment shows its absolute value with a sign prefix, without
        // PriceFormatUtils. For example, -5.5 shows "-¥5.5" and 12.0 shows "¥12.0". Zero hides the
        // row. The remark is added to the tip label only when it is non-empty.
        if (dataBean.storePriceAdjustment != 0) {
            arodPriceChange.setVisibility(View.VISIBLE);
            arodPriceChangeTv.setText((dataBean.storePriceAdjustment > 0 ? "" : "-") + "¥" + Math.abs(dataBean.storePriceAdjustment));
            if (DevStringUtils.isNotEmpty(dataBean.storePriceAdjustmentRemark)) {
                aaodPriceChangeTip.setText("门店调价" + "(备注: " + dataBean.storePriceAdjustmentRemark + ")");
            }
        } else {
            arodPriceChange.setVisibility(View.GONE);
        }
        // The creator's real name is shown only for sources 2 and 3.
        if (dataBean.source == 2 || dataBean.source == 3) {
            layCreatePeople.setVisibility(View.VISIBLE);
            aaodCreatePeopleTv.setText(dataBean.openOrderRealName);
        }
        // Counts commodities plus service items; handmade entries are not included. An empty or
        // null list counts as 0. For example, 2 commodities and 3 items give a total of 5.
        tvProjectNumber.setText("共计 " + ((CollectionUtils.isEmpty(dataBean.commodityList) ? 0 : dataBean.commodityList.size()) + (CollectionUtils.isEmpty(dataBean.items) ? 0 : dataBean.items.size())) + " 个项目");
        // The 3 passed to highlightSpan equals the length of the three-character label that comes
        // before the currency sign.
        mAaodTotalPriceTv.setText(AppHelper.highlightSpan(mContext, "实收：¥" + PriceFormatUtils.retailFormatPrice(dataBean.orderPayAmount)
                , 3, R.color.c_333333));

        if (dataBean.orderType == 1) {
            mAaodServicePersonlLl.setVisibility(View.GONE);
            mAaodServicePersonlTv.setText(DevCommonUtils.toCheckValue(dataBean.employeeName));
        } else {
            mAaodServicePersonlLl.setVisibility(View.GONE);
        }
        if (DevStringUtils.isNotEmpty(dataBean.reservationCode)) {
            ViewUtils.setVisibility(true, mArodAppointmentOrderNoLl);
            mAaodAppointmentOrderNoTv.setText(DevCommonUtils.toCheckValue(dataBean.reservationCode));
        }

        if (DevStringUtils.isNotEmpty(dataBean.gmtCreateReservation)) {
            arod_create_time_ll.setVisibility(View.VISIBLE);
            mAaodCreateTimeTv.setText(DevCommonUtils.toCheckValue(dataBean.gmtCreateReservation));
        }

        // paymentChannel is boxed, so it is checked for null before the comparison unboxes it. The
        // same holds for paymentMethod and amountCharged below.
        if (null != dataBean.paymentChannel && dataBean.paymentChannel > 0) {
            arodPayChannelLl.setVisibility(View.VISIBLE);
            aaodPayChannelTv.setText(getPaymentChannelName(dataBean.paymentChannel));
        }

        if (null != dataBean.paymentMethod && dataBean.paymentMethod > 0) {
            arodPayWayLl.setVisibility(View.VISIBLE);
            aaodPayWayTv.setText(getPaymentMethodName(dataBean.paymentMethod));
        }

        if (DevStringUtils.isNotEmpty(dataBean.merchantOrderNo)) {
            arodMerchantNumberLl.setVisibility(View.VISIBLE);
            aaodMerchantNumberTv.setText(dataBean.merchantOrderNo);
        }

        if (DevStringUtils.isNotEmpty(dataBean.transactionNo)) {
            arodPayNumberlLl.setVisibility(View.VISIBLE);
            aaodPayNumberlTv.setText(dataBean.transactionNo);
        }


        // The charged amount is shown as a formatted number without a currency sign.
        if (null != dataBean.amountCharged && dataBean.amountCharged > 0) {
            layPayMoney.setVisibility(View.VISIBLE);
            tvPayMoney.setText(PriceFormatUtils.retailFormatPrice(dataBean.amountCharged.doubleValue()));
        }

        // The remark row appears only when a remark exists, and its label is set here.
        if (DevStringUtils.isNotEmpty(dataBean.remark)) {
            layRemark.setVisibility(View.VISIBLE);
            tvRemarkTip.setText("订单明细");
            tvRemark.setText(dataBean.remark);
        }
    }

    /**
     * Static so that it relies only on the data passed in. The sheet shows the coupon name and
     * description joined by a bar, and no click listener is attached.
     */
    private static void showCouponDialog(AppointmentOrderDetailBean.DataBean dataBean, View v) {
        BottomSureDialog bottomSureDialog = new BottomSureDialog(v.getContext());
        bottomSureDialog.show();
        bottomSureDialog.setTitle("优惠券");
        bottomSureDialog.setContent(dataBean.userCouponName + " | " + dataBean.userCouponDesc);
        bottomSureDialog.setRightText("确定");
        bottomSureDialog.setLeftVisible(true);
    }


    private void initTopTitle() {
        TopViewUtils.setTitle(mTopTitle, "预约详情");
        TopViewUtils.applyStyle(mTopTitle);
    }

    /**
     * The views must be bound before the title is set and before initView, and initView must set
     * reservationId before initData starts the load.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_order_detail);
        ButterKnife.bind(this);
        initTopTitle();
        initView();
        initData();
    }

    private void showArrivedDialog(int reservationId, int source) {
        BaseDialog baseDialog = new BaseDialog(this, "确认用户已到店", new BaseDialog.OnActionListener() {
            @Override
            public void onLeftClick() {
            }

            @Override
            public void onRightClick() {
                writeOff(reservationId, 1, source);
            }
        });
        baseDialog.show();
        baseDialog.setRightTextColor(R.color.c_7f644c);
    }

    /**
     * Closes any open price dialog before creating a new one. The dialog returns the new price and
     * remark as a pair, which is passed straight to adjustPrice.
     */
    private void showChangePriceDialog(double price) {
        DialogUtils.closeDialog(changePriceDialog);
        changePriceDialog = new OrderChangePriceDialog(this, price, new DevCallback<Pair<Double, String>>() {
            @Override
            public void callback(Pair<Double, String> doubleStringPair) {
                super.callback(doubleStringPair);
                adjustPrice(doubleStringPair.first, doubleStringPair.second);
            }
        });
        changePriceDialog.show();
    }

    private void showSupplyTypeDialog(int reservationId, int source) {
        SelectSupplyTypeWayDialog dialog = new SelectSupplyTypeWayDialog(this, new SelectSupplyTypeWayDialog.SupplyTypeCallback() {
            @Override
            public void confirm(int type) {
                writeOff(reservationId, type, source);
            }
        });
        dialog.show();
    }

    /**
     * Each case reads detailBean where it needs data, so these buttons act on whatever detail was
     * loaded most recently.
     */
    @Override
    @OnClick({R.id.aaod_complete_tv, R.id.aaod_to_detail_tv,
            R.id.aaod_change, R.id.aaod_cancel_tv,
            R.id.aaod_to_pay_tv})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Needs loaded data. The pay-code dialog gets the reservation id, its code and
            // payOrderType. A successful payment reloads the screen and posts event 106; a failed
            // one leaves the screen unchanged.
            case R.id.aaod_to_pay_tv:
                if (null != detailBean && null != detailBean.data) {
                    XunaiPayCodeDialog payCodeDialog = new XunaiPayCodeDialog();
                    payCodeDialog.setCallback(new DevCallback<Boolean>() {
                        @Override
                        public void callback(Boolean isSuccess) {
                            super.callback(isSuccess);
                            if (isSuccess) {
                                initData();
                                EventBusUtils2.post(new EventMessage<>(106));
                            }
                        }
                    });
                    payCodeDialog.setOrderInfo(detailBean.data.reservationId,
                            detailBean.data.reservationCode, detailBean.data.payOrderType);
                    payCodeDialog.show(getSupportFragmentManager(), "pay");
                }
                break;
            // Source 0 requires scanning a code that matches this reservation, and the result is
            // checked in onActivityResult. Any other source writes off at once with supply type 1.
            // The scan screen is started from BaseApplication.currentActivity.
            case R.id.aaod_complete_tv:
                if (source == 0) {
                    Intent intent = new Intent(BaseApplication.currentActivity, CameraScanActivity.class);
                    startActivityForResult(intent, REQUEST_CODE_SCAN);
                } else {
                    writeOff(reservationId, 1, source);
                }
                break;
            // Opens the linked retail order using the loaded shop id and order id.
            case R.id.aaod_to_detail_tv:
                RetailNavigator.openRetailOrderDetail((Activity) mContext, detailBean.data.shopId, detailBean.data.orderId, null);
                break;
            // The price dialog starts from originalPayAmount, not from the displayed total.
            case R.id.aaod_change:
                showChangePriceDialog(detailBean.data.originalPayAmount);
                break;
            // Asks for confirmation first. Confirming cancels using the loaded reservation id, and
            // the other button does nothing.
            case R.id.aaod_cancel_tv:
                BottomSureDialog bottomSureDialog = new BottomSureDialog(this);
                bottomSureDialog.show();
                bottomSureDialog.setContent("是否取消此预约单？");
                bottomSureDialog.setRightText("确定").setLeftText("暂不取消").setListener(new BottomSureDialog.ClickCallback() {
                    @Override
                    public void onConfirm() {
                        cancelReservation(detailBean.data.reservationId);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                break;
        }
    }


}
