/*
 * Payment state of an opened order: its id, code, result flag, payStatus, and whether it includes
 * a single-use card item.
 */
package meldaria.aye_aye_paste_android.retail.bean;

/**
 * 是否支付开卡
 */
public class OpenStandardStatusRspBean {

    public int orderId;

    public String orderCode;
    public int orderType;//-1失败，0成功
    public String mobile;
    public String name;
    public int payStatus;//0，未支付; 1，已支付
    public int userId;//创建员工id
    public int isContainOnceCard;// 订单包含单次卡项目
}
