/*
 * Holds the detail of one featured homework entry: the author, score fields, the course and
 * catalogue item it belongs to, and the answered questions.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.bean;

import java.util.List;

/**
 * 精选作业详情
 */
public class ChoicenessWorkDetail {

    public ExcellentUserTaskDetailVoBean excellentUserTaskDetailVo;

    public static class ExcellentUserTaskDetailVoBean {

        public int userId;
        public int userTaskId;
        public String nickName;
        public int totalScore;
        public int scoreStatus;
        public String userPic;
        public String gmtModified;
        public int productId;
        public int courseId;
        public int courseCatalogueId;
        public String catalogueName;
        public int courseType;
        /**
         * One entry for each answered question, pairing the question text with this user's answer
         * under its subjectId.
         */
        public List<UserSubjectListBean> userSubjectList;
        /**
         * A boolean that is delivered with the entry and not derived from other fields here.
         */
        public boolean canListen;

        public static class UserSubjectListBean {

            public int subjectId;
            public String subject;
            public String answer;
        }
    }
}
