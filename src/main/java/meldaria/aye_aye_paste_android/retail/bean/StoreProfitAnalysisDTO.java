package meldaria.aye_aye_paste_android.retail.bean;

/**
 * averageOrderValue is totalIncomeAmount over totalOrderCount: 1000 over 40 orders gives 25.
 * netProfit 1000-600=400 gives netProfitRate 40%; rates arrive as strings.
 */
public class StoreProfitAnalysisDTO {
    /** 总订单数 */
    public int totalOrderCount;
    /** 新客服务人数 */
    public int servicePeopleNumNew;
    /** 流水收入总金额 */
    public double totalIncomeAmount;
    /** 实收(流水)总金额 */
    public double totalPayAmount;
    /** 流水收入单数 */
    public int totalIncomeOrderCount;
    /** 客单价（流水收入/总订单数） */
    public double averageOrderValue;
    /** 总成本预估 */
    public double totalCost;
    /** 可控成本 */
    public double controllableCost;
    /** 不可控成本 */
    public double uncontrollableCost;
    /** 商品成本 */
    public double productCost;
    /** 项目成本 */
    public double itemsCost;
    /** 毛利率(%): (流水收入-可控成本)/流水收入*100% */
    public String grossProfitRate;
    /** 净利润: 流水收入-可控成本*/
    public double netProfit;
    /** 净利润率(%): 净利润/流水收入*100% */
    public String netProfitRate;
}
