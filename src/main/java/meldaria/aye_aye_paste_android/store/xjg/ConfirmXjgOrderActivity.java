/*
 * Confirms an order for the commodities handed over through start(), asks the server to settle it,
 * shows the grouped result, and then creates and pays for the order. The selected list is kept in
 * a static field, and initData turns it into the first settle request. Later edits come from
 * FreightChangeEvent or EventMessage posts, the add-commodity dialog or the address picker; each
 * changes settleBean, confirmOrder or currentDetail and sends a fresh settle request through
 * requestOrderSettle. A successful settle replaces settleBean and redraws the list and totals,
 * while a failed one undoes the local edit by its type code. Submitting builds the order from
 * settleBean, then either starts a Pingpp payment, whose result returns in onActivityResult, or
 * after a delay closes this screen and opens the order list.
 */
package meldaria.aye_aye_paste_android.store.xjg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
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
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.AdaptionSizeTextView;
import meldaria.aye_aye_paste_android.retail.dialogs.BaseDialog;
import meldaria.aye_aye_paste_android.store.activity.SelectCommodityActivity;
import meldaria.aye_aye_paste_android.store.activity.new_dealer.NewProductOrderListActivity;
import meldaria.aye_aye_paste_android.store.bean.AjtFreightEntity;
import meldaria.aye_aye_paste_android.store.bean.CommodityListEntity;
import meldaria.aye_aye_paste_android.store.bean.new_dealer.NewFreightInfo;
import meldaria.aye_aye_paste_android.store.bean.xjg.OrderSettleReqBean;
import meldaria.aye_aye_paste_android.store.bean.xjg.OrderSettleRspBean;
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
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfirmXjgOrderActivity extends BaseActivity {
    /**
     * Static so that start() can hand the list over before the activity exists. initData, the
     * add-commodity dialog and handleSubmitResult read it, and onDestroy sets it to null. Index 0
     * is read without a size check in the add-commodity and submit paths, so those paths need a
     * non-empty list.
     */
    private static List<CommodityListEntity.CommodityEntity> selectedCommodities;
    @BindView(R.id.acao_deduction_tv)
    TextView mAcaoDeductionTv;
    @BindView(R.id.acao_commodity_rv)
    RecyclerView mAcaoCommodityRv;
    @BindView(R.id.acao_dollar_tv)
    TextView mAcaoDollarTv;
    @BindView(R.id.acao_freight_tv)
    AdaptionSizeTextView mAcaoFrieightTv;
    @BindView(R.id.acao_confirm_tv)
    TextView mAcaoConfirmTv;
    @BindView(R.id.acao_deduction_rl)
    RelativeLayout mAcaoDeductionRl;
    @BindView(R.id.acao_discount_rl)
    RelativeLayout mAcaoDiscountRl;
    @BindView(R.id.acao_discount_tv)
    TextView mAcaoDiscountTv;
    @BindView(R.id.aca_add_commodity_tv)
    TextView mAcaAddCommodityTv;
    @BindView(R.id.lai_gift_freight)
    ViewGroup layGiftFreight;
    @BindView(R.id.tv_gift_freight)
    TextView tvGiftFreight;
    private ConfirmXjgOrderActivityAdapter adapter;
    /**
     * Read from the orderTradeType extra in onCreate and passed to the adapter and the
     * add-commodity dialog. Only the value 3 is forwarded to the order list.
     */
    private int tradeType = 0;
    /**
     * Holds the last successful settle response and is null until the first settle succeeds.
     * buildSettleRequest and the add-commodity path rebuild requests from it, and confirmAndPay
     * treats null as a sign that no settle has succeeded yet.
     */
    private OrderSettleRspBean settleBean;
    /**
     * The commodity entry and detail row named by the last FreightChangeEvent. onAddressSelected
     * and the settle callbacks edit or roll back these objects in place.
     */
    private AjtFreightEntity.ConfirmOrderRespDTOBean confirmOrder;
    private AjtFreightEntity.ConfirmOrderRespDTOBean.ConfirmOrderDetailBean currentDetail;
    /**
     * Records which address action the picker was opened for. onAddressSelected uses it to choose
     * between replacing currentDetail's address and adding a new detail row.
     */
    private FreightChangeEvent.OperationType addressAction;
    /**
     * Set to 1 only in confirmAndPay. handleSubmitResult starts a payment only when it is 1.
     */
    private Integer payMode = 0;

    @Override
    @OnClick({R.id.back_title_iv, R.id.acao_confirm_tv, R.id.acao_deduction_rl, R.id.aca_add_commodity_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_title_iv:
                ActivityUtils.getManager().finishActivity(this);
                OpenRight();
                break;
            case R.id.acao_confirm_tv:
                // Ignores a repeated tap on the same view within ClickUtils' interval, so a double
                // tap does not submit the order twice.
                if (ClickUtils.isFastDoubleClick(v.getId())) return;
                confirmAndPay();
                break;
            case R.id.acao_deduction_rl:
                showDeductionDialog();
                break;
            case R.id.aca_add_commodity_tv: { // 添加商品
                if (ClickUtils.isFastDoubleClick(v.getId())) return;
                // Copies the whole current order from settleBean into a flat commodity list, one
                // entry per commodity with all its quantity and address rows. appendCommodities
                // can then add the picked commodities and settle everything in one request. This
                // path needs settleBean from an earlier successful settle.
                OrderSettleReqBean bean = new OrderSettleReqBean();
                bean.commodityList = new ArrayList<>();
                AddAjtCommodityDialog dialog = new AddAjtCommodityDialog();
                // Collects the settled commodity entries from every activity group and gives them
                // to the dialog as the set already chosen.
                List<AjtFreightEntity.ConfirmOrderRespDTOBean> checkedData = new ArrayList<>();
                for (OrderSettleRspBean.ActivityCommodityReqDTO dto : settleBean.activityCommodityList) {
                    checkedData.addAll(dto.commodityList);
                    for (AjtFreightEntity.ConfirmOrderRespDTOBean datum : dto.commodityList) {
                        OrderSettleReqBean.AllCommodityList list = new OrderSettleReqBean.AllCommodityList();
                        list.commodityId = datum.commodityId;
                        list.specId = datum.specId;
                        list.addOrderDetailList = new ArrayList<>();
                        for (AjtFreightEntity.ConfirmOrderRespDTOBean.ConfirmOrderDetailBean orderDetail : datum.confirmOrderDetail) {
                            OrderSettleReqBean.AllCommodityList.AddOrderDetailListBean detailBean = new OrderSettleReqBean.AllCommodityList.AddOrderDetailListBean();
                            detailBean.quantity = orderDetail.quantity;
                            detailBean.userAddrId = orderDetail.userAddrId;
                            list.addOrderDetailList.add(detailBean);
                        }
                        bean.commodityList.add(list);
                    }
                }
                // The bean is captured here, so the picked commodities are appended to the list
                // built when the dialog opened.
                dialog.setConfirmListener(selectedList -> {
                    appendCommodities(bean, selectedList);
                });
                // The dialog gets tradeType, the value 30 and the series type of the first
                // commodity passed to start(). The same 30 is sent as the source extra when the
                // order list opens.
                dialog.setFreightParams(checkedData, tradeType, 30, selectedCommodities.get(0).seriesType);
                dialog.show(getSupportFragmentManager(), "select");
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_xjg_order);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy. Both onEvent methods run on the main
        // thread.
        EventBus.getDefault().register(this);
        mAcaoCommodityRv.setLayoutManager(new LinearLayoutManager(mContext));
        // Read before the adapter is built, because the adapter takes the trade type in its
        // constructor.
        tradeType = getIntent().getIntExtra("orderTradeType", 0);
        adapter = new ConfirmXjgOrderActivityAdapter(this, this.tradeType);
        mAcaoCommodityRv.setAdapter(adapter);
        // Runs last because a successful settle replaces the adapter's data, so the adapter must
        // exist first.
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a progress dialog that the submit or payment paths left open when this screen
        // finishes.
        dismissProgressDialog();
        EventBus.getDefault().unregister(this);
        // Clears the static list when this screen is destroyed, so each new start() call must set
        // it again.
        selectedCommodities = null;
    }

    /**
     * 地址选择
     */
    private void onAddressSelected(int anInt) {
        // Rejects an address that another row of the same commodity already uses. With rows at
        // addresses 5 and 8, picking 8 only shows a toast and sends no request.
        boolean has = false;
        for (AjtFreightEntity.ConfirmOrderRespDTOBean.ConfirmOrderDetailBean detailBean : confirmOrder.confirmOrderDetail) {
            if (anInt == detailBean.userAddrId) {
                has = true;
                break;
            }
        }

        if (has) {
            showToast("地址不可重复，请重新选择");
        } else {
            int settleType = 1;
            int oldAddrId = 0;
            // ChangeAddress example: a row at address 5 changed to 8 keeps 5 in oldAddrId and is
            // edited in place, so a failed settle of type 4 sets it back to 5.
            if (addressAction == FreightChangeEvent.OperationType.ChangeAddress) {
                settleType = 4;
                oldAddrId = currentDetail.userAddrId;
                currentDetail.userAddrId = anInt;
            } else if (addressAction == FreightChangeEvent.OperationType.AddAddress) {
                currentDetail = new AjtFreightEntity.ConfirmOrderRespDTOBean.ConfirmOrderDetailBean();
                currentDetail.userAddrId = anInt;
                currentDetail.quantity = 1;
                confirmOrder.confirmOrderDetail.add(currentDetail);
            }
            showProgressDialog("获取中...");
            // Type 1 means a failed settle removes an added currentDetail from confirmOrder, and
            // type 4 puts back the old address of a changed one.
            requestOrderSettle(buildSettleRequest(null), settleType, oldAddrId);
        }

    }

    /**
     * 启动支付
     */
    private void startPayment(String orderCodes) {
        // Asks the server for a payment charge for the created order codes. The other arguments
        // are fixed, and the buyer id comes from the logged-in user.
        HttpRequest.send(ApiRequests.payOrder(orderCodes, 1, 1, UserLoginManager.INSTANCE.loginBean.getPingUserID(), ServiceEndpoint.LAIAI_XLS_ORDER), new AbsCallback<JSONObject>() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                // Closes the progress dialog left open by submitOrder.
                dismissProgressDialog();
                LogUtils.d("");
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject data) {
                JSONObject chargeJson;
                try {
                    // The charge object sits under data.charge. A missing key throws JSONException
                    // and is handled in the catch below.
                    chargeJson = data.getJSONObject("data").getJSONObject("charge");
                    String jsonObject = chargeJson.toString();
                    if (DevStringUtils.isNotEmpty(jsonObject)) {
                        // Hands the charge JSON to Pingpp, which opens its payment screen. The
                        // outcome comes back in onActivityResult with Pingpp.REQUEST_CODE_PAYMENT.
                        Pingpp.createPayment(ConfirmXjgOrderActivity.this, jsonObject);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    dismissProgressDialog();
                    showToast("支付异常，请重试");
                }
            }
        });
    }

    private void initData() {
        OrderSettleReqBean bean = new OrderSettleReqBean();
        List<OrderSettleReqBean.AllCommodityList> list = new ArrayList<>();
        // Builds the first settle request as a flat list with one entry per selected commodity.
        // With a null or empty list nothing is sent and settleBean stays null.
        if (CollectionUtils.isNotEmpty(selectedCommodities)) {
            for (CommodityListEntity.CommodityEntity selectedCommodity : selectedCommodities) {
                OrderSettleReqBean.AllCommodityList commodityInfo = new OrderSettleReqBean.AllCommodityList();
                commodityInfo.commodityId = selectedCommodity.commodityId;
                commodityInfo.specId = selectedCommodity.specId;
                commodityInfo.addOrderDetailList = new ArrayList<>();
                // 添加一条默认配送地址
                if (AgentInfoUtils.isFeatureDisabled()) {
                    // The default row has quantity 1 and address id 1 and is added only while
                    // AgentInfoUtils.isFeatureDisabled() is true. Otherwise the entry goes out
                    // with no rows.
                    OrderSettleReqBean.AllCommodityList.AddOrderDetailListBean beanDTO = new OrderSettleReqBean.AllCommodityList.AddOrderDetailListBean();
                    beanDTO.quantity = 1;
                    beanDTO.userAddrId = 1;
                    commodityInfo.addOrderDetailList.add(beanDTO);
                }
                list.add(commodityInfo);
            }
            bean.commodityList = list;
            // Type 0 means nothing is undone if this first settle fails.
            requestOrderSettle(JSON.toJSONString(bean), 0, 0);
        }
    }

    /**
     * @param selectActivityDTO 上次选择的活动，为 null 时不传
     */
    private String buildSettleRequest(OrderSettleReqBean.SelectActivityDTO selectActivityDTO) {
        // Rebuilds the current order from settleBean grouped by activity. It copies each group's
        // activity id, rule id, name and chosen gifts, and each commodity's quantity and address
        // rows, so every edit already made to those objects is sent. settleBean must be non-null.
        OrderSettleReqBean bean = new OrderSettleReqBean();

        if (selectActivityDTO != null) {
            bean.lastSelectedActivity = selectActivityDTO;
        }

        // An empty group list is sent when settleBean has no groups.
        bean.activityCommodityList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(settleBean.activityCommodityList)) {
            List<OrderSettleReqBean.ActivityCommodityReqDTO> commodityReqDTOList = new ArrayList<>();
            for (OrderSettleRspBean.ActivityCommodityReqDTO datum : settleBean.activityCommodityList) {
                OrderSettleReqBean.ActivityCommodityReqDTO commodityReqDTO = new OrderSettleReqBean.ActivityCommodityReqDTO();
                commodityReqDTO.activityId = datum.activityId;
                commodityReqDTO.activityRuleId = datum.activityRuleId;
                commodityReqDTO.activityName = datum.activityName;
                // The gift list reference is shared with settleBean rather than rebuilt here.
                commodityReqDTO.selectedGiftList = datum.selectedGiftList;
                List<NewFreightInfo> cList = new ArrayList<>();
                for (AjtFreightEntity.ConfirmOrderRespDTOBean rspDatum : datum.commodityList) {
                    NewFreightInfo commodityBean = new NewFreightInfo();
                    commodityBean.addOrderDetailList = new ArrayList<>();
                    commodityBean.commodityId = rspDatum.commodityId;
                    commodityBean.specId = rspDatum.specId;
                    for (AjtFreightEntity.ConfirmOrderRespDTOBean.ConfirmOrderDetailBean detailBean : rspDatum.confirmOrderDetail) {
                        NewFreightInfo.AddOrderDetailListBean detailBeanDTO = new NewFreightInfo.AddOrderDetailListBean();
                        detailBeanDTO.quantity = detailBean.quantity;
                        detailBeanDTO.userAddrId = detailBean.userAddrId;
                        commodityBean.addOrderDetailList.add(detailBeanDTO);
                    }
                    // 添加一条默认配送地址
                    if (commodityBean.addOrderDetailList.isEmpty() && AgentInfoUtils.isFeatureDisabled()) {
                        NewFreightInfo.AddOrderDetailListBean detailBeanDTO = new NewFreightInfo.AddOrderDetailListBean();
                        detailBeanDTO.quantity = 1;
                        detailBeanDTO.userAddrId = 1;
                        commodityBean.addOrderDetailList.add(detailBeanDTO);
                    }
                    cList.add(commodityBean);
                }
                commodityReqDTO.commodityList = cList;
                commodityReqDTOList.add(commodityReqDTO);
            }
            bean.activityCommodityList = commodityReqDTOList;

        }
        // Requests are serialised with fastjson, while requestOrderSettle parses responses with
        // Gson.
        return JSON.toJSONString(bean);
    }

    /**
     * type tells the callbacks what to undo if settling fails: 1 removes currentDetail from
     * confirmOrder, 2 sets currentDetail.quantity back to number, 4 sets currentDetail.userAddrId
     * back to number, and 0 or 3 undo nothing. On
     * success settleBean is replaced by the parsed response, and the list and totals are redrawn
     * from it.
     */
    private void requestOrderSettle(String beanStr, int type, int number) {
        // Each callback captures type and number from this call, so a request rolls back only the
        // edit that caused it.
        HttpRequest.send(ApiRequests.submitSettleOrder(beanStr, ServiceEndpoint.LAIAI_XLS_ORDER), new AbsCallback<JSONObject>() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                dismissProgressDialog();
                // Any exception thrown during the rollback is printed and swallowed, so the
                // callback still finishes.
                try {
                    if (type == 1) {
                        confirmOrder.confirmOrderDetail.remove(currentDetail);
                    } else if (type == 2) {
                        currentDetail.quantity = number;
                    } else if (type == 4) {
                        currentDetail.userAddrId = number;
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                LogUtils.d("");
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject data) {
                dismissProgressDialog();
                // ResultCode reads the status from the whole JSON text. The data part is parsed
                // into a new OrderSettleRspBean only on success.
                ResultCode code = ResultCode.getResultCode(data.toString());
                if (code.isSuccess()) {
                    Gson gson = new Gson();
                    settleBean = gson.fromJson(code.getData(), OrderSettleRspBean.class);
                    // The adapter gets the server's new group list, so the rows on screen follow
                    // the server's grouping rather than the local objects.
                    adapter.replaceData(settleBean.activityCommodityList);
                    adapter.notifyDataSetChanged();
                    refreshPriceView(settleBean);
                } else {
                    try {
                        if (type == 1) {
                            confirmOrder.confirmOrderDetail.remove(currentDetail);
                        } else if (type == 2) {
                            currentDetail.quantity = number;
                        } else if (type == 4) {
                            currentDetail.userAddrId = number;
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    // The server's message is shown after the local edit has been undone.
                    showToast(code.getMessage());
                }
            }
        });
    }

    /**
     * 刷新金额统计布局
     */
    private void refreshPriceView(OrderSettleRspBean bean) {
        if (bean == null) return;
        // The gift freight row is shown when giftFreight is above 0. It is hidden again here
        // if a later settle returns 0.
        if (bean.giftFreight > 0) {
            layGiftFreight.setVisibility(View.VISIBLE);
            // Prices are formatted by PriceFormatUtils and shown with a ¥ sign.
            tvGiftFreight.setText("¥" + PriceFormatUtils.retailFormatPrice(bean.giftFreight));
        } else {
            layGiftFreight.setVisibility(View.GONE);
        }
        mAcaAddCommodityTv.setVisibility(View.VISIBLE); // 不管有没有赠品,都是显示添加商品按钮
        // The dollar line is always hidden, and the total label shows payAmount in red inside
        // HTML.
        mAcaoDollarTv.setVisibility(View.GONE);
        TextViewUtils.setHtmlText(mAcaoFrieightTv, "合计(含运费)：" + HtmlUtils.addHtmlColor("¥" + PriceFormatUtils.retailFormatPrice(bean.payAmount), "#E93E3E"));
    }

    /**
     * 添加商品返回
     */
    private void appendCommodities(OrderSettleReqBean bean, List checkedData) {
        // Each picked commodity is added as a new flat entry after the ones copied from
        // settleBean. An empty pick sends nothing.
        if (CollectionUtils.isNotEmpty(checkedData)) {
            // The raw list from the dialog is cast to CommodityEntity items, so the dialog must
            // supply only that type.
            for (CommodityListEntity.CommodityEntity selectedCommodity : (List<CommodityListEntity.CommodityEntity>) checkedData) {
                OrderSettleReqBean.AllCommodityList commodityInfo = new OrderSettleReqBean.AllCommodityList();
                commodityInfo.commodityId = selectedCommodity.commodityId;
                commodityInfo.specId = selectedCommodity.specId;
                commodityInfo.addOrderDetailList = new ArrayList<>();
                // 添加一条默认配送地址
                if (AgentInfoUtils.isFeatureDisabled()) {
                    OrderSettleReqBean.AllCommodityList.AddOrderDetailListBean beanDTO = new OrderSettleReqBean.AllCommodityList.AddOrderDetailListBean();
                    beanDTO.quantity = 1;
                    beanDTO.userAddrId = 1;
                    commodityInfo.addOrderDetailList.add(beanDTO);
                }
                bean.commodityList.add(commodityInfo);
            }
            // Type 0 is used because the bean was built fresh and no shared object was edited.
            requestOrderSettle(JSON.toJSONString(bean), 0, 0);
        }
    }

    /**
     * 提交订单
     */
    private void submitOrder() {
        // The dialog stays up after a successful create. It is closed by the payment failure
        // paths, by onActivityResult, or by onDestroy once the delayed opening of the order list
        // finishes this screen.
        showProgressDialog("");
        // The order body is the same activity-grouped request used for settling, built from the
        // current settleBean.
        HttpRequest.send(ApiRequests.createOrder(buildSettleRequest(null), ServiceEndpoint.LAIAI_XLS_ORDER), new AbsCallback<JSONObject>() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                dismissProgressDialog();
                LogUtils.d("");
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject data) {
                handleSubmitResult(data);
            }
        });
    }

    /**
     * 确认并支付
     */
    private void confirmAndPay() {
        // With no settle result there is nothing to submit, so the tap retries the first settle
        // instead.
        if (settleBean == null) {
            initData();
            return;
        }
        payMode = 1;
        submitOrder();
    }

    private void showDeductionDialog() {
        BaseDialog dialog = new BaseDialog(mContext, "抵扣金额", "抵扣金额用于抵扣订单商品金额，最多抵扣20%，不抵扣运费", null);
        dialog.show();
        dialog.setRightTextColor(R.color.c_29cda0);
        dialog.setLeftVisible(false);
    }

    public static void start(Context context, List<CommodityListEntity.CommodityEntity> mSelectedCommodity, int orderTradeType) {
        // The list is stored statically before the intent is sent, because only the trade type
        // travels in the extras.
        selectedCommodities = mSelectedCommodity;
        Intent intent = new Intent(context, ConfirmXjgOrderActivity.class);
        intent.putExtra("orderTradeType", orderTradeType);
        context.startActivity(intent);
    }

    private void handleSubmitResult(JSONObject data) {
        ResultCode code = ResultCode.getResultCode(data.toString());
        if (code.isSuccess()) {
            try {
                // The created order codes are the plain string under data.
                String orderCodes = data.getString("data");
                // When AgentInfoUtils.isFeatureDisabled() is true and the first commodity has
                // series type 1, the order is created without payment and the order list opens.
                // Otherwise payment starts only when payMode is 1 and order codes came back.
                if (AgentInfoUtils.isFeatureDisabled() && selectedCommodities.get(0).seriesType == 1) {
                    openOrderListDelayed();
                } else {
                    if (payMode == 1 && DevStringUtils.isNotEmpty(orderCodes)) {
                        startPayment(orderCodes);
                    } else {
                        openOrderListDelayed();
                    }
                }
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        } else {
            // A result code ending in newAat0037 shows a dialog with a single acknowledge button
            // instead of a toast.
            if (code.getCode().endsWith("newAat0037")) {
                BaseDialog dialog = new BaseDialog(mContext, code.getMessage(), null, "", "我知道了", null);
                dialog.show();
                dialog.setRightTextColor(R.color.c_29cda0);
                dialog.hideLeftButton();
                dialog.setLeftVisible(false);
            } else {
                showToast(code.getMessage());
            }
            // Only the failure branch closes the progress dialog here. The success paths leave it
            // up until the next step.
            dismissProgressDialog();
        }
    }

    /**
     * 延迟打开订单列表
     */
    private void openOrderListDelayed() {
        // Waits 1500 ms, then finishes this screen and SelectCommodityActivity and opens
        // NewProductOrderListActivity with item 0 and source 30.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ActivityUtils.getManager().finishActivity(ConfirmXjgOrderActivity.this);
                ActivityUtils.getManager().finishActivity(SelectCommodityActivity.class);
                // Only trade type 3 is forwarded as orderTradeType. Other types open the list
                // without that extra.
                if (tradeType == 3) {
                    Intent intent = new Intent(ConfirmXjgOrderActivity.this, NewProductOrderListActivity.class);
                    intent.putExtra("item", 0);
                    intent.putExtra("orderTradeType", 3);
                    intent.putExtra("source", 30);
                    ActivityNavigator.openIntent(ConfirmXjgOrderActivity.this, intent);
                } else {
                    Intent intent = new Intent(ConfirmXjgOrderActivity.this, NewProductOrderListActivity.class);
                    intent.putExtra("item", 0);
                    intent.putExtra("source", 30);
                    ActivityNavigator.openIntent(ConfirmXjgOrderActivity.this, intent);
                }

            }
        }, 1500);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The progress dialog is shown for every result. For a successful payment it is closed
        // after the delay below.
        showProgressDialog("");
        /** 支付页面返回处理 */
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getExtras().getString("pay_result");
                String errorMsg = data.getExtras().getString("error_msg");
                String extraMsg = data.getExtras().getString("extra_msg");
                // Timing example: 2000 ms here plus 1500 ms in openOrderListDelayed, so the order
                // list opens about 3.5 seconds after the payment screen returns RESULT_OK.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        dismissProgressDialog();
                        openOrderListDelayed();
                    }
                }, 2000);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FreightChangeEvent event) {
        // Each case stores the event's commodity entry, detail row and type in fields first,
        // because onAddressSelected and the settle callbacks read them from there.
        switch (event.getType()) {
            case DeleteAddress: {
                confirmOrder = event.getBean();
                addressAction = event.getType();
                currentDetail = event.getDetail();
                BaseDialog dialog = new BaseDialog(mContext, "确定删除配送地址？", null, "取消", "确认", new BaseDialog.OnActionListener() {
                    @Override
                    public void onLeftClick() {

                    }

                    @Override
                    public void onRightClick() {
                        // The row leaves the local model before the request, so the settle body
                        // built from settleBean no longer contains it.
                        confirmOrder.confirmOrderDetail.remove(currentDetail);
                        requestOrderSettle(buildSettleRequest(null), 1, event.getPosition());
                    }
                });
                dialog.show();
                dialog.setTextSize(SizeUtils.px2spf(ResourceUtils.getDimension(R.dimen.x28)));
                dialog.setRightTextColor(R.color.c_29cda0);
                break;
            }
            case AddCommodity:
            case ReduceCommodity:
            case ChangeCommodity: {
                confirmOrder = event.getBean();
                addressAction = event.getType();
                currentDetail = event.getDetail();
                // Type 2 makes a failed settle set currentDetail.quantity to the event's position
                // value, so that value must be the quantity to go back to.
                requestOrderSettle(buildSettleRequest(null), 2, event.getPosition());
                break;
            }

            case ChangeAddress:
            case AddAddress: {
                this.confirmOrder = event.getBean();
                addressAction = event.getType();
                this.currentDetail = event.getDetail();
                // Only opens the address picker. The chosen address comes back as EventMessage 133
                // and is handled in onAddressSelected using the fields stored here.
                ActivityNavigator.openSelectAddress(this, "2");
                break;
            }

            case DeleteCommodity: {
                // Keeps at least one commodity in the order. One group holding one commodity shows
                // a toast and stops; one group with two commodities, or two groups, may delete.
                if (settleBean.activityCommodityList.size() == 1) {
                    if (settleBean.activityCommodityList.get(0).commodityList.size() == 1) {
                        ToastUtils.showShort("至少购买一种商品");
                        return;
                    }
                }
                confirmOrder = event.getBean();
                addressAction = event.getType();
                this.currentDetail = event.getDetail();
                BaseDialog dialog = new BaseDialog(mContext, "确认删除商品？", "商品中添加的配送地址不会保留", "取消", "确认", new BaseDialog.OnActionListener() {
                    @Override
                    public void onLeftClick() {

                    }

                    @Override
                    public void onRightClick() {
                        // Removes the entry from the adapter and from settleBean by reference. The
                        // loop breaks right after the removal, so a group list is not iterated
                        // further once it has changed.
                        adapter.removeOrderItem(confirmOrder);
                        for (OrderSettleRspBean.ActivityCommodityReqDTO activityCommodityReqDTO : settleBean.activityCommodityList) {
                            for (AjtFreightEntity.ConfirmOrderRespDTOBean respDTOBean : activityCommodityReqDTO.commodityList) {
                                if (respDTOBean == confirmOrder) {
                                    activityCommodityReqDTO.commodityList.remove(respDTOBean);
                                    break;
                                }
                            }
                        }
                        // Type 3 undoes nothing, so if this settle fails the commodity stays
                        // removed from the local model.
                        requestOrderSettle(buildSettleRequest(null), 3, event.getPosition());
                    }
                });
                dialog.show();
                dialog.setTextSize(SizeUtils.px2spf(ResourceUtils.getDimension(R.dimen.x28)));
                dialog.setRightTextColor(R.color.c_29cda0);
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage msg) {
        // Codes 133, 136 and 137 are handled, and any other code is ignored.
        switch (msg.code) {
            case 133: {
                try {
                    // A null payload returns early. A payload of another type fails the cast and
                    // is caught below.
                    if (msg.data == null) return;
                    AddressEvent addressEvent = (AddressEvent) msg.data;
                    // value4 carries the address id as text and is converted to an int before the
                    // duplicate check.
                    int number = DevConvertUtils.toInt(addressEvent.value4);
                    LogUtils.d(addressEvent.value1 + "===" + addressEvent.value4);
                    onAddressSelected(number);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 136: {
                OrderSettleRspBean.ActivityCommodityReqDTO bean = (OrderSettleRspBean.ActivityCommodityReqDTO) msg.data;
                // Replaces the group whose activityId equals the posted one; Objects.equals lets
                // two null ids match. The resettle below runs even when no group matched.
                for (OrderSettleRspBean.ActivityCommodityReqDTO activityCommodityReqDTO : settleBean.activityCommodityList) {
                    if (Objects.equals(activityCommodityReqDTO.activityId, bean.activityId)) {
                        int indexOf = settleBean.activityCommodityList.indexOf(activityCommodityReqDTO);
                        settleBean.activityCommodityList.set(indexOf, bean);
                        break;
                    }
                }
                requestOrderSettle(buildSettleRequest(null), 3, 0);
                break;
            }
            case 137: {
                // Sends the posted activity as lastSelectedActivity. A null payload leaves that
                // field unset in buildSettleRequest.
                requestOrderSettle(buildSettleRequest((OrderSettleReqBean.SelectActivityDTO) msg.data), 3, 0);
                break;
            }
        }
    }
}
