/*
 * Holds the store home-page response: a code and msg, plus a DataBean. The DataBean groups
 * navigation backgrounds, a MoreTimeLimitedUrl string, banner and ad lists, time-limited offers,
 * and new, hot-recommend and special product lists. Every nested type is a static class with
 * private fields and get/set pairs that store and return values unchanged, with no validation or
 * copying. New, hot-recommend and special entries share one field set, and so do banner and ad
 * entries. They have no common supertype, so code that handles them is written once per type.
 */
package meldaria.aye_aye_paste_android.store.bean;

import java.util.List;

public class StoreRecommendBean {

    /**
     * The field name is capitalized, but its accessors are getData and setData. It stays null
     * until set, so callers must check getData before reading any list.
     */
    private DataBean Data;
    /**
     * A primitive int, so when it is never set it reads 0, which cannot be told apart from an
     * explicit 0.
     */
    private int code;
    private String msg;

    /**
     * Returns the held DataBean itself, not a copy, so changes made through it show up in this
     * bean.
     */
    public DataBean getData() {
        return Data;
    }

    /**
     * Stores the reference as given, and null is accepted, so a later getData can return null.
     */
    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Static nested class, so it can be created without an outer StoreRecommendBean, unlike
     * StoreOrderDetailVO in StoreOrderVO. Every list field starts as null, not as an empty list.
     */
    public static class DataBean {

        private HomeNavigationBgBean HomeNavigationBg;
        /**
         * A single URL string for the whole DataBean, stored as given; it is not kept per
         * time-limited item.
         */
        private String MoreTimeLimitedUrl;
        private List<NewListBean> NewList;
        private List<BannerListBean> BannerList;
        private List<AdListBean> AdList;
        private List<TimeLimitedListBean> TimeLimitedList;
        private List<HotRecommendListBean> HotRecommendList;

        /**
         * These accessors sit above the SpecialList field they use. Declaration order inside a
         * class does not matter in Java.
         */
        public List<SpecialListBean> getSpecialList() {
            return SpecialList;
        }

        /**
         * The parameter is spelled in lower case, so the bare assignment reaches the field. If the
         * parameter were renamed to SpecialList, this line would assign the parameter to itself
         * and leave the field unchanged.
         */
        public void setSpecialList(List<SpecialListBean> specialList) {
            SpecialList = specialList;
        }

        /**
         * Null until setSpecialList is called; getSpecialList hands back this same list object.
         */
        private List<SpecialListBean> SpecialList;

        public HomeNavigationBgBean getHomeNavigationBg() {
            return HomeNavigationBg;
        }

        /**
         * Here the parameter has the same name as the field, so the this. prefix is what sends the
         * value to the field. Without it, the value would land on the parameter and the field
         * would stay null.
         */
        public void setHomeNavigationBg(HomeNavigationBgBean HomeNavigationBg) {
            this.HomeNavigationBg = HomeNavigationBg;
        }

        public String getMoreTimeLimitedUrl() {
            return MoreTimeLimitedUrl;
        }

        public void setMoreTimeLimitedUrl(String MoreTimeLimitedUrl) {
            this.MoreTimeLimitedUrl = MoreTimeLimitedUrl;
        }

        public List<NewListBean> getNewList() {
            return NewList;
        }

        public void setNewList(List<NewListBean> NewList) {
            this.NewList = NewList;
        }

        /**
         * Returns the live list, so adding or removing banners through it changes what every later
         * reader of this DataBean sees.
         */
        public List<BannerListBean> getBannerList() {
            return BannerList;
        }

        public void setBannerList(List<BannerListBean> BannerList) {
            this.BannerList = BannerList;
        }

        public List<AdListBean> getAdList() {
            return AdList;
        }

        public void setAdList(List<AdListBean> AdList) {
            this.AdList = AdList;
        }

        public List<TimeLimitedListBean> getTimeLimitedList() {
            return TimeLimitedList;
        }

        public void setTimeLimitedList(List<TimeLimitedListBean> TimeLimitedList) {
            this.TimeLimitedList = TimeLimitedList;
        }

        /**
         * Like the other list getters, this returns null rather than an empty list when nothing
         * was set, so loops over it need a null check first.
         */
        public List<HotRecommendListBean> getHotRecommendList() {
            return HotRecommendList;
        }

        public void setHotRecommendList(List<HotRecommendListBean> HotRecommendList) {
            this.HotRecommendList = HotRecommendList;
        }


        /**
         * Has the same thirteen fields as NewListBean and HotRecommendListBean, only declared in
         * another order. Because no shared type links them, a field added to one must be added to
         * the others to keep them alike.
         */
        public static class SpecialListBean {
            private String ClickProductID;
            private String ClickUrl;
            private String Describe;
            private String ImgUrl;
            /**
             * IsOff is an int in this class, while IsClose in BannerListBean and AdListBean is a
             * String. Flag checks are therefore written differently for each, e.g. getIsOff() == 1
             * versus "1".equals(getIsClose()).
             */
            private int IsOff;
            /**
             * Price is a String, so arithmetic needs parsing first. For example,
             * Double.parseDouble("12.50") gives 12.5. A missing price stays null and must be
             * checked before parsing.
             */
            private String Price;
            private String ProductActID;
            private String ShowTab;
            /**
             * Sort is a String, so ordering entries by it compares text: "10" comes before "9".
             * Parsing to int first gives numeric order, 9 before 10.
             */
            private String Sort;
            /**
             * A primitive int, so an entry whose stock was never set reads 0.
             */
            private int Storge;
            private String TabName;
            private String Title;
            private String Type;

            public String getClickProductID() {
                return ClickProductID;
            }

            public void setClickProductID(String ClickProductID) {
                this.ClickProductID = ClickProductID;
            }

            public String getClickUrl() {
                return ClickUrl;
            }

            public void setClickUrl(String ClickUrl) {
                this.ClickUrl = ClickUrl;
            }

            public String getDescribe() {
                return Describe;
            }

            public void setDescribe(String Describe) {
                this.Describe = Describe;
            }

            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String ImgUrl) {
                this.ImgUrl = ImgUrl;
            }

            public int getIsOff() {
                return IsOff;
            }

            public void setIsOff(int IsOff) {
                this.IsOff = IsOff;
            }

            public String getPrice() {
                return Price;
            }

            public void setPrice(String Price) {
                this.Price = Price;
            }

            public String getProductActID() {
                return ProductActID;
            }

            public void setProductActID(String ProductActID) {
                this.ProductActID = ProductActID;
            }

            public String getShowTab() {
                return ShowTab;
            }

            public void setShowTab(String ShowTab) {
                this.ShowTab = ShowTab;
            }

            public String getSort() {
                return Sort;
            }

            public void setSort(String Sort) {
                this.Sort = Sort;
            }

            public int getStorge() {
                return Storge;
            }

            public void setStorge(int Storge) {
                this.Storge = Storge;
            }

            public String getTabName() {
                return TabName;
            }

            public void setTabName(String TabName) {
                this.TabName = TabName;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getType() {
                return Type;
            }

            public void setType(String Type) {
                this.Type = Type;
            }
        }


        /**
         * Holds four background strings and nothing else: no flags, lists or numbers.
         */
        public static class HomeNavigationBgBean {

            private String GoodRecommend;
            private String FeaturedSelectionBg;
            private String AllProductBg;
            private String RollCollarBg;

            public String getGoodRecommend() {
                return GoodRecommend;
            }

            public void setGoodRecommend(String GoodRecommend) {
                this.GoodRecommend = GoodRecommend;
            }

            public String getFeaturedSelectionBg() {
                return FeaturedSelectionBg;
            }

            public void setFeaturedSelectionBg(String FeaturedSelectionBg) {
                this.FeaturedSelectionBg = FeaturedSelectionBg;
            }

            public String getAllProductBg() {
                return AllProductBg;
            }

            public void setAllProductBg(String AllProductBg) {
                this.AllProductBg = AllProductBg;
            }

            public String getRollCollarBg() {
                return RollCollarBg;
            }

            public void setRollCollarBg(String RollCollarBg) {
                this.RollCollarBg = RollCollarBg;
            }
        }

        /**
         * Same field set as SpecialListBean and HotRecommendListBean; only this class is held in
         * NewList.
         */
        public static class NewListBean {

            private String Title;
            private String Describe;
            private String ImgUrl;
            private String Price;
            private String Type;
            private String ShowTab;
            private String ClickUrl;
            /**
             * Primitive int defaulting to 0, while Price and Sort in the same entry are Strings.
             */
            private int Storge;
            /**
             * Text, like Sort in the other product-entry classes, so "10" sorts before "9" unless
             * it is parsed first.
             */
            private String Sort;
            private String ClickProductID;
            /**
             * An unset IsOff reads 0, the same as an explicit 0.
             */
            private int IsOff;
            private String ProductActID;
            private String TabName;

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getDescribe() {
                return Describe;
            }

            public void setDescribe(String Describe) {
                this.Describe = Describe;
            }

            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String ImgUrl) {
                this.ImgUrl = ImgUrl;
            }

            public String getPrice() {
                return Price;
            }

            public void setPrice(String Price) {
                this.Price = Price;
            }

            public String getType() {
                return Type;
            }

            public void setType(String Type) {
                this.Type = Type;
            }

            public String getShowTab() {
                return ShowTab;
            }

            public void setShowTab(String ShowTab) {
                this.ShowTab = ShowTab;
            }

            public String getClickUrl() {
                return ClickUrl;
            }

            public void setClickUrl(String ClickUrl) {
                this.ClickUrl = ClickUrl;
            }

            public int getStorge() {
                return Storge;
            }

            public void setStorge(int Storge) {
                this.Storge = Storge;
            }

            public String getSort() {
                return Sort;
            }

            public void setSort(String Sort) {
                this.Sort = Sort;
            }

            public String getClickProductID() {
                return ClickProductID;
            }

            public void setClickProductID(String ClickProductID) {
                this.ClickProductID = ClickProductID;
            }

            public int getIsOff() {
                return IsOff;
            }

            public void setIsOff(int IsOff) {
                this.IsOff = IsOff;
            }

            public String getProductActID() {
                return ProductActID;
            }

            public void setProductActID(String ProductActID) {
                this.ProductActID = ProductActID;
            }

            public String getTabName() {
                return TabName;
            }

            public void setTabName(String TabName) {
                this.TabName = TabName;
            }
        }

        /**
         * All eleven fields are Strings, including ID, SortId and IsClose. Comparisons therefore
         * need equals, as in "1".equals(getIsClose()), because == on strings compares references.
         */
        public static class BannerListBean {

            private String ID;
            private String AdvertisName;
            private String AdvertisDesc;
            private String AdvertisType;
            private String IsClose;
            private String ImgUrl;
            private String ClickUrl;
            private String DateTime;
            /**
             * SortId is text, so sorting banners by it puts "10" before "2" unless each value is
             * parsed to a number first.
             */
            private String SortId;
            private String ProductType;
            /**
             * This field starts with a lower-case c, while NewListBean and others use
             * ClickProductID. Any mapping that goes by field name treats these as different keys.
             */
            private String clickProductID;

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getAdvertisName() {
                return AdvertisName;
            }

            public void setAdvertisName(String AdvertisName) {
                this.AdvertisName = AdvertisName;
            }

            public String getAdvertisDesc() {
                return AdvertisDesc;
            }

            public void setAdvertisDesc(String AdvertisDesc) {
                this.AdvertisDesc = AdvertisDesc;
            }

            public String getAdvertisType() {
                return AdvertisType;
            }

            public void setAdvertisType(String AdvertisType) {
                this.AdvertisType = AdvertisType;
            }

            public String getIsClose() {
                return IsClose;
            }

            public void setIsClose(String IsClose) {
                this.IsClose = IsClose;
            }

            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String ImgUrl) {
                this.ImgUrl = ImgUrl;
            }

            public String getClickUrl() {
                return ClickUrl;
            }

            public void setClickUrl(String ClickUrl) {
                this.ClickUrl = ClickUrl;
            }

            public String getDateTime() {
                return DateTime;
            }

            public void setDateTime(String DateTime) {
                this.DateTime = DateTime;
            }

            public String getSortId() {
                return SortId;
            }

            public void setSortId(String SortId) {
                this.SortId = SortId;
            }

            public String getProductType() {
                return ProductType;
            }

            public void setProductType(String ProductType) {
                this.ProductType = ProductType;
            }

            public String getClickProductID() {
                return clickProductID;
            }

            public void setClickProductID(String clickProductID) {
                this.clickProductID = clickProductID;
            }
        }

        /**
         * Has exactly the same fields, types and accessors as BannerListBean, but is a separate
         * type, so one cannot be assigned to the other.
         */
        public static class AdListBean {
            private String ID;
            private String AdvertisName;
            private String AdvertisDesc;
            private String AdvertisType;
            private String IsClose;
            private String ImgUrl;
            private String ClickUrl;
            private String DateTime;
            private String SortId;
            private String ProductType;
            /**
             * Lower-case like its counterpart in BannerListBean, and unlike ClickProductID in the
             * product-entry classes.
             */
            private String clickProductID;

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getAdvertisName() {
                return AdvertisName;
            }

            public void setAdvertisName(String AdvertisName) {
                this.AdvertisName = AdvertisName;
            }

            public String getAdvertisDesc() {
                return AdvertisDesc;
            }

            public void setAdvertisDesc(String AdvertisDesc) {
                this.AdvertisDesc = AdvertisDesc;
            }

            public String getAdvertisType() {
                return AdvertisType;
            }

            public void setAdvertisType(String AdvertisType) {
                this.AdvertisType = AdvertisType;
            }

            public String getIsClose() {
                return IsClose;
            }

            public void setIsClose(String IsClose) {
                this.IsClose = IsClose;
            }

            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String ImgUrl) {
                this.ImgUrl = ImgUrl;
            }

            public String getClickUrl() {
                return ClickUrl;
            }

            public void setClickUrl(String ClickUrl) {
                this.ClickUrl = ClickUrl;
            }

            public String getDateTime() {
                return DateTime;
            }

            public void setDateTime(String DateTime) {
                this.DateTime = DateTime;
            }

            public String getSortId() {
                return SortId;
            }

            public void setSortId(String SortId) {
                this.SortId = SortId;
            }

            public String getProductType() {
                return ProductType;
            }

            public void setProductType(String ProductType) {
                this.ProductType = ProductType;
            }

            public String getClickProductID() {
                return clickProductID;
            }

            public void setClickProductID(String clickProductID) {
                this.clickProductID = clickProductID;
            }
        }

        /**
         * Holds one time-limited offer. OriginalPrice, LimitedPrice and Price are three separate
         * Strings, and nothing here keeps them consistent with one another.
         */
        public static class TimeLimitedListBean {

            private String ProductName;
            private String Pic;
            private String OriginalPrice;
            private String LimitedPrice;
            private String Price;
            /**
             * ActivityTime is a separate String from TimeStart and TimeEnd; no code here derives
             * one from the others.
             */
            private String ActivityTime;
            private int IsOff;
            /**
             * Start and end are Strings, so comparing them as text only works for a fixed-width
             * format: "9:00" compares greater than "10:00". Parse them into a date or time type
             * before comparing.
             */
            private String TimeStart;
            private String TimeEnd;
            /**
             * ProductID is a String here, but an int in ShopCart.DsBean. Matching the two needs a
             * conversion such as Integer.parseInt("42") == 42, which throws NumberFormatException
             * on non-digit text.
             */
            private String ProductID;

            public String getProductName() {
                return ProductName;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
            }

            public String getPic() {
                return Pic;
            }

            public void setPic(String Pic) {
                this.Pic = Pic;
            }

            public String getOriginalPrice() {
                return OriginalPrice;
            }

            public void setOriginalPrice(String OriginalPrice) {
                this.OriginalPrice = OriginalPrice;
            }

            public String getLimitedPrice() {
                return LimitedPrice;
            }

            public void setLimitedPrice(String LimitedPrice) {
                this.LimitedPrice = LimitedPrice;
            }

            public String getPrice() {
                return Price;
            }

            public void setPrice(String Price) {
                this.Price = Price;
            }

            public String getActivityTime() {
                return ActivityTime;
            }

            public void setActivityTime(String ActivityTime) {
                this.ActivityTime = ActivityTime;
            }

            public int getIsOff() {
                return IsOff;
            }

            public void setIsOff(int IsOff) {
                this.IsOff = IsOff;
            }

            public String getTimeStart() {
                return TimeStart;
            }

            public void setTimeStart(String TimeStart) {
                this.TimeStart = TimeStart;
            }

            public String getTimeEnd() {
                return TimeEnd;
            }

            public void setTimeEnd(String TimeEnd) {
                this.TimeEnd = TimeEnd;
            }

            public String getProductID() {
                return ProductID;
            }

            public void setProductID(String ProductID) {
                this.ProductID = ProductID;
            }
        }

        /**
         * Same field set as NewListBean and SpecialListBean; only this class is held in
         * HotRecommendList.
         */
        public static class HotRecommendListBean {

            private String Title;
            private String Describe;
            private String ImgUrl;
            private String Price;
            private String Type;
            private String ShowTab;
            private String ClickUrl;
            /**
             * Primitive int, so a missing stock value reads 0.
             */
            private int Storge;
            private String Sort;
            private String ClickProductID;
            /**
             * An int flag defaulting to 0 when unset, like IsOff in the sibling product-entry
             * classes.
             */
            private int IsOff;
            private String ProductActID;
            /**
             * TabName is stored as given; no code here ties it to ShowTab.
             */
            private String TabName;

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getDescribe() {
                return Describe;
            }

            public void setDescribe(String Describe) {
                this.Describe = Describe;
            }

            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String ImgUrl) {
                this.ImgUrl = ImgUrl;
            }

            public String getPrice() {
                return Price;
            }

            public void setPrice(String Price) {
                this.Price = Price;
            }

            public String getType() {
                return Type;
            }

            public void setType(String Type) {
                this.Type = Type;
            }

            public String getShowTab() {
                return ShowTab;
            }

            public void setShowTab(String ShowTab) {
                this.ShowTab = ShowTab;
            }

            public String getClickUrl() {
                return ClickUrl;
            }

            public void setClickUrl(String ClickUrl) {
                this.ClickUrl = ClickUrl;
            }

            public int getStorge() {
                return Storge;
            }

            public void setStorge(int Storge) {
                this.Storge = Storge;
            }

            public String getSort() {
                return Sort;
            }

            public void setSort(String Sort) {
                this.Sort = Sort;
            }

            public String getClickProductID() {
                return ClickProductID;
            }

            public void setClickProductID(String ClickProductID) {
                this.ClickProductID = ClickProductID;
            }

            public int getIsOff() {
                return IsOff;
            }

            public void setIsOff(int IsOff) {
                this.IsOff = IsOff;
            }

            public String getProductActID() {
                return ProductActID;
            }

            public void setProductActID(String ProductActID) {
                this.ProductActID = ProductActID;
            }

            public String getTabName() {
                return TabName;
            }

            public void setTabName(String TabName) {
                this.TabName = TabName;
            }

        }
    }
}
