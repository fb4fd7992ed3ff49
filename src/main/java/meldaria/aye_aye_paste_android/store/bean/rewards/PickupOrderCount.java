/*
 * Carries order counts in three pairs, each with a user and a team value, plus two date strings,
 * as a plain bean. Setters store any int unchanged. Every int getter passes its field through
 * Math.min with 9999, so a read never exceeds 9999, while the two String fields read back exactly
 * as set, null included.
 */
package meldaria.aye_aye_paste_android.store.bean.rewards;

/**
 * 描述：拼货订单的统计
 */
public class PickupOrderCount {
    private String todayTime;
    private String dateTime;
    /**
     * Three prefixes, each with a My and a Team field; all six start at 0 until set and may hold
     * values the getters will never show.
     */
    private int qatOrderCountMy;
    private int ajqOrderCountMy;
    private int ajtOrderCountMy;
    private int qatOrderCountTeam;
    private int ajqOrderCountTeam;
    private int ajtOrderCountTeam;

    /**
     * Example: after setAjqOrderCountMy(12345) this returns 9999, and after 42 it returns 42. A
     * negative value is already below 9999 and comes back unchanged.
     */
    public int getAjqOrderCountMy() {
        return Math.min(ajqOrderCountMy, 9999);
    }

    public int getAjqOrderCountTeam() {
        return Math.min(ajqOrderCountTeam, 9999);
    }

    public int getAjtOrderCountMy() {
        return Math.min(ajtOrderCountMy, 9999);
    }

    public int getAjtOrderCountTeam() {
        return Math.min(ajtOrderCountTeam, 9999);
    }

    public String getDateTime() {
        return dateTime;
    }

    public int getQatOrderCountMy() {
        return Math.min(qatOrderCountMy, 9999);
    }

    public int getQatOrderCountTeam() {
        return Math.min(qatOrderCountTeam, 9999);
    }

    public String getTodayTime() {
        return todayTime;
    }

    /**
     * Stores the raw value; the 9999 cap is applied only on read.
     */
    public void setAjqOrderCountMy(int ajqOrderCountMy) {
        this.ajqOrderCountMy = ajqOrderCountMy;
    }

    public void setAjqOrderCountTeam(int ajqOrderCountTeam) {
        this.ajqOrderCountTeam = ajqOrderCountTeam;
    }

    public void setAjtOrderCountMy(int ajtOrderCountMy) {
        this.ajtOrderCountMy = ajtOrderCountMy;
    }

    public void setAjtOrderCountTeam(int ajtOrderCountTeam) {
        this.ajtOrderCountTeam = ajtOrderCountTeam;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setQatOrderCountMy(int qatOrderCountMy) {
        this.qatOrderCountMy = qatOrderCountMy;
    }

    public void setQatOrderCountTeam(int qatOrderCountTeam) {
        this.qatOrderCountTeam = qatOrderCountTeam;
    }

    public void setTodayTime(String todayTime) {
        this.todayTime = todayTime;
    }
}
