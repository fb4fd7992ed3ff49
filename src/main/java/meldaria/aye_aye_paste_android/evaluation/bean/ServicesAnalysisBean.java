/*
 * Holds comment statistics for one service item and specification: item id, name and type, average
 * score, good, bad and total comment counts, and good rate. Unlike DimensionsBean it has no
 * constructor and no bad rate, so every field starts at zero or null until a setter or
 * deserializer fills it, and the string getters can return null.
 */
package meldaria.aye_aye_paste_android.evaluation.bean;

public class ServicesAnalysisBean {
    private double averageScore;
    private int badCommentCount;
    private int goodCommentCount;
    /**
     * Stored as given; it is not derived from the good and total counts.
     */
    private double goodRate;
    /**
     * Id of the service item; it stays 0 until set, so a 0 here cannot be told apart from an item
     * that was never filled in.
     */
    private int itemsId;
    private String itemsName;
    private String itemsType;
    private String specName;
    private int totalCommentCount;

    public double getAverageScore() {
        return this.averageScore;
    }

    public int getBadCommentCount() {
        return this.badCommentCount;
    }

    public int getGoodCommentCount() {
        return this.goodCommentCount;
    }

    public double getGoodRate() {
        return this.goodRate;
    }

    public int getItemsId() {
        return this.itemsId;
    }

    public String getItemsName() {
        return this.itemsName;
    }

    public String getItemsType() {
        return this.itemsType;
    }

    public String getSpecName() {
        return this.specName;
    }

    public int getTotalCommentCount() {
        return this.totalCommentCount;
    }

    public void setAverageScore(double averageScore) {
        this.averageScore = averageScore;
    }

    public void setBadCommentCount(int badCommentCount) {
        this.badCommentCount = badCommentCount;
    }

    public void setGoodCommentCount(int goodCommentCount) {
        this.goodCommentCount = goodCommentCount;
    }

    public void setGoodRate(double goodRate) {
        this.goodRate = goodRate;
    }

    public void setItemsId(int itemsId) {
        this.itemsId = itemsId;
    }

    public void setItemsName(String itemsName) {
        this.itemsName = itemsName;
    }

    public void setItemsType(String itemsType) {
        this.itemsType = itemsType;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public void setTotalCommentCount(int totalCommentCount) {
        this.totalCommentCount = totalCommentCount;
    }
}
