/*
 * Lists a dealer's team members with name, agent number and customer count, using a row layout
 * whose demotion control is hidden on every bind.
 */
package meldaria.aye_aye_paste_android.personal.adapter;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.personal.bean.new_dear.NewTeamListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.common.DevCommonUtils;

/**
 * 新版 经销商 客户适配器
 */

public class NewMyATCustomerAdapter extends BaseQuickAdapter<NewTeamListBean.DataBean.ListBean, BaseViewHolder> {

    public NewMyATCustomerAdapter() {
        super(R.layout.item_my_customery);
    }

    @Override
    protected void convert(BaseViewHolder helper, final NewTeamListBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_agent_name, DevCommonUtils.toCheckValue(item.getRealName()));//用户名称
        helper.setText(R.id.tv_agent_number,DevCommonUtils.toCheckValue(item.getAgentNumber())) ;//编号
        // The count is wrapped in parentheses, so 12 shows as (12).
        helper.setText(R.id.tv_agent_count, String.format("(%s)", item.getCustomCount())) ;//客户人数
        helper.setGone(R.id.tv_user_demotion,false) ;//不显示降级功能
    }
}
