// Stand-in for DevUtils (dev.utils.common): date parsing, formatting and calendar fields.
package dev.utils.common;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateUtils {

    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private DateUtils() {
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

    public static Date parseDate(long millis) {
        return new Date(millis);
    }

    public static Date parseDate(String time) {
        return parseDate(time, DEFAULT_PATTERN);
    }

    public static Date parseDate(String time, String pattern) {
        if (time == null) return null;
        try {
            return new SimpleDateFormat(pattern(pattern), Locale.getDefault()).parse(time);
        } catch (Exception e) {
            return null;
        }
    }

    public static long parseLong(String time) {
        return parseLong(time, DEFAULT_PATTERN);
    }

    public static long parseLong(String time, String pattern) {
        Date date = parseDate(time, pattern);
        return date == null ? -1L : date.getTime();
    }

    public static String formatDate(Date date, String pattern) {
        if (date == null) return null;
        return new SimpleDateFormat(pattern(pattern), Locale.getDefault()).format(date);
    }

    public static String formatTime(long millis, String pattern) {
        return formatDate(new Date(millis), pattern);
    }

    public static String reformatTime(String time, String fromPattern, String toPattern) {
        return formatDate(parseDate(time, fromPattern), toPattern);
    }

    public static String getDateNow() {
        return getDateNow(DEFAULT_PATTERN);
    }

    public static String getDateNow(String pattern) {
        return formatDate(new Date(), pattern);
    }

    public static int getYear() {
        return getYear(new Date());
    }

    public static int getMonth() {
        return getMonth(new Date());
    }

    public static int getDay() {
        return getDay(new Date());
    }

    public static int getYear(Date date) {
        return field(date, Calendar.YEAR);
    }

    public static int getMonth(Date date) {
        int month = field(date, Calendar.MONTH);
        return month < 0 ? month : month + 1;
    }

    public static int getDay(Date date) {
        return field(date, Calendar.DAY_OF_MONTH);
    }

    public static int get24Hour(Date date) {
        return field(date, Calendar.HOUR_OF_DAY);
    }

    public static int getMinute(Date date) {
        return field(date, Calendar.MINUTE);
    }

    public static int getDayOfWeek(Date date) {
        return field(date, Calendar.DAY_OF_WEEK);
    }

    public static int getMonthDayNumber(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public static String addZero(int value, boolean padZero) {
        return padZero && value >= 0 && value < 10 ? "0" + value : String.valueOf(value);
    }

    public static String secToTime(int seconds, boolean showZeroHours) {
        if (seconds < 0) seconds = 0;
        int hours = seconds / 3600;
        int minutes = seconds % 3600 / 60;
        int secs = seconds % 60;
        String time = addZero(minutes, true) + ":" + addZero(secs, true);
        return hours > 0 || showZeroHours ? addZero(hours, true) + ":" + time : time;
    }
}
