/*
 * Models the shop home response: code, msg and success wrap a DataBean holding the user's
 * application flags, clerk level and a list of AuthorizedShopsBean, one per shop, each with
 * profile, hours, status and order counters. Shop entries reuse MyShareShopBean types for their
 * activities and commission, so changes there reach this bean as well.
 */
package meldaria.aye_aye_paste_android.retail.bean;

import meldaria.aye_aye_paste_android.app.bean.MessageNotifyRspBean;

import java.util.List;

/**
 * @Description 从小商铺首页接口获取到的bean，主要用于进入我的小商铺
 */
public class ShopHomeListBean {


    /**
     * code : 10000
     * msg : 成功
     * success : true
     */

    public String code;
    public String msg;
    /**
     * Stays null when the response carries no payload, so check it before reading shopList.
     */
    public DataBean data;
    public boolean success;


    public static class DataBean {
        /**
         * isApplyShareShop : false
         * isApplyIngShop : false
         * clerkLevel : 0
         * unfinishedMonthlyBillCount : 0
         * shopApplyId : null
         */
        public MessageNotifyRspBean userMessageRes;
        /**
         * Boxed, so an absent flag stays null, and unboxing it straight into a boolean throws.
         */
        public Boolean isApplyShareShop;
        public Boolean isApplyIngShop;
        public int unfinishedMonthlyBillCount;
        public String useGuideUrl;
        /**
         * May be null or empty; check it before indexing.
         */
        public List<AuthorizedShopsBean> shopList;
        /**
         * 高级店长级别
         */
        public int clerkLevel;
        /**
         * Integer rather than int because the sample response shows null here.
         */
        public Integer shopApplyId;

        public static class AuthorizedShopsBean {

            public List<MyShareShopBean.ActivityListBean> activityList;
            public String address;
            public String area;
            public String businessHour;
            public String businessWeek;
            public String city;
            public int clerkId;
            public String gmtCreate;
            public String gmtModified;
            public int isColse;
            public int isDefault;
            public int isExternalStoreManager;
            public int itemsNum;
            /**
             * Counters come in pairs, a shop-wide one and a Clerk one, for once-card, package,
             * prepaid, third, retail and star orders, and likewise for reservations and orders.
             */
            public int onceCardOrderClerkCount;
            public int onceCardOrderCount;
            public int packageOrderClerkCount;
            public int packageOrderCount;
            public int prepaidOrderClerkCount;
            public int prepaidOrderCount;
            public String province;
            /**
             * Declared Object, so its runtime type depends on the response; check the type before
             * casting.
             */
            public Object readMsg;
            public int shareShopIngCount;
            public String shopDesc;
            public int shopId;
            public String shopLogoPath;
            public String shopName;
            public String shopPhone;
            public int shopType;
            /**
             * Coordinates stay strings, so parse them before any arithmetic.
             */
            public String shopX;
            public String shopY;
            public int status;
            public int storeType;
            public int thirdOrderClerkCount;
            public int thirdOrderCount;
            public int userId;
            public int withdrawalIngCount;
            public String wxaQrPic;
            public String licenseCode;
            public int reservationNum;
            public int orderNum;
            public int retailOrderCount;
            public int retailOrderClerkCount;
            public double orderIncome;
            public int starOrderCount;
            public int starOrderClerkCount;
            public int orderClerkNum;
            public int reservationClerkNum;
            public MyShareShopBean.UserCommissionRespDTOBean userCommissionRespDTO;
            public int lightEnjoymentStore;
            public int offlineCard;
            /**
             * isDefault 值为0其余值必为
             * 店长 1072001
             * 店员 1072002
             */
            public int userShopRole;

        }

    }
}
