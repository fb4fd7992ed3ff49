/*
 * Static front end to android.util.Log that drops every message while the switch is off. Each
 * level has a form using the shared default tag and a Tagged form taking its own; printThrowable
 * prints a stack trace instead and ignores null. The tag and switch are static, so
 * setTagAndEnabled or setEnabled changes them for every caller.
 */
package meldaria.aye_aye_paste_android.app.utils.http;

import android.util.Log;

public class OkLogger {
    private static boolean enabled = true;
    private static String tag = "OkGo";

    public static void debug(String message) {
        debugTagged(tag, message);
    }

    public static void debugTagged(String tag, String message) {
        if (enabled) {
            Log.d(tag, message);
        }

    }

    public static void setTagAndEnabled(String tag, boolean enabled) {
        OkLogger.tag = tag;
        OkLogger.enabled = enabled;
    }

    public static void setEnabled(boolean enabled) {
        // Passes the current tag back in, so only the switch changes.
        setTagAndEnabled(tag, enabled);
    }

    public static void error(String message) {
        errorTagged(tag, message);
    }

    public static void errorTagged(String tag, String message) {
        if (enabled) {
            Log.e(tag, message);
        }

    }

    public static void info(String message) {
        infoTagged(tag, message);
    }

    public static void infoTagged(String tag, String message) {
        if (enabled) {
            Log.i(tag, message);
        }

    }

    public static void printThrowable(Throwable throwable) {
        if (enabled && throwable != null) {
            // Writes through printStackTrace rather than Log, so neither tag applies.
            throwable.printStackTrace();
        }

    }

    public static void verbose(String message) {
        verboseTagged(tag, message);
    }

    public static void verboseTagged(String tag, String message) {
        if (enabled) {
            Log.v(tag, message);
        }

    }

    public static void warn(String message) {
        warnTagged(tag, message);
    }

    public static void warnTagged(String tag, String message) {
        if (enabled) {
            Log.w(tag, message);
        }

    }
}
