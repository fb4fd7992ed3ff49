/*
 * Binds withdrawal records to rows showing the reject reason, apply time, a label derived from
 * withdrawalState, and the amount prefixed with ¥.
 */
package meldaria.aye_aye_paste_android.personal.activity.offline.adapter;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.common.utils.UiUtils;
import meldaria.aye_aye_paste_android.personal.activity.offline.model.OfflineRecordBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class OfflineRecordsAdapter extends BaseQuickAdapter<OfflineRecordBean, BaseViewHolder> {
    public OfflineRecordsAdapter() {
        super(R.layout.item_offline_record);
    }
    @Override
    protected void convert(BaseViewHolder holder, OfflineRecordBean item) {
        holder.setText(R.id.tv_cause, item.rejectReason);
        holder.setText(R.id.tv_time, item.applyTime);
        holder.setText(R.id.tv_state, getWithdrawalStateText(item.withdrawalState));
        holder.setText(R.id.tv_money, "¥" + item.amount);
        // States 1 and 3 are coloured c_29cda0; all other states are black, including 2, 4 and
        // unknown values.
        holder.setTextColor(R.id.tv_state,UiUtils.getColor((item.withdrawalState==1||item.withdrawalState==3)?R.color.c_29cda0:R.color.black));


    }

    /**
     * States 1 to 4 map to fixed labels, and any other value, such as 0, returns the fallback
     * label, so a row always gets some state text.
     */
    public String getWithdrawalStateText(int withdrawalState) {
        switch (withdrawalState) {
            case 1:
                return "待审核";
            case 2:
                return "待打款";
            case 3:
                return "已打款";
            case 4:
                return "已拒绝";
            default:
                return "未知状态";
        }
    }
}
