/*
 * Binds settlement rows for services that may be paid with a once card, showing duration, spec,
 * clerk, prices, the chosen card and any coupon discount. Tapping the card area hands the row bean
 * and its current list index to the OnCardSelectListener given at construction. With no listener,
 * the area gets no click handler.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.activity.OpenMultipleOrderSettlementActivity;
import meldaria.aye_aye_paste_android.retail.bean.SettlementOrderRspBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.common.DevStringUtils;

import java.util.Objects;

//带次卡的
public class SettlementMultipleServiceAdapter extends BaseQuickAdapter<SettlementOrderRspBean.ShoppingCartDetailResDTO, BaseViewHolder> {

    private OnCardSelectListener listener;
    public SettlementMultipleServiceAdapter(OnCardSelectListener listener) {
        super(R.layout.item_open_multiple_service_with_card);
        this.listener = listener;
    }

    /**
     * The index comes from mData.indexOf at tap time, so it follows the list as it is then;
     * indexOf returns the first equal element, or -1 if the bean is no longer in the list.
     */
    private void onCardClick(SettlementOrderRspBean.ShoppingCartDetailResDTO item, View v) {
        if (listener != null) {
            listener.onCardSelected(item, mData.indexOf(item));
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, SettlementOrderRspBean.ShoppingCartDetailResDTO item) {
        // Unlike the other settlement adapters, prices are compared as raw values with
        // Objects.equals, which accepts nulls. With no card chosen, the prompt text shows in the
        // accent colour instead of dark grey. The card area shows only when isAvailableOnceCard is
        // true, and the coupon line only for a discount above 0.
        helper.setText(R.id.tv_title, item.itemsName)
                .setText(R.id.tv_time, item.duration + "分钟")
                .setText(R.id.tv_name, item.specName)
                .setText(R.id.tv_clerk_name, item.clerkRealName)
                .setGone(R.id.tv_money_old, !Objects.equals(item.price, item.realPayAmount))
                .setText(R.id.tv_money_old, "¥" + OpenMultipleOrderSettlementActivity.formatPrice(item.price))
                .setText(R.id.tv_money, "¥" + OpenMultipleOrderSettlementActivity.formatPrice(item.realPayAmount))
                .setText(R.id.tv_card_name, DevStringUtils.isNotEmpty(item.onceCardName) ? item.onceCardName : "选择次卡")
                .setTextColor(R.id.tv_card_name, Color.parseColor(DevStringUtils.isNotEmpty(item.onceCardName) ? "#333333" : "#fd4a27"))
                .setGone(R.id.lay_select_card, item.isAvailableOnceCard)
                .setGone(R.id.tv_coupon, item.couponDiscountAmount > 0)
                .setText(R.id.tv_coupon, "优惠券抵¥" + item.couponDiscountAmount);
        //中划线
        TextView tvOld = helper.getView(R.id.tv_money_old);
        // OR-ing the flag keeps the other paint flags on recycled views.
        tvOld.setPaintFlags(tvOld.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        if (listener != null) {
            helper.setOnClickListener(R.id.lay_select_card, v -> onCardClick(item, v));
        }
    }

    public interface OnCardSelectListener {
        void onCardSelected(SettlementOrderRspBean.ShoppingCartDetailResDTO item, int position);
    }
}
