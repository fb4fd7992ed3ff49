/*
 * Result of creating an expansion order: boxed id, code and pay type, each null when absent.
 */
package meldaria.aye_aye_paste_android.app.bean;

public class ExpandAddOrderVO {

    /**
     * orderId : 10162311
     * orderCode : 10162311
     * payType : 1
     */

    public Long orderId;
    public String orderCode;
    public Integer payType;
}
