/*
 * Holds one agent's number, name and five counts as a plain bean. Each int getter returns
 * Math.min(field, 9999), so stored values over 9999 read back as 9999. The setters and the two
 * String fields keep whatever they are given.
 */
package meldaria.aye_aye_paste_android.store.bean.rewards;

/**
 * 描述：获取对应代理提货的详情
 */
public class PickupOrderInfoCount {
    private String agentNumber;
    private String realName;
    /**
     * Counts start at 0 when never set and keep their raw value in the field; only reads are
     * capped.
     */
    private int ajtSubtotal;
    private int ajtOrderCount;
    private int ajqOrderCount;
    private int qatOrderCount;
    private int ajtPickupCount;

    public String getAgentNumber() {
        return agentNumber;
    }

    public int getAjqOrderCount() {
        return Math.min(ajqOrderCount, 9999);
    }

    public int getAjtOrderCount() {
        return Math.min(ajtOrderCount, 9999);
    }

    public int getAjtPickupCount() {
        return Math.min(ajtPickupCount, 9999);
    }

    /**
     * A stored subtotal of 10000 reads as 9999, so any sum built from these getters uses capped
     * values, not the stored ones.
     */
    public int getAjtSubtotal() {
        return Math.min(ajtSubtotal, 9999);
    }

    public int getQatOrderCount() {
        return Math.min(qatOrderCount, 9999);
    }

    public String getRealName() {
        return realName;
    }

    public void setAgentNumber(String agentNumber) {
        this.agentNumber = agentNumber;
    }

    public void setAjqOrderCount(int ajqOrderCount) {
        this.ajqOrderCount = ajqOrderCount;
    }

    public void setAjtOrderCount(int ajtOrderCount) {
        this.ajtOrderCount = ajtOrderCount;
    }

    public void setAjtPickupCount(int ajtPickupCount) {
        this.ajtPickupCount = ajtPickupCount;
    }

    public void setAjtSubtotal(int ajtSubtotal) {
        this.ajtSubtotal = ajtSubtotal;
    }

    public void setQatOrderCount(int qatOrderCount) {
        this.qatOrderCount = qatOrderCount;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
