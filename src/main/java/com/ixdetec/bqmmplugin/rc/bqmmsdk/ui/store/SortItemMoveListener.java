/*
 * Applies each drag move to the sort adapter by removing the item at its old position and
 * inserting it at the new one. It records in orderChanged whether the latest move changed the
 * position.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.store;

import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.dragsort.OnItemMoveListener;

import data.EmojiPackage;

class SortItemMoveListener implements OnItemMoveListener {

    final EmojiPackageSort sort;

    SortItemMoveListener(EmojiPackageSort emojiPackageSort) {
        this.sort = emojiPackageSort;
    }

    @Override
    public void onItemMoved(int oldPosition, int newPosition) {
        // Only the most recent move decides orderChanged, and a move to the same position sets it
        // to false.
        if (oldPosition != newPosition) {
            this.sort.orderChanged = true;

            if (this.sort.dragAdapter != null) {
                EmojiPackage item = (EmojiPackage) this.sort.dragAdapter
                        .getItem(oldPosition);
                this.sort.dragAdapter.removeAt(oldPosition);
                this.sort.dragAdapter.insertAt(item, newPosition);
            }
        } else {
            this.sort.orderChanged = false;
        }
    }
}
