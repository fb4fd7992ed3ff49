/*
 * Renders a titled group of order detail lines. Each group row hosts its own nested list, filled
 * by ShopAllocatePerformanceOrderAdapter from the group's orderDetailDTOS.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.support.v7.widget.RecyclerView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.bean.AllocatePerformanceDetailDTO;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.common.CollectionUtils;
import dev.utils.common.DevStringUtils;

public class ShopAllocatePerformanceOrderGroupAdapter extends BaseQuickAdapter<AllocatePerformanceDetailDTO.OrderDetailGroupDTO, BaseViewHolder> {

    public ShopAllocatePerformanceOrderGroupAdapter() {
        super(R.layout.item_allocate_performance_order_group);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllocatePerformanceDetailDTO.OrderDetailGroupDTO bean) {
        // The title view is visible only when the title is non-empty.
        helper.setText(R.id.tv_type,bean.title)
                .setGone(R.id.tv_type, DevStringUtils.isNotEmpty(bean.title));

        // A new inner adapter is created on every bind, so a recycled group row never keeps the
        // previous group's lines.
        BaseQuickAdapter<AllocatePerformanceDetailDTO.OrderDetailDTO,BaseViewHolder> adapter = new ShopAllocatePerformanceOrderAdapter();
        RecyclerView rvOrder = helper.getView(R.id.rv_order);
        rvOrder.setAdapter(adapter);
        // Data is set only when CollectionUtils.isNotEmpty(...) is true. Otherwise the fresh adapter shows no rows.
        if (CollectionUtils.isNotEmpty(bean.orderDetailDTOS)) {
            adapter.setNewData(bean.orderDetailDTOS);
        }
    }
}
