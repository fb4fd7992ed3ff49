/*
 * Holds a product's introduction page: one ProductIntroduceVoBean with course, lecturer, pricing
 * and sharing text, plus the latest excellent assignment shown when isShowExcellent is set.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.bean;

import java.util.List;

public class VideoIntroduction {

    public ProductIntroduceVoBean productIntroduceVo;

    public static class ProductIntroduceVoBean {
        public int productId;
        public TopExcellentUserTaskVoBean topExcellentUserTaskVo;//最新优秀作业信息  propertyName=flag  typeId=NJGDZYXX  typeName=优秀作业信息
        public int courseStatus;
        public double costPrice;
        public String courseName;
        public String shareDescription;
        public int courseId;
        public String productPic;
        public String shareCoursePic;
        public String headPortrait;
        public boolean isShowExcellent;
        public double price;
        public String lecturerIntroduction;
        public String courseIntroduction;
        public String productShareUrl;
        public int learnCardStatus;//学习卡购买状态  1未购买  2已购买
        public String lecturerName;
        public int productType;


        /**
         * Has more fields than SemesterCourse's class of the same name, with author name, class,
         * date and single picture added, so the two types cannot be swapped.
         */
        public static class TopExcellentUserTaskVoBean {
            public String answer;
            public String gmtCreate;
            public String classesName;
            public String userPic;
            public String nickName;

            /**
             * A list of pictures kept apart from the single userPic above.
             */
            public List<String> userPicList;
        }
    }
}
