/*
 * Runnable passed as the image loader's start callback; it sets the holder's loading flag while a
 * thumbnail reload runs.
 */
package com.ixdetec.bqmmplugin.emoji;

import com.ixdetec.bqmmplugin.rc.bqmmsdk.adapter.EmojiViewHolder;

class SetLoadingTask implements Runnable {
    final EmojiClickListener owner;
    final EmojiViewHolder holder;

    SetLoadingTask(EmojiClickListener owner, EmojiViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.loadState.loading = true;
    }
}
