/*
 * Holds a page of comment replies: a total, the reply entries, and a list of users who praised,
 * each with picture, id and nick name.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.bean;

import java.util.List;

/**
 * 训练营评论 回复bean
 */

public class TrainingCampCommentReplyList {

    public int total;
    public List<TrainingCampCommentListBean> trainingCampCommentList;
    /**
     * Praise users sit in their own list beside the replies, and nothing here ties total to the
     * size of either list.
     */
    public List<CommentPraiseUserListBean> commentPraiseUserList;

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

    public static class CommentPraiseUserListBean {

        public String userPic;
        public int userId;
        public String nickName;
    }
}
