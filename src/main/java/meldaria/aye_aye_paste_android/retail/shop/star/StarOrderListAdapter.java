/*
 * Binds one order per list row. The order's status picks the status text and color, the price
 * label, and whether the complete-service button shows. The settle amount shows only when present
 * and the static role is shopkeeper or external store manager. Each row builds its own nested
 * product list. Tapping the row opens the order detail, and the complete button passes the order
 * code to a listener registered with setCompleteListener.
 */
package meldaria.aye_aye_paste_android.retail.shop.star;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;
import meldaria.aye_aye_paste_android.store.bean.new_dealer.StarOrderDetailRspBean;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;
import meldaria.aye_aye_paste_android.xunai.XunaiActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class StarOrderListAdapter extends BaseQuickAdapter<StarOrderDetailRspBean, BaseViewHolder> {

    /**
     * Used for layouts, colored text and navigation; openOrderDetail casts it to BaseActivity, so
     * the adapter must be created with such an activity.
     */
    private Context context;
    /**
     * Stays null until setCompleteListener is called; until then taps on the complete button do
     * nothing.
     */
    private OnCompleteServiceListener completeListener;

    public interface OnCompleteServiceListener {
        void onCompleteService(String orderCode);
    }

    public StarOrderListAdapter(Context context, int type) {
        super(R.layout.item_star_order);
        this.context = context;
    }

    /**
     * 订单状态映射：1=待付款, 2=待自提, 3=已完成, 4=已取消
     */
    private String getStatusText(int orderStatus) {
        switch (orderStatus) {
            case 1:
                return "待付款";
            case 2:
                return "待自提";
            case 3:
                return "已完成";
            case 4:
                return "已取消";
            default:
                return "";
        }
    }

    /**
     * Returns ARGB colors. Statuses 1 and 2 share the accent color, and unknown statuses fall back
     * to the same grey as 4.
     */
    private int getStatusColor(int orderStatus) {
        switch (orderStatus) {
            case 1:
            case 2:
                return 0xFFFD4A27; // #FD4A27
            case 3:
                return 0xFF000000; // 黑色
            case 4:
                return 0xFF9B9B9B; // 灰色 #9B9B9B
            default:
                return 0xFF9B9B9B;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, StarOrderDetailRspBean item) {
        if (item == null) return;

        // 订单状态
        helper.setText(R.id.iro_order_status_tv, getStatusText(item.orderStatus));
        helper.setTextColor(R.id.iro_order_status_tv, getStatusColor(item.orderStatus));

        // 下单人
        helper.setText(R.id.iro_store_name_tv, "下单人：" + item.realName);

        // 结算金额（店主或外部店长可见）
        boolean showSettle = item.settleAmount != null && (XunaiActivity.roleStatic.isShopkeeper || XunaiActivity.roleStatic.isExternalStoreManager);
        helper.setGone(R.id.tv_settle, showSettle);
        // The text is filled even when the line is hidden, so a recycled row never keeps the
        // previous order's amount.
        helper.setText(R.id.tv_settle, item.settleAmount == null ? "" : "预计结算：" + item.settleAmount);

        // 支付金额
        String priceLabel = (item.orderStatus == 2 || item.orderStatus == 3) ? "实收" : "需支付";
        helper.setText(R.id.iro_price_tv, AppHelper.buildColoredText(context, priceLabel + "：¥" + PriceFormatUtils.retailFormatPrice(item.payAmount), 3, R.color.c_333333));

        // 完成服务按钮（仅待自提）
        helper.setVisible(R.id.iro_complete_service_tv, item.orderStatus == 2);

        // 整行点击 → 跳转详情
        helper.setOnClickListener(R.id.iro_rl, view -> openOrderDetail(item, view));

        // 完成按钮点击
        helper.setOnClickListener(R.id.iro_complete_service_tv, view -> onCompleteServiceClick(item, view));

        // 设置商品列表
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.iro_rv);
        // Each bind installs a new layout manager and adapter, so a recycled row shows this
        // order's detailsList and not the previous one.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        StarOrderDetailListAdapter adapter = new StarOrderDetailListAdapter(context, item.detailsList);
        adapter.setSourceType(item.sourceTag);
        recyclerView.setAdapter(adapter);
        // Freezing the nested list keeps it from scrolling on its own inside the outer list.
        recyclerView.setLayoutFrozen(true);
    }

    private void openOrderDetail(StarOrderDetailRspBean item, View view) {
        // Opens the detail page with both the order id and the order code; the click view is not
        // used.
        RetailNavigator.openStarOrderDetail((BaseActivity) context, item.orderId, item.orderCode);
    }

    private void onCompleteServiceClick(StarOrderDetailRspBean item, View view) {
        if (completeListener != null) {
            completeListener.onCompleteService(item.orderCode);
        }
    }

    public void setCompleteListener(OnCompleteServiceListener listener) {
        this.completeListener = listener;
    }
}
