/*
 * Lists shifts to assign, plus rest, clear and shift actions reported through one listener. A row
 * named 休息 shows the rest layout; any other row shows the shift layout with its time span and
 * colour dot. The callback flags say which action happened: clear gives (true, false, null), rest
 * gives (false, true, null), and a shift gives (false, false, item).
 */
package meldaria.aye_aye_paste_android.retail.shop.scheduling.adapter;

import android.graphics.Color;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.bean.ShopWorkHoursRspBean;
import meldaria.aye_aye_paste_android.store_share.widget.round.RoundFrameLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ShopSchedulingPaibanAddBanAdapter extends BaseQuickAdapter<ShopWorkHoursRspBean, BaseViewHolder> {
    private BanActionListener actionListener;

    public interface BanActionListener {
        void onBanAction(boolean isClear, boolean isRest, ShopWorkHoursRspBean item);
    }

    public ShopSchedulingPaibanAddBanAdapter() {
        super(R.layout.item_paiban_ban_add);
    }

    private void onRestClicked(View v) {
        if (actionListener != null) {
            actionListener.onBanAction(false, true, null);
        }
    }

    private void onBanClicked(ShopWorkHoursRspBean item, View v) {
        if (actionListener != null) {
            actionListener.onBanAction(false, false, item);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopWorkHoursRspBean item) {
        // workHoursName must not be null because equals is called on it.
        helper.setText(R.id.tv_ban_ban, item.workHoursName)
                .setGone(R.id.lay_rest, item.workHoursName.equals("休息"))
                .setGone(R.id.lay_ban, !item.workHoursName.equals("休息"));

        if (!item.workHoursName.equals("休息")) {
            helper.setText(R.id.tv_ban_date, item.workHoursStart + "---" + item.workHoursEnd);

            final RoundFrameLayout v_ban_point = helper.getView(R.id.v_ban_point);
            // Color.parseColor throws on a colour string it cannot parse, so shift rows need a
            // valid workHoursColour.
            v_ban_point.setBgColor(Color.parseColor(item.workHoursColour));
        }

        helper.setOnClickListener(R.id.tv_clear, v -> {
            if (actionListener != null) {
                actionListener.onBanAction(true, false, null);
            }
        }).setOnClickListener(R.id.tv_rest, v -> onRestClicked(v))
            .setOnClickListener(R.id.lay_ban, v -> onBanClicked(item, v));
    }

    public void setActionListener(BanActionListener l) {
        this.actionListener = l;
    }
}
