/*
 * Holds a chain-store service response. The wrapper carries code, msg and success, and data nests
 * one shop record with its self-defined items, official items and recommended banners. Fields are
 * public and follow the keys of the sample in the class comment, and no method checks or derives
 * any value. The nested classes resemble those in AuthorizedStoreManageBean but are separate types
 * with fewer fields, so values cannot be assigned from one to the other without copying field by
 * field.
 */
package meldaria.aye_aye_paste_android.retail.bean;

import java.io.Serializable;
import java.util.List;

public class ChainStoreServiceInfoBean {
    /**
     * code : 0
     * msg : string
     * data : {"shop":{"shopId":0,"userId":0,"shopName":"string","shopType":0,"shopPhone":"string","shopLogoPath":"string","shopLogoPathUrl":"string","province":"string","city":"string","area":"string","address":"string","shopX":"string","shopY":"string","businessHour":"string","businessWeek":"string","status":0,"configId":0,"licenseCode":"string","legalPerson":"string","companyContact":"string","registerArea":"string","companyName":"string","companyType":"string","businessScope":"string","wxaQrPic":"string","shopDesc":"string","gmtCreate":"string","gmtModified":"string","isColse":0},"selfItemList":[{"itemsId":0,"itemsType":0,"itemsName":"string","itemsDesc":"string","itemsDetails":"string","sort":0,"specPrice":0,"auditStatus":0,"consumables":0,"serviceCharge":0,"platformCharge":0,"costPrice":0,"specName":"string","isColse":0,"duration":0}],"officialItemList":[{"itemsId":0,"itemsType":0,"itemsName":"string","itemsDesc":"string","itemsDetails":"string","specList":[{"id":0,"itemsId":0,"specName":"string","price":0,"originalPrice":0,"sort":0,"duration":0,"isOpen":0,"isDefault":0}]}],"itemsRecommendList":[{"itemsId":0,"bannerPath":"string"}]}
     */

    public String code;
    public String msg;
    public DataBean data;
    /**
     * Not in the sample; as a primitive boolean it reads false until set.
     */
    public boolean success;

    /**
     * Serializable payload. Serializing it walks into shop and every list element, so the
     * ShopServiceSpecBean entries of officialItemList must be serializable as well.
     */
    public static class DataBean implements Serializable {

        /**
         * shop : {"shopId":0,"userId":0,"shopName":"string","shopType":0,"shopPhone":"string","shopLogoPath":"string","shopLogoPathUrl":"string","province":"string","city":"string","area":"string","address":"string","shopX":"string","shopY":"string","businessHour":"string","businessWeek":"string","status":0,"configId":0,"licenseCode":"string","legalPerson":"string","companyContact":"string","registerArea":"string","companyName":"string","companyType":"string","businessScope":"string","wxaQrPic":"string","shopDesc":"string","gmtCreate":"string","gmtModified":"string","isColse":0}
         * selfItemList : [{"itemsId":0,"itemsType":0,"itemsName":"string","itemsDesc":"string","itemsDetails":"string","sort":0,"specPrice":0,"auditStatus":0,"consumables":0,"serviceCharge":0,"platformCharge":0,"costPrice":0,"specName":"string","isColse":0,"duration":0}]
         * officialItemList : [{"itemsId":0,"itemsType":0,"itemsName":"string","itemsDesc":"string","itemsDetails":"string","specList":[{"id":0,"itemsId":0,"specName":"string","price":0,"originalPrice":0,"sort":0,"duration":0,"isOpen":0,"isDefault":0}]}]
         * itemsRecommendList : [{"itemsId":0,"bannerPath":"string"}]
         */

        public ShopBean shop;
        /**
         * Each self item carries one spec inline: specName, specPrice and duration.
         */
        public List<SelfItemListBean> selfItemList;
        /**
         * Official items use the same ShopServiceSpecBean as AuthorizedStoreManageBean, and their
         * sample shows a nested specList per item.
         */
        public List<ShopServiceSpecBean> officialItemList;
        /**
         * Entries here have only itemsId and bannerPath, with no name or target fields.
         */
        public List<ItemsRecommendList> itemsRecommendList;

        /**
         * Shop record that lacks userShopRole, authorizedShopNumber, isDefault and the two
         * time-config ids of the authorized-store version, and has configId instead. It has no
         * field for the sample's shopLogoPathUrl key.
         */
        public static class ShopBean implements Serializable{
            /**
             * shopId : 0
             * userId : 0
             * shopName : string
             * shopType : 0
             * shopPhone : string
             * shopLogoPath : string
             * shopLogoPathUrl : string
             * province : string
             * city : string
             * area : string
             * address : string
             * shopX : string
             * shopY : string
             * businessHour : string
             * businessWeek : string
             * status : 0
             * configId : 0
             * licenseCode : string
             * legalPerson : string
             * companyContact : string
             * registerArea : string
             * companyName : string
             * companyType : string
             * businessScope : string
             * wxaQrPic : string
             * shopDesc : string
             * gmtCreate : string
             * gmtModified : string
             * isColse : 0
             */

            public int shopId;
            public int userId;
            public String shopName;
            public int shopType;
            public String shopPhone;
            public String shopLogoPath;
            public String province;
            public String city;
            public String area;
            public String address;
            /**
             * shopX and shopY stay raw strings; nothing here parses them.
             */
            public String shopX;
            public String shopY;
            public String businessHour;
            public String businessWeek;
            public int status;
            /**
             * configId is a plain int that reads 0 until set, and no object here holds the setup
             * it refers to.
             */
            public int configId;
            public String licenseCode;
            public String legalPerson;
            public String companyContact;
            public String registerArea;
            public String companyName;
            public String companyType;
            public String businessScope;
            public String wxaQrPic;
            public String shopDesc;
            /**
             * Timestamps are kept as the strings received.
             */
            public String gmtCreate;
            public String gmtModified;
            public int isColse;
        }

        /**
         * Has the same fields as the authorized-store SelfItemListBean, including isColse and
         * classifyId, but is a distinct type.
         */
        public static class SelfItemListBean implements Serializable{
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
             * isColse : 0
             * duration : 0
             */

            public int itemsId;
            public int itemsType;
            public String itemsName;
            public String itemsDesc;
            public String itemsDetails;
            public int sort;
            /**
             * Price and charge amounts are doubles, so totals built from them carry binary
             * rounding until formatted.
             */
            public double specPrice;
            public int auditStatus;
            public int consumables;
            public double serviceCharge;
            public double platformCharge;
            public double costPrice;
            public String specName;
            public int isColse;
            /**
             * duration is an int, and this class fixes no unit or range for it.
             */
            public int duration;
            public int classifyId;//项目分类ID

        }

        /**
         * Two-field banner entry; itemsId reads 0 when unset, the same as a real id of 0.
         */
        public static class ItemsRecommendList implements Serializable{
            /**
             * itemsId : 0
             * bannerPath : string
             */

            public int itemsId;
            public String bannerPath;
        }
    }
}
