/*
 * Binds each shipment sub-order to one row of a quick-adapter list. The row shows the shipped box
 * count, the sub-order code and the creation time, and it shows either a status label or a
 * logistics-lookup button depending on the ship flag. Taps on that button go to the adapter's
 * child-click listener.
 */
package meldaria.aye_aye_paste_android.personal.adapter;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.personal.bean.new_dear.NewShipDetailBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class NewShipDetailOrderAdapter extends BaseQuickAdapter<NewShipDetailBean.DataBean.LogisticsOrderListBean, BaseViewHolder> {
    public NewShipDetailOrderAdapter() {
        super(R.layout.item_new_repertory_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewShipDetailBean.DataBean.LogisticsOrderListBean item) {
        // With ship flag 0 only tv_state is shown, and with 1 only the lookup button is shown; any
        // other value hides both of them.
        helper.setText(R.id.tv_count,
                String.format("发货数量(箱):%s",
                        item.getNumber()))
                .setText(R.id.tv_order_number,
                        String.format("子订单号:%s",
                                item.getLogisticsOrderCode()))
                .setText(R.id.tv_order_time,
                        String.format("订单时间:%s",
                                item.getGmtCreate()))
                .setGone(R.id.tv_state, item.getIsShip() == 0)
                .setGone(R.id.tv_look_logistics, item.getIsShip() == 1)
                .addOnClickListener(R.id.tv_look_logistics);
    }


}
