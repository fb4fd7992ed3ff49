/*
 * Turns any object into an int or a double, taking numbers directly and otherwise parsing the
 * trimmed text, with 0 for null or unparsable input.
 */
package meldaria.aye_aye_paste_android.store_share.utils;

/**
 * detail: 类型转换工具类 ( 无法转换时返回 0 )
 */
public final class ConvertUtils {

    private ConvertUtils() {
    }

    /** 转 int */
    public static int toInt(Object value) {
        if (value instanceof Number) return ((Number) value).intValue();
        if (value == null) return 0;
        try {
            return Integer.parseInt(value.toString().trim());
        } catch (NumberFormatException e) {
            try {
                // Falls back to a decimal parse and truncates toward zero, so "12.9" gives 12 and
                // "-3.7" gives -3.
                return (int) Double.parseDouble(value.toString().trim());
            } catch (NumberFormatException e2) {
                return 0;
            }
        }
    }

    /** 转 double */
    public static Double toDouble(Object value) {
        if (value instanceof Number) return ((Number) value).doubleValue();
        if (value == null) return 0D;
        try {
            return Double.parseDouble(value.toString().trim());
        } catch (NumberFormatException e) {
            return 0D;
        }
    }
}
