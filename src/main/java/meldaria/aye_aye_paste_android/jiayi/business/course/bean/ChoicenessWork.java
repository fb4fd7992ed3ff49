/*
 * Holds one page of featured homework: a total count plus, for each entry, the author, the answer,
 * score fields and the course and catalogue item it belongs to.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.bean;

import java.util.List;

/**
 * 精选作业列表
 */
public class ChoicenessWork {

    public int total;
    public List<ListBean> list;

    public static class ListBean {

        public String userPic;
        /**
         * Identifies this homework entry; other types in the course package keep the same
         * userTaskId field.
         */
        public int userTaskId;
        public String gmtModified;
        public String answer;
        public int scoreStatus;
        public int courseCatalogueId;
        public String nickName;
        public String subject;
        public int totalScore;
        public int courseId;
        public String catalogueName;
    }
}
