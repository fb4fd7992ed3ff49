/*
 * Holds one homework task's detail in three parts: the user's task record, the list of subjects
 * with their answer options, and the user's submitted answers, plus a status int. Subjects and
 * user answers sit in separate lists and are linked only by subjectId, so pairing an answer with
 * its subject means matching that id across the two lists. Each subject's options also carry a
 * subjectId that refers back to it.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.bean;

import java.util.List;

public class HomeWorkDetailBean {

    public UserTaskBean userTask;
    public List<SubjectListBean> subjectList;
    public int status;
    public List<UserSubjectListBean> userSubjectList;

    public static class UserTaskBean {

        public int id;
        public int userId;
        public String gmtModified;
        /**
         * totalScore is a double while per-subject scores are ints, and showScore is a separate
         * string.
         */
        public double totalScore;
        public int isHandIn;
        /**
         * niceName is typed Object, so its value must be cast or checked before use.
         */
        public Object niceName;
        public String comment;
        public String addTime;
        public int isScore;
        public int isExcellent;
        public int courseCatalogueId;
        public int courseId;
        public String courseName;
        public String catalogueName;
        public String lecturerName;
        public int type;
        public int sortId;
        public String showScore;
    }

    public static class SubjectListBean {

        public int listId;
        public int subjectId;
        public int type;
        public int subjectScore;
        public String subject;
        public String optionAnswer;
        public String referenceAnswer;
        public int courseCatalogueId;
        public int courseId;
        /**
         * Options are nested inside their subject; isAnswer marks an option with an int rather
         * than a boolean.
         */
        public List<SubjectOptionListBean> subjectOptionList;

        public static class SubjectOptionListBean {

            public int id;
            public String optionName;
            public String optionContent;
            public int isAnswer;
            public int subjectId;
            public int creatorId;
            public int modifierId;
            public String gmtCreate;
            public String gmtModified;
        }
    }

    public static class UserSubjectListBean {

        public int id;
        public int userId;
        public int userTaskId;
        public int subjectId;
        public String subject;
        public String answer;
        public int score;
        public String gmtCreate;
        public String gmtModified;
    }
}
