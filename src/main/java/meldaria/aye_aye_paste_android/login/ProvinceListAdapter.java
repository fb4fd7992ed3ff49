/*
 * Feeds a list view with StatusItem rows, where an enabled item shows its line view under the code
 * text. setItems must supply a list before rows can render. getView binds a click on each row
 * container. Tapping any row except the first calls selectPosition, which enables only that item,
 * disables the rest and refreshes the list. The adapter then hands the whole list and the tapped
 * position to the registered listener, if one is set.
 */
package meldaria.aye_aye_paste_android.login;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import java.util.List;

public class ProvinceListAdapter extends BaseAdapter {

    private Context context;
    /**
     * Held by reference and not copied, so the flag changes made by selectPosition show up in the
     * caller's list objects too.
     */
    private List<StatusItem> items;

    public ProvinceListAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<StatusItem> items) {
        this.items = items;
    }

    OnProvinceSelectedListener listener;

    public void setListener(OnProvinceSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Walks every item and enables only the one at selectPosition. For example, with three items
     * and position 2 the flags become false, false, true, and an out-of-range position disables
     * all of them. If items was never set, the exception from size() is caught before any change,
     * so nothing refreshes.
     */
    public void selectPosition(int selectPosition) {
        try {
            int size = items.size();
            for (int i = 0; i < size; i++) {
                if (i == selectPosition) {
                    items.get(i).setEnabled(true);
                } else {
                    items.get(i).setEnabled(false);
                }
            }
            notifyDataSetChanged();
        } catch (Exception e) {
        }

    }

    /**
     * Receives the adapter's own item list with its flags already updated, together with the
     * tapped position.
     */
    public interface OnProvinceSelectedListener {
        public void onItemSelected(List<StatusItem> items, int selectPosition);
    }

    @Override
    public int getCount() {
        // Returns zero until setItems supplies a list, so the view shows no rows before then.
        if (items != null) {

            return items.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as its id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ProvinceViewHolder holder;
        // Inflates a new row only when there is no recycled view. The holder stored as the tag
        // spares repeating the three findViewById lookups on reuse.
        if (convertView == null) {
            holder = new ProvinceViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_select_province, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.isp_title_tv);
            holder.lineView = (TextView) convertView.findViewById(R.id.isp_line_tv);
            holder.containerLayout = (RelativeLayout) convertView.findViewById(R.id.isp_rl);
            convertView.setTag(holder);
        } else {
            holder = (ProvinceViewHolder) convertView.getTag();
        }
        // Visibility is set in both branches because a recycled row may still show the previous
        // item's state.
        if (items.get(position).isEnabled()) {
            holder.lineView.setVisibility(View.VISIBLE);
        } else {
            holder.lineView.setVisibility(View.GONE);
        }


        holder.titleView.setText(items.get(position).getCode());

        // A fresh listener is attached on every bind, so the click uses this call's position
        // rather than the one the recycled view first showed.
        holder.containerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 首项点击不做处理
                if (position != 0) {
                    // Flags change and the list refreshes before the listener runs, so the
                    // listener sees the new selection.
                    selectPosition(position);

                    if (listener != null) {
                        listener.onItemSelected(ProvinceListAdapter.this.items, position);
                    }
                }


            }
        });


        return convertView;
    }

    class ProvinceViewHolder {
        TextView titleView, lineView;
        RelativeLayout containerLayout;
    }
}
