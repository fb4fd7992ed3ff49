/*
 * Holds one activity's detail as read by getANList, with the activity's comments nested as a list.
 */
package meldaria.aye_aye_paste_android.jiayi.business.activity.bean;

import java.util.List;

public class ActivityDetail {

    public int id;
    public String activityName;
    public int pageView;
    public String activityContent;
    public String startTime;
    public String endTime;
    public String activityMusic;
    public int praiseNum;
    /**
     * The presenter treats 1 as already joined and sets it to 1 after a join succeeds.
     */
    public int isApply;
    /**
     * 1 means the activity is liked; the presenter then sends no further like.
     */
    public int isPraise;

    public int status;

    public List<ActivityCommentListBean> activityCommentList;

    /**
     * One comment on the activity; the presenter sets isPraise and praiseNum here after liking it.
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
        public Object parentUserName;
        public String parentUserPic;
        public int isPraise;
    }
}
