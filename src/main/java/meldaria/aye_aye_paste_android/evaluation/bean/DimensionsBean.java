/*
 * Holds the comment statistics for one rating dimension, identified by a code and a display name:
 * an average score, good, bad and total comment counts, and good and bad rates.
 * TechnicianAnalysisBean keeps a list of these, one per dimension. The class only stores values,
 * so the rates and the count totals are exactly what the caller or deserializer supplies; nothing
 * here computes them or checks that they agree.
 */
package meldaria.aye_aye_paste_android.evaluation.bean;

public class DimensionsBean {
    private double averageScore;
    private int badCommentCount;
    private double badRate;
    private String dimensionCode;
    private String dimensionName;
    private int goodCommentCount;
    private double goodRate;
    private int totalCommentCount;

    /**
     * Arguments follow the field declaration order. Three doubles (averageScore, badRate,
     * goodRate) and three ints (badCommentCount, goodCommentCount, totalCommentCount) are
     * interleaved, so swapping two of the same type still compiles and silently stores the wrong
     * statistic; check the order at each call site.
     */
    public DimensionsBean(double averageScore, int badCommentCount, double badRate, String dimensionCode, String dimensionName, int goodCommentCount, double goodRate, int totalCommentCount) {
        this.averageScore = averageScore;
        this.badCommentCount = badCommentCount;
        this.badRate = badRate;
        this.dimensionCode = dimensionCode;
        this.dimensionName = dimensionName;
        this.goodCommentCount = goodCommentCount;
        this.goodRate = goodRate;
        this.totalCommentCount = totalCommentCount;
    }

    public double getAverageScore() {
        return this.averageScore;
    }

    public int getBadCommentCount() {
        return this.badCommentCount;
    }

    public double getBadRate() {
        return this.badRate;
    }

    public String getDimensionCode() {
        return this.dimensionCode;
    }

    public String getDimensionName() {
        return this.dimensionName;
    }

    public int getGoodCommentCount() {
        return this.goodCommentCount;
    }

    public double getGoodRate() {
        return this.goodRate;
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

    public void setBadRate(double badRate) {
        this.badRate = badRate;
    }

    public void setDimensionCode(String dimensionCode) {
        this.dimensionCode = dimensionCode;
    }

    public void setDimensionName(String dimensionName) {
        this.dimensionName = dimensionName;
    }

    public void setGoodCommentCount(int goodCommentCount) {
        this.goodCommentCount = goodCommentCount;
    }

    public void setGoodRate(double goodRate) {
        this.goodRate = goodRate;
    }

    public void setTotalCommentCount(int totalCommentCount) {
        this.totalCommentCount = totalCommentCount;
    }
}
