/*
 * Renders member upgrade applications in the same labelled HTML layout as the customer
 * applications, reading values through getters. Tapping a row opens the detail screen for its
 * apply id. The adapter's mContext is cast to Activity on click, so the list must sit in an
 * Activity context.
 */
package meldaria.aye_aye_paste_android.personal.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.personal.bean.new_dear.NewApplyListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.app.TextViewUtils;
import dev.utils.app.HtmlUtils;

/**
 * 新版会员升级审批
 */

public class NewMemberUpgradeAdapter extends BaseQuickAdapter<NewApplyListBean.DataBean.ListBean, BaseViewHolder> {

    public NewMemberUpgradeAdapter() {
        super(R.layout.item_new_member_upgrade);
    }

    /**
     * Levels 1 to 4 each have a label. Any other value, such as 0, shows the ordinary-user label.
     */
    private String getLevelName(int level){
        if (level == 1){
            return "合伙人";
        }else if (level == 2){
            return "董事";
        }
        else if (level == 3){
            return "钻石会员";
        }else if (level == 4){
            return "金卡会员";
        }else {
            return "普通用户";
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, final NewApplyListBean.DataBean.ListBean bean) {

        // Only the value is wrapped in the #333333 color tag, so the label prefix keeps the view's
        // own text color.
        TextViewUtils.setHtmlText((TextView) helper.getView(R.id.inca_apply_name_tv), "申请人姓名："
                + HtmlUtils.addHtmlColor(bean.getApplyRealName(),"#333333"));
        TextViewUtils.setHtmlText((TextView) helper.getView(R.id.inca_mobile_tv),"申请人手机号："
                + HtmlUtils.addHtmlColor(bean.getPhoneMobile(), "#333333"));
        TextViewUtils.setHtmlText((TextView) helper.getView(R.id.inca_apply_time_tv), "申请时间："
                + HtmlUtils.addHtmlColor(bean.getApplyTime(), "#333333"));
        TextViewUtils.setHtmlText((TextView) helper.getView(R.id.inca_apply_level_tv), "申请等级："
                + HtmlUtils.addHtmlColor(getLevelName(bean.getApplyAgentLevel()), "#333333"));
        TextViewUtils.setHtmlText((TextView) helper.getView(R.id.inca_apply_number_tv), "上级经销商编号："
                + HtmlUtils.addHtmlColor(bean.getSuperiorAgentNumber(), "#333333"));

        helper.setOnClickListener(R.id.inca_rl, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An apply id of 0 is skipped, so no detail screen opens.
                if(bean.getApplyId() != 0){
                    ActivityNavigator.openNewApplyDetail((Activity) mContext, bean.getApplyId());
                }
            }
        });
    }
}
