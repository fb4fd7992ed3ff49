// Stand-in for DevUtils (dev.utils.common): string checks, defaults, formatting and URL encoding.
package dev.utils.common;

import java.net.URLEncoder;

public final class DevStringUtils {

    private DevStringUtils() {
    }

    public static boolean isEmpty(String str) {
        return DevCommonUtils.isEmpty(str);
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    public static boolean isSpace(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean isAnyEmpty(String... strs) {
        return DevCommonUtils.isAnyEmpty(strs);
    }

    public static int length(String str) {
        return DevCommonUtils.length(str);
    }

    public static boolean isEquals(Object str1, Object str2) {
        return str1 == null ? str2 == null : str1.equals(str2);
    }

    public static boolean isEquals(boolean ignoreCase, String str1, String str2) {
        if (str1 == null || str2 == null) return str1 == str2;
        return ignoreCase ? str1.equalsIgnoreCase(str2) : str1.equals(str2);
    }

    public static String toCheckValue(String str) {
        return DevCommonUtils.toCheckValue(str);
    }

    public static String toCheckValue(String defaultStr, String str) {
        return DevCommonUtils.toCheckValue(defaultStr, str);
    }

    public static String getFormatString(String format, Object... args) {
        if (format == null) return null;
        try {
            return String.format(format, args);
        } catch (Exception e) {
            return format;
        }
    }

    public static String toUrlEncode(String str) {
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
