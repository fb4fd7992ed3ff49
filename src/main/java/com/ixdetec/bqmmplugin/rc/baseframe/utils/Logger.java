package com.ixdetec.bqmmplugin.rc.baseframe.utils;

import android.util.Log;

/**
 * The plug-in's log, written to android.util.Log under one tag.
 */
public final class Logger {
    private static final String TAG = "BQMM";

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
