/*
 * Runnable passed as the image loader's end callback; it clears the holder's loading flag once a
 * thumbnail reload finishes.
 */
package com.ixdetec.bqmmplugin.emoji;

import com.ixdetec.bqmmplugin.rc.bqmmsdk.adapter.EmojiViewHolder;

class ClearLoadingTask implements Runnable {
    final EmojiClickListener owner;
    final EmojiViewHolder holder;

    ClearLoadingTask(EmojiClickListener owner, EmojiViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.loadState.loading = false;
    }
}
