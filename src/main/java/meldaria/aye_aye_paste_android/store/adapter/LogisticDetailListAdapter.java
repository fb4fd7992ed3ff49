/*
 * Draws a shipment's tracking history as a vertical timeline in a ListView. Each row shows an
 * event text and time from LogisticDetailBean.DataBean, plus circle and line views whose
 * visibility depends on where the row sits. The first row gets the large circle, later rows get
 * the small one, and the last row closes the line off. Data comes in through setItems, which does
 * not refresh the list by itself.
 */
package meldaria.aye_aye_paste_android.store.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.store.bean.LogisticDetailBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class LogisticDetailListAdapter extends BaseAdapter {

    private Context context;
    private List<LogisticDetailBean.DataBean> items = new ArrayList<>();

    public List<LogisticDetailBean.DataBean> getItems() {
        return items;
    }

    public void setItems(List<LogisticDetailBean.DataBean> items) {
        this.items = items;
    }

    public LogisticDetailListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated without a parent, so the row layout's root layout parameters are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_logistic_detail_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Recycled rows keep their old state, so every branch below sets the visibility of all
        // four views it styles; a branch that left one out would show the style of another
        // position.
        holder.ildlInfoTv.setText(items.get(position).getContext());
        holder.ildlTimeTv.setText(items.get(position).getFtime());
        // With three items, row 0 shows the big circle and a white top line, row 1 shows the small
        // circle with its connecting line, and row 2 shows the small circle, no connecting line
        // and a gray top line.
        if(position == 0){
            holder.ildlBCircleTv.setVisibility(View.VISIBLE);
            holder.ildlSCircleTv.setVisibility(View.GONE);
            holder.ildlTopLineTv.setVisibility(View.VISIBLE);
            holder.ildlCircleLineTv.setVisibility(View.VISIBLE);
            holder.ildlTopLineTv.setBackgroundColor(context.getResources().getColor(R.color.white));
        }else {
            // A list of one item never reaches this check, because position 0 is handled first, so
            // that single row keeps the first-row style.
            if(position == items.size() - 1){
                holder.ildlCircleLineTv.setVisibility(View.GONE);
                holder.ildlTopLineTv.setVisibility(View.VISIBLE);
                holder.ildlTopLineTv.setBackgroundColor(context.getResources().getColor(R.color.c_d7d7d7));
            }else {
                holder.ildlTopLineTv.setVisibility(View.GONE);
                holder.ildlCircleLineTv.setVisibility(View.VISIBLE);
                holder.ildlTopLineTv.setBackgroundColor(context.getResources().getColor(R.color.white));
            }
            holder.ildlBCircleTv.setVisibility(View.GONE);
            holder.ildlSCircleTv.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.ildl_s_circle_tv)
        TextView ildlSCircleTv;
        @BindView(R.id.ildl_b_circle_tv)
        TextView ildlBCircleTv;
        @BindView(R.id.ildl_info_tv)
        TextView ildlInfoTv;
        @BindView(R.id.ildl_time_tv)
        TextView ildlTimeTv;
        @BindView(R.id.ildl_line_tv)
        TextView ildlLineTv;
        @BindView(R.id.ildl_circle_line_tv)
        TextView ildlCircleLineTv;
        @BindView(R.id.ildl_top_line_tv)
        TextView ildlTopLineTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
