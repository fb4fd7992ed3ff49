// Stand-in for DevUtils (dev.utils.common): string checks, defaults, formatting and URL encoding.
package dev.utils.common;

import java.net.URLEncoder;

public final class z_2 {

    private z_2() {
    }

    public static boolean v(String str) {
        return k_2.y(str);
    }

    public static boolean D(String str) {
        return !v(str);
    }

    public static boolean H(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean x(String... strs) {
        return k_2.J(strs);
    }

    public static int K(String str) {
        return k_2.w0(str);
    }

    public static boolean o(Object str1, Object str2) {
        return str1 == null ? str2 == null : str1.equals(str2);
    }

    public static boolean A(boolean ignoreCase, String str1, String str2) {
        if (str1 == null || str2 == null) return str1 == str2;
        return ignoreCase ? str1.equalsIgnoreCase(str2) : str1.equals(str2);
    }

    public static String Q(String str) {
        return k_2.n1(str);
    }

    public static String R(String defaultStr, String str) {
        return k_2.o1(defaultStr, str);
    }

    public static String r(String format, Object... args) {
        if (format == null) return null;
        try {
            return String.format(format, args);
        } catch (Exception e) {
            return format;
        }
    }

    public static String h0(String str) {
        if (str == null) return null;
        try {
            return URLEncoder.encode(str, "UTF-8");
        } catch (Exception e) {
            return str;
        }
    }

    public static String concat(Object... values) {
        StringBuilder builder = new StringBuilder();
        if (values != null) {
            for (Object value : values) {
                if (value != null) builder.append(value);
            }
        }
        return builder.toString();
    }
}
