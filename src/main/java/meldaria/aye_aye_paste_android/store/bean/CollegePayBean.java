/*
 * Carries the values for one payment request: a pay type, a product id, a nonce string, a
 * timestamp, a sign value and three URLs for the success, failure and cancel outcomes. Each member
 * is a private field with a plain getter and setter; nothing is validated or derived.
 */
package meldaria.aye_aye_paste_android.store.bean;

public class CollegePayBean {

    private String payType;
    private String productId;
    private String nonceStr;
    /**
     * A 32-bit int, so values above 2,147,483,647 cannot be stored. A 13-digit millisecond count
     * would not fit.
     */
    private int timeStamp;
    /**
     * Stored as given; nothing here computes it or checks it against the other fields.
     */
    private String sign;
    private String successUrl;
    private String failUrl;
    private String cancelUrl;

    public String getPayType() {
        return payType;
    }

    public String getProductId() {
        return productId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public int getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }

    public String getSuccessUrl() {
        return successUrl;
    }

    public String getFailUrl() {
        return failUrl;
    }

    public String getCancelUrl() {
        return cancelUrl;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public void setTimeStamp(int timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSuccessUrl(String successUrl) {
        this.successUrl = successUrl;
    }

    public void setFailUrl(String failUrl) {
        this.failUrl = failUrl;
    }

    public void setCancelUrl(String cancelUrl) {
        this.cancelUrl = cancelUrl;
    }
}
