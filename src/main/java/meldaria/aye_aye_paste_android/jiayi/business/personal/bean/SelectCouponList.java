/*
 * Holds the coupons offered for selection, with no total; each carries its number, name, scope,
 * discount type and amount, a double threshold, validity, and two flags.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.bean;

import java.util.List;

/**
 * 选择 优惠券
 */

public class SelectCouponList{

    public List<UserCouponListBean> userCouponList;

    public static class UserCouponListBean {

        public String couponNo;
        public String couponName;
        public String couponScope;
        public int disciuntsType;
        public double disciunts;
        public double conditions;
        public String validTime;
        public boolean isCanUse; //(服务端返回) 是否符合使用条件 只有符合条件才能被点击
        public boolean isSelect; //(本地赋值) 是否被选中
    }
}
