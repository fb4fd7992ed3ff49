// Stands in for the Sobot customer-service SDK (com.sobot.chat), not rebuilt: its small preference store.
package com.sobot.chat.utils;

import android.content.Context;
import android.content.SharedPreferences;

public final class SharedPreferencesUtil {
    private static final String NAME = "sobot_config";

    private SharedPreferencesUtil() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBooleanData(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void saveBooleanData(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static String getStringData(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void saveStringData(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }
}
