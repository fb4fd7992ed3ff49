package meldaria.aye_aye_paste_android.app.utils.http;

import android.text.TextUtils;

import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.app.constants.ServiceEndpoint;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.LoginUtils;
import meldaria.aye_aye_paste_android.retail.bean.StarOrderListReqBean;
import meldaria.aye_aye_paste_android.store_share.model.bean.CommoditySpecNewPriceDTO;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import crypto.HashUtils;
import java.util.HashMap;

public class ApiRequests {

    //客户端标识，"Android-" 加设备信息
    private static String clientTag = "Android-" + dev.utils.app.h_2.t();
    private static long lastRequestTime = 0L;


    public static HttpRequest2 getDeviceShopStatus(String deviceNo, int type,
                                                   int shopId){
        HashMap<String, Object> map = newSignedParams();
        map.put("deviceNo", deviceNo);
        map.put("type", type);
        map.put("shopId", shopId);
        return HttpRequest2.withParams(ApiEndpoints.MJ_AGENT_BUNDLING_URL, map).setUseCache(true);
    }


    /**
     * 获取评论详情
     */
    public static HttpRequest2 getCommentDetail2(String commentId) {
        HashMap<String, String> map = commonParams();
        map.put("commentId", commentId);
        return new HttpRequest2(ApiEndpoints.DELETE_COMMENT_URL, map);
    }


    /**
     * 获取用户订单列表
     */
    public static HttpRequest2 getUserOrderList(String userId, String pageIndex, String pageSize, String orderPayed) {
        HashMap<String, String> map = commonParams();
        map.put("UserID", AppHelper.Crypto.desEncrypt(userId));
        map.put("PageSize", pageSize);
        map.put("PageIndex", pageIndex);
        map.put("OrderType", orderPayed);
        return new HttpRequest2(ApiEndpoints.AGENT_PURCHASE_URL, map);
    }


    /**
     * 获取app的启动配置
     */
    public static HttpRequest2 getStartupConfig(){
        HashMap<String, Object> map = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.CLERK_LABEL_LIST_URL, map);
    }

    /**
     * 获取手机绑定记录
     */
    public static HttpRequest2 getMobileBindRecords(String userId, String mobile, String pageIndex) {
        HashMap<String, String> map = commonParams();
        map.put("UserID", AppHelper.Crypto.desEncrypt(userId));
        map.put("Mobile", AppHelper.Crypto.desEncrypt(mobile));
        map.put("PageIndex", pageIndex);
        return new HttpRequest2(ApiEndpoints.CIRCLE_LIST_URL, map);
    }

    public static HttpRequest2 getUserInfoIfOnline() {
        if (LoginUtils.isLoggedOut()) {
            return null;
        }
        HashMap<String, Object> map = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.LITTLE_RED_DOT_URL, map).setUseCache(true);
    }


    /**
     * 获取产品的列表
     */
    public static HttpRequest2 getProductListByMaxType(String productMaxType){
        HashMap<String, String> map = commonParams();
        map.put("action", "getproductlistbymaxtype");
        map.put("productMaxType", productMaxType);
        return new HttpRequest2(ApiEndpoints.PRODUCT_NEW_URL, map);
    }


    /**
     * 获取规格列表
     */
    public static HttpRequest2 getSeriesList(int seriesType){
        HashMap map = commonParams();
        map.put("seriesType", "" + seriesType);
        return new HttpRequest2(ApiEndpoints.COMMODITY_SPEC_LIST_API_URL, map);
    }


    /**
     * 获取订单信息
     */
    public static HttpRequest2 getCartOrderInfo(String userId, String cartType, String productId, String cartID, String pingUserID) {
        HashMap<String, String> map = commonParams();
        map.put("UserID", AppHelper.Crypto.desEncrypt(userId));
        map.put("ProductID", AppHelper.Crypto.desEncrypt(productId));
        map.put("CartType", cartType);
        if (cartType.equals("1")) {
            map.put("CartID", AppHelper.Crypto.desEncrypt(cartID));
        }
        if("-1".equals(pingUserID)){
            map.put("PingUserID",pingUserID);
        }else{
            map.put("PingUserID", AppHelper.Crypto.desEncrypt(pingUserID));
        }

        map.put("action", "getorderinfo_zb");
        return new HttpRequest2(ApiEndpoints.ORDER_NEW_URL, map);
    }

    /**
     * 提交订单结算
     */
    public static HttpRequest2 submitSettleOrder(String json,ServiceEndpoint addressHost) {

        return HttpRequest2.withBody(addressHost.buildUrl("/api/app/order/settle"),json).setUseCache(true);
    }


    /**
     * 设置开关状态
     */
    public static HttpRequest2 setSwitchStatus(String userID, String switchType, String switchStatus) {

        HashMap<String, String> map = commonParams();
        map.put("UserID", AppHelper.Crypto.desEncrypt(userID));
        map.put("SwitchType", switchType);
        map.put("SwitchStatus", switchStatus);
        return new HttpRequest2(ApiEndpoints.USER_SETTING_URL, map);

    }

    public static HttpRequest2 getRegisterConfig() {

        HashMap<String, String> map = commonParams();
        return new HttpRequest2(ApiEndpoints.UPLOAD_FILE_BASE_URL, map);

    }

    public static HttpRequest2 verifySmsCode(String userPhone, String phoneCode, String verifyPhone) {
        HashMap<String, String> map = commonParams();
        map.put("mobile", userPhone);
        map.put("smsCode", phoneCode);
        map.put("smsMobile", verifyPhone);
        return new HttpRequest2(ApiEndpoints.UPDATE_MOBILE_URL, map);
    }

    /**
     * 获取回复详情
     */
    public static HttpRequest2 getReplyDetail(String Id) {
        HashMap<String, String> map = commonParams();
        map.put("replyId", Id);
        return new HttpRequest2(ApiEndpoints.DELETE_REPLY_V1_URL, map);
    }

    public static HttpRequest2 getGroupMembers(String groupID) {
        HashMap<String, String> map = commonParams();
        map.put("groupId", groupID);
        return new HttpRequest2(ApiEndpoints.GROUP_ANNOUNCEMENT_URL, map);
    }

    /**
     * 获取通知列表
     */
    public static HttpRequest2 getNoticeList() {

        HashMap<String, Object> map = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.CLERK_LEVEL_LIST_URL, map).setUseCache(true);

    }

    /**
     * 邀请好友加入群
     */
    public static HttpRequest2 addFriendToGroup(String laiaiNumber, String myFriend, String groupID) {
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
        HashMap<String, String> map = commonParams();
        map.put("UserID", AppHelper.Crypto.desEncrypt(userId));
        map.put("Mobile", AppHelper.Crypto.desEncrypt(mobile));
        map.put("FriendsMobile", AppHelper.Crypto.desEncrypt(friendsMobile));
        map.put("PageSize", pageSize);
        map.put("PageIndex", pageIndex);
        return new HttpRequest2(ApiEndpoints.CIRCLE_LIST_FRIENDS_URL, map);
    }

    //新的我的客户列表
    public static HttpRequest2 getAgentUserList(String laiaiNumber, String productType, String type, String userType, String curAgentLevel, String pageIndex) {
        HashMap<String, String> map = commonParams();
        map.put("UserType", userType);
        map.put("AgentLevel", curAgentLevel);
        map.put("UserID", AppHelper.Crypto.desEncrypt(laiaiNumber));
        map.put("ProductType", productType);
        map.put("pageIndex", pageIndex);
        map.put("Type", type);
        return new HttpRequest2(ApiEndpoints.PRODUCT_LIST_BY_TYPE_URL, map);
    }


    public static HttpRequest2 submitSpecPrice(CommoditySpecNewPriceDTO dto) {
        Gson gson = new GsonBuilder().create();
        return HttpRequest2.withBody(ApiEndpoints.SPEC_NEW_PRICE_LIST_URL, gson.toJson(dto)).setUseCache(true);
    }

    /**
     * 获取平台区域配置
     */
    public static HttpRequest2 getPlatformConfig() {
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
        map.put("UserID", AppHelper.Crypto.desEncrypt(userId));
        map.put("PingUserID", "".equals(pingUserId) ?AppHelper.Crypto.desEncrypt("-1"): AppHelper.Crypto.desEncrypt(pingUserId));
        map.put("OrderNo", AppHelper.Crypto.desEncrypt(orderNo));
        map.put("PayPassword", "".equals(password)?AppHelper.Crypto.desEncrypt(AppHelper.Crypto.md5Hash("-1")):AppHelper.Crypto.desEncrypt(HashUtils.hash(password)));
        map.put("Mobile", AppHelper.Crypto.desEncrypt(mobile));
        map.put("ClientIP", AppHelper.getIpAddress2(BaseApplication.getAppContext()));
        map.put("PayID", payID);
        map.put("combinedWithChannel", combinedWithChannel);
        map.put("isPayAgain", isPayAgain);
        return new HttpRequest2(ApiEndpoints.PJ_PAY_URL, map);
    }

    public static HttpRequest2 getAfterSaleDetail(String userID, String mobile, String aOrderNO) {
        HashMap<String, String> map = commonParams();
        map.put("UserID", AppHelper.Crypto.desEncrypt(userID));
        map.put("Mobile", mobile);
        map.put("AOrderNo", aOrderNO);
        return new HttpRequest2(ApiEndpoints.SET_ORDER_MESSAGE_URL, map);

    }

    /**
     * 批量上传图片到文件中心
     */
    public static HttpRequest2 uploadImageList(String bucket) {
        HashMap<String, String> map = commonParams();
        map.put("folderName", bucket);
        return new HttpRequest2("https://file.appvendor.example/Api/Upload/uploadImageList", map);
    }

    /**
     * 加入进货清单（根据规格选择商品）
     */
    public static HttpRequest2 addSeriesCommodity(int productCount, Integer commodityId,int seriesType){
        HashMap<String, Object> map = newSignedParams();
        map.put("commodityId", commodityId);
        map.put("number", productCount);
        map.put("seriesType", seriesType);
        return HttpRequest2.withParams(ApiEndpoints.BUY_INVENTORY_URL, map).setUseCache(true);

    }


    /**
     * 获取朋友圈指定楼层下的评论详情列表
     */
    public static HttpRequest2 getCircleFloorInfo(String circleID, String circleFloor) {
        HashMap<String, String> map = commonParams();
        map.put("CircleID", AppHelper.Crypto.desEncrypt(circleID));
        map.put("CircleFloor", AppHelper.Crypto.desEncrypt(circleFloor));
        return new HttpRequest2(ApiEndpoints.DELETE_COMMENTS_URL, map);
    }


    /**
     * 获取当前版本号
     */
    public static HttpRequest2 getCurrentVersion() {

        HashMap<String, Object> map = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.APP_UPGRADE_CONTENT_URL, map);

    }


    /**
     * 获取报表
     */
    public static HttpRequest2 getShopReport2(int shopId, String startTime,String endTime){
        HashMap<String, Object> map = newSignedParams();
        map.put("shopId", shopId);
        map.put("startTime", startTime);
        map.put("endTime", endTime);

        return HttpRequest2.withParams(ApiEndpoints.CLERK_WORK_LIST_URL, map).setUseCache(true);
    }


    /**
     * 搜索联系人
     */
    public static HttpRequest2 getFriendSearchPage(String pageNumber, String mobile, String laiaiNumber,
                                                   String pageSize) {
        HashMap<String, String> map = commonParams();
        map.put("pageIndex", pageNumber);
        if(!TextUtils.isEmpty(mobile)) {
            map.put("friendId", mobile);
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
    public static HttpRequest2 getLaiaiFansPage(String laiaiNumber, String pageIndex) {
        HashMap<String, String> map = commonParams();
        map.put("laiaiNumber", laiaiNumber);
        map.put("current", pageIndex);
        return new HttpRequest2(ApiEndpoints.NEW_FRIENDS_URL, map);
    }

    //详情通用url
    public static HttpRequest2 getDetailUrl(int id) {
        return new HttpRequest2(ApiEndpoints.MJ_CONDITIONING_PREFIX+id);
    }
    public static HttpRequest2 getStarOrderList(StarOrderListReqBean starOrderListReqBean, int current) {
        return HttpRequest2.withBody(ApiEndpoints.STAR_ORDER_LIST_URL+"?pageSize=20&current="+current,
                JsonUtils.toJson(starOrderListReqBean)).setUseCache(true);
    }

    public static HttpRequest2 getProductPeriodInfo(int productId, int peroid) {
        HashMap<String, String> map = commonParams();
        map.put("ProductId", String.valueOf(productId));
        map.put("Peroid", String.valueOf(peroid));
        return new HttpRequest2(ApiEndpoints.PRODUCT_BUY_URL, map);
    }

    public static HttpRequest2 submitAOrderRequest(String userID,String aOrderId,String endAdr,String aOrderNo,String payFreight,
                                                   String pingUserId, String payType, String spec) {
        HashMap<String, String> map = commonParams();
        map.put("UserID", AppHelper.Crypto.desEncrypt(userID));

        if (!TextUtils.isEmpty(aOrderId)) {
            map.put("UserAddrID", AppHelper.Crypto.desEncrypt(aOrderId));
        }

        map.put("AOrderType", AppHelper.Crypto.desEncrypt(endAdr));

        map.put("AOrderNo", AppHelper.Crypto.desEncrypt(aOrderNo));

        if (!TextUtils.isEmpty(payFreight)) {

            map.put("AOrderNum", AppHelper.Crypto.desEncrypt(payFreight));

        }
        map.put("pingUserId", AppHelper.Crypto.desEncrypt(pingUserId));

        map.put("PayType", payType);

        map.put("spec", spec);

        return new HttpRequest2(ApiEndpoints.PAY_FREIGHT_URL, map);
    }

    public static HttpRequest2 payWithPassword(String userID, String pingUserId, String PaySelectMth, String payPassword) {
        HashMap<String, String> map = commonParams();
        map.put("UserID", AppHelper.Crypto.desEncrypt(userID));
        map.put("PingUserID", AppHelper.Crypto.desEncrypt(pingUserId));
        map.put("PayType", AppHelper.Crypto.desEncrypt(PaySelectMth));
        map.put("PayPassword", AppHelper.Crypto.desEncrypt(HashUtils.hash(payPassword)));
        return new HttpRequest2(ApiEndpoints.SET_PAY_PASSWORD_URL, map);
    }

    public static HttpRequest2 uploadPaymentVoucher(long pinPayId, String voucher) {
        HashMap<String, Object> map = newSignedParams();
        map.put("id", pinPayId);
        map.put("paymentVoucher", voucher);
        return HttpRequest2.withParams(ApiEndpoints.UPLOAD_PAYMENT_VOUCHER_URL, map);
    }

    public static HttpRequest2 getUserProfile(String userID) {
        HashMap<String, String> map = commonParams();
        map.put("UserID", AppHelper.Crypto.desEncrypt(userID));
        return new HttpRequest2(ApiEndpoints.MESSAGE_COUNT_URL, map);
    }

    /**
     * 加入进货清单（根据规格选择商品）
     */
    public static HttpRequest2 addToCart(int productCount, Integer commodityId){
        HashMap<String, Object> map = newSignedParams();
        map.put("commodityId", commodityId);
        map.put("number", productCount);
        return HttpRequest2.withParams(ApiEndpoints.BUY_INVENTORY_SETTLE_URL, map).setUseCache(true);

    }

    /**
     * 通过id获取详情
     */
    public static HttpRequest2 getDetailById(String circleId) {
        HashMap<String, String> map = commonParams();
        map.put("id", circleId);
        return new HttpRequest2(ApiEndpoints.DELETE_NEW_FRIENDS_URL, map).setUseCache(true);
    }

    public static HttpRequest2 getUserBalance(String userId) {
        HashMap<String, String> map = commonParams();
        map.put("UserID", AppHelper.Crypto.desEncrypt(userId));
        return new HttpRequest2(ApiEndpoints.ORDER_AREA_URL, map);
    }

    /**
     * 获取指定id项目详情
     */
    public static HttpRequest2 getItemDetail(int id) {
        HashMap map = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.CUSTOMER_URL+"?id="+id, map).setUseCache(true);
    }

    /**
     * 加入群
     */
    public static HttpRequest2 joinGroup(String laiaiNumber, String groupNumber) {
        HashMap<String, String> map = commonParams();
        map.put("laiaiNumber", laiaiNumber);
        map.put("groupId", groupNumber);
        return new HttpRequest2(ApiEndpoints.ADD_FRIENDS_GROUP_URL, map).setUseCache(true);
    }

    /**
     * 获取指定项目订单详情
     */
    public static HttpRequest2 getOrderById(int orderId) {
        HashMap<String, Object> map = newSignedParams();
        map.put("orderId", orderId);
        return HttpRequest2.withParams(ApiEndpoints.NEW_ORDER_DETAILS_ALT_URL, map);

    }

    public static HttpRequest2 getProgressList(int shopId, int progressId) {
        HashMap map = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.PROGRESS_DETAILS_URL+"?shopId="+shopId
                +(progressId<=0?"":"&progressId="+progressId) ,map).setUseCache(true);



    }

    public static HttpRequest2 getOrderByType(String orderNo, int typeInt) {
        HashMap<String, Object> map = newSignedParams();
        map.put("orderId", orderNo);
        map.put("orderType", typeInt);
        return HttpRequest2.withParams(ApiEndpoints.STORE_STOCK_DEDUCT_URL, map).setUseCache(true);



    }

    public static HttpRequest2 getOrderPaymentInfo(String userID, String pingUserId, String orderNo) {
        HashMap<String, String> map = commonParams();
        map.put("UserID", AppHelper.Crypto.desEncrypt(userID));
        map.put("PingUserID", AppHelper.Crypto.desEncrypt(pingUserId));
        map.put("OrderNo",orderNo);
        return new HttpRequest2(ApiEndpoints.FIGHT_GROUP_PAY_URL, map);
    }
    /**
     * 提交地址
     */
    public static HttpRequest2 submitAddressOrder(String userID, String userAddrId, String orderNo,
                                                  String pingUserId, String payType) {
        HashMap<String, String> map = commonParams();
        map.put("UserID", AppHelper.Crypto.desEncrypt(userID));
        map.put("UserAddrID", AppHelper.Crypto.desEncrypt(userAddrId));
        map.put("OrderNo", AppHelper.Crypto.desEncrypt(orderNo));
        map.put("PingUserID", AppHelper.Crypto.desEncrypt(pingUserId));
        map.put("PayType", payType);
        return new HttpRequest2(ApiEndpoints.PAY_LICENSE_PLATE_URL, map);
    }

    public static HttpRequest2 postJsonRequest(String json) {
        return HttpRequest2.withBody(ApiEndpoints.SET_USER_ITEMS_URL, json).setUseCache(true);
    }
    /**
     * 获取出货进度单图片上传记录表
     */
    public static HttpRequest2 uploadProgressImage(int id, String imgManageCode, String imgUrl) {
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
    public static HttpRequest2 getPagedList3(String pageNumber, String pageSize) {
        HashMap<String, String> map = commonParams();
        map.put("pageIndex", pageNumber);
        map.put("pageSize", pageSize);
        return new HttpRequest2(ApiEndpoints.CIRCLE_FRIENDS_NEWS_URL, map);
    }

    /**
     * 修改购物车数量
     */
    public static HttpRequest2 updateCartQuantity(String userID, String productNum) {
        HashMap<String, String> map = commonParams();
        map.put("UserID", AppHelper.Crypto.desEncrypt(userID));
        map.put("Quantity", productNum);
        return new HttpRequest2(ApiEndpoints.AGENT_ORDER_BUY_URL, map);
    }

    /**
     * 托管代理采购订单详情
     */
    public static HttpRequest2 getAOrderDetail(String userID, String aOrderID) {
        HashMap<String, String> map = commonParams();
        map.put("UserID", AppHelper.Crypto.desEncrypt(userID));
        map.put("AOrderID", AppHelper.Crypto.desEncrypt(aOrderID));
        return new HttpRequest2(ApiEndpoints.DELETE_ORDER_URL, map);
    }

    /**
     * 获取用户不同阶订单数量
     */
    public static HttpRequest2 getUserOrderCount(String userId) {
        HashMap<String, String> map = commonParams();
        map.put("UserID", AppHelper.Crypto.desEncrypt(userId));
        return new HttpRequest2(ApiEndpoints.BAIKE_ARTICLE_LIST_URL, map);
    }

    //分页获取我的订单
    public static HttpRequest2 getPagedOrders(int current) {
        HashMap map = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.CUSTOMER_LIST_URL+"?current="+current+"&pageSize=10", map).setUseCache(true);

    }
    /**
     * 获取随机匿名用户
     */
    public static HttpRequest2 getRandomUser(String phoneNumber) {
        HashMap<String, String> map = commonParams();
        map.put("sourceType", "1");
        map.put("laiaiNumber", phoneNumber);
        return new HttpRequest2("https://im.appvendor.example/api/Laiai/getRandomUserAPP", map);
    }



    //通过活动id获取
    public static HttpRequest2 getActivityDetail(int activityId) {
        HashMap<String, Object> map = newSignedParams();
        map.put("activityId", activityId);

        return HttpRequest2.withParams(ApiEndpoints.ONCE_CARD_SHOP_DETAIL_URL, map);
    }

    public static HttpRequest2 getShopPageList(int shopId,int current) {
        HashMap map = newSignedParams();
        map.put("shopId", shopId);
        return HttpRequest2.withParams(ApiEndpoints.PROGRESS_LIST_URL+"?current="+current+"&pageSize=20", map).setUseCache(true);
    }

    //工作台-商店详情
    public static HttpRequest2 getShopInfo(int shopId) {
        HashMap<String, Object> map = newSignedParams();
        map.put("shopId", shopId);
        return HttpRequest2.withParams(ApiEndpoints.STORE_CLERK_LIST_URL, map).setUseCache(true);
    }

    //订单，拒绝
    public static HttpRequest2 rejectOrder(String orderId, int orderType, String rejectReason,int verifyType) {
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
        HashMap<String, Object> map = newSignedParams();
        map.put("orderCode", orderCode);
        map.put("orderSource", orderSource);
        map.put("payMethod", payMethod);
        map.put("userId", userId);
        return HttpRequest2.withParams(ApiEndpoints.OLD_PAY_ORDER_URL, map).setUseCache(true);
    }

    public static HttpRequest2 getNumberList(int num) {
        HashMap<String, String> map = commonParams();
        map.put("num", String.valueOf(num));
        return new HttpRequest2(ApiEndpoints.SET_RED_PACKET_URL, map);
    }

    /**
     * 上传凭证
     */
    public static HttpRequest2 uploadVouchers(int orderId, String voucher0, String voucher1, String voucher2) {
        HashMap<String, Object> map = newSignedParams();
        map.put("orderId", orderId);
        map.put("voucher1", voucher0);
        map.put("voucher2", voucher1);
        map.put("voucher3", voucher2);
        return HttpRequest2.withParams(ApiEndpoints.ORDER_UPLOAD_VOUCHER_URL, map).setUseCache(true);

    }

    /**
     * 获取用户手机绑定记录
     */
    public static HttpRequest2 getUserMobileRecords(String item, String item2, String pageIndex) {
        HashMap<String, String> map = commonParams();
        map.put("UserID", AppHelper.Crypto.desEncrypt(item));
        map.put("Mobile", AppHelper.Crypto.desEncrypt(item2));
        map.put("PageIndex", pageIndex);
        return new HttpRequest2(ApiEndpoints.FRIENDS_CIRCLE_TOP1_URL, map);
    }

    /**
     * 获取攻略文章状态
     */
    public static HttpRequest2 getArticleStatus(String item, String item2) {
        HashMap<String, String> map = commonParams();
        map.put("UserID", AppHelper.Crypto.desEncrypt(item));
        map.put("ArticleID", AppHelper.Crypto.desEncrypt(item2));
        return new HttpRequest2(ApiEndpoints.BAIKE_CANCEL_DOT_URL, map);
    }

    /**
     * 点赞
     */
    public static HttpRequest2 likeComment(String item, String item2) {
        HashMap<String, String> map = commonParams();
        map.put("CommentsUserID", AppHelper.Crypto.desEncrypt(item));
        map.put("CommentsID", AppHelper.Crypto.desEncrypt(item2));
        return new HttpRequest2(ApiEndpoints.DELETE_REPLY_URL, map);
    }

    /**
     * 改善页或促销页
     */
    public static HttpRequest2 getTypedPage(String type, String page, String ID) {
        HashMap<String, String> map = commonParams();
        map.put("page", page);
        map.put("type", type);
        map.put("UserID", AppHelper.Crypto.desEncrypt(ID));
        return new HttpRequest2(ApiEndpoints.BAIKE_QUESTIONS_LIST_URL, map);
    }

    /**
     * 消费卡查询
     */
    public static HttpRequest2 getShopUsers(int shopId,String mobile,Integer userId) {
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

    public static HttpRequest2 createUserRequest(String userId) {
        HashMap<String, String> map = commonParams();
        HttpRequest2 request = new HttpRequest2(ApiEndpoints.INCOMPLETE_ORDER_INFO_URL, map);
        map.put("UserID",AppHelper.Crypto.desEncrypt(userId));
        return request;
    }

    public static HttpRequest2 getShopSummary(int shopId) {
        HashMap<String, Object> map = newSignedParams();
        map.put("shopId", shopId);
        return HttpRequest2.withParams(ApiEndpoints.ONCE_CARD_CONFIG_DES_URL, map);
    }

    public static HttpRequest2 getUserPagedList2(String userId, String page_count, String nextPage) {
        HashMap<String, String> map = commonParams();
        map.put("UserID", AppHelper.Crypto.desEncrypt(userId));
        map.put("PageIndex", nextPage);
        map.put("PageSize", page_count);
        return new HttpRequest2(ApiEndpoints.SPECIAL_LIST_URL, map);
    }

    //打卡-打卡记录列表
    public static HttpRequest2 getDutyRecords(int current,int dutyState,int shopId) {
        HashMap map = newSignedParams();
        map.put("dutyState", dutyState);
        map.put("shopId", shopId);
        return HttpRequest2.withBody(ApiEndpoints.CLERK_PAGE_URL+"?current="+current+"&pageSize=20", JsonUtils.toJson(map)).setUseCache(true);
    }
    /**
     * 校验手机号是否可以注册
     */
    public static HttpRequest2 checkPhoneNumber2(String userPhone) {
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
                                                   String userId, boolean used, ServiceEndpoint serviceEndpoint) {
        HashMap<String, Object> map = newSignedParams();
        map.put("orderCode", orderCode);
        map.put("orderSource", orderSource);
        map.put("payMethod", payMethod);
        map.put("userId", userId);

        return HttpRequest2.withParams(used ? ApiEndpoints.OLD_PAY_ORDER_URL : serviceEndpoint.buildUrl("/api/app/pay/order"), map).setUseCache(true);
    }


}
