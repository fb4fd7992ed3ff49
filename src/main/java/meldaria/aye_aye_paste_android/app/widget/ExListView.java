/*
 * A ListView that asks a listener for more rows when scrolling stops at the last row and the rows
 * don't all fit on screen. onScroll records whether every row is visible. onScrollStateChanged
 * then sets loadCompleted and calls onLoadMore 1500 ms later, which blocks further requests. The
 * caller must then call setLoadCompleted: false re-arms paging with the loading footer, and true
 * swaps in the completion footer.
 */
package meldaria.aye_aye_paste_android.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import meldaria.aye_aye_paste_android.R;

/**
 * 底部分页ListView
 */

public class ExListView extends ListView implements AbsListView.OnScrollListener {
    //加载更多view
    private View loadMoreView;

    //加载完成View
    private View loadCompleteView;
    //滑动加载接口
    private OnLoadMoreListener loadMoreListener;
    //是否所有的item都可见
    private boolean allItemsVisible;

    private boolean loadCompleted;// 是否正在加载或已全部加载

    public ExListView(final Context context) {
        super(context);
        initViews(context);

    }

    /**
     * 初始化view
     *
     * @param context context
     */
    private void initViews(Context context) {
        // Both footers are inflated once, without a parent, and are reused each time a footer is
        // added or swapped.
        loadMoreView = LayoutInflater.from(context).inflate(R.layout.load_more, null);
        loadCompleteView = LayoutInflater.from(context).inflate(R.layout.load_complete, null);
        setOnScrollListener(this);
    }

    private void loadMore() {
        //执行接口中定义的方法
        loadMoreListener.onLoadMore();
    }

    /**
     * For example, 5 rows with all 5 visible sets the flag, so paging is not triggered and no
     * footer is added.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        //当totalItemCount和visibleItemCount相等的时候，代表所有子项都是可见的
        allItemsVisible = totalItemCount == visibleItemCount;
    }

    @Override
    public void onScrollStateChanged(final AbsListView view, int scrollState) {
        // For example, with 20 rows the request fires only when position 19 is last visible,
        // scrolling is idle, no request is pending, and a listener is set.
        if (view.getLastVisiblePosition() == getAdapter().getCount() - 1 // 当滑到Item底部
                && scrollState == SCROLL_STATE_IDLE // 当有item滑动时不做处理
                && !loadCompleted // 未在加载中且未全部加载
                && !allItemsVisible // 当所有的item都可见时不做处理
                && loadMoreListener != null) // 用户已设置监听
        {
            // The flag is set before the delay, so idle events during the 1500 ms wait cannot
            // schedule a second request.
            loadCompleted = true;
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadMore();
                }
            }, 1500);
        }
        // The loading footer is added on the first scroll-state change once the list overflows,
        // and the count check keeps it from being added twice.
        if (getFooterViewsCount() == 0 && !allItemsVisible) {
            addFooterView(loadMoreView);
        }
    }

    public void setLoadCompleted(boolean loadCompleted) {
        // With no footer yet, this does nothing and the flag is left unchanged. Otherwise both
        // footers are removed, so exactly one is shown afterwards.
        if (getFooterViewsCount() != 0) {
            removeFooterView(loadMoreView);
            removeFooterView(loadCompleteView);
            if (loadCompleted) {
                addFooterView(loadCompleteView);
                this.loadCompleted = true;
            } else {
                addFooterView(loadMoreView);
                this.loadCompleted = false;
            }
        }
    }

    //实现事件监听
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    //程序调用的接口对象
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public ExListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }


    public ExListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }
}
