/*
 * Holds the decoded home page response: code, message, success flag and one DataBean that groups
 * every home section. The sections include banners, a countdown, and commodity, product, shop and
 * article lists. Each nested class is a plain set of public fields, and some types are reused by
 * more than one list.
 */
package meldaria.aye_aye_paste_android.app.bean;

import java.util.List;

public class HomeListBean {

    public String code;
    public String msg;
    public DataBean data;
    public boolean success;

    public static class DataBean {

        /**
         * A single object, unlike the list fields below.
         */
        public AatCommodityBean aatCommodity;
        public HomePageXlsVOBean homePageXlsVO;
        /**
         * Holds links, a background image and an end time.
         */
        public HomePageCountdown homePageCountdown;
        public List<AatNewCommodityListBean> aatNewCommodityList;
        /**
         * Shares AatNewCommodityListBean with aatNewCommodityList, so both lists carry only id,
         * name and picture.
         */
        public List<AatNewCommodityListBean> atCommodityList;
        /**
         * storeProductListVO and homePageProductVO share one element type.
         */
        public List<HomePageProductVOBean> storeProductListVO;
        public List<HomePageProductVOBean> homePageProductVO;
        public List<XjgCommodityListBean> xjgCommodityList;
        public List<HomePageShopVOBean> homePageShopVO;
        public List<HomePageBannerListBean> homePageBannerList;
        public List<HomePageArticleVOBean> homePageArticleVO;

        /**
         * Same id, name and picture as AatNewCommodityListBean, plus a commodityCode.
         */
        public static class XjgCommodityListBean {
            public int commodityId;
            public String commodityName;
            public String commodityPic;
            public String commodityCode;
        }


        public static class HomePageCountdown {

            public String clickUrl;
            /**
             * End time kept as raw text; nothing here parses it.
             */
            public String showEndTime;
            public String showUrl;
            public String backgroundImage;
        }


        public static class AatNewCommodityListBean {
            public int commodityId;
            public String commodityName;
            public String commodityPic;
        }

        public static class HomePageArticleVOBean {

            public String articlePicPath;
            public String articleTitle;
            public int articleId;
        }


        public static class HomePageProductVOBean {

            public int productId;
            public String productName;
            public String productPicPath;
        }


        public static class HomePageShopVOBean {

            public String clickUrl;
            public String shopId;
            public String shopLogoPath;
            public String shopName;
        }


        public static class HomePageBannerListBean {

            /**
             * Primitive ints, so they read as 0 when absent rather than null.
             */
            public int clickType;
            public int sort;
            public String bannerPicUrl;
            public String bannerTitle;
            public String showUrl;
            public String clickUrl;
        }

        public static class AatCommodityBean {

            public int commodityId;
            public String commodityName;
            public String commodityPic;
        }


        public static class HomePageXlsVOBean {

            public String backgroundPic;
            public String xlsUrl;
        }
    }
}
