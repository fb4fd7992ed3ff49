/*
 * Holds a store-overview response. The wrapper carries code, msg and success, and data holds one
 * directShop plus a list of authorizedShops. The two shop classes have the same fields, with
 * AuthorizedShopsBean adding userShopRole. Both include counters for items, orders, reservations
 * and read messages, and an order income amount. No class here implements Serializable and none
 * has methods.
 */
package meldaria.aye_aye_paste_android.retail.bean;

import java.util.List;

public class MyExperienceStoreBean {


    /**
     * code : 0
     * msg : string
     * data : {"directShop":{"shopId":0,"userId":0,"shopName":"string","shopType":0,"shopPhone":"string","shopLogoPath":"string","province":"string","city":"string","area":"string","address":"string","shopX":"string","shopY":"string","businessHour":"string","businessWeek":"string","status":0,"licenseCode":"string","shopDesc":"string","gmtCreate":"string","gmtModified":"string","isColse":0,"itemsNum":0,"orderNum":0,"orderIncome":0,"reservationNum":0,"wxaQrPic":"string","readMsg":0},"authorizedShops":[{"shopId":0,"userId":0,"userShopRole":0,"shopName":"string","shopType":0,"shopPhone":"string","shopLogoPath":"string","province":"string","city":"string","area":"string","address":"string","shopX":"string","shopY":"string","businessHour":"string","businessWeek":"string","status":0,"licenseCode":"string","shopDesc":"string","gmtCreate":"string","gmtModified":"string","isColse":0,"itemsNum":0,"orderNum":0,"orderIncome":0,"reservationNum":0,"wxaQrPic":"string","readMsg":0}]}
     */

    public String code;
    public String msg;
    public DataBean data;
    /**
     * Primitive boolean that reads false until set.
     */
    public boolean success;

    public static class DataBean {
        /**
         * shopId : 0
         * userId : 0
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
         * licenseCode : string
         * shopDesc : string
         * gmtCreate : string
         * gmtModified : string
         * isColse : 0
         * itemsNum : 0
         * orderNum : 0
         * orderIncome : 0
         * reservationNum : 0
         * wxaQrPic : string
         * readMsg : 0
         */

        public DirectShopBean directShop;
        /**
         * Null until assigned, so callers must handle a missing list apart from an empty one and
         * apart from directShop.
         */
        public List<AuthorizedShopsBean> authorizedShops;

        /**
         * Separate type from AuthorizedShopsBean, so the same data cannot be assigned between the
         * two without copying field by field.
         */
        public static class DirectShopBean {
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
            public String shopX;
            /**
             * shopX and shopY are raw strings here as well.
             */
            public String shopY;
            public String businessHour;
            public String businessWeek;
            public int status;
            public String licenseCode;
            public String shopDesc;
            public String gmtCreate;
            /**
             * Timestamps stay as the strings received.
             */
            public String gmtModified;
            public int isColse;
            /**
             * itemsNum, orderNum, reservationNum and readMsg are ints that read 0 when unset, the
             * same as a real count of zero.
             */
            public int itemsNum;
            public int orderNum;
            /**
             * orderIncome is a double, so its value carries binary rounding until formatted.
             */
            public double orderIncome;
            public int reservationNum;
            public String wxaQrPic;
            public int readMsg;
        }

        /**
         * Same fields as DirectShopBean, plus userShopRole.
         */
        public static class AuthorizedShopsBean {
            public int shopId;
            public int userId;
            /**
             * userShopRole is an int whose values are not defined in this class.
             */
            public int userShopRole;
            public String shopName;
            public int shopType;
            public String shopPhone;
            public String shopLogoPath;
            public String province;
            public String city;
            public String area;
            public String address;
            public String shopX;
            public String shopY;
            public String businessHour;
            public String businessWeek;
            public int status;
            public String licenseCode;
            public String shopDesc;
            public String gmtCreate;
            public String gmtModified;
            public int isColse;
            public int itemsNum;
            public int orderNum;
            public double orderIncome;
            public int reservationNum;
            public String wxaQrPic;
            public int readMsg;
        }
    }

}
