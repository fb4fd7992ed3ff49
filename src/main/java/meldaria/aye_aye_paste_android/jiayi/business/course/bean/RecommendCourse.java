/*
 * One result set of recommended courses, holding the count in total and the rows in list as public
 * ListBean fields. The field layout follows the JSON sample in the doc comment below.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.bean;

import java.util.List;

public class RecommendCourse {


    /**
     * list : [{"courseTagName":"专业课程","courseType":1,"isFree":2,"lecturerName":"新讲师2","levelName":"VIP1","paySatus":3,"price":0.01,"productId":104,"productName":"新课程2","updateCatalogue":"0/3"}]
     * total : 1
     */

    public int total;

    public List<ListBean> list;

    /**
     * One recommended course row; paySatus and isFree are kept as the raw integers from the
     * sample.
     */
    public static class ListBean {
        /**
         * courseTagName : 专业课程
         * courseType : 1
         * isFree : 2
         * lecturerName : 新讲师2
         * levelName : VIP1
         * paySatus : 3
         * price : 0.01
         * productId : 104
         * productName : 新课程2
         * updateCatalogue : 0/3
         */

        public String courseTagName;
        public int courseType;
        public int isFree;
        public String lecturerName;
        public String levelName;
        public int paySatus;
        public double price;
        public int productId;
        public String productName;
        /**
         * productPic, showLevel and productType are not in the sample above, so they keep null or
         * 0 whenever the data leaves them out.
         */
        public String productPic;
        /**
         * Kept as text such as "0/3", not as a number.
         */
        public String updateCatalogue;
        public int showLevel;
        public int productType;
    }
}
