/*
 * Renders each service line of a retail order with its title, duration, spec, clerk, price,
 * once-card and coupon. thirdPartyType applies to the whole adapter. When it is non-null, every
 * row shows a tip icon and the list price, overriding the regular pricing set just before.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.activity.OpenMultipleOrderSettlementActivity;
import meldaria.aye_aye_paste_android.retail.bean.RetailOrderDetailBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.common.DevStringUtils;

import java.util.Objects;

public class RetailOrderDetailAdapter extends BaseQuickAdapter<RetailOrderDetailBean.DataBean.ItemsBean, BaseViewHolder> {

    /**
     * Null means no third-party styling; 0 picks one tip icon and any other value picks the other.
     */
    private Integer thirdPartyType;

    public RetailOrderDetailAdapter(Context context) {
        super(R.layout.item_open_multiple_service_with_card);
    }


    @Override
    protected void convert(BaseViewHolder helper, RetailOrderDetailBean.DataBean.ItemsBean item) {
        if (item != null) {
            // The struck-through old price shows only when price and realPayAmount differ, and
            // Objects.equals also handles nulls. With price 100 and realPayAmount 80, the
            // formatted 100 shows struck through beside the formatted 80; a null realPayAmount
            // displays as 0. The card selector and the #333333 color apply only to a non-empty
            // onceCardName. Otherwise the label reads 选择次卡 in #fd4a27.
            helper.setText(R.id.tv_title, item.itemsName)
                    .setText(R.id.tv_time, item.duration + "分钟")
                    .setText(R.id.tv_name, item.specName)
                    .setText(R.id.tv_clerk_name, item.clerkRealName)
                    .setGone(R.id.tv_money_old, !Objects.equals(item.price, item.realPayAmount))
                    .setText(R.id.tv_money_old, "¥" + OpenMultipleOrderSettlementActivity.formatPrice(item.price))
                    .setText(R.id.tv_money, "¥" + OpenMultipleOrderSettlementActivity.formatPrice(item.realPayAmount != null ? item.realPayAmount : 0))
                    .setText(R.id.tv_card_name, DevStringUtils.isNotEmpty(item.onceCardName) ? item.onceCardName : "选择次卡")
                    .setTextColor(R.id.tv_card_name, Color.parseColor(DevStringUtils.isNotEmpty(item.onceCardName) ? "#333333" : "#fd4a27"))
                    .setGone(R.id.lay_select_card, DevStringUtils.isNotEmpty(item.onceCardName))
                    .setGone(R.id.iv_third_tip, thirdPartyType != null)
                    .setGone(R.id.iv_go, false)
                    .setGone(R.id.tv_coupon, item.couponDiscountAmount > 0)
                    .setText(R.id.tv_coupon, "优惠券抵¥" + item.couponDiscountAmount);
            // These calls run after the chain, so they win for third-party orders: the payable
            // amount becomes the list price in #ff5001 and the old price is hidden.
            if (thirdPartyType != null)
                helper.setImageResource(R.id.iv_third_tip, thirdPartyType == 0 ? R.mipmap.ic_tip_meituan : R.mipmap.ic_tip_douyin)
                        .setText(R.id.tv_money, "¥" + OpenMultipleOrderSettlementActivity.formatPrice(item.price))
                        .setTextColor(R.id.tv_money, Color.parseColor("#ff5001"))
                        .setGone(R.id.tv_money_old, false)
                        .setGone(R.id.tv_money, true);
            TextView tv = helper.getView(R.id.tv_money_old);
            // ORing in the strike-through flag gives the same result on every bind, so rebinding a
            // recycled view leaves it unchanged.
            tv.setPaintFlags(tv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    /**
     * Nothing is refreshed here; rows already bound keep their look until the caller triggers a
     * rebind.
     */
    public void setThirdPartyType(Integer thirdPartyType) {
        this.thirdPartyType = thirdPartyType;
    }
}
