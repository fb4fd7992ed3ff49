/*
 * Binds each ShopServiceSpecBean to a service row that shows the title, the duration in minutes,
 * the spec, the clerk, the paid amount, the selected once-card or a prompt to pick one, and a
 * coupon line. The original price appears, struck through, only when it differs from
 * realPayAmount. The coupon line appears only when couponDiscountAmount is above zero.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.activity.OpenMultipleOrderSettlementActivity;
import meldaria.aye_aye_paste_android.retail.bean.ShopServiceSpecBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.common.DevStringUtils;

import java.util.Objects;

public class AppointmentOrderDetailAdapter extends BaseQuickAdapter<ShopServiceSpecBean, BaseViewHolder> {
    public AppointmentOrderDetailAdapter(Context context) {
        super(R.layout.item_open_multiple_service_with_card);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopServiceSpecBean item) {
        if (null != item) {
            // Objects.equals treats two null amounts as equal, which hides the old price, while a
            // null realPayAmount on its own shows as 0; a card name switches the colour of
            // tv_card_name and shows lay_select_card, and iv_go is always hidden.
            holder.setText(R.id.tv_title, item.itemsName)
                    .setText(R.id.tv_time, item.duration + "分钟")
                    .setText(R.id.tv_name, item.specName)
                    .setText(R.id.tv_clerk_name, item.clerkRealName)
                    .setGone(R.id.tv_money_old, !Objects.equals(item.price, item.realPayAmount))
                    .setText(R.id.tv_money_old, "¥" + OpenMultipleOrderSettlementActivity.formatPrice(item.price))
                    .setText(R.id.tv_money, "¥" + OpenMultipleOrderSettlementActivity.formatPrice(item.realPayAmount == null ? 0 : item.realPayAmount))
                    .setText(R.id.tv_card_name, DevStringUtils.isNotEmpty(item.onceCardName) ? item.onceCardName : "选择次卡")
                    .setTextColor(R.id.tv_card_name, Color.parseColor(DevStringUtils.isNotEmpty(item.onceCardName) ? "#333333" : "#fd4a27"))
                    .setGone(R.id.lay_select_card, DevStringUtils.isNotEmpty(item.onceCardName))
                    .setGone(R.id.iv_go, false)
                    .setGone(R.id.tv_coupon, item.couponDiscountAmount > 0)
                    .setText(R.id.tv_coupon, "优惠券抵¥" + item.couponDiscountAmount);
            // The strike-through flag is OR-ed into the existing flags, so repeated binds of a
            // recycled view leave it set only once.
            TextView v = (TextView) holder.getView(R.id.tv_money_old);
            v.setPaintFlags(v.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

}
