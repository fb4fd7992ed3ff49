package meldaria.aye_aye_paste_android.retail.bean;

/**
 * @description 新客分析列表
 */
public class ShopNewCustomerAnalysisListVO {
    /**  昵称 */
    public String customerNickName;
    /**  手机号 */
    public String customerPhone;
    /**  首次消费订单号 */
    public String firstOrderNo;
    /**  第一次消费时间 */
    public String firstOrderTime;
    /**  第一次消费距当天时间 */
    public String firstConsumeDay;
    /**  第一次消费来源 */
    public long firstConsumeSource;
    /**  第一次消费订单类型 */
    public long firstOrderType;
    /**  第一次消费支付金额 */
    public double firstOrderPayAmount;
    /**  是否退单 */
    public long firstOrderIsReturn;
    /**  第二次消费订单号 */
    public String secondOrderNo;
    /**  第二次消费时间 */
    public String secondOrderTime;
    /**  第二次消费距当天时间 */
    public String secondConsumeDay;
    /**  第二次消费订单类型 */
    public long secondOrderType;
    /**  第二次消费金额 */
    public double secondOrderPayAmount;
    /**  是否退单 */
    public long secondOrderIsReturn;
    /**  是否分享 */
    public long isSelfBuild;
    /**  id */
    public long userId;
}
