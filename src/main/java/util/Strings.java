/*
 * String helpers: a null-or-empty test and two builders of URL query strings that share the
 * private UTF-8 encode.
 */
package util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;

public class Strings {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * "k1=v1&k2=v2" with the values URL-encoded, in the map's order.
     */
    public static String toQuery(Map<?, ?> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<?, ?> entry : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            // Only values are encoded and keys go in as given; a null value becomes the text null.
            sb.append(entry.getKey()).append('=').append(encode(String.valueOf(entry.getValue())));
        }
        return sb.toString();
    }

    /**
     * The parameters sorted by name, as "?k1=v1&k2=v2" (empty for none), the values URL-encoded
     * when encode is set.
     */
    public static String sortedQuery(Map<String, String> params, boolean encode) {
        StringBuilder sb = new StringBuilder();
        // Copying into a TreeMap sorts by key: {b="x y", a="1"} with encode gives "?a=1&b=x+y"; a
        // null key would make the copy throw.
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            sb.append(sb.length() == 0 ? '?' : '&');
            // Unlike toQuery, a null value here becomes an empty value, as in "a=".
            String value = entry.getValue() == null ? "" : entry.getValue();
            sb.append(entry.getKey()).append('=').append(encode ? encode(value) : value);
        }
        return sb.toString();
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Falls back to the unencoded value; Java always supports UTF-8, so this path is not
            // normally taken.
            return value;
        }
    }
}
