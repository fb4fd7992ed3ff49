/*
 * Shows one retail order in detail and lets staff act on it from a bottom bar. The intent extras
 * seed orderId, storeId and orderCode. onResume calls loadOrderDetail each time, and a successful
 * response goes through showOrderDetail, which fills the header and price rows. The same response
 * fills four list sections and the items list. The add-service button opens a SeletcServiceDialog
 * held in a static field. What is selected there is either posted as used commodities or, when
 * nothing is selected, turned into an order cancellation. The complete-service button either posts
 * a status change and reloads, or opens the conditioning-record screen, depending on the label
 * showOrderDetail gave it.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.event.EventBusUtils2;
import meldaria.aye_aye_paste_android.app.base.event.EventMessage;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.dialog.BottomSureDialog;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.CommonUtils;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.retail.adapter.RetailOrderConsumeAdapter;
import meldaria.aye_aye_paste_android.retail.adapter.RetailOrderDetailAdapter;
import meldaria.aye_aye_paste_android.retail.adapter.RetailOrderHandAdapter;
import meldaria.aye_aye_paste_android.retail.adapter.RetailOrderProjectAdapter;
import meldaria.aye_aye_paste_android.retail.bean.RetailOrderDetailBean;
import meldaria.aye_aye_paste_android.retail.dialogs.SeletcServiceDialog;
import meldaria.aye_aye_paste_android.retail.utils.RetailApi;
import meldaria.aye_aye_paste_android.retail.widget.CardDetailSourceLayout;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;
import meldaria.aye_aye_paste_android.store_share.model.bean.ConsumeCommodityRspBean;
import meldaria.aye_aye_paste_android.store_share.model.bean.UseCommodityReqBean;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;
import meldaria.aye_aye_paste_android.xunai.XunaiActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import dev.utils.app.ViewUtils;
import dev.utils.app.ClickUtils;
import dev.utils.app.toast.ToastUtils;
import dev.utils.common.CollectionUtils;
import dev.utils.common.DevCommonUtils;
import dev.utils.common.DevStringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

public class RetailOrderDetailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.arod_order_status_tv)
    TextView mArodOrderStatusTv;
    @BindView(R.id.arod_service_personl_tv)
    TextView mArodServicePersonlTv;
    @BindView(R.id.arod_add_service_tv)
    TextView mArodAddServiceTv;
    @BindView(R.id.arod_complete_service_tv)
    TextView mArodCompleteServiceTv;
    /**
     * Holds the add-service and complete-service buttons; showOrderDetail decides whether it shows
     * and sets mArodLl's bottom padding to 170 when the bar is shown and 20 when it is hidden.
     */
    @BindView(R.id.arod_bottom_rl)
    RelativeLayout mArodBottomRl;
    @BindView(R.id.arod_store_name_tv)
    TextView mArodStoreNameTv;
    @BindView(R.id.arod_store_address_tv)
    TextView mArodStoreAddressTv;
    @BindView(R.id.arod_user_info_tv)
    TextView mArodUserInfoTv;
    @BindView(R.id.arod_price_tv)
    TextView mArodPriceTv;
    @BindView(R.id.arod_oncecard_tv)
    TextView mArodOnceCardTv;
    @BindView(R.id.arod_total_price_tv)
    TextView mArodTotalPriceTv;
    @BindView(R.id.arod_order_no_tv)
    TextView mArodOrderNoTv;
    @BindView(R.id.arod_create_time_tv)
    TextView mArodCreateTimeTv;
    @BindView(R.id.arod_pay_time_tv)
    TextView mArodPayTimeTv;
    @BindView(R.id.arod_pay_time_ll)
    ViewGroup mArodPayTimeLl;
    @BindView(R.id.arod_ll)
    ViewGroup mArodLl;
    @BindView(R.id.arod_giftcard_rl)
    RelativeLayout mArodGiftcardRl;
    @BindView(R.id.arod_oncecard_rl)
    RelativeLayout mArodOnceCardRl;
    @BindView(R.id.aaod_coupon_amount_rl)
    RelativeLayout mAaodCouponAmountRl;
    @BindView(R.id.aaod_coupon_amount_tv)
    TextView mAaodCouponAmountTv;
    @BindView(R.id.arod_discount_amount_rl)
    RelativeLayout mArodDiscountAmountRl;
    @BindView(R.id.arod_discount_amount_tv)
    TextView mArodDiscountAmountTv;
    @BindView(R.id.arod_prepaid_discount_amount_rl)
    RelativeLayout mArodPrepaidDiscountAmountRl;
    @BindView(R.id.arod_prepaid_discount_amount_tv)
    TextView mArodPrepaidDiscountAmountTv;
    @BindView(R.id.arod_prepaid_pay_amount_rl)
    RelativeLayout mArodPrepaidPayAmountRl;
    @BindView(R.id.arod_prepaid_pay_amount_tv)
    TextView mArodPrepaidPayAmountTv;
    @BindView(R.id.arod_giftcard_tv)
    TextView mArodGiftcardTv;
    @BindView(R.id.arod_appointment_time_tv)
    TextView mArodAppointmentTimeTv;
    @BindView(R.id.arod_appointment_line)
    View mArodAppointmentLine;

    @BindView(R.id.arod_cphyjzk_rl)
    View arodCphyjzkRl;
    @BindView(R.id.arod_cphyjzk_tv)
    TextView arodCphyjzkTv;

    @BindView(R.id.arod_cpjtjzk_rl)
    View arodCpjtjzkRl;
    @BindView(R.id.arod_cpjtjzk_tv)
    TextView arodCpjtjzkTv;

    /**
     * Static so the static showServiceDialog and its nested callbacks can reach the dialog to
     * dismiss it; those callbacks check for null because onDestroy clears this field.
     */
    private static SeletcServiceDialog serviceDialog;
    public Dialog dialog;

    /**
     * Starts as the intent extra, 0 when absent, and is overwritten with the server's orderId on
     * every successful load; onResume, the add-service refresh and completeService all read it
     * from here.
     */
    private int orderId;
    /**
     * Taken only from the intent, 0 when absent, and never updated from responses; it is sent as
     * shopId when commodities are used.
     */
    private int storeId;
    @BindView(R.id.recycler_fwxm)
    RecyclerView recyclerFwxm;
    @BindView(R.id.recycler_mxcp)
    RecyclerView recyclerMxcp;
    @BindView(R.id.recycler_sgf)
    RecyclerView recyclerSgf;
    @BindView(R.id.tv_project_nunber)
    TextView tvProjectNumber;

    @BindView(R.id.rv_consume)
    RecyclerView mArodRvConsume;
    private RetailOrderDetailAdapter detailAdapter;
    private RetailOrderConsumeAdapter consumeAdapter;
    private RetailOrderProjectAdapter projectAdapter;
    private RetailOrderHandAdapter handAdapter;
    @BindView(R.id.arod_verify_time_tv)
    TextView arod_verify_time_tv;
    @BindView(R.id.arod_verify_personl_tv)
    TextView arod_verify_personl_tv;
    @BindView(R.id.arod_third_code_tv)
    TextView arod_third_code_tv;
    @BindView(R.id.arod_third_code_more)
    TextView arod_third_code_more;
    @BindView(R.id.arod_third_source_tv)
    TextView arod_third_source_tv;
    @BindView(R.id.arod_verify_time_ll)
    ViewGroup arod_verify_time_ll;
    @BindView(R.id.arod_verify_personl_ll)
    ViewGroup arod_verify_personl_ll;
    @BindView(R.id.arod_third_code_ll)
    ViewGroup arod_third_code_ll;
    @BindView(R.id.arod_third_source_ll)
    ViewGroup arod_third_source_ll;
    @BindView(R.id.lay_detail_source)
    CardDetailSourceLayout layDetailSource;
    @BindView(R.id.lay_all_price)
    View layAllPrice;

    @BindView(R.id.lay_remark)
    View layRemark;
    @BindView(R.id.tv_remark_tip)
    TextView tvRemarkTip;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_call_user)
    TextView tvCallUser;

    @BindView(R.id.lay_price_change)
    View layPriceChange;
    @BindView(R.id.tv_price_change)
    TextView tvPriceChange;
    @BindView(R.id.tv_price_change_tip)
    TextView tvPriceChangeTip;

    @BindView(R.id.arod_appointment_order_no_tv)
    TextView mArodAppointmentOrderNoTv;
    @BindView(R.id.arod_appointment_order_no_ll)
    ViewGroup mArodAppointmentOrderNoLl;

    @BindView(R.id.arod_create_time_ll)
    ViewGroup arod_create_time_ll;

    @BindView(R.id.arod_order_time_ll)
    ViewGroup arod_order_time_ll;
    @BindView(R.id.arod_order_time_tv)
    TextView mArodOrderTimeTv;

    @BindView(R.id.lay_order_people)
    ViewGroup mLayOrderPeople;
    @BindView(R.id.arod_order_people_tv)
    TextView mArodOrderPeopleTv;

    @BindView(R.id.arod_service_personl_ll)
    ViewGroup mArodServicePersonlLl;
    @BindView(R.id.aaod_pay_channel_tv)
    TextView aaodPayChannelTv;
    @BindView(R.id.arod_pay_channel_ll)
    View arodPayChannelLl;
    @BindView(R.id.aaod_pay_way_tv)
    TextView aaodPayWayTv;
    @BindView(R.id.arod_pay_way_ll)
    View arodPayWayLl;
    @BindView(R.id.aaod_merchant_number_tv)
    TextView aaodMerchantNumberTv;
    @BindView(R.id.arod_merchant_number_ll)
    View arodMerchantNumberLl;
    @BindView(R.id.aaod_pay_number_tv)
    TextView aaodPayNumberlTv;
    @BindView(R.id.arod_pay_number_ll)
    View arodPayNumberlLl;

    @BindView(R.id.lay_pay_money)
    View layPayMoney;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;

    @BindView(R.id.tv_consume_date)
    TextView tvConsumeDate;
    @BindView(R.id.tv_sgf_use_value)
    TextView tvSgfUseValue;

    @BindView(R.id.lay_consume)
    ViewGroup layConsume;
    @BindView(R.id.lay_fwxm)
    View layFwxm;
    @BindView(R.id.lay_cp)
    View layCp;
    @BindView(R.id.lay_sgf)
    View laySgf;
    @BindView(R.id.tv_settle)
    TextView tvSettle;
    /**
     * Service items from the loads. It is refilled on every successful load and also cleared in
     * completeService. The add-service click reads only the first entry's specId.
     */
    private List<RetailOrderDetailBean.DataBean.ItemsBean> items = new ArrayList<>();
    /**
     * Null when the intent has no such extra; it is sent with orderId to RetailApi.orderDetail and
     * replaced by the server's orderCode after each successful load, so later requests use the
     * server value.
     */
    private String orderCode;


    /**
     * Maps the status codes 0 to 4 to their five display labels; any other code yields an empty
     * string, so the status TextView goes blank rather than keeping its old text.
     */
    private String getStatusContent(int orderStatus) {
        if (orderStatus == 0) {
            return "服务中";
        } else if (orderStatus == 1) {
            return "待付款";
        } else if (orderStatus == 2) {
            return "已完成";
        } else if (orderStatus == 3) {
            return "已取消";
        } else if (orderStatus == 4) {
            return "交易关闭";
        }
        return "";
    }

    /**
     * ButterKnife.bind must run before the init calls, because they and later callbacks use the
     * bound views; no load starts here, since onResume, which follows onCreate, makes the first
     * request after the adapters exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retail_order_detail);
        ButterKnife.bind(this);

        initTopTitle();
        initView();
        initData();
    }

    /**
     * Creates one adapter per RecyclerView; they must exist before any loadOrderDetail response
     * arrives, because its callback calls setNewData on all four.
     */
    private void initData() {
        detailAdapter = new RetailOrderDetailAdapter(this);
        recyclerFwxm.setAdapter(detailAdapter);

        consumeAdapter = new RetailOrderConsumeAdapter(this);
        mArodRvConsume.setAdapter(consumeAdapter);

        projectAdapter = new RetailOrderProjectAdapter(this);
        recyclerMxcp.setAdapter(projectAdapter);

        handAdapter = new RetailOrderHandAdapter(this);
        recyclerSgf.setAdapter(handAdapter);
    }

    /**
     * Missing int extras fall back to 0 and a missing orderCode stays null; both orderId and
     * orderCode may be replaced later by showOrderDetail.
     */
    private void initView() {
        orderId = getIntent().getIntExtra("orderId", 0);
        storeId = getIntent().getIntExtra("storeId", 0);
        orderCode = getIntent().getStringExtra("orderCode");
    }

    /**
     * Sends a GET with the given id and the current orderCode field, then parses the whole JSON
     * reply twice: once into ResultCode for the success check, once through Gson into
     * RetailOrderDetailBean. A non-success reply only shows the server message; a network failure
     * only prints the stack trace, so in both cases the views keep what the previous load showed.
     */
    private void loadOrderDetail(int orderId) {
        HttpRequest.get(RetailApi.orderDetail(orderId, orderCode), new HttpCallback() {

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject re) {
                ResultCode resultCode = ResultCode.getResultCode(re.toString());
                if (resultCode.isSuccess()) {
                    Gson gson = new Gson();
                    RetailOrderDetailBean detailBean = gson.fromJson(re.toString(), RetailOrderDetailBean.class);
                    // Runs before the list sections, so orderCode and orderId are already updated
                    // from this response when the rest of the callback runs.
                    showOrderDetail(detailBean.data);

                    // Each of the four sections is shown when its list passes CollectionUtils.isNotEmpty and hidden
                    // otherwise, so a reload can hide a section that was shown before.
                    if (CollectionUtils.isNotEmpty(detailBean.data.items)) {
                        // The adapter gets the third-party source before the rows, so it already
                        // holds this value when setNewData hands it the new items.
                        detailAdapter.setThirdPartyType(detailBean.data.thirdSource);
                        detailAdapter.setNewData(detailBean.data.items);
                        layFwxm.setVisibility(View.VISIBLE);
                    } else {
                        layFwxm.setVisibility(View.GONE);
                    }
                    if (CollectionUtils.isNotEmpty(detailBean.data.consumeSpecList)) {
                        consumeAdapter.setNewData(detailBean.data.consumeSpecList);
                        layConsume.setVisibility(View.VISIBLE);
                    } else {
                        layConsume.setVisibility(View.GONE);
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

                    // The list is replaced, not appended to, so repeated loads never duplicate
                    // entries; when the response has no items the list stays empty, and the
                    // add-service click then returns without opening the dialog.
                    items.clear();
                    if (detailBean.data.items != null) {
                        items.addAll(detailBean.data.items);
                    }

                } else {
                    showToast(resultCode.getMessage());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and places no call itself;
     * tvCallUser, which triggers this, is made visible only when the checked phone text is
     * non-empty.
     */
    private void dialPhone(RetailOrderDetailBean.DataBean t, View view) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);//用这个拨打，会弹出拨打框
        intent.setData(Uri.parse("tel:" + t.orderPhone));
        startActivity(intent);
    }

    /**
     * Static, so it takes its Context from the clicked view; the dialog text joins the coupon name
     * and description with " | " and only shows when couponDiscountAmount is above zero, because
     * only then is this listener attached.
     */
    private static void showCouponDialog(RetailOrderDetailBean.DataBean t, View view) {
        BottomSureDialog sureDialog = new BottomSureDialog(view.getContext());
        sureDialog.show();
        sureDialog.setTitle("优惠券");
        sureDialog.setContent(t.userCouponName + " | " + t.userCouponDesc);
        sureDialog.setRightText("确定");
        sureDialog.setLeftVisible(true);
    }

    /**
     * Flips the receipt-code text between VISIBLE and GONE, then reads the new visibility for the
     * label and the arrow, so all three agree. For example, visible codes become hidden, the label
     * becomes the view-all text and the arrow points down.
     */
    private void toggleThirdCode(View view) {
        arod_third_code_tv.setVisibility(arod_third_code_tv.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        arod_third_code_more.setText(arod_third_code_tv.getVisibility() == View.VISIBLE ? "收起" : "查看全部");
        arod_third_code_more.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, arod_third_code_tv.getVisibility() == View.VISIBLE ? R.mipmap.arrow_black_up : R.mipmap.arrow_black_down, 0);
    }


    /**
     * Rows such as gift card, remark, member and tier discounts, once card, coupon and payment
     * details are only ever switched to VISIBLE here, never back to GONE. Whether they show before
     * a value arrives depends on the layout, and a reload does not hide a row an earlier load
     * showed. Fields that are written every time, such as status, store name and order number,
     * follow the latest response.
     */
    private void showOrderDetail(RetailOrderDetailBean.DataBean t) {
        // Later requests from the buttons and the service dialog read these fields, so from here
        // on they carry the server's values instead of the intent extras.
        orderCode = t.orderCode;
        orderId = t.orderId;
        mArodOrderStatusTv.setText(getStatusContent(t.orderStatus));

        //消耗时间
        tvConsumeDate.setText(t.consumeTime);

        // 手工费使用储值 0不能使用
        tvSgfUseValue.setText(t.handmadePrepaidPay == 0 ? "不能使用储值" : "能使用储值");

        // The three labels set here act as state: onClick compares the complete button's text with
        // the complete-service label to choose between posting completion and opening the
        // conditioning-record screen. With selectCommodityState 1 only the add button shows and
        // the padding is left as it was. Otherwise status 0 gives the complete label, and status 2
        // with a null conditioningRecordId gives the record label. Every other case hides the bar.
        if (t.selectCommodityState == 1) { //选择商品状态  1需要
            mArodBottomRl.setVisibility(View.VISIBLE);
            mArodAddServiceTv.setVisibility(View.VISIBLE);
            mArodCompleteServiceTv.setVisibility(View.GONE);
        } else {
            mArodCompleteServiceTv.setVisibility(View.VISIBLE);
            mArodAddServiceTv.setVisibility(View.GONE);
            if (t.orderStatus == 0) {
                mArodBottomRl.setVisibility(View.VISIBLE);
                mArodCompleteServiceTv.setText("完成服务");
                // setPadding takes pixels, so the 170 and 20 bottom paddings are raw pixel values,
                // not dp.
                mArodLl.setPadding(0, 0, 0, 170);
            } else if (t.orderStatus == 2 && t.conditioningRecordId == null) {
                mArodBottomRl.setVisibility(View.VISIBLE);
                mArodCompleteServiceTv.setText("填写调理记录确认");
                mArodLl.setPadding(0, 0, 0, 170);
            } else {
                mArodBottomRl.setVisibility(View.GONE);
                mArodLl.setPadding(0, 0, 0, 20);
            }
        }

        mArodStoreNameTv.setText(DevCommonUtils.toCheckValue(t.storeName));

        mArodAppointmentTimeTv.setText("预约时间:" + DevCommonUtils.toCheckValue(t.reservationTime));
        // The appointment time row is hidden only for source 3; every other source shows it.
        ViewUtils.setVisibility(t.source != 3, mArodAppointmentTimeTv);

        mArodStoreAddressTv.setText(DevCommonUtils.toCheckValue(t.storeAddress));

        // phone falls back to the empty string when orderPhone has no value; the same phone
        // decides whether the call button shows.
        String phone = DevStringUtils.toCheckValue("", t.orderPhone);
        // A null or empty nickname shows only the phone. A nickname of up to 7 characters, such as
        // "Anna", is followed by five spaces and the phone. A longer one is passed to
        // CommonUtils.truncateWithSuffix with a limit of 7 and a suffix of three dots and five
        // spaces before the phone is appended.
        if (t.orderNickName == null || t.orderNickName.length() <= 7) {
            if (t.orderNickName == null || t.orderNickName.length() < 1) {
                mArodUserInfoTv.setText(phone);
            } else {
                mArodUserInfoTv.setText(t.orderNickName + "     " + phone);
            }
        } else {
            mArodUserInfoTv.setText(CommonUtils.truncateWithSuffix(t.orderNickName, 7, "...     ") + phone);
        }
        tvCallUser.setVisibility(DevStringUtils.isNotEmpty(phone) ? View.VISIBLE : View.GONE);
        tvCallUser.setOnClickListener(v -> dialPhone(t, v));
        // The full price breakdown belongs to in-store orders only; a non-null thirdSource marks a
        // third-party order and hides it.
        layAllPrice.setVisibility(t.thirdSource == null ? View.VISIBLE : View.GONE);

        //顾客支付金额
        mArodPriceTv.setText("¥" + PriceFormatUtils.retailFormatPrice(t.orderTotalPrice));

        //礼品卡支付
        if (t.giftCardAmount > 0) {
            mArodGiftcardRl.setVisibility(View.VISIBLE);
            mArodGiftcardTv.setText("-¥" + PriceFormatUtils.retailFormatPrice(t.giftCardAmount));
        }

        //订单备注
        if (DevStringUtils.isNotEmpty(t.remark)) {
            layRemark.setVisibility(View.VISIBLE);
            tvRemarkTip.setText("订单备注");
            tvRemark.setText(t.remark);
        }
        //门店调价
        if (t.storePriceAdjustment != 0) {
            layPriceChange.setVisibility(View.VISIBLE);
            // Negative adjustments get a leading "-", positive ones get no "+". The amount is
            // Math.abs of the raw value printed by plain string concatenation, not through
            // retailFormatPrice, so a value of -5 shows "-¥" followed by 5 as Java prints that
            // field's type. The tip label changes only when an adjustment remark exists.
            tvPriceChange.setText((t.storePriceAdjustment > 0 ? "" : "-") + "¥" + Math.abs(t.storePriceAdjustment));
            if (DevStringUtils.isNotEmpty(t.storePriceAdjustmentRemark)) {
                tvPriceChangeTip.setText("门店调价(备注: " + t.storePriceAdjustmentRemark + ")");
            }
        } else {
            layPriceChange.setVisibility(View.GONE);
        }

        //产品会员折扣
        if (t.memberDiscountAmount > 0) {
            arodCphyjzkRl.setVisibility(View.VISIBLE);
            arodCphyjzkTv.setText("-¥" + PriceFormatUtils.retailFormatPrice(t.memberDiscountAmount));
        }
        //产品阶梯折扣
        if (t.tierDiscountAmount > 0) {
            arodCpjtjzkRl.setVisibility(View.VISIBLE);
            arodCpjtjzkTv.setText("-¥" + PriceFormatUtils.retailFormatPrice(t.tierDiscountAmount));
        }

        // A null thirdSource selects the in-store branch with discounts, counts and payment
        // details. Any non-null value selects the third-party branch with source, receipt codes,
        // verification data and the CardDetailSourceLayout.
        if (t.thirdSource == null) {
            //一次卡
            if (t.onceCardAmount > 0) {
                mArodOnceCardRl.setVisibility(View.VISIBLE);
                mArodOnceCardTv.setText("-¥" + PriceFormatUtils.retailFormatPrice(t.onceCardAmount));
            }
            if (t.discountAmount > 0) {
                mArodDiscountAmountRl.setVisibility(View.VISIBLE);
                mArodDiscountAmountTv.setText("-¥" + PriceFormatUtils.retailFormatPrice(t.discountAmount));
            }
            if (t.couponDiscountAmount > 0) {
                mAaodCouponAmountRl.setVisibility(View.VISIBLE);
                mAaodCouponAmountTv.setText("-¥" + PriceFormatUtils.retailFormatPrice(t.couponDiscountAmount));
                mAaodCouponAmountRl.setOnClickListener(v -> showCouponDialog(t, v));
            }

            if (t.prepaidDiscountAmount > 0) {
                mArodPrepaidDiscountAmountRl.setVisibility(View.VISIBLE);
                mArodPrepaidDiscountAmountTv.setText("-¥" + PriceFormatUtils.retailFormatPrice(t.prepaidDiscountAmount));
            }
            if (t.prepaidPayAmount > 0) {
                mArodPrepaidPayAmountRl.setVisibility(View.VISIBLE);
                mArodPrepaidPayAmountTv.setText("-¥" + PriceFormatUtils.retailFormatPrice(t.prepaidPayAmount));
            }

            mArodTotalPriceTv.setVisibility(View.VISIBLE);
            // The count covers only commodities and service items; consume specs and handmade
            // entries are not included. A list for which CollectionUtils.isEmpty is true counts as 0. For example, 2
            // commodities and 3 items give "共计 5 个项目".
            int size;
            size = CollectionUtils.isEmpty(t.commodityList) ? 0 : t.commodityList.size();
            size += CollectionUtils.isEmpty(t.items) ? 0 : t.items.size();
            tvProjectNumber.setText("共计 " + size + " 个项目");
            // The received-amount line is built the same way in both branches, from orderPayAmount
            // formatted with retailFormatPrice.
            mArodTotalPriceTv.setText(AppHelper.highlightSpan(mContext, "实收：¥" + PriceFormatUtils.retailFormatPrice(t.orderPayAmount), 3, R.color.c_333333));


            // The appointment number, reservation creation time and order time rows each show only
            // when their string is non-empty.
            if (DevStringUtils.isNotEmpty(t.reservationCode)) {
                ViewUtils.setVisibility(true, mArodAppointmentOrderNoLl);
                mArodAppointmentOrderNoTv.setText(DevCommonUtils.toCheckValue(t.reservationCode));
            }
            if (DevStringUtils.isNotEmpty(t.gmtCreateReservation)) {
                arod_create_time_ll.setVisibility(View.VISIBLE);
                mArodCreateTimeTv.setText(DevCommonUtils.toCheckValue(t.gmtCreateReservation));
            }
            if (DevStringUtils.isNotEmpty(t.gmtCreate)) {
                arod_order_time_ll.setVisibility(View.VISIBLE);
                mArodOrderTimeTv.setText(DevCommonUtils.toCheckValue(t.gmtCreate));
            }
            // The name of the person who opened the order is shown only for sources 2 and 3.
            if (t.source == 2 || t.source == 3) {
                mLayOrderPeople.setVisibility(View.VISIBLE);
                mArodOrderPeopleTv.setText(t.openOrderRealName);
            }
            if (t.orderType == 1) {
                mArodServicePersonlLl.setVisibility(View.GONE);
                RetailOrderDetailBean.DataBean.StoreClerkResDTO storeClerk = t.storeClerk;
                if (storeClerk != null) {
                    mArodServicePersonlTv.setText(DevCommonUtils.toCheckValue(storeClerk.realName));
                }
            } else {
                mArodServicePersonlLl.setVisibility(View.GONE);
            }
            // paymentChannel and paymentMethod are nullable; null or values of 0 and below leave
            // their rows untouched, and the display names come from
            // AppointmentOrderDetailActivity's static lookups.
            if (t.paymentChannel != null && t.paymentChannel > 0) {
                arodPayChannelLl.setVisibility(View.VISIBLE);
                aaodPayChannelTv.setText(AppointmentOrderDetailActivity.getPaymentChannelName(t.paymentChannel));
            }
            if (t.paymentMethod != null && t.paymentMethod > 0) {
                arodPayWayLl.setVisibility(View.VISIBLE);
                aaodPayWayTv.setText(AppointmentOrderDetailActivity.getPaymentMethodName(t.paymentMethod));
            }
            if (DevStringUtils.isNotEmpty(t.merchantOrderNo)) {
                arodMerchantNumberLl.setVisibility(View.VISIBLE);
                aaodMerchantNumberTv.setText(t.merchantOrderNo);
            }
            if (DevStringUtils.isNotEmpty(t.transactionNo)) {
                arodPayNumberlLl.setVisibility(View.VISIBLE);
                aaodPayNumberlTv.setText(t.transactionNo);
            }
            // amountCharged is nullable as well; only a positive value shows the paid-money row,
            // formatted without the ¥ prefix.
            if (t.amountCharged != null && t.amountCharged > 0) {
                layPayMoney.setVisibility(View.VISIBLE);
                tvPayMoney.setText(PriceFormatUtils.retailFormatPrice(t.amountCharged));
            }
        } else {
            arod_third_source_ll.setVisibility(View.VISIBLE);
            // thirdSource 0 gets one platform label and any other non-null value gets the other.
            arod_third_source_tv.setText(t.thirdSource == 0 ? "美团" : "抖音");
            arod_third_code_ll.setVisibility(View.VISIBLE);
            // The codes arrive comma-separated and are shown one per line, so "A1,B2" becomes two
            // lines; the expand toggle starts from whatever visibility this TextView already has.
            arod_third_code_tv.setText(t.thirdReceiptCode.replace(",", "\n"));
            arod_third_code_more.setOnClickListener(this::toggleThirdCode);

            arod_verify_time_ll.setVisibility(View.VISIBLE);
            arod_verify_time_tv.setText(t.verifyTime);
            arod_verify_personl_ll.setVisibility(View.VISIBLE);
            arod_verify_personl_tv.setText(t.verifyUserName);
            mArodTotalPriceTv.setVisibility(View.VISIBLE);
            mArodTotalPriceTv.setText(AppHelper.highlightSpan(mContext, "实收：¥" + PriceFormatUtils.retailFormatPrice(t.orderPayAmount), 3, R.color.c_333333));

            layDetailSource.setVisibility(View.VISIBLE);
            // The whole bean is handed over, and the layout picks the fields it displays.
            layDetailSource.setData(t);
        }

        // The estimated settlement shows only when settleAmount is non-empty and the static
        // XunaiActivity.roleStatic marks a shopkeeper or external store manager. Otherwise the
        // text is set to empty, so unlike the rows above this one is cleared on reload. roleStatic
        // must already be set when this runs.
        tvSettle.setText(DevStringUtils.isNotEmpty(t.settleAmount) && (XunaiActivity.roleStatic.isShopkeeper || XunaiActivity.roleStatic.isExternalStoreManager) ? "预计结算：" + t.settleAmount : "");

        mArodOrderNoTv.setText(DevCommonUtils.toCheckValue(t.orderCode));
    }

    /**
     * Sets the screen title and wires the top bar's back button through TopViewUtils.
     */
    private void initTopTitle() {
        TopViewUtils.setTitle(mTopTitle, "订单详情");
        //返回
        TopViewUtils.setBackButton(mTopTitle);
    }

    /**
     * Both bottom buttons land here. ClickUtils.isFastDoubleClick is keyed by each button's id, so
     * a fast second tap on the same button is dropped, while the two buttons are guarded
     * separately.
     */
    @OnClick({R.id.arod_add_service_tv, R.id.arod_complete_service_tv})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.arod_add_service_tv:
                if (ClickUtils.isFastDoubleClick(R.id.arod_add_service_tv) || items.isEmpty()) {
                    return;
                }
                // Only a true result from the dialog triggers the reload, which brings in the new
                // items and the updated bottom-bar state.
                showServiceDialog(this, items.get(0).specId, storeId, orderCode, new DevCallback<Boolean>() {
                    @Override
                    public void callback(Boolean aBoolean) {
                        super.callback(aBoolean);
                        if (aBoolean) {
                            loadOrderDetail(orderId); //刷新详情
                        }
                    }
                });
                break;
            case R.id.arod_complete_service_tv:
                if (ClickUtils.isFastDoubleClick(R.id.arod_complete_service_tv)) {
                    return;
                }
                // The button text set in showOrderDetail decides the action. The complete label
                // posts completion; the only other label the bar shows, the conditioning-record
                // one, opens RetailOrderAddConditioningRecordActivity. onResume reloads the detail
                // when that screen returns.
                if (mArodCompleteServiceTv.getText().equals("完成服务")) {
                    completeService(orderId);

                } else {
                    Intent intent = new Intent(this, RetailOrderAddConditioningRecordActivity.class);
                    intent.putExtra("orderId", orderId);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Builds the dialog and stores it in the static field before requestServices runs, so the
     * nested callbacks find it when they dismiss. A non-empty selection is posted as used
     * commodities for shopId and orderCode. An empty or null selection cancels the order instead.
     * Either request reports true only on success or a DATA_F5 code, and only then is the dialog
     * dismissed and the caller's callback given true.
     */
    public static void showServiceDialog(Context context, int specId, int shopId, String orderCode, DevCallback<Boolean> callback) {
        serviceDialog = new SeletcServiceDialog(context, new DevCallback<List<ConsumeCommodityRspBean>>() {
            @Override
            public void callback(List<ConsumeCommodityRspBean> consumeCommodityRspBeans) {
                super.callback(consumeCommodityRspBeans);
                if (CollectionUtils.isNotEmpty(consumeCommodityRspBeans)) {
                    requestUseCommodities(consumeCommodityRspBeans, shopId, orderCode, new DevCallback<Boolean>() {
                        @Override
                        public void callback(Boolean aBoolean) {
                            super.callback(aBoolean);
                            if (aBoolean && serviceDialog != null) {
                                serviceDialog.dismiss();
                                callback.callback(true);
                            }
                        }
                    });
                } else {
                    requestCancelOrder(orderCode, new DevCallback<Boolean>() {
                        @Override
                        public void callback(Boolean aBoolean) {
                            super.callback(aBoolean);
                            if (aBoolean && serviceDialog != null) {
                                serviceDialog.dismiss();
                                callback.callback(true);
                            }
                        }
                    });
                }
            }
        });

        serviceDialog.requestServices(orderCode);
    }

    /**
     * Posts the cancellation. Success, or a failure with code DATA_F5, calls back with true so the
     * caller refreshes. Any other error code only toasts its message, and a network failure does
     * nothing, so the dialog stays open in those cases.
     */
    private static void requestCancelOrder(String orderCode, DevCallback<Boolean> callback) {
        HttpRequest.post(RetailApi.cancelOrder(orderCode), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject re) {
                ResultCode resultCode = ResultCode.getResultCode(re.toString());
                if (resultCode.isSuccess()) {
                    callback.callback(true);
                } else {
                    ToastUtils.showShort(resultCode.getMessage());
                    if (resultCode.getCode().equals("DATA_F5")) { //数据异常后刷新前端
                        callback.callback(true);
                    }
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {

            }
        });
    }

    /**
     * Shows a progress dialog that both the success and the failure callbacks dismiss. On success
     * it clears items and reloads the detail, which also refreshes the bottom bar. It then posts
     * EventMessage 107 through EventBusUtils2 for other screens that listen for it. An error code
     * only shows a toast.
     */
    private void completeService(int orderId) {
        showProgressDialog("加载中");
        HttpRequest.post(RetailApi.getOrderStatus(orderId), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject re) {
                dismissProgressDialog();
                ResultCode resultCode = ResultCode.getResultCode(re.toString());
                if (resultCode.isSuccess()) {
                    // Clearing items first makes the add-service click return early until the
                    // reload has refilled the list.
                    items.clear();
                    // The reload reads the activity field explicitly because the parameter of the
                    // same name shadows it; onClick passes that same field, so both values agree
                    // there.
                    loadOrderDetail(RetailOrderDetailActivity.this.orderId);

                    EventBusUtils2.post(new EventMessage<>(107));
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

    /**
     * Copies one relationId per selected bean, in selection order, into the request with orderCode
     * and shopId; for example beans with relation ids 4, 7 and 9 send [4, 7, 9]. Response handling
     * matches requestCancelOrder: success or DATA_F5 calls back with true, other codes only toast,
     * and network failures are ignored.
     */
    private static void requestUseCommodities(List<ConsumeCommodityRspBean> consumeCommodityRspBeans,
                                              int shopId, String orderCode, DevCallback<Boolean> callback) {
        UseCommodityReqBean useCommodityReqBean = new UseCommodityReqBean();
        useCommodityReqBean.orderCode = orderCode;
        useCommodityReqBean.shopId = shopId;
        List<Integer> relationIds = new ArrayList<>();
        for (ConsumeCommodityRspBean bean : consumeCommodityRspBeans) {
            relationIds.add(bean.relationId);
        }
        useCommodityReqBean.relationIds = relationIds;

        HttpRequest.post(RetailApi.useCommodity(useCommodityReqBean), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject re) {
                ResultCode resultCode = ResultCode.getResultCode(re.toString());
                if (resultCode.isSuccess()) {
                    callback.callback(true);
                } else {
                    ToastUtils.showShort(resultCode.getMessage());
                    if (resultCode.getCode().equals("DATA_F5")) { //数据异常后刷新前端
                        callback.callback(true);
                    }
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {

            }
        });
    }


    /**
     * Reloading on every resume covers the first display after onCreate and any return from
     * another screen, such as the conditioning-record screen or the dialer.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadOrderDetail(orderId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static reference means it no longer points at a dialog built on this
        // activity's context; callbacks that finish afterwards see null and skip the dismiss.
        serviceDialog = null;
    }
}
