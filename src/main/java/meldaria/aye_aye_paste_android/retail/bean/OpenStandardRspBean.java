/*
 * Response to creating a card-opening order: the order id and code, two int type flags, a QR
 * picture and a pay url.
 */
package meldaria.aye_aye_paste_android.retail.bean;

public class OpenStandardRspBean {
    public int orderId;
    public String orderCode;
    /**
     * 创建开卡订单，0成功
     */
    public int payOrderType;
    /**
     * 0需要支付,1不需要支付
     */
    public int payType;

    public String wxaQrPic;
    public Integer userId;
    public String mobile;
    public String name;
    public String payUrl;
}
