/*
 * Totals for one business type: its id and name, the filled-in info lines, and sales and service
 * counts and amounts kept as separate fields.
 */
package meldaria.aye_aye_paste_android.retail.bean;

import java.util.List;

public class PerformanceDetailDTO {
    /**
     * 填报信息
     */
    public List<String> businessInfos;
    /**
     * 业务标识,详见{@link PerformanceInfoCode}
     */
    public int businessId;
    /**
     * 业务类型名称
     */
    public String businessName;

    /**
     * 总销售量
     */
    public int salesCount;
    /**
     * 总销售额
     */
    public double salesAmount;
    /**
     * 总服务量
     */
    public int serviceCount;
    /**
     * 总服务额
     */
    public double serviceAmount;
}
