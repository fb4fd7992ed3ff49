package meldaria.aye_aye_paste_android.app.utils.http;

import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.app.constants.ServiceEndpoint;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.evaluation.bean.TechnicianAnalysisRequestBean;
import meldaria.aye_aye_paste_android.retail.bean.OpenCardBean;
import meldaria.aye_aye_paste_android.retail.utils.RetailUtils;
import meldaria.aye_aye_paste_android.store.bean.AddGiftOrderReqBean;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import dev.utils.common.z_2;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * Builds request objects for the app's API endpoints.
 * Each method fills in the parameters of one endpoint, encrypting some fields
 * before they are sent.
 */
public class ApiRequests {

    /**
     * Red packet chance request with source set to 1.
     */
    public static HttpRequest2 sourceRequest() {
        HashMap<String, String> params = commonParams();
        params.put("source", "1");
        return new HttpRequest2(ApiEndpoints.SET_RED_PACKET_CHANCE_URL, params);
    }

    /**
     * Sends the fields of a JSON string to the old voucher list endpoint;
     * a string that fails to parse gives null parameters.
     */
    public static HttpRequest2 requestWithJsonBody(String jsonBody) {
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
        HashMap<String, Object> params = newSignedParams();
        String url = ApiEndpoints.VERIFY_STAR_ORDER_URL + "?orderCode=" + orderCode + "&shopId=" + shopId;
        return HttpRequest2.withParams(url, params).setUseCache(true);
    }

    /**
     * Expand order cancellation by order code, sent as a query parameter.
     */
    public static HttpRequest2 getOrderByCode(String orderCode) {
        HashMap<String, Object> params = newSignedParams();
        String url = ApiEndpoints.CANCEL_EXPAND_ORDER_URL + "?orderCode=" + orderCode;
        return HttpRequest2.withParams(url, params).setUseCache(true);
    }

    /**
     * Shop customer deletion by shop ID and user ID.
     */
    public static HttpRequest2 getShopUserInfo(int shopId, int userId) {
        HashMap<String, Object> params = newSignedParams();
        String url = ApiEndpoints.DELETE_SHOP_CUSTOMER_URL + "?shopId=" + shopId + "&userId=" + userId;
        return HttpRequest2.withParams(url, params).setUseCache(true);
    }

    /**
     * Baike article list for a user.
     */
    public static HttpRequest2 getUserInfo(String userId) {
        HashMap<String, String> params = commonParams();
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        return new HttpRequest2(ApiEndpoints.BAIKE_ARTICLE_LIST_URL, params);
    }

    /**
     * Paged recommended circle list by topic type.
     */
    public static HttpRequest2 getTopicPage(String userId, String mobile, String topicTypeId, int pageIndex) {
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
    public static HttpRequest2 getDetailById(int id) {
        HashMap<String, String> params = commonParams();
        return new HttpRequest2(ApiEndpoints.GIFT_CARD_ACTIVITY_PREFIX + id, params);
    }

    /**
     * Paged once-card list by shop.
     */
    public static HttpRequest2 getPagedByShop(int shopId, int current, int pageSize) {
        HashMap<String, Object> params = newSignedParams();
        params.put("shopId", shopId);
        params.put("current", current);
        params.put("pageSize", pageSize);
        return HttpRequest2.withParams(ApiEndpoints.ONCE_CARD_LIST_URL, params);
    }

    /**
     * User settings for a user ID.
     */
    public static HttpRequest2 getUserList(String userId) {
        HashMap<String, String> params = commonParams();
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        return new HttpRequest2(ApiEndpoints.GET_USER_SETTING_URL, params);
    }

    /**
     * Shop list for store clerk side.
     */
    public static HttpRequest2 getListPage() {
        HashMap<String, Object> params = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.STORE_CLERK_SHOP_LIST_URL, params).setUseCache(true);
    }

    /**
     * Bind mobile with open Id (third-party login).
     */
    public static HttpRequest2 bindMobileOpenId(String mobile, String openIdType, String openId) {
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
        return HttpRequest2.withBody(ApiEndpoints.PICK_UP_GOODS_URL, jsonBodyParam).setUseCache(true);
    }

    /**
     * System message request by message ID.
     */
    public static HttpRequest2 getSystemMessage(String systemMessageId) {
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
    public static HttpRequest2 saveAddress2(String realName,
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
    public static HttpRequest2 getCircleInfo(String circleId, String userId) {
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
    public static HttpRequest2 getRecommendList() {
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
    public static HttpRequest2 getOrderById2(int orderId) {
        HashMap<String, Object> params = newSignedParams();
        params.put("orderId", orderId);
        return HttpRequest2.withParams(ApiEndpoints.GIFT_ORDER_DETAILS_URL, params).setUseCache(true);
    }

    /**
     * Once-card template info by ID.
     */
    public static HttpRequest2 getRecordById2(int id) {
        HashMap<String, Object> params = newSignedParams();
        params.put("id", id);
        return HttpRequest2.withParams(ApiEndpoints.ONCE_CARD_TEMPLATE_INFO_URL, params);
    }

    /**
     * Request to the quality new endpoint.
     */
    public static HttpRequest2 getMemberList() {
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
        HashMap<String, Object> params = newSignedParams();
        params.put("orderStatus", orderStatus);
        if (z_2.D(searchValue)) {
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
    public static HttpRequest2 getCommodityDetail(int commodityId) {
        HashMap<String, Object> params = newSignedParams();
        if (commodityId != 0) {
            params.put("commodityId", commodityId);
        }
        return HttpRequest2.withParams(ApiEndpoints.NEWAAT_INVENTORY_LIST_URL, params).setUseCache(true);
    }

    /**
     * Place shipment order for commodity; the address ID is sent only when not 0.
     */
    public static HttpRequest2 submitCommodityOrder(int commodityId,
                                                    int number,
                                                    int specId,
                                                    int userAddrId) {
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
    public static HttpRequest2 getCircleUserType(String circleId, String userId, String type) {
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
        HashMap<String, Object> params = newSignedParams();
        String url = endpoint.buildUrl("/api/app/order/cancelOrder") + "?orderId=" + orderId;
        return HttpRequest2.withParams(url, params).setUseCache(true);
    }

    /**
     * Add friend request with LaiAi numbers and nicknames.
     */
    public static HttpRequest2 updateLaiaiNumber(String laiaiNumber,
                                                 String laiaiNumberNickName,
                                                 String laiaiNumberOperate,
                                                 String laiaiNumberOperateNickName) {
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
    public static HttpRequest2 getTypedPage(int type, int current) {
        HashMap<String, Object> params = newSignedParams();
        String url = ApiEndpoints.MOXA_AGENT_APPLY_INFO_URL + "?type=" + type + "&current=" + current + "&pageSize=10";
        return HttpRequest2.withParams(url, params).setUseCache(true);
    }

    /**
     * Top 5 recommendations for a user and mobile.
     */
    public static HttpRequest2 getUserByMobile(String userId, String mobile) {
        HashMap<String, String> params = commonParams();
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        params.put("Mobile", mobile);
        return new HttpRequest2(ApiEndpoints.RECOMMEND_TOP5_URL, params);
    }

    /**
     * Paged request by group ID.
     */
    public static HttpRequest2 getGroupMembers(String groupId, String pageIndex, String pageSize) {
        HashMap<String, String> params = commonParams();
        params.put("groupId", groupId);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        return new HttpRequest2(ApiEndpoints.GREATEST_CIRCLE_URL, params);
    }

    /**
     * Once-card template list; the ID is not sent.
     */
    public static HttpRequest2 getTimeline(int id) {
        HashMap<String, Object> params = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.ONCE_CARD_TEMPLATE_LIST_URL, params);
    }

    /**
     * Ranking cover image request.
     */
    public static HttpRequest2 getUserProfile2() {
        HashMap<String, String> params = commonParams();
        return new HttpRequest2(ApiEndpoints.RANKING_COVER_IMAGE_URL, params);
    }

    /**
     * Paged service analysis by shop.
     */
    public static HttpRequest2 getShopPage2(int current, int pageSize, int shopId) {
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
    public static HttpRequest2 getHomeData() {
        HashMap<String, String> params = commonParams();
        return new HttpRequest2(ApiEndpoints.POINT_SIGN_URL, params);
    }

    /**
     * Sets the shop pay bill setting; the bill is sent only when not default.
     */
    public static HttpRequest2 setDefaultShopPayBill(int shopId, boolean isDefault, String shopPayBill) {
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
    public static HttpRequest2 getTopicByType(String topicTypeId,
                                              String mobile,
                                              String userId) {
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
    public static HttpRequest2 getOrderDetail(int orderId) {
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
        HashMap<String, String> params = commonParams();
        params.put("title", feedbackTitle);
        params.put("feedbackContent", feedbackContent);
        params.put("typeId", typeId);
        params.put("ipAddress", AppHelper.getIpAddress2(BaseApplication.getAppContext()));
        return new HttpRequest2(ApiEndpoints.FEEDBACK_URL, params).setUseCache(true);
    }

    /**
     * Team members by LaiAi number, ten per page.
     */
    public static HttpRequest2 getLaiaiPage(String laiaiNumber, int current) {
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
        params.put(key, key);
        return new HttpRequest2(ApiEndpoints.RECOMMEND_TOP5_URL, params);
    }

    /**
     * Ranking cover image request.
     */
    public static HttpRequest2 getUserProfileDefault() {
        HashMap<String, String> params = commonParams();
        return new HttpRequest2(ApiEndpoints.RANKING_COVER_IMAGE_URL, params);
    }

    /**
     * Old delivery list by order detail ID.
     */
    public static HttpRequest2 getOrderDetailById(int orderDetailId) {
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
        HashMap<String, Object> params = newSignedParams();
        params.put("current", bean.current);
        params.put("pageSize", bean.pageSize);
        params.put("shopId", bean.shopId);
        return HttpRequest2.withParams(ApiEndpoints.TECHNICIAN_ANALYSIS_LIST_URL, params).setUseCache(true);
    }

    /**
     * Paged list of orders by status, ten per page; status -2 sends no status filter.
     */
    public static HttpRequest2 getOrdersByStatus(int orderStatus, int current) {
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
    public static HttpRequest2 getSummary() {
        HashMap<String, String> params = commonParams();
        return new HttpRequest2(ApiEndpoints.POINT_USER_INFO_URL, params);
    }

    /**
     * Submit open card data with a GSON request body.
     */
    public static HttpRequest2 submitOpenCard2(OpenCardBean openCardBean) {
        Gson gson = new GsonBuilder().create();
        String body = gson.toJson(openCardBean);
        return HttpRequest2.withBody(ApiEndpoints.NON_STANDARD_SETTLEMENT_URL, body).setUseCache(true);
    }

    /**
     * User demotion request by user ID.
     */
    public static HttpRequest2 getUserById(String userId) {
        HashMap<String, String> params = commonParams();
        params.put("userId", userId);
        return new HttpRequest2(ApiEndpoints.USER_DEMOTION_URL, params);
    }

    /**
     * Update remark by ID.
     */
    public static HttpRequest2 updateRemark(int orderId, String remark) {
        HashMap<String, Object> params = newSignedParams();
        params.put("id", orderId);
        params.put("remark", remark);
        return HttpRequest2.withParams(ApiEndpoints.UPDATE_REMARK_URL, params).setUseCache(true);
    }

    /**
     * Sell order cancellation by sell order number (encrypted).
     */
    public static HttpRequest2 getSellOrderInfo(String userId, String sellOrderNo) {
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
    public static HttpRequest2 getOrderPageByNo(String userId, String orderNo, int pageIndex) {
        HashMap<String, String> params = commonParams();
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        params.put("OrderNo", AppHelper.CryptoUtils.desEncrypt(orderNo));
        params.put("PageIndex", "" + pageIndex);
        return new HttpRequest2(ApiEndpoints.APPLY_LICENSE_PLATE_LIST_URL, params);
    }

    /**
     * Topic type list.
     */
    public static HttpRequest2 getListDefault() {
        HashMap<String, String> params = commonParams();
        return new HttpRequest2(ApiEndpoints.TOPIC_TYPE_LIST_URL, params);
    }

    /**
     * Group info for a LaiAi number and group.
     */
    public static HttpRequest2 addToGroup(String laiaiNumber, String groupId) {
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
        HashMap<String, String> params = commonParams();
        return new HttpRequest2(ApiEndpoints.DEFAULT_INFO_URL, params);
    }

    /**
     * Store order voucher by order ID and order type.
     */
    public static HttpRequest2 getOrderByType2(String orderId, int type) {
        HashMap<String, Object> params = newSignedParams();
        params.put("orderId", orderId);
        params.put("orderType", type);
        return HttpRequest2.withParams(ApiEndpoints.STORE_ORDER_VOUCHER_URL, params).setUseCache(true);
    }

    /**
     * Get open ID info for third-party binding.
     */
    public static HttpRequest2 getOpenIdInfo(String openId, String openIdType) {
        HashMap<String, String> params = commonParams();
        params.put("OpenID", AppHelper.CryptoUtils.desEncrypt(openId));
        params.put("OpenIDType", AppHelper.CryptoUtils.desEncrypt(openIdType));
        return new HttpRequest2(ApiEndpoints.IS_USER_BINDING_URL, params);
    }

    /**
     * Upload circle image list.
     */
    public static HttpRequest2 uploadCircleImageList() {
        HashMap<String, String> params = commonParams();
        String url = "https://file.uploads.example/Api/Upload/CircleUploadImageList";
        return new HttpRequest2(url, params);
    }

    /**
     * Submits the open card bean as a JSON body to the fast settlement endpoint.
     */
    public static HttpRequest2 submitOpenCardData(OpenCardBean openCardBean) {
        return HttpRequest2.withBody(ApiEndpoints.FAST_ORDER_SETTLEMENT_URL, JsonUtils.toJson(openCardBean))
                .setUseCache(true);
    }

    /**
     * Verifies an agent ID card for a user.
     */
    public static HttpRequest2 bindAgentIdCard(String userId,
                                               String agentIdCard) {

        HashMap<String, String> params = commonParams();
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        params.put("AgentIdCard", agentIdCard);
        return new HttpRequest2(ApiEndpoints.VERIFY_ID_CARD_URL, params);
    }

    /**
     * Submit gift order with the bean as a fastjson body.
     */
    public static HttpRequest2 submitGiftOrder(AddGiftOrderReqBean addGiftOrderReqBean) {
        String json = JSON.toJSONString(addGiftOrderReqBean);
        return HttpRequest2.withBody(ApiEndpoints.ADD_GIFT_ORDER_URL, json).setUseCache(true);
    }

    /**
     * Card list by shop and patient phone; the user ID is sent only when not null.
     */
    public static HttpRequest2 getPatientPage(int shopId, String patientPhone, Integer userId) {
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
        HashMap<String, String> params = commonParams();
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        params.put("UserAddrID", AppHelper.CryptoUtils.desEncrypt(userAddrId));
        params.put("OrderNo", AppHelper.CryptoUtils.desEncrypt(orderNo));
        return new HttpRequest2(ApiEndpoints.APPLY_ADDRESS_CHANGE_URL, params);
    }

    /**
     * Spec list by source, filtered by trade type when it is positive.
     */
    public static HttpRequest2 getTradeList(int orderTradeType, int source) {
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
    public static HttpRequest2 getLaiaiInfo2(String laiaiNumber) {
        HashMap<String, String> params = commonParams();
        params.put("laiaiNumber", laiaiNumber);
        return new HttpRequest2(ApiEndpoints.GET_ALL_GROUPS_URL, params).setUseCache(true);
    }
}
