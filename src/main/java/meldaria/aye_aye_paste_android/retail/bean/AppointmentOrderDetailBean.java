/*
 * Response wrapper for an in-store appointment order: order and reservation ids and codes,
 * customer, clerk and technician, times, status, store details, price breakdown and the order
 * lines. The primitive amounts default to 0 when absent, while the boxed fields (paymentMethod,
 * paymentChannel, amountCharged, handmadePrepaidPay) stay null.
 */
package meldaria.aye_aye_paste_android.retail.bean;

import java.util.List;

// 到店预约详情
public class AppointmentOrderDetailBean {

    public String msg;
    public DataBean data;
    public String code;
    public boolean success;

    public static class DataBean {

        public String storePriceAdjustmentRemark;
        /**
         * Reuses the clerk type nested in RetailOrderDetailBean instead of declaring its own.
         */
        public RetailOrderDetailBean.DataBean.StoreClerkResDTO storeClerk;

        public int payOrderType;//支付方式：1 储值卡，2.套餐卡，3增值卡
        public String gmtCreateReservation;
        public double couponDiscountAmount;
        public String orderNickName;
        public String orderPhone;
        public String reservationTime;
        public double discountAmount;
        public String merchantOrderNo;
        public int orderId;
        /**
         * Integer so a missing method stays null rather than reading as 0.
         */
        public Integer paymentMethod;//1-微信 2-支付宝 3-现金 4-POS机刷卡 5-邮政银行转账 6-农业银行转账 7-建设银行转账 8-其他  充值卡和增值卡传2为支付宝
        public Integer paymentChannel;
        public int reservationStatus;
        /**
         * A boxed Double, so null can mean no stored-value spend, unlike the double fields beside
         * it.
         */
        public Double amountCharged;//储值消费
        public String storeName;
        public double prepaidPayAmount;//付款充值卡金额
        public double prepaidDiscountAmount;//抵扣充值卡金额
        public String transactionNo;
        public int shopId;
        public double orderPayAmount;//充值卡抵扣后的实收部分
        public double onceCardAmount;// 增值卡消费
        public double orderTotalPrice;//原价
        public String remark;
        public int orderType;
        // 订单来源 1-线上，2-线下，3-二维码
        public int source;
        public String shopY;
        public int reservationId;
        /**
         * 其他原价
         */
        public double originalPayAmount;
        public double storePriceAdjustment;
        /**
         * Integer so a non-manual order can leave it null.
         */
        public Integer handmadePrepaidPay;//手工单传1 充值卡，
        public double giftCardAmount;
        public String reservationSex;

        public String employeeName;
        /**
         * 技师编号
         */
        public String employeeLaiaiNum;
        public String reservationCode;
        public String storeAddress;
        public String shopX;
        public String openOrderRealName;//	开单人
        // 优惠券名称
        public String userCouponName;
        public String userCouponDesc;

        /**
         * commodityList, handmadeList and items are three separate ShopServiceSpecBean lists; each
         * may be null if not sent.
         */
        public List<ShopServiceSpecBean> commodityList;//服务详情
        public double memberDiscountAmount;//会员折扣
        public double tierDiscountAmount;//阶梯折扣
        public List<ShopServiceSpecBean> handmadeList;

        public List<ShopServiceSpecBean> items;

    }
}
