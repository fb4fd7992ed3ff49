/*
 * Holds a page of the user's coupons with a total; each entry has number, name, scope, discount
 * type and amount, conditions, and validity.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.bean;

import java.util.List;

/**
 * 我的 优惠券 - bean
 */

public class MyCouponList {

    public int total;
    public List<UserCouponListBean> userCouponList;

    public static class UserCouponListBean {
        public String couponNo;
        public String couponName;
        public String couponScope;
        public int disciuntsType;
        public double disciunts;
        /**
         * conditions is a string here, while SelectCouponList keeps it as a double.
         */
        public String conditions;
        public String validTime;
    }
}
