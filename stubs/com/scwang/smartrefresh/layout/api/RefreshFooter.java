// Stands in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh): a footer that shows the load-more state.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter {
    /** Called when the layout starts (true) or ends (false) loading. */
    void onLoading(boolean loading);

    /** Shows whether more data can be loaded; returns true when the footer shows it. */
    boolean setLoadmoreFinished(boolean finished);
}
