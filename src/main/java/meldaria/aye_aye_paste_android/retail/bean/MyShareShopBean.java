/*
 * Describes a share-shop page: the current shop, the shops under a store clerk, the gift-card
 * activities, a guide link, application flags and a commission summary. storeClerkShopList and
 * shopDetailsAppVO both use ShopDetailsAppVOBean, whose only method turns its private status code
 * into a display label. The application flags are boxed Booleans, so each can be null as well as
 * true or false.
 */
package meldaria.aye_aye_paste_android.retail.bean;

import java.util.List;

public class MyShareShopBean {

    /**
     * id : string
     * className : string
     * storeClerkShopList : [{"shopId":0,"userId":0,"shopName":"string","shopType":"string","shopPhone":"string","shopLogoPath":"string","province":"string","city":"string","area":"string","address":"string","shopX":"string","shopY":"string","businessHour":"string","businessWeek":"string","status":"string","licenseCode":"string","shopDesc":"string","wxaQrPic":"string","isColse":"string","isDefault":"string","readMsg":0,"reservationNum":0,"orderNum":0,"orderIncome":0,"gmtCreate":"string","gmtModified":"string","itemsNum":0}]
     * shopDetailsAppVO : {"shopId":0,"userId":0,"shopName":"string","shopType":"string","shopPhone":"string","shopLogoPath":"string","province":"string","city":"string","area":"string","address":"string","shopX":"string","shopY":"string","businessHour":"string","businessWeek":"string","status":"string","licenseCode":"string","shopDesc":"string","wxaQrPic":"string","isColse":"string","isDefault":"string","readMsg":0,"reservationNum":0,"orderNum":0,"orderIncome":0,"gmtCreate":"string","gmtModified":"string","itemsNum":0}
     * activityList : [{"activityId":0,"activityName":"string","frontCoverImg":"string","activityStartTime":"string","activityEndTime":"string","giftCardAttribute":"string","reduceAmount":0,"thresholdAmount":0,"inviteNumber":0,"giftCardNumber":0,"expireDay":0,"shopId":0,"sort":0,"state":0}]
     * useGuideUrl : string
     * isApplyShareShop : true
     * isApplyIngShop : true  false
     * isApprovedShop : true  false
     * shopApplyId : 0
     * userCommissionRespDTO : {"shopId":0,"isBindBank":true,"totalCommissionAmount":0,"commissionAmount":0,"userId":0}
     */

    public String id;
    public String className;
    public List<ShopDetailsAppVOBean> storeClerkShopList;//店员名下的分店集合
    /**
     * Single shop of the same type as the list entries above.
     */
    public ShopDetailsAppVOBean shopDetailsAppVO;
    public List<ActivityListBean> activityList;
    public String useGuideUrl;
    /**
     * Boxed Boolean: if it is null, using it directly in an if unboxes it and throws
     * NullPointerException, while Boolean.TRUE.equals(...) reads null as false.
     */
    public Boolean isApplyShareShop;
    public Boolean isApplyIngShop;
    public Boolean isApprovedShop;
    /**
     * Integer that stays null until an application id is set.
     */
    public Integer shopApplyId;
    public UserCommissionRespDTOBean userCommissionRespDTO;

    /**
     * Shop record where shopType, status, isColse and isDefault are strings, unlike the int fields
     * of the other shop beans.
     */
    public static class ShopDetailsAppVOBean {
        /**
         * shopId : 0
         * userId : 0
         * shopName : string
         * shopType : string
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
         * status : string
         * licenseCode : string
         * shopDesc : string
         * wxaQrPic : string
         * isColse : string
         * isDefault : string
         * readMsg : 0
         * reservationNum : 0
         * orderNum : 0
         * orderIncome : 0.0
         * gmtCreate : string
         * gmtModified : string
         * itemsNum : 0
         */

        public int shopId;
        public int userId;
        public String shopName;
        public String shopType;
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
        /**
         * Private, so outside code sees status only through getStatus, which returns a label
         * instead of the raw code.
         */
        private String status;
        public String licenseCode;
        public String shopDesc;
        public String wxaQrPic;
        public String isColse;
        public String isDefault;
        /**
         * readMsg and reservationNum are Integers that may be null, while orderNum and itemsNum
         * are ints that read 0.
         */
        public Integer readMsg;
        public Integer reservationNum;
        public int orderNum;
        public double orderIncome;
        public String gmtCreate;
        public String gmtModified;
        public int itemsNum;

        /**
         * Maps the raw status to a label by string comparison. "0" gives 营业中 and "1" gives 关闭中.
         * Anything else, including null, gives an empty string, since "0".equals(null) is false.
         */
        public String getStatus() {
            if ("0".equals(status)){
                return "营业中";
            } else if ("1".equals(status)){
                return "关闭中";
            } else {
                return "";
            }
        }
    }

    /**
     * Gift-card activity entry; giftCardAttribute is a String here, while GiftCardItemBean holds
     * it as an Integer.
     */
    public static class ActivityListBean {
        /**
         * activityId : 0
         * activityName : string
         * frontCoverImg : string
         * activityStartTime : string
         * activityEndTime : string
         * giftCardAttribute : string
         * reduceAmount : 0.0
         * thresholdAmount : 0.0
         * inviteNumber : 0
         * giftCardNumber : 0
         * expireDay : 0
         * shopId : 0
         * sort : 0
         * state : 0
         */

        public int activityId;
        public String activityName;
        public String frontCoverImg;
        public String activityStartTime;
        public String activityEndTime;
        public String giftCardAttribute;
        /**
         * The amounts are doubles, and expireDay is an int that reads 0 when unset. inviteNumber,
         * giftCardNumber, shopId, sort and state are Integers that read null.
         */
        public double reduceAmount;
        public double thresholdAmount;
        public Integer inviteNumber;
        public Integer giftCardNumber;
        public int expireDay;
        public Integer shopId;
        public Integer sort;
        public Integer state;
    }

    /**
     * Commission summary for one shop and user; isBindBank is a boxed Boolean and may be null.
     */
    public static class UserCommissionRespDTOBean {
        /**
         * shopId : 0
         * isBindBank : true
         * totalCommissionAmount : 0.0
         * commissionAmount : 0.0
         * userId : 0
         */

        public int shopId;
        public Boolean isBindBank;
        /**
         * The total and current commission are separate doubles, and nothing here relates one to
         * the other.
         */
        public double totalCommissionAmount;
        public double commissionAmount;
        public int userId;
    }
}
