/*
 * Shows one row per service item in a BaseQuickAdapter list, each inflated from
 * item_services_analysis and filled by the holder's bind method.
 */
package meldaria.aye_aye_paste_android.evaluation.adapter;

import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.evaluation.bean.ServicesAnalysisBean;
import meldaria.aye_aye_paste_android.evaluation.widget.TechnicianAnalysisItemView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 服务项分析
 */


public class ServicesAnalysisAdapter extends BaseQuickAdapter<ServicesAnalysisBean, ServicesAnalysisAdapter.ViewHolder > {

    public ServicesAnalysisAdapter() {
        super(R.layout.item_services_analysis);
    }

    @Override
    protected void convert(ViewHolder helper, ServicesAnalysisBean item) {
        helper.bind(item);
    }

    public static class ViewHolder  extends BaseViewHolder{
        public ViewHolder (View itemView) {
            super(itemView);
        }

        /**
         * Does nothing for a null bean, or when the row root is not a TechnicianAnalysisItemView.
         */
        public void bind(ServicesAnalysisBean bean) {
            if (null == bean)
                return;
            if (!(itemView instanceof TechnicianAnalysisItemView))
                return;
            TechnicianAnalysisItemView itemView = (TechnicianAnalysisItemView) this.itemView;
            itemView.setTitle(bean.getItemsName());
            itemView.setSubTitle(bean.getSpecName());
            // Good rate gets a "%" suffix and the average score a "星" (star) suffix; the
            // bad-comment count is shown as plain text.
            itemView.setStar(bean.getGoodRate() + "%");
            itemView.setCount(bean.getAverageScore() + " 星");
            itemView.setRate(bean.getBadCommentCount() + "");
            // Odd adapter positions get the deep color, so rows alternate: position 0 light, 1
            // deep, 2 light.
            itemView.setDeepColor(getAdapterPosition() % 2 == 1);
        }
    }
}
