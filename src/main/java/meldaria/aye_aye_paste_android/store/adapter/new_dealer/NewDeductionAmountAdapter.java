/*
 * Lists deduction-account transactions, one row each with remark, time and a signed, coloured
 * amount. convert hides the divider under the last row and asks getAmountSign for the sign, which
 * also sets the amount's text colour on the same holder as a side effect.
 */
package meldaria.aye_aye_paste_android.store.adapter.new_dealer;

import android.content.Context;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.store.bean.new_dealer.DeductionListBean;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.app.ResourceUtils;
import dev.utils.app.ViewUtils;

public class NewDeductionAmountAdapter extends BaseQuickAdapter<DeductionListBean.DataBean.ListBean, BaseViewHolder> {

    private Context context;

    public NewDeductionAmountAdapter(Context context) {
        super(R.layout.item_new_deduction_amount);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DeductionListBean.DataBean.ListBean item) {
        if (item != null) {
            int position = helper.getAdapterPosition();
            // The divider shows on every row but the last: with 5 items, position 4 gives 5 - 4 =
            // 1, so it is hidden there.
            ViewUtils.setVisibility(getItemCount() - position != 1, helper.getView(R.id.inda_line));

            helper.setText(R.id.inda_order_code_tv, item.remark);
            helper.setText(R.id.inda_order_time_tv, item.tradeTime);
            // getAmountSign runs before the text is set, and it colours the amount view as well as
            // returning the sign.
            helper.setText(R.id.inda_order_amount_tv, getAmountSign(item.tradeType, helper) + PriceFormatUtils.retailFormatPrice(item.tradeAmount));
        }
    }

    /**
     * Types 1 and 5 give "+" in colour c_29cda0, while types 2, 3, 4 and 6 give "-" in colour
     * c_333333. Any other type gives an empty sign and leaves the view's current colour untouched,
     * which on a recycled row is whatever an earlier item set.
     */
    private String getAmountSign(int tradeType, BaseViewHolder helper) {
        String value = "";
        if (tradeType == 1) {
            value = "+";
            helper.setTextColor(R.id.inda_order_amount_tv, ResourceUtils.getColor(R.color.c_29cda0));
        } else if (tradeType == 2) {
            value = "-";
            helper.setTextColor(R.id.inda_order_amount_tv, ResourceUtils.getColor(R.color.c_333333));
        } else if (tradeType == 3) {
            value = "-";
            helper.setTextColor(R.id.inda_order_amount_tv, ResourceUtils.getColor(R.color.c_333333));
        } else if (tradeType == 4) {
            value = "-";
            helper.setTextColor(R.id.inda_order_amount_tv, ResourceUtils.getColor(R.color.c_333333));
        } else if (tradeType == 5) {
            value = "+";
            helper.setTextColor(R.id.inda_order_amount_tv, ResourceUtils.getColor(R.color.c_29cda0));
        } else if (tradeType == 6) {
            value = "-";
            helper.setTextColor(R.id.inda_order_amount_tv, ResourceUtils.getColor(R.color.c_333333));
        }
        return value;
    }

    private String getTradeDesc(int tradeType, String orderCode, String remark) {
        String value = remark;
        if (tradeType == 1) {
            value = remark;
        } else if (tradeType == 2) {
            value = remark + orderCode;
        } else if (tradeType == 3) {
            value = remark;
        } else if (tradeType == 4) {
            value = remark + orderCode + "-"  + "冻结";
        } else if (tradeType == 5) {
            value = remark + orderCode + "-" + "解冻";
        }
        return value;
    }
}
