/*
 * Holds the response of a shop-management lookup. The outer object carries the status fields code,
 * msg and success. Its data field carries the payload, which nests one shop record, its
 * self-defined and official item lists, a booking-time setup, logo paths, recommended items and
 * price tips. Every field is public and named after a key of the sample response in the class
 * comment. There are no methods, so nothing here checks or fills in a value. DataBean and each
 * class declared inside it implement Serializable, but the outer wrapper does not, so only the
 * payload can go through Java serialization.
 */
package meldaria.aye_aye_paste_android.retail.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Wrapper with no logic of its own, so a reader has to test the status fields itself before
 * relying on data.
 */
public class AuthorizedStoreManageBean {
    /**
     * code : 0
     * msg : string
     * data : {"shop":{"shopId":0,"userId":0,"userShopRole":0,"shopName":"string","shopType":0,"shopPhone":"string","shopLogoPath":"string","province":"string","city":"string","area":"string","address":"string","shopX":"string","shopY":"string","businessHour":"string","businessWeek":"string","status":0,"authorizedShopNumber":"string","licenseCode":"string","legalPerson":"string","companyContact":"string","registerArea":"string","companyName":"string","companyType":"string","businessScope":"string","wxaQrPic":"string","shopDesc":"string","isDefault":0,"businessTimeConfigId":0,"bookingTimeConfigId":0,"gmtCreate":"string","gmtModified":"string","isColse":0},"selfItemList":[{"itemsId":0,"itemsType":0,"itemsName":"string","itemsDesc":"string","itemsDetails":"string","sort":0,"specPrice":0,"auditStatus":0,"consumables":0,"serviceCharge":0,"platformCharge":0,"costPrice":0,"specName":"string","duration":0}],"officialItemList":[{"itemsId":0,"itemsType":0,"itemsName":"string","itemsDesc":"string","itemsDetails":"string","specList":[{"id":0,"itemsId":0,"specName":"string","price":0,"originalPrice":0,"sort":0,"duration":0,"isOpen":0,"isDefault":0}]}],"bookingTime":{"configId":0,"shopId":0,"timeSlot":"string","limitNumber":0,"intervalTime":0,"timeType":0,"monday":0,"tuesday":0,"wednesday":0,"thursday":0,"friday":0,"saturday":0,"sunday":0,"gmtCreate":"string","gmtModified":"string"},"shopLogoList":[{"shopLogoPath":"string"}],"itemsRecommendList":[{"itemsName":"string","itemsId":0,"bannerPath":"string","targetType":0,"targetUrl":"string"}],"itemsTips":{"areaName":"string","floorPrice":0,"ceilingPrice":0,"itemsStatusTips":"string"}}
     */

    public String code;
    public String msg;
    /**
     * Null until assigned, and every nested bean below is reached through it, so read shop or the
     * lists only after a null check.
     */
    public DataBean data;
    /**
     * This key is not in the sample above. As a primitive boolean it stays false unless something
     * sets it, so a response without the key reads as unsuccessful.
     */
    public boolean success;


    /**
     * Serializing this object also writes every object it references. Each list element, including
     * the ShopServiceSpecBean entries of officialItemList, must therefore be serializable too, or
     * the write fails.
     */
    public static class DataBean implements Serializable {

        /**
         * shop : {"shopId":0,"userId":0,"userShopRole":0,"shopName":"string","shopType":0,"shopPhone":"string","shopLogoPath":"string","province":"string","city":"string","area":"string","address":"string","shopX":"string","shopY":"string","businessHour":"string","businessWeek":"string","status":0,"authorizedShopNumber":"string","licenseCode":"string","legalPerson":"string","companyContact":"string","registerArea":"string","companyName":"string","companyType":"string","businessScope":"string","wxaQrPic":"string","shopDesc":"string","isDefault":0,"businessTimeConfigId":0,"bookingTimeConfigId":0,"gmtCreate":"string","gmtModified":"string","isColse":0}
         * selfItemList : [{"itemsId":0,"itemsType":0,"itemsName":"string","itemsDesc":"string","itemsDetails":"string","sort":0,"specPrice":0,"auditStatus":0,"consumables":0,"serviceCharge":0,"platformCharge":0,"costPrice":0,"specName":"string","duration":0}]
         * officialItemList : [{"itemsId":0,"itemsType":0,"itemsName":"string","itemsDesc":"string","itemsDetails":"string","specList":[{"id":0,"itemsId":0,"specName":"string","price":0,"originalPrice":0,"sort":0,"duration":0,"isOpen":0,"isDefault":0}]}]
         * bookingTime : {"configId":0,"shopId":0,"timeSlot":"string","limitNumber":0,"intervalTime":0,"timeType":0,"monday":0,"tuesday":0,"wednesday":0,"thursday":0,"friday":0,"saturday":0,"sunday":0,"gmtCreate":"string","gmtModified":"string"}
         * shopLogoList : [{"shopLogoPath":"string"}]
         * itemsRecommendList : [{"itemsName":"string","itemsId":0,"bannerPath":"string","targetType":0,"targetUrl":"string"}]
         * itemsTips : {"areaName":"string","floorPrice":0,"ceilingPrice":0,"itemsStatusTips":"string"}
         */

        public ShopBean shop;
        /**
         * A separate object from shop, so it may be null even when shop is set.
         */
        public ItemsTipsBean itemsTips;
        /**
         * Booking setup held as its own object; nothing here ties its configId or shopId to the
         * shop record.
         */
        public BookingTimeBean bookingTime;
        /**
         * Items whose spec is folded into the item itself: each entry has one specName, one
         * specPrice and one duration.
         */
        public List<SelfItemListBean> selfItemList;
        /**
         * Official items use ShopServiceSpecBean, whose sample shape nests a specList of several
         * priced specs per item, unlike the single inline spec of selfItemList.
         */
        public List<ShopServiceSpecBean> officialItemList;
        /**
         * Each entry wraps one shopLogoPath, so a shop can list several logo paths besides the
         * single shop.shopLogoPath.
         */
        public List<ShopLogoListBean> shopLogoList;
        /**
         * Recommended entries that pair an item id and name with a banner path and a target given
         * by targetType and targetUrl.
         */
        public List<ItemsRecommendList> itemsRecommendList;

        /**
         * Flat shop record. Its int fields read 0 and its String fields read null until assigned,
         * so a shopId of 0 cannot be told apart from a missing id.
         */
        public static class ShopBean implements Serializable {
            /**
             * shopId : 0
             * userId : 0
             * userShopRole : 0
             * shopName : string
             * shopType : 0
             * shopPhone : string
             * shopLogoPath : string
             * province : string
             * city : string
             * area : string
             * address : string
             * shopX : string
             * shopY : string
             * businessHour : string
             * businessWeek : string
             * status : 0
             * authorizedShopNumber : string
             * licenseCode : string
             * legalPerson : string
             * companyContact : string
             * registerArea : string
             * companyName : string
             * companyType : string
             * businessScope : string
             * wxaQrPic : string
             * shopDesc : string
             * isDefault : 0
             * businessTimeConfigId : 0
             * bookingTimeConfigId : 0
             * gmtCreate : string
             * gmtModified : string
             * isColse : 0
             */

            public int shopId;
            public int userId;
            public int userShopRole;
            public String shopName;
            public int shopType;
            public String shopPhone;
            public String shopLogoPath;
            public String province;
            public String city;
            public String area;
            public String address;
            /**
             * shopX and shopY are stored as raw strings; nothing here parses or checks them.
             */
            public String shopX;
            public String shopY;
            /**
             * businessHour and businessWeek are also raw strings, and no format is checked here.
             */
            public String businessHour;
            public String businessWeek;
            public int status;
            public String authorizedShopNumber;
            public String licenseCode;
            public String legalPerson;
            public String companyContact;
            public String registerArea;
            public String companyName;
            public String companyType;
            public String businessScope;
            public String wxaQrPic;
            public String shopDesc;
            public int isDefault;
            public int businessTimeConfigId;
            public int bookingTimeConfigId;
            /**
             * Both timestamps stay as the strings received; this class does no date parsing.
             */
            public String gmtCreate;
            public String gmtModified;
            public int isColse;
        }

        /**
         * Holds the floor and ceiling prices for areaName, along with a status tip text.
         */
        public static class ItemsTipsBean implements Serializable {
            /**
             * areaName : string
             * floorPrice : 0
             * ceilingPrice : 0
             * itemsStatusTips : string
             */

            public String areaName;
            /**
             * Primitive doubles start at 0.0, so an unset floor or ceiling reads the same as a
             * real bound of zero.
             */
            public double floorPrice;
            public double ceilingPrice;
            public String itemsStatusTips;
        }

        /**
         * Booking setup made of a time slot string, a limit, an interval, a timeType and one int
         * for each weekday from monday to sunday.
         */
        public static class BookingTimeBean implements Serializable {
            /**
             * configId : 0
             * shopId : 0
             * timeSlot : string
             * limitNumber : 0
             * intervalTime : 0
             * timeType : 0
             * monday : 0
             * tuesday : 0
             * wednesday : 0
             * thursday : 0
             * friday : 0
             * saturday : 0
             * sunday : 0
             * gmtCreate : string
             * gmtModified : string
             */

            public int configId;
            public int shopId;
            public String timeSlot;
            public int limitNumber;
            public int intervalTime;
            public int timeType;
            /**
             * Seven separate ints, one per weekday; nothing here ties their values to timeSlot or
             * timeType.
             */
            public int monday;
            public int tuesday;
            public int wednesday;
            public int thursday;
            public int friday;
            public int saturday;
            public int sunday;
            public String gmtCreate;
            public String gmtModified;
        }

        /**
         * One self-defined item with its single spec inline, its audit status, and its charge and
         * cost amounts.
         */
        public static class SelfItemListBean implements Serializable {
            /**
             * itemsId : 0
             * itemsType : 0
             * itemsName : string
             * itemsDesc : string
             * itemsDetails : string
             * sort : 0
             * specPrice : 0
             * auditStatus : 0
             * consumables : 0
             * serviceCharge : 0
             * platformCharge : 0
             * costPrice : 0
             * specName : string
             * duration : 0
             */

            public int itemsId;
            public int itemsType;
            public String itemsName;
            public String itemsDesc;
            public String itemsDetails;
            public int sort;
            /**
             * Money amounts are doubles, so sums carry binary rounding: for example, 0.1 + 0.2
             * gives 0.30000000000000004 before any display rounding.
             */
            public double specPrice;
            /**
             * auditStatus, consumables and duration are plain ints, and this class enforces no
             * range on them.
             */
            public int auditStatus;
            public int consumables;
            public double serviceCharge;
            public double platformCharge;
            public double costPrice;
            public String specName;
            public int duration;
            public int classifyId;//项目分类ID
            public int isColse;//是否关闭 0-未关闭 1-已关闭
        }

        public static class ShopLogoListBean implements Serializable{
            /**
             * shopLogoPath : string
             */

            public String shopLogoPath;
        }

        public static class ItemsRecommendList implements Serializable{
            /**
             * itemsName : string
             * itemsId : 0
             * bannerPath : string
             * targetType : 0
             * targetUrl : string
             */

            public String itemsName;
            public int itemsId;
            public String bannerPath;
            /**
             * targetType and targetUrl travel with the banner, and this class does not check that
             * a url is present for any type.
             */
            public int targetType;
            public String targetUrl;
        }
    }
}
