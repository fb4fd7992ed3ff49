/*
 * Base for simple ListView adapters: a subclass supplies only bindView, while row inflation and
 * reuse go through ListViewHolder.get with the shared layout id. Count, item and binding all read
 * the backing list directly by position.
 */
package meldaria.aye_aye_paste_android.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import meldaria.aye_aye_paste_android.app.widget.ListViewHolder;

import java.util.List;

/**
 * 对于简单的列表Adapter，不用再每次都 写BaseAdaper那么麻烦，也不用写ViewHolder
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected int layoutId;
    protected Context context;
    protected List<T> items;

    public BaseListAdapter(Context context, List<T> items, int layoutId) {
        this.context = context;
        this.items = items;
        this.layoutId = layoutId;
    }

    /**
     * Only the list reference is stored, not a copy, so later changes to the caller's list appear
     * only after another notify.
     */
    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // ListViewHolder.get decides from convertView whether to reuse a row, so bindView must set
        // every view it uses: a recycled row keeps whatever the previous item put there.
        ListViewHolder holder = ListViewHolder.get(
                context, layoutId, convertView, parent);

        bindView(holder, items.get(position));

        return holder.getConvertView();
    }

    public abstract void bindView(ListViewHolder holder, T bean);
}
