/*
 * Fills one spec row of a proprietary service project from an ItemsSpecListBean. It shows the
 * duration in minutes, the spec name and a price formatted by PriceFormatUtils.retailFormatPrice
 * behind a yuan sign, and hides the top divider on the first row.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.content.Context;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.bean.ProprietaryProjectListBean;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ProprietaryProjectItemAdapter extends BaseQuickAdapter<ProprietaryProjectListBean.DataBean.ListBean.ItemsSpecListBean, BaseViewHolder> {
    private Context context;

    public ProprietaryProjectItemAdapter(Context context) {
        super(R.layout.item_propritary_service_project);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProprietaryProjectListBean.DataBean.ListBean.ItemsSpecListBean item) {
        if (item != null) {
            //头部分割线
            if (helper.getAdapterPosition() == 0) {
                // This adapter library's setGone takes a visible flag, so position 0 removes the
                // divider and every later row shows it; both branches are needed because holders
                // are recycled.
                helper.setGone(R.id.isp_top_line, false);
            } else {
                helper.setGone(R.id.isp_top_line, true);
            }

            //项目时间
            helper.setText(R.id.isp_user_time_tv, item.duration + "分钟");
            //项目规格
            helper.setText(R.id.isp_project_spec_tv, item.specName);
            //项目价格
            helper.setText(R.id.isp_price_tv, "¥" + PriceFormatUtils.retailFormatPrice(item.specPrice));
        }
    }
}
