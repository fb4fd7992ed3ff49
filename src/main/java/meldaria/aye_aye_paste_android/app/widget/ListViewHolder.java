/*
 * Caches the child views of one list row. get either inflates a new row, attaching a fresh holder
 * as its tag, or returns the holder already tagged on a recycled row. getView looks each id up
 * with findViewById once per row, then serves it from the SparseArray.
 */
package meldaria.aye_aye_paste_android.app.widget;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * detail: ListView 通用 ViewHolder (复用 convertView, 缓存子 View)
 */
public class ListViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    private ListViewHolder(View convertView) {
        this.convertView = convertView;
        convertView.setTag(this);
    }

    public static ListViewHolder get(Context context, int layoutId, View convertView, ViewGroup parent) {
        if (convertView == null) {
            return new ListViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
        }
        // Assumes every recycled convertView was created through get, so its tag is a
        // ListViewHolder.
        return (ListViewHolder) convertView.getTag();
    }

    public View getConvertView() {
        return convertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }
}
