/*
 * Shows shipment-detail rows with the order number, receiver, confirmation time and quantity in
 * boxes, and handles no clicks.
 */
package meldaria.aye_aye_paste_android.personal.adapter;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.personal.bean.new_dear.NewShipDetailListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 进销存 发货明细列表
 */

public class NewShipDetailDAdapter extends BaseQuickAdapter<NewShipDetailListBean.DataBean.ListBean, BaseViewHolder> {

    public NewShipDetailDAdapter() {
        super(R.layout.item_new_ship_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, final NewShipDetailListBean.DataBean.ListBean item) {
        // Each formatted field goes through %s, so a quantity of 5 shows as 5箱, and a null value
        // would print as the word null.
        helper.setText(R.id.mOrderNoTv,String.format("订单号：%s", item.getOrderCode()))
                .setText(R.id.mReceiverTv,String.format("收货人：%s", item.getReceiptName()))
                .setText(R.id.mTimeTv,item.getConfirmTime())
                .setText(R.id.mCountTv,String.format("%s箱", item.getNumber())) ;
    }
}
