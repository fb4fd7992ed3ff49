/*
 * Lists the hand-entered payment lines of a multi-order settlement: name, amount and clerk.
 * Tapping the delete icon passes the row's bean to the callback.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.activity.OpenMultipleOrderSettlementActivity;
import meldaria.aye_aye_paste_android.retail.bean.OrderMultipleHandReqBean;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;
import meldaria.aye_aye_paste_android.xunai.XunaiActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class OpenMultipleHandAdapter extends BaseQuickAdapter<OrderMultipleHandReqBean, BaseViewHolder> {

    private DevCallback<OrderMultipleHandReqBean> callback;

    /**
     * The callback is called without a null check, so a non-null one must be supplied.
     */
    public OpenMultipleHandAdapter(DevCallback<OrderMultipleHandReqBean> callbak) {
        super(R.layout.item_order_hand_money);
        callback = callbak;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderMultipleHandReqBean item) {
        // The amount is formatted by OpenMultipleOrderSettlementActivity.formatPrice. The clerk
        // column shows "轻享店" when the static role flag lightEnjoymentStore is 1; otherwise it
        // reads item.clerk.realName, so in that case clerk must be set.
        helper.setText(R.id.tv_name, item.name)
                .setText(R.id.tv_money, "￥" + OpenMultipleOrderSettlementActivity.formatPrice(item.money))
                .setOnClickListener(R.id.iv_delete, v -> onDeleteClick(item, v))
                .setText(R.id.tv_clerk, "技   师"
                        + "  |  " + (XunaiActivity.roleStatic.lightEnjoymentStore == 1 ? "轻享店" : item.clerk.realName));
    }

    private void onDeleteClick(OrderMultipleHandReqBean handReqBean, View v) {
        // Only forwards the bean; removing it from the list is left to the callback.
        callback.callback(handReqBean);
    }

}
