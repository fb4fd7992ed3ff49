/*
 * Binds each package order detail entry to an item_value_card_detail row, showing cardName and the
 * count as "x" plus number, for example "x3" for number 3.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.bean.TimeCardAndValueCardBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class OpenHandCardDetailAdapter extends BaseQuickAdapter<TimeCardAndValueCardBean.PackageOrderDetailViewVO, BaseViewHolder> {

    public OpenHandCardDetailAdapter() {
        super(R.layout.item_value_card_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, TimeCardAndValueCardBean.PackageOrderDetailViewVO item) {
        helper.setText(R.id.tv_name, item.cardName)
                .setText(R.id.tv_count, "x" + item.number);
    }

}
