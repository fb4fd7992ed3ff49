package com.ixdetec.bqmmplugin.rc.bqmmsdk.widget;

/**
 * Receives the grid position under a drag, or INVALID_POSITION when the drag ends.
 */
public interface OnPositionChangedListener {
    void onPositionChanged(int position);
}
