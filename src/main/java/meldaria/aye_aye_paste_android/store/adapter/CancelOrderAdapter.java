/*
 * Feeds a list widget from CancelOrderBean.DataBean.DsBean entries and shows each entry's
 * dictionary name in the single TextView of an item_cancel_order row. The adapter keeps the
 * caller's list by reference. Both clear and setItems change that list and then call
 * notifyDataSetChanged so the widget redraws. getView inflates a row only when no recycled view is
 * offered, and it caches the TextView in a holder stored in the row's tag.
 */
package meldaria.aye_aye_paste_android.store.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.store.bean.CancelOrderBean;

import java.util.List;

public class CancelOrderAdapter extends BaseAdapter {
    private Context context;
    private List<CancelOrderBean.DataBean.DsBean> items;

    public CancelOrderAdapter(Context context, List<CancelOrderBean.DataBean.DsBean> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Empties the caller's own list, since the constructor stored the reference and not a copy.
     * With a null list it still notifies, and the widget redraws with zero rows.
     */
    public void clear() {
        if (items != null) {
            items.clear();
        }
        notifyDataSetChanged();
    }

    public void setItems(List<CancelOrderBean.DataBean.DsBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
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
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        CancelOrderHolder holder;
        // Inflating against the parent with attach set to false gives the row the parent's layout
        // params without adding it to the parent; the widget adds the returned view itself.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_cancel_order, parent, false);
            holder = new CancelOrderHolder();
            holder.nameText = (TextView) view.findViewById(R.id.tv);
            view.setTag(holder);
        } else {
            holder = (CancelOrderHolder) view.getTag();
        }
        holder.nameText.setText(items.get(position).getDictionaryName());
        return view;
    }

    private static class CancelOrderHolder {
        private TextView nameText;
    }
}
