/*
 * Starts a span's frame loop from an executor thread. It reloads the sticker's frame data and
 * current bitmap, then schedules the ticker, and stops silently if the span was collected or its
 * ticker was cancelled.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.gif;

import android.os.Handler;

import java.lang.ref.WeakReference;

class FrameRefreshRunnable implements Runnable {
    private final WeakReference<GifImageSpan> spanRef;
    private final Handler handler;
    private final FrameTickRunnable ticker;

    public FrameRefreshRunnable(GifImageSpan span, Handler handler, FrameTickRunnable ticker){
        this.spanRef = new WeakReference<>(span);
        this.handler = handler;
        this.ticker = ticker;
    }
    @Override
    public void run() {
        GifImageSpan span = spanRef.get();

        if (span != null){
            if (span.ticker != null && span.ticker.cancelled == true){
                return;
            }
            GifAnimationDrawable drawable = (GifAnimationDrawable)span.drawable;
            drawable.refresh();
            // A duration of 0 (no data, or only one frame) posts the ticker with no delay.
            handler.postDelayed(ticker, drawable.getFrameDuration());
        }
    }
}
