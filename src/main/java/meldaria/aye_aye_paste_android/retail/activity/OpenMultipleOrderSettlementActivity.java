/*
 * Shows the checkout for a multi-item order. Staff can apply a once card to each service line, a
 * stored-value card or a coupon, and then submit the cart. Two objects arrive through the intent:
 * the cart request that is posted to the server, and the last settlement result that drives the
 * screen. Each dialog choice is first written into the cart request, then loadSettlementOrder
 * posts it. A successful reply replaces the settlement, copies its item and commodity lists back
 * into the request and redraws everything through renderSettlement. A failed reload restores the
 * previous choice, and confirming posts the same request through a separate endpoint before moving
 * to the result screen.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.dialog.OpenOrderWechatQrCodeDialog;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.retail.adapter.SettlementMultipleHandAdapter;
import meldaria.aye_aye_paste_android.retail.adapter.SettlementMultipleProjectAdapter;
import meldaria.aye_aye_paste_android.retail.adapter.SettlementMultipleServiceAdapter;
import meldaria.aye_aye_paste_android.retail.bean.OpenCardResult;
import meldaria.aye_aye_paste_android.retail.bean.OpenStandardRspBean;
import meldaria.aye_aye_paste_android.retail.bean.SettlementOrderRspBean;
import meldaria.aye_aye_paste_android.retail.bean.UserCouponInfoAllVO;
import meldaria.aye_aye_paste_android.retail.dialogs.CouponCardDialog;
import meldaria.aye_aye_paste_android.retail.dialogs.OnceCardDialog;
import meldaria.aye_aye_paste_android.retail.dialogs.ValuesCardDialog;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;
import meldaria.aye_aye_paste_android.store_share.model.bean.ShoppingCartReqDTO;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevClickCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import dev.utils.app.ActivityUtils;
import dev.utils.app.toast.ToastUtils;
import dev.utils.common.CollectionUtils;
import dev.utils.common.DevStringUtils;

import java.util.Locale;

import org.json.JSONObject;

public class OpenMultipleOrderSettlementActivity extends BaseActivity {
    /**
     * Request body shared by the reload and the final submit. The dialog callbacks change its
     * coupon, stored-value card, once card and discount type fields in place before each post.
     */
    private ShoppingCartReqDTO cartRequest;
    private int shopId;

    /**
     * Latest settlement returned by the server. The dialogs read their arguments from it, and it
     * is replaced only after a successful reload that parses to a non-null bean.
     */
    private SettlementOrderRspBean settlementOrder;

    @BindView(R.id.top_title)
    CustomTopView topTitle;
    @BindView(R.id.arod_cphyjzk_rl)
    View arodCphyjzkRl;
    @BindView(R.id.arod_cphyjzk_tv)
    TextView arodCphyjzkTv;
    @BindView(R.id.arod_cpjtjzk_rl)
    View arodCpjtjzkRl;
    @BindView(R.id.lay_carc_discount)
    View layCarcDiscount;
    @BindView(R.id.arod_cpjtjzk_tv)
    TextView arodCpjtjzkTv;

    @BindView(R.id.tv_value_name)
    TextView tvValueName;
    @BindView(R.id.tv_value_pay_top)
    TextView tvValuePayTop;
    @BindView(R.id.tv_sgf_use_value)
    TextView tvSgfUseValue;
    @BindView(R.id.tv_card_discount)
    TextView tvCardDiscount;
    @BindView(R.id.lay_cp)
    View layCp;
    //服务项目
    @BindView(R.id.lay_fwxm)
    View layFwxm;

    @BindView(R.id.lay_sgf)
    View laySgf;

    //储值打折
    @BindView(R.id.lay_value_discount_money)
    View layValueDiscountMoney;
    @BindView(R.id.lay_value_discount_amount)
    View layValueDiscountAmount;
    @BindView(R.id.tv_value_discount_moey)
    TextView tvValueDiscountMoey;
    @BindView(R.id.tv_value_discount_amount)
    TextView tvValueDiscountAmount;

    @BindView(R.id.tv_select_coupon_tip)
    TextView tvSelectCouponTip;
    @BindView(R.id.tv_select_value_card_tip)
    TextView tvSelectValueCardTip;

    @BindView(R.id.recycler_fwxm)
    RecyclerView recyclerFwxm;
    @BindView(R.id.recycler_mxcp)
    RecyclerView recyclerMxcp;
    @BindView(R.id.recycler_sgf)
    RecyclerView recyclerSgf;

    @BindView(R.id.lay_select_value_card)
    View laySelectValueCard;
    @BindView(R.id.lay_select_coupon)
    View laySelectCoupon;


    @BindView(R.id.lay_value_pay_name)
    View layValuePayName;

    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_total_money)//总实收
    TextView tvTotalMoney;
    @BindView(R.id.tv_pay_money)//应收
    TextView tvPayMoney;
    //储值支付
    @BindView(R.id.lay_value_pay)
    View layValuePay;
    @BindView(R.id.tv_value_pay)
    TextView tvValuePay;
    @BindView(R.id.lay_pay_money)
    View layPayMoney;
    @BindView(R.id.lay_discount)
    View layDiscount;
    @BindView(R.id.tv_all_number)
    TextView tvAllNumber;
    @BindView(R.id.tv_all)
    TextView tvAll;

    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_need_pay)
    TextView tvNeedPay;

    @BindView(R.id.lay_all)
    View layAll;

    /**
     * The dialogs are kept in fields so a reload callback can dismiss the open one once the server
     * accepts the new choice.
     */
    private ValuesCardDialog valuesCardDialog;
    private OnceCardDialog onceCardDialog;
    private CouponCardDialog couponCardDialog;

    private SettlementMultipleServiceAdapter serviceAdapter;
    private SettlementMultipleProjectAdapter projectAdapter;
    private SettlementMultipleHandAdapter handAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_multiple_order_settlement);
        ButterKnife.bind(this);

        // Both extras are read as Serializable, so settlementOrder and cartRequest start as
        // separate objects. After the first successful reload, the request's item list is the
        // settlement's own list object.
        settlementOrder = (SettlementOrderRspBean) getIntent().getSerializableExtra("data");
        cartRequest = (ShoppingCartReqDTO) getIntent().getSerializableExtra("upload_data");
        // shopId falls back to 0 when the extra is absent. It is passed unchanged to every dialog
        // and to the result screen.
        shopId = getIntent().getIntExtra("shopId", 0);


        initTopTitle();
        initView();

        // Without a settlement nothing is drawn and the adapters stay empty.
        if (settlementOrder != null) {
            renderSettlement(settlementOrder);
        }
    }

    /**
     * Formats to two decimals in English locale, so the separator is a dot, then strips a trailing
     * ".00". For example, 12.0 becomes "12.00" and then "12", while 12.5 stays "12.50".
     */
    public static String formatPrice(double price) {
        return String.format(Locale.ENGLISH, "%.02f", price).replace(".00", "");
    }

    /**
     * Wires the three list adapters and the click handlers. Each handler follows the same pattern:
     * save the old value, write the new one, reload, and restore the old value if the reload
     * fails.
     */
    private void initView() {
        serviceAdapter = new SettlementMultipleServiceAdapter(new SettlementMultipleServiceAdapter.OnCardSelectListener() {
            @Override
            public void onCardSelected(SettlementOrderRspBean.ShoppingCartDetailResDTO dto, int position) {
                // Coupon and once card are exclusive. A coupon id above zero blocks the once-card
                // dialog, while null or the -1 sent when a coupon is cleared lets it open.
                if (cartRequest.userCouponId != null && cartRequest.userCouponId > 0) {
                    ToastUtils.showShort("优惠券与次卡不能叠加使用。如需切换，请先取消使用已选的优惠方式");
                    return;
                }
                // The item is taken from the request list, not the settlement, because the request
                // is what gets posted. lastId is kept for rollback.
                final SettlementOrderRspBean.ShoppingCartDetailResDTO bean = cartRequest.itemsList.get(position);
                final Integer lastId = bean.onceCardActivityOrderId;
                // Seeds the request item with the settlement's once card so the dialog opens on
                // the card the server currently applies. After a reload both lists are the same
                // object, so this line then changes nothing.
                bean.onceCardActivityOrderId = settlementOrder.itemsList.get(position).onceCardActivityOrderId;
                showOnceCardDialog(new DevClickCallback<Integer>() {
                    @Override
                    public void onClick(Integer integer) {
                        super.onClick(integer);
                        bean.onceCardActivityOrderId = integer;
                        // discountType 1 is set only for this once-card reload.
                        // loadSettlementOrder clears it on success, and the failure branch below
                        // clears it as well.
                        cartRequest.discountType = 1;
                        loadSettlementOrder(new DevCallback<Boolean>() {
                            @Override
                            public void callback(Boolean a) {
                                super.callback(a);
                                if (a) {
                                    if (null != onceCardDialog)
                                        onceCardDialog.dismiss();
                                } else {
                                    bean.onceCardActivityOrderId = lastId;
                                    cartRequest.discountType = null;
                                }
                            }
                        });
                    }
                }, bean.onceCardActivityOrderId == null ? -1 : bean.onceCardActivityOrderId, bean.specId);
            }
        });
        recyclerFwxm.setAdapter(serviceAdapter);

        projectAdapter = new SettlementMultipleProjectAdapter();
        recyclerMxcp.setAdapter(projectAdapter);

        handAdapter = new SettlementMultipleHandAdapter();
        recyclerSgf.setAdapter(handAdapter);

        // The stored-value dialog opens only if a card name is already set or payAmount is above
        // zero. With no card and a null or zero payAmount, a toast says the amount due is 0
        // instead.
        laySelectValueCard.setOnClickListener(view -> {
            if (!DevStringUtils.isEmpty(settlementOrder.prepaidCardName) || (settlementOrder.payAmount != null && settlementOrder.payAmount > 0)) {
                showValuesCardDialog(new DevClickCallback<Integer>() {
                    @Override
                    public void onClick(Integer integer) {
                        super.onClick(integer);
                        // The previous card id is captured inside the callback, so a failed reload
                        // returns to whatever was set when the choice was made.
                        Integer lastId = cartRequest.prepaidUserId;
                        cartRequest.prepaidUserId = integer;
                        loadSettlementOrder(new DevCallback<Boolean>() {
                            @Override
                            public void callback(Boolean a) {
                                super.callback(a);
                                if (a) {
                                    if (null != valuesCardDialog)
                                        valuesCardDialog.dismiss();
                                } else {
                                    cartRequest.prepaidUserId = lastId;
                                }
                            }
                        });
                    }
                });
            } else {
                ToastUtils.showShort("订单需支付金额为0");
            }
        });
        // The coupon dialog reports -1 when the coupon is cleared, and that -1 is posted as the
        // coupon id.
        laySelectCoupon.setOnClickListener(view -> showCouponDialog(new DevCallback<Integer>() {
            @Override
            public void callback(Integer integer) {
                super.callback(integer);
                Integer lastId = cartRequest.userCouponId;
                cartRequest.userCouponId = integer;
                loadSettlementOrder(new DevCallback<Boolean>() {
                    @Override
                    public void callback(Boolean a) {
                        super.callback(a);
                        if (a) {
                            if (null != couponCardDialog)
                                couponCardDialog.dismiss();
                        } else {
                            cartRequest.userCouponId = lastId;
                        }
                    }
                });
            }
        }));
        tvConfirm.setOnClickListener(view -> onConfirmClicked(view));
    }

    private void onConfirmClicked(View v) {
        submitOrder();
    }

    /**
     * Posts the current request through submitShoppingCart, whereas reloads use
     * submitShoppingCart2. No reload or rollback happens here; a failure only closes the progress
     * dialog.
     */
    private void submitOrder() {
        showProgressDialog("正在加载中...", false);
        HttpRequest.postJsonAction(ApiRequests.submitShoppingCart(cartRequest), new HttpCallback() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject json) {
                dismissProgressDialog();
                // Skips parsing and navigation when the screen is already finishing by the time
                // the response arrives.
                if (ActivityUtils.isFinishing(OpenMultipleOrderSettlementActivity.this))
                    return;
                ResultCode c = ResultCode.getResultCode(json.toString());
                if (c.isSuccess()) {
                    OpenStandardRspBean result = JsonUtils.fromJson(c.getData(), OpenStandardRspBean.class);
                    // Both the raw data string and its parsed OpenStandardRspBean go to the result
                    // screen with type 1. Afterwards this screen and OpenMultipleOrderActivity are
                    // closed, so pressing back does not return to the cart.
                    RetailNavigator.openOrderResult(OpenMultipleOrderSettlementActivity.this, 1, shopId, c.getData(), result);
                    ActivityUtils.getManager().finishActivity(OpenMultipleOrderSettlementActivity.class);
                    ActivityUtils.getManager().finishActivity(OpenMultipleOrderActivity.class);
                } else {
                    showToast(c.getMessage());
                    dismissProgressDialog();
                }
            }
        });
    }

    private void initTopTitle() {
        TopViewUtils.setTitle(topTitle, "结算页");
        topTitle.hideLineSum();
        TopViewUtils.setBack(topTitle);
    }

    /**
     * Posts the request through submitShoppingCart2 and reports success or failure to
     * resultCallback. Callers use that flag to dismiss their dialog or to roll back the field they
     * changed.
     */
    private void loadSettlementOrder(DevCallback<Boolean> resultCallback) {
        showProgressDialog("正在加载中...", false);
        HttpRequest.postJsonAction(ApiRequests.submitShoppingCart2(cartRequest), new HttpCallback() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                resultCallback.callback(false);
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject json) {
                dismissProgressDialog();
                if (ActivityUtils.isFinishing(OpenMultipleOrderSettlementActivity.this)) {
                    // A finishing screen counts as a failure, so the caller restores its old
                    // value.
                    resultCallback.callback(false);
                    return;
                }
                ResultCode c = ResultCode.getResultCode(json.toString());
                // The callback runs before the new settlement is stored and drawn. Callers
                // therefore see only the success flag, not the new data.
                resultCallback.callback(c.isSuccess());
                if (c.isSuccess()) {
                    SettlementOrderRspBean orderRspBean = new Gson().fromJson(c.getData(), SettlementOrderRspBean.class);
                    if (orderRspBean != null) {
                        // Swapping in the reply's lists makes later posts carry the server's
                        // recalculated items, including any once card the server kept or dropped.
                        settlementOrder = orderRspBean;
                        cartRequest.itemsList = settlementOrder.itemsList;
                        cartRequest.commodityList = settlementOrder.commodityList;
                        // discountType is cleared after each successful reload, so a once-card
                        // selection sends it with one post only.
                        cartRequest.discountType = null;
                        renderSettlement(settlementOrder);
                    }
                } else {
                    // For the code "R0013", the data field is shown in OpenOrderWechatQrCodeDialog
                    // instead of a toast with the message.
                    if (c.getCode().equals("R0013")) {
                        new OpenOrderWechatQrCodeDialog(OpenMultipleOrderSettlementActivity.this, c.getData()).show();
                    } else
                        showToast(c.getMessage());
                }
                dismissProgressDialog();
            }
        });
    }

    /**
     * Builds the coupon dialog's arguments from the settlement. The chosen coupon is mapped to its
     * id, or to -1 when the dialog returns null.
     */
    private void showCouponDialog(DevCallback<Integer> callback) {
        OpenCardResult result = new OpenCardResult();
        result.mobile = settlementOrder.mobile;
        result.prepaidUserId = settlementOrder.prepaidUserId == null ? -1 : settlementOrder.prepaidUserId;

        // count becomes 1 as soon as any service line has a non-empty once card name; otherwise it
        // stays 0.
        int count = 0;
        for (int i = 0; i < settlementOrder.itemsList.size(); i++) {
            String onceItem = settlementOrder.itemsList.get(i).onceCardName;
            if (DevStringUtils.isNotEmpty(onceItem)) {
                count = 1;
                break;
            }
        }
        result.specIds = settlementOrder.viewIds;

        couponCardDialog = new CouponCardDialog();
        // amountCharged is passed as a two-decimal string without trimming ".00". The stored-value
        // flag is 1 only when the card id is above zero, so null, mapped to -1, gives 0.
        couponCardDialog.setParams(shopId, settlementOrder.userId, 0, result.specIds, String.format(Locale.ENGLISH, "%.02f", settlementOrder.amountCharged), count,
                result.prepaidUserId > 0 ? 1 : 0, settlementOrder.userCouponId, settlementOrder.specAmounts, new DevClickCallback<UserCouponInfoAllVO.UserCouponInfoListVO>() {
            @Override
            public void onClick(UserCouponInfoAllVO.UserCouponInfoListVO userCouponInfo) {
                super.onClick(userCouponInfo);
                if (null != userCouponInfo) {
                    callback.callback(userCouponInfo.userCouponId);
                } else {
                    callback.callback(-1);
                }
            }
        });
        couponCardDialog.show(getSupportFragmentManager(), "couponCardDialog");
    }

    /**
     * The dialog gets the mobile number and user from the request, plus the tapped line's current
     * card id and its spec. The card id is -1 when none is set.
     */
    private void showOnceCardDialog(DevClickCallback<Integer> callback, int onceCardOrderId, Integer specId) {
        OpenCardResult result = new OpenCardResult();
        result.mobile = cartRequest.mobile;
        result.onceCardActivityOrderId = onceCardOrderId;
        result.specId = specId;

        onceCardDialog = new OnceCardDialog();
        onceCardDialog.setCardArgs(shopId, result, cartRequest.userId, callback);
        onceCardDialog.show(getSupportFragmentManager(), "onceCard");
    }

    /**
     * Passes the current card, or -1 when none is set. In one case it also passes the comma-joined
     * service spec ids.
     */
    private void showValuesCardDialog(DevClickCallback<Integer> callback) {
        OpenCardResult result = new OpenCardResult();
        result.mobile = settlementOrder.mobile;
        result.prepaidUserId = settlementOrder.prepaidUserId == null ? -1 : settlementOrder.prepaidUserId;

        //服务项目规格ID
        StringBuilder builder = new StringBuilder();
        // Joins the service spec ids with commas; for example, specs 12 and 15 give "12,15". An
        // empty item list gives an empty string.
        for (int i = 0; i < settlementOrder.itemsList.size(); i++) {
            if (i > 0) {
                builder.append(",");
            }
            builder.append(settlementOrder.itemsList.get(i).specId);
        }

        boolean haxiSelect = CollectionUtils.isEmpty(settlementOrder.itemsList);
        //明细产品
        boolean mxcpSelect = CollectionUtils.isEmpty(settlementOrder.commodityList);
        //手工费项目
        boolean shgfSelect = CollectionUtils.isEmpty(settlementOrder.handmadeList);
        //手工费可用储值
        boolean rhiuAvailable = settlementOrder.handmadePrepaidPay == 1;

        /**
         * 只有服务项目参与储值支付时才限定规格
         */
        if (mxcpSelect && (shgfSelect || !rhiuAvailable)) {
            // For example, a service plus one commodity leaves specIds unset. Services plus
            // handmade fees that cannot use stored value still set it.
            result.specIds = builder.toString();
        }
        valuesCardDialog = new ValuesCardDialog();
        valuesCardDialog.setData(shopId, result, cartRequest.userId, callback);
        valuesCardDialog.show(getSupportFragmentManager(), "valuesCard");
    }

    /**
     * Redraws everything from one settlement. Most optional rows are shown only when their amount
     * is non-null and above zero and are hidden otherwise, so values from an earlier reply do not
     * stay on screen.
     */
    private void renderSettlement(SettlementOrderRspBean data) {
        //赋值储值卡ID
        cartRequest.prepaidUserId = data.prepaidUserId;
        // The label and its colour use the same test: a card id above zero means a card is
        // applied.
        tvSelectValueCardTip.setText((data.prepaidUserId != null && data.prepaidUserId > 0) ? "修改储值卡" : "选择储值卡");
        tvSelectValueCardTip.setTextColor((data.prepaidUserId != null && data.prepaidUserId > 0) ? Color.parseColor("#999999") : Color.parseColor("#ff5001"));

        layFwxm.setVisibility(CollectionUtils.isNotEmpty(data.itemsList) ? View.VISIBLE : View.GONE);
        serviceAdapter.setNewData(data.itemsList);
        layCp.setVisibility(CollectionUtils.isNotEmpty(data.commodityList) ? View.VISIBLE : View.GONE);
        projectAdapter.setNewData(data.commodityList);
        laySgf.setVisibility(CollectionUtils.isNotEmpty(data.handmadeList) ? View.VISIBLE : View.GONE);
        handAdapter.setNewData(data.handmadeList);
        // Any handmadePrepaidPay other than 0 is shown as able to use stored value, although the
        // dialog treats only 1 that way.
        tvSgfUseValue.setText(data.handmadePrepaidPay == 0 ? "不能使用储值" : "能使用储值");

        laySelectValueCard.setVisibility(data.isAvailablePrepaidCard ? View.VISIBLE : View.GONE);
        tvTotalMoney.setText("¥" + formatPrice(data.totalPrice));
        if (data.amountCharged != null && data.amountCharged > 0) {
            layPayMoney.setVisibility(View.VISIBLE);
            tvPayMoney.setText("¥" + formatPrice(data.amountCharged));
        } else {
            layPayMoney.setVisibility(View.GONE);
        }

        if (data.discountAmount != null && data.discountAmount > 0) {
            layDiscount.setVisibility(View.VISIBLE);
            tvDiscount.setText("-¥" + formatPrice(data.discountAmount));
        } else {
            layDiscount.setVisibility(View.GONE);
        }
        if (data.onceCardAmount != null && data.onceCardAmount > 0) {
            layCarcDiscount.setVisibility(View.VISIBLE);
            tvCardDiscount.setText("-¥" + formatPrice(data.onceCardAmount));
        } else {
            layCarcDiscount.setVisibility(View.GONE);
        }

        if (data.prepaidDiscount != null && data.prepaidDiscount > 0) {
            layValueDiscountMoney.setVisibility(View.VISIBLE);
            // The stored-value discount rate is shown as received, followed by a suffix, without
            // passing through formatPrice.
            tvValueDiscountMoey.setText(data.prepaidDiscount + " 折");
        } else {
            layValueDiscountMoney.setVisibility(View.GONE);
        }
        if (data.prepaidDiscountAmount != null && data.prepaidDiscountAmount > 0) {
            layValueDiscountAmount.setVisibility(View.VISIBLE);
            tvValueDiscountAmount.setText("-¥" + formatPrice(data.prepaidDiscountAmount));
        } else {
            layValueDiscountAmount.setVisibility(View.GONE);
        }

        if (data.prepaidPayAmount != null && data.prepaidPayAmount > 0) {
            layValuePay.setVisibility(View.VISIBLE);
            layValuePayName.setVisibility(View.VISIBLE);
            tvValuePay.setText("-¥" + formatPrice(data.prepaidPayAmount));
            tvValuePayTop.setText("-¥" + formatPrice(data.prepaidPayAmount));
            // Falls back to a fixed label when the card has no name.
            tvValueName.setText(DevStringUtils.isEmpty(data.prepaidCardName) ? "储值卡名称" : data.prepaidCardName);
        } else {
            layValuePay.setVisibility(View.GONE);
            layValuePayName.setVisibility(View.GONE);
        }

        // These two rows format through PriceFormatUtils.retailFormatPrice rather than
        // formatPrice, and they test the amount without a null check.
        if (data.memberDiscountAmount > 0) {
            arodCphyjzkRl.setVisibility(View.VISIBLE);
            arodCphyjzkTv.setText("-¥" + PriceFormatUtils.retailFormatPrice(data.memberDiscountAmount));
        } else {
            arodCphyjzkRl.setVisibility(View.GONE);
        }

        if (data.tierDiscountAmount > 0) {
            arodCpjtjzkRl.setVisibility(View.VISIBLE);
            arodCpjtjzkTv.setText("-¥" + PriceFormatUtils.retailFormatPrice(data.tierDiscountAmount));
        } else {
            arodCpjtjzkRl.setVisibility(View.GONE);
        }

        // The count adds service lines and commodities only. Handmade items are not counted, and a
        // null list counts as 0.
        tvAllNumber.setText("共计 " + ((data.itemsList == null ? 0 : data.itemsList.size()) + (data.commodityList == null ? 0 : data.commodityList.size())) + " 个项目");
        // A null payAmount is shown as "¥0"; otherwise the amount goes through formatPrice.
        tvAll.setText("¥" + (data.payAmount == null ? 0 : formatPrice(data.payAmount)));
        tvNeedPay.setText("¥" + (data.payAmount == null ? 0 : formatPrice(data.payAmount)));

        // toCheckValue receives the not-used text, with a note on whether a coupon is available,
        // plus couponDiscount. The colour switches on whether couponDiscount is empty.
        tvSelectCouponTip.setText(DevStringUtils.toCheckValue("不使用" + (data.isAvailableCoupon ? "（有可用优惠券）" : "（无可用优惠券）"), data.couponDiscount));
        tvSelectCouponTip.setTextColor(DevStringUtils.isEmpty(data.couponDiscount) ? Color.parseColor("#ff5001") : Color.parseColor("#333333"));
    }
}
