/*
 * Enumerates friendship states between the user and another account, each carrying a string code
 * from "0" to "3" that getVal returns.
 */
package meldaria.aye_aye_paste_android.im.utils.item;

/**
 * detail: 朋友状态
 */
public enum FriendStatus {
    /** 没有朋友，可以加为朋友 */
    PC_NOT_FRIEND("0"),
    /** 已经是朋友 */
    PC_FRIEND("1"),
    /** 已发出求为朋友的请求，但没回应 */
    PC_WAIT_ACCEPTANCE("2"),
    /** 已发出求为朋友的请求，等对方同意 */
    PC_IS_ACCEPT_ACCEPTANCE("3");

    String val;

    private FriendStatus(String val) {
        this.val = val;
    }

    public String getVal() {
        return val;
    }

}
