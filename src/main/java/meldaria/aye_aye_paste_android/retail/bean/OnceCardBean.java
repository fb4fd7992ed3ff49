/*
 * Describes one single-use card order with its use counts, expiry, shop and prices. useCount and
 * surplusUseCount are separate Integers, and nothing here keeps them in step or checks them for
 * null.
 */
package meldaria.aye_aye_paste_android.retail.bean;

/**
 * 单次卡
 */
public class OnceCardBean {
    public Integer orderId;
    public String cardName;
    public String expireTime;
    public String status;
    public String gmtCreate;
    public String shopName;
    public String realName;
    public String phoneMobile;
    public Integer userId;
    public Integer shopId;
    public Integer useCount;
    public Integer surplusUseCount;
    public String orderCode;
    public String orderType;
    public Integer activityId;
    public String activityType;
    public Integer expireDay;
    /**
     * 单次卡价格
     */
    public double sellingPrice;
    public double price;
    public String shopAddress;

    public String frontCoverImg;
    public String notAvailableReason;
}
