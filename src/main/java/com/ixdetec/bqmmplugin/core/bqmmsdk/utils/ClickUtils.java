package com.ixdetec.bqmmplugin.core.bqmmsdk.utils;

import android.os.SystemClock;

public class ClickUtils {
    private static final long INTERVAL_MS = 500;
    private static long lastClickTime;

    /**
     * True when this click comes within half a second of the one before.
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClickTime < INTERVAL_MS;
        lastClickTime = now;
        return fast;
    }
}
