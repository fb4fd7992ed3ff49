/*
 * Shows search results as titled rows with a delete icon. A tap on the icon removes nothing by
 * itself: it reports the row position to the listener set with setDeleteListener, which can then
 * call removeItem or setItems, each of which refreshes the list.
 */
package meldaria.aye_aye_paste_android.personal.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.personal.bean.AcupointEntity;

import app.listeners.PositionListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

/**
 * Description:
 *
 * @details: 穴位搜索结果Adapter
 */
public class AcupointSearchAdapter extends BaseAdapter {

    private List<AcupointEntity.TBean.ContentBean> items;
    private Context context;
    private PositionListener deleteListener;

    public AcupointSearchAdapter(Context context, List<AcupointEntity.TBean.ContentBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public AcupointEntity.TBean.ContentBean getItem(int position) {
        return items.get(position);
    }

    /**
     * Replaces the list reference, not its contents; a null list shows as empty.
     */
    public void setItems(List<AcupointEntity.TBean.ContentBean> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    /**
     * Removes by index, so position must be in range and the list must allow removal; the refresh
     * rebinds rows so their captured positions stay current.
     */
    public void removeItem(int position){
        items.remove(position);
        this.notifyDataSetChanged();
    }

    public void setDeleteListener(PositionListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_acupoint_search, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //获取对象
        AcupointEntity.TBean.ContentBean item = getItem(position);
        holder.tv_acupoint_name.setText(item.Title);
        // The position is captured when the row is bound; with no listener set, the tap does
        // nothing.
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteListener != null) deleteListener.onPosition(position);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_acupoint_name)
        TextView tv_acupoint_name;
        @BindView(R.id.iv_delete)
        ImageView iv_delete;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
