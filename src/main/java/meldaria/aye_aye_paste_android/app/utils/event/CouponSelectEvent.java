/*
 * Mutable coupon choice: id, whether it is selected, and its amount off as text. The defaults are
 * 0, false and null.
 */
package meldaria.aye_aye_paste_android.app.utils.event;

/**
 * detail: 选择优惠券
 */
public class CouponSelectEvent {
    private int couponId;
    private boolean selected;
    private String amountOff;

    public int getCouponId() {
        return couponId;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getAmountOff() {
        return amountOff;
    }

    public void setAmountOff(String amountOff) {
        this.amountOff = amountOff;
    }
}
