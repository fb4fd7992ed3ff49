/*
 * Binds each cash-flow record into an item_shop_royalty_details row. The row shows a type label
 * built from payType and detailType, the order code and a signed amount. It also shows a source
 * icon, the settlement lines and an allocation status. Tapping the row root passes the record's
 * payType to openFlowDetail, which picks an order-detail screen; tapping lay_allocate opens a
 * dialog keyed by the record id. The allocateEnabled flag and the static userShopRole in
 * XunaiActivity together decide on each bind whether the allocate area shows.
 */
package meldaria.aye_aye_paste_android.retail.shop.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.retail.bean.ShopCashFlowBean;
import meldaria.aye_aye_paste_android.retail.dialogs.ShopAllocatePerformanceDialog;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;
import meldaria.aye_aye_paste_android.store_share.utils.ConvertUtils;
import meldaria.aye_aye_paste_android.store_share.utils.SpanUtils;
import meldaria.aye_aye_paste_android.store_share.utils.helper.view.ViewHelper;
import meldaria.aye_aye_paste_android.xunai.XunaiActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.common.DevStringUtils;

/**
 * detail : 门店-收银流水适配器
 */
public class ShopCashFlowAdapter
        extends BaseQuickAdapter<ShopCashFlowBean, BaseViewHolder> {

    /**
     * Defaults to true, so the allocate area shows unless the role check in convert hides it.
     */
    private boolean allocateEnabled = true;

    public ShopCashFlowAdapter() {
        super(R.layout.item_shop_royalty_details);
    }

    // ================
    // = 设置分配开关 =
    // ================

    public void setAllocateEnabled(boolean allocateEnabled) {
        // Only convert reads this flag, so rows that are already bound keep their old allocate
        // visibility until they are bound again.
        this.allocateEnabled = allocateEnabled;
    }

    @Override
    protected void convert(
            BaseViewHolder helper,
            ShopCashFlowBean item
    ) {
        // payType is converted with ConvertUtils.toInt before the lookup; an unknown payType gives
        // an empty title, so the label shows only "类型:".
        SpanUtils.with((TextView) helper.itemView.findViewById(R.id.tv_mode))
                .append("类型:")
                .append(getFlowTitle(ConvertUtils.toInt(item.payType), item.detailType))
                .setForegroundColor(0xFFFD4A27)
                .create();
        // tradeType 2 gets a "-" prefix and every other value gets "+", so tradeType 2 with
        // payAmount "30" shows "-30". An empty settleAmount clears tv_settle. The source icon is
        // hidden when logSource is 0 or less. distribution 0 uses c_fd4a27 and all other values
        // use c_9b9b9b. lay_allocate hides when userShopRole is 3 or allocateEnabled is false. The
        // promotion block appears only for logSource 6, and inside it each line also needs its
        // value above zero.
        ViewHelper.get()
                // 订单号
                .setText("订单编号:" + item.orderCode, helper.itemView.findViewById(R.id.tv_order_number))
                // 提成
                .setText((item.tradeType == 2 ? "-" : "+") + item.payAmount, helper.itemView.findViewById(R.id.tv_royalty_money))
                // 时间
                .setText(item.gmtCreate, helper.itemView.findViewById(R.id.tv_date))
                // 来源图标
                .setImageResource(getLogSourceIcon(item.logSource), helper.itemView.findViewById(R.id.iv_log_source))
                .setVisibilitys(item.logSource > 0 ? View.VISIBLE : View.GONE, helper.itemView.findViewById(R.id.iv_log_source))
                // 预计结算
                .setText(DevStringUtils.isEmpty(item.settleAmount) ? "" : "预计结算: " + item.settleAmount, helper.itemView.findViewById(R.id.tv_settle))
                // 条目点击
                .setOnClick(v -> onItemClick(item, v), helper.itemView.findViewById(R.id.lay_root))
                // 分配状态
                .setText(getDistributionText(item.distribution), helper.itemView.findViewById(R.id.tv_adj))
                .setTextColors(item.distribution == 0 ? helper.itemView.getResources().getColor(R.color.c_fd4a27) : helper.itemView.getResources().getColor(R.color.c_9b9b9b), helper.itemView.findViewById(R.id.tv_adj))
                // 分配录入点击
                .setOnClick(v -> showAllocateDialog(item, v), helper.itemView.findViewById(R.id.lay_allocate))
                .setVisibilitys(XunaiActivity.roleStatic.userShopRole != 3 && allocateEnabled,helper.itemView.findViewById(R.id.lay_allocate))
                // 投流服务费
                .setVisibilitys(item.logSource == 6, helper.itemView.findViewById(R.id.lay_tlfwf))
                .setVisibilitys(item.logSource == 6 && item.promotionRate > 0, helper.itemView.findViewById(R.id.tv_tlfwf))
                .setVisibilitys(item.logSource == 6 && item.shopSettleAmount > 0, helper.itemView.findViewById(R.id.tv_shop_settle))
                .setText("投流服务费: " + item.promotionRate + "%", helper.itemView.findViewById(R.id.tv_tlfwf))
                .setText("门店应结算: " + item.shopSettleAmount, helper.itemView.findViewById(R.id.tv_shop_settle));

    }

    /*=====================
     * 辅助方法
     *===================*/

    // 获取分配文本
    private String getDistributionText(int distribution) {
        // 1 and 3 share "已完成"; any value other than 0 to 3 returns an empty string, leaving tv_adj
        // blank.
        String text = "";
        switch (distribution) {
            case 2:
                text = "超时未分配";
                break;
            case 1:
            case 3:
                text = "已完成";
                break;
            case 0:
                text = "去分配";
                break;
        }

        return text;
    }

    // 根据来源,获取显示的icon
    public static int getLogSourceIcon(int logSource) {
        // Starts from ic_log_source_mt, so 0, 5 and any other unlisted value fall back to it;
        // convert hides the icon when logSource is 0 or less.
        int resId = R.mipmap.ic_log_source_mt;
        switch (logSource) {
            case 6:
                resId = R.mipmap.ic_log_source_dy;
                break;
            case 2:
                resId = R.mipmap.ic_log_source_cz;
                break;
            case 3:
                resId = R.mipmap.ic_log_source_ck;
                break;
            case 1:
                resId = R.mipmap.ic_log_source_tck;
                break;
            case 4:
                resId = R.mipmap.ic_log_source_tckck;
                break;
        }
        return resId;
    }


    private String getFlowTitle(int payType, int detailType) {
        // The detailType suffix is added only for payType 1, e.g. payType 1 with detailType 3
        // gives "服务实收 - 手工费"; other payTypes ignore detailType, and an unknown payType gives "".
        String title = "";
        switch (payType) {
            case 1:
                title = "服务实收";
                switch (detailType) {
                    case 1:
                        title += " - 服务项目";
                        break;
                    case 2:
                        title += " - 产品";
                        break;
                    case 3:
                        title += " - 手工费";
                        break;
                }
                break;
            case 2:
                title = "零售订单实收";
                break;
            case 3:
                title = "储值卡实收";
                break;
            case 4:
                title = "次卡实收";
                break;
            case 5:
                title = "明星产品实收";
                break;
            case 6:
                title = "艾周边产品实收";
                break;
            case 7:
                title = "套餐卡实收";
                break;
        }

        return title;
    }

    // 跳转订单详情
    public static void openFlowDetail(
            Activity activity,
            int shopId,
            String orderCode,
            int orderId,
            int payType
    ) {
        // payTypes 3, 4 and 7 open the same value-card screen with a last argument of 0, 1 and 2.
        // Types 5 and 6 share the star-order screen. Only payType 1 passes shopId. payType 2 and
        // any unlisted value fall through, so tapping such a row does nothing.
        switch (payType) {
            case 1:
                RetailNavigator.openRetailOrderDetail(activity, shopId, orderId, orderCode);
                break;
            case 3:
                RetailNavigator.openValueCardOrderDetail(activity, orderId, orderCode, 0);
                break;
            case 4:
                RetailNavigator.openValueCardOrderDetail(activity, orderId, orderCode, 1);
                break;
            case 7:
                RetailNavigator.openValueCardOrderDetail(activity, orderId, orderCode, 2);
                break;
            case 5:
            case 6:
                RetailNavigator.openStarOrderDetail(activity, orderId, orderCode);
                break;

        }
    }

    // 条目点击
    private static void onItemClick(ShopCashFlowBean bean, View view) {
        // The cast throws ClassCastException unless the row view's context is an Activity.
        openFlowDetail(((Activity) view.getContext()), bean.shopId, bean.orderCode
                , bean.orderId, ConvertUtils.toInt(bean.payType));
    }

    // 录入分配弹窗
    private static void showAllocateDialog(ShopCashFlowBean bean, View view) {
        // The dialog receives the record id under "performanceId". The row's context must be a
        // BaseActivity to supply the support fragment manager.
        ShopAllocatePerformanceDialog mAllocatePerformanceDialog = new ShopAllocatePerformanceDialog();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("performanceId", bean.id);
        mAllocatePerformanceDialog.setArguments(bundle1);
        mAllocatePerformanceDialog.show(((BaseActivity) view.getContext()).getSupportFragmentManager(), "ShopAllocatePerformanceDialog");
    }
}
