// Stands in for AndroidUtilCode (com.blankj.utilcode): formatting and parsing times.
package com.blankj.utilcode.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TimeUtils {
    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private TimeUtils() {
    }

    private static DateFormat defaultFormat() {
        return new SimpleDateFormat(DEFAULT_PATTERN, Locale.getDefault());
    }

    public static String millis2String(long millis) {
        return millis2String(millis, defaultFormat());
    }

    public static long string2Millis(String time) {
        return string2Millis(time, defaultFormat());
    }

    public static String getNowString() {
        return getNowString(defaultFormat());
    }

    public static String millis2String(long millis, DateFormat format) {
        return format.format(new Date(millis));
    }

    public static long string2Millis(String time, DateFormat format) {
        try {
            return format.parse(time).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }

    public static String date2String(Date date, DateFormat format) {
        return format.format(date);
    }

    public static long getNowMills() {
        return System.currentTimeMillis();
    }

    public static String getNowString(DateFormat format) {
        return millis2String(System.currentTimeMillis(), format);
    }

    /** The span between two times in units of {@code unit} milliseconds (86400000 for days). */
    public static long getTimeSpan(String time1, String time2, DateFormat format, int unit) {
        return Math.abs(string2Millis(time1, format) - string2Millis(time2, format)) / unit;
    }
}
