/*
 * Holds the detail of one project inside a reply envelope of code, msg and success. Its data
 * object groups the item itself, its pictures, its priced specs and the shop that offers it. Every
 * field is public and starts uninitialized, so any missing object, string or list reads as null
 * and any missing number reads as 0.
 */
package meldaria.aye_aye_paste_android.retail.bean;

import java.util.List;

public class ProjectDetailBean {

    public String code;
    public DataBean data;
    public String msg;
    public boolean success;

    public static class DataBean {

        public ItemsBean items;
        /**
         * Null, not empty, when no list was set, so check it before iterating. Each picture points
         * back to its item through itemsId.
         */
        public List<ItemsPictureBean> itemsPicture;
        /**
         * One entry per spec, each with its own price, cost, charges and duration. ItemsBean has
         * no price field, so prices come only from this list.
         */
        public List<ItemsSpecBean> itemsSpec;
        public ShopBean shop;

        public static class ItemsBean {

            public int classifyId;
            public int isColse;
            public String itemsDesc;
            public String itemsDetails;
            public int itemsId;
            public String itemsName;
            public int sort;
            public String specName;
        }

        public static class ItemsPictureBean {

            public String gmtCreate;
            public String gmtModified;
            public int isMain;
            public int itemsId;
            public int picId;
            public String picUrl;
        }

        public static class ItemsSpecBean {

            public int consumables;
            /**
             * Money amounts are binary doubles, so 0.1 + 0.2 gives 0.30000000000000004. Round
             * before showing any sum.
             */
            public double costPrice;
            public int duration;
            public String gmtCreate;
            public String gmtModified;
            public int isColse;
            public int itemsId;
            public double platformCharge;
            public double serviceCharge;
            public int specId;
            public String specName;
            public double specPrice;
        }

        public static class ShopBean {

            public String address;
            public String area;
            public String businessHour;
            public String businessWeek;
            public String city;
            public String gmtCreate;
            public String gmtModified;
            public int isColse;
            public String licenseCode;
            public String province;
            public String shopDesc;
            public int shopId;
            public String shopLogoPath;
            public String shopName;
            public String shopPhone;
            public int shopType;
            /**
             * The shop's X and Y values are strings and must be parsed before any numeric use.
             */
            public String shopX;
            public String shopY;
            public int status;
            public int userId;
            public String wxaQrPic;
        }
    }
}
