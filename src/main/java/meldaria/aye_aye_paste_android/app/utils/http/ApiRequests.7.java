package meldaria.aye_aye_paste_android.app.utils.http;

import android.text.TextUtils;

import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.app.constants.ApiUrls;
import meldaria.aye_aye_paste_android.app.constants.ServiceEndpoint;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.retail.bean.ShopAssistantManagerBean;
import meldaria.aye_aye_paste_android.retail.utils.RetailUtils;
import meldaria.aye_aye_paste_android.store_share.model.bean.ShoppingCartReqDTO;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import crypto.HashUtils;
import dev.utils.common.z_2;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * 描述：统一管理所有 HTTP 接口请求
 */
public class ApiRequests {
    private static String userAgent = "Android-" + dev.utils.app.h_2.t();

    // 构建查询订单（ws）
    public static HttpRequest2 queryOrder2(int orderId, String orderCode) {
        HashMap<String, Object> params = newSignedParams();
        params.put("orderId", orderId);
        params.put("orderCode", orderCode);
        return HttpRequest2.withParams(ApiEndpoints.QUERY_ORDER, params);
    }

    // 构建获取商品类型列表
    public static HttpRequest2 getProductTypeList(String uid, String type) {
        HashMap<String, String> params = commonParams();
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(uid));
        params.put("ProductType", type);
        return new HttpRequest2(ApiEndpoints.PRODUCT_TYPE_LIST, params);
    }

    // 构建获取用户页面
    public static HttpRequest2 getUserPage2(String uid, String page) {
        HashMap<String, String> params = commonParams();
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(uid));
        params.put("page", page);
        return new HttpRequest2(ApiEndpoints.USER_PAGE, params);
    }

    // 构建用户信息（ws）
    public static HttpRequest2 getUserInfo2(String userId) {
        HashMap<String, Object> params = newSignedParams();
        params.put("userId", userId);
        return HttpRequest2.withParams(ApiEndpoints.USER_INFO, params).setUseCache(true);
    }

    // 构建发圈子
    public static HttpRequest2 publishCircle(List<String> topicIds, String content, String deviceType, String isPublic,
                                             String circlePics, String groupId) {
        HashMap<String, String> params = commonParams();
        params.put("content", content);
        params.put("deviceType", deviceType);
        params.put("isPublic", isPublic);
        params.put("circlePics", circlePics);
        String topicIdStr = "";
        if (groupId != null && !groupId.equals("")) params.put("groupId", groupId);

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
        Gson gson = new GsonBuilder().create();
        String json = gson.toJson(reqDTO);
        return HttpRequest2.withBody(ApiEndpoints.SUBMIT_SHOPPING_CART, json).setUseCache(true);
    }

    // 构建短信验证码登录（ws）
    public static HttpRequest2 loginBySms(String phone, String smsCode) {
        HashMap<String, Object> params = newSignedParams();
        params.put("phone", phone);
        params.put("smsCode", smsCode);
        params.put("source", 2);
        return HttpRequest2.withParams(ApiEndpoints.SMS_LOGIN, params);
    }

    // 构建添加到购物车（ws）
    public static HttpRequest2 addToCart(int commodityId, int number) {
        HashMap<String, Object> params = newSignedParams();
        params.put("commodityId", commodityId);
        params.put("number", number);
        return HttpRequest2.withParams(ApiEndpoints.ADD_TO_CART, params).setUseCache(true);
    }

    /**
     * 查询商户订单列表
     */
    public static HttpRequest2 queryShopOrders(int shopId, String mobile, Integer orderStatus, Integer userId) {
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
        HashMap<String, String> params = commonParams();
        params.put("userid", userId);
        return new HttpRequest2(ApiEndpoints.MEMBER_INFO, params);
    }

    // 构建获取用户资金
    public static HttpRequest2 getUserAccount(String userId) {
        HashMap<String, String> params = commonParams();
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        return new HttpRequest2(ApiEndpoints.USER_ACCOUNT, params);
    }

    // 构建获取商品详情（ws）
    public static HttpRequest2 getDetailById2(int pid) {
        HashMap<String, Object> params = newSignedParams();
        params.put("id", pid);
        return HttpRequest2.withParams(ApiEndpoints.PRODUCT_DETAIL, params).setUseCache(true);
    }

    // 构建获取群组成员
    public static HttpRequest2 getGroupMembers(String userId, String groupId, String current, String pageSize) {
        HashMap<String, String> params = commonParams();
        params.put("laiaiNumber", userId);
        params.put("groupId", groupId);
        params.put("current", current);
        params.put("pageSize", pageSize);
        return new HttpRequest2(ApiEndpoints.GROUP_MEMBERS, params);
    }

    // 构建搜索路由订单列表（ws）
    public static HttpRequest2 searchOrders(int orderStatus, int page, int searchtype, String strsearch) {
        HashMap<String, Object> params = newSignedParams();

        String url = ApiEndpoints.SEARCH_ORDERS + "?current=" + page + "&pageSize=" + 10 + "&orderStatus=" + orderStatus;
        if (z_2.D(strsearch))
            url = url + "&searchKey=" + searchtype + "&searchValue=" + strsearch;

        return HttpRequest2.withParams(url, params).setUseCache(true);
    }

    // 构建获取话题页面
    public static HttpRequest2 getTopicPage(String pageIndex, String pageSize) {
        HashMap<String, String> params = commonParams();
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        return new HttpRequest2(ApiEndpoints.TOPIC_PAGE, params);
    }

    // 构建获取用户记录
    public static HttpRequest2 getUserRecord(String userId) {
        HashMap<String, String> params = commonParams();
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        return new HttpRequest2(ApiEndpoints.USER_RECORD, params);
    }

    // 构建进入代理商查询项
    public static HttpRequest2 checkAgentOrderOpen(String uid) {
        HashMap<String, String> params = commonParams();
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(uid));
        params.put("action", "agentorder_isopen");
        return new HttpRequest2(ApiEndpoints.AGENT_ORDER, params);
    }

    // 构建商品评论提交
    public static HttpRequest2 submitProductComment(String uid, String score, String content, String pid, String pic1,
                                                    String pic2, String pic3, String isAnonymous, String orderProductId) {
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
    public static HttpRequest2 getAppConfig2() {
        HashMap<String, String> params = commonParams();
        return new HttpRequest2(ApiEndpoints.APP_CONFIG, params);
    }

    // 构建支付密码支付
    public static HttpRequest2 payWithPassword2(String orderId, String userId, String payPassword, String payType) {
        HashMap<String, String> params = commonParams();
        params.put("PingUserID", AppHelper.CryptoUtils.desEncrypt(orderId));
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        params.put("PayPassword", AppHelper.CryptoUtils.desEncrypt(HashUtils.hash(payPassword)));
        params.put("PayType", AppHelper.CryptoUtils.desEncrypt(payType));
        return withToken(ApiEndpoints.PASSWORD_PAY, params);
    }

    // 构建圈子提醒用户
    public static HttpRequest2 remindCircleUser(String circleId, String uid, String remindUserId) {
        HashMap<String, String> params = commonParams();
        params.put("CircleID", circleId);
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(uid));
        params.put("RemindUserID", AppHelper.CryptoUtils.desEncrypt(remindUserId));
        return new HttpRequest2(ApiEndpoints.CIRCLE_REMIND_USER, params);
    }

    // 构建提交实名认证（ws）
    public static HttpRequest2 submitRealNameAuth2(String uid, String realname, String nationId) {
        HashMap<String, String> params = commonParams();
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(uid));
        params.put("RealName", AppHelper.CryptoUtils.desEncrypt(realname));
        params.put("ICard", AppHelper.CryptoUtils.desEncrypt(nationId));
        return new HttpRequest2(ApiEndpoints.REAL_NAME_AUTH, params);
    }

    public static HttpRequest2 getAdvertList() {
        HashMap<String, Object> params = newSignedParams();
        params.put("type", "2");
        params.put("isTest", ApiUrls.isProduction() ? 0 : 1);
        return HttpRequest2.withParams(ApiEndpoints.ADVERT_LIST, params).setUseCache(true);
    }

    // 构建获取用户优惠券
    public static HttpRequest2 getUserCoupons(String userId) {
        HashMap<String, String> params = commonParams();
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        return new HttpRequest2(ApiEndpoints.USER_COUPONS, params);
    }

    // 根据唯一 ID 获取信息
    public static HttpRequest2 getByUniqueId2(String uniqueId) {
        HashMap<String, Object> params = newSignedParams();
        String url = ApiEndpoints.BY_UNIQUE_ID + "?uniqueId=" + uniqueId;
        return HttpRequest2.withParams(url,params).setUseCache(true);
    }

    // 构建获取群组消息
    public static HttpRequest2 getGroupNotices(String groupId, String pageIndex, String pageSize) {
        HashMap<String, String> params = commonParams();
        params.put("groupId", groupId);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        return new HttpRequest2(ApiEndpoints.GROUP_NOTICES, params);
    }

    // 构建按类型查询订单
    public static HttpRequest2 queryOrderByType(int orderId, boolean fromRetail) {
        HashMap<String, Object> params = newSignedParams();
        params.put("orderId", orderId);
        String url = fromRetail ? ApiEndpoints.RETAIL_ORDER : ApiEndpoints.NORMAL_ORDER;
        return HttpRequest2.withParams(url, params);
    }

    // 构建获取启动页
    public static HttpRequest2 getStartPage() {
        HashMap<String, String> params = commonParams();
        params.put("action", "startpage");
        return new HttpRequest2(ApiEndpoints.START_PAGE, params);
    }

    // 构建获取用户列表
    public static HttpRequest2 getUserList(String userId, String pageIndex) {
        HashMap<String, String> params = commonParams();
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        params.put("PageIndex", pageIndex);
        return new HttpRequest2(ApiEndpoints.USER_LIST, params);
    }

    // 构建代理商订单提交
    public static HttpRequest2 submitAgentOrder(String uid, String addrId, String orderNo, String orderNum,
                                                String orderType, String isDelete) {
        HashMap<String, String> params = commonParams();
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(uid));
        if (!TextUtils.isEmpty(addrId)) params.put("UserAddrID", AppHelper.CryptoUtils.desEncrypt(addrId));
        params.put("AOrderNo", AppHelper.CryptoUtils.desEncrypt(orderNo));
        if (!TextUtils.isEmpty(orderNum)) params.put("AOrderNum", AppHelper.CryptoUtils.desEncrypt(orderNum));
        params.put("AOrderType", AppHelper.CryptoUtils.desEncrypt(orderType));
        params.put("isDelete", AppHelper.CryptoUtils.desEncrypt(isDelete));
        return new HttpRequest2(ApiEndpoints.SUBMIT_AGENT_ORDER, params);
    }

    // 构建获取群组信息
    public static HttpRequest2 getGroupInfo(String groupId) {
        HashMap<String, String> params = commonParams();
        params.put("groupId", groupId);
        return new HttpRequest2(ApiEndpoints.GROUP_INFO, params);
    }

    // 构建获取订单页面
    public static HttpRequest2 getOrderPage(int page) {
        HashMap<String, String> params = commonParams();
        params.put("current", String.valueOf(page));
        params.put("pageSize", String.valueOf(10));
        return new HttpRequest2(ApiEndpoints.ORDER_PAGE, params);
    }

    /**
     * 构建获取商品详情请求（ws）
     */
    public static HttpRequest2 getShopItem(long itemId, long shopId) {
        HashMap<String, Object> params = newSignedParams();
        params.put("id", itemId);
        params.put("shopId", shopId);
        return HttpRequest2.withParams(ApiEndpoints.SHOP_ITEM, params);
    }


    // 构建post json
    public static HttpRequest2 postJson(String json) {
        Map params = null;
        try {
            params = RetailUtils.jsonToMap(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return HttpRequest2.withParams(ApiEndpoints.POST_JSON, params != null ? new HashMap<>(params) : null).setUseCache(true);
    }

    public static HttpRequest2 getActivityDetail(String activityDetailId) {
        HashMap<String, Object> params = newSignedParams();
        String url = ApiEndpoints.ACTIVITY_DETAIL + "?activityDetailId=" + activityDetailId;
        return HttpRequest2.withParams(url, params).setUseCache(true);
    }

    /**
     * 发送消息
     */
    public static HttpRequest2 sendMessage(String LaiaiNumberReceive, String LaiaiNumberSend, String type, String content, String msgId) {
        HashMap<String, String> params = commonParams();
        params.put("laiaiNumber", LaiaiNumberReceive);
        params.put("type", type);
        params.put("content", content);
        params.put("laiaiNumberOperate", LaiaiNumberSend);
        params.put("msgId", msgId);
        return new HttpRequest2(ApiEndpoints.SEND_MESSAGE, params).setUseCache(true);
    }

    /**
     * 构建获取商品详情请求（ws）
     */
    public static HttpRequest2 getItemById2(long itemId) {
        HashMap<String, Object> params = newSignedParams();
        String url = ApiEndpoints.ITEM_BY_ID + "/" + itemId;
        return HttpRequest2.withParams(url, params).setUseCache(true);
    }

    public static HttpRequest2 getShopStaff(int userId, int shopId) {
        HashMap<String, Object> params = newSignedParams();
        params.put("userId", userId);
        params.put("shopId", shopId);
        return HttpRequest2.withParams(ApiEndpoints.SHOP_STAFF, params);
    }

    // 构建消息分页列表
    public static HttpRequest2 getGroupMessages(String groupId, String pageIndex, String pageSize) {
        HashMap<String, String> params = commonParams();
        params.put("groupId", groupId);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        return new HttpRequest2(ApiEndpoints.GROUP_MESSAGES, params);
    }

    // 构建根据订单号获取订单详情（ws）
    public static HttpRequest2 getOrderByCode2(String ordercode) {
        HashMap<String, Object> params = newSignedParams();
        String url = ApiEndpoints.ORDER_BY_CODE + "?orderCode=" + ordercode;
        return HttpRequest2.withParams(url, params);
    }

    // 构建获取首页数据（ws）
    public static HttpRequest2 getHomeData2() {
        HashMap<String, String> params = commonParams();
        return new HttpRequest2(ApiEndpoints.HOME_DATA, params);
    }

    // 构建消息分页列表
    public static HttpRequest2 getNoticeList(String pageIndex, String pageSize) {
        HashMap<String, String> params = commonParams();
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        return new HttpRequest2(ApiEndpoints.NOTICE_LIST, params);
    }

    // 构建获取未支付订单数量
    public static HttpRequest2 getUnpaidOrderCount(String uid) {
        HashMap<String, String> params = commonParams();
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(uid));
        params.put("action", "agentorder_nopayordercount");
        return new HttpRequest2(ApiEndpoints.AGENT_ORDER, params);
    }

    // 构建消息已读
    public static HttpRequest2 markMessageRead(int msgId) {
        HashMap<String, String> params = commonParams();
        params.put("msgId", String.valueOf(msgId));
        return new HttpRequest2(ApiEndpoints.MARK_MESSAGE_READ, params);
    }

    public static HttpRequest2 queryOrderByIdOrCode(Integer orderId, String orderCode) {
        HashMap<String, Object> params = newSignedParams();
        if (orderId != null && orderId > 0) params.put("orderId", orderId);
        if (z_2.D(orderCode)) params.put("orderCode", orderCode);
        return HttpRequest2.withParams(ApiEndpoints.ORDER_BY_ID_OR_CODE, params).setUseCache(true);
    }

    public static HttpRequest2 getRechargeUrl(int shopId, double amount) {
        HashMap<String, String> params = commonParams();
        return new HttpRequest2(ApiEndpoints.RECHARGE + "?shopId=" + shopId + "&amount=" + amount, params);
    }


    // 构建付款信息（ws）
    public static HttpRequest2 payOrder(String json, ServiceEndpoint endpoint) {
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
        HashMap<String, String> params = commonParams();
        params.put("groupId", groupId);
        return new HttpRequest2(ApiEndpoints.GROUP_DETAIL, params);
    }

    // 构建发送圈子提醒
    public static HttpRequest2 sendCircleRemind(String circleId, String remindUserId, String groupId, String content) {
        HashMap<String, String> params = commonParams();
        params.put("circleId", circleId);
        params.put("remindUserId", remindUserId);
        params.put("groupId", groupId);
        params.put("content", content);
        return new HttpRequest2(ApiEndpoints.SEND_CIRCLE_REMIND, params);
    }

    // 构建获取购物车数量（ws）
    public static HttpRequest2 getCartCount() {
        HashMap<String, Object> params = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.CART_COUNT, params).setUseCache(true);
    }

    // 构建根据订单编号获取订单详情（ws）
    public static HttpRequest2 getOrderDetailByCode(String orderCode) {
        HashMap<String, Object> params = newSignedParams();
        params.put("orderCode", orderCode);
        return HttpRequest2.withParams(ApiEndpoints.ORDER_DETAIL_BY_CODE, params);
    }

    // 构建获取首页推荐商品
    public static HttpRequest2 getHomeLikeProducts(String pageIndex) {
        HashMap<String, String> params = commonParams();
        params.put("action", "gethomelikeproduct");
        params.put("pageIndex", pageIndex);
        return new HttpRequest2(ApiEndpoints.HOME_LIKE_PRODUCTS, params);
    }

    /**
     * 构建获取店铺信息（ws）
     */
    public static HttpRequest2 getShopInfo2(int shopId) {
        HashMap<String, Object> params = newSignedParams();
        params.put("shopId", shopId);
        return HttpRequest2.withParams(ApiEndpoints.SHOP_INFO, params).setUseCache(true);
    }

    // 构建获取红包信息
    public static HttpRequest2 getRedPacketInfo(String userId, String pageIndex) {
        HashMap<String, String> params = commonParams();
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        params.put("action", "getredpacketinfo");
        params.put("pageIndex", pageIndex);
        params.put("pageSize", "10");
        return new HttpRequest2(ApiEndpoints.RED_PACKET_INFO, params);
    }

    // 构建获取群组设置
    public static HttpRequest2 getGroupSetting(String groupId) {
        HashMap<String, String> params = commonParams();
        params.put("groupId", groupId);
        return new HttpRequest2(ApiEndpoints.GROUP_SETTING, params);
    }

    // 构建获取用户详情
    public static HttpRequest2 getUserDetail(String userId) {
        HashMap<String, String> params = commonParams();
        params.put("userid", userId);
        return new HttpRequest2(ApiEndpoints.MEMBER_INFO, params);
    }

    // 构建创建支付
    public static HttpRequest2 createPayment(String uid, String orderNo, String channel, String amount, String ip) {
        HashMap<String, String> params = commonParams();
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(uid));
        params.put("PingUserID", AppHelper.CryptoUtils.desEncrypt(orderNo));
        params.put("channel", AppHelper.CryptoUtils.desEncrypt(channel));
        params.put("payamount", AppHelper.CryptoUtils.desEncrypt(amount));
        params.put("ip", AppHelper.CryptoUtils.desEncrypt(ip));
        return new HttpRequest2(ApiEndpoints.CREATE_PAYMENT, params);
    }

    /**
     * 修改店员 updateShopAssistant
     */
    public static HttpRequest2 updateShopAssistant(ShopAssistantManagerBean bean) {
        String json = JsonUtils.toJson(bean);
        return HttpRequest2.withBody(ApiEndpoints.UPDATE_SHOP_ASSISTANT, json).setUseCache(true);
    }

    // 构建post json action
    public static HttpRequest2 postJsonAction(String json) {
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

        String url = ApiEndpoints.SUBMIT_AGENT_APPLY;
        return HttpRequest2.withParams(url, params).setUseCache(true);
    }

    // 构建兑换优惠券
    public static HttpRequest2 exchangeCoupon(String userId, String count) {
        HashMap<String, String> params = commonParams();
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        params.put("ExchangeCount", AppHelper.CryptoUtils.desEncrypt(count));
        return new HttpRequest2(ApiEndpoints.EXCHANGE_COUPON, params);
    }

    /**
     * 构建获取店铺列表
     */
    public static HttpRequest2 getShopList(int current, int pageSize, List<Integer> shopIds, int userShopRole, int userId) {
        HashMap<String, Object> params = newSignedParams();
        params.put("current", current);
        params.put("pageSize", pageSize);
        if (shopIds != null) {
            params.put("shopIds", shopIds);
            params.put("userShopRole", userShopRole);
        }
        if (userId > 0) params.put("supervisorId", userId);
        return HttpRequest2.withParams(ApiEndpoints.SHOP_LIST, params).setUseCache(true);
    }

    /**
     * 构建上传联系人
     */
    public static HttpRequest2 uploadContacts(String laiNumber, String[] phones, String[] names) {
        HashMap<String, Object> params = newSignedParams();
        params.put("laiaiNumber", laiNumber);
        params.put("moblies", phones);
        params.put("contactName", names);
        return HttpRequest2.withParams(ApiEndpoints.UPLOAD_CONTACTS, params).setUseCache(true);
    }


    private static HashMap<String, String> commonParams() {
        String timestamp = String.valueOf(System.currentTimeMillis());
        String cipher = AppHelper.CryptoUtils.md5Hash(timestamp);
        HashMap<String, String> params = new HashMap<>();
        params.put("appVersion", userAgent);
        params.put("time", timestamp);
        params.put("cipher", cipher);
        return params;
    }

    public static HttpRequest2 queryOrderStatus(int orderId, String orderCode) {
        HashMap<String, Object> params = newSignedParams();
        if (orderId > 0)
            params.put("orderId", orderId);
        if (z_2.D(orderCode))
            params.put("orderCode", orderCode);
        return HttpRequest2.withParams(ApiEndpoints.ORDER_STATUS, params).setUseCache(true);
    }

    // 构建订单列表
    public static HttpRequest2 getOrderList(String uid, String page, String orderAmount) {
        HashMap<String, String> params = commonParams();
        params.put("UserID", AppHelper.CryptoUtils.desEncrypt(uid));
        params.put("PageIndex", page);
        params.put("PageSize", "20");
        params.put("orderAmount", AppHelper.CryptoUtils.desEncrypt(orderAmount));
        return new HttpRequest2(ApiEndpoints.ORDER_LIST, params);
    }

    public static HttpRequest2 getLaiaiList(String page, String pageSize, int type, String laiaiNo) {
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
        return new HttpRequest2("http://portal.example/user/login.action", params);
    }

    // 构建上传图片（ws base64）
    public static HttpRequest2 uploadImage(String base64) {
        HashMap<String, Object> params = newSignedParams();
        params.put("imgBase", base64);
        params.put("clientType", 2);
        return HttpRequest2.withParams(ApiEndpoints.UPLOAD_IMAGE, params).setUseCache(true);
    }
}
