/*
 * Shared integer keys for the personal module; the three keys are offsets from BASE and so equal
 * 501, 502 and 503, while the two course order types are the separate values 1 and 2.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.constants;

/**
 * 我的模块 所有Key
 *
 */

public final class KeyConstants {

    private KeyConstants() {
    }

    static final int BASE = 500;
    public static final int RESULT_PAY_STATUS = BASE + 1;
    public static final int ORDER_LIST = BASE + 2;
    public static final int COURSE_DETAIL = BASE + 3;

    public static final int COURSE_ORDERTYPE_COURSE = 1;
    public static final int COURSE_ORDERTYPE_CARD = 2;
}
