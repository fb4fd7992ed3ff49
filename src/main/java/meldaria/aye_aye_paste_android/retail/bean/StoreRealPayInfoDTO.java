/*
 * Store cash summary: total cash and orders, settlement totals including the expired part,
 * in-period cash, unallocated amount, success count and an explanation link, with amounts as
 * doubles.
 */
package meldaria.aye_aye_paste_android.retail.bean;

public class StoreRealPayInfoDTO {
    /** 总实收金额 */
    public double totalCash;
    /** 总订单量 */
    public int totalOrderCount;
    /** 总结算金额 */
    public double totalSettleAmount;
    /** 已过期结算金额 */
    public double expiredSettleAmount;
    /** 有效期内现金金额 */
    public double effectiveCashAmount;
    /** 未分配金额 */
    public double totalUnallocatedAmount;
    /** 成功人数 */
    public int totalSuccessPeopleCount;
    /** 说明 */
    public String explainUrl;
}
