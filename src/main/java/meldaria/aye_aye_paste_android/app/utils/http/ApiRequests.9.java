package meldaria.aye_aye_paste_android.app.utils.http;
import android.text.TextUtils;
import meldaria.aye_aye_paste_android.app.constants.ApiUrls;
import meldaria.aye_aye_paste_android.app.utils.AppHelper.CryptoUtils;
import com.google.gson.Gson;
import dev.utils.common.z_2;
import hashing.HashUtils;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

public class ApiRequests {

   public static HttpRequest2 pingUser(String userId, String pingUserId) {
      HashMap<String, String> body = commonParams();
      String desId = CryptoUtils.desEncrypt(userId);
      body.put("UserID", desId);
      String desEid = CryptoUtils.desEncrypt(pingUserId);
      body.put("PingUserID", desEid);
      return new HttpRequest2(ApiUrls.PING_USER, body);
   }

   public static HttpRequest2 judgeBankNo(String userId) {
      HashMap<String, String> body = commonParams();
      String desId = CryptoUtils.desEncrypt(userId);
      body.put("BankNo", desId);
      return new HttpRequest2(ApiUrls.JUDGE_BANK_NO, body);
   }

   public static HttpRequest2 homeHotProducts(String userId, String userId1) {
      HashMap<String, String> body = commonParams();
      body.put("pageIndex", userId);
      body.put("pageSize", userId1);
      return new HttpRequest2(ApiUrls.HOME_HOT_PRODUCTS, body);
   }

   public static HttpRequest2 searchOrders(String userId, String userId1, String userId2, String userId3, int type, String userId4, String userId5, String userId6, String userId7, String userId8) {
      HashMap<String, String> body = commonParams();
      String desId = CryptoUtils.desEncrypt(userId);
      body.put("UserID", desId);
      body.put("OrderStatus", userId1);
      body.put("PageIndex", userId2);
      body.put("PageSize", userId3);

      // type 2 adds the search filters
      if (type == 2) {
         body.put("StartTime", userId4);
         body.put("EndTime", userId5);
         body.put("RealName", userId6);
         body.put("AddressTel", userId7);
         body.put("Consignee", userId8);
      }
      return new HttpRequest2(ApiUrls.SEARCH_ORDERS, body);
   }

   public static HttpRequest2 smallTypeProducts(String userId, String userId1) {
      HashMap<String, String> body = commonParams();
      body.put("productSmallType", userId);
      body.put("action", "getproductlistsmallbymax");
      body.put("agentLevel", userId1);
      return new HttpRequest2(ApiUrls.SMALL_TYPE_PRODUCTS, body);
   }

   // Concatenates the hashes of the values in key order, followed by the hash of the sign key.
   private static String signParams(HashMap<String, String> params) {
      String str = "";
      Set<String> keySet = params.keySet();
      ArrayList<String> list = new ArrayList<>(keySet);
      Collections.sort(list);
      for (String key : list) {
         String v = params.get(key);
         str = str + HashUtils.hash(v);
      }
      str = str + HashUtils.hash("SIGN_KEY_PLACEHOLDER");
      return str;
   }

   public static HttpRequest2 contactDetail(String laiaiNumber, String reportId, int mjType) {
      HashMap<String, Object> body = newSignedParams();
      body.put("laiaiNumber", laiaiNumber);
      body.put("reportId", reportId);
      body.put("mjType", mjType);
      return HttpRequest2.withParams(ApiUrls.CONTACT_DETAIL, body).setUseCache(true);
   }

   public static HttpRequest2 orderReceipt(String userId, String userId1, String userId2) {
      HashMap<String, String> body = commonParams();
      String desId = CryptoUtils.desEncrypt(userId);
      body.put("UserID", desId);
      body.put("AOrderNo", userId1);
      body.put("DeliveryQuantity", userId2);
      return new HttpRequest2(ApiUrls.ORDER_RECEIPT, body);
   }

   public static HttpRequest2 shopBlocks(int giftId, int activityId, String shopId) {
      HashMap body = newSignedParams();
      body.put("shopId", giftId);
      body.put("status", shopId);
      return HttpRequest2.withParams(ApiUrls.SHOP_BLOCKS + "?current=" + activityId + "&pageSize=10", body).setUseCache(true);
   }

   public static HttpRequest2 balanceInfo(String userId, String userId1, String userId2, String userId3, String userId4) {
      HashMap<String, String> body = commonParams();
      String desId = CryptoUtils.desEncrypt(userId1);
      body.put("UserID", desId);
      String desUserAddrId = CryptoUtils.desEncrypt(userId);
      body.put("UserAddrID", desUserAddrId);
      body.put("CartType", userId2);
      body.put("AddressType", userId3);
      body.put("spec", userId4);
      return new HttpRequest2(ApiUrls.BALANCE_INFO, body);
   }

   public static HttpRequest2 groupCallback(String userId, String userId1, String userId2, String userId3, String userId4, String userId5) {
      HashMap<String, String> body = commonParams();
      body.put("userid", userId);
      body.put("type", userId2);
      body.put("content", userId3);
      body.put("send_userid", userId1);
      body.put("msg_id", userId4);
      body.put("uType", userId5);
      return new HttpRequest2(ApiUrls.GROUP_CALLBACK, body);
   }


   public static HttpRequest2 createGroup(String userId, String userId1, String userId2, String userId3, String[] userId4, String userId5, String userId6) {
      HashMap<String, Object> body = newSignedParams();
      body.put("laiaiNumber", userId);
      body.put("laiaiNumbers", userId1);
      body.put("groupName", userId2);
      body.put("groupId", userId3);
      body.put("memberNames", userId4);
      if (userId5 != null && userId5.equals("2")) {
         body.put("cipher", "yixue");
      }
      body.put("addType", userId6);
      return HttpRequest2.withParams(ApiUrls.CREATE_GROUP, body).setUseCache(true);
   }

   public static HttpRequest2 postageList() {
      HashMap<String, String> body = commonParams();
      return new HttpRequest2(ApiUrls.POSTAGE_LIST, body);
   }


   public static HttpRequest2 updateOrderStatus(String id, String type) {
      HashMap<String, String> body = commonParams();
      String desId = CryptoUtils.desEncrypt(id);
      body.put("UserID", desId);
      body.put("buyOrderNo", type);
      return new HttpRequest2(ApiUrls.UPDATE_ORDER_STATUS, body);
   }

   public static HttpRequest2 hotProducts(String id) {
      HashMap<String, String> body = commonParams();
      body.put("action", "gethomehotproduct");
      body.put("pageIndex", id);
      return new HttpRequest2(ApiUrls.HOT_PRODUCTS, body);
   }

   public static HttpRequest2 lastMonthNotifications(String id, String code, String pageIndex) {
      HashMap<String, String> body = commonParams();
      String desId = CryptoUtils.desEncrypt(id);
      body.put("UserID", desId);
      body.put("PageIndex", pageIndex);
      body.put("Mobile", code);
      return new HttpRequest2(ApiUrls.LAST_MONTH_NOTIFICATIONS, body);
   }

   public static HttpRequest2 appOrderList(String id, String MagName, String pageSize, String Content, String pageIndex, String pageIndex2, String OrderID) {
      HashMap<String, String> body = commonParams();
      String desId = CryptoUtils.desEncrypt(id);
      body.put("UserID", desId);
      body.put("PageIndex", pageIndex);
      body.put("PageSize", pageIndex2);
      body.put("OrderStatus", OrderID);
      return new HttpRequest2(ApiUrls.APP_ORDER_LIST, body);
   }

   private static HttpRequest2 withToken(String url, HashMap<String,String> params) {
      params.put("token", signParams(params));
      return new HttpRequest2(url, params);
   }

   public static HttpRequest2 login(String userId, String password, boolean isLogin, String smsCode, boolean isOneKey) {
      HashMap<String, String> body = commonParams();
      if (isOneKey) {
         String desId = CryptoUtils.desEncrypt(password);
         body.put("userid", desId);
      } else {
         body.put("userid", userId);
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
      String desId = CryptoUtils.desEncrypt(smsCode);
      body.put("smsCode", desId);
      return new HttpRequest2(ApiUrls.LOGIN, body);
   }

   public static HttpRequest2 toggleCircleRecommend(String id, String lastId) {
      HashMap<String, String> body = commonParams();
      String desId = CryptoUtils.desEncrypt(id);
      body.put("UserID", desId);
      String desUserId = CryptoUtils.desEncrypt(lastId);
      body.put("CommentsID", desUserId);
      return new HttpRequest2(ApiUrls.CIRCLE_RECOMMEND, body);
   }

   public static HttpRequest2 orderDetail(Integer userId) {
      HashMap<String, Object> body = newSignedParams();
      body.put("orderId", userId);
      return HttpRequest2.withParams(ApiUrls.ORDER_DETAIL, body).setUseCache(true);
   }

   public static HttpRequest2 commodityItemDetail(int limit, int page, int offset, int laiaiNumber) {
      HashMap<String, Object> body = newSignedParams();
      body.put("addressId", limit);
      body.put("commodityId", page);
      body.put("number", offset);
      body.put("specId", laiaiNumber);
      return HttpRequest2.withParams(ApiUrls.COMMODITY_ITEM_DETAIL, body).setUseCache(true);
   }

   public static HttpRequest2 getCharge(String obtainCode, String limit, String page) {
      HashMap<String, String> body = commonParams();
      body.put("userId", obtainCode);
      body.put("entranceId", limit);
      body.put("payMethod", page);
      return new HttpRequest2("https://pay-api.example/order/get-charge", body);
   }

   public static HttpRequest2 scanOrder(String imQrCode, String userId) {
      HashMap<String, String> body = commonParams();
      String desEid = CryptoUtils.desEncrypt(userId);
      body.put("UserID", desEid);
      String desEid1 = CryptoUtils.desEncrypt(imQrCode);
      body.put("IMQrCode", desEid1);
      return new HttpRequest2(ApiUrls.SCAN_ORDER, body);
   }

   public static HttpRequest2 bankInfo(String userId) {
      HashMap<String, String> body = commonParams();
      String desId = CryptoUtils.desEncrypt(userId);
      body.put("BankNo", desId);
      return new HttpRequest2(ApiUrls.BANK_INFO, body);
   }

   public static HttpRequest2 recommendProducts(String userId) {
      HashMap<String, String> body = commonParams();
      String desId = CryptoUtils.desEncrypt(userId);
      body.put("UserID", desId);
      return new HttpRequest2(ApiUrls.RECOMMEND_PRODUCTS, body);
   }

   public static HttpRequest2 commodityList(int limit, int offset, int page) {
      HashMap<String, Object> body = newSignedParams();
      body.put("current", limit);
      body.put("pageSize", offset);
      body.put("sourceType", page);
      return HttpRequest2.withParams(ApiUrls.COMMODITY_LIST, body).setUseCache(true);
   }

   public static HttpRequest2 searchSetting() {
      HashMap<String, Object> body = newSignedParams();
      return HttpRequest2.withParams(ApiUrls.SEARCH_SETTING, body);
   }

   public static HttpRequest2 productDetail(int circleId) {
      HashMap body = newSignedParams();
      return HttpRequest2.withParams(ApiUrls.PRODUCT_DETAIL + "/" + circleId, body);
   }

   public static HttpRequest2 topicDetails(String id, String topicId, String topicRms, String content, String address) {
      HashMap<String, String> body = commonParams();
      String desId = CryptoUtils.desEncrypt(id);
      body.put("UserID", desId);
      body.put("TopicID", topicId);
      body.put("TopicName", topicRms);
      body.put("PageIndex", address);
      body.put("Mobile", content);
      return new HttpRequest2(ApiUrls.TOPIC_DETAILS, body);
   }

   public static HttpRequest2 buyVipCard(String phone, String code) {
      HashMap<String, String> body = commonParams();
      body.put("phoneNumber", phone);
      body.put("smsVervifyCode", code);
      return new HttpRequest2(ApiUrls.BUY_VIP_CARD, body);
   }

   public static HttpRequest2 circleComments(String circleId, String circleJson) {
      HashMap<String, String> body = commonParams();
      body.put("circleId", circleId);
      body.put("type", circleJson);
      return new HttpRequest2(ApiUrls.CIRCLE_COMMENTS, body);
   }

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
      return new HttpRequest2(ApiUrls.WITHDRAW_REQUEST, body);
   }

   public static HttpRequest2 joinSubmit(String realName, String idCard, String agentLevel, String superiorAgentName, String provinceId, String cityId, String areaId, String weiXin, String mobileArea, String mobile, String password, String passwordConfirm, String photo, String smsCode, String smsMobile) {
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
      return new HttpRequest2(ApiUrls.JOIN_SUBMIT, body);
   }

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
      return new HttpRequest2(ApiUrls.ADD_COMMENT, body);
   }

   public static HttpRequest2 register(String userId, String password, String nickName, String headImg, String openId, String openIdType, String smsCode, String smsMobile) {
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
      return new HttpRequest2(ApiUrls.REGISTER, body);
   }

   public static HttpRequest2 withdrawSearch(String time) {
      HashMap<String, String> body = commonParams();
      String desId = CryptoUtils.desEncrypt(time);
      body.put("UserID", desId);
      return new HttpRequest2(ApiUrls.WITHDRAW_SEARCH, body);
   }

   public static HttpRequest2 busLoanUrl() {
      HashMap<String, String> body = commonParams();
      return new HttpRequest2(ApiUrls.BUS_LOAN_URL, body).setUseCache(true);
   }

   public static HttpRequest2 followState(String time) {
      HashMap<String, String> body = commonParams();
      body.put("laiaiNumber", time);
      return new HttpRequest2(ApiUrls.FOLLOW_STATE, body);
   }

   public static HttpRequest2 activityOrderTag(int id) {
      HashMap<String, Object> body = newSignedParams();
      body.put("orderTagType", id);
      return HttpRequest2.withParams(ApiUrls.ACTIVITY_ORDER_TAG, body);
   }

   public static HttpRequest2 shopProductPage(int limit, int page, int offset) {
      HashMap<String, Object> body = newSignedParams();
      body.put("shopId", limit);
      body.put("current", page);
      body.put("pageSize", offset);
      return HttpRequest2.withParams(ApiUrls.SHOP_PRODUCT_PAGE, body);
   }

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
      return new HttpRequest2(ApiUrls.TOPIC_HOME_PAGE, body);
   }

   public static HttpRequest2 groupInfo(String urlTag) {
      HashMap<String, String> body = commonParams();
      body.put("groupId", urlTag);
      return new HttpRequest2(ApiUrls.GROUP_INFO, body);
   }

   public static HttpRequest2 circleRecommendByKey(String id, String lastId) {
      HashMap<String, String> body = commonParams();
      String desId = CryptoUtils.desEncrypt(id);
      body.put("UserID", desId);
      String desUserId = CryptoUtils.desEncrypt(lastId);
      body.put(lastId, desUserId);
      return new HttpRequest2(ApiUrls.CIRCLE_RECOMMEND, body);
   }

   // Wraps the whole map as JSON under a single key; falls back to the original map on failure.
   public static HashMap<String, String> wrapAsJson(String parseKey, HashMap<String, String> map) {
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

   public static HttpRequest2 joinIndex(String id, String lastId) {
      HashMap<String, String> body = commonParams();
      String desId = CryptoUtils.desEncrypt(id);
      body.put("UserID", desId);
      body.put("AgentLevel", lastId);
      return new HttpRequest2(ApiUrls.JOIN_INDEX, body);
   }

   public static HttpRequest2 takeDeliveryInfo(String id, String name, String startTime) {
      HashMap<String, String> body = commonParams();
      String desUserID = CryptoUtils.desEncrypt(id);
      body.put("UserID", desUserID);
      String desOrderProductID = CryptoUtils.desEncrypt(name);
      body.put("OrderProductID", desOrderProductID);
      body.put("AOrderNo", startTime);
      return new HttpRequest2(ApiUrls.TAKE_DELIVERY_INFO, body);
   }

   public static HttpRequest2 replyComment(String type, String pageSize, String body, String trim, String idCard, String photoPath) {
      HashMap<String, String> str = commonParams();
      str.put("type", type);
      str.put("commentId", pageSize);
      str.put("replyId", body);
      str.put("remindUserId", trim);
      str.put("remindUserName", idCard);
      str.put("content", photoPath);
      return new HttpRequest2(ApiUrls.REPLY_COMMENT, str);
   }

   public static HttpRequest2 scoreDetails(String userId, int current) {
      HashMap<String, Object> body = newSignedParams();
      body.put("current", current);
      body.put("userId", userId);
      body.put("pageSize", 10);
      return HttpRequest2.withParams(ApiUrls.SCORE_DETAILS, body).setUseCache(true);
   }

   public static HttpRequest2 agentSearch(String tag) {
      HashMap<String, String> body = commonParams();
      String desId = CryptoUtils.desEncrypt(tag);
      body.put("UserID", desId);
      return new HttpRequest2(ApiUrls.AGENT_SEARCH, body);
   }

   public static HttpRequest2 pingConfig() {
      HashMap<String, String> body = commonParams();
      return new HttpRequest2(ApiUrls.PING_CONFIG, body);
   }

   public static HttpRequest2 activityOrderTagList(int id) {
      HashMap<String, Object> body = newSignedParams();
      body.put("orderTagType", id);
      return HttpRequest2.withParams(ApiUrls.ACTIVITY_ORDER_TAG_LIST, body);
   }

   public static HttpRequest2 shopProductList(int laiaiNumber) {
      HashMap<String, Object> body = newSignedParams();
      body.put("shopId", laiaiNumber);
      return HttpRequest2.withParams(ApiUrls.SHOP_PRODUCT_LIST, body);

   }

   public static HttpRequest2 circleTopicDetails(String circleId, String id, String content, String address, String pageIndex) {
      HashMap<String, String> body = commonParams();
      String desId = CryptoUtils.desEncrypt(circleId);
      body.put("UserID", desId);
      body.put("TopicID", id);
      body.put("TopicName", content);
      body.put("PageIndex", pageIndex);
      body.put("Mobile", address);
      return new HttpRequest2(ApiUrls.TOPIC_DETAILS, body);
   }

   public static HttpRequest2 notificationList(String id, String name, String pageIndex) {
      HashMap<String, String> body = commonParams();
      String desId = CryptoUtils.desEncrypt(id);
      body.put("UserID", desId);
      body.put("PageIndex", pageIndex);
      body.put("PageSize", name);
      String desSource = CryptoUtils.desEncrypt("2");
      body.put("Source", desSource);
      return new HttpRequest2(ApiUrls.NOTIFICATION_LIST, body);
   }

   public static HttpRequest2 deleteComment(String circleId) {
      HashMap<String, String> body = commonParams();
      body.put("commentId", circleId);
      return new HttpRequest2(ApiUrls.DELETE_COMMENT, body);
   }

   public static HttpRequest2 agentApplyProgress(int progressId) {
      HashMap body = newSignedParams();
      return HttpRequest2.withParams(ApiUrls.AGENT_APPLY_PROGRESS + "?progressId=" + progressId, body).setUseCache(true);
   }


   public static HttpRequest2 judgeApplyLevel(int laiaiNumber) {
      HashMap body = newSignedParams();
      return HttpRequest2.withParams(ApiUrls.JUDGE_APPLY_LEVEL + "?applyAgentLevel=" + laiaiNumber, body).setUseCache(true);
   }

   public static HttpRequest2 commodityItem(int limit) {
      HashMap<String, Object> body = newSignedParams();
      body.put("commodityId", limit);
      return HttpRequest2.withParams(ApiUrls.COMMODITY_ITEM, body).setUseCache(true);
   }

   public static HttpRequest2 getOrder(String startTime, String EndTime) {
      HashMap<String, String> body = commonParams();
      String desId = CryptoUtils.desEncrypt(startTime);
      body.put("UserID", desId);
      String quantity = CryptoUtils.desEncrypt(EndTime);
      body.put("quantity", quantity);
      return new HttpRequest2(ApiUrls.GET_ORDER, body);
   }

   public static HttpRequest2 checkTopicMobile(String userId) {
      HashMap<String, String> body = commonParams();
      String desId = CryptoUtils.desEncrypt(userId);
      body.put("Mobile", desId);
      return new HttpRequest2(ApiUrls.TOPIC_MOBILE, body);
   }

   public static HttpRequest2 scoreLog(int newLimit) {
      HashMap body = newSignedParams();
      return HttpRequest2.withParams(ApiUrls.SCORE_LOG + "?current=" + newLimit, body);
   }

   public static HttpRequest2 queryRoute(String orderNumber, String logisticsType) {
      HashMap<String, String> body = commonParams();
      body.put("mailNo", orderNumber);
      body.put("expressType", logisticsType);
      return new HttpRequest2(ApiUrls.QUERY_ROUTE, body);
   }

   public static HttpRequest2 shopList(int limit, String offset, String code, boolean page) {
      String url = ApiUrls.SHOP_LIST;
      HashMap<String, Object> body = newSignedParams();
      body.put("shopId", limit);
      if (page) {
         url = ApiUrls.SHOP_ACTIVITY;
         body.put("dealId", offset);
      }
      if (z_2.D(code)) {
         body.put("cardName", code);
      }
      return HttpRequest2.withParams(url, body).setUseCache(true);
   }

   public static HttpRequest2 commodityDetail(int limit) {
      HashMap<String, Object> body = newSignedParams();
      body.put("id", limit);
      return HttpRequest2.withParams(ApiUrls.COMMODITY_DETAIL, body);
   }

   public static HttpRequest2 homeDiamondList() {
      HashMap<String, String> body = commonParams();
      return new HttpRequest2(ApiUrls.HOME_DIAMOND_LIST, body);
   }

   public static HttpRequest2 recycle(long limit) {
      HashMap body = newSignedParams();
      return HttpRequest2.withParams(ApiUrls.RECYCLE + "?id=" + limit, body).setUseCache(true);
   }

   public static HttpRequest2 deleteCommentReply(String holder) {
      HashMap<String, String> body = commonParams();
      body.put("replyId", holder);
      return new HttpRequest2(ApiUrls.DELETE_COMMENT_REPLY, body);
   }


   public static HttpRequest2 defaultBank(String userId, String userId1) {
      HashMap<String, String> body = commonParams();
      String desId = CryptoUtils.desEncrypt(userId);
      body.put("UserID", desId);
      String desId1 = CryptoUtils.desEncrypt(userId1);
      body.put("BankID", desId1);
      return new HttpRequest2(ApiUrls.DEFAULT_BANK, body);
   }


}
