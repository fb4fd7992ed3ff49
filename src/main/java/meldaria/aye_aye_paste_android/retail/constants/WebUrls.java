/*
 * Gathers fixed web page addresses and two separate sets of key names, ExtraKeys and QueryKeys.
 * Every member is a compile-time String constant. The compiler inlines each value into the classes
 * that use it, so a change here also needs those classes rebuilt.
 */
package meldaria.aye_aye_paste_android.retail.constants;

/**
 * 模块名: 网页的统一管理
 * <p>
 * 包含Web界面的URL地址和携带的参数
 */
public class WebUrls {

    /**
     * The page addresses are plain absolute strings; nothing in this class appends parameters to
     * them.
     */
    public static final String SECOND_PAGE_URL = "https://pages.example/m/79f1390/1750234680189.html";
    public static final String GUIDE_PAGE_URL = "https://pages.example/m/79f1390/1750234432393.html";
    /**
     * 用户指南页面的地址
     */
    public static final String USER_GUIDE_URL = "https://pages.example/p/q/jt58agkn/user-guidance.html";
    /**
     * 提现说明页面的地址
     */
    public static final String WITHDRAW_ILLUSTRATION_URL = "https://pages.example/p/q/jt58agkn/withdraw_illustration.html";

    /**
     * Twelve constants here share their value with a same-named QueryKeys constant, such as
     * IS_SCAN and CONFIG_ID. They are still separate constants, so changing one does not change
     * the other.
     */
    public static final class ExtraKeys {
        public static final String IS_SCAN = "isScan";
        public static final String WITHDRAW_SUM = "withdrawSum";
        public static final String CONFIG_ID = "configId";
        public static final String AUTHORIZED_STORE_ID = "authorizedStoreId";
        public static final String TYPE = "type";
        public static final String STANDBY_DATA = "standbyData";
        public static final String DATA = "data";
        public static final String IS_SHOW_SHELVES = "isShowShelves";
        public static final String CERTIFICATE_CODE = "certificateCode";
        public static final String TIME = "time";
        public static final String WITHDRAW_ACCOUNT = "withdrawAccount";
        public static final String ID_CARD = "idCard";
        public static final String REAL_NAME = "realName";

        public static final String STORE_NAME = "storeName";
        public static final String STORE_ADDRESS = "storeAddress";
        public static final String STORE_PORTRAIT = "storePortrait";
        public static final String STORE_CONTACT = "storeContact";
        public static final String STORE_INFO = "storeInfo";

        public static final String SELECT_SERVICE_DATA = "selectServiceData";

        public static final String CHAIN_STORE_ID = "chainStoreId";
        public static final String ORDER_ID = "orderId";
        public static final String ORDER_CODE = "orderCode";
        public static final String RESERVATION_ID = "reservationId";
        public static final String APPLY_ID = "applyId";
        public static final String STORE_ID = "storeId";
        // 个人在该门店中的角色
        public static final String USER_SHOP_ROLE = "userShopRole";
        public static final String AUTHORIZED_DATE = "authorizedDate";
        public static final String CHAIN_DATE = "chainDate";
        /**
         * This is the only value in snake_case, item_id, while QueryKeys.ITEMS_ID is itemsId. Copy
         * the string exactly rather than deriving it from the constant name.
         */
        public static final String ITEM_ID = "item_id";
        public static final String STAFF_ID = "staffId";
        public static final String PRICE = "price";

        public static final String URL = "url";
    }

    /**
     * Many values here equal field names of the beans in this package, such as SHOP_ID, CONFIG_ID
     * and the weekday keys against TimeDetailBean.DataBean, so a rename on one side leaves the
     * other out of step.
     */
    public static final class QueryKeys {
        public static final String REAL_NAME = "realName";
        public static final String SHOP_APPLY_ID = "shopApplyId";
        /**
         * Matches the timeType field of TimeDetailBean.DataBean, as TIME_SLOT, INTERVAL_TIME and
         * CONFIG_ID below match their fields.
         */
        public static final String TIME_TYPE = "timeType";
        /**
         * 预约码
         */
        public static final String RESERVATION_ID = "reservationId";
        public static final String SUPERIOR_USER_ID = "superiorUserId";
        public static final String IS_SCAN = "isScan";
        public static final String MONTH_DATE = "monthDate";
        public static final String QUANTITY = "quantity";
        public static final String STAFF_ID = "staffId";
        /**
         * Same string as ExtraKeys.ORDER_ID and as the orderId field of TimesCardBean.
         */
        public static final String ORDER_ID = "orderId";
        /**
         * 核销用途：代理商 独立核销数据
         */
        public static final String AGENT_USER_ID = "agentUserId";
        /**
         * The value is orderNo, while TimesCardBean names its field orderCode and
         * ExtraKeys.ORDER_CODE uses that spelling.
         */
        public static final String ORDER_NO = "orderNo";

        public static final String LEASE_AGREEMENT_PIC_LIST = "leaseAgreementPicList";
        public static final String SHOP_LOGO_PATH = "shopLogoPath";
        public static final String AUTHORIZED_SHOP_NUMBER = "authorizedShopNumber";
        public static final String ITEMS_ID = "itemsId";
        public static final String SHOP_ADMIN = "shopAdmin";
        /**
         * 服务等简单项id
         */
        public static final String ITEMS_IDS = "itemsIds";
        public static final String SHOP_OWNER = "shopOwner";
        public static final String APPOINTMENT_DATA = "appointmentData";
        public static final String SHOP_AREA = "shopArea";
        public static final String INTERVAL_TIME = "intervalTime";
        public static final String SHOP_PHONE = "shopPhone";
        /**
         * 时间段
         */
        public static final String TIME_SLOT = "timeSlot";
        public static final String ADDRESS = "address";

        /**
         * 营业时间
         */
        public static final String BUSINESS_TIME = "businessTime";
        public static final String AREA = "area";
        /**
         * 服务时间
         */
        public static final String SERVICE_TIME = "serviceTime";
        public static final String CITY = "city";
        public static final String IS_OPEN = "isOpen";
        public static final String PROVINCE = "province";
        /**
         * 连锁机构门店id
         */
        public static final String CHAIN_STORE_ID = "chainStoreId";
        public static final String SHOP_NAME = "shopName";
        /**
         * 被授权机构门店id
         */
        public static final String AUTHORIZED_STORE_ID = "authorizedStoreId";
        public static final String CONFIG_ID = "configId";
        public static final String SOCIAL_CREDIT_CODE = "socialCreditCode";
        /**
         * Matches the shopId field carried by TimeDetailBean.DataBean, TimesCardBean,
         * UpdateStorePortraitBean and TimeCardAndValueCardBean.
         */
        public static final String SHOP_ID = "shopId";
        public static final String COMPANY_CONTACT = "companyContact";
        public static final String STORE_ID = "storeId";
        public static final String BUSINESS_SCOPE = "businessScope";
        public static final String APPLY_ID = "applyId";
        public static final String LEGAL_PERSON = "legalPerson";
        public static final String RECORD_ID = "recordId";
        public static final String REGISTER_AREA = "registerArea";
        public static final String RECRUIT_ID = "recruitId";
        public static final String COMPANY_TYPE = "companyType";
        /**
         * Spelled like the pageSize field of TimesOrderListBean.ListBean, while the offset key
         * below is CURRENT rather than pageNum as in that bean.
         */
        public static final String PAGE_SIZE = "pageSize";
        public static final String COMPANY_NAME = "companyName";
        /**
         * 查询偏移量参数
         */
        public static final String CURRENT = "current";
        public static final String WD_SHOP_NUMBER = "wdShopNumber";
        public static final String TYPE = "type";
        public static final String MOBILE = "mobile";
        /**
         * Same value, idCard, as ID_CARD_NUMBER below. The two are equal as strings but are
         * separate constants, so changing one leaves the other unchanged.
         */
        public static final String ID_CARD = "idCard";
        public static final String CERTIFICATE_TYPE = "certificateType";
        public static final String AGENT_NAME = "agentName";
        public static final String AGENT_LEVEL = "agentLevel";
        public static final String AGENT_CODE = "agentCode";
        public static final String APPLY_DISTRICT = "applyDistrict";
        public static final String APPLY_CITY = "applyCity";
        public static final String APPLY_PROVINCE = "applyProvince";
        public static final String STATUS = "status";
        public static final String BUSINESS_LICENSE_PIC_LIST = "businessLicensePicList";
        public static final String AUDIT_STATUS = "auditStatus";
        public static final String LAIAI_NUMBER = "laiaiNumber";
        public static final String TRADE_TYPE = "tradeType";
        public static final String BUDGET_TYPE = "budgetType";
        public static final String ORDER_SOURCE = "orderSource";
        public static final String PRODUCT_SOURCE = "productSource";
        /**
         * The weekday keys are interleaved with account and bank keys, running from SUNDAY here
         * down to MONDAY. Each value matches the same-named int field of TimeDetailBean.DataBean.
         */
        public static final String SUNDAY = "sunday";
        /**
         * Same name as the money field in WithdrawSuccessInfoBean.DataBean.
         */
        public static final String MONEY = "money";
        public static final String SATURDAY = "saturday";
        public static final String SUB_BANK_NAME = "subBankName";
        public static final String FRIDAY = "friday";
        public static final String CARD_TYPE = "cardType";
        public static final String THURSDAY = "thursday";
        public static final String BANK_NAME = "bankName";
        public static final String WEDNESDAY = "wednesday";
        public static final String ACCOUNT_TYPE = "accountType";
        public static final String TUESDAY = "tuesday";
        public static final String ACCOUNT_NUMBER = "accountNumber";
        public static final String MONDAY = "monday";
        public static final String ACCOUNT_NAME = "accountName";
        public static final String RECRUIT_DETAIL_ID = "recruitDetailId";
        /**
         * Matches the accountId field of WithdrawStatusBean.DataBean.
         */
        public static final String ACCOUNT_ID = "accountId";
        public static final String ORDER_STATUS = "orderStatus";
        /**
         * 身份证
         */
        public static final String ID_CARD_NUMBER = "idCard";
        public static final String RESERVATION_STATUS = "reservationStatus";
    }
}
