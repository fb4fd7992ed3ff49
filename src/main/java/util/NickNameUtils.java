package util;

public class NickNameUtils {

    /**
     * A customer's nickname as lists show it: only the first and last characters, "abcde" as
     * "a***e" and "a" as "a***a"; none gives "".
     */
    public static String format(String nickName) {
        if (nickName == null || nickName.isEmpty()) {
            return "";
        }
        return nickName.charAt(0) + "***" + nickName.charAt(nickName.length() - 1);
    }
}
