/*
 * Binds each retail consumption record row in a BaseQuickAdapter list. The library inflates
 * item_retail_consume_record_detail for each row and calls convert with that row's list entry.
 * convert fills in the order number, order time, shop name and consumed quantity. Each
 * label-plus-value string goes through AppHelper.highlightSpan along with the label's character
 * length.
 */
package meldaria.aye_aye_paste_android.store.adapter;

import android.content.Context;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.store.bean.RetailConsumeRecordDetailBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.common.DevCommonUtils;

/**
 * 说明：零售消耗记录详情适配器
 */
public class RetailConsumeRecordDetailAdapter extends BaseQuickAdapter<RetailConsumeRecordDetailBean.DataBean.ListBean, BaseViewHolder> {
    private Context context;

    public RetailConsumeRecordDetailAdapter(Context context) {
        super(R.layout.item_retail_consume_record_detail);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final RetailConsumeRecordDetailBean.DataBean.ListBean item) {
        if (item != null) {
            // The title view's gone/visible flag comes from whether this row sits at adapter
            // position 1, so only that position is handled differently from the rest.
            helper.setGone(R.id.ircrd_title_tv, helper.getAdapterPosition() == 1);
            // 6 is the length of the label "关联订单号：", so highlightSpan gets the boundary where the
            // order code starts. The same rule gives 7 and 16 below.
            helper.setText(R.id.ircrd_order_no_tv, AppHelper.highlightSpan(context, "关联订单号：" + item.orderCode, 6, R.color.c_999999));
            helper.setText(R.id.ircrd_order_time_tv, AppHelper.highlightSpan(context, "订单创建时间：" + item.orderGmtCreate, 7, R.color.c_999999));
            helper.setText(R.id.ircrd_store_name_tv, DevCommonUtils.toCheckValue(item.shopName));
            helper.setText(R.id.ircrd_consume_num_tv, AppHelper.highlightSpan(context, "消耗新零售库存数量(单位：盒):" + item.consumeNum, 16, R.color.c_999999));
        }
    }
}
