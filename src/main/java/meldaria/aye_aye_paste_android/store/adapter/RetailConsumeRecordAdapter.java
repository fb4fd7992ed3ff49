/*
 * Fills each consume-record row with the agent's name and phone, total consumed stock and agent
 * code. The last two values go through AppHelper.highlightSpan with an offset and a color. Tapping
 * the row opens the detail screen for the entry's staffId.
 */
package meldaria.aye_aye_paste_android.store.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;
import meldaria.aye_aye_paste_android.store.bean.RetailConsumeRecordBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class RetailConsumeRecordAdapter extends BaseQuickAdapter<RetailConsumeRecordBean.DataBean.ListBean, BaseViewHolder> {
    private Context context;

    public RetailConsumeRecordAdapter(Context context) {
        super(R.layout.item_retail_consume_record);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final RetailConsumeRecordBean.DataBean.ListBean item) {
        // A null entry leaves the row's views as they were, which on a recycled row means the
        // previous record's content.
        if (item == null) return;

        // toCheckValue wraps realName and phone, and three spaces separate the two values.
        helper.setText(R.id.ircr_agency_name_tv, dev.utils.common.DevCommonUtils.toCheckValue(item.realName) + "   " + dev.utils.common.DevCommonUtils.toCheckValue(item.phone));
        helper.setText(R.id.ircr_stock_num_tv, AppHelper.highlightSpan(context, "累计消耗库存数量(单位：盒)：" + item.totalConsume, 15, R.color.c_999999));
        helper.setText(R.id.ircr_agency_code_tv, AppHelper.highlightSpan(context, "经销商编号：" + item.userCode, 6, R.color.c_999999));


        helper.setOnClickListener(R.id.ircr_ll, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Casts context to Activity, so the adapter must be built with an Activity, or the
                // tap throws ClassCastException.
                RetailNavigator.openConsumeRecordDetail((Activity) context, item.staffId);
            }
        });
    }
}
