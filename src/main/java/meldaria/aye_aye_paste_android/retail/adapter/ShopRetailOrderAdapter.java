/*
 * Turns each retail order into a list row: order code, phone, buyer, sharer, sharer number, amount
 * paid, commission, time and status. Labelled fields go through setLabelText, and orderStatusText
 * turns the status code into a label. isShare decides whether the sharer block and commission
 * show, or a no-share view instead.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.common.utils.UiUtils;
import meldaria.aye_aye_paste_android.retail.bean.ShopRetailOrderBean;
import meldaria.aye_aye_paste_android.store_share.utils.SpanUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 *   零售订单记录
 */
public class ShopRetailOrderAdapter extends BaseQuickAdapter<ShopRetailOrderBean, BaseViewHolder> {

    public ShopRetailOrderAdapter(){
        super(R.layout.item_shop_retail_order);
    }

    /**
     * Writes the label followed by the value in the default typeface; a null value becomes empty,
     * leaving only the label.
     */
    private void setLabelText(TextView textView, String label, String value) {
        if (value == null) {
            value = "";
        }
        SpanUtils.with(textView)
                .append(label)
                .append(value).setTypeface(Typeface.DEFAULT)
                .create();
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopRetailOrderBean item) {
        // 订单编号
        holder.setText(R.id.tv_number,"订单编号："+item.orderCode);
        // 手机号
        holder.setText(R.id.tv_order_number,item.phone);
        // 下单人昵称
        setLabelText(holder.getView(R.id.tv_name), "下单人：",item.nickName);
        // 分享人昵称
        setLabelText(holder.getView(R.id.tv_share_name), "分享人：",item.shareNickName);
        // 分享人来艾号
        setLabelText(holder.getView(R.id.tv_laiai_number), "分享人来艾：",item.laiaiNumber);
        // 订单实付
        setLabelText(holder.getView(R.id.tv_pay), "订单实付：",item.payAmount+"");
        // 提成
        setLabelText(holder.getView(R.id.tv_royalty), "提成：",item.laiaiCommissionAmount+"");
        // 创建时间
        holder.setText(R.id.vid_time,item.createTime);
        // 订单状态
        holder.setTextColor(R.id.tv_state, UiUtils.getColor(item.orderStatus>=4?R.color.black:R.color.c_fd4a27));
        // Status colour: codes 4 and up use black and lower codes use c_fd4a27, so 3 gets c_fd4a27
        // and 6 gets black.
        holder.setText(R.id.tv_state,orderStatusText(item.orderStatus));
        // isShare equal to 1 shows the share block and commission and hides the no-share view; any
        // other value reverses all three. Both branches set every view because rows are reused.
        if (item.isShare == 1){
            // 有分享
            holder.setGone(R.id.lay_share,true);
            holder.setGone(R.id.tv_royalty,true);
            holder.setGone(R.id.tv_no_share,false);
        }else{
            holder.setGone(R.id.lay_share,false);
            holder.setGone(R.id.tv_royalty,false);
            holder.setGone(R.id.tv_no_share,true);
        }
    }

    public String orderStatusText(int state){
        // Codes 4 and 5 both read 已完成. Codes outside 1 to 7 get empty text, shown in black when 8
        // or higher and in c_fd4a27 when 0 or lower.
        String text = "";
        switch (state) {
            case 1:
                // 待付款
                text = "待付款";
                break;
            case 2:
                // 待发货
                text = "待发货";
                break;
            case 3:
                // 待收货
                text = "待收货";
                break;
            case 4:
            case 5:
                // 已完成
                text = "已完成";
                break;
            case 6:
                // 已取消
                text = "已取消";
                break;
            case 7:
                // 已退款
                text = "已退款";
                break;
        }
        return text;
    }

}
