/*
 * Lists contracts, each with a shortened business scenario, an optional sign date and a status
 * label mapped from the numeric signStatus. Tapping a row opens the contract's url in the titled
 * web screen with an empty title.
 */
package meldaria.aye_aye_paste_android.personal.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.personal.bean.ContractListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.common.DevConvertUtils;
import dev.utils.common.DevStringUtils;

public class ContractListAdapter extends BaseQuickAdapter<ContractListBean.DataBean, BaseViewHolder> {

    private Activity activity;

    public ContractListAdapter(Activity activity) {
        super(R.layout.item_contract_list);
        this.activity = activity;
    }

    /**
     * Maps status codes 0 to 7 to their labels: 0 awaiting signature, 1 signing, 2 completed, 3
     * signing failed, 4 refused, 5 deleted, 6 awaiting confirmation, 7 awaiting notification. Any
     * other code yields an empty string, which leaves the status view blank.
     */
    private String getStatusText(int type){
        String status = "";
        if (type == 0){
            status = "待签署";
        }else if (type == 1){
            status = "签署中";
        }else if (type == 2){
            status = "完成";
        }else if (type == 3){
            status = "签署失败";
        }else if (type == 4){
            status = "拒签";
        }else if (type == 5){
            status = "删除";
        }else if (type == 6){
            status = "待确认";
        }else if (type == 7){
            status = "待通知";
        }
        return status;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ContractListBean.DataBean item) {
        if (null != item) {
            // Passing true keeps the view visible, so the icl_view spacer appears only above the
            // first row.
            helper.setGone(R.id.icl_view, helper.getAdapterPosition() == 0 ? true : false);
            // The scenario text goes through truncateWithSuffix with a limit of 10 and a "..."
            // suffix.
            helper.setText(R.id.icl_scene_name_tv, AppHelper.truncateWithSuffix(item.businessScenario, 10, "..."));
            // A null or empty sign date removes the time line entirely instead of showing a bare
            // "签署时间:" prefix. Both branches set visibility because row views are recycled.
            if(TextUtils.isEmpty(item.signDate)){
                helper.setGone(R.id.icl_time_tv,false);
            }else{
                helper.setGone(R.id.icl_time_tv,true);
                helper.setText(R.id.icl_time_tv, "签署时间:" + DevStringUtils.toCheckValue(item.signDate));
            }
            // signStatus is converted to int before the lookup.
            helper.setText(R.id.icl_status_tv, getStatusText(DevConvertUtils.toInt(item.signStatus)));
            helper.setOnClickListener(R.id.icl_rl, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityNavigator.openWebWithTitle(activity, "", item.url);
                }
            });
        }
    }
}
