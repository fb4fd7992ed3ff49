package meldaria.aye_aye_paste_android.retail.bean;

/**
 * @description 老客再消费分析VO
 */
public class ShopOldCustomerAnalysisVO {
    /**  老客总量 */
    public long totalOldCustomerNum;
    /**  老客再消费总数 */
    public long totalOldCustomerRepurchaseNum;
    /**  老客复购率 */
    public double totalOldCustomerRepurchaseRate;
    /**  一次再消费 */
    public long totalRepurchaseOneNum;
    /**  2~3次再消费占比 */
    public long totalRepurchaseTwoOrThreeNum;
    /**  4~5次再消费占比 */
    public long totalRepurchaseFourOrFiveNum;
    /**  5次以上再消费占比 */
    public long totalRepurchaseOverFiveNum;
    /**  说明链接 */
    public String explainUrl;
}
