/*
 * Lists the specs of a project detail, one row per spec showing its duration in minutes, spec name
 * and formatted price. BaseQuickAdapter calls convert for each spec as its row comes on screen.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.content.Context;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.bean.ProjectDetailBean;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * <p>Description  : 项目套餐.</p>
 */
public class ProjectComboAdapter extends BaseQuickAdapter<ProjectDetailBean.DataBean.ItemsSpecBean, BaseViewHolder> {

    private Context context;

    public ProjectComboAdapter(Context context) {
        super(R.layout.item_project_combo);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectDetailBean.DataBean.ItemsSpecBean item) {
        // A null spec skips all three setText calls, so the recycled row keeps whatever it showed
        // before.
        if (item != null) {
            // The minute suffix is appended first, so a duration of 60 shows "60分钟".
            helper.setText(R.id.irp_user_time_tv, dev.utils.common.DevCommonUtils.toCheckValue(item.duration + "分钟"));
            helper.setText(R.id.irp_project_spec_tv, dev.utils.common.DevCommonUtils.toCheckValue(item.specName));
            //配置价格显示
            helper.setText(R.id.irp_project_price_tv, "¥" + PriceFormatUtils.retailFormatPrice(item.specPrice));
        }
    }
}
