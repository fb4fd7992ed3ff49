/*
 * Wraps one LastToDayInfoBean with today's listen record count, longTime and task count, plus two
 * lists: listened chapters and tasks.
 */
package meldaria.aye_aye_paste_android.jiayi.business.study.bean;

import java.util.List;

public class TodayStudyBean {

    public LastToDayInfoBean lastToDayInfo;

    public static class LastToDayInfoBean {
        /**
         * listenRecordSum : 5
         * longTime : 8
         * taskSum : 0
         * taskList : []
         */

        public int listenRecordSum;
        public int longTime;
        public int taskSum;
        public List<ListenRecordListBean> listenRecordList;
        public List<TaskListBean> taskList;

        /**
         * One listened chapter as StudySectionsAdapter renders it: catalogueListenProgress is
         * shown as-is, playTime is divided by 60 for the minutes label, and courseType 1, 2 or 3
         * picks the screen opened on click.
         */
        public static class ListenRecordListBean {

            public int courseId;
            public int courseType;
            public String lecturerName;
            public int courseCatalogueId;
            public String catalogueName;
            public String catalogueListenProgress;
            public int listenTime;
            public int playTime;
            public int lastListenTime;// 上次听到这个章节时长

        }

        public static class TaskListBean {
            public String addTime;
            public String catalogueName;
            public int courseCatalogueId;
            public String courseName;
            public int id;
            public String showScore;
            public int totalScore;
        }
    }
}
