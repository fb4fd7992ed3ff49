/*
 * Binds consumption records of retail stock: linked order code, order creation time, shop name and
 * quantity consumed. A section title appears on one row only. Each labelled line goes through
 * AppHelper.highlightSpan with c_999999 and a count equal to its label's length.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.content.Context;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.store.bean.RetailConsumeRecordDetailBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.common.DevCommonUtils;

public class RetailUsedRecordAdapter extends BaseQuickAdapter<RetailConsumeRecordDetailBean.DataBean.ListBean, BaseViewHolder> {
    private Context context;

    public RetailUsedRecordAdapter(Context context) {
        super(R.layout.item_retail_used_record);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RetailConsumeRecordDetailBean.DataBean.ListBean bean) {
        if (bean != null) {
            // The title shows only on the row at adapter position 1, and RecyclerView adapter
            // positions count any header views. Every other row hides it explicitly, so a recycled
            // view does not carry the title over.
            if (helper.getAdapterPosition() == 1) {
                helper.setGone(R.id.irur_title_tv, true);
            } else {
                helper.setGone(R.id.irur_title_tv, false);
            }
            // 6 is the length of "关联订单号：" (five characters plus the full-width colon), so the span
            // boundary falls where the order code begins. The 7 and 16 below follow the same rule
            // for their own labels.
            helper.setText(R.id .irur_order_no_tv, AppHelper.highlightSpan(context, "关联订单号：" + bean.orderCode, 6, R.color.c_999999));
            helper.setText(R.id .irur_order_time_tv, AppHelper.highlightSpan(context, "订单创建时间：" + bean.orderGmtCreate, 7, R.color.c_999999));
            helper.setText(R.id.irur_store_name_tv, DevCommonUtils.toCheckValue(bean.shopName));
            helper.setText(R.id .irur_consume_num_tv, AppHelper.highlightSpan(context, "消耗新零售库存数量(单位：盒):" + bean.consumeNum, 16, R.color.c_999999));
        }
    }
}
