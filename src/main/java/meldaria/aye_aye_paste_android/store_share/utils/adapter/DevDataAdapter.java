/*
 * Keeps the item list for a RecyclerView adapter, so subclasses only need to create and bind view
 * holders. The item count is the list size, and out-of-range lookups return null. Every mutator
 * refreshes the whole list with notifyDataSetChanged, except setDataList with notify set to false
 * and removeData when nothing matched. The context comes from the RecyclerView, either in
 * bindAdapter or, if that was never called, in onAttachedToRecyclerView.
 */
package meldaria.aye_aye_paste_android.store_share.utils.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * detail: 数据 Adapter ( 持有数据列表 )
 * @param <T>  数据类型
 * @param <VH> ViewHolder
 */
public abstract class DevDataAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /** 上下文 ( 关联 RecyclerView 后可用 ) */
    protected Context mContext;
    /** 数据列表 */
    protected final List<T> mDataList = new ArrayList<>();

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The context is taken here only if it is still null, so a context already stored by
        // bindAdapter is kept.
        if (mContext == null) {
            mContext = recyclerView.getContext();
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /** 设置给 RecyclerView */
    public DevDataAdapter<T, VH> bindAdapter(RecyclerView recyclerView) {
        if (recyclerView != null) {
            // The context is stored before setAdapter, so it is set before the adapter creates any
            // view holders.
            mContext = recyclerView.getContext();
            recyclerView.setAdapter(this);
        }
        return this;
    }

    /** 数据列表 */
    public List<T> getDataList() {
        // Returns the live list, so edits made through it show on screen only after
        // notifyDataChanged is called.
        return mDataList;
    }

    /** 获取对应位置的数据 ( 越界返回 null ) */
    public T getDataItem(int position) {
        // Out of range gives null instead of an exception: with 3 items, positions -1 and 3 both
        // return null.
        return position >= 0 && position < mDataList.size() ? mDataList.get(position) : null;
    }

    public boolean isDataEmpty() {
        return mDataList.isEmpty();
    }

    public boolean isDataNotEmpty() {
        return !mDataList.isEmpty();
    }

    /** 是否第一条 */
    public boolean isFirstPosition(int position) {
        // Compares only against zero and ignores the data, so it is true even when the list is
        // empty.
        return position == 0;
    }

    /** 设置数据并刷新 */
    public void setDataList(Collection<? extends T> list) {
        setDataList(list, true);
    }

    /** 设置数据 */
    public void setDataList(Collection<? extends T> list, boolean notify) {
        // The list is cleared before copying, so a null or empty argument leaves the adapter
        // empty.
        mDataList.clear();
        if (list != null) {
            mDataList.addAll(list);
        }
        if (notify) notifyDataChanged();
    }

    /** 追加数据并刷新 */
    public void addData(T value) {
        // A null value is accepted and stored like any other item.
        mDataList.add(value);
        notifyDataChanged();
    }

    /** 追加数据列表并刷新 */
    public void addDatas(Collection<? extends T> list) {
        if (list != null) {
            mDataList.addAll(list);
        }
        // The refresh also runs when the argument is null and nothing was added.
        notifyDataChanged();
    }

    /** 移除数据并刷新 */
    public boolean removeData(T value) {
        // List.remove(Object) drops only the first equal element, and the refresh runs only if one
        // was found.
        boolean removed = mDataList.remove(value);
        if (removed) notifyDataChanged();
        return removed;
    }

    /** 清空数据并刷新 */
    public void clearDataList() {
        mDataList.clear();
        notifyDataChanged();
    }

    /** 刷新 */
    public void notifyDataChanged() {
        // A full data-set refresh, so RecyclerView item animations for single changes are not
        // used.
        notifyDataSetChanged();
    }
}
