/*
 * Renders withdrawal records with BaseQuickAdapter using the item_withdraw_record layout, one row
 * per list bean. convert fills in the title, the time, the amount formatted by PriceFormatUtils
 * and a status label, then colours the status text. A row tap opens that record's detail screen
 * through RetailNavigator. The context given to the constructor must be an Activity, because the
 * click handler casts it.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.bean.WithdrawRecordListBean;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.common.DevCommonUtils;

public class WithdrawRecordListAdapter extends BaseQuickAdapter<WithdrawRecordListBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * Used for colour lookups and cast to Activity when a row is tapped.
     */
    private Context context;

    public WithdrawRecordListAdapter(Context context) {
        super(R.layout.item_withdraw_record);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, final WithdrawRecordListBean.DataBean.ListBean bean) {
        // A null bean leaves the recycled row with whatever it showed before.
        if(bean != null){
            helper.setText(R.id.iwr_title_tv, bean.title)//标题
                    .setText(R.id.iwr_time_tv, DevCommonUtils.toCheckValue(bean.time))//时间
                    .setText(R.id.iwr_withdraw_sum_tv, PriceFormatUtils.retailFormatPrice(bean.money))//提现金额
                    .setText(R.id.iwr_status_tv, getStatusLabel(bean.operateStatus));// 0审核中 1提现成功 -1提现失败 -2拒绝
            // Only status 0 (in progress) gets the c_fe6170 colour; every other status uses
            // c_4a4a4a.
            if(bean.operateStatus==0){
                helper.setTextColor(R.id.iwr_status_tv,context.getResources().getColor(R.color.c_fe6170));
            }else {
                helper.setTextColor(R.id.iwr_status_tv,context.getResources().getColor(R.color.c_4a4a4a));
            }
            helper.setOnClickListener(R.id.iwr_rl, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // bean is final so the listener keeps the record bound to this row.
                    RetailNavigator.openWithdrawRecordDetail((Activity) context, bean);
                }
            });
        }

    }

    /**
     * Maps a status code to a label: 0 is withdrawing, 1 succeeded, -1 failed and -2 rejected in
     * review. Any other code, such as 2, gives an empty string.
     */
    private String getStatusLabel(int status) {
        if (status == 0)
            return "提现中";
        if (status == 1)
            return "提现成功";
        if (status == -1)
            return "提现失败";
        if (status == -2)
            return "审核已拒绝";
        return "";
    }

}
