/*
 * Builds HttpRequest2 objects for the retail screens' server calls, one static factory per
 * endpoint; nothing here sends a request or reads a response. Nearly every factory starts from
 * buildBaseParams, which stamps the shared appVersion, the current millisecond time and an MD5
 * cipher of that time. It then adds endpoint fields either to that parameter map or as a query
 * string appended to an ApiEndpoints constant. The postJson* family instead turns caller-supplied
 * JSON text into the map, and the two performance methods send a serialized StoreRealDTO as the
 * body. Most factories mark the request cacheable before returning it, while a handful return it
 * without calling setUseCache.
 */
package meldaria.aye_aye_paste_android.retail.utils;

import static meldaria.aye_aye_paste_android.app.constants.ApiEndpoints.*;

import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.retail.bean.ApplyDetailBean;
import meldaria.aye_aye_paste_android.retail.bean.SetTimeBean;
import meldaria.aye_aye_paste_android.retail.bean.StoreRealDTO;
import meldaria.aye_aye_paste_android.store_share.model.bean.UseCommodityReqBean;

import dev.utils.app.AppVersionUtils;
import dev.utils.common.DevStringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * Holds no instance state. The only field is the version string, and every public method is a
 * static factory that builds a new parameter map and a new request on each call, so callers never
 * share a map.
 */
public class RetailApi {
    /**
     * Evaluated once when the class is first initialised, so every request in the process carries
     * the same "Android-" prefixed version name for as long as the class stays loaded.
     */
    private static String appVersion = "Android-" + AppVersionUtils.getAppVersionName();
    /**
     * Each call creates a fresh map, so one request's extra keys never leak into another's. The
     * cipher is the MD5 of the exact string stored under "time", so both values must come from the
     * same timestamp. Hashing a second clock reading would make them disagree. Callers add their
     * own keys afterwards and would overwrite these three if they reused the names.
     */
    private static HashMap<String, Object> buildBaseParams() {
        String time = String.valueOf(System.currentTimeMillis());
        String cipher = AppHelper.CryptoUtils.md5Hash(time);
        HashMap<String, Object> params = new HashMap<>();
        params.put("appVersion", appVersion);
        params.put("time", time);
        params.put("cipher", cipher);
        return params;
    }

    /**
     * Produces the same three entries as buildBaseParams, in the same order: read the clock, hash
     * that string, store both. Each helper reads the clock itself, so two maps built one after the
     * other can carry different times.
     */
    private static HashMap<String, Object> buildSignedParams(){
        String timeStamp = String.valueOf(System.currentTimeMillis());
        String signature = AppHelper.CryptoUtils.md5Hash(timeStamp);
        HashMap<String, Object> params = new HashMap<>();
        params.put("appVersion", appVersion);
        params.put("time", timeStamp);
        params.put("cipher", signature);
        return params;
    }

    public static HttpRequest2 buildReservationDetail(int reservationId, int isScan) {
        HashMap<String, Object> params = buildBaseParams();
        // Identifiers travel in the query string while the map holds only the base fields. For
        // reservationId 12 and isScan 1 the URL ends in "?reservationId=12&isScan=1".
        String urlWithParams = RESERVATION_DETAIL_URL + "?reservationId=" + reservationId + "&isScan=" + isScan;
        return HttpRequest2.withParams(urlWithParams, params).setUseCache(true);
    }

    /**
     * Shares UPDATE_AUTHORIZED_SHOP_URL with updateShopName and updateShopPhone. Each of the three
     * sends shopId plus exactly one changed attribute in the map, so the endpoint receives one
     * field per call.
     */
    public static HttpRequest2 updateShopLogo(int shopId,String shopLogoPath){
        HashMap<String, Object> params = buildBaseParams();
        params.put("shopId",shopId);
        params.put("shopLogoPath",shopLogoPath);
        return HttpRequest2.withParams(UPDATE_AUTHORIZED_SHOP_URL,params).setUseCache(true);
    }


    public static HttpRequest2 getShopInfo(int shopId) {
        HashMap<String, Object> params = buildBaseParams();
        // Only the shop id goes into the URL, and the map carries the base fields unchanged.
        String urlWithParams =ITEMS_LIST_URL + "?shopId=" + shopId;
        return HttpRequest2.withParams(urlWithParams, params).setUseCache(true);
    }


    public static HttpRequest2 getThirdReceipt(int shopId, String thirdReceiptCode) {
        HashMap<String, Object> params = buildBaseParams();
        // thirdReceiptCode is appended as given. By Java string concatenation a null code becomes
        // the literal text "null" in the URL.
        String urlCombine=RECEIPT_CODE_DETAIL_URL + "?shopId=" + shopId + "&thirdReceiptCode=" + thirdReceiptCode;
        return HttpRequest2.withParams(urlCombine, params).setUseCache(true);
    }

    public static HttpRequest2 updateShopName(int shopId,String shopName){
        HashMap<String, Object> params = buildBaseParams();
        params.put("shopId",shopId);
        params.put("shopName",shopName);
        return HttpRequest2.withParams(UPDATE_AUTHORIZED_SHOP_URL,params).setUseCache(true);
    }
    public static HttpRequest2 updateShopPhone(int shopId,String shopPhone){
        HashMap<String, Object> params = buildBaseParams();
        params.put("shopId",shopId);
        params.put("shopPhone",shopPhone);
        return HttpRequest2.withParams(UPDATE_AUTHORIZED_SHOP_URL,params).setUseCache(true);
    }

    /**
     * Unlike the query-string getters around it, shopId and itemsId go into the parameter map
     * rather than the URL.
     */
    public static HttpRequest2 getProjectDetail(int shopId ,int itemsId) {
        HashMap<String, Object> params = buildBaseParams();
        params.put("shopId",shopId);
        params.put("itemsId",itemsId);
        return HttpRequest2.withParams(SHOP_ITEMS_CONFIG_DETAIL_URL,params).setUseCache(true);

    }



    /**
     * Parses the caller's JSON into a map with RetailUtils.jsonToMap. No base parameters are
     * added, so any version, time or cipher fields have to be present in the JSON already. If
     * parsing throws JSONException, the stack trace is printed, map stays null and null is handed
     * to withParams as the parameters.
     */
    public static HttpRequest2 postJsonForm(String json) {
        Map<String, Object> map = null;
        try {
            map = RetailUtils.jsonToMap(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Copies the parsed entries into a new HashMap, so the request holds its own map separate
        // from the one jsonToMap returned.
        HashMap<String, Object> params = map != null ? new HashMap<>(map) : null;
        return HttpRequest2.withParams(ADD_ITEM_URL, params).setUseCache(true);
    }

    /**
     * applyId goes into the map, whereas getApplyStatus, getApplyRecord and getApplyProgress put
     * the same id in their URLs.
     */
    public static HttpRequest2 getApplyInfo(int applyId) {
        HashMap<String, Object> params = buildBaseParams();
        params.put("applyId",applyId);
        return HttpRequest2.withParams(RECRUIT_APPLY_DETAIL_URL,params).setUseCache(true);
    }

    public static HttpRequest2 getPendingPage(int current) {
        HashMap<String, Object> params = buildBaseParams();
        // Page size is pinned to 10 in the URL and current is passed straight through as the page
        // index. For current 3 the suffix is "?current=3&pageSize=10".
        String urlWithParams =  RECRUIT_PAGE_URL + "?current=" + current +"&pageSize=10";
        return HttpRequest2.withParams(urlWithParams, params).setUseCache(true);
    }

    public static HttpRequest2 getApplyStatus(int applyId) {
        HashMap<String, Object> params = buildBaseParams();
        // Sends the apply id as a query parameter to the confirm endpoint and adds nothing to the
        // map.
        String urlWithParams =  RECRUIT_APPLY_CONFIRM_URL + "?applyId=" + applyId;
        return HttpRequest2.withParams(urlWithParams, params).setUseCache(true);
    }

    public static HttpRequest2 getApplyRecord(int applyId) {
        HashMap<String, Object> params = buildBaseParams();
        String urlWithParams =  RECRUIT_APPLY_REFUSE_URL + "?applyId=" + applyId;
        return HttpRequest2.withParams(urlWithParams, params).setUseCache(true);
    }

    /**
     * Unlike most factories in this class, this one returns the request without calling
     * setUseCache(true), so caching stays at whatever HttpRequest2 holds by default.
     */
    public static HttpRequest2 getRecruitDetail(int recruitId) {

        HashMap<String, Object> params = buildBaseParams();
        String urlWithParams =  RECRUIT_DETAIL_URL + "?recruitId=" + recruitId;
        return HttpRequest2.withParams(urlWithParams,params);

    }

    public static HttpRequest2 getListPage(int current) {
        HashMap<String, Object> params = buildBaseParams();
        // Same fixed page size of 10 as getPendingPage, but against the stock-exchange list
        // endpoint.
        String urlWithParams = STOCK_EXCHANGE_LIST_URL + "?current=" + current +"&pageSize=10";
        return HttpRequest2.withParams(urlWithParams, params).setUseCache(true);
    }

    public static HttpRequest2 getTaskPage(int current) {
        HashMap<String, Object> params = buildBaseParams();
        // The withdrawal list uses the same pager layout: current plus a literal pageSize of 10.
        String urlCombine=WITHDRAWAL_LIST_URL + "?current=" + current+"&pageSize=10";
        return HttpRequest2.withParams(urlCombine, params).setUseCache(true);
    }

    public static HttpRequest2 getPagedRecords(int current) {
        HashMap<String, Object> params = buildBaseParams();
        // The white-list pager also fixes pageSize at 10 and passes current through unchanged.
        String urlWithParams = WHITE_LIST_URL + "?current=" + current+"&pageSize=10";
        return HttpRequest2.withParams(urlWithParams, params).setUseCache(true);
    }




    public static HttpRequest2 getPageList(int current) {
        HashMap<String, Object> params = buildBaseParams();
        // Only current is sent here, and no pageSize appears in either the URL or the map.
        String urlWithParams = SHOP_APPLY_LIST_URL + "?current=" + current;
        return HttpRequest2.withParams(urlWithParams, params).setUseCache(true);
    }

    public static HttpRequest2 getStoreDetail(int shopId) {
        HashMap<String, Object> params = buildBaseParams();
        // shopId is concatenated straight onto SHOP_SHARE_URL with no "?" or key name, so the id
        // lands wherever that constant ends. For shopId 42 the URL is the constant followed by
        // "42".
        String urlWithParams = SHOP_SHARE_URL + shopId;
        return HttpRequest2.withParams(urlWithParams,params).setUseCache(true);
    }

    public static HttpRequest2 getMemberPage(int current) {
        HashMap<String, Object> params = buildBaseParams();
        // Pages the recruit-apply list with current only and no explicit page size.
        String urlCombine = RECRUIT_APPLY_PAGE_URL + "?current=" + current;
        return HttpRequest2.withParams(urlCombine, params).setUseCache(true);
    }

    /**
     * realName and idCard go into the map as given, whereas withdrawMoney and bindWithdrawAccount
     * pass their SMS fields through desEncrypt first.
     */
    public static HttpRequest2 verifyIdentity(String realName, String idCard){
        HashMap<String, Object> params = buildBaseParams();
        params.put("realName",realName);
        params.put("idCard",idCard);
        return HttpRequest2.withParams(WITHDRAWAL_AUTHENTICATION_URL,params).setUseCache(true);
    }


    /**
     * Sends only the base fields; the endpoint is identified entirely by the constant.
     */
    public static HttpRequest2 supervisorHomeUrl() {
        HashMap<String, Object> params = buildBaseParams();
        return HttpRequest2.withParams(SUPERVISOR_HOME_URL,params).setUseCache(true);
    }

    public static HttpRequest2 getPendingList() {
        HashMap<String, Object> params = buildBaseParams();
        return HttpRequest2.withParams(AAT_GET_STOCK_URL,params).setUseCache(true);
    }

    public static HttpRequest2 getHomeConfig() {
        HashMap<String, Object> params = buildBaseParams();
        return HttpRequest2.withParams(MY_SHOP_URL,params).setUseCache(true);
    }
    /**
     * Paging values sit in the URL, while the date range and the two best-seller type codes go
     * into the map. With current 1 and pageSize 20 the URL ends "?current=1&pageSize=20".
     */
    public static HttpRequest2 getBestSellers(int shopId, String startDate, String endDate, int current, int pageSize,int bestSellerCustomerType,int bestSellerType) {
        HashMap<String, Object> params = buildBaseParams();
        params.put("shopId",shopId);
        params.put("startDate",startDate);
        params.put("endDate",endDate);
        params.put("bestSellerCustomerType",bestSellerCustomerType);
        params.put("bestSellerType",bestSellerType);
        String apiUrl =BEST_SELLER_PAGE_URL + "?current=" + current +"&pageSize=" +pageSize;
        return HttpRequest2.withParams(apiUrl,params).setUseCache(true);
    }


    public static HttpRequest2 getConfigDetail(int configId){
        HashMap<String, Object> params = buildBaseParams();
        // configId is appended to the URL, and like getRecruitDetail this request is returned
        // without setUseCache.
        return HttpRequest2.withParams(SHOP_TIME_CONFIG_DETAIL_URL+"?configId="+configId, params);
    }

    /**
     * All four export settings, including the numeric exportType code, are sent in the map rather
     * than the URL.
     */
    public static HttpRequest2 exportReport(int shopId, String startDate, String endDate, int exportType) {
        HashMap<String, Object> params = buildBaseParams();
        params.put("shopId",shopId);
        params.put("startDate",startDate);
        params.put("endDate",endDate);
        params.put("exportType",exportType);
        return HttpRequest2.withParams(EXPORT_STORE_PERFORMANCE_URL,params).setUseCache(true);

    }

    public static HttpRequest2 getAudioSdkToken() {
        HashMap<String, Object> params = buildBaseParams();
        // Uses a fixed absolute address string instead of an ApiEndpoints constant, so changing
        // the shared endpoint constants does not redirect this request.
        return HttpRequest2.withParams("https://mirror-dev.example/api/mj/chat/getAudioSdkToken", params).setUseCache(true);
    }

    /**
     * Calls order.equals in every numbered case, so a null order throws NullPointerException when
     * status is 1, 2 or 3. It is only tolerated for other status values. For example, status 2
     * with "asc" yields sortType 4, and status 3 with "asc" yields 6.
     */
    public static HttpRequest2 getSortedList(int status, String order) {
        HashMap<String, Object> params = buildBaseParams();
        // Maps the sort column (1-3) and direction to the server's sortType code
        int sortType;
        switch (status) {
            case 1:
                // The condition reduces to "not asc": "desc" and any unrecognised text both give
                // 1, and only "asc" gives 2.
                sortType = order.equals("desc") || !order.equals("asc") ? 1 : 2;
                break;
            case 2:
                if (order.equals("desc")) {
                    sortType = 3;
                } else if (order.equals("asc")) {
                    sortType = 4;
                } else {
                    // An unrecognised direction falls back to 1, which is the status-1 descending
                    // code rather than a status-2 code.
                    sortType = 1;
                }
                break;
            case 3:
                // Only "desc" is tested here, so "asc" and any other text both produce 6.
                sortType = order.equals("desc") ? 5 : 6;
                break;
            default:
                // Also covers status 0, negative values and anything above 3, all of which send
                // sortType 1.
                sortType = 1;
        }
        // The computed code travels as "?sortType=N" in the URL, and the map keeps only the base
        // fields.
        return HttpRequest2.withParams(CUSTOMER_LEADER_BOARD_URL + "?sortType" + "=" + sortType, params).setUseCache(true);
    }

    public static HttpRequest2 getSummary() {
        HashMap<String, Object> params = buildBaseParams();
        return HttpRequest2.withParams(WITHDRAWAL_AUTH_INFO_URL, params).setUseCache(true);
    }

    /**
     * laiaiNumber is placed in the map under its own name and no other field is added.
     */
    public static HttpRequest2 certificateCodeInfo(String laiaiNumber) {
        HashMap<String, Object> params = buildBaseParams();
        params.put("laiaiNumber",laiaiNumber);
        return HttpRequest2.withParams(WD_CERTIFICATE_URL, params).setUseCache(true);
    }

    /**
     * Insertion order does not matter here because HashMap keeps no ordering. The feedback text
     * and patrol id are simply two entries.
     */
    public static HttpRequest2 submitPatrolFeedback( int patrolId,String patrolFeedback) {
        HashMap<String, Object> params = buildBaseParams();
        params.put("patrolFeedback",patrolFeedback);
        params.put("patrolId",patrolId);
        return HttpRequest2.withParams(PATROL_FEEDBACK_URL,params).setUseCache(true);
    }

    public static HttpRequest2 getShopSetting(int shopId) {
        HashMap<String, Object> params = buildBaseParams();
        params.put("shopId",shopId);
        return HttpRequest2.withParams(CUSTOMER_CARD_DATA_URL, params).setUseCache(true);
    }

    /**
     * sortType is an int code, but sort is appended as given. A null sort becomes "sort=null" in
     * the URL.
     */
    public static HttpRequest2 getMyInventory( int shopId , int sortType, String sort) {
        HashMap<String, Object> params = buildBaseParams();
        String combine = MY_INVENTORY_URL+"?shopId="+shopId +"&sortType=" +sortType +"&sort="+sort;
        return HttpRequest2.withParams(combine, params).setUseCache(true);
    }

    public static HttpRequest2 getShopConfig(int shopId){
        HashMap<String, Object> params = buildBaseParams();
        params.put("shopId",shopId);
        // Sends shopId in the map to the direct-shop info endpoint.
        return HttpRequest2.withParams(DIRECT_SHOP_INFO_URL,params).setUseCache(true);

    }

    public static HttpRequest2 getShopStatus(int shopId) {
        HashMap<String, Object> params = buildBaseParams();
        params.put("shopId",shopId);
        return HttpRequest2.withParams(CLOSE_SHOP_URL,params).setUseCache(true);
    }


    public static HttpRequest2 getShopStock(int shopId) {
        HashMap<String, Object> params = buildBaseParams();
        // Shop id in the query string and nothing extra in the map.
        String urlCombine = MEMBER_SHOP_ITEMS_URL+"?shopId="+shopId;
        return HttpRequest2.withParams(urlCombine, params).setUseCache(true);

    }
    public static HttpRequest2 getStaffList(int current) {
        HashMap<String, Object> params = buildBaseParams();
        String urlCombine = SHOP_APPLY_PAGE_URL+"?current="+current;
        // Returned without setUseCache(true), in contrast to the neighbouring pagers.
        return HttpRequest2.withParams(urlCombine, params);
    }

    public static HttpRequest2 getMonthlyPage(int current,String monthDate) {
        HashMap<String, Object> params = buildBaseParams();
        // monthDate is appended verbatim between current and a fixed pageSize of 10. For current 1
        // and "2024-05" the suffix is "?current=1&monthDate=2024-05&pageSize=10".
        String urlCombine = STOCK_CONSUME_LOG_BY_USER_URL+"?current="+current+"&monthDate="+monthDate+"&pageSize=10";
        return HttpRequest2.withParams(urlCombine, params).setUseCache(true);
    }
    public static HttpRequest2 getInventoryLog(int shopId ,int inventoryLogId) {
        HashMap<String, Object> params = buildBaseParams();
        String combineUrl=INVENTORY_DETAILS_URL+"?shopId="+shopId+"&inventoryLogId="+inventoryLogId;
        return HttpRequest2.withParams(combineUrl, params).setUseCache(true);
    }

    /**
     * 根据code查询订单
     *
     */
    public static HttpRequest2 searchDetailOrders(int orderType,int shopId, int userShopRole,String orderCode) {
        // The search fields go into the map, and only the endpoint choice and a pinned page come
        // from the URL.
        HashMap<String, Object> params = buildBaseParams();
        params.put("shopId", shopId);
        params.put("userShopRole",userShopRole);
        params.put("orderCode",orderCode);
        // orderType 0 selects REAL_PAY_LOG_URL and any other value selects REAL_INCOME_LOG_URL.
        // Only page 1 with pageSize 100 is requested, so one call covers at most that first page.
        String urlWithParams =  (orderType == 0 ? REAL_PAY_LOG_URL : REAL_INCOME_LOG_URL) + "?pageSize=100&current=1";
        return HttpRequest2.withParams(urlWithParams, params).setUseCache(true);
    }


    public static HttpRequest2 getStaffMonthlyPage( int current,int staffId, String monthDate) {
        HashMap<String, Object> params = buildBaseParams();
        // The staff variant of getMonthlyPage adds staffId between current and monthDate and keeps
        // the fixed page size of 10.
        String urlWithParams = STOCK_CONSUME_LOG_URL + "?current=" + current+ "&staffId=" + staffId + "&monthDate=" + monthDate +"&pageSize=10";
        return HttpRequest2.withParams(urlWithParams, params).setUseCache(true);
    }

    /**
     * money and accountType go in as given, while smsCode and smsMobile are passed through
     * desEncrypt before entering the map, so the server receives the encrypted forms.
     */
    public static HttpRequest2 withdrawMoney(double money, int accountType, String smsCode, String smsMobile) {
        HashMap<String, Object> params = buildBaseParams();
        params.put("money", money);
        params.put("accountType", accountType);
        params.put("smsCode", AppHelper.CryptoUtils.desEncrypt(smsCode));
        params.put("smsMobile", AppHelper.CryptoUtils.desEncrypt(smsMobile));
        return HttpRequest2.withParams(APPLY_WITHDRAWAL_URL, params).setUseCache(true);
    }

    public static HttpRequest2 getAgentStats(String agentUserId){
        HashMap<String, Object> params = buildBaseParams();
        // agentUserId is a String appended verbatim to the query string, and the map holds only
        // base fields.
        String reqURL =  AAT_ADD_WHITE_URL + "?agentUserId=" + agentUserId;
        return HttpRequest2.withParams(reqURL, params).setUseCache(true);
    }

    public static HttpRequest2 getAgentDetail(String agentUserId){
        HashMap<String, Object> params = buildBaseParams();
        // Same shape as getAgentStats, but aimed at AAT_DELETE_WHITE_URL.
        String reqURL =  AAT_DELETE_WHITE_URL + "?agentUserId=" + agentUserId;
        return HttpRequest2.withParams(reqURL, params).setUseCache(true);
    }

    public static HttpRequest2 getSubordinatePage(int current, int superiorUserId){
        HashMap<String, Object> params = buildBaseParams();
        // Pages subordinates of one superior. Both values are ints placed in the URL, with no page
        // size given.
        String reqURL =  STOCK_CONSUME_STAFF_LIST_URL + "?current=" + current + "&superiorUserId=" + superiorUserId;
        return HttpRequest2.withParams(reqURL, params).setUseCache(true);
    }

    /**
     * Differs from the other updateItemPrice overload by endpoint: this one posts to
     * STAR_PRICE_ADJUST_URL and the other to RESERVATION_PRICE_ADJUST_URL.
     */
    public static HttpRequest2 updateItemPrice(int id,String revisedPrice,double preRevisedPrice,String storePriceAdjustmentRemark) {
        HashMap<String, Object> params = buildBaseParams();
        params.put("id",id);
        params.put("revisedPrice",preRevisedPrice);
        params.put("storePriceAdjustmentRemark",storePriceAdjustmentRemark);
        return HttpRequest2.withParams(STAR_PRICE_ADJUST_URL, params).setUseCache(true);
    }


    /**
     * The double revisedPrice is stored as a boxed Double together with the id and the remark.
     */
    public static HttpRequest2 updateItemPrice(int id,double revisedPrice,String storePriceAdjustmentRemark) {
        HashMap<String, Object> params = buildBaseParams();
        params.put("id",id);
        params.put("revisedPrice",revisedPrice);
        params.put("storePriceAdjustmentRemark",storePriceAdjustmentRemark);
        return HttpRequest2.withParams(RESERVATION_PRICE_ADJUST_URL, params).setUseCache(true);
    }

    /**
     * Posts only orderCode, in the map, to COMMODITY_SKIP_URL.
     */
    public static HttpRequest2 cancelOrder(String orderCode) {
        HashMap<String, Object> params = buildBaseParams();
        params.put("orderCode",orderCode);
        return HttpRequest2.withParams(COMMODITY_SKIP_URL, params).setUseCache(true);
    }




    /**
     * Every filter goes into the URL. startTime and endTime are concatenated as given, so null
     * becomes "null". reservationPhone is the only optional part: null drops the key entirely,
     * while an empty string still adds "&reservationPhone=". For example, current 1, shopId 5 and
     * a null phone produce no phone key at all.
     */
    public static HttpRequest2 queryReservations(int current, int reservationStatus, int shopId, String reservationPhone,   String startTime, String endTime, int userShopRole) {
        HashMap<String, Object> params = buildBaseParams();
        return HttpRequest2.withParams(RESERVATION_LIST_URL + "?" + "current" + "=" + current
                + "&" + "shopId" + "=" + shopId + "&" + "reservationStatus" + "="
                + reservationStatus + "&" + "startTime" + "=" + startTime + "&" + "endTime"
                + "=" + endTime + "&userShopRole"+"=" + userShopRole
                + (null == reservationPhone ? "" :"&" + "reservationPhone" + "=" + reservationPhone)
                , params).setUseCache(true);
    }

    public static HttpRequest2 queryTradeRecords(int current, int shopId, int inventoryId, int tradeType) {
        HashMap<String, Object> params = buildBaseParams();
        params.put("shopId",shopId);
        // An inventoryId of 0 or below leaves the key out, so the query covers the whole shop. A
        // positive id narrows it to that inventory.
        if (inventoryId > 0){
            params.put("inventoryId",inventoryId);
        }
        params.put("tradeType",tradeType);
        // Page size is fixed at 20 here, unlike the size-10 pagers above.
        String urlWithParams =  INVENTORY_LIST_URL + "?pageSize=20&current=" + current;
        return HttpRequest2.withParams(urlWithParams, params).setUseCache(true);
    }


    /**
     * Sends shopId in the map to the clerk list endpoint.
     */
    public static HttpRequest2 getClerkList(int shopId) {
        HashMap<String, Object> params = buildBaseParams();
        params.put("shopId", shopId);
        return HttpRequest2.withParams(CLERK_LIST_URL, params).setUseCache(true);
    }

    public static HttpRequest2 getDefaultSettings() {
        HashMap<String, Object> params = buildBaseParams();
        return HttpRequest2.withParams(MY_WITHDRAWAL_URL, params).setUseCache(true);
    }

    public static HttpRequest2 getShopDetail(int shopId) {
        HashMap<String, Object> params = buildBaseParams();
        params.put("shopId", shopId);
        return HttpRequest2.withParams(AUTHORIZED_SHOP_INFO_URL,params).setUseCache(true);
    }

    /**
     * Base fields only, and returned without setUseCache(true).
     */
    public static HttpRequest2 getCurrentSettings(){
        HashMap<String, Object> params = buildBaseParams();
        return HttpRequest2.withParams(SHOP_PAYMENT_ACCOUNT_URL,params);
    }

    public static HttpRequest2 queryItemsByIds(int shopId,String itemsIds) {
        HashMap<String, Object> params = buildBaseParams();
        // itemsIds is one string appended as given after shopId. This request is also returned
        // without setUseCache.
        String combine = SHOP_ITEMS_CONFIG_URL+"?shopId="+shopId+"&itemsIds="+itemsIds;
        return HttpRequest2.withParams(combine, params);
    }

    /**
     * Date range, shop and user all go in the map, and userId is sent even when it is 0.
     */
    public static HttpRequest2 getUserStats(int shopId,String startDate, String endDate, int userId) {
        HashMap<String, Object> params = buildBaseParams();
        params.put("shopId",shopId);
        params.put("startDate",startDate);
        params.put("endDate",endDate);
        params.put("userId",userId);
        return HttpRequest2.withParams(OLD_CUSTOMER_ORDER_INFO_URL, params).setUseCache(true);
    }
    /**
     * userId and scope are optional and sent only when positive, so 0 acts as "no filter". The
     * other five values are always present. With userId 0 and scope 2, only scope is added.
     */
    public static HttpRequest2 getBusinessStats(int businessId, int businessType, int scope,int userId, int shopId, String startTime, String endTime) {
        HashMap<String, Object> params = buildBaseParams();
        params.put("shopId",shopId);
        params.put("businessId",businessId);
        params.put("businessType",businessType);
        params.put("startTime",startTime);
        params.put("endTime",endTime);
        if (userId > 0) params.put("userId",userId);
        if (scope >  0) params.put("scope",scope);
        return HttpRequest2.withParams(PERFORMANCE_MAIN_DETAIL_URL, params).setUseCache(true);
    }

    /**
     * incomeType and thirdType are Integers that get unboxed by the "> 0" test, so passing null
     * throws NullPointerException. Passing 0 omits the filter instead. For example, incomeType 3
     * with thirdType 0 sends only incomeType.
     */
    public static HttpRequest2 getIncomeDetailPage(Integer incomeType, Integer thirdType, int current, int shopId, int userShopRole, String startTime, String endTime) {
        HashMap<String, Object> params = buildBaseParams();
        params.put("shopId",shopId);
        params.put("userShopRole",userShopRole);
        params.put("startTime",startTime);
        params.put("endTime",endTime);
        if (incomeType > 0) params.put("incomeType",incomeType);
        if (thirdType > 0) params.put("thirdType",thirdType);
        String apiUrl =  REAL_INCOME_LOG_URL + "?pageSize=20&current=" + current;
        return HttpRequest2.withParams(apiUrl, params).setUseCache(true);
    }


    /**
     * Converts a list of SetTimeBean into seven weekday flags on top of shopId and timeSlot. A
     * null list throws on size().
     */
    public static HttpRequest2 saveTimeSlots(int shopId, String timeSlot,List<SetTimeBean> list) {
        HashMap<String, Object> params = buildBaseParams();
        params.put("shopId",shopId);
        params.put("timeSlot",timeSlot);
        int length = list.size();
        // Bean ids 0 to 6 map to monday to sunday. An id outside that range is skipped, and a day
        // with no bean is simply absent from the map. If two beans share an id, the later one's
        // getIsSelect value overwrites the earlier. For example, beans with ids 0 and 4 set only
        // monday and friday.
        for(int i =0 ;i<length;i++){
            SetTimeBean bean = list.get(i);
            if (bean.getId() == 0){
                params.put("monday",bean.getIsSelect());
            }
            if (bean.getId() == 1){
                params.put("tuesday",bean.getIsSelect());
            }
            if (bean.getId() == 2){
                params.put("wednesday",bean.getIsSelect());
            }
            if (bean.getId() == 3){
                params.put("thursday",bean.getIsSelect());
            }
            if (bean.getId() == 4){
                params.put("friday",bean.getIsSelect());
            }
            if (bean.getId() == 5){
                params.put("saturday",bean.getIsSelect());
            }
            if (bean.getId() == 6){
                params.put("sunday",bean.getIsSelect());
            }

        }
        return HttpRequest2.withParams(SET_BUSINESS_TIME_URL, params).setUseCache(true);

    }

    /**
     * agentName is appended to the URL as given, with no other filter.
     */
    public static HttpRequest2 searchAgents(String agentName) {
        HashMap<String, Object> params = buildBaseParams();
        String reqURL = SEARCH_AGENT_URL + "?agentName=" + agentName;
        return HttpRequest2.withParams(reqURL, params).setUseCache(true);
    }

    /**
     * The three string filters are added only when DevStringUtils.isNotEmpty accepts them, and
     * userId and scope only when positive. shopId, businessId and businessType are always sent.
     * Page size is fixed at 20 in the URL.
     */
    public static HttpRequest2 getTradeList(int current, int businessId, int businessType, int scope, int userId, int shopId, String startTime, String endTime,String orderCode) {
        HashMap<String, Object> params = buildBaseParams();
        params.put("shopId", shopId);
        params.put("businessId", businessId);
        params.put("businessType", businessType);
        if (DevStringUtils.isNotEmpty(startTime)) params.put("startTime", startTime);
        if (DevStringUtils.isNotEmpty(endTime)) params.put("endTime", endTime);
        if (userId > 0) params.put("userId", userId);
        if (scope > 0) params.put("scope", scope);
        if (DevStringUtils.isNotEmpty(orderCode)) params.put("orderCode", orderCode);
        String apiUrl = PERFORMANCE_INFO_DETAIL_URL + "?pageSize=20&" + "current=" + current;
        return HttpRequest2.withParams(apiUrl, params).setUseCache(true);

    }

    /**
     * Sends one searchDate string with the shop id to the profit analysis endpoint.
     */
    public static HttpRequest2 getSearchByDate(int shopId, String searchDate) {
        HashMap<String, Object> params = buildBaseParams();
        params.put("shopId",shopId);
        params.put("searchDate",searchDate);
        return HttpRequest2.withParams(PROFIT_ANALYSIS_URL,params).setUseCache(true);
    }

    /**
     * The date range is required here and is always put, unlike getTradeList, which filters empty
     * values.
     */
    public static HttpRequest2 getRoyaltyDetails(int current, int shopId, String startTime, String endTime) {
        HashMap<String, Object> params = buildBaseParams();
        params.put("shopId", shopId);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        String urlWithParams =  COMMISSION_LOG_PAGE_URL + "?pageSize=20&" + "current=" + current;
        return HttpRequest2.withParams(urlWithParams, params).setUseCache(true);
    }

    /**
     * Every account field is sent as given except the SMS pair, which goes through desEncrypt
     * exactly as in withdrawMoney. type and cardType are passed as plain int codes.
     */
    public static HttpRequest2 bindWithdrawAccount(int accountId, String accountName, String accountNumber, int accountType, String bankName, int cardType, String subBankName, int type, String smsCode, String smsMobile) {
        HashMap<String, Object> params = buildBaseParams();
        params.put("accountId", accountId);
        params.put("accountName", accountName);
        params.put("accountNumber", accountNumber);
        params.put("accountType", accountType);
        params.put("bankName", bankName);
        params.put("cardType", cardType);
        params.put("subBankName", subBankName);
        params.put("type", type);
        params.put("smsCode", AppHelper.CryptoUtils.desEncrypt(smsCode));
        params.put("smsMobile", AppHelper.CryptoUtils.desEncrypt(smsMobile));
        return HttpRequest2.withParams(SETTING_ACCOUNT_URL,params).setUseCache(true);
    }

    public static HttpRequest2 getTimeStats(int timeType) {
        HashMap<String, Object> params = buildBaseParams();
        // timeType is the only value sent, as a query parameter.
        String urlWithParams =  MY_REVENUE_URL + "?timeType=" + timeType;
        return HttpRequest2.withParams(urlWithParams, params).setUseCache(true);
    }


    public static HttpRequest2 getQuantityInfo(int quantity) {
        HashMap<String, Object> params = buildBaseParams();
        // quantity is appended as an int query parameter to the stock-exchange endpoint.
        String urlWithParams =  STOCK_EXCHANGE_URL + "?quantity=" + quantity;
        return HttpRequest2.withParams(urlWithParams, params).setUseCache(true);
    }

    /**
     * shopId is a String here and is stored as a String in the map. The request is returned
     * without setUseCache.
     */
    public static HttpRequest2 getShopInfoById(String shopId) {
        HashMap<String, Object> params = buildBaseParams();
        params.put("shopId",shopId);
        return HttpRequest2.withParams(SWITCH_AUTH_SHOP_URL,params);
    }

    public static HttpRequest2 getItemsDetail(int itemsId) {
        HashMap<String, Object> params = buildBaseParams();
        // Sends itemsId as a query parameter to DELETE_ITEM_URL.
        String urlWithParams =  DELETE_ITEM_URL + "?itemsId=" + itemsId;
        return HttpRequest2.withParams(urlWithParams, params).setUseCache(true);
    }

    /**
     * Applies the same Integer rule as getIncomeDetailPage: null throws on unboxing and 0 omits
     * the filter. It targets the summary endpoint and sends no paging.
     */
    public static HttpRequest2 getIncomeList(Integer incomeType, Integer thirdType,int shopId,int userShopRole, String startTime, String endTime) {
        HashMap<String, Object> params = buildBaseParams();
        params.put("shopId",shopId);
        params.put("userShopRole",userShopRole);
        params.put("startTime",startTime);
        params.put("endTime",endTime);
        if (incomeType > 0)params.put("incomeType",incomeType);
        if (thirdType > 0)params.put("thirdType",thirdType);

        return HttpRequest2.withParams(REAL_INCOME_MAIN_INFO_URL,params).setUseCache(true);
    }

    /**
     * Shop and date range only, all placed in the map.
     */
    public static HttpRequest2 customerAnalysis(int shopId, String startDate, String endDate) {
        HashMap<String, Object> params = buildBaseParams();
        params.put("shopId",shopId);
        params.put("startDate",startDate);
        params.put("endDate",endDate);
        return HttpRequest2.withParams(CONVERSION_ANALYSIS_URL,params).setUseCache(true);
    }

    public static HttpRequest2 getShopBrief(int shopId) {
        HashMap<String, Object> params = buildBaseParams();
        // shopId in the URL to PRICE_LIMIT_URL.
        String urlWithParams =  PRICE_LIMIT_URL + "?shopId=" + shopId;
        return HttpRequest2.withParams(urlWithParams, params).setUseCache(true);
    }


    /**
     * userId is dropped only when null. An explicit 0 is still sent, unlike getPerformanceDetail,
     * which also requires it to be positive.
     */
    public static HttpRequest2 getPerformanceStats(int timeType,String dateTime,int shopId,int userShopRole,Integer userId) {
        HashMap<String, Object> params = buildBaseParams();
        params.put("shopId",shopId);
        params.put("userShopRole",userShopRole);
        params.put("timeType",timeType);
        params.put("dateTime",dateTime);
        if (userId != null) params.put("userId",userId);
        return HttpRequest2.withParams(REAL_INCOME_INFO_URL,params).setUseCache(true);
    }




    /**
     * Uses the same weekday mapping as saveTimeSlots, including last-wins on duplicate ids and
     * skipping unknown ids, plus intervalTime. It posts to SET_BOOKING_TIME_URL instead of
     * SET_BUSINESS_TIME_URL.
     */
    public static HttpRequest2 saveWeeklySchedule(int shopId, String timeSlot,int intervalTime,List<SetTimeBean> list){
        HashMap<String, Object> params = buildBaseParams();
        params.put("shopId",shopId);
        params.put("timeSlot",timeSlot);
        params.put("intervalTime",intervalTime);
        int length = list.size();
        for(int i =0 ;i<length;i++){
            SetTimeBean bean = list.get(i);
            if (bean.getId() == 0){
                params.put("monday",bean.getIsSelect());
            }
            if (bean.getId() == 1){
                params.put("tuesday",bean.getIsSelect());
            }
            if (bean.getId() == 2){
                params.put("wednesday",bean.getIsSelect());
            }
            if (bean.getId() == 3){
                params.put("thursday",bean.getIsSelect());
            }
            if (bean.getId() == 4){
                params.put("friday",bean.getIsSelect());
            }
            if (bean.getId() == 5){
                params.put("saturday",bean.getIsSelect());
            }
            if (bean.getId() == 6){
                params.put("sunday",bean.getIsSelect());
            }

        }
        return HttpRequest2.withParams(SET_BOOKING_TIME_URL, params).setUseCache(true);
    }

    public static HttpRequest2 getRecordPage(int current){
        HashMap<String, Object> params = buildBaseParams();
        // Official template pager with the same fixed page size of 10 in the URL.
        String urlWithParams = OFFICIAL_TEMPLATE_LIST_URL + "?current=" + current +"&pageSize=10";
        return HttpRequest2.withParams(urlWithParams, params).setUseCache(true);

    }

    /**
     * Paging lives in the map here rather than the URL: current goes in as given and pageSize is
     * fixed at 20.
     */
    public static HttpRequest2 getCustomerDayList(int shopId,int customerDayType,int current) {
        HashMap<String, Object> params = buildBaseParams();
        params.put("shopId",shopId);
        params.put("customerDayType",customerDayType);
        params.put("current",current);
        params.put("pageSize",20);
        return HttpRequest2.withParams(CUSTOMER_CHURN_LIST_URL, params).setUseCache(true);
    }

    /**
     * oldCustomerRepurchaseType is always sent along with the shop and date range.
     */
    public static HttpRequest2 getRepurchaseStats(int shopId, String startDate, String endDate,int oldCustomerRepurchaseType) {
        HashMap<String, Object> params = buildBaseParams();
        params.put("shopId",shopId);
        params.put("startDate",startDate);
        params.put("endDate",endDate);
        params.put("oldCustomerRepurchaseType",oldCustomerRepurchaseType);
        return HttpRequest2.withParams(OLD_CUSTOMER_ANALYSIS_URL,params).setUseCache(true);
    }

    /**
     * All four text fields are put even when null. The map stores whatever reference it receives.
     */
    public static HttpRequest2 submitFeedback(int orderId,String suggestion, String feedback, String keyPoint) {
        HashMap<String, Object> params = buildBaseParams();
        params.put("orderId",orderId);
        params.put("suggestion",suggestion);
        params.put("feedback",feedback);
        params.put("keyPoint",keyPoint);
        return HttpRequest2.withParams(ADD_CONDITIONING_RECORD_URL, params).setUseCache(true);
    }

    /**
     * A shorter form of submitFeedback that carries only the suggestion, aimed at its own
     * endpoint.
     */
    public static HttpRequest2 addOrderSuggestion(int orderId,String suggestion) {
        HashMap<String, Object> params = buildBaseParams();
        params.put("orderId",orderId);
        params.put("suggestion",suggestion);
        return HttpRequest2.withParams(ADD_ORDER_SUGGESTION_URL, params).setUseCache(true);
    }

    public static HttpRequest2 getHighFigureList(int shopId, String startDate, String endDate) {
        HashMap<String, Object> params = buildBaseParams();
        params.put("shopId",shopId);
        params.put("startDate",startDate);
        params.put("endDate",endDate);
        // The number of high-figure customers requested is fixed at 5 in the map.
        params.put("showHighFigureNum",5);
        return HttpRequest2.withParams(HIGH_FIGURE_CUSTOMER_URL,params).setUseCache(true);
    }

    /**
     * Pairs a shop with a temporaryToken string. Both go into the map unchanged.
     */
    public static HttpRequest2 bindTemporaryToken(int shopId, String temporaryToken) {
        HashMap<String, Object> params = buildBaseParams();
        params.put("shopId",shopId);
        params.put("temporaryToken",temporaryToken);
        return HttpRequest2.withParams(TV_LOGIN_URL,params).setUseCache(true);
    }


    public static HttpRequest2 getDetailById(int id){
        HashMap<String, Object> params = buildBaseParams();
        // id is concatenated directly onto PATROL_TASK_PREFIX as a path suffix, like
        // getStoreDetail, so id 9 yields the prefix followed by "9".
        return HttpRequest2.withParams(PATROL_TASK_PREFIX + id, params).setUseCache(true);

    }

    /**
     * Sends shopId in the map to the items-config list endpoint.
     */
    public static HttpRequest2 getShopRecords(int shopId) {
        HashMap<String, Object> params = buildBaseParams();
        params.put("shopId",shopId);
        return HttpRequest2.withParams(SHOP_ITEMS_CONFIG_LIST_URL,params).setUseCache(true);

    }

    public static HttpRequest2 getShopSummary(int shopId) {
        HashMap<String, Object> params = buildBaseParams();
        params.put("shopId",shopId);
        return HttpRequest2.withParams(SET_DEFAULT_SHOP_URL,params).setUseCache(true);
    }


    /**
     * Base fields only, sent to ORDER_LIMIT_URL.
     */
    public static HttpRequest2 getCustomerSummary(){
        HashMap<String, Object> params = buildBaseParams();

        return HttpRequest2.withParams(ORDER_LIMIT_URL,params).setUseCache(true);
    }

    public static HttpRequest2 getStaffMonthly(int staffId, String monthDate) {
        HashMap<String, Object> params = buildBaseParams();
        // staffId and monthDate go in the query string, and monthDate is appended as given.
        String urlWithParams =  STOCK_CONSUME_STAFF_URL + "?staffId=" + staffId + "&monthDate=" + monthDate;
        return HttpRequest2.withParams(urlWithParams, params).setUseCache(true);
    }
    /**
     * 新客分析
     */
    public static HttpRequest2 getNewCustomerStats(int shopId, String startDate, String endDate,int newCustomerType,int newCustomerRepeatOrderType) {
        // Sends both new-customer type codes with the range. getNewCustomerPage sends the same map
        // but adds paging in the URL.
        HashMap<String, Object> params = buildBaseParams();
        params.put("shopId",shopId);
        params.put("startDate",startDate);
        params.put("endDate",endDate);
        params.put("newCustomerRepeatOrderType",newCustomerRepeatOrderType);
        params.put("newCustomerType",newCustomerType);
        return HttpRequest2.withParams(NEW_CUSTOMER_ANALYSIS_URL,params).setUseCache(true);
    }

    public static HttpRequest2 getReservationProduct(int reservationId,int productSource,int orderSource,int shopId) {
        HashMap<String, Object> params = buildBaseParams();
        // All four ints are placed in the query string in a fixed order, and nothing is added to
        // the map.
        String urlWithParams =  ADD_ORDER_URL + "?reservationId=" + reservationId + "&productSource=" + productSource + "&orderSource=" + orderSource + "&shopId=" + shopId;
        return HttpRequest2.withParams(urlWithParams, params).setUseCache(true);
    }

    /**
     * 新客分析
     */
    public static HttpRequest2 getNewCustomerPage(int shopId, String startDate, String endDate, int current, int pageSize,int newCustomerType,int newCustomerRepeatOrderType) {
        // The map matches getNewCustomerStats, while current and pageSize go to the list endpoint
        // URL.
        HashMap<String, Object> params = buildBaseParams();
        params.put("shopId",shopId);
        params.put("startDate",startDate);
        params.put("endDate",endDate);
        params.put("newCustomerRepeatOrderType",newCustomerRepeatOrderType);
        params.put("newCustomerType",newCustomerType);
        String apiUrl =  NEW_CUSTOMER_ANALYSIS_LIST_URL + "?current=" + current+"&pageSize="+pageSize;
        return HttpRequest2.withParams(apiUrl, params).setUseCache(true);
    }

    /**
     * 老客分析
     */
    public static HttpRequest2 getOldCustomerStats(int shopId, String startDate, String endDate, int current, int pageSize,int oldCustomerRepurchaseType) {
        // The list counterpart of getRepurchaseStats: the same filters go in the map, and paging
        // goes in the URL.
        HashMap<String, Object> params = buildBaseParams();
        params.put("shopId",shopId);
        params.put("startDate",startDate);
        params.put("endDate",endDate);
        params.put("oldCustomerRepurchaseType",oldCustomerRepurchaseType);
        String apiUrl =  OLD_CUSTOMER_ANALYSIS_LIST_URL + "?current=" + current+"&pageSize="+pageSize;
        return HttpRequest2.withParams(apiUrl, params).setUseCache(true);
    }

    public static HttpRequest2 getPagedOrders(int current) {
        HashMap<String, Object> params = buildBaseParams();
        // Patrol task pager with pageSize fixed at 20.
        String urlWithParams =  PATROL_TASK_PAGE_URL + "?pageSize=20&current=" + current;
        return HttpRequest2.withParams(urlWithParams, params).setUseCache(true);
    }

    /**
     * orderId is always sent. orderCode is added only when isNotEmpty accepts it, so the server
     * receives a code only when the caller has one.
     */
    public static HttpRequest2 orderDetail(int orderId, String orderCode) {
        HashMap<String, Object> params = buildBaseParams();
        params.put("orderId", orderId);
        if (DevStringUtils.isNotEmpty(orderCode)) params.put("orderCode", orderCode);
        return HttpRequest2.withParams(ORDER_DETAIL_URL, params).setUseCache(true);

    }

    /**
     * Sends shopId in the map to OPEN_SHOP_URL.
     */
    public static HttpRequest2 getShopStatistics(int shopId) {
        HashMap<String, Object> params = buildBaseParams();
        params.put("shopId",shopId);
        return HttpRequest2.withParams(OPEN_SHOP_URL,params).setUseCache(true);
    }

    /**
     * Sends shopId in the map to CUSTOMER_CHURN_URL.
     */
    public static HttpRequest2 getShopFlags(int shopId) {
        HashMap<String, Object> params = buildBaseParams();
        params.put("shopId",shopId);
        return HttpRequest2.withParams(CUSTOMER_CHURN_URL,params).setUseCache(true);
    }

    /**
     * Sends the DTO as JSON text through withBody instead of a parameter map. buildBaseParams is
     * not called, so none of the base fields are added here. Paging stays in the URL with pageSize
     * 20.
     */
    public static HttpRequest2 getPerformanceDetails(int current, StoreRealDTO storeRealDTO) {
        String params = JsonUtils.toJson(storeRealDTO);
        String urlCombine = PERFORMANCE_INFO_URL + "?pageSize=20&current=" + current;
        return HttpRequest2.withBody(urlCombine,params).setUseCache(true);
    }
    /**
     * The summary counterpart of getPerformanceDetails: the same JSON body and no paging.
     */
    public static HttpRequest2 getPerformanceInfo(StoreRealDTO storeRealDTO) {
        String params = JsonUtils.toJson(storeRealDTO);
        return HttpRequest2.withBody(PERFORMANCE_MAIN_INFO_URL,params).setUseCache(true);
    }
    /**
     * voucherArray is stored as the List object itself, next to shopApplyId.
     */
    public static HttpRequest2 submitVouchers( int shopApplyId ,List<String> voucherArray) {
        HashMap<String, Object> params = buildBaseParams();
        params.put("shopApplyId",shopApplyId);
        params.put("voucherArray",voucherArray);
        return HttpRequest2.withParams(SHOP_UPLOAD_VOUCHER_URL,params).setUseCache(true);
    }

    /**
     * Follows the same steps as postJsonForm, including passing null parameters after a
     * JSONException, but targets UPDATE_SHOP_LOGO_URL.
     */
    public static HttpRequest2 postJsonData(String json) {
        Map<String, Object> map = null;
        try {
            map = RetailUtils.jsonToMap(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HashMap<String, Object> params = map != null ? new HashMap<>(map) : null;
        return HttpRequest2.withParams(UPDATE_SHOP_LOGO_URL, params).setUseCache(true);
    }

    /**
     * Follows the same parse-then-copy steps as postJsonForm and posts to ADD_RESERVATION_URL.
     */
    public static HttpRequest2 postJsonRequest(String json) {
        Map<String, Object> map = null;
        try {
            map = RetailUtils.jsonToMap(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HashMap<String, Object> params = map != null ? new HashMap<>(map) : null;
        return HttpRequest2.withParams(ADD_RESERVATION_URL, params).setUseCache(true);
    }

    /**
     * Follows the same parse-then-copy steps as postJsonForm and posts to
     * UPDATE_RECOMMEND_ITEMS_URL.
     */
    public static HttpRequest2 postJsonPayload(String json) {
        Map<String, Object> map = null;
        try {
            map = RetailUtils.jsonToMap(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HashMap<String, Object> params = map != null ? new HashMap<>(map) : null;
        return HttpRequest2.withParams(UPDATE_RECOMMEND_ITEMS_URL, params).setUseCache(true);
    }



    /**
     * Follows the same parse-then-copy steps as postJsonForm and posts to UPDATE_ITEM_URL.
     */
    public static HttpRequest2 postJsonBody(String json) {
        Map<String, Object> map = null;
        try {
            map = RetailUtils.jsonToMap(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HashMap<String, Object> params = map != null ? new HashMap<>(map) : null;
        return HttpRequest2.withParams(UPDATE_ITEM_URL, params).setUseCache(true);
    }

    public static HttpRequest2 getApplyProgress(int applyId) {
        HashMap<String, Object> params = buildBaseParams();
        // applyId goes in the query string to RECRUIT_APPLY_CANCEL_URL.
        String urlWithParams = RECRUIT_APPLY_CANCEL_URL + "?applyId=" + applyId;
        return HttpRequest2.withParams(urlWithParams, params).setUseCache(true);
    }

    public static HttpRequest2 getShopApplyStatus(int shopApplyId) {
        HashMap<String, Object> params = buildBaseParams();
        // shopApplyId goes in the query string to SHOP_APPLY_CANCEL_URL.
        String urlCombine = SHOP_APPLY_CANCEL_URL+"?shopApplyId="+shopApplyId;
        return HttpRequest2.withParams(urlCombine, params).setUseCache(true);
    }

    public static HttpRequest2 getItemsStatus(int shopId,int itemsId,int status) {
        HashMap<String, Object> params = buildBaseParams();
        // All three values are in the URL in the order status, itemsId, shopId. For example, 1, 7
        // and 3 give "?status=1&itemsId=7&shopId=3".
        String urlWithParams = CHANGE_ITEM_STATUS_URL + "?status=" + status +"&itemsId=" + itemsId +"&shopId=" +shopId;
        return HttpRequest2.withParams(urlWithParams, params).setUseCache(true);
    }



    public static HttpRequest2 getAuditList(int current,int auditStatus,int shopId) {
        HashMap<String, Object> params = buildBaseParams();
        // Combines a fixed pageSize of 10 with the auditStatus and shopId filters in one query
        // string.
        String urlWithParams = SELF_ITEMS_PAGE_URL + "?current=" + current +"&pageSize=10&auditStatus="+auditStatus+"&shopId="+shopId;
        return HttpRequest2.withParams(urlWithParams, params).setUseCache(true);
    }

    public static HttpRequest2 getMonthlySummary(String mouthDate) {
        HashMap<String, Object> params = buildBaseParams();
        // The parameter mouthDate is sent under the key "monthDate".
        String urlWithParams = STOCK_CONSUME_STAFF_BY_USER_URL  + "?monthDate=" + mouthDate;
        return HttpRequest2.withParams(urlWithParams, params).setUseCache(true);
    }

    /**
     * sort and sortType are int codes placed in the map, while paging goes in the URL with
     * pageSize 20.
     */
    public static HttpRequest2 getSortedRecords(int shopId, int current, int sort, int sortType) {
        HashMap<String, Object> params = buildBaseParams();
        params.put("shopId",shopId);
        params.put("sort",sort);
        params.put("sortType",sortType);
        String urlWithParams = CUSTOMER_CARD_INCOME_PAGE_URL + "?current=" + current +"&pageSize=20";
        return HttpRequest2.withParams(urlWithParams, params).setUseCache(true);
    }

    /**
     * Writes back into req: applyProvince and province are replaced with RetailUtils.normalizeCity
     * results before being sent, so the caller's bean keeps the normalised values afterwards. A
     * null req throws on its first field access.
     */
    public static HttpRequest2 submitShopApply(ApplyDetailBean.DataBean req,int shopApplyId ,int requestMode) {
        HashMap<String, Object> params = buildBaseParams();
        req.applyProvince= RetailUtils.normalizeCity(req.applyProvince);
        params.put("applyProvince",req.applyProvince);
        params.put("applyProvinceId",req.applyProvinceId);
        params.put("applyCity",req.applyCity);
        params.put("applyCityId",req.applyCityId);
        params.put("applyDistrict",req.applyDistrict);
        params.put("applyDistrictId",req.applyDistrictId);
        params.put("superiorOperationCenterAgentNumber",req.superiorOperationCenterAgentNumber);
        params.put("realName",req.realName);
        params.put("agentCode",req.agentCode);
        params.put("agentLevel",req.agentLevel);
        params.put("agentName",req.agentName);
        params.put("certificateType",req.certificateType);
        params.put("idCard",req.idCard);
        params.put("mobile",req.mobile);
        params.put("companyName",req.companyName);
        params.put("companyType",req.companyType);
        params.put("registerArea",req.registerArea);
        params.put("legalPerson",req.legalPerson);
        params.put("businessScope",req.businessScope);
        params.put("companyContact",req.companyContact);
        // The picture lists are read from the ...Temp fields of the bean, not from fields named
        // after the keys.
        params.put("businessLicensePicList",req.businessLicensePicListTemp);
        params.put("shopName",req.shopName);
        req.province=RetailUtils.normalizeCity(req.province);
        params.put("province",req.province);
        params.put("provinceId",req.provinceId);
        params.put("city",req.city);
        params.put("cityId",req.cityId);
        params.put("area",req.area);
        params.put("areaId",req.areaId);
        params.put("address",req.address);
        params.put("shopPhone",req.shopPhone);
        params.put("shopArea",req.shopArea);
        params.put("shopOwner",req.shopOwner);
        params.put("shopAdmin",req.shopAdmin);
        params.put("leaseAgreementPicList",req.leaseAgreementPicListTemp);
        params.put("shopRent",req.shopRent);
        params.put("shopAdminName",req.shopAdminName);
        // Starts empty, but both branches below assign it, so an empty URL never reaches
        // withParams.
        String mApplyUrl ="";
        // 0 = new application; anything else updates an existing one
        if (0 == requestMode){
            mApplyUrl = SHOP_APPLY_URL;
        }else{
            mApplyUrl= SHOP_APPLY_UPDATE_URL;
            // shopApplyId is added only on the update path. A new application never carries an id,
            // whatever value the caller passed.
            params.put("shopApplyId",shopApplyId);
        }

        return HttpRequest2.withParams(mApplyUrl,params).setUseCache(true);

    }

    public static HttpRequest2 buildCancelReservation(int reservationId) {
        HashMap<String, Object> params = buildBaseParams();
        // reservationId goes in the query string to CANCEL_ORDER_URL.
        String urlWithParams = CANCEL_ORDER_URL + "?reservationId=" +reservationId;
        return HttpRequest2.withParams(urlWithParams, params).setUseCache(true);
    }

    public static HttpRequest2 getOrderList(int current, int orderType,int orderStatus,int shopId, String startTime, String endTime,int userShopRole){
        HashMap<String, Object> params = buildBaseParams();
        // orderType 108 selects ORDER_LIST_FULL_URL and any other value selects
        // THIRD_ORDER_LIST_URL. orderType itself is not sent. Every other filter is concatenated
        // into the URL as given, so a null startTime becomes "null".
        return HttpRequest2.withParams((orderType == 108
                ? ORDER_LIST_FULL_URL
                : THIRD_ORDER_LIST_URL) + "?" + "current" + "=" + current + "&" + "orderStatus"
                + "=" + orderStatus + "&" + "shopId" + "=" + shopId  + "&" + "startTime" + "=" + startTime
                + "&" + "endTime" + "=" + endTime+ "&" + "userShopRole" + "=" + userShopRole, params).setUseCache(true);
    }

    public static HttpRequest2 getOrderStatus(int orderId){
        HashMap<String, Object> params = buildBaseParams();
        // orderId goes in the query string to UPDATE_ORDER_STATUS_URL.
        String urlWithParams = UPDATE_ORDER_STATUS_URL + "?orderId=" +orderId;
        return HttpRequest2.withParams(urlWithParams, params).setUseCache(true);
    }

    /**
     * A positive userId is sent and sets isPerformance to 1. A null, 0 or negative userId is
     * omitted and isPerformance is 0. For example, userId 15 sends userId 15 with isPerformance 1,
     * and null sends only isPerformance 0.
     */
    public static HttpRequest2 getPerformanceDetail(int timeType,String dateTime, int shopId, int userShopRole, Integer userId){
        HashMap<String, Object> params = buildBaseParams();
        params.put("shopId", shopId);
        params.put("userShopRole", userShopRole);
        params.put("timeType", timeType);
        params.put("dateTime", dateTime);
        // The null check comes first because the "> 0" test unboxes userId. With the order
        // reversed, a null would throw NullPointerException.
        if (userId != null && userId > 0) params.put("userId", userId);
        params.put("isPerformance", (userId!=null && userId > 0 )? 1 :0);
        return HttpRequest2.withParams(REAL_PAY_INFO_URL, params).setUseCache(true);
    }

    /**
     * cashType and thirdType follow the Integer rule: null throws on unboxing and 0 omits.
     * distribution uses ">= 0", so 0 is sent and only negative values, such as -1, drop it.
     */
    public static HttpRequest2 getCashPage(Integer cashType, Integer thirdType, int pageIndex, int shopId, int userShopRole,int distribution, String startTime, String endTime){
        HashMap<String, Object> params = buildBaseParams();
        params.put("shopId", shopId);
        params.put("userShopRole", userShopRole);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        if (cashType > 0) params.put("cashType",cashType);
        if (thirdType > 0) params.put("thirdType",thirdType);
        if(distribution >= 0) {
            params.put("distribution",distribution);
        }
        // pageIndex is sent as "current", with a fixed pageSize of 20.
        String urlWithParams =  REAL_PAY_LOG_URL + "?pageSize=20&" + "current" + "=" + pageIndex;
        return HttpRequest2.withParams(urlWithParams, params).setUseCache(true);
    }

    /**
     * The summary counterpart of getCashPage, with the same filter rules but no distribution and
     * no paging.
     */
    public static HttpRequest2 getCashSumary(Integer cashType, Integer thirdType, int shopId, int userShopRole, String startTime, String endTime){
        HashMap<String, Object> params = buildBaseParams();
        params.put("shopId", shopId);
        params.put("userShopRole", userShopRole);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        if (cashType > 0) params.put("cashType",cashType);
        if (thirdType > 0) params.put("thirdType",thirdType);
        return HttpRequest2.withParams(REAL_PAY_MAIN_INFO_URL, params).setUseCache(true);
    }

    /**
     * Reads the three public fields of the bean directly. relationIds is stored as whatever object
     * the bean holds.
     */
    public static HttpRequest2 useCommodity(UseCommodityReqBean bean){
        HashMap<String, Object> params = buildBaseParams();
        params.put("orderCode", bean.orderCode);
        params.put("relationIds", bean.relationIds);
        params.put("shopId", bean.shopId);
        return HttpRequest2.withParams(USE_COMMODITY_URL, params).setUseCache(true);
    }

    public static HttpRequest2 getBudgetList(int current,int budgetType,int tradeType){
        HashMap<String, Object> params = buildBaseParams();
        // Both type codes go in the URL with current, and no page size is given.
        String urlWithParams =  BUDGET_DETAILED_URL + "?current=" + current +"&budgetType="+budgetType+"&tradeType="+tradeType;
        return HttpRequest2.withParams(urlWithParams, params).setUseCache(true);
    }

    /**
     * Sends shopApplyId in the map to SHOP_APPLY_DETAIL_URL.
     */
    public static HttpRequest2 getShopApplyDetail(int shopApplyId){
        HashMap<String, Object> params = buildBaseParams();
        params.put("shopApplyId",shopApplyId);

        return HttpRequest2.withParams(SHOP_APPLY_DETAIL_URL, params).setUseCache(true);

    }


    /**
     * Pairs a recruitDetailId with a shopId in the map and posts them to RECRUIT_APPLY_URL.
     */
    public static HttpRequest2 submitRecruitDetail(int recruitDetailId, int shopId) {
        HashMap<String, Object> params = buildBaseParams();
        params.put("recruitDetailId",recruitDetailId);
        params.put("shopId",shopId);
        return HttpRequest2.withParams(RECRUIT_APPLY_URL,params).setUseCache(true);

    }


}
