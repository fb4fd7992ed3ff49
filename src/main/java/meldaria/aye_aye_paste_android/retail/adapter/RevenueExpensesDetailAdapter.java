/*
 * Binds revenue and expense entries: title, signed amount, order number, time and a frozen-state
 * label. formatMoney takes the sign from budgetType, and convert takes the amount colour from the
 * same field. A zero amount is always unsigned and shown in c_333333.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.content.Context;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.store.bean.RevenueExpensesDetailBean;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.common.DevCommonUtils;

public class RevenueExpensesDetailAdapter extends BaseQuickAdapter<RevenueExpensesDetailBean.DataBean.ListBean, BaseViewHolder> {
    private Context context;

    public RevenueExpensesDetailAdapter(Context context) {
        super(R.layout.item_revenue_expenses_detail);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RevenueExpensesDetailBean.DataBean.ListBean bean) {
        if (bean != null) {
            helper.setText(R.id.ired_title_tv, DevCommonUtils.toCheckValue(bean.title));
            helper.setText(R.id.ired_money_tv, formatMoney(bean.money, bean.budgetType));
            helper.setText(R.id.ired_order_no_tv, "订单号：" + DevCommonUtils.toCheckValue(bean.orderCode));
            helper.setText(R.id.ired_time_tv, DevCommonUtils.toCheckValue(bean.gmtCreate));
            helper.setText(R.id.ired_status_tv, statusText(bean.state));
            // A zero amount gets the neutral colour. A non-zero amount is c_ea4f3e only for
            // budgetType 1, matching its "+" sign; budgetType 2 and any other type stay c_333333.
            if (bean.money == 0) {
                helper.setTextColor(R.id.ired_money_tv, context.getResources().getColor(R.color.c_333333));
            } else {
                if (bean.budgetType == 1) {
                    helper.setTextColor(R.id.ired_money_tv, context.getResources().getColor(R.color.c_ea4f3e));
                } else {
                    helper.setTextColor(R.id.ired_money_tv, context.getResources().getColor(R.color.c_333333));
                }
            }
        }
    }

    /**
     * Only state 1 has a label; every other state leaves the status view blank.
     */
    private String statusText(int status) {
        if (status == 1) {
            return "冻结中";
        }
        return "";
    }

    /**
     * For money 12.5, budgetType 2 gives "-" followed by retailFormatPrice(12.5) and budgetType 1
     * gives "+" followed by the same. A zero amount or any other type gets no sign.
     */
    private String formatMoney(double money, int budgetType) {
        if (money == 0) {
            return PriceFormatUtils.retailFormatPrice(money);
        }
        if (budgetType == 2) {
            return "-" + PriceFormatUtils.retailFormatPrice(money);
        }
        if (budgetType == 1) {
            return "+" + PriceFormatUtils.retailFormatPrice(money);
        }
        return PriceFormatUtils.retailFormatPrice(money);
    }

}
