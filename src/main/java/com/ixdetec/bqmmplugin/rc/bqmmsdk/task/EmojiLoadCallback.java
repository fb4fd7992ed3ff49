/*
 * Download listener for one popup emoji whose image was not yet local. It carries the views,
 * emoji, item callback and context that the later update needs.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.task;

import android.content.Context;

import com.ixdetec.bqmmplugin.rc.bqmmsdk.executor.DownloadListener;
import com.ixdetec.bqmmplugin.bqmmsdk.sdk.EmojiItemCallback;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.BQMMMessageText;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.GifMovieView;

import data.Emoji;

class EmojiLoadCallback implements DownloadListener {
	
	final ShortcutEmojiTask owner;
	
	final GifMovieView gifView;

	final BQMMMessageText textView;
	
	final Emoji emoji;
	
	final EmojiItemCallback listener;

	final Context context;

    EmojiLoadCallback(ShortcutEmojiTask owner,
            GifMovieView v, BQMMMessageText tv, Emoji e, EmojiItemCallback l, Context c) {
        this.owner = owner;

        gifView = v;
        textView = tv;
        emoji = e;
        listener = l;
        context = c;
    }

    /**
     * A failed download leaves the loading view showing.
     */
    @Override
    public void onDownloadFailed() {
    }

    @Override
    public void onDownloaded(String path) {
        // The path is unused. The update is posted to owner.handler, bound to the main looper,
        // since Android views may only be changed there.
        owner.handler.post(new EmojiImageUpdater(this));
    }

}
