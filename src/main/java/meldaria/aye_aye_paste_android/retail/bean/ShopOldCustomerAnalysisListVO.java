/*
 * One returning-customer row in the old-customer analysis list, with spend, visit count, interval
 * and the customer's orders as ShopCashFlowBean entries.
 */
package meldaria.aye_aye_paste_android.retail.bean;

import java.util.List;

/**
 * @description 老客分析列表
 */
public class ShopOldCustomerAnalysisListVO {
    /**  昵称 */
    public String customerNickName;
    /**  手机号 */
    public String customerPhone;
    /**  第一次消费来源： */
    public long firstConsumeSource;
    /**  总消费金额 */
    public double totalOrderAmount;
    /**  消费间隔天数 */
    public String consumeDay;
    /**  最近一次消费上门时间 */
    public String lastOrderTime;
    /**  消费次数 */
    public long repeatOrderNum;
    /**  是否分享 */
    public long isSelfBuild;
    /**  id */
    public long userId;
    /**  服务类型 */
    public String orderType;

    /**
     * Reuses ShopCashFlowBean; may be null or empty.
     */
    public List<ShopCashFlowBean> orderInfoList;
}
