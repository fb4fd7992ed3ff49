/*
 * Draws one gift rule per row: a header with the purchase threshold and the number of gift types,
 * and below it a nested list of that rule's gifts. The nested list uses XjgAllGiftProjectAdapter
 * with no preset selection and no listener.
 */
package meldaria.aye_aye_paste_android.store.xjg;

import android.support.v7.widget.RecyclerView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.store.bean.xjg.GiftRuleRspBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class XjgAllGiftAdapter extends BaseQuickAdapter<GiftRuleRspBean, BaseViewHolder> {
    private XjgAllGiftProjectAdapter projectAdapter;

    public XjgAllGiftAdapter() {
        super(R.layout.item_xjg_all_gitf);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftRuleRspBean item) {
        helper.setText(R.id.tv_gift_content, "买" + item.thresholdNumber + "件可获赠" + item.giftTypeNumber + "种赠品");
        RecyclerView innerRv = helper.getView(R.id.daac_rv);
        // A new inner adapter is built on every bind, so the projectAdapter field only refers to
        // the adapter of the row bound most recently.
        projectAdapter = new XjgAllGiftProjectAdapter(null, 1, null);
        innerRv.setAdapter(projectAdapter);
        projectAdapter.replaceData(item.ruleGiftList);
    }
}
