/*
 * Builds the HttpRequest2 objects for the app's server calls. Each public static method fills a
 * parameter map, or prepares a JSON string, pairs it with an endpoint URL and returns the request
 * to its caller. Two private helpers start most maps with the same three entries: the appVersion
 * string, the current time in milliseconds, and md5Hash of that time. commonParams returns a
 * String map for the HttpRequest2 constructor; newSignedParams returns an Object map for
 * HttpRequest2.withParams, while bean and raw-JSON callers use HttpRequest2.withBody instead. Many
 * String-map builders pass ids and other fields through desEncrypt before putting them, and
 * withToken signs a finished map through signParams. The static userAgent and lastRequestTime
 * fields are shared by every call, and several builders return null when the user is logged out or
 * acmeLogin is throttled.
 */
package meldaria.aye_aye_paste_android.app.utils.http;

import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.app.constants.ServiceEndpoint;
import meldaria.aye_aye_paste_android.app.utils.AppHelper.CryptoUtils;
import meldaria.aye_aye_paste_android.app.utils.LoginUtils;
import dev.utils.common.DevCommonUtils;
import dev.utils.common.DevStringUtils;
import crypto.HashUtils;
import java.util.HashMap;
import android.text.TextUtils;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.evaluation.bean.EvaluationRequestBean;
import meldaria.aye_aye_paste_android.personal.activity.offline.model.ApplyWithdrawalBean;
import meldaria.aye_aye_paste_android.personal.bean.ThermalScanSaveDTO;
import meldaria.aye_aye_paste_android.personal.device.bean.ProgramBean;
import meldaria.aye_aye_paste_android.personal.device.bean.TesterPreferenceBean;
import meldaria.aye_aye_paste_android.retail.bean.SaveShopClerkWorkReqBean;
import meldaria.aye_aye_paste_android.retail.utils.RetailUtils;
import meldaria.aye_aye_paste_android.xunai.bean.CostQuestionDTO;
import com.alibaba.fastjson.JSON;
import java.util.Map;
import org.json.JSONException;
import android.net.Uri;
import meldaria.aye_aye_paste_android.retail.bean.AddOnceCardOrder;
import meldaria.aye_aye_paste_android.retail.bean.AddPackageCardOrder;
import meldaria.aye_aye_paste_android.retail.bean.OpenCardBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import meldaria.aye_aye_paste_android.retail.bean.AddStarOrderBean;
import meldaria.aye_aye_paste_android.retail.bean.AddValueCardOrder;
import meldaria.aye_aye_paste_android.retail.bean.TimesCardBean;
import meldaria.aye_aye_paste_android.store.bean.MaterialUserInfo;
import meldaria.aye_aye_paste_android.store_share.model.bean.ShoppingCartReqDTO;
import meldaria.aye_aye_paste_android.xunai.bean.BadCommentHandleDTO;
import java.io.File;
import java.util.List;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.retail.bean.StarOrderListReqBean;
import meldaria.aye_aye_paste_android.store_share.model.bean.CommoditySpecNewPriceDTO;
import meldaria.aye_aye_paste_android.evaluation.bean.TechnicianAnalysisRequestBean;
import meldaria.aye_aye_paste_android.store.bean.AddGiftOrderReqBean;
import meldaria.aye_aye_paste_android.app.constants.ApiUrls;
import meldaria.aye_aye_paste_android.retail.bean.ShopAssistantManagerBean;
import meldaria.aye_aye_paste_android.personal.bean.ThermalScanContrastDTO;
import meldaria.aye_aye_paste_android.personal.device.bean.ProgramRetailBean;
import meldaria.aye_aye_paste_android.store.bean.MaterialAddBean;
import meldaria.aye_aye_paste_android.store.bean.storeClerk.StoreClerkApplyBean;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;

public class ApiRequests {

    /**
     * Sends only the three base entries of newSignedParams; the request carries no filter of its
     * own.
     */
    public static HttpRequest2 getUpgradeTypeList() {
        HashMap<String, Object> params = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.UPGRADE_TYPE_LIST_URL, params);
    }

    /**
     * The String id goes through DevConvertUtils.toLong with 0L as the fallback value, and the
     * resulting number is written into the query string rather than into the map. The map keeps
     * only the base entries. The request is marked with setUseCache(true).
     */
    public static HttpRequest2 getBusinessCardInfo(String userId) {
        Long userIdNum = dev.utils.common.DevConvertUtils.toLong(userId, 0L);
        HashMap<String, Object> params = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.BUSINESS_CARD_INFO_URL + "?userId=" + userIdNum, params).setUseCache(true);
    }

    /**
     * shopId stays a String while userId is an int; both go into the Object map next to the base
     * entries. getCustomerInfo uses the same CUSTOMER_INFO_URL but puts a customerId into the
     * query instead.
     */
    public static HttpRequest2 queryShopUser(String shopId, int userId) {
        HashMap<String, Object> params = newSignedParams();
        params.put("shopId", shopId);
        params.put("userId", userId);
        return HttpRequest2.withParams(ApiEndpoints.CUSTOMER_INFO_URL, params).setUseCache(true);
    }

    /**
     * Computed once when the class loads, as "Android-" followed by
     * AppVersionUtils.getAppVersionName(). commonParams and newSignedParams both send it under
     * appVersion, so every base map of one run carries the same text.
     */
    private static String userAgent = "Android-" + dev.utils.app.AppVersionUtils.getAppVersionName();
    /**
     * Holds the System.currentTimeMillis() value of the last acmeLogin call that got past the
     * throttle. It starts at 0, so the first call passes whenever the clock reads more than 3000
     * ms. It is a plain static field shared by all callers.
     */
    private static long lastRequestTime = 0;

    /**
     * Paging and the filter ride in the query string, with the page size fixed at 10. For example,
     * current 2 and deductType 1 append "?current=2&pageSize=10&deductType=1" to
     * DEDUCT_AMOUNT_PAGE_URL. queryPageList hits the same URL without deductType.
     */
    public static HttpRequest2 queryDeductList(int current, int deductType) {
        HashMap<String, Object> params = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.DEDUCT_AMOUNT_PAGE_URL + "?current=" + current + "&pageSize=10&deductType=" + deductType, params).setUseCache(true);
    }

    /**
     * Uses the String map and sends all four values in plain text. The key spelling is mixed
     * ("provinceID", "CityID", "AreaID", "laiaiNumber"), and the server reads these exact strings,
     * so renaming one changes the request.
     */
    public static HttpRequest2 updateUserAddress(String provinceId, String cityId, String areaId, String laiaiNumber) {
        HashMap<String, String> params = commonParams();
        params.put("provinceID", provinceId);
        params.put("CityID", cityId);
        params.put("AreaID", areaId);
        params.put("laiaiNumber", laiaiNumber);
        return new HttpRequest2(ApiEndpoints.UPDATE_ADDRESS_USER_URL, params);
    }

    /**
     * minute is passed through as text. founder and groupId name the group being muted.
     * removeGroupGagAll sends the same pair without minute to REMOVE_GAG_ALL_URL.
     */
    public static HttpRequest2 addGroupGagAll(String founder, String groupId, String minute) {
        HashMap<String, String> params = commonParams();
        params.put("groupId", groupId);
        params.put("minute", minute);
        params.put("founder", founder);
        return new HttpRequest2(ApiEndpoints.ADD_GROUP_GAG_ALL_URL, params).setUseCache(true);
    }

    /**
     * Counterpart of addGroupGagAll: same founder and groupId keys, no minute, and a different
     * URL.
     */
    public static HttpRequest2 removeGroupGagAll(String founder, String groupId) {
        HashMap<String, String> params = commonParams();
        params.put("groupId", groupId);
        params.put("founder", founder);
        return new HttpRequest2(ApiEndpoints.REMOVE_GAG_ALL_URL, params).setUseCache(true);
    }

    /**
     * The id is concatenated into the query. A null Integer therefore appears as the text
     * "id=null" rather than failing. The String map carries only the base entries.
     */
    public static HttpRequest2 confirmWithdrawalReceipt(Integer id) {
        HashMap<String, String> params = commonParams();
        return new HttpRequest2(ApiEndpoints.CONFIRM_WITHDRAWAL_RECEIPT_URL + "?id=" + id, params);
    }

    /**
     * Only UserID and UserAddrID pass through desEncrypt; the address fields, phone and flags go
     * as given. addressTag is turned into its decimal String. addAddress sends nearly the same
     * keys but has AddressType instead of UserAddrID, and posts to ADD_ADDRESS_URL.
     */
    public static HttpRequest2 saveAddress(String realName, String provinceId, String cityId, String areaId, String address, String tel, String userId, String isDefaultAddress, String userAddrId, String areaType, String countryCode, int addressTag) {
        HashMap<String, String> params = commonParams();
        params.put("RealName", realName);
        params.put("ProvinceID", provinceId);
        params.put("CityID", cityId);
        params.put("AreaID", areaId);
        params.put("Address", address);
        params.put("Tel", tel);
        params.put("UserID", CryptoUtils.desEncrypt(userId));
        params.put("IsDefaultAddress", isDefaultAddress);
        params.put("UserAddrID", CryptoUtils.desEncrypt(userAddrId));
        params.put("AreaType", areaType);
        params.put("CountryCode", countryCode);
        params.put("AddressTag", String.valueOf(addressTag));
        return new HttpRequest2(ApiEndpoints.UPDATE_ADDRESS_URL, params);
    }

    /**
     * The phone UID is passed through desEncrypt and sent under "phoneUID".
     */
    public static HttpRequest2 queryPhoneBinding(String phoneUid) {
        HashMap<String, String> params = commonParams();
        params.put("phoneUID", CryptoUtils.desEncrypt(phoneUid));
        return new HttpRequest2(ApiEndpoints.TOURIST_UID_URL, params);
    }

    /**
     * Sends the free address text untouched under addressText to ANALYSIS_ADDRESS_URL.
     */
    public static HttpRequest2 recognizeAddress(String addressText) {
        HashMap<String, String> params = commonParams();
        params.put("addressText", addressText);
        return new HttpRequest2(ApiEndpoints.ANALYSIS_ADDRESS_URL, params);
    }

    /**
     * Carries only the base String entries.
     */
    public static HttpRequest2 getMeridiansPic() {
        HashMap<String, String> params = commonParams();
        return new HttpRequest2(ApiEndpoints.MERIDIANS_PIC_URL, params);
    }

    /**
     * A single shopId on top of the signed base map.
     */
    public static HttpRequest2 getGiftPackConfigDes(int shopId) {
        HashMap<String, Object> params = newSignedParams();
        params.put("shopId", shopId);
        return HttpRequest2.withParams(ApiEndpoints.GIFT_PACK_CONFIG_DES_URL, params);
    }

    /**
     * All three fields are put unconditionally, so a null mobile is still sent as a null value.
     * buildMyOnceCardRequest, by contrast, drops a null specId.
     */
    public static HttpRequest2 getMyAvailableGiftBagList(int shopId, int specId, String mobile) {
        HashMap<String, Object> params = newSignedParams();
        params.put("shopId", shopId);
        params.put("specId", specId);
        params.put("mobile", mobile);
        return HttpRequest2.withParams(ApiEndpoints.MY_GIFT_BAG_LIST_URL, params);
    }

    /**
     * Base signed map only, marked with setUseCache(true).
     */
    public static HttpRequest2 getBusinessCardBgList() {
        HashMap<String, Object> params = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.CARD_BG_LIST_URL, params).setUseCache(true);
    }

    /**
     * Looks up gift rules by activityId, sent as an int in the Object map.
     */
    public static HttpRequest2 getActivityGiftRules(int activityId) {
        HashMap<String, Object> params = newSignedParams();
        params.put("activityId", activityId);
        return HttpRequest2.withParams(ApiEndpoints.ACTIVITY_RULE_GIFT_LIST_URL, params);
    }

    /**
     * The boolean becomes the text "1" for true and "0" for false, since the String map cannot
     * hold a Boolean.
     */
    public static HttpRequest2 updateGroupAllow(String laiaiNumber, String groupId, boolean isAllowAdd) {
        HashMap<String, String> params = commonParams();
        params.put("laiaiNumber", laiaiNumber);
        params.put("groupId", groupId);
        params.put("isAllowAdd", isAllowAdd ? "1" : "0");
        return new HttpRequest2(ApiEndpoints.UPDATE_GROUP_ALLOW_URL, params).setUseCache(true);
    }

    /**
     * UserID is the only added field and is passed through desEncrypt.
     */
    public static HttpRequest2 getOrderCancelReasons(String userId) {
        HashMap<String, String> params = commonParams();
        params.put("UserID", CryptoUtils.desEncrypt(userId));
        return new HttpRequest2(ApiEndpoints.CANCEL_SELECT_URL, params);
    }

    /**
     * Both the mobile and the open-id type are passed through desEncrypt; neither is sent in plain
     * text.
     */
    public static HttpRequest2 deleteThirdPartyBinding(String mobile, String openIdType) {
        HashMap<String, String> params = commonParams();
        params.put("Mobile", CryptoUtils.desEncrypt(mobile));
        params.put("OpenIDType", CryptoUtils.desEncrypt(openIdType));
        return new HttpRequest2(ApiEndpoints.DELETE_THIRD_PARTY_BINDING_URL, params);
    }

    /**
     * Page size is fixed at 10, and orderStatus is left out entirely when it is null rather than
     * sent as null. getShopOrderPage and getOnceCardList build the same shape of map for other
     * endpoints.
     */
    public static HttpRequest2 queryShopOrders(int current, String orderStatus, int shopId, int userShopRole) {
        HashMap<String, Object> params = newSignedParams();
        params.put("current", current);
        params.put("pageSize", 10);
        if (orderStatus != null) {
            params.put("orderStatus", orderStatus);
        }
        params.put("shopId", shopId);
        params.put("userShopRole", userShopRole);
        return HttpRequest2.withParams(ApiEndpoints.PACKAGE_ORDER_LIST_URL, params).setUseCache(true);
    }

    /**
     * A type of 0 or more adds "?type=N"; any negative type, such as -1, leaves the URL bare.
     * useOldUrl picks the gift-pack template list; false picks the gift-card template list.
     */
    public static HttpRequest2 getTypeList(boolean useOldUrl, int type) {
        String sortParam = type >= 0 ? "?type=" + type : "";
        String baseUrl = useOldUrl ? ApiEndpoints.GIFT_PACK_TEMPLATE_LIST_URL : ApiEndpoints.GIFT_CARD_TEMPLATE_LIST_URL;
        HashMap<String, Object> params = newSignedParams();
        return HttpRequest2.withParams(baseUrl + sortParam, params);
    }

    /**
     * Everything the server needs goes into the query string: mobile, updateType, the two hashed
     * passwords, smsCode and smsMobile. The signed map holds only the base entries.
     */
    public static HttpRequest2 changePassword(String mobile, String newPassword, String smsCode, String smsMobile, int type, String oldPassword) {
        HashMap<String, Object> params = newSignedParams();
        // The salt is appended to the first hash of each password. createLoginRequest, register
        // and createRegisterRequest append the same literal.
        String cryptoSuffix = "PASSWORD_SALT_PLACEHOLDER";
        // Each password is hashed, salted and hashed again
        String encryptedOld = HashUtils.hash(HashUtils.hash(oldPassword) + cryptoSuffix);
        String encryptedNew = HashUtils.hash(HashUtils.hash(newPassword) + cryptoSuffix);
        // type is written as updateType. The old password is sent as pwdOld and the new one as
        // pwdNew, in that order.
        return HttpRequest2.withParams(ApiEndpoints.UPDATE_USER_PWD_URL + "?mobile=" + mobile + "&updateType=" + type + "&pwdOld=" + encryptedOld + "&pwdNew=" + encryptedNew + "&smsCode=" + smsCode + "&smsMobile=" + smsMobile, params);
    }

    /**
     * type 0 selects the AAT material list and any other value selects the store list. type itself
     * is not sent, and the page size is fixed at 20.
     */
    public static HttpRequest2 getMyMaterialList(int current, int type) {
        HashMap<String, Object> params = newSignedParams();
        params.put("current", current);
        params.put("pageSize", 20);
        return HttpRequest2.withParams(type == 0 ? ApiEndpoints.AAT_MY_MATERIAL_LIST_URL : ApiEndpoints.STORE_MY_MATERIAL_LIST_URL, params).setUseCache(true);
    }

    /**
     * Same endpoint as queryDeductList, without the deductType filter. The page size is fixed at
     * 10 in the query.
     */
    public static HttpRequest2 queryPageList(int current) {
        HashMap<String, Object> params = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.DEDUCT_AMOUNT_PAGE_URL + "?current=" + current + "&pageSize=10", params).setUseCache(true);
    }

    /**
     * OrderNo goes in plain text and only UserID is passed through desEncrypt.
     */
    public static HttpRequest2 checkOrderSign(String userId, String orderNo) {
        HashMap<String, String> params = commonParams();
        params.put("OrderNo", orderNo);
        params.put("UserID", CryptoUtils.desEncrypt(userId));
        return new HttpRequest2(ApiEndpoints.CHECK_SIGN_URL, params);
    }

    /**
     * code 0 selects the AAT class page and any other value selects the store class page. code is
     * not sent. parentId, current and pageSize all travel in the map.
     */
    public static HttpRequest2 queryChildCategories(int parentId, int current, int pageSize, int code) {
        HashMap<String, Object> params = newSignedParams();
        params.put("current", current);
        params.put("pageSize", pageSize);
        params.put("parentId", parentId);
        return HttpRequest2.withParams(code == 0 ? ApiEndpoints.AAT_MATERIAL_CLASS_PAGE_URL : ApiEndpoints.STORE_MATERIAL_CLASS_PAGE_URL, params).setUseCache(true);
    }

    /**
     * Both values go in plain text. current is already a String here, so the caller formats the
     * page number.
     */
    public static HttpRequest2 getFriendListPage(String laiaiNumber, String current) {
        HashMap<String, String> params = commonParams();
        params.put("laiaiNumber", laiaiNumber);
        params.put("current", current);
        return new HttpRequest2(ApiEndpoints.GET_FRIENDS_URL, params);
    }

    /**
     * UserID, passed through desEncrypt, is the only added field.
     */
    public static HttpRequest2 queryUserProfile(String userId) {
        HashMap<String, String> params = commonParams();
        params.put("UserID", CryptoUtils.desEncrypt(userId));
        return new HttpRequest2(ApiEndpoints.USER_PROFILE_URL, params);
    }

    /**
     * Every filter besides shopId is optional. dealId and activityId are dropped when null, and
     * itemsName is dropped when DevStringUtils.isNotEmpty rejects it, so null or "" sends nothing.
     */
    public static HttpRequest2 queryDealList(int shopId, Long dealId, String itemsName, Integer activityId) {
        HashMap<String, Object> params = newSignedParams();
        params.put("shopId", shopId);
        if (dealId != null) {
            params.put("dealId", dealId);
        }
        if (DevStringUtils.isNotEmpty(itemsName)) {
            params.put("itemsName", itemsName);
        }
        if (activityId != null) {
            params.put("activityId", activityId);
        }
        return HttpRequest2.withParams(ApiEndpoints.SHOP_ITEMS_URL, params);
    }

    /**
     * Returns null instead of a request when LoginUtils.isLoggedOut() is true, so every caller has
     * to handle a null result. Otherwise the page size is fixed at 20.
     */
    public static HttpRequest2 getUserMessageList(int current, int readerType) {
        if (LoginUtils.isLoggedOut()) {
            return null;
        }
        HashMap<String, Object> params = newSignedParams();
        params.put("current", current);
        params.put("pageSize", 20);
        params.put("readerType", readerType);
        return HttpRequest2.withParams(ApiEndpoints.MESSAGE_LIST_URL, params);
    }

    /**
     * The id is a long and is put as-is into the signed map.
     */
    public static HttpRequest2 agreeWithdrawalApply(long id) {
        HashMap<String, Object> params = newSignedParams();
        params.put("id", id);
        return HttpRequest2.withParams(ApiEndpoints.AGREE_APPLY_URL, params);
    }

    /**
     * The id becomes a path segment after "/", so id 42 gives CLERK_URL + "/42". The map has only
     * the base entries.
     */
    public static HttpRequest2 getClerkById(long id) {
        return HttpRequest2.withParams(ApiEndpoints.CLERK_URL + "/" + id, newSignedParams());
    }

    /**
     * All three ints are turned into Strings. The period goes under the key spelled "Peroid", the
     * same key getProductPeriodInfo uses.
     */
    public static HttpRequest2 getTimeLimitedProducts(int pageIndex, int size, int period) {
        HashMap<String, String> params = commonParams();
        params.put("PageIndex", String.valueOf(pageIndex));
        params.put("PageSize", String.valueOf(size));
        params.put("Peroid", String.valueOf(period));
        return new HttpRequest2(ApiEndpoints.TIMELIMITED_PRODUCTS_URL, params);
    }

    /**
     * specId and userId are dropped when null; mobile is put even when null.
     */
    public static HttpRequest2 buildMyOnceCardRequest(int shopId, Integer specId, String mobile, Integer userId) {
        HashMap<String, Object> params = newSignedParams();
        params.put("shopId", shopId);
        if (specId != null) {
            params.put("specId", specId);
        }
        if (userId != null) {
            params.put("userId", userId);
        }
        params.put("mobile", mobile);
        return HttpRequest2.withParams(ApiEndpoints.MY_ONCE_CARD_ACTIVITY_LIST_URL, params);
    }

    /**
     * Both ints ride in the query string, deliveryType first and orderId second. The signed map
     * carries only the base entries.
     */
    public static HttpRequest2 confirmOrder(int deliveryType, int orderId) {
        HashMap<String, Object> params = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.CONFIRM_ORDER_URL + "?deliveryType=" + deliveryType + "&orderId=" + orderId, params).setUseCache(true);
    }

    /**
     * The order code goes in the signed map rather than the URL.
     */
    public static HttpRequest2 getConfirmDeliveryDetails(String orderCode) {
        HashMap<String, Object> params = newSignedParams();
        params.put("orderCode", orderCode);
        return HttpRequest2.withParams(ApiEndpoints.CONFIRM_DELIVERY_DETAILS_URL, params).setUseCache(true);
    }

    /**
     * Paging comes from the caller here; nothing is fixed.
     */
    public static HttpRequest2 getGiftPackActivityPage(int shopId, int current, int pageSize) {
        HashMap<String, Object> params = newSignedParams();
        params.put("shopId", shopId);
        params.put("current", current);
        params.put("pageSize", pageSize);
        return HttpRequest2.withParams(ApiEndpoints.GIFT_PACK_PAGE_URL, params);
    }

    /**
     * type 0 selects the AAT user-info endpoint and any other value selects the store endpoint.
     * getMaterialUserInfo delegates here.
     */
    public static HttpRequest2 fetchMaterialUserInfo(int type) {
        HashMap<String, Object> params = newSignedParams();
        return HttpRequest2.withParams(type == 0 ? ApiEndpoints.AAT_GET_MATERIAL_USER_INFO_URL : ApiEndpoints.STORE_GET_MATERIAL_USER_INFO_URL, params).setUseCache(true);
    }

    /**
     * The key is all lower case, "signid", unlike getSignDetail's parameter name but the same key.
     */
    public static HttpRequest2 getSignInfo(String signId) {
        HashMap<String, String> params = commonParams();
        params.put("signid", signId);
        HttpRequest2 request = new HttpRequest2(ApiEndpoints.SIGN_URL, params);
        return request;
    }

    /**
     * groupId and groupName in plain text, marked with setUseCache(true).
     */
    public static HttpRequest2 updateGroupRemark(String groupId, String groupName) {
        HashMap<String, String> params = commonParams();
        params.put("groupId", groupId);
        params.put("groupName", groupName);
        return new HttpRequest2(ApiEndpoints.UPDATE_GROUP_REMARK_URL, params).setUseCache(true);
    }

    /**
     * upgradeTypeCode is a String and shopId an int, both in the Object map.
     */
    public static HttpRequest2 getUpgradeItems(String upgradeTypeCode, int shopId) {
        HashMap<String, Object> params = newSignedParams();
        params.put("upgradeTypeCode", upgradeTypeCode);
        params.put("shopId", shopId);
        return HttpRequest2.withParams(ApiEndpoints.UPGRADE_ITEMS_URL, params);
    }

    /**
     * Three plain-text fields aimed at one member's remark inside one group.
     */
    public static HttpRequest2 updateGroupUserRemark(String laiaiNumber, String groupId, String groupUserRemark) {
        HashMap<String, String> params = commonParams();
        params.put("laiaiNumber", laiaiNumber);
        params.put("groupId", groupId);
        params.put("groupUserRemark", groupUserRemark);
        return new HttpRequest2(ApiEndpoints.UPDATE_GROUP_USER_REMARK_URL, params).setUseCache(true);
    }

    /**
     * Sends the laiaiNumber to TOKEN_API_URL with the base String entries.
     */
    public static HttpRequest2 queryLaiaiNumberInfo(String laiaiNumber) {
        HashMap<String, String> params = commonParams();
        params.put("laiaiNumber", laiaiNumber);
        return new HttpRequest2(ApiEndpoints.TOKEN_API_URL, params);
    }

    /**
     * Plain laiaiNumber and nickName, no encryption.
     */
    public static HttpRequest2 updateNickName(String laiaiNumber, String nickName) {
        HashMap<String, String> params = commonParams();
        params.put("laiaiNumber", laiaiNumber);
        params.put("nickName", nickName);
        return new HttpRequest2(ApiEndpoints.UPDATE_NICKNAME_URL, params);
    }

    /**
     * The caller's string becomes the whole body. No base entries are added, so any version or
     * time fields must already be in data.
     */
    public static HttpRequest2 postDataRequest(String data) {
        return HttpRequest2.withBody(ApiEndpoints.POST_DATA_URL, data).setUseCache(true);
    }

    /**
     * orderTradeType 3 sends the body to PICK_UP_GOODS_URL; any other value uses the path built by
     * endpoint.buildUrl. Either way "?seriesType=N" is appended, so trade type 1 with seriesType 2
     * ends in "?seriesType=2". The JSON string goes untouched as the body.
     */
    public static HttpRequest2 addOrder(String json, int orderTradeType, int needCharge, int seriesType, ServiceEndpoint endpoint) {
        String ADD_ORDER_URL = orderTradeType == 3 ? ApiEndpoints.PICK_UP_GOODS_URL
                : endpoint.buildUrl("/api/app/order/addOrderBy202110");
        return HttpRequest2.withBody(ADD_ORDER_URL + "?" + "seriesType" + "=" + seriesType, json).setUseCache(true);
    }

    /**
     * The activity id becomes a path segment after GIFT_PACK_ACTIVITY_URL and "/".
     * submitGiftPackActivity posts bodies to that same base.
     */
    public static HttpRequest2 getRecordById(int activityId) {
        HashMap<String, Object> params = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.GIFT_PACK_ACTIVITY_URL + "/" + activityId, params);
    }

    /**
     * orderId is glued straight onto PACKAGE_ORDER_PREFIX with no separator, so 57 gives the
     * prefix followed by "57". orderCode is added to the map only when non-empty.
     */
    public static HttpRequest2 queryOrderDetail(int orderId, String orderCode) {
        HashMap<String, Object> params = newSignedParams();
        if (DevStringUtils.isNotEmpty(orderCode)) {
            params.put("orderCode", orderCode);
        }
        return HttpRequest2.withParams(ApiEndpoints.PACKAGE_ORDER_PREFIX + orderId, params).setUseCache(true);
    }

    /**
     * Both ids are appended to the query, businessCardBgId first and then id.
     */
    public static HttpRequest2 createBusinessCardPic(int id, int businessCardBgId) {
        HashMap<String, Object> params = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.CREATE_CARD_PIC_URL + "?businessCardBgId=" + businessCardBgId + "&id=" + id, params).setUseCache(true);
    }

    /**
     * The map holds only the three base entries; no user field is put here.
     */
    public static HttpRequest2 deleteUserAccount() {
        HashMap<String, String> params = commonParams();
        return new HttpRequest2(ApiEndpoints.DELETE_USER_INFO_URL, params);
    }

    /**
     * applyId and applyStatus are appended to the query string; the signed map is otherwise empty.
     */
    public static HttpRequest2 auditAgentApply(int applyId, int applyStatus) {
        HashMap<String, Object> params = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.AUDIT_AGENT_APPLY_URL + "?applyId=" + applyId + "&applyStatus=" + applyStatus, params).setUseCache(true);
    }

    /**
     * The message id is a long in the signed map, sent to SET_READ_URL.
     */
    public static HttpRequest2 markUserMessageRead(long id) {
        HashMap<String, Object> params = newSignedParams();
        params.put("id", id);
        return HttpRequest2.withParams(ApiEndpoints.SET_READ_URL, params);
    }

    /**
     * Uses the one-argument HttpRequest2 constructor, so no parameter map or base entries are
     * attached. deviceNo is in the query only. bindAgentRelation is the signed-map counterpart.
     */
    public static HttpRequest2 unbindAgentRelation(String deviceNo) {
        return new HttpRequest2(ApiEndpoints.MJ_AGENT_UNBUNDLING_URL + "?deviceNo=" + deviceNo);
    }

    /**
     * Fixes readerType at 0 and keeps the null result of the two-argument overload when the user
     * is logged out.
     */
    public static HttpRequest2 getUserMessageList(int current) {
        return getUserMessageList(current, 0);
    }

    /**
     * Plain groupId and announcement text.
     */
    public static HttpRequest2 updateGroupAnnouncement(String groupId, String announcement) {
        HashMap<String, String> params = commonParams();
        params.put("groupId", groupId);
        params.put("announcement", announcement);
        return new HttpRequest2(ApiEndpoints.UPDATE_GROUP_ANNOUNCEMENT_URL, params).setUseCache(true);
    }

    /**
     * Both ids are passed through desEncrypt. The fixed action value "getlogisticslist" is sent
     * alongside them to LOGISTICS_URL.
     */
    public static HttpRequest2 queryLogisticsList(String userId, String orderId) {
        HashMap<String, String> params = commonParams();
        params.put("UserID", CryptoUtils.desEncrypt(userId));
        params.put("orderid", CryptoUtils.desEncrypt(orderId));
        params.put("action", "getlogisticslist");
        return new HttpRequest2(ApiEndpoints.LOGISTICS_URL, params);
    }

    /**
     * UserID is passed through desEncrypt; the order number and the cancel fields are plain. The
     * comment is sent under the key spelled "Cancel_Commnet".
     */
    public static HttpRequest2 cancelOrder(String cancelSelect, String cancelComment, String orderNo, String userId) {
        HashMap<String, String> params = commonParams();
        params.put("UserID", CryptoUtils.desEncrypt(userId));
        params.put("OrderNo", orderNo);
        params.put("Cancel_Select", cancelSelect);
        params.put("Cancel_Commnet", cancelComment);
        return new HttpRequest2(ApiEndpoints.ORDER_CANCEL_URL, params);
    }

    /**
     * orderId and orderCode are both Strings, while payOrderType and payMethod are ints, all in
     * one signed map.
     */
    public static HttpRequest2 payOrderByType(String orderId, String orderCode, int payOrderType, int payMethod) {
        HashMap<String, Object> params = newSignedParams();
        params.put("orderId", orderId);
        params.put("orderCode", orderCode);
        params.put("payOrderType", payOrderType);
        params.put("payMethod", payMethod);
        return HttpRequest2.withParams(ApiEndpoints.PAY_LINK_URL, params).setUseCache(true);
    }

    /**
     * orderId and orderDetailId are each dropped when 0 or negative, and orderDeliveryType is
     * always put. For example, orderId 0 and orderDetailId 15 send only orderDetailId 15 and the
     * delivery type. The path is resolved through endpoint.buildUrl.
     */
    public static HttpRequest2 queryDeliveryList(int orderId, int orderDetailId, int orderDeliveryType, ServiceEndpoint endpoint) {
        HashMap<String, Object> params = newSignedParams();
        if (orderId > 0) {
            params.put("orderId", orderId);
        }
        if (orderDetailId > 0) {
            params.put("orderDetailId", orderDetailId);
        }
        params.put("orderDeliveryType", orderDeliveryType);
        return HttpRequest2.withParams(endpoint.buildUrl("/api/app/order/deliveryList"), params);
    }

    /**
     * Base signed map only.
     */
    public static HttpRequest2 deletePushAlias() {
        HashMap<String, Object> params = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.DELETE_ALIAS_URL, params);
    }

    /**
     * userId stays a String in the Object map. The path "/api/app/pay/order" is the same one
     * payOrderWithChannel uses when useOldUrl is false.
     */
    public static HttpRequest2 payOrder(String orderCode, int orderSource, int payMethod, String userId, ServiceEndpoint endpoint) {
        HashMap<String, Object> params = newSignedParams();
        params.put("orderCode", orderCode);
        params.put("orderSource", orderSource);
        params.put("payMethod", payMethod);
        params.put("userId", userId);
        return HttpRequest2.withParams(endpoint.buildUrl("/api/app/pay/order"), params).setUseCache(true);
    }

    /**
     * A single deductType filter, marked with setUseCache(true).
     */
    public static HttpRequest2 queryDeductType(int deductType) {
        HashMap<String, Object> params = newSignedParams();
        params.put("deductType", deductType);
        return HttpRequest2.withParams(ApiEndpoints.DEDUCT_AMOUNT_URL, params).setUseCache(true);
    }

    /**
     * UserID is passed through desEncrypt; the order number, box number and type go in plain text.
     */
    public static HttpRequest2 submitProductBox(String userId, String orderNo, String type, String orderProductBoxNo) {
        HashMap<String, String> params = commonParams();
        params.put("UserID", CryptoUtils.desEncrypt(userId));
        params.put("OrderNo", orderNo);
        params.put("OrderProductBoxNo", orderProductBoxNo);
        params.put("Type", type);
        return new HttpRequest2(ApiEndpoints.ORDER_PRODUCT_BOX_URL, params);
    }

    /**
     * The template id goes in the map, not the URL.
     */
    public static HttpRequest2 getGiftPackTemplateInfo(int id) {
        HashMap<String, Object> params = newSignedParams();
        params.put("id", id);
        return HttpRequest2.withParams(ApiEndpoints.GIFT_PACK_TEMPLATE_INFO_URL, params);
    }

    /**
     * Most ids pass through desEncrypt. spec, CartType, PayType, LyComment, IsCoupon and
     * isCombinedWith stay plain.
     */
    public static HttpRequest2 submitCartOrder(String userId, String userAddrId, String cartIds, String productIds, String spec, String cartType, String payType, String lyComment, String isCoupon, String couponId, String redemptionQuantity, String redemptionProductId, String redemptionSpec, String activityUseSort, String combinedWith) {
        HashMap<String, String> params = commonParams();
        params.put("UserID", CryptoUtils.desEncrypt(userId));
        params.put("CartIDs", CryptoUtils.desEncrypt(cartIds));
        params.put("ProductIDs", CryptoUtils.desEncrypt(productIds));
        params.put("UserAddrID", CryptoUtils.desEncrypt(userAddrId));
        params.put("spec", spec);
        params.put("CartType", cartType);
        params.put("PayType", payType);
        params.put("LyComment", lyComment);
        params.put("IsCoupon", isCoupon);
        params.put("CouponID", CryptoUtils.desEncrypt(couponId));
        // For each redemption field, the raw value and its desEncrypt form are both handed to
        // DevCommonUtils.toCheckValue, and whatever that helper returns is sent.
        params.put("redemptionQuantity", DevCommonUtils.toCheckValue(redemptionQuantity, CryptoUtils.desEncrypt(redemptionQuantity)));
        params.put("redemptionProductId", DevCommonUtils.toCheckValue(redemptionProductId, CryptoUtils.desEncrypt(redemptionProductId)));
        params.put("redemptionSpec", DevCommonUtils.toCheckValue(redemptionSpec, CryptoUtils.desEncrypt(redemptionSpec)));
        params.put("activityUseSort", CryptoUtils.desEncrypt(activityUseSort));
        params.put("isCombinedWith", combinedWith);
        return new HttpRequest2(ApiEndpoints.ORDER_BUY_URL, params);
    }

    /**
     * Sends the encrypted UserID and a plain OrderNo to ORDER_COMPLETE_URL.
     */
    public static HttpRequest2 queryOrderRefund(String userId, String orderNo) {
        HashMap<String, String> params = commonParams();
        params.put("UserID", CryptoUtils.desEncrypt(userId));
        params.put("OrderNo", orderNo);
        return new HttpRequest2(ApiEndpoints.ORDER_COMPLETE_URL, params);
    }

    /**
     * Base String entries only.
     */
    public static HttpRequest2 getTimeLimitedActivityRule() {
        HashMap<String, String> params = commonParams();
        return new HttpRequest2(ApiEndpoints.ACT_RULE_URL, params);
    }

    /**
     * The article id is passed through desEncrypt under ArticleID.
     */
    public static HttpRequest2 queryArticleDetail(String articleId) {
        HashMap<String, String> params = commonParams();
        params.put("ArticleID", CryptoUtils.desEncrypt(articleId));
        HttpRequest2 request = new HttpRequest2(ApiEndpoints.BAIKE_ARTICLE_DETAILS_URL, params);
        return request;
    }

    /**
     * Paging values go in plain text to TOPIC_LIST_V1_URL. getTopicPage(String, String) sends the
     * same keys to TOPIC_LIST_URL.
     */
    public static HttpRequest2 getTopicList(String pageIndex, String pageSize) {
        HashMap<String, String> params = commonParams();
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        return new HttpRequest2(ApiEndpoints.TOPIC_LIST_V1_URL, params);
    }

    /**
     * Mobile and ArticleID are passed through desEncrypt; the paging values are plain.
     */
    public static HttpRequest2 queryArticleComments(String mobile, String articleId, String pageIndex, String pageSize) {
        HashMap<String, String> params = commonParams();
        params.put("Mobile", CryptoUtils.desEncrypt(mobile));
        params.put("ArticleID", CryptoUtils.desEncrypt(articleId));
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);
        HttpRequest2 request = new HttpRequest2(ApiEndpoints.BAIKE_COMMENTS_LIST_URL, params);
        return request;
    }

    /**
     * paramType is passed through desEncrypt and sent under the key LicensePlateID, next to the
     * encrypted UserID.
     */
    public static HttpRequest2 queryLicensePlate(String userId, String paramType) {
        HashMap<String, String> params = commonParams();
        params.put("UserID", CryptoUtils.desEncrypt(userId));
        params.put("LicensePlateID", CryptoUtils.desEncrypt(paramType));
        return new HttpRequest2(ApiEndpoints.RESET_LICENSE_PLATE_STATUS_URL, params);
    }

    /**
     * Targets a fixed absolute URL instead of an ApiEndpoints constant. The page, page size and
     * source are baked into its query as 2, 5 and 0, and only "client"="web" is added to the map.
     */
    public static HttpRequest2 fetchTodayCommodityConfig() {
        HashMap<String, String> params = commonParams();
        params.put("client", "web");
        return new HttpRequest2("https://demo-gateway.example/product/api/commodity/getCommodityTodayConfig?page=2&pageSize=5&source=0",
                params);
    }

    /**
     * UserID is passed through desEncrypt; the paging values are plain Strings.
     */
    public static HttpRequest2 queryUserPage(String userId, String pageIndex, String pageSize) {
        HashMap<String, String> params = commonParams();
        params.put("UserID", CryptoUtils.desEncrypt(userId));
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);
        return new HttpRequest2(ApiEndpoints.USER_PAGE_LIST_URL, params);
    }

    /**
     * userId is turned into a Long through DevConvertUtils.toLong with 0L as the fallback. Every
     * other argument is put unchanged, including nulls. The same endpoint handles saving whatever
     * apiAction names.
     */
    public static HttpRequest2 saveUserProfile(int apiAction, String userId, int isOpenAat, int isOpenCircle, int isOpenYs, String name, String personalProfile, String phoneMobile, String qq, String wechat, String wechatQr, int id, String title) {
        HashMap<String, Object> params = newSignedParams();
        Long userIdNum = dev.utils.common.DevConvertUtils.toLong(userId, 0L);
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
        return HttpRequest2.withParams(ApiEndpoints.BUSINESS_CARD_SAVE_URL, params).setUseCache(true);
    }

    public static HttpRequest2 getBusinessCardById(int businessCardId) {
        HashMap<String, Object> params = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.BUSINESS_CARD_BY_ID_URL + "?businessCardId=" + businessCardId, params).setUseCache(true);
    }

    /**
     * 保存客户信息
     *
     * @param addType   新增类型，仅在 apiAction 为 1 时提交
     * @param apiAction 接口动作
     * @return HttpRequest2
     */
    public static HttpRequest2 saveClient(int addType, int apiAction, String company, String email, int id, String name, String industry, String phone, String qq, String weChat, String position, String remark, int sex, String openId) {
        // Every field other than addType is put unconditionally, so null Strings reach the map as
        // nulls. bindUserByOpenId posts to the same ADD_UPDATE_CUSTOMER_URL with addType 2 and
        // apiAction 1 fixed.
        HashMap<String, Object> params = newSignedParams();
        params.put("apiAction", apiAction);
        if (apiAction == 1) {
            params.put("addType", addType);
        }
        params.put("company", company);
        params.put("email", email);
        params.put("id", id);
        params.put("industry", industry);
        params.put("name", name);
        params.put("phone", phone);
        params.put("openId", openId);
        params.put("position", position);
        params.put("qq", qq);
        params.put("weChat", weChat);
        params.put("remark", remark);
        params.put("sex", sex);
        return HttpRequest2.withParams(ApiEndpoints.ADD_UPDATE_CUSTOMER_URL, params).setUseCache(true);
    }

    /**
     * 设置好友备注/标签
     *
     * @param laiaiNumber
     * @param laiaiNumberOperate
     * @param content
     * @return
     */
    public static HttpRequest2 updateFriendRemark(String laiaiNumber, String laiaiNumberOperate, String content) {
        // The three values go in plain text and the request is marked with setUseCache(true).
        HashMap<String, String> rawParams = commonParams();
        rawParams.put("laiaiNumber", laiaiNumber);
        rawParams.put("laiaiNumberOperate", laiaiNumberOperate);
        rawParams.put("content", content);
        return new HttpRequest2(ApiEndpoints.UPDATE_FRIEND_REMARK_URL, rawParams).setUseCache(true);
    }

    /**
     * 获取用户订单列表
     *
     * @param userId  用户id（提交前加密）
     * @param pageIndex 页数
     * @param orderState 订单状态，为 -2 时不提交
     * @return
     */
    public static HttpRequest2 getUserOrderList(String userId, String pageIndex, String orderState) {
        HashMap<String, String> rawParams = commonParams();
        // userId is DES-encrypted before it is sent as UserID. The page size is fixed at 10.
        rawParams.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        rawParams.put("PageIndex", pageIndex);
        rawParams.put("PageSize", "10");
        // The check uses "-2".equals(orderState), so a null orderState does not match and is put
        // as a null value. For example, "3" sends orderState=3 and "-2" sends no key.
        if (!"-2".equals(orderState)) {
            rawParams.put("orderState", orderState);
        }
        return new HttpRequest2(ApiEndpoints.BUY_DETAILS_URL, rawParams);
    }

    /**
     * 获取用户信息
     *
     * @param userId 用户id
     * @return
     */
    public static HttpRequest2 getUserInfoById(int userId) {
        // userId rides in the query on BUSINESS_CARD_ICON_URL; the signed map has only the base
        // entries.
        HashMap<String, Object> params = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.BUSINESS_CARD_ICON_URL + "?userId=" + userId, params).setUseCache(true);
    }

    /**
     * 获取朋友圈
     *
     * @param pageIndex  页数
     * @param pageSize 每页条数
     * @return
     */
    public static HttpRequest2 getMyCircleList(String pageIndex, String pageSize) {
        // Plain paging values, sent to MINE_CIRCLE_URL.
        HashMap<String, String> rawParams = commonParams();
        rawParams.put("pageIndex", pageIndex);
        rawParams.put("pageSize", pageSize);
        return new HttpRequest2(ApiEndpoints.MINE_CIRCLE_URL, rawParams);
    }

    /**
     * 查询支付状态
     *
     * @param orderCode    订单code
     * @param payOrderType 支付订单类型
     * @return
     */
    public static HttpRequest2 getPayOrderStatus(String orderCode, int payOrderType) {
        // The order code and pay type are appended to the query in that order.
        HashMap<String, Object> params = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.PAY_STATUS_URL + "?orderCode=" + orderCode + "&payOrderType=" + payOrderType, params).setUseCache(true);
    }

    /**
     * 按商品名称和类型查询商品
     *
     * @param name
     * @param commodityType
     * @return
     */
    public static HttpRequest2 searchCommodities(String name, int commodityType) {
        // name is sent under the key commodityName.
        HashMap<String, Object> params = newSignedParams();
        params.put("commodityName", name);
        params.put("commodityType", commodityType);
        return HttpRequest2.withParams(ApiEndpoints.COMMODITY_SPEC_LIST_URL, params);
    }

    /**
     * 获取我要开单的商品规格信息
     *
     * @return
     */
    public static HttpRequest2 getUserBuySpecList() {
        // Base signed map only, marked with setUseCache(true).
        HashMap<String, Object> params = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.USER_BUY_SPEC_LIST_URL, params).setUseCache(true);
    }

    /**
     * 获取会员购物记录
     *
     * @param userId 用户id（提交前加密）
     * @param pageIndex  页数
     * @param pageSize  每页条数
     * @return
     */
    public static HttpRequest2 getPickupGoodsList(String userId, String pageIndex, String pageSize) {
        HashMap<String, String> rawParams = commonParams();
        // userId is DES-encrypted before it is sent as UserID.
        rawParams.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        // Paging values are plain; only UserID is encrypted.
        rawParams.put("PageIndex", pageIndex);
        rawParams.put("PageSize", pageSize);
        return new HttpRequest2(ApiEndpoints.PICKUP_GOODS_URL, rawParams);
    }


    /**
     * 保存店员工作信息
     *
     * @return
     */
    public static HttpRequest2 saveShopClerkWork(SaveShopClerkWorkReqBean reqBean) {
        // The bean is serialized with fastjson's JSON.toJSONString, not JsonUtils or Gson, and the
        // result becomes the body with no base entries.
        String jsonString = JSON.toJSONString(reqBean);
        return HttpRequest2.withBody(ApiEndpoints.CLERK_WORK_URL, jsonString).setUseCache(true);
    }

    /**
     * 获取当前版本号
     *
     * @return
     */
    public static HttpRequest2 updateAppUpgrade() {
        // Base signed map only.
        HashMap<String, Object> params = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.UPDATE_APP_UPGRADE_URL, params);
    }


    /**
     * 升级代理
     *
     * @return
     */
    public static HttpRequest2 applyAgent(String jsonString) {
        // Parses the caller's JSON into a map through RetailUtils.jsonToMap. On a JSONException
        // the stack trace is printed and map stays null.
        Map<String, Object> map = null;
        try {
            map = RetailUtils.jsonToMap(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The parsed map is copied into a HashMap because withParams takes that type. When parsing
        // failed, null goes to withParams as the params. No base entries are added in either case,
        // so the JSON must carry anything the server checks.
        HashMap<String, Object> params = null;
        if (map != null) {
            params = new HashMap<>(map);
        }
        return HttpRequest2.withParams(ApiEndpoints.APPLY_AGENT_URL, params).setUseCache(true);
    }



    /**
     * @param openId
     * @param userId 用户id
     * @param mobile
     * @param name
     * @return HttpRequest2
     */
    public static HttpRequest2 bindUserByOpenId(String openId, int userId, String mobile, String name) {
        // Fixes addType at 2 and apiAction at 1 on the same endpoint saveClient uses, binding
        // openId, userId, name and mobile.
        HashMap<String, Object> params = newSignedParams();
        params.put("addType", 2);
        params.put("openId", openId);
        params.put("userId", userId);
        params.put("name", name);
        params.put("apiAction", 1);
        params.put("mobile", mobile);
        return HttpRequest2.withParams(ApiEndpoints.ADD_UPDATE_CUSTOMER_URL, params).setUseCache(true);
    }

    /**
     * 上传封面
     *
     * @param laiaiNumber           用户名（手机号）
     * @param backgroundPicture 封面URL
     * @return
     */
    public static HttpRequest2 updateBackgroundPicture(String laiaiNumber, String backgroundPicture) {
        // Plain laiaiNumber and picture URL.
        HashMap<String, String> rawParams = commonParams();
        rawParams.put("laiaiNumber", laiaiNumber);
        rawParams.put("backgroundPicture", backgroundPicture);
        return new HttpRequest2(ApiEndpoints.UPDATE_BACKGROUND_URL, rawParams);
    }


    /**
     * 获取卡券
     *
     * @return
     */
    public static HttpRequest2 getCardOrderRecords(String orderCode, int orderType) {
        // orderCode and orderType go in the signed map.
        HashMap<String, Object> params = newSignedParams();
        params.put("orderCode", orderCode);
        params.put("orderType", orderType);
        return HttpRequest2.withParams(ApiEndpoints.CARD_ORDER_HISTORY_URL, params).setUseCache(true);
    }


    /**
     * 默认参数
     *
     * @return
     */
    public static HashMap<String, String> createDefaultParams() {
        // Public access to commonParams. Each call builds a new map with a fresh timestamp and
        // cipher, so a map kept and reused carries a stale time.
        return commonParams();
    }

    /**
     * 获取用户圈子
     *
     * @param userId    用户id
     * @param pageIndex 页数
     * @return
     */
    public static HttpRequest2 getMyCircleRankingList(String userId, String pageIndex) {
        // UserID is passed through desEncrypt; PageIndex is plain.
        HashMap<String, String> rawParams = commonParams();
        rawParams.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        rawParams.put("PageIndex", pageIndex);
        return new HttpRequest2(ApiEndpoints.CIRCLE_LIST_MY_URL, rawParams);

    }

    /**
     * 按商品大类获取商品小类
     *
     * @return
     */
    public static HttpRequest2 getProductSmallByMax(String productMaxType) {
        // Sends the fixed action "getproductsmallbymax". getProductsByMaxAndSmallType sends the
        // same action value plus productSmallType to the same URL.
        HashMap<String, String> rawParams = commonParams();
        rawParams.put("productMaxType", productMaxType);
        rawParams.put("action", "getproductsmallbymax");
        return new HttpRequest2(ApiEndpoints.PRODUCT_NEW_URL, rawParams);
    }


    /**
     * 根据门店查询员工绩效
     *
     * @param shopId   门店id
     * @param timeType 时间类型
     * @param workDate 查询时间
     * @return
     */
    public static HttpRequest2 getEmployeePerformance(int shopId, int timeType, String workDate) {
        // workDate is sent under the key dateTime.
        HashMap<String, Object> params = newSignedParams();
        params.put("shopId", shopId);
        params.put("timeType", timeType);
        params.put("dateTime", workDate);

        return HttpRequest2.withParams(ApiEndpoints.EMPLOYEE_PERFORMANCE_URL, params);
    }


    /**
     * 获取赠卡的列表
     *
     * @param pageIndex     页数
     * @param exchangeState 赠卡状态
     * @return
     */
    public static HttpRequest2 getGiftList(int pageIndex, int exchangeState) {
        // pageIndex is sent as current, exchangeState as giftStatus, and the page size is fixed at
        // 10.
        HashMap<String, Object> params = newSignedParams();
        params.put("current", pageIndex);
        params.put("pageSize", 10);
        params.put("giftStatus", exchangeState);
        return HttpRequest2.withParams(ApiEndpoints.USER_GIFT_LIST_URL, params).setUseCache(true);
    }


    /**
     * 查询用户储值卡列表
     *
     * @param shopId
     * @param specId
     * @param phone
     * @param specIds 为空时不提交
     * @param userId
     * @return
     */
    public static HttpRequest2 getUserPrepaidCardList(int shopId, Integer specId, String phone, String specIds, Integer userId) {
        HashMap<String, Object> params = newSignedParams();
        params.put("shopId", shopId);
        if (specId != null) {
            params.put("specId", specId);
        }
        // specIds is added only when ImageViewUtils.D accepts it. specId and userId are dropped when null,
        // while mobile is always put, even if phone is null.
        if (DevStringUtils.isNotEmpty(specIds)) {
            params.put("specIds", specIds);
        }
        if (userId != null) {
            params.put("userId", userId);
        }
        params.put("mobile", phone);
        return HttpRequest2.withParams(ApiEndpoints.USER_PREPAID_CARD_LIST_URL, params).setUseCache(true);
    }

    /**
     * 测试者保存信息
     *
     * @param bean
     * @return
     */
    public static HttpRequest2 saveTesterPreference(TesterPreferenceBean bean) {

        // The bean is serialized with JsonUtils.toJson and sent as the body, with no base entries.
        return HttpRequest2.withBody(ApiEndpoints.SHOP_CUSTOMER_CONSULT_URL, JsonUtils.toJson(bean)).setUseCache(true);
    }

    /**
     * 测试者偏好查询
     */
    public static HttpRequest2 getConsult(String patientId, int userId, int shopId) {
        // patientId is a String; userId and shopId are ints.
        HashMap<String, Object> params = newSignedParams();
        params.put("patientId", patientId);
        params.put("userId", userId);
        params.put("shopId", shopId);
        return HttpRequest2.withParams(ApiEndpoints.CONSULT_URL, params);
    }

    /**
     * 上传营业执照
     *
     * @param laiaiNumber     用户名（手机号）
     * @param businessLicense 营业执照URL
     * @return
     */
    public static HttpRequest2 updateBusinessLicense(String laiaiNumber, String businessLicense) {
        // Plain laiaiNumber and license image URL.
        HashMap<String, String> rawParams = commonParams();
        rawParams.put("laiaiNumber", laiaiNumber);
        rawParams.put("businessLicense", businessLicense);
        return new HttpRequest2(ApiEndpoints.UPDATE_BUSINESS_LICENSE_URL, rawParams);
    }

    /**
     * 查询id绑定数据
     *
     * @param codeId 传入的id
     * @return
     */
    public static HttpRequest2 applyShareShop(String codeId) {
        // codeId goes into the query as licenseCode, unencoded; the String map has only the base
        // entries.
        HashMap<String, String> rawParams = commonParams();
        return new HttpRequest2(ApiEndpoints.APPLY_SHARE_SHOP_URL + "?licenseCode=" + codeId, rawParams);
    }

    /**
     * 提交 JSON 参数
     *
     * @param json JSON 字符串
     * @return
     */
    public static HttpRequest2 saveAffiliateCompany(int type, String json) {
        // Same parse-and-copy pattern as applyAgent. A JSON string that fails to parse gives null
        // params, and no base entries are added.
        Map<String, Object> map = null;
        try {
            map = RetailUtils.jsonToMap(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HashMap<String, Object> params = null;
        if (map != null) {
            params = new HashMap<>(map);
        }
        return HttpRequest2.withParams(ApiEndpoints.ADD_UPDATE_AFFILIATE_URL, params).setUseCache(true);
    }

    /**
     * 上传头像
     *
     * @param laiaiNumber 用户名（手机号）
     * @param head  头像URL
     * @return
     */
    public static HttpRequest2 updateHeadImg(String laiaiNumber, String head) {
        // head is sent under the key headImg.
        HashMap<String, String> rawParams = commonParams();
        rawParams.put("laiaiNumber", laiaiNumber);
        rawParams.put("headImg", head);
        return new HttpRequest2(ApiEndpoints.UPDATE_HEAD_IMG_URL, rawParams);
    }


    /**
     * 获取系列列表
     *
     * @param pageIndex 页数
     * @param seriesType 系列类型
     * @return
     */
    public static HttpRequest2 getChildrenInventoryList(int pageIndex, int seriesType) {
        HashMap<String, Object> params = newSignedParams();
        // pageIndex is sent as "current". The page size is fixed at 10.
        params.put("current", pageIndex);
        params.put("pageSize", 10);
        params.put("seriesType", seriesType);
        return HttpRequest2.withParams(ApiEndpoints.CHILDREN_INVENTORY_LIST_URL, params);
    }

    /**
     * 获取评论详情
     *
     * @param commentId 评论id
     * @return
     */
    public static HttpRequest2 getCommentDetail(String commentId) {
        // CommentID is passed through desEncrypt. The two-argument getCommentDetail hits the same
        // URL with CommentsUserID and CommentsID instead.
        HashMap<String, String> rawParams = commonParams();
        rawParams.put("CommentID", AppHelper.CryptoUtils.desEncrypt(commentId));
        return new HttpRequest2(ApiEndpoints.COMMENTS_DETAILS_URL, rawParams);
    }


    /**
     * 获取用户收藏列表
     *
     * @param laiaiNumber 用户名（手机号）
     * @param pageIndex   页数
     * @return
     */
    public static HttpRequest2 getCollectionList(String laiaiNumber, String pageIndex) {
        // Sends the page as current with pageSize fixed at "10". getCollectPage builds the
        // identical request.
        HashMap<String, String> rawParams = commonParams();
        rawParams.put("current", pageIndex);
        rawParams.put("laiaiNumber", laiaiNumber);
        rawParams.put("pageSize", "10");
        return new HttpRequest2(ApiEndpoints.SHOW_COLLECTION_URL, rawParams);
    }

    /**
     * 按商品大类和小类获取商品
     *
     * @return
     */
    public static HttpRequest2 getProductsByMaxAndSmallType(String productMaxType, String productSmallType) {
        // Reuses the action value "getproductsmallbymax" and adds productSmallType next to
        // productMaxType.
        HashMap<String, String> rawParams = commonParams();
        rawParams.put("productMaxType", productMaxType);
        rawParams.put("productSmallType", productSmallType);
        rawParams.put("action", "getproductsmallbymax");
        return new HttpRequest2(ApiEndpoints.PRODUCT_NEW_URL, rawParams);
    }

    /**
     * 获取员工当班绩效详情
     *
     * @param shopId    门店id
     * @param timeType  时间类型
     * @param workDate  查询时间
     * @param order     排序
     * @param dutyState 为空时不提交
     * @return
     */
    public static HttpRequest2 getShopDutyList(int shopId, int timeType, String workDate, int order, Integer dutyState) {
        // order and timeType are put unconditionally; dutyState is dropped when null. workDate
        // goes under dateTime.
        HashMap<String, Object> params = newSignedParams();
        params.put("shopId", shopId);
        params.put("order", order);
        params.put("timeType", timeType);
        params.put("dateTime", workDate);
        if (dutyState != null) {
            params.put("dutyState", dutyState);
        }
        return HttpRequest2.withParams(ApiEndpoints.EMPLOYEE_PERFORMANCE_LIST_URL, params);
    }

    /**
     * 获取E签宝用户
     *
     * @param accid 用户ID
     * @return
     */
    public static HttpRequest2 getEsignUserDetail(String accid) {
        // accid is sent under the key uniqueId.
        HashMap<String, Object> params = newSignedParams();
        params.put("uniqueId", accid);
        return HttpRequest2.withParams(ApiEndpoints.ESIGN_USER_DETAIL_URL, params).setUseCache(true);
    }

    /**
     * 商家请求卡券
     *
     * @param shopId          门店ID
     * @param viewType        查看类型
     * @param orderAmount     订单金额
     * @param viewIds
     * @param userId          为空时不提交
     * @param userOnceCard
     * @param userPrepaidCard
     * @param specAmounts     为空时不提交
     * @return
     */
    public static HttpRequest2 getUserCouponList(int shopId, int viewType, String orderAmount, String viewIds, Integer userId, int userOnceCard, int userPrepaidCard, String specAmounts) {
        HashMap<String, Object> params = newSignedParams();
        params.put("shopId", shopId);
        params.put("viewType", viewType);
        params.put("viewIds", viewIds);
        // specAmounts is added only when ImageViewUtils.D accepts it, and userId is omitted when null.
        // viewIds and orderAmount are put as given.
        if (DevStringUtils.isNotEmpty(specAmounts)) {
            params.put("specAmounts", specAmounts);
        }
        if (userId != null) {
            params.put("userId", userId);
        }
        params.put("orderAmount", orderAmount);
        params.put("userOnceCard", userOnceCard);
        params.put("userPrepaidCard", userPrepaidCard);
        return HttpRequest2.withParams(ApiEndpoints.USER_COUPON_LIST_URL, params).setUseCache(true);
    }


    /**
     * oa系统提交费用表
     *
     * @return
     */
    public static HttpRequest2 submitCostQuestion(CostQuestionDTO costQuestionDTO) {

        // The DTO is serialized with JsonUtils.toJson and sent as the body.
        return HttpRequest2.withBody(ApiEndpoints.SAVE_COST_QUESTION_LIST_URL, JsonUtils.toJson(costQuestionDTO)).setUseCache(true);
    }

    /**
     * 商务进展添加备注
     *
     * @param progressId
     * @param summary 备注内容
     * @param type    类型
     * @return
     */
    public static HttpRequest2 updateProgressBusinessStatus(int progressId, String summary, int type) {
        // progressId, summary and type go into the signed map unchanged.
        HashMap<String, Object> params = newSignedParams();
        params.put("progressId", progressId);
        params.put("summary", summary);
        params.put("type", type);
        return HttpRequest2.withParams(ApiEndpoints.PROGRESS_BUSINESS_STATUS_URL, params).setUseCache(true);

    }


    /**
     * 录入第三方付款截图
     *
     * @return
     */
    public static HttpRequest2 submitVouchers(int id, String voucher1, String voucher2, String voucher3) {
        // All three voucher slots are put even when null, so an unused slot is sent as a null
        // value.
        HashMap<String, Object> params = newSignedParams();
        params.put("id", id);
        params.put("voucher1", voucher1);
        params.put("voucher2", voucher2);
        params.put("voucher3", voucher3);
        return HttpRequest2.withParams(ApiEndpoints.APPLY_AGENT_VOUCHER_URL, params).setUseCache(true);
    }


    /**
     * 保存或修改电签用户
     *
     * @return
     */
    public static HttpRequest2 saveEsignUser(int type, String json) {
        // Same parse-and-copy pattern as applyAgent; an unparsable string gives null params with
        // no base entries.
        Map<String, Object> map = null;
        try {
            map = RetailUtils.jsonToMap(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HashMap<String, Object> params = null;
        if (map != null) {
            params = new HashMap<>(map);
        }
        // type 为 1 时保存，否则修改
        String url = type == 1 ? ApiEndpoints.ADD_ESIGN_ORGANIZE_USER_URL : ApiEndpoints.UPDATE_ESIGN_USER_URL;
        return HttpRequest2.withParams(url, params).setUseCache(true);


    }




    /**
     * 抽奖
     *
     * @param userId 用户编号（提交前加密）
     * @param source 源（提交前加密）
     * @return
     */
    public static HttpRequest2 drawLotteryChance(String userId, String source) {
        // Both values pass through desEncrypt before going into the String map.
        HashMap<String, String> rawParams = commonParams();
        rawParams.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        rawParams.put("Source", AppHelper.CryptoUtils.desEncrypt(source));
        return new HttpRequest2(ApiEndpoints.CHANCE_DRAW_URL, rawParams);
    }


    /**
     * 获取艾百客列表
     *
     * @param pageSize 每页条数
     * @param pageIndex    页数
     * @param userId    为空时不提交
     * @param choiceId  为空时不提交
     * @return
     */
    public static HttpRequest2 getChoiceList(String pageSize, String pageIndex, String userId, String choiceId) {
        // userId and choiceId are each passed through desEncrypt only when TextUtils.isEmpty
        // rejects them, that is when they are neither null nor "".
        HashMap<String, String> rawParams = commonParams();
        rawParams.put("pageSize", pageSize);
        rawParams.put("pageIndex", pageIndex);
        if (!TextUtils.isEmpty(userId)) {
            rawParams.put("userId", AppHelper.CryptoUtils.desEncrypt(userId));
        }
        if (!TextUtils.isEmpty(choiceId)) {
            rawParams.put("choiceId", AppHelper.CryptoUtils.desEncrypt(choiceId));
        }
        return new HttpRequest2(ApiEndpoints.AIBAIKE_CHOICE_DETAILED_URL, rawParams);
    }
    /**
     * 获取产品评论
     *
     * @param ProductID 产品id
     * @param page      页数
     * @param endDate   结束日期（未提交）
     * @return
     */
    public static HttpRequest2 getProductComments(String ProductID, String page, String endDate) {
        // ProductID is passed through desEncrypt; the page value is plain.
        HashMap<String, String> rawParams = commonParams();
        rawParams.put("ProductID", AppHelper.CryptoUtils.desEncrypt(ProductID));
        rawParams.put("page", page);
        return new HttpRequest2(ApiEndpoints.COMMENTS_LIST_URL, rawParams);
    }

    /**
     * 仅在已登录时创建请求，未登录返回 null
     *
     * @return
     */
    public static HttpRequest2 fetchIfLoggedIn() {
        // Uses UserLoginManager.INSTANCE.isLoggedIn() for the check, where getUserMessageList and
        // getMyPickupOrderCount use LoginUtils. getCircleCount sends a signed map to the same URL
        // without any check.
        if (UserLoginManager.INSTANCE.isLoggedIn()) {
            HashMap<String, String> rawParams = commonParams();
            return new HttpRequest2(ApiEndpoints.MESSAGE_CIRCLE_NUMBERS_URL, rawParams);
        }
        return null;
    }

    /**
     * 查询业绩记录
     *
     * @param performanceId
     * @return
     */
    public static HttpRequest2 getPerformance(int performanceId) {
        // performanceId goes in the map. getPerformanceDetail sends it in the query of the same
        // endpoint together with userId.
        HashMap<String, Object> params = newSignedParams();
        params.put("performanceId", performanceId);
        return HttpRequest2.withParams(ApiEndpoints.PERFORMANCE_DETAIL_URL, params);
    }


    /**
     * 门店角色评分
     *
     * @param shopId
     * @param userShopRole 门店角色
     * @param dayDate       日期
     * @return
     */
    public static HttpRequest2 getDayDataByRole(int shopId, int userShopRole, String dayDate) {
        // Three filters in the signed map, with dayDate passed as given.
        HashMap<String, Object> params = newSignedParams();
        params.put("shopId", shopId);
        params.put("userShopRole", userShopRole);
        params.put("dayDate", dayDate);
        return HttpRequest2.withParams(ApiEndpoints.SCORE_DATA_URL, params);
    }

    /**
     * 获取用户信息
     *
     * @param id 用户id（提交前加密）
     * @return
     */
    public static HttpRequest2 getPingResult(String id) {
        // withToken adds the token after PingUserID is in place, so the token covers the encrypted
        // id and the base entries. queryPingUserInfo and pingUser reach the same URL without a
        // token.
        HashMap<String, String> rawParams = commonParams();
        rawParams.put("PingUserID", AppHelper.CryptoUtils.desEncrypt(id));
        return withToken(ApiEndpoints.GET_USER_INFO_PING_URL, rawParams);
    }

    /**
     * 代理下单
     *
     * @param jsonString
     * @return
     */
    public static HttpRequest2 postAgentOrderPayload(String jsonString) {
        // Same parse-and-copy pattern as applyAgent, sent to AGENT_BUY_ADD_ORDER_URL with no base
        // entries.
        Map<String, Object> map = null;
        try {
            map = RetailUtils.jsonToMap(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HashMap<String, Object> params = null;
        if (map != null) {
            params = new HashMap<>(map);
        }
        return HttpRequest2.withParams(ApiEndpoints.AGENT_BUY_ADD_ORDER_URL, params).setUseCache(true);

    }


    /**
     * 操作员操作记录
     *
     * @param centerId  中心id
     * @param type     操作类型
     * @param isShared 为 0 与否决定提交地址
     * @return
     */
    public static HttpRequest2 updateCenterOperate(int centerId, int type, int isShared) {
        // type is sent as operateType. isShared 0 selects the AAT log endpoint; any other value
        // selects the store endpoint.
        HashMap<String, Object> params = newSignedParams();
        params.put("centerId", centerId);
        params.put("operateType", type);
        String url = isShared == 0 ? ApiEndpoints.AAT_SAVE_OPERATE_LOG_URL : ApiEndpoints.STORE_SAVE_OPERATE_LOG_URL;
        return HttpRequest2.withParams(url, params).setUseCache(true);
    }


    /**
     * 更新购物车
     *
     * @param userId             用户id（提交前加密）
     * @param cartId         购物车id（提交前加密）
     * @param quantity  数量
     * @return
     */
    public static HttpRequest2 updateCartQuantity(String userId, String cartId, String quantity) {
        // userId and cartId are encrypted into UserID and CartID. quantity is sent
        // in plain text as Quantity.
        HashMap<String, String> rawParams = commonParams();
        rawParams.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        rawParams.put("CartID", AppHelper.CryptoUtils.desEncrypt(cartId));
        rawParams.put("Quantity", quantity);
        // The two-argument overload sends Quantity without a CartID to AGENT_ORDER_BUY_URL; this
        // one goes to UPDATE_CART_URL.
        return new HttpRequest2(ApiEndpoints.UPDATE_CART_URL, rawParams);
    }

    /**
     * 申请提现
     * @param amount   提现金额
     * @param smsCode   短信验证码
     * @return
     */
    public static HttpRequest2 applyWithdrawal(Double amount, String smsCode) {
        // The bean's fields are set directly and then serialized with JsonUtils.toJson. A null
        // amount Double is passed into the bean unchanged.
        ApplyWithdrawalBean applyWithdrawalBean = new ApplyWithdrawalBean();
        applyWithdrawalBean.amount = amount;
        applyWithdrawalBean.smsCode = smsCode;
        return HttpRequest2.withBody(ApiEndpoints.REVENUE_APPLY_WITHDRAWAL_URL, JsonUtils.toJson(applyWithdrawalBean)).setUseCache(true);
    }

    /**
     * 新增卡券
     * @param payload 请求体
     * @return
     */
    public static HttpRequest2 addOnceCard(String payload) {
       // The caller's payload is the whole body, with no base entries added.
       return HttpRequest2.withBody(ApiEndpoints.ONCE_CARD_ADD_URL, payload).setUseCache(true);
    }

    /**
     * 修改卡券
     * @param payload       请求体
     * @return
     */
    public static HttpRequest2 updateOnceCard(String payload) {
        // Same as addOnceCard but aimed at ONCE_CARD_EDIT_URL.
        return HttpRequest2.withBody(ApiEndpoints.ONCE_CARD_EDIT_URL, payload).setUseCache(true);
    }

    /**
     *
     * @param circleUserId 圈子用户ID（提交前加密）
     * @param userId       用户ID（提交前加密）
     * @param circleId     圈子ID（提交前加密）
     * @param mobile       用户手机号（提交前加密）
     * @param pageIndex    页索引
     * @param pageSize     页条数
     * @return
     */
    public static HttpRequest2 getCircleUserList(String circleUserId, String userId, String circleId, String mobile, String pageIndex, String pageSize) {
        // Four ids pass through desEncrypt and the paging values are plain. queryCircleRecords
        // builds the same map for the same CIRCLE_COMMENTS_LIST3_URL.
        HashMap<String, String> rawParams = commonParams();
        rawParams.put("CircleUserID", AppHelper.CryptoUtils.desEncrypt(circleUserId));
        rawParams.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        rawParams.put("CircleID", AppHelper.CryptoUtils.desEncrypt(circleId));
        rawParams.put("Mobile", AppHelper.CryptoUtils.desEncrypt(mobile));
        rawParams.put("PageSize", pageSize);
        rawParams.put("PageIndex", pageIndex);
        return new HttpRequest2(ApiEndpoints.CIRCLE_COMMENTS_LIST3_URL, rawParams);
    }


    /**
     * 按评分查询门店角色评价分页数据
     *
     * @param evaluationRequestBean 查询条件及分页信息
     * @return
     */
    public static HttpRequest2 getEvaluationList(EvaluationRequestBean evaluationRequestBean) {
        // Filters come from the bean's fields and paging goes into the query, so the bean must not
        // be null.
        HashMap<String, Object> params = newSignedParams();
        params.put("score", evaluationRequestBean.score);
        params.put("shopId", evaluationRequestBean.shopId);
        params.put("userShopRole", evaluationRequestBean.userShopRole);

        return HttpRequest2.withParams(ApiEndpoints.COMMENT_PAGE_URL + "?current=" + evaluationRequestBean.current + "&pageSize=" + evaluationRequestBean.pageSize, params).setUseCache(true);
    }


    /**
     * 获取代理关系分页数据
     *
     * @return
     */
    public static HttpRequest2 getAgentRelationPage(int pageIndex) {
        // One-argument constructor: no base entries, with paging in the query and the page size
        // fixed at 10.
        return new HttpRequest2(ApiEndpoints.MJ_AGENT_RELATION_PAGE_URL + "?current=" + pageIndex + "&pageSize=" + 10);
    }


    /**
     * 获取门店信息
     *
     * @param laiaiNumber 用户名（手机号）
     * @return
     */
    public static HttpRequest2 getYsShopInfo(String laiaiNumber) {
        // laiaiNumber rides in the query; the int overload getYsShopInfo(int) puts a shopId in the
        // map of the same URL instead.
        HashMap<String, Object> params = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.SHOP_INFO_URL + "?laiaiNumber=" + laiaiNumber, params).setUseCache(true);
    }


    /**
     * 获取门店角色评分记录
     *
     * @param shopId         门店id
     * @param userShopRole  门店角色
     * @param timeType 时间类型
     * @param dateTime     查询时间
     * @return
     */
    public static HttpRequest2 getScoreRecord(int shopId, int userShopRole, int timeType, String dateTime) {
        // Four filters in the signed map, with dateTime passed as given.
        HashMap<String, Object> params = newSignedParams();
        params.put("shopId", shopId);
        params.put("userShopRole", userShopRole);
        params.put("timeType", timeType);
        params.put("dateTime", dateTime);
        return HttpRequest2.withParams(ApiEndpoints.SCORE_RECORD_URL, params);
    }


    /**
     * 查询用户库存信息
     *
     * @return
     */
    public static HttpRequest2 getUserInventory() {
        // Base String entries only.
        HashMap<String, String> rawParams = commonParams();
        return new HttpRequest2(ApiEndpoints.USER_INVENTORY_URL, rawParams);
    }


    /**
     * url starts as the service-endpoint path. It is replaced for type 1 by the old voucher URL,
     * for type 3 by the pay-voucher URL and for type 4 by the bill URL. Type 2, or any unlisted
     * type such as 7, keeps the service-endpoint path. The JSON goes through the same
     * parse-and-copy pattern as applyAgent.
     */
    public static HttpRequest2 uploadVoucherList(String jsonString, int type, ServiceEndpoint hostSelector) {
        String url = hostSelector.buildUrl("/api/app/order/uploadVoucherList");
        Map<String, Object> map = null;
        try {
            map = RetailUtils.jsonToMap(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HashMap<String, Object> params = null;
        if (map != null) {
            params = new HashMap<>(map);
        }

        switch (type) {
            case 1:
                url = ApiEndpoints.OLD_UPLOAD_VOUCHER_LIST_URL;
                break;
            case 2:
                url = hostSelector.buildUrl("/api/app/order/uploadVoucherList");
                break;
            case 3:
                url = ApiEndpoints.UPLOAD_PAY_VOUCHER_URL;
                break;

            case 4:
                url = ApiEndpoints.BILL_UPLOAD_VOUCHER_LIST_URL;
                break;
        }
        return HttpRequest2.withParams(url, params).setUseCache(true);
    }

    /**
     * 保存体温扫描结果
     *
     * @param thermalScanSaveDTO body参数，保存体温扫描有关信息的必要信息
     * @return
     */
    public static HttpRequest2 saveThermalScan(ThermalScanSaveDTO thermalScanSaveDTO) {
        // The DTO is serialized with JsonUtils.toJson and sent as the body.
        return HttpRequest2.withBody(ApiEndpoints.THERMAL_SCAN_URL, JsonUtils.toJson(thermalScanSaveDTO)).setUseCache(true);
    }

    /**
     * 升级代理填写公司
     *
     * @param laiaiNumber  曜爱号
     * @param agentCompany 公司名称
     * @return
     */
    public static HttpRequest2 updateAgentCompany(String laiaiNumber, String agentCompany) {
        // Plain laiaiNumber and company name.
        HashMap<String, String> rawParams = commonParams();
        rawParams.put("laiaiNumber", laiaiNumber);
        rawParams.put("agentCompany", agentCompany);
        return new HttpRequest2(ApiEndpoints.UPDATE_AGENT_COMPANY_URL, rawParams);
    }

    /**
     * 获取门店提现申请分页数据
     *
     * @param shopId      门店id
     * @param current     页码
     * @param pageSize 每页条数
     * @return
     */
    public static HttpRequest2 getWithdrawalApplyList(int shopId, int current, int pageSize) {
        // Paging comes from the caller and goes into the signed map.
        HashMap<String, Object> params = newSignedParams();
        params.put("shopId", shopId);
        params.put("current", current);
        params.put("pageSize", pageSize);
        return HttpRequest2.withParams(ApiEndpoints.NEW_APPLY_WITHDRAWAL_LIST_URL, params).setUseCache(true);
    }

    /**
     * 提交赠卡活动
     * @param payload       请求体
     * @return
     */
    public static HttpRequest2 cardActivitySubmit(String payload) {

        // The caller's payload is the body, sent to GIFT_CARD_ACTIVITY_URL. cardActivityDetail
        // reads the same base followed by "/" and an id.
        return HttpRequest2.withBody(ApiEndpoints.GIFT_CARD_ACTIVITY_URL, payload).setUseCache(true);
    }

    /**
     * 保存方案信息
     *
     * @param programBean
     * @return
     */
    public static HttpRequest2 saveProgram(ProgramBean programBean) {
       // Sends the bean to MJ_UPDATE_RECORD_URL. submitProgram sends the same bean type to
       // MJ_SAVE_RECORD_URL.
       return HttpRequest2.withBody(ApiEndpoints.MJ_UPDATE_RECORD_URL, JsonUtils.toJson(programBean)).setUseCache(true);
    }
    /**
     * 获取教学圈消息
     *
     * @param circleId  教学圈id
     * @param pageIndex 页数
     * @param size      每页条数
     * @return
     */
    public static HttpRequest2 getCircleList(String circleId, String pageIndex, String size) {
        // size is sent as pageSize.
        HashMap<String, String> rawParams = commonParams();
        rawParams.put("circleId", circleId);
        rawParams.put("pageIndex", pageIndex);
        rawParams.put("pageSize", size);
        return new HttpRequest2(ApiEndpoints.CIRCLE_COMMENTS_URL, rawParams);
    }

    /**
     * 获取订单详情,传id用id,不传id用订单号
     * @param orderId  订单id，大于 0 时使用
     * @param orderCode    订单号
     * @return
     */
    public static HttpRequest2 getExpandOrderDetail(int orderId, String orderCode) {
        HashMap<String, Object> params = newSignedParams();
        // A positive orderId wins over orderCode. For example, 125 gives the prefix plus "125",
        // while 0 or a negative id with orderCode "SN88" gives the prefix plus "SN88". The value
        // is appended directly to EXPAND_ORDER_DETAIL_PREFIX with no separator.
        String orderNumber = (orderId > 0) ? orderId + "" : orderCode;
        return HttpRequest2.withParams(ApiEndpoints.EXPAND_ORDER_DETAIL_PREFIX + orderNumber, params);
    }

    /**
     * 根据id获取订单信息
     * @param id    订单的id
     * @return
     */
    public static HttpRequest2 getIncomeOrderInfo(int id) {
        HashMap<String, Object> params = newSignedParams();
        // id is the order's numeric id and is sent as "id".
        params.put("id", id);
        return HttpRequest2.withParams(ApiEndpoints.MYINCOME_ORDER_INFO_URL, params);
    }

    /**
     * 获取曜爱服务列表
     *
     * @param pageIndex
     * @param pageSize
     * @param clerkId 店员id
     * @return
     */
    public static HttpRequest2 getPersonalServiceAnalysisList(int pageIndex, int pageSize, int clerkId) {
        // pageIndex is sent as current. getClerkServicesAnalysis delegates here.
        HashMap<String, Object> params = newSignedParams();
        params.put("current", pageIndex);
        params.put("pageSize", pageSize);
        params.put("clerkId", clerkId);
        return HttpRequest2.withParams(ApiEndpoints.PERSONAL_SERVICE_LIST_URL, params).setUseCache(true);
    }

    /**
     * 按来爱号搜索好友
     *
     * @param laiaiNumber
     * @param laiaiNumberOperate          操作的好友号
     * @return
     */
    public static HttpRequest2 updateLaiaiNumberOperate(String laiaiNumber, String laiaiNumberOperate) {
        // Uses SEARCH_FRIENDS_URL, the same URL getUserInfoByNumber calls with only laiaiNumber.
        HashMap<String, String> rawParams = commonParams();
        rawParams.put("laiaiNumber", laiaiNumber);
        rawParams.put("laiaiNumberOperate", laiaiNumberOperate);
        return new HttpRequest2(ApiEndpoints.SEARCH_FRIENDS_URL, rawParams);
    }

    /**
     * 查询用户库存列表
     *
     * @return
     */
    public static HttpRequest2 getUserInventoryList() {
        // Base String entries only.
        HashMap<String, String> rawParams = commonParams();
        return new HttpRequest2(ApiEndpoints.USER_INVENTORY_LIST_URL, rawParams);
    }

    /**
     * Defaults to OFFLINE_PAY_ORDER_URL. Types 2 to 6 switch to the prepaid, activity, star,
     * package and custom URLs in that order, so type 4 reaches the star endpoint. Type 1 or any
     * other value keeps the default.
     */
    public static HttpRequest2 payOrderOffline(String orderCode, int type) {
        HashMap<String, Object> map = newSignedParams();
        map.put("orderCode", orderCode);
        String url = ApiEndpoints.OFFLINE_PAY_ORDER_URL;
        switch (type) {
            case 2:
                url = ApiEndpoints.OFFLINE_PAY_PREPAID_URL;
                break;
            case 3:
                url = ApiEndpoints.OFFLINE_PAY_ACTIVITY_URL;
                break;
            case 4:
                url = ApiEndpoints.OFFLINE_PAY_STAR_URL;
                break;
            case 5:
                url = ApiEndpoints.OFFLINE_PAY_PACKAGE_URL;
                break;
            case 6:
                url = ApiEndpoints.OFFLINE_PAY_CUSTOM_URL;
                break;
        }
        return HttpRequest2.withParams(url, map).setUseCache(true);
    }

    /**
     * 查询地址列表
     */
    public static HttpRequest2 searchAddressList(String userId, String areaType, String realName) {
        // areaType "2" leaves AreaType out. Any other value, including null, is put as given, so
        // "1" sends AreaType=1.
        HashMap<String, String> map = commonParams();
        map.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        if (!"2".equals(areaType)) {
            map.put("AreaType", areaType);
        }
        map.put("RealName", realName);
        return new HttpRequest2(ApiEndpoints.GET_ADDRESS_URL, map);
    }

    /**
     * 绑定来爱号邮箱
     */
    public static HttpRequest2 bindEmailAccount(String email, String laiaiNumber) {
        // Plain email and laiaiNumber.
        HashMap<String, String> map = commonParams();
        map.put("email", email);
        map.put("laiaiNumber", laiaiNumber);
        return new HttpRequest2(ApiEndpoints.UPDATE_EMAIL_URL, map);
    }

    /**
     * 变更群主
     */
    public static HttpRequest2 changeGroupFounder(String founder, String founderName, String memberLaiai,
                                                  String memberName, String groupId) {
        // The current founder goes under the old* keys and the chosen member under the new* keys.
        HashMap<String, String> map = commonParams();
        map.put("oldFounder", founder);
        map.put("oldFounderName", founderName);
        map.put("newFounder", memberLaiai);
        map.put("newFounderName", memberName);
        map.put("groupId", groupId);
        return new HttpRequest2(ApiEndpoints.UPDATE_GROUP_FOUNDER_URL, map).setUseCache(true);
    }

    /**
     * Raw JSON body to GIFT_PACK_ACTIVITY_URL, the same base getRecordById reads from.
     */
    public static HttpRequest2 submitGiftPackActivity(String json) {
        return HttpRequest2.withBody(ApiEndpoints.GIFT_PACK_ACTIVITY_URL, json).setUseCache(true);
    }

    /**
     * Raw JSON body, no base entries.
     */
    public static HttpRequest2 savePatient(String json) {
        return HttpRequest2.withBody(ApiEndpoints.SAVE_PATIENT_URL, json).setUseCache(true);
    }

    /**
     * Builds the same map as queryCircleMemberList for CIRCLE_COMMENTS_LIST2_URL.
     */
    public static HttpRequest2 queryCircleMembers(String circleUserId, String userId, String circleId, String mobile, String pageIndex, String pageSize) {
        HashMap<String, String> map = commonParams();
        map.put("CircleUserID", AppHelper.CryptoUtils.desEncrypt(circleUserId));
        map.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        map.put("CircleID", AppHelper.CryptoUtils.desEncrypt(circleId));
        map.put("Mobile", AppHelper.CryptoUtils.desEncrypt(mobile));
        map.put("PageSize", pageSize);
        map.put("PageIndex", pageIndex);
        return new HttpRequest2(ApiEndpoints.CIRCLE_COMMENTS_LIST2_URL, map);
    }

    /**
     * Page size fixed at 20.
     */
    public static HttpRequest2 getExpandUsedDetail(int currentPage) {
        HashMap<String, Object> params = newSignedParams();
        params.put("current", currentPage);
        params.put("pageSize", 20);
        return HttpRequest2.withParams(ApiEndpoints.EXPAND_USED_DETAIL_URL, params);
    }

    /**
     * 查询订单列表
     */
    public static HttpRequest2 queryIncomeRecords(int shopId, String startTime, int incomeType, int tradeType, int current) {
        // shopId is sent only when positive; startTime, incomeType and tradeType are always put.
        // Paging goes into the query with a page size of 20.
        HashMap map = newSignedParams();
        if (shopId > 0) {
            map.put("shopId", shopId);
        }
        map.put("startTime", startTime);
        map.put("incomeType", incomeType);
        map.put("tradeType", tradeType);
        String str = ApiEndpoints.MYINCOME_ORDER_LIST_URL + "?current=" + current + "&pageSize=20";
        return HttpRequest2.withParams(str, map).setUseCache(true);
    }

    /**
     * currentPage is sent as current.
     */
    public static HttpRequest2 getClerkTechnicianAnalysis(int currentPage, int pageSize, int clerkId) {
        HashMap<String, Object> params = newSignedParams();
        params.put("current", currentPage);
        params.put("pageSize", pageSize);
        params.put("clerkId", clerkId);
        return HttpRequest2.withParams(ApiEndpoints.SELF_ANALYSIS_DATA_URL, params).setUseCache(true);
    }

    /**
     * 搜索艾百客文章
     */
    public static HttpRequest2 searchArticles(String pageSize, String pageIndex, String content, String userId) {
        // content is passed through desEncrypt under searchContent, and userId likewise, each only
        // when neither null nor "".
        HashMap<String, String> map = commonParams();
        map.put("pageSize", pageSize);
        map.put("pageIndex", pageIndex);
        if (!TextUtils.isEmpty(content)) {
            map.put("searchContent", AppHelper.CryptoUtils.desEncrypt(content));
        }
        if (!TextUtils.isEmpty(userId)) {
            map.put("userId", AppHelper.CryptoUtils.desEncrypt(userId));
        }
        return new HttpRequest2(ApiEndpoints.AIBAIKE_SEARCH_URL, map);
    }

    /**
     * shopApplyId rides in the query; the map has only the base entries.
     */
    public static HttpRequest2 getShopApplyDetail(int shopApplyId) {
        HashMap<String, Object> map = newSignedParams();
        String url = ApiEndpoints.OPERATION_VOUCHER_INFO_URL + "?shopApplyId=" + shopApplyId;
        return HttpRequest2.withParams(url, map).setUseCache(true);
    }

    /**
     * 提交订单Json
     */
    public static HttpRequest2 submitOpenCard(OpenCardBean openCardBean) {
        // Serializes with Gson. submitOpenCardJson, settleNonStandardOrder and submitOpenCardData
        // send the same bean type to other order and settlement URLs.
        Gson gson = new GsonBuilder().create();
        return HttpRequest2.withBody(ApiEndpoints.ADD_STANDARD_ORDER_URL, gson.toJson(openCardBean)).setUseCache(true);
    }

    public static HttpRequest2 queryAgentProducts(String userId, String productName, String pageIndex, String pageSize, String userType, String agentLevel) {
        // Only UserID is encrypted; the product name, paging, user type and agent level are plain.
        HashMap<String, String> map = commonParams();
        map.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        map.put("ProductName", productName);
        map.put("PageIndex", pageIndex);
        map.put("PageSize", pageSize);
        map.put("UserType", userType);
        map.put("AgentLevel", agentLevel);
        return new HttpRequest2(ApiEndpoints.PRODUCT_BY_NAME_URL, map);
    }

    /**
     * 群管理（更新群头像）
     */
    public static HttpRequest2 updateGroupHeadImg(String founder, String groupId, String groupHeadImg) {
        // Plain founder, groupId and image URL.
        HashMap<String, String> map = commonParams();
        map.put("founder", founder);
        map.put("groupId", groupId);
        map.put("groupHeadImg", groupHeadImg);
        return new HttpRequest2(ApiEndpoints.UPDATE_GROUP_HEAD_IMG_URL, map).setUseCache(true);
    }

    /**
     * 提交微代理卡信息
     */
    public static HttpRequest2 submitAgentCardApply(String userRealName, String upgradeCard, int upGradeType, String pushMaiLaiNo, String checkMaiLaiNo,
                                                    int provinceId, int cityId, int countryId, String provinceName, String cityName, String countryName, String weChart,
                                                    int targetLevel, String pictureUrl) {
        // The argument names differ from the keys: upgradeCard goes as cardNum, upGradeType as
        // cardType, pushMaiLaiNo as superiorAgentNumber, checkMaiLaiNo as auditAgentNumber,
        // countryId as AreaID, weChart as wechatNumber, targetLevel as applyAgentLevel and
        // pictureUrl as photo. submitAgentApply uses the same keys without photo.
        HashMap<String, Object> map = newSignedParams();
        map.put("cardNum", upgradeCard);
        map.put("cardType", upGradeType);
        map.put("realName", userRealName);
        map.put("superiorAgentNumber",pushMaiLaiNo);
        map.put("auditAgentNumber", checkMaiLaiNo);
        map.put("ProvinceID", provinceId);
        map.put("CityID", cityId);
        map.put("AreaID", countryId);
        map.put("provinceName", provinceName);
        map.put("cityName", cityName);
        map.put("areaName", countryName);
        map.put("wechatNumber", weChart);
        map.put("applyAgentLevel", targetLevel);
        map.put("photo", pictureUrl);
        return HttpRequest2.withParams(ApiEndpoints.APPLY_MOXA_AGENT_URL, map).setUseCache(true);
    }

    /**
     * 根据销售单号确认收货
     */
    public static HttpRequest2 confirmSellOrderReceipt(String userId, String sellOrderNo) {
        // The sell order number goes in plain text under "sellOrderNO". cancelSellOrder passes it
        // through desEncrypt.
        HashMap<String, String> map = commonParams();
        map.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        map.put("sellOrderNO", sellOrderNo);
        return new HttpRequest2(ApiEndpoints.CONFIRM_RECEIPT_URL, map);
    }

    /**
     * memberName is sent as memberNames and time as minute. unmuteGroupMembers sends the same keys
     * without minute.
     */
    public static HttpRequest2 muteGroupMembers(String laiaiNumbers, String memberName, String grpId, String time) {
        HashMap<String, String> map = commonParams();
        map.put("laiaiNumbers", laiaiNumbers);
        map.put("memberNames", memberName);
        map.put("groupId", grpId);
        map.put("minute", time);
        return new HttpRequest2(ApiEndpoints.ADD_GROUP_GAG_USER_URL, map).setUseCache(true);
    }

    /**
     * Counterpart of muteGroupMembers, aimed at DELETE_GROUP_GAG_USER_URL.
     */
    public static HttpRequest2 unmuteGroupMembers(String laiaiNumbers, String memberName, String grpId) {
        HashMap<String, String> map = commonParams();
        map.put("laiaiNumbers", laiaiNumbers);
        map.put("memberNames", memberName);
        map.put("groupId", grpId);
        return new HttpRequest2(ApiEndpoints.DELETE_GROUP_GAG_USER_URL, map).setUseCache(true);
    }

    /**
     * Identical in keys and URL to queryCircleMembers.
     */
    public static HttpRequest2 queryCircleMemberList(String circleUserId, String userId, String circleId, String mobile, String pageIndex, String pageSize) {
        HashMap<String, String> map = commonParams();
        map.put("CircleUserID", AppHelper.CryptoUtils.desEncrypt(circleUserId));
        map.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        map.put("CircleID", AppHelper.CryptoUtils.desEncrypt(circleId));
        map.put("Mobile", AppHelper.CryptoUtils.desEncrypt(mobile));
        map.put("PageSize", pageSize);
        map.put("PageIndex", pageIndex);
        return new HttpRequest2(ApiEndpoints.CIRCLE_COMMENTS_LIST2_URL, map);
    }

    /**
     * Base signed map only.
     */
    public static HttpRequest2 queryUserCenterInfo() {
        HashMap<String, Object> params = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.EXPAND_USER_INFO_URL, params);
    }

    /**
     * shopId is sent only when positive; startTime is always put.
     */
    public static HttpRequest2 getIncomeTitle(int shopId, String startTime) {
        HashMap<String, Object> map = newSignedParams();
        if (shopId > 0) {
            map.put("shopId", shopId);
        }
        map.put("startTime", startTime);
        return HttpRequest2.withParams(ApiEndpoints.MYINCOME_TITLE_URL, map).setUseCache(true);
    }

    /**
     * Same URL as getPingResult but without the token.
     */
    public static HttpRequest2 queryPingUserInfo(String toUserIDValue) {
        HashMap<String, String> map = commonParams();
        map.put("PingUserID", AppHelper.CryptoUtils.desEncrypt(toUserIDValue));
        return new HttpRequest2(ApiEndpoints.GET_USER_INFO_PING_URL, map);
    }

    /**
     * UserID is passed through desEncrypt; paging is plain.
     */
    public static HttpRequest2 getSellOrderList(String userId, String pageIndex, String pageSize) {
        HashMap<String, String> map = commonParams();
        map.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        map.put("PageIndex", pageIndex);
        map.put("PageSize", pageSize);
        return new HttpRequest2(ApiEndpoints.SELL_LIST_URL, map);
    }

    /**
     * orderId is a String here; getVoucherInfo takes an int and can switch URLs by type.
     */
    public static HttpRequest2 queryVoucherInfo(String orderId, ServiceEndpoint endpoint) {
        HashMap<String, Object> map = newSignedParams();
        map.put("orderId", orderId);
        String url = endpoint.buildUrl("/api/app/order/getVoucherInfo");
        return HttpRequest2.withParams(url, map).setUseCache(true);
    }

    /**
     * Serializes with JsonUtils.toJson and sends the body to ADD_NON_STANDARD_ORDER_URL.
     */
    public static HttpRequest2 submitOpenCardJson(OpenCardBean openCardBean) {
        return HttpRequest2.withBody(ApiEndpoints.ADD_NON_STANDARD_ORDER_URL, JsonUtils.toJson(openCardBean)).setUseCache(true);
    }

    /**
     * 提交所选的支付方式
     */
    public static HttpRequest2 submitPay(int orderId, int pmId, boolean newAat) {
        // newAat picks the new or the old payment-selection URL, and pmId is sent as payWay in the
        // query.
        HashMap<String, Object> map = newSignedParams();
        String url = (newAat ? ApiEndpoints.NEW_SELECT_PAYMENT_URL : ApiEndpoints.OLD_SELECT_PAYMENT_URL) + "?orderId=" + orderId + "&payWay=" + pmId;
        return HttpRequest2.withParams(url, map).setUseCache(true);
    }

    /**
     * The id card number goes in plain text, unlike submitRealNameAuth which passes it through
     * desEncrypt.
     */
    public static HttpRequest2 updateUserIdCard(String laiaiNumber, String idCard) {
        HashMap<String, String> map = commonParams();
        map.put("laiaiNumber", laiaiNumber);
        map.put("idCard", idCard);
        return new HttpRequest2(ApiEndpoints.UPDATE_ID_CARD_URL, map);
    }

    /**
     * The level rides in the query; the map has only the base entries.
     */
    public static HttpRequest2 applyAgentUpgrade(int applyAgentLevel) {
        HashMap<String, Object> map = newSignedParams();
        String url = ApiEndpoints.MOXA_AGENT_UPGRADE_APPLY_URL + "?applyAgentLevel=" + applyAgentLevel;
        return HttpRequest2.withParams(url, map).setUseCache(true);
    }

    /**
     * UserID is passed through desEncrypt; ApplyStatus is plain.
     */
    public static HttpRequest2 setApplyStatus(String userId, String applyStatus) {
        HashMap<String, String> map = commonParams();
        map.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        map.put("ApplyStatus", applyStatus);
        return new HttpRequest2(ApiEndpoints.SET_APPLY_STATUS_URL, map);
    }

    /**
     * 自提货销售确认发货
     */
    public static HttpRequest2 submitOrderDelivery(String userId, String productId, String orderProductId, String orderId, String storge, String deliveryQuantity, String merchantOrderNo) {
        // Four ids pass through desEncrypt. Storage goes under the key spelled "Storge", and
        // merchantOrderNo goes under merchant_order_no.
        HashMap<String, String> map = commonParams();
        map.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        map.put("OrderID", AppHelper.CryptoUtils.desEncrypt(orderId));
        map.put("ProductID", AppHelper.CryptoUtils.desEncrypt(productId));
        map.put("OrderProductID", AppHelper.CryptoUtils.desEncrypt(orderProductId));
        map.put("Storge", storge);
        map.put("DeliveryQuantity", deliveryQuantity);
        map.put("merchant_order_no", merchantOrderNo);
        return new HttpRequest2(ApiEndpoints.AGENT_DELIVER_URL, map);
    }

    /**
     * pageIndex is turned into a String and the page size is fixed at "10".
     */
    public static HttpRequest2 getCircleDetail(String circleId, int pageIndex) {
        HashMap<String, String> map = commonParams();
        map.put("circleId", circleId);
        map.put("pageIndex", String.valueOf(pageIndex));
        map.put("pageSize", "10");
        return new HttpRequest2(ApiEndpoints.CIRCLE_DETAIL_URL, map);
    }

    /**
     * 查询订单列表
     */
    public static HttpRequest2 queryOrderListByStatus(String currentPage, String orderStatus) {
        // orderStatus "-1" leaves the filter out. Paging is in the query with a page size of 20,
        // and the raw map type lets the String map go to the constructor.
        HashMap map = commonParams();
        if (!"-1".equals(orderStatus)) {
            map.put("orderStatus", orderStatus);
        }
        String str = ApiEndpoints.EXPAND_ORDER_PAGE_URL + "?pageSize=20&current=" + currentPage;
        return new HttpRequest2(str, map).setUseCache(true);
    }

    /**
     * 查询经营中心
     */
    public static HttpRequest2 getMyOperationCenter(String startTime, String endTime) {
        // Two time bounds in the signed map.
        HashMap<String, Object> map = newSignedParams();
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        return HttpRequest2.withParams(ApiEndpoints.MY_OPERATION_CENTER_URL, map).setUseCache(true);
    }

    /**
     * source picks which popup the server returns.
     */
    public static HttpRequest2 getPopupAd(int source) {
        HashMap<String, Object> map = newSignedParams();
        map.put("source", source);
        return HttpRequest2.withParams(ApiEndpoints.POPUP_INFO_URL, map);
    }

    /**
     * which 0 selects the progress customer list and any other value selects the order customer
     * list. searchValue is put even when null.
     */
    public static HttpRequest2 getProgressCustomerList(int which, int shopId, int sortType, String searchValue) {
        HashMap<String, Object> map = newSignedParams();
        map.put("shopId", shopId);
        map.put("sortType", sortType);
        map.put("searchValue", searchValue);
        String url = which == 0
                ? ApiEndpoints.PROGRESS_CUSTOMER_LIST_URL
                : ApiEndpoints.PROGRESS_ORDER_CUSTOMER_LIST_URL;
        return HttpRequest2.withParams(url, map).setUseCache(true);
    }

    /**
     * Base signed map only.
     */
    public static HttpRequest2 getWithdrawalApplyInfo() {
        HashMap<String, Object> map = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.WITHDRAWAL_APPLY_INFO_URL, map).setUseCache(true);
    }

    /**
     * Serializes with JsonUtils.toJson and sends the body to ADD_ONCE_CARD_ORDER_URL.
     */
    public static HttpRequest2 submitOnceCardOrder(AddOnceCardOrder addOnceCardOrder) {
        return HttpRequest2.withBody(ApiEndpoints.ADD_ONCE_CARD_ORDER_URL, JsonUtils.toJson(addOnceCardOrder)).setUseCache(true);
    }

    /**
     * user is sent as laiaiNumber and operateUser as laiaiNumberOperate.
     */
    public static HttpRequest2 sendFriendRequest(String user, String operateUser, String content) {
        HashMap<String, String> map = commonParams();
        map.put("content", content);
        map.put("laiaiNumber", user);
        map.put("laiaiNumberOperate", operateUser);
        return new HttpRequest2(ApiEndpoints.SEND_ADD_FRIEND_URL, map).setUseCache(true);
    }

    /**
     * The sender's number goes under laiaiNumber.
     */
    public static HttpRequest2 updateMessageState(String sendUserLaiai) {
        HashMap<String, String> map = commonParams();
        map.put("laiaiNumber", sendUserLaiai);
        return new HttpRequest2(ApiEndpoints.UPDATE_FRIEND_MSG_URL, map).setUseCache(true);
    }

    /**
     * Both ids ride in the query string.
     */
    public static HttpRequest2 auditMoxaStickAgentApply(int applyId, int applyStatus) {
        HashMap<String, Object> map = newSignedParams();
        String url = ApiEndpoints.MOXA_AUDIT_AGENT_APPLY_URL + "?applyId=" + applyId + "&applyStatus=" + applyStatus;
        return HttpRequest2.withParams(url, map).setUseCache(true);
    }

    /**
     * UserID is passed through desEncrypt; type is plain.
     */
    public static HttpRequest2 setUserType(String userId, String type) {
        HashMap<String, String> map = commonParams();
        map.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        map.put("type", type);
        return new HttpRequest2(ApiEndpoints.SET_USER_TYPE_URL, map);
    }

    /**
     * 购物车结算
     */
    public static HttpRequest2 submitCartCheckout(String userId, String cartId, String userAddrId, String merchantOrderNo,
                                                  String type, String spec) {
        // Three ids pass through desEncrypt; the merchant order number, type and spec are plain.
        HashMap<String, String> map = commonParams();
        map.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        map.put("CartID", AppHelper.CryptoUtils.desEncrypt(cartId));
        map.put("UserAddrID", AppHelper.CryptoUtils.desEncrypt(userAddrId));
        map.put("merchant_order_no", merchantOrderNo);
        map.put("type", type);
        map.put("spec", spec);
        return new HttpRequest2(ApiEndpoints.AGENT_PICKUP_URL, map);
    }

    /**
     * Same map and URL as getCircleUserList.
     */
    public static HttpRequest2 queryCircleRecords(String circleUserId, String userId, String circleId, String mobile, String pageIndex, String pageSize) {
        HashMap<String, String> map = commonParams();
        map.put("CircleUserID", AppHelper.CryptoUtils.desEncrypt(circleUserId));
        map.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        map.put("CircleID", AppHelper.CryptoUtils.desEncrypt(circleId));
        map.put("Mobile", AppHelper.CryptoUtils.desEncrypt(mobile));
        map.put("PageSize", pageSize);
        map.put("PageIndex", pageIndex);
        return new HttpRequest2(ApiEndpoints.CIRCLE_COMMENTS_LIST3_URL, map);
    }

    /**
     * Passes null as the size flag so no Type key is added.
     */
    public static HashMap<String, String> buildFileParams(String folderName, String fileName) {
        return buildFolderFileParams(folderName, fileName, null);
    }

    /**
     * Returns null when LoginUtils.isNotLoggedIn() is true, so callers must check for null.
     */
    public static HttpRequest2 getMyPickupOrderCount() {
        if (LoginUtils.isNotLoggedIn()) {
            return null;
        }
        HashMap<String, Object> map = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.MY_PICKUP_ORDER_COUNT_URL, map).setUseCache(true);
    }

    /**
     * cardName is put even when null or empty. createDealCardRequest and getCardList drop an empty
     * name instead.
     */
    public static HttpRequest2 queryCardsByShop(int shopId, String cardName) {
        String url = ApiEndpoints.SHOP_PREPAID_CARD_LIST_URL;
        HashMap<String, Object> map = newSignedParams();
        map.put("shopId", shopId);
        map.put("cardName", cardName);
        return HttpRequest2.withParams(url, map).setUseCache(true);
    }

    /**
     * Sends the fixed action "gethomespecialproduct" to NEW_INDEX_URL. getHomepageFirstScreen uses
     * the same URL with another action.
     */
    public static HttpRequest2 queryHomeSpecialProduct() {
        HashMap<String, String> map = commonParams();
        map.put("action", "gethomespecialproduct");
        return new HttpRequest2(ApiEndpoints.NEW_INDEX_URL, map);
    }

    /**
     * Paging and two time bounds, all in the signed map.
     */
    public static HttpRequest2 getWithdrawalLogList(int current, int pageSize, String startTime, String endTime) {
        HashMap<String, Object> map = newSignedParams();
        map.put("current", current);
        map.put("pageSize", pageSize);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        return HttpRequest2.withParams(ApiEndpoints.WITHDRAWAL_LOG_LIST_URL, map).setUseCache(true);
    }

    /**
     * Serializes with JsonUtils.toJson and sends the body to ADD_PACKAGE_ORDER_URL.
     */
    public static HttpRequest2 submitPackageCardOrder(AddPackageCardOrder addPackCardOrder) {
        return HttpRequest2.withBody(ApiEndpoints.ADD_PACKAGE_ORDER_URL, JsonUtils.toJson(addPackCardOrder)).setUseCache(true);
    }

    /**
     * The boolean picks the new or the old send-contract URL; orderId rides in the query.
     */
    public static HttpRequest2 sendContract(int orderId, boolean sendContract) {
        HashMap<String, Object> map = newSignedParams();
        String url = (sendContract ? ApiEndpoints.NEW_SEND_CONTRACT_URL : ApiEndpoints.OLD_SEND_CONTRACT_URL) + "?orderId=" + orderId;
        return HttpRequest2.withParams(url, map);
    }

    /**
     * The password is hashed, a salt literal is appended, and the result is hashed again, before
     * it goes into the map as pwd. Everything else is plain.
     */
    public static HttpRequest2 changePhoneNumber(String oldPhoneNo, String newPhoneNo, int updateType, String password, String smsCode, String smsPhone) {
        HashMap<String, Object> map = newSignedParams();
        map.put("oldPhone", oldPhoneNo);
        map.put("newPhone", newPhoneNo);
        map.put("updateType", updateType);
        map.put("pwd", HashUtils.hash(HashUtils.hash(password) + "PASSWORD_SALT"));
        map.put("smsCode", smsCode);
        map.put("smsPhone", smsPhone);
        return HttpRequest2.withParams(ApiEndpoints.UPDATE_MOBILE_APP_URL, map).setUseCache(true);
    }

    /**
     * Base signed map only.
     */
    public static HttpRequest2 getSuperiorAgentNumber() {
        HashMap<String, Object> map = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.MOXA_SUPERIOR_AGENT_NUMBER_URL, map).setUseCache(true);
    }

    /**
     * Takes back a like on a circle at CIRCLE_LIKE_DEL_URL. The two-argument cancelCircleLike
     * reaches CIRCLE_LIKE_CANCEL_URL instead.
     */
    public static HttpRequest2 cancelCircleLike(String circleId) {
        HashMap<String, String> map = commonParams();
        map.put("circleId", circleId);
        return new HttpRequest2(ApiEndpoints.CIRCLE_LIKE_DEL_URL, map);
    }

    /**
     * UserID is passed through desEncrypt; ClassID and payAccountType are plain.
     */
    public static HttpRequest2 getCart(String userId, String classId, String payAccountType) {
        HashMap<String, String> map = commonParams();
        map.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        map.put("ClassID", classId);
        map.put("payAccountType", payAccountType);
        return new HttpRequest2(ApiEndpoints.GET_CART_URL, map);
    }

    /**
     * CircleID and Mobile go in plain text here, while getCircleComments passes them through
     * desEncrypt. The page is turned into a String.
     */
    public static HttpRequest2 getCircleLikeUserHeadImgs(String circleId, String mobile, int page) {
        HashMap<String, String> map = commonParams();
        map.put("CircleID", circleId);
        map.put("Mobile", mobile);
        map.put("page", String.valueOf(page));
        return new HttpRequest2(ApiEndpoints.CIRCLE_LIKE_USER_HEAD_LIST_URL, map);
    }

    /**
     * Returns the map itself rather than a request, for callers that build their own upload. Type
     * is added only when bigSizeFlg is not null.
     */
    public static HashMap<String, String> buildFolderFileParams(String folderName, String fileName, String bigSizeFlg) {
        HashMap<String, String> map = commonParams();
        map.put("folderName", folderName);
        map.put("fileName", fileName);
        if (bigSizeFlg != null) {
            map.put("Type", bigSizeFlg);
        }
        return map;
    }

    /**
     * One dateTime filter, marked with setUseCache(true).
     */
    public static HttpRequest2 getMyPickupOrderInfoCount(String dateTime) {
        HashMap<String, Object> map = newSignedParams();
        map.put("dateTime", dateTime);
        return HttpRequest2.withParams(ApiEndpoints.MY_PICKUP_ORDER_INFO_COUNT_URL, map).setUseCache(true);
    }

    /**
     * Paging is in the query with a page size of 20; shopId is in the map.
     */
    public static HttpRequest2 getPrepaidCardPage(int currentPage, int shopId) {
        String url = ApiEndpoints.PREPAID_CARD_PAGE_URL + "?current=" + currentPage + "&pageSize=20";
        HashMap<String, Object> map = newSignedParams();
        map.put("shopId", shopId);
        return HttpRequest2.withParams(url, map).setUseCache(true);
    }

    /**
     * Base String entries only.
     */
    public static HttpRequest2 getShareShopUserId() {
        HashMap<String, String> map = commonParams();
        return new HttpRequest2(ApiEndpoints.SHARE_SHOP_USER_ID_URL, map);
    }

    /**
     * Base signed map only.
     */
    public static HttpRequest2 getWorkHoursList() {
        HashMap<String, Object> map = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.WORK_HOURS_LIST_URL, map).setUseCache(true);
    }

    /**
     * Both values pass through desEncrypt and go to OPEN_PINGJIA_URL.
     */
    public static HttpRequest2 queryUserMobile(String sellerUserId, String mobile) {
        HashMap<String, String> map = commonParams();
        map.put("UserID", AppHelper.CryptoUtils.desEncrypt(sellerUserId));
        map.put("Mobile", AppHelper.CryptoUtils.desEncrypt(mobile));
        return new HttpRequest2(ApiEndpoints.OPEN_PINGJIA_URL, map);
    }

    /**
     * 请求服务器，发送手机验证码
     */
    public static HttpRequest2 sendPhoneCode(String phoneNumber, String smsType) {
        // Starts from an empty map, not commonParams, so the request carries no appVersion, time
        // or cipher.
        HashMap<String, String> params = new HashMap<>();
        String pNo = AppHelper.CryptoUtils.desEncrypt(phoneNumber);
        // The encrypted number is passed through Uri.encode with "/" allowed. For example, a '+'
        // in the cipher text becomes "%2B" and '=' becomes "%3D", while '/' stays as it is.
        String encodeNo = Uri.encode(pNo, "/");
        params.put("phoneNumber", encodeNo);
        params.put("type", smsType);
        HttpRequest2 request = new HttpRequest2(ApiEndpoints.SEND_SMS_URL, params);
        return request;
    }

    /**
     * id and state are both ints in the signed map.
     */
    public static HttpRequest2 setOCCardState(int id, int state) {
        HashMap<String, Object> map = newSignedParams();
        map.put("id", id);
        map.put("state", state);
        return HttpRequest2.withParams(ApiEndpoints.ONCE_CARD_UPDATE_STATE_URL, map);
    }

    /**
     * Only UserID is encrypted; the class, paging and order type are plain.
     */
    public static HttpRequest2 queryClassOrderPage(String userId, String classId, String pageIndex, String pageSize, String orderType) {
        HashMap<String, String> map = commonParams();
        map.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        map.put("ClassID", classId);
        map.put("PageIndex", pageIndex);
        map.put("PageSize", pageSize);
        map.put("OrderType", orderType);
        return new HttpRequest2(ApiEndpoints.CLASS_ORDER_LIST_URL, map);
    }

    /**
     * Both ids pass through desEncrypt.
     */
    public static HttpRequest2 deleteAddress(String userAddrId, String userId) {
        HashMap<String, String> map = commonParams();
        map.put("UserAddrID", AppHelper.CryptoUtils.desEncrypt(userAddrId));
        map.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        return new HttpRequest2(ApiEndpoints.DELETE_ADDRESS_URL, map);
    }

    /**
     * AOrderNo stays plain while the other order fields pass through desEncrypt.
     */
    public static HttpRequest2 submitAfterSaleOrder(String userId, String userAddrId, String aOrderType, String aOrderNo, String aOrderNum) {
        HashMap<String, String> map = commonParams();
        map.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        map.put("UserAddrID", AppHelper.CryptoUtils.desEncrypt(userAddrId));
        map.put("AOrderType", AppHelper.CryptoUtils.desEncrypt(aOrderType));
        map.put("AOrderNo", aOrderNo);
        map.put("AOrderNum", AppHelper.CryptoUtils.desEncrypt(aOrderNum));
        return new HttpRequest2(ApiEndpoints.OP_GET_FREIGHT_URL, map);
    }

    /**
     * The page number is turned into a String under pageIndex.
     */
    public static HttpRequest2 getCircleLikes(String circleId, int currentPage, String pageSize) {
        HashMap<String, String> map = commonParams();
        map.put("circleId", circleId);
        map.put("pageIndex", String.valueOf(currentPage));
        map.put("pageSize", pageSize);
        return new HttpRequest2(ApiEndpoints.CIRCLE_LIKES_URL, map);
    }

    /**
     * UserID, passed through desEncrypt, is the only added field.
     */
    public static HttpRequest2 getGoodRecommend(String userId) {
        HashMap<String, String> map = commonParams();
        map.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        return new HttpRequest2(ApiEndpoints.GOOD_RECOMMEND_URL, map);
    }

    /**
     * 查询订单列表
     */
    public static HttpRequest2 getAlreadySellList(String userId, String currentPage, String orderStatus) {
        // Page size is fixed at "10". orderStatus "-2" leaves orderState out, while null is put as
        // null.
        HashMap<String, String> map = commonParams();
        map.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        map.put("PageIndex", currentPage);
        map.put("PageSize", "10");
        if (!"-2".equals(orderStatus)) {
            map.put("orderState", orderStatus);
        }
        return new HttpRequest2(ApiEndpoints.ALREADY_SELL_LIST_URL, map);
    }

    /**
     * Sends orderId only when positive and orderCode only when non-empty. orderId 0 with code "A1"
     * sends just the code; if neither qualifies, only the base entries go.
     */
    public static HttpRequest2 getPrepaidOrderInfo(int orderId, String orderCode) {
        HashMap<String, Object> map = newSignedParams();
        if (orderId > 0) {
            map.put("orderId", orderId);
        }
        if (DevStringUtils.isNotEmpty(orderCode)) {
            map.put("orderCode", orderCode);
        }
        return HttpRequest2.withParams(ApiEndpoints.PREPAID_ORDER_INFO_URL, map).setUseCache(true);
    }

    /**
     * Sent to WORK_TIME_LIST_URL with the shop and both time bounds.
     */
    public static HttpRequest2 getShopReport(int shopId, String startTime, String endTime) {
        HashMap<String, Object> map = newSignedParams();
        map.put("shopId", shopId);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        return HttpRequest2.withParams(ApiEndpoints.WORK_TIME_LIST_URL, map).setUseCache(true);
    }

    /**
     * Gson serialization. submitShoppingCart2 builds the same request.
     */
    public static HttpRequest2 submitShoppingCart(ShoppingCartReqDTO bean) {
        Gson gson = new GsonBuilder().create();
        return HttpRequest2.withBody(ApiEndpoints.SUBMIT_SHOPPING_CART, gson.toJson(bean)).setUseCache(true);
    }

    /**
     * The signed-map SMS request. sendPhoneCode is the variant with an encrypted, URI-encoded
     * number and no base entries.
     */
    public static HttpRequest2 requestSmsCode(String phone, int type) {
        HashMap<String, Object> map = newSignedParams();
        map.put("phone", phone);
        map.put("type", type);
        return HttpRequest2.withParams(ApiEndpoints.SEND_SMS_CODE_URL, map);
    }

    /**
     * Uses APPLY_AGENT_INFO_URL with a String map; getAgentApplyInfo reaches the same constant
     * with a signed map and an id.
     */
    public static HttpRequest2 submitAgentInfo(String userId, String agentMobile, String agentPhoto) {
        HashMap<String, String> params = commonParams();
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        params.put("AgentMobile", agentMobile);
        params.put("AgentPhoto", agentPhoto);
        return new HttpRequest2(ApiEndpoints.APPLY_AGENT_INFO_URL, params);
    }

    /**
     * rejectReason is appended only when operationAuditState is 2, and only after Uri.encode. A
     * reason of "no id" becomes "&rejectReason=no%20id". Other states send only the id and the
     * state.
     */
    public static HttpRequest2 auditShopApply(int shopApplyId, int operationAuditState, String rejectReason) {
        HashMap<String, Object> map = newSignedParams();
        StringBuilder path = new StringBuilder();
        path.append(ApiEndpoints.AUDIT_SHOP_APPLY_URL);
        path.append("?");
        path.append("shopApplyId=");
        path.append(shopApplyId);
        path.append("&operationAuditState=");
        path.append(operationAuditState);
        if (operationAuditState == 2) {
            path.append("&rejectReason=");
            path.append(Uri.encode(rejectReason));
        }
        return HttpRequest2.withParams(path.toString(), map);
    }

    /**
     * Both the floor and the article id pass through desEncrypt.
     */
    public static HttpRequest2 getArticleFloor(String articleId, String floor) {
        HashMap<String, String> params = commonParams();
        params.put("ArticleFloor", AppHelper.CryptoUtils.desEncrypt(floor));
        params.put("ArticleID", AppHelper.CryptoUtils.desEncrypt(articleId));
        return new HttpRequest2(ApiEndpoints.ARTICLE_FLOOR, params);
    }

    /**
     * Base String entries only, sent to START_CONFIG_URL; getPlatformConfig and getStartConfig
     * build the same request.
     */
    public static HttpRequest2 getAppConfig() {
        HashMap<String, String> params = commonParams();
        return new HttpRequest2(ApiEndpoints.START_CONFIG_URL, params);
    }

    /**
     * Both mobiles pass through desEncrypt. number and page are plain, whereas the five-argument
     * overload sends PageSize and PageIndex to the same URL.
     */
    public static HttpRequest2 getFriendsList(String mobile, String friendsMobile, String number, String page) {
        HashMap<String, String> params = commonParams();
        params.put("Mobile", AppHelper.CryptoUtils.desEncrypt(mobile));
        params.put("FriendsMobile", AppHelper.CryptoUtils.desEncrypt(friendsMobile));
        params.put("number", number);
        params.put("page", page);
        return new HttpRequest2(ApiEndpoints.CIRCLE_LIST_FRIENDS_URL, params);
    }

    /**
     * Id and paging ride in the query with the page size fixed at 10; the map has only the base
     * entries.
     */
    public static HttpRequest2 getPagedRecords(int rId, int current) {
        HashMap map = newSignedParams();
        String url = ApiEndpoints.PAGED_RECORDS;
        url += "?id=" + rId;
        url += "&current=" + current;
        url += "&pageSize=" + 10;
        return HttpRequest2.withParams(url, map);
    }

    /**
     * Base signed map only.
     */
    public static HttpRequest2 getBannerList() {
        HashMap<String, Object> map = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.BANNER_LIST, map);
    }

    /**
     * Same shape as queryShopOrders (page size 10, orderStatus dropped when null) but sent to
     * PREPAID_ORDER_LIST_URL.
     */
    public static HttpRequest2 getShopOrderPage(int current, String orderStatus, int shopId, int role) {
        HashMap<String, Object> map = newSignedParams();
        map.put("current", current);
        map.put("pageSize", 10);
        if (orderStatus != null) {
            map.put("orderStatus", orderStatus);
        }
        map.put("shopId", shopId);
        map.put("userShopRole", role);
        return HttpRequest2.withParams(ApiEndpoints.PREPAID_ORDER_LIST_URL, map).setUseCache(true);
    }

    /**
     * One shopId, no cache flag.
     */
    public static HttpRequest2 getShareShopList(int shopId) {
        HashMap<String, Object> map = newSignedParams();
        map.put("shopId", shopId);
        return HttpRequest2.withParams(ApiEndpoints.SHARE_SHOP_LIST_URL, map);
    }

    /**
     * Reads the laiaiNumber from UserLoginManager.INSTANCE.loginBean through
     * DevCommonUtils.toCheckValue, so loginBean must be set. All four values ride in the query.
     */
    public static HttpRequest2 getClassStudentPage(String classId, int currentPage, int pageSize) {
        String laiaiNumber = DevCommonUtils.toCheckValue(UserLoginManager.INSTANCE.loginBean.getLaiaiNumber());
        String currentUrl = ApiEndpoints.CLASS_STUDENT_PAGE;
        HashMap map = newSignedParams();
        currentUrl += "?classId=" + classId;
        currentUrl += "&current=" + currentPage;
        currentUrl += "&pageSize=" + pageSize;
        currentUrl += "&laiaiNumber=" + laiaiNumber;
        return HttpRequest2.withParams(currentUrl, map);
    }

    /**
     * Serializes with JsonUtils.toJson and sends the body to ADD_STAR_ORDER_URL.
     */
    public static HttpRequest2 submitStarOrder(AddStarOrderBean value) {
        final String json = JsonUtils.toJson(value);
        HttpRequest2 headerManager2 = HttpRequest2.withBody(ApiEndpoints.ADD_STAR_ORDER_URL, json);
        return headerManager2.setUseCache(true);
    }

    /**
     * All four values pass through desEncrypt.
     */
    public static HttpRequest2 submitAOrder(String userId, String orderNo, String orderNum, String orderType) {
        HashMap<String, String> params = commonParams();
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        params.put("AOrderNo", AppHelper.CryptoUtils.desEncrypt(orderNo));
        params.put("AOrderNum", AppHelper.CryptoUtils.desEncrypt(orderNum));
        params.put("AOrderType", AppHelper.CryptoUtils.desEncrypt(orderType));
        return new HttpRequest2(ApiEndpoints.A_ORDER, params);
    }

    /**
     * Plain sex and laiaiNumber.
     */
    public static HttpRequest2 updateUserSex(String laiaiNumber, String sex) {
        HashMap<String, String> params = commonParams();
        params.put("sex", sex);
        params.put("laiaiNumber", laiaiNumber);
        return new HttpRequest2(ApiEndpoints.UPDATE_SEX_URL, params);
    }

    /**
     * Copies five fields of the DTO into the signed map, so the DTO must not be null.
     */
    public static HttpRequest2 handleBadComment(BadCommentHandleDTO badCommentHandleVO) {
        HashMap<String, Object> map = newSignedParams();
        map.put("id", badCommentHandleVO.id);
        map.put("handleResult", badCommentHandleVO.handleResult);
        map.put("feedback", badCommentHandleVO.feedback);
        map.put("handleType", badCommentHandleVO.handleType);
        map.put("userShopRole", badCommentHandleVO.userShopRole);
        return HttpRequest2.withParams(ApiEndpoints.BAD_COMMENT_HANDLE_URL, map);
    }

    /**
     * The two ids pass through desEncrypt under the Comments* keys and go to the same URL as the
     * one-argument getCommentDetail.
     */
    public static HttpRequest2 getCommentDetail(String userId, String id) {
        HashMap<String, String> params = commonParams();
        params.put("CommentsUserID", AppHelper.CryptoUtils.desEncrypt(userId));
        params.put("CommentsID", AppHelper.CryptoUtils.desEncrypt(id));
        return new HttpRequest2(ApiEndpoints.COMMENTS_DETAILS_URL, params);
    }

    /**
     * Base String entries only.
     */
    public static HttpRequest2 getIndexConfig() {
        HashMap<String, String> params = commonParams();
        return new HttpRequest2(ApiEndpoints.INDEX_CONFIG, params);
    }

    /**
     * type is sent as typeId to MESSAGE_URL.
     */
    public static HttpRequest2 getTypeArticles(String type, String curPage, String pageSize) {
        HashMap<String, String> params = commonParams();
        params.put("typeId", type);
        params.put("pageIndex", curPage);
        params.put("pageSize", pageSize);
        return new HttpRequest2(ApiEndpoints.MESSAGE_URL, params);
    }

    /**
     * Every added value passes through desEncrypt, including both weights. The fixed action is
     * "getfreight".
     */
    public static HttpRequest2 getFreightFee(String userId, String userAddrId, String productId, String weight, String weightZb) {
        HashMap<String, String> params = commonParams();
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        params.put("UserAddrID", AppHelper.CryptoUtils.desEncrypt(userAddrId));
        params.put("ProductID", AppHelper.CryptoUtils.desEncrypt(productId));
        params.put("weight", AppHelper.CryptoUtils.desEncrypt(weight));
        params.put("weightZb", AppHelper.CryptoUtils.desEncrypt(weightZb));
        params.put("action", "getfreight");
        return new HttpRequest2(ApiEndpoints.FREIGHT_FEE, params);
    }

    /**
     * The shop and a time window, in the signed map.
     */
    public static HttpRequest2 getMyClerkWorkList(int shopId, String startTime, String endTime) {
        HashMap<String, Object> map = newSignedParams();
        map.put("shopId", shopId);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        return HttpRequest2.withParams(ApiEndpoints.MY_WORK_LIST_URL, map).setUseCache(true);
    }

    /**
     * Same SEARCH_FRIENDS_URL as updateLaiaiNumberOperate, with only laiaiNumber.
     */
    public static HttpRequest2 getUserInfoByNumber(String number) {
        HashMap<String, String> params = commonParams();
        params.put("laiaiNumber", number);
        return new HttpRequest2(ApiEndpoints.SEARCH_FRIENDS_URL, params);
    }

    /**
     * Paging only.
     */
    public static HttpRequest2 getShopAuditList(int current, int pageSize) {
        HashMap<String, Object> map = newSignedParams();
        map.put("current", current);
        map.put("pageSize", pageSize);
        return HttpRequest2.withParams(ApiEndpoints.SHOP_AUDIT_LIST_URL, map);
    }

    /**
     * Reads laiaiNumber from the login bean, so loginBean must be set, and appends it to the query
     * of PRODUCT_CLASS_URL.
     */
    public static HttpRequest2 getProductClass() {
        String laiaiNumber = DevCommonUtils.toCheckValue(UserLoginManager.INSTANCE.loginBean.getLaiaiNumber());
        String url = ApiEndpoints.PRODUCT_CLASS_URL;
        HashMap<String, String> params = commonParams();
        url += "?laiaiNumber=" + laiaiNumber;
        return new HttpRequest2(url, params);
    }

    /**
     * A null bean leaves out activityId and shopId. The phone, name and picture URLs are put in
     * every case.
     */
    public static HttpRequest2 submitTimesCardOrder(TimesCardBean bean, String name, String mobile, String picUrl) {
        HashMap<String, Object> map = newSignedParams();
        if (bean != null) {
            map.put("activityId", bean.activityId);
            map.put("shopId", bean.shopId);
        }
        map.put("phoneMobile", mobile);
        map.put("realName", name);
        map.put("payImagesUrls", picUrl);
        return HttpRequest2.withParams(ApiEndpoints.TIMES_CARD_ORDER, map).setUseCache(true);
    }

    /**
     * Both ids pass through desEncrypt; the default flag is plain.
     */
    public static HttpRequest2 setDefaultAddress(String userId, String id, String defaultAddress) {
        HashMap<String, String> params = commonParams();
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        params.put("UserAddrID", AppHelper.CryptoUtils.desEncrypt(id));
        params.put("IsDefaultAddress", defaultAddress);
        return new HttpRequest2(ApiEndpoints.UPDATE_DEFAULT_ADDRESS_URL, params);
    }

    /**
     * Only UserID is encrypted; the id card, names, region ids and photo are plain.
     */
    public static HttpRequest2 submitAgentApplication(String userId, String realName, String idCard, String superiorAgentName, String provinceId, String cityId, String areaId, String weiXin, String agentLevel, String agentPhoto) {
        HashMap<String, String> params = commonParams();
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        params.put("IdCard", idCard);
        params.put("RealName", realName);
        params.put("SuperiorAgentName", superiorAgentName);
        params.put("ProvinceID", provinceId);
        params.put("CityID", cityId);
        params.put("AreaID", areaId);
        params.put("WeiXin", weiXin);
        params.put("AgentLevel", agentLevel);
        params.put("AgentPhoto", agentPhoto);
        return new HttpRequest2(ApiEndpoints.AGENT_APPLICATION, params);
    }

    /**
     * All three values pass through desEncrypt before they are put.
     */
    public static HttpRequest2 bindBankCard(String pingUserId, String userId, String bankNo) {
        HashMap<String, String> params = commonParams();
        String encryptedPingUserId = AppHelper.CryptoUtils.desEncrypt(pingUserId);
        String encryptedUserId = AppHelper.CryptoUtils.desEncrypt(userId);
        String encryptedBankNo = AppHelper.CryptoUtils.desEncrypt(bankNo);
        params.put("PingUserID", encryptedPingUserId);
        params.put("UserID", encryptedUserId);
        params.put("BankNo", encryptedBankNo);
        return new HttpRequest2(ApiEndpoints.BIND_BANK_CARD_URL, params);
    }

    /**
     * Both ids pass through desEncrypt.
     */
    public static HttpRequest2 deleteCartItem(String userId, String id) {
        HashMap<String, String> params = commonParams();
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        params.put("CartID", AppHelper.CryptoUtils.desEncrypt(id));
        return new HttpRequest2(ApiEndpoints.DELETE_CART_URL, params);
    }

    /**
     * type "2" leaves AreaType out, as in searchAddressList. AddressTag is put every time as a
     * String.
     */
    public static HttpRequest2 getAddressList(String userId, String type, int tag) {
        HashMap<String, String> params = commonParams();
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        if (!"2".equals(type)) {
            params.put("AreaType", type);
        }
        params.put("AddressTag", String.valueOf(tag));
        return new HttpRequest2(ApiEndpoints.GET_ADDRESS_URL, params);
    }

    /**
     * UserID is passed through desEncrypt; the page and type are plain.
     */
    public static HttpRequest2 getUserRecordPage(String userId, String curPage, String type) {
        HashMap<String, String> params = commonParams();
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        params.put("PageIndex", curPage);
        params.put("Type", type);
        return new HttpRequest2(ApiEndpoints.USER_RECORD_PAGE, params);
    }

    /**
     * A positive type appends "?orderTradeType=N", so 2 gives "...?orderTradeType=2". Zero or a
     * negative type posts to the bare path. The JSON is the body either way.
     */
    public static HttpRequest2 getFreightAmount(String json, int type, ServiceEndpoint serviceEndpoint) {
        final String url = "/api/app/pay/order/getFreightAmountBy202110";
        return type > 0 ?
                HttpRequest2.withBody(serviceEndpoint.buildUrl(url) + "?orderTradeType=" + type, json)
                        .setUseCache(true) :
                HttpRequest2.withBody(serviceEndpoint.buildUrl(url), json)
                        .setUseCache(true);
    }

    /**
     * orderId rides in the query; the map has only the base entries.
     */
    public static HttpRequest2 getPayDetail(int orderId) {
        HashMap map = newSignedParams();
        String url = ApiEndpoints.PAY_DETAIL + "?orderId=" + orderId;
        return HttpRequest2.withParams(url, map);
    }

    /**
     * UserID is passed through desEncrypt; Type is plain.
     */
    public static HttpRequest2 getUserTypeList(String userId, String type) {
        HashMap<String, String> params = commonParams();
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        params.put("Type", type);
        return new HttpRequest2(ApiEndpoints.USER_TYPE_LIST, params);
    }

    /**
     * Base String entries only.
     */
    public static HttpRequest2 getWithdrawalBankInfo() {
        HashMap<String, String> params = commonParams();
        return new HttpRequest2(ApiEndpoints.GET_WITHDRAWAL_BANK_INFO_URL, params);
    }

    /**
     * Builds the body by hand. The phone goes through fastjson's JSON.toJSONString, so it is
     * quoted and escaped, while shopId is inserted unquoted. Phone "abc" with shopId "15" gives
     * {"patientPhone": "abc","shopId": 15}. Paging rides in the query with a page size of 10.
     */
    public static HttpRequest2 getPatientPage(int current, String phone, String shopId) {
        String url = ApiEndpoints.PATIENT_PAGE_URL;
        url += "?current=" + current;
        url += "&pageSize=" + 10;
        String json = "{\"patientPhone\": " + JSON.toJSONString(phone) +
                ",\"shopId\": " + shopId + "}";
        return HttpRequest2.withBody(url, json).setUseCache(true);
    }

    /**
     * Serializes with JsonUtils.toJson and sends the body to ADD_PREPAID_ORDER_URL.
     */
    public static HttpRequest2 submitValueCardOrder(final AddValueCardOrder value) {
        final String json = JsonUtils.toJson(value);
        HttpRequest2 headerManager2 = HttpRequest2.withBody(ApiEndpoints.ADD_PREPAID_ORDER_URL, json);
        return headerManager2.setUseCache(true);
    }

    /**
     * Plain laiaiNumber and date text.
     */
    public static HttpRequest2 updateBirthday(String laiaiNumber, String date) {
        HashMap<String, String> params = commonParams();
        params.put("laiaiNumber", laiaiNumber);
        params.put("birthday", date);
        return new HttpRequest2(ApiEndpoints.UPDATE_BIRTHDAY_URL, params);
    }

    /**
     * Targets a fixed absolute upload URL rather than an ApiEndpoints constant, with only the base
     * entries.
     */
    public static HttpRequest2 getCircleUploadUrl() {
        HashMap<String, String> params = commonParams();
        return new HttpRequest2("https://file.app-host.example/Api/Upload/CircleUploadImageList", params);
    }

    /**
     * All five added values, including the SMS code and mobile, pass through desEncrypt.
     */
    public static HttpRequest2 bindWeChat(String mobile, String openId, String openIdType, String smsCode, String smsMobile) {
        HashMap<String, String> params = commonParams();
        params.put("Mobile", AppHelper.CryptoUtils.desEncrypt(mobile));
        params.put("OpenID", AppHelper.CryptoUtils.desEncrypt(openId));
        params.put("OpenIDType", AppHelper.CryptoUtils.desEncrypt(openIdType));
        params.put("smsCode", AppHelper.CryptoUtils.desEncrypt(smsCode));
        params.put("smsMobile", AppHelper.CryptoUtils.desEncrypt(smsMobile));
        return new HttpRequest2(ApiEndpoints.BIND_WECHAT, params);
    }

    /**
     * The circle id goes in plain text.
     */
    public static HttpRequest2 deleteCircle(String circleId) {
        HashMap<String, String> params = commonParams();
        params.put("circleId", circleId);
        return new HttpRequest2(ApiEndpoints.DELETE_CIRCLE_V1_URL, params);
    }

    /**
     * The page goes under the query key "page", not "current", with the page size fixed at 10.
     */
    public static HttpRequest2 getAgentApplyList(int type, int current) {
        HashMap map = newSignedParams();
        String url = ApiEndpoints.GET_AGENT_APPLY_LIST_URL;
        url += "?type=" + type;
        url += "&page=" + current;
        url += "&pageSize=" + 10;
        return HttpRequest2.withParams(url, map);
    }

    /**
     * wd.isEmpty() is called directly, so wd must not be null; an empty wd leaves content out.
     * fromPlatform 0 selects the AAT material page and any other value selects the store page.
     */
    public static HttpRequest2 getMaterialList(int typeId, int page, String wd, int fromPlatform) {
        HashMap<String, Object> map = newSignedParams();
        map.put("current", page);
        map.put("materialCenterClassId", typeId);
        map.put("pageSize", 10);
        if (!wd.isEmpty()) {
            map.put("content", wd);
        }
        String url = fromPlatform == 0 ? ApiEndpoints.AAT_MATERIAL_CENTER_PAGE_URL : ApiEndpoints.STORE_MATERIAL_PAGE_URL;
        return HttpRequest2.withParams(url, map)
                ;
    }

    /**
     * Same parse-and-copy pattern as applyAgent, with no base entries, sent to JSON_PARAMS_QUERY.
     */
    public static HttpRequest2 getJsonMapRequest(String json) {
        Map map = null;
        try {
            map = RetailUtils.jsonToMap(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HashMap params = map != null ? new HashMap(map) : null;
        return HttpRequest2.withParams(ApiEndpoints.JSON_PARAMS_QUERY, params)
                ;
    }

    /**
     * status -1 leaves orderStatus out of the query. For example, current 1, orderType 2 and
     * platform 0 give "?current=1&pageSize=10&orderTradeType=2&source=0".
     */
    public static HttpRequest2 getOrderList(int current, int status, int orderType, int searchKey, String searchValue, int fromPlatform, ServiceEndpoint serviceEndpoint) {
        HashMap map = newSignedParams();
        final String url = "/api/app/order/orderList";
        String path;
        if (status == -1) {
            path = "?current=" + current + "&pageSize=10&orderTradeType=" + orderType + "&source=" + fromPlatform;
        } else {
            path = "?current=" + current
                    + "&pageSize=10&orderStatus=" + status
                    + "&orderTradeType=" + orderType
                    + "&source=" + fromPlatform;
        }
        // The search pair is appended only for a non-empty value, and the value passes through
        // Uri.encode, so a space becomes "%20".
        if (DevStringUtils.isNotEmpty(searchValue)) {
            path += "&searchKey=" + searchKey + "&searchValue=" + Uri.encode(searchValue);
        }
        return HttpRequest2.withParams(serviceEndpoint.buildUrl(url) + path, map)
                ;
    }

    /**
     * The commodity id rides in the query after the path built by serviceEndpoint.buildUrl.
     */
    public static HttpRequest2 getCommodityDetail(int commodityId, ServiceEndpoint serviceEndpoint) {
        HashMap map = newSignedParams();
        final String url = "/api/app/commodityApi/getCommodityDetail";
        String path = "?commodityId=" + commodityId;
        return HttpRequest2.withParams(serviceEndpoint.buildUrl(url) + path, map)
                ;
    }

    /**
     * shopId rides in the query; the map has only the base entries.
     */
    public static HttpRequest2 getShopMenu(int shopId) {
        HashMap map = newSignedParams();
        String url = ApiEndpoints.SHOP_MENU;
        url += "?shopId=" + shopId;
        return HttpRequest2.withParams(url, map)
                ;
    }

    /**
     * Builds the JSON body by hand. searchStatus is added only for a positive status, so shop 8,
     * role 1, status 0 gives {"shopId":8,"userShopRole": 1}. Paging rides in the query with a page
     * size of 10.
     */
    public static HttpRequest2 queryShopRecords(int current, int status, int role, int shopId) {
        String json = "{\"shopId\":" + shopId + ",\"userShopRole\": " + role;
        if (status > 0) {
            json += ",\"searchStatus\":" + status;
        }
        json = json + "}";
        String url = ApiEndpoints.SHOP_RECORDS;
        url += "?current=" + current;
        url += "&pageSize=" + 10;
        return HttpRequest2.withBody(url, json).setUseCache(true);
    }

    /**
     * status is sent as verifyType and comment as reason.
     */
    public static HttpRequest2 auditBill(long billId, int status, String comment) {
        HashMap<String, Object> map = newSignedParams();
        map.put("billId", billId);
        map.put("verifyType", status);
        map.put("reason", comment);
        return HttpRequest2.withParams(ApiEndpoints.AUDIT_BILL, map)
                ;
    }

    /**
     * Only UserID is encrypted; the circle type goes under the key spelled "Circletype", and
     * CircleID is plain.
     */
    public static HttpRequest2 getCircleMembers(String userId, String type, String circleId) {
        HashMap<String, String> params = commonParams();
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        params.put("Circletype", type);
        params.put("CircleID", circleId);
        return new HttpRequest2(ApiEndpoints.CIRCLE_MEMBERS, params);
    }

    /**
     * Fixed absolute upload URL with folderName added. getUploadImagesUrl calls this with
     * "voucherPic".
     */
    public static HttpRequest2 getUploadPicUrl(String folderName) {
        HashMap<String, String> params = commonParams();
        params.put("folderName", folderName);
        return new HttpRequest2("https://file.app-host.example/Api/Upload/UploadListPic", params);
    }

    /**
     * All eight bank and identity values pass through desEncrypt before they are put.
     */
    public static HttpRequest2 submitBankCardInfo(String userId, String pingUserId, String icard, String realName, String bankNo, String bankMobile, String bankName, String bankCode) {
        HashMap<String, String> params = commonParams();
        String encryptedUserId = AppHelper.CryptoUtils.desEncrypt(userId);
        String encryptedPingUserId = AppHelper.CryptoUtils.desEncrypt(pingUserId);
        String encryptedICard = AppHelper.CryptoUtils.desEncrypt(icard);
        String encryptedRealName = AppHelper.CryptoUtils.desEncrypt(realName);
        String encryptedBankNo = AppHelper.CryptoUtils.desEncrypt(bankNo);
        String encryptedBankMobile = AppHelper.CryptoUtils.desEncrypt(bankMobile);
        String encryptedBankName = AppHelper.CryptoUtils.desEncrypt(bankName);
        String encryptedBankCode = AppHelper.CryptoUtils.desEncrypt(bankCode);
        params.put("UserID", encryptedUserId);
        params.put("PingUserID", encryptedPingUserId);
        params.put("ICard", encryptedICard);
        params.put("RealName", encryptedRealName);
        params.put("BankNo", encryptedBankNo);
        params.put("BankMobile", encryptedBankMobile);
        params.put("BankName", encryptedBankName);
        params.put("BankCode", encryptedBankCode);
        return new HttpRequest2(ApiEndpoints.CHECK_USER_BANK_CARD_URL, params);
    }

    /**
     * Both ids pass through desEncrypt.
     */
    public static HttpRequest2 joinCircle(String circleId, String userId) {
        HashMap<String, String> params = commonParams();
        params.put("CircleID", AppHelper.CryptoUtils.desEncrypt(circleId));
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        return new HttpRequest2(ApiEndpoints.JOIN_CIRCLE, params);
    }

    /**
     * orderId and code are put even when 0 or null.
     */
    public static HttpRequest2 getOrderDetails(int orderId, String code, ServiceEndpoint endpoint) {
        HashMap<String, Object> map = newSignedParams();
        map.put("orderId", orderId);
        map.put("orderCode", code);
        return HttpRequest2.withParams(endpoint.buildUrl("/api/app/order/orderDetailsBy202010"), map);
    }

    /**
     * userId is added only when role is 1 and userId is positive, so role 2 with userId 5 leaves
     * it out.
     */
    public static HttpRequest2 getEmployeePerformanceByUserId(int shopId, int role, int userId, int timeType, String dateTime) {
        HashMap<String, Object> map = newSignedParams();
        map.put("shopId", shopId);
        map.put("userShopRole", role);
        if (role == 1 && userId > 0) {
            map.put("userId", userId);
        }
        map.put("timeType", timeType);
        map.put("dateTime", dateTime);
        return HttpRequest2.withParams(ApiEndpoints.EMPLOYEE_PERFORMANCE_BY_USER_URL, map);
    }

    /**
     * Identical keys and URL to the five-argument getFriendsList.
     */
    public static HttpRequest2 getFriendsPage(String userId, String mobile, String friendsMobile, String pageSize, String pageIndex) {
        HashMap<String, String> params = commonParams();
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        params.put("Mobile", AppHelper.CryptoUtils.desEncrypt(mobile));
        params.put("FriendsMobile", AppHelper.CryptoUtils.desEncrypt(friendsMobile));
        params.put("PageSize", pageSize);
        params.put("PageIndex", pageIndex);
        return new HttpRequest2(ApiEndpoints.CIRCLE_LIST_FRIENDS_URL, params);
    }

    /**
     * The record id goes as id to APPLY_AGENT_INFO_URL.
     */
    public static HttpRequest2 getAgentApplyInfo(int recordId) {
        HashMap<String, Object> map = newSignedParams();
        map.put("id", recordId);
        return HttpRequest2.withParams(ApiEndpoints.APPLY_AGENT_INFO_URL, map);
    }

    /**
     * Both ids pass through desEncrypt.
     */
    public static HttpRequest2 addProductFavorite(String productId, String userId) {
        HashMap<String, String> params = commonParams();
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        params.put("ProductID", AppHelper.CryptoUtils.desEncrypt(productId));
        return new HttpRequest2(ApiEndpoints.PRODUCT_FAVORITE, params);
    }

    /**
     * The sign id goes in plain text under "signid".
     */
    public static HttpRequest2 getSignDetail(String signid) {
        HashMap<String, String> params = commonParams();
        params.put("signid", signid);
        return new HttpRequest2(ApiEndpoints.SIGN_DETAIL, params);
    }

    /**
     * The number is sent plain under phoneNumber. checkUser uses the same key for CHECK_USER_URL.
     */
    public static HttpRequest2 checkPhoneNumber(String mobile) {
        HashMap<String, String> params = commonParams();
        params.put("phoneNumber", mobile);
        return new HttpRequest2(ApiEndpoints.CHECK_PHONE_NUMBER, params);
    }

    /**
     * orderId goes in the map. getTimesCardRefundDetail reaches the same URL with orderId in the
     * query instead.
     */
    public static HttpRequest2 getOrderRefundInfo(int orderId) {
        HashMap<String, Object> map = newSignedParams();
        map.put("orderId", orderId);
        return HttpRequest2.withParams(ApiEndpoints.ACTIVITY_BY_REFUND_URL, map);
    }

    /**
     * openType 0 selects the AAT endpoint and any other value selects the store endpoint; the bean
     * is serialized with JsonUtils.toJson.
     */
    public static HttpRequest2 setMaterialUserInfo(MaterialUserInfo info, int openType) {
        final String json = JsonUtils.toJson(info);
        final String url;
        if (openType == 0) {
            url = ApiEndpoints.AAT_SET_MATERIAL_USER_INFO_URL;
        } else {
            url = ApiEndpoints.STORE_SET_MATERIAL_USER_INFO_URL;
        }
        HttpRequest2 headerManager2 = HttpRequest2.withBody(url, json).setUseCache(true);
        return headerManager2;
    }

    public static HttpRequest2 uploadImageList(String userId, List<File> images) {
        HashMap<String, String> params = commonParams();
        return new HttpRequest2("https://file.app-host.example/Api/Upload/IMUploadImageList", params);
    }

    //客户端标识，"Android-" 加设备信息
    private static String clientTag = "Android-" + dev.utils.app.AppVersionUtils.getAppVersionName();


    /**
     * The signed-map counterpart of unbindAgentRelation: deviceNo, type and shopId in the map.
     */
    public static HttpRequest2 bindAgentRelation(String deviceNo, int type,
                                                   int shopId){
        HashMap<String, Object> map = newSignedParams();
        map.put("deviceNo", deviceNo);
        map.put("type", type);
        map.put("shopId", shopId);
        return HttpRequest2.withParams(ApiEndpoints.MJ_AGENT_BUNDLING_URL, map).setUseCache(true);
    }


    /**
     * 删除评论
     */
    public static HttpRequest2 deleteCircleComment(String commentId) {
        // Sends the comment id plain to DELETE_COMMENT_URL; deleteComment builds the same request.
        HashMap<String, String> map = commonParams();
        map.put("commentId", commentId);
        return new HttpRequest2(ApiEndpoints.DELETE_COMMENT_URL, map);
    }


    /**
     * 获取用户订单列表
     */
    public static HttpRequest2 getUserOrderList(String userId, String pageIndex, String pageSize, String orderPayed) {
        // orderPayed is sent as OrderType to AGENT_PURCHASE_URL; UserID is passed through
        // desEncrypt.
        HashMap<String, String> map = commonParams();
        map.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        map.put("PageSize", pageSize);
        map.put("PageIndex", pageIndex);
        map.put("OrderType", orderPayed);
        return new HttpRequest2(ApiEndpoints.AGENT_PURCHASE_URL, map);
    }


    /**
     * 获取店员标签列表
     */
    public static HttpRequest2 getClerkLabelList(){
        // Base signed map only.
        HashMap<String, Object> map = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.CLERK_LABEL_LIST_URL, map);
    }

    /**
     * 获取圈子列表
     */
    public static HttpRequest2 getMobileBindRecords(String userId, String mobile, String pageIndex) {
        // Both the user id and the mobile pass through desEncrypt before going to CIRCLE_LIST_URL.
        HashMap<String, String> map = commonParams();
        map.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        map.put("Mobile", AppHelper.CryptoUtils.desEncrypt(mobile));
        map.put("PageIndex", pageIndex);
        return new HttpRequest2(ApiEndpoints.CIRCLE_LIST_URL, map);
    }

    /**
     * Returns null when LoginUtils.isLoggedOut() is true; getLittleRed reaches the same URL
     * without that check.
     */
    public static HttpRequest2 getLittleRedIfLoggedIn() {
        if (LoginUtils.isLoggedOut()) {
            return null;
        }
        HashMap<String, Object> map = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.AGENT_ORDER_RED_DOT_URL, map).setUseCache(true);
    }


    /**
     * 获取产品的列表
     */
    public static HttpRequest2 getProductListByMaxType(String productMaxType){
        // Sends the fixed action "getproductlistbymaxtype" along with the type.
        HashMap<String, String> map = commonParams();
        map.put("action", "getproductlistbymaxtype");
        map.put("productMaxType", productMaxType);
        return new HttpRequest2(ApiEndpoints.PRODUCT_NEW_URL, map);
    }


    /**
     * 获取规格列表
     */
    public static HttpRequest2 getSpecList(int seriesType){
        // The raw map type lets the int be stored as "" + seriesType, so 3 becomes "3".
        HashMap map = commonParams();
        map.put("seriesType", "" + seriesType);
        return new HttpRequest2(ApiEndpoints.COMMODITY_SPEC_LIST_API_URL, map);
    }


    /**
     * 获取订单信息
     */
    public static HttpRequest2 getCartOrderInfo(String userId, String cartType, String productId, String cartID, String pingUserID) {
        // cartType.equals("1") is called on the argument, so cartType must not be null. CartID is
        // added only for cart type "1".
        HashMap<String, String> map = commonParams();
        map.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        map.put("ProductID", AppHelper.CryptoUtils.desEncrypt(productId));
        map.put("CartType", cartType);
        if (cartType.equals("1")) {
            map.put("CartID", AppHelper.CryptoUtils.desEncrypt(cartID));
        }
        // A ping user id of "-1" is sent as the plain text "-1"; any other value, including null,
        // passes through desEncrypt.
        if("-1".equals(pingUserID)){
            map.put("PingUserID",pingUserID);
        }else{
            map.put("PingUserID", AppHelper.CryptoUtils.desEncrypt(pingUserID));
        }

        map.put("action", "getorderinfo_zb");
        return new HttpRequest2(ApiEndpoints.ORDER_NEW_URL, map);
    }

    /**
     * 提交订单结算
     */
    public static HttpRequest2 submitSettleOrder(String json,ServiceEndpoint addressHost) {

        // Raw JSON body to the settle path built by addressHost.buildUrl.
        return HttpRequest2.withBody(addressHost.buildUrl("/api/app/order/settle"),json).setUseCache(true);
    }


    /**
     * 设置开关状态
     */
    public static HttpRequest2 setSwitchStatus(String userID, String switchType, String switchStatus) {

        // UserID is passed through desEncrypt; the switch type and status are plain.
        HashMap<String, String> map = commonParams();
        map.put("UserID", AppHelper.CryptoUtils.desEncrypt(userID));
        map.put("SwitchType", switchType);
        map.put("SwitchStatus", switchStatus);
        return new HttpRequest2(ApiEndpoints.USER_SETTING_URL, map);

    }

    public static HttpRequest2 getUploadFileUrl() {

        // Base String entries only; uploadFile delegates here.
        HashMap<String, String> map = commonParams();
        return new HttpRequest2(ApiEndpoints.UPLOAD_FILE_URL, map);

    }

    public static HttpRequest2 updateUserMobile(String userPhone, String phoneCode, String verifyPhone) {
        // userPhone goes as mobile, phoneCode as smsCode and verifyPhone as smsMobile, all plain.
        HashMap<String, String> map = commonParams();
        map.put("mobile", userPhone);
        map.put("smsCode", phoneCode);
        map.put("smsMobile", verifyPhone);
        return new HttpRequest2(ApiEndpoints.UPDATE_MOBILE_URL, map);
    }

    /**
     * 删除回复
     */
    public static HttpRequest2 deleteCircleReply(String Id) {
        // The reply id goes plain under replyId.
        HashMap<String, String> map = commonParams();
        map.put("replyId", Id);
        return new HttpRequest2(ApiEndpoints.DELETE_REPLY_V1_URL, map);
    }

    public static HttpRequest2 getGroupAnnouncement(String groupID) {
        // The group id goes under groupId.
        HashMap<String, String> map = commonParams();
        map.put("groupId", groupID);
        return new HttpRequest2(ApiEndpoints.GROUP_ANNOUNCEMENT_URL, map);
    }

    /**
     * 获取店员等级列表
     */
    public static HttpRequest2 getClerkLevelList() {

        // Base signed map only.
        HashMap<String, Object> map = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.CLERK_LEVEL_LIST_URL, map).setUseCache(true);

    }

    /**
     * 邀请好友加入群
     */
    public static HttpRequest2 getGroupFriendsInfo(String laiaiNumber, String myFriend, String groupID) {
        // myFriend is sent as laiaiNumberFriends.
        HashMap<String, String> map = commonParams();
        map.put("laiaiNumber", laiaiNumber);
        map.put("laiaiNumberFriends", myFriend);
        map.put("groupId", groupID);
        return new HttpRequest2(ApiEndpoints.GROUP_FRIENDS_INFO_URL, map);
    }

    /**
     * 获取朋友列表
     */
    public static HttpRequest2 getFriendsList(String userId, String mobile, String friendsMobile, String pageSize, String pageIndex) {
        // Both mobiles and the user id pass through desEncrypt; paging is plain.
        HashMap<String, String> map = commonParams();
        map.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        map.put("Mobile", AppHelper.CryptoUtils.desEncrypt(mobile));
        map.put("FriendsMobile", AppHelper.CryptoUtils.desEncrypt(friendsMobile));
        map.put("PageSize", pageSize);
        map.put("PageIndex", pageIndex);
        return new HttpRequest2(ApiEndpoints.CIRCLE_LIST_FRIENDS_URL, map);
    }

    //按类型获取商品列表
    public static HttpRequest2 getProductListByType(String userId, String productType, String type, String userType, String curAgentLevel, String pageIndex) {
        // Only UserID is encrypted; the other five values are plain.
        HashMap<String, String> map = commonParams();
        map.put("UserType", userType);
        map.put("AgentLevel", curAgentLevel);
        map.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        map.put("ProductType", productType);
        map.put("pageIndex", pageIndex);
        map.put("Type", type);
        return new HttpRequest2(ApiEndpoints.PRODUCT_LIST_BY_TYPE_URL, map);
    }


    /**
     * Gson serialization of the DTO as the body.
     */
    public static HttpRequest2 queryCommoditySpecNewPrice(CommoditySpecNewPriceDTO dto) {
        Gson gson = new GsonBuilder().create();
        return HttpRequest2.withBody(ApiEndpoints.SPEC_NEW_PRICE_LIST_URL, gson.toJson(dto)).setUseCache(true);
    }

    /**
     * 获取app的启动配置
     */
    public static HttpRequest2 getPlatformConfig() {
        // Identical to getAppConfig.
        HashMap<String, String> map = commonParams();
        return new HttpRequest2(ApiEndpoints.START_CONFIG_URL, map);
    }

    /**
     * 支付请求
     *
     * @param userId          用户ID
     * @param pingUserId      帮拼用户
     * @param orderNo         订单号
     * @param password        支付密码
     * @param mobile          手机
     */
    public static HttpRequest2 submitOrderPayment(String userId, String pingUserId, String orderNo, String password, String mobile,
                                                  String payID, String combinedWithChannel, String isPayAgain) {
        HashMap<String, String> map = commonParams();
        map.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        // An empty pingUserId sends the desEncrypt form of "-1". A null pingUserId does not equal
        // "" and is passed through desEncrypt as is.
        map.put("PingUserID", "".equals(pingUserId) ?AppHelper.CryptoUtils.desEncrypt("-1"): AppHelper.CryptoUtils.desEncrypt(pingUserId));
        map.put("OrderNo", AppHelper.CryptoUtils.desEncrypt(orderNo));
        // An empty password sends desEncrypt(md5Hash("-1")). Otherwise the password goes through
        // HashUtils.hash and then desEncrypt, so the two cases use different hash helpers.
        map.put("PayPassword", "".equals(password)?AppHelper.CryptoUtils.desEncrypt(AppHelper.CryptoUtils.md5Hash("-1")):AppHelper.CryptoUtils.desEncrypt(HashUtils.hash(password)));
        map.put("Mobile", AppHelper.CryptoUtils.desEncrypt(mobile));
        // Fills ClientIP from AppHelper.getLocalIpAddress with the application context.
        map.put("ClientIP", AppHelper.getLocalIpAddress(BaseApplication.getAppContext()));
        map.put("PayID", payID);
        map.put("combinedWithChannel", combinedWithChannel);
        map.put("isPayAgain", isPayAgain);
        return new HttpRequest2(ApiEndpoints.PJ_PAY_URL, map);
    }

    public static HttpRequest2 setOrderMessage(String userID, String mobile, String aOrderNO) {
        // UserID is passed through desEncrypt; Mobile and AOrderNo stay plain.
        HashMap<String, String> map = commonParams();
        map.put("UserID", AppHelper.CryptoUtils.desEncrypt(userID));
        map.put("Mobile", mobile);
        map.put("AOrderNo", aOrderNO);
        return new HttpRequest2(ApiEndpoints.SET_ORDER_MESSAGE_URL, map);

    }

    /**
     * 批量上传图片到文件中心
     */
    public static HttpRequest2 uploadImageList(String bucket) {
        // Fixed absolute upload URL; the bucket argument goes as folderName.
        HashMap<String, String> map = commonParams();
        map.put("folderName", bucket);
        return new HttpRequest2("https://file.appvendor.example/Api/Upload/uploadImageList", map);
    }

    /**
     * 加入进货清单（根据规格选择商品）
     */
    public static HttpRequest2 addSeriesCommodity(int productCount, Integer commodityId,int seriesType){
        // Sends to BUY_INVENTORY_URL. addToCart(int, Integer) sends the same two fields without
        // seriesType to BUY_INVENTORY_SETTLE_URL.
        HashMap<String, Object> map = newSignedParams();
        map.put("commodityId", commodityId);
        map.put("number", productCount);
        map.put("seriesType", seriesType);
        return HttpRequest2.withParams(ApiEndpoints.BUY_INVENTORY_URL, map).setUseCache(true);

    }


    /**
     * 删除评论
     */
    public static HttpRequest2 deleteCircleComment(String circleID, String circleFloor) {
        // Both values pass through desEncrypt, unlike the one-argument deleteCircleComment.
        HashMap<String, String> map = commonParams();
        map.put("CircleID", AppHelper.CryptoUtils.desEncrypt(circleID));
        map.put("CircleFloor", AppHelper.CryptoUtils.desEncrypt(circleFloor));
        return new HttpRequest2(ApiEndpoints.DELETE_COMMENTS_URL, map);
    }


    /**
     * 获取当前版本号
     */
    public static HttpRequest2 getCurrentVersion() {

        // Same endpoint and map as getAppUpgradeContent.
        HashMap<String, Object> map = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.APP_UPGRADE_CONTENT_URL, map);

    }

    /**
     * 检测更新
     */
    public static HttpRequest2 getVersionInfo() {
        // Base signed map only.
        HashMap<String, Object> map = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.CHECK_UPDATE_URL, map);
    }


    /**
     * 获取报表
     */
    public static HttpRequest2 getClerkWorkList(int shopId, String startTime,String endTime){
        // The shop and a time window in the signed map.
        HashMap<String, Object> map = newSignedParams();
        map.put("shopId", shopId);
        map.put("startTime", startTime);
        map.put("endTime", endTime);

        return HttpRequest2.withParams(ApiEndpoints.CLERK_WORK_LIST_URL, map).setUseCache(true);
    }


    /**
     * 搜索联系人
     */
    public static HttpRequest2 getFriendSearchPage(String pageNumber, String friendId, String laiaiNumber,
                                                   String pageSize) {
        // friendId and laiaiNumber are each added only when neither null nor "". laiaiNumber goes
        // under the key laiaiNo.
        HashMap<String, String> map = commonParams();
        map.put("pageIndex", pageNumber);
        if(!TextUtils.isEmpty(friendId)) {
            map.put("friendId", friendId);
        }

        if(!TextUtils.isEmpty(laiaiNumber)) {
            map.put("laiaiNo", laiaiNumber);
        }

        map.put("pageSize", pageSize);
        return new HttpRequest2(ApiEndpoints.CIRCLE_FRIENDS_URL, map);
    }

    /**
     * 获取新的粉丝列表
     */
    public static HttpRequest2 getNewFriends(String laiaiNumber, String pageIndex) {
        // pageIndex is sent as current.
        HashMap<String, String> map = commonParams();
        map.put("laiaiNumber", laiaiNumber);
        map.put("current", pageIndex);
        return new HttpRequest2(ApiEndpoints.NEW_FRIENDS_URL, map);
    }

    //详情通用url
    public static HttpRequest2 getDetailUrl(int id) {
        // Glues the id straight onto MJ_CONDITIONING_PREFIX and attaches no parameter map or base
        // entries.
        return new HttpRequest2(ApiEndpoints.MJ_CONDITIONING_PREFIX+id);
    }
    /**
     * The bean is the JSON body, and paging is in the query with a page size of 20.
     */
    public static HttpRequest2 getStarOrderList(StarOrderListReqBean starOrderListReqBean, int current) {
        return HttpRequest2.withBody(ApiEndpoints.STAR_ORDER_LIST_URL+"?pageSize=20&current="+current,
                JsonUtils.toJson(starOrderListReqBean)).setUseCache(true);
    }

    public static HttpRequest2 getProductPeriodInfo(int productId, int peroid) {
        // Both ints are turned into Strings; the period uses the key spelled "Peroid".
        HashMap<String, String> map = commonParams();
        map.put("ProductId", String.valueOf(productId));
        map.put("Peroid", String.valueOf(peroid));
        return new HttpRequest2(ApiEndpoints.PRODUCT_BUY_URL, map);
    }

    public static HttpRequest2 submitAOrderRequest(String userID,String userAddrId,String aOrderType,String aOrderNo,String aOrderNum,
                                                   String pingUserId, String payType, String spec) {
        // UserAddrID and AOrderNum are added, after desEncrypt, only when neither null nor "". The
        // ping user id goes under the lower-case key "pingUserId".
        HashMap<String, String> map = commonParams();
        map.put("UserID", AppHelper.CryptoUtils.desEncrypt(userID));

        if (!TextUtils.isEmpty(userAddrId)) {
            map.put("UserAddrID", AppHelper.CryptoUtils.desEncrypt(userAddrId));
        }

        map.put("AOrderType", AppHelper.CryptoUtils.desEncrypt(aOrderType));

        map.put("AOrderNo", AppHelper.CryptoUtils.desEncrypt(aOrderNo));

        if (!TextUtils.isEmpty(aOrderNum)) {

            map.put("AOrderNum", AppHelper.CryptoUtils.desEncrypt(aOrderNum));

        }
        map.put("pingUserId", AppHelper.CryptoUtils.desEncrypt(pingUserId));

        map.put("PayType", payType);

        map.put("spec", spec);

        return new HttpRequest2(ApiEndpoints.AAT_PAY_FREIGHT_URL, map);
    }

    public static HttpRequest2 setPayPassword(String userID, String pingUserId, String PaySelectMth, String payPassword) {
        // The payment method and the password pass through desEncrypt; the password is run through
        // HashUtils.hash first.
        HashMap<String, String> map = commonParams();
        map.put("UserID", AppHelper.CryptoUtils.desEncrypt(userID));
        map.put("PingUserID", AppHelper.CryptoUtils.desEncrypt(pingUserId));
        map.put("PayType", AppHelper.CryptoUtils.desEncrypt(PaySelectMth));
        map.put("PayPassword", AppHelper.CryptoUtils.desEncrypt(HashUtils.hash(payPassword)));
        return new HttpRequest2(ApiEndpoints.SET_PAY_PASSWORD_URL, map);
    }

    public static HttpRequest2 uploadPaymentVoucher(long pinPayId, String voucher) {
        // pinPayId is a long and is sent as id.
        HashMap<String, Object> map = newSignedParams();
        map.put("id", pinPayId);
        map.put("paymentVoucher", voucher);
        return HttpRequest2.withParams(ApiEndpoints.UPLOAD_PAYMENT_VOUCHER_URL, map);
    }

    public static HttpRequest2 getMessageCount(String userID) {
        // UserID, passed through desEncrypt, is the only added field.
        HashMap<String, String> map = commonParams();
        map.put("UserID", AppHelper.CryptoUtils.desEncrypt(userID));
        return new HttpRequest2(ApiEndpoints.MESSAGE_COUNT_URL, map);
    }

    /**
     * 加入进货清单（根据规格选择商品）
     */
    public static HttpRequest2 addToCart(int productCount, Integer commodityId){
        // Sends to BUY_INVENTORY_SETTLE_URL without seriesType.
        HashMap<String, Object> map = newSignedParams();
        map.put("commodityId", commodityId);
        map.put("number", productCount);
        return HttpRequest2.withParams(ApiEndpoints.BUY_INVENTORY_SETTLE_URL, map).setUseCache(true);

    }

    /**
     * 通过id删除新的好友
     */
    public static HttpRequest2 deleteNewFriend(String id) {
        // The record id goes plain.
        HashMap<String, String> map = commonParams();
        map.put("id", id);
        return new HttpRequest2(ApiEndpoints.DELETE_NEW_FRIENDS_URL, map).setUseCache(true);
    }

    public static HttpRequest2 getAreaList(String userId) {
        // UserID is passed through desEncrypt.
        HashMap<String, String> map = commonParams();
        map.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        return new HttpRequest2(ApiEndpoints.ORDER_AREA_URL, map);
    }

    /**
     * 获取指定id的客户详情
     */
    public static HttpRequest2 getCustomer(int id) {
        // The customer id rides in the query; the map has only the base entries.
        HashMap map = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.CUSTOMER_URL+"?id="+id, map).setUseCache(true);
    }

    /**
     * 加入群
     */
    public static HttpRequest2 joinGroup(String laiaiNumber, String groupNumber) {
        // groupNumber is sent as groupId.
        HashMap<String, String> map = commonParams();
        map.put("laiaiNumber", laiaiNumber);
        map.put("groupId", groupNumber);
        return new HttpRequest2(ApiEndpoints.ADD_FRIENDS_GROUP_URL, map).setUseCache(true);
    }

    /**
     * 获取指定项目订单详情
     */
    public static HttpRequest2 getOrderById(int orderId) {
        // orderId in the map, sent to NEW_ORDER_DETAILS_ALT_URL.
        HashMap<String, Object> map = newSignedParams();
        map.put("orderId", orderId);
        return HttpRequest2.withParams(ApiEndpoints.NEW_ORDER_DETAILS_ALT_URL, map);

    }

    public static HttpRequest2 getProgressDetails(int shopId, int progressId) {
        // progressId is appended only when positive, so shopId 4 with progressId 0 gives
        // "?shopId=4".
        HashMap map = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.PROGRESS_DETAILS_URL+"?shopId="+shopId
                +(progressId<=0?"":"&progressId="+progressId) ,map).setUseCache(true);



    }

    public static HttpRequest2 stockDeduct(String orderNo, int orderType) {
        // The order number String is put under the key orderId.
        HashMap<String, Object> map = newSignedParams();
        map.put("orderId", orderNo);
        map.put("orderType", orderType);
        return HttpRequest2.withParams(ApiEndpoints.STORE_STOCK_DEDUCT_URL, map).setUseCache(true);



    }

    public static HttpRequest2 getFightGroupPayment(String userID, String pingUserId, String orderNo) {
        // UserID and PingUserID pass through desEncrypt; OrderNo is plain.
        HashMap<String, String> map = commonParams();
        map.put("UserID", AppHelper.CryptoUtils.desEncrypt(userID));
        map.put("PingUserID", AppHelper.CryptoUtils.desEncrypt(pingUserId));
        map.put("OrderNo",orderNo);
        return new HttpRequest2(ApiEndpoints.FIGHT_GROUP_PAY_URL, map);
    }
    /**
     * 提交地址
     */
    public static HttpRequest2 payLicensePlate(String userID, String userAddrId, String orderNo,
                                                  String pingUserId, String payType) {
        // Four ids pass through desEncrypt; PayType is plain.
        HashMap<String, String> map = commonParams();
        map.put("UserID", AppHelper.CryptoUtils.desEncrypt(userID));
        map.put("UserAddrID", AppHelper.CryptoUtils.desEncrypt(userAddrId));
        map.put("OrderNo", AppHelper.CryptoUtils.desEncrypt(orderNo));
        map.put("PingUserID", AppHelper.CryptoUtils.desEncrypt(pingUserId));
        map.put("PayType", payType);
        return new HttpRequest2(ApiEndpoints.PAY_LICENSE_PLATE_URL, map);
    }

    public static HttpRequest2 setUserItems(String json) {
        // Raw JSON body.
        return HttpRequest2.withBody(ApiEndpoints.SET_USER_ITEMS_URL, json).setUseCache(true);
    }
    /**
     * 保存出货进度单的图片上传记录
     */
    public static HttpRequest2 uploadProgressImage(int id, String imgManageCode, String imgUrl) {
        // id goes as progressId, imgManageCode as imageCode and imgUrl as imageUrl.
        HashMap<String, Object> map = newSignedParams();
        map.put("progressId", id);
        map.put("imageCode", imgManageCode);
        map.put("imageUrl", imgUrl);
        return HttpRequest2.withParams(ApiEndpoints.PROGRESS_UPLOAD_IMAGE_URL,map).setUseCache(true)
                ;

    }

    /**
     * 获取通知列表
     */
    public static HttpRequest2 getFriendsCircleNews(String pageNumber, String pageSize) {
        // pageNumber is sent as pageIndex.
        HashMap<String, String> map = commonParams();
        map.put("pageIndex", pageNumber);
        map.put("pageSize", pageSize);
        return new HttpRequest2(ApiEndpoints.CIRCLE_FRIENDS_NEWS_URL, map);
    }

    /**
     * 修改购物车数量
     */
    public static HttpRequest2 updateCartQuantity(String userID, String productNum) {
        // No CartID here, and the URL is AGENT_ORDER_BUY_URL, not the cart endpoint of the
        // three-argument overload.
        HashMap<String, String> map = commonParams();
        map.put("UserID", AppHelper.CryptoUtils.desEncrypt(userID));
        map.put("Quantity", productNum);
        return new HttpRequest2(ApiEndpoints.AGENT_ORDER_BUY_URL, map);
    }

    /**
     * 删除托管代理采购订单
     */
    public static HttpRequest2 deleteOrder(String userID, String aOrderID) {
        // Both ids pass through desEncrypt.
        HashMap<String, String> map = commonParams();
        map.put("UserID", AppHelper.CryptoUtils.desEncrypt(userID));
        map.put("AOrderID", AppHelper.CryptoUtils.desEncrypt(aOrderID));
        return new HttpRequest2(ApiEndpoints.DELETE_ORDER_URL, map);
    }

    /**
     * 获取百科文章列表
     */
    public static HttpRequest2 getUserOrderCount(String userId) {
        // Same URL and map as getBaikeArticleList.
        HashMap<String, String> map = commonParams();
        map.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        return new HttpRequest2(ApiEndpoints.BAIKE_ARTICLE_LIST_URL, map);
    }

    //分页获取我的客户
    public static HttpRequest2 getCustomerList(int current) {
        // Paging rides in the query with a page size of 10. myClientList reaches the same constant
        // with paging in the map and a page size of 20.
        HashMap map = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.CUSTOMER_LIST_URL+"?current="+current+"&pageSize=10", map).setUseCache(true);

    }
    /**
     * 获取随机匿名用户
     */
    public static HttpRequest2 getRandomUser(String laiaiNumber) {
        // Fixed absolute URL with sourceType "1".
        HashMap<String, String> map = commonParams();
        map.put("sourceType", "1");
        map.put("laiaiNumber", laiaiNumber);
        return new HttpRequest2("https://im.appvendor.example/api/Laiai/getRandomUserAPP", map);
    }



    //通过活动id获取
    public static HttpRequest2 getActivityDetail(int activityId) {
        // activityId goes under activityId. getOnceCardDetail reaches the same URL but sends the
        // value as id.
        HashMap<String, Object> map = newSignedParams();
        map.put("activityId", activityId);

        return HttpRequest2.withParams(ApiEndpoints.ONCE_CARD_SHOP_DETAIL_URL, map);
    }

    public static HttpRequest2 getProgressPage(int shopId,int current) {
        // shopId in the map, paging in the query with a page size of 20.
        HashMap map = newSignedParams();
        map.put("shopId", shopId);
        return HttpRequest2.withParams(ApiEndpoints.PROGRESS_LIST_URL+"?current="+current+"&pageSize=20", map).setUseCache(true);
    }

    //工作台-店员列表
    public static HttpRequest2 getStoreClerkList(int shopId) {
        // One shopId, marked with setUseCache(true).
        HashMap<String, Object> map = newSignedParams();
        map.put("shopId", shopId);
        return HttpRequest2.withParams(ApiEndpoints.STORE_CLERK_LIST_URL, map).setUseCache(true);
    }

    //订单，拒绝
    public static HttpRequest2 rejectOrder(String orderId, int orderType, String rejectReason,int verifyType) {
        // rejectReason is sent as reason; verifyType is passed through as given.
        HashMap<String, Object> map = newSignedParams();
        map.put("orderId", orderId);
        map.put("orderType", orderType);
        map.put("reason", rejectReason);
        map.put("verifyType", verifyType);
        return HttpRequest2.withParams(ApiEndpoints.STORE_HANDLE_ORDER_URL, map).setUseCache(true);
    }

    /**
     * 订单支付
     */
    public static HttpRequest2 payOrderByCode(String orderCode, int orderSource, int payMethod, String userId) {
        // Always uses OLD_PAY_ORDER_URL. payOrderWithChannel reaches the same URL when useOldUrl
        // is true.
        HashMap<String, Object> map = newSignedParams();
        map.put("orderCode", orderCode);
        map.put("orderSource", orderSource);
        map.put("payMethod", payMethod);
        map.put("userId", userId);
        return HttpRequest2.withParams(ApiEndpoints.OLD_PAY_ORDER_URL, map).setUseCache(true);
    }

    public static HttpRequest2 setRedPacket(int num) {
        // The count is turned into a String.
        HashMap<String, String> map = commonParams();
        map.put("num", String.valueOf(num));
        return new HttpRequest2(ApiEndpoints.SET_RED_PACKET_URL, map);
    }

    /**
     * 上传凭证
     */
    public static HttpRequest2 uploadVouchers(int orderId, String voucher1, String voucher2, String voucher3) {
        // Keys the vouchers by orderId for ORDER_UPLOAD_VOUCHER_URL. submitVouchers keys them by
        // id for the agent-voucher URL.
        HashMap<String, Object> map = newSignedParams();
        map.put("orderId", orderId);
        map.put("voucher1", voucher1);
        map.put("voucher2", voucher2);
        map.put("voucher3", voucher3);
        return HttpRequest2.withParams(ApiEndpoints.ORDER_UPLOAD_VOUCHER_URL, map).setUseCache(true);

    }

    /**
     * 获取我的好友圈子排行第一
     */
    public static HttpRequest2 getMyFriendsCircleTop(String userId, String mobile, String pageIndex) {
        // The user id and the mobile pass through desEncrypt.
        HashMap<String, String> map = commonParams();
        map.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        map.put("Mobile", AppHelper.CryptoUtils.desEncrypt(mobile));
        map.put("PageIndex", pageIndex);
        return new HttpRequest2(ApiEndpoints.FRIENDS_CIRCLE_TOP1_URL, map);
    }

    /**
     * 获取攻略文章状态
     */
    public static HttpRequest2 getArticleStatus(String userId, String articleId) {
        // Sent to BAIKE_CANCEL_DOT_URL, the same URL and map as cancelLikeArticle.
        HashMap<String, String> map = commonParams();
        map.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        map.put("ArticleID", AppHelper.CryptoUtils.desEncrypt(articleId));
        return new HttpRequest2(ApiEndpoints.BAIKE_CANCEL_DOT_URL, map);
    }

    /**
     * 删除回复
     */
    public static HttpRequest2 deleteCircleReply(String commentsUserId, String commentsId) {
        // Both ids pass through desEncrypt, unlike the one-argument deleteCircleReply.
        HashMap<String, String> map = commonParams();
        map.put("CommentsUserID", AppHelper.CryptoUtils.desEncrypt(commentsUserId));
        map.put("CommentsID", AppHelper.CryptoUtils.desEncrypt(commentsId));
        return new HttpRequest2(ApiEndpoints.DELETE_REPLY_URL, map);
    }

    /**
     * 改善页或促销页
     */
    public static HttpRequest2 getInformationQuestions(String type, String page, String ID) {
        // ID is passed through desEncrypt and sent as UserID.
        HashMap<String, String> map = commonParams();
        map.put("page", page);
        map.put("type", type);
        map.put("UserID", AppHelper.CryptoUtils.desEncrypt(ID));
        return new HttpRequest2(ApiEndpoints.BAIKE_QUESTIONS_LIST_URL, map);
    }

    /**
     * 消费卡查询
     */
    public static HttpRequest2 getClientCardList(int shopId,String mobile,Integer userId) {
        // mobile is added when not null, even if empty. userId is added only when not null and
        // positive, so 0 is left out.
        String url = ApiEndpoints.ACTIVITY_CLIENT_CARD_LIST_URL;
        HashMap<String, Object> map = newSignedParams();
        map.put("shopId", shopId);
        if (mobile!=null) {
            map.put("mobile", mobile);
        }

        if (userId!=null&&userId>0) {
            map.put("userId", userId);
        }
        return HttpRequest2.withParams(url, map).setUseCache(true);
    }

    public static HttpRequest2 getIncompleteOrderInfo(String userId) {
        HashMap<String, String> map = commonParams();
        HttpRequest2 request = new HttpRequest2(ApiEndpoints.INCOMPLETE_ORDER_INFO_URL, map);
        map.put("UserID",AppHelper.CryptoUtils.desEncrypt(userId));
        return request;
    }

    public static HttpRequest2 getOnceCardConfigDes(int shopId) {
        // One shopId, no cache flag.
        HashMap<String, Object> map = newSignedParams();
        map.put("shopId", shopId);
        return HttpRequest2.withParams(ApiEndpoints.ONCE_CARD_CONFIG_DES_URL, map);
    }

    public static HttpRequest2 getSpecialList(String userId, String pageSize, String nextPage) {
        // nextPage is sent as PageIndex.
        HashMap<String, String> map = commonParams();
        map.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        map.put("PageIndex", nextPage);
        map.put("PageSize", pageSize);
        return new HttpRequest2(ApiEndpoints.SPECIAL_LIST_URL, map);
    }

    //打卡-打卡记录列表
    public static HttpRequest2 getDutyRecords(int current,int dutyState,int shopId) {
        // The signed base map itself, with dutyState and shopId added, is serialized by
        // JsonUtils.toJson as the body. The appVersion, time and cipher entries therefore travel
        // inside the JSON. Paging is in the query with a page size of 20.
        HashMap map = newSignedParams();
        map.put("dutyState", dutyState);
        map.put("shopId", shopId);
        return HttpRequest2.withBody(ApiEndpoints.CLERK_PAGE_URL+"?current="+current+"&pageSize=20", JsonUtils.toJson(map)).setUseCache(true);
    }
    /**
     * 校验手机号是否可以注册
     */
    public static HttpRequest2 checkUser(String userPhone) {
        // The phone goes plain under phoneNumber.
        HashMap<String, String> map = commonParams();
        map.put("phoneNumber", userPhone);
        return new HttpRequest2(ApiEndpoints.CHECK_USER_URL, map);
    }


    /**
     * 订单支付
     *
     * @param orderCode       String	订单号
     * @param orderSource     Int	订单支付来源
     * @param payMethod       Int	支付方式
     */
    public static HttpRequest2 payOrderWithChannel(String orderCode, int orderSource, int payMethod,
                                                   String userId, boolean useOldUrl, ServiceEndpoint serviceEndpoint) {
        // useOldUrl picks OLD_PAY_ORDER_URL; otherwise the path is "/api/app/pay/order" built by
        // serviceEndpoint.
        HashMap<String, Object> map = newSignedParams();
        map.put("orderCode", orderCode);
        map.put("orderSource", orderSource);
        map.put("payMethod", payMethod);
        map.put("userId", userId);

        return HttpRequest2.withParams(useOldUrl ? ApiEndpoints.OLD_PAY_ORDER_URL : serviceEndpoint.buildUrl("/api/app/pay/order"), map).setUseCache(true);
    }

    /**
     * Red packet chance request with source set to 1.
     */
    public static HttpRequest2 setRedPacketChance() {
        HashMap<String, String> params = commonParams();
        params.put("source", "1");
        return new HttpRequest2(ApiEndpoints.SET_RED_PACKET_CHANCE_URL, params);
    }

    /**
     * Sends the fields of a JSON string to the old voucher list endpoint;
     * a string that fails to parse gives null parameters.
     */
    public static HttpRequest2 requestWithJsonBody(String jsonBody) {
        // Same parse-and-copy pattern as applyAgent, with no base entries.
        Map<String, Object> body = null;
        try {
            body = RetailUtils.jsonToMap(jsonBody);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpRequest2 request = HttpRequest2.withParams(ApiEndpoints.OLD_UPLOAD_VOUCHER_LIST_URL, body != null ? new HashMap<String, Object>(body) : null);
        return request.setUseCache(true);
    }

    /**
     * Star order verification by order code and shop ID, sent as query parameters.
     */
    public static HttpRequest2 getOrderByCodeAndShop(String orderCode, int shopId) {
        // Both values ride in the query; starCodeWriteOff delegates here.
        HashMap<String, Object> params = newSignedParams();
        String url = ApiEndpoints.VERIFY_STAR_ORDER_URL + "?orderCode=" + orderCode + "&shopId=" + shopId;
        return HttpRequest2.withParams(url, params).setUseCache(true);
    }

    /**
     * Expand order cancellation by order code, sent as a query parameter.
     */
    public static HttpRequest2 cancelExpandOrder(String orderCode) {
        // The order code rides in the query.
        HashMap<String, Object> params = newSignedParams();
        String url = ApiEndpoints.CANCEL_EXPAND_ORDER_URL + "?orderCode=" + orderCode;
        return HttpRequest2.withParams(url, params).setUseCache(true);
    }

    /**
     * Shop customer deletion by shop ID and user ID.
     */
    public static HttpRequest2 deleteShopCustomer(int shopId, int userId) {
        // Both ids ride in the query.
        HashMap<String, Object> params = newSignedParams();
        String url = ApiEndpoints.DELETE_SHOP_CUSTOMER_URL + "?shopId=" + shopId + "&userId=" + userId;
        return HttpRequest2.withParams(url, params).setUseCache(true);
    }

    /**
     * Baike article list for a user.
     */
    public static HttpRequest2 getBaikeArticleList(String userId) {
        // UserID is passed through desEncrypt.
        HashMap<String, String> params = commonParams();
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        return new HttpRequest2(ApiEndpoints.BAIKE_ARTICLE_LIST_URL, params);
    }

    /**
     * Paged recommended circle list by topic type.
     */
    public static HttpRequest2 getTopicPage(String userId, String mobile, String topicTypeId, int pageIndex) {
        // Mobile and TopicTypeID are plain and the page is turned into a String.
        // getTopicPageWithMobile builds the identical request.
        HashMap<String, String> params = commonParams();
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        params.put("Mobile", mobile);
        params.put("TopicTypeID", topicTypeId);
        params.put("PageIndex", String.valueOf(pageIndex));
        return new HttpRequest2(ApiEndpoints.RECOMMENDED_CIRCLE_LIST_URL, params);
    }

    /**
     * Gift card activity request by ID.
     */
    public static HttpRequest2 getGiftCardActivityDetail(int id) {
        // Glues the id onto GIFT_CARD_ACTIVITY_PREFIX with a String map. cardActivityDetail
        // reaches GIFT_CARD_ACTIVITY_URL plus "/" and the id with a signed map.
        HashMap<String, String> params = commonParams();
        return new HttpRequest2(ApiEndpoints.GIFT_CARD_ACTIVITY_PREFIX + id, params);
    }

    /**
     * Paged once-card list by shop.
     */
    public static HttpRequest2 getOCCardList(int shopId, int current, int pageSize) {
        // Paging comes from the caller.
        HashMap<String, Object> params = newSignedParams();
        params.put("shopId", shopId);
        params.put("current", current);
        params.put("pageSize", pageSize);
        return HttpRequest2.withParams(ApiEndpoints.ONCE_CARD_LIST_URL, params);
    }

    /**
     * User settings for a user ID.
     */
    public static HttpRequest2 getUserSetting(String userId) {
        // UserID is passed through desEncrypt.
        HashMap<String, String> params = commonParams();
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        return new HttpRequest2(ApiEndpoints.GET_USER_SETTING_URL, params);
    }

    /**
     * Shop list for store clerk side.
     */
    public static HttpRequest2 getStoreClerkShopList() {
        // Base signed map only.
        HashMap<String, Object> params = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.STORE_CLERK_SHOP_LIST_URL, params).setUseCache(true);
    }

    /**
     * Bind mobile with open Id (third-party login).
     */
    public static HttpRequest2 bindMobileOpenId(String mobile, String openIdType, String openId) {
        // All three values pass through desEncrypt; deleteThirdPartyBinding is the removal
        // counterpart.
        HashMap<String, String> params = commonParams();
        params.put("Mobile", AppHelper.CryptoUtils.desEncrypt(mobile));
        params.put("OpenIDType", AppHelper.CryptoUtils.desEncrypt(openIdType));
        params.put("OpenID", AppHelper.CryptoUtils.desEncrypt(openId));
        return new HttpRequest2(ApiEndpoints.THIRD_PARTY_BINDING_URL, params);
    }

    /**
     * Pick-up goods request with a raw body.
     */
    public static HttpRequest2 getByUrlParam(String jsonBodyParam) {
        // Raw JSON body to PICK_UP_GOODS_URL, the same URL addOrder picks for trade type 3.
        return HttpRequest2.withBody(ApiEndpoints.PICK_UP_GOODS_URL, jsonBodyParam).setUseCache(true);
    }

    /**
     * System message request by message ID.
     */
    public static HttpRequest2 setCircleMessage(String systemMessageId) {
        // The message id is passed through desEncrypt.
        HashMap<String, String> params = commonParams();
        params.put("SystemMessageID", AppHelper.CryptoUtils.desEncrypt(systemMessageId));
        return new HttpRequest2(ApiEndpoints.SET_MESSAGE_URL, params);
    }

    /**
     * Updates a buy order with vouchers and the sell order number.
     */
    public static HttpRequest2 submitVoucherOrder(String userId,
                                                  String buyOrderNo,
                                                  String vouchers,
                                                  String sellOrderNo) {
        // Only UserID is encrypted; the order numbers and vouchers are plain.
        HashMap<String, String> params = commonParams();
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        params.put("buyOrderNo", buyOrderNo);
        params.put("vouchers", vouchers);
        params.put("sellOrderNO", sellOrderNo);
        return new HttpRequest2(ApiEndpoints.UPDATE_BUY_ORDER_URL, params);
    }

    /**
     * Adds an address.
     */
    public static HttpRequest2 addAddress(String realName,
                                            String provinceId,
                                            String cityId,
                                            String areaId,
                                            String address,
                                            String tel,
                                            String userId,
                                            String addressType,
                                            String isDefaultAddress,
                                            String areaType,
                                            String countryCode,
                                            int addressTag) {

        // Only UserID is encrypted. No UserAddrID is sent, unlike saveAddress.
        HashMap<String, String> params = commonParams();
        params.put("RealName", realName);
        params.put("ProvinceID", provinceId);
        params.put("CityID", cityId);
        params.put("AreaID", areaId);
        params.put("Address", address);
        params.put("Tel", tel);
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        params.put("AddressType", addressType);
        params.put("IsDefaultAddress", isDefaultAddress);
        params.put("AreaType", areaType);
        params.put("CountryCode", countryCode);
        params.put("AddressTag", String.valueOf(addressTag));
        return new HttpRequest2(ApiEndpoints.ADD_ADDRESS_URL, params);
    }

    /**
     * Circle like cancellation for a user.
     */
    public static HttpRequest2 cancelCircleLike(String circleId, String userId) {
        // CircleID is plain while UserID passes through desEncrypt.
        HashMap<String, String> params = commonParams();
        params.put("CircleID", circleId);
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        return new HttpRequest2(ApiEndpoints.CIRCLE_LIKE_CANCEL_URL, params);
    }

    /**
     * Agent delivery records for a commodity, ten per page.
     */
    public static HttpRequest2 getCommodityConfirmList(int commodityId,
                                                       String confirmTime,
                                                       int currentPage) {
        // Page size fixed at 10.
        HashMap<String, Object> params = newSignedParams();
        params.put("commodityId", commodityId);
        params.put("confirmTime", confirmTime);
        params.put("current", currentPage);
        params.put("pageSize", 10);
        return HttpRequest2.withParams(ApiEndpoints.AGENT_DELIVER_LIST_URL, params).setUseCache(true);
    }

    /**
     * Aibaike type list.
     */
    public static HttpRequest2 getAibaikeTypes() {
        // Base String entries only.
        HashMap<String, String> params = commonParams();
        return new HttpRequest2(ApiEndpoints.AIBAIKE_TYPE_URL, params);
    }

    /**
     * Paged recommended circle list by topic type; same request as getTopicPage.
     */
    public static HttpRequest2 getTopicPageWithMobile(String userId,
                                                      String mobile,
                                                      String topicTypeId,
                                                      int pageIndex) {
        // Identical to getTopicPage(String, String, String, int).
        HashMap<String, String> params = commonParams();
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        params.put("Mobile", mobile);
        params.put("TopicTypeID", topicTypeId);
        params.put("PageIndex", String.valueOf(pageIndex));
        return new HttpRequest2(ApiEndpoints.RECOMMENDED_CIRCLE_LIST_URL, params);
    }

    /**
     * Gift order details by order ID.
     */
    public static HttpRequest2 getGiftOrderDetail(int orderId) {
        // orderId in the map.
        HashMap<String, Object> params = newSignedParams();
        params.put("orderId", orderId);
        return HttpRequest2.withParams(ApiEndpoints.GIFT_ORDER_DETAILS_URL, params).setUseCache(true);
    }

    /**
     * Once-card template info by ID.
     */
    public static HttpRequest2 getOnceCardTemplate(int id) {
        // The template id in the map.
        HashMap<String, Object> params = newSignedParams();
        params.put("id", id);
        return HttpRequest2.withParams(ApiEndpoints.ONCE_CARD_TEMPLATE_INFO_URL, params);
    }

    /**
     * Request to the quality new endpoint.
     */
    public static HttpRequest2 getQualityNew() {
        // Base String entries only.
        HashMap<String, String> params = commonParams();
        return new HttpRequest2(ApiEndpoints.QUALITY_NEW_URL, params);
    }

    /**
     * Store order page of 20, optionally filtered by a search key and value.
     */
    public static HttpRequest2 getOrderPage(int orderStatus,
                                            int current,
                                            int searchKey,
                                            String searchValue) {
        // orderStatus is put in every case. searchKey and searchValue are both added only when
        // searchValue is non-empty, so a key with no value never goes alone. Paging rides in the
        // query with a page size of 20.
        HashMap<String, Object> params = newSignedParams();
        params.put("orderStatus", orderStatus);
        if (DevStringUtils.isNotEmpty(searchValue)) {
            params.put("searchKey", searchKey);
            params.put("searchValue", searchValue);
        }
        int pageSize = 20;
        String url = ApiEndpoints.STORE_ORDER_PAGE_URL + "?current=" + current + "&pageSize=" + pageSize;
        return HttpRequest2.withParams(url, params).setUseCache(true);
    }

    /**
     * Inventory list, filtered by commodity when the ID is not 0.
     */
    public static HttpRequest2 getInventoryList(int commodityId) {
        // commodityId 0 means no filter and leaves the key out.
        HashMap<String, Object> params = newSignedParams();
        if (commodityId != 0) {
            params.put("commodityId", commodityId);
        }
        return HttpRequest2.withParams(ApiEndpoints.NEW_INVENTORY_LIST_URL, params).setUseCache(true);
    }

    /**
     * Place shipment order for commodity; the address ID is sent only when not 0.
     */
    public static HttpRequest2 submitCommodityOrder(int commodityId,
                                                    int number,
                                                    int specId,
                                                    int userAddrId) {
        // userAddrId 0 leaves the key out; the other three are put as given.
        HashMap<String, Object> params = newSignedParams();
        params.put("commodityId", commodityId);
        params.put("number", number);
        params.put("specId", specId);
        if (userAddrId != 0) {
            params.put("userAddrId", userAddrId);
        }
        return HttpRequest2.withParams(ApiEndpoints.PLACE_ORDER_DETAILS_URL, params).setUseCache(true);
    }

    /**
     * Not-like circle request for a user.
     */
    public static HttpRequest2 notLikeCircle(String circleId, String userId, String type) {
        // All three values pass through desEncrypt.
        HashMap<String, String> params = commonParams();
        params.put("CircleID", AppHelper.CryptoUtils.desEncrypt(circleId));
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        params.put("Type", AppHelper.CryptoUtils.desEncrypt(type));
        return new HttpRequest2(ApiEndpoints.NOT_LIKE_CIRCLE_URL, params);
    }

    /**
     * Uploads a picture list to a folder.
     */
    public static HttpRequest2 uploadPicList(String folderName, int uploadType) {
        // The upload type is turned into a String; the URL is a fixed absolute one.
        HashMap<String, String> params = commonParams();
        params.put("folderName", folderName);
        params.put("uploadType", "" + uploadType);
        String url = "https://file.uploads.example/Api/Upload/UploadListPic";
        return new HttpRequest2(url, params);
    }

    /**
     * Add product to cart.
     */
    public static HttpRequest2 addToCart(String userId,
                                         String productId,
                                         String quantity,
                                         String cartType,
                                         String spec) {
        // UserID and ProductID pass through desEncrypt; the quantity, cart type and spec are
        // plain.
        HashMap<String, String> params = commonParams();
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        params.put("ProductID", AppHelper.CryptoUtils.desEncrypt(productId));
        params.put("Quantity", quantity);
        params.put("CartType", cartType);
        params.put("spec", spec);
        return new HttpRequest2(ApiEndpoints.ADD_CART_URL, params);
    }

    /**
     * Cancel an order by ID.
     */
    public static HttpRequest2 cancelOrder(int orderId, ServiceEndpoint endpoint) {
        // orderId rides in the query after the cancel path built by endpoint.buildUrl.
        HashMap<String, Object> params = newSignedParams();
        String url = endpoint.buildUrl("/api/app/order/cancelOrder") + "?orderId=" + orderId;
        return HttpRequest2.withParams(url, params).setUseCache(true);
    }

    /**
     * Add friend request with LaiAi numbers and nicknames.
     */
    public static HttpRequest2 addFriend(String laiaiNumber,
                                                 String laiaiNumberNickName,
                                                 String laiaiNumberOperate,
                                                 String laiaiNumberOperateNickName) {
        // Four plain values, marked with setUseCache(true).
        HashMap<String, String> params = commonParams();
        params.put("laiaiNumber", laiaiNumber);
        params.put("laiaiNumberNickName", laiaiNumberNickName);
        params.put("laiaiNumberOperate", laiaiNumberOperate);
        params.put("laiaiNumberOperateNickName", laiaiNumberOperateNickName);
        return new HttpRequest2(ApiEndpoints.ADD_FRIENDS_URL, params).setUseCache(true);
    }

    /**
     * Agent apply info by type, ten per page.
     */
    public static HttpRequest2 getAgentApplyInfoList(int type, int current) {
        // Paging rides in the query with a page size of 10.
        HashMap<String, Object> params = newSignedParams();
        String url = ApiEndpoints.MOXA_AGENT_APPLY_INFO_LIST_URL + "?type=" + type + "&current=" + current + "&pageSize=10";
        return HttpRequest2.withParams(url, params).setUseCache(true);
    }

    /**
     * Top 5 recommendations for a user and mobile.
     */
    public static HttpRequest2 getUserByMobile(String userId, String mobile) {
        // UserID is passed through desEncrypt; Mobile is plain.
        HashMap<String, String> params = commonParams();
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        params.put("Mobile", mobile);
        return new HttpRequest2(ApiEndpoints.RECOMMEND_TOP5_URL, params);
    }

    /**
     * Paged request by group ID.
     */
    public static HttpRequest2 getGroupGreatestCircles(String groupId, String pageIndex, String pageSize) {
        // Plain group id and paging.
        HashMap<String, String> params = commonParams();
        params.put("groupId", groupId);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        return new HttpRequest2(ApiEndpoints.GREATEST_CIRCLE_URL, params);
    }

    /**
     * Once-card template list; the ID is not sent.
     */
    public static HttpRequest2 getOnceCardTemplateList(int id) {
        HashMap<String, Object> params = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.ONCE_CARD_TEMPLATE_LIST_URL, params);
    }

    /**
     * Ranking cover image request.
     */
    public static HttpRequest2 getRankingCoverImage() {
        // Base String entries only; getUserProfileDefault builds the same request.
        HashMap<String, String> params = commonParams();
        return new HttpRequest2(ApiEndpoints.RANKING_COVER_IMAGE_URL, params);
    }

    /**
     * Paged service analysis by shop.
     */
    public static HttpRequest2 getStoreServiceAnalysisList(int current, int pageSize, int shopId) {
        // getShopServicesAnalysis delegates here.
        HashMap<String, Object> params = newSignedParams();
        params.put("current", current);
        params.put("pageSize", pageSize);
        params.put("shopId", shopId);
        return HttpRequest2.withParams(ApiEndpoints.SERVICE_ANALYSIS_LIST_URL, params).setUseCache(true);
    }

    /**
     * Voucher info by order ID; type 1 uses the old endpoint, type 3 the expand
     * endpoint, any other type the service endpoint.
     */
    public static HttpRequest2 getVoucherInfo(int orderId, int type, ServiceEndpoint endpoint) {
        // For example, type 0 or 2 keeps the service-endpoint path, and buildUrl runs a second
        // time for type 2.
        String url = endpoint.buildUrl("/api/app/order/getVoucherInfo");
        switch (type) {
            case 1:
                url = ApiEndpoints.OLD_VOUCHER_INFO_URL;
                break;
            case 2:
                url = endpoint.buildUrl("/api/app/order/getVoucherInfo");
                break;
            case 3:
                url = ApiEndpoints.EXPAND_VOUCHER_INFO_URL;
                break;
        }
        HashMap<String, Object> params = newSignedParams();
        params.put("orderId", orderId);
        return HttpRequest2.withParams(url, params).setUseCache(true);
    }

    /**
     * Point sign request.
     */
    public static HttpRequest2 pointSign() {
        // Base String entries only.
        HashMap<String, String> params = commonParams();
        return new HttpRequest2(ApiEndpoints.POINT_SIGN_URL, params);
    }

    /**
     * Sets the shop pay bill setting; the bill is sent only when not default.
     */
    public static HttpRequest2 setDefaultShopPayBill(int shopId, boolean isDefault, String shopPayBill) {
        // isDefault is put as a Boolean; shopPayBill is added only when isDefault is false.
        HashMap<String, Object> params = newSignedParams();
        params.put("shopId", shopId);
        params.put("isDefault", isDefault);
        if (!isDefault) {
            params.put("shopPayBill", shopPayBill);
        }
        return HttpRequest2.withParams(ApiEndpoints.GIFT_CARD_SETTING_PAY_BILL_URL, params);
    }

    /**
     * Confirm deduct/expand amount for an order; type 1 selects the deduct endpoint.
     * Both amount flags carry the same value.
     */
    public static HttpRequest2 updateOrderAmount(int orderId, int isDeductAmount, int type) {
        // type 1 picks CONFIRM_DEDUCT_AMOUNT_URL and any other value CONFIRM_EXPAND_AMOUNT_URL.
        HashMap<String, Object> params = newSignedParams();
        params.put("orderId", orderId);
        params.put("isDeductAmount", isDeductAmount);
        params.put("isExpandAmount", isDeductAmount);
        String url = type == 1 ? ApiEndpoints.CONFIRM_DEDUCT_AMOUNT_URL : ApiEndpoints.CONFIRM_EXPAND_AMOUNT_URL;
        return HttpRequest2.withParams(url, params).setUseCache(true);
    }

    /**
     * Topic type update for a user.
     */
    public static HttpRequest2 updateTopicType(String topicTypeId,
                                              String mobile,
                                              String userId) {
        // All three values pass through desEncrypt before they are put.
        HashMap<String, String> params = commonParams();
        String encodedTypeId = AppHelper.CryptoUtils.desEncrypt(topicTypeId);
        String encodedMobile = AppHelper.CryptoUtils.desEncrypt(mobile);
        String encodedUserId = AppHelper.CryptoUtils.desEncrypt(userId);
        params.put("TopicTypeID", encodedTypeId);
        params.put("Mobile", encodedMobile);
        params.put("UserID", encodedUserId);
        return new HttpRequest2(ApiEndpoints.UPDATE_TOPIC_TYPE_URL, params);
    }

    /**
     * Old order cancellation by order ID.
     */
    public static HttpRequest2 cancelOldOrder(int orderId) {
        // orderId rides in the query.
        HashMap<String, Object> params = newSignedParams();
        String url = ApiEndpoints.OLD_CANCEL_ORDER_URL + "?orderId=" + orderId;
        return HttpRequest2.withParams(url, params).setUseCache(true);
    }

    /**
     * Submit feedback with the device IP address.
     */
    public static HttpRequest2 submitFeedback(String feedbackTitle,
                                              String feedbackContent,
                                              String typeId) {
        // ipAddress is filled from AppHelper.getLocalIpAddress with the application context. The
        // signed overload submitFeedback(int, int, String) goes to ADD_ROAST_URL instead.
        HashMap<String, String> params = commonParams();
        params.put("title", feedbackTitle);
        params.put("feedbackContent", feedbackContent);
        params.put("typeId", typeId);
        params.put("ipAddress", AppHelper.getLocalIpAddress(BaseApplication.getAppContext()));
        return new HttpRequest2(ApiEndpoints.FEEDBACK_URL, params).setUseCache(true);
    }

    /**
     * Team members by LaiAi number, ten per page.
     */
    public static HttpRequest2 getTeamMembersInfoList(String laiaiNumber, int current) {
        // laiaiNumber and paging ride in the query with a page size of 10.
        HashMap<String, Object> params = newSignedParams();
        String url = ApiEndpoints.MOXA_TEAM_MEMBERS_URL + "?laiaiNumber=" + laiaiNumber + "&current=" + current + "&pageSize=10";
        return HttpRequest2.withParams(url, params).setUseCache(true);
    }

    /**
     * Top 5 recommendations; the given key is sent as its own value.
     */
    public static HttpRequest2 getUserByMobileKey(String userId, String key) {
        HashMap<String, String> params = commonParams();
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        // A key equal to a base key such as "time" or "cipher" overwrites that entry, because the
        // map already holds it.
        params.put(key, key);
        return new HttpRequest2(ApiEndpoints.RECOMMEND_TOP5_URL, params);
    }

    /**
     * Ranking cover image request.
     */
    public static HttpRequest2 getUserProfileDefault() {
        // Same request as getRankingCoverImage.
        HashMap<String, String> params = commonParams();
        return new HttpRequest2(ApiEndpoints.RANKING_COVER_IMAGE_URL, params);
    }

    /**
     * Old delivery list by order detail ID.
     */
    public static HttpRequest2 getOldDeliveryList(int orderDetailId) {
        // orderDetailId in the map; getDeliveryList sends it in the query of the same URL.
        HashMap<String, Object> params = newSignedParams();
        params.put("orderDetailId", orderDetailId);
        return HttpRequest2.withParams(ApiEndpoints.OLD_DELIVERY_LIST_URL, params);
    }

    /**
     * Get ranking list with paging by type.
     */
    public static HttpRequest2 getRankingList(String userId,
                                              String mobile,
                                              String rankingType,
                                              String pageIndex) {
        // UserID is passed through desEncrypt; the ranking type, page and mobile are plain.
        HashMap<String, String> params = commonParams();
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        params.put("RankingType", rankingType);
        params.put("PageIndex", pageIndex);
        params.put("Mobile", mobile);
        return new HttpRequest2(ApiEndpoints.CIRCLE_RANKING_LIST_URL, params);
    }

    /**
     * Paged technician analysis by shop.
     */
    public static HttpRequest2 getTechnicianAnalysis(TechnicianAnalysisRequestBean bean) {
        // Reads three fields from the bean, so it must not be null; getShopTechnicianAnalysis
        // delegates here.
        HashMap<String, Object> params = newSignedParams();
        params.put("current", bean.current);
        params.put("pageSize", bean.pageSize);
        params.put("shopId", bean.shopId);
        return HttpRequest2.withParams(ApiEndpoints.TECHNICIAN_ANALYSIS_LIST_URL, params).setUseCache(true);
    }

    /**
     * Paged list of orders by status, ten per page; status -2 sends no status filter.
     */
    public static HttpRequest2 getInventoryOrderList(int orderStatus, int current) {
        // orderStatus -2 leaves the filter out; the page size is fixed at 10.
        int pageSize = 10;
        HashMap<String, Object> params = newSignedParams();
        if (orderStatus != -2) {
            params.put("orderStatus", orderStatus);
        }
        params.put("current", current);
        params.put("pageSize", pageSize);
        return HttpRequest2.withParams(ApiEndpoints.INVENTORY_ORDER_LIST_URL, params).setUseCache(true);
    }

    /**
     * Point user info.
     */
    public static HttpRequest2 getPointUserInfo() {
        // Base String entries only.
        HashMap<String, String> params = commonParams();
        return new HttpRequest2(ApiEndpoints.POINT_USER_INFO_URL, params);
    }

    /**
     * Submit open card data with a GSON request body.
     */
    public static HttpRequest2 settleNonStandardOrder(OpenCardBean openCardBean) {
        // Gson serialization of the bean as the body.
        Gson gson = new GsonBuilder().create();
        String body = gson.toJson(openCardBean);
        return HttpRequest2.withBody(ApiEndpoints.NON_STANDARD_SETTLEMENT_URL, body).setUseCache(true);
    }

    /**
     * User demotion request by user ID.
     */
    public static HttpRequest2 demoteUser(String userId) {
        // userId goes in plain text under the lower-case key.
        HashMap<String, String> params = commonParams();
        params.put("userId", userId);
        return new HttpRequest2(ApiEndpoints.USER_DEMOTION_URL, params);
    }

    /**
     * Update remark by ID.
     */
    public static HttpRequest2 addCustomerFollowUp(int id, String remark) {
        // id and remark in the signed map.
        HashMap<String, Object> params = newSignedParams();
        params.put("id", id);
        params.put("remark", remark);
        return HttpRequest2.withParams(ApiEndpoints.ADD_CUSTOMER_FOLLOW_UP_URL, params).setUseCache(true);
    }

    /**
     * Sell order cancellation by sell order number (encrypted).
     */
    public static HttpRequest2 cancelSellOrder(String userId, String sellOrderNo) {
        // The sell order number passes through desEncrypt, unlike confirmSellOrderReceipt.
        HashMap<String, String> params = commonParams();
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        params.put("sellOrderNO", AppHelper.CryptoUtils.desEncrypt(sellOrderNo));
        return new HttpRequest2(ApiEndpoints.CANCEL_SELL_ORDER_URL, params);
    }

    /**
     * Submit a comment (and optionally reply) for a baike article.
     */
    public static HttpRequest2 submitComment(String articleId,
                                             String commentsUserId,
                                             String commentsType,
                                             String commentsContent,
                                             String articleFloor,
                                             String remindUserId) {
        // CommentsType and CommentsContent are plain; the four ids pass through desEncrypt.
        HashMap<String, String> params = commonParams();
        params.put("CommentsUserID", AppHelper.CryptoUtils.desEncrypt(commentsUserId));
        params.put("ArticleID", AppHelper.CryptoUtils.desEncrypt(articleId));
        params.put("CommentsType", commentsType);
        params.put("CommentsContent", commentsContent);
        params.put("ArticleFloor", AppHelper.CryptoUtils.desEncrypt(articleFloor));
        params.put("RemindUserID", AppHelper.CryptoUtils.desEncrypt(remindUserId));
        return new HttpRequest2(ApiEndpoints.BAIKE_COMMENT_REPLY_URL, params);
    }

    /**
     * Paged list of license plate applications by user ID and order number.
     */
    public static HttpRequest2 getLicensePlateApplyList(String userId, String orderNo, int pageIndex) {
        // The page is turned into a String; both ids pass through desEncrypt.
        HashMap<String, String> params = commonParams();
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        params.put("OrderNo", AppHelper.CryptoUtils.desEncrypt(orderNo));
        params.put("PageIndex", "" + pageIndex);
        return new HttpRequest2(ApiEndpoints.APPLY_LICENSE_PLATE_LIST_URL, params);
    }

    /**
     * Topic type list.
     */
    public static HttpRequest2 getTopicTypeList() {
        // Base String entries only.
        HashMap<String, String> params = commonParams();
        return new HttpRequest2(ApiEndpoints.TOPIC_TYPE_LIST_URL, params);
    }

    /**
     * Group info for a LaiAi number and group.
     */
    public static HttpRequest2 getGroupInfo(String laiaiNumber, String groupId) {
        // laiaiNumber and groupId; the one-argument getGroupInfo sends only groupId.
        HashMap<String, String> params = commonParams();
        params.put("laiaiNumber", laiaiNumber);
        params.put("groupId", groupId);
        return new HttpRequest2(ApiEndpoints.GET_GROUP_INFO_URL, params);
    }

    /**
     * Sends the fields of a JSON string to the license plate freight endpoint;
     * a string that fails to parse gives null parameters.
     */
    public static HttpRequest2 getByJsonParams(String jsonParams) {
        // applyAddressChange sends a String map to the same LICENSE_PLATE_FREIGHT_URL.
        Map<String, Object> body = null;
        try {
            body = RetailUtils.jsonToMap(jsonParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpRequest2 request = HttpRequest2.withParams(ApiEndpoints.LICENSE_PLATE_FREIGHT_URL, body != null ? new HashMap<String, Object>(body) : null);
        return request.setUseCache(true);
    }

    /**
     * Default info request.
     */
    public static HttpRequest2 getDefaultInfo() {
        // Base String entries only.
        HashMap<String, String> params = commonParams();
        return new HttpRequest2(ApiEndpoints.DEFAULT_INFO_URL, params);
    }

    /**
     * Store order voucher by order ID and order type.
     */
    public static HttpRequest2 getStoreOrderVoucherInfo(String orderId, int type) {
        // orderId is a String; type is sent as orderType.
        HashMap<String, Object> params = newSignedParams();
        params.put("orderId", orderId);
        params.put("orderType", type);
        return HttpRequest2.withParams(ApiEndpoints.STORE_ORDER_VOUCHER_URL, params).setUseCache(true);
    }

    /**
     * Get open ID info for third-party binding.
     */
    public static HttpRequest2 getOpenIdInfo(String openId, String openIdType) {
        // Both values pass through desEncrypt.
        HashMap<String, String> params = commonParams();
        params.put("OpenID", AppHelper.CryptoUtils.desEncrypt(openId));
        params.put("OpenIDType", AppHelper.CryptoUtils.desEncrypt(openIdType));
        return new HttpRequest2(ApiEndpoints.IS_USER_BINDING_URL, params);
    }

    /**
     * Upload circle image list.
     */
    public static HttpRequest2 uploadCircleImageList() {
        // Fixed absolute URL with only the base entries.
        HashMap<String, String> params = commonParams();
        String url = "https://file.uploads.example/Api/Upload/CircleUploadImageList";
        return new HttpRequest2(url, params);
    }

    /**
     * Submits the open card bean as a JSON body to the fast settlement endpoint.
     */
    public static HttpRequest2 submitOpenCardData(OpenCardBean openCardBean) {
        // JsonUtils serialization to FAST_ORDER_SETTLEMENT_URL.
        return HttpRequest2.withBody(ApiEndpoints.FAST_ORDER_SETTLEMENT_URL, JsonUtils.toJson(openCardBean))
                .setUseCache(true);
    }

    /**
     * Verifies an agent ID card for a user.
     */
    public static HttpRequest2 bindAgentIdCard(String userId,
                                               String agentIdCard) {

        // UserID is passed through desEncrypt; the id card number is plain.
        HashMap<String, String> params = commonParams();
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        params.put("AgentIdCard", agentIdCard);
        return new HttpRequest2(ApiEndpoints.VERIFY_ID_CARD_URL, params);
    }

    /**
     * Submit gift order with the bean as a fastjson body.
     */
    public static HttpRequest2 submitGiftOrder(AddGiftOrderReqBean addGiftOrderReqBean) {
        // fastjson serialization, as in saveShopClerkWork.
        String json = JSON.toJSONString(addGiftOrderReqBean);
        return HttpRequest2.withBody(ApiEndpoints.ADD_GIFT_ORDER_URL, json).setUseCache(true);
    }

    /**
     * Card list by shop and patient phone; the user ID is sent only when not null.
     */
    public static HttpRequest2 getCardListByShop(int shopId, String patientPhone, Integer userId) {
        // patientPhone is put even when null; userId is dropped when null.
        HashMap<String, Object> params = newSignedParams();
        params.put("shopId", shopId);
        params.put("patientPhone", patientPhone);
        if (userId != null) {
            params.put("userId", userId);
        }
        return HttpRequest2.withParams(ApiEndpoints.CARD_LIST_URL, params);
    }

    /**
     * Checks bank card and identity info.
     */
    public static HttpRequest2 submitBankInfo(String userId,
                                              String realName,
                                              String iCard,
                                              String bankMobile,
                                              String bankBranchName,
                                              String bankNo,
                                              String bankName,
                                              String bType) {
        // All eight values pass through desEncrypt, sent to the same CHECK_USER_BANK_CARD_URL as
        // submitBankCardInfo.
        HashMap<String, String> params = commonParams();
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        params.put("RealName", AppHelper.CryptoUtils.desEncrypt(realName));
        params.put("ICard", AppHelper.CryptoUtils.desEncrypt(iCard));
        params.put("BankMobile", AppHelper.CryptoUtils.desEncrypt(bankMobile));
        params.put("BankBranchName", AppHelper.CryptoUtils.desEncrypt(bankBranchName));
        params.put("BankNo", AppHelper.CryptoUtils.desEncrypt(bankNo));
        params.put("BankName", AppHelper.CryptoUtils.desEncrypt(bankName));
        params.put("BType", AppHelper.CryptoUtils.desEncrypt(bType));
        return new HttpRequest2(ApiEndpoints.CHECK_USER_BANK_CARD_URL, params);
    }

    /**
     * Apply for license plate address change.
     */
    public static HttpRequest2 applyAddressChange(String userId,
                                                  String userAddrId,
                                                  String orderNo) {
        // All three ids pass through desEncrypt.
        HashMap<String, String> params = commonParams();
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        params.put("UserAddrID", AppHelper.CryptoUtils.desEncrypt(userAddrId));
        params.put("OrderNo", AppHelper.CryptoUtils.desEncrypt(orderNo));
        return new HttpRequest2(ApiEndpoints.LICENSE_PLATE_FREIGHT_URL, params);
    }

    /**
     * Spec list by source, filtered by trade type when it is positive.
     */
    public static HttpRequest2 getCommoditySpecList(int orderTradeType, int source) {
        // A positive trade type is put both in the map and in the query, so 2 with source 1 gives
        // "?orderTradeType=2&source=1". Zero or a negative type gives "?source=1" and leaves the
        // map with only the base entries.
        HashMap<String, Object> params = newSignedParams();
        if (0 < orderTradeType) {
            params.put("orderTradeType", orderTradeType);
            params.put("source", source);
            return HttpRequest2.withParams(ApiEndpoints.SPEC_LIST_URL + "?orderTradeType=" + orderTradeType + "&source=" + source, params);
        }
        return HttpRequest2.withParams(ApiEndpoints.SPEC_LIST_URL + "?source=" + source, params);
    }

    /**
     * All groups for a LaiAi number.
     */
    public static HttpRequest2 getGroupAll(String laiaiNumber) {
        // Same URL and keys as getGroupInfoList.
        HashMap<String, String> params = commonParams();
        params.put("laiaiNumber", laiaiNumber);
        return new HttpRequest2(ApiEndpoints.GET_ALL_GROUPS_URL, params).setUseCache(true);
    }

    // 构建查询订单（ws）
    public static HttpRequest2 queryOrder(int orderId, String orderCode) {
        // Both values are put even when 0 or null.
        HashMap<String, Object> params = newSignedParams();
        params.put("orderId", orderId);
        params.put("orderCode", orderCode);
        return HttpRequest2.withParams(ApiEndpoints.QUERY_ORDER, params);
    }

    // 构建获取商品类型列表
    public static HttpRequest2 getProductTypeList(String uid, String type) {
        // UserID is passed through desEncrypt; ProductType is plain.
        HashMap<String, String> params = commonParams();
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(uid));
        params.put("ProductType", type);
        return new HttpRequest2(ApiEndpoints.PRODUCT_TYPE_LIST, params);
    }

    // 构建获取用户页面
    public static HttpRequest2 getUserPage(String uid, String page) {
        // The page goes under the lower-case key "page".
        HashMap<String, String> params = commonParams();
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(uid));
        params.put("page", page);
        return new HttpRequest2(ApiEndpoints.USER_PAGE, params);
    }

    // 构建用户信息（ws）
    public static HttpRequest2 getUserInfo(String userId) {
        // userId stays a String in the Object map.
        HashMap<String, Object> params = newSignedParams();
        params.put("userId", userId);
        return HttpRequest2.withParams(ApiEndpoints.USER_INFO, params).setUseCache(true);
    }

    // 构建发圈子
    public static HttpRequest2 publishCircle(List<String> topicIds, String content, String deviceType, String isPublic,
                                             String circlePics, String groupId) {
        // groupId is added only when neither null nor "".
        HashMap<String, String> params = commonParams();
        params.put("content", content);
        params.put("deviceType", deviceType);
        params.put("isPublic", isPublic);
        params.put("circlePics", circlePics);
        String topicIdStr = "";
        if (groupId != null && !groupId.equals("")) params.put("groupId", groupId);

        // Joins the ids with a comma after each one, so ["3","7"] becomes "3,7,". A null or empty
        // list leaves topicIds out.
        if (topicIds != null && topicIds.size() > 0) {
            for (int i = 0; i < topicIds.size(); i++) {
                topicIdStr += topicIds.get(i) + ",";
            }
            params.put("topicIds", topicIdStr);
        }
        return new HttpRequest2(ApiEndpoints.PUBLISH_CIRCLE, params);
    }

    // 构建提交购物车（ws）
    public static HttpRequest2 submitShoppingCart2(ShoppingCartReqDTO reqDTO) {
        // Identical to submitShoppingCart.
        Gson gson = new GsonBuilder().create();
        String json = gson.toJson(reqDTO);
        return HttpRequest2.withBody(ApiEndpoints.SUBMIT_SHOPPING_CART, json).setUseCache(true);
    }

    // 构建短信验证码登录（ws）
    public static HttpRequest2 smsLogin(String phone, String smsCode) {
        // source is fixed at 2.
        HashMap<String, Object> params = newSignedParams();
        params.put("phone", phone);
        params.put("smsCode", smsCode);
        params.put("source", 2);
        return HttpRequest2.withParams(ApiEndpoints.SMS_LOGIN_URL, params);
    }

    // 构建添加到购物车（ws）
    public static HttpRequest2 addToCart(int commodityId, int number) {
        // Sends a signed map to ADD_CART_URL, the same constant the five-argument String version
        // uses.
        HashMap<String, Object> params = newSignedParams();
        params.put("commodityId", commodityId);
        params.put("number", number);
        return HttpRequest2.withParams(ApiEndpoints.ADD_CART_URL, params).setUseCache(true);
    }

    /**
     * 查询商户订单列表
     */
    public static HttpRequest2 queryShopOrders(int shopId, String mobile, Integer orderStatus, Integer userId) {
        // The mobile goes as patientPhone even when null; orderStatus and userId are dropped when
        // null.
        HashMap<String, Object> params = newSignedParams();
        params.put("shopId", shopId);
        params.put("patientPhone", mobile);
        if (orderStatus != null) {
            params.put("orderStatus", orderStatus);
        }
        if (userId != null) {
            params.put("userId", userId);
        }
        return HttpRequest2.withParams(ApiEndpoints.SHOP_ORDERS, params);
    }

    // 构建获取会员信息
    public static HttpRequest2 getMemberInfo(String userId) {
        // userId goes in plain text under the lower-case "userid"; getUserDetail builds the same
        // request.
        HashMap<String, String> params = commonParams();
        params.put("userid", userId);
        return new HttpRequest2(ApiEndpoints.MEMBER_INFO, params);
    }

    // 构建获取用户资金
    public static HttpRequest2 getUserAccount(String userId) {
        // UserID is passed through desEncrypt.
        HashMap<String, String> params = commonParams();
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        return new HttpRequest2(ApiEndpoints.USER_ACCOUNT, params);
    }

    // 构建获取关联公司详情
    public static HttpRequest2 getAffiliateCompanyInfo(int pid) {
        // pid is sent as id.
        HashMap<String, Object> params = newSignedParams();
        params.put("id", pid);
        return HttpRequest2.withParams(ApiEndpoints.AFFILIATE_COMPANY_INFO_URL, params).setUseCache(true);
    }

    // 构建获取群组成员
    public static HttpRequest2 getGroupMembers(String laiaiNumber, String groupId, String current, String pageSize) {
        // Plain group fields and paging.
        HashMap<String, String> params = commonParams();
        params.put("laiaiNumber", laiaiNumber);
        params.put("groupId", groupId);
        params.put("current", current);
        params.put("pageSize", pageSize);
        return new HttpRequest2(ApiEndpoints.GROUP_MEMBERS_PAGE_URL, params);
    }

    // 构建搜索路由订单列表（ws）
    public static HttpRequest2 searchOrders(int orderStatus, int page, int searchtype, String strsearch) {
        // The search pair is appended only for a non-empty strsearch, which passes through
        // Uri.encode. The page size is fixed at 10.
        HashMap<String, Object> params = newSignedParams();

        String url = ApiEndpoints.SEARCH_ORDERS + "?current=" + page + "&pageSize=" + 10 + "&orderStatus=" + orderStatus;
        if (DevStringUtils.isNotEmpty(strsearch))
            url = url + "&searchKey=" + searchtype + "&searchValue=" + Uri.encode(strsearch);

        return HttpRequest2.withParams(url, params).setUseCache(true);
    }

    // 构建获取话题页面
    public static HttpRequest2 getTopicPage(String pageIndex, String pageSize) {
        // Sent to TOPIC_LIST_URL; getTopicList uses TOPIC_LIST_V1_URL with the same keys.
        HashMap<String, String> params = commonParams();
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        return new HttpRequest2(ApiEndpoints.TOPIC_LIST_URL, params);
    }

    // 构建获取用户记录
    public static HttpRequest2 getUserRecord(String userId) {
        // UserID is passed through desEncrypt.
        HashMap<String, String> params = commonParams();
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        return new HttpRequest2(ApiEndpoints.USER_RECORD, params);
    }

    // 构建进入代理商查询项
    public static HttpRequest2 checkAgentOrderOpen(String uid) {
        // Sends the fixed action "agentorder_isopen"; getUnpaidOrderCount uses the same URL with
        // another action.
        HashMap<String, String> params = commonParams();
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(uid));
        params.put("action", "agentorder_isopen");
        return new HttpRequest2(ApiEndpoints.AGENT_ORDER, params);
    }

    // 构建商品评论提交
    public static HttpRequest2 submitProductComment(String uid, String score, String content, String pid, String pic1,
                                                    String pic2, String pic3, String isAnonymous, String orderProductId) {
        // DeviceType is fixed at "2"; ProductID stays plain while UserID passes through
        // desEncrypt.
        HashMap<String, String> params = commonParams();
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(uid));
        params.put("CommentsLevel", score);
        params.put("DeviceType", "2");
        params.put("CommentsContent", content);
        params.put("ProductID", pid);
        params.put("Pic1", pic1);
        params.put("Pic2", pic2);
        params.put("Pic3", pic3);
        params.put("IsAnonymous", isAnonymous);
        params.put("OrderProductID", orderProductId);
        return new HttpRequest2(ApiEndpoints.PRODUCT_COMMENT, params);
    }

    // 构建获取应用配置（ws）
    public static HttpRequest2 getStartConfig() {
        // Same request as getAppConfig.
        HashMap<String, String> params = commonParams();
        return new HttpRequest2(ApiEndpoints.START_CONFIG_URL, params);
    }

    // 构建支付密码支付
    public static HttpRequest2 payWithPassword(String pingUserId, String userId, String payPassword, String payType) {
        // withToken runs last so the token covers all four encrypted values and the base entries.
        HashMap<String, String> params = commonParams();
        params.put("PingUserID", AppHelper.CryptoUtils.desEncrypt(pingUserId));
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        params.put("PayPassword", AppHelper.CryptoUtils.desEncrypt(HashUtils.hash(payPassword)));
        params.put("PayType", AppHelper.CryptoUtils.desEncrypt(payType));
        return withToken(ApiEndpoints.PASSWORD_PAY, params);
    }

    /**
     * Likes a circle (its id and its author's user id); cancelCircleLike(circleId) takes the like back.
     */
    public static HttpRequest2 likeCircle(String circleId, String userId) {
        HashMap<String, String> map = commonParams();
        map.put("circleId", circleId);
        map.put("userId", userId);
        return new HttpRequest2(ApiEndpoints.CIRCLE_LIKE_URL, map);
    }

    /**
     * Reports a circle for the reason the user picked (the report dialog's theme).
     */
    public static HttpRequest2 httpCreateCircleTypeRes(String circleId, String reason) {
        // The reason text goes plain.
        HashMap<String, String> map = commonParams();
        map.put("circleId", circleId);
        map.put("reason", reason);
        return new HttpRequest2(ApiEndpoints.CIRCLE_REPORT_URL, map);
    }

    /**
     * The user's collection, a page of 10 (the page number is sent as "current").
     */
    public static HttpRequest2 getCollectPage(String laiaiNumber, String page) {
        // Identical to getCollectionList.
        HashMap<String, String> rawParams = commonParams();
        rawParams.put("current", page);
        rawParams.put("laiaiNumber", laiaiNumber);
        rawParams.put("pageSize", "10");
        return new HttpRequest2(ApiEndpoints.SHOW_COLLECTION_URL, rawParams);
    }

    /**
     * Likes (type 1) or takes back the like of (type 2) a material; materialType 0 is the AAT
     * material centre, any other the store's.
     */
    public static HttpRequest2 likeContent(int type, int id, int materialType) {
        // materialType only picks the URL and is not sent.
        HashMap<String, Object> params = newSignedParams();
        params.put("id", id);
        params.put("type", type);
        return HttpRequest2.withParams(materialType == 0 ? ApiEndpoints.AAT_LIKE_TOGGLE_URL : ApiEndpoints.STORE_LIKE_TOGGLE_URL, params);
    }

    /**
     * 结束礼品卡活动
     */
    public static HttpRequest2 closeGiftCardActivity(int activityId) {
        // activityId in the map.
        HashMap<String, Object> params = newSignedParams();
        params.put("activityId", activityId);
        return HttpRequest2.withParams(ApiEndpoints.GIFT_CARD_CLOSE_URL, params).setUseCache(true);
    }

    // 构建圈子提醒用户
    public static HttpRequest2 remindCircleUser(String circleId, String uid, String remindUserId) {
        // CircleID is plain; both user ids pass through desEncrypt.
        HashMap<String, String> params = commonParams();
        params.put("CircleID", circleId);
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(uid));
        params.put("RemindUserID", AppHelper.CryptoUtils.desEncrypt(remindUserId));
        return new HttpRequest2(ApiEndpoints.CIRCLE_REMIND_USER, params);
    }

    // 构建提交实名认证（ws）
    public static HttpRequest2 submitRealNameAuth(String uid, String realname, String nationId) {
        // All three values pass through desEncrypt.
        HashMap<String, String> params = commonParams();
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(uid));
        params.put("RealName", AppHelper.CryptoUtils.desEncrypt(realname));
        params.put("ICard", AppHelper.CryptoUtils.desEncrypt(nationId));
        return new HttpRequest2(ApiEndpoints.REAL_NAME_AUTH, params);
    }

    /**
     * type is put as the String "2". isTest is 0 when ApiUrls.isProduction() is true and 1
     * otherwise.
     */
    public static HttpRequest2 getAdvertList() {
        HashMap<String, Object> params = newSignedParams();
        params.put("type", "2");
        params.put("isTest", ApiUrls.isProduction() ? 0 : 1);
        return HttpRequest2.withParams(ApiEndpoints.ADVERT_LIST, params).setUseCache(true);
    }

    // 构建获取用户优惠券
    public static HttpRequest2 getLicensePlateStatus(String userId) {
        // UserID is passed through desEncrypt.
        HashMap<String, String> params = commonParams();
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        return new HttpRequest2(ApiEndpoints.LICENSE_PLATE_STATUS_URL, params);
    }

    // 根据唯一 ID 获取信息
    public static HttpRequest2 getAffiliateCompanyList(String uniqueId) {
        // uniqueId rides in the query.
        HashMap<String, Object> params = newSignedParams();
        String url = ApiEndpoints.AFFILIATE_COMPANY_LIST_URL + "?uniqueId=" + uniqueId;
        return HttpRequest2.withParams(url,params).setUseCache(true);
    }

    // 构建获取群组消息
    public static HttpRequest2 getGroupNotices(String groupId, String pageIndex, String pageSize) {
        // Plain group id and paging.
        HashMap<String, String> params = commonParams();
        params.put("groupId", groupId);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        return new HttpRequest2(ApiEndpoints.GROUP_NOTICES, params);
    }

    // 构建按类型查询订单
    public static HttpRequest2 queryOrderByType(int orderId, boolean fromRetail) {
        // fromRetail picks RETAIL_ORDER, otherwise NORMAL_ORDER.
        HashMap<String, Object> params = newSignedParams();
        params.put("orderId", orderId);
        String url = fromRetail ? ApiEndpoints.RETAIL_ORDER : ApiEndpoints.NORMAL_ORDER;
        return HttpRequest2.withParams(url, params);
    }

    // 构建获取启动页
    public static HttpRequest2 getStartPage() {
        // Sends the fixed action "startpage".
        HashMap<String, String> params = commonParams();
        params.put("action", "startpage");
        return new HttpRequest2(ApiEndpoints.START_PAGE_URL, params);
    }

    // 构建获取用户列表
    public static HttpRequest2 getUserList(String userId, String pageIndex) {
        // UserID is passed through desEncrypt.
        HashMap<String, String> params = commonParams();
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        params.put("PageIndex", pageIndex);
        return new HttpRequest2(ApiEndpoints.USER_LIST, params);
    }

    // 构建代理商订单提交
    public static HttpRequest2 submitAgentOrder(String uid, String addrId, String orderNo, String orderNum,
                                                String orderType, String isDelete) {
        // UserAddrID and AOrderNum are added, after desEncrypt, only when neither null nor ""; the
        // remaining values pass through desEncrypt in every case.
        HashMap<String, String> params = commonParams();
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(uid));
        if (!TextUtils.isEmpty(addrId)) params.put("UserAddrID", AppHelper.CryptoUtils.desEncrypt(addrId));
        params.put("AOrderNo", AppHelper.CryptoUtils.desEncrypt(orderNo));
        if (!TextUtils.isEmpty(orderNum)) params.put("AOrderNum", AppHelper.CryptoUtils.desEncrypt(orderNum));
        params.put("AOrderType", AppHelper.CryptoUtils.desEncrypt(orderType));
        params.put("isDelete", AppHelper.CryptoUtils.desEncrypt(isDelete));
        return new HttpRequest2(ApiEndpoints.AGENT_BUY_ADD_ORDER_URL, params);
    }

    // 构建获取群组信息
    public static HttpRequest2 getGroupInfo(String groupId) {
        // Only groupId; the two-argument overload adds laiaiNumber.
        HashMap<String, String> params = commonParams();
        params.put("groupId", groupId);
        return new HttpRequest2(ApiEndpoints.GET_GROUP_INFO_URL, params);
    }

    // 构建获取订单页面
    public static HttpRequest2 getWithdrawalList(int page) {
        // Page size fixed at "10".
        HashMap<String, String> params = commonParams();
        params.put("current", String.valueOf(page));
        params.put("pageSize", String.valueOf(10));
        return new HttpRequest2(ApiEndpoints.ORDER_PAGE, params);
    }

    /**
     * 同意共享店主申请
     */
    public static HttpRequest2 verifyShareShop(long itemId, long shopId) {
        // Both ids are longs.
        HashMap<String, Object> params = newSignedParams();
        params.put("id", itemId);
        params.put("shopId", shopId);
        return HttpRequest2.withParams(ApiEndpoints.VERIFY_SHARE_SHOP_URL, params);
    }


    // 构建post json
    public static HttpRequest2 postJson(String json) {
        // Same parse-and-copy pattern as applyAgent, with no base entries.
        Map params = null;
        try {
            params = RetailUtils.jsonToMap(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return HttpRequest2.withParams(ApiEndpoints.POST_JSON, params != null ? new HashMap<>(params) : null).setUseCache(true);
    }

    /**
     * The id String rides in the query.
     */
    public static HttpRequest2 getActivityDetail(String activityDetailId) {
        HashMap<String, Object> params = newSignedParams();
        String url = ApiEndpoints.ACTIVITY_DETAIL + "?activityDetailId=" + activityDetailId;
        return HttpRequest2.withParams(url, params).setUseCache(true);
    }

    /**
     * 添加收藏
     */
    public static HttpRequest2 addCollection(String LaiaiNumberReceive, String LaiaiNumberSend, String type, String content, String msgId) {
        // LaiaiNumberReceive is sent as laiaiNumber and LaiaiNumberSend as laiaiNumberOperate.
        HashMap<String, String> params = commonParams();
        params.put("laiaiNumber", LaiaiNumberReceive);
        params.put("type", type);
        params.put("content", content);
        params.put("laiaiNumberOperate", LaiaiNumberSend);
        params.put("msgId", msgId);
        return new HttpRequest2(ApiEndpoints.ADD_COLLECTION_URL, params).setUseCache(true);
    }

    /**
     * 构建获取差评详情请求（ws）
     */
    public static HttpRequest2 getBadCommentDetail(long itemId) {
        // The id becomes a path segment after "/".
        HashMap<String, Object> params = newSignedParams();
        String url = ApiEndpoints.BAD_COMMENT_DETAIL_URL + "/" + itemId;
        return HttpRequest2.withParams(url, params).setUseCache(true);
    }

    /**
     * Both ids in the signed map.
     */
    public static HttpRequest2 getShopStaff(int userId, int shopId) {
        HashMap<String, Object> params = newSignedParams();
        params.put("userId", userId);
        params.put("shopId", shopId);
        return HttpRequest2.withParams(ApiEndpoints.SHOP_STAFF, params);
    }

    // 构建消息分页列表
    public static HttpRequest2 getGroupMessages(String groupId, String pageIndex, String pageSize) {
        // Plain group id and paging.
        HashMap<String, String> params = commonParams();
        params.put("groupId", groupId);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        return new HttpRequest2(ApiEndpoints.GROUP_MESSAGES, params);
    }

    // 构建根据订单号获取订单详情（ws）
    public static HttpRequest2 getOrderByCode(String ordercode) {
        // The order code rides in the query.
        HashMap<String, Object> params = newSignedParams();
        String url = ApiEndpoints.ORDER_BY_CODE + "?orderCode=" + ordercode;
        return HttpRequest2.withParams(url, params);
    }

    // 构建获取首页数据（ws）
    public static HttpRequest2 getHomeData() {
        // Base String entries only.
        HashMap<String, String> params = commonParams();
        return new HttpRequest2(ApiEndpoints.HOME_DATA, params);
    }

    // 构建消息分页列表
    public static HttpRequest2 getNoticeList(String pageIndex, String pageSize) {
        // Plain paging.
        HashMap<String, String> params = commonParams();
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        return new HttpRequest2(ApiEndpoints.NOTICE_LIST, params);
    }

    // 构建获取未支付订单数量
    public static HttpRequest2 getUnpaidOrderCount(String uid) {
        // Sends the fixed action "agentorder_nopayordercount".
        HashMap<String, String> params = commonParams();
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(uid));
        params.put("action", "agentorder_nopayordercount");
        return new HttpRequest2(ApiEndpoints.AGENT_ORDER, params);
    }

    // 构建消息已读
    public static HttpRequest2 markMessageRead(int msgId) {
        // The message id is turned into a String.
        HashMap<String, String> params = commonParams();
        params.put("msgId", String.valueOf(msgId));
        return new HttpRequest2(ApiEndpoints.MESSAGE_READ_URL, params);
    }

    /**
     * orderId is sent only when not null and positive; orderCode only when non-empty.
     */
    public static HttpRequest2 queryOrderByIdOrCode(Integer orderId, String orderCode) {
        HashMap<String, Object> params = newSignedParams();
        if (orderId != null && orderId > 0) params.put("orderId", orderId);
        if (DevStringUtils.isNotEmpty(orderCode)) params.put("orderCode", orderCode);
        return HttpRequest2.withParams(ApiEndpoints.STAR_ORDER_DETAILS_URL, params).setUseCache(true);
    }

    /**
     * The amount is concatenated with Java's double formatting, so 100 becomes "amount=100.0" and
     * 10000000 becomes "amount=1.0E7".
     */
    public static HttpRequest2 applyNewWithdrawal(int shopId, double amount) {
        HashMap<String, String> params = commonParams();
        return new HttpRequest2(ApiEndpoints.APPLY_NEW_WITHDRAWAL_URL + "?shopId=" + shopId + "&amount=" + amount, params);
    }


    // 构建付款信息（ws）
    public static HttpRequest2 payOrder(String json, ServiceEndpoint endpoint) {
        // Same parse-and-copy pattern as applyAgent, sent to "/api/app/pay/order". submitPayment
        // and doPay delegate here.
        Map params = null;
        try {
            params = RetailUtils.jsonToMap(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = endpoint.buildUrl("/api/app/pay/order");
        return HttpRequest2.withParams(url, params != null ? new HashMap<>(params) : null).setUseCache(true);
    }

    // 构建获取群组详情
    public static HttpRequest2 getGroupDetail(String groupId) {
        // Only groupId.
        HashMap<String, String> params = commonParams();
        params.put("groupId", groupId);
        return new HttpRequest2(ApiEndpoints.GROUP_DETAIL_URL, params);
    }

    // 构建发送圈子提醒
    public static HttpRequest2 sendCircleRemind(String circleId, String remindUserId, String groupId, String content) {
        // Sent to CIRCLE_COMMENT_URL with four plain values; getCircleRemind sends two of them to
        // CIRCLE_REMIND_URL.
        HashMap<String, String> params = commonParams();
        params.put("circleId", circleId);
        params.put("remindUserId", remindUserId);
        params.put("groupId", groupId);
        params.put("content", content);
        return new HttpRequest2(ApiEndpoints.CIRCLE_COMMENT_URL, params);
    }

    // 差评处理方式
    public static HttpRequest2 getBadCommentHandleTypeOptions() {
        // Base signed map only.
        HashMap<String, Object> params = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.BAD_COMMENT_HANDLE_TYPES_URL, params).setUseCache(true);
    }

    // 构建根据订单编号获取订单详情（ws）
    public static HttpRequest2 getOrderDetailByCode(String orderCode) {
        // orderCode in the map; getOrderByCode puts it in the query of another URL.
        HashMap<String, Object> params = newSignedParams();
        params.put("orderCode", orderCode);
        return HttpRequest2.withParams(ApiEndpoints.ORDER_DETAIL_BY_CODE, params);
    }

    // 构建获取首页推荐商品
    public static HttpRequest2 getHomeLikeProducts(String pageIndex) {
        // Sends the fixed action "gethomelikeproduct".
        HashMap<String, String> params = commonParams();
        params.put("action", "gethomelikeproduct");
        params.put("pageIndex", pageIndex);
        return new HttpRequest2(ApiEndpoints.HOME_LIKE_PRODUCTS, params);
    }

    /**
     * 构建获取店铺信息（ws）
     */
    public static HttpRequest2 getYsShopInfo(int shopId) {
        // shopId in the map; the String overload puts a laiaiNumber in the query.
        HashMap<String, Object> params = newSignedParams();
        params.put("shopId", shopId);
        return HttpRequest2.withParams(ApiEndpoints.SHOP_INFO_URL, params).setUseCache(true);
    }

    // 构建获取红包信息
    public static HttpRequest2 getRedPacketInfo(String userId, String pageIndex) {
        // Page size fixed at "10" with the fixed action "getredpacketinfo".
        HashMap<String, String> params = commonParams();
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        params.put("action", "getredpacketinfo");
        params.put("pageIndex", pageIndex);
        params.put("pageSize", "10");
        return new HttpRequest2(ApiEndpoints.RED_PACKET_INFO, params);
    }

    // 构建获取群组设置
    public static HttpRequest2 getGroupSetting(String groupId) {
        // Only groupId.
        HashMap<String, String> params = commonParams();
        params.put("groupId", groupId);
        return new HttpRequest2(ApiEndpoints.GROUP_SETTING, params);
    }

    // 构建获取用户详情
    public static HttpRequest2 getUserDetail(String userId) {
        // Same request as getMemberInfo.
        HashMap<String, String> params = commonParams();
        params.put("userid", userId);
        return new HttpRequest2(ApiEndpoints.MEMBER_INFO, params);
    }

    // 构建创建支付
    public static HttpRequest2 createPayment(String uid, String pingUserId, String channel, String amount, String ip) {
        // All five values pass through desEncrypt, including the amount and the ip.
        HashMap<String, String> params = commonParams();
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(uid));
        params.put("PingUserID", AppHelper.CryptoUtils.desEncrypt(pingUserId));
        params.put("channel", AppHelper.CryptoUtils.desEncrypt(channel));
        params.put("payamount", AppHelper.CryptoUtils.desEncrypt(amount));
        params.put("ip", AppHelper.CryptoUtils.desEncrypt(ip));
        return new HttpRequest2(ApiEndpoints.CREATE_PAYMENT, params);
    }

    /**
     * 修改店员 updateShopAssistant
     */
    public static HttpRequest2 updateShopAssistant(ShopAssistantManagerBean bean) {
        // JsonUtils serialization of the bean as the body.
        String json = JsonUtils.toJson(bean);
        return HttpRequest2.withBody(ApiEndpoints.UPDATE_SHOP_ASSISTANT, json).setUseCache(true);
    }

    // 构建post json action
    public static HttpRequest2 postJsonAction(String json) {
        // Same parse-and-copy pattern as applyAgent, with no base entries.
        Map params = null;
        try {
            params = RetailUtils.jsonToMap(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return HttpRequest2.withParams(ApiEndpoints.POST_JSON_ACTION, params != null ? new HashMap<>(params) : null).setUseCache(true);
    }

    /**
     * 提交申请资料成为代理/稀有  submitAgentApply
     */
    public static HttpRequest2 submitAgentApply(String userName,
                                                String identification, int identificationType,
                                                String agentCode, String invitationCode,
                                                int provinceId, int cityId, int areaId,
                                                String provinceName, String cityName, String areaName,
                                                String wechat, int userType) {
        // Same keys as submitAgentCardApply without photo, sent to APPLY_AGENT_URL.
        HashMap<String, Object> params = newSignedParams();
        params.put("cardNum", identification);
        params.put("cardType", identificationType);
        params.put("realName", userName);
        params.put("superiorAgentNumber", agentCode);
        params.put("auditAgentNumber", invitationCode);
        params.put("ProvinceID", provinceId);
        params.put("CityID", cityId);
        params.put("AreaID", areaId);
        params.put("provinceName", provinceName);
        params.put("cityName", cityName);
        params.put("areaName", areaName);
        params.put("wechatNumber", wechat);
        params.put("applyAgentLevel", userType);

        String url = ApiEndpoints.APPLY_AGENT_URL;
        return HttpRequest2.withParams(url, params).setUseCache(true);
    }

    // 构建兑换优惠券
    public static HttpRequest2 exchangeCoupon(String userId, String count) {
        // Both values pass through desEncrypt.
        HashMap<String, String> params = commonParams();
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        params.put("ExchangeCount", AppHelper.CryptoUtils.desEncrypt(count));
        return new HttpRequest2(ApiEndpoints.EXCHANGE_COUPON, params);
    }

    /**
     * 构建获取差评列表
     */
    public static HttpRequest2 getBadCommentList(int current, int pageSize, List<Integer> shopIds, int userShopRole, int userId) {
        // shopIds is put as the List object, and userShopRole only goes with it, so a null list
        // drops both. supervisorId is added only for a positive userId.
        HashMap<String, Object> params = newSignedParams();
        params.put("current", current);
        params.put("pageSize", pageSize);
        if (shopIds != null) {
            params.put("shopIds", shopIds);
            params.put("userShopRole", userShopRole);
        }
        if (userId > 0) params.put("supervisorId", userId);
        return HttpRequest2.withParams(ApiEndpoints.BAD_COMMENT_SIMPLE_LIST_URL, params).setUseCache(true);
    }

    /**
     * 构建上传联系人
     */
    public static HttpRequest2 uploadContacts(String laiNumber, String[] phones, String[] names) {
        // The two String arrays are put as arrays; the phone array uses the key spelled "moblies".
        HashMap<String, Object> params = newSignedParams();
        params.put("laiaiNumber", laiNumber);
        params.put("moblies", phones);
        params.put("contactName", names);
        return HttpRequest2.withParams(ApiEndpoints.UPLOAD_CONTACTS, params).setUseCache(true);
    }


    /**
     * Each call builds a new map, so two maps built one millisecond apart differ in time and
     * cipher.
     */
    private static HashMap<String, String> commonParams() {
        String timestamp = String.valueOf(System.currentTimeMillis());
        // For a timestamp string T, time carries T and cipher carries md5Hash(T).
        String cipher = AppHelper.CryptoUtils.md5Hash(timestamp);
        HashMap<String, String> params = new HashMap<>();
        params.put("appVersion", userAgent);
        params.put("time", timestamp);
        params.put("cipher", cipher);
        return params;
    }

    /**
     * orderId is sent only when positive and orderCode only when non-empty.
     * getTimesCardOrderDetail puts orderId in the query of the same URL.
     */
    public static HttpRequest2 getOnceCardOrderInfo(int orderId, String orderCode) {
        HashMap<String, Object> params = newSignedParams();
        if (orderId > 0)
            params.put("orderId", orderId);
        if (DevStringUtils.isNotEmpty(orderCode))
            params.put("orderCode", orderCode);
        return HttpRequest2.withParams(ApiEndpoints.ONCE_CARD_ORDER_INFO_URL, params).setUseCache(true);
    }

    // 构建订单列表
    public static HttpRequest2 getOrderList(String uid, String page, String orderAmount) {
        // Page size fixed at "20"; UserID and orderAmount pass through desEncrypt.
        HashMap<String, String> params = commonParams();
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(uid));
        params.put("PageIndex", page);
        params.put("PageSize", "20");
        params.put("orderAmount", AppHelper.CryptoUtils.desEncrypt(orderAmount));
        return new HttpRequest2(ApiEndpoints.ORDER_LIST_FULL_URL, params);
    }

    /**
     * type 2 adds laiaiNo and switches to LAIAI_LIST_BY_NUMBER; any other type uses LAIAI_LIST
     * without it.
     */
    public static HttpRequest2 getPartakeGroupList(String page, String pageSize, int type, String laiaiNo) {
        HashMap<String, String> params = commonParams();
        params.put("pageIndex", page);
        params.put("pageSize", pageSize);
        String url = ApiEndpoints.LAIAI_LIST;
        if (type == 2) {
            params.put("laiaiNo", laiaiNo);
            url = ApiEndpoints.LAIAI_LIST_BY_NUMBER;
        }
        return new HttpRequest2(url, params);
    }

    /**
     * Targets a fixed absolute URL. provinceID is sent under "provinceId" and userID under
     * "userId".
     */
    public static HttpRequest2 loginAgentApp(String agentLevel, String agentName, String agentNumber, String email,
                                             String isClose, String laiaiNumber, String mobile, String msg,
                                             String nickName, String photo, String provinceID, String sex,
                                             String userHeadImg, String userID, String userName, String userType) {
        HashMap<String, String> params = commonParams();
        params.put("agentLevel", agentLevel);
        params.put("agentName", agentName);
        params.put("email", email);
        params.put("isClose", isClose);
        params.put("laiaiNumber", laiaiNumber);
        params.put("mobile", mobile);
        params.put("msg", msg);
        params.put("nickName", nickName);
        params.put("photo", photo);
        params.put("provinceId", provinceID);
        params.put("sex", sex);
        params.put("userHeadImg", userHeadImg);
        params.put("userId", userID);
        params.put("userName", userName);
        params.put("userType", userType);
        return new HttpRequest2("https://portal.example/user/login.action", params);
    }

    // 构建上传图片（ws base64）
    public static HttpRequest2 uploadImage(String base64) {
        // The base64 text goes under imgBase with clientType fixed at 2.
        HashMap<String, Object> params = newSignedParams();
        params.put("imgBase", base64);
        params.put("clientType", 2);
        return HttpRequest2.withParams(ApiEndpoints.UPLOAD_IMAGE, params).setUseCache(true);
    }

    /**
     * JsonUtils serialization of the bean as the body.
     */
    public static HttpRequest2 applyStoreClerk(StoreClerkApplyBean bean) {
        return HttpRequest2.withBody(ApiEndpoints.STORE_CLERK_APPLY_URL, JsonUtils.toJson(bean)).setUseCache(true);
    }

    /**
     * Posts to "/api/app/order/addOrder"; addOrder uses a different path on the same endpoint.
     */
    public static HttpRequest2 createOrder(String orderJson, ServiceEndpoint endpoint) {
        String url = endpoint.buildUrl("/api/app/order/addOrder");
        return HttpRequest2.withBody(url, orderJson).setUseCache(true);
    }

    /**
     * Plain phone and code.
     */
    public static HttpRequest2 updatePhone(String phoneNumber, String code) {
        HashMap<String, String> params = commonParams();
        params.put("phoneNumber", phoneNumber);
        params.put("code", code);
        return new HttpRequest2(ApiEndpoints.UPDATE_PHONE_URL, params);
    }

    /**
     * The member names are put as a String array in the Object map. createGroupRequest builds a
     * fuller map for the same URL.
     */
    public static HttpRequest2 createGroup(String laiaiNumbers, String groupName, String founder, String[] memberNames) {
        HashMap<String, Object> params = newSignedParams();
        params.put("laiaiNumbers", laiaiNumbers);
        params.put("groupName", groupName);
        params.put("founder", founder);
        params.put("memberNames", memberNames);
        return HttpRequest2.withParams(ApiEndpoints.CREATE_GROUP_URL, params).setUseCache(true);
    }

    /**
     * Deletes one reply under an encyclopedia comment (the reply's author and id, both sent
     * encrypted like the reply list's parameters).
     */
    public static HttpRequest2 deleteBaikeReply(String userId, String commentsId) {
        // Both ids pass through desEncrypt.
        HashMap<String, String> params = commonParams();
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        params.put("CommentsID", AppHelper.CryptoUtils.desEncrypt(commentsId));
        return new HttpRequest2(ApiEndpoints.DELETE_BAIKE_REPLY_URL, params);
    }

    /**
     * Four ids pass through desEncrypt; paging is plain.
     */
    public static HttpRequest2 getArticleComments(String articleId, String commentId, String mobile, String pageIndex, String pageSize, String articleFloor) {
        HashMap<String, String> params = commonParams();
        params.put("CommentsID", AppHelper.CryptoUtils.desEncrypt(commentId));
        params.put("Mobile", AppHelper.CryptoUtils.desEncrypt(mobile));
        params.put("ArticleFloor", AppHelper.CryptoUtils.desEncrypt(articleFloor));
        params.put("ArticleID", AppHelper.CryptoUtils.desEncrypt(articleId));
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);
        return new HttpRequest2(ApiEndpoints.BAIKE_COMMENT_REPLIES_URL, params);
    }

    /**
     * agreementNumber rides in the query as uniqueId.
     */
    public static HttpRequest2 getContractList(String agreementNumber) {
        HashMap<String, Object> params = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.ESIGN_CONTRACT_LIST_URL + "?uniqueId=" + agreementNumber, params).setUseCache(true);
    }

    // Base parameters with the app version, a timestamp and its cipher
    private static HashMap<String, Object> newSignedParams() {
        // Each call builds a new map, and its Object values let callers add ints, longs, lists and
        // arrays; createGroupRequest later overwrites cipher.
        String time = String.valueOf(System.currentTimeMillis());
        String cipher = AppHelper.CryptoUtils.md5Hash(time);
        HashMap<String, Object> params = new HashMap<>();
        params.put("appVersion", userAgent);
        params.put("time", time);
        params.put("cipher", cipher);
        return params;
    }

    /**
     * Same shape as queryShopOrders, sent to ONCE_CARD_ONCE_LIST_URL.
     */
    public static HttpRequest2 getOnceCardList(int page, String orderStatus, int shopId, int userShopRole) {
        HashMap<String, Object> params = newSignedParams();
        params.put("current", page);
        params.put("pageSize", 10);
        if (orderStatus != null) {
            params.put("orderStatus", orderStatus);
        }
        params.put("shopId", shopId);
        params.put("userShopRole", userShopRole);
        return HttpRequest2.withParams(ApiEndpoints.ONCE_CARD_ONCE_LIST_URL, params).setUseCache(true);
    }

    /**
     * Plain comment id and paging.
     */
    public static HttpRequest2 getCommentReplies(String commentId, String pageIndex, String pageSize) {
        HashMap<String, String> params = commonParams();
        params.put("commentId", commentId);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        return new HttpRequest2(ApiEndpoints.CIRCLE_COMMENT_REPLYS_URL, params);
    }

    /**
     * The page goes under the query key "page" with the page size fixed at 10.
     */
    public static HttpRequest2 getLaiaiRecords(String laiaiNumber, int page) {
        HashMap<String, Object> params = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.AGENT_TEAM_MEMBERS_URL + "?laiaiNumber=" + laiaiNumber + "&page=" + page + "&pageSize=10", params).setUseCache(true);
    }

    /**
     * action 0 picks LIKE_URL and any other value CANCEL_LIKE_URL; both ids are turned into
     * Strings.
     */
    public static HttpRequest2 toggleLike(int likeType, int contentId, int action) {
        HashMap<String, String> params = commonParams();
        params.put("likeType", "" + likeType);
        params.put("contentId", "" + contentId);
        return new HttpRequest2(action == 0 ? ApiEndpoints.LIKE_URL : ApiEndpoints.CANCEL_LIKE_URL, params);
    }

    /**
     * UserID is passed through desEncrypt; the comment goes under LyComment.
     */
    public static HttpRequest2 submitOrderComment(String userId, String orderNo, String type, String comment) {
        HashMap<String, String> params = commonParams();
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        params.put("OrderNo", orderNo);
        params.put("Type", type);
        params.put("LyComment", comment);
        return new HttpRequest2(ApiEndpoints.ORDER_COMMENT_URL, params);
    }

    /**
     * Both ints ride in the query.
     */
    public static HttpRequest2 updateStoreClerkState(int storeClerkId, int state) {
        HashMap<String, Object> params = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.AUDIT_CLERK_URL + "?storeClerkId=" + storeClerkId + "&state=" + state, params).setUseCache(true);
    }

    /**
     * The password is hashed, salted with a literal and hashed again, then appended as pwdOld next
     * to the mobile.
     */
    public static HttpRequest2 validateUserPassword(String phone, String password) {
        HashMap<String, Object> params = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.VALIDATE_USER_PWD_URL + "?mobile=" + phone + "&pwdOld="
                + HashUtils.hash(HashUtils.hash(password) + "<PASSWORD_SALT>"), params);
    }

    /**
     * UserID is passed through desEncrypt; Quantity is plain.
     */
    public static HttpRequest2 donate(String userId, String quantity) {
        HashMap<String, String> params = commonParams();
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        params.put("Quantity", quantity);
        return new HttpRequest2(ApiEndpoints.CHECK_DONATE_URL, params);
    }

    /**
     * Plain paging.
     */
    public static HttpRequest2 getPagedItems(String pageSize, String pageIndex) {
        HashMap<String, String> params = commonParams();
        params.put("pageSize", pageSize);
        params.put("pageIndex", pageIndex);
        return new HttpRequest2(ApiEndpoints.AIBAIKE_CHOICE_URL, params);
    }

    /**
     * getConvertRecordList delegates here.
     */
    public static HttpRequest2 getCurrencyExchangeList(String userId, String currPage, String pageSize) {
        HashMap<String, String> params = commonParams();
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        params.put("currPage", currPage);
        params.put("pageSize", pageSize);
        return new HttpRequest2(ApiEndpoints.CURRENCY_EXCHANGE_LIST_URL, params);
    }

    /**
     * Fixed absolute URL with only the base entries.
     */
    public static HttpRequest2 checkHealthManagement() {
        HashMap<String, String> params = commonParams();
        return new HttpRequest2("http://api.example/Api/Help/IsHealthManagement", params);
    }

    /**
     * billId rides in the query.
     */
    public static HttpRequest2 getBillDetail(long billId) {
        HashMap<String, Object> params = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.BILL_INFO_URL + "?billId=" + billId, params);
    }

    /**
     * Shop and role in the signed map.
     */
    public static HttpRequest2 getReservationData(int shopId, int userShopRole) {
        HashMap<String, Object> params = newSignedParams();
        params.put("shopId", shopId);
        params.put("userShopRole", userShopRole);
        return HttpRequest2.withParams(ApiEndpoints.RESERVATION_DATA_URL, params);
    }

    /**
     * One dateTime filter.
     */
    public static HttpRequest2 getDataByDate(String dateTime) {
        HashMap<String, Object> params = newSignedParams();
        params.put("dateTime", dateTime);
        return HttpRequest2.withParams(ApiEndpoints.DAILY_DATA_URL, params).setUseCache(true);
    }

    /**
     * Page size fixed at 10. orderStatus and patientPhone are put in every case; userId is dropped
     * when null.
     */
    public static HttpRequest2 searchPatientOrders(int page, int shopId, String patientPhone, int orderStatus, Integer userId) {
        HashMap<String, Object> params = newSignedParams();
        params.put("current", page);
        params.put("pageSize", 10);
        params.put("shopId", shopId);
        params.put("patientPhone", patientPhone);
        params.put("orderStatus", orderStatus);
        if (userId != null) {
            params.put("userId", userId);
        }
        return HttpRequest2.withParams(ApiEndpoints.PATIENT_ORDER_PAGE_URL, params);
    }

    /**
     * The three values are put even when null.
     */
    public static HttpRequest2 applyRefund(Integer orderId, Integer shopId, String refundImagesUrl) {
        HashMap<String, Object> params = newSignedParams();
        params.put("orderId", orderId);
        params.put("shopId", shopId);
        params.put("refundImagesUrl", refundImagesUrl);
        return HttpRequest2.withParams(ApiEndpoints.ACTIVITY_REFUND_URL, params).setUseCache(true);
    }

    /**
     * type is sent under the key code.
     */
    public static HttpRequest2 sendGroupMessage(String content, String groupId, String type) {
        HashMap<String, String> params = commonParams();
        params.put("content", content);
        params.put("groupId", groupId);
        params.put("code", type);
        return new HttpRequest2(ApiEndpoints.GROUP_V2_URL, params);
    }

    /**
     * ifVerifyFake is added only when not null.
     */
    public static HttpRequest2 verifyLink(String url, String ifVerifyFake) {
        HashMap<String, String> params = commonParams();
        params.put("URL", url);
        if (ifVerifyFake != null) {
            params.put("ifVerifyFake", ifVerifyFake);
        }
        return new HttpRequest2(ApiEndpoints.CHECK_FW_URL, params);
    }

    /**
     * Sent to DELETE_COLLECTION_URL.
     */
    public static HttpRequest2 deleteRecord(String laiaiNumber, String id) {
        HashMap<String, String> params = commonParams();
        params.put("laiaiNumber", laiaiNumber);
        params.put("id", id);
        return new HttpRequest2(ApiEndpoints.DELETE_COLLECTION_URL, params);
    }

    /**
     * userId is passed through desEncrypt only when neither null nor "".
     */
    public static HttpRequest2 getAibaikeList(String aibaikeType, String pageSize, String pageIndex, String userId) {
        HashMap<String, String> params = commonParams();
        params.put("aibaikeType", aibaikeType);
        params.put("pageSize", pageSize);
        params.put("pageIndex", pageIndex);
        if (!TextUtils.isEmpty(userId)) {
            params.put("userId", AppHelper.CryptoUtils.desEncrypt(userId));
        }
        return new HttpRequest2(ApiEndpoints.AIBAIKE_ARTICLE_LIST_URL, params);
    }

    /**
     * 成本统计列表
     */
    public static HttpRequest2 getCostStatisticsList(int shopId) {
        // One shopId.
        HashMap<String, Object> params = newSignedParams();
        params.put("shopId", shopId);
        return HttpRequest2.withParams(ApiEndpoints.COST_STATISTICS_LIST_URL, params);
    }

    /**
     * One id.
     */
    public static HttpRequest2 getCostQuestionList(int id) {
        HashMap<String, Object> params = newSignedParams();
        params.put("id", id);
        return HttpRequest2.withParams(ApiEndpoints.COST_QUESTION_LIST_URL, params);
    }

    /**
     * Sends the fixed action "gethomepagefirstscreen" to NEW_INDEX_URL.
     */
    public static HttpRequest2 getHomepageFirstScreen() {
        HashMap<String, String> params = commonParams();
        params.put("action", "gethomepagefirstscreen");
        return new HttpRequest2(ApiEndpoints.NEW_INDEX_URL, params);
    }

    /**
     * Page size fixed at 20.
     */
    public static HttpRequest2 getBillList(int page) {
        HashMap<String, Object> params = newSignedParams();
        params.put("current", page);
        params.put("pageSize", 20);
        return HttpRequest2.withParams(ApiEndpoints.BILL_LIST_URL, params);
    }

    /**
     * Page size fixed at 10; retailPhone is put even when null.
     */
    public static HttpRequest2 getRetailPage(int page, String retailPhone) {
        HashMap<String, Object> params = newSignedParams();
        params.put("current", page);
        params.put("pageSize", 10);
        params.put("retailPhone", retailPhone);
        return HttpRequest2.withParams(ApiEndpoints.RETAIL_PAGE_URL, params);
    }

    /**
     * JsonUtils serialization of the DTO as the body.
     */
    public static HttpRequest2 submitThermalContrast(ThermalScanContrastDTO dto) {
        return HttpRequest2.withBody(ApiEndpoints.THERMAL_SAVE_CONTRAST_URL, JsonUtils.toJson(dto)).setUseCache(true);
    }

    /**
     * Base signed map only.
     */
    public static HttpRequest2 getReservationHistory() {
        HashMap<String, Object> params = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.ENLISTING_HISTORY_URL, params).setUseCache(true);
    }

    /**
     * Only UserID is encrypted.
     */
    public static HttpRequest2 getClassList(String userId, String classId, String pageIndex, String pageSize) {
        HashMap<String, String> params = commonParams();
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        params.put("ClassID", classId);
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);
        return new HttpRequest2(ApiEndpoints.STORE_PAGE_LIST_URL, params);
    }

    /**
     * Both ids ride in the query, userId first.
     */
    public static HttpRequest2 getPerformanceDetail(int performanceId, int userId) {
        HashMap<String, Object> params = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.PERFORMANCE_DETAIL_URL + "?userId=" + userId + "&performanceId=" + performanceId, params).setUseCache(true);
    }

    /**
     * Raw JSON body.
     */
    public static HttpRequest2 saveWithdrawalBankInfo(String json) {
        return HttpRequest2.withBody(ApiEndpoints.ADD_UPDATE_BANK_INFO_URL, json).setUseCache(true);
    }

    /**
     * Two plain values to CIRCLE_REMIND_URL.
     */
    public static HttpRequest2 getCircleRemind(String circleId, String remindUserId) {
        HashMap<String, String> params = commonParams();
        params.put("circleId", circleId);
        params.put("remindUserId", remindUserId);
        return new HttpRequest2(ApiEndpoints.CIRCLE_REMIND_URL, params);
    }

    /**
     * Plain numbers, marked with setUseCache(true).
     */
    public static HttpRequest2 deleteFriend(String laiaiNumber, String laiaiNumberOperate) {
        HashMap<String, String> params = commonParams();
        params.put("laiaiNumber", laiaiNumber);
        params.put("laiaiNumberOperate", laiaiNumberOperate);
        return new HttpRequest2(ApiEndpoints.DELETE_FRIENDS_URL, params).setUseCache(true);
    }

    /**
     * Each id is passed through desEncrypt only when neither null nor "".
     */
    public static HttpRequest2 getArticleDetail(String userId, String articleId) {
        HashMap<String, String> params = commonParams();
        if (!TextUtils.isEmpty(userId)) {
            params.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        }
        if (!TextUtils.isEmpty(articleId)) {
            params.put("ArticleID", AppHelper.CryptoUtils.desEncrypt(articleId));
        }
        return new HttpRequest2(ApiEndpoints.BAIKE_ARTICLE_DETAIL_URL, params);
    }

    /**
     * One shopId.
     */
    public static HttpRequest2 getShareShopIngList(int shopId) {
        HashMap<String, Object> params = newSignedParams();
        params.put("shopId", shopId);
        return HttpRequest2.withParams(ApiEndpoints.SHARE_SHOP_ING_LIST_URL, params);
    }

    /**
     * Base String entries only.
     */
    public static HttpRequest2 getIndexData() {
        HashMap<String, String> params = commonParams();
        return new HttpRequest2(ApiEndpoints.INDEX_DATA_URL, params);
    }

    /**
     * billId rides in the query.
     */
    public static HttpRequest2 getBillVoucherInfo(long billId) {
        HashMap<String, Object> params = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.BILL_VOUCHER_INFO_URL + "?billId=" + billId, params);
    }

    /**
     * Reads the clock once and compares it with the shared lastRequestTime.
     */
    public static HttpRequest2 acmeLogin(String phone, String token) {
        long currentTime = System.currentTimeMillis();
        // At most one request every 3 seconds, and none while blocked
        if (currentTime - lastRequestTime < 3000L || LoginUtils.isBlocked()) {
            return null;
        }
        // Updated only after both checks pass, so rejected calls do not push the window forward.
        lastRequestTime = currentTime;
        HashMap<String, String> params = commonParams();
        params.put("phone", phone);
        params.put("token", token);
        return new HttpRequest2(ApiEndpoints.PASSPORT_LOGIN_URL, params);
    }

    /**
     * orderId in the map, paging in the query with a page size of 10.
     */
    public static HttpRequest2 getOrderLogPage(int orderId, int page) {
        HashMap<String, Object> params = newSignedParams();
        params.put("orderId", orderId);
        return HttpRequest2.withParams(ApiEndpoints.ORDER_LOG_PAGE_URL + "?pageSize=10&current=" + page, params).setUseCache(true);
    }

    /**
     * shopId is a String here; paging rides in the query with a page size of 20.
     */
    public static HttpRequest2 searchPatientPage(int page, String shopId, String condition) {
        HashMap<String, Object> params = newSignedParams();
        params.put("condition", condition);
        params.put("shopId", shopId);
        return HttpRequest2.withParams(ApiEndpoints.PATIENT_PAGE_URL + "?current=" + page + "&pageSize=20", params).setUseCache(true);
    }

    /**
     * Like groupInfo and getGroupInfo(String), but marked with setUseCache(true).
     */
    public static HttpRequest2 getGroupInfoCached(String groupId) {
        HashMap<String, String> params = commonParams();
        params.put("groupId", groupId);
        return new HttpRequest2(ApiEndpoints.GET_GROUP_INFO_URL, params).setUseCache(true);
    }

    /**
     * The signed-map feedback sent to ADD_ROAST_URL.
     */
    public static HttpRequest2 submitFeedback(int shopId, int type, String content) {
        HashMap<String, Object> params = newSignedParams();
        params.put("shopId", shopId);
        params.put("type", type);
        params.put("content", content);
        return HttpRequest2.withParams(ApiEndpoints.ADD_ROAST_URL, params).setUseCache(true);
    }

    /**
     * mode 0 picks the AAT endpoint, any other value the store endpoint.
     */
    public static HttpRequest2 submitMaterial(MaterialAddBean bean, int mode) {
        return HttpRequest2.withBody(mode == 0 ? ApiEndpoints.AAT_ADD_UPDATE_MATERIAL_URL : ApiEndpoints.STORE_ADD_UPDATE_MATERIAL_URL, JsonUtils.toJson(bean)).setUseCache(true);
    }

    /**
     * Both ids pass through desEncrypt.
     */
    public static HttpRequest2 getArticleUserState(String userId, String articleId) {
        HashMap<String, String> params = commonParams();
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        params.put("ArticleID", AppHelper.CryptoUtils.desEncrypt(articleId));
        return new HttpRequest2(ApiEndpoints.BAIKE_ARTICLE_USER_URL, params);
    }

    /**
     * Plain laiaiNumber and groupId.
     */
    public static HttpRequest2 intoGroupChat(String laiaiNumber, String groupId) {
        HashMap<String, String> params = commonParams();
        params.put("laiaiNumber", laiaiNumber);
        params.put("groupId", groupId);
        return new HttpRequest2(ApiEndpoints.INTO_GROUP_URL, params).setUseCache(true);
    }

    /**
     * The transaction id is passed through desEncrypt under Tid.
     */
    public static HttpRequest2 getTransactionDetail(String transactionId) {
        HashMap<String, String> params = commonParams();
        params.put("Tid", AppHelper.CryptoUtils.desEncrypt(transactionId));
        return new HttpRequest2(ApiEndpoints.USER_TRADING_DETAILS_URL, params);
    }

    /**
     * countryType rides in the query.
     */
    public static HttpRequest2 getCountryList(int countryType) {
        HashMap<String, Object> params = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.COUNTRY_LIST_URL + "?countryType=" + countryType, params).setUseCache(true);
    }

    /**
     * Reads loginBean without a login check, so loginBean must be set; homeList checks
     * LoginUtils.isLoggedIn() first.
     */
    public static HttpRequest2 getAcmeHomePage() {
        String encodedValue = DevCommonUtils.toCheckValue(UserLoginManager.INSTANCE.loginBean.getLaiaiNumber());
        HashMap<String, Object> params = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.HOME_PAGE_URL + "?laiaiNumber=" + encodedValue, params);
    }

    /**
     * A ping user id of "-1" is sent plain; any other value passes through desEncrypt. The fixed
     * action is "getorderdetails".
     */
    public static HttpRequest2 getOrderInfo(String userId, String orderNo, String pingUserId) {
        HashMap<String, String> params = commonParams();
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        params.put("OrderNo", orderNo);
        if ("-1".equals(pingUserId)) {
            params.put("PingUserID", pingUserId);
        } else {
            params.put("PingUserID", AppHelper.CryptoUtils.desEncrypt(pingUserId));
        }
        params.put("action", "getorderdetails");
        return new HttpRequest2(ApiEndpoints.ORDER_DETAILS_URL, params);
    }

    /**
     * Same URL as getLittleRedIfLoggedIn, without the login check.
     */
    public static HttpRequest2 getLittleRed() {
        HashMap<String, Object> params = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.AGENT_ORDER_RED_DOT_URL, params).setUseCache(true);
    }

    /**
     * byDeal switches to ONCE_CARD_DEAL_LIST_URL and adds dealId. cardName is added only when
     * non-empty.
     */
    public static HttpRequest2 getCardList(int shopId, String dealId, String cardName, boolean byDeal) {
        String url = ApiEndpoints.CARD_LIST_URL;
        HashMap<String, Object> params = newSignedParams();
        params.put("shopId", shopId);
        if (byDeal) {
            url = ApiEndpoints.ONCE_CARD_DEAL_LIST_URL;
            params.put("dealId", dealId);
        }
        if (DevStringUtils.isNotEmpty(cardName)) {
            params.put("cardName", cardName);
        }
        return HttpRequest2.withParams(url, params).setUseCache(true);
    }

    /**
     * Paging rides in the query with a page size of 10.
     */
    public static HttpRequest2 getPatientRecords(int page, String patientId, String shopId) {
        HashMap<String, Object> params = newSignedParams();
        params.put("patientId", patientId);
        params.put("shopId", shopId);
        return HttpRequest2.withParams(ApiEndpoints.PATIENT_REPORT_PAGE_URL + "?current=" + page + "&pageSize=10", params).setUseCache(true);
    }

    /**
     * Plain lists of numbers and names.
     */
    public static HttpRequest2 removeGroupMembers(String laiaiNumbers, String memberNames, String groupId) {
        HashMap<String, String> params = commonParams();
        params.put("laiaiNumbers", laiaiNumbers);
        params.put("memberNames", memberNames);
        params.put("groupId", groupId);
        return new HttpRequest2(ApiEndpoints.DELETE_GROUP_MEMBERS_URL, params).setUseCache(true);
    }

    /**
     * Glues the id onto PROGRAM_DETAIL_URL and attaches no map.
     */
    public static HttpRequest2 getProgramById(String id) {
        return new HttpRequest2(ApiEndpoints.PROGRAM_DETAIL_URL + id);
    }

    /**
     * JsonUtils serialization of the bean as the body.
     */
    public static HttpRequest2 submitRetailProgram(ProgramRetailBean bean) {
        return HttpRequest2.withBody(ApiEndpoints.PROGRAM_RETAIL_SAVE_URL, JsonUtils.toJson(bean)).setUseCache(true);
    }

    /**
     * Counterpart of removeGroupMembers, aimed at ADD_GROUP_MEMBERS_URL.
     */
    public static HttpRequest2 addGroupMembers(String laiaiNumbers, String memberNames, String groupId) {
        HashMap<String, String> params = commonParams();
        params.put("laiaiNumbers", laiaiNumbers);
        params.put("memberNames", memberNames);
        params.put("groupId", groupId);
        return new HttpRequest2(ApiEndpoints.ADD_GROUP_MEMBERS_URL, params).setUseCache(true);
    }

    /**
     * Even the paging values pass through desEncrypt.
     */
    public static HttpRequest2 getPingOrders(String pingUserId, String page, String perPage) {
        HashMap<String, String> params = commonParams();
        params.put("PingUserID", AppHelper.CryptoUtils.desEncrypt(pingUserId));
        params.put("page", AppHelper.CryptoUtils.desEncrypt(page));
        params.put("Per_Page", AppHelper.CryptoUtils.desEncrypt(perPage));
        return new HttpRequest2(ApiEndpoints.PING_ORDER_LIST_URL, params);
    }

    /**
     * Every value, including paging, passes through desEncrypt. The String map goes to the same
     * USER_COUPON_LIST_URL as getUserCouponList.
     */
    public static HttpRequest2 getCouponRecords(String userID, String used, String page, String perPage) {
        HashMap<String, String> params = commonParams();
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(userID));
        params.put("Used", AppHelper.CryptoUtils.desEncrypt(used));
        params.put("page", AppHelper.CryptoUtils.desEncrypt(page));
        params.put("PerPage", AppHelper.CryptoUtils.desEncrypt(perPage));
        return new HttpRequest2(ApiEndpoints.USER_COUPON_LIST_URL, params);
    }

    /**
     * UserID is passed through desEncrypt; ContentName is plain.
     */
    public static HttpRequest2 searchContent(String userId, String contentName) {
        HashMap<String, String> params = commonParams();
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        params.put("ContentName", contentName);
        return new HttpRequest2(ApiEndpoints.CONTENT_SEARCH_URL, params);
    }

    /**
     * Follows the same rules as getCartOrderInfo: cartType must not be null, CartID goes only with
     * cart type "1", and a ping user id of "-1" is sent plain.
     */
    public static HttpRequest2 getProductInfo(String userId, String classId, String cartType, String productId, String cartId, String pingUserId) {
        HashMap<String, String> params = commonParams();
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        params.put("ProductID", AppHelper.CryptoUtils.desEncrypt(productId));
        params.put("ClassID", classId);
        params.put("CartType", cartType);
        if (cartType.equals("1")) {
            params.put("CartID", AppHelper.CryptoUtils.desEncrypt(cartId));
        }
        if ("-1".equals(pingUserId)) {
            params.put("PingUserID", pingUserId);
        } else {
            params.put("PingUserID", AppHelper.CryptoUtils.desEncrypt(pingUserId));
        }
        return new HttpRequest2(ApiEndpoints.PRODUCT_DETAIL_URL, params);
    }

    /**
     * Three values pass through desEncrypt; the page is plain.
     */
    public static HttpRequest2 getCircleComments(String circleId, String circleFloor, String mobile, String page) {
        HashMap<String, String> params = commonParams();
        params.put("CircleID", AppHelper.CryptoUtils.desEncrypt(circleId));
        params.put("CircleFloor", AppHelper.CryptoUtils.desEncrypt(circleFloor));
        params.put("Mobile", AppHelper.CryptoUtils.desEncrypt(mobile));
        params.put("page", page);
        return new HttpRequest2(ApiEndpoints.CIRCLE_COMMENT_LIST_URL, params);
    }

    /**
     * Paging rides in the query with a page size of 20; shopId is in the map.
     */
    public static HttpRequest2 getShopOrderPage(int page, int shopId) {
        String url = ApiEndpoints.ONCE_CARD_PAGE_URL + "?current=" + page + "&pageSize=20";
        HashMap<String, Object> params = newSignedParams();
        params.put("shopId", shopId);
        return HttpRequest2.withParams(url, params).setUseCache(true);
    }

    /**
     * Page size fixed at 10.
     */
    public static HttpRequest2 getPatientReportList(int page, String patientId) {
        HashMap<String, Object> params = newSignedParams();
        params.put("current", page);
        params.put("pageSize", 10);
        params.put("patientId", patientId);
        return HttpRequest2.withParams(ApiEndpoints.PATIENT_RECORD_LIST_URL, params);
    }

    /**
     * Only UserID is encrypted.
     */
    public static HttpRequest2 getAgentStorageDeliverList(String userId, String year, String month, String pageIndex) {
        HashMap<String, String> params = commonParams();
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        params.put("year", year);
        params.put("month", month);
        params.put("PageIndex", pageIndex);
        return new HttpRequest2(ApiEndpoints.AGENT_STORAGE_DELIVER_URL, params);
    }

    /**
     * The Integer is glued onto ACTIVITY_ORDER_PREFIX, so null becomes the text "null".
     */
    public static HttpRequest2 getActivityOrderDetail(Integer appealRecordId) {
        HashMap<String, Object> params = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.ACTIVITY_ORDER_PREFIX + appealRecordId, params).setUseCache(true);
    }

    /**
     * One id.
     */
    public static HttpRequest2 applyAgentAgain(int id) {
        HashMap<String, Object> params = newSignedParams();
        params.put("id", id);
        return HttpRequest2.withParams(ApiEndpoints.AGAIN_APPLY_AGENT_URL, params).setUseCache(true);
    }

    /**
     * Delegates with addType fixed at "0".
     */
    public static HttpRequest2 createMemberGroup(String laiaiNumber, String laiaiNumbers, String groupName, String groupId, String[] memberNames, String groupType) {
        return createGroupRequest(laiaiNumber, laiaiNumbers, groupName, groupId, memberNames, groupType, "0");
    }

   /**
    * Both ids pass through desEncrypt, sent to the same URL as getPingResult without a token.
    */
   public static HttpRequest2 pingUser(String userId, String pingUserId) {
      HashMap<String, String> body = commonParams();
      String desId = CryptoUtils.desEncrypt(userId);
      body.put("UserID", desId);
      String desEid = CryptoUtils.desEncrypt(pingUserId);
      body.put("PingUserID", desEid);
      return new HttpRequest2(ApiEndpoints.GET_USER_INFO_PING_URL, body);
   }

   /**
    * The argument is passed through desEncrypt and sent under BankNo.
    */
   public static HttpRequest2 judgeBankNo(String userId) {
      HashMap<String, String> body = commonParams();
      String desId = CryptoUtils.desEncrypt(userId);
      body.put("BankNo", desId);
      return new HttpRequest2(ApiEndpoints.JUDGE_BANK_NO, body);
   }

   /**
    * Plain paging.
    */
   public static HttpRequest2 homeHotProducts(String pageIndex, String pageSize) {
      HashMap<String, String> body = commonParams();
      body.put("pageIndex", pageIndex);
      body.put("pageSize", pageSize);
      return new HttpRequest2(ApiEndpoints.HOME_HOT_PRODUCTS, body);
   }

   /**
    * Shares the SEARCH_ORDERS constant with the signed searchOrders overload but uses a String
    * map.
    */
   public static HttpRequest2 searchOrders(String userId, String orderStatus, String pageIndex, String pageSize, int type, String startTime, String endTime, String realName, String addressTel, String consignee) {
      HashMap<String, String> body = commonParams();
      String desId = CryptoUtils.desEncrypt(userId);
      body.put("UserID", desId);
      body.put("OrderStatus", orderStatus);
      body.put("PageIndex", pageIndex);
      body.put("PageSize", pageSize);

      // type 2 adds the search filters
      if (type == 2) {
         body.put("StartTime", startTime);
         body.put("EndTime", endTime);
         body.put("RealName", realName);
         body.put("AddressTel", addressTel);
         body.put("Consignee", consignee);
      }
      return new HttpRequest2(ApiEndpoints.SEARCH_ORDERS, body);
   }

   /**
    * Sends the fixed action "getproductlistsmallbymax".
    */
   public static HttpRequest2 smallTypeProducts(String productSmallType, String agentLevel) {
      HashMap<String, String> body = commonParams();
      body.put("productSmallType", productSmallType);
      body.put("action", "getproductlistsmallbymax");
      body.put("agentLevel", agentLevel);
      return new HttpRequest2(ApiEndpoints.SMALL_TYPE_PRODUCTS, body);
   }

   // Concatenates the hashes of the values in key order, followed by the hash of the sign key.
   private static String signParams(HashMap<String, String> params) {
      String str = "";
      Set<String> keySet = params.keySet();
      ArrayList<String> list = new ArrayList<>(keySet);
      // Sorts keys in String natural order, so upper-case keys come first. For example,
      // PingUserID, appVersion, cipher and time are hashed in that order.
      Collections.sort(list);
      for (String key : list) {
         String v = params.get(key);
         str = str + HashUtils.hash(v);
      }
      // The key's hash goes last, after the value hashes.
      str = str + HashUtils.hash("SIGN_KEY_PLACEHOLDER");
      return str;
   }

   /**
    * Three values in the signed map.
    */
   public static HttpRequest2 contactDetail(String laiaiNumber, String reportId, int mjType) {
      HashMap<String, Object> body = newSignedParams();
      body.put("laiaiNumber", laiaiNumber);
      body.put("reportId", reportId);
      body.put("mjType", mjType);
      return HttpRequest2.withParams(ApiEndpoints.CONTACT_DETAIL, body).setUseCache(true);
   }

   /**
    * UserID is passed through desEncrypt; AOrderNo and DeliveryQuantity are plain.
    */
   public static HttpRequest2 orderReceipt(String userId, String orderNo, String deliveryQuantity) {
      HashMap<String, String> body = commonParams();
      String desId = CryptoUtils.desEncrypt(userId);
      body.put("UserID", desId);
      body.put("AOrderNo", orderNo);
      body.put("DeliveryQuantity", deliveryQuantity);
      return new HttpRequest2(ApiEndpoints.ORDER_RECEIPT, body);
   }

   /**
    * giftId is sent as shopId, the shopId String as status, and activityId as the page number in
    * the query, with a page size of 10.
    */
   public static HttpRequest2 shopBlocks(int giftId, int activityId, String shopId) {
      HashMap body = newSignedParams();
      body.put("shopId", giftId);
      body.put("status", shopId);
      return HttpRequest2.withParams(ApiEndpoints.SHOP_BLOCKS + "?current=" + activityId + "&pageSize=10", body).setUseCache(true);
   }

   /**
    * Two ids pass through desEncrypt; the rest are plain.
    */
   public static HttpRequest2 balanceInfo(String userAddrId, String userId, String cartType, String addressType, String spec) {
      HashMap<String, String> body = commonParams();
      String desId = CryptoUtils.desEncrypt(userId);
      body.put("UserID", desId);
      String desUserAddrId = CryptoUtils.desEncrypt(userAddrId);
      body.put("UserAddrID", desUserAddrId);
      body.put("CartType", cartType);
      body.put("AddressType", addressType);
      body.put("spec", spec);
      return new HttpRequest2(ApiEndpoints.BALANCE_INFO, body);
   }

   /**
    * All values go plain under lower-case and snake-case keys.
    */
   public static HttpRequest2 groupCallback(String userId, String sendUserId, String type, String content, String msgId, String uType) {
      HashMap<String, String> body = commonParams();
      body.put("userid", userId);
      body.put("type", type);
      body.put("content", content);
      body.put("send_userid", sendUserId);
      body.put("msg_id", msgId);
      body.put("uType", uType);
      return new HttpRequest2(ApiEndpoints.GROUP_CALLBACK, body);
   }


   /**
    * groupType "2" replaces the md5 cipher with a fixed literal; any other value, or null, keeps
    * the base cipher.
    */
   public static HttpRequest2 createGroupRequest(String laiaiNumber, String laiaiNumbers, String groupName, String groupId, String[] memberNames, String groupType, String addType) {
      HashMap<String, Object> body = newSignedParams();
      body.put("laiaiNumber", laiaiNumber);
      body.put("laiaiNumbers", laiaiNumbers);
      body.put("groupName", groupName);
      body.put("groupId", groupId);
      body.put("memberNames", memberNames);
      if (groupType != null && groupType.equals("2")) {
         body.put("cipher", "yixue");
      }
      body.put("addType", addType);
      return HttpRequest2.withParams(ApiEndpoints.CREATE_GROUP_URL, body).setUseCache(true);
   }

   /**
    * Base String entries only.
    */
   public static HttpRequest2 postageList() {
      HashMap<String, String> body = commonParams();
      return new HttpRequest2(ApiEndpoints.POSTAGE_LIST, body);
   }


   /**
    * id is passed through desEncrypt as UserID, and type is sent as buyOrderNo.
    */
   public static HttpRequest2 updateOrderStatus(String id, String type) {
      HashMap<String, String> body = commonParams();
      String desId = CryptoUtils.desEncrypt(id);
      body.put("UserID", desId);
      body.put("buyOrderNo", type);
      return new HttpRequest2(ApiEndpoints.UPDATE_ORDER_STATUS_URL, body);
   }

   /**
    * Sends the fixed action "gethomehotproduct"; id is sent as pageIndex.
    */
   public static HttpRequest2 hotProducts(String id) {
      HashMap<String, String> body = commonParams();
      body.put("action", "gethomehotproduct");
      body.put("pageIndex", id);
      return new HttpRequest2(ApiEndpoints.HOT_PRODUCTS, body);
   }

   /**
    * code is sent plain as Mobile.
    */
   public static HttpRequest2 lastMonthNotifications(String id, String code, String pageIndex) {
      HashMap<String, String> body = commonParams();
      String desId = CryptoUtils.desEncrypt(id);
      body.put("UserID", desId);
      body.put("PageIndex", pageIndex);
      body.put("Mobile", code);
      return new HttpRequest2(ApiEndpoints.LAST_MONTH_NOTIFICATIONS, body);
   }

   /**
    * pageIndex goes as PageIndex, pageIndex2 as PageSize and OrderID as OrderStatus.
    */
   public static HttpRequest2 createOrderPageRequest(String id, String MagName, String pageSize, String Content, String pageIndex, String pageIndex2, String OrderID) {
      HashMap<String, String> body = commonParams();
      String desId = CryptoUtils.desEncrypt(id);
      body.put("UserID", desId);
      body.put("PageIndex", pageIndex);
      body.put("PageSize", pageIndex2);
      body.put("OrderStatus", OrderID);
      return new HttpRequest2(ApiEndpoints.APP_ORDER_LIST, body);
   }

   /**
    * Puts the token into the caller's map, so the map is changed in place, and signParams must see
    * every other entry first.
    */
   private static HttpRequest2 withToken(String url, HashMap<String,String> params) {
      params.put("token", signParams(params));
      return new HttpRequest2(url, params);
   }

   /**
    * isOneKey sends desEncrypt of password under userid instead of userId.
    */
   public static HttpRequest2 createLoginRequest(String userId, String password, boolean isLogin, String smsCode, boolean isOneKey) {
      HashMap<String, String> body = commonParams();
      if (isOneKey) {
         String desId = CryptoUtils.desEncrypt(password);
         body.put("userid", desId);
      } else {
         body.put("userid", userId);
         // isLogin sends a non-empty password as given. Otherwise a non-empty password is hashed,
         // salted and hashed again; an empty password adds no pwd either way.
         if (isLogin) {
            if (!TextUtils.isEmpty(password)) {
               body.put("pwd", password);
            }
         } else {
            if (!TextUtils.isEmpty(password)) {
               password = HashUtils.hash(HashUtils.hash(password) + "PASSWORD_SALT_PLACEHOLDER");
               body.put("pwd", password);
            }
         }
      }
      // smsCode passes through desEncrypt on every path.
      String desId = CryptoUtils.desEncrypt(smsCode);
      body.put("smsCode", desId);
      return new HttpRequest2(ApiEndpoints.LOGIN_URL, body);
   }

   /**
    * Both ids pass through desEncrypt; lastId goes under CommentsID.
    */
   public static HttpRequest2 toggleCircleRecommend(String id, String lastId) {
      HashMap<String, String> body = commonParams();
      String desId = CryptoUtils.desEncrypt(id);
      body.put("UserID", desId);
      String desUserId = CryptoUtils.desEncrypt(lastId);
      body.put("CommentsID", desUserId);
      return new HttpRequest2(ApiEndpoints.RECOMMENDED_CIRCLE_LIST_URL, body);
   }

   /**
    * The argument is sent as orderId.
    */
   public static HttpRequest2 orderDetail(Integer userId) {
      HashMap<String, Object> body = newSignedParams();
      body.put("orderId", userId);
      return HttpRequest2.withParams(ApiEndpoints.ORDER_DETAIL_URL, body).setUseCache(true);
   }

   /**
    * limit is sent as addressId, page as commodityId, offset as number and laiaiNumber as specId.
    */
   public static HttpRequest2 commodityItemDetail(int limit, int page, int offset, int laiaiNumber) {
      HashMap<String, Object> body = newSignedParams();
      body.put("addressId", limit);
      body.put("commodityId", page);
      body.put("number", offset);
      body.put("specId", laiaiNumber);
      return HttpRequest2.withParams(ApiEndpoints.COMMODITY_ITEM_DETAIL, body).setUseCache(true);
   }

   /**
    * Fixed absolute URL; obtainCode goes as userId, limit as entranceId and page as payMethod.
    */
   public static HttpRequest2 getCharge(String obtainCode, String limit, String page) {
      HashMap<String, String> body = commonParams();
      body.put("userId", obtainCode);
      body.put("entranceId", limit);
      body.put("payMethod", page);
      return new HttpRequest2("https://pay-api.example/order/get-charge", body);
   }

   /**
    * Both values pass through desEncrypt.
    */
   public static HttpRequest2 scanOrder(String imQrCode, String userId) {
      HashMap<String, String> body = commonParams();
      String desEid = CryptoUtils.desEncrypt(userId);
      body.put("UserID", desEid);
      String desEid1 = CryptoUtils.desEncrypt(imQrCode);
      body.put("IMQrCode", desEid1);
      return new HttpRequest2(ApiEndpoints.SCAN_ORDER, body);
   }

   /**
    * Encrypts the argument under BankNo, like judgeBankNo.
    */
   public static HttpRequest2 bankInfo(String userId) {
      HashMap<String, String> body = commonParams();
      String desId = CryptoUtils.desEncrypt(userId);
      body.put("BankNo", desId);
      return new HttpRequest2(ApiEndpoints.BANK_INFO, body);
   }

   /**
    * UserID is passed through desEncrypt.
    */
   public static HttpRequest2 recommendProducts(String userId) {
      HashMap<String, String> body = commonParams();
      String desId = CryptoUtils.desEncrypt(userId);
      body.put("UserID", desId);
      return new HttpRequest2(ApiEndpoints.RECOMMEND_PRODUCTS, body);
   }

   /**
    * limit is sent as current, offset as pageSize and page as sourceType.
    */
   public static HttpRequest2 commodityList(int limit, int offset, int page) {
      HashMap<String, Object> body = newSignedParams();
      body.put("current", limit);
      body.put("pageSize", offset);
      body.put("sourceType", page);
      return HttpRequest2.withParams(ApiEndpoints.COMMODITY_LIST, body).setUseCache(true);
   }

   /**
    * Base signed map only.
    */
   public static HttpRequest2 searchSetting() {
      HashMap<String, Object> body = newSignedParams();
      return HttpRequest2.withParams(ApiEndpoints.SEARCH_SETTING, body);
   }

   /**
    * The id becomes a path segment after "/".
    */
   public static HttpRequest2 productDetail(int circleId) {
      HashMap body = newSignedParams();
      return HttpRequest2.withParams(ApiEndpoints.PRODUCT_DETAILS_NEW_URL + "/" + circleId, body);
   }

   /**
    * topicRms is sent as TopicName, address as PageIndex and content as Mobile; only UserID is
    * encrypted.
    */
   public static HttpRequest2 topicDetails(String id, String topicId, String topicRms, String content, String address) {
      HashMap<String, String> body = commonParams();
      String desId = CryptoUtils.desEncrypt(id);
      body.put("UserID", desId);
      body.put("TopicID", topicId);
      body.put("TopicName", topicRms);
      body.put("PageIndex", address);
      body.put("Mobile", content);
      return new HttpRequest2(ApiEndpoints.TOPIC_DETAILS, body);
   }

   /**
    * The code goes under the key spelled "smsVervifyCode".
    */
   public static HttpRequest2 buyVipCard(String phone, String code) {
      HashMap<String, String> body = commonParams();
      body.put("phoneNumber", phone);
      body.put("smsVervifyCode", code);
      return new HttpRequest2(ApiEndpoints.BUY_VIP_CARD, body);
   }

   /**
    * circleJson is sent as type.
    */
   public static HttpRequest2 circleComments(String circleId, String circleJson) {
      HashMap<String, String> body = commonParams();
      body.put("circleId", circleId);
      body.put("type", circleJson);
      return new HttpRequest2(ApiEndpoints.CIRCLE_COMMENTS_URL, body);
   }

   /**
    * Every value passes through desEncrypt: pwd as strAmount, mobile as channel, pageIndex as
    * description, area as account, laiaiNumber as RealName and code as open_bank_code.
    */
   public static HttpRequest2 withdrawRequest(String pingUserId, String userId, String pwd, String mobile, String pageIndex, String area, String laiaiNumber, String code) {
      HashMap<String, String> body = commonParams();
      String desPingUserId = CryptoUtils.desEncrypt(pingUserId);
      body.put("PingUserID", desPingUserId);
      String desUserId = CryptoUtils.desEncrypt(userId);
      body.put("UserID", desUserId);
      String desStrAmount = CryptoUtils.desEncrypt(pwd);
      body.put("strAmount", desStrAmount);
      String desChannel = CryptoUtils.desEncrypt(mobile);
      body.put("channel", desChannel);
      String desDescription = CryptoUtils.desEncrypt(pageIndex);
      body.put("description", desDescription);
      String desAccount = CryptoUtils.desEncrypt(area);
      body.put("account", desAccount);
      String desCardName = CryptoUtils.desEncrypt(laiaiNumber);
      body.put("RealName", desCardName);
      String desBankId = CryptoUtils.desEncrypt(code);
      body.put("open_bank_code", desBankId);
      return new HttpRequest2(ApiEndpoints.WITHDRAW_REQUEST, body);
   }

   /**
    * UserID is the desEncrypt form of "-1".
    */
   public static HttpRequest2 register(String realName, String idCard, String agentLevel, String superiorAgentName, String provinceId, String cityId, String areaId, String weiXin, String mobileArea, String mobile, String password, String passwordConfirm, String photo, String smsCode, String smsMobile) {
      HashMap<String, String> body = commonParams();
      String desId = CryptoUtils.desEncrypt("-1");
      body.put("UserID", desId);
      body.put("AgentRealName", realName);
      body.put("IdCard", idCard);
      body.put("AgentLevel", agentLevel);
      body.put("SuperiorAgentName", superiorAgentName);
      body.put("ProvinceID", provinceId);
      body.put("CityID", cityId);
      body.put("AreaID", areaId);
      body.put("WeiXin", weiXin);
      body.put("AgentMobileArea", mobileArea);
      body.put("AgentMobile", mobile);
      // Each password is hashed, salted and hashed again on its own, so equal inputs give equal
      // AgentUserPass and AgentUserPassConfirm values.
      String pwd = HashUtils.hash(password);
      pwd = HashUtils.hash(pwd + "PASSWORD_SALT_PLACEHOLDER");
      body.put("AgentUserPass", pwd);
      pwd = HashUtils.hash(passwordConfirm);
      pwd = HashUtils.hash(pwd + "PASSWORD_SALT_PLACEHOLDER");
      body.put("AgentUserPassConfirm", pwd);
      body.put("AgentPhoto", photo);
      String desSmsCode = CryptoUtils.desEncrypt(smsCode);
      body.put("smsCode", desSmsCode);
      String desSmsMobile = CryptoUtils.desEncrypt(smsMobile);
      body.put("smsMobile", desSmsMobile);
      return new HttpRequest2(ApiEndpoints.AGENT_USER_REGISTER_URL, body);
   }

   /**
    * CircleID is plain; the floor and both user ids pass through desEncrypt.
    */
   public static HttpRequest2 addComment(String circleId, String circleFloor, String commentsUserId, String remindUserId, String commentsType, String content) {
      HashMap<String, String> body = commonParams();
      body.put("CircleID", circleId);
      String desCircleFloor = CryptoUtils.desEncrypt(circleFloor);
      body.put("CircleFloor", desCircleFloor);
      String desCommentsUserID = CryptoUtils.desEncrypt(commentsUserId);
      body.put("CommentsUserID", desCommentsUserID);
      String desRemindUserID = CryptoUtils.desEncrypt(remindUserId);
      body.put("RemindUserID", desRemindUserID);
      body.put("CommentsType", commentsType);
      body.put("CommentsContent", content);
      return new HttpRequest2(ApiEndpoints.ADD_COMMENTS_URL, body);
   }

   /**
    * The password is hashed, salted and hashed again. The other values except userid and NickName
    * pass through desEncrypt.
    */
   public static HttpRequest2 createRegisterRequest(String userId, String password, String nickName, String headImg, String openId, String openIdType, String smsCode, String smsMobile) {
      HashMap<String, String> body = commonParams();
      body.put("userid", userId);
      body.put("NickName", nickName);
      String pwd = HashUtils.hash(password);
      pwd = HashUtils.hash(pwd + "PASSWORD_SALT_PLACEHOLDER");
      body.put("pwd", pwd);
      String desUserHeadImg = CryptoUtils.desEncrypt(headImg);
      body.put("UserHeadImg", desUserHeadImg);
      String desOpenID = CryptoUtils.desEncrypt(openId);
      body.put("OpenID", desOpenID);
      String desOpenIDType = CryptoUtils.desEncrypt(openIdType);
      body.put("OpenIDType", desOpenIDType);
      String desSmsCode = CryptoUtils.desEncrypt(smsCode);
      body.put("smsCode", desSmsCode);
      String desSmsMobile = CryptoUtils.desEncrypt(smsMobile);
      body.put("smsMobile", desSmsMobile);
      return new HttpRequest2(ApiEndpoints.REGISTER_URL, body);
   }

   /**
    * The argument is passed through desEncrypt and sent as UserID.
    */
   public static HttpRequest2 withdrawSearch(String time) {
      HashMap<String, String> body = commonParams();
      String desId = CryptoUtils.desEncrypt(time);
      body.put("UserID", desId);
      return new HttpRequest2(ApiEndpoints.WITHDRAW_SEARCH, body);
   }

   /**
    * Base String entries, marked with setUseCache(true).
    */
   public static HttpRequest2 busLoanUrl() {
      HashMap<String, String> body = commonParams();
      return new HttpRequest2(ApiEndpoints.BUS_LOAN_URL, body).setUseCache(true);
   }

   /**
    * The argument is sent as laiaiNumber.
    */
   public static HttpRequest2 followState(String time) {
      HashMap<String, String> body = commonParams();
      body.put("laiaiNumber", time);
      return new HttpRequest2(ApiEndpoints.FOLLOW_STATE, body);
   }

   /**
    * id is sent as orderTagType.
    */
   public static HttpRequest2 activityOrderTag(int id) {
      HashMap<String, Object> body = newSignedParams();
      body.put("orderTagType", id);
      return HttpRequest2.withParams(ApiEndpoints.ACTIVITY_ORDER_TAG, body);
   }

   /**
    * limit is sent as shopId, page as current and offset as pageSize.
    */
   public static HttpRequest2 shopProductPage(int limit, int page, int offset) {
      HashMap<String, Object> body = newSignedParams();
      body.put("shopId", limit);
      body.put("current", page);
      body.put("pageSize", offset);
      return HttpRequest2.withParams(ApiEndpoints.SHOP_PRODUCT_PAGE, body);
   }

   /**
    * topicId and topicName are dropped only when null; an empty String is still sent.
    */
   public static HttpRequest2 topicHomePage(String topicId, String topicName, String pageIndex, String pageSize) {
      HashMap<String, String> body = commonParams();
      if (topicId != null) {
         body.put("topicId", topicId);
      }
      if (topicName != null) {
         body.put("topicName", topicName);
      }
      body.put("pageIndex", pageIndex);
      body.put("pageSize", pageSize);
      return new HttpRequest2(ApiEndpoints.TOPIC_HOME_PAGE, body);
   }

   /**
    * The argument is sent as groupId.
    */
   public static HttpRequest2 groupInfo(String urlTag) {
      HashMap<String, String> body = commonParams();
      body.put("groupId", urlTag);
      return new HttpRequest2(ApiEndpoints.GET_GROUP_INFO_URL, body);
   }

   public static HttpRequest2 circleRecommendByKey(String id, String lastId) {
      HashMap<String, String> body = commonParams();
      String desId = CryptoUtils.desEncrypt(id);
      body.put("UserID", desId);
      String desUserId = CryptoUtils.desEncrypt(lastId);
      // lastId is used both as the key and, after desEncrypt, as the value.
      body.put(lastId, desUserId);
      return new HttpRequest2(ApiEndpoints.RECOMMENDED_CIRCLE_LIST_URL, body);
   }

   // Wraps the whole map as JSON under a single key; falls back to the original map on failure.
   public static HashMap<String, String> wrapAsJson(String parseKey, HashMap<String, String> map) {
      // Serializes the whole map with Gson into one String under parseKey, so {a=1} under "data"
      // gives {data="{\"a\":\"1\"}"}. If serialization throws, the input map is returned
      // unchanged.
      try {
         String parseValue = new Gson().toJson(map);
         HashMap<String, String> p = new HashMap<>();
         p.put(parseKey, parseValue);
         return p;
      } catch (Exception e) {
         e.printStackTrace();
      }
      return map;
   }

   /**
    * lastId is sent as AgentLevel.
    */
   public static HttpRequest2 joinIndex(String id, String lastId) {
      HashMap<String, String> body = commonParams();
      String desId = CryptoUtils.desEncrypt(id);
      body.put("UserID", desId);
      body.put("AgentLevel", lastId);
      return new HttpRequest2(ApiEndpoints.JOIN_INDEX, body);
   }

   /**
    * id and name pass through desEncrypt as UserID and OrderProductID; startTime is sent as
    * AOrderNo.
    */
   public static HttpRequest2 takeDeliveryInfo(String id, String name, String startTime) {
      HashMap<String, String> body = commonParams();
      String desUserID = CryptoUtils.desEncrypt(id);
      body.put("UserID", desUserID);
      String desOrderProductID = CryptoUtils.desEncrypt(name);
      body.put("OrderProductID", desOrderProductID);
      body.put("AOrderNo", startTime);
      return new HttpRequest2(ApiEndpoints.TAKE_DELIVERY_INFO, body);
   }

   /**
    * pageSize goes as commentId, body as replyId, trim as remindUserId, idCard as remindUserName
    * and photoPath as content.
    */
   public static HttpRequest2 replyComment(String type, String pageSize, String body, String trim, String idCard, String photoPath) {
      HashMap<String, String> str = commonParams();
      str.put("type", type);
      str.put("commentId", pageSize);
      str.put("replyId", body);
      str.put("remindUserId", trim);
      str.put("remindUserName", idCard);
      str.put("content", photoPath);
      return new HttpRequest2(ApiEndpoints.CIRCLE_COMMENT_REPLY_URL, str);
   }

   /**
    * userId stays a String; the page size is fixed at 10.
    */
   public static HttpRequest2 scoreDetails(String userId, int current) {
      HashMap<String, Object> body = newSignedParams();
      body.put("current", current);
      body.put("userId", userId);
      body.put("pageSize", 10);
      return HttpRequest2.withParams(ApiEndpoints.SCORE_DETAILS, body).setUseCache(true);
   }

   /**
    * The argument is passed through desEncrypt as UserID.
    */
   public static HttpRequest2 agentSearch(String tag) {
      HashMap<String, String> body = commonParams();
      String desId = CryptoUtils.desEncrypt(tag);
      body.put("UserID", desId);
      return new HttpRequest2(ApiEndpoints.SEARCH_AGENT_URL, body);
   }

   /**
    * Base String entries only.
    */
   public static HttpRequest2 pingConfig() {
      HashMap<String, String> body = commonParams();
      return new HttpRequest2(ApiEndpoints.PING_CONFIG, body);
   }

   /**
    * id is sent as orderTagType.
    */
   public static HttpRequest2 activityOrderTagList(int id) {
      HashMap<String, Object> body = newSignedParams();
      body.put("orderTagType", id);
      return HttpRequest2.withParams(ApiEndpoints.ACTIVITY_ORDER_TAG_LIST, body);
   }

   /**
    * The argument is sent as shopId.
    */
   public static HttpRequest2 shopProductList(int laiaiNumber) {
      HashMap<String, Object> body = newSignedParams();
      body.put("shopId", laiaiNumber);
      return HttpRequest2.withParams(ApiEndpoints.SHOP_PRODUCT_LIST, body);

   }

   /**
    * circleId is passed through desEncrypt as UserID; address goes as Mobile.
    */
   public static HttpRequest2 circleTopicDetails(String circleId, String id, String content, String address, String pageIndex) {
      HashMap<String, String> body = commonParams();
      String desId = CryptoUtils.desEncrypt(circleId);
      body.put("UserID", desId);
      body.put("TopicID", id);
      body.put("TopicName", content);
      body.put("PageIndex", pageIndex);
      body.put("Mobile", address);
      return new HttpRequest2(ApiEndpoints.TOPIC_DETAILS, body);
   }

   /**
    * name is sent as PageSize, and Source is the desEncrypt form of "2".
    */
   public static HttpRequest2 notificationList(String id, String name, String pageIndex) {
      HashMap<String, String> body = commonParams();
      String desId = CryptoUtils.desEncrypt(id);
      body.put("UserID", desId);
      body.put("PageIndex", pageIndex);
      body.put("PageSize", name);
      String desSource = CryptoUtils.desEncrypt("2");
      body.put("Source", desSource);
      return new HttpRequest2(ApiEndpoints.NOTIFICATION_LIST, body);
   }

   /**
    * Same request as the one-argument deleteCircleComment.
    */
   public static HttpRequest2 deleteComment(String circleId) {
      HashMap<String, String> body = commonParams();
      body.put("commentId", circleId);
      return new HttpRequest2(ApiEndpoints.DELETE_COMMENT_URL, body);
   }

   /**
    * progressId rides in the query.
    */
   public static HttpRequest2 agentApplyProgress(int progressId) {
      HashMap body = newSignedParams();
      return HttpRequest2.withParams(ApiEndpoints.AGENT_APPLY_PROGRESS + "?progressId=" + progressId, body).setUseCache(true);
   }


   /**
    * The argument rides in the query as applyAgentLevel.
    */
   public static HttpRequest2 judgeApplyLevel(int laiaiNumber) {
      HashMap body = newSignedParams();
      return HttpRequest2.withParams(ApiEndpoints.JUDGE_APPLY_LEVEL + "?applyAgentLevel=" + laiaiNumber, body).setUseCache(true);
   }

   /**
    * The argument is sent as commodityId.
    */
   public static HttpRequest2 commodityItem(int limit) {
      HashMap<String, Object> body = newSignedParams();
      body.put("commodityId", limit);
      return HttpRequest2.withParams(ApiEndpoints.COMMODITY_ITEM, body).setUseCache(true);
   }

   /**
    * startTime is passed through desEncrypt as UserID and EndTime as quantity.
    */
   public static HttpRequest2 getOrder(String startTime, String EndTime) {
      HashMap<String, String> body = commonParams();
      String desId = CryptoUtils.desEncrypt(startTime);
      body.put("UserID", desId);
      String quantity = CryptoUtils.desEncrypt(EndTime);
      body.put("quantity", quantity);
      return new HttpRequest2(ApiEndpoints.GET_ORDER_INFO_URL, body);
   }

   /**
    * The argument is passed through desEncrypt and sent as Mobile.
    */
   public static HttpRequest2 checkTopicMobile(String userId) {
      HashMap<String, String> body = commonParams();
      String desId = CryptoUtils.desEncrypt(userId);
      body.put("Mobile", desId);
      return new HttpRequest2(ApiEndpoints.TOPIC_MOBILE, body);
   }

   /**
    * The argument rides in the query as current.
    */
   public static HttpRequest2 scoreLog(int newLimit) {
      HashMap body = newSignedParams();
      return HttpRequest2.withParams(ApiEndpoints.SCORE_LOG + "?current=" + newLimit, body);
   }

   /**
    * orderNumber goes as mailNo and logisticsType as expressType.
    */
   public static HttpRequest2 queryRoute(String orderNumber, String logisticsType) {
      HashMap<String, String> body = commonParams();
      body.put("mailNo", orderNumber);
      body.put("expressType", logisticsType);
      return new HttpRequest2(ApiEndpoints.QUERY_ROUTE, body);
   }

   /**
    * page true switches to ACTIVITY_CLIENT_CARD_LIST_URL and sends offset as dealId. code is sent
    * as cardName only when non-empty.
    */
   public static HttpRequest2 createDealCardRequest(int limit, String offset, String code, boolean page) {
      String url = ApiEndpoints.SHOP_CARD_LIST_URL;
      HashMap<String, Object> body = newSignedParams();
      body.put("shopId", limit);
      if (page) {
         url = ApiEndpoints.ACTIVITY_CLIENT_CARD_LIST_URL;
         body.put("dealId", offset);
      }
      if (DevStringUtils.isNotEmpty(code)) {
         body.put("cardName", code);
      }
      return HttpRequest2.withParams(url, body).setUseCache(true);
   }

   /**
    * The argument is sent as id.
    */
   public static HttpRequest2 commodityDetail(int limit) {
      HashMap<String, Object> body = newSignedParams();
      body.put("id", limit);
      return HttpRequest2.withParams(ApiEndpoints.COMMODITY_DETAIL, body);
   }

   /**
    * Base String entries only.
    */
   public static HttpRequest2 homeDiamondList() {
      HashMap<String, String> body = commonParams();
      return new HttpRequest2(ApiEndpoints.HOME_DIAMOND_LIST, body);
   }

   /**
    * The long rides in the query as id.
    */
   public static HttpRequest2 recycle(long limit) {
      HashMap body = newSignedParams();
      return HttpRequest2.withParams(ApiEndpoints.RECYCLE + "?id=" + limit, body).setUseCache(true);
   }

   /**
    * The argument is sent as replyId.
    */
   public static HttpRequest2 deleteCommentReply(String holder) {
      HashMap<String, String> body = commonParams();
      body.put("replyId", holder);
      return new HttpRequest2(ApiEndpoints.DELETE_COMMENT_REPLY, body);
   }


   /**
    * Both ids pass through desEncrypt.
    */
   public static HttpRequest2 defaultBank(String userId, String bankId) {
      HashMap<String, String> body = commonParams();
      String desId = CryptoUtils.desEncrypt(userId);
      body.put("UserID", desId);
      String desBankId = CryptoUtils.desEncrypt(bankId);
      body.put("BankID", desBankId);
      return new HttpRequest2(ApiEndpoints.DEFAULT_BANK, body);
   }

    /**
     * Same as createDefaultParams: a new base map on each call.
     */
    public static HashMap<String, String> getBaseParams() {
        return commonParams();
    }

    // ==========
    // = xunai =
    // ==========

    public static HttpRequest2 markBadCommentRead(long badCommentId) {
        // The id rides in the query.
        HashMap<String, Object> params = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.BAD_COMMENT_MARK_READ_URL + "?id=" + badCommentId, params);
    }

    /**
     * Same as getCurrentVersion.
     */
    public static HttpRequest2 getAppUpgradeContent() {
        HashMap<String, Object> params = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.APP_UPGRADE_CONTENT_URL, params);
    }

    /**
     * Delegates with the code as orderCode.
     */
    public static HttpRequest2 starCodeWriteOff(String starCode, int shopId) {
        return getOrderByCodeAndShop(starCode, shopId);
    }

    // ===========
    // = retail =
    // ===========

    public static HttpRequest2 createListAllRequest() {
        // Base signed map only.
        HashMap<String, Object> params = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.ORDER_SHOW_TYPE_URL, params);
    }

    /**
     * The Integer is concatenated into the query, so null becomes "id=null".
     */
    public static HttpRequest2 getWithdrawalDetail(Integer id) {
        HashMap<String, Object> params = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.WITHDRAWAL_DETAIL_URL + "?id=" + id, params);
    }

    /**
     * type rides in the query.
     */
    public static HttpRequest2 createOrderTagListRequest(int type) {
        HashMap<String, Object> params = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.ORDER_TAG_LEAD_URL + "?type=" + type, params);
    }

    /**
     * orderId in the query of ONCE_CARD_ORDER_INFO_URL; getOnceCardOrderInfo uses the map instead.
     */
    public static HttpRequest2 getTimesCardOrderDetail(Integer orderId) {
        HashMap<String, Object> params = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.ONCE_CARD_ORDER_INFO_URL + "?orderId=" + orderId, params);
    }

    /**
     * orderId in the query; getOrderRefundInfo uses the map.
     */
    public static HttpRequest2 getTimesCardRefundDetail(Integer orderId) {
        HashMap<String, Object> params = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.ACTIVITY_BY_REFUND_URL + "?orderId=" + orderId, params);
    }

    /**
     * The times card's payment proof goes up as the other vouchers do: its screen keeps the answer as it is, while the callers of
     * uploadImageList put a host in front of theirs.
     */
    public static HttpRequest2 getUploadImagesUrl() {
        return getUploadPicUrl("voucherPic");
    }

    /**
     * Page size fixed at 20; type is a String.
     */
    public static HttpRequest2 createShopOrderListRequest(int shopId, int current, String type) {
        HashMap<String, Object> params = newSignedParams();
        params.put("shopId", shopId);
        params.put("current", current);
        params.put("pageSize", 20);
        params.put("type", type);
        return HttpRequest2.withParams(ApiEndpoints.ONCE_CARD_ORDER_LIST_URL, params).setUseCache(true);
    }

    // ===============
    // = evaluation =
    // ===============

    public static HttpRequest2 getShopServicesAnalysis(int current, int pageSize, int shopId) {
        // Pure delegate.
        return getStoreServiceAnalysisList(current, pageSize, shopId);
    }

    public static HttpRequest2 getShopTechnicianAnalysis(TechnicianAnalysisRequestBean bean) {
        // Pure delegate.
        return getTechnicianAnalysis(bean);
    }

    public static HttpRequest2 getClerkServicesAnalysis(int current, int pageSize, int clerkId) {
        // Pure delegate.
        return getPersonalServiceAnalysisList(current, pageSize, clerkId);
    }

    // =======
    // = im =
    // =======

    public static HttpRequest2 getGagUserList(String groupId) {
        // Only groupId.
        HashMap<String, String> params = commonParams();
        params.put("groupId", groupId);
        return new HttpRequest2(ApiEndpoints.GET_GROUP_GAG_USER_URL, params).setUseCache(true);
    }

    /**
     * Same request as getGroupAll.
     */
    public static HttpRequest2 getGroupInfoList(String laiaiNumber) {
        HashMap<String, String> params = commonParams();
        params.put("laiaiNumber", laiaiNumber);
        return new HttpRequest2(ApiEndpoints.GET_ALL_GROUPS_URL, params).setUseCache(true);
    }

    /**
     * 退出群 (群主为解散群)
     */
    public static HttpRequest2 deleteGroup(String laiaiNumber, String groupId) {
        // laiaiNumber and groupId in plain text.
        HashMap<String, String> params = commonParams();
        params.put("laiaiNumber", laiaiNumber);
        params.put("groupId", groupId);
        return new HttpRequest2(ApiEndpoints.DELETE_GROUP_URL, params).setUseCache(true);
    }

    /**
     * Only laiaiNumber.
     */
    public static HttpRequest2 getMsgCount(String laiaiNumber) {
        HashMap<String, String> params = commonParams();
        params.put("laiaiNumber", laiaiNumber);
        return new HttpRequest2(ApiEndpoints.MSG_COUNT_URL, params);
    }

    // ===========
    // = circle =
    // ===========

    public static HttpRequest2 createCommentReplyRequest(String replyLevel, String commentId, String replyId, String remindUserId, String replyName, String content) {
        // Sent to CIRCLE_COMMENT_REPLY_URL, the same URL as replyComment, but under the replyLevel
        // and replyName keys.
        HashMap<String, String> params = commonParams();
        params.put("replyLevel", replyLevel);
        params.put("commentId", commentId);
        params.put("replyId", replyId);
        params.put("remindUserId", remindUserId);
        params.put("replyName", replyName);
        params.put("content", content);
        return new HttpRequest2(ApiEndpoints.CIRCLE_COMMENT_REPLY_URL, params).setUseCache(true);
    }

    /**
     * Both ids pass through desEncrypt.
     */
    public static HttpRequest2 likeArticle(String userId, String articleId) {
        HashMap<String, String> params = commonParams();
        params.put("UserID", CryptoUtils.desEncrypt(userId));
        params.put("ArticleID", CryptoUtils.desEncrypt(articleId));
        return new HttpRequest2(ApiEndpoints.BAIKE_DOT_URL, params);
    }

    /**
     * Counterpart of likeArticle on BAIKE_CANCEL_DOT_URL.
     */
    public static HttpRequest2 cancelLikeArticle(String userId, String articleId) {
        HashMap<String, String> params = commonParams();
        params.put("UserID", CryptoUtils.desEncrypt(userId));
        params.put("ArticleID", CryptoUtils.desEncrypt(articleId));
        return new HttpRequest2(ApiEndpoints.BAIKE_CANCEL_DOT_URL, params);
    }

    /**
     * Both ids pass through desEncrypt.
     */
    public static HttpRequest2 getArticleState(String userId, String articleId) {
        HashMap<String, String> params = commonParams();
        params.put("UserID", CryptoUtils.desEncrypt(userId));
        params.put("ArticleID", CryptoUtils.desEncrypt(articleId));
        return new HttpRequest2(ApiEndpoints.BAIKE_ARTICLE_DETAILS_ALT_URL, params);
    }

    /**
     * type is turned into a String.
     */
    public static HttpRequest2 getTeamList(String offset, String limit, int type, String groupCode) {
        HashMap<String, String> params = commonParams();
        params.put("offset", offset);
        params.put("limit", limit);
        params.put("type", String.valueOf(type));
        params.put("groupCode", groupCode);
        return new HttpRequest2(ApiEndpoints.GROUP_LIST_URL, params);
    }

    /**
     * 退出小组
     */
    public static HttpRequest2 logoffGroup(String groupId) {
        // Only groupId.
        HashMap<String, String> params = commonParams();
        params.put("groupId", groupId);
        return new HttpRequest2(ApiEndpoints.GROUP_LOGOFF_URL, params).setUseCache(true);
    }

    /**
     * Null values are put as nulls here, while topicHomePage drops them.
     */
    public static HttpRequest2 createTopicSearchRequest(String topicId, String topicName, String pageIndex, String pageSize) {
        HashMap<String, String> params = commonParams();
        params.put("topicId", topicId);
        params.put("topicName", topicName);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        return new HttpRequest2(ApiEndpoints.TOPIC_CIRCLES_URL, params);
    }

    /**
     * Plain paging.
     */
    public static HttpRequest2 getGroupNewList(String groupId, String pageIndex, String pageSize) {
        HashMap<String, String> params = commonParams();
        params.put("groupId", groupId);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        return new HttpRequest2(ApiEndpoints.LASTEST_CIRCLE_URL, params);
    }

    /**
     * Plain paging.
     */
    public static HttpRequest2 getRecommendPage(String pageIndex, String pageSize) {
        HashMap<String, String> params = commonParams();
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        return new HttpRequest2(ApiEndpoints.RECOMMEND_URL, params);
    }

    // ==============
    // = todaywork =
    // ==============

    public static HttpRequest2 createProgressRequest(int id) {
        // id rides in the query.
        HashMap<String, Object> params = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.PROGRESS_TODAY_REST_URL + "?id=" + id, params);
    }

    // ========
    // = app =
    // ========

    public static HttpRequest2 queryPayMethods(int orderId, boolean newAat) {
        // The boolean picks the new or the old payment-list URL; orderId rides in the query.
        HashMap<String, Object> params = newSignedParams();
        String url = (newAat ? ApiEndpoints.NEW_PAYMENT_LIST_URL : ApiEndpoints.OLD_PAYMENT_LIST_URL) + "?orderId=" + orderId;
        return HttpRequest2.withParams(url, params).setUseCache(true);
    }

    /**
     * 扫码登录确认
     */
    public static HttpRequest2 qrCodeLogin(String qrcode, String userId) {
        // The qrcode is plain; UserID is passed through desEncrypt.
        HashMap<String, String> params = commonParams();
        params.put("qrcode", qrcode);
        params.put("UserID", CryptoUtils.desEncrypt(userId));
        return new HttpRequest2(ApiEndpoints.QRCODE_LOGIN_URL, params);
    }

    public static HttpRequest2 homeList() {
        HashMap<String, Object> params = newSignedParams();
        // A logged-out user gets an empty value, so the URL ends in "?laiaiNumber=".
        String laiaiNumber = LoginUtils.isLoggedIn() ? DevCommonUtils.toCheckValue(UserLoginManager.INSTANCE.loginBean.getLaiaiNumber()) : "";
        return HttpRequest2.withParams(ApiEndpoints.HOME_PAGE_URL + "?laiaiNumber=" + laiaiNumber, params);
    }

    // =============
    // = personal =
    // =============

    public static HttpRequest2 getCircleCount() {
        // Signed map to the same URL fetchIfLoggedIn uses.
        HashMap<String, Object> params = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.MESSAGE_CIRCLE_NUMBERS_URL, params);
    }

    /**
     * Reads the user id from loginBean, so loginBean must be set.
     */
    public static HttpRequest2 isWallet() {
        HashMap<String, String> params = commonParams();
        params.put("UserID", CryptoUtils.desEncrypt(UserLoginManager.INSTANCE.loginBean.getUserID()));
        return new HttpRequest2(ApiEndpoints.IS_WALLET_URL, params);
    }

    /**
     * The mobile passes through desEncrypt.
     */
    public static HttpRequest2 checkMobile(String mobile) {
        HashMap<String, String> params = commonParams();
        params.put("Mobile", CryptoUtils.desEncrypt(mobile));
        return new HttpRequest2(ApiEndpoints.IS_MOBILE_URL, params);
    }

    /**
     * Page size fixed at 20.
     */
    public static HttpRequest2 getCircleListByUser(String userId, int current) {
        HashMap<String, Object> params = newSignedParams();
        params.put("userId", userId);
        params.put("current", current);
        params.put("pageSize", 20);
        return HttpRequest2.withParams(ApiEndpoints.CIRCLE_GET_LIST_URL, params).setUseCache(true);
    }

    /**
     * commodityId rides in the query.
     */
    public static HttpRequest2 createCommodityRequest(int commodityId) {
        HashMap<String, Object> params = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.COMMODITY_INVENTORY_DETAIL_URL + "?commodityId=" + commodityId, params);
    }

    /**
     * agentLevel in the map.
     */
    public static HttpRequest2 createAgentApplyRequest(int agentLevel) {
        HashMap<String, Object> params = newSignedParams();
        params.put("agentLevel", agentLevel);
        return HttpRequest2.withParams(ApiEndpoints.AGENT_UPGRADE_APPLY_URL, params).setUseCache(true);
    }

    /**
     * Page size fixed at 20.
     */
    public static HttpRequest2 createCurrentPageRequest(int current) {
        HashMap<String, Object> params = newSignedParams();
        params.put("current", current);
        params.put("pageSize", 20);
        return HttpRequest2.withParams(ApiEndpoints.APPLY_AGENT_LIST_URL, params).setUseCache(true);
    }

    /**
     * The bank number passes through desEncrypt.
     */
    public static HttpRequest2 getBankNameByBankNo(String bankNo) {
        HashMap<String, String> params = commonParams();
        params.put("BankNo", CryptoUtils.desEncrypt(bankNo));
        return new HttpRequest2(ApiEndpoints.BANK_NAME_BY_NO_URL, params);
    }

    /**
     * Both ids pass through desEncrypt.
     */
    public static HttpRequest2 getUserBankCardInfo(String userId, String pingUserId) {
        HashMap<String, String> params = commonParams();
        params.put("UserID", CryptoUtils.desEncrypt(userId));
        params.put("PingUserID", CryptoUtils.desEncrypt(pingUserId));
        return new HttpRequest2(ApiEndpoints.USER_BANK_CARD_INFO_URL, params);
    }

    /**
     * Both ids pass through desEncrypt.
     */
    public static HttpRequest2 createBankUnbindRequest(String userId, String bankId) {
        HashMap<String, String> params = commonParams();
        params.put("UserID", CryptoUtils.desEncrypt(userId));
        params.put("BankID", CryptoUtils.desEncrypt(bankId));
        return new HttpRequest2(ApiEndpoints.SET_IS_BIND_BANK_URL, params);
    }

    /**
     * The id rides in the query.
     */
    public static HttpRequest2 queryBusinessCard(int businessCardId) {
        HashMap<String, Object> params = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.BUSINESS_CARD_LOG_URL + "?businessCardId=" + businessCardId, params);
    }

    /**
     * Paging in the map with a page size of 20, on CUSTOMER_LIST_URL.
     */
    public static HttpRequest2 myClientList(int current) {
        HashMap<String, Object> params = newSignedParams();
        params.put("current", current);
        params.put("pageSize", 20);
        return HttpRequest2.withParams(ApiEndpoints.CUSTOMER_LIST_URL, params).setUseCache(true);
    }

    /**
     * Only UserID is encrypted; KeyWord is plain.
     */
    public static HttpRequest2 getContentInfo(String userId, String keyword) {
        HashMap<String, String> params = commonParams();
        params.put("UserID", CryptoUtils.desEncrypt(userId));
        params.put("KeyWord", keyword);
        return new HttpRequest2(ApiEndpoints.HOT_HELP_URL, params);
    }

    /**
     * type is sent as type; contactDetail sends the same fields with mjType.
     */
    public static HttpRequest2 createReportRequest(String laiaiNumber, String reportId, int type) {
        HashMap<String, Object> params = newSignedParams();
        params.put("laiaiNumber", laiaiNumber);
        params.put("reportId", reportId);
        params.put("type", type);
        return HttpRequest2.withParams(ApiEndpoints.MJ_REPORT_INFO_URL, params).setUseCache(true);
    }

    /**
     * Page size fixed at 20.
     */
    public static HttpRequest2 getTdPage(int current) {
        HashMap<String, Object> params = newSignedParams();
        params.put("current", current);
        params.put("pageSize", 20);
        return HttpRequest2.withParams(ApiEndpoints.DEVICE_PAGE_URL, params).setUseCache(true);
    }

    /**
     * Counterpart of saveProgram on MJ_SAVE_RECORD_URL.
     */
    public static HttpRequest2 submitProgram(ProgramBean programBean) {
        return HttpRequest2.withBody(ApiEndpoints.MJ_SAVE_RECORD_URL, JsonUtils.toJson(programBean)).setUseCache(true);
    }

    /**
     * customerId rides in the query.
     */
    public static HttpRequest2 getCustomerInfo(String customerId) {
        HashMap<String, Object> params = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.CUSTOMER_INFO_URL + "?customerId=" + customerId, params);
    }

    /**
     * Page size fixed at 20.
     */
    public static HttpRequest2 getThermalScanPage(int orderId, int current) {
        HashMap<String, Object> params = newSignedParams();
        params.put("orderId", orderId);
        params.put("current", current);
        params.put("pageSize", 20);
        return HttpRequest2.withParams(ApiEndpoints.THERMAL_SCAN_PAGE_URL, params).setUseCache(true);
    }

    // ==========
    // = store =
    // ==========

    public static HttpRequest2 createUserInfoRequest(String userId) {
        // UserID is passed through desEncrypt.
        HashMap<String, String> params = commonParams();
        params.put("UserID", CryptoUtils.desEncrypt(userId));
        return new HttpRequest2(ApiEndpoints.CHECK_USER_INFO_URL, params);
    }

    public static HttpRequest2 createCartCheckoutRequest(String storeId, String orderId, String addressId, String deliveryType, String extraInfo) {
        HashMap<String, String> params = commonParams();
        // Takes the user id from loginBean, so loginBean must be set. The request goes to
        // ORDER_BUY_URL like submitCartOrder, with other keys.
        params.put("UserID", CryptoUtils.desEncrypt(UserLoginManager.INSTANCE.loginBean.getUserID()));
        params.put("StoreID", storeId);
        params.put("OrderID", orderId);
        params.put("UserAddrID", CryptoUtils.desEncrypt(addressId));
        params.put("DeliveryType", deliveryType);
        params.put("ExtraInfo", extraInfo);
        return new HttpRequest2(ApiEndpoints.ORDER_BUY_URL, params);
    }

    /**
     * Shares AGENT_STORAGE_DELIVER_URL with getAgentStorageDeliverList.
     */
    public static HttpRequest2 createDeliveryRequest(String userId, String keyValue, String deliveryQuantity) {
        HashMap<String, String> params = commonParams();
        params.put("UserID", CryptoUtils.desEncrypt(userId));
        params.put("KeyValue", keyValue);
        params.put("DeliveryQuantity", deliveryQuantity);
        return new HttpRequest2(ApiEndpoints.AGENT_STORAGE_DELIVER_URL, params);
    }

    /**
     * orderDetailId in the query.
     */
    public static HttpRequest2 getDeliveryList(int orderDetailId) {
        HashMap<String, Object> params = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.OLD_DELIVERY_LIST_URL + "?orderDetailId=" + orderDetailId, params);
    }

    /**
     * Pure delegate.
     */
    public static HttpRequest2 submitPayment(String json, ServiceEndpoint endpoint) {
        return payOrder(json, endpoint);
    }

    /**
     * Pure delegate.
     */
    public static HttpRequest2 doPay(String json, ServiceEndpoint endpoint) {
        return payOrder(json, endpoint);
    }

    /**
     * Raw JSON body to BUY_INVENTORY_URL.
     */
    public static HttpRequest2 postJsonPayloadIb(String json) {
        return HttpRequest2.withBody(ApiEndpoints.BUY_INVENTORY_URL, json).setUseCache(true);
    }

    /**
     * UserID is passed through desEncrypt.
     */
    public static HttpRequest2 createAgentLevelRequest(String userId, String agentLevel) {
        HashMap<String, String> params = commonParams();
        params.put("UserID", CryptoUtils.desEncrypt(userId));
        params.put("AgentLevel", agentLevel);
        return new HttpRequest2(ApiEndpoints.AGENT_UPGRADE_URL, params);
    }

    public static HttpRequest2 createOrderListRequest(String userId, String orderStatus, String pageIndex, String pageSize, int source,
                                                      String startTime, String endTime, String realName, String addressTel, String consignee) {
        // Every filter is put in every call, even when null; source is turned into a String.
        HashMap<String, String> params = commonParams();
        params.put("UserID", CryptoUtils.desEncrypt(userId));
        params.put("OrderStatus", orderStatus);
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);
        params.put("Source", String.valueOf(source));
        params.put("StartTime", startTime);
        params.put("EndTime", endTime);
        params.put("RealName", realName);
        params.put("AddressTel", addressTel);
        params.put("Consignee", consignee);
        return new HttpRequest2(ApiEndpoints.AAT_ORDER_LIST_URL, params);
    }

    /**
     * 取消订单
     */
    public static HttpRequest2 createOrderProductRequest(String userId, String orderProductId, String orderNo) {
        // Same URL as the four-argument cancelOrder, with OrderProductID and no cancel reason.
        HashMap<String, String> params = commonParams();
        params.put("UserID", CryptoUtils.desEncrypt(userId));
        params.put("OrderProductID", orderProductId);
        params.put("OrderNo", orderNo);
        return new HttpRequest2(ApiEndpoints.ORDER_CANCEL_URL, params);
    }

    /**
     * Only UserID is encrypted.
     */
    public static HttpRequest2 insertSellOrder(String userId, String quantity) {
        HashMap<String, String> params = commonParams();
        params.put("UserID", CryptoUtils.desEncrypt(userId));
        params.put("Quantity", quantity);
        return new HttpRequest2(ApiEndpoints.INSERT_SELL_ORDER_URL, params);
    }

    /**
     * Only UserID is encrypted.
     */
    public static HttpRequest2 convertCurrency(String userId, String amount) {
        HashMap<String, String> params = commonParams();
        params.put("UserID", CryptoUtils.desEncrypt(userId));
        params.put("Amount", amount);
        return new HttpRequest2(ApiEndpoints.CURRENCY_EXCHANGE_URL, params);
    }

    /**
     * Only UserID is encrypted.
     */
    public static HttpRequest2 createBuyDetailRequest(String userId, String orderNo) {
        HashMap<String, String> params = commonParams();
        params.put("UserID", CryptoUtils.desEncrypt(userId));
        params.put("OrderNo", orderNo);
        return new HttpRequest2(ApiEndpoints.BUY_DETAILS_ALT_URL, params);
    }

    /**
     * Only UserID is encrypted.
     */
    public static HttpRequest2 createBuyOrderRequest(String userId, String amount) {
        HashMap<String, String> params = commonParams();
        params.put("UserID", CryptoUtils.desEncrypt(userId));
        params.put("Amount", amount);
        return new HttpRequest2(ApiEndpoints.INSERT_BUY_ORDER_URL, params);
    }

    /**
     * Pure delegate.
     */
    public static HttpRequest2 getConvertRecordList(String userId, String currPage, String pageSize) {
        return getCurrencyExchangeList(userId, currPage, pageSize);
    }

    /**
     * Pure delegate.
     */
    public static HttpRequest2 getMaterialUserInfo(int type) {
        return fetchMaterialUserInfo(type);
    }

    /**
     * Pure delegate.
     */
    public static HttpRequest2 uploadFile() {
        return getUploadFileUrl();
    }

    /**
     * Signed map to PRODUCT_URL with two plain values.
     */
    public static HttpRequest2 createProductListRequest(String productSmallType, String agentLevel) {
        HashMap<String, Object> params = newSignedParams();
        params.put("productSmallType", productSmallType);
        params.put("agentLevel", agentLevel);
        return HttpRequest2.withParams(ApiEndpoints.PRODUCT_URL, params);
    }

    /**
     * Only UserID is encrypted.
     */
    public static HttpRequest2 getAuditRepertoryList(String userId, String repertoryType, String pageIndex, String pageSize, String queryType) {
        HashMap<String, String> params = commonParams();
        params.put("UserID", CryptoUtils.desEncrypt(userId));
        params.put("RepertoryType", repertoryType);
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);
        params.put("QueryType", queryType);
        return new HttpRequest2(ApiEndpoints.AGENT_STORAGE_URL, params);
    }

    /**
     * Page size fixed at 10; filterValue is put even when null.
     */
    public static HttpRequest2 getSearchOrders(int orderStatus, int current, int filterType, String filterValue) {
        HashMap<String, Object> params = newSignedParams();
        params.put("orderStatus", orderStatus);
        params.put("current", current);
        params.put("pageSize", 10);
        params.put("filterType", filterType);
        params.put("filterValue", filterValue);
        return HttpRequest2.withParams(ApiEndpoints.AGENT_DELIVER_LIST_URL, params).setUseCache(true);
    }

    // ================
    // = store_share =
    // ================

    /**
     * 结束礼包活动
     */
    public static HttpRequest2 closeGiftPackActivity(int activityId) {
        // activityId in the map.
        HashMap<String, Object> params = newSignedParams();
        params.put("activityId", activityId);
        return HttpRequest2.withParams(ApiEndpoints.GIFT_PACK_CLOSE_URL, params).setUseCache(true);
    }

    /**
     * Paging comes from the caller.
     */
    public static HttpRequest2 createShopPageRequest(int shopId, int current, int pageSize) {
        HashMap<String, Object> params = newSignedParams();
        params.put("shopId", shopId);
        params.put("current", current);
        params.put("pageSize", pageSize);
        return HttpRequest2.withParams(ApiEndpoints.GIFT_CARD_PAGE_URL, params);
    }

    /**
     * The template id in the map.
     */
    public static HttpRequest2 cardTemplateDetail(int id) {
        HashMap<String, Object> params = newSignedParams();
        params.put("id", id);
        return HttpRequest2.withParams(ApiEndpoints.GIFT_CARD_TEMPLATE_INFO_URL, params);
    }

    /**
     * The activity id becomes a path segment after "/".
     */
    public static HttpRequest2 cardActivityDetail(int activityId) {
        HashMap<String, Object> params = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.GIFT_CARD_ACTIVITY_URL + "/" + activityId, params);
    }

    /**
     * One shopId.
     */
    public static HttpRequest2 createShopRequest(int shopId) {
        HashMap<String, Object> params = newSignedParams();
        params.put("shopId", shopId);
        return HttpRequest2.withParams(ApiEndpoints.GIFT_CARD_CONFIG_DES_URL, params);
    }

    // ==============
    // = once_card =
    // ==============

    public static HttpRequest2 getOnceCardDetail(int activityId) {
        // activityId is sent under the key id.
        HashMap<String, Object> params = newSignedParams();
        params.put("id", activityId);
        return HttpRequest2.withParams(ApiEndpoints.ONCE_CARD_SHOP_DETAIL_URL, params);
    }
}
