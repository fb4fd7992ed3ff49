/*
 * Store income summary: total income, service people count, deal rate, average service amount and
 * an explanation link.
 */
package meldaria.aye_aye_paste_android.retail.bean;

public class StoreRealIncomeInfoDTO {
    /** 总实际收入 */
    public double totalIncome;
    /** 总服务人数 */
    public int totalServicePeopleCount;
    /** 总成交率 */
    public double totalDealRate;
    /** 总人均服务额 */
    public double totalAvgServiceAmount;
    /** 说明 */
    public String explainUrl;
}
