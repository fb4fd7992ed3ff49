/*
 * Formats, parses and splits dates with SimpleDateFormat and Calendar in the default locale and
 * time zone. Null input makes formatting and parsing return null, and the field getters return -1
 * for a null date. Each call builds its own formatter or calendar, so no formatter is shared
 * between threads.
 */
package meldaria.aye_aye_paste_android.store_share.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * detail: 日期工具类
 */
public final class DateUtils {

    /** 默认格式 */
    public static final String yyyyMMddHHmmss = "yyyy-MM-dd HH:mm:ss";

    private DateUtils() {
    }

    /** 当前时间 */
    public static Date getCurrentTime() {
        return new Date();
    }

    /** 格式化日期 ( yyyy-MM-dd HH:mm:ss ) */
    public static String formatDate(Date date) {
        return formatDate(date, yyyyMMddHHmmss);
    }

    /** 格式化日期 */
    public static String formatDate(Date date, String pattern) {
        if (date == null || pattern == null) return null;
        // A malformed pattern makes the SimpleDateFormat constructor throw
        // IllegalArgumentException, which is not caught here.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /** 格式化毫秒 ( yyyy-MM-dd HH:mm:ss ) */
    public static String formatTime(long millis) {
        return formatTime(millis, yyyyMMddHHmmss);
    }

    /** 格式化毫秒 */
    public static String formatTime(long millis, String pattern) {
        return formatDate(new Date(millis), pattern);
    }

    /** 解析日期 ( 失败返回 null ) */
    public static Date parseDate(String time, String pattern) {
        if (time == null || pattern == null) return null;
        try {
            // Parsing is lenient by default, so a day past the month's end rolls over instead of
            // failing; only text that does not match the pattern gives null.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    /** 小于 10 补 0 */
    public static String timeAddZero(int time) {
        // Negative values stay as they are: 7 gives "07", 12 gives "12", -3 gives "-3".
        return time >= 0 && time < 10 ? "0" + time : String.valueOf(time);
    }

    /** 获取某年某月的天数 */
    public static int getMonthDayNumberAll(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // Clearing drops the current time so only year, month and day 1 are set; the 1-based month
        // is shifted to Calendar's 0-based one, so month 2 gives 29 in a leap year.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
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

    public static int get24Hour() {
        return get24Hour(new Date());
    }

    public static int getMinute() {
        return getMinute(new Date());
    }

    public static int getYear(Date date) {
        return get(date, Calendar.YEAR);
    }

    /** 月份 ( 1-12 ) */
    public static int getMonth(Date date) {
        // Calendar months run 0 to 11, so one is added; a null date therefore gives -1 + 1 = 0
        // here rather than -1.
        return get(date, Calendar.MONTH) + 1;
    }

    public static int getDay(Date date) {
        return get(date, Calendar.DAY_OF_MONTH);
    }

    public static int get24Hour(Date date) {
        return get(date, Calendar.HOUR_OF_DAY);
    }

    public static int getMinute(Date date) {
        return get(date, Calendar.MINUTE);
    }

    private static int get(Date date, int field) {
        if (date == null) return -1;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(field);
    }
}
