/*
 * Handles long presses on a sticker page: shows the tab's preview popup for the pressed item, then
 * starts drag selection from it so later finger movement reaches StickerTab.onPositionChanged.
 */
package com.ixdetec.bqmmplugin.emoji;

import android.view.View;
import android.widget.AdapterView;

import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.DragSelectGridView;

import java.util.List;

class EmojiLongClickListener implements AdapterView.OnItemLongClickListener {
    final StickerTab owner;
    final List emojis;
    final DragSelectGridView gridView;

    EmojiLongClickListener(StickerTab owner, final List s, DragSelectGridView gridView) {
        this.owner = owner;
        emojis = s;
        this.gridView = gridView;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long l) {
        owner.showLongPressPopup(view, position, emojis);
        gridView.beginDrag(position);
        // Returning true marks the long press as handled.
        return true;
    }
}
