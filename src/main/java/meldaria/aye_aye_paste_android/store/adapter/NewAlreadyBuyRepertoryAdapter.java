/*
 * Shows purchase records, one row per item, with order number, time, product name, quantity and a
 * status label. getStatusText maps status codes to labels, and the row colors codes 0 and 1 with
 * one color and every other code, unknown ones included, with the other.
 */
package meldaria.aye_aye_paste_android.store.adapter;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.personal.bean.new_dear.NewInventoryRecordBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.common.DevCommonUtils;

/**
 * 作    用：新的买过的商品
 */
public class NewAlreadyBuyRepertoryAdapter extends BaseQuickAdapter<NewInventoryRecordBean.DataBean.ListBean, BaseViewHolder> {

    public NewAlreadyBuyRepertoryAdapter() {
        super(R.layout.item_new__already_buy);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewInventoryRecordBean.DataBean.ListBean item) {
        if (item != null) {
            // Order code and time pass through DevCommonUtils.toCheckValue, while name and
            // quantity are concatenated directly.
            helper.setText(R.id.tv_order_number, "订单号：" + DevCommonUtils.toCheckValue(item.getOrderCode()))
                    .setText(R.id.tv_order_time, "订单时间：" + DevCommonUtils.toCheckValue(item.getOrderTime()))
                    .setText(R.id.tv_product_name, "购买商品：" + item.getCommodityName())
                    .setText(R.id.tv_count, "购买数量(箱)：" + item.getNumber())
                    .setText(R.id.tv_status, getStatusText(item.getOrderStatus()))
                    .setTextColor(R.id.tv_status,item.getOrderStatus()==0||item.getOrderStatus()==1?mContext.getResources().getColor(R.color.c_e93e3e):mContext.getResources().getColor(R.color.c_696969))
            ;
        }
    }

    /**
     * Maps 0, 1, 2 and -1 to labels; any other code returns an empty string, which leaves the
     * status text blank.
     */
    private String getStatusText(int orderStatus) {
        if (orderStatus == 0) {
            return "处理中";
        } else if (orderStatus == 1) {
            return "待发货";
        } else if (orderStatus == 2) {
            return "已完成";
        } else if (orderStatus == -1) {
            return "已取消";
        }
        return "";
    }
}
