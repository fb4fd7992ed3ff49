/*
 * Callback for when the item at a position, along with its view, is highlighted.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.keyboard;

import android.view.View;

public interface EmojiItemListener {
    void onItemHighlighted(int i, View view);
}
