/*
 * Renders customer applications as rows of labelled fields. Each value is wrapped in a dark-gray
 * HTML color tag and set as HTML text. Tapping a row opens the application's detail screen. The
 * constructor's Context is cast to Activity on click, so it must be an Activity.
 */
package meldaria.aye_aye_paste_android.personal.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.personal.bean.new_dear.NewCustomerApplyListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.app.TextViewUtils;
import dev.utils.app.HtmlUtils;

public class NewCustomerApplyListAdapter extends BaseQuickAdapter<NewCustomerApplyListBean.DataBean.ListBean, BaseViewHolder> {

    private Context context;

    public NewCustomerApplyListAdapter(Context context) {
        super(R.layout.item_new_customer_apply);
        this.context = context;
    }

    /**
     * Levels 1 to 4 each have a label, so 2 gives a label of its own. Values such as 0 or 5 fall
     * through to the ordinary-user label.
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
    protected void convert(BaseViewHolder helper, final NewCustomerApplyListBean.DataBean.ListBean bean) {
        // A null entry returns early, so the recycled row keeps the text it showed before.
        if (bean == null) {
            return;
        }
        TextViewUtils.setHtmlText((TextView) helper.getView(R.id.inca_apply_name_tv), "申请人姓名："
                + HtmlUtils.addHtmlColor(bean.applyRealName, "#333333"));
        TextViewUtils.setHtmlText((TextView) helper.getView(R.id.inca_mobile_tv), "申请人手机号："
                + HtmlUtils.addHtmlColor(bean.phoneMobile, "#333333"));
        TextViewUtils.setHtmlText((TextView) helper.getView(R.id.inca_apply_time_tv), "申请时间："
                + HtmlUtils.addHtmlColor(bean.gmtCreate, "#333333"));
        TextViewUtils.setHtmlText((TextView) helper.getView(R.id.inca_apply_level_tv), "申请等级："
                + HtmlUtils.addHtmlColor(getLevelName(bean.applyAgentLevel), "#333333"));
        TextViewUtils.setHtmlText((TextView) helper.getView(R.id.inca_apply_number_tv), "上级经销商编号："
                + HtmlUtils.addHtmlColor(bean.superiorAgentNumber, "#333333"));

        // Set on every bind, so the listener uses this row's bean.
        helper.setOnClickListener(R.id.inca_rl, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An id of 0 is treated as no application, so the tap does nothing.
                if(bean.id != 0){
                    ActivityNavigator.openNewApplyDetail((Activity) context, bean.id);
                }
            }
        });
    }
}
