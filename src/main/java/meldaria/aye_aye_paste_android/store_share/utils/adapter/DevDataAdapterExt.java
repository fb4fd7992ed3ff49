/*
 * Extends the data adapter with slots for a paging object, a multi-select map keyed by String, a
 * general callback and an item-click callback, for subclasses to read when they bind rows. This
 * class only stores these objects. Its setters return the adapter itself, so they can be chained
 * after construction, and any slot that is never set stays null.
 */
package meldaria.aye_aye_paste_android.store_share.utils.adapter;

import android.support.v7.widget.RecyclerView;

import meldaria.aye_aye_paste_android.store_share.utils.DevPage;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevItemClickCallback;
import meldaria.aye_aye_paste_android.store_share.utils.multiselect.DevMultiSelectMap;

/**
 * detail: 数据 Adapter 扩展 ( 分页、多选、回调 )
 * @param <T>  数据类型
 * @param <VH> ViewHolder
 */
public abstract class DevDataAdapterExt<T, VH extends RecyclerView.ViewHolder> extends DevDataAdapter<T, VH> {

    /** 分页 */
    protected DevPage<T> mPage;
    /** 多选 */
    protected DevMultiSelectMap<String, T> mMultiSelectMap;
    /** 通用回调 */
    protected DevCallback<T> mCallback;
    /** Item 点击回调 */
    protected DevItemClickCallback<T> mItemCallback;

    public DevPage<T> getPage() {
        return mPage;
    }

    /**
     * Returns this so calls chain, for example
     * setPage(page).setMultiSelectMap(map).setItemCallback(cb).
     */
    public DevDataAdapterExt<T, VH> setPage(DevPage<T> page) {
        this.mPage = page;
        return this;
    }

    public DevMultiSelectMap<String, T> getMultiSelectMap() {
        return mMultiSelectMap;
    }

    public DevDataAdapterExt<T, VH> setMultiSelectMap(DevMultiSelectMap<String, T> multiSelectMap) {
        this.mMultiSelectMap = multiSelectMap;
        return this;
    }

    /**
     * Replaces any earlier callback; passing null clears it.
     */
    public DevDataAdapterExt<T, VH> setItemCallback(DevItemClickCallback<T> itemCallback) {
        this.mItemCallback = itemCallback;
        return this;
    }
}
