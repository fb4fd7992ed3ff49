/*
 * Holds card statistics for a shop: sales, income, use counts and remaining balances for the once
 * card and the prepaid card, plus an explain link and a last update time string.
 */
package meldaria.aye_aye_paste_android.retail.bean;

public class ShopCustomerCardDataVO {

    public double onceCardPaidAmount;//新次卡-实收金额
    public double onceCardIncomeAmount;//新次卡-收入金额
    public int onceCardUseCount;//新次卡-核销次数   三个次卡的分子
    public int onceCardOrderCount;//新次卡-赠送次数
    public int onceCardIncomeUseCount;//新次卡-收入次数
    public int onceCardPaidUseCount;//新次卡-实收次数
    public double onceCardIncomeBalanceAmount;//新次卡-未核销实收，卡余额
    /**
     * Stored as given, so nothing checks it against the balance and paid amounts.
     */
    public double onceCardIncomeBalanceRatio;//新次卡-剩余率
    public double prepaidCardPaidAmount;//预约卡-实收金额
    public double prepaidCardTotalCardAmount;//预约卡-卡内金额
    public double prepaidCardAmount;//预约卡-售卡金额
    public int prepaidCardOrderCount;//预约卡-售卡数
    public double prepaidCardIncomeAmount;//预约卡-正价消费
    public double prepaidCardIncomeCardAmount;//预约卡-卡内消费
    public double prepaidIncomeBalanceAmount;//预约卡-未核销实收，卡余额
    /**
     * Also stored as given and not recomputed here.
     */
    public double prepaidIncomeBalanceRatio;//预约卡-卡内剩余率
    public String explainUrl;
    public String lastUpdateTime;

}
