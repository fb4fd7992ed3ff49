/*
 * Lists recommended projects and highlights the one whose itemsId equals selectedId. The selection
 * starts from the id passed to the constructor. Each row click runs selectPosition, which sets
 * isRecommend to 1 on the clicked item and 0 on all others, stores its itemsId, notifies the
 * optional listener and redraws. Row styling reads only selectedId, while isRecommend is written
 * here for code that reads the beans.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.content.Context;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.bean.RecommendProjectBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SelectRecommendAdapter extends BaseQuickAdapter<RecommendProjectBean.DataBean, BaseViewHolder> {

    private Context context;
    /**
     * Compared with itemsId on every bind. It is set in the constructor and on each row click.
     */
    private int selectedId;
    private OnRecommendSelectListener selectListener;

    public SelectRecommendAdapter(Context context, int selectedId) {
        super(R.layout.item_select_recommend_project);
        this.context = context;
        this.selectedId = selectedId;
    }


    @Override
    protected void convert(BaseViewHolder holder, final RecommendProjectBean.DataBean item) {

        if (item != null){
            // Counted from the first data row, so header views do not shift it; captured at bind
            // time for the click handler.
            final int position =  holder.getLayoutPosition() - getHeaderLayoutCount();

            // The description uses a lighter grey than the name when the row is unselected; both
            // turn the accent colour when it is selected.
            if (selectedId == (item.itemsId)){
                holder.setTextColor(R.id.isrp_project_name_tv, context.getResources().getColor(R.color.c_ba9242));
                holder.setTextColor(R.id.isrp_project_des_tv, context.getResources().getColor(R.color.c_ba9242));
                holder.setBackgroundRes(R.id.isrp_rl, R.drawable.ba9242_radius_10);
            }else {
                holder.setTextColor(R.id.isrp_project_name_tv, context.getResources().getColor(R.color.c_333333));
                holder.setTextColor(R.id.isrp_project_des_tv, context.getResources().getColor(R.color.c_9b9b9b));
                holder.setBackgroundRes(R.id.isrp_rl, R.drawable.white_raduis_10);
            }

            holder.setText(R.id.isrp_project_name_tv, item.itemsName);
            holder.setText(R.id.isrp_project_des_tv, item.itemsDesc);
            holder.setOnClickListener(R.id.isrp_rl, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike the combo list, a click on the row that is already selected still
                    // runs selectPosition and notifies the listener again.
                    selectPosition(position);
                }
            });

        }
    }

    /**
     * 重新设置数据
     */
    private void selectPosition(int position) {
        // E.g. position 2 of four items leaves isRecommend as 0, 0, 1, 0.
        for (int i = 0,j=getData().size();i<j;i++){
            if(position == i){
                getData().get(position).isRecommend = 1;
            }else {
                getData().get(i).isRecommend = 0;
            }
        }
        // Updating selectedId is what moves the highlight, because convert compares against it.
        selectedId = getData().get(position).itemsId;
        if( selectListener != null ){
            selectListener.onItemSelected(position);
        }
        notifyDataSetChanged();
    }

    public void setOnSelectListener(OnRecommendSelectListener selectListener){
        this.selectListener = selectListener;
    }

    public interface OnRecommendSelectListener{
        void onItemSelected(int index);
    }
}
