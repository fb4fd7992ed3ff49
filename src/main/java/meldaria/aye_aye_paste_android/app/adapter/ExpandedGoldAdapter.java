/*
 * Shows the recharge options of an expand activity and tracks a single selected option by its
 * activityDetailId. Tapping an option stores its id and rebinds every row, so the highlight moves
 * to exactly the rows whose id matches.
 */
package meldaria.aye_aye_paste_android.app.adapter;

import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.bean.ExpandUserVO;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Locale;

public class ExpandedGoldAdapter extends BaseQuickAdapter< ExpandUserVO.ExpandActivityVO.ExpandActivityDetailVO,BaseViewHolder> {

    /**
     * Public so the host can read the chosen option. It starts at 0, so no row is highlighted
     * unless an item's id is 0.
     */
    public long selectedId;

    public ExpandedGoldAdapter() {
        super(R.layout.item_expanded_gold);
    }

    // one decimal place, a trailing ".0" is dropped
    public static String formatAmount(double amount) {
        // Locale.ENGLISH guarantees '.' as the decimal separator, which the replace relies on.
        // With one decimal digit, ".0" can only be the whole fractional part: 5.0 → "5.0" → "5",
        // while 5.5 stays "5.5".
        return String.format(Locale.ENGLISH, "%.01f", amount).replace(".0","");
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpandUserVO.ExpandActivityVO.ExpandActivityDetailVO item) {
       // The root's visibility is driven by isShow. The remaining views are filled only for items
       // whose isShow is false.
       helper.setGone(R.id.lay_root, !item.isShow);
        if (!item.isShow) {
            // tv_count's visibility is tied to isValidateStock == 1, and it reads "还剩N份" with N
            // taken from stock.
            helper.setGone(R.id.tv_count, item.isValidateStock == 1)
                    .setText(R.id.tv_count, "还剩" + item.stock + "份")
                    .setText(R.id.tv_expand_amount, formatAmount(item.expandAmount))
                    .setText(R.id.tv_money, "充值" + formatAmount(item.rechargeAmount) + "元")
                    .setOnClickListener(R.id.lay_root, v -> selectItem(item, v));
            // The enabled state is set on every bind, so rows that lose the selection are turned
            // back off when notifyDataSetChanged rebinds them.
            helper.getView(R.id.lay_bg).setEnabled(selectedId == item.activityDetailId);
            helper.getView(R.id.lay_money_bg).setEnabled(selectedId == item.activityDetailId);
            helper.getView(R.id.tv_de).setEnabled(selectedId == item.activityDetailId);
            helper.getView(R.id.tv_expand_amount).setEnabled(selectedId == item.activityDetailId);
        }

    }

    private void selectItem(ExpandUserVO.ExpandActivityVO.ExpandActivityDetailVO vo, View v) {
        selectedId =vo.activityDetailId;
        // Rebinds all rows, not just the old and new selection, because the adapter does not
        // record which row was previously selected.
        notifyDataSetChanged();
    }
}
