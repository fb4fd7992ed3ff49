/*
 * Long-pressing a small emoji shows the fragment's popup for it and starts drag selection in the
 * grid at the same position. Returning true consumes the long press, so no regular item click
 * follows it.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.keyboard;

import android.view.View;
import android.widget.AdapterView;

import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.DragSelectGridView;

import java.util.List;

class SmallEmojiLongClickListener implements AdapterView.OnItemLongClickListener {
    final List emojis;
    final DragSelectGridView gridView;
    final EmojiPageFragment fragment;

    SmallEmojiLongClickListener(EmojiPageFragment emojiPageFragment, List list, DragSelectGridView dragSelectGridView) {
        this.fragment = emojiPageFragment;
        this.emojis = list;
        this.gridView = dragSelectGridView;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        this.fragment.showSmallEmojiPopup(view, i, this.emojis);
        this.gridView.beginDrag(i);
        return true;
    }
}
