// Stand-in for DevUtils (dev.utils.common): converts strings and numbers to int, long, double and text.
package dev.utils.common;

public final class h_2 {

    private h_2() {
    }

    public static int W0(Object value) {
        if (value instanceof Number) return ((Number) value).intValue();
        return X0(value == null ? null : value.toString(), 0);
    }

    public static int X0(String value, int defaultValue) {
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

    public static long a1(String value) {
        return b1(value, 0L);
    }

    public static long b1(String value, long defaultValue) {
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

    public static double A0(String value) {
        if (value == null) return 0d;
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0d;
        }
    }

    public static int U0(Object value) {
        return W0(value);
    }

    public static String i1(Object value) {
        return value == null ? "" : String.valueOf(value);
    }
}
