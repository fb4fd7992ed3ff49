/*
 * Fills one row per performance order with its code, time, allocation note, quantity, amount and
 * source icon. The businessType fixed at construction decides, for every row, whether quantity and
 * amount show sales alone or sales and service together.
 */
package meldaria.aye_aye_paste_android.retail.shop.adapter;

import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.bean.PerformanceInfoDetailDTO;
import meldaria.aye_aye_paste_android.store_share.utils.helper.view.ViewHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * detail : 门店-业绩订单明细适配器
 */
public class ShopPerformanceOrderAdapter extends BaseQuickAdapter<PerformanceInfoDetailDTO, BaseViewHolder> {

    /** 业务类型 ( 1 时同时显示销售与服务 ) */
    private final int businessType;

    public ShopPerformanceOrderAdapter(int businessType) {
        super(R.layout.item_shop_performance_order);
        this.businessType = businessType;
    }

    @Override
    protected void convert(BaseViewHolder helper, PerformanceInfoDetailDTO item) {
        // Only type 1 shows both values: salesNum 2 with serviceNum 3 reads "2/3", while any other
        // type reads just "2".
        boolean both = businessType == 1;
        // The allocation view's visibility is passed as true only when allocateInfo is non-null
        // and non-empty. The source icon comes from ShopCashFlowAdapter.getLogSourceIcon and gets
        // VISIBLE only for a positive logSource.
        ViewHelper.get()
                .setText("订单编号:" + item.orderCode, helper.itemView.findViewById(R.id.tv_order_number))
                .setText(item.orderTime, helper.itemView.findViewById(R.id.tv_date))
                .setText(item.allocateInfo, helper.itemView.findViewById(R.id.tv_allocate))
                .setVisibilitys(item.allocateInfo != null && !item.allocateInfo.isEmpty(), helper.itemView.findViewById(R.id.tv_allocate))
                .setText(both ? item.salesNum + "/" + item.serviceNum : String.valueOf(item.salesNum), helper.itemView.findViewById(R.id.tv_number))
                .setText(both ? item.salesAmount + "/" + item.serviceAmount : String.valueOf(item.salesAmount), helper.itemView.findViewById(R.id.tv_amount))
                .setImageResource(ShopCashFlowAdapter.getLogSourceIcon(item.logSource), helper.itemView.findViewById(R.id.iv_log_source))
                .setVisibilitys(item.logSource > 0 ? View.VISIBLE : View.GONE, helper.itemView.findViewById(R.id.iv_log_source));
    }
}
