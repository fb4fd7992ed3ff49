/*
 * Per-row view state for EmojiMessageItemProvider: the sticker text view and a loaded flag.
 */
package com.ixdetec.bqmmplugin.emoji;

import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.BQMMMessageText;

class MessageViewHolder {
    final EmojiMessageItemProvider outerHolder;
    BQMMMessageText messageText;
    boolean loaded;

    MessageViewHolder(EmojiMessageItemProvider outerHolder) {
        this.outerHolder = outerHolder;
    }
}
