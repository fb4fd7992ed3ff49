/*
 * Each call opens the named private SharedPreferences file and reads or writes one key. Writes use
 * apply(), so they reach memory at once and disk in the background. Objects stored with
 * put(Object) come back through getObject, which reverses the Base64 and serialization steps. A
 * failure on either side is logged, not thrown.
 */
package com.ixdetec.bqmmplugin.rc.baseframe.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Values kept in one SharedPreferences file per name. Objects are stored Java-serialized, as
 * Base64 text.
 */
public final class PrefsStore {

    private static SharedPreferences prefs(Context context, String fileName) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String fileName, String key, String value) {
        prefs(context, fileName).edit().putString(key, value).apply();
    }

    /**
     * Java picks the overload at compile time. An argument typed as String goes to put(String) and
     * is read back with getString; one typed as Object is serialized even if it holds a String,
     * and needs getObject.
     */
    public static void put(Context context, String fileName, String key, Object value) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            out.close();
            // NO_WRAP keeps the text on one line and has to match the flag getObject decodes with.
            put(context, fileName, key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
        } catch (Exception e) {
            Logger.error("PrefsStore put " + key + ": " + e);
        }
    }

    public static Object getObject(Context context, String fileName, String key) {
        String text = getString(context, fileName, key);
        // An absent key gives null, and so does any decode or deserialization failure, so null
        // can't tell missing from unreadable.
        if (text == null) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)));
            try {
                return in.readObject();
            } finally {
                in.close();
            }
        } catch (Exception e) {
            Logger.error("PrefsStore getObject " + key + ": " + e);
            return null;
        }
    }

    public static String getString(Context context, String fileName, String key) {
        return prefs(context, fileName).getString(key, null);
    }

    public static String getStringOrDefault(Context context, String fileName, String key, String defValue) {
        return prefs(context, fileName).getString(key, defValue);
    }

    public static void putLong(Context context, String fileName, String key, long value) {
        prefs(context, fileName).edit().putLong(key, value).apply();
    }

    /**
     * The default is used only when the key is absent; the value comes back boxed as a Long.
     */
    public static Long getLong(Context context, String fileName, String key, long defValue) {
        return prefs(context, fileName).getLong(key, defValue);
    }

    public static void putInt(Context context, String fileName, String key, int value) {
        prefs(context, fileName).edit().putInt(key, value).apply();
    }

    /**
     * An absent key reads as 0, so a stored 0 and no value look the same.
     */
    public static int getInt(Context context, String fileName, String key) {
        return prefs(context, fileName).getInt(key, 0);
    }

    public static void putBoolean(Context context, String fileName, String key, boolean value) {
        prefs(context, fileName).edit().putBoolean(key, value).apply();
    }

    public static void remove(Context context, String fileName) {
        // Clears every key in the named file, not a single key.
        prefs(context, fileName).edit().clear().apply();
    }
}
