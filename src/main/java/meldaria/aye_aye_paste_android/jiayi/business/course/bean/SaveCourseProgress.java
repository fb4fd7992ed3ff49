/*
 * Carries one course listening-progress report, built through the constructor in the order listen
 * time, percent, last position.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.bean;

public class SaveCourseProgress {

    public int listenTime;//听课总时长（秒）
    public int percent;//听课进度百分比
    public int lastTime;//最后听课时间点（秒）

    /**
     * Stores the three values as given, with no range check; percent is not computed from the
     * other two.
     */
    public SaveCourseProgress(int listenTime, int percent, int lastTime) {
        this.listenTime = listenTime;
        this.percent = percent;
        this.lastTime = lastTime;
    }
}
