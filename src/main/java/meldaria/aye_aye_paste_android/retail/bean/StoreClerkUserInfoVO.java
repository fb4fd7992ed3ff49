/*
 * Pairs a clerk's user id with a display name.
 */
package meldaria.aye_aye_paste_android.retail.bean;

public class StoreClerkUserInfoVO {
    /**
     * 用户id
     */
    public int userId;
    /**
     * 姓名
     */
    public String name;
}
