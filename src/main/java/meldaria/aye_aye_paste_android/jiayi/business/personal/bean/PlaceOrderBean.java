package meldaria.aye_aye_paste_android.jiayi.business.personal.bean;

/**
 *        购买成功后 返回的数据
 */

public class PlaceOrderBean {
    /**
     * A boxed Boolean may be null, and unboxing it in a condition then throws
     * NullPointerException.
     */
    public Boolean isBoughtProduct; //是否已经购买过
    public String orderNo; //订单号
    public String expireTime; //订单过期时间
}
