// Stand-in for DevUtils (dev.utils.common): converts strings and numbers to int, long, double and text.
package dev.utils.common;

public final class DevConvertUtils {

    private DevConvertUtils() {
    }

    public static int toInt(Object value) {
        if (value instanceof Number) return ((Number) value).intValue();
        return toInt(value == null ? null : value.toString(), 0);
    }

    public static int toInt(String value, int defaultValue) {
        if (value == null) return defaultValue;
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            try {
                return (int) Double.parseDouble(value.trim());
            } catch (NumberFormatException e2) {
                return defaultValue;
            }
        }
    }

    public static long toLong(String value) {
        return toLong(value, 0L);
    }

    public static long toLong(String value, long defaultValue) {
        if (value == null) return defaultValue;
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            try {
                return (long) Double.parseDouble(value.trim());
            } catch (NumberFormatException e2) {
                return defaultValue;
            }
        }
    }

    public static double toDouble(String value) {
        if (value == null) return 0d;
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0d;
        }
    }

    public static int toIntValue(Object value) {
        return toInt(value);
    }

    public static String toString(Object value) {
        return value == null ? "" : String.valueOf(value);
    }
}
