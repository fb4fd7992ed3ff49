package meldaria.aye_aye_paste_android.retail.bean;

/**
 * @description 高价值客户
 */
public class ShopHighFigureCustomerVO {
    /**  客户姓名 */
    public String customerNickName;
    /**  客单价 */
    public double consumeAmount;
    /**  消费频次 */
    public String consumeFrequency;
    /**  最近消费天数 */
    public String lastConsumeDay;
    /**  最近消费时间 */
    public String lastOrderTime;
    /**  用户id */
    public long userId;
}
