package meldaria.aye_aye_paste_android.app.utils.http;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.retail.bean.AddStarOrderBean;
import meldaria.aye_aye_paste_android.retail.bean.AddValueCardOrder;
import meldaria.aye_aye_paste_android.retail.bean.TimesCardBean;
import meldaria.aye_aye_paste_android.store.bean.MaterialUserInfo;
import meldaria.aye_aye_paste_android.store_share.model.bean.ShoppingCartReqDTO;
import meldaria.aye_aye_paste_android.xunai.bean.BadCommentHandleDTO;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.app.constants.ServiceEndpoint;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.retail.utils.RetailUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dev.utils.common.k_2;
import dev.utils.common.z_2;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * 接口请求参数封装
 */
public class ApiRequests {

    public static HttpRequest2 queryOrder(int orderId, String orderCode) {
        HashMap<String, Object> map = newSignedParams();
        if (orderId > 0) {
            map.put("orderId", orderId);
        }
        if (z_2.D(orderCode)) {
            map.put("orderCode", orderCode);
        }
        return HttpRequest2.fromParams(ApiEndpoints.QUERY_ORDER, map).setTokenRequired(true);
    }

    public static HttpRequest2 getShopDetail(int shopId) {
        HashMap<String, Object> map = newSignedParams();
        map.put("shopId", shopId);
        return HttpRequest2.fromParams(ApiEndpoints.SHOP_DETAIL, map).setTokenRequired(true);
    }

    public static HttpRequest2 getShopReport(int shopId, String startTime, String endTime) {
        HashMap<String, Object> map = newSignedParams();
        map.put("shopId", shopId);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        return HttpRequest2.fromParams(ApiEndpoints.SHOP_REPORT, map).setTokenRequired(true);
    }

    public static HttpRequest2 submitShoppingCart(ShoppingCartReqDTO bean) {
        Gson gson = new GsonBuilder().create();
        return HttpRequest2.fromJson(ApiEndpoints.SUBMIT_SHOPPING_CART, gson.toJson(bean)).setTokenRequired(true);
    }

    public static HttpRequest2 requestSmsCode(String phone, int type) {
        HashMap<String, Object> map = newSignedParams();
        map.put("phone", phone);
        map.put("type", type);
        return HttpRequest2.fromParams(ApiEndpoints.SMS_CODE, map).setTokenRequired(true);
    }

    public static HttpRequest2 submitAgentInfo(String userId, String agentMobile, String agentPhoto) {
        HashMap<String, String> params = commonParams();
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        params.put("AgentMobile", agentMobile);
        params.put("AgentPhoto", agentPhoto);
        return new HttpRequest2(ApiEndpoints.AGENT_INFO, params);
    }

    public static HttpRequest2 auditShopApply(int shopApplyId, int operationAuditState, String rejectReason) {
        HashMap<String, Object> map = newSignedParams();
        StringBuilder path = new StringBuilder();
        path.append(ApiEndpoints.AUDIT_SHOP_APPLY);
        path.append("?");
        path.append("shopApplyId=");
        path.append(shopApplyId);
        path.append("&operationAuditState=");
        path.append(operationAuditState);
        if (operationAuditState == 2) {
            path.append("&rejectReason=");
            path.append(rejectReason);
        }
        return HttpRequest2.fromParams(path.toString(), map).setTokenRequired(true);
    }

    public static HttpRequest2 getArticleFloor(String articleId, String floor) {
        HashMap<String, String> params = commonParams();
        params.put("ArticleFloor", AppHelper.CryptoUtils.desEncrypt(floor));
        params.put("ArticleID", AppHelper.CryptoUtils.desEncrypt(articleId));
        return new HttpRequest2(ApiEndpoints.ARTICLE_FLOOR, params);
    }

    public static HttpRequest2 getAppConfig() {
        HashMap<String, String> params = commonParams();
        return new HttpRequest2(ApiEndpoints.APP_CONFIG, params);
    }

    public static HttpRequest2 getFriendsList(String userId, String mobile, String uid, String pageSize) {
        HashMap<String, String> params = commonParams();
        params.put("Mobile", AppHelper.CryptoUtils.desEncrypt(userId));
        params.put("FriendsMobile", AppHelper.CryptoUtils.desEncrypt(mobile));
        params.put("number", uid);
        params.put("page", pageSize);
        return new HttpRequest2(ApiEndpoints.FRIENDS_LIST, params);
    }

    public static HttpRequest2 getPagedRecords(int rId, int current) {
        HashMap map = newSignedParams();
        String url = ApiEndpoints.PAGED_RECORDS;
        url += "?id=" + rId;
        url += "&current=" + current;
        url += "&pageSize=" + 10;
        return HttpRequest2.fromParams(url, map).setTokenRequired(true);
    }

    public static HttpRequest2 getBannerList() {
        HashMap<String, Object> map = newSignedParams();
        return HttpRequest2.fromParams(ApiEndpoints.BANNER_LIST, map).setTokenRequired(true);
    }

    public static HttpRequest2 getShopOrderPage(int current, String orderStatus, int shopId, int role) {
        HashMap<String, Object> map = newSignedParams();
        map.put("current", current);
        map.put("pageSize", 10);
        if (orderStatus != null) {
            map.put("orderStatus", orderStatus);
        }
        map.put("shopId", shopId);
        map.put("userShopRole", role);
        return HttpRequest2.fromParams(ApiEndpoints.SHOP_ORDER_PAGE, map).setTokenRequired(true);
    }

    public static HttpRequest2 getShopAccount(int shopId) {
        HashMap<String, Object> map = newSignedParams();
        map.put("shopId", shopId);
        return HttpRequest2.fromParams(ApiEndpoints.SHOP_ACCOUNT, map).setTokenRequired(true);
    }

    public static HttpRequest2 getClassStudentPage(String classId, int currentPage, int pageSize) {
        String laiaiNumber = k_2.n1(UserLoginManager.INSTANCE.loginBean.getLaiaiNumber());
        String currentUrl = ApiEndpoints.CLASS_STUDENT_PAGE;
        HashMap map = newSignedParams();
        currentUrl += "?classId=" + classId;
        currentUrl += "&current=" + currentPage;
        currentUrl += "&pageSize=" + pageSize;
        currentUrl += "&laiaiNumber=" + laiaiNumber;
        return HttpRequest2.fromParams(currentUrl, map);
    }

    public static HttpRequest2 submitStarOrder(AddStarOrderBean value) {
        final String json = JsonUtils.toJson(value);
        HttpRequest2 headerManager2 = HttpRequest2.fromJson(ApiEndpoints.STAR_ORDER, json);
        return headerManager2.setTokenRequired(true);
    }

    public static HttpRequest2 submitAOrder(String userId, String orderNo, String orderNum, String orderType) {
        HashMap<String, String> params = commonParams();
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        params.put("AOrderNo", AppHelper.CryptoUtils.desEncrypt(orderNo));
        params.put("AOrderNum", AppHelper.CryptoUtils.desEncrypt(orderNum));
        params.put("AOrderType", AppHelper.CryptoUtils.desEncrypt(orderType));
        return new HttpRequest2(ApiEndpoints.A_ORDER, params);
    }

    public static HttpRequest2 updateUserSex(String userId, String sex) {
        HashMap<String, String> params = commonParams();
        params.put("sex", sex);
        params.put("laiaiNumber", userId);
        return new HttpRequest2(ApiEndpoints.UPDATE_SEX, params);
    }

    public static HttpRequest2 handleBadComment(BadCommentHandleDTO badCommentHandleVO) {
        HashMap<String, Object> map = newSignedParams();
        map.put("id", badCommentHandleVO.id);
        map.put("handleResult", badCommentHandleVO.handleResult);
        map.put("feedback", badCommentHandleVO.feedback);
        map.put("handleType", badCommentHandleVO.handleType);
        map.put("userShopRole", badCommentHandleVO.userShopRole);
        return HttpRequest2.fromParams(ApiEndpoints.HANDLE_BAD_COMMENT, map).setTokenRequired(true);
    }

    public static HttpRequest2 getCommentDetail(String userId, String id) {
        HashMap<String, String> params = commonParams();
        params.put("CommentsUserID", AppHelper.CryptoUtils.desEncrypt(userId));
        params.put("CommentsID", AppHelper.CryptoUtils.desEncrypt(id));
        return new HttpRequest2(ApiEndpoints.COMMENT_DETAIL, params);
    }

    public static HttpRequest2 getIndexConfig() {
        HashMap<String, String> params = commonParams();
        return new HttpRequest2(ApiEndpoints.INDEX_CONFIG, params);
    }

    public static HttpRequest2 getTypeArticles(String type, String curPage, String pageSize) {
        HashMap<String, String> params = commonParams();
        params.put("typeId", type);
        params.put("pageIndex", curPage);
        params.put("pageSize", pageSize);
        return new HttpRequest2(ApiEndpoints.TYPE_ARTICLES, params);
    }

    public static HttpRequest2 getFreightFee(String userId, String tag, String id, String dw, String value) {
        HashMap<String, String> params = commonParams();
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        params.put("UserAddrID", AppHelper.CryptoUtils.desEncrypt(tag));
        params.put("ProductID", AppHelper.CryptoUtils.desEncrypt(id));
        params.put("weight", AppHelper.CryptoUtils.desEncrypt(dw));
        params.put("weightZb", AppHelper.CryptoUtils.desEncrypt(value));
        params.put("action", "getfreight");
        return new HttpRequest2(ApiEndpoints.FREIGHT_FEE, params);
    }

    public static HttpRequest2 getShopRevenue(int shopId, String startTime, String endTime) {
        HashMap<String, Object> map = newSignedParams();
        map.put("shopId", shopId);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        return HttpRequest2.fromParams(ApiEndpoints.SHOP_REVENUE, map).setTokenRequired(true);
    }

    public static HttpRequest2 getUserInfoByNumber(String number) {
        HashMap<String, String> params = commonParams();
        params.put("laiaiNumber", number);
        return new HttpRequest2(ApiEndpoints.USER_INFO_BY_NUMBER, params);
    }

    public static HttpRequest2 getMessageList(int current, int pageSize) {
        HashMap<String, Object> map = newSignedParams();
        map.put("current", current);
        map.put("pageSize", pageSize);
        return HttpRequest2.fromParams(ApiEndpoints.MESSAGE_LIST, map).setTokenRequired(true);
    }

    public static HttpRequest2 getUserProfile() {
        String laiaiNumber = k_2.n1(UserLoginManager.INSTANCE.loginBean.getLaiaiNumber());
        String url = ApiEndpoints.USER_PROFILE;
        HashMap<String, String> params = commonParams();
        url += "?laiaiNumber=" + laiaiNumber;
        return new HttpRequest2(url, params);
    }

    public static HttpRequest2 submitTimesCardOrder(TimesCardBean bean, String name, String mobile, String picUrl) {
        HashMap<String, Object> map = newSignedParams();
        if (bean != null) {
            map.put("activityId", bean.activityId);
            map.put("shopId", bean.shopId);
        }
        map.put("phoneMobile", mobile);
        map.put("realName", name);
        map.put("payImagesUrls", picUrl);
        return HttpRequest2.fromParams(ApiEndpoints.TIMES_CARD_ORDER, map).setTokenRequired(true);
    }

    public static HttpRequest2 setDefaultAddress(String userId, String id, String defaultAddress) {
        HashMap<String, String> params = commonParams();
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        params.put("UserAddrID", AppHelper.CryptoUtils.desEncrypt(id));
        params.put("IsDefaultAddress", defaultAddress);
        return new HttpRequest2(ApiEndpoints.DEFAULT_ADDRESS, params);
    }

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

    public static HttpRequest2 bindBankCard(String pingUserId, String userId, String bankNo) {
        HashMap<String, String> params = commonParams();
        String value0 = AppHelper.CryptoUtils.desEncrypt(pingUserId);
        String value1 = AppHelper.CryptoUtils.desEncrypt(userId);
        String value2 = AppHelper.CryptoUtils.desEncrypt(bankNo);
        params.put("PingUserID", value0);
        params.put("UserID", value1);
        params.put("BankNo", value2);
        return new HttpRequest2(ApiEndpoints.BIND_BANK_CARD, params);
    }

    public static HttpRequest2 deleteCartItem(String userId, String id) {
        HashMap<String, String> params = commonParams();
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        params.put("CartID", AppHelper.CryptoUtils.desEncrypt(id));
        return new HttpRequest2(ApiEndpoints.DELETE_CART_ITEM, params);
    }

    public static HttpRequest2 getAddressList(String userId, String type, int tag) {
        HashMap<String, String> params = commonParams();
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        if (!"2".equals(type)) {
            params.put("AreaType", type);
        }
        params.put("AddressTag", String.valueOf(tag));
        return new HttpRequest2(ApiEndpoints.ADDRESS_LIST, params);
    }

    public static HttpRequest2 getUserRecordPage(String userId, String curPage, String type) {
        HashMap<String, String> params = commonParams();
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        params.put("PageIndex", curPage);
        params.put("Type", type);
        return new HttpRequest2(ApiEndpoints.USER_RECORD_PAGE, params);
    }

    public static HttpRequest2 getFreightAmount(String json, int type, ServiceEndpoint serviceEndpoint) {
        final String url = "/api/app/pay/order/getFreightAmountBy202110";
        return type > 0 ?
                HttpRequest2.fromJson(serviceEndpoint.buildUrl(url) + "?orderTradeType=" + type, json)
                        .setTokenRequired(true) :
                HttpRequest2.fromJson(serviceEndpoint.buildUrl(url), json)
                        .setTokenRequired(true);
    }

    public static HttpRequest2 getPayDetail(int orderId) {
        HashMap map = newSignedParams();
        String url = ApiEndpoints.PAY_DETAIL + "?orderId=" + orderId;
        return HttpRequest2.fromParams(url, map).setTokenRequired(true);
    }

    public static HttpRequest2 getUserTypeList(String userId, String type) {
        HashMap<String, String> params = commonParams();
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        params.put("Type", type);
        return new HttpRequest2(ApiEndpoints.USER_TYPE_LIST, params);
    }

    public static HttpRequest2 getMemberCenter() {
        HashMap<String, String> params = commonParams();
        return new HttpRequest2(ApiEndpoints.MEMBER_CENTER, params);
    }

    public static HttpRequest2 getPatientPage(int current, String phone, String shopId) {
        String url = ApiEndpoints.PATIENT_PAGE;
        url += "?current=" + current;
        url += "&pageSize=" + 10;
        String json = "{\"patientPhone\": " + phone +
                ",\"shopId\": " + shopId + "}";
        return HttpRequest2.fromJson(url, json).setTokenRequired(true);
    }

    public static HttpRequest2 submitValueCardOrder(final AddValueCardOrder value) {
        final String json = JsonUtils.toJson(value);
        HttpRequest2 headerManager2 = HttpRequest2.fromJson(ApiEndpoints.VALUE_CARD_ORDER, json);
        return headerManager2.setTokenRequired(true);
    }

    public static HttpRequest2 updateBirthday(String userId, String date) {
        HashMap<String, String> params = commonParams();
        params.put("laiaiNumber", userId);
        params.put("birthday", date);
        return new HttpRequest2(ApiEndpoints.UPDATE_BIRTHDAY, params);
    }

    public static HttpRequest2 getCircleUploadUrl() {
        HashMap<String, String> params = commonParams();
        return new HttpRequest2("https://file.app-host.example/Api/Upload/CircleUploadImageList", params);
    }

    public static HttpRequest2 bindWeChat(String mobile, String openId, String openIdType, String smsCode, String smsMobile) {
        HashMap<String, String> params = commonParams();
        params.put("Mobile", AppHelper.CryptoUtils.desEncrypt(mobile));
        params.put("OpenID", AppHelper.CryptoUtils.desEncrypt(openId));
        params.put("OpenIDType", AppHelper.CryptoUtils.desEncrypt(openIdType));
        params.put("smsCode", AppHelper.CryptoUtils.desEncrypt(smsCode));
        params.put("smsMobile", AppHelper.CryptoUtils.desEncrypt(smsMobile));
        return new HttpRequest2(ApiEndpoints.BIND_WECHAT, params);
    }

    public static HttpRequest2 getCircleDetail(String circleId) {
        HashMap<String, String> params = commonParams();
        params.put("circleId", circleId);
        return new HttpRequest2(ApiEndpoints.CIRCLE_DETAIL, params);
    }

    public static HttpRequest2 getArticleList(int type, int current) {
        HashMap map = newSignedParams();
        String url = ApiEndpoints.ARTICLE_LIST;
        url += "?type=" + type;
        url += "&page=" + current;
        url += "&pageSize=" + 10;
        return HttpRequest2.fromParams(url, map).setTokenRequired(true);
    }

    public static HttpRequest2 getMaterialList(int typeId, int page, String wd, int fromPlatform) {
        HashMap<String, Object> map = newSignedParams();
        map.put("current", page);
        map.put("materialCenterClassId", typeId);
        map.put("pageSize", 10);
        if (!wd.isEmpty()) {
            map.put("content", wd);
        }
        String url = fromPlatform == 0 ? ApiEndpoints.MATERIAL_LIST : ApiEndpoints.PLATFORM_MATERIAL_LIST;
        return HttpRequest2.fromParams(url, map)
                .setTokenRequired(true);
    }

    public static HttpRequest2 getJsonMapRequest(String json) {
        Map map = null;
        try {
            map = RetailUtils.jsonToMap(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HashMap params = map != null ? new HashMap(map) : null;
        return HttpRequest2.fromParams(ApiEndpoints.JSON_PARAMS_QUERY, params)
                .setTokenRequired(true);
    }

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
        if (z_2.D(searchValue)) {
            path += "&searchKey=" + searchKey + "&searchValue=" + searchValue;
        }
        return HttpRequest2.fromParams(serviceEndpoint.buildUrl(url) + path, map)
                .setTokenRequired(true);
    }

    public static HttpRequest2 getCommodityDetail(int commodityId, ServiceEndpoint serviceEndpoint) {
        HashMap map = newSignedParams();
        final String url = "/api/app/commodityApi/getCommodityDetail";
        String path = "?commodityId=" + commodityId;
        return HttpRequest2.fromParams(serviceEndpoint.buildUrl(url) + path, map)
                .setTokenRequired(true);
    }

    public static HttpRequest2 getShopMenu(int shopId) {
        HashMap map = newSignedParams();
        String url = ApiEndpoints.SHOP_MENU;
        url += "?shopId=" + shopId;
        return HttpRequest2.fromParams(url, map)
                .setTokenRequired(true);
    }

    public static HttpRequest2 queryShopRecords(int current, int status, int role, int shopId) {
        String json = "{\"shopId\":" + shopId + ",\"userShopRole\": " + role;
        if (status > 0) {
            json += ",\"searchStatus\":" + status;
        }
        json = json + "}";
        String url = ApiEndpoints.SHOP_RECORDS;
        url += "?current=" + current;
        url += "&pageSize=" + 10;
        return HttpRequest2.fromJson(url, json).setTokenRequired(true);
    }

    public static HttpRequest2 auditBill(long orderId, int status, String comment) {
        HashMap<String, Object> map = newSignedParams();
        map.put("billId", orderId);
        map.put("verifyType", status);
        map.put("reason", comment);
        return HttpRequest2.fromParams(ApiEndpoints.AUDIT_BILL, map)
                .setTokenRequired(true);
    }

    public static HttpRequest2 getCircleMembers(String userId, String type, String relatedId) {
        HashMap<String, String> params = commonParams();
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        params.put("Circletype", type);
        params.put("CircleID", relatedId);
        return new HttpRequest2(ApiEndpoints.CIRCLE_MEMBERS, params);
    }

    public static HttpRequest2 getUploadPicUrl(String folderName) {
        HashMap<String, String> params = commonParams();
        params.put("folderName", folderName);
        return new HttpRequest2("https://file.app-host.example/Api/Upload/UploadListPic", params);
    }

    public static HttpRequest2 submitBankCardInfo(String userId, String pingUserId, String icard, String realName, String bankNo, String bankMobile, String bankName, String bankCode) {
        HashMap<String, String> params = commonParams();
        String value0 = AppHelper.CryptoUtils.desEncrypt(userId);
        String value1 = AppHelper.CryptoUtils.desEncrypt(pingUserId);
        String value2 = AppHelper.CryptoUtils.desEncrypt(icard);
        String value3 = AppHelper.CryptoUtils.desEncrypt(realName);
        String value4 = AppHelper.CryptoUtils.desEncrypt(bankNo);
        String value5 = AppHelper.CryptoUtils.desEncrypt(bankMobile);
        String value6 = AppHelper.CryptoUtils.desEncrypt(bankName);
        String value7 = AppHelper.CryptoUtils.desEncrypt(bankCode);
        params.put("UserID", value0);
        params.put("PingUserID", value1);
        params.put("ICard", value2);
        params.put("RealName", value3);
        params.put("BankNo", value4);
        params.put("BankMobile", value5);
        params.put("BankName", value6);
        params.put("BankCode", value7);
        return new HttpRequest2(ApiEndpoints.BANK_CARD_INFO, params);
    }

    public static HttpRequest2 joinCircle(String circleId, String userId) {
        HashMap<String, String> params = commonParams();
        params.put("CircleID", AppHelper.CryptoUtils.desEncrypt(circleId));
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        return new HttpRequest2(ApiEndpoints.JOIN_CIRCLE, params);
    }

    public static HttpRequest2 getOrderDetails(int orderId, String code, ServiceEndpoint endpoint) {
        HashMap<String, Object> map = newSignedParams();
        map.put("orderId", orderId);
        map.put("orderCode", code);
        return HttpRequest2.fromParams(endpoint.buildUrl("/api/app/order/orderDetailsBy202010"), map);
    }

    public static HttpRequest2 getShopCalendar(int shopId, int role, int userId, int timeType, String dateTime) {
        HashMap<String, Object> map = newSignedParams();
        map.put("shopId", shopId);
        map.put("userShopRole", role);
        if (role == 1 && userId > 0) {
            map.put("userId", userId);
        }
        map.put("timeType", timeType);
        map.put("dateTime", dateTime);
        return HttpRequest2.fromParams(ApiEndpoints.SHOP_CALENDAR, map);
    }

    public static HttpRequest2 getFriendsPage(String userId, String mobile, String friendsMobile, String pageSize, String pageIndex) {
        HashMap<String, String> params = commonParams();
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        params.put("Mobile", AppHelper.CryptoUtils.desEncrypt(mobile));
        params.put("FriendsMobile", AppHelper.CryptoUtils.desEncrypt(friendsMobile));
        params.put("PageSize", pageSize);
        params.put("PageIndex", pageIndex);
        return new HttpRequest2(ApiEndpoints.FRIENDS_LIST, params);
    }

    public static HttpRequest2 getRecordDetail(int recordId) {
        HashMap<String, Object> map = newSignedParams();
        map.put("id", recordId);
        return HttpRequest2.fromParams(ApiEndpoints.RECORD_DETAIL, map).setTokenRequired(true);
    }

    public static HttpRequest2 addProductFavorite(String productId, String userId) {
        HashMap<String, String> params = commonParams();
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        params.put("ProductID", AppHelper.CryptoUtils.desEncrypt(productId));
        return new HttpRequest2(ApiEndpoints.PRODUCT_FAVORITE, params);
    }

    public static HttpRequest2 getSignDetail(String signid) {
        HashMap<String, String> params = commonParams();
        params.put("signid", signid);
        return new HttpRequest2(ApiEndpoints.SIGN_DETAIL, params);
    }

    public static HttpRequest2 checkPhoneNumber(String mobile) {
        HashMap<String, String> params = commonParams();
        params.put("phoneNumber", mobile);
        return new HttpRequest2(ApiEndpoints.CHECK_PHONE_NUMBER, params);
    }

    public static HttpRequest2 getOrderRefundInfo(int orderId) {
        HashMap<String, Object> map = newSignedParams();
        map.put("orderId", orderId);
        return HttpRequest2.fromParams(ApiEndpoints.ORDER_REFUND_INFO, map).setTokenRequired(true);
    }

    public static HttpRequest2 submitMaterialUser(MaterialUserInfo info, int openType) {
        final String json = JsonUtils.toJson(info);
        final String url;
        if (openType == 0) {
            url = ApiEndpoints.MATERIAL_USER;
        } else {
            url = ApiEndpoints.PLATFORM_MATERIAL_USER;
        }
        HttpRequest2 headerManager2 = HttpRequest2.fromJson(url, json);
        return headerManager2.setTokenRequired(true);
    }

    public static HttpRequest2 uploadImageList(String userId, List<File> images) {
        HashMap<String, String> params = commonParams();
        return new HttpRequest2("https://file.app-host.example/Api/Upload/IMUploadImageList", params);
    }
}
