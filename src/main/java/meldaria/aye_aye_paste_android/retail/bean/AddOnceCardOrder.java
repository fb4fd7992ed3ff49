/*
 * Holds the fields of a once-card order: payment amount and proof image URLs, shop, channel, SMS
 * code, coupon, and buyer identity.
 */
package meldaria.aye_aye_paste_android.retail.bean;

public class AddOnceCardOrder {
    public int activityId;
    public int customerInfoType;
    public String payImagesUrls;
    public String remark;
    public String smsCode;
    public int shopId;
    public int channelSource;
    public double payAmount;
    public int offlineCard;// 是否线下补录直接创建成交订单 0否 1是
    public double surplusUseCount;//使用剩余次数数
    /**
     * Boxed Integer so it can stay null, unlike the int fields, which default to 0.
     */
    public Integer userId;//当前分享用户
    public int userCouponId;// 优惠券id
    public String realName;// 消费者姓名
    public String phoneMobile;// 消费者手机号
}
