/*
 * Called by the tab strip with the current tab index and the tab count when the user starts
 * dragging the pager.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.keyboard;

public interface PreloadListener {
    void onPreload(int currentIndex, int tabCount);
}
