/*
 * Holds a performance record: period totals such as order count, deal rate, incomes, card sales
 * and targets; a list of ScoreRecordSubDTO rows with the same figures for each dateTime; and a
 * RealPayInfoDTO cash breakdown, both for the whole record and inside each row.
 */
package meldaria.aye_aye_paste_android.retail.bean;

import java.util.List;

public class ShopPerformanceRecordBean {
    /**  订单项数 */
    public int totalOrderCount;
    /**  总服务人数 */
    public int totalServicePeopleCount;
    /**  成交率 */
    public double totalDealRate;
    /**  成交人数 */
    public int totalSuccessPeopleCount;
    /**  总项目收入 */
    public double totalServiceItemIncome;
    /**  总零售收入 */
    public double totalRetailIncome;
    /**  总开卡销售额 */
    public double totalCardSales;
    /**  总开卡消耗额 */
    public double totalCardConsume;
    /**  总之星 */
    public double totalStarAmount;
    /**  总收入奖励金额 */
    public double totalIncomeSuccess;
    /**  总收入奖励金额 */
    public double totalIncomeTarget;
    /**  实收目标金额 */
    public double totalCashSuccess;
    /**  总实收目标金额 */
    public double totalCashTarget;
    /**  总人均服务额 */
    public double totalAvgServiceAmount;
    /**  说明链接 */
    public String explainUrl;

    /**
     * One row per dateTime; each row repeats the total fields in singular form, such as orderCount
     * for totalOrderCount.
     */
    public List<ScoreRecordSubDTO> recordSubList;

    /**
     * Breakdown for the whole record; each row holds its own breakdown under the different name
     * realPayInfoDTO, so the two fields are not interchangeable keys.
     */
    public RealPayInfoDTO realPayInfo;

    public static class ScoreRecordSubDTO {
        public String dateTime;
        public int orderCount;
        public int servicePeopleCount;
        public int successPeopleCount;
        /**
         * Arrives as its own value; nothing here derives it from successPeopleCount and
         * servicePeopleCount.
         */
        public double dealRate;
        /**
         * 项目收入
         */
        public double serviceItemIncome;
        /**
         * 零售收入
         */
        public double retailIncome;
        /**
         * 开卡销售额
         */
        public double cardSales;
        /**
         * 开卡净消额
         */
        public double cardConsume;
        /**
         * 明细之星
         */
        public double starAmount;
        /**
         * 明细收入奖励
         */
        public double incomeAmount;
        /**
         * 明细实收
         */
        public double cashAmount;
        /**
         * 人均服务额
         */
        public double avgServiceAmount;

        public RealPayInfoDTO realPayInfoDTO;
    }
    /**
     * Splits actual cash by source into periphery, service, star, once-card, package and prepaid
     * amounts, plus totalCash and an order count, all defaulting to 0.
     */
    public static class RealPayInfoDTO {
        /**
         * 总实收金额
         */
        public double totalCash;
        /**
         * 周边实收
         */
        public double peripheryAmount;
        /**
         * 服务实收（项目）
         */
        public double serviceAmount;
        /**
         * 赠送项目
         */
        public double starAmount;
        /**
         * 一次卡
         */
        public double onceCardAmount;
        /**
         * 套餐卡
         */
        public double packageAmount;
        /**
         * 储值卡
         */
        public double prepaidAmount;
        /**
         * 订单数量
         */
        public int totalOrderCount;
    }
}
