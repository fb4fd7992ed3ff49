/*
 * Fills each row of a BaseQuickAdapter list of retail stock conversion records with the converted
 * quantity, serial number and order time. Each is shown as a label followed by its value and
 * passed through AppHelper.highlightSpan.
 */
package meldaria.aye_aye_paste_android.store.adapter;

import android.content.Context;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.store.bean.RetailConvertRecordBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 说明：零售转换记录适配器
 */
public class RetailConvertRecordAdapter extends BaseQuickAdapter<RetailConvertRecordBean.DataBean.ListBean, BaseViewHolder> {
    private Context context;

    public RetailConvertRecordAdapter(Context context) {
        super(R.layout.item_retail_convert_record);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final RetailConvertRecordBean.DataBean.ListBean item) {
        if (item != null) {
            // 11, 4 and 5 are the character lengths of the three labels, so each count marks where
            // the value starts. For example, "流水号：" is 4 characters.
            helper.setText(R.id.ircr_convert_num_tv, AppHelper.highlightSpan(context, "转换为新零售库存数量：" + item.quantity, 11, R.color.c_999999));
            helper.setText(R.id.ircr_serial_code_tv, AppHelper.highlightSpan(context, "流水号：" + item.orderNumber, 4, R.color.c_999999));
            helper.setText(R.id.ircr_order_time_tv, AppHelper.highlightSpan(context, "订单时间：" + item.gmtCreate, 5, R.color.c_999999));
        }
    }
}
