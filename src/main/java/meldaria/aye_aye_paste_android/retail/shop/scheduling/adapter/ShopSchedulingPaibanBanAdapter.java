/*
 * Shows each shift as a row with its name, colour dot, start---end span and length in hours. The
 * span and hours stay hidden for the rest entry 休息.
 */
package meldaria.aye_aye_paste_android.retail.shop.scheduling.adapter;

import android.graphics.Color;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.bean.ShopWorkHoursRspBean;
import meldaria.aye_aye_paste_android.store_share.widget.round.RoundFrameLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ShopSchedulingPaibanBanAdapter extends BaseQuickAdapter<ShopWorkHoursRspBean, BaseViewHolder> {
    public ShopSchedulingPaibanBanAdapter() {
        super(R.layout.item_paiban_ban);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopWorkHoursRspBean item) {
        // The span and hours text are set on every row, including rest rows, where they stay
        // hidden.
        helper.setText(R.id.tv_ban, item.workHoursName)
                .setGone(R.id.tv_date, !item.workHoursName.equals("休息"))
                .setGone(R.id.tv_time, !item.workHoursName.equals("休息"))
                .setText(R.id.tv_date, item.workHoursStart + "---" + item.workHoursEnd)
                .setText(R.id.tv_time, item.workHoursTime + "小时");


        final RoundFrameLayout iv_point = helper.getView(R.id.iv_point);
        // Parsed for every row, so the rest entry also needs a colour string that Color.parseColor
        // accepts.
        iv_point.setBgColor(Color.parseColor(item.workHoursColour));
    }
}
