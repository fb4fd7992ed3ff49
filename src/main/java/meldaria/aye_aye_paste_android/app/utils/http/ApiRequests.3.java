package meldaria.aye_aye_paste_android.app.utils.http;

import android.net.Uri;
import android.text.TextUtils;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.app.constants.ServiceEndpoint;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.LoginUtils;
import meldaria.aye_aye_paste_android.retail.bean.AddOnceCardOrder;
import meldaria.aye_aye_paste_android.retail.bean.AddPackageCardOrder;
import meldaria.aye_aye_paste_android.retail.bean.OpenCardBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import hashing.HashUtils;
import java.util.HashMap;

public class ApiRequests {

    public static HttpRequest2 queryOrderByCodeAndType(String orderCode, int type) {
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
     * 提交实名认证信息
     */
    public static HttpRequest2 submitRealNameAuth(String userId, String areaType, String realName) {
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
        HashMap<String, String> map = commonParams();
        map.put("oldFounder", founder);
        map.put("oldFounderName", founderName);
        map.put("newFounder", memberLaiai);
        map.put("newFounderName", memberName);
        map.put("groupId", groupId);
        return new HttpRequest2(ApiEndpoints.UPDATE_GROUP_FOUNDER_URL, map).setUseCache(true);
    }

    public static HttpRequest2 requestWithValue(String param1) {
        return HttpRequest2.withBody(ApiEndpoints.GIFT_PACK_ACTIVITY_URL, param1).setUseCache(true);
    }

    public static HttpRequest2 requestWithSecondValue(String param2) {
        return HttpRequest2.withBody(ApiEndpoints.SAVE_PATIENT_URL, param2).setUseCache(true);
    }

    public static HttpRequest2 queryCircleMembers(String userId2, String userId, String cirId, String actName, String pageSize, String pageIndex) {
        HashMap<String, String> map = commonParams();
        map.put("CircleUserID", AppHelper.CryptoUtils.desEncrypt(userId2));
        map.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        map.put("CircleID", AppHelper.CryptoUtils.desEncrypt(cirId));
        map.put("Mobile", AppHelper.CryptoUtils.desEncrypt(actName));
        map.put("PageSize", pageIndex);
        map.put("PageIndex", pageSize);
        return new HttpRequest2(ApiEndpoints.CIRCLE_COMMENTS_LIST2_URL, map);
    }

    public static HttpRequest2 queryPageByCurrent(int currentPage) {
        HashMap<String, Object> params = newSignedParams();
        params.put("current", currentPage);
        params.put("pageSize", 20);
        return HttpRequest2.withParams(ApiEndpoints.EXPAND_USED_DETAIL_URL, params);
    }

    /**
     * 查询订单列表
     */
    public static HttpRequest2 queryIncomeRecords(int index, String tryType, int pageSize, int referHaveType, int current) {
        HashMap map = newSignedParams();
        if (index > 0) {
            map.put("shopId", index);
        }
        map.put("startTime", tryType);
        map.put("incomeType", pageSize);
        map.put("tradeType", referHaveType);
        String str = ApiEndpoints.MYINCOME_ORDER_LIST_URL + "?current=" + current + "&pageSize=20";
        return HttpRequest2.withParams(str, map).setUseCache(true);
    }

    public static HttpRequest2 queryClerkPage(int currentPage, int pageSize, int shopId) {
        HashMap<String, Object> params = newSignedParams();
        params.put("current", currentPage);
        params.put("pageSize", pageSize);
        params.put("clerkId", shopId);
        return HttpRequest2.withParams(ApiEndpoints.SELF_ANALYSIS_DATA_URL, params).setUseCache(true);
    }

    /**
     * 搜索用户信息
     */
    public static HttpRequest2 searchUsers(String pageSize, String pageIndex, String content, String userId) {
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

    public static HttpRequest2 getShopApplyDetail(int shopApplyId) {
        HashMap<String, Object> map = newSignedParams();
        String url = ApiEndpoints.OPERATION_VOUCHER_INFO_URL + "?shopApplyId=" + shopApplyId;
        return HttpRequest2.withParams(url, map).setUseCache(true);
    }

    /**
     * 提交订单Json
     */
    public static HttpRequest2 submitOpenCard(OpenCardBean openCardBean) {
        Gson gson = new GsonBuilder().create();
        return HttpRequest2.withBody(ApiEndpoints.ADD_STANDARD_ORDER_URL, gson.toJson(openCardBean)).setUseCache(true);
    }

    public static HttpRequest2 queryAgentProducts(String userId, String productName, String pageIndex, String pageSize, String userType, String agentLevel) {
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
    public static HttpRequest2 updateGroupInfo(String founder, String groupId, String groupHeadImg) {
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
    public static HttpRequest2 queryOrderBySellNo(String userId, String sellOrderNo) {
        HashMap<String, String> map = commonParams();
        map.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        map.put("sellOrderNO", sellOrderNo);
        return new HttpRequest2(ApiEndpoints.CONFIRM_RECEIPT_URL, map);
    }

    public static HttpRequest2 muteGroupMembers(String memberUserID, String memberName, String grpId, String time) {
        HashMap<String, String> map = commonParams();
        map.put("laiaiNumbers", memberUserID);
        map.put("memberNames", memberName);
        map.put("groupId", grpId);
        map.put("minute", time);
        return new HttpRequest2(ApiEndpoints.ADD_GROUP_GAG_USER_URL, map).setUseCache(true);
    }

    public static HttpRequest2 queryCircleMemberList(String userId2, String userId, String pageSize, String pageIndex, String circleUserId, String keyWords) {
        HashMap<String, String> map = commonParams();
        map.put("CircleUserID", AppHelper.CryptoUtils.desEncrypt(userId2));
        map.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        map.put("CircleID", AppHelper.CryptoUtils.desEncrypt(pageSize));
        map.put("Mobile", AppHelper.CryptoUtils.desEncrypt(pageIndex));
        map.put("PageSize", keyWords);
        map.put("PageIndex", circleUserId);
        return new HttpRequest2(ApiEndpoints.CIRCLE_COMMENTS_LIST2_URL, map);
    }

    public static HttpRequest2 queryUserCenterInfo() {
        HashMap<String, Object> params = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.EXPAND_USER_INFO_URL, params);
    }

    public static HttpRequest2 queryShopRecords(int index, String tryType) {
        HashMap<String, Object> map = newSignedParams();
        if (index > 0) {
            map.put("shopId", index);
        }
        map.put("startTime", tryType);
        return HttpRequest2.withParams(ApiEndpoints.MYINCOME_TITLE_URL, map).setUseCache(true);
    }

    public static HttpRequest2 queryPingUserInfo(String toUserIDValue) {
        HashMap<String, String> map = commonParams();
        map.put("PingUserID", AppHelper.CryptoUtils.desEncrypt(toUserIDValue));
        return new HttpRequest2(ApiEndpoints.GET_USER_INFO_PING_URL, map);
    }

    public static HttpRequest2 queryUserPageList(String userId, String pageIndex, String pageSize) {
        HashMap<String, String> map = commonParams();
        map.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        map.put("PageIndex", pageIndex);
        map.put("PageSize", pageSize);
        return new HttpRequest2(ApiEndpoints.SELL_LIST_URL, map);
    }

    public static HttpRequest2 queryVoucherInfo(String param1, ServiceEndpoint param2) {
        HashMap<String, Object> map = newSignedParams();
        map.put("orderId", param1);
        String url = param2.buildUrl("/api/app/order/getVoucherInfo");
        return HttpRequest2.withParams(url, map).setUseCache(true);
    }

    public static HttpRequest2 submitOpenCardJson(OpenCardBean openCardBean) {
        return HttpRequest2.withBody(ApiEndpoints.ADD_NON_STANDARD_ORDER_URL, JsonUtils.toJson(openCardBean)).setUseCache(true);
    }

    /**
     * 查询支付状态
     */
    public static HttpRequest2 queryPayOrderStatus(int orderId, int pmId, boolean id) {
        HashMap<String, Object> map = newSignedParams();
        String url = (id ? ApiEndpoints.NEW_SELECT_PAYMENT_URL : ApiEndpoints.OLD_SELECT_PAYMENT_URL) + "?orderId=" + orderId + "&payWay=" + pmId;
        return HttpRequest2.withParams(url, map).setUseCache(true);
    }

    public static HttpRequest2 checkLaiaiIdCard(String laiaiNumber, String idCard) {
        HashMap<String, String> map = commonParams();
        map.put("laiaiNumber", laiaiNumber);
        map.put("idCard", idCard);
        return new HttpRequest2(ApiEndpoints.UPDATE_ID_CARD_URL, map);
    }

    public static HttpRequest2 queryShopApplyLevel(int applyAgentLevel) {
        HashMap<String, Object> map = newSignedParams();
        String url = ApiEndpoints.MOXA_AGENT_UPGRADE_APPLY_URL + "?applyAgentLevel=" + applyAgentLevel;
        return HttpRequest2.withParams(url, map).setUseCache(true);
    }

    public static HttpRequest2 queryApplyStatus(String userId, String applyStatus) {
        HashMap<String, String> map = commonParams();
        map.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        map.put("ApplyStatus", applyStatus);
        return new HttpRequest2(ApiEndpoints.SET_APPLY_STATUS_URL, map);
    }

    /**
     * 自提货销售确认发货
     */
    public static HttpRequest2 submitOrderDelivery(String remainUserId, String orderProductId4, String unDisCountPrice, String discountTeamGoodId, String pTime, String telNo, String divideUserId) {
        HashMap<String, String> map = commonParams();
        map.put("UserID", AppHelper.CryptoUtils.desEncrypt(remainUserId));
        map.put("OrderID", AppHelper.CryptoUtils.desEncrypt(discountTeamGoodId));
        map.put("ProductID", AppHelper.CryptoUtils.desEncrypt(orderProductId4));
        map.put("OrderProductID", AppHelper.CryptoUtils.desEncrypt(unDisCountPrice));
        map.put("Storge", pTime);
        map.put("DeliveryQuantity", telNo);
        map.put("merchant_order_no", divideUserId);
        return new HttpRequest2(ApiEndpoints.AGENT_DELIVER_URL, map);
    }

    public static HttpRequest2 queryCircleMessages(String circleId, int pageIndex) {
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
    public static HttpRequest2 queryTimeRangeStats(String startTime, String endTime) {
        HashMap<String, Object> map = newSignedParams();
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        return HttpRequest2.withParams(ApiEndpoints.MY_OPERATION_CENTER_URL, map).setUseCache(true);
    }

    public static HttpRequest2 queryCardSource(int source) {
        HashMap<String, Object> map = newSignedParams();
        map.put("source", source);
        return HttpRequest2.withParams(ApiEndpoints.POPUP_INFO_URL, map);
    }

    public static HttpRequest2 queryShopProducts(int which, int cardId, int index, String tryType) {
        HashMap<String, Object> map = newSignedParams();
        map.put("shopId", cardId);
        map.put("sortType", index);
        map.put("searchValue", tryType);
        String url = which == 0
                ? ApiEndpoints.PROGRESS_CUSTOMER_LIST_URL
                : ApiEndpoints.PROGRESS_ORDER_CUSTOMER_LIST_URL;
        return HttpRequest2.withParams(url, map).setUseCache(true);
    }

    public static HttpRequest2 queryDefaultPage() {
        HashMap<String, Object> map = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.WITHDRAWAL_APPLY_INFO_URL, map).setUseCache(true);
    }

    public static HttpRequest2 submitOnceCardOrder(AddOnceCardOrder addOnceCardOrder) {
        return HttpRequest2.withBody(ApiEndpoints.ADD_ONCE_CARD_ORDER_URL, JsonUtils.toJson(addOnceCardOrder)).setUseCache(true);
    }

    public static HttpRequest2 submitGroupNotice(String user, String operateUser, String grpMsg) {
        HashMap<String, String> map = commonParams();
        map.put("content", grpMsg);
        map.put("laiaiNumber", user);
        map.put("laiaiNumberOperate", operateUser);
        return new HttpRequest2(ApiEndpoints.SEND_ADD_FRIEND_URL, map).setUseCache(true);
    }

    public static HttpRequest2 queryGroupByLaiai(String sendUserLaiai) {
        HashMap<String, String> map = commonParams();
        map.put("laiaiNumber", sendUserLaiai);
        return new HttpRequest2(ApiEndpoints.UPDATE_FRIEND_MSG_URL, map).setUseCache(true);
    }

    public static HttpRequest2 queryApplyStatusDetail(int maiLaiNo, int lowAgentId) {
        HashMap<String, Object> map = newSignedParams();
        String url = ApiEndpoints.MOXA_AUDIT_AGENT_APPLY_URL + "?applyId=" + maiLaiNo + "&applyStatus=" + lowAgentId;
        return HttpRequest2.withParams(url, map).setUseCache(true);
    }

    public static HttpRequest2 queryPagedByType(String userId, String userId2) {
        HashMap<String, String> map = commonParams();
        map.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        map.put("type", userId2);
        return new HttpRequest2(ApiEndpoints.SET_USER_TYPE_URL, map);
    }

    /**
     * 购物车结算
     */
    public static HttpRequest2 submitCartCheckout(String userId, String vip_merchant_id, String company_order_no, String time,
                                                  String divideUserId, String ctId) {
        HashMap<String, String> map = commonParams();
        map.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        map.put("CartID", AppHelper.CryptoUtils.desEncrypt(vip_merchant_id));
        map.put("UserAddrID", AppHelper.CryptoUtils.desEncrypt(company_order_no));
        map.put("merchant_order_no", time);
        map.put("type", divideUserId);
        map.put("spec", ctId);
        return new HttpRequest2(ApiEndpoints.AGENT_PICKUP_URL, map);
    }

    public static HttpRequest2 queryCircleRecords(String userId2, String userId, String pageIndex, String pageSize, String circleUserId, String keyWords) {
        HashMap<String, String> map = commonParams();
        map.put("CircleUserID", AppHelper.CryptoUtils.desEncrypt(userId2));
        map.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        map.put("CircleID", AppHelper.CryptoUtils.desEncrypt(pageIndex));
        map.put("Mobile", AppHelper.CryptoUtils.desEncrypt(pageSize));
        map.put("PageSize", keyWords);
        map.put("PageIndex", circleUserId);
        return new HttpRequest2(ApiEndpoints.CIRCLE_COMMENTS_LIST3_URL, map);
    }

    public static HashMap<String, String> buildFileParams(String folderName, String fileName) {
        return buildFolderFileParams(folderName, fileName, null);
    }

    public static HttpRequest2 queryHomeIfLoggedIn() {
        if (LoginUtils.isNotLoggedIn()) {
            return null;
        }
        HashMap<String, Object> map = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.MY_PICKUP_ORDER_COUNT_URL, map).setUseCache(true);
    }

    public static HttpRequest2 queryCardsByShop(int cardId, String select) {
        String url = ApiEndpoints.SHOP_PREPAID_CARD_LIST_URL;
        HashMap<String, Object> map = newSignedParams();
        map.put("shopId", cardId);
        map.put("cardName", select);
        return HttpRequest2.withParams(url, map).setUseCache(true);
    }

    public static HttpRequest2 queryHomeSpecialProduct() {
        HashMap<String, String> map = commonParams();
        map.put("action", "gethomespecialproduct");
        return new HttpRequest2(ApiEndpoints.NEW_INDEX_URL, map);
    }

    public static HttpRequest2 queryDatedPage(int current, int pageSize, String startTime, String endTime) {
        HashMap<String, Object> map = newSignedParams();
        map.put("current", current);
        map.put("pageSize", pageSize);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        return HttpRequest2.withParams(ApiEndpoints.WITHDRAWAL_LOG_LIST_URL, map).setUseCache(true);
    }

    public static HttpRequest2 submitPackageCardOrder(AddPackageCardOrder addPackCardOrder) {
        return HttpRequest2.withBody(ApiEndpoints.ADD_PACKAGE_ORDER_URL, JsonUtils.toJson(addPackCardOrder)).setUseCache(true);
    }

    public static HttpRequest2 queryOrderDetail(int orderId, boolean sendContract) {
        HashMap<String, Object> map = newSignedParams();
        String url = (sendContract ? ApiEndpoints.NEW_SEND_CONTRACT_URL : ApiEndpoints.OLD_SEND_CONTRACT_URL) + "?orderId=" + orderId;
        return HttpRequest2.withParams(url, map);
    }

    public static HttpRequest2 changePhoneNumber(String oldPhoneNo, String newPhoneNo, int code, String phoneCode, String smsCode, String smsCodeSess) {
        HashMap<String, Object> map = newSignedParams();
        map.put("oldPhone", oldPhoneNo);
        map.put("newPhone", newPhoneNo);
        map.put("updateType", code);
        map.put("pwd", HashUtils.hash(HashUtils.hash(phoneCode) + "PASSWORD_SALT"));
        map.put("smsCode", smsCode);
        map.put("smsPhone", smsCodeSess);
        return HttpRequest2.withParams(ApiEndpoints.UPDATE_MOBILE_APP_URL, map).setUseCache(true);
    }

    public static HttpRequest2 queryMainPage() {
        HashMap<String, Object> map = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.MOXA_SUPERIOR_AGENT_NUMBER_URL, map).setUseCache(true);
    }

    public static HttpRequest2 queryCircleDetail(String circleId) {
        HashMap<String, String> map = commonParams();
        map.put("circleId", circleId);
        return new HttpRequest2(ApiEndpoints.CIRCLE_LIKE_DEL_URL, map);
    }

    public static HttpRequest2 payClassAccount(String userId, String classId, String payAccountType) {
        HashMap<String, String> map = commonParams();
        map.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        map.put("ClassID", classId);
        map.put("payAccountType", payAccountType);
        return new HttpRequest2(ApiEndpoints.GET_CART_URL, map);
    }

    public static HttpRequest2 queryCircleByMobile(String circleId, String mobile, int page) {
        HashMap<String, String> map = commonParams();
        map.put("CircleID", circleId);
        map.put("Mobile", mobile);
        map.put("page", String.valueOf(page));
        return new HttpRequest2(ApiEndpoints.CIRCLE_LIKE_USER_HEAD_LIST_URL, map);
    }

    public static HashMap<String, String> buildFolderFileParams(String folderName, String fileName, String bigSizeFlg) {
        HashMap<String, String> map = commonParams();
        map.put("folderName", folderName);
        map.put("fileName", fileName);
        if (bigSizeFlg != null) {
            map.put("Type", bigSizeFlg);
        }
        return map;
    }

    public static HttpRequest2 queryDateTimeRecords(String dateTime) {
        HashMap<String, Object> map = newSignedParams();
        map.put("dateTime", dateTime);
        return HttpRequest2.withParams(ApiEndpoints.MY_PICKUP_ORDER_INFO_COUNT_URL, map).setUseCache(true);
    }

    public static HttpRequest2 queryShopPage(int currentPage, int shopId) {
        String url = ApiEndpoints.PREPAID_CARD_PAGE_URL + "?current=" + currentPage + "&pageSize=20";
        HashMap<String, Object> map = newSignedParams();
        map.put("shopId", shopId);
        return HttpRequest2.withParams(url, map).setUseCache(true);
    }

    public static HttpRequest2 queryNoArgList() {
        HashMap<String, String> map = commonParams();
        return new HttpRequest2(ApiEndpoints.SHARE_SHOP_USER_ID_URL, map);
    }

    public static HttpRequest2 queryMainList() {
        HashMap<String, Object> map = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.WORK_HOURS_LIST_URL, map).setUseCache(true);
    }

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
        HashMap<String, String> params = new HashMap<>();
        String pNo = AppHelper.CryptoUtils.desEncrypt(phoneNumber);
        String encodeNo = Uri.encode(pNo, "/");
        params.put("phoneNumber", encodeNo);
        params.put("type", smsType);
        HttpRequest2 request = new HttpRequest2(ApiEndpoints.SEND_SMS_URL, params);
        return request;
    }

    public static HttpRequest2 updateStateById(int id, int state) {
        HashMap<String, Object> map = newSignedParams();
        map.put("id", id);
        map.put("state", state);
        return HttpRequest2.withParams(ApiEndpoints.ONCE_CARD_UPDATE_STATE_URL, map);
    }

    public static HttpRequest2 queryClassOrderPage(String userId, String classId, String pageIndex, String pageSize, String orderType) {
        HashMap<String, String> map = commonParams();
        map.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        map.put("ClassID", classId);
        map.put("PageIndex", pageIndex);
        map.put("PageSize", pageSize);
        map.put("OrderType", orderType);
        return new HttpRequest2(ApiEndpoints.CLASS_ORDER_LIST_URL, map);
    }

    public static HttpRequest2 queryAddressById(String address, String userId) {
        HashMap<String, String> map = commonParams();
        map.put("UserAddrID", AppHelper.CryptoUtils.desEncrypt(address));
        map.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        return new HttpRequest2(ApiEndpoints.DELETE_ADDRESS_URL, map);
    }

    public static HttpRequest2 submitAfterSaleOrder(String userId, String orderProductId, String pInAgent, String discountDay, String areaId) {
        HashMap<String, String> map = commonParams();
        map.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        map.put("UserAddrID", AppHelper.CryptoUtils.desEncrypt(orderProductId));
        map.put("AOrderType", AppHelper.CryptoUtils.desEncrypt(pInAgent));
        map.put("AOrderNo", discountDay);
        map.put("AOrderNum", AppHelper.CryptoUtils.desEncrypt(areaId));
        return new HttpRequest2(ApiEndpoints.OP_GET_FREIGHT_URL, map);
    }

    public static HttpRequest2 queryCircleInfoPage(String circleId, int currentPage, String pageSize) {
        HashMap<String, String> map = commonParams();
        map.put("circleId", circleId);
        map.put("pageIndex", String.valueOf(currentPage));
        map.put("pageSize", pageSize);
        return new HttpRequest2(ApiEndpoints.CIRCLE_LIKES_URL, map);
    }

    public static HttpRequest2 queryUserTypeInfo(String userId) {
        HashMap<String, String> map = commonParams();
        map.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        return new HttpRequest2(ApiEndpoints.GOOD_RECOMMEND_URL, map);
    }

    /**
     * 查询订单列表
     */
    public static HttpRequest2 queryOrdersByState(String userId, String currentPage, String orderStatus) {
        HashMap<String, String> map = commonParams();
        map.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        map.put("PageIndex", currentPage);
        map.put("PageSize", "10");
        if (!"-2".equals(orderStatus)) {
            map.put("orderState", orderStatus);
        }
        return new HttpRequest2(ApiEndpoints.ALREADY_SELL_LIST_URL, map);
    }
}
