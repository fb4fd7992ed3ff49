/*
 * One performance record of an order: sales and service amounts and counts, type and pay codes,
 * the staff and order it belongs to, and its source.
 */
package meldaria.aye_aye_paste_android.retail.bean;

public class PerformanceInfoDetailDTO {
    public double salesAmount;
    public double serviceAmount;
    public int salesNum;
    public int serviceNum;
    public int detailType;
    public int payType;
    public int userId;
    // 填报人员
    public String allocateInfo;
    public int orderId;
    public String orderCode;
    public String orderTime;
    /**
     * 业绩来源，1-线上，2-线下
     */
    public int logSource;
    /**
     * 手工单金额
     */
    public double handMadeAmount;
}
