/*
 * Carries a course's full detail as public fields: descriptive text, venue and coordinates, course
 * and application time windows, lecturer, prices, applicant count, share data, a bought flag, and
 * a list of nested comment entries.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.bean;

import java.util.List;

/**
 * 课程详情
 */

public class CourseDetailBean {

    public int id;
    public String name;
    public String description;
    public String banner;
    public String address;
    /**
     * Coordinates are kept as strings, so any numeric use needs parsing first.
     */
    public String longitude;
    public String latitude;
    public String site;
    /**
     * All four time bounds are plain strings; nothing here parses or orders them.
     */
    public String curriculumStartTime;
    public String curriculumEndTime;
    public String applyStartTime;
    public String applyEndTime;
    public String lecturerName;
    public String headPortrait;
    public String lecturerIntroduction;
    public int status;
    public double price;
    public double costPrice;
    public int applyPeople;
    public int productId;
    public int lecturerId;
    public String shareUrl;

    public String pic;
    public List<TrainingCampCommentListBean> trainingCampCommentList;
    public String sharePic;
    public String shareDescription;
    public int isBuy;

    /**
     * Comment entries share their field set with TrainingCampCommentList's entry type, but the two
     * are separate classes and cannot be assigned to each other.
     */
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
