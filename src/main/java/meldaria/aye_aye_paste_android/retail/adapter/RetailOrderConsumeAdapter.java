/*
 * Lists the consumable specs used by a retail order, one row per ConsumeSpecDTO with its spec name
 * and the used count after an x, such as x2 for a useNumber of 2.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.content.Context;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.bean.RetailOrderDetailBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.common.DevCommonUtils;

public class RetailOrderConsumeAdapter extends BaseQuickAdapter<RetailOrderDetailBean.DataBean.ConsumeSpecDTO, BaseViewHolder> {
    public RetailOrderConsumeAdapter(Context mContext) {
        super(R.layout.item_order_detail_consume);
        // The inherited mContext field is assigned directly from the constructor argument.
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, RetailOrderDetailBean.DataBean.ConsumeSpecDTO item) {
        if (item != null) {
            //  规格名称
            helper.setText(R.id.tv_consume_name, DevCommonUtils.toCheckValue(item.specName));
            //  使用数量
            helper.setText(R.id.tv_consume_number, "x" + item.useNumber);
        }
    }
}
