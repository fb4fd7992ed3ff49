/*
 * Single-field response carrying one link string, which is null until set.
 */
package meldaria.aye_aye_paste_android.retail.bean;

public class OrderTagLeadRspBean {
    /**
     * 导流地址
     */
    public String leadUrl;
}
