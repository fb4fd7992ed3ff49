/*
 * Single-field response carrying one tag name, which is null until set.
 */
package meldaria.aye_aye_paste_android.retail.bean;

public class OrderTagRspBean {
    /**
     * 标签名称
     */
    public String orderTagName;
}
