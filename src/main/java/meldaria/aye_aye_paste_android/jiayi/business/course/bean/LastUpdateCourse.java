/*
 * Holds one page of entries, each pairing a product summary with the catalogue items listed for
 * it.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.bean;

import java.util.List;

/**
 * 最近更新
 */
public class LastUpdateCourse {

    public int total;
    public List<ListBean> list;

    public static class ListBean {

        public RecentUpdatesProductBean recentUpdatesProduct;

        /**
         * Catalogue items for the product; each carries its own courseId and courseCatalogueId,
         * and none holds a reference back to the product summary.
         */
        public List<RecentUpdateCourseCatalogueList> recentUpdateCourseCatalogueList;

        public static class RecentUpdatesProductBean {

            public int productId;
            public int courseType;
            public String productName;
            /**
             * An int code spelled paySatus as it stands, and also spelled that way in
             * Course.ListBean.
             */
            public int paySatus;
            public String lecturerName;
            public int productType;
            public String levelName;
            public String productPic;
            public double price;
            public int isFree;
            public String updateCatalogue;

            public int showLevel;
            public String courseTagName;
        }

        public static class RecentUpdateCourseCatalogueList {
            public int courseId;
            public String catalogueName;
            public int catalogueStatus;
            public int courseCatalogueId;
        }
    }
}
