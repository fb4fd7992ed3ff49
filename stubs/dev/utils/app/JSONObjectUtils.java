// Stand-in for DevUtils (dev.utils.app): parses JSON text into an object.
package dev.utils.app;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JSONObjectUtils {

    private static final Gson GSON = new Gson();

    private JSONObjectUtils() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T fromJson(String json, Class<T> type) {
        if (json == null || type == null) return null;
        try {
            if (type == JSONObject.class) return (T) new JSONObject(json);
            if (type == JSONArray.class) return (T) new JSONArray(json);
            return GSON.fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }
}
