package meldaria.aye_aye_paste_android.app.utils;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * detail: JSON 工具类 (Gson)
 */
public final class JsonUtils {

    private static final String TAG = JsonUtils.class.getSimpleName();

    private static final Gson GSON = createGsonBuilder(true).create();

    private JsonUtils() {
    }

    public static GsonBuilder createGsonBuilder(boolean serializeNulls) {
        GsonBuilder builder = new GsonBuilder();
        if (serializeNulls) builder.serializeNulls();
        return builder;
    }

    public static String toJson(Object object) {
        try {
            return GSON.toJson(object);
        } catch (Exception e) {
            Log.e(TAG, "toJson", e);
        }
        return null;
    }

    public static String toJsonString(Object object) {
        return toJson(object);
    }

    /**
     * JSON 字符串转对象, 解析失败返回 null
     */
    public static <T> T fromJson(String json, Class<T> classOfT) {
        try {
            return GSON.fromJson(json, classOfT);
        } catch (Exception e) {
            Log.e(TAG, "fromJson", e);
        }
        return null;
    }

    public static <T> T fromJson(String json, Type typeOfT) {
        try {
            return GSON.fromJson(json, typeOfT);
        } catch (Exception e) {
            Log.e(TAG, "fromJson", e);
        }
        return null;
    }

    /**
     * 对象 (JSON 字符串或已解析的对象, 如 LinkedTreeMap) 转指定类型
     */
    public static <T> T fromJson(Object object, Class<T> classOfT) {
        if (object == null || object instanceof String) return fromJson((String) object, classOfT);
        try {
            return GSON.fromJson(GSON.toJsonTree(object), classOfT);
        } catch (Exception e) {
            Log.e(TAG, "fromJson", e);
        }
        return null;
    }

    public static <T> T convertToBean(Object object, Class<T> classOfT) {
        return fromJson(object, classOfT);
    }

    public static <T> T fromJsonByClass(String json, Class<T> classOfT) {
        return fromJson(json, classOfT);
    }

    public static <T> T parse(String json, Class<T> classOfT) {
        return fromJson(json, classOfT);
    }

    public static <T> T parseBean(String json, Class<T> classOfT) {
        return fromJson(json, classOfT);
    }

    public static <T> T parseObject(String json, Class<T> classOfT) {
        return fromJson(json, classOfT);
    }

    public static <T> T fromJsonByType(String json, Type typeOfT) {
        return fromJson(json, typeOfT);
    }

    public static <T> T fromJsonType(String json, Type typeOfT) {
        return fromJson(json, typeOfT);
    }

    public static <T> T parseByType(String json, Type typeOfT) {
        return fromJson(json, typeOfT);
    }

    public static <T> T parseList(String json, Type typeOfT) {
        return fromJson(json, typeOfT);
    }

    public static Type getListType(Class<?> itemClass) {
        return TypeToken.getParameterized(List.class, itemClass).getType();
    }

    public static Type getMapType(Class<?> keyClass, Class<?> valueClass) {
        return TypeToken.getParameterized(Map.class, keyClass, valueClass).getType();
    }
}
