/*
 * Main-thread Handler that applies results from the loading tasks to a GifMovieView held through a
 * weak reference, so a pending message does not keep a discarded view alive. Code 1 carries raw
 * bytes and 1101 carries a downloaded Emoji. Any other code, including 1102, is ignored.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.widget;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

import data.Emoji;

class GifMessageHandler extends Handler {
    WeakReference<GifMovieView> viewRef;

    GifMessageHandler(GifMovieView view) {
        // Binding to the main looper means the view is updated on the UI thread even though tasks
        // post from worker threads.
        super(view.getContext().getMainLooper());
        viewRef = new WeakReference<>(view);
    }

    @Override
    public void handleMessage(Message msg) {
        if (viewRef == null) {
            return;
        }
        GifMovieView view = viewRef.get();
        if (view == null) {
            return;
        }
        switch (msg.what) {
            case 1:
                if (msg.obj == null) {
                    return;
                }
                // Clears any drawable set earlier before showing the new bytes.
                view.setImageDrawable(null);
                view.setResource((byte[]) msg.obj);
                break;
            case 1101:
                if (msg.obj == null) {
                    return;
                }
                Emoji emoji = (Emoji) msg.obj;
                view.setMovieResourceByUri(emoji.getPathofImage());
                break;
        }
    }
}
