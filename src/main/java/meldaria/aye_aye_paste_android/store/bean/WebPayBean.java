/*
 * Holds an order number and a pay type, three URLs kept per outcome (success, failure and cancel),
 * and an int t. Each has a getter and setter that store and return the value unchanged.
 */
package meldaria.aye_aye_paste_android.store.bean;

public class WebPayBean {

    private String cancelUrl;
    private String failUrl;
    private String orderNo;
    /**
     * payType is free text; nothing here limits it to known values.
     */
    private String payType;
    private String successUrl;
    private int t;

    public String getCancelUrl() {
        return cancelUrl;
    }

    public void setCancelUrl(String cancelUrl) {
        this.cancelUrl = cancelUrl;
    }

    public String getFailUrl() {
        return failUrl;
    }

    public void setFailUrl(String failUrl) {
        this.failUrl = failUrl;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getSuccessUrl() {
        return successUrl;
    }

    public void setSuccessUrl(String successUrl) {
        this.successUrl = successUrl;
    }

    public int getT() {
        return t;
    }

    public void setT(int t) {
        this.t = t;
    }
}
