// Stands in for the JPush SDK (cn.jpush), not rebuilt: there is no push server, so no registration id and alias requests fail.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.Set;

public final class JPushInterface {
    /** The code alias callbacks get: no push service is available. */
    public static final int ERROR_NO_PUSH_SERVICE = -1;

    private static boolean debugMode;
    private static boolean smartPushEnabled;

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
    }

    public static void setSmartPushEnable(Context context, boolean enable) {
        smartPushEnabled = enable;
    }

    /** Empty: the device never registers. */
    public static String getRegistrationID(Context context) {
        return "";
    }

    public static void setAlias(Context context, final String alias, final TagAliasCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() ->
                callback.gotResult(ERROR_NO_PUSH_SERVICE, alias, Collections.<String>emptySet()));
    }

    public static void deleteAlias(Context context, int sequence) {
    }

    public static void addTags(Context context, int sequence, Set<String> tags) {
    }

    public static void cleanTags(Context context, int sequence) {
    }
}
