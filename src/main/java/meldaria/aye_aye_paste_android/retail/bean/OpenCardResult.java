/*
 * Result of an order submission. It holds the payable amounts, the availability flags and ids for
 * prepaid cards, single-use cards and gift cards, the chosen item and spec, the discount totals,
 * and the clerk tied to the user. The availability flags are boxed Booleans and may be null, while
 * the amounts are doubles that read 0.0.
 */
package meldaria.aye_aye_paste_android.retail.bean;

import java.io.Serializable;

/**
 * 开卡结果描述VO 立即提交
 */
public class OpenCardResult implements Serializable {
    public String mobile;
    public Integer number;
    public String cardName;
    //可用于上次卡的余额
    public double prepaidPayAmount;
    //次卡实际支付金额（卡次悬浮优惠金额+套餐活动优惠金额）
    public double prepaidDiscountAmount;
    //数量*单价
    public double payAmount;
    /**
     *  有效次卡标识
     */
    public int prepaidUserId;
    /**
     *  单次卡总金额
     */
    public double onceCardAmount;
    /**
     * 是否可用单次卡
     */
    public Boolean isAvailableOnceCard;
    /**
     * 单次卡订单标识
     */
    public Integer onceCardActivityOrderId;
    /**
     * 单次卡描述
     */
    public String onceCardDesc;
    /**
     * 单次卡类型
     */
    public String onceCardType;
    /**
     * 是否可用礼卡
     */
    public Boolean isAvailableGiftCard;
    /**
     * 可用于添加礼卡的总额
     */
    public double giftCardAmount;
    /**
     * 礼卡标识
     */
    public int giftCardId;
    /**
     * 礼卡描述
     */
    public String giftCardDesc;
    /**
     * 礼卡类型
     */
    public String giftCardType;
    /**
     * 是否可用次卡
     */
    public Boolean isAvailablePrepaidCard;
    //无项目
    public Integer itemsId;
    /**
     * itemsName, specId, specName and specIds describe the chosen spec; specIds is a single string
     * kept alongside the Integer specId.
     */
    public String itemsName;
    public Integer specId;
    public String specName;
    public String specIds;
    /**
     * usedCount is an Integer and may be null, while specPrice is a double that reads 0.0 when
     * unset.
     */
    public Integer usedCount;
    public double specPrice;
    /**
     * 每单使用门槛金额区间
     */
    public double thresholdAmount;
    /**
     * 套餐活动总优惠金额
     */
    public double discountAmount;
    /**
     * 开单明细总金额
     */
    public double totalPrice;
    /**
     * 当前用户的点钟员工
     */
    public StoreClerkResDTO storeClerk;

    /**
     * Inner Serializable class: each instance keeps a reference to its enclosing OpenCardResult,
     * and serializing it writes that enclosing object too.
     */
    public class StoreClerkResDTO implements Serializable {
        public int id;//店员id
        public int userId;
        public int dutyState;//店员在岗状态，0-忙碌 1-在岗 2-下班
        public int reservationCount;//预约数量
        public int technicianLevel;//店员技师等级 1 技师 2 高级技师 3 首席技师
        public String logoPath;
        public String realName;//店员名
        public boolean isReservation;//是否可预约，1-可预约，0-不可预约

    }


}
