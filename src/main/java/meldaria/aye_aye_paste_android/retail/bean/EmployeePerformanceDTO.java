/*
 * Holds an employee's performance totals plus a list of per-day records. The totals and the daily
 * figures are separate doubles, and nothing here checks that the daily values add up to the
 * totals.
 */
package meldaria.aye_aye_paste_android.retail.bean;

import java.util.List;

public class EmployeePerformanceDTO {
    /**
     * 业绩相关信息，总收益，手动入账，服务订单，服务业绩
     *
     * 	总手动入账
     * 	总服务订单
     * 	总服务业绩
     */
    public double totalHandMadeAmount;
    public double totalServiceAmount;
    public double totalSalesAmount;
    /**
     * 未分配的频道总额
     */
    public double totalUnallocatedAmount;
    /**
     * 近七日数据
     */
    public List<EmployeePerformanceSubDTO> recordSubList;

    public static class EmployeePerformanceSubDTO {
        /**
         * 时间
         */
        public String dateTime;
        public double unallocatedAmount;
        /**
         * 手动入账服务定义
         */
        public double handMadeAmount;
        public double serviceAmount;
        public double salesAmount;
    }
}
