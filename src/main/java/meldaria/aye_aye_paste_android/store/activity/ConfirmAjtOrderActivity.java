/*
 * Confirms an order in which each commodity can ship to several delivery addresses, each with its
 * own quantity. The commodity list arrives through a static field set by start(), and the activity
 * asks the server for a freight quote for it. It then re-quotes after every edit. Edits come in as
 * EventBus events: FreightChangeEvent from the list for quantity, address and commodity changes,
 * and EventMessage 133 carrying the address picked on the address screen. Each edit first changes
 * confirmOrderList, which is the adapter's backing list. It also records the edit context in
 * currentBean, currentDetail and operationType, which requestFreight uses to undo the change if
 * the quote fails. Submitting sends the same JSON as the latest quote and then either opens the
 * order list or starts a Ping++ payment.
 */
package meldaria.aye_aye_paste_android.store.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.event.EventMessage;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.constants.AgentInfoUtils;
import meldaria.aye_aye_paste_android.app.constants.ServiceEndpoint;
import meldaria.aye_aye_paste_android.app.dialog.AddAjtCommodityDialog;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.AdaptionSizeTextView;
import meldaria.aye_aye_paste_android.retail.dialogs.BaseDialog;
import meldaria.aye_aye_paste_android.store.activity.new_dealer.NewProductOrderListActivity;
import meldaria.aye_aye_paste_android.store.adapter.ConfirmAjtOrderRvAdapter;
import meldaria.aye_aye_paste_android.store.bean.AjtFreightEntity;
import meldaria.aye_aye_paste_android.store.bean.CommodityListEntity;
import meldaria.aye_aye_paste_android.store.bean.new_dealer.NewFreightInfo;
import meldaria.aye_aye_paste_android.store.event.AddressEvent;
import meldaria.aye_aye_paste_android.store.event.FreightChangeEvent;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.pingplusplus.android.Pingpp;

import dev.utils.app.SizeUtils;
import dev.utils.app.ActivityUtils;
import dev.utils.app.TextViewUtils;
import dev.utils.app.ClickUtils;
import dev.utils.app.ResourceUtils;
import dev.utils.app.HtmlUtils;
import dev.utils.app.toast.ToastUtils;
import dev.utils.common.CollectionUtils;
import dev.utils.common.DevConvertUtils;
import dev.utils.common.DevStringUtils;

import java.util.ArrayList;
import java.util.List;


import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 每个商品可以交不同的地址
 */
public class ConfirmAjtOrderActivity extends BaseActivity {
    /**
     * These views are valid only after ButterKnife.bind in onCreate, which runs before initData
     * touches them through the quote callback.
     */
    @BindView(R.id.acao_commodity_rv)
    RecyclerView mAcaoCommodityRv;
    @BindView(R.id.acao_freight_tv)
    AdaptionSizeTextView mAcaoFrieightTv;
    @BindView(R.id.acao_dollar_tv)
    TextView mAcaoDollarTv;
    @BindView(R.id.acao_expanded_rl)
    RelativeLayout mAcaoExpandedRl;
    @BindView(R.id.acao_expanded_tv)
    TextView mAcaoExpandedTv;
    @BindView(R.id.acao_discount_rl)
    RelativeLayout mAcaoDiscountRl;
    @BindView(R.id.acao_discount_tv)
    TextView mAcaoDiscountTv;
    @BindView(R.id.acao_deduction_rl)
    RelativeLayout mAcaoDeductionRl;
    @BindView(R.id.acao_deduction_tv)
    TextView mAcaoDeductionTv;
    @BindView(R.id.acao_confirm_tv)
    TextView mAcaoConfirmTv;
    @BindView(R.id.aca_add_commodity_tv)
    TextView mAcaAddCommodityTv;

    /**
     * Static because start() hands the list over outside the Intent. There is one value for every
     * instance of this activity, and onDestroy nulls it. submitOrder, handleOrderResponse and
     * onClick call get(0) on it, so those paths need a non-empty list.
     */
    private static List<CommodityListEntity.CommodityEntity> commodityList;

    /**
     * The same instance is given to the adapter in onCreate. Local edits mutate it before a quote
     * request, and each successful quote refills it in place, so it must never be reassigned.
     */
    private List<AjtFreightEntity.ConfirmOrderRespDTOBean> confirmOrderList = new ArrayList<>();

    private List<AjtFreightEntity.ConfirmOrderRespDTOBean> selectedList = new ArrayList<>();
    private ConfirmAjtOrderRvAdapter adapter;
    /**
     * Holds the last successful quote and stays null until the first one succeeds. checkAndSubmit
     * treats null as "not quoted yet" and retries the initial request instead of submitting.
     */
    private AjtFreightEntity freightEntity;

    /**
     * Context of the edit in progress, set by the FreightChangeEvent handler. applySelectedAddress
     * and the rollback in requestFreight read it later, so it must be set before either runs.
     */
    private AjtFreightEntity.ConfirmOrderRespDTOBean currentBean;
    private FreightChangeEvent.OperationType operationType;
    private AjtFreightEntity.ConfirmOrderRespDTOBean.ConfirmOrderDetailBean currentDetail;
    private AjtFreightEntity.ConfirmOrderRespDTOBean tempBean;
    /**
     * Read from the Intent in onCreate. It goes into the freight and order requests and the
     * adapter, and the value 3 picks the order-list Intent that carries an orderTradeType extra.
     */
    private int orderTradeType = 0;
    private int source = 0;//来源，为30时走小乐事订单接口

    /**
     * Builds the first quote request from the static list, one entry per commodity with an empty
     * address list. With source 30 and the feature flag off, each entry instead gets a single
     * placeholder detail of quantity 1. Two commodities therefore give a JSON array of two
     * entries. A null or empty list sends nothing, so freightEntity stays null.
     */
    private void initData() {
        List<NewFreightInfo> list = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(commodityList)) {
            for (CommodityListEntity.CommodityEntity commodityEntity : commodityList) {
                NewFreightInfo info = new NewFreightInfo();
                info.commodityId = commodityEntity.commodityId;
                info.specId = commodityEntity.specId;
                info.addOrderDetailList = new ArrayList<>();
                if (source == 30 && AgentInfoUtils.isFeatureDisabled()) {//小乐事未选地址时，默认带上一条数量为1的占位地址
                    NewFreightInfo.AddOrderDetailListBean bean = new NewFreightInfo.AddOrderDetailListBean();
                    bean.quantity = 1;
                    bean.userAddrId = 1;
                    info.addOrderDetailList.add(bean);
                }
                list.add(info);
            }
            // Action 0 means a failed quote has nothing to roll back.
            requestFreight(JSON.toJSONString(list), 0, 0);
        }

    }

    /**
     * Applies an address chosen on the address screen to the commodity in currentBean. An id
     * already present among its details is rejected with a toast and no request. For example, with
     * details 5 and 7, picking 7 stops here, even under ChangeAddress when 7 is the detail being
     * changed. ChangeAddress overwrites currentDetail's id and remembers the old one for action 4.
     * AddAddress appends a new detail with quantity 1 under action 1, so a failed quote removes it
     * again.
     */
    private void applySelectedAddress(int userAddrId) {
        boolean hasDuplicated = false;
        // currentBean comes from an earlier AddAddress or ChangeAddress event. If it is null, the
        // exception is caught by the EventMessage handler that calls this method.
        for (AjtFreightEntity.ConfirmOrderRespDTOBean.ConfirmOrderDetailBean bean : currentBean.confirmOrderDetail) {
            if (userAddrId == bean.userAddrId) {
                hasDuplicated = true;
                break;
            }
        }
        if (hasDuplicated) {
            showToast("地址不可重复，请重新选择");
            return;
        }
        int action = 1;
        int oldAddrId = 0;
        if (operationType == FreightChangeEvent.OperationType.ChangeAddress) {
            action = 4;
            oldAddrId = currentDetail.userAddrId;
            currentDetail.userAddrId = userAddrId;
        } else if (operationType == FreightChangeEvent.OperationType.AddAddress) {
            currentDetail = new AjtFreightEntity.ConfirmOrderRespDTOBean.ConfirmOrderDetailBean();
            currentDetail.userAddrId = userAddrId;
            currentDetail.quantity = 1;
            currentBean.confirmOrderDetail.add(currentDetail);
        }
        showProgressDialog("获取中...");
        requestFreight(buildFreightInfoJson(), action, oldAddrId);
    }

    /**
     * Static so any BaseActivity can start it. The endpoint follows the same source-30 rule as the
     * other requests. On success the data.charge object is handed to Pingpp.createPayment, and the
     * payment screen's result returns through onActivityResult with Pingpp.REQUEST_CODE_PAYMENT.
     */
    public static void startPayment(BaseActivity activity, String orderId, int payType, int source) {
        HttpRequest.execute(ApiRequests.payOrder(orderId, payType, 1, UserLoginManager.INSTANCE.loginBean.getPingUserID(), source == 30 ? ServiceEndpoint.LAIAI_XLS_ORDER : ServiceEndpoint.LAIAI_NEW_AAT), new AbsCallback<JSONObject>() {
            @Override
            public void onFailure(HttpRequest2 httpRequest, Exception e) {
                activity.dismissProgressDialog();
                LogUtils.d("");
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject jsonObject) {
                ResultCode resultCode = ResultCode.getResultCode(jsonObject.toString());
                if (resultCode.isSuccess()) {
                    JSONObject obj = null;
                    try {
                        // A response without data.charge throws JSONException here. That path
                        // dismisses the progress dialog and shows a retry toast.
                        obj = jsonObject.getJSONObject("data")
                                .getJSONObject("charge");
                        String json = obj.toString();
                        if (DevStringUtils.isNotEmpty(json)) {
                            // The progress dialog is left showing while the payment screen runs.
                            // onActivityResult dismisses it after the delay.
                            activity.showProgressDialog("正在处理中");
                            Pingpp.createPayment(activity, json);
                        }
                    } catch (JSONException e) {
                        activity.dismissProgressDialog();
                        ToastUtils.showShort("支付异常，请重试");
                        e.printStackTrace();
                    }


                } else {
                    ToastUtils.showShort(resultCode.getMessage());
                    activity.dismissProgressDialog();
                }

            }
        });

    }

    /**
     * Serialises the current confirmOrderList into the same NewFreightInfo shape that initData
     * uses. Every re-quote and the final addOrder use it. For example, a commodity with address 5
     * (quantity 2) and address 9 (quantity 1) becomes one entry with two detail items. An empty
     * list gives "[]".
     */
    private String buildFreightInfoJson() {
        List<NewFreightInfo> list = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(confirmOrderList)) {
            for (AjtFreightEntity.ConfirmOrderRespDTOBean bean : confirmOrderList) {
                NewFreightInfo info = new NewFreightInfo();
                info.addOrderDetailList = new ArrayList<>();
                info.commodityId = bean.commodityId;
                info.specId = bean.specId;
                for (AjtFreightEntity.ConfirmOrderRespDTOBean.ConfirmOrderDetailBean bean1 : bean.confirmOrderDetail) {
                    NewFreightInfo.AddOrderDetailListBean bean2 = new NewFreightInfo.AddOrderDetailListBean();
                    bean2.quantity = bean1.quantity;
                    bean2.userAddrId = bean1.userAddrId;
                    info.addOrderDetailList.add(bean2);
                }
                // The placeholder is added only when a commodity has no real address. Once the
                // user adds one, only the real details are sent.
                if (info.addOrderDetailList.isEmpty() && source == 30 && AgentInfoUtils.isFeatureDisabled()) {//小乐事未选地址时，默认带上一条数量为1的占位地址
                    NewFreightInfo.AddOrderDetailListBean bean1 = new NewFreightInfo.AddOrderDetailListBean();
                    bean1.quantity = 1;
                    bean1.userAddrId = 1;
                    info.addOrderDetailList.add(bean1);
                }
                list.add(info);
            }
        }
        return JSON.toJSONString(list);
    }

    /**
     * @param action   0:初始化，1:添加或删除地址，2:修改数量，3:添加或删除商品，4:修改地址
     * @param previousValue action==2 时，请求失败后写回当前明细的数量；action==4 时写回原地址 id
     */
    private void requestFreight(String freightInfo, int action, int previousValue) {
        // The local edit has already been applied before this call, so a successful quote keeps it
        // and only a failure undoes it. Action 3 has no rollback, so added or removed commodities
        // stay even if the quote fails. For quantity events the handler passes event.getPosition()
        // as the value restored.
        HttpRequest.execute(ApiRequests.getFreightAmount(freightInfo, orderTradeType, source == 30 ? ServiceEndpoint.LAIAI_XLS_ORDER : ServiceEndpoint.LAIAI_NEW_AAT), new AbsCallback<JSONObject>() {
            @Override
            public void onFailure(HttpRequest2 httpRequest, Exception e) {
                dismissProgressDialog();
                // Rollback of the local change that triggered this request. Action 1 drops
                // currentDetail from currentBean, action 2 writes the saved quantity back, and
                // action 4 the saved address id. Actions 0 and 3 change nothing here.
                try {
                    if (action == 1) {
                        currentBean.confirmOrderDetail.remove(currentDetail);
                    } else if (action == 2) {
                        currentDetail.quantity = previousValue;
                    } else if (action == 4) {
                        currentDetail.userAddrId = previousValue;
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                LogUtils.d("");
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject jsonObject) {
                dismissProgressDialog();
                ResultCode resultCode = ResultCode.getResultCode(jsonObject.toString());
                if (resultCode.isSuccess()) {
                    Gson gson = new Gson();
                    freightEntity = gson.fromJson(resultCode.getData(), AjtFreightEntity.class);
                    // Cleared and refilled rather than replaced, because the adapter holds this
                    // exact list instance.
                    confirmOrderList.clear();
                    confirmOrderList.addAll(freightEntity.confirmOrderRespDTO);
                    selectedList.addAll(freightEntity.confirmOrderRespDTO);
                    adapter.notifyDataSetChanged();
                    showFreightSummary(freightEntity);
                } else {
                    // The server answered but refused the quote. The same rollback as the
                    // network-failure path is applied, and then the server message is shown.
                    try {
                        if (action == 1) {
                            currentBean.confirmOrderDetail.remove(currentDetail);
                        } else if (action == 2) {
                            currentDetail.quantity = previousValue;
                        } else if (action == 4) {
                            currentDetail.userAddrId = previousValue;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    showToast(resultCode.getMessage());
                }
            }
        });
    }

    /**
     * Sent with addOrder. It is set to 1 only in checkAndSubmit for source 30, and nothing resets
     * it to 0. handleOrderResponse needs it to be 1 before it starts a payment.
     */
    private Integer needCharge = 0;

    /**
     * 显示运费汇总信息
     */
    private void showFreightSummary(AjtFreightEntity freightEntity) {
        // Refreshes the totals after each successful quote. userPayType 3 adds an exchange-rate
        // line and shows the total in both CNY and USD; any other value shows CNY only. Each
        // adjustment row is visible only when its amount is above zero, while its text is always
        // set. For example, deductAmount 0 hides the deduction row, and totalSubtractAmount 12.5
        // shows the discount row with a "-¥" prefix.
        if (freightEntity == null) {
            return;
        }
        // Revealed on every successful quote, so adding commodities is offered only once a quote
        // has been shown.
        mAcaAddCommodityTv.setVisibility(View.VISIBLE);
        if (freightEntity.userPayType == 3) {
            mAcaoDollarTv.setVisibility(View.VISIBLE);
            mAcaoDollarTv.setText("1USD=" + PriceFormatUtils.formatFourDouble(freightEntity.exchangeRate) + "CNY");

            String text = "合计(含运费)：" + HtmlUtils.addHtmlColor("¥" + PriceFormatUtils.retailFormatPrice(freightEntity.payAmount) + "($" + PriceFormatUtils.retailFormatPrice(freightEntity.exchangePayAmount) + ")", "#E93E3E");
            TextViewUtils.setHtmlText(mAcaoFrieightTv, text);

        } else {
            mAcaoDollarTv.setVisibility(View.GONE);
            TextViewUtils.setHtmlText(mAcaoFrieightTv, "合计(含运费)：" + HtmlUtils.addHtmlColor("¥" + PriceFormatUtils.retailFormatPrice(freightEntity.payAmount), "#E93E3E"));
        }
        mAcaoDeductionRl.setVisibility(freightEntity.deductAmount > 0 ? View.VISIBLE : View.GONE);
        mAcaoDeductionTv.setText("-" + "¥" + PriceFormatUtils.retailFormatPrice(freightEntity.deductAmount));

        mAcaoDiscountRl.setVisibility(freightEntity.totalSubtractAmount > 0 ? View.VISIBLE : View.GONE);
        mAcaoDiscountTv.setText("-" + "¥" + PriceFormatUtils.retailFormatPrice(freightEntity.totalSubtractAmount));

        mAcaoExpandedRl.setVisibility(freightEntity.totalExpandAmount > 0 ? View.VISIBLE : View.GONE);
        mAcaoExpandedTv.setText("-" + "¥" + PriceFormatUtils.retailFormatPrice(freightEntity.totalExpandAmount));

    }

    /**
     * 此方法忽略先到合伙人还是先到库，最终都走这里，只有小乐事才需要支付
     */
    private void submitOrder() {
        // The request body is the same JSON as the latest quote, plus the seriesType of the first
        // commodity in the static list. On success the progress dialog stays up, because
        // handleOrderResponse dismisses it only on an error code.
        showProgressDialog("");
        HttpRequest.execute(ApiRequests.addOrder(buildFreightInfoJson(), orderTradeType, needCharge, commodityList.get(0).seriesType, source == 30 ? ServiceEndpoint.LAIAI_XLS_ORDER : ServiceEndpoint.LAIAI_NEW_AAT), new AbsCallback<JSONObject>() {
            @Override
            public void onFailure(HttpRequest2 httpRequest, Exception e) {
                dismissProgressDialog();
                LogUtils.d("");
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject jsonObject) {
                handleOrderResponse(jsonObject);
            }
        });
    }

    /**
     * The response's data field is the new order id. The checks run in this order. With the
     * feature flag off and seriesType 1, the order list opens without payment even if needCharge
     * is 1. Otherwise, needCharge 1 with a non-empty id starts payment. Anything else opens the
     * order list.
     */
    private void handleOrderResponse(JSONObject jsonObject) {
        ResultCode resultCode = ResultCode.getResultCode(jsonObject.toString());
        if (resultCode.isSuccess()) {
            try {
                String orderId = jsonObject.getString("data");

                if (AgentInfoUtils.isFeatureDisabled() && commodityList.get(0).seriesType == 1) {
                    navigateToOrderList();
                } else if (needCharge == 1 && DevStringUtils.isNotEmpty(orderId)) {
                    startPayment(this, orderId, 1, source);
                } else {
                    navigateToOrderList();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // endsWith lets any prefix before this code match. This error is shown in a one-button
            // dialog instead of a toast.
            if (resultCode.getCode().endsWith("newAat0037")) {
                BaseDialog dialog = new BaseDialog(mContext, resultCode.getMessage(), null, "", "我知道了", null);
                dialog.show();
                dialog.setRightTextColor(R.color.c_29cda0);
                dialog.hideLeftButton();
                dialog.setLeftVisible(false);
            } else {
                showToast(resultCode.getMessage());
            }
            dismissProgressDialog();
        }
    }

    /**
     * Click handler for the back button, the confirm button, the add-commodity button and the
     * deduction row.
     */
    @Override
    @OnClick({R.id.acao_confirm_tv, R.id.back_title_iv, R.id.acao_deduction_rl, R.id.aca_add_commodity_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_title_iv:
                ActivityUtils.getManager().finishActivity(this);
                OpenRight();
                break;
            case R.id.aca_add_commodity_tv:
                // The double-click guard is keyed by view id, so each button is throttled
                // separately.
                if (ClickUtils.isFastDoubleClick(view.getId())) {
                    return;
                }
                AddAjtCommodityDialog dialog = new AddAjtCommodityDialog();
                dialog.setConfirmListener(new AddAjtCommodityDialog.ConfirmListener() {
                    @Override
                    public void onConfirm(List<CommodityListEntity.CommodityEntity> list) {
                        // Each picked commodity is appended with no addresses and quoted with
                        // action 3. Picking three commodities therefore sends three requests, and
                        // the last one carries all three.
                        for (CommodityListEntity.CommodityEntity commodity : list) {
                            AjtFreightEntity.ConfirmOrderRespDTOBean bean = new AjtFreightEntity.ConfirmOrderRespDTOBean();
                            bean.commodityId = commodity.commodityId;
                            bean.specId = commodity.specId;
                            bean.confirmOrderDetail = new ArrayList<>();
                            confirmOrderList.add(bean);
                            requestFreight(buildFreightInfoJson(), 3, 0);
                        }
                    }
                });
                // The dialog receives the live confirmOrderList together with the trade type,
                // source and the first commodity's seriesType.
                dialog.setFreightParams(confirmOrderList, orderTradeType, source, commodityList.get(0).seriesType);
                dialog.show(getSupportFragmentManager(), "select");
                break;
            case R.id.acao_confirm_tv:
                if (ClickUtils.isFastDoubleClick(view.getId())) {
                    return;
                }
                checkAndSubmit();
                break;
            case R.id.acao_deduction_rl:
                showDeductionTip();
                break;
            default:
                break;
        }
    }

    /**
     * Gate before submitting. Without a quote it retries the initial request. Any commodity with
     * no delivery address blocks submission with a toast. Only source 30 sets needCharge to 1,
     * which later lets handleOrderResponse start a payment.
     */
    private void checkAndSubmit() {
        if (freightEntity == null) {
            initData();
            return;
        }
        for (AjtFreightEntity.ConfirmOrderRespDTOBean bean : confirmOrderList) {
            if (CollectionUtils.isEmpty(bean.confirmOrderDetail)) {
                ToastUtils.showShort("有商品未选配送地址");
                return;
            }
        }
        if (source == 30) {
            needCharge = 1;
            submitOrder();
        } else if (freightEntity.isToPartner()) {
            submitOrder();
        } else {
            submitOrder();
        }


    }

    /**
     * Shows a static explanation of the deduction amount, with the left button hidden.
     */
    private void showDeductionTip() {
        BaseDialog dialog = new BaseDialog(mContext, "抵扣金额", "抵扣金额用于抵扣订单商品金额，最多抵扣20%，不抵扣运费", null);
        dialog.show();
        dialog.setRightTextColor(R.color.c_29cda0);
        dialog.setLeftVisible(false);
    }

    /**
     * This must be used instead of a plain Intent. The commodity list travels only through the
     * static field, so without it initData finds a null or stale list.
     */
    public static void start(Context context, List<CommodityListEntity.CommodityEntity> list, int orderTradeType, int source) {
        commodityList = list;
        Intent intent = new Intent(context, ConfirmAjtOrderActivity.class);
        intent.putExtra("orderTradeType", orderTradeType);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    /**
     * 跳转到订单列表
     */
    private void navigateToOrderList() {
        // Waits 1.5 s, then finishes this screen and SelectCommodityActivity and opens
        // NewProductOrderListActivity at item 0. With orderTradeType 3 the Intent also carries
        // orderTradeType 3, and source 3 is mapped to 1. For example, source 3 becomes 1 and
        // source 30 stays 30.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ActivityUtils.getManager().finishActivity(ConfirmAjtOrderActivity.this);
                ActivityUtils.getManager().finishActivity(SelectCommodityActivity.class);
                if (orderTradeType == 3) {
                    Intent intent = new Intent(ConfirmAjtOrderActivity.this, NewProductOrderListActivity.class);
                    intent.putExtra("item", 0);
                    intent.putExtra("orderTradeType", 3);
                    intent.putExtra("source", source == 3 ? 1 : source);
                    ActivityNavigator.openIntent(ConfirmAjtOrderActivity.this, intent);
                } else {
                    Intent intent = new Intent(ConfirmAjtOrderActivity.this, NewProductOrderListActivity.class);
                    intent.putExtra("item", 0);
                    intent.putExtra("source", source);
                    ActivityNavigator.openIntent(ConfirmAjtOrderActivity.this, intent);
                }

            }
        }, 1500);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //支付页面返回处理
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            if (resultCode == Activity.RESULT_OK) {
                showProgressDialog("");
                String result = data.getExtras().getString("pay_result");
                String errorMsg = data.getExtras().getString("error_msg");
                String extraMsg = data.getExtras().getString("extra_msg");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgressDialog();
                        navigateToOrderList();
                    }
                }, 2000);

            }
        }
    }

    /**
     * The order of steps matters. Views are bound before use, EventBus is registered before any
     * event can arrive, and the extras are read before the adapter is built and initData runs,
     * since both use source.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_ajt_order);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        source = getIntent().getIntExtra("source", 0);
        orderTradeType = getIntent().getIntExtra("orderTradeType", 0);
        mAcaoCommodityRv.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ConfirmAjtOrderRvAdapter(mContext, confirmOrderList, source, orderTradeType);
        mAcaoCommodityRv.setAdapter(adapter);
        initData();
    }

    /**
     * Unregisters from EventBus and nulls the static list so the next start() begins with a fresh
     * list.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissProgressDialog();
        EventBus.getDefault().unregister(this);
        commodityList = null;
    }

    /**
     * Quantity events request a quote with action 2. Address events store the edit context and
     * open the address picker, whose result comes back as EventMessage 133. DeleteAddress removes
     * the detail and DeleteCommodity removes the whole bean, but only after the user confirms in a
     * dialog. Both then request a new quote.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FreightChangeEvent event) {
        switch (event.getType()) {
            case AddCommodity:
            case ReduceCommodity:
            case ChangeCommodity:
                currentBean = event.getBean();
                operationType = event.getType();
                currentDetail = event.getDetail();
                requestFreight(buildFreightInfoJson(), 2, event.getPosition());
                break;
            case AddAddress:
            case ChangeAddress:
                currentBean = event.getBean();
                operationType = event.getType();
                currentDetail = event.getDetail();
                ActivityNavigator.openSelectAddress(this, "2");
                break;
            case DeleteAddress:
                currentBean = event.getBean();
                operationType = event.getType();
                currentDetail = event.getDetail();
                BaseDialog dialog = new BaseDialog(mContext, "确定删除配送地址？", null, "取消", "确认", new BaseDialog.OnActionListener() {
                    @Override
                    public void onLeftClick() {
                    }

                    @Override
                    public void onRightClick() {
                        // The detail is removed before the request is sent, and the confirm
                        // callback reads currentBean and currentDetail as they are when it is
                        // clicked.
                        currentBean.confirmOrderDetail.remove(currentDetail);
                        requestFreight(buildFreightInfoJson(), 1, event.getPosition());

                    }
                });
                dialog.show();
                dialog.setTextSize(SizeUtils.px2spf(ResourceUtils.getDimension(R.dimen.x28)));
                dialog.setRightTextColor(R.color.c_29cda0);
                break;
            case DeleteCommodity:
                currentBean = event.getBean();
                operationType = event.getType();
                currentDetail = event.getDetail();
                BaseDialog dialog1 = new BaseDialog(mContext, "确认删除商品？", "商品中添加的配送地址不会保留", "取消", "确认", new BaseDialog.OnActionListener() {
                    @Override
                    public void onLeftClick() {
                    }

                    @Override
                    public void onRightClick() {
                        confirmOrderList.remove(currentBean);
                        // Clears the adapter's expanded state for the removed bean before the list
                        // is re-quoted.
                        adapter.clearExpandedState(currentBean);
                        requestFreight(buildFreightInfoJson(), 3, event.getPosition());

                    }
                });
                dialog1.show();
                dialog1.setTextSize(SizeUtils.px2spf(ResourceUtils.getDimension(R.dimen.x28)));
                dialog1.setRightTextColor(R.color.c_29cda0);
                break;
            default:
                break;
        }
    }

    /**
     * Code 133 carries an AddressEvent from the address screen, and its value4 is converted to the
     * user address id. Other codes are ignored. Null data returns early, and any exception from
     * the cast or from applySelectedAddress is caught and only printed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage) {
        switch (eventMessage.code) {
            case 133:
                try {
                    if (eventMessage.data == null) return;
                    AddressEvent addressEvent = (AddressEvent) eventMessage.data;
                    int userAddrId = DevConvertUtils.toInt(addressEvent.value4);
                    LogUtils.d(addressEvent.value1 + "===" + addressEvent.value4);
                    applySelectedAddress(userAddrId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

}
