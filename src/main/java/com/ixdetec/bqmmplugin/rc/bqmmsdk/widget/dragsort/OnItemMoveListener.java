package com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.dragsort;

/**
 * Told each time a dragged row passes over another position.
 */
public interface OnItemMoveListener {
    void onItemMoved(int oldPosition, int newPosition);
}
