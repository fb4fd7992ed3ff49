/*
 * Lists the user's currency sell orders in a RecyclerView, one row per order showing number, time,
 * quantity and a status word. States 0 and 1 draw the status in the highlight color and every
 * other state in the plain one. Tapping a row opens the sell detail screen with the row's item and
 * type 1. The context must be an Activity because the tap casts it.
 */
package meldaria.aye_aye_paste_android.store.adapter.currency;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.store.activity.currency.MySellCurrencyDetailActivity;
import meldaria.aye_aye_paste_android.store.bean.currency.MySellListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.common.DevCommonUtils;

import java.io.Serializable;

/**
 * 类描述： 出售
 */
public class MySellCurrencyAdapter extends BaseQuickAdapter<MySellListBean.DataBean, BaseViewHolder> {

    private Context context;

    public MySellCurrencyAdapter(Context context) {
        super(R.layout.item_sell_currency);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MySellListBean.DataBean item) {
        if(item != null ) {

            helper.setText(R.id.tv_order_number, "订单号:" + DevCommonUtils.toCheckValue(item.getSellOrderNo()));
            helper.setText(R.id.tv_order_time, "订单时间:" + DevCommonUtils.toCheckValue(item.getOrderTime()));
            helper.setText(R.id.tv_count, "出售数量(箱):" + item.getQuantity());
            helper.setText(R.id.tv_status, getStatusText(item.getOrderState()));

            if (item.getOrderState() == 0 || item.getOrderState() == 1) {
                helper.setTextColor(R.id.tv_status, context.getResources().getColor(R.color.c_29cda0));
            } else {
                helper.setTextColor(R.id.tv_status, context.getResources().getColor(R.color.c_333333));
            }

            helper.setOnClickListener(R.id.iab_rl, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, and a negative one, as given for a row no
                    // longer in the adapter, is ignored.
                    int position = helper.getAdapterPosition();
                    if (position < 0) {
                        return;
                    }
                    // The item is sent as a Serializable extra, so DataBean must implement
                    // Serializable or the cast fails.
                    ActivityNavigator.openIntent((Activity) context, new Intent(context, MySellCurrencyDetailActivity.class)
                            .putExtra("my_sell_info", (Serializable) getData().get(position))
                            .putExtra("type", 1));
                }
            });
        }
    }

    /**
     * 获取当前订单状态的文本描述
     */
    private String getStatusText(int orderState) {
        if (orderState == 0) {
            return "售卖中";
        } else if (orderState == 1) {
            return "待付款";
        } else if (orderState == 2) {
            return "待发货";
        } else if (orderState == 3) {
            return "已完成";
        } else if (orderState == -1) {
            return "已取消";
        }
        // States other than 0 to 3 and -1 show no status text.
        return "";
    }
}
