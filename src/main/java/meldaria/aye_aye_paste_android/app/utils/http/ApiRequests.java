package meldaria.aye_aye_paste_android.app.utils.http;

import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.app.constants.ServiceEndpoint;
import meldaria.aye_aye_paste_android.app.utils.AppHelper.CryptoUtils;
import meldaria.aye_aye_paste_android.app.utils.LoginUtils;
import dev.utils.common.k_2;
import dev.utils.common.z_2;
import p3.HashUtils;
import java.util.HashMap;

public class ApiRequests {

    public static HttpRequest2 fetchUpgradeTypeList() {
        HashMap<String, Object> params = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.UPGRADE_TYPE_LIST_URL, params);
    }

    public static HttpRequest2 queryUserAccount(String userId) {
        Long userIdNum = dev.utils.common.h_2.b1(userId, 0L);
        HashMap<String, Object> params = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.BUSINESS_CARD_INFO_URL + "?userId=" + userIdNum, params).setUseCache(true);
    }

    public static HttpRequest2 queryShopUser(String userId, int pageCount) {
        HashMap<String, Object> params = newSignedParams();
        params.put("shopId", userId);
        params.put("userId", pageCount);
        return HttpRequest2.withParams(ApiEndpoints.CUSTOMER_INFO_URL, params).setUseCache(true);
    }

    private static String userAgent = "Android-" + dev.utils.app.h_2.t();
    private static long lastRequestTime = 0;

    public static HttpRequest2 queryDeductList(int groupId, int pageSize) {
        HashMap<String, Object> params = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.DEDUCT_AMOUNT_PAGE_URL + "?current=" + groupId + "&pageSize=10&deductType=" + pageSize, params).setUseCache(true);
    }

    public static HttpRequest2 queryLocation(String groupId, String cacheKey, String cacheId, String headRefreshAction) {
        HashMap<String, String> params = commonParams();
        params.put("provinceID", groupId);
        params.put("CityID", cacheKey);
        params.put("AreaID", cacheId);
        params.put("laiaiNumber", headRefreshAction);
        return new HttpRequest2(ApiEndpoints.UPDATE_ADDRESS_USER_URL, params);
    }

    public static HttpRequest2 createGroupInvite(String userId, String groupId, String status) {
        HashMap<String, String> params = commonParams();
        params.put("groupId", groupId);
        params.put("minute", status);
        params.put("founder", userId);
        return new HttpRequest2(ApiEndpoints.ADD_GROUP_GAG_ALL_URL, params).setUseCache(true);
    }

    public static HttpRequest2 getWithdrawalReceiptById(Integer groupId) {
        HashMap<String, String> params = commonParams();
        return new HttpRequest2(ApiEndpoints.CONFIRM_WITHDRAWAL_RECEIPT_URL + "?id=" + groupId, params);
    }

    public static HttpRequest2 saveAddress(String groupId, String cacheKey, String cacheId, String headRefreshAction, String expridValue, String paramType, String status, String cacheVersion, String statusCode, String errorCode, String loadMoreAction, int providercode) {
        HashMap<String, String> params = commonParams();
        params.put("RealName", groupId);
        params.put("ProvinceID", cacheKey);
        params.put("CityID", cacheId);
        params.put("AreaID", headRefreshAction);
        params.put("Address", expridValue);
        params.put("Tel", paramType);
        params.put("UserID", CryptoUtils.desEncrypt(status));
        params.put("IsDefaultAddress", cacheVersion);
        params.put("UserAddrID", CryptoUtils.desEncrypt(statusCode));
        params.put("AreaType", errorCode);
        params.put("CountryCode", loadMoreAction);
        params.put("AddressTag", String.valueOf(providercode));
        return new HttpRequest2(ApiEndpoints.UPDATE_ADDRESS_URL, params);
    }

    public static HttpRequest2 queryPhoneBinding(String value) {
        HashMap<String, String> params = commonParams();
        params.put("phoneUID", CryptoUtils.desEncrypt(value));
        return new HttpRequest2(ApiEndpoints.TOURIST_UID_URL, params);
    }

    public static HttpRequest2 queryAddressSearch(String userId) {
        HashMap<String, String> params = commonParams();
        params.put("addressText", userId);
        return new HttpRequest2(ApiEndpoints.ANALYSIS_ADDRESS_URL, params);
    }

    public static HttpRequest2 fetchConfigList() {
        HashMap<String, String> params = commonParams();
        return new HttpRequest2(ApiEndpoints.MERIDIANS_PIC_URL, params);
    }

    public static HttpRequest2 queryShopData(int userId) {
        HashMap<String, Object> params = newSignedParams();
        params.put("shopId", userId);
        return HttpRequest2.withParams(ApiEndpoints.GIFT_PACK_CONFIG_DES_URL, params);
    }

    public static HttpRequest2 queryShopSpecMobile(int userId, int expridValue, String paramType) {
        HashMap<String, Object> params = newSignedParams();
        params.put("shopId", userId);
        params.put("specId", expridValue);
        params.put("mobile", paramType);
        return HttpRequest2.withParams(ApiEndpoints.MY_GIFT_BAG_LIST_URL, params);
    }

    public static HttpRequest2 getCardList() {
        HashMap<String, Object> params = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.CARD_BG_LIST_URL, params).setUseCache(true);
    }

    public static HttpRequest2 queryActivity(int userId) {
        HashMap<String, Object> params = newSignedParams();
        params.put("activityId", userId);
        return HttpRequest2.withParams(ApiEndpoints.ACTIVITY_RULE_GIFT_LIST_URL, params);
    }

    public static HttpRequest2 addGroupMember(String userId, String type, boolean isTermEnabled) {
        HashMap<String, String> params = commonParams();
        params.put("laiaiNumber", userId);
        params.put("groupId", type);
        params.put("isAllowAdd", isTermEnabled ? "1" : "0");
        return new HttpRequest2(ApiEndpoints.UPDATE_GROUP_ALLOW_URL, params).setUseCache(true);
    }

    public static HttpRequest2 queryUserInfo(String userId) {
        HashMap<String, String> params = commonParams();
        params.put("UserID", CryptoUtils.desEncrypt(userId));
        return new HttpRequest2(ApiEndpoints.CANCEL_SELECT_URL, params);
    }

    public static HttpRequest2 queryOpenIdBinding(String mobile, String openIdType) {
        HashMap<String, String> params = commonParams();
        params.put("Mobile", CryptoUtils.desEncrypt(mobile));
        params.put("OpenIDType", CryptoUtils.desEncrypt(openIdType));
        return new HttpRequest2(ApiEndpoints.DELETE_THIRD_PARTY_BINDING_URL, params);
    }

    public static HttpRequest2 queryShopOrders(int userId, String action, int expridValue, int userShopRole) {
        HashMap<String, Object> params = newSignedParams();
        params.put("current", userId);
        params.put("pageSize", 10);
        if (action != null) {
            params.put("orderStatus", action);
        }
        params.put("shopId", expridValue);
        params.put("userShopRole", userShopRole);
        return HttpRequest2.withParams(ApiEndpoints.PACKAGE_ORDER_LIST_URL, params).setUseCache(true);
    }

    public static HttpRequest2 getTypeList(boolean useOldUrl, int type) {
        String sortParam = type >= 0 ? "?type=" + type : "";
        String baseUrl = useOldUrl ? ApiEndpoints.GIFT_PACK_TEMPLATE_LIST_URL : ApiEndpoints.GIFT_CARD_TEMPLATE_LIST_URL;
        HashMap<String, Object> params = newSignedParams();
        return HttpRequest2.withParams(baseUrl + sortParam, params);
    }

    public static HttpRequest2 changePassword(String isFlag, String status, String val, String cacheKey, int type, String score) {
        HashMap<String, Object> params = newSignedParams();
        String cryptoSuffix = "PASSWORD_SALT_PLACEHOLDER";
        // Each password is hashed, salted and hashed again
        String encryptedOld = HashUtils.hash(HashUtils.hash(score) + cryptoSuffix);
        String encryptedNew = HashUtils.hash(HashUtils.hash(status) + cryptoSuffix);
        return HttpRequest2.withParams(ApiEndpoints.UPDATE_USER_PWD_URL + "?mobile=" + isFlag + "&updateType=" + type + "&pwdOld=" + encryptedOld + "&pwdNew=" + encryptedNew + "&smsCode=" + val + "&smsMobile=" + cacheKey, params);
    }

    public static HttpRequest2 queryFlowList(int current, int type) {
        HashMap<String, Object> params = newSignedParams();
        params.put("current", current);
        params.put("pageSize", 20);
        return HttpRequest2.withParams(type == 0 ? ApiEndpoints.AAT_MY_MATERIAL_LIST_URL : ApiEndpoints.STORE_MY_MATERIAL_LIST_URL, params).setUseCache(true);
    }

    public static HttpRequest2 queryPageList(int userId) {
        HashMap<String, Object> params = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.DEDUCT_AMOUNT_PAGE_URL + "?current=" + userId + "&pageSize=10", params).setUseCache(true);
    }

    public static HttpRequest2 queryOrderStatus(String userId, String isShowMsg) {
        HashMap<String, String> params = commonParams();
        params.put("OrderNo", isShowMsg);
        params.put("UserID", CryptoUtils.desEncrypt(userId));
        return new HttpRequest2(ApiEndpoints.CHECK_SIGN_URL, params);
    }

    public static HttpRequest2 queryChildCategories(int userId, int expridValue, int hasNextLevel, int code) {
        HashMap<String, Object> params = newSignedParams();
        params.put("current", expridValue);
        params.put("pageSize", hasNextLevel);
        params.put("parentId", userId);
        return HttpRequest2.withParams(code == 0 ? ApiEndpoints.AAT_MATERIAL_CLASS_PAGE_URL : ApiEndpoints.STORE_MATERIAL_CLASS_PAGE_URL, params).setUseCache(true);
    }

    public static HttpRequest2 queryCurrentRecords(String userId, String action) {
        HashMap<String, String> params = commonParams();
        params.put("laiaiNumber", userId);
        params.put("current", action);
        return new HttpRequest2(ApiEndpoints.GET_FRIENDS_URL, params);
    }

    public static HttpRequest2 queryUserProfile(String userId) {
        HashMap<String, String> params = commonParams();
        params.put("UserID", CryptoUtils.desEncrypt(userId));
        return new HttpRequest2(ApiEndpoints.USER_PROFILE_URL, params);
    }

    public static HttpRequest2 queryDealList(int userId, Long expridValue, String status, Integer message) {
        HashMap<String, Object> params = newSignedParams();
        params.put("shopId", userId);
        if (expridValue != null) {
            params.put("dealId", expridValue);
        }
        if (z_2.D(status)) {
            params.put("itemsName", status);
        }
        if (message != null) {
            params.put("activityId", message);
        }
        return HttpRequest2.withParams(ApiEndpoints.SHOP_ITEMS_URL, params);
    }

    public static HttpRequest2 getReaderPage(int userId, int groupId) {
        if (LoginUtils.isLoggedOut()) {
            return null;
        }
        HashMap<String, Object> params = newSignedParams();
        params.put("current", userId);
        params.put("pageSize", 20);
        params.put("readerType", groupId);
        return HttpRequest2.withParams(ApiEndpoints.MESSAGE_LIST_URL, params);
    }

    public static HttpRequest2 getItemById(long expridValue) {
        HashMap<String, Object> params = newSignedParams();
        params.put("id", expridValue);
        return HttpRequest2.withParams(ApiEndpoints.AGREE_APPLY_URL, params);
    }

    public static HttpRequest2 queryPeriodStats(int pageCount, int size, int expridValue) {
        HashMap<String, String> params = commonParams();
        params.put("PageIndex", String.valueOf(pageCount));
        params.put("PageSize", String.valueOf(size));
        params.put("Peroid", String.valueOf(expridValue));
        return new HttpRequest2(ApiEndpoints.TIMELIMITED_PRODUCTS_URL, params);
    }

    public static HttpRequest2 queryShopSpecUser(int userId, Integer expridValue, String paramType, Integer requestCode) {
        HashMap<String, Object> params = newSignedParams();
        params.put("shopId", userId);
        if (expridValue != null) {
            params.put("specId", expridValue);
        }
        if (requestCode != null) {
            params.put("userId", requestCode);
        }
        params.put("mobile", paramType);
        return HttpRequest2.withParams(ApiEndpoints.MY_ONCE_CARD_ACTIVITY_LIST_URL, params);
    }

    public static HttpRequest2 queryDeliveryType(int queryParams, int action) {
        HashMap<String, Object> params = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.CONFIRM_ORDER_URL + "?deliveryType=" + queryParams + "&orderId=" + action, params).setUseCache(true);
    }

    public static HttpRequest2 queryOrderByCode(String userId) {
        HashMap<String, Object> params = newSignedParams();
        params.put("orderCode", userId);
        return HttpRequest2.withParams(ApiEndpoints.CONFIRM_DELIVERY_DETAILS_URL, params).setUseCache(true);
    }

    public static HttpRequest2 queryShopPage(int isDefaultAddress, int pageSize, int userId) {
        HashMap<String, Object> params = newSignedParams();
        params.put("shopId", isDefaultAddress);
        params.put("current", pageSize);
        params.put("pageSize", userId);
        return HttpRequest2.withParams(ApiEndpoints.GIFT_PACK_PAGE_URL, params);
    }

    public static HttpRequest2 getReportList(int type) {
        HashMap<String, Object> params = newSignedParams();
        return HttpRequest2.withParams(type == 0 ? ApiEndpoints.AAT_GET_MATERIAL_USER_INFO_URL : ApiEndpoints.STORE_GET_MATERIAL_USER_INFO_URL, params).setUseCache(true);
    }

    public static HttpRequest2 getSignInfo(String userId) {
        HashMap<String, String> params = commonParams();
        params.put("signid", userId);
        HttpRequest2 request = new HttpRequest2(ApiEndpoints.SIGN_URL, params);
        return request;
    }

    public static HttpRequest2 updateGroupName(String userId, String cacheKey) {
        HashMap<String, String> params = commonParams();
        params.put("groupId", userId);
        params.put("groupName", cacheKey);
        return new HttpRequest2(ApiEndpoints.UPDATE_GROUP_REMARK_URL, params).setUseCache(true);
    }

    public static HttpRequest2 upgradeShop(String userId, int expridValue) {
        HashMap<String, Object> params = newSignedParams();
        params.put("upgradeTypeCode", userId);
        params.put("shopId", expridValue);
        return HttpRequest2.withParams(ApiEndpoints.UPGRADE_ITEMS_URL, params);
    }

    public static HttpRequest2 updateGroupUserRemark(String paramType, String remarkKey, String userId) {
        HashMap<String, String> params = commonParams();
        params.put("laiaiNumber", paramType);
        params.put("groupId", remarkKey);
        params.put("groupUserRemark", userId);
        return new HttpRequest2(ApiEndpoints.UPDATE_GROUP_USER_REMARK_URL, params).setUseCache(true);
    }

    public static HttpRequest2 queryLaiaiNumberInfo(String userId) {
        HashMap<String, String> params = commonParams();
        params.put("laiaiNumber", userId);
        return new HttpRequest2(ApiEndpoints.TOKEN_API_URL, params);
    }

    public static HttpRequest2 updateNickName(String userId, String title) {
        HashMap<String, String> params = commonParams();
        params.put("laiaiNumber", userId);
        params.put("nickName", title);
        return new HttpRequest2(ApiEndpoints.UPDATE_NICKNAME_URL, params);
    }

    public static HttpRequest2 postDataRequest(String data) {
        return HttpRequest2.withBody(ApiEndpoints.POST_DATA_URL, data).setUseCache(true);
    }

    public static HttpRequest2 addOrder(String status, int expridValue, int action, int queryParams, ServiceEndpoint channel) {
        String ADD_ORDER_URL = expridValue == 3 ? ApiEndpoints.PICK_UP_GOODS_URL
                : channel.buildUrl("/api/app/order/addOrderBy202110");
        return HttpRequest2.withBody(ADD_ORDER_URL + "?" + "seriesType" + "=" + queryParams, status).setUseCache(true);
    }

    public static HttpRequest2 getRecordById(int userId) {
        HashMap<String, Object> params = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.GIFT_PACK_ACTIVITY_URL + "/" + userId, params);
    }

    public static HttpRequest2 queryOrderDetail(int expridValue, String status) {
        HashMap<String, Object> params = newSignedParams();
        if (z_2.D(status)) {
            params.put("orderCode", status);
        }
        return HttpRequest2.withParams(ApiEndpoints.PACKAGE_ORDER_PREFIX + expridValue, params).setUseCache(true);
    }

    public static HttpRequest2 updateBusinessCard(int expridValue, int userId) {
        HashMap<String, Object> params = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.CREATE_CARD_PIC_URL + "?businessCardBgId=" + userId + "&id=" + expridValue, params).setUseCache(true);
    }

    public static HttpRequest2 deleteUserInfo() {
        HashMap<String, String> params = commonParams();
        return new HttpRequest2(ApiEndpoints.DELETE_USER_INFO_URL, params);
    }

    public static HttpRequest2 queryApplyStatus(int expridValue, int userId) {
        HashMap<String, Object> params = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.AUDIT_AGENT_APPLY_URL + "?applyId=" + expridValue + "&applyStatus=" + userId, params).setUseCache(true);
    }

    public static HttpRequest2 getRecordDetail(long expridValue) {
        HashMap<String, Object> params = newSignedParams();
        params.put("id", expridValue);
        return HttpRequest2.withParams(ApiEndpoints.SET_READ_URL, params);
    }

    public static HttpRequest2 queryDeviceStatus(String userId) {
        return new HttpRequest2(ApiEndpoints.MJ_AGENT_UNBUNDLING_URL + "?deviceNo=" + userId);
    }

    public static HttpRequest2 getFirstReaderPage(int userId) {
        return getReaderPage(userId, 0);
    }

    public static HttpRequest2 updateGroupAnnouncement(String userId, String announcement) {
        HashMap<String, String> params = commonParams();
        params.put("groupId", userId);
        params.put("announcement", announcement);
        return new HttpRequest2(ApiEndpoints.UPDATE_GROUP_ANNOUNCEMENT_URL, params).setUseCache(true);
    }

    public static HttpRequest2 queryLogisticsList(String userId, String laiaiNumber) {
        HashMap<String, String> params = commonParams();
        params.put("UserID", CryptoUtils.desEncrypt(userId));
        params.put("orderid", CryptoUtils.desEncrypt(laiaiNumber));
        params.put("action", "getlogisticslist");
        return new HttpRequest2(ApiEndpoints.LOGISTICS_URL, params);
    }

    public static HttpRequest2 cancelOrder(String userId, String groupId, String key, String filterChapter) {
        HashMap<String, String> params = commonParams();
        params.put("UserID", CryptoUtils.desEncrypt(filterChapter));
        params.put("OrderNo", key);
        params.put("Cancel_Select", userId);
        params.put("Cancel_Commnet", groupId);
        return new HttpRequest2(ApiEndpoints.ORDER_CANCEL_URL, params);
    }

    public static HttpRequest2 payOrderByType(String userId, String content, int payType, int moneyQuantity) {
        HashMap<String, Object> params = newSignedParams();
        params.put("orderId", userId);
        params.put("orderCode", content);
        params.put("payOrderType", payType);
        params.put("payMethod", moneyQuantity);
        return HttpRequest2.withParams(ApiEndpoints.PAY_LINK_URL, params).setUseCache(true);
    }

    public static HttpRequest2 queryDeliveryList(int queryParams, int action, int expridValue, ServiceEndpoint channel) {
        HashMap<String, Object> params = newSignedParams();
        if (queryParams > 0) {
            params.put("orderId", queryParams);
        }
        if (action > 0) {
            params.put("orderDetailId", action);
        }
        params.put("orderDeliveryType", expridValue);
        return HttpRequest2.withParams(channel.buildUrl("/api/app/order/deliveryList"), params);
    }

    public static HttpRequest2 deleteAlias() {
        HashMap<String, Object> params = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.DELETE_ALIAS_URL, params);
    }

    public static HttpRequest2 payOrder(String userId, int action, int status, String key, ServiceEndpoint channel) {
        HashMap<String, Object> params = newSignedParams();
        params.put("orderCode", userId);
        params.put("orderSource", action);
        params.put("payMethod", status);
        params.put("userId", key);
        return HttpRequest2.withParams(channel.buildUrl("/api/app/pay/order"), params).setUseCache(true);
    }

    public static HttpRequest2 queryDeductType(int userId) {
        HashMap<String, Object> params = newSignedParams();
        params.put("deductType", userId);
        return HttpRequest2.withParams(ApiEndpoints.DEDUCT_AMOUNT_URL, params).setUseCache(true);
    }

    public static HttpRequest2 submitProductBox(String userId, String filterChapter, String applyStatus, String orderId) {
        HashMap<String, String> params = commonParams();
        params.put("UserID", CryptoUtils.desEncrypt(userId));
        params.put("OrderNo", filterChapter);
        params.put("OrderProductBoxNo", orderId);
        params.put("Type", applyStatus);
        return new HttpRequest2(ApiEndpoints.ORDER_PRODUCT_BOX_URL, params);
    }

    public static HttpRequest2 getUserById(int userId) {
        HashMap<String, Object> params = newSignedParams();
        params.put("id", userId);
        return HttpRequest2.withParams(ApiEndpoints.GIFT_PACK_TEMPLATE_INFO_URL, params);
    }

    public static HttpRequest2 submitCartOrder(String type, String content, String filterChapter, String groupId, String id, String action, String provinceId, String cityId, String cacheKey, String curChapter, String fragmentName, String options, String radioButtonCode, String activityUseSort, String combinedWith) {
        HashMap<String, String> params = commonParams();
        params.put("UserID", CryptoUtils.desEncrypt(type));
        params.put("CartIDs", CryptoUtils.desEncrypt(filterChapter));
        params.put("ProductIDs", CryptoUtils.desEncrypt(groupId));
        params.put("UserAddrID", CryptoUtils.desEncrypt(content));
        params.put("spec", id);
        params.put("CartType", action);
        params.put("PayType", provinceId);
        params.put("LyComment", cityId);
        params.put("IsCoupon", cacheKey);
        params.put("CouponID", CryptoUtils.desEncrypt(curChapter));
        params.put("redemptionQuantity", k_2.o1(fragmentName, CryptoUtils.desEncrypt(fragmentName)));
        params.put("redemptionProductId", k_2.o1(options, CryptoUtils.desEncrypt(options)));
        params.put("redemptionSpec", k_2.o1(radioButtonCode, CryptoUtils.desEncrypt(radioButtonCode)));
        params.put("activityUseSort", CryptoUtils.desEncrypt(activityUseSort));
        params.put("isCombinedWith", combinedWith);
        return new HttpRequest2(ApiEndpoints.ORDER_BUY_URL, params);
    }

    public static HttpRequest2 queryOrderRefund(String userId, String groupId) {
        HashMap<String, String> params = commonParams();
        params.put("UserID", CryptoUtils.desEncrypt(userId));
        params.put("OrderNo", groupId);
        return new HttpRequest2(ApiEndpoints.ORDER_COMPLETE_URL, params);
    }

    public static HttpRequest2 queryAreaList() {
        HashMap<String, String> params = commonParams();
        return new HttpRequest2(ApiEndpoints.ACT_RULE_URL, params);
    }

    public static HttpRequest2 queryArticleDetail(String userId) {
        HashMap<String, String> params = commonParams();
        params.put("ArticleID", CryptoUtils.desEncrypt(userId));
        HttpRequest2 request = new HttpRequest2(ApiEndpoints.BAIKE_ARTICLE_DETAILS_URL, params);
        return request;
    }

    public static HttpRequest2 getPagedList(String userId, String pageIndex) {
        HashMap<String, String> params = commonParams();
        params.put("pageIndex", userId);
        params.put("pageSize", pageIndex);
        return new HttpRequest2(ApiEndpoints.TOPIC_LIST_V1_URL, params);
    }

    public static HttpRequest2 queryArticleComments(String pageIndex, String userId, String expridValue, String mCurrentPageSize) {
        HashMap<String, String> params = commonParams();
        params.put("Mobile", CryptoUtils.desEncrypt(pageIndex));
        params.put("ArticleID", CryptoUtils.desEncrypt(userId));
        params.put("PageIndex", expridValue);
        params.put("PageSize", mCurrentPageSize);
        HttpRequest2 request = new HttpRequest2(ApiEndpoints.BAIKE_COMMENTS_LIST_URL, params);
        return request;
    }

    public static HttpRequest2 queryLicensePlate(String userId, String paramType) {
        HashMap<String, String> params = commonParams();
        params.put("UserID", CryptoUtils.desEncrypt(userId));
        params.put("LicensePlateID", CryptoUtils.desEncrypt(paramType));
        return new HttpRequest2(ApiEndpoints.RESET_LICENSE_PLATE_STATUS_URL, params);
    }

    public static HttpRequest2 fetchTodayCommodityConfig() {
        HashMap<String, String> params = commonParams();
        params.put("client", "web");
        return new HttpRequest2("https://demo-gateway.example/product/api/commodity/getCommodityTodayConfig?page=2&pageSize=5&source=0",
                params);
    }

    public static HttpRequest2 queryUserPage(String userId, String pageIndex, String pageSize) {
        HashMap<String, String> params = commonParams();
        params.put("UserID", CryptoUtils.desEncrypt(userId));
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);
        return new HttpRequest2(ApiEndpoints.USER_PAGE_LIST_URL, params);
    }

    public static HttpRequest2 saveBusinessCard(int apiAction, String userId, int isOpenAat, int isOpenCircle, int isOpenYs, String name, String personalProfile, String phoneMobile, String qq, String wechat, String wechatQr, int id, String title) {
        HashMap<String, Object> params = newSignedParams();
        Long userIdNum = dev.utils.common.h_2.b1(userId, 0L);
        params.put("apiAction", apiAction);
        params.put("userId", userIdNum);
        params.put("isOpenAat", isOpenAat);
        params.put("isOpenCircle", isOpenCircle);
        params.put("isOpenYs", isOpenYs);
        params.put("name", name);
        params.put("personalProfile", personalProfile);
        params.put("phoneMobile", phoneMobile);
        params.put("qq", qq);
        params.put("wechat", wechat);
        params.put("wechatQr", wechatQr);
        params.put("id", id);
        params.put("title", title);
        return HttpRequest2.withParams(ApiEndpoints.BUSINESS_CARD_EDIT_URL, params).setUseCache(true);
    }

    public static HttpRequest2 getBusinessCardById(int businessCardId) {
        HashMap<String, Object> params = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.BUSINESS_CARD_BY_ID_URL + "?businessCardId=" + businessCardId, params).setUseCache(true);
    }
}
