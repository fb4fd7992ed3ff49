/*
 * Shows the specs of a quick-order project as a list and makes a clicked row the only selected
 * one. convert styles each row from its bean's select flag and wires the click. A click on an
 * unselected row goes to selectPosition, which rewrites the flag of every item in the data list,
 * reports the index to the optional listener and redraws the whole list. The selection lives only
 * in the item beans, so whatever data the caller sets decides which row, if any, starts selected.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.content.Context;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.bean.QuickOrderProjectBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SelectComboAdapter extends BaseQuickAdapter<QuickOrderProjectBean.DataBean.SpecsBean, BaseViewHolder> {

    private Context context;
    private OnComboSelectListener selectListener;

    public SelectComboAdapter(Context context) {
        super(R.layout.item_select_combo);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final QuickOrderProjectBean.DataBean.SpecsBean item) {

        if (item != null){
            // Counted from the first data row, so header views do not shift it; the value is
            // captured here and used later by the click handler.
            final int position =  holder.getLayoutPosition() - getHeaderLayoutCount();
            // Only the first data row keeps the top spacer view visible; every later row hides it.
            if (position != 0){
                holder.setGone(R.id.isc_top_view, false);
            }else {
                holder.setGone(R.id.isc_top_view, true);
            }

            // Both branches set all four views because holders are recycled, and a row would
            // otherwise keep the colours of the item it showed before.
            if (item.isSelect()){
                holder.setTextColor(R.id.isc_project_spec_tv, context.getResources().getColor(R.color.c_ba9242));
                holder.setTextColor(R.id.isc_user_time_tv, context.getResources().getColor(R.color.c_ba9242));
                holder.setBackgroundColor(R.id.isc_line, context.getResources().getColor(R.color.c_ba9242));
                holder.setBackgroundRes(R.id.isc_rl, R.drawable.ba9242_radius_10);
            }else {
                holder.setTextColor(R.id.isc_project_spec_tv, context.getResources().getColor(R.color.c_333333));
                holder.setTextColor(R.id.isc_user_time_tv, context.getResources().getColor(R.color.c_333333));
                holder.setBackgroundColor(R.id.isc_line, context.getResources().getColor(R.color.c_e1e1e1));
                holder.setBackgroundRes(R.id.isc_rl, R.drawable.white_raduis_10);
            }

            // Duration followed by the minutes unit, e.g. 30 becomes "30分钟".
            holder.setText(R.id.isc_user_time_tv, item.getDuration() + "分钟");
            holder.setText(R.id.isc_project_spec_tv, item.getSpecName());
            holder.setOnClickListener(R.id.isc_rl, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicking the row that is already selected does nothing, so the listener
                    // fires only when the selection changes.
                    if (!item.isSelect()){
                        selectPosition(position);
                    }
                }
            });

        }
    }

    /**
     * 重新设置数据
     */
    private void selectPosition(int position) {
        // j caches the size; e.g. with three items and position 1 the flags become false, true,
        // false.
        for (int i = 0,j=getData().size();i<j;i++){
            if(position == i){
                getData().get(position).setSelect(true);
            }else {
                getData().get(i).setSelect(false);
            }
        }
        if( selectListener != null ){
            selectListener.onItemSelected(position);
        }
        // A full refresh is needed because the previously selected row must also be redrawn in its
        // unselected style.
        notifyDataSetChanged();
    }

    public void setOnSelectListener(OnComboSelectListener selectListener){
        this.selectListener = selectListener;
    }

    public interface OnComboSelectListener{
        void onItemSelected(int index);
    }
}
