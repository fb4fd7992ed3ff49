/*
 * On long press of a small-emoji cell, shows EmojiPageFragment's popup for that cell and starts
 * drag selection on the grid from its position.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.keyboard;

import android.view.View;
import android.widget.AdapterView;

import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.DragSelectGridView;

import java.util.List;

class SmallEmojiLongPressListener implements AdapterView.OnItemLongClickListener {

    final EmojiPageFragment owner;
    final List items;
    final DragSelectGridView grid;

    SmallEmojiLongPressListener(EmojiPageFragment owner, List items, DragSelectGridView gridView) {
        this.owner = owner;
        this.items = items;
        this.grid = gridView;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // The last cell gets neither a popup nor a drag, but the press is still consumed by
        // returning true.
        if (position != items.size() - 1) {
            owner.showSmallEmojiPopup(view, position, items);
            grid.beginDrag(position);
            return true;
        } else {
            return true;
        }
    }
}
