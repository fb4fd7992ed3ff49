/*
 * Three checks on a password, each requiring ASCII letters and digits only by the final regex,
 * plus the presence of certain character classes. Character.isDigit and isLetter also accept
 * non-ASCII characters, but the regex then rejects them. An empty string fails every check, and a
 * null password throws NullPointerException at length().
 */
package meldaria.aye_aye_paste_android.app.utils;

public class PasswordValidator {
    public static boolean isStrongPassword(String password) {
        // 检查密码是否包含数字、小写字母和大写字母
        boolean hasDigit = false;
        boolean hasLower = false;
        boolean hasUpper = false;
        for (int i = 0; i < password.length(); i++) {
            if (Character.isDigit(password.charAt(i))) {
                hasDigit = true;
            } else if (Character.isLowerCase(password.charAt(i))) {
                hasLower = true;
            } else if (Character.isUpperCase(password.charAt(i))) {
                hasUpper = true;
            }
        }
        // 三者皆有，且只由字母和数字组成
        return hasDigit && hasLower && hasUpper &&password.matches("^[a-zA-Z0-9]+$");
    }
    public static boolean isLetterDigitPassword(String password){
        boolean hasDigit = false;
        boolean hasLetter = false;
        for (int i = 0; i < password.length(); i++) {
            if (Character.isDigit(password.charAt(i))) {
                hasDigit = true;
            } else if (Character.isLetter(password.charAt(i))) {
                hasLetter = true;
            }
        }
        // "abc123" passes; "123456" fails for lack of a letter.
        return hasDigit && hasLetter && password.matches("^[a-zA-Z0-9]+$");
    }
    public static boolean isAlnumPassword(String password){
        boolean hasAlnum = false;
        for (int i = 0; i < password.length(); i++) {
            if (Character.isLetterOrDigit(password.charAt(i))) {
                hasAlnum = true;
            }
        }
        // Any string the regex accepts has at least one letter or digit, so the result equals the
        // regex match: "a1" and "abc" both pass.
        return hasAlnum && password.matches("^[a-zA-Z0-9]+$");
    }
}
