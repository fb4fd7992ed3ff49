/*
 * Holds one chapter's catalogue tree plus lecturer and product details, reusing CourseDetail's
 * parent and child catalogue types. getCourseList turns the parent list into rows for an
 * expandable multi-type list, attaching each parent's children as sub items.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class ChapterDetail {
    public CourseCatalogueDetailBean courseCatalogueDetail;

    public static class CourseCatalogueDetailBean {
        public List<CourseDetail.CourseDetailBean.CourseCatalogueParentListBean> courseCatalogueParentList;
        public ProductCourseLecturerInfoVoBean productCourseLecturerInfoVo;

        /**
         * Adds only parent rows. For each parent it stores its position in index and passes its
         * own children list to setSubItems, so children appear only when the adapter expands that
         * parent. For example, two parents give a two-row list with index 0 and 1. An empty parent
         * list gives an empty result, and a null one throws NullPointerException. The index write
         * changes the shared bean, so a second call rewrites the same values.
         */
        public List<MultiItemEntity> getCourseList() {
            List<MultiItemEntity> list = new ArrayList<>();
            for (int i = 0; i < courseCatalogueParentList.size(); i++) {
                CourseDetail.CourseDetailBean.CourseCatalogueParentListBean bean = courseCatalogueParentList.get(i);
                List<CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean> subItems = bean.courseCatalogueChildrenList;
                bean.index = i;
                bean.setSubItems(subItems);
                list.add(bean);
            }
            return list;
        }

        /**
         * Flat lecturer and product fields for the chapter's course; isFree, learnCardStatus and
         * courseStatus are int codes, and price and costPrice are doubles.
         */
        public static class ProductCourseLecturerInfoVoBean {

            public int courseId;
            public String courseName;
            public String courseIntroduction;
            public String coursePic;
            public String headPortrait;
            public String lecturerName;
            public String lecturerIntroduction;
            public String shareCoursePic;
            public String shareDescription;
            public int isFree;
            public double price;
            public double costPrice;
            public int learnCardStatus;
            public int productId;
            public int productType;
            public String productPic;
            public int courseStatus;
            public String productName;
            public String productIntroduction;
            public int totalCatalogue;
            public String updateCatalogue;
            public boolean isPayProduct;
        }
    }
}
