/*
 * Lists purchase orders with BaseQuickAdapter over the item_already_buy layout, one row per
 * CurBuyListBean.DataBean. Each row shows the order number, time, box quantity and a status label.
 * Tapping a row opens BuyCurrencyDetailActivity with the order number as the "buyOrderNo" extra.
 * The stored context supplies colours and is cast to Activity for navigation, so it has to be an
 * Activity.
 */
package meldaria.aye_aye_paste_android.store.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.store.activity.currency.BuyCurrencyDetailActivity;
import meldaria.aye_aye_paste_android.store.bean.currency.CurBuyListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.common.DevCommonUtils;

public class AlreadyBuyRepertoryAdapter extends BaseQuickAdapter<CurBuyListBean.DataBean,BaseViewHolder> {
    private Context context;


    public AlreadyBuyRepertoryAdapter(Context context) {
        super(R.layout.item_already_buy);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CurBuyListBean.DataBean item) {
        if (item!=null){
            helper.setText(R.id.tv_order_number,"订单号 ："+ DevCommonUtils.toCheckValue(item.getBuyOrderNo()));
            helper.setText(R.id.tv_order_time,"订单时间 ："+DevCommonUtils.toCheckValue(item.getOrderTime()));
            helper.setText(R.id.tv_count,"购买数量(箱)："+item.getQuantity());
            helper.setText(R.id.tv_status,getStatusText(item.getOrderState()));
            // States 0 and 1 use colour c_29cda0; every other value, including -1, 2 and unknown
            // states, uses c_333333.
            if (item.getOrderState()==0||item.getOrderState()==1){
                helper.setTextColor(R.id.tv_status,context.getResources().getColor(R.color.c_29cda0));
            }else {
                helper.setTextColor(R.id.tv_status,context.getResources().getColor(R.color.c_333333));
            }

            helper.setOnClickListener(R.id.iab_rl, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Throws ClassCastException when the adapter was built with a context that is
                    // not an Activity.
                    ActivityNavigator.startActivity((Activity) context,new Intent(context,
                            BuyCurrencyDetailActivity.class).putExtra("buyOrderNo",item.getBuyOrderNo()));
                }
            });
        }
    }

    /**
     * 状态 -1已取消 0处理中 1待确认  2已完成
     */
    private String getStatusText(int position){
        // Starts empty, so a state outside -1..2 leaves the status text blank rather than failing.
        String text="";
        if (position==0){
            text="处理中";
        }else if (position==1){
            text="待确认";
        }else if (position==2){
            text="已完成";
        }else  if (position==-1){
            text="已取消";
        }
        return text;
    }
}
