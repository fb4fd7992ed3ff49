/*
 * Holds a total together with a list of activity comments, the data that MoreMessageAdapter binds
 * row by row.
 */
package meldaria.aye_aye_paste_android.jiayi.business.activity.bean;

import java.util.List;

public class MoreMessageBean {

    public int total;
    public List<ActivityCommentListBean> activityCommentList;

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
        public Object parentUserName;
        public String parentUserPic;
        /**
         * The adapter shows the liked icon for 1 and allows a like tap only for 0.
         */
        public int isPraise;
    }
}
