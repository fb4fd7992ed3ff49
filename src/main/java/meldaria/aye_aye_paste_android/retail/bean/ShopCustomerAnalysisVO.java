/*
 * Holds customer analysis figures, with counts as longs and rates as doubles, split into totals
 * and per-source values.
 */
package meldaria.aye_aye_paste_android.retail.bean;

/**
 *
 * 顾客分析
 */

public class ShopCustomerAnalysisVO {

    public long totalCustomerNum;
    public String explainUrl;
    public long totalOldCustomerNum;
    public long totalNoPhoneCustomerNum;
    public long totalNewCustomerNum;
    /**
     * Each rate is stored as given, since no rate here is computed from the counts.
     */
    public double totalNewCustomerUpgradeRate;//新顾客升级率
    public long offlineNewCustomerNum;//到店-新老顾客数量
    public double offlineNewCustomerUpgradeRate;//到店-新顾客升级率
    public long mtNewCustomerNum;//美团-新顾客数量
    public double mtNewCustomerUpgradeRate;
    public long dyNewCustomerNum;//抖音-新顾客数量
    public double dyNewCustomerUpgradeRate;
    public long hfNewCustomerNum;
    public double hfNewCustomerUpgradeRate;
    public long totalSecondCustomerNum;//新顾客二次到店-次数
    public long offlineSecondCustomerNum;//到店
    public long mtSecondCustomerNum;//美团
    public long dySecondCustomerNum;
    public long hfSecondCustomerNum;
    /**
     * A long count beside a double rate, and the rate is not derived from the count here.
     */
    public long totalOldCustomerRepurchaseNum; //老客户复购
    public double totalOldCustomerRepurchaseRate; //老客户复购率
}
