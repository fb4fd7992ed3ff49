/*
 * Holds an upgrade notice as a content URL plus an int closeTime.
 */
package meldaria.aye_aye_paste_android.xunai.bean;

public class AppUpgradeContentRspBean {

    public String contentUrl;
    public int closeTime;
}
