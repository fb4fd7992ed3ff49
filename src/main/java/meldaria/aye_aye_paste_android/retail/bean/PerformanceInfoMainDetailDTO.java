/*
 * Summary for one business: its id, name and info lines, with totals for sales, service and
 * handmade amounts held as separate fields that nothing here recomputes.
 */
package meldaria.aye_aye_paste_android.retail.bean;

import java.util.List;

public class PerformanceInfoMainDetailDTO {
    /**
     * 业务标识
     */
    public int businessId;
    /**
     * 业务名称
     */
    public String businessName;
    /**
     * 填报信息
     */
    public List<String> businessInfos;
    /**
     * 总销售量
     */
    public int totalSalesCount;
    /**
     * 总销售额
     */
    public double totalSalesAmount;
    /**
     * 总服务量
     */
    public int totalServiceCount;
    /**
     * 总服务额
     */
    public double totalServiceAmount;
    /**
     * 	手工单金额
     */
    public double totalHandMadeAmount;
}
