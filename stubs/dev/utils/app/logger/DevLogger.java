// Stand-in for DevUtils (dev.utils.app.logger): logs through android.util.Log.
package dev.utils.app.logger;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DevLogger {

    private static final String TAG = "DevLogger";

    private DevLogger() {
    }

    public static void d(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void dTag(String tag, String message) {
        Log.d(tag(tag), String.valueOf(message));
    }

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void e(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable), throwable);
    }

    public static void eTag(String tag, String message) {
        Log.e(tag(tag), String.valueOf(message));
    }

    public static void eTag(String tag, Throwable throwable, String message, Object... args) {
        Log.e(tag(tag), format(message, args), throwable);
    }

    public static void i(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void jsonTag(String tag, String json) {
        String text = json;
        if (json != null) {
            try {
                String trimmed = json.trim();
                if (trimmed.startsWith("{")) {
                    text = new JSONObject(trimmed).toString(4);
                } else if (trimmed.startsWith("[")) {
                    text = new JSONArray(trimmed).toString(4);
                }
            } catch (Exception ignored) {
            }
        }
        Log.d(tag(tag), String.valueOf(text));
    }

    private static String tag(String tag) {
        return tag == null || tag.isEmpty() ? TAG : tag;
    }

    private static String format(String message, Object... args) {
        if (args == null || args.length == 0) return String.valueOf(message);
        StringBuilder builder = new StringBuilder(String.valueOf(message));
        for (Object arg : args) {
            builder.append(' ').append(arg);
        }
        return builder.toString();
    }
}
