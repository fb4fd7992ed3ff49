/*
 * Holds one course message's detail: the message itself, the users who praised it, and one page of
 * replies with a total count. Replies refer back to the message through courseMessageId.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.bean;

import java.util.List;

/**
 * 获取留言详情等
 */
public class CourseMessageDetail {

    public List<CourseMessagePraiseVoListBean> courseMessagePraiseVoList;
    /**
     * Replies come in a page holder with total, the page's items and a list of Integers.
     */
    public ReplyPageInfoBean replyPageInfo;
    public CourseMessageVoBean courseMessageVo;

    public static class ReplyPageInfoBean {

        public int total;
        public List<ListBean> list;
        public List<Integer> navigatepageNums;

        public static class ListBean {

            public String userPic;
            public String gmtCreate;
            /**
             * A reply carries parent fields next to its own id, userId and nickName, so one row
             * can name both the replier and the target of the reply.
             */
            public int parentUserId;
            public int id;
            public int parentId;
            public String replyContent;
            public int courseMessageId;
            public String nickName;
            public int userId;
            public String parentNickName;
        }
    }

    public static class CourseMessageVoBean {

        public String nickName;
        public String userPic;
        public int praiseCount;
        public String message;
        public int userId;
        public String classesName;
        /**
         * A boolean held separately from praiseCount; setting one does not update the other.
         */
        public boolean praiseStatus;
        public int replyCount;
        public int courseMessageId;
        public String gmtCreate;
    }

    public static class CourseMessagePraiseVoListBean {

        public String userPic;
        public int praiseUserId;
        public String nickName;
    }
}
