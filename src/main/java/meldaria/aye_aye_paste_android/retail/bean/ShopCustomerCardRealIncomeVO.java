package meldaria.aye_aye_paste_android.retail.bean;

/**
 * 被充值客户
 */

public class ShopCustomerCardRealIncomeVO {

    /**
     * A long while firstOrderSource is an int. A missing value reads 0, the same as the documented
     * "no".
     */
    public long isSelfBuild;    //是否自营 0否 1是
    public int firstOrderSource;//1.互动 2.预约 3.领取 4.渠道 5.分享 6.购卡 7.转增
    public String phone;
    public int userId;
    public int shopId;
    public double onceCardPaidAmount;    //次卡实收
    public long onceCardPaidUseCount;   //次卡消费次数
    public double onceCardIncomeBalanceAmount;  //次卡余额
    //预付卡
    public double prepaidCardPaidAmount;
    public double prepaidIncomeBalanceAmount;

    public int relationId;
    public String customerCode;
    public int laiaiNumber;
    public long onceCardIncomeUseCount;
    public String nickName;

}
