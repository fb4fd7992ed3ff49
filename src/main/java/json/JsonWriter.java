package json;

import com.google.gson.Gson;

/**
 * Converts any object to JSON text with a new Gson per call.
 */
public class JsonWriter {

    public static String toJson(Object data) {
        return new Gson().toJson(data);
    }
}
