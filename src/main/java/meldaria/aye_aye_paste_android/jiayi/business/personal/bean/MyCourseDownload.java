/*
 * Summarizes one downloaded course with its URLs and a checked flag, and lets courseId alone
 * decide equality and hash.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.bean;

import java.util.List;

public class MyCourseDownload {

    public int courseId; //课程id
    public String courseName; //课程标题
    public String coursePic; //课程缩略图
    public int courseType; //	1音频 2视频
    public String lecturerName; //	讲师名字
    public int downCount; //已下载数量
    public List<String> urls;
    public boolean isChecked;

    /**
     * The same courseId means equal regardless of urls or isChecked; otherwise it falls back to
     * identity. For example, two objects with courseId 7 count as one in a HashSet, since hashCode
     * returns 7 for both.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        } else if (o instanceof MyCourseDownload) {
            MyCourseDownload my = (MyCourseDownload) o;
            if (this.courseId == my.courseId) {
                return true;
            }
        }
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        return courseId;
    }
}
