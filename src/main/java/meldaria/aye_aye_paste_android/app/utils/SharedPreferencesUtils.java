/*
 * Wraps SharedPreferences in static helpers over two fixed files, the default "share_data" and the
 * separate "no_clear_share__data", plus files named by the caller. init must run first: it stores
 * the application context that most helpers read, and getDefaultPrefs caches the default file on
 * first use, so calling either earlier throws NullPointerException. A few helpers take a Context
 * and open the default file with it instead. Typed puts write with commit, while removals,
 * clearAll and the putObjectTo helpers go through EditorCompat. Objects and string lists are
 * stored as Gson JSON strings.
 */
package meldaria.aye_aye_paste_android.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

/**
 * SharedPreference 数据存储工具类：未使用SP跨进程读取
 *
 */
public final class SharedPreferencesUtils {
    private static final String TAG = "SharePreferencesUtils";
    public static final int MODE_PRIVATE = Context.MODE_PRIVATE;
    public static final int MODE_WORLD_READABLE = Context.MODE_WORLD_READABLE;
    public static final int MODE_WORLD_WRITEABLE = Context.MODE_WORLD_WRITEABLE;
    private static final String PREFS_NAME = "share_data";
    /**
     * Kept apart from PREFS_NAME, so clearAll and removeKey, which open only PREFS_NAME, leave it
     * untouched.
     */
    private static final String NO_CLEAR_PREFS_NAME = "no_clear_share__data";
    /**
     * Set once by init to the application context and never replaced afterwards.
     */
    private static Context appContext;
    /**
     * Filled lazily by getDefaultPrefs and then reused for every default-file read and write.
     */
    private static SharedPreferences defaultPrefs;

    /**
     * 你不應該實例化一個工具類，因為<br>
     * 1. 工具類是不對外提供對象的 ,直接使用的工具方法是 static<br>
     * 2. 工具類只對外提供功能的使用，即工具類的方法<br>
     */
    private SharedPreferencesUtils() {
        // Throwing from the private constructor also stops instantiation through reflection.
        throw new Error("Do not need instantiate!");
    }


    /**
     * Removes the specified key.
     *
     * @param context a context
     * @param key     the preference key
     */
    public static void removeKey(Context context, String key) {
        // Uses the given context rather than appContext, so it works before init; the removal is
        // applied through EditorCompat.
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(key);
        EditorCompat.applyEditor(editor);
    }

    /**
     * 清除指定的 数据
     *
     * @param key a key
     */
    public static boolean removeNoClearKey(String key) {
        try {
            SharedPreferences sharedPreferences = appContext.getSharedPreferences(NO_CLEAR_PREFS_NAME, MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.remove(key);
            // commit writes synchronously and reports whether it succeeded; any exception, such as
            // appContext still being null, returns false.
            return editor.commit();
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * 将对象 存储为 Json 再存储
     *
     * @param key   the preference key
     * @param value the preference value
     */
    public static void putObjectAsJson(String key, Object value) {
        // Gson turns a null value into the string "null".
        putString(key, new Gson().toJson(value));
    }

    public static void putBooleanInFile(String filePre, int mode, String key, boolean value) {
        SharedPreferences sharedPreferences = getPrefsWithMode(filePre, mode);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, value);
        // commit blocks the calling thread until the write finishes, and its result is ignored, as
        // in every typed put here.
        editor.commit();
    }

    public static void putBoolean(String key, boolean value) {
        SharedPreferences sharedPreferences = getDefaultPrefs();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static void putFloat(String key, float value) {
        SharedPreferences sharedPreferences = getDefaultPrefs();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putFloat(key, value);
        editor.commit();
    }

    public static void putFloatInFile(String filePre, int mode, String key, float value) {
        SharedPreferences sharedPreferences = getPrefsWithMode(filePre, mode);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putFloat(key, value);
        editor.commit();
    }

    public static void putInt(String key, int value) {
        SharedPreferences sharedPreferences = getDefaultPrefs();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static void putIntInFile(String filePre, int mode, String key, int value) {
        SharedPreferences sharedPreferences = getPrefsWithMode(filePre, mode);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * Stored as a JSON array string that getList reads back.
     */
    public static void putList(String key, List<String> list) {
        putString(key, new Gson().toJson(list));
    }

    public static void putLongInFile(String filePre, int mode, String key, long value) {
        SharedPreferences sharedPreferences = getPrefsWithMode(filePre, mode);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public static void putLong(String key, long value) {
        SharedPreferences sharedPreferences = getDefaultPrefs();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    /**
     * 插入不被清除的 boolean值
     *
     * @param key   the preference key
     * @param value the preference value
     */
    public static void putNoClearBoolean(String key, boolean value) {
        SharedPreferences use = getNoClearPrefs();
        SharedPreferences.Editor editor = use.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * 插入不被清除的 String值
     *
     * @param key   the preference key
     * @param value the preference value
     */
    public static void putNoClearString(String key, String value) {
        SharedPreferences use = getNoClearPrefs();
        SharedPreferences.Editor editor = use.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static void putStringInFile(String filePre, int mode, String key, String value) {
        SharedPreferences sharedPreferences = getPrefsWithMode(filePre, mode);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static void putString(String key, String value) {
        SharedPreferences sharedPreferences = getDefaultPrefs();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static void clearAll(Context context) {
        // Uses the given context and clears only the default file; the no-clear file and
        // caller-named files keep their data.
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        EditorCompat.applyEditor(editor);
    }

    /**
     * 是否有对应的值
     */

    public static boolean containsKey(Context context, String key) {
        // Uses the given context, so it works before init.
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        return sharedPreferences.contains(key);
    }

    public static Map<String, ?> getAllPrefs(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        return sharedPreferences.getAll();
    }

    public static <T> T getObject(String key, Class<T> type) {
        try {
            String string = getString(key, null);
            // A missing key gives null, for which Gson returns null; malformed JSON throws
            // JsonSyntaxException, which is printed and turned into null.
            return new Gson().fromJson(string, type);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static boolean getBooleanFromFile(String filePre, int mode, String key, boolean defValue) {
        SharedPreferences sharedPreferences = getPrefsWithMode(filePre, mode);
        return sharedPreferences.getBoolean(key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        SharedPreferences sharedPreferences = getDefaultPrefs();
        return sharedPreferences.getBoolean(key, defValue);
    }

    public static SharedPreferences.Editor getEditor() {
        // The caller owns the returned editor and must commit or apply it for its changes to reach
        // the file.
        return getDefaultPrefs().edit();
    }

    public static float getFloat(String key, float defValue) {
        SharedPreferences sharedPreferences = getDefaultPrefs();
        return sharedPreferences.getFloat(key, defValue);
    }

    public static float getFloatFromFile(String filePre, int mode, String key, float defValue) {
        SharedPreferences sharedPreferences = getPrefsWithMode(filePre, mode);
        return sharedPreferences.getFloat(key, defValue);
    }

    /** Same as getIntFromDefaultPrefs. */
    public static int getInt(String key, int defValue) {
        return getIntFromDefaultPrefs(key, defValue);
    }

    public static int getIntFromDefaultPrefs(String key, int defValue) {
        SharedPreferences sharedPreferences = getDefaultPrefs();
        // A value of another type stored under this key makes getInt throw ClassCastException, so
        // writers must store an Integer.
        return sharedPreferences.getInt(key, defValue);
    }

    public static int getIntFromFile(String filePre, int mode, String key, int defValue) {
        SharedPreferences sharedPreferences = getPrefsWithMode(filePre, mode);
        return sharedPreferences.getInt(key, defValue);
    }

    public static List<String> getList(String key) {
        // A missing key yields "", for which Gson returns null rather than an empty list.
        String string = getString(key, "");
        Gson gson = new Gson();
        java.lang.reflect.Type type = new TypeToken<List<String>>() {
        }.getType();
        return gson.fromJson(string, type);
    }

    public static long getLongFromFile(String filePre, int mode, String key, long defValue) {
        SharedPreferences sharedPreferences = getPrefsWithMode(filePre, mode);
        return sharedPreferences.getLong(key, defValue);
    }

    public static long getLong(String key, long defValue) {
        SharedPreferences sharedPreferences = getDefaultPrefs();
        return sharedPreferences.getLong(key, defValue);
    }

    /**
     * 获取一个不被清除的  boolean 值
     *
     * @param key      key
     * @param defValue a default preference value
     * @return the preference value if it exists, or defValue.
     */
    public static boolean getNoClearBoolean(String key, boolean defValue) {
        // Reads the no-clear file directly through appContext, so init must have run.
        SharedPreferences pre = appContext.getSharedPreferences(NO_CLEAR_PREFS_NAME, MODE_PRIVATE);
        return pre.getBoolean(key, defValue);


    }

    /**
     * 获取一个不被清除的  int 值
     *
     * @param key      key
     * @param defValue a default preference value
     * @return the preference value if it exists, or defValue.
     */
    public static int getNoClearInt(String key, int defValue) {
        SharedPreferences pre = appContext.getSharedPreferences(NO_CLEAR_PREFS_NAME, MODE_PRIVATE);
        return pre.getInt(key, defValue);
    }

    /**
     * 获取 SharedPreferences的NoClear string值
     *
     * @param key      key
     * @param defValue a default preference value
     * @return the preference value if it exists, or defValue.
     */
    public static String getNoClearString(String key, String defValue) {
        SharedPreferences pre = appContext.getSharedPreferences(NO_CLEAR_PREFS_NAME, MODE_PRIVATE);
        return pre.getString(key, defValue);

    }

    public static SharedPreferences getDefaultPrefs() {
        // The first call after init opens the file; later calls reuse the cached instance.
        if (defaultPrefs == null) {
            defaultPrefs = appContext.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        }
        return defaultPrefs;
    }


    /**
     * 创建或者获得 SharedPreferences 将要使用模式。<br>
     * <li> {@link #MODE_PRIVATE} 默认操作模式，代表该文件是私有数据，只能被应用本身访问，在该模式下，写入的内容会覆盖原文件的内容，<br>
     * 如果想把新写入的内容追加到原文件中。可以使用 {@link Context#MODE_APPEND} <br>
     * <br>
     * <li> {@link Context#MODE_APPEND} 该模式会检查文件是否存在，存在就往文件追加内容，否则就创建新文件<br>
     * <br>
     * <li> {@link #MODE_WORLD_READABLE} 表示当前文件可以被其他应用读取<br>
     * <br>
     * <li> {@link #MODE_WORLD_WRITEABLE} 表示当前文件可以被其他应用写入<br>
     * <br>
     */
    public static SharedPreferences getPrefs(String filePre) {
        // Always opens in private mode, whatever modes the javadoc lists.
        return appContext.getSharedPreferences(filePre, MODE_PRIVATE);
    }

    public static SharedPreferences getPrefsWithMode(String filePre, int mode) {
        return appContext.getSharedPreferences(filePre, mode);
    }

    public static String getStringFromFile(String filePre, int mode, String key, String defValue) {
        SharedPreferences sharedPreferences = getPrefsWithMode(filePre, mode);
        return sharedPreferences.getString(key, defValue);
    }

    public static String getString(String key, String defValue) {
        SharedPreferences sharedPreferences = getDefaultPrefs();
        return sharedPreferences.getString(key, defValue);
    }

    private static SharedPreferences getNoClearPrefs() {
        SharedPreferences pre = appContext.getSharedPreferences(NO_CLEAR_PREFS_NAME, MODE_PRIVATE);
        return pre;
    }

    public static void init(Context context) {
        // A null context is ignored, and only the first non-null context is kept, so later calls
        // cannot switch contexts.
        if (context == null) return;
        if (appContext == null) {
            appContext = context.getApplicationContext();
        }
    }


    private static class EditorCompat {
        /**
         * Looked up once when EditorCompat is first used; a null result sends every call to
         * commit.
         */
        private static final Method APPLY_METHOD = findApplyMethod();

        public static void applyEditor(SharedPreferences.Editor editor) {
            try {
                if (APPLY_METHOD != null) {
                    // After a successful apply the method returns, so commit runs only if the
                    // lookup failed or the invoke threw one of the caught exceptions.
                    APPLY_METHOD.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
            editor.commit();
        }

        private static Method findApplyMethod() {
            try {
                Class clz = SharedPreferences.Editor.class;
                // getMethod finds only public methods, and apply is public on the Editor
                // interface.
                return clz.getMethod("apply");
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * 保存 Object value 到 sharePreference既存数据中
     *
     * @param key   key
     * @param value value
     */
    public static String putObjectToPrefs(Context mContext, String key, Object value) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // removeKey applies its own editor on the same default file before this editor applies, so
        // for a non-null value the later put wins, and for null the key ends up removed.
        removeKey(mContext, key);
        // Dispatch follows the boxed runtime type: an int argument autoboxes to Integer and is
        // stored with putInt, while a Double such as 1.5 matches none of the typed branches and is
        // stored as the string "1.5".
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value != null) {
            editor.putString(key, value.toString());
        }
        EditorCompat.applyEditor(editor);
        return key;
    }

    /**
     * 保存 Object value 到不被清除的 sharePreference 数据中
     *
     * @param key   key
     * @param value value
     */
    public static String putObjectToNoClearPrefs(String key, Object value) {
        // Writes to the no-clear file through appContext, so init must have run.
        SharedPreferences sharedPreferences = appContext.getSharedPreferences(NO_CLEAR_PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        // removeKey works on the default file (LoginActivity relies on it to clear the previous
        // user's payee info), and the old no-clear value is removed through this editor. For a
        // non-null value, the put below replaces it. A null value leaves only the removals.
        removeKey(appContext, key);
        editor.remove(key);
        // Same type dispatch as putObjectToPrefs.
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value != null) {
            editor.putString(key, value.toString());
        }
        EditorCompat.applyEditor(editor);
        return key;
    }


}
