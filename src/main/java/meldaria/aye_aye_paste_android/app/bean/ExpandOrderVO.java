/*
 * Holds one row of an expansion order list; its boxed numbers stay null when absent, and the order
 * code field is orderNo.
 */
package meldaria.aye_aye_paste_android.app.bean;

public class ExpandOrderVO {

    public Long orderId;
    public String orderNo;
    //购买的流量包的图片
    public String picUrl;
    public Integer orderStatus;
    public Double payAmount;
    public String gmtCreate;
    public String payExpirationTime;
    public Integer payType;
    public String activityDetailName;
}
