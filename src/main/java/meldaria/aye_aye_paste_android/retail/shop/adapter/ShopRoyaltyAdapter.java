/*
 * Fills one row per commission record with its type, order code, signed amount, creation time,
 * source icon and remark.
 */
package meldaria.aye_aye_paste_android.retail.shop.adapter;

import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.bean.ShopRoyaltyBean;
import meldaria.aye_aye_paste_android.store_share.utils.helper.view.ViewHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * detail : 门店-提成明细适配器
 */
public class ShopRoyaltyAdapter extends BaseQuickAdapter<ShopRoyaltyBean, BaseViewHolder> {

    public ShopRoyaltyAdapter() {
        super(R.layout.item_shop_royalty_details);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopRoyaltyBean item) {
        // A null type or remark prints as empty text rather than "null". tradeType 2 prefixes the
        // amount with a minus and any other value with a plus, so 12.5 becomes "-12.5" or "+12.5".
        // The icon gets VISIBLE only for a positive logSource. The adjustment field is always set
        // to empty text, which also clears any text a recycled row held.
        ViewHelper.get()
                .setText("类型:" + (item.commissionType == null ? "" : item.commissionType), helper.itemView.findViewById(R.id.tv_mode))
                .setText("订单编号:" + item.orderCode, helper.itemView.findViewById(R.id.tv_order_number))
                .setText((item.tradeType == 2 ? "-" : "+") + item.commissionAmount, helper.itemView.findViewById(R.id.tv_royalty_money))
                .setText(item.gmtCreate, helper.itemView.findViewById(R.id.tv_date))
                .setImageResource(ShopCashFlowAdapter.getLogSourceIcon(item.logSource), helper.itemView.findViewById(R.id.iv_log_source))
                .setVisibilitys(item.logSource > 0 ? View.VISIBLE : View.GONE, helper.itemView.findViewById(R.id.iv_log_source))
                .setText(item.remark == null ? "" : item.remark, helper.itemView.findViewById(R.id.tv_settle))
                .setText("", helper.itemView.findViewById(R.id.tv_adj));
    }
}
