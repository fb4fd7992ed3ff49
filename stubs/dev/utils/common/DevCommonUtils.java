// Stand-in for DevUtils (dev.utils.common): string defaults, checks, comparisons and clean-up.
package dev.utils.common;

import java.util.Collection;

public final class DevCommonUtils {

    private DevCommonUtils() {
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isAnyEmpty(String... strs) {
        if (strs == null || strs.length == 0) return true;
        for (String str : strs) {
            if (isEmpty(str)) return true;
        }
        return false;
    }

    public static boolean isEquals(String str1, String str2) {
        return str1 != null && str1.equals(str2);
    }

    public static boolean isEquals(boolean ignoreCase, String str1, String str2) {
        if (str1 == null || str2 == null) return false;
        return ignoreCase ? str1.equalsIgnoreCase(str2) : str1.equals(str2);
    }

    public static boolean isContains(boolean ignoreCase, String search, String... strs) {
        if (search == null || strs == null) return false;
        String key = ignoreCase ? search.toLowerCase() : search;
        for (String str : strs) {
            if (str == null) continue;
            if ((ignoreCase ? str.toLowerCase() : str).contains(key)) return true;
        }
        return false;
    }

    public static int length(String str) {
        return str == null ? 0 : str.length();
    }

    public static int length(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }

    public static String toCheckValue(String str) {
        return str == null ? "" : str;
    }

    public static String toCheckValue(String defaultStr, String str) {
        return isEmpty(str) ? defaultStr : str;
    }

    public static String toCheckValuesSpace(String defaultStr, String... strs) {
        if (strs != null) {
            for (String str : strs) {
                if (str != null && str.trim().length() != 0) return str;
            }
        }
        return defaultStr;
    }

    public static String toCheckValues(String defaultStr, String... strs) {
        if (strs != null) {
            for (String str : strs) {
                if (!isEmpty(str)) return str;
            }
        }
        return defaultStr;
    }

    public static String converHideMobile(String phone) {
        if (phone == null) return "";
        if (phone.length() < 8) return phone;
        StringBuilder builder = new StringBuilder(phone.substring(0, 3));
        for (int i = 3; i < phone.length() - 4; i++) {
            builder.append('*');
        }
        return builder.append(phone.substring(phone.length() - 4)).toString();
    }

    public static String toClearSpaceTrim(String str) {
        return str == null ? "" : str.trim();
    }

    public static String toClearSpace(String str) {
        return str == null ? "" : str.replaceAll("\\s", "");
    }

    public static String toClearEndsWith(String str, String suffix) {
        if (str == null) return "";
        if (isEmpty(suffix)) return str;
        String result = str;
        while (result.endsWith(suffix)) {
            result = result.substring(0, result.length() - suffix.length());
        }
        return result;
    }

    /** The prefix put before the string, unless it starts with it or is an address of its own (a scheme before "://"). */
    public static String addPrefixIfRelative(String str, String prefix) {
        if (str == null) return prefix;
        if (prefix == null || str.startsWith(prefix) || str.contains("://")) return str;
        return prefix + str;
    }
}
