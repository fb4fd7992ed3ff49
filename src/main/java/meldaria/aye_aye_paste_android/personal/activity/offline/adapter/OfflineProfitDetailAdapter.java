/*
 * Binds each profit detail item to a row of title, income time, state text and amount prefixed
 * with ¥. The state is coloured c_29cda0 when its text equals one fixed label and black otherwise.
 */
package meldaria.aye_aye_paste_android.personal.activity.offline.adapter;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.common.utils.UiUtils;
import meldaria.aye_aye_paste_android.personal.activity.offline.model.OfflineProfitDetailBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class OfflineProfitDetailAdapter extends BaseQuickAdapter<OfflineProfitDetailBean, BaseViewHolder> {
    public OfflineProfitDetailAdapter() {
        super(R.layout.item_offline_profit_detail);
    }

    @Override
    protected void convert(BaseViewHolder holder, OfflineProfitDetailBean item) {
        holder.setText(R.id.tv_title, item.sourceTitle);
        holder.setText(R.id.tv_time, item.incomeTime);
        holder.setText(R.id.tv_state, item.stateText);
        holder.setText(R.id.tv_money, "¥" + item.amount);
        // stateText must not be null because equals is called on it. The colour is chosen by exact
        // text match, not by a state code, so any other wording stays black.
        holder.setTextColor(R.id.tv_state, UiUtils.getColor(item.stateText.equals("待结算") ?R.color.c_29cda0:R.color.black));
    }
}
