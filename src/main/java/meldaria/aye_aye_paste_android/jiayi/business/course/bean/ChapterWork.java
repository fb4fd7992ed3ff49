/*
 * Holds a chapter's homework as a list of questions, each with its options, plus the user's
 * earlier answers. Answers relate to questions only through subjectId; neither list holds a
 * reference to the other.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.bean;

import java.util.List;

/**
 * 课后作业
 */
public class ChapterWork {

    public int productId;
    public List<SubjectVoListBean> subjectVoList;
    public List<UserSubjectAnswerVoListBean> userSubjectAnswerVoList;


    public static class SubjectVoListBean {

        public int subjectId;
        public int listId;
        public int courseId;
        public int courseCatalogueId;
        public String subject;
        public int type;
        /**
         * The options for this question. Each option marks itself as correct or not and carries
         * its own selection flag.
         */
        public List<SubjectOptionListBean> subjectOptionList;

        public int subjectScore;
        public String referenceAnswer;
        public String optionAnswer;// 选择题中的选项



        public static class SubjectOptionListBean {

            public int id;
            public String optionName;
            public String optionContent;
            public int isAnswer;   // 0不是答案 1是答案

            /**
             * A selection flag stored on the option itself, so the answer state lives in this
             * object and goes with it wherever the object is used.
             */
            public boolean isChecked;  // 是否被选中
            public int subjectId;
            public String gmtCreate;
            public int creatorId;
            public String gmtModified;
            public int modifierId;
        }
    }

    public static class UserSubjectAnswerVoListBean {

        /**
         * Matches SubjectVoListBean.subjectId; this is the only field that links an answer to its
         * question.
         */
        public int subjectId;
        public String answer;
    }
}
