/*
 * Renders card order records in a BaseQuickAdapter list. Each row shows the order code, a signed
 * amount or count, a description and the creation time, and a tap opens a detail screen chosen by
 * orderType. formatAmount and isPositiveAmount both test amount first and test times only when
 * amount is null, so the sign text and the color of tv_money and tv_type come from the same field.
 */
package meldaria.aye_aye_paste_android.personal.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.personal.bean.CardOrderRecordDTO;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * detail: xunai 充值卡记录适配器
 */
public class TesterCardDetailAdapter extends BaseQuickAdapter<CardOrderRecordDTO, BaseViewHolder> {
    public TesterCardDetailAdapter() {
        super(R.layout.item_xunai_tester_card_detail);
    }

    /**
     * Zero is not positive, and with both values null the result is false, which selects the
     * second color.
     */
    private boolean isPositiveAmount(Double amount, Integer times) {
        if (amount != null) {
            return amount > 0;
        }
        if (times != null) {
            return times > 0;
        }
        return false;
    }

    private void openOrderDetail(CardOrderRecordDTO item, View view) {
        // orderType 1 and 2 open the value-card detail with a last argument of 0 and 1
        // respectively. Any other type opens the appointment detail. mContext must be an Activity
        // for these casts.
        if (item.orderType == 1) {
            RetailNavigator.openValueCardOrderDetail((Activity) mContext, item.orderId, item.orderCode, 0);
        } else if (item.orderType == 2) {
            RetailNavigator.openValueCardOrderDetail((Activity) mContext, item.orderId, item.orderCode, 1);
        } else {
            RetailNavigator.openAppointmentOrderDetail((Activity) mContext, item.orderId, 0);
        }
    }

    /**
     * Example: amount -12.5 gives "- 12.5", a null amount with times 3 gives "+ 3", and amount 0
     * gives "- 0.0" because zero fails the greater-than-zero test. Both null gives an empty
     * string.
     */
    private String formatAmount(Double amount, Integer times) {
        if (amount != null) {
            return (amount > 0 ? "+ " : "- ") + Math.abs(amount);
        }
        if (times != null) {
            return (times > 0 ? "+ " : "- ") + Math.abs(times);
        }
        return "";
    }

    @Override
    protected void convert(BaseViewHolder helper, CardOrderRecordDTO item) {
        helper.setText(R.id.tv_title, "订单号:" + item.orderCode)
                .setText(R.id.tv_money, formatAmount(item.amount, item.times))
                .setTextColor(R.id.tv_money, isPositiveAmount(item.amount, item.times)
                        ? Color.parseColor("#E93E3E")
                        : Color.parseColor("#A1672B"))
                .setText(R.id.tv_type, item.desc)
                .setTextColor(R.id.tv_type, isPositiveAmount(item.amount, item.times)
                        ? Color.parseColor("#E93E3E")
                        : Color.parseColor("#A1672B"))
                .setText(R.id.tv_date, item.createTime);

        helper.setOnClickListener(R.id.lay_root, view -> openOrderDetail(item, view));
    }
}
