package meldaria.aye_aye_paste_android.app.utils.http;
import android.text.TextUtils;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.app.constants.ServiceEndpoint;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.LoginUtils;
import meldaria.aye_aye_paste_android.personal.bean.ThermalScanContrastDTO;
import meldaria.aye_aye_paste_android.personal.device.bean.ProgramBean;
import meldaria.aye_aye_paste_android.personal.device.bean.ProgramRetailBean;
import meldaria.aye_aye_paste_android.store.bean.MaterialAddBean;
import meldaria.aye_aye_paste_android.store.bean.storeClerk.StoreClerkApplyBean;

import crypto.HashUtils;
import dev.utils.common.k_2;
import dev.utils.common.z_2;
import java.util.HashMap;

public class ApiRequests {

    // App version sent as "appVersion" with every signed request
    private static String userAgent = "Android-" + dev.utils.app.h_2.t();

    private static long lastRequestTime = 0L;

    public static HttpRequest2 applyStoreClerk(StoreClerkApplyBean bean) {
        return HttpRequest2.withBody(ApiEndpoints.STORE_CLERK_APPLY_URL, JsonUtils.toJson(bean)).setUseCache(true);
    }

    public static HttpRequest2 createOrder(String orderJson, ServiceEndpoint endpoint) {
        String url = endpoint.buildUrl("/api/app/order/addOrder");
        return HttpRequest2.withBody(url, orderJson).setUseCache(true);
    }

    public static HttpRequest2 updatePhone(String phoneNumber, String code) {
        HashMap<String, String> params = commonParams();
        params.put("phoneNumber", phoneNumber);
        params.put("code", code);
        return new HttpRequest2(ApiEndpoints.UPDATE_PHONE_URL, params);
    }

    public static HttpRequest2 createGroup(String laiaiNumbers, String groupName, String founder, String[] memberNames) {
        HashMap<String, Object> params = newSignedParams();
        params.put("laiaiNumbers", laiaiNumbers);
        params.put("groupName", groupName);
        params.put("founder", founder);
        params.put("memberNames", memberNames);
        return HttpRequest2.withParams(ApiEndpoints.CREATE_GROUP_URL, params).setUseCache(true);
    }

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

    public static HttpRequest2 getByUniqueId3(String agreementNumber) {
        HashMap<String, Object> params = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.ESIGN_CONTRACT_LIST_URL + "?uniqueId=" + agreementNumber, params).setUseCache(true);
    }

    // Base parameters with the app version, a timestamp and its cipher
    private static HashMap<String, Object> newSignedParams() {
        String time = String.valueOf(System.currentTimeMillis());
        String cipher = AppHelper.CryptoUtils.sign(time);
        HashMap<String, Object> params = new HashMap<>();
        params.put("appVersion", userAgent);
        params.put("time", time);
        params.put("cipher", cipher);
        return params;
    }

    public static HttpRequest2 getPropertyRecords(int page, String orderStatus, int shopId, int userShopRole) {
        HashMap<String, Object> params = newSignedParams();
        params.put("current", page);
        params.put("pageSize", 10);
        if (orderStatus != null) {
            params.put("orderStatus", orderStatus);
        }
        params.put("shopId", shopId);
        params.put("userShopRole", userShopRole);
        return HttpRequest2.withParams(ApiEndpoints.ONCE_CARD_CARE_LIST_URL, params).setUseCache(true);
    }

    public static HttpRequest2 getCommentReplies(String commentId, String pageIndex, String pageSize) {
        HashMap<String, String> params = commonParams();
        params.put("commentId", commentId);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        return new HttpRequest2(ApiEndpoints.COMMENT_REPLY_LIST_URL, params);
    }

    public static HttpRequest2 getLaiaiRecords(String laiaiNumber, int page) {
        HashMap<String, Object> params = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.TEAM_MEMBERS_INFO_URL + "?laiaiNumber=" + laiaiNumber + "&page=" + page + "&pageSize=10", params).setUseCache(true);
    }

    public static HttpRequest2 toggleLike(int likeType, int contentId, int action) {
        HashMap<String, String> params = commonParams();
        params.put("likeType", "" + likeType);
        params.put("contentId", "" + contentId);
        return new HttpRequest2(action == 0 ? ApiEndpoints.LIKE_URL : ApiEndpoints.CANCEL_LIKE_URL, params);
    }

    public static HttpRequest2 submitOrderComment(String userId, String orderNo, String type, String comment) {
        HashMap<String, String> params = commonParams();
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        params.put("OrderNo", orderNo);
        params.put("Type", type);
        params.put("LyComment", comment);
        return new HttpRequest2(ApiEndpoints.ORDER_COMMENT_URL, params);
    }

    public static HttpRequest2 updateStoreClerkState(int storeClerkId, int state) {
        HashMap<String, Object> params = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.AUDIT_CLERK_URL + "?storeClerkId=" + storeClerkId + "&state=" + state, params).setUseCache(true);
    }

    public static HttpRequest2 saveProgram(ProgramBean bean) {
        return HttpRequest2.withBody(ApiEndpoints.SAVE_PROGRAM_URL, JsonUtils.toJson(bean)).setUseCache(true);
    }

    public static HttpRequest2 changePasswordRequest(String phone, String password) {
        HashMap<String, Object> p = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.VALIDATE_USER_PWD_URL + "?mobile=" + phone + "&pwdOld="
                + HashUtils.hash(HashUtils.hash(password) + "<PASSWORD_SALT>"), p);
    }

    public static HttpRequest2 donate(String userId, String quantity) {
        HashMap<String, String> params = commonParams();
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        params.put("Quantity", quantity);
        return new HttpRequest2(ApiEndpoints.CHECK_DONATE_URL, params);
    }

    public static HttpRequest2 getPagedItems(String pageSize, String pageIndex) {
        HashMap<String, String> params = commonParams();
        params.put("pageSize", pageSize);
        params.put("pageIndex", pageIndex);
        return new HttpRequest2(ApiEndpoints.AIBAIKE_CHOICE_URL, params);
    }

    public static HttpRequest2 getUserPage(String userId, String currPage, String pageSize) {
        HashMap<String, String> params = commonParams();
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        params.put("currPage", currPage);
        params.put("pageSize", pageSize);
        return new HttpRequest2(ApiEndpoints.CURRENCY_EXCHANGE_LIST_URL, params);
    }

    public static HttpRequest2 checkHealthManagement() {
        HashMap<String, String> params = commonParams();
        return new HttpRequest2("http://api.example/Api/Help/IsHealthManagement", params);
    }

    public static HttpRequest2 getBillDetail(long billId) {
        HashMap<String, Object> params = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.BILL_INFO_URL + "?billId=" + billId, params);
    }

    public static HttpRequest2 getShopInfo(int shopId, int userShopRole) {
        HashMap<String, Object> params = newSignedParams();
        params.put("shopId", shopId);
        params.put("userShopRole", userShopRole);
        return HttpRequest2.withParams(ApiEndpoints.RESERVATION_DATA_URL, params);
    }

    public static HttpRequest2 getDataByDate(String dateTime) {
        HashMap<String, Object> params = newSignedParams();
        params.put("dateTime", dateTime);
        return HttpRequest2.withParams(ApiEndpoints.DAILY_DATA_URL, params).setUseCache(true);
    }

    public static HttpRequest2 getPatientOrderPage(int page, int shopId, String patientPhone, int orderStatus, Integer userId) {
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

    public static HttpRequest2 applyRefund(Integer orderId, Integer shopId, String refundImagesUrl) {
        HashMap<String, Object> params = newSignedParams();
        params.put("orderId", orderId);
        params.put("shopId", shopId);
        params.put("refundImagesUrl", refundImagesUrl);
        return HttpRequest2.withParams(ApiEndpoints.ACTIVITY_REFUND_URL, params).setUseCache(true);
    }

    public static HttpRequest2 getRecordDetail(int id) {
        HashMap<String, Object> params = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.RECORD_DETAIL_URL + "/" + id, params).setUseCache(true);
    }

    public static HttpRequest2 sendGroupMessage(String content, String groupId, String type) {
        HashMap<String, String> params = commonParams();
        params.put("content", content);
        params.put("groupId", groupId);
        params.put("code", type);
        return new HttpRequest2(ApiEndpoints.GROUP_V2_URL, params);
    }

    public static HttpRequest2 verifyLink(String url, String ifVerifyFake) {
        HashMap<String, String> params = commonParams();
        params.put("URL", url);
        if (ifVerifyFake != null) {
            params.put("ifVerifyFake", ifVerifyFake);
        }
        return new HttpRequest2(ApiEndpoints.CHECK_FW_URL, params);
    }

    public static HttpRequest2 deleteRecord(String laiaiNumber, String id) {
        HashMap<String, String> params = commonParams();
        params.put("laiaiNumber", laiaiNumber);
        params.put("id", id);
        return new HttpRequest2(ApiEndpoints.DELETE_COLLECTION_URL, params);
    }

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

    public static HttpRequest2 getRecordById3(int id) {
        HashMap<String, Object> params = newSignedParams();
        params.put("id", id);
        return HttpRequest2.withParams(ApiEndpoints.COST_QUESTION_LIST_URL, params);
    }

    public static HttpRequest2 getHomepageFirstScreen() {
        HashMap<String, String> params = commonParams();
        params.put("action", "gethomepagefirstscreen");
        return new HttpRequest2(ApiEndpoints.NEW_INDEX_URL, params);
    }

    public static HttpRequest2 getRecommendPage(int page) {
        HashMap<String, Object> params = newSignedParams();
        params.put("current", page);
        params.put("pageSize", 20);
        return HttpRequest2.withParams(ApiEndpoints.BILL_LIST_URL, params);
    }

    public static HttpRequest2 getRetailPage(int page, String retailPhone) {
        HashMap<String, Object> params = newSignedParams();
        params.put("current", page);
        params.put("pageSize", 10);
        params.put("retailPhone", retailPhone);
        return HttpRequest2.withParams(ApiEndpoints.RETAIL_PAGE_URL, params);
    }

    public static HttpRequest2 submitThermalContrast(ThermalScanContrastDTO dto) {
        return HttpRequest2.withBody(ApiEndpoints.THERMAL_CONTRAST_ADD_URL, JsonUtils.toJson(dto)).setUseCache(true);
    }

    public static HttpRequest2 getReservationHistory() {
        HashMap<String, Object> params = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.ENLISTING_HISTORY_URL, params).setUseCache(true);
    }

    public static HttpRequest2 getClassList(String userId, String classId, String pageIndex, String pageSize) {
        HashMap<String, String> params = commonParams();
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        params.put("ClassID", classId);
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);
        return new HttpRequest2(ApiEndpoints.STORE_PAGE_LIST_URL, params);
    }

    public static HttpRequest2 getPerformanceDetail(int performanceId, int userId) {
        HashMap<String, Object> params = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.PERFORMANCE_DETAIL_URL + "?userId=" + userId + "&performanceId=" + performanceId, params).setUseCache(true);
    }

    public static HttpRequest2 getProductDetail(String json) {
        return HttpRequest2.withBody(ApiEndpoints.ADD_UPDATE_BANK_INFO_URL, json).setUseCache(true);
    }

    public static HttpRequest2 getItemDetailById(String circleId, String remindUserId) {
        HashMap<String, String> params = commonParams();
        params.put("circleId", circleId);
        params.put("remindUserId", remindUserId);
        return new HttpRequest2(ApiEndpoints.CIRCLE_REMIND_URL, params);
    }

    public static HttpRequest2 operateLaiaiNumber(String laiaiNumber, String laiaiNumberOperate) {
        HashMap<String, String> params = commonParams();
        params.put("laiaiNumber", laiaiNumber);
        params.put("laiaiNumberOperate", laiaiNumberOperate);
        return new HttpRequest2(ApiEndpoints.DELETE_FRIENDS_URL, params).setUseCache(true);
    }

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

    public static HttpRequest2 getShopDetail(int shopId) {
        HashMap<String, Object> params = newSignedParams();
        params.put("shopId", shopId);
        return HttpRequest2.withParams(ApiEndpoints.SHOP_DETAIL_URL, params);
    }

    public static HttpRequest2 getIndexData() {
        HashMap<String, String> params = commonParams();
        return new HttpRequest2(ApiEndpoints.INDEX_DATA_URL, params);
    }

    public static HttpRequest2 getBillSummary(long billId) {
        HashMap<String, Object> params = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.BILL_VOUCHER_INFO_URL + "?billId=" + billId, params);
    }

    public static HttpRequest2 sendSmsCode(String phone, String token) {
        long currentTime = System.currentTimeMillis();
        // At most one request every 3 seconds, and none while blocked
        if (currentTime - lastRequestTime < 3000L || LoginUtils.isBlocked()) {
            return null;
        }
        lastRequestTime = currentTime;
        HashMap<String, String> params = commonParams();
        params.put("phone", phone);
        params.put("token", token);
        return new HttpRequest2(ApiEndpoints.LAIAI_LOGIN_URL, params);
    }

    public static HttpRequest2 getOrderLogPage(int orderId, int page) {
        HashMap<String, Object> params = newSignedParams();
        params.put("orderId", orderId);
        return HttpRequest2.withParams(ApiEndpoints.ORDER_LOG_PAGE_URL + "?pageSize=10&current=" + page, params).setUseCache(true);
    }

    public static HttpRequest2 searchPatients(int page, String shopId, String condition) {
        HashMap<String, Object> params = newSignedParams();
        params.put("condition", condition);
        params.put("shopId", shopId);
        return HttpRequest2.withParams(ApiEndpoints.PATIENT_SEARCH_URL + "?current=" + page + "&pageSize=20", params).setUseCache(true);
    }

    public static HttpRequest2 getGroupInfo2(String groupId) {
        HashMap<String, String> params = commonParams();
        params.put("groupId", groupId);
        return new HttpRequest2(ApiEndpoints.GROUP_INFO_URL, params).setUseCache(true);
    }

    public static HttpRequest2 submitFeedback(int shopId, int type, String content) {
        HashMap<String, Object> params = newSignedParams();
        params.put("shopId", shopId);
        params.put("type", type);
        params.put("content", content);
        return HttpRequest2.withParams(ApiEndpoints.ADD_ROAST_URL, params).setUseCache(true);
    }

    public static HttpRequest2 submitMaterial(MaterialAddBean bean, int mode) {
        return HttpRequest2.withBody(mode == 0 ? ApiEndpoints.AAT_ADD_UPDATE_MATERIAL_URL : ApiEndpoints.STORE_ADD_UPDATE_MATERIAL_URL, JsonUtils.toJson(bean)).setUseCache(true);
    }

    public static HttpRequest2 getArticleUserState(String userId, String articleId) {
        HashMap<String, String> params = commonParams();
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        params.put("ArticleID", AppHelper.CryptoUtils.desEncrypt(articleId));
        return new HttpRequest2(ApiEndpoints.BAIKE_ARTICLE_USER_URL, params);
    }

    public static HttpRequest2 intoGroupChat(String laiaiNumber, String groupId) {
        HashMap<String, String> params = commonParams();
        params.put("laiaiNumber", laiaiNumber);
        params.put("groupId", groupId);
        return new HttpRequest2(ApiEndpoints.INTO_GROUP_URL, params).setUseCache(true);
    }

    public static HttpRequest2 getTransactionDetail(String transactionId) {
        HashMap<String, String> params = commonParams();
        params.put("Tid", AppHelper.CryptoUtils.desEncrypt(transactionId));
        return new HttpRequest2(ApiEndpoints.USER_TRADING_DETAILS_URL, params);
    }

    public static HttpRequest2 getCountryList(int countryType) {
        HashMap<String, Object> params = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.COUNTRY_LIST_URL + "?countryType=" + countryType, params).setUseCache(true);
    }

    public static HttpRequest2 getLaiaiInfo() {
        String encodedValue = k_2.n1(UserLoginManager.INSTANCE.loginBean.getLaiaiNumber());
        HashMap<String, Object> params = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.HOME_PAGE_URL + "?laiaiNumber=" + encodedValue, params);
    }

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

    public static HttpRequest2 getDashboardData() {
        HashMap<String, Object> params = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.AGENT_LITTLE_RED_URL, params).setUseCache(true);
    }

    public static HttpRequest2 getCardList(int shopId, String dealId, String cardName, boolean byDeal) {
        String url = ApiEndpoints.CARD_LIST_URL;
        HashMap<String, Object> params = newSignedParams();
        params.put("shopId", shopId);
        if (byDeal) {
            url = ApiEndpoints.DEAL_CARD_LIST_URL;
            params.put("dealId", dealId);
        }
        if (z_2.D(cardName)) {
            params.put("cardName", cardName);
        }
        return HttpRequest2.withParams(url, params).setUseCache(true);
    }

    public static HttpRequest2 getPatientRecords(int page, String patientId, String shopId) {
        HashMap<String, Object> params = newSignedParams();
        params.put("patientId", patientId);
        params.put("shopId", shopId);
        return HttpRequest2.withParams(ApiEndpoints.PATIENT_REPORT_PAGE_URL + "?current=" + page + "&pageSize=10", params).setUseCache(true);
    }

    public static HttpRequest2 deleteGroupMembers(String laiaiNumbers, String memberNames, String groupId) {
        HashMap<String, String> params = commonParams();
        params.put("laiaiNumbers", laiaiNumbers);
        params.put("memberNames", memberNames);
        params.put("groupId", groupId);
        return new HttpRequest2(ApiEndpoints.DELETE_GROUP_MEMBERS_URL, params).setUseCache(true);
    }

    public static HttpRequest2 getProgramById(String id) {
        return new HttpRequest2(ApiEndpoints.PROGRAM_DETAIL_URL + id);
    }

    public static HttpRequest2 saveProgramRetail(ProgramRetailBean bean) {
        return HttpRequest2.withBody(ApiEndpoints.PROGRAM_RETAIL_SAVE_URL, JsonUtils.toJson(bean)).setUseCache(true);
    }

    public static HttpRequest2 getOrderDetail(int id) {
        HashMap<String, Object> params = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.ORDER_DETAIL_URL + "/" + id, params);
    }

    public static HttpRequest2 addGroupMembers(String laiaiNumbers, String memberNames, String groupId) {
        HashMap<String, String> params = commonParams();
        params.put("laiaiNumbers", laiaiNumbers);
        params.put("memberNames", memberNames);
        params.put("groupId", groupId);
        return new HttpRequest2(ApiEndpoints.ADD_GROUP_MEMBERS_URL, params).setUseCache(true);
    }

    public static HttpRequest2 getPingOrders(String pingUserId, String page, String perPage) {
        HashMap<String, String> params = commonParams();
        params.put("PingUserID", AppHelper.CryptoUtils.desEncrypt(pingUserId));
        params.put("page", AppHelper.CryptoUtils.desEncrypt(page));
        params.put("Per_Page", AppHelper.CryptoUtils.desEncrypt(perPage));
        return new HttpRequest2(ApiEndpoints.PING_ORDER_LIST_URL, params);
    }

    public static HttpRequest2 getCouponRecords(String userID, String used, String page, String perPage) {
        HashMap<String, String> params = commonParams();
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(userID));
        params.put("Used", AppHelper.CryptoUtils.desEncrypt(used));
        params.put("page", AppHelper.CryptoUtils.desEncrypt(page));
        params.put("PerPage", AppHelper.CryptoUtils.desEncrypt(perPage));
        return new HttpRequest2(ApiEndpoints.COUPON_LIST_URL, params);
    }

    public static HttpRequest2 searchContent(String userId, String contentName) {
        HashMap<String, String> params = commonParams();
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        params.put("ContentName", contentName);
        return new HttpRequest2(ApiEndpoints.CONTENT_SEARCH_URL, params);
    }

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

    public static HttpRequest2 getCircleComments(String circleId, String circleFloor, String mobile, String page) {
        HashMap<String, String> params = commonParams();
        params.put("CircleID", AppHelper.CryptoUtils.desEncrypt(circleId));
        params.put("CircleFloor", AppHelper.CryptoUtils.desEncrypt(circleFloor));
        params.put("Mobile", AppHelper.CryptoUtils.desEncrypt(mobile));
        params.put("page", page);
        return new HttpRequest2(ApiEndpoints.CIRCLE_COMMENT_LIST_URL, params);
    }

    public static HttpRequest2 getShopOrderPage(int page, int shopId) {
        String url = ApiEndpoints.ONCE_CARD_PAGE_URL + "?current=" + page + "&pageSize=20";
        HashMap<String, Object> params = newSignedParams();
        params.put("shopId", shopId);
        return HttpRequest2.withParams(url, params).setUseCache(true);
    }

    public static HttpRequest2 getPatientReportList(int page, String patientId) {
        HashMap<String, Object> params = newSignedParams();
        params.put("current", page);
        params.put("pageSize", 10);
        params.put("patientId", patientId);
        return HttpRequest2.withParams(ApiEndpoints.PATIENT_RECORD_LIST_URL, params);
    }

    public static HttpRequest2 getMonthlyStatistics(String userId, String year, String month, String pageIndex) {
        HashMap<String, String> params = commonParams();
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        params.put("year", year);
        params.put("month", month);
        params.put("PageIndex", pageIndex);
        return new HttpRequest2(ApiEndpoints.AGENT_STORAGE_DELIVER_URL, params);
    }

    public static HttpRequest2 getFeedbackById(Integer appealRecordId) {
        HashMap<String, Object> params = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.ACTIVITY_ORDER_PREFIX + appealRecordId, params).setUseCache(true);
    }

    public static HttpRequest2 getDetailById3(int id) {
        HashMap<String, Object> params = newSignedParams();
        params.put("id", id);
        return HttpRequest2.withParams(ApiEndpoints.AGAIN_APPLY_URL, params).setUseCache(true);
    }

    public static HttpRequest2 getItemDetail(int id) {
        HashMap<String, Object> params = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.ITEM_DETAIL_URL + "/" + id, params);
    }

    public static HttpRequest2 createMemberGroup(String laiaiNumbers, String groupName, String founder, String notice, String[] memberNames, String groupFlag) {
        return createGroupRequest(laiaiNumbers, groupName, founder, notice, memberNames, groupFlag, "0");
    }
}
