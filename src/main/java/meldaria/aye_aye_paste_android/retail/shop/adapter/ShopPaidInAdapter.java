/*
 * Binds income records into rows that show a coloured type label, order number, signed amount,
 * time, a source icon and an expected settlement text. Tapping the row's root routes by income
 * type to an order detail screen: type 1 goes to the retail order detail, and types 3 and 4 go to
 * the star order detail. Other types open nothing. The allocation section is hidden on every row.
 */
package meldaria.aye_aye_paste_android.retail.shop.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.retail.bean.ShopPaidInBean;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;
import meldaria.aye_aye_paste_android.store_share.utils.ConvertUtils;
import meldaria.aye_aye_paste_android.store_share.utils.SpanUtils;
import meldaria.aye_aye_paste_android.store_share.utils.helper.view.ViewHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.common.DevStringUtils;

public class ShopPaidInAdapter extends BaseQuickAdapter<ShopPaidInBean, BaseViewHolder> {

    public ShopPaidInAdapter() {
        super(R.layout.item_shop_royalty_details);
    }

    /**
     * incomeType 1 gets a suffix from detailType 1 to 3. For example, type 1 with detail 2 gives
     * "服务履约 - 产品", and type 1 with an unknown detail gives just "服务履约". Types 2 to 4 ignore
     * detailType, and any other type gives "".
     */
    private String getIncomeLabel(int incomeType, int detailType) {
        String s = "";
        switch (incomeType) {
            case 1:
                s = "服务履约";
                switch (detailType) {
                    case 1:
                        s += " - 服务项目";
                        break;
                    case 2:
                        s += " - 产品";
                        break;
                    case 3:
                        s += " - 手工费";
                        break;
                }
                break;
            case 2:
                s = "零售订单履约";
                break;
            case 3:
                s = "明星产品履约";
                break;
            case 4:
                s = "艾周边产品履约";
                break;
        }
        return s;
    }

    /**
     * Type 1 uses the activity from the tapped view. Types 3 and 4 cast the adapter's mContext to
     * BaseActivity, so that context must be a BaseActivity.
     */
    private void openIncomeDetail(Activity ac, int shopId, String orderSn, int orderType, int itemType) {
        switch (itemType) {
            case 1:
                RetailNavigator.openRetailOrderDetail(ac, shopId, orderType, orderSn);
                break;
            case 3:
            case 4:
                RetailNavigator.openStarOrderDetail((BaseActivity) mContext, orderType, orderSn);
                break;
        }
    }

    /**
     * The record's orderId is passed in the orderType position, and its incomeType picks the
     * screen.
     */
    private void onItemClick(ShopPaidInBean item, View v) {
        openIncomeDetail((Activity) v.getContext(), item.shopId, item.orderCode, item.orderId,
                ConvertUtils.toInt(Integer.valueOf(item.incomeType)));
    }

    /**
     * The span holds the fixed "类型:" prefix followed by the label, and the colour call comes right
     * after the label's append. An income type with no label leaves only the prefix.
     */
    @Override
    protected void convert(BaseViewHolder helper, ShopPaidInBean item) {
        SpanUtils.with((TextView) helper.itemView.findViewById(R.id.tv_mode))
                .append("类型:")
                .append(getIncomeLabel(ConvertUtils.toInt(Integer.valueOf(item.incomeType)), item.detailType))
                .setForegroundColor(0xfffd4a27)
                .create();
        // The amount gets "-" when tradeType is 2 and "+" otherwise. The settle text is empty when
        // the ImageViewUtils.v test on settleAmount holds. The log-source icon shows only when logSource is
        // above 0.
        ViewHelper.get()
                .setText("订单编号:" + item.orderCode, helper.itemView.findViewById(R.id.tv_order_number))
                .setText((item.tradeType == 2 ? "-" : "+") + item.incomeAmount, helper.itemView.findViewById(R.id.tv_royalty_money))
                .setText(item.gmtCreate, helper.itemView.findViewById(R.id.tv_date))
                .setImageResource(ShopCashFlowAdapter.getLogSourceIcon(item.logSource), helper.itemView.findViewById(R.id.iv_log_source))
                .setVisibilitys(item.logSource > 0 ? View.VISIBLE : View.GONE, helper.itemView.findViewById(R.id.iv_log_source))
                .setText(DevStringUtils.isEmpty(item.settleAmount) ? "" : "预计结算: " + item.settleAmount, helper.itemView.findViewById(R.id.tv_settle))
                .setOnClick(v -> onItemClick(item, v), helper.itemView.findViewById(R.id.lay_root))
                .setVisibilitys(false, helper.itemView.findViewById(R.id.lay_allocate));
    }
}
