/*
 * Splits a user's coupons into availableList and notAvailableList. Both lists hold the same
 * UserCouponInfoListVO type, so one coupon shape serves both, and no code here decides which list
 * a coupon belongs to. Each coupon carries nested lists of the items, cards and shops it relates
 * to. Every field is a plain public value.
 */
package meldaria.aye_aye_paste_android.retail.bean;

import java.util.List;

public class UserCouponInfoAllVO {


    public List<UserCouponInfoAllVO.UserCouponInfoListVO> availableList;
    public List<UserCouponInfoAllVO.UserCouponInfoListVO> notAvailableList;

    /**
     * Primitive fields default to 0 when a value is absent, so a minSpend of 0.0 cannot be told
     * apart from a missing one; String fields stay null instead.
     */
    public static class UserCouponInfoListVO {


        /**
         * couponId : 1
         * couponType : string
         * couponDiscount : DISCOUNT
         * thresholdType : 1
         * minSpend : 5
         * discountValue : 70
         * deductAmount : 5
         * discountType : 1
         * couponScenario : COMMON
         * couponName : 优惠1
         * expireDays : 0
         * startTime : 2024-01-01 11:07:16
         * endTime : 2024-05-07 11:07:16
         * overlayRule : REDUCTION
         * couponShopType : ALL
         * couponItemsType : ALL
         * couponCardType : ALL
         * couponUseInstruction : žśĆžĺö
         * gmtCreate : 2024-1
         * status : NOT_USED
         * userId: 1
         * userCouponId: 1
         */

        public String endTime;
        public String gmtCreate;
        public String startTime;
        public int userCouponId;
        public int userId;

        public String unavailableReason;

        public double couponCardDeductAmount;
        /**
         * There is one related list for each nested type below. The couponItemsType,
         * couponCardType and couponShopType strings sit beside them, but nothing here ties a type
         * value to whether its list is filled.
         */
        public List<UserCouponInfoAllVO.UserCouponInfoListVO.CouponItemsVO> couponItemsList;
        public List<UserCouponInfoAllVO.UserCouponInfoListVO.CouponCardVO> couponCardList;
        public List<UserCouponInfoAllVO.UserCouponInfoListVO.CouponShopVO> couponShopList;

        public int couponId;
        public String couponType;
        public String couponDiscount;
        public int thresholdType;
        public double minSpend;
        public double discountValue;
        public double deductAmount;
        public int discountType;
        public String couponScenario;
        public String couponName;
        public int expireDays;
        public String overlayRule;
        public String couponShopType;
        public String couponItemsType;
        public String couponCardType;
        public String couponUseInstruction;
        public String status;

        /**
         * 券对应商品
         */
        public static class CouponItemsVO {
            /**
             * itemsId
             */
            public int itemsId;
            /**
             * itemsName
             */
            public String itemsName;
            /**
             * 商品图片
             */
            public String itemsPic;


            public double specPrice;

            public String specName;


            public String painPointTags;


            public int specId;

            public String itemsShowRange;

        }


        /**
         * Card entry a coupon relates to. Its validity days, use count and selling price have the
         * same names and types as expireDay, useCount and sellingPrice on
         * TimeCardAndValueCardBean.
         */
        public static class CouponCardVO {
            /**
             * cardId
             */
            public int cardId;
            /**
             * 次卡名称
             */
            public String cardName;

            public int expireDay;

            public int useCount;

            public double sellingPrice;
        }


        /**
         * errorMsg sits on each shop entry rather than on the coupon, so the message can differ
         * from shop to shop.
         */
        public static class CouponShopVO {
            //门店ID shopId
            public int shopId;
            //门店名称 shopName
            public String shopName;
            //连锁机构编号 licenseCode
            public String licenseCode;

            public int storeType;

            public String errorMsg;
        }

    }
}
