/*
 * Checks user input strings against fixed patterns: digits-only ids, mobile numbers, names, ID
 * card numbers, emails, addresses and share titles. Each check goes through matches, which returns
 * false for null or empty input before applying a full-string regex. Password checking instead
 * bounds the length and then defers to PasswordValidator.
 */
package meldaria.aye_aye_paste_android.app.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * detail: 输入校验
 */
public final class ValidateUtils {

    private static final Pattern NUMBER = Pattern.compile("^[0-9]+$");
    /**
     * 11 digits starting with 1: "13812345678" passes, "23812345678" and "1381234567" fail.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[0-9]{10}$");
    /**
     * CJK ideographs, Latin letters, the two middle-dot forms and whitespace; digits and other
     * punctuation fail.
     */
    private static final Pattern NAME = Pattern.compile("^[\\u4e00-\\u9fa5a-zA-Z·•\\s]+$");
    /**
     * Either 15 digits or 17 digits followed by a digit or X in either case, so
     * "11010519491231002X" passes.
     */
    private static final Pattern ID_CARD = Pattern.compile("^([0-9]{15}|[0-9]{17}[0-9Xx])$");
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    private static final Pattern ADDRESS = Pattern.compile("^[\\u4e00-\\u9fa5a-zA-Z0-9\\s\\-—#()（）,，.。/]+$");
    private static final Pattern TEXT = Pattern.compile("^[\\u4e00-\\u9fa5a-zA-Z0-9\\s，。！？、,.!?]+$");

    private ValidateUtils() {
    }

    private static boolean matches(Pattern pattern, String value) {
        // Null or empty input is always invalid; matches() requires the whole string to fit, not
        // just a part.
        return !TextUtils.isEmpty(value) && pattern.matcher(value).matches();
    }

    /**
     * 8-20 位密码, 包含大小写字母及数字
     */
    public static boolean isValidPassword(String password) {
        // Null or a length outside 8 to 20 is rejected before PasswordValidator runs.
        return password != null && password.length() >= 8 && password.length() <= 20
                && PasswordValidator.isStrongPassword(password);
    }

    /**
     * 纯数字 ID (来艾号、群号)
     */
    public static boolean isValidId(String id) {
        // Any count of digits with leading zeros allowed, so "007" passes; there is no length
        // bound.
        return matches(NUMBER, id);
    }

    public static boolean isValidNumber(String number) {
        return matches(NUMBER, number);
    }

    public static boolean isMobile(String mobile) {
        return matches(MOBILE, mobile);
    }

    /**
     * 姓名只能输入中英文
     */
    public static boolean isValidName(String name) {
        return matches(NAME, name);
    }

    public static boolean isValidRealName(String name) {
        return isValidName(name);
    }

    public static boolean isRealName(String name) {
        return isValidName(name);
    }

    /**
     * 身份证号 (15 位或 18 位)
     */
    public static boolean isValidIdCard(String idCard) {
        return matches(ID_CARD, idCard);
    }

    public static boolean isIdCard(String idCard) {
        return isValidIdCard(idCard);
    }

    public static boolean isValidEmail(String email) {
        return matches(EMAIL, email);
    }

    public static boolean isEmail(String email) {
        return isValidEmail(email);
    }

    /**
     * 详细地址不能为特殊符号
     */
    public static boolean isValidAddress(String address) {
        return matches(ADDRESS, address);
    }

    /**
     * 分享标题不能包含特殊符号
     */
    public static boolean isValidShareTitle(String title) {
        return matches(TEXT, title);
    }
}
