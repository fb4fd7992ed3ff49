/*
 * Carries the quantity, address id and gift id for a gift order request as boxed Integer and Long
 * values, so a field never set stays null rather than 0 and can be told apart; unboxing a null
 * into int or long throws NullPointerException.
 */
package meldaria.aye_aye_paste_android.store.bean;

public class AddGiftOrderReqBean {

    private Integer quantity;
    private Integer userAddrId;
    private Long userGiftId;

    public Integer getQuantity() {
        return quantity;
    }

    public Integer getUserAddrId() {
        return userAddrId;
    }

    public Long getUserGiftId() {
        return userGiftId;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public void setUserAddrId(Integer userAddrId) {
        this.userAddrId = userAddrId;
    }

    public void setUserGiftId(Long userGiftId) {
        this.userGiftId = userGiftId;
    }
}
