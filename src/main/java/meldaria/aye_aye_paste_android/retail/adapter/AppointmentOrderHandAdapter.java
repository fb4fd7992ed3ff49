/*
 * Binds one service line of a hand order row: item name, technician name, paid amount and, only
 * when it differs, the list price struck through. Both amounts go through
 * OpenMultipleOrderSettlementActivity.formatPrice before they are compared and shown.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.activity.OpenMultipleOrderSettlementActivity;
import meldaria.aye_aye_paste_android.retail.bean.ShopServiceSpecBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Objects;

public class AppointmentOrderHandAdapter extends BaseQuickAdapter<ShopServiceSpecBean, BaseViewHolder> {

    public AppointmentOrderHandAdapter() {
        super(R.layout.item_order_hand_money);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopServiceSpecBean item) {

        // A null paid amount counts as 0.0, so a priced item with no payment shows its list price
        // as the old price.
        double realPayAmount = item.realPayAmount == null ? 0.0 : item.realPayAmount;
        String price = OpenMultipleOrderSettlementActivity.formatPrice(item.price);
        String realPayAmountStr = OpenMultipleOrderSettlementActivity.formatPrice(realPayAmount);

        // In BaseViewHolder, setGone shows the view on true and hides it on false, so the old
        // price appears only when the two formatted strings differ, and the delete icon is always
        // hidden.
        helper.setText(R.id.tv_name, item.itemsName)
                .setGone(R.id.tv_money_old, !Objects.equals(price, realPayAmountStr))
                .setText(R.id.tv_money_old, "¥" + price)
                .setText(R.id.tv_money, "¥" + realPayAmountStr)
                .setGone(R.id.iv_delete, false)
                .setText(R.id.tv_clerk, "技   师  |  " + item.clerkRealName)
        ;
        // OR-ing the strike-through flag keeps the other paint flags and changes nothing on a
        // recycled view that already has it.
        TextView tvMoneyOld = helper.getView(R.id.tv_money_old);
        tvMoneyOld.setPaintFlags(tvMoneyOld.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
