/*
 * Holds a total and the list of last-listened course records that RvStudyAdapter renders, where
 * lastSum drives the progress value and courseCatalogueSum its maximum.
 */
package meldaria.aye_aye_paste_android.jiayi.business.study.bean;

import java.util.List;

public class ListenRecord {

    public int total;
    public List<LastListenRecordListBean> lastListenRecordList;

    public static class LastListenRecordListBean {

        public int courseId;
        public int courseType;
        public String courseName;
        public String coursePic;
        public int courseCatalogueId;
        public String catalogueName;
        public String lecturerName;
        public int courseCatalogueSum;
        public int courseCatalogueProgress;
        public int lastListenTime;
        public int lastSum;
    }
}
