/*
 * A Gson TypeAdapter that reads any JSON value into plain Java values by recursion. Arrays become
 * Lists, objects become insertion-ordered LinkedTreeMaps, and whole numbers become Integer or Long
 * instead of Double. Writing is not supported.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 解析 JSON 为 Map/List, 整数保持为整数(Gson 默认全部解析为 double)
 */
public class MapTypeAdapter extends TypeAdapter<Object> {

    @Override
    public Object read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        switch (token) {
            case BEGIN_ARRAY:
                List<Object> list = new ArrayList<>();
                in.beginArray();
                while (in.hasNext()) {
                    // Recurses for each element, so nested arrays and objects are built the same
                    // way.
                    list.add(read(in));
                }
                in.endArray();
                return list;
            case BEGIN_OBJECT:
                Map<String, Object> map = new LinkedTreeMap<>();
                in.beginObject();
                while (in.hasNext()) {
                    map.put(in.nextName(), read(in));
                }
                in.endObject();
                return map;
            case STRING:
                return in.nextString();
            case NUMBER:
                // Examples: 3.0 gives Integer 3, 5000000000 gives Long, 2.5 stays Double, and a
                // whole number above Long.MAX_VALUE stays Double because it cannot fit in a long.
                double number = in.nextDouble();
                if (number > Long.MAX_VALUE || number != Math.floor(number)) {
                    return number;
                }
                long value = (long) number;
                if (value <= Integer.MAX_VALUE && value >= Integer.MIN_VALUE) {
                    return (int) value;
                }
                return value;
            case BOOLEAN:
                return in.nextBoolean();
            case NULL:
                in.nextNull();
                return null;
            default:
                // Reached for END_ARRAY, END_OBJECT, NAME or END_DOCUMENT, which mean read was
                // called at the wrong point in the stream.
                throw new IllegalStateException("Unexpected token " + token);
        }
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        throw new UnsupportedOperationException("MapTypeAdapter only reads");
    }
}
