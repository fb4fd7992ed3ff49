/*
 * One ranking entry: an employee id and name with total sales and service amounts.
 */
package meldaria.aye_aye_paste_android.retail.bean;

public class PerformanceRankDTO {
    /**
     * 员工用户id
     */
    public int userId;
    /**
     * 员工名
     */
    public String userName;
    /**
     * 总销售额
     */
    public double totalSalesAmount;
    /**
     * 总服务额
     */
    public double totalServiceAmount;
}
