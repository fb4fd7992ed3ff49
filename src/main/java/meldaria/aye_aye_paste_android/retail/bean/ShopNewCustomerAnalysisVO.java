package meldaria.aye_aye_paste_android.retail.bean;

/**
 * @description 门店新客分析
 */
public class ShopNewCustomerAnalysisVO {
    /**  新客总量 */
    public long totalNewCustomerNum;
    /**  新客升级二次率 */
    public double totalNewCustomerUpgradeRate;
    /**  二次消费人数 */
    public long totalSecondCustomerNum;
    /**  说明链接 */
    public String explainUrl;
}
