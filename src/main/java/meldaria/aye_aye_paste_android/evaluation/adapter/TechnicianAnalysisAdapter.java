/*
 * Lists per-technician review analysis. Each row shows the name, the good-comment rate and the
 * total comment count, plus up to five dimension rows. ButterKnife fills the view fields in the
 * ViewHolder constructor, after which they are grouped into itemViews in a fixed order. bind fills
 * slot i from the i-th dimension of the bean and hides slots that have no data.
 */
package meldaria.aye_aye_paste_android.evaluation.adapter;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.evaluation.bean.DimensionsBean;
import meldaria.aye_aye_paste_android.evaluation.bean.TechnicianAnalysisBean;
import meldaria.aye_aye_paste_android.evaluation.widget.TechnicianAnalysisItemView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 技师评价分析
 */


public class TechnicianAnalysisAdapter extends BaseQuickAdapter<TechnicianAnalysisBean, TechnicianAnalysisAdapter.ViewHolder> {

    public TechnicianAnalysisAdapter() {
        super(R.layout.item_technician_analysis);
    }

    @Override
    protected void convert(ViewHolder helper, TechnicianAnalysisBean item) {
        helper.bind(item);
    }

    public static class ViewHolder extends BaseViewHolder{
        @BindView(R.id.tv_technician_name)
        public TextView tvTechnicianName;

        @BindView(R.id.tv_technician_favorable_rate)
        public TextView tvTechnicianFavorableRate;

        @BindView(R.id.tv_technician_evaluation_total)
        public TextView tvTechnicianEvaluationTotal;

        @BindView(R.id.item_technician)
        public TechnicianAnalysisItemView itemTechnician;

        @BindView(R.id.item_technician_service)
        public TechnicianAnalysisItemView itemTechnicianService;

        @BindView(R.id.item_store)
        public TechnicianAnalysisItemView itemStore;

        @BindView(R.id.item_service_process)
        public TechnicianAnalysisItemView itemServiceProcess;

        @BindView(R.id.item_feel)
        public TechnicianAnalysisItemView itemFeel;

        //组合映射
        private TechnicianAnalysisItemView[] itemViews;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Must follow ButterKnife.bind, since before it the fields are still null and the
            // array would hold nulls.
            itemViews = new TechnicianAnalysisItemView[]{
                    itemTechnician,
                    itemTechnicianService,
                    itemStore,
                    itemServiceProcess,
                    itemFeel
            };
        }

        public void bind(TechnicianAnalysisBean bean) {
            if (null == bean)
                return;
            tvTechnicianName.setText(bean.getTechnicianName());
            // For example, a goodRate of 95 shows as "好评率: 95%".
            tvTechnicianFavorableRate.setText(String.format("好评率: %s", bean.getGoodRate() + "%"));
            tvTechnicianEvaluationTotal.setText(String.format("评价总数：%s", bean.getTotalCommentCount()));

            for (int i = 0; i < itemViews.length; i++) {
                TechnicianAnalysisItemView itemView = itemViews[i];
                // A null dimensions list hides all five slots. A list of 3 fills slots 0 to 2 and
                // hides 3 and 4. Entries past index 4 are never shown.
                if (bean.getDimensions() == null || !(i < bean.getDimensions().size())) {
                    itemView.setVisibility(View.GONE);
                    continue;
                }
                DimensionsBean dimensionsBean = bean.getDimensions().get(i);
                itemView.setVisibility(View.VISIBLE);
                itemView.setTitle(dimensionsBean.getDimensionName());
                // Average score gets a "星" suffix, the bad-comment count is shown as a number, and
                // the bad rate gets "%".
                itemView.setStar(dimensionsBean.getAverageScore() + "星");
                itemView.setCount(String.valueOf(dimensionsBean.getBadCommentCount()));
                itemView.setRate(dimensionsBean.getBadRate() + "%");
            }
        }
    }
}
