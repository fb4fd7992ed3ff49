/*
 * Opens a preview popup and starts drag selection when a grid cell is long-pressed, except at the
 * last position of the list.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.keyboard;

import android.view.View;
import android.widget.AdapterView;

import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.DragSelectGridView;

import java.util.List;

class EmojiLongClickListener implements AdapterView.OnItemLongClickListener {
    final EmojiKeyboardFragment owner;
    final List emojis;
    final DragSelectGridView gridView;

    EmojiLongClickListener(EmojiKeyboardFragment emojiKeyboardFragment, List list, DragSelectGridView dragSelectGridView) {
        this.owner = emojiKeyboardFragment;
        this.emojis = list;
        this.gridView = dragSelectGridView;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // For a list of 8 items, positions 0 to 6 open the preview; position 7 does nothing, but
        // the press is still reported as handled.
        if (position != this.emojis.size() - 1) {
            this.owner.showPreviewPopup(view, position, this.emojis);
            this.gridView.beginDrag(position);
        }
        return true;
    }
}
