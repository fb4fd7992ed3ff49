/*
 * Binds settlement rows for hand-entered amounts, showing the item name, the paid amount and the
 * clerk name. When the paid amount differs from the list price, the list price is also shown,
 * struck through.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.activity.OpenMultipleOrderSettlementActivity;
import meldaria.aye_aye_paste_android.retail.bean.SettlementOrderRspBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Objects;

//小票结算时候的---手键输入结算项目适配器
public class SettlementMultipleHandAdapter extends BaseQuickAdapter<SettlementOrderRspBean.ShoppingCartDetailResDTO, BaseViewHolder>{

    public SettlementMultipleHandAdapter() {
        super(R.layout.item_order_hand_money);
    }

    @Override
    protected void convert(BaseViewHolder helper, SettlementOrderRspBean.ShoppingCartDetailResDTO item) {
        // A missing paid amount counts as 0, so formatting never receives null.
        double payAmount = item.realPayAmount == null ? 0 : item.realPayAmount;

        String priceFormat = OpenMultipleOrderSettlementActivity.formatPrice(item.price);
        String payAmountFormat = OpenMultipleOrderSettlementActivity.formatPrice(payAmount);
        // Old and paid prices are compared after formatting, so amounts that format to the same
        // text hide the struck price; setGone shows tv_money_old only when the texts differ. The
        // delete icon is always hidden.
        helper.setText(R.id.tv_name, item.itemsName)
                .setGone(R.id.tv_money_old, !Objects.equals(priceFormat, payAmountFormat))
                .setText(R.id.tv_money_old, "¥" + priceFormat)
                .setText(R.id.tv_money, "¥" + payAmountFormat)
                .setGone(R.id.iv_delete, false)
                .setText(R.id.tv_clerk, "技   师  |  " + item.clerkRealName);
        //中划线
        TextView tvOld = helper.getView(R.id.tv_money_old);
        // OR-ing the flag keeps the existing paint flags and makes repeated binds of a recycled
        // view harmless.
        tvOld.setPaintFlags(tvOld.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
