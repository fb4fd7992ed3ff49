/*
 * Lists team members as customers with name, agent number and customer count. An extra tag is
 * shown only for members whose agent type is 1.
 */
package meldaria.aye_aye_paste_android.personal.adapter;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.personal.bean.new_dear.NewTeamListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.common.DevCommonUtils;

/**
 * 新版 客户适配器
 */

public class NewMyCustomerAdapter extends BaseQuickAdapter<NewTeamListBean.DataBean.ListBean, BaseViewHolder> {

    public NewMyCustomerAdapter() {
        super(R.layout.new_item_my_customery);
    }

    @Override
    protected void convert(BaseViewHolder helper, final NewTeamListBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_agent_name, DevCommonUtils.toCheckValue(item.getRealName())); // 用户名称
        helper.setText(R.id.tv_agent_number, DevCommonUtils.toCheckValue(item.getAgentNumber())); //编号
        helper.setText(R.id.tv_agent_count, String.format("(%s)", item.getCustomCount())) ;//客户人数
        // The second argument is a visibility flag. Agent type 1 shows the tag and any other type
        // hides it, so a recycled row is reset on each bind.
        helper.setGone(R.id.tv_zhicui_tag, item.getAgentType() == 1); //是否显示职萃标签
    }
}
