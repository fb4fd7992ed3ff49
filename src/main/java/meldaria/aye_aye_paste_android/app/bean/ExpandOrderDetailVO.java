/*
 * Holds one expansion order in detail, including status, amount, times, activity names, voucher
 * pictures and cancel reason; orderId is a primitive int, other numbers boxed.
 */
package meldaria.aye_aye_paste_android.app.bean;

import java.util.List;

public class ExpandOrderDetailVO {

    public int orderId;
    public String orderCode;
    public String picUrl;
    public Integer orderStatus;
    public Double payAmount;
    public String gmtCreate;
    public String payExpirationTime;
    public Integer payType;
    public String activityName;
    public String activityDetailName;
    public String statusDesc;
    public List<String> voucherPics;
    public String cancelReason;
}
