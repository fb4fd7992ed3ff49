/*
 * Holds the status code and the wallet user id returned when a wallet is opened.
 */
package meldaria.aye_aye_paste_android.personal.bean;

/** 开通钱包 */
public class OpenPingBean {
    private int code;
    private String PingUserID;

    public int getCode() {
        return code;
    }

    public String getPingUserID() {
        return PingUserID;
    }
}
