/*
 * A Gson adapter for Float. It reads JSON null as 0f and rebuilds plain decimals from their
 * integer and fraction parts. Other text is parsed with Float.valueOf, giving 0f when that fails.
 */
package meldaria.aye_aye_paste_android.app.utils;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class FloatTypeAdapter extends TypeAdapter<Float> {
    @Override
    public void write(JsonWriter out, Float value) throws IOException {
        if (value == null)
            out.nullValue();
        else
            out.value(value);
    }

    @Override
    public Float read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return 0f;
        }
        String str = in.nextString();
        if (str.contains(".") && !str.contains("e") && !str.contains("E")) {
            String[] arry = str.split("\\.");
            float fraction = Float.parseFloat("0." + arry[1]);
            // 负数的小数部分需要减去
            if (arry[0].startsWith("-")) {
                // With "-0.5", the integer part "-0" parses to 0, so the sign is taken from the
                // text: 0 - 0.5 gives -0.5. Likewise "-1.25" gives -1 - 0.25 = -1.25.
                return Integer.parseInt(arry[0]) + 0f - fraction;
            }
            return Integer.parseInt(arry[0]) + 0f + fraction;
        } else {
            try {
                Float result = Float.valueOf(str);
                return result;
            } catch (NumberFormatException e) {
                // A string handled here that cannot be parsed gives 0f.
                return 0f;
            }
        }

    }

}
