/*
 * Holds a page of comments with a total; each entry carries its own id and parent ids, reply and
 * praise counts, a praise flag, the author's and parent author's names and pictures, class name,
 * text and time.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.bean;

import java.util.List;

/**
 * 课程评论bean
 */

public class TrainingCampCommentList {

    public int total;
    public List<TrainingCampCommentListBean> trainingCampCommentList;

    public static class TrainingCampCommentListBean {

        public int id;
        public int parentId;
        public int parentUserId;
        public int replyNum;
        public int userId;
        public String userName;
        public String userPic;
        public String classesName;
        public String comment;
        public String gmtCreate;
        public int isPraise;
        public int praiseNum;
        public String parentUserName;
        public String parentUserPic;
    }
}
