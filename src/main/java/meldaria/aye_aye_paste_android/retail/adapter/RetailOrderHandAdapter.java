/*
 * Binds each hand-card item of an order detail into item_order_hand_money. Each row shows the item
 * name, the clerk and the paid amount. The list price appears beside it, struck through, only when
 * the two differ. Both amounts go through OpenMultipleOrderSettlementActivity.formatPrice before
 * they are compared, so the comparison is on the display text rather than on raw doubles.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.activity.OpenMultipleOrderSettlementActivity;
import meldaria.aye_aye_paste_android.retail.bean.RetailOrderDetailBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Objects;

/**
 * 订单详情-手牌
 */

public class RetailOrderHandAdapter extends BaseQuickAdapter<RetailOrderDetailBean.DataBean.ItemsBean, BaseViewHolder> {

    public RetailOrderHandAdapter(Context mContext) {
        super(R.layout.item_order_hand_money);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, RetailOrderDetailBean.DataBean.ItemsBean item) {
        if (item != null) {
            // A null realPayAmount counts as 0, so an item with no recorded payment shows the
            // formatted zero as its paid amount.
            double k = item.realPayAmount == null ? 0 : item.realPayAmount;
            String oldMoney = OpenMultipleOrderSettlementActivity.formatPrice(item.price);
            String newMoney = OpenMultipleOrderSettlementActivity.formatPrice(k);
            // In this adapter library, setGone(id, true) keeps a view visible, so the old price
            // shows only when the formatted strings differ (for example, price 100 against paid
            // 80). The delete icon is always hidden in these rows.
            helper.setText(R.id.tv_name, item.itemsName)
                    .setGone(R.id.tv_money_old, !Objects.equals(oldMoney, newMoney))
                    .setText(R.id.tv_money_old, "¥" + oldMoney)
                    .setText(R.id.tv_money, "¥" + newMoney)
                    .setGone(R.id.iv_delete, false)
                    .setText(R.id.tv_clerk, "技   师  |  " + item.clerkRealName);
            TextView tvMoneyOld = helper.getView(R.id.tv_money_old);
            // The OR adds the strike-through flag and keeps the other paint flags, so running it
            // again on a recycled view changes nothing.
            tvMoneyOld.setPaintFlags(tvMoneyOld.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        }
    }
}
