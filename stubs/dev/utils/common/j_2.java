// Stand-in for DevUtils (dev.utils.common): date parsing, formatting and calendar fields.
package dev.utils.common;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class j_2 {

    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private j_2() {
    }

    private static String pattern(String pattern) {
        return pattern == null ? DEFAULT_PATTERN : pattern;
    }

    private static int field(Date date, int field) {
        if (date == null) return -1;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(field);
    }

    public static Date b0(long millis) {
        return new Date(millis);
    }

    public static Date c0(String time) {
        return d0(time, DEFAULT_PATTERN);
    }

    public static Date d0(String time, String pattern) {
        if (time == null) return null;
        try {
            return new SimpleDateFormat(pattern(pattern), Locale.getDefault()).parse(time);
        } catch (Exception e) {
            return null;
        }
    }

    public static long e0(String time) {
        return f0(time, DEFAULT_PATTERN);
    }

    public static long f0(String time, String pattern) {
        Date date = d0(time, pattern);
        return date == null ? -1L : date.getTime();
    }

    public static String d(Date date, String pattern) {
        if (date == null) return null;
        return new SimpleDateFormat(pattern(pattern), Locale.getDefault()).format(date);
    }

    public static String e(long millis, String pattern) {
        return d(new Date(millis), pattern);
    }

    public static String g0(String time, String fromPattern, String toPattern) {
        return d(d0(time, fromPattern), toPattern);
    }

    public static String m() {
        return n(DEFAULT_PATTERN);
    }

    public static String n(String pattern) {
        return d(new Date(), pattern);
    }

    public static int O() {
        return P(new Date());
    }

    public static int A() {
        return B(new Date());
    }

    public static int o() {
        return p(new Date());
    }

    public static int P(Date date) {
        return field(date, Calendar.YEAR);
    }

    public static int B(Date date) {
        int month = field(date, Calendar.MONTH);
        return month < 0 ? month : month + 1;
    }

    public static int p(Date date) {
        return field(date, Calendar.DAY_OF_MONTH);
    }

    public static int i(Date date) {
        return field(date, Calendar.HOUR_OF_DAY);
    }

    public static int z(Date date) {
        return field(date, Calendar.MINUTE);
    }

    public static int N(Date date) {
        return field(date, Calendar.DAY_OF_WEEK);
    }

    public static int C(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public static String b(int value, boolean padZero) {
        return padZero && value >= 0 && value < 10 ? "0" + value : String.valueOf(value);
    }

    public static String i0(int seconds, boolean showZeroHours) {
        if (seconds < 0) seconds = 0;
        int hours = seconds / 3600;
        int minutes = seconds % 3600 / 60;
        int secs = seconds % 60;
        String time = b(minutes, true) + ":" + b(secs, true);
        return hours > 0 || showZeroHours ? b(hours, true) + ":" + time : time;
    }
}
