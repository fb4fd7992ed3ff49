/*
 * Event object that carries one course type value, set and read through its accessor pair.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.event;

/**
 * 首页切换事件
 *
 */

public class MainEvent {

    private int courseType;

    public int getCourseType() {
        return courseType;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }
}
