/*
 * Backs a list or grid view with IconVo items, inflating one row layout per new view and filling
 * it with each item's drawable resource and hint text. A replacement list goes in through
 * setItems, which also asks the attached view to redraw.
 */
package meldaria.aye_aye_paste_android.store.adapter.team;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.store.bean.team.IconVo;

import java.util.List;

public class IconGridAdapter extends BaseAdapter {
    /**
     * May be null; getCount treats a null list as empty.
     */
    private List<IconVo> items;
    private Context context;

    public IconGridAdapter(Context context, List<IconVo> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public IconVo getItem(int position) {
        return items.get(position);
    }

    public void setItems(List<IconVo> items) {
        this.items = items;
        this.notifyDataSetChanged();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder is kept in the view's tag, so a recycled view reuses its two looked-up child
        // views instead of searching for them again.
        IconViewHolder holder = null;
        if (convertView == null) {
            holder = new IconViewHolder();
            convertView = View.inflate(this.context, R.layout.item_team_icon, null);
            holder.iconView = (ImageView) convertView.findViewById(R.id.iti_icon_igview);
            holder.hintView = (TextView) convertView.findViewById(R.id.iti_hint_tv);

            convertView.setTag(holder);
        } else {
            holder = (IconViewHolder) convertView.getTag();
        }

        IconVo vo = getItem(position);

        // Both values are set on every call, because a recycled view still shows the previous
        // item's icon and hint.
        holder.iconView.setImageResource(vo.mDraw);
        holder.hintView.setText(vo.mHint);

        return convertView;
    }

    private static class IconViewHolder {
        ImageView iconView;
        TextView hintView;
    }
}
