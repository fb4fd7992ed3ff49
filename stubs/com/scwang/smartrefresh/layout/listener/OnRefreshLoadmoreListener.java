// Stands in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh): refresh and load-more callbacks together.
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadmoreListener extends OnRefreshListener, OnLoadmoreListener {
}
