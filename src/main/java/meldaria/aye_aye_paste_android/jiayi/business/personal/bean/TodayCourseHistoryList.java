/*
 * Holds listening records with no total; each entry has course and catalogue ids and names, course
 * type, picture, lecturer, and int progress counts and last listen time.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.bean;

import java.util.List;

/**
 * 今天课程 学习记录
 */

public class TodayCourseHistoryList {

    /**
     * Its entry class is separate from EarlierCourseHistoryList's, even though the fields match.
     */
    public List<LaistListenRecordListBean> laistListenRecordList;

    public static class LaistListenRecordListBean {

        public int id;
        public int courseId;
        public int courseCatalogueId;
        public int courseType;
        public String courseName;
        public String coursePic;
        public String catalogueName;
        public int lastSum;
        public int lastListenTime;
        public String lecturerName;
        public int courseCatalogueProgress;
        public int courseCatalogueSum;
    }
}
