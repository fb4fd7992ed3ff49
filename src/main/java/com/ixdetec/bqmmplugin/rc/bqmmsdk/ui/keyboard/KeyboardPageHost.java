package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.keyboard;

import android.view.View;

/**
 * A pager adapter that draws the icon of each page's tab.
 */
public interface KeyboardPageHost {
    void setTabIcon(int position, View tabView);
}
