package meldaria.aye_aye_paste_android.retail.bean;

/**
 * @description 店内流失客户
 */
public class ShopCustomerChurnVO {
    /**  数据更新时间 */
    public String lastUpdateTime;
    /**  客户总数 */
    public long totalCustomerNum;
    /**  30天未消费客户人数 */
    public long total30DayUnconsumedCustomerNum;
    /**  60天未消费客户人数 */
    public long total60DayUnconsumedCustomerNum;
    /**  90天未消费客户人数 */
    public long total90DayUnconsumedCustomerNum;
    /**  90天以上未消费客户人数 */
    public long totalOver90DayUnconsumedCustomerNum;
}
