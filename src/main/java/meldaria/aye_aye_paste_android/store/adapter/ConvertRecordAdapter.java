/*
 * Lists exchange records through BaseQuickAdapter, one item_convert_record row per record showing
 * order number, time and count. Tapping a row opens ConvertSuccessActivity with that record under
 * "convert_info" and "type" set to 1. The context passed in must be an Activity, since the click
 * handler casts it.
 */
package meldaria.aye_aye_paste_android.store.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.store.activity.currency.ConvertSuccessActivity;
import meldaria.aye_aye_paste_android.store.bean.currency.ConvertRecordBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.common.DevStringUtils;

public class ConvertRecordAdapter extends BaseQuickAdapter<ConvertRecordBean.DataBean, BaseViewHolder> {
    private Context context;

    public ConvertRecordAdapter(Context context) {
        super(R.layout.item_convert_record);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ConvertRecordBean.DataBean item) {
        // A null item gets no text and no click listener.
        if (item != null) {
        helper.setText(R.id.tv_order_number,"流水号:" + DevStringUtils.toCheckValue(item.getOrderNo()));
        helper.setText(R.id.tv_order_time,"订单时间:" + DevStringUtils.toCheckValue(item.getExchangeTime()));
        helper.setText(R.id.tv_count,"转换为剩余库存数量(箱):" + item.getExchangeCount());
        helper.setOnClickListener(R.id.iab_rl, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time rather than captured at bind, so it follows
                // rows that moved. A negative value means the holder is no longer bound, and the
                // tap is ignored.
                int position = helper.getAdapterPosition();
                if (position < 0) {
                    return;
                }
                ConvertRecordBean.DataBean dataBean = getData().get(position);
                // The record is read back from getData() at the current position, so the screen
                // opens with the row now shown there.
                ActivityNavigator.openIntent((Activity) context,new Intent(context, ConvertSuccessActivity.class).putExtra("convert_info",dataBean).putExtra("type",1));
            }
        });

        }
    }
}
