/*
 * Starts one background-priority HandlerThread when the class loads and hands out its Looper, so
 * callers can build Handlers that run work off the main thread.
 */
package com.ixdetec.bqmmplugin.core.bqmmsdk.utils;

import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;

public class BackgroundThread {

    private static BackgroundThread instance = new BackgroundThread();

    private HandlerThread thread;

    public BackgroundThread() {
        thread = new HandlerThread("BQMMBackgroundThread", Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();
    }

    public static Looper getLooper() {
        return instance.thread.getLooper();
    }
}
