package meldaria.aye_aye_paste_android.app.utils.http;

import android.text.TextUtils;

import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.app.constants.ServiceEndpoint;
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
import dev.utils.common.z_2;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * Static factories for HttpRequest2. String-keyed requests start from commonParams() and use the
 * constructor, typed requests start from newSignedParams() and use withParams, and whole-object
 * requests are sent through withBody as JSON.
 */
public class ApiRequests {

    /**
     * 保存客户信息
     *
     * @param addType   新增类型，仅在 apiAction 为 1 时提交
     * @param apiAction 接口动作
     * @return HttpRequest2
     */
    public static HttpRequest2 saveUserInfo(int addType, int apiAction, String company, String email, int id, String name, String industry, String phone, String qq, String weChat, String position, String remark, int sex, String openId) {
        HashMap<String, Object> params = newSignedParams();
        params.put("apiAction", apiAction);
        // addType is only meaningful to the server together with apiAction 1. For any other action
        // the key is absent, not sent as 0.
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
    public static HttpRequest2 submitLaiaiNumberContent(String laiaiNumber, String laiaiNumberOperate, String content) {
        Map<String, String> rawParams = commonParams();
        rawParams.put("laiaiNumber", laiaiNumber);
        rawParams.put("laiaiNumberOperate", laiaiNumberOperate);
        rawParams.put("content", content);
        return new HttpRequest2(ApiEndpoints.UPDATE_FRIEND_REMARK_URL, rawParams).setUseCache(true);
    }

    /**
     * 获取用户订单列表
     *
     * @param pageIndex  用户id（提交前加密）
     * @param istempless 页数
     * @param orderState 订单状态，为 -2 时不提交
     * @return
     */
    public static HttpRequest2 getUserOrderList(String pageIndex, String istempless, String orderState) {
        Map<String, String> rawParams = commonParams();
        // The value passed as pageIndex is DES-encrypted and sent as UserID, and istempless is
        // sent as PageIndex. The page size is fixed at 10.
        rawParams.put("UserID", AppHelper.CryptoUtils.desEncrypt(pageIndex));
        rawParams.put("PageIndex", istempless);
        rawParams.put("PageSize", "10");
        // The string "-2" means "all states": orderState is left out of the request entirely. Any
        // other value, including null, is put into the map.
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
        HashMap<String, Object> params = newSignedParams();
        // The id travels in the query string, not in params; for example, userId 42 gives
        // "?userId=42".
        return HttpRequest2.withParams(ApiEndpoints.BUSINESS_CARD_ICON_URL + "?userId=" + userId, params).setUseCache(true);
    }

    /**
     * 获取朋友圈
     *
     * @param pageIds  页数
     * @param pageSize 每页条数
     * @return
     */
    public static HttpRequest2 getPagedList2(String pageIds, String pageSize) {
        Map<String, String> rawParams = commonParams();
        rawParams.put("pageIndex", pageIds);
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
        HashMap<String, Object> params = newSignedParams();
        // Both values go into the query string exactly as given, and the params map carries no
        // fields of its own. For example, "A1" and 2 give PAY_STATUS_URL +
        // "?orderCode=A1&payOrderType=2".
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
        HashMap<String, Object> params = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.USER_BUY_SPEC_LIST_URL, params).setUseCache(true);
    }

    /**
     * 获取会员购物记录
     *
     * @param pageIndex 用户id（提交前加密）
     * @param pagesize  页数
     * @param pageSize  每页条数
     * @return
     */
    public static HttpRequest2 getUserPagedList(String pageIndex, String pagesize, String pageSize) {
        Map<String, String> rawParams = commonParams();
        // pageIndex is the user id and is encrypted into UserID. pagesize becomes PageIndex and
        // pageSize becomes PageSize.
        rawParams.put("UserID", AppHelper.CryptoUtils.desEncrypt(pageIndex));
        rawParams.put("PageIndex", pagesize);
        rawParams.put("PageSize", pageSize);
        return new HttpRequest2(ApiEndpoints.PICKUP_GOODS_URL, rawParams);
    }


    /**
     * 保存店员工作信息
     *
     * @return
     */
    public static HttpRequest2 saveShopClerkWork(SaveShopClerkWorkReqBean reqBean) {
        // This body is serialised with fastjson, while the other body requests use
        // JsonUtils.toJson, so field naming follows fastjson's rules here.
        String jsonString = JSON.toJSONString(reqBean);
        return HttpRequest2.withBody(ApiEndpoints.CLERK_WORK_URL, jsonString).setUseCache(true);
    }

    /**
     * 获取当前版本号
     *
     * @return
     */
    public static HttpRequest2 getAppUpgradeInfo() {
        HashMap<String, Object> params = newSignedParams();
        return HttpRequest2.withParams(ApiEndpoints.UPDATE_APP_UPGRADE_URL, params);
    }


    /**
     * 升级代理
     *
     * @return
     */
    public static HttpRequest2 postJsonPayload(String jsonString) {
        // If the JSON cannot be parsed, the JSONException is only printed, so params stays null
        // and the request is still built, with null params, against APPLY_AGENT_URL.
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
        // Same endpoint as saveUserInfo, with apiAction fixed at 1 and addType fixed at 2, so
        // addType is always sent here. The phone number goes under the key "mobile", not "phone"
        // as in saveUserInfo.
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
     * @param pageIds           用户名（手机号）
     * @param backgroundPicture 封面URL
     * @return
     */
    public static HttpRequest2 updateBackgroundPicture(String pageIds, String backgroundPicture) {
        Map<String, String> rawParams = commonParams();
        rawParams.put("laiaiNumber", pageIds);
        rawParams.put("backgroundPicture", backgroundPicture);
        return new HttpRequest2(ApiEndpoints.UPDATE_BACKGROUND_URL, rawParams);
    }


    /**
     * 获取卡券
     *
     * @return
     */
    public static HttpRequest2 submitOrderAction(String orderCode, int orderType) {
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
        // Gives callers outside this class the same starting map that the string-parameter
        // requests here begin with.
        return commonParams();
    }

    /**
     * 获取用户圈子
     *
     * @param userId    用户id
     * @param pageIndex 页数
     * @return
     */
    public static HttpRequest2 getUserPage(String userId, String pageIndex) {
        Map<String, String> rawParams = commonParams();
        // userId is DES-encrypted and sent as UserID.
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
        Map<String, String> rawParams = commonParams();
        rawParams.put("productMaxType", productMaxType);
        // The action name selects the operation on the shared PRODUCT_NEW_URL endpoint.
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
    public static HttpRequest2 getShopTimeStats(int shopId, int timeType, String workDate) {
        HashMap<String, Object> params = newSignedParams();
        params.put("shopId", shopId);
        params.put("timeType", timeType);
        // workDate is sent under the key dateTime.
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
        HashMap<String, Object> params = newSignedParams();
        // pageIndex is sent as "current" and exchangeState as giftStatus. The page size is fixed
        // at 10.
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
    public static HttpRequest2 submitSpecOrder(int shopId, Integer specId, String phone, String specIds, Integer userId) {
        HashMap<String, Object> params = newSignedParams();
        params.put("shopId", shopId);
        if (specId != null) {
            params.put("specId", specId);
        }
        // specIds is added only when z_2.D accepts it. specId and userId are dropped when null,
        // while mobile is always put, even if phone is null.
        if (z_2.D(specIds)) {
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

        return HttpRequest2.withBody(ApiEndpoints.SHOP_CUSTOMER_CONSULT_URL, JsonUtils.toJson(bean)).setUseCache(true);
    }

    /**
     * 上传营业执照
     *
     * @param laiaiNumber     用户名（手机号）
     * @param businessLicense 营业执照URL
     * @return
     */
    public static HttpRequest2 updateBusinessLicense(String laiaiNumber, String businessLicense) {
        Map<String, String> rawParams = commonParams();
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
    public static HttpRequest2 getLicenseInfo(String codeId) {
        Map<String, String> rawParams = commonParams();
        // codeId is appended to the query string as given; commonParams() adds no licence field.
        return new HttpRequest2(ApiEndpoints.APPLY_SHARE_SHOP_URL + "?licenseCode=" + codeId, rawParams);
    }

    /**
     * 提交 JSON 参数
     *
     * @param isn JSON 字符串
     * @return
     */
    public static HttpRequest2 postJsonPayloadByCode(int type, String isn) {
        // The type argument plays no part in building the request. On a parse failure params stays
        // null, and the request is still created with null params.
        Map<String, Object> map = null;
        try {
            map = RetailUtils.jsonToMap(isn);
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
     * @param phone 用户名（手机号）
     * @param head  头像URL
     * @return
     */
    public static HttpRequest2 updateHeadImg(String phone, String head) {
        Map<String, String> rawParams = commonParams();
        rawParams.put("laiaiNumber", phone);
        rawParams.put("headImg", head);
        return new HttpRequest2(ApiEndpoints.UPDATE_HEAD_IMG_URL, rawParams);
    }


    /**
     * 获取系列列表
     *
     * @param pageIndex 页数
     * @param workState 系列类型
     * @return
     */
    public static HttpRequest2 getSeriesList(int pageIndex, int workState) {
        HashMap<String, Object> params = newSignedParams();
        // pageIndex is sent as "current" and workState as seriesType. The page size is fixed at
        // 10.
        params.put("current", pageIndex);
        params.put("pageSize", 10);
        params.put("seriesType", workState);
        return HttpRequest2.withParams(ApiEndpoints.CHILDREN_INVENTORY_LIST_URL, params);
    }

    /**
     * 获取评论详情
     *
     * @param uuid 评论id
     * @return
     */
    public static HttpRequest2 getCommentDetail(String uuid) {
        Map<String, String> rawParams = commonParams();
        // The comment id is DES-encrypted before it is sent as CommentID.
        rawParams.put("CommentID", AppHelper.CryptoUtils.desEncrypt(uuid));
        return new HttpRequest2(ApiEndpoints.COMMENTS_DETAILS_URL, rawParams);
    }


    /**
     * 获取用户汇报
     *
     * @param laiaiNumber 用户名（手机号）
     * @param pageIndex   页数
     * @return
     */
    public static HttpRequest2 getLaiaiPage(String laiaiNumber, String pageIndex) {
        Map<String, String> rawParams = commonParams();
        // pageIndex is sent as "current" with a fixed page size of "10".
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
        Map<String, String> rawParams = commonParams();
        rawParams.put("productMaxType", productMaxType);
        rawParams.put("productSmallType", productSmallType);
        // This has the same action and URL as getProductSmallByMax; only the added
        // productSmallType key tells the two requests apart.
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
        HashMap<String, Object> params = newSignedParams();
        params.put("shopId", shopId);
        params.put("order", order);
        params.put("timeType", timeType);
        // workDate is sent as dateTime, in the same way as getShopTimeStats.
        params.put("dateTime", workDate);
        // dutyState is optional: when null the key is omitted rather than sent as null.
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
    public static HttpRequest2 getByUniqueId(String accid) {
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
    public static HttpRequest2 submitOrderWithCards(int shopId, int viewType, String orderAmount, String viewIds, Integer userId, int userOnceCard, int userPrepaidCard, String specAmounts) {
        HashMap<String, Object> params = newSignedParams();
        params.put("shopId", shopId);
        params.put("viewType", viewType);
        params.put("viewIds", viewIds);
        // specAmounts is added only when z_2.D accepts it, and userId is omitted when null.
        // viewIds and orderAmount are put as given.
        if (z_2.D(specAmounts)) {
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

        return HttpRequest2.withBody(ApiEndpoints.SAVE_COST_QUESTION_LIST_URL, JsonUtils.toJson(costQuestionDTO)).setUseCache(true);
    }

    /**
     * 商务进展添加备注
     *
     * @param progressId
     * @param businessId 备注内容
     * @param summary    类型
     * @return
     */
    public static HttpRequest2 addProgressSummary(int progressId, String businessId, int summary) {
        HashMap<String, Object> params = newSignedParams();
        params.put("progressId", progressId);
        // The arguments cross over: the businessId string is sent as summary and the summary int
        // is sent as type.
        params.put("summary", businessId);
        params.put("type", summary);
        return HttpRequest2.withParams(ApiEndpoints.PROGRESS_BUSINESS_STATUS_URL, params).setUseCache(true);

    }


    /**
     * 录入第三方付款截图
     *
     * @return
     */
    public static HttpRequest2 submitVouchers(int id, String vouchers, String vouchers1, String vouchers2) {
        HashMap<String, Object> params = newSignedParams();
        params.put("id", id);
        // The three voucher arguments map to keys numbered from 1, so vouchers becomes voucher1
        // and vouchers2 becomes voucher3.
        params.put("voucher1", vouchers);
        params.put("voucher2", vouchers1);
        params.put("voucher3", vouchers2);
        return HttpRequest2.withParams(ApiEndpoints.APPLY_AGENT_VOUCHER_URL, params).setUseCache(true);
    }


    /**
     * 保存或修改电签用户
     *
     * @return
     */
    public static HttpRequest2 postJsonPayloadByType(int type, String json) {
        // On a parse failure params stays null, but the URL is still chosen from type.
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
     * 获取用户源表记录
     *
     * @param userId 用户编号（提交前加密）
     * @param source 源（提交前加密）
     * @return
     */
    public static HttpRequest2 getUserSourceRecord(String userId, String source) {
        Map<String, String> rawParams = commonParams();
        // Both values are DES-encrypted, under the keys UserID and Source.
        rawParams.put("UserID", AppHelper.CryptoUtils.desEncrypt(userId));
        rawParams.put("Source", AppHelper.CryptoUtils.desEncrypt(source));
        return new HttpRequest2(ApiEndpoints.CHANCE_DRAW_URL, rawParams);
    }


    /**
     * 获取艾百客列表
     *
     * @param pageIndex 每页条数
     * @param paused    页数
     * @param userId    为空时不提交
     * @param choiceId  为空时不提交
     * @return
     */
    public static HttpRequest2 getChoiceList(String pageIndex, String paused, String userId, String choiceId) {
        Map<String, String> rawParams = commonParams();
        // The arguments cross over: pageIndex is sent as pageSize and paused is sent as pageIndex.
        rawParams.put("pageSize", pageIndex);
        rawParams.put("pageIndex", paused);
        // TextUtils.isEmpty treats both null and "" as empty, so these ids are only encrypted and
        // sent when they have content.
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
        Map<String, String> rawParams = commonParams();
        // ProductID is encrypted, while page is sent in plain text and endDate is not sent.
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
        // Returns null when no user is logged in, so every caller must check the result before
        // using it.
        if (UserLoginManager.INSTANCE.isLoggedIn()) {
            Map<String, String> rawParams = commonParams();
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
        HashMap<String, Object> params = newSignedParams();
        params.put("performanceId", performanceId);
        return HttpRequest2.withParams(ApiEndpoints.PERFORMANCE_DETAIL_URL, params);
    }


    /**
     * 门店角色评分
     *
     * @param shopId
     * @param performanceId 门店角色
     * @param dayDate       日期
     * @return
     */
    public static HttpRequest2 getDayDataByRole(int shopId, int performanceId, String dayDate) {
        HashMap<String, Object> params = newSignedParams();
        params.put("shopId", shopId);
        // performanceId is sent as userShopRole.
        params.put("userShopRole", performanceId);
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
        Map<String, String> rawParams = commonParams();
        // Unlike the other string-map requests, this one is built through withToken rather than
        // the HttpRequest2 constructor.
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
        // On a parse failure params stays null, and the order request is still built with null
        // params.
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
     * @param subject  中心id
     * @param type     操作类型
     * @param isShared 为 0 与否决定提交地址
     * @return
     */
    public static HttpRequest2 updateCenterOperate(int subject, int type, int isShared) {
        HashMap<String, Object> params = newSignedParams();
        params.put("centerId", subject);
        params.put("operateType", type);
        // isShared 0 logs to the AAT endpoint; any non-zero value logs to the store endpoint. The
        // params are the same either way.
        String url = isShared == 0 ? ApiEndpoints.AAT_SAVE_OPERATE_LOG_URL : ApiEndpoints.STORE_SAVE_OPERATE_LOG_URL;
        return HttpRequest2.withParams(url, params).setUseCache(true);
    }


    /**
     * 更新购物车
     *
     * @param id             用户id（提交前加密）
     * @param userId         购物车id（提交前加密）
     * @param productCartId  数量
     * @return
     */
    public static HttpRequest2 updateCartQuantity(String id, String userId, String productCartId) {
        // id is encrypted into UserID and userId is encrypted into CartID. productCartId is sent
        // in plain text as Quantity.
        Map<String, String> rawParams = commonParams();
        rawParams.put("UserID", AppHelper.CryptoUtils.desEncrypt(id));
        rawParams.put("CartID", AppHelper.CryptoUtils.desEncrypt(userId));
        rawParams.put("Quantity", productCartId);
        return new HttpRequest2(ApiEndpoints.UPDATE_CART_URL, rawParams);
    }

    /**
     * 申请提现
     * @param valueOf   提现金额
     * @param msgCode   短信验证码
     * @return
     */
    public static HttpRequest2 applyWithdrawal(Double valueOf, String msgCode) {
        ApplyWithdrawalBean applyWithdrawalBean = new ApplyWithdrawalBean();
        applyWithdrawalBean.amount = valueOf;
        applyWithdrawalBean.smsCode = msgCode;
        // The amount is kept as a Double and the SMS code as given; both are serialised together
        // as one JSON body.
        return HttpRequest2.withBody(ApiEndpoints.REVENUE_APPLY_WITHDRAWAL_URL, JsonUtils.toJson(applyWithdrawalBean)).setUseCache(true);
    }

    /**
     * 新增卡券
     * @param payload 请求体
     * @return
     */
    public static HttpRequest2 addOnceCard(String payload) {
       return HttpRequest2.withBody(ApiEndpoints.ONCE_CARD_ADD_URL, payload).setUseCache(true);
    }

    /**
     * 修改卡券
     * @param payload       请求体
     * @return
     */
    public static HttpRequest2 editOnceCard(String payload) {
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
        Map<String, String> rawParams = commonParams();
        // All four ids are DES-encrypted before sending; only the two paging values go in plain
        // text.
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
    public static HttpRequest2 submitEvaluation(EvaluationRequestBean evaluationRequestBean) {
        HashMap<String, Object> params = newSignedParams();
        params.put("score", evaluationRequestBean.score);
        params.put("shopId", evaluationRequestBean.shopId);
        params.put("userShopRole", evaluationRequestBean.userShopRole);

        // Paging goes into the query string and the filters go into params. For example, current 1
        // and pageSize 20 give COMMENT_PAGE_URL + "?current=1&pageSize=20".
        return HttpRequest2.withParams(ApiEndpoints.COMMENT_PAGE_URL + "?current=" + evaluationRequestBean.current + "&pageSize=" + evaluationRequestBean.pageSize, params).setUseCache(true);
    }


    /**
     * 获取代理关系分页数据
     *
     * @return
     */
    public static HttpRequest2 getAgentRelationPage(int pageIndex) {
        // No params map is passed at all; the page size is fixed at 10. For example, pageIndex 3
        // gives "?current=3&pageSize=10".
        return new HttpRequest2(ApiEndpoints.MJ_AGENT_RELATION_PAGE_URL + "?current=" + pageIndex + "&pageSize=" + 10);
    }


    /**
     * 获取门店信息
     *
     * @param laiaiNumber 用户名（手机号）
     * @return
     */
    public static HttpRequest2 getLaiaiInfo(String laiaiNumber) {
        HashMap<String, Object> params = newSignedParams();
        // laiaiNumber is appended to the query string as given; params holds nothing extra.
        return HttpRequest2.withParams(ApiEndpoints.SHOP_INFO_URL + "?laiaiNumber=" + laiaiNumber, params).setUseCache(true);
    }


    /**
     * 获取门店角色评分记录
     *
     * @param shopId         门店id
     * @param performanceId  门店角色
     * @param performanceIds 时间类型
     * @param shopUserId     查询时间
     * @return
     */
    public static HttpRequest2 getShopRoleStats(int shopId, int performanceId, int performanceIds, String shopUserId) {
        HashMap<String, Object> params = newSignedParams();
        params.put("shopId", shopId);
        params.put("userShopRole", performanceId);
        // performanceId is sent as userShopRole, performanceIds as timeType and shopUserId as
        // dateTime.
        params.put("timeType", performanceIds);
        params.put("dateTime", shopUserId);
        return HttpRequest2.withParams(ApiEndpoints.SCORE_RECORD_URL, params);
    }


    /**
     * 查询用户库存信息
     *
     * @return
     */
    public static HttpRequest2 getUserInventory() {
        Map<String, String> rawParams = commonParams();
        return new HttpRequest2(ApiEndpoints.USER_INVENTORY_URL, rawParams);
    }


    /**
     * The default URL is built from hostSelector before the switch, so hostSelector must be
     * non-null even when type later picks a fixed endpoint. Type 2 rebuilds the same default path,
     * and any type outside 1 to 4 keeps that default.
     */
    public static HttpRequest2 uploadVoucherList(String jsonString, int type, ServiceEndpoint hostSelector) {
        String url = hostSelector.buildUrl("/api/app/order/uploadVoucherList");
        // If jsonString fails to parse, the stack trace is printed, map stays null, and withParams
        // receives a null params map rather than an empty one.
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

        // Type 1 selects OLD_UPLOAD_VOUCHER_LIST_URL, 3 selects UPLOAD_PAY_VOUCHER_URL and 4
        // selects BILL_UPLOAD_VOUCHER_LIST_URL. The parsed params are sent unchanged whichever URL
        // wins.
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
        Map<String, String> rawParams = commonParams();
        rawParams.put("laiaiNumber", laiaiNumber);
        rawParams.put("agentCompany", agentCompany);
        return new HttpRequest2(ApiEndpoints.UPDATE_AGENT_COMPANY_URL, rawParams);
    }

    /**
     * 获取门店收款分页数据
     *
     * @param shopId      门店id
     * @param current     页码
     * @param paymentType 每页条数
     * @return
     */
    public static HttpRequest2 getShopPage(int shopId, int current, int paymentType) {
        HashMap<String, Object> params = newSignedParams();
        params.put("shopId", shopId);
        params.put("current", current);
        // paymentType is sent as pageSize, so it controls the number of rows per page, not a
        // payment filter.
        params.put("pageSize", paymentType);
        return HttpRequest2.withParams(ApiEndpoints.NEW_APPLY_WITHDRAWAL_LIST_URL, params).setUseCache(true);
    }

    /**
     * 提交赠卡活动
     * @param payload       请求体
     * @return
     */
    public static HttpRequest2 submitGiftCardActivity(String payload) {

        return HttpRequest2.withBody(ApiEndpoints.GIFT_CARD_ACTIVITY_URL, payload).setUseCache(true);
    }

    /**
     * 保存方案信息
     *
     * @param programBean
     * @return
     */
    public static HttpRequest2 saveProgram(ProgramBean programBean) {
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
        Map<String, String> rawParams = commonParams();
        rawParams.put("circleId", circleId);
        rawParams.put("pageIndex", pageIndex);
        rawParams.put("pageSize", size);
        return new HttpRequest2(ApiEndpoints.CIRCLE_COMMENTS_URL, rawParams);
    }

    /**
     * 获取订单详情,传id用id,不传id用订单号
     * @param iOrderID  订单id，大于 0 时使用
     * @param customType    订单号
     * @return
     */
    public static HttpRequest2 getExpandOrderDetail(int iOrderID, String customType) {
        HashMap<String, Object> params = newSignedParams();
        // A positive iOrderID wins over customType. For example, 125 gives the prefix plus "125",
        // while 0 or a negative id with customType "SN88" gives the prefix plus "SN88". The value
        // is appended directly to EXPAND_ORDER_DETAIL_PREFIX with no separator.
        String orderNumber = (iOrderID > 0) ? iOrderID + "" : customType;
        return HttpRequest2.withParams(ApiEndpoints.EXPAND_ORDER_DETAIL_PREFIX + orderNumber, params);
    }

    /**
     * 根据id获取订单信息
     * @param customType    订单的id
     * @return
     */
    public static HttpRequest2 getIncomeOrderInfo(int customType) {
        HashMap<String, Object> params = newSignedParams();
        // customType is the order's numeric id and is sent as "id".
        params.put("id", customType);
        return HttpRequest2.withParams(ApiEndpoints.MYINCOME_ORDER_INFO_URL, params);
    }

    /**
     * 获取曜爱服务列表
     *
     * @param pageIndex
     * @param pageSize
     * @param clerkType 店员id
     * @return
     */
    public static HttpRequest2 getClerkPage(int pageIndex, int pageSize, int clerkType) {
        HashMap<String, Object> params = newSignedParams();
        params.put("current", pageIndex);
        params.put("pageSize", pageSize);
        // clerkType is sent as clerkId.
        params.put("clerkId", clerkType);
        return HttpRequest2.withParams(ApiEndpoints.PERSONAL_SERVICE_LIST_URL, params).setUseCache(true);
    }

    /**
     * 设置好友备注/标签
     *
     * @param laiaiNumber
     * @param qq          操作的好友号
     * @return
     */
    public static HttpRequest2 updateLaiaiNumberOperate(String laiaiNumber, String qq) {
        Map<String, String> rawParams = commonParams();
        rawParams.put("laiaiNumber", laiaiNumber);
        // qq is sent as laiaiNumberOperate, and the request goes to SEARCH_FRIENDS_URL.
        rawParams.put("laiaiNumberOperate", qq);
        return new HttpRequest2(ApiEndpoints.SEARCH_FRIENDS_URL, rawParams);
    }

    /**
     * 查询用户库存列表
     *
     * @return
     */
    public static HttpRequest2 getUserInventoryList() {
        Map<String, String> rawParams = commonParams();
        return new HttpRequest2(ApiEndpoints.USER_INVENTORY_LIST_URL, rawParams);
    }


}
