/*
 * Holds one technician's comment summary: clerk id, name, good rate, total comment count and a
 * list of DimensionsBean entries with per-dimension statistics. Every field starts at zero or null
 * until it is set.
 */
package meldaria.aye_aye_paste_android.evaluation.bean;

import java.util.List;

public class TechnicianAnalysisBean {
    private int clerkId;
    private List<DimensionsBean> dimensions;
    private double goodRate;
    private String technicianName;
    private int totalCommentCount;

    public int getClerkId() {
        return this.clerkId;
    }

    public List<DimensionsBean> getDimensions() {
        return this.dimensions;
    }

    public double getGoodRate() {
        return this.goodRate;
    }

    public String getTechnicianName() {
        return this.technicianName;
    }

    public int getTotalCommentCount() {
        return this.totalCommentCount;
    }

    public void setClerkId(int clerkId) {
        this.clerkId = clerkId;
    }

    /**
     * Stores the caller's list reference without copying, so later changes to that list show
     * through getDimensions; the list stays null until this is called.
     */
    public void setDimensions(List<DimensionsBean> dimensions) {
        this.dimensions = dimensions;
    }

    public void setGoodRate(double goodRate) {
        this.goodRate = goodRate;
    }

    public void setTechnicianName(String technicianName) {
        this.technicianName = technicianName;
    }

    public void setTotalCommentCount(int totalCommentCount) {
        this.totalCommentCount = totalCommentCount;
    }
}
