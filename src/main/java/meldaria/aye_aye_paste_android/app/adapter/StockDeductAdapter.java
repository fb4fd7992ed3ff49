/*
 * Lists stock deduction rows, each showing a spec name and its stock count.
 */
package meldaria.aye_aye_paste_android.app.adapter;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.store.bean.new_dealer.StockDeductVO;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 库存扣减适配器
 */
public class StockDeductAdapter extends BaseQuickAdapter<StockDeductVO, BaseViewHolder> {

    public StockDeductAdapter() {
        super(R.layout.item_stock_deduct);
    }

    @Override
    protected void convert(BaseViewHolder helper, final StockDeductVO item) {
        helper
                .setText(R.id.iad_commodity_name_tv, item.specName)
                .setText(R.id.iad_commodity_inventory_tv, String.valueOf(item.stockNum));
        // Both spot views are put in the selected state on every row, so their selected-state look
        // always applies.
        helper.getView(R.id.iad_spot_iv).setSelected(true);
        helper.getView(R.id.iad_spot_tv).setSelected(true);
    }
}
