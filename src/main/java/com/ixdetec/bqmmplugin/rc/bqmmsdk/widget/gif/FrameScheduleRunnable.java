package com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.gif;

import android.os.Handler;

import java.lang.ref.WeakReference;

/**
 * Runs on the executor: it decodes the upcoming frame, then reposts the ticker on the main handler
 * to continue the loop.
 */
class FrameScheduleRunnable implements Runnable{

    private final WeakReference<GifImageSpan> spanRef;
    private final Handler handler;
    private final Runnable nextRunnable;
    

    public FrameScheduleRunnable(GifImageSpan span, Handler handler, Runnable runnable){
        this.spanRef = new WeakReference<>(span);
        this.handler = handler;
        this.nextRunnable = runnable;
    }

    @Override
    public void run() {

        GifImageSpan span = spanRef.get();

        if (span != null){
            if (span.ticker != null && span.ticker.cancelled == true){
                return;
            }
            GifAnimationDrawable drawable = (GifAnimationDrawable)span.drawable;
            drawable.loadCurrentFrame();
            
            long currentMills = System.currentTimeMillis();
            long restTime = drawable.getFrameDuration() - (currentMills - drawable.lastFrameTime);
            
            // Once a full frame duration has passed since the last advance, the ticker runs at
            // once. Otherwise it waits only the remaining time, e.g. 70 ms when 30 ms of a 100 ms
            // frame have elapsed.
            if(restTime>0){
                handler.postDelayed(nextRunnable, restTime);
            }else{
                handler.post(nextRunnable);
            }
        }
    }

}
