/*
 * Holds a count together with two lists: the users who liked a comment and the comments that
 * answer it. Each list uses its own nested type, separate from the look-alike types in the other
 * beans.
 */
package meldaria.aye_aye_paste_android.jiayi.business.activity.bean;

import java.util.List;

public class MessageeditorReplyBean {

    public int total;
    public List<CommentPraiseUserListBean> commentPraiseUserList;
    public List<ActivityCommentListBean> activityCommentList;

    /**
     * One user who liked the comment: id, nickname and avatar.
     */
    public static class CommentPraiseUserListBean {

        public int userId;
        public String nickName;
        public String userPic;
    }

    /**
     * One comment entry with parent ids and its own like flag.
     */
    public static class ActivityCommentListBean {

        public int id;
        public int userId;
        public String userName;
        public String userPic;
        public String gmtCreate;
        public String comment;
        public int replyNum;
        public int praiseNum;
        public String classesName;
        public int parentId;
        public int parentUserId;
        public String parentUserName;
        public String parentUserPic;
        public int isPraise;
    }
}
