/*
 * Overall performance totals, plus a per-business breakdown in businessInfoList and an explanation
 * link. The totals and the per-business figures are stored separately, and nothing here checks
 * that the single amounts or counts add up to them.
 */
package meldaria.aye_aye_paste_android.retail.bean;

import java.util.List;

public class PerformanceInfoDTO {
    /**
     * 总服务额
     */
    public double totalServiceAmount;
    /**
     * 总销售额
     */
    public double totalSalesAmount;
    /**
     * 总服务数
     */
    public int totalServiceNum;
    /**
     * 总销售数
     */
    public int totalSalesNum;
    /**
     * 某一个业务详情
     */
    public List<BusinessPerformanceInfoDTO> businessInfoList;

    /**
     * 关于绩效说明,跳转到h5页面
     */
    public String explainUrl;


    /**
     * One business type's figures, keyed by the int businessType.
     */
    public static class BusinessPerformanceInfoDTO {
        /**
         * 业务标识,详见{@link PerformanceInfoCode}
         */
        public int businessType;
        /**
         * 业务类型名称
         */
        public String businessTypeName;
        /**
         * 某一个业务的服务额
         */
        public double singleServiceAmount;
        /**
         * 某一个业务的销售额
         */
        public double singleSalesAmount;
        /**
         * 某一个业务的服务数
         */
        public int singleServiceNum;
        /**
         * 某一个业务的销售数
         */
        public int singleSalesNum;
    }
}
