/*
 * Wraps a pull-to-refresh list built from the inflated widget_base_pull_to_refresh layout, which
 * holds a SmartRefreshLayout, a RecyclerView and a FrameLayout. Most public methods forward
 * directly to one of these three views. Header and footer methods act only after setAdapter has
 * stored the adapter; before that they do nothing and the count getters return 0. The "no more
 * data" state of load-more is set from page numbers, from the loaded item count against a total,
 * or from a flag passed in by the caller.
 */
package meldaria.aye_aye_paste_android.jiayi.common.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.other.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import android.support.annotation.Nullable;

import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * <p>
 * 封装下拉刷新控件
 * <p>
 */

public class BasePullToRefreshView extends LinearLayout {

    /**
     * Looked up once in init from the inflated layout and then used without null checks by the
     * forwarding methods.
     */
    private SmartRefreshLayout smart_refresh;
    private RecyclerView recycler_view;
    private FrameLayout wbptr_fl;
    // ============     BaseQuickAdapter
    private BaseQuickAdapter mBaseQuickAdapter;

    public BasePullToRefreshView(Context context) {
        super(context);
        init(context);
    }

    public BasePullToRefreshView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BasePullToRefreshView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Called by every constructor. The layout is inflated with a null parent, so its root's XML
     * layout params are not applied; the params passed to addView (MATCH_PARENT in both
     * directions) are used instead.
     */
    private void init(Context context) {
        setOrientation(VERTICAL);
        View view = LayoutInflater.from(context).inflate(R.layout.widget_base_pull_to_refresh, null);
        smart_refresh = view.findViewById(R.id.smart_refresh);
        recycler_view = view.findViewById(R.id.recycler_view);
        wbptr_fl = view.findViewById(R.id.wbptr_fl);
        addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

    }

    public void addFooterView(View view) {
        if (mBaseQuickAdapter != null) {
            mBaseQuickAdapter.addFooterView(view);
        }
    }

    public void addHeadView(View view) {
        if (mBaseQuickAdapter != null) {
            mBaseQuickAdapter.addHeaderView(view);
        }
    }

    public void addHeadView(View view, int index) {
        if (mBaseQuickAdapter != null) {
            mBaseQuickAdapter.addHeaderView(view, index);
        }
    }

    public void addItemDecoration(int leftSize, int rightSize, boolean includeEdge) {
        recycler_view.addItemDecoration(new SpaceItemDecoration(leftSize, rightSize, includeEdge));
    }

    public void autoRefresh() {
        smart_refresh.autoRefresh();
    }

    public void finishLoadmore() {
        smart_refresh.finishLoadmore();// 完成加载
    }

    public void finishRefresh() {
        smart_refresh.finishRefresh();// 完成刷新
    }

    /**
     * Returns 0 when no adapter has been set yet.
     */
    public int getFooterLayoutCount() {
        if (mBaseQuickAdapter != null) {
            return mBaseQuickAdapter.getFooterLayoutCount();
        }
        return 0;
    }

    /**
     * Returns 0 when no adapter has been set yet.
     */
    public int getHeaderLayoutCount() {
        if (mBaseQuickAdapter != null) {
            return mBaseQuickAdapter.getHeaderLayoutCount();
        }
        return 0;
    }

    public RecyclerView getRecycler() {
        return recycler_view;
    }

    public SmartRefreshLayout getSmartRefreshLayout() {
        return smart_refresh;
    }

    /**
     * Must be called before the header and footer methods, or they have no adapter to act on.
     */
    public void setAdapter(BaseQuickAdapter baseQuickAdapter) {
        this.mBaseQuickAdapter = baseQuickAdapter;
        recycler_view.setAdapter(baseQuickAdapter);
    }

    public void setEnableLoadMore(boolean isEnable) {
        smart_refresh.setEnableLoadmore(isEnable);
    }

    public void setEnableRefresh(boolean isEnable) {
        smart_refresh.setEnableRefresh(isEnable);
    }

    public void setFrameLayoutBackground(int color) {
        wbptr_fl.setBackgroundColor(color);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layout) {
        recycler_view.setLayoutManager(layout);
    }

    /**
     * Marks load-more finished once the current page reaches the last page, e.g. page 3 of 3 gives
     * 3 >= 3, so it is finished; page 2 of 3 leaves more pages to load.
     */
    public void setLoadMoreByPageCount(int current_page, int total_page) {
        smart_refresh.setLoadmoreFinished(current_page >= total_page);
    }

    /**
     * Reads the RecyclerView's current adapter rather than the stored field, and does nothing
     * unless it is a BaseQuickAdapter. It ends the running load and then marks the list finished
     * when the loaded data reaches the total; e.g. 20 items with total 20 is finished, while 20
     * with total 45 is not.
     */
    public void setLoadMoreByTotal(int total) {
        RecyclerView.Adapter adapter = recycler_view.getAdapter();
        if (null != adapter && adapter instanceof BaseQuickAdapter) {
            BaseQuickAdapter baseQuickAdapter = (BaseQuickAdapter) adapter;
            int data_size = baseQuickAdapter.getData().size();
            smart_refresh.finishLoadmore();// 完成加载
            smart_refresh.setLoadmoreFinished(data_size >= total);
        }
    }

    public void setLoadmoreFinished(boolean isLoadmoreFinished) {
        smart_refresh.setLoadmoreFinished(isLoadmoreFinished);
    }

    /**
     * A null listener is ignored, so any listener set earlier stays in place.
     */
    public void setOnLoadMoreListener(OnLoadmoreListener onLoadmoreListener) {
        if (onLoadmoreListener != null) {
            smart_refresh.setOnLoadmoreListener(onLoadmoreListener);
        }
    }

    public void setOnMultiPurposeListener(OnMultiPurposeListener onMultiPurposeListener) {
        if (onMultiPurposeListener != null) {
            smart_refresh.setOnMultiPurposeListener(onMultiPurposeListener);
        }
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        if (onRefreshListener != null) {
            smart_refresh.setOnRefreshListener(onRefreshListener);
        }
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadmoreListener onRefreshLoadmoreListener) {
        if (onRefreshLoadmoreListener != null) {
            smart_refresh.setOnRefreshLoadmoreListener(onRefreshLoadmoreListener);
        }
    }

    public void setRecyclerViewBackground(int color) {
        recycler_view.setBackgroundColor(color);
    }

    /**
     * Has the same effect as setRecyclerViewBackground.
     */
    public void setRecyclerViewBackgroundColor(int color) {
        recycler_view.setBackgroundColor(color);
    }

    /**
     * Replaces the RecyclerView's layout params with new MATCH_PARENT SmartRefreshLayout params,
     * so any earlier size or margins are discarded.
     */
    public void setRecyclerViewMargin(int left, int top, int right, int bottom) {
        ViewGroup.MarginLayoutParams params = new SmartRefreshLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMargins(left, top, right, bottom);
        recycler_view.setLayoutParams(params);
    }

    /**
     * Also resets the left, top and right margins to 0.
     */
    public void setRecyclerViewMarginBottom(int bottom) {
        setRecyclerViewMargin(0, 0, 0, bottom);
    }
}
