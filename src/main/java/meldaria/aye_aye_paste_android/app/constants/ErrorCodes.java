/*
 * Collects numeric error codes and string result codes. The numeric codes are offsets from a
 * private base of -1500, so ERROR_CODE_1 is -1499 and ERROR_CODE_18 is -1482, a contiguous
 * negative range.
 */
package meldaria.aye_aye_paste_android.app.constants;

public class ErrorCodes {
    private static final int ERROR_BASE = -1500;
    public static final int ERROR_CODE_1 = ERROR_BASE + 1;
    public static final int ERROR_CODE_2 = ERROR_BASE + 2;
    public static final int ERROR_CODE_3 = ERROR_BASE + 3;
    public static final int ERROR_CODE_4 = ERROR_BASE + 4;
    public static final int ERROR_CODE_5 = ERROR_BASE + 5;
    public static final int ERROR_CODE_6 = ERROR_BASE + 6;
    public static final int ERROR_CODE_7 = ERROR_BASE + 7;
    public static final int ERROR_CODE_8 = ERROR_BASE + 8;
    public static final int ERROR_CODE_9 = ERROR_BASE + 9;
    public static final int ERROR_CODE_10 = ERROR_BASE + 10;
    public static final int ERROR_CODE_11 = ERROR_BASE + 11;
    public static final int ERROR_CODE_12 = ERROR_BASE + 12;
    public static final int ERROR_CODE_13 = ERROR_BASE + 13;
    public static final int ERROR_CODE_14 = ERROR_BASE + 14;
    public static final int ERROR_CODE_15 = ERROR_BASE + 15;
    public static final int ERROR_CODE_16 = ERROR_BASE + 16;
    public static final int ERROR_CODE_17 = ERROR_BASE + 17;
    public static final int ERROR_CODE_18 = ERROR_BASE + 18;


    public static final String APP_ID = "YOUR_APP_ID";
    /**
     * These result codes are strings, so compare them with equals: "0000" and "0001" are not the
     * numbers 0 and 1.
     */
    public static final String SUCCESS_CODE = "0000"; //成功

    public static final String FAILURE_CODE = "0001";// 失败

}
