/*
 * Lists usage records of expand funds, each showing its order code, a signed amount, a description
 * and a time. Positive amounts get one text colour and all others another. Rows with an order code
 * show a jump icon, and tapping such a row opens the order detail screen chosen by orderType.
 */
package meldaria.aye_aye_paste_android.app.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.bean.ExpandUsedDetailVO;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.store.activity.AATOrderDetailActivity;
import meldaria.aye_aye_paste_android.store.activity.new_dealer.NewOrderDetailActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.common.DevStringUtils;

public class ExpandedGoldDetailAdapter extends BaseQuickAdapter<ExpandUsedDetailVO, BaseViewHolder> {

   public ExpandedGoldDetailAdapter() {
      super(R.layout.item_xunai_tester_card_detail);
   }

   /**
    * Null counts as not positive, so a missing amount takes the second colour.
    */
   private boolean isPositive(Double amount) {
      return null != amount && amount > 0;
   }

   private static void jumpToOrderDetail(ExpandUsedDetailVO item, View v) {
         // Rows without an order code ignore taps, which matches the jump icon being hidden for
         // them in convert.
         if(DevStringUtils.isEmpty(item.orderCode)) return;
         // orderType 1 opens AATOrderDetailActivity, and 2 or 4 open NewOrderDetailActivity with
         // source 1. Every other type, for example 3, falls through to the expanded-gold order
         // detail.
         if(item.orderType.intValue() == 1) {
            ActivityNavigator.openIntent(BaseApplication.currentActivity, new Intent(BaseApplication.currentActivity, AATOrderDetailActivity.class).putExtra("OrderID", item.orderId).putExtra("orderCode", item.orderCode));
         } else if(item.orderType.intValue() == 2 || item.orderType.intValue() == 4) {
            ActivityNavigator.openIntent(BaseApplication.currentActivity, new Intent(BaseApplication.currentActivity, NewOrderDetailActivity.class).putExtra("OrderID", item.orderId).putExtra("orderCode", item.orderCode).putExtra("source", 1));
         } else {
            ActivityNavigator.openExpandedGoldOrderDetail(BaseApplication.currentActivity, item.orderId, item.orderCode);
         }
   }

    /**
     * Any amount that is not positive gets "- " in front of its absolute value, so -3.5 becomes "-
     * 3.5". A null amount yields an empty string.
     */
    private String formatSignedAmount(Double amount) {
        if(null != amount) {
            return (amount > 0 ? "+ " : "- ") + Math.abs(amount);
        }
        return "";
    }


    @Override
    protected void convert(BaseViewHolder helper, ExpandUsedDetailVO item) {
        // A missing or empty orderCode shows "无" after the label. The amount and its description
        // share one colour choice, "#E93E3E" when positive and "#A1672B" otherwise.
        helper.setText(R.id.tv_title, "订单号:" + DevStringUtils.toCheckValue("无", item.orderCode))
                .setText(R.id.tv_money, formatSignedAmount(item.usedAmount))
                .setTextColor(R.id.tv_money, isPositive(item.usedAmount) ? Color.parseColor("#E93E3E") : Color.parseColor("#A1672B"))
                .setText(R.id.tv_type, item.desc)
                .setTextColor(R.id.tv_type, isPositive(item.usedAmount) ? Color.parseColor("#E93E3E") : Color.parseColor("#A1672B"))
                .setText(R.id.tv_date, item.createTime)
                .setGone(R.id.iv_jump, DevStringUtils.isNotEmpty(item.orderCode))
                .setOnClickListener(R.id.lay_root, v -> jumpToOrderDetail(item, v));
    }
}
