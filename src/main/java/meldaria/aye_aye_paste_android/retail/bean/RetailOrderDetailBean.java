/*
 * Holds one retail order's full detail inside a reply envelope. It covers payment and verification
 * data, each discount amount, the customer, clerk and shop, and four lists for commodity,
 * handmade, service items and consumed specs. Boxed Integer and Double fields are null when
 * absent, while primitive ones read 0, so the two kinds need different checks.
 */
package meldaria.aye_aye_paste_android.retail.bean;

import java.util.List;

public class RetailOrderDetailBean {

    public String code;
    public DataBean data;
    public String msg;
    public boolean success;

    public static class DataBean {
        /**
         * Null when no channel is set, and unboxing a null into an int throws
         * NullPointerException, so test for null first.
         */
        public Integer paymentChannel;
        public Integer paymentMethod;

        /**
         * Can be null, unlike the primitive discount amounts below, which read 0.0 when absent.
         */
        public Double amountCharged;
        public Integer conditioningRecordId;
        public String consumeTime;
        public double couponDiscountAmount;
        /**
         * A string while realDealPrice is a Double, so it must be parsed before any arithmetic.
         * settleAmount is also a string.
         */
        public String dealPrice;
        public String dealTitle;
        public double discountAmount;
        public String employeeLaiaiNum;
        public String employeeName;
        public double giftCardAmount;
        public String gmtCreate;
        public String gmtCreateReservation;
        public Integer handmadePrepaidPay;
        public double memberDiscountAmount;
        public String merchantOrderNo;
        public double onceCardAmount;
        public String openOrderRealName;
        public String orderCode;
        /**
         * Reads 0 when absent, which cannot be told apart from a real zero.
         */
        public int orderId;
        public String orderNickName;
        public double orderPayAmount;
        public String orderPhone;
        public int orderStatus;
        public double orderTotalPrice;
        public int orderType;
        public String payTime;
        public double prepaidDiscountAmount;
        public double prepaidPayAmount;
        public Double realDealPrice;
        public String remark;
        public String reservationCode;
        public int reservationId;
        public String reservationSex;
        public String reservationTime;
        public Integer selectCommodityState;
        public String settleAmount;
        public int shopId;
        public String shopX;
        public String shopY;
        public int source;
        public String storeAddress;
        /**
         * Null when no clerk object was set.
         */
        public StoreClerkResDTO storeClerk;
        public String storeName;
        public double storePriceAdjustment;
        public String storePriceAdjustmentRemark;
        public String thirdReceiptCode;
        public Integer thirdSource;
        public double tierDiscountAmount;
        public String transactionNo;
        public String userCouponDesc;
        public String userCouponName;
        public Integer verifyCount;
        public String verifyTime;
        public Integer verifyUserId;
        public String verifyUserName;
        /**
         * All three item lists use ItemsBean, and each may be null on its own.
         */
        public List<ItemsBean> commodityList;
        public List<ConsumeSpecDTO> consumeSpecList;
        public List<ItemsBean> handmadeList;
        public List<ItemsBean> items;

        public static class ConsumeSpecDTO {
            public Integer specId;
            public String specName;
            /**
             * Boxed, so a missing use count is null rather than 0.
             */
            public Integer useNumber;
        }

        public static class ItemsBean {

            public String clerkRealName;
            public double couponDiscountAmount;
            public double discountPrice;
            public int duration;
            public int itemsId;
            public String itemsName;
            public String itemsPic;
            public int itemsType;
            public int number;
            public String onceCardName;
            public int orderDetailId;
            public double price;
            /**
             * Null when absent, whereas totalPrice and price below fall back to 0.0.
             */
            public Double realPayAmount;
            public Integer specId;
            public String specName;
            public double specPrice;
            public double totalPrice;
        }

        public static class StoreClerkResDTO {

            public int dutyState;
            public int id;
            public boolean isReservation;
            public String logoPath;
            public String realName;
            public int reservationCount;
            public int technicianLevel;
            public int userId;
        }
    }
}
