/*
 * Holds a semester course: the outer object wraps one CourseDetailBean with the course's own
 * fields, its list of member courses and the latest excellent assignment.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.bean;

import java.util.List;

public class SemesterCourse {

    public CourseDetailBean courseDetail;


    public static class CourseDetailBean {

        public String headPortrait;
        public String updateCatalogue;
        public double costPrice;
        public String productIntroduction;
        public String lecturerName;
        /**
         * Shown together with topExcellentUserTaskVo below; this flag says whether that section
         * appears.
         */
        public boolean isShowExcellent;
        public String lecturerIntroduction;
        public boolean isPayProduct;
        public String productName;
        public String productShareUrl;
        public String productPic;
        public String termShareDescription;
        public String termSharePic;

        /**
         * May be null when no excellent assignment exists; it has only the answer text and a list
         * of user pictures.
         */
        public TopExcellentUserTaskVoBean topExcellentUserTaskVo;

        public double price;
        public int productId;
        public int courseStatus;
        public int learnCardStatus;//学习卡购买状态  1未购买  2已购买
        public int productType;//1直播,2录播精品课
        /**
         * Despite its name, the comment gives this field the meaning of a class membership flag,
         * not of pricing.
         */
        public int isFree;//是否是读书破万卷班  0:不是  1:是


        /**
         * Each entry has its own productId and courseId, separate from this course's productId
         * above.
         */
        public List<TermCourseListBean> termCourseList;


        public static class TermCourseListBean {

            public String coursePic;
            public int productId;
            public int courseId;
            public String courseName;
            public String lecturerName;
            public String updateCatalogue;
            /**
             * Uses the same 1/2 coding as productType on the outer bean.
             */
            public int courseType;//1直播,2录播精品课

        }

        public static class TopExcellentUserTaskVoBean {

            public String answer;

            public List<String> userPicList;

        }
    }
}
