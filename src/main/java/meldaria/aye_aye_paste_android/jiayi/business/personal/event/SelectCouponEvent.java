/*
 * Event object for a coupon choice, carrying the coupon amount, its id and a use flag; these stay
 * 0.0, null and false until their setters run.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.event;

/**
 * 使用优惠券成功后回调
 *
 */

public class SelectCouponEvent {
    private double couponAmount;
    private String couponId;
    private boolean isUse;

    public double getCouponAmount() {
        return couponAmount;
    }

    public String getCouponId() {
        return couponId;
    }

    public boolean isUse() {
        return isUse;
    }

    public void setCouponAmount(double couponAmount) {
        this.couponAmount = couponAmount;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setUse(boolean use) {
        isUse = use;
    }
}
