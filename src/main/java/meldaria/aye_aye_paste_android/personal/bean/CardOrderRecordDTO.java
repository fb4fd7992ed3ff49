/*
 * Holds one order record, and its boxed fields let each value stay null when absent.
 */
package meldaria.aye_aye_paste_android.personal.bean;

public class CardOrderRecordDTO {

    public Double amount;
    public Integer times;
    public String createTime;
    public String desc;
    public Integer orderId;
    public Integer orderType;
    public String orderCode;

}
