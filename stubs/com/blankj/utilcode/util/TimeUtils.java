// Stands in for AndroidUtilCode (com.blankj.utilcode): formatting and parsing times.
package com.blankj.utilcode.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

public final class TimeUtils {
    private TimeUtils() {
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
