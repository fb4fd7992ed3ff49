// Stands in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh): a listener told of refresh and load-more both.
package com.scwang.smartrefresh.layout.listener;

public interface OnMultiPurposeListener extends OnRefreshLoadmoreListener {
}
