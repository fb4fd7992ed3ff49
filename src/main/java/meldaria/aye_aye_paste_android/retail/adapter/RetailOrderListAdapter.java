/*
 * Binds one order card per list entry: reservation time, store, status text and colour, amount
 * label, and a settlement estimate that depends on the user's role. It then fills two nested lists
 * from the order's items. Items with detailType null or 1 go to a RetailOrderProjectListAdapter,
 * and items with detailType 2 are converted with build() for a StarOrderDetailListAdapter; both
 * child adapters are created anew on every bind. Taps lead to the order detail, the thermal page,
 * a service dialog, or the host's OrderActionListener. After a successful dialog, SuccessCallback
 * reaches that listener through getListener to reload the orders.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.personal.thermal.ThermalActivity;
import meldaria.aye_aye_paste_android.retail.activity.RetailOrderDetailActivity;
import meldaria.aye_aye_paste_android.retail.bean.RetailOrderListBean;
import meldaria.aye_aye_paste_android.retail.bean.ShopServiceSpecBean;
import meldaria.aye_aye_paste_android.retail.shop.star.StarOrderDetailListAdapter;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;
import meldaria.aye_aye_paste_android.store.bean.new_dealer.StarOrderDetailRspBean;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;
import meldaria.aye_aye_paste_android.xunai.XunaiActivity;
import meldaria.aye_aye_paste_android.xunai.bean.UserRoleStaticBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.common.DevCommonUtils;
import dev.utils.common.DevStringUtils;

import java.util.ArrayList;
import java.util.List;

public class RetailOrderListAdapter extends BaseQuickAdapter<RetailOrderListBean.DataBean.ListBean, BaseViewHolder> {
    private int listType;
    private Context context;
    /**
     * Compared with 119 in convert, where it changes the amount label and decides whether the
     * order's thirdSource is passed down to the project rows.
     */
    private int source;
    /**
     * Set by the host through setListener and may stay null, so each use checks it first.
     */
    private OrderActionListener listener;

    public RetailOrderListAdapter(Context context, int source) {
        super(R.layout.item_retail_order);
        this.context = context;
        this.source = source;
    }

    /**
     * Static package-level accessor so that SuccessCallback, which holds only the adapter, can
     * reach the private listener.
     */
    static OrderActionListener getListener(RetailOrderListAdapter adapter) {
        return adapter.listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, RetailOrderListBean.DataBean.ListBean bean) {
        if (bean != null) {
            helper.setText(R.id.tv_date, "预约到店时间: " + DevCommonUtils.toCheckValue(bean.reservationTime));
            helper.setText(R.id.iro_store_name_tv, DevCommonUtils.toCheckValue(bean.storeName));
            // Status 0 (in service) and status 1 (awaiting payment) use c_ba9242; every other
            // status uses c_9b9b9b.
            helper.setTextColor(R.id.iro_order_status_tv, isOngoing(bean.orderStatus) ? context.getResources().getColor(R.color.c_ba9242) : context.getResources().getColor(R.color.c_9b9b9b));
            helper.setText(R.id.iro_order_status_tv, DevCommonUtils.toCheckValue(statusText(bean.orderStatus)));

            // Orders awaiting payment (status 1) and cancelled or closed orders (status 3 or more)
            // get the "需支付" label, except when source is 119, where every order reads "实收".
            helper.setText(R.id.iro_price_tv, AppHelper.highlightSpan(context, ((bean.orderStatus == 1 || bean.orderStatus >= 3) && source != 119 ? "需支付" : "实收") + "：¥" + PriceFormatUtils.retailFormatPrice(bean.orderPayAmount), 3, R.color.c_333333));
            // The settle line is visible only when settleAmount is non-empty.
            helper.setGone(R.id.tv_settle, DevStringUtils.isNotEmpty(bean.settleAmount));
            UserRoleStaticBean roleStatic = XunaiActivity.roleStatic;
            // Reads the role from a static field on XunaiActivity. For users who are neither
            // shopkeeper nor external store manager, the line stays visible but its text is empty,
            // so the amount is never shown to them.
            helper.setText(R.id.tv_settle, !roleStatic.isShopkeeper && !roleStatic.isExternalStoreManager ? "" : "预计结算：" + bean.settleAmount);
            // A selectCommodityState of 1 shows only the select-project button, which opens the
            // service dialog. Any other value, including null, takes the complete-service branch
            // instead.
            if (bean.selectCommodityState != null && bean.selectCommodityState == 1) {
                helper.setGone(R.id.iro_select_project_tv, true);
                helper.setGone(R.id.iro_complete_service_tv, false);
                helper.setOnClickListener(R.id.iro_select_project_tv, v -> openDetail(bean, v));
            } else {
                helper.setGone(R.id.iro_select_project_tv, false);
                // && binds tighter than ||, so the button shows for status 0, or for status 2 with
                // no conditioning record; status 2 with a record id hides it.
                helper.setGone(R.id.iro_complete_service_tv, bean.orderStatus == 0/*服务中*/ || bean.orderStatus == 2 && bean.conditioningRecordId == null);
                // The label follows the same test: status 2 without a record asks for the
                // conditioning record to be filled in, and every other case reads "完成服务".
                helper.setText(R.id.iro_complete_service_tv, bean.orderStatus == 2 && bean.conditioningRecordId == null ? "填写调理记录确认" : "完成服务");
                helper.setOnClickListener(R.id.iro_complete_service_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This anonymous class reads the listener field; the local variable named
                        // listener, declared further down in convert, is not in scope here.
                        if (listener != null) {
                            listener.onCompleteService(bean.orderId, bean.orderStatus);
                        }
                    }
                });
            }
            // The thermal entry is visible only for status 0 or 2, but its click listener is
            // attached in every case.
            helper.setGone(R.id.iro_thermal_tv, bean.orderStatus == 0/*服务中*/ || bean.orderStatus == 2);
            helper.setOnClickListener(R.id.iro_thermal_tv, v -> openThermal(bean, v));
            RecyclerView rvProject = helper.getView(R.id.iro_rv);
            // Child rows get the order's thirdSource only when source is 119 and the value is
            // non-null; otherwise they get -1, which makes the child show the price and hide the
            // tip icon.
            RetailOrderProjectListAdapter s = new RetailOrderProjectListAdapter(context, bean.orderId, bean.shopId, source == 119 && bean.thirdSource != null ? bean.thirdSource : -1);
            rvProject.setAdapter(s);
            rvProject.setLayoutManager(new LinearLayoutManager(context));
            List<ShopServiceSpecBean> ids = new ArrayList<>();
            List<StarOrderDetailRspBean.StarOrderDetailsResDTO> itemIds = new ArrayList<>();
            // Items whose detailType is anything other than null, 1 or 2 land in neither list and
            // are not displayed.
            for (ShopServiceSpecBean item : bean.items) {
                if (item.detailType == null || item.detailType == 1) {
                    ids.add(item);
                } else if (item.detailType == 2) {
                    itemIds.add(item.build());
                }
            }
            s.setNewData(ids);
            RecyclerView cp = helper.getView(R.id.iro_cp);
            StarOrderDetailListAdapter detailListAdapter = new StarOrderDetailListAdapter(context, itemIds);
            cp.setAdapter(detailListAdapter);
            cp.setLayoutManager(new LinearLayoutManager(context));
            // One listener serves the card header and every row of the detail list, so a tap on
            // either opens the same order detail. From here to the end of convert, this local
            // shadows the listener field.
            View.OnClickListener listener = v -> openOrder(bean, v);
            helper.setOnClickListener(R.id.iro_rl, listener);
            detailListAdapter.setOnItemClickListener(listener);
        }
    }

    /**
     * Maps statuses 0 to 4 to their labels; any other value yields an empty string.
     */
    private String statusText(int status) {
        if (status == 0/*服务中*/) {
            return "服务中";
        } else if (status == 1) {
            return "待付款";
        } else if (status == 2/*已完成*/) {
            return "已完成";
        } else if (status == 3/*已取消*/) {
            return "已取消";
        } else if (status == 4) {
            return "交易关闭";
        }
        return "";
    }

    private void openOrder(RetailOrderListBean.DataBean.ListBean bean, View v) {
        // The cast requires the adapter to have been built with an Activity context; any other
        // Context throws ClassCastException here.
        RetailNavigator.openRetailOrderDetail((Activity) context, bean.shopId, bean.orderId, bean.orderCode);
    }

    private void openThermal(RetailOrderListBean.DataBean.ListBean bean, View v) {
        // Passes only the order id to ThermalActivity and starts it from the adapter's context,
        // not from the tapped view.
        Intent intent = new Intent(context, ThermalActivity.class);
        intent.putExtra("orderId", bean.orderId);
        context.startActivity(intent);
    }

    private void openDetail(RetailOrderListBean.DataBean.ListBean bean, View view) {
        // Only the first item's specId is passed to the dialog, and an order with no items ignores
        // the tap.
        if (!bean.items.isEmpty()) {
            RetailOrderDetailActivity.showServiceDialog(context, bean.items.get(0).specId, bean.shopId, bean.orderCode, new SuccessCallback(this));
        }
    }

    /**
     * Implemented by the host screen. onCompleteService receives the order id and its current
     * status from the complete-service button, and reloadOrders is called by SuccessCallback after
     * the service dialog reports success.
     */
    public interface OrderActionListener {
        void onCompleteService(int orderId, int orderStatus);

        void reloadOrders();
    }

    /**
     * Same two statuses that statusText labels as in service and awaiting payment; only these get
     * the highlight colour.
     */
    private boolean isOngoing(int status) {
        return status == 0 || status == 1;
    }

    public void setListener(OrderActionListener listener) {
        this.listener = listener;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }
}
