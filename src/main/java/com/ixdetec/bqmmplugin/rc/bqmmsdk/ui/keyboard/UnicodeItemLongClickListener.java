/*
 * Long-pressing a unicode emoji shows the fragment's unicode popup for it and begins drag
 * selection in the grid at that position.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.keyboard;

import android.view.View;
import android.widget.AdapterView;

import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.DragSelectGridView;

import java.util.List;

class UnicodeItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final List emojis;
    final DragSelectGridView gridView;
    final EmojiPageFragment fragment;

    UnicodeItemLongClickListener(EmojiPageFragment emojiPageFragment, List list, DragSelectGridView dragSelectGridView) {
        this.fragment = emojiPageFragment;
        this.emojis = list;
        this.gridView = dragSelectGridView;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The last item in the list gets no popup and no drag, but returning true still consumes
        // its long press.
        if (i != this.emojis.size() - 1) {
            this.fragment.showUnicodePopup(view, i, this.emojis);
            this.gridView.beginDrag(i);
        }
        return true;
    }
}
