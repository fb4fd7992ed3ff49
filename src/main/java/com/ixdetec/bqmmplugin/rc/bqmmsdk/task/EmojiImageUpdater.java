/*
 * Runs on the owner's main-looper handler after a download and swaps the loading GIF view for the
 * emoji text view, which then becomes clickable.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.task;

import android.view.View;

class EmojiImageUpdater implements Runnable {

    final EmojiLoadCallback holder;

    EmojiImageUpdater(EmojiLoadCallback holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.gifView.setMovie(null);
        holder.gifView
                .setVisibility(View.GONE);
        holder.textView.setSingleEmoji(holder.emoji);
        holder.textView.setDisableEmojiDetail(true);
        holder.textView.setScrollingDone();
        holder.textView.setOnClickListener(new EmojiClickListener(this));
    }

}
