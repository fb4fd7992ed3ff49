/*
 * Shows team upgrade applications with the name, formatted time, level label, phone and the
 * superior's name. The agree and disagree buttons are exposed as child clicks for the list owner
 * to handle. The divider and button bar appear only when AgentInfoUtils reports the current user
 * as a supervisor or partner.
 */
package meldaria.aye_aye_paste_android.personal.adapter;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.AgentInfoUtils;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.personal.bean.new_dear.NewApplyListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 新版 团队升级审批
 */

public class NewMyTeamUpgradeAdapter extends BaseQuickAdapter<NewApplyListBean.DataBean.ListBean, BaseViewHolder> {

    public NewMyTeamUpgradeAdapter() {
        super(R.layout.item_new_team_upgrade);
    }

    @Override
    protected void convert(BaseViewHolder helper, final NewApplyListBean.DataBean.ListBean item) {
        // Registering child clicks only routes taps on the two buttons. The owner's item-child
        // click listener decides what agree and disagree do.
        helper.setText(R.id.itu_name_tv, item.getApplyRealName())
                .setText(R.id.itu_time_tv,String.format("申请时间:%s", AppHelper.DateUtils2.convertSlashDate(item.getApplyTime())))
                .setText(R.id.itu_apply_level_tv, AgentInfoUtils.getAgentLevelName(item.getApplyAgentLevel()))
                .setText(R.id.itu_phone_tv,item.getPhoneMobile())
                .setText(R.id.itu_super_name_tv,item.getSuperiorRealName()) //显示上级人信息
                .addOnClickListener(R.id.itu_disagree_btn)
                .addOnClickListener(R.id.itu_agree_btn) ;

        //如果是团队主管、合伙人 显示审核
        if(AgentInfoUtils.isSupervisorLevel() || AgentInfoUtils.isPartner()){
            // Both branches set both views, because recycled rows keep their last visibility.
            helper.setGone(R.id.itu_line_view,true) ;
            helper.setGone(R.id.itu_bottom_ll,true) ;
        }else { //其他身份直接隐藏
            helper.setGone(R.id.itu_line_view,false) ;
            helper.setGone(R.id.itu_bottom_ll,false) ;
        }
    }
}
