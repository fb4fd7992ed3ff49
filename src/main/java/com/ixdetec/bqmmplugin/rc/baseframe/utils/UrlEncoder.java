package com.ixdetec.bqmmplugin.rc.baseframe.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class UrlEncoder {

    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * Percent-encodes spaces, quotes, '%', '+' and the characters outside printable ASCII, so a
     * URL keeps its slashes, colons and query while Chinese text becomes UTF-8 escapes, and the
     * result is safe inside a quoted SQL string.
     */
    public static String encode(String str) {
        if (str == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (c > ' ' && c < 127 && c != '%' && c != '+' && c != '\'' && c != '"') {
                sb.append(c);
            } else {
                String s = String.valueOf(c);
                if (Character.isHighSurrogate(c) && i + 1 < str.length()
                        && Character.isLowSurrogate(str.charAt(i + 1))) {
                    s = str.substring(i, i + 2);
                    i++;
                }
                try {
                    sb.append(URLEncoder.encode(s, "UTF-8").replace("+", "%20"));
                } catch (UnsupportedEncodingException e) {
                    sb.append(s);
                }
            }
        }
        return sb.toString();
    }
}
