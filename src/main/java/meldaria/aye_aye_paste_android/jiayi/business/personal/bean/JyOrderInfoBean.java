/*
 * Holds an order's pricing summary: amounts, quantities, the chosen campaign and coupon, the
 * cart's product lines, and the user's coupons. All three classes implement Serializable, so the
 * object can be passed around as one serialized whole.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.bean;

import java.io.Serializable;
import java.util.List;

    public class JyOrderInfoBean implements Serializable{

        /**
         * marketingCampaignId is a double here, while the order records in JyOrderDetailBean and
         * UserOrderListBean keep it as an int.
         */
        public double marketingCampaignId;
        public String couponNo;
        public String marketingCampaignAmountDescribe;
        public double marketingCampaignAmount;
        public double couponDisciunts;
        public double orderAmount;
        public double payAmount;
        public int productQuantity;
        public double productAmount;
        public int orderType;
        public List<ShoppingCartProductVoListBean> shoppingCartProductVoList;
        public List<UserCouponVoListBean> userCouponVoList;

        public static class ShoppingCartProductVoListBean implements Serializable{

            public int productId;
            public int quantity;
            public double price;
            public double costPrice;
            public String productName;
            public boolean isMainCourse;
            public String productPic;
        }

        /**
         * Each coupon entry carries its own select flag, so which coupon is chosen is held per
         * entry rather than in one field of the summary.
         */
        public static class UserCouponVoListBean implements Serializable{

            public String couponNo;
            public String couponName;
            public int conditionsType;
            public double conditions;
            public int disciuntsType;
            public double disciunts;
            public String couponScope;
            public String validTime;
            public int useState;
            public boolean isSelect;
            public double orderDisciunts;
        }
    }
