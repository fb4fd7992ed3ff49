/*
 * Holds a list of banners. Each has a name, image path, link, an int close flag, click count,
 * audit fields and the category, course type, product type and product id it points to.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.bean;

import java.util.List;

public class CourseBanner {

    public List<BannerListBean> bannerList;

    public static class BannerListBean {

        public int id;
        public int listId;

        public String bannerName;

        public int isClose;
        public int categoryId;
        public String bannerPath;
        public String bannerLink;
        public int courseType;
        public int productType;
        public int productId;

        public String bannerIntro;
        /**
         * A per-banner count field that is delivered with the banner and not computed here.
         */
        public int clickNum;


        public String gmtCreate;
        public int creatorId;
        public String gmtModified;
        public int modifierId;
    }
}
