/*
 * Advances a span's animation one frame on the handler's thread and requests a redraw. It then
 * hands preloading of the next bitmap to the SDK executor, which posts this same runnable back,
 * and the loop continues until cancelled is set or the span is collected.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.gif;

import android.os.Handler;

import com.ixdetec.bqmmplugin.bqmmsdk.sdk.BQMMSdkManager;

import java.lang.ref.WeakReference;

final class FrameTickRunnable implements Runnable {
    private final WeakReference<GifImageSpan> spanRef;
    private final Handler handler;
    /**
     * Set by GifImageSpan.stopAnimation; the frame runnables also read it through the span to stop
     * rescheduling.
     */
    Boolean cancelled;

    public FrameTickRunnable(GifImageSpan span, Handler handler){
        this.spanRef = new WeakReference<>(span);
        this.handler = handler;
        cancelled = false;
    }
    @Override
    public void run() {

        if (cancelled){
            return;
        }

        GifImageSpan span = spanRef.get();

        if (span != null){
            GifAnimationDrawable d = (GifAnimationDrawable) span.drawable;

            d.nextFrame();
            span.invalidator.invalidate();

            BQMMSdkManager.getInstance().getExecutor().execute(new FrameScheduleRunnable(span, handler, this));
            
        }
    }
}
