/*
 * Holds the data for a video player page: one VideoPlayerInfoVoBean with product, pricing, sharing
 * and course fields, plus the user's last listening record, which says where playback resumes and
 * which addresses to use.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.bean;

import java.util.List;

public class VideoCourseDetail {

    public VideoPlayerInfoVoBean videoPlayerInfoVo;

    public static class VideoPlayerInfoVoBean {
        public int productId;
        public double costPrice;
        public int isFree;
        public String productPic;
        public double price;
        public String shareDescription;
        public String shareCoursePic;
        public String courseBanner;
        public int courseStatus;
        public String courseName;
        public int productType;//产品类型  1直播，2录播(精品课)
        public int courseCatalogueChildrenCount;
        public String productName;
        public boolean isPayProduct;
        public int courseId;
        public String coursePic;
        public String productShareUrl;

        /**
         * The last listening record; it may be null when the data has none.
         */
        public CourseLastListenRecordVoBean courseLastListenRecordVo;

        public static class CourseLastListenRecordVoBean {
            public int courseId;
            public int parentId;
            public int courseCatalogueId;
            public boolean isEvaluate;//是否评价
            public int userId;
            /**
             * Only these three values are described; nothing here checks the value.
             */
            public int noFastForward;//0:可以快进  1:不可以快进  2:特殊可以快进
            public String catalogueName;
            public int playTime;
            public int lastListenTime;
            public String highDefinitionUrl;
            public boolean isListen;
            public boolean isTryListen;
            /**
             * Gives this record's task state, which is a separate field from noFastForward.
             */
            public int taskStatus; //目录任务状态  1:任务未提交   2:任务提交待审核   3:任务审核不通过去提交   4:任务审核通过 可以听课
            public String playAddress;

            /**
             * Reuses the nested address type from CourseDetail, so changes to that class affect
             * this list.
             */
            public List<CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean.PlayAddressVoListBean> playAddressVoList;

            /**
             * The trial address and trialTime sit beside playAddress and highDefinitionUrl, and
             * isTryListen and isListen tell which applies.
             */
            public String tryAddress;
            public int tryTime;
        }
    }
}
