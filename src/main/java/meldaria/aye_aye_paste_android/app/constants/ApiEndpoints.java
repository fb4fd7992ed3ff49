/*
 * Holds the app's server address table as string constants for callers to read: literal hosts and
 * absolute URLs, service bases fetched from ApiUrls, and hundreds of endpoint URLs formed by
 * appending a fixed suffix to one of those bases. The small package-private helpers at the bottom
 * each forward to ApiUrls, and two of them choose between a release and a non-release address with
 * ApiUrls.isRelease(). Every field is static final, so each base is read once, when the class is
 * first initialized, and every URL built from it stays fixed for the life of the process. Java
 * runs static initializers in textual order, so each base field must stay above every field that
 * appends to it. A few entries are bare paths, slash-terminated prefixes or strings ending in "="
 * that callers must complete themselves.
 */
package meldaria.aye_aye_paste_android.app.constants;

public class ApiEndpoints {

    /**
     * Fetched from ApiUrls by the first static initializer here, so ApiUrls must be able to answer
     * as soon as any field of this class is first touched. The tag is not recomputed if ApiUrls
     * later reports a different environment; only a fresh class initialization, meaning a new
     * process, picks up a change.
     */
    public static final String ENVIRONMENT_TAG = ApiUrls.getEnvironmentTag();

    // -----------------------------------------------------------------------
    // Host / base URL constants
    // -----------------------------------------------------------------------

    public static final String APP_HOST = "https://app.patchapp.example/";
    /**
     * Like the other quoted host and URL literals, this is a compile-time constant, so javac
     * copies the string into every class that reads it; after an edit those classes must be
     * recompiled to see it, whereas the ApiUrls-backed fields below are looked up at run time. It
     * uses plain http, while APP_HOST uses https.
     */
    public static final String IMG_HOST = "http://img.patchapp.example";
    /**
     * Ends without a slash, unlike APP_HOST, so anything appended to it has to bring its own
     * leading slash.
     */
    public static final String FILE_HOST = "https://file.patchapp.example";
    /**
     * Within this class it is read only by LOGIN_URL. It has no trailing slash, so that suffix
     * starts with one.
     */
    public static final String HOME_HOST = "http://home.homesite.example";

    /**
     * Holds the same text as FILE_HOST but is a separate constant. UPLOAD_IMAGE_LIST_URL is
     * derived from this one, so editing FILE_HOST alone leaves that upload URL unchanged.
     */
    public static final String FILE_BASE = "https://file.patchapp.example";

    /**
     * Absolute page address written out in full, so it is the same whatever environment ApiUrls
     * reports.
     */
    public static final String QUESTIONS_URL = "https://www.patchapp.example/questions.html";
    /**
     * Bare path with no host. It starts with a slash, so a caller joining it to a base that
     * already ends in "/", such as APP_HOST, gets two slashes in a row at the join.
     */
    public static final String ORDER_LIST_PATH = "/api/app/order/orderList";
    /**
     * Bare path in the same form as ORDER_LIST_PATH: the caller supplies the host or base.
     */
    public static final String CANCEL_ORDER_PATH = "/api/app/order/cancelOrder";
    /**
     * The digits in the route are literal route text and pass through unchanged; nothing in this
     * class parses them.
     */
    public static final String ORDER_DETAILS_BY_202010_PATH = "/api/app/order/orderDetailsBy202010";
    /**
     * Full upload URL on the file host, spelled out rather than built from FILE_BASE, so edits to
     * FILE_BASE or FILE_HOST do not reach it. The other full upload URLs in this block are written
     * the same way.
     */
    public static final String CIRCLE_UPLOAD_IMAGE_LIST_URL = "https://file.patchapp.example/Api/Upload/CircleUploadImageList";
    /**
     * Full literal URL, independent of FILE_BASE, like CIRCLE_UPLOAD_IMAGE_LIST_URL.
     */
    public static final String UPLOAD_LIST_PIC_URL = "https://file.patchapp.example/Api/Upload/UploadListPic";
    /**
     * Fixed absolute address not routed through ApiUrls, so release and non-release runs reach the
     * same server for this token request.
     */
    public static final String AUDIO_SDK_TOKEN_URL = "https://mirror-dev.platform.example/api/mj/chat/getAudioSdkToken";
    /**
     * Bare order path; needs a caller-supplied base like the other *_PATH constants.
     */
    public static final String DELIVERY_LIST_PATH = "/api/app/order/deliveryList";
    /**
     * Bare path; compare OLD_UPLOAD_VOUCHER_LIST_URL, which places the same route tail under the
     * gateway's old service segment.
     */
    public static final String UPLOAD_VOUCHER_LIST_PATH = "/api/app/order/uploadVoucherList";
    /**
     * Bare path, joined to a base by the caller.
     */
    public static final String SETTLE_ORDER_PATH = "/api/app/order/settle";
    /**
     * Bare path under the pay/order route; the digits are literal route text.
     */
    public static final String FREIGHT_AMOUNT_PATH = "/api/app/pay/order/getFreightAmountBy202110";
    /**
     * Bare pay path; also the stem of FREIGHT_AMOUNT_PATH's route, which continues below it.
     */
    public static final String PAY_ORDER_PATH = "/api/app/pay/order";
    /**
     * Same text as PAY_ORDER_PATH, held in an independent constant, so an edit to one is not seen
     * through the other.
     */
    public static final String PAY_ORDER_LEGACY_PATH = "/api/app/pay/order";
    /**
     * Full literal upload URL for chat images, outside FILE_BASE like its upload neighbours.
     */
    public static final String IM_UPLOAD_IMAGE_LIST_URL = "https://file.patchapp.example/Api/Upload/IMUploadImageList";
    /**
     * Full literal single-picture upload URL; UPLOAD_LIST_PIC_URL is its list counterpart.
     */
    public static final String UPLOAD_PIC_URL = "https://file.patchapp.example/Api/Upload/UploadPic";
    /**
     * Full literal generic file upload URL on the file host.
     */
    public static final String UPLOAD_FILE_URL = "https://file.patchapp.example/Api/Upload/UploadFile";
    /**
     * Written as a full URL under the app host instead of APP_HOST plus a suffix, so it does not
     * follow edits to APP_HOST.
     */
    public static final String MSM_URL = "https://app.patchapp.example/api/Values1/GetMSM";
    /**
     * A String holding the text "1", not a number, so callers send or compare it as text.
     */
    public static final String APP_PLATFORM_ID = "1";
    /**
     * The pkgname query value equals the root package declared at the top of this file.
     */
    public static final String APP_STORE_DOWNLOAD_URL = "https://a.app.qq.com/o/simple.jsp?pkgname=meldaria.aye_aye_paste_android";
    /**
     * Fixed help page address on the app host, written out in full.
     */
    public static final String HELP_PROBLEM_URL = "https://app.patchapp.example/AHelpProblem/index.html";
    /**
     * Bare path; OLD_VOUCHER_INFO_URL and EXPAND_VOUCHER_INFO_URL are the gateway-based voucher
     * lookups.
     */
    public static final String VOUCHER_INFO_PATH = "/api/app/order/getVoucherInfo";
    /**
     * Uses plain http, unlike HELP_PROBLEM_URL on the same host.
     */
    public static final String CIRCLE_SHARE_URL = "http://app.patchapp.example/AHelpProblem/CircleShare.html";
    /**
     * Ends in "ArticleID=", so the caller appends the id directly; for id 57 the string ends
     * "ArticleID=57". Nothing here encodes the appended value.
     */
    public static final String BAIKE_ARTICLE_URL = "https://im.patchapp.example/Mobile?ArticleID=";
    /**
     * Fixed absolute charge endpoint, not switched by environment.
     */
    public static final String GET_CHARGE_URL = "https://chargeapi.patchapp.example/order/get-charge";
    /**
     * Full http URL under the app host, independent of APP_HOST.
     */
    public static final String HEALTH_MANAGEMENT_CHECK_URL = "http://app.patchapp.example/Api/Help/IsHealthManagement";
    /**
     * Bare path; NEWAAT_COMMODITY_DETAIL_URL carries the same route tail under the gateway's new
     * service segment.
     */
    public static final String COMMODITY_DETAIL_PATH = "/api/app/commodityApi/getCommodityDetail";
    /**
     * Bare path; ADD_ORDER_PATH is the same route without the digit suffix.
     */
    public static final String ADD_ORDER_BY_202110_PATH = "/api/app/order/addOrderBy202110";
    /**
     * Bare path, distinct from the gateway-based ADD_ORDER_URL further down.
     */
    public static final String ADD_ORDER_PATH = "/api/app/order/addOrder";
    /**
     * Ends in "id=", so the item id is appended directly with no separator.
     */
    public static final String MALL_ITEM_DETAIL_URL = "https://mall.platform.example/item/detail.html?id=";

    /**
     * Ends in a slash, so suffixes appended to it should start without one.
     */
    public static final String LIVE_API_BASE = "https://live.patchapp.example/Api/";

    /**
     * Both operands are constants, so the compiler folds this into one literal; FILE_BASE ends
     * without a slash and the suffix's leading slash supplies it.
     */
    public static final String UPLOAD_IMAGE_LIST_URL = FILE_BASE + "/Api/Upload/uploadImageList";
    /**
     * Also a compile-time constant, because HOME_HOST is one; the suffix supplies the slash
     * HOME_HOST lacks.
     */
    public static final String LOGIN_URL = HOME_HOST + "/user/acmeapplogin.action";

    // -----------------------------------------------------------------------
    // Base URLs resolved through ApiUrls
    // -----------------------------------------------------------------------

    public static final String AGENT_TEAM_GRAPH_URL = agentTeamGraphUrl();
    /**
     * Resolved once through stockPageUrl() during class initialization, so the release check
     * inside runs only that once; a later change in what ApiUrls.isRelease() returns does not
     * switch this field.
     */
    public static final String STOCK_PAGE_URL = stockPageUrl();

    /**
     * Base for the .ashx handler URLs below, read once from ApiUrls; the suffixes appended to it
     * start without a slash.
     */
    public static final String WEB_API_BASE = webApiBase();
    /**
     * Base for the largest group of endpoints. Every field that appends to it must be declared
     * below this line: a simple-name use above it is an illegal forward reference and fails to
     * compile, while a qualified ApiEndpoints.GATEWAY_API_BASE use above it would still read null
     * and produce a URL beginning with "null".
     */
    public static final String GATEWAY_API_BASE = gatewayApiBase();
    /** Base of the ServiceEndpoint services (the gateway). */
    public static final String LAIAI_API_BASE = GATEWAY_API_BASE;
    /**
     * Base for the ValuesN and Acme-style handler routes, such as SIGN_URL and
     * RANDOM_USER_APP_URL.
     */
    public static final String VALUES_API_BASE = valuesApiBase();
    /**
     * Base for the system/, user/, group/ and friends/ routes further down.
     */
    public static final String SYSTEM_API_BASE = systemApiBase();
    /**
     * Base for the Circle, CircleMessage, CircleRanking and versioned v1/v2 routes.
     */
    public static final String MAIN_API_BASE = mainApiBase();

    /**
     * Base for the Values1 and ThirdPartyLogin routes.
     */
    public static final String PASSPORT_API_BASE = passportApiBase();
    /**
     * Base for the UserInfo, Bank, Trading and Coupon routes.
     */
    public static final String USER_INFO_API_BASE = userInfoApiBase();
    /**
     * Every suffix appended to this base in this class begins with a slash, unlike the suffixes
     * used with WEB_API_BASE or GATEWAY_API_BASE.
     */
    public static final String BAIKE_API_BASE = baikeApiBase();
    /**
     * Within this class it is read only by USER_SETTING_URL and GET_USER_SETTING_URL.
     */
    public static final String USER_SETTING_API_BASE = userSettingApiBase();

    /**
     * Base for the api/mj and mj/conditioning routes near the end of the table.
     */
    public static final String MJ_API_BASE = mjApiBase();
    /**
     * The only private field here; read only by the three register URLs, whose suffixes each start
     * with a slash.
     */
    private static final String REGISTER_API_BASE = registerApiBase();

    /**
     * Joined with plain +, so the URL is exactly the base text followed by this suffix; no
     * separator is added or removed. Most gateway suffixes here start without a slash, and the few
     * that start with one keep it.
     */
    public static final String IMAGE_UPLOAD_FILE_URL = GATEWAY_API_BASE + "acme-new-aat/image/uploadFile";
    /**
     * First of many routes under the gateway's reservation service segment; MEMBER_SHOP_ITEMS_URL
     * is a same-named action under the member service.
     */
    public static final String SHOP_ITEMS_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/items/getShopItems";
    /**
     * Lists commodities linked to a store for consumption; USE_COMMODITY_URL and
     * COMMODITY_SKIP_URL act on the same relation route.
     */
    public static final String CONSUME_COMMODITY_LIST_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/store/commodity/relation/getConsumeCommodityList";
    /**
     * Spec list under the reservation service; COMMODITY_SPEC_LIST_API_URL and SPEC_LIST_URL are
     * spec lists under other service segments.
     */
    public static final String COMMODITY_SPEC_LIST_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/commodity/getCommoditySpecList";
    /**
     * Order record list, separate from ORDER_LIST_FULL_URL's order/list route.
     */
    public static final String ORDER_RECORD_LIST_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/order/listRecord";
    /**
     * Card order list route; the route text is sent exactly as written, including its letter case.
     */
    public static final String CARD_ORDER_LIST_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/order/getCardOrderLIst";
    /**
     * Card list route beside CARD_ORDER_LIST_URL under the same order path.
     */
    public static final String CARD_LIST_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/order/getCardLIst";
    /**
     * Reservation data route; RESERVATION_LIST_URL and RESERVATION_DETAIL_URL share its
     * reservation stem.
     */
    public static final String RESERVATION_DATA_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/reservation/reservationData";
    /**
     * First of the store/score routes; the score, performance and allocation URLs that follow
     * share this stem.
     */
    public static final String SCORE_DATA_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/store/score/scoreData";
    public static final String SCORE_RECORD_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/store/score/scoreRecord";
    public static final String EMPLOYEE_PERFORMANCE_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/store/score/employeePerformance";
    /**
     * Per-user variant of EMPLOYEE_PERFORMANCE_URL under the same score stem.
     */
    public static final String EMPLOYEE_PERFORMANCE_BY_USER_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/store/score/getEmployeePerformanceByUserId";
    public static final String EMPLOYEE_PERFORMANCE_LIST_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/store/score/getEmployeePerformanceList";
    /**
     * Performance detail route, distinct from PERFORMANCE_INFO_DETAIL_URL further down.
     */
    public static final String PERFORMANCE_DETAIL_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/store/score/performanceDetail";
    /**
     * Old-service twin of NEW_PAYMENT_LIST_URL; the two differ only in the service segment of the
     * path.
     */
    public static final String OLD_PAYMENT_LIST_URL = GATEWAY_API_BASE + "acme-old-aat/api/app/order/getPaymentList";
    /**
     * New-service twin of OLD_PAYMENT_LIST_URL.
     */
    public static final String NEW_PAYMENT_LIST_URL = GATEWAY_API_BASE + "acme-new-aat/api/app/order/getPaymentList";
    /**
     * Old-service twin of NEW_SELECT_PAYMENT_URL, differing only in the service segment.
     */
    public static final String OLD_SELECT_PAYMENT_URL = GATEWAY_API_BASE + "acme-old-aat/api/app/order/selectPayment";
    public static final String NEW_SELECT_PAYMENT_URL = GATEWAY_API_BASE + "acme-new-aat/api/app/order/selectPayment";
    /**
     * Performance allocation write route under the shared store/score stem.
     */
    public static final String ALLOCATE_PERFORMANCE_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/store/score/allocatePerformance";
    /**
     * UPDATE_SHOP_ASSISTANT is assigned this field's value, and CLERK_LEVEL_LIST_URL,
     * CLERK_PAGE_URL and CLERK_LIST_URL extend the same clerk stem.
     */
    public static final String CLERK_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/store/clerk";
    public static final String CLERK_LEVEL_LIST_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/store/clerk/getClerkLevelList";
    /**
     * Staff-side order paging; YS_ORDER_CLIENT_PAGE_URL is the client-side page of the same order
     * route.
     */
    public static final String YS_ORDER_PAGE_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/ys/order/page";
    public static final String STORE_CLERK_LIST_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/order/getStoreClerkList";
    public static final String YS_ORDER_CLIENT_PAGE_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/ys/order/clientPage";
    /**
     * Prepaid card order list; PREPAID_ORDER_INFO_URL reads a single order from the same stem.
     */
    public static final String PREPAID_ORDER_LIST_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/prepaid/card/order/getPrepaidOrderLIst";
    public static final String PACKAGE_ORDER_LIST_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/package/order/orderList";
    public static final String CARD_ORDER_HISTORY_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/order/getCardOrderHistory";
    public static final String PREPAID_ORDER_INFO_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/prepaid/card/order/getPrepaidOrderInfo";
    /**
     * Ends in a slash, so whatever the caller appends, such as an order id, becomes the next path
     * segment; PACKAGE_ORDER_LIST_URL shares this stem.
     */
    public static final String PACKAGE_ORDER_PREFIX = GATEWAY_API_BASE + "acme-xls-reservation/api/app/package/order/";
    /**
     * Lives under activity/order, the stem that ACTIVITY_ORDER_PREFIX holds with a trailing slash.
     */
    public static final String ONCE_CARD_ORDER_LIST_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/activity/order/getOnceCardOrderLIst";
    public static final String ONCE_CARD_ORDER_INFO_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/activity/order/getOnceCardOrderInfo";
    /**
     * The clerk work routes here share CLERK_WORK_URL as their stem.
     */
    public static final String CLERK_WORK_LIST_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/clerk/work/list";
    public static final String MY_WORK_LIST_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/clerk/work/myWorkList";
    public static final String WORK_TIME_LIST_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/clerk/work/workTimeList";
    /**
     * Bare clerk work route; the list, myWorkList and workTimeList URLs above append a segment to
     * it.
     */
    public static final String CLERK_WORK_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/clerk/work";
    /**
     * Work hours list, a separate route from the clerk work group.
     */
    public static final String WORK_HOURS_LIST_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/work/hours/list";
    /**
     * Star order list; ADD_STAR_ORDER_URL, STAR_ORDER_DETAILS_URL and VERIFY_STAR_ORDER_URL share
     * its star/order stem.
     */
    public static final String STAR_ORDER_LIST_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/star/order/orderList";
    /**
     * Stem of the gift card activity routes below; GIFT_CARD_ACTIVITY_PREFIX holds this same text
     * plus a trailing slash.
     */
    public static final String GIFT_CARD_ACTIVITY_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/gift/card/activity";
    public static final String GIFT_CARD_TEMPLATE_INFO_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/gift/card/activity/getActivityTemplateInfo";
    /**
     * Close action on a gift card activity.
     */
    public static final String GIFT_CARD_CLOSE_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/gift/card/activity/close";
    public static final String GIFT_CARD_CONFIG_DES_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/gift/card/activity/getConfigDes";
    public static final String GIFT_CARD_PAGE_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/gift/card/activity/page";
    /**
     * Shop pay-bill setting for gift card activities.
     */
    public static final String GIFT_CARD_SETTING_PAY_BILL_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/gift/card/activity/settingShopPayBill";
    public static final String GIFT_CARD_TEMPLATE_LIST_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/gift/card/activity/getActivityTemplateList";
    /**
     * The gift pack routes mirror the gift card ones, differing only in the pack segment.
     */
    public static final String GIFT_PACK_ACTIVITY_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/gift/pack/activity";
    public static final String GIFT_PACK_TEMPLATE_INFO_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/gift/pack/activity/getActivityTemplateInfo";
    public static final String GIFT_PACK_CLOSE_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/gift/pack/activity/close";
    public static final String GIFT_PACK_CONFIG_DES_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/gift/pack/activity/getConfigDes";
    public static final String GIFT_PACK_PAGE_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/gift/pack/activity/page";
    public static final String GIFT_PACK_TEMPLATE_LIST_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/gift/pack/activity/getActivityTemplateList";
    /**
     * Once-card add route; ONCE_CARD_EDIT_URL is its update counterpart on the same stem.
     */
    public static final String ONCE_CARD_ADD_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/once/card/add";
    public static final String ONCE_CARD_EDIT_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/once/card/edit";
    public static final String ONCE_CARD_SHOP_DETAIL_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/once/card/shopCardDetail";
    public static final String ONCE_CARD_TEMPLATE_INFO_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/once/card/getActivityTemplateInfo";
    /**
     * State update for a once card under the shared app/once/card stem.
     */
    public static final String ONCE_CARD_UPDATE_STATE_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/once/card/updateState";
    public static final String ONCE_CARD_CONFIG_DES_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/once/card/getOnceCardConfigDes";
    /**
     * Separate route from ONCE_CARD_ONCE_LIST_URL, though both list once cards.
     */
    public static final String ONCE_CARD_LIST_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/once/card/getOnceCardList";
    public static final String ONCE_CARD_PAGE_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/once/card/page";
    /**
     * onceCardList action, distinct from ONCE_CARD_LIST_URL's getOnceCardList action.
     */
    public static final String ONCE_CARD_ONCE_LIST_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/once/card/onceCardList";
    /**
     * Uses the activity/order stem, not app/once/card.
     */
    public static final String ACTIVITY_CLIENT_CARD_LIST_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/activity/order/clientCardList";
    /**
     * Third-party deal list under app/third/order; PACKAGE_CARD_DEAL_LIST_URL is the package-card
     * twin.
     */
    public static final String ONCE_CARD_DEAL_LIST_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/third/order/getOnceCardDealList";
    /**
     * Package card list; ADD_PACKAGE_ORDER_URL and OFFLINE_PAY_PACKAGE_URL share the packageCard
     * stem.
     */
    public static final String PACKAGE_CARD_LIST_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/packageCard/getPackageCardList";
    public static final String PACKAGE_CARD_DEAL_LIST_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/third/order/getPackageCardDealList";
    /**
     * Prepaid card paging under api/prepaid/card, without the app segment most neighbours carry.
     */
    public static final String PREPAID_CARD_PAGE_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/prepaid/card/page";
    public static final String SHOP_PREPAID_CARD_LIST_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/prepaid/card/shopPrepaidCardList";
    /**
     * Template list for once cards, parallel to the gift card and gift pack template lists above.
     */
    public static final String ONCE_CARD_TEMPLATE_LIST_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/once/card/getActivityTemplateList";

    // -----------------------------------------------------------------------
    // 首页
    // -----------------------------------------------------------------------
    public static final String NEW_INDEX_URL = WEB_API_BASE + "Home/newIndex.ashx";

    // 启动页配置
    public static final String START_CONFIG_URL = GATEWAY_API_BASE + "acme-sz-aat/api/app/start/config";

    // 限时购
    public static final String LATEST_TIMELIMITED_URL = WEB_API_BASE + "timelimited/product.ashx?action=getlastest";

    // -----------------------------------------------------------------------
    // 订单确认 + 下单 + 支付
    // -----------------------------------------------------------------------
    public static final String ORDER_NEW_URL = WEB_API_BASE + "Order/OrderNew.ashx";
    /**
     * The handler action is already in the query string, so a caller adding parameters must join
     * them with "&", not a second "?"; the same holds for every WEB_API_BASE URL below that
     * contains "?".
     */
    public static final String ADD_ADDRESS_URL = WEB_API_BASE + "order/order.ashx?action=addaddress";
    /**
     * Same order handler as ADD_ADDRESS_URL, differing only in the action value.
     */
    public static final String DELETE_ADDRESS_URL = WEB_API_BASE + "order/order.ashx?action=deleteaddress";
    public static final String UPDATE_ADDRESS_URL = WEB_API_BASE + "order/order.ashx?action=updateaddress";
    /**
     * Separate action from UPDATE_ADDRESS_URL on the same handler.
     */
    public static final String UPDATE_DEFAULT_ADDRESS_URL = WEB_API_BASE + "order/order.ashx?action=updatedefaultaddress";
    /**
     * Management handler, unlike the order handler URLs around it.
     */
    public static final String SET_APPLY_STATUS_URL = WEB_API_BASE + "UserManagement/Management.ashx?action=setapplystatus";
    public static final String AGENT_UPGRADING_URL = WEB_API_BASE + "UserManagement/Management.ashx?action=AgentUpGradeIng";
    public static final String AGENT_UPGRADE_URL = WEB_API_BASE + "UserManagement/Management.ashx?action=AgentUpGrade";
    /**
     * Action value getagentall on the Management handler.
     */
    public static final String GET_ALL_AGENTS_URL = WEB_API_BASE + "UserManagement/Management.ashx?action=getagentall";
    public static final String GET_USER_UPGRADE_URL = WEB_API_BASE + "UserManagement/Management.ashx?action=getuserupgrade";
    public static final String SET_USER_TYPE_URL = WEB_API_BASE + "UserManagement/Management.ashx?action=setusertype";
    /**
     * Cart actions on the order handler; UPDATE_CART_URL, GET_CART_URL and DELETE_CART_URL differ
     * only in the action.
     */
    public static final String ADD_CART_URL = WEB_API_BASE + "order/order.ashx?action=addcart";
    public static final String AGENT_ORDER_BUY_URL = WEB_API_BASE + "order/order.ashx?action=agentorder_buy";
    public static final String GET_ADDRESS_URL = WEB_API_BASE + "order/order.ashx?action=getaddress";
    /**
     * Order info action; ORDER_DETAILS_URL is a separate getorderdetails action on the same
     * handler.
     */
    public static final String GET_ORDER_INFO_URL = WEB_API_BASE + "order/order.ashx?action=getorderinfo";
    /**
     * The action value is passed to the handler exactly as spelled here.
     */
    public static final String COUNTRY_AGENT_ORDER_BUY_URL = WEB_API_BASE + "order/order.ashx?action=contryagentorder_buy";
    public static final String GET_CART_URL = WEB_API_BASE + "order/order.ashx?action=getcart";
    /**
     * Cart delete action on the shared order handler.
     */
    public static final String DELETE_CART_URL = WEB_API_BASE + "order/order.ashx?action=deletecart";

    // -----------------------------------------------------------------------
    // 订单管理 — 配货管理 / 订单发货
    // -----------------------------------------------------------------------
    public static final String AGENT_STORAGE_URL = WEB_API_BASE + "order/order.ashx?action=agentstorge";
    /**
     * Sales list action on the order handler used by this distribution group.
     */
    public static final String AGENT_SALES_LIST_URL = WEB_API_BASE + "order/order.ashx?action=agentorder_sales_list";
    /**
     * Signature check action, passed with the capitalization shown.
     */
    public static final String CHECK_SIGN_URL = WEB_API_BASE + "order/order.ashx?action=CheckSign";

    // -----------------------------------------------------------------------
    // 订单管理 — 取货管理 / 订单取货
    // -----------------------------------------------------------------------
    public static final String DELETE_ORDER_URL = WEB_API_BASE + "order/order.ashx?action=delete_order";
    /**
     * Deliver action, distinct from AGENT_STORAGE_DELIVER_URL on the Order_AAT handler.
     */
    public static final String AGENT_DELIVER_URL = WEB_API_BASE + "order/order.ashx?action=agentdeliver";
    /**
     * Pickup action; PICKUP_GOODS_URL is a separate getpickupgoods action.
     */
    public static final String AGENT_PICKUP_URL = WEB_API_BASE + "order/order.ashx?action=agentorder_pickup";

    /**
     * Incomplete order info action on the order handler.
     */
    public static final String INCOMPLETE_ORDER_INFO_URL = WEB_API_BASE + "order/order.ashx?action=incomplete_order_info";
    public static final String ORDER_BUY_URL = WEB_API_BASE + "order/order.ashx?action=order_buy";
    public static final String ZHOUBIAN_ORDER_URL = WEB_API_BASE + "order/order.ashx?action=getzhoubianorder";
    /**
     * Cancel action; CANCEL_SELECT_URL fetches cancel options from the same handler.
     */
    public static final String ORDER_CANCEL_URL = WEB_API_BASE + "order/order.ashx?action=ordercancel";
    public static final String ORDER_COMPLETE_URL = WEB_API_BASE + "order/order.ashx?action=ordercomplete";
    public static final String CANCEL_SELECT_URL = WEB_API_BASE + "order/order.ashx?action=getcancelselect";
    /**
     * Separate action from GET_ORDER_INFO_URL on the same handler.
     */
    public static final String ORDER_DETAILS_URL = WEB_API_BASE + "order/order.ashx?action=getorderdetails";
    public static final String AGENT_PURCHASE_URL = WEB_API_BASE + "order/order.ashx?action=agentorder_purchase";
    /**
     * Action value passed verbatim to the order handler.
     */
    public static final String GET_DEPPON_URL = WEB_API_BASE + "order/order.ashx?action=getdeppon";
    /**
     * Handler root with no query, so the caller must supply the whole query string, including
     * which action to run, starting with "?".
     */
    public static final String ORDER_ROOT_URL = WEB_API_BASE + "order/order.ashx";

    /**
     * Same text as AGENT_PURCHASE_URL, held in a separate constant.
     */
    public static final String AGENT_PURCHASE_ALT_URL = WEB_API_BASE + "order/order.ashx?action=agentorder_purchase";
    /**
     * Cart update action on the order handler.
     */
    public static final String UPDATE_CART_URL = WEB_API_BASE + "order/order.ashx?action=updatecart";
    public static final String PICKUP_GOODS_URL = WEB_API_BASE + "order/order.ashx?action=getpickupgoods";
    public static final String SUB_TO_SUPERIOR_URL = WEB_API_BASE + "order/order.ashx?action=subtosuperior";
    /**
     * Freight action on order.ashx; OP_GET_FREIGHT_URL is the getfreight action on the OrderPay
     * handler.
     */
    public static final String GET_FREIGHT_URL = WEB_API_BASE + "order/order.ashx?action=getfreight";
    public static final String SERVICE_RE_URL = WEB_API_BASE + "order/order.ashx?action=servicere";
    /**
     * Goes to the Management handler even though it sits among the order handler URLs.
     */
    public static final String UPTO_AGENT_URL = WEB_API_BASE + "UserManagement/Management.ashx?action=uptoagent";

    // -----------------------------------------------------------------------
    // 分类页
    // -----------------------------------------------------------------------
    public static final String PRODUCT_TYPE_URL = WEB_API_BASE + "Product/Product.ashx?action=getproducttype";
    /**
     * The trailing digit is part of the action value and is sent as written.
     */
    public static final String PRODUCT_LIST_BY_TYPE_URL = WEB_API_BASE + "Product/Product.ashx?action=getproductlistbytype2";
    /**
     * Search-by-name action on the same Product handler.
     */
    public static final String PRODUCT_BY_NAME_URL = WEB_API_BASE + "Product/Product.ashx?action=getproductbyproductname";

    // -----------------------------------------------------------------------
    // 评价管理
    // -----------------------------------------------------------------------
    public static final String ADD_COMMENTS_URL = VALUES_API_BASE + "Values8/AddComments";
    /**
     * Values8 comment routes; COMMENTS_LIST_URL and COMMENTS_DETAILS_URL share this stem.
     */
    public static final String COMMENTS_LIST_URL = VALUES_API_BASE + "Values8/CommentsList";
    /**
     * Comment details under the Values8 stem.
     */
    public static final String COMMENTS_DETAILS_URL = VALUES_API_BASE + "Values8/CommentsDetails";

    // -----------------------------------------------------------------------
    // 实名认证
    // -----------------------------------------------------------------------
    public static final String VERIFY_ID_CARD_URL = WEB_API_BASE + "UserManagement/Management.ashx?action=verificationidcard";

    // -----------------------------------------------------------------------
    // 商品详情 + 进货 + 交货
    // -----------------------------------------------------------------------
    public static final String PRODUCT_DETAILS_NEW_URL = WEB_API_BASE + "Product/Product.ashx?action=productdetailsnew";
    /**
     * Order_AAT handler, separate from order.ashx; the two aorder URLs below use it too.
     */
    public static final String AGENT_STORAGE_DELIVER_URL = WEB_API_BASE + "order/Order_AAT.ashx?action=agentstorge_deliver";
    /**
     * Detailed order action on the Order_AAT handler.
     */
    public static final String AAT_ORDER_DETAILED_URL = WEB_API_BASE + "order/Order_AAT.ashx?action=aorder_detailed";
    /**
     * Order list action on the Order_AAT handler.
     */
    public static final String AAT_ORDER_LIST_URL = WEB_API_BASE + "order/Order_AAT.ashx?action=aorder_list";

    // -----------------------------------------------------------------------
    // 优品推荐 + 特产
    // -----------------------------------------------------------------------
    public static final String PRODUCT_RECOMMEND_URL = WEB_API_BASE + "Home/Index.ashx?action=productrecommend";
    /**
     * Same Home/Index handler as PRODUCT_RECOMMEND_URL with another action.
     */
    public static final String GOOD_RECOMMEND_URL = WEB_API_BASE + "Home/Index.ashx?action=goodrecommend";
    /**
     * Special handler, separate from the Home handler above.
     */
    public static final String SPECIAL_LIST_URL = WEB_API_BASE + "Special/Special.ashx?action=speciallist";
    /**
     * Pay action on its own handler; FIGHT_GROUP_PAY_URL is also a pay action on a different
     * handler.
     */
    public static final String PJ_PAY_URL = WEB_API_BASE + "Order/PJPayOrder.ashx?action=pay";

    // -----------------------------------------------------------------------
    // 营运中心
    // -----------------------------------------------------------------------
    public static final String TOTAL_LICENSE_PLATE_URL = WEB_API_BASE + "LicensePlate/LicensePlateHandle.ashx?action=gettotalagentlicenseplate";
    /**
     * All the license plate URLs share one handler and differ only in the action value.
     */
    public static final String LICENSE_PLATE_STATUS_URL = WEB_API_BASE + "LicensePlate/LicensePlateHandle.ashx?action=getlicenseplatestatus";
    public static final String APPLY_LICENSE_PLATE_URL = WEB_API_BASE + "LicensePlate/LicensePlateHandle.ashx?action=applylicenseplate";
    public static final String APPLY_LICENSE_PLATE_LIST_URL = WEB_API_BASE + "LicensePlate/LicensePlateHandle.ashx?action=getapplylicenseplatelist";
    /**
     * Freight action on the license plate handler, distinct from the order and OrderPay freight
     * actions.
     */
    public static final String LICENSE_PLATE_FREIGHT_URL = WEB_API_BASE + "LicensePlate/LicensePlateHandle.ashx?action=getlicenseplatefreight";
    public static final String RESET_LICENSE_PLATE_STATUS_URL = WEB_API_BASE + "LicensePlate/LicensePlateHandle.ashx?action=resetlicenseplatestatus";
    /**
     * Pay action on the license plate handler.
     */
    public static final String PAY_LICENSE_PLATE_URL = WEB_API_BASE + "LicensePlate/LicensePlateHandle.ashx?action=paylicenseplate";

    // -----------------------------------------------------------------------
    // 零售运营
    // -----------------------------------------------------------------------
    public static final String OP_GET_FREIGHT_URL = WEB_API_BASE + "aat/OrderPay.ashx?action=getfreight";
    /**
     * OrderPay handler, shared with OP_GET_FREIGHT_URL, IS_PAY_URL and DEMOLITION_URL.
     */
    public static final String AAT_PAY_FREIGHT_URL = WEB_API_BASE + "aat/OrderPay.ashx?action=aatpayfreight";

    // -----------------------------------------------------------------------
    // 拼团支付
    // -----------------------------------------------------------------------
    public static final String FIGHT_GROUP_PAY_URL = WEB_API_BASE + "FightGroups/Order.ashx?action=pay";

    // -----------------------------------------------------------------------
    // 其他
    // -----------------------------------------------------------------------
    public static final String IS_PAY_URL = WEB_API_BASE + "aat/OrderPay.ashx?action=ispay";
    /**
     * Action on the same OrderPay handler as IS_PAY_URL.
     */
    public static final String DEMOLITION_URL = WEB_API_BASE + "aat/OrderPay.ashx?action=demolition";
    /**
     * Redemption handler action.
     */
    public static final String REDEMPTION_PRODUCT_URL = WEB_API_BASE + "Redemption/Index.ashx?action=getredemptionproduct";
    /**
     * No query string; callers supply any action and parameters starting with "?".
     */
    public static final String PRODUCT_NEW_URL = WEB_API_BASE + "Product/ProductNew.ashx";
    /**
     * Handler root without a query; callers add their own.
     */
    public static final String LOGISTICS_URL = WEB_API_BASE + "Logistics/Logistics.ashx";
    /**
     * Handler root without a query, like LOGISTICS_URL.
     */
    public static final String RED_PACKET_URL = WEB_API_BASE + "redPacket/RedPacket.ashx";
    /**
     * Start page action on the web base; START_CONFIG_URL is the gateway start config route.
     */
    public static final String START_PAGE_URL = WEB_API_BASE + "StartPage/StartPage.ashx?action=startpage";

    /**
     * Baike suffix starting with a slash; the three red packet URLs share the api/RedPacket stem.
     */
    public static final String GET_RED_PACKET_CHANCE_URL = BAIKE_API_BASE + "/api/RedPacket/GetRedPacketChance";
    public static final String SET_RED_PACKET_URL = BAIKE_API_BASE + "/api/RedPacket/SetRedPacket";
    /**
     * Chance setter beside GET_RED_PACKET_CHANCE_URL.
     */
    public static final String SET_RED_PACKET_CHANCE_URL = BAIKE_API_BASE + "/api/RedPacket/SetRedPacketChance";

    // -----------------------------------------------------------------------
    // 限时秒杀
    // -----------------------------------------------------------------------
    public static final String TIMELIMITED_PRODUCTS_URL = WEB_API_BASE + "timelimited/product.ashx?action=getproducts";
    /**
     * Same timelimited handler as LATEST_TIMELIMITED_URL and TIMELIMITED_PRODUCTS_URL, differing
     * by action.
     */
    public static final String ACT_RULE_URL = WEB_API_BASE + "timelimited/product.ashx?action=getactrule";
    /**
     * Buy-info action on the timelimited handler.
     */
    public static final String PRODUCT_BUY_URL = WEB_API_BASE + "timelimited/product.ashx?action=getproductbuy";

    // -----------------------------------------------------------------------
    // 虚拟货币
    // -----------------------------------------------------------------------
    public static final String VIRTUAL_CURRENCY_COUNT_URL = WEB_API_BASE + "VirtualCurrency/VirtualCurrencyApi.ashx?action=getVirtualCurrencyCount";

    // -----------------------------------------------------------------------
    // 虚拟货币兑付
    // -----------------------------------------------------------------------
    public static final String CURRENCY_EXCHANGE_URL = WEB_API_BASE + "VirtualCurrency/VirtualCurrencyApi.ashx?action=currencyExchange";
    /**
     * List action on the same VirtualCurrencyApi handler as CURRENCY_EXCHANGE_URL.
     */
    public static final String CURRENCY_EXCHANGE_LIST_URL = WEB_API_BASE + "VirtualCurrency/VirtualCurrencyApi.ashx?action=currencyExchangeList";

    // -----------------------------------------------------------------------
    // 银行卡绑定
    // -----------------------------------------------------------------------
    public static final String BANK_NAME_BY_NO_URL = WEB_API_BASE + "VirtualCurrency/Authentication.ashx?action=getBankNameByBankNo";
    /**
     * Authentication handler shared with the other bank card URLs in this block.
     */
    public static final String CHECK_USER_BANK_CARD_URL = WEB_API_BASE + "VirtualCurrency/Authentication.ashx?action=checkUserBankCard";
    /**
     * User bank card info action on the Authentication handler.
     */
    public static final String USER_BANK_CARD_INFO_URL = WEB_API_BASE + "VirtualCurrency/Authentication.ashx?action=getUserBankCardInfo";

    /**
     * The SellOrder and BuyOrder URLs use "Action" with a capital A, while CANCEL_SELL_ORDER_URL
     * uses "action"; each string is sent exactly as written.
     */
    public static final String ALREADY_SELL_LIST_URL = WEB_API_BASE + "VirtualCurrency/SellOrder.ashx?Action=getalreadyselllist";
    /**
     * Insert action on the SellOrder handler.
     */
    public static final String INSERT_SELL_ORDER_URL = WEB_API_BASE + "VirtualCurrency/SellOrder.ashx?Action=insertsellorder";
    /**
     * List action on the SellOrder handler.
     */
    public static final String SELL_LIST_URL = WEB_API_BASE + "VirtualCurrency/SellOrder.ashx?Action=getselllist";

    /**
     * BuyOrder handler, mirroring the SellOrder actions above.
     */
    public static final String BUY_LIST_URL = WEB_API_BASE + "VirtualCurrency/BuyOrder.ashx?Action=getbuylist";
    /**
     * Insert action on the BuyOrder handler.
     */
    public static final String INSERT_BUY_ORDER_URL = WEB_API_BASE + "VirtualCurrency/BuyOrder.ashx?Action=insertbuyorder";

    /**
     * Update action on the BuyOrder handler.
     */
    public static final String UPDATE_BUY_ORDER_URL = WEB_API_BASE + "VirtualCurrency/BuyOrder.ashx?Action=updatebuyorder";

    /**
     * Sent to the SellOrder handler, not BuyOrder.
     */
    public static final String CONFIRM_RECEIPT_URL = WEB_API_BASE + "VirtualCurrency/SellOrder.ashx?Action=confirmreceipt";

    /**
     * Lower-case "action" key, unlike its SellOrder neighbours.
     */
    public static final String CANCEL_SELL_ORDER_URL = WEB_API_BASE + "VirtualCurrency/SellOrder.ashx?action=cancelSellOrder";

    /**
     * Details action on the BuyOrder handler.
     */
    public static final String BUY_DETAILS_URL = WEB_API_BASE + "VirtualCurrency/BuyOrder.ashx?Action=getbuydetails";

    /**
     * Same text as BUY_DETAILS_URL, held in a separate constant.
     */
    public static final String BUY_DETAILS_ALT_URL = WEB_API_BASE + "VirtualCurrency/BuyOrder.ashx?Action=getbuydetails";
    /**
     * Gateway user-service route, though it sits inside the web virtual-currency block.
     */
    public static final String INVENTORY_URL = GATEWAY_API_BASE + "acme-sz-user/api/app/acme/getInventory";

    // -----------------------------------------------------------------------
    // 用户登录 + 注册
    // -----------------------------------------------------------------------
    public static final String USER_LOGIN_URL = PASSPORT_API_BASE + "Values1/UserLogin";
    /**
     * Passport Values1 route beside USER_LOGIN_URL.
     */
    public static final String REGISTER_URL = PASSPORT_API_BASE + "Values1/register";
    /**
     * Mobile check route on the passport base.
     */
    public static final String IS_MOBILE_URL = PASSPORT_API_BASE + "Values1/IsMobile";

    // -----------------------------------------------------------------------
    // 重置密码
    // -----------------------------------------------------------------------
    public static final String UPDATE_USER_PWD_URL = SYSTEM_API_BASE + "system/updateUserPwd";
    /**
     * System base, like UPDATE_USER_PWD_URL above it.
     */
    public static final String VALIDATE_USER_PWD_URL = SYSTEM_API_BASE + "system/validationUserPwd";

    /**
     * Passport Values1 route for the chat callback.
     */
    public static final String IM_CALLBACK_URL = PASSPORT_API_BASE + "Values1/APPIMCallback";
    /**
     * Passport Values1 route; the action name is sent verbatim.
     */
    public static final String CHECK_FW_URL = PASSPORT_API_BASE + "Values1/CheckFWURL";

    // -----------------------------------------------------------------------
    // 判断用户是否绑定第三方
    // -----------------------------------------------------------------------
    public static final String IS_USER_BINDING_URL = PASSPORT_API_BASE + "ThirdPartyLogin/IsUserBinding";
    /**
     * Third-party user info route on the ThirdPartyLogin stem.
     */
    public static final String THIRD_PARTY_USER_INFO_URL = PASSPORT_API_BASE + "ThirdPartyLogin/GetUserInfo_Mobile";

    // -----------------------------------------------------------------------
    // 取消绑定第三方
    // -----------------------------------------------------------------------
    public static final String DELETE_THIRD_PARTY_BINDING_URL = PASSPORT_API_BASE + "ThirdPartyLogin/DeleteThirdPartyBinding";

    // -----------------------------------------------------------------------
    // 第三方用户绑定获取用户状态
    // -----------------------------------------------------------------------
    public static final String THIRD_PARTY_LOGIN_BINDING_STATE_URL = PASSPORT_API_BASE + "ThirdPartyLogin/ThirdPartyLoginBindingState";

    // -----------------------------------------------------------------------
    // 第三方用户绑定
    // -----------------------------------------------------------------------
    public static final String THIRD_PARTY_BINDING_URL = PASSPORT_API_BASE + "ThirdPartyLogin/ThirdPartyBinding";
    /**
     * System base, though it sits among the passport ThirdPartyLogin URLs.
     */
    public static final String SEARCH_USER_ID_URL = SYSTEM_API_BASE + "user/searchUserID";
    /**
     * Tourist id route on the passport ThirdPartyLogin stem.
     */
    public static final String TOURIST_UID_URL = PASSPORT_API_BASE + "ThirdPartyLogin/TouristUID";
    /** 扫码登录确认 */
    public static final String QRCODE_LOGIN_URL = PASSPORT_API_BASE + "ThirdPartyLogin/QrCodeLogin";

    // -----------------------------------------------------------------------
    // 随机分配接待用户
    // -----------------------------------------------------------------------
    public static final String RANDOM_USER_APP_URL = VALUES_API_BASE + "Acme/getRandomUserAPP";

    // -----------------------------------------------------------------------
    // 降级用户
    // -----------------------------------------------------------------------
    public static final String USER_DEMOTION_URL = GATEWAY_API_BASE + "acme-sz-user/api/acme/app/userDemotion";

    // -----------------------------------------------------------------------
    // 反馈建议
    // -----------------------------------------------------------------------
    public static final String FEEDBACK_URL = SYSTEM_API_BASE + "system/feedback";

    // -----------------------------------------------------------------------
    // 签到
    // -----------------------------------------------------------------------
    public static final String SIGN_URL = VALUES_API_BASE + "Values5/Sign";
    /**
     * Reads sign state; SIGN_URL above is the sign action on the same Values5 stem.
     */
    public static final String GET_SIGN_URL = VALUES_API_BASE + "Values5/Get_Sign";
    /**
     * System user route, though placed in the sign block.
     */
    public static final String UPDATE_NICKNAME_URL = SYSTEM_API_BASE + "user/updateNickName";

    // -----------------------------------------------------------------------
    // 修改会员信息
    // -----------------------------------------------------------------------
    public static final String UPDATE_ADDRESS_USER_URL = SYSTEM_API_BASE + "user/updateUserAddress";
    /**
     * System user route for email, part of the profile update group.
     */
    public static final String UPDATE_EMAIL_URL = SYSTEM_API_BASE + "user/updateUserEmail";
    public static final String UPDATE_SEX_URL = SYSTEM_API_BASE + "user/updateUserSex";
    public static final String UPDATE_HEAD_IMG_URL = SYSTEM_API_BASE + "user/updateUserHeadImg";
    public static final String ADD_COLLECTION_URL = SYSTEM_API_BASE + "user/addCollection";
    /**
     * Collection list; ADD_COLLECTION_URL and DELETE_COLLECTION_URL change the same collection.
     */
    public static final String SHOW_COLLECTION_URL = SYSTEM_API_BASE + "user/showCollection";
    public static final String DELETE_COLLECTION_URL = SYSTEM_API_BASE + "user/deleteCollection";
    /**
     * Web Management handler, unlike the system user routes around it.
     */
    public static final String UPDATE_PHOTO_URL = WEB_API_BASE + "UserManagement/Management.ashx?action=updatephoto";
    /**
     * System user route for the id card.
     */
    public static final String UPDATE_ID_CARD_URL = SYSTEM_API_BASE + "user/updateUserIdCard";
    public static final String UPDATE_AGENT_COMPANY_URL = SYSTEM_API_BASE + "user/updateUserAgentCompany";
    public static final String UPDATE_BUSINESS_LICENSE_URL = SYSTEM_API_BASE + "user/updateUserBusinessLicense";
    /**
     * Baike help route, starting with a slash like every baike suffix here.
     */
    public static final String HOT_HELP_URL = BAIKE_API_BASE + "/api/Help/GetHotHelp";
    /**
     * System user route for the birthday.
     */
    public static final String UPDATE_BIRTHDAY_URL = SYSTEM_API_BASE + "user/updateUserBirthday";

    // -----------------------------------------------------------------------
    // 积分
    // -----------------------------------------------------------------------
    public static final String POINT_USER_INFO_URL = MAIN_API_BASE + "v1/point/userinfo";
    /**
     * Versioned MAIN base route beside POINT_USER_INFO_URL; POINT_SHARE_URL shares its v1/point
     * stem.
     */
    public static final String POINT_SIGN_URL = MAIN_API_BASE + "v1/point/sign";
    /**
     * System user route for the mobile number; UPDATE_MOBILE_APP_URL is the gateway user-service
     * route for the same change.
     */
    public static final String UPDATE_MOBILE_URL = SYSTEM_API_BASE + "user/updateUserMobile";

    // -----------------------------------------------------------------------
    // 群聊相关
    // -----------------------------------------------------------------------
    public static final String CREATE_GROUP_URL = SYSTEM_API_BASE + "group/createGroup";
    /**
     * System group routes; the group URLs below share this group/ stem.
     */
    public static final String DELETE_GROUP_MEMBERS_URL = SYSTEM_API_BASE + "group/deleteGroupMembers";

    /**
     * Deletes the whole group, unlike DELETE_GROUP_MEMBERS_URL.
     */
    public static final String DELETE_GROUP_URL = SYSTEM_API_BASE + "group/deleteGroup";
    /**
     * Adds friends to a group.
     */
    public static final String ADD_FRIENDS_GROUP_URL = SYSTEM_API_BASE + "group/addFriendsGroup";
    /**
     * Member add route, the counterpart of DELETE_GROUP_MEMBERS_URL.
     */
    public static final String ADD_GROUP_MEMBERS_URL = SYSTEM_API_BASE + "group/addGroupMembers";
    /**
     * Allow-setting update under group/.
     */
    public static final String UPDATE_GROUP_ALLOW_URL = SYSTEM_API_BASE + "group/updateGroupAllow";
    /**
     * Lists every group for the caller.
     */
    public static final String GET_ALL_GROUPS_URL = SYSTEM_API_BASE + "group/getGroupAll";
    /**
     * Single group info under group/.
     */
    public static final String GET_GROUP_INFO_URL = SYSTEM_API_BASE + "group/getGroupInfo";
    public static final String UPDATE_GROUP_REMARK_URL = SYSTEM_API_BASE + "group/updateGroupRemark";
    /**
     * Paged member list under group/.
     */
    public static final String GROUP_MEMBERS_PAGE_URL = SYSTEM_API_BASE + "group/getGroupMembersPage";
    /**
     * Per-user remark, distinct from UPDATE_GROUP_REMARK_URL's group remark.
     */
    public static final String UPDATE_GROUP_USER_REMARK_URL = SYSTEM_API_BASE + "group/updateGroupUserRemark";
    /**
     * Friend info inside a group.
     */
    public static final String GROUP_FRIENDS_INFO_URL = SYSTEM_API_BASE + "group/getGroupFriendsInfo";
    /**
     * Mute one user; ADD_GROUP_GAG_ALL_URL mutes everyone.
     */
    public static final String ADD_GROUP_GAG_USER_URL = SYSTEM_API_BASE + "group/addGroupGagUser";
    /**
     * Mute-all variant of ADD_GROUP_GAG_USER_URL.
     */
    public static final String ADD_GROUP_GAG_ALL_URL = SYSTEM_API_BASE + "group/addGroupGagUserAll";
    /**
     * Reads the muted users.
     */
    public static final String GET_GROUP_GAG_USER_URL = SYSTEM_API_BASE + "group/getGroupGagUser";
    /**
     * Unmutes one user; REMOVE_GAG_ALL_URL unmutes everyone.
     */
    public static final String DELETE_GROUP_GAG_USER_URL = SYSTEM_API_BASE + "group/deleteGroupGagUser";
    /**
     * Unmute-all counterpart of ADD_GROUP_GAG_ALL_URL.
     */
    public static final String REMOVE_GAG_ALL_URL = SYSTEM_API_BASE + "group/removeGagUserAll";
    /**
     * Muted user count.
     */
    public static final String GAG_USER_COUNT_URL = SYSTEM_API_BASE + "group/getGagUserCount";
    /**
     * Reads the announcement that UPDATE_GROUP_ANNOUNCEMENT_URL writes.
     */
    public static final String GROUP_ANNOUNCEMENT_URL = SYSTEM_API_BASE + "group/getGroupAnnouncement";
    public static final String UPDATE_GROUP_ANNOUNCEMENT_URL = SYSTEM_API_BASE + "group/updateGroupAnnouncement";
    /**
     * Group head image update.
     */
    public static final String UPDATE_GROUP_HEAD_IMG_URL = SYSTEM_API_BASE + "group/updateGroupHeadImg";
    /**
     * Founder change under group/.
     */
    public static final String UPDATE_GROUP_FOUNDER_URL = SYSTEM_API_BASE + "group/updateGroupFounder";
    /**
     * Gateway user-service web route, though it closes the system group block.
     */
    public static final String COUNTRY_LIST_URL = GATEWAY_API_BASE + "acme-sz-user/api/web/area/countryList";

    // -----------------------------------------------------------------------
    // 注册代理
    // -----------------------------------------------------------------------
    public static final String AGENT_USER_REGISTER_URL = WEB_API_BASE + "UserManagement/Management.ashx?action=agentuserregister";

    /**
     * Baike route with a leading slash; deletes a comment, while DELETE_BAIKE_REPLY_URL deletes a
     * reply.
     */
    public static final String DELETE_BAIKE_COMMENTS_URL = BAIKE_API_BASE + "/api/Baike/DeleteBaikeComments";

    /**
     * Reply listing for a baike comment.
     */
    public static final String BAIKE_COMMENT_REPLIES_URL = BAIKE_API_BASE + "/api/Baike/BaikeCommentsReplysMore";
    /**
     * Lottery draw route on the baike base.
     */
    public static final String CHANCE_DRAW_URL = BAIKE_API_BASE + "/api/Lottery/ChanceDraw";
    /**
     * Scratch record route on the baike base.
     */
    public static final String SCRATCH_RECORD_URL = BAIKE_API_BASE + "/api/Scratch/LotteryRecord";

    // -----------------------------------------------------------------------
    // 更新APP、检测更新
    // -----------------------------------------------------------------------
    public static final String CHECK_UPDATE_URL = SYSTEM_API_BASE + "system/checkUpdate";

    // -----------------------------------------------------------------------
    // 经络页面
    // -----------------------------------------------------------------------
    public static final String ACUPUNCTURE_POINTS_URL = VALUES_API_BASE + "Values7/GetAcupuncturePoints";

    // -----------------------------------------------------------------------
    // 疑难问答
    // -----------------------------------------------------------------------
    public static final String INFORMATION_URL = VALUES_API_BASE + "Values7/GetInformation";

    /**
     * Values7 banner; BAIKE_BANNER_URL is the banner route on the baike base.
     */
    public static final String VALUES_BANNER_URL = VALUES_API_BASE + "Values7/GetBanner";
    /**
     * Ends in "ArticleID=", so the caller appends the article id directly with no encoding done
     * here.
     */
    public static final String BAIKE_INDEX_URL = BAIKE_API_BASE + "/App/Baike/Index?ArticleID=";

    // -----------------------------------------------------------------------
    // 疑难问答
    // -----------------------------------------------------------------------
    public static final String INFORMATION_QUESTIONS_URL = VALUES_API_BASE + "Values7/GetInformationQuestionsList";

    // -----------------------------------------------------------------------
    // 百科首页
    // -----------------------------------------------------------------------
    public static final String BAIKE_BANNER_URL = BAIKE_API_BASE + "/api/Baike/GetBanner";
    /**
     * Article list on the baike base; AIBAIKE_ARTICLE_LIST_URL is a separate AibaikeNew route.
     */
    public static final String BAIKE_ARTICLE_LIST_URL = BAIKE_API_BASE + "/api/Baike/BaikeArticleList";

    /**
     * The trailing digit is literal route text.
     */
    public static final String ADD_CIRCLE_URL = MAIN_API_BASE + "Circle/AddCircle2";

    // -----------------------------------------------------------------------
    // 好友圈
    // -----------------------------------------------------------------------
    public static final String CIRCLE_LIST_FRIENDS_ALL_URL = MAIN_API_BASE + "Circle/CircleListFriendsAll";
    /**
     * System message route on the CircleMessage stem.
     */
    public static final String SYSTEM_MESSAGE_URL = MAIN_API_BASE + "CircleMessage/GetSystemMessage";

    /**
     * Order message route; SET_ORDER_MESSAGE_URL marks these read.
     */
    public static final String ORDER_MESSAGE_URL = MAIN_API_BASE + "CircleMessage/GetOrderMessage";

    // -----------------------------------------------------------------------
    // 消息-点赞/评论/@
    // -----------------------------------------------------------------------
    public static final String CIRCLE_LIKE_COMMENTS_MESSAGE_URL = MAIN_API_BASE + "CircleMessage/GetCireleLikeCommentsMessage";

    // -----------------------------------------------------------------------
    // 标记消息为已读
    // -----------------------------------------------------------------------
    public static final String SET_MESSAGE_URL = MAIN_API_BASE + "CircleMessage/SetMessage";

    // -----------------------------------------------------------------------
    // 标记消息为已读-通知提醒
    // -----------------------------------------------------------------------
    public static final String SET_ORDER_MESSAGE_URL = MAIN_API_BASE + "CircleMessage/SetOrderMessage";

    // -----------------------------------------------------------------------
    // 标记消息为已读-消息提醒
    // -----------------------------------------------------------------------
    public static final String SET_CIRCLE_LIKE_COMMENTS_MESSAGE_URL = MAIN_API_BASE + "CircleMessage/SetCireleLikeCommentsMessage";

    // -----------------------------------------------------------------------
    // 我的好友
    // -----------------------------------------------------------------------
    public static final String CIRCLE_LIST_FRIENDS_URL = MAIN_API_BASE + "CircleRanking/CircleListFriends";

    /**
     * Baike twin of INFORMATION_QUESTIONS_URL, which uses the Values7 route instead.
     */
    public static final String BAIKE_QUESTIONS_LIST_URL = BAIKE_API_BASE + "/api/Baike/GetInformationQuestionsList";

    // -----------------------------------------------------------------------
    // 圈子-评论详情
    // -----------------------------------------------------------------------
    public static final String CIRCLE_COMMENTS_LIST2_URL = MAIN_API_BASE + "CircleRanking/GetCircleCommentsList2";
    /**
     * Cancels a like; CIRCLE_LIKE_ADD_URL adds one on the same Circle stem.
     */
    public static final String CIRCLE_LIKE_CANCEL_URL = MAIN_API_BASE + "Circle/CireleLikeCancel";

    // -----------------------------------------------------------------------
    // 圈子-点赞
    // -----------------------------------------------------------------------
    public static final String CIRCLE_LIKE_ADD_URL = MAIN_API_BASE + "Circle/CireleLikeAdd";

    /**
     * The caller's own circle list under CircleRanking.
     */
    public static final String CIRCLE_LIST_MY_URL = MAIN_API_BASE + "CircleRanking/CircleListMy";

    // -----------------------------------------------------------------------
    // 发布
    // -----------------------------------------------------------------------
    public static final String TOPIC_LIST_URL = MAIN_API_BASE + "Circle/TopicList";
    /**
     * Topic type list beside TOPIC_LIST_URL.
     */
    public static final String TOPIC_TYPE_LIST_URL = MAIN_API_BASE + "Circle/TopicTypeList";
    /**
     * Its suffix begins with "/", unlike the neighbouring MAIN_API_BASE suffixes, so the base text
     * is followed directly by that slash.
     */
    public static final String RECOMMENDED_CIRCLE_LIST_URL = MAIN_API_BASE + "/CircleRanking/CircleRecommendedList";
    /**
     * Topic type id update under the Circle stem.
     */
    public static final String UPDATE_TOPIC_TYPE_URL = MAIN_API_BASE + "Circle/UpdateTopicTypeID";

    // -----------------------------------------------------------------------
    // 圈子-查看更多评论
    // -----------------------------------------------------------------------
    public static final String CIRCLE_COMMENTS_MORE_URL = MAIN_API_BASE + "Circle/GetCircleCommentsListMore";

    // -----------------------------------------------------------------------
    // 圈子-评论
    // -----------------------------------------------------------------------
    public static final String CIRCLE_COMMENTS_ADD_URL = MAIN_API_BASE + "Circle/CircleCommentsAdd";

    // -----------------------------------------------------------------------
    // 圈子-删除回复
    // -----------------------------------------------------------------------
    public static final String DELETE_REPLY_URL = MAIN_API_BASE + "Circle/DeleteReply";

    // -----------------------------------------------------------------------
    // 圈子-举报
    // -----------------------------------------------------------------------
    public static final String CIRCLE_COMMENTS_REPORT_URL = MAIN_API_BASE + "Circle/CircleCommentsReport";

    // -----------------------------------------------------------------------
    // 圈子-删除
    // -----------------------------------------------------------------------
    public static final String DELETE_CIRCLE_URL = MAIN_API_BASE + "Circle/DeleteCircle";

    // -----------------------------------------------------------------------
    // 圈子-删除评论
    // -----------------------------------------------------------------------
    public static final String DELETE_COMMENTS_URL = MAIN_API_BASE + "Circle/DeleteComments";

    /**
     * Message count under CircleMessage; MY_MESSAGE_COUNT_URL is a separate GetMyCount route.
     */
    public static final String MESSAGE_COUNT_URL = MAIN_API_BASE + "CircleMessage/GetMessageCount";

    /**
     * Ranking cover image route.
     */
    public static final String RANKING_COVER_IMAGE_URL = MAIN_API_BASE + "CircleRanking/GetRankingCoverImage";

    /**
     * Top-five recommendation route; the digit and suffix are literal route text.
     */
    public static final String RECOMMEND_TOP5_URL = MAIN_API_BASE + "CircleRanking/GetRecommendTop5New";

    /**
     * Circle list under CircleRanking, distinct from CIRCLE_RANKING_LIST_URL.
     */
    public static final String CIRCLE_LIST_URL = MAIN_API_BASE + "CircleRanking/CircleList";

    // -----------------------------------------------------------------------
    // 话题详情
    // -----------------------------------------------------------------------
    public static final String TOPIC_DETAIL_URL = MAIN_API_BASE + "CircleRanking/TopicDetaile";

    /**
     * Ranking list under CircleRanking.
     */
    public static final String CIRCLE_RANKING_LIST_URL = MAIN_API_BASE + "CircleRanking/CircleRankingList";

    /**
     * Separate from MESSAGE_COUNT_URL, though both return counts.
     */
    public static final String MY_MESSAGE_COUNT_URL = MAIN_API_BASE + "CircleMessage/GetMyCount";

    /**
     * Top friend circle route.
     */
    public static final String FRIENDS_CIRCLE_TOP1_URL = MAIN_API_BASE + "CircleRanking/GetMyFriendsCircleTop1";

    /**
     * Third comment list variant, beside CIRCLE_COMMENTS_LIST2_URL.
     */
    public static final String CIRCLE_COMMENTS_LIST3_URL = MAIN_API_BASE + "CircleRanking/GetCircleCommentsList3";

    /**
     * Liking users' head images.
     */
    public static final String CIRCLE_LIKE_USER_HEAD_LIST_URL = MAIN_API_BASE + "CircleRanking/GetCircleLikeUserHeadImgList";

    // -----------------------------------------------------------------------
    // 不感兴趣
    // -----------------------------------------------------------------------
    public static final String NOT_LIKE_CIRCLE_URL = MAIN_API_BASE + "CircleRanking/NotLikeCirele";

    /**
     * Versioned v1 route; the v1 and v2 URLs below form a set separate from the Circle* handler
     * routes above.
     */
    public static final String AMWAY_URL = MAIN_API_BASE + "v1/amway";

    /**
     * v2 route.
     */
    public static final String QUALITY_NEW_URL = MAIN_API_BASE + "v2/quality/qualityNew";

    /**
     * v2 recommend stem; RECOMMEND_USERS_URL extends it with users.
     */
    public static final String RECOMMEND_URL = MAIN_API_BASE + "v2/recommend";

    /**
     * v1 group route; GROUP_V2_URL is the v2 route with the same tail.
     */
    public static final String GROUP_URL = MAIN_API_BASE + "v1/group";

    /**
     * v2 group detail.
     */
    public static final String GROUP_DETAIL_URL = MAIN_API_BASE + "v2/group/detail";

    /**
     * v2 group list; GROUP_MYLIST_URL lists the caller's groups.
     */
    public static final String GROUP_LIST_URL = MAIN_API_BASE + "v2/group/getGroupList";

    /**
     * Greatest circles in a group; LASTEST_CIRCLE_URL is the newest-first twin.
     */
    public static final String GREATEST_CIRCLE_URL = MAIN_API_BASE + "v1/group/circle/greatest";

    /**
     * Route text kept as spelled.
     */
    public static final String LASTEST_CIRCLE_URL = MAIN_API_BASE + "v1/group/circle/lastest";

    /**
     * v2 circle detail; CIRCLE_V2_URL is the bare v2 circle stem.
     */
    public static final String CIRCLE_DETAIL_URL = MAIN_API_BASE + "v2/circle/detail";

    /**
     * Plural comments listing; CIRCLE_COMMENT_URL is the singular comment route.
     */
    public static final String CIRCLE_COMMENTS_URL = MAIN_API_BASE + "v1/circle/comments";

    // -----------------------------------------------------------------------
    // 点赞
    // -----------------------------------------------------------------------
    public static final String CIRCLE_LIKE_URL = MAIN_API_BASE + "v1/circle/like";

    /**
     * Like removal counterpart of CIRCLE_LIKE_URL.
     */
    public static final String CIRCLE_LIKE_DEL_URL = MAIN_API_BASE + "v1/circle/like/del";

    /**
     * Singular comment route; the replys, reply and report URLs extend it.
     */
    public static final String CIRCLE_COMMENT_URL = MAIN_API_BASE + "v1/circle/comment";

    /**
     * Reply listing for a comment.
     */
    public static final String CIRCLE_COMMENT_REPLYS_URL = MAIN_API_BASE + "v1/circle/comment/replys";

    /**
     * Single reply route under the comment stem.
     */
    public static final String CIRCLE_COMMENT_REPLY_URL = MAIN_API_BASE + "v1/circle/comment/reply";

    /**
     * Circle report; the comment and reply report URLs follow the same pattern one level down.
     */
    public static final String CIRCLE_REPORT_URL = MAIN_API_BASE + "v1/circle/report";

    /**
     * Comment report under the v1 comment stem.
     */
    public static final String CIRCLE_COMMENT_REPORT_URL = MAIN_API_BASE + "v1/circle/comment/report";

    /**
     * Reply report under v1.
     */
    public static final String CIRCLE_REPLY_REPORT_URL = MAIN_API_BASE + "v1/circle/reply/report";

    /**
     * v1 topic list, separate from TOPIC_LIST_URL's Circle handler route.
     */
    public static final String TOPIC_LIST_V1_URL = MAIN_API_BASE + "v1/topic/list";

    /**
     * Circles within a topic.
     */
    public static final String TOPIC_CIRCLES_URL = MAIN_API_BASE + "v1/topic/circles";

    /**
     * v2 twin of GROUP_URL.
     */
    public static final String GROUP_V2_URL = MAIN_API_BASE + "v2/group";

    /**
     * Friends' circles; CIRCLE_FRIENDS_NEWS_URL extends it.
     */
    public static final String CIRCLE_FRIENDS_URL = MAIN_API_BASE + "v1/circle/friends";

    /**
     * v1 deletion, separate from DELETE_CIRCLE_URL's Circle handler route.
     */
    public static final String DELETE_CIRCLE_V1_URL = MAIN_API_BASE + "v1/circle/del";

    /**
     * v1 talks route.
     */
    public static final String TALKS_URL = MAIN_API_BASE + "v1/talks";

    /**
     * The caller's own circles under v1.
     */
    public static final String MINE_CIRCLE_URL = MAIN_API_BASE + "v1/circle/mine";

    /**
     * Group logoff under v1 group.
     */
    public static final String GROUP_LOGOFF_URL = MAIN_API_BASE + "v1/group/logoff";

    /**
     * v1 group member list.
     */
    public static final String GROUP_MEMBERS_URL = MAIN_API_BASE + "v1/group/members";

    /**
     * v1 message stem; MESSAGE_READ_URL and MESSAGE_CIRCLE_NUMBERS_URL extend it.
     */
    public static final String MESSAGE_URL = MAIN_API_BASE + "v1/message";

    /**
     * Likes listing for a circle.
     */
    public static final String CIRCLE_LIKES_URL = MAIN_API_BASE + "v1/circle/likes";

    /**
     * Marks v1 messages read.
     */
    public static final String MESSAGE_READ_URL = MAIN_API_BASE + "v1/message/read";

    /**
     * v2 list of the caller's groups.
     */
    public static final String GROUP_MYLIST_URL = MAIN_API_BASE + "v2/group/mylist";

    /**
     * v1 comment deletion, separate from DELETE_COMMENTS_URL.
     */
    public static final String DELETE_COMMENT_URL = MAIN_API_BASE + "v1/circle/comment/del";

    /**
     * v1 reply deletion, separate from DELETE_REPLY_URL.
     */
    public static final String DELETE_REPLY_V1_URL = MAIN_API_BASE + "v1/circle/reply/del";

    /**
     * Bare v2 circle stem.
     */
    public static final String CIRCLE_V2_URL = MAIN_API_BASE + "v2/circle";

    /**
     * Circle message counts under v1 message.
     */
    public static final String MESSAGE_CIRCLE_NUMBERS_URL = MAIN_API_BASE + "v1/message/circle/numbers";

    /**
     * News feed beneath CIRCLE_FRIENDS_URL.
     */
    public static final String CIRCLE_FRIENDS_NEWS_URL = MAIN_API_BASE + "v1/circle/friends/news";

    /**
     * User recommendations under the v2 recommend stem.
     */
    public static final String RECOMMEND_USERS_URL = MAIN_API_BASE + "v2/recommend/users";

    /**
     * Its handler path is written "Order/Order.ashx", while most order URLs use
     * "order/order.ashx"; each is sent exactly as written.
     */
    public static final String ORDER_AREA_URL = WEB_API_BASE + "Order/Order.ashx?action=getarea";

    /**
     * UserInfo, Bank and Trading routes all hang off USER_INFO_API_BASE.
     */
    public static final String SET_PAY_PASSWORD_URL = USER_INFO_API_BASE + "UserInfo/SetPayPassword";
    /**
     * UserInfo route; the name is sent as written.
     */
    public static final String OPEN_PINGJIA_URL = USER_INFO_API_BASE + "UserInfo/OpenPingJia";
    /**
     * Bank card binding; SET_IS_BIND_BANK_URL sets the binding flag.
     */
    public static final String BIND_BANK_CARD_URL = USER_INFO_API_BASE + "Bank/BindBankCard";
    public static final String SET_IS_BIND_BANK_URL = USER_INFO_API_BASE + "Bank/SetIsBindBank";
    /**
     * Bank list; GET_BANK_INFO_URL reads one entry.
     */
    public static final String GET_BANK_URL = USER_INFO_API_BASE + "Bank/GetBank";
    public static final String GET_BANK_INFO_URL = USER_INFO_API_BASE + "Bank/GetBankInfo";
    /**
     * UserInfo check route.
     */
    public static final String CHECK_USER_INFO_URL = USER_INFO_API_BASE + "UserInfo/CheckUserInfo";
    /**
     * Trading recharge route.
     */
    public static final String USER_RECHARGE_URL = USER_INFO_API_BASE + "Trading/UserRecharge";
    /**
     * UserInfo ping route.
     */
    public static final String GET_USER_INFO_PING_URL = USER_INFO_API_BASE + "UserInfo/GetUserInfoPing";
    /**
     * Pay password check; SET_PAY_PASSWORD_URL sets it.
     */
    public static final String IS_PAY_PASSWORD_URL = USER_INFO_API_BASE + "Trading/IsPayPassword";
    /**
     * Withdrawal start under Trading.
     */
    public static final String INITIATE_WITHDRAWAL_URL = USER_INFO_API_BASE + "Trading/InitiateUserWithdrawal";
    /**
     * Trading details list; USER_TRADING_DETAILS_URL reads one entry.
     */
    public static final String USER_TRADING_DETAILS_LIST_URL = USER_INFO_API_BASE + "Trading/GetUserTradingDetailsList";
    /**
     * Single trading detail under Trading.
     */
    public static final String USER_TRADING_DETAILS_URL = USER_INFO_API_BASE + "Trading/GetUserTradingDetails";

    /**
     * Coupon route on the user info base.
     */
    public static final String GET_COUPONS_URL = USER_INFO_API_BASE + "Coupon/GetCoupons";
    /**
     * Bank config under Bank.
     */
    public static final String BANK_CONFIG_URL = USER_INFO_API_BASE + "Bank/GetBankConfig";
    /**
     * Bank name lookup under Bank.
     */
    public static final String BANK_NAME_URL = USER_INFO_API_BASE + "Bank/GetBankName";
    /**
     * Baike help route, though it sits among the user info routes.
     */
    public static final String IS_WALLET_URL = BAIKE_API_BASE + "/api/Help/IsWallet";

    /**
     * Writes user settings; GET_USER_SETTING_URL reads them back.
     */
    public static final String USER_SETTING_URL = USER_SETTING_API_BASE + "User/UserSetting";
    public static final String GET_USER_SETTING_URL = USER_SETTING_API_BASE + "User/GetUserSetting";

    /**
     * Baike like route; BAIKE_CANCEL_DOT_URL undoes it.
     */
    public static final String BAIKE_DOT_URL = BAIKE_API_BASE + "/api/Baike/BaikeDot";
    public static final String BAIKE_CANCEL_DOT_URL = BAIKE_API_BASE + "/api/Baike/BaikeCancelDot";
    /**
     * Baike comment list; BAIKE_COMMENT_REPLY_URL posts a reply.
     */
    public static final String BAIKE_COMMENTS_LIST_URL = BAIKE_API_BASE + "/api/Baike/BaikeCommentsList";
    public static final String BAIKE_COMMENT_REPLY_URL = BAIKE_API_BASE + "/api/Baike/BaikeCommentReply";
    /**
     * Baike base route, distinct from the gateway BAIKE_ARTICLE_DETAIL_URL near the end.
     */
    public static final String BAIKE_ARTICLE_DETAILS_URL = BAIKE_API_BASE + "/api/Baike/BaikeArticleDetails";
    public static final String DELETE_BAIKE_REPLY_URL = BAIKE_API_BASE + "/api/Baike/DeleteBaikeReply";
    /**
     * AibaikeNew type list; the following AibaikeNew URLs share the stem.
     */
    public static final String AIBAIKE_TYPE_URL = BAIKE_API_BASE + "/api/AibaikeNew/GetAibaikeType";
    public static final String AIBAIKE_ARTICLE_LIST_URL = BAIKE_API_BASE + "/api/AibaikeNew/GetArticleList";
    /**
     * Same text as BAIKE_ARTICLE_DETAILS_URL, held in a separate constant.
     */
    public static final String BAIKE_ARTICLE_DETAILS_ALT_URL = BAIKE_API_BASE + "/api/Baike/BaikeArticleDetails";
    /**
     * Article search under AibaikeNew.
     */
    public static final String AIBAIKE_SEARCH_URL = BAIKE_API_BASE + "/api/AibaikeNew/SearchArticle";
    /**
     * Choice detail under AibaikeNew.
     */
    public static final String AIBAIKE_CHOICE_DETAILED_URL = BAIKE_API_BASE + "/api/AibaikeNew/GetAibaikeChoiceDetailed";
    public static final String AIBAIKE_CHOICE_URL = BAIKE_API_BASE + "/api/AibaikeNew/GetAibaikeChoice";
    /**
     * Its "/Api/BaiKe" casing differs from the "/api/Baike" routes above; the string is sent as
     * written.
     */
    public static final String MERIDIANS_PIC_URL = BAIKE_API_BASE + "/Api/BaiKe/MeridiansPic";

    // --- 电子名片相关接口 ---
    /** 获取电子名片详情 */
    public static final String BUSINESS_CARD_INFO_URL = GATEWAY_API_BASE +
            "acme-sz-tool/api/app/businessCard/info";

    /** 创建或更新电子名片 */
    public static final String BUSINESS_CARD_SAVE_URL = GATEWAY_API_BASE +
            "acme-sz-tool/api/app/businessCard/createUpdate";

    /**
     * Shop info route on the tool service, beside the business card routes.
     */
    public static final String SHOP_INFO_URL = GATEWAY_API_BASE +
            "acme-sz-tool/api/app/ys/ShopInfo";

    /** 获取名片图标列表 */
    public static final String BUSINESS_CARD_ICON_URL = GATEWAY_API_BASE +
            "acme-sz-aat/api/app/icon/businessCard";

    /** 获取朋友圈列表 */
    public static final String CIRCLE_GET_LIST_URL = GATEWAY_API_BASE +
            "acme-sz-circle/api/app/circle/getCircleList";

    /** 电子名片日志 */
    public static final String BUSINESS_CARD_LOG_URL = GATEWAY_API_BASE +
            "acme-sz-tool/api/app/businessCard/log";

    /** 获取名片背景图列表 */
    public static final String CARD_BG_LIST_URL = GATEWAY_API_BASE +
            "acme-sz-tool/api/business/card/BgList";

    /** 生成名片图片 */
    public static final String CREATE_CARD_PIC_URL = GATEWAY_API_BASE +
            "acme-sz-tool/api/business/card/createCardPic";

    // --- 客户管理 ---
    /** 新增/更新客户 */
    public static final String ADD_UPDATE_CUSTOMER_URL = GATEWAY_API_BASE +
            "acme-sz-tool/api/app/customer/addUpdateCustomer";

    /** 获取客户列表 */
    public static final String CUSTOMER_LIST_URL = GATEWAY_API_BASE +
            "acme-sz-tool/api/app/customer/getCustomerList";

    /** 获取客户详情 */
    public static final String CUSTOMER_URL = GATEWAY_API_BASE +
            "acme-sz-tool/api/app/customer/getCustomer";

    /** 获取客户跟进记录列表 */
    public static final String CUSTOMER_FOLLOW_UP_LIST_URL = GATEWAY_API_BASE +
            "acme-sz-tool/api/app/customer/getCustomerFollowUpList";

    /** 新增跟进记录 */
    public static final String ADD_CUSTOMER_FOLLOW_UP_URL = GATEWAY_API_BASE +
            "acme-sz-tool/api/app/customer/addCustomerFollowUp";

    // --- 名片识别 ---
    /** 识别名片 */
    public static final String IDENTIFY_BUSINESS_CARD_URL = GATEWAY_API_BASE +
            "acme-sz-tool/api/business/card/identifyBusinessCard";

    /** 获取官方推荐模板列表 */
    public static final String OFFICIAL_TEMPLATE_LIST_URL = GATEWAY_API_BASE +
            "acme-xls-reservation/api/app/items/recommend/getOfficialTemplateList";

    /** 获取推荐项目列表 */
    public static final String ITEMS_LIST_URL = GATEWAY_API_BASE +
            "acme-xls-reservation/api/app/items/recommend/getItemsList";

    /** 热成像扫描分析 */
    public static final String THERMAL_SCAN_URL = GATEWAY_API_BASE +
            "acme-xls-reservation/api/thermal/scan";

    /** 分页查询热成像扫描记录 */
    /** 分页查询我的设备 */
    public static final String DEVICE_PAGE_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/device/page";
    /**
     * Paged thermal scan records, extending THERMAL_SCAN_URL with a page segment.
     */
    public static final String THERMAL_SCAN_PAGE_URL = GATEWAY_API_BASE +
            "acme-xls-reservation/api/thermal/scan/page";

    /** 保存对比图 */
    public static final String THERMAL_SAVE_CONTRAST_URL = GATEWAY_API_BASE +
            "acme-xls-reservation/api/thermal/scan/saveContrast";

    /** 分页查询代理申请列表 */
    public static final String APPLY_AGENT_LIST_URL = GATEWAY_API_BASE +
            "acme-new-aat/api/app/agent/manage/applyAgentList";

    /** 获取代理申请详情 */
    public static final String APPLY_AGENT_INFO_URL = GATEWAY_API_BASE +
            "acme-new-aat/api/app/agent/manage/applyAgentInfo";

    /** 查询用户合同列表 */
    public static final String ESIGN_CONTRACT_LIST_URL = GATEWAY_API_BASE +
            "acme-xls-member/api/esign/user/getContractList";

    /** 关联公司列表 */
    public static final String AFFILIATE_COMPANY_LIST_URL = GATEWAY_API_BASE +
            "acme-new-aat/api/app/agent/getAffiliateCompanyList";

    /** 关联公司详情 */
    public static final String AFFILIATE_COMPANY_INFO_URL = GATEWAY_API_BASE +
            "acme-new-aat/api/app/agent/getAffiliateCompanyInfo";

    /** 添加电子签组织下的用户 */
    public static final String ADD_ESIGN_ORGANIZE_USER_URL = GATEWAY_API_BASE +
            "acme-new-aat/api/app/agent/addEsignOrganizeUser";

    /** 修改电子签用户信息 */
    public static final String UPDATE_ESIGN_USER_URL = GATEWAY_API_BASE +
            "acme-xls-member/api/esign/user/updateUser";

    /** 新增或更新关联公司 */
    public static final String ADD_UPDATE_AFFILIATE_URL = GATEWAY_API_BASE +
            "acme-new-aat/api/app/agent/addUpdateAffiliateCompany";

    /** 修改电子签组织信息 */
    public static final String UPDATE_ORGANIZE_URL = GATEWAY_API_BASE +
            "acme-xls-member/api/esign/organize/updateOrganize";

    /** 获取电子签用户详情 */
    public static final String ESIGN_USER_DETAIL_URL = GATEWAY_API_BASE +
            "acme-xls-member/api/esign/user/getEsignUserDetail";

    /** 获取成本统计列表 */
    public static final String COST_STATISTICS_LIST_URL = GATEWAY_API_BASE +
            "acme-xls-member/api/app/cost/getCostStatisticsList";

    /** 获取成本统计问卷列表 */
    public static final String COST_QUESTION_LIST_URL = GATEWAY_API_BASE +
            "acme-xls-member/api/app/cost/getCostQuestionList";

    /** 保存问卷成本数据 */
    public static final String SAVE_COST_QUESTION_LIST_URL = GATEWAY_API_BASE +
            "acme-xls-member/api/app/cost/saveCostQuestionList";

    /** 获取用户库存信息 */
    public static final String USER_INVENTORY_URL = GATEWAY_API_BASE +
            "acme-new-aat/api/app/inventory/getUserInventory";

    /** 获取用户库存商品列表 */
    public static final String USER_INVENTORY_LIST_URL = GATEWAY_API_BASE +
            "acme-new-aat/api/app/inventory/getUserInventoryList";

    /** 直属下级库存列表 */
    public static final String CHILDREN_INVENTORY_LIST_URL = GATEWAY_API_BASE +
            "acme-new-aat/api/app/inventory/getChildrenInventoryList";

    /** 购买库存初始化信息 */
    public static final String BUY_INVENTORY_SETTLE_URL = GATEWAY_API_BASE +
            "acme-new-aat/api/app/order/buyInventorySettle";

    /** 购买库存 */
    public static final String BUY_INVENTORY_URL = GATEWAY_API_BASE +
            "acme-new-aat/api/app/order/buyInventory";

    /** 申请艾灸棒代理 */
    public static final String APPLY_MOXA_AGENT_URL = GATEWAY_API_BASE +
            "acme-new-aat/api/app/moxaStickAgent/applyMoxaStickAgent";

    /** 艾灸棒代理申请参数校验 */
    public static final String MOXA_PARAMETER_CHECK_URL = GATEWAY_API_BASE +
            "acme-new-aat/api/app/moxaStickAgent/ApplyParameterCheck";

    // --- 物资中心 ---
    /** AAT端物资分类分页列表 */
    public static final String AAT_MATERIAL_CLASS_PAGE_URL = GATEWAY_API_BASE +
            "acme-sz-aat/api/aatMaterialCenterClass/page";

    /** Store/xls端物资分类分页列表 */
    public static final String STORE_MATERIAL_CLASS_PAGE_URL = GATEWAY_API_BASE +
            "acme-xls-member/api/store/material/class/page";

    /** AAT端物资库列表 */
    public static final String AAT_MATERIAL_CENTER_PAGE_URL = GATEWAY_API_BASE +
            "acme-sz-aat/api/aat/material/center/page";

    /** Store/xls端物资列表 */
    public static final String STORE_MATERIAL_PAGE_URL = GATEWAY_API_BASE +
            "acme-xls-member/api/store/material/page";

    /** AAT端我的物资列表 */
    public static final String AAT_MY_MATERIAL_LIST_URL = GATEWAY_API_BASE +
            "acme-sz-aat/api/aat/material/center/myMaterialList";

    /** Store/xls端我的物资列表 */
    public static final String STORE_MY_MATERIAL_LIST_URL = GATEWAY_API_BASE +
            "acme-xls-member/api/store/material/myMaterialList";

    /** AAT端新增修改物资 */
    public static final String AAT_ADD_UPDATE_MATERIAL_URL = GATEWAY_API_BASE +
            "acme-sz-aat/api/aat/material/center/addUpdateMaterial";

    /** Store/xls端新增修改物资 */
    public static final String STORE_ADD_UPDATE_MATERIAL_URL = GATEWAY_API_BASE +
            "acme-xls-member/api/store/material/addUpdateMaterial";

    /** 发送短信验证码 */
    public static final String SEND_SMS_URL = GATEWAY_API_BASE +
            "acme-sz-aat/api/aat/sendSMSNew";

    /** 验证短信验证码 */
    public static final String VERIFY_SMS_URL = GATEWAY_API_BASE +
            "acme-sz-aat/api/aat/verificationSMS";

    /** 物流相关 */
    public static final String LOGISTICS_AAT_URL = GATEWAY_API_BASE +
            "acme-sz-aat/api/logistics";

    /** 修改用户手机号 */
    public static final String UPDATE_MOBILE_APP_URL = GATEWAY_API_BASE +
            "acme-sz-user/api/app/user/updateMobile";

    /** AAT端设置我的物资中心用户信息 */
    public static final String AAT_SET_MATERIAL_USER_INFO_URL = GATEWAY_API_BASE +
            "acme-sz-aat/api/aat/material/center/setMaterialUserInfo";

    /** Store/xls端设置我的物资中心用户信息 */
    public static final String STORE_SET_MATERIAL_USER_INFO_URL = GATEWAY_API_BASE +
            "acme-xls-member/api/store/material/setMaterialUserInfo";

    /** AAT端查询我的物资中心用户信息 */
    public static final String AAT_GET_MATERIAL_USER_INFO_URL = GATEWAY_API_BASE +
            "acme-sz-aat/api/aat/material/center/getMaterialUserInfo";

    /** Store/xls端查询我的物资中心用户信息 */
    public static final String STORE_GET_MATERIAL_USER_INFO_URL = GATEWAY_API_BASE +
            "acme-xls-member/api/store/material/getMaterialUserInfo";

    /** AAT端点赞或取消点赞 */
    public static final String AAT_LIKE_TOGGLE_URL = GATEWAY_API_BASE +
            "acme-sz-aat/api/aat/material/center/likeOrCancelLike";

    /** Store/xls端点赞或取消点赞 */
    public static final String STORE_LIKE_TOGGLE_URL = GATEWAY_API_BASE +
            "acme-xls-member/api/store/material/likeOrCancelLike";

    /** AAT端保存物资中心操作日志 */
    public static final String AAT_SAVE_OPERATE_LOG_URL = GATEWAY_API_BASE +
            "acme-sz-aat/api/aat/material/center/saveMaterialCenterOperateLog";

    /** Store/xls端保存物资中心操作日志 */
    public static final String STORE_SAVE_OPERATE_LOG_URL = GATEWAY_API_BASE +
            "acme-xls-member/api/store/material/saveMaterialCenterOperateLog";

    // --- 店内服务 ---
    /** 申请加入店内服务 */
    public static final String APPLY_CLERK_BINDING_URL = GATEWAY_API_BASE + "acme-xls-member/api/app/store/clerk/applyBinding";

    /** 审核加入申请（店铺侧） */
    public static final String AUDIT_CLERK_URL = GATEWAY_API_BASE + "acme-xls-member/api/app/store/clerk/audit";

    /** 获取店铺服务员工列表 */
    public static final String CLERK_PAGE_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/store/clerk/page";

    /** 获取用户所在店铺列表 */
    public static final String STORE_CLERK_SHOP_LIST_URL = GATEWAY_API_BASE + "acme-xls-member/api/app/store/clerk/getStoreClerkShopList";

    // --- 登录 ---
    public static final String PASSPORT_LOGIN_URL = GATEWAY_API_BASE + "acme-xls-passport/api/passport/acmeLogin";

    // --- 店铺 ---
    /** 我的店铺 */
    public static final String MY_SHOP_URL = GATEWAY_API_BASE + "acme-xls-member/api/app/shop/myShop";

    // --- 招募/申请 ---
    /** 合作招募列表 */
    public static final String RECRUIT_PAGE_URL = GATEWAY_API_BASE + "acme-xls-member/api/app/recruit/page";

    /** 招募申请列表 */
    public static final String RECRUIT_APPLY_PAGE_URL = GATEWAY_API_BASE + "acme-xls-member/api/app/recruit/apply/page";

    /** 招募详情 */
    public static final String RECRUIT_DETAIL_URL = GATEWAY_API_BASE + "acme-xls-member/api/app/recruit/detail";

    /** 招募申请详情 */
    public static final String RECRUIT_APPLY_DETAIL_URL = GATEWAY_API_BASE + "acme-xls-member/api/app/recruit/apply/detail";

    /** 申请店铺列表 */
    public static final String SHOP_APPLY_PAGE_URL = GATEWAY_API_BASE + "acme-xls-member/api/app/shop/apply/page";

    /** 申请店铺详情 */
    public static final String SHOP_APPLY_DETAIL_URL = GATEWAY_API_BASE + "acme-xls-member/api/app/shop/apply/detail";

    /** 获取收款账号 */
    public static final String SHOP_PAYMENT_ACCOUNT_URL = GATEWAY_API_BASE + "acme-xls-member/api/app/shop/apply/getPaymentAccount";

    /** 上传凭证 */
    public static final String SHOP_UPLOAD_VOUCHER_URL = GATEWAY_API_BASE + "acme-xls-member/api/app/shop/apply/uploadVoucherShopApply";

    /** 授权用户门店详情 */
    public static final String AUTHORIZED_SHOP_INFO_URL = GATEWAY_API_BASE + "acme-xls-member/api/app/shop/authorizedShopInfo";

    /** 关闭店铺 */
    public static final String CLOSE_SHOP_URL = GATEWAY_API_BASE + "acme-xls-member/api/app/shop/close";

    /** 开启店铺 */
    public static final String OPEN_SHOP_URL = GATEWAY_API_BASE + "acme-xls-member/api/app/shop/open";

    /** 店铺营业时间详情 */
    public static final String SHOP_TIME_CONFIG_DETAIL_URL = GATEWAY_API_BASE + "acme-xls-member/api/app/shop/time/config/detail";

    /** 设置营业时间 */
    public static final String SET_BUSINESS_TIME_URL = GATEWAY_API_BASE + "acme-xls-member/api/app/shop/time/config/setBusinessTime";

    /** 设置可预约时间 */
    public static final String SET_BOOKING_TIME_URL = GATEWAY_API_BASE + "acme-xls-member/api/app/shop/time/config/setBookingTime";

    /** 店铺项目列表 */
    public static final String SHOP_ITEMS_CONFIG_LIST_URL = GATEWAY_API_BASE + "acme-xls-member/api/app/shop/items/config/list";

    /** 保存店铺项目配置 */
    public static final String SHOP_ITEMS_CONFIG_URL = GATEWAY_API_BASE + "acme-xls-member/api/app/shop/items/config";

    /** 店铺项目配置详情 */
    public static final String SHOP_ITEMS_CONFIG_DETAIL_URL = GATEWAY_API_BASE + "acme-xls-member/api/app/shop/items/config/detail";

    /** 更新授权门店信息 */
    public static final String UPDATE_AUTHORIZED_SHOP_URL = GATEWAY_API_BASE + "acme-xls-member/api/app/shop/updateAuthorizedShop";

    /** 直营店信息 */
    public static final String DIRECT_SHOP_INFO_URL = GATEWAY_API_BASE + "acme-xls-member/api/app/shop/directShopInfo";

    // --- 预约 ---
    /** 预约列表 */
    public static final String RESERVATION_LIST_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/reservation/list";

    /** 预约详情 */
    public static final String RESERVATION_DETAIL_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/reservation/detail";

    // --- 订单 ---
    /** 订单列表 */
    public static final String ORDER_LIST_FULL_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/order/list";

    /** 第三方订单列表 */
    public static final String THIRD_ORDER_LIST_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/order/thirdOrderList";

    /** 更新订单状态 */
    public static final String UPDATE_ORDER_STATUS_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/order/updateOrderStatus";

    /** 项目消耗 */
    public static final String USE_COMMODITY_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/store/commodity/relation/useCommodity";

    /**
     * Skip action on the same store commodity relation route as USE_COMMODITY_URL.
     */
    public static final String COMMODITY_SKIP_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/store/commodity/relation/skip";

    /**
     * Web shop route, not the app segment most reservation URLs carry.
     */
    public static final String ORDER_LIMIT_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/web/shop/getOrderLimit";

    /** 获取门店分享信息 */
    public static final String SHOP_SHARE_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/shop/getShare?shopId=";

    // --- 店内服务 ---
    /** 销售对账列表 */
    public static final String COMMISSION_LOG_PAGE_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/store/commission/log/page";

    /**
     * Real income log info under store/score; REAL_PAY_LOG_URL is the pay-side twin.
     */
    public static final String REAL_INCOME_LOG_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/store/score/getRealIncomeLogInfo";

    /**
     * Pay-side twin of REAL_INCOME_LOG_URL.
     */
    public static final String REAL_PAY_LOG_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/store/score/getRealPayLogInfo";

    /**
     * Detail route; PERFORMANCE_MAIN_DETAIL_URL is its Main variant.
     */
    public static final String PERFORMANCE_INFO_DETAIL_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/store/score/getPerformanceInfoDetail";

    /**
     * Main variant of PERFORMANCE_INFO_DETAIL_URL.
     */
    public static final String PERFORMANCE_MAIN_DETAIL_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/store/score/getPerformanceInfoMainDetail";

    /** 业绩 */
    public static final String PERFORMANCE_INFO_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/store/score/getPerformanceInfo";

    /** 查询店员列表 */
    public static final String CLERK_LIST_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/store/clerk/list";

    /** 业绩 */
    public static final String PERFORMANCE_MAIN_INFO_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/store/score/getPerformanceMainInfo";

    /** 导出门店总表 */
    public static final String EXPORT_STORE_PERFORMANCE_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/store/score/exportStorePerformance";

    // --- 营运中心 ---
    /** 门店爆款服务 */
    public static final String BEST_SELLER_PAGE_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/shop/customer/shopBestSellerPage";

    /** 门店新客分析 */
    public static final String NEW_CUSTOMER_ANALYSIS_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/shop/customer/shopNewCustomerAnalysis";

    /** 门店新客月度明细 */
    public static final String NEW_CUSTOMER_ANALYSIS_LIST_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/shop/customer/shopNewCustomerAnalysisList";

    /** 门店老客分析 */
    public static final String OLD_CUSTOMER_ANALYSIS_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/shop/customer/shopOldCustomerAnalysis";

    /** 门店老客月度明细 */
    public static final String OLD_CUSTOMER_ANALYSIS_LIST_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/shop/customer/shopOldCustomerAnalysisList";

    /** 老客户订单详情 */
    public static final String OLD_CUSTOMER_ORDER_INFO_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/shop/customer/shopOldCustomerOrderInfo";

    /**
     * Profit analysis under store/score, though placed among shop customer routes.
     */
    public static final String PROFIT_ANALYSIS_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/store/score/profitAnalysis";

    /** 高端到店老客 */
    public static final String HIGH_FIGURE_CUSTOMER_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/shop/customer/shopHighFigureCustomer";

    /** 转化分析 */
    public static final String CONVERSION_ANALYSIS_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/shop/customer/conversionAnalysis";

    /** 客户流失分析 */
    public static final String CUSTOMER_CHURN_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/shop/customer/shopCustomerChurn";

    /** 客户流失月度详情 */
    public static final String CUSTOMER_CHURN_LIST_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/shop/customer/shopCustomerChurnList";

    /** 客户排行榜 */
    public static final String CUSTOMER_LEADER_BOARD_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/shop/customer/shopCustomerLeaderBoard";

    /** 获取面板切换展示类型 */
    public static final String ORDER_SHOW_TYPE_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/order/getOrderShowType";

    /**
     * Customer card data; CUSTOMER_CARD_INCOME_PAGE_URL pages its income detail.
     */
    public static final String CUSTOMER_CARD_DATA_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/customer/cardData/customerCardData";

    /** 营收转化明细详情 */
    public static final String CUSTOMER_CARD_INCOME_PAGE_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/customer/cardData/customerCardIncomePage";

    /**
     * The four Real*Info routes pair pay and income, each with a Main and a plain form.
     */
    public static final String REAL_PAY_MAIN_INFO_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/store/score/getRealPayMainInfo";

    /**
     * Income Main twin of REAL_PAY_MAIN_INFO_URL.
     */
    public static final String REAL_INCOME_MAIN_INFO_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/store/score/getRealIncomeMainInfo";

    /**
     * Plain pay form beside the Main one.
     */
    public static final String REAL_PAY_INFO_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/store/score/getRealPayInfo";

    /**
     * Plain income form beside the Main one.
     */
    public static final String REAL_INCOME_INFO_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/store/score/getRealIncomeInfo";

    /** 订单详情 */
    public static final String ORDER_DETAIL_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/order/detail";

    /** 验证小票码详情 */
    public static final String RECEIPT_CODE_DETAIL_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/third/order/getReceiptCodeDetail";

    /** 我的库存 */
    public static final String MY_INVENTORY_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/store/inventory/myInventory";

    /** 库存管控 */
    public static final String STOCK_CONTROL_URL = GATEWAY_API_BASE + "acme-new-aat/api/app/store/operation/getStockControl";

    /** 库存列表 */
    public static final String INVENTORY_LIST_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/store/inventory/inventoryList";

    /** 库存详情 */
    public static final String INVENTORY_DETAILS_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/store/inventory/inventoryDetails";

    // --- 督导 ---
    /** 首页 */
    public static final String SUPERVISOR_HOME_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/supervisor/info/supervisorHomePage";

    /** 巡店任务列表 */
    public static final String PATROL_TASK_PAGE_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/shop/patrol/task/page";
    /**
     * Ends in a slash, so the caller appends a task segment such as an id; PATROL_TASK_PAGE_URL
     * and PATROL_FEEDBACK_URL share the same stem.
     */
    public static final String PATROL_TASK_PREFIX   = GATEWAY_API_BASE + "acme-xls-reservation/api/shop/patrol/task/";

    /** 提交巡查反馈 */
    public static final String PATROL_FEEDBACK_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/shop/patrol/task/updateFeedback";

    // --- 运营 ---
    public static final String ADD_ORDER_SUGGESTION_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/order/addOrderSuggestion";

    /**
     * Progress route for adding a conditioning record.
     */
    public static final String ADD_CONDITIONING_RECORD_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/progress/addConditioningRecord";

    /**
     * Member service getShopItems, distinct from SHOP_ITEMS_URL's reservation route.
     */
    public static final String MEMBER_SHOP_ITEMS_URL = GATEWAY_API_BASE + "acme-xls-member/api/app/shop/getShopItems";

    /** 下预约 */
    public static final String ADD_ORDER_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/order/addOrder";

    /**
     * Full gateway URL, unlike the bare CANCEL_ORDER_PATH, and on a different route.
     */
    public static final String CANCEL_ORDER_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/order/cancel";

    /**
     * Reservation price adjustment; STAR_PRICE_ADJUST_URL applies the same action to star orders.
     */
    public static final String RESERVATION_PRICE_ADJUST_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/reservation/storePriceAdjustment";

    /** 星级改价 */
    public static final String STAR_PRICE_ADJUST_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/star/order/storePriceAdjustment";

    /** 到店预约下单 */
    public static final String ADD_RESERVATION_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/web/shop/addReservation";

    // --- 登录 / 店内 ---
    public static final String SHOP_APPLY_LIST_URL = GATEWAY_API_BASE + "acme-xls-member/api/app/shop/apply/page";

    /** 开通店铺-提交信息 */
    public static final String SHOP_APPLY_URL = GATEWAY_API_BASE + "acme-xls-member/api/app/shop/apply";

    /** 开通店铺-提交信息 */
    public static final String SHOP_APPLY_UPDATE_URL = GATEWAY_API_BASE + "acme-xls-member/api/app/shop/apply/update";

    /**
     * Recruit apply; the cancel, refuse and confirm routes extend it.
     */
    public static final String RECRUIT_APPLY_URL = GATEWAY_API_BASE + "acme-xls-member/api/app/recruit/apply";

    /**
     * Cancel under the recruit apply stem.
     */
    public static final String RECRUIT_APPLY_CANCEL_URL = GATEWAY_API_BASE + "acme-xls-member/api/app/recruit/apply/cancel";

    /**
     * Refuse under the recruit apply stem.
     */
    public static final String RECRUIT_APPLY_REFUSE_URL = GATEWAY_API_BASE + "acme-xls-member/api/app/recruit/apply/refuse";

    /** 确认同意 */
    public static final String RECRUIT_APPLY_CONFIRM_URL = GATEWAY_API_BASE + "acme-xls-member/api/app/recruit/apply/confirm";

    /**
     * Cancel for shop applications, under shop/apply.
     */
    public static final String SHOP_APPLY_CANCEL_URL = GATEWAY_API_BASE + "acme-xls-member/api/app/shop/apply/cancel";

    /**
     * Settlement revenue route; BUDGET_DETAILED_URL shares the settlement stem.
     */
    public static final String MY_REVENUE_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/settlement/myRevenue";

    /**
     * Settlement detail route.
     */
    public static final String BUDGET_DETAILED_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/settlement/budgetDetailed";

    /**
     * Withdrawal stem routes below share app/withdrawal.
     */
    public static final String MY_WITHDRAWAL_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/withdrawal/myWithdrawal";

    /**
     * Authentication under withdrawal; WITHDRAWAL_AUTH_INFO_URL reads it back.
     */
    public static final String WITHDRAWAL_AUTHENTICATION_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/withdrawal/authentication";

    /**
     * Account setting under withdrawal.
     */
    public static final String SETTING_ACCOUNT_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/withdrawal/settingAccount";

    /**
     * Old withdrawal apply; APPLY_NEW_WITHDRAWAL_URL is the withdrawal/new route.
     */
    public static final String APPLY_WITHDRAWAL_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/withdrawal/applyWithdrawal";

    /**
     * Old list; NEW_APPLY_WITHDRAWAL_LIST_URL and ORDER_PAGE use withdrawal/new.
     */
    public static final String WITHDRAWAL_LIST_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/withdrawal/withdrawalList";

    /**
     * Reads authentication info set through WITHDRAWAL_AUTHENTICATION_URL.
     */
    public static final String WITHDRAWAL_AUTH_INFO_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/withdrawal/authenticationInfo";

    /**
     * Member service certificate route.
     */
    public static final String WD_CERTIFICATE_URL = GATEWAY_API_BASE + "acme-xls-member/api/app/wd/certificate";

    /**
     * Member home page route.
     */
    public static final String HOME_PAGE_URL = GATEWAY_API_BASE + "acme-xls-member/api/app/acme/getHomePage";

    /** 门店切换 */
    public static final String SET_DEFAULT_SHOP_URL = GATEWAY_API_BASE + "acme-xls-member/api/app/shop/setDefaultShop";

    /**
     * Item price limit route.
     */
    public static final String PRICE_LIMIT_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/items/price/limit";

    /**
     * Item delete; ADD_ITEM_URL and UPDATE_ITEM_URL share the items stem.
     */
    public static final String DELETE_ITEM_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/items/delete";

    /**
     * Item add under app/items.
     */
    public static final String ADD_ITEM_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/items/add";

    /**
     * Recommend list update, beside ITEMS_LIST_URL's read.
     */
    public static final String UPDATE_RECOMMEND_ITEMS_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/items/recommend/updateRecommendItemsList";

    /**
     * Item update under app/items.
     */
    public static final String UPDATE_ITEM_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/items/update";

    /** 门店项目列表 */
    public static final String SELF_ITEMS_PAGE_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/items/selfItems/page";

    /**
     * Member service item status, not the reservation items stem.
     */
    public static final String CHANGE_ITEM_STATUS_URL = GATEWAY_API_BASE + "acme-xls-member/api/app/shop/items/config/changeStatus";

    /** 门店logo修改 */
    public static final String UPDATE_SHOP_LOGO_URL = GATEWAY_API_BASE + "acme-xls-member/api/app/shop/updateLogo";

    // --- 新门店切换 管理员 ---
    /** 查询店铺下的成员 */
    public static final String SHARE_SHOP_LIST_URL = GATEWAY_API_BASE + "acme-xls-member/api/app/shop/getShareShopList";

    // --- 门店管理 ---
    /** 查询店铺是否是进行中 */
    public static final String SHARE_SHOP_ING_LIST_URL = GATEWAY_API_BASE + "acme-xls-member/api/app/shop/getShareShopIngList";

    /** 新 提现列表 */
    public static final String NEW_APPLY_WITHDRAWAL_LIST_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/withdrawal/new/applyWithdrawalList";

    /** 同意申请 */
    public static final String AGREE_APPLY_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/withdrawal/new/agreeApply";

    /** 上传付款凭证 */
    public static final String UPLOAD_PAYMENT_VOUCHER_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/withdrawal/new/uploadPaymentVoucher";

    /** 判断是否是可绑定至店铺 */
    public static final String VERIFY_SHARE_SHOP_URL = GATEWAY_API_BASE + "acme-xls-member/api/app/shop/verifyShareShop";

    // --- 商务功能 ---
    /** 查询店铺下次卡项目列表 */
    public static final String SHOP_CARD_LIST_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/once/card/shopCardList";

    /** 新增-次卡 */
    public static final String ADD_ONCE_CARD_ORDER_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/activity/order/addOnceCardOrder";

    /** 新增-储值卡 */
    public static final String ADD_PREPAID_ORDER_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/prepaid/card/order/addPrepaidOrder";

    /** 新增-套餐卡 */
    public static final String ADD_PACKAGE_ORDER_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/packageCard/addPackageOrder";

    /** 自定义项目-新增预约消费项目 */
    public static final String ADD_NON_STANDARD_ORDER_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/custom/reservation/addNonStandardOrder";

    /**
     * Star order creation under star/order.
     */
    public static final String ADD_STAR_ORDER_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/star/order/addStarOrder";

    /**
     * Star order details.
     */
    public static final String STAR_ORDER_DETAILS_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/star/order/orderDetails";

    /**
     * Star order verification.
     */
    public static final String VERIFY_STAR_ORDER_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/star/order/verifyOrder";

    /** 大屏-登录 */
    public static final String TV_LOGIN_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/largeScreen/tvLogin";

    /**
     * Ends in a slash, so the caller appends an action or id segment; the activity/order URLs
     * nearby share this stem.
     */
    public static final String ACTIVITY_ORDER_PREFIX = GATEWAY_API_BASE + "acme-xls-reservation/api/activity/order/";

    /** 活动次卡-退款 */
    public static final String ACTIVITY_REFUND_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/activity/order/refund";

    /** 活动次卡-退款 */
    public static final String ACTIVITY_BY_REFUND_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/activity/order/getByRefund";

    // --- 预约下单 ---
    public static final String FAST_ORDER_SETTLEMENT_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/order/settlementByFastOrder";

    /**
     * Standard settlement; FAST_ORDER_SETTLEMENT_URL and NON_STANDARD_SETTLEMENT_URL settle other
     * order kinds.
     */
    public static final String STANDARD_ORDER_SETTLEMENT_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/order/standardOrderSettlement";

    /**
     * New spec price list under commodity.
     */
    public static final String SPEC_NEW_PRICE_LIST_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/commodity/getSpecNewPriceList";

    /**
     * Custom reservation settlement route.
     */
    public static final String NON_STANDARD_SETTLEMENT_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/custom/reservation/nonStandardOrderSettlement";

    /**
     * Caller's once-card activities under activity/order.
     */
    public static final String MY_ONCE_CARD_ACTIVITY_LIST_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/activity/order/myOnceCardActivityList";

    /** 获取用户的储值卡列表 */
    public static final String USER_PREPAID_CARD_LIST_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/prepaid/card/getUserPrepaidCardList";

    /** 获取用户可用优惠券列表 */
    public static final String USER_COUPON_LIST_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/user/coupon/info/userCouponList";

    /** 我的礼包列表 */
    public static final String MY_GIFT_BAG_LIST_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/gift/card/share/myAvailableBagList";

    /** 生成标准预约单 */
    public static final String ADD_STANDARD_ORDER_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/order/addStandardOrder";

    /**
     * Standard order purchase after ADD_STANDARD_ORDER_URL's creation route.
     */
    public static final String STANDARD_ORDER_BUY_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/order/standardOrderBuy";

    /** getPayLink 获取支付链接，getPayStatus 获取支付状态 */
    public static final String PAY_LINK_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/pay/order/getPayLink";

    /**
     * Shares the pay/order stem with PAY_LINK_URL.
     */
    public static final String PAY_STATUS_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/pay/order/getPayStatus";

    /** 线下收款 --- 储值卡 */
    public static final String OFFLINE_PAY_PREPAID_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/prepaid/card/order/offlinePayPrepaidOrder";

    /** 线下收款 --- 预约订单 */
    public static final String OFFLINE_PAY_ORDER_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/order/offlinePayOrder";

    /** 线下收款 --- 活动次卡 */
    public static final String OFFLINE_PAY_ACTIVITY_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/activity/order/offlinePayOrder";

    /** 线下收款 --- 星级订单 */
    public static final String OFFLINE_PAY_STAR_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/star/order/offlinePayOrder";

    /** 线下收款 --- 套餐卡 */
    public static final String OFFLINE_PAY_PACKAGE_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/packageCard/offlinePayOrder";

    /** 线下收款 --- 自定义预约支付 */
    public static final String OFFLINE_PAY_CUSTOM_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/custom/reservation/offlinePayCustomOrder";

    /** 弹窗信息 */
    public static final String POPUP_INFO_URL = GATEWAY_API_BASE + "acme-sz-aat/api/ad/getPopupInfo";

    /**
     * Passport SMS login; SEND_SMS_CODE_URL is the push-service code sender.
     */
    public static final String SMS_LOGIN_URL = GATEWAY_API_BASE + "acme-xls-passport/api/passport/smsLogin";

    /** 移除用户信息 */
    public static final String DELETE_USER_INFO_URL = GATEWAY_API_BASE + "acme-sz-user/api/app/user/deleteUserInfo";

    /**
     * User-service address parsing route.
     */
    public static final String ANALYSIS_ADDRESS_URL = GATEWAY_API_BASE + "acme-sz-user/api/app/user/analysisAddress";

    /**
     * Ad activity popup, beside POPUP_INFO_URL.
     */
    public static final String ACTIVITY_POPUP_URL = GATEWAY_API_BASE + "acme-sz-aat/api/ad/getActivityPopup";

    /** 增加吐槽 */
    public static final String ADD_ROAST_URL = GATEWAY_API_BASE + "acme-xls-member/api/app/roast/addRoast";

    /** 发起短信登录-发送验证码 */
    public static final String SEND_SMS_CODE_URL = GATEWAY_API_BASE + "acme-sz-push/api/sms/sendSmsCode";

    /** 获取站内信 */
    public static final String MESSAGE_LIST_URL = GATEWAY_API_BASE + "acme-sz-push/api/user/message/getMessageList";

    /** 将站内信设为已读 */
    public static final String SET_READ_URL = GATEWAY_API_BASE + "acme-sz-push/api/user/message/setRead";

    /** 删除推送 alias */
    public static final String DELETE_ALIAS_URL = GATEWAY_API_BASE + "acme-sz-push/api/jg/deleteAlias";

    /**
     * Order service spec list, separate from the reservation and new-service spec lists.
     */
    public static final String COMMODITY_SPEC_LIST_API_URL = GATEWAY_API_BASE + "acme-xls-order/api/app/commodityApi/getSpecList";

    /**
     * Retail list; ADD_UPDATE_RETAIL_URL writes entries.
     */
    public static final String RETAIL_LIST_URL = GATEWAY_API_BASE + "acme-xls-order/api/app/retail/getRetailList";

    /**
     * Retail write route under the order service.
     */
    public static final String ADD_UPDATE_RETAIL_URL = GATEWAY_API_BASE + "acme-xls-order/api/app/retail/addUpdateRetail";

    /** 获取用户购买项目列表 */
    public static final String USER_BUY_SPEC_LIST_URL = GATEWAY_API_BASE + "acme-xls-order/api/app/commodityApi/getUserBuySpecList";

    /** 获取加盟审核列表 */
    public static final String SHOP_AUDIT_LIST_URL = GATEWAY_API_BASE + "acme-xls-member/api/app/operationCenter/shopAuditList";

    /** 审核开通店铺申请 */
    public static final String AUDIT_SHOP_APPLY_URL = GATEWAY_API_BASE + "acme-xls-member/api/app/operationCenter/auditShopApply";

    /** 获取凭证照片 */
    public static final String OPERATION_VOUCHER_INFO_URL = GATEWAY_API_BASE + "acme-xls-member/api/app/operationCenter/getVoucherInfo";

    /** 加盟审核详情 */
    public static final String SHOP_DETAIL_URL = GATEWAY_API_BASE + "acme-xls-member/api/app/operationCenter/shopDetail";

    /**
     * Operation centre overview under the member service.
     */
    public static final String MY_OPERATION_CENTER_URL = GATEWAY_API_BASE + "acme-xls-member/api/app/operationCenter/myOperationCenter";

    /** 按照 月 计算收益 */
    public static final String REVENUE_MANAGE_URL = GATEWAY_API_BASE + "acme-xls-member/api/app/revenueManage/revenueManage";

    /** 收益列表 */
    public static final String INCOME_LOG_LIST_URL = GATEWAY_API_BASE + "acme-xls-member/api/app/revenueManage/getIncomeLogList";

    /** 提现列表 */
    public static final String WITHDRAWAL_LOG_LIST_URL = GATEWAY_API_BASE + "acme-xls-member/api/app/revenueManage/getWithdrawalLogList";


    /** 获取申请提现所需信息 */
    public static final String WITHDRAWAL_APPLY_INFO_URL = GATEWAY_API_BASE + "acme-xls-member/api/app/revenueManage/withdrawalApplyInfo";

    /** 提交提现申请 */
    public static final String REVENUE_APPLY_WITHDRAWAL_URL = GATEWAY_API_BASE + "acme-xls-member/api/app/revenueManage/applyWithdrawal";

    /**
     * 本月收益接口
     */
    public static final String MYINCOME_TITLE_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/myincome/title";

    /**
     * 收益流水接口
     */
    public static final String MYINCOME_ORDER_LIST_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/myincome/orderList";

    /**
     * 收益流水 订单详情
     */
    public static final String MYINCOME_ORDER_INFO_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/myincome/orderInfo";

    /**
     * 查询店员下拉列表
     */
    public static final String CLERK_LABEL_LIST_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/store/clerk/getLabelList";

    /**
     * Upgrade type list; UPGRADE_ITEMS_URL shares the order/upgrade stem.
     */
    public static final String UPGRADE_TYPE_LIST_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/order/upgrade/getUpgradeTypeList";

    /**
     * Upgrade items under order/upgrade.
     */
    public static final String UPGRADE_ITEMS_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/order/upgrade/getUpgradeItems";

    /**
     * 查询订单标示信息
     */
    public static final String ORDER_TAG_LIST_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/order/tag/list";

    /**
     * 为用户增加订单标示
     */
    public static final String ORDER_TAG_LEAD_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/order/tag/lead";

    /**
     * 获取App升级信息
     */
    public static final String APP_UPGRADE_CONTENT_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/shop/getAppUpgradeContent";

    /**
     * Writes the upgrade state read through APP_UPGRADE_CONTENT_URL.
     */
    public static final String UPDATE_APP_UPGRADE_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/shop/updateAppUpgrade";

    /**
     * Progress customer list; PROGRESS_ORDER_CUSTOMER_LIST_URL is the order-based twin.
     */
    public static final String PROGRESS_CUSTOMER_LIST_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/progress/progressCustomerList";

    /**
     * Order-based twin of PROGRESS_CUSTOMER_LIST_URL.
     */
    public static final String PROGRESS_ORDER_CUSTOMER_LIST_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/progress/orderCustomerList";

    /** 查询余额接口 */
    public static final String AAT_GET_STOCK_URL = GATEWAY_API_BASE + "acme-sz-aat/api/xls/aat/getStock";

    /** 增加 */
    public static final String AAT_ADD_WHITE_URL = GATEWAY_API_BASE + "acme-sz-aat/api/xls/aat/addWhite";

    /** 删除 */
    public static final String AAT_DELETE_WHITE_URL = GATEWAY_API_BASE + "acme-sz-aat/api/xls/aat/deleteWhite";

    /** 获取人员消耗列表 */
    public static final String STOCK_CONSUME_STAFF_LIST_URL = GATEWAY_API_BASE + "acme-sz-aat/api/xls/aat/getStockConsumeStaffList";

    /**
     * Stock consume log; STOCK_CONSUME_LOG_BY_USER_URL filters by user.
     */
    public static final String STOCK_CONSUME_LOG_URL = GATEWAY_API_BASE + "acme-sz-aat/api/xls/aat/getStockConsumeLog";

    /**
     * Staff detail; STOCK_CONSUME_STAFF_BY_USER_URL is the per-user form.
     */
    public static final String STOCK_CONSUME_STAFF_URL = GATEWAY_API_BASE + "acme-sz-aat/api/xls/aat/getStockConsumeStaff";

    /** 获取兑换列表 */
    public static final String STOCK_EXCHANGE_LIST_URL = GATEWAY_API_BASE + "acme-sz-aat/api/xls/aat/getStockExchangeList";

    /**
     * Reads the list AAT_ADD_WHITE_URL and AAT_DELETE_WHITE_URL change.
     */
    public static final String WHITE_LIST_URL = GATEWAY_API_BASE + "acme-sz-aat/api/xls/aat/getWhiteList";

    /** 兑换 */
    public static final String STOCK_EXCHANGE_URL = GATEWAY_API_BASE + "acme-sz-aat/api/xls/aat/stockExchange";

    /** 查询上级列表 */
    public static final String SEARCH_AGENT_URL = GATEWAY_API_BASE + "acme-sz-user/api/app/user/searchAgent";

    /** 获取某用户人员消耗列表 */
    public static final String STOCK_CONSUME_LOG_BY_USER_URL = GATEWAY_API_BASE + "acme-sz-aat/api/xls/aat/getStockConsumeLogByUser";

    /** 获取某用户人员详情 */
    public static final String STOCK_CONSUME_STAFF_BY_USER_URL = GATEWAY_API_BASE + "acme-sz-aat/api/xls/aat/getStockConsumeStaffByUser";

    // --- 活动次卡 ---
    /** 获取活动次卡分页列表 */
    public static final String ACTIVITY_ORDER_PAGE_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/activity/order/page";

    // --- 代理管理 ---
    public static final String APPLY_AGENT_URL = GATEWAY_API_BASE + "acme-new-aat/api/app/agent/manage/applyAgent";
    /**
     * This suffix starts with "/", like AGENT_APPLY_RED_DOT_URL and APPLY_AGENT_VOUCHER_URL, so
     * the base text is followed directly by that slash.
     */
    public static final String AGAIN_APPLY_AGENT_URL = GATEWAY_API_BASE + "/acme-new-aat/api/app/agent/manage/againApply";
    /**
     * Leading-slash suffix, joined as written.
     */
    public static final String AGENT_APPLY_RED_DOT_URL = GATEWAY_API_BASE + "/acme-new-aat/api/app/agent/manage/littleRedDot";
    /**
     * New service inventory list, distinct from the reservation INVENTORY_LIST_URL.
     */
    public static final String NEW_INVENTORY_LIST_URL = GATEWAY_API_BASE + "acme-new-aat/api/app/inventory/inventoryList";
    /**
     * Agent team members; MOXA_TEAM_MEMBERS_URL is the moxa-stick twin.
     */
    public static final String AGENT_TEAM_MEMBERS_URL = GATEWAY_API_BASE + "acme-new-aat/api/app/agent/getTeamMembersInfoList";
    /**
     * Moxa-stick twin of AGENT_TEAM_MEMBERS_URL.
     */
    public static final String MOXA_TEAM_MEMBERS_URL = GATEWAY_API_BASE + "acme-new-aat/api/app/moxaStickAgent/getTeamMembersInfoList";
    /**
     * Moxa-stick application list.
     */
    public static final String MOXA_AGENT_APPLY_INFO_LIST_URL = GATEWAY_API_BASE + "acme-new-aat/api/app/moxaStickAgent/getAgentApplyInfoList";
    /**
     * Moxa-stick audit, parallel to AUDIT_AGENT_APPLY_URL.
     */
    public static final String MOXA_AUDIT_AGENT_APPLY_URL = GATEWAY_API_BASE + "acme-new-aat/api/app/moxaStickAgent/auditAgentApply";
    /**
     * Moxa-stick upgrade apply, parallel to AGENT_UPGRADE_APPLY_URL.
     */
    public static final String MOXA_AGENT_UPGRADE_APPLY_URL = GATEWAY_API_BASE + "acme-new-aat/api/app/moxaStickAgent/agentUpGradeApply";
    /**
     * Superior agent number for moxa-stick agents.
     */
    public static final String MOXA_SUPERIOR_AGENT_NUMBER_URL = GATEWAY_API_BASE + "acme-new-aat/api/app/moxaStickAgent/getSuperiorAgentNumber";
    /**
     * Agent order placement details.
     */
    public static final String PLACE_ORDER_DETAILS_URL = GATEWAY_API_BASE + "acme-new-aat/api/app/agentOrder/placeOrderDetails";
    /**
     * Agent goods pickup order.
     */
    public static final String AGENT_PICK_GOODS_ORDER_URL = GATEWAY_API_BASE + "acme-new-aat/api/app/agentOrder/agentPickGoodsOrder";
    /**
     * Agent application list under agent/manage.
     */
    public static final String GET_AGENT_APPLY_LIST_URL = GATEWAY_API_BASE + "acme-new-aat/api/app/agent/manage/getAgentApplyList";
    /**
     * Inventory add under the new service.
     */
    public static final String ADD_INVENTORY_URL = GATEWAY_API_BASE + "acme-new-aat/api/app/inventory/addInventory";
    /**
     * Single voucher upload, beside the voucher list routes.
     */
    public static final String UPLOAD_VOUCHER_URL = GATEWAY_API_BASE + "acme-new-aat/api/app/order/uploadVoucher";
    /**
     * Inventory order list.
     */
    public static final String INVENTORY_ORDER_LIST_URL = GATEWAY_API_BASE + "acme-new-aat/api/app/inventory/inventoryOrderList";
    /**
     * Agent upgrade apply under agent/manage.
     */
    public static final String AGENT_UPGRADE_APPLY_URL = GATEWAY_API_BASE + "acme-new-aat/api/app/agent/manage/agentUpGradeApply";
    /**
     * Agent audit under agent/manage.
     */
    public static final String AUDIT_AGENT_APPLY_URL = GATEWAY_API_BASE + "acme-new-aat/api/app/agent/manage/auditAgentApply";
    /**
     * Same text as NEW_ORDER_DETAILS_ALT_URL.
     */
    public static final String NEW_ORDER_DETAILS_URL = GATEWAY_API_BASE + "acme-new-aat/api/app/order/orderDetails";
    /**
     * Agent deliver list.
     */
    public static final String AGENT_DELIVER_LIST_URL = GATEWAY_API_BASE + "acme-new-aat/api/app/agentOrder/deliverList";
    /**
     * Agent order details, separate from NEW_ORDER_DETAILS_URL's order route.
     */
    public static final String AGENT_ORDER_DETAILS_URL = GATEWAY_API_BASE + "acme-new-aat/api/app/agentOrder/orderDetails";
    /**
     * Agent order red-dot route.
     */
    public static final String AGENT_ORDER_RED_DOT_URL = GATEWAY_API_BASE + "acme-new-aat/api/app/agentOrder/littleRed";
    /**
     * Delivery details confirmation.
     */
    public static final String CONFIRM_DELIVERY_DETAILS_URL = GATEWAY_API_BASE + "acme-new-aat/api/app/agentOrder/confirmDeliveryDetails";
    /**
     * Agent buy order creation.
     */
    public static final String AGENT_BUY_ADD_ORDER_URL = GATEWAY_API_BASE + "acme-new-aat/api/app/agentOrder/agentBuyAddOrder";
    /**
     * User-service certification check amid new-service routes.
     */
    public static final String IS_CERTIFICATION_URL = GATEWAY_API_BASE + "acme-sz-user/api/app/user/isCertification";
    /**
     * Commodity inventory detail under the new service.
     */
    public static final String COMMODITY_INVENTORY_DETAIL_URL = GATEWAY_API_BASE + "acme-new-aat/api/app/commodityApi/commodityInventoryDetail";
    /**
     * New service freight; OLD_FREIGHT_AMOUNT_URL is the old-service twin.
     */
    public static final String NEW_FREIGHT_AMOUNT_URL = GATEWAY_API_BASE + "acme-new-aat/api/app/pay/order/getFreightAmount";
    /**
     * New service order creation; OLD_ADD_ORDER_URL is its old-service twin.
     */
    public static final String NEW_ADD_ORDER_URL = GATEWAY_API_BASE + "acme-new-aat/api/app/order/addOrder";
    /**
     * Same text as NEW_ORDER_DETAILS_URL, held in a separate constant.
     */
    public static final String NEW_ORDER_DETAILS_ALT_URL = GATEWAY_API_BASE + "acme-new-aat/api/app/order/orderDetails";
    /**
     * Leading-slash suffix, joined as written.
     */
    public static final String APPLY_AGENT_VOUCHER_URL = GATEWAY_API_BASE + "/acme-new-aat/api/app/agent/manage/applyAgentVoucher";
    /**
     * Order confirmation under the new service.
     */
    public static final String CONFIRM_ORDER_URL = GATEWAY_API_BASE + "acme-new-aat/api/app/order/confirmOrder";

    /**
     * Deduct amount paging; DEDUCT_AMOUNT_URL is the bare route.
     */
    public static final String DEDUCT_AMOUNT_PAGE_URL = GATEWAY_API_BASE + "acme-new-aat/api/deduct/amount/page";

    /**
     * Bare deduct amount route.
     */
    public static final String DEDUCT_AMOUNT_URL = GATEWAY_API_BASE + "acme-new-aat/api/deduct/amount";

    /**
     * Deduct confirmation under app/order.
     */
    public static final String CONFIRM_DEDUCT_AMOUNT_URL = GATEWAY_API_BASE + "acme-new-aat/api/app/order/confirmDeductAmount";

    /**
     * Expand confirmation under app/order.
     */
    public static final String CONFIRM_EXPAND_AMOUNT_URL = GATEWAY_API_BASE + "acme-new-aat/api/app/order/confirmExpandAmount";

    /**
     * New service commodity detail; COMMODITY_DETAIL_PATH is the bare path form.
     */
    public static final String NEWAAT_COMMODITY_DETAIL_URL = GATEWAY_API_BASE + "acme-new-aat/api/app/commodityApi/getCommodityDetail";

    /**
     * New service spec list.
     */
    public static final String SPEC_LIST_URL = GATEWAY_API_BASE + "acme-new-aat/api/app/commodityApi/getSpecList";

    /**
     * Order service gift rules route.
     */
    public static final String ACTIVITY_RULE_GIFT_LIST_URL = GATEWAY_API_BASE + "acme-xls-order/api/app/order/getActivityRuleGiftList";

    /**
     * Delivery type confirmation.
     */
    public static final String CONFIRM_DELIVERY_TYPE_URL = GATEWAY_API_BASE + "acme-new-aat/api/app/order/confirmOrderDeliveryType";

    /**
     * Goods pickup under app/order.
     */
    public static final String PICK_UP_GOODS_URL = GATEWAY_API_BASE + "acme-new-aat/api/app/order/pickUpGoods";

    /**
     * User gift list; GIFT_ORDER_DETAILS_URL and ADD_GIFT_ORDER_URL share the gift stem.
     */
    public static final String USER_GIFT_LIST_URL = GATEWAY_API_BASE + "acme-new-aat/api/app/gift/getUserGiftList";

    /**
     * Gift order details.
     */
    public static final String GIFT_ORDER_DETAILS_URL = GATEWAY_API_BASE + "acme-new-aat/api/app/gift/orderDetails";

    /**
     * Gift order creation.
     */
    public static final String ADD_GIFT_ORDER_URL = GATEWAY_API_BASE + "acme-new-aat/api/app/gift/addGiftOrder";

    /**
     * Pickup count; MY_PICKUP_ORDER_INFO_COUNT_URL and TEAM_PICKUP_ORDER_COUNT_URL are its
     * variants.
     */
    public static final String MY_PICKUP_ORDER_COUNT_URL = GATEWAY_API_BASE + "acme-new-aat/api/app/order/myPickupOrderCount";

    /**
     * Info count variant of the pickup count.
     */
    public static final String MY_PICKUP_ORDER_INFO_COUNT_URL = GATEWAY_API_BASE + "acme-new-aat/api/app/order/myPickupOrderInfoCount";

    /**
     * Team pickup count.
     */
    public static final String TEAM_PICKUP_ORDER_COUNT_URL = GATEWAY_API_BASE + "acme-new-aat/api/app/order/teamPickupOrderCount";

    /**
     * Expand user info; the expand URLs below share this stem.
     */
    public static final String EXPAND_USER_INFO_URL = GATEWAY_API_BASE + "acme-new-aat/api/app/expand/getExpandUserInfo";

    /**
     * Expand usage detail.
     */
    public static final String EXPAND_USED_DETAIL_URL = GATEWAY_API_BASE + "acme-new-aat/api/app/expand/getExpandUsedDetail";

    /**
     * Expand order paging.
     */
    public static final String EXPAND_ORDER_PAGE_URL = GATEWAY_API_BASE + "acme-new-aat/api/app/expand/getExpandOrderPage";

    /**
     * Expand order cancellation.
     */
    public static final String CANCEL_EXPAND_ORDER_URL = GATEWAY_API_BASE + "acme-new-aat/api/app/expand/cancelExpandOrder";

    /**
     * Expand voucher info.
     */
    public static final String EXPAND_VOUCHER_INFO_URL = GATEWAY_API_BASE + "acme-new-aat/api/app/expand/getVoucherInfo";

    /**
     * Expand pay voucher upload.
     */
    public static final String UPLOAD_PAY_VOUCHER_URL = GATEWAY_API_BASE + "acme-new-aat/api/app/expand/uploadPayVoucher";

    /**
     * Operation centre bill voucher list; the bill URLs below share its stem.
     */
    public static final String BILL_UPLOAD_VOUCHER_LIST_URL = GATEWAY_API_BASE + "acme-new-aat/api/app/operation/center/bill/uploadVoucherList";

    /**
     * Ends in a slash, so the caller appends the expand order id as the last segment.
     */
    public static final String EXPAND_ORDER_DETAIL_PREFIX = GATEWAY_API_BASE + "acme-new-aat/api/app/expand/getExpandOrderDetail/";

    /**
     * Expand charge route.
     */
    public static final String CHARGE_EXPAND_URL = GATEWAY_API_BASE + "acme-new-aat/api/app/expand/chargeExpand";

    /**
     * Old service order creation; twin of NEW_ADD_ORDER_URL.
     */
    public static final String OLD_ADD_ORDER_URL = GATEWAY_API_BASE + "acme-old-aat/api/app/order/addOrder";

    /**
     * Old service cancel, the gateway form of CANCEL_ORDER_PATH's route tail.
     */
    public static final String OLD_CANCEL_ORDER_URL = GATEWAY_API_BASE + "acme-old-aat/api/app/order/cancelOrder";

    /**
     * Old service delivery list, matching DELIVERY_LIST_PATH's tail.
     */
    public static final String OLD_DELIVERY_LIST_URL = GATEWAY_API_BASE + "acme-old-aat/api/app/order/deliveryList";

    /**
     * Old service product info.
     */
    public static final String OLD_PRODUCT_INFO_URL = GATEWAY_API_BASE + "acme-old-aat/api/app/order/getProductInfo";

    /**
     * Old service order details.
     */
    public static final String OLD_ORDER_DETAILS_URL = GATEWAY_API_BASE + "acme-old-aat/api/app/order/orderDetails";

    /**
     * Old service contract send; NEW_SEND_CONTRACT_URL is its twin.
     */
    public static final String OLD_SEND_CONTRACT_URL = GATEWAY_API_BASE + "acme-old-aat/api/app/order/sendContract";

    /**
     * New service twin of OLD_SEND_CONTRACT_URL.
     */
    public static final String NEW_SEND_CONTRACT_URL = GATEWAY_API_BASE + "acme-new-aat/api/app/order/sendContract";

    /**
     * Old service order list, matching ORDER_LIST_PATH's tail.
     */
    public static final String OLD_ORDER_LIST_URL = GATEWAY_API_BASE + "acme-old-aat/api/app/order/orderList";

    /**
     * Store operation order paging; the store order URLs below share its stem.
     */
    public static final String STORE_ORDER_PAGE_URL = GATEWAY_API_BASE + "acme-new-aat/api/app/store/operation/order/getStoreOrderPage";

    /**
     * Store stock deduction.
     */
    public static final String STORE_STOCK_DEDUCT_URL = GATEWAY_API_BASE + "acme-new-aat/api/app/store/operation/order/stockDeduct";

    /**
     * Store order voucher info.
     */
    public static final String STORE_ORDER_VOUCHER_URL = GATEWAY_API_BASE + "acme-new-aat/api/app/store/operation/order/getVoucherInfo";

    /**
     * Store order handling.
     */
    public static final String STORE_HANDLE_ORDER_URL = GATEWAY_API_BASE + "acme-new-aat/api/app/store/operation/order/handleOrder";

    /**
     * Operation centre bill list.
     */
    public static final String BILL_LIST_URL = GATEWAY_API_BASE + "acme-new-aat/api/app/operation/center/bill/billList";

    /**
     * Bill info.
     */
    public static final String BILL_INFO_URL = GATEWAY_API_BASE + "acme-new-aat/api/app/operation/center/bill/billInfo";

    /**
     * Bill verification.
     */
    public static final String BILL_VERIFY_URL = GATEWAY_API_BASE + "acme-new-aat/api/app/operation/center/bill/verify";

    /**
     * Bill voucher info.
     */
    public static final String BILL_VOUCHER_INFO_URL = GATEWAY_API_BASE + "acme-new-aat/api/app/operation/center/bill/getVoucherInfo";

    /**
     * Old service freight, twin of NEW_FREIGHT_AMOUNT_URL.
     */
    public static final String OLD_FREIGHT_AMOUNT_URL = GATEWAY_API_BASE + "acme-old-aat/api/app/pay/order/getFreightAmount";

    /**
     * Old service pay order, the gateway form of PAY_ORDER_PATH.
     */
    public static final String OLD_PAY_ORDER_URL = GATEWAY_API_BASE + "acme-old-aat/api/app/pay/order";

    /**
     * Old service voucher list, the gateway form of UPLOAD_VOUCHER_LIST_PATH.
     */
    public static final String OLD_UPLOAD_VOUCHER_LIST_URL = GATEWAY_API_BASE + "acme-old-aat/api/app/order/uploadVoucherList";

    /**
     * Old service voucher info, the gateway form of VOUCHER_INFO_PATH.
     */
    public static final String OLD_VOUCHER_INFO_URL = GATEWAY_API_BASE + "acme-old-aat/api/app/order/getVoucherInfo";

    /** 根据 apiToken 申请 Token */
    public static final String TOKEN_API_URL = SYSTEM_API_BASE + "system/getTokenApi";

    /** 获取联系人 */
    public static final String GET_FRIENDS_URL = SYSTEM_API_BASE + "friends/getFriends";

    /** 更新已读 */
    public static final String UPDATE_FRIEND_MSG_URL = SYSTEM_API_BASE + "friends/updateMsg";

    /** 获取更新数量 */
    public static final String MSG_COUNT_URL = SYSTEM_API_BASE + "friends/getMsgCount";

    /** 获取新好友 */
    public static final String NEW_FRIENDS_URL = SYSTEM_API_BASE + "friends/getNewFriends";

    /** 搜索好友 */
    public static final String SEARCH_FRIENDS_URL = SYSTEM_API_BASE + "friends/searchFriendsByAcmeNumber";

    /** 修改好友备注 */
    public static final String UPDATE_FRIEND_REMARK_URL = SYSTEM_API_BASE + "friends/updateFriendsRemark";

    /** 发送加好友验证 */
    public static final String SEND_ADD_FRIEND_URL = SYSTEM_API_BASE + "friends/sendAddFriends";

    /** 同意加好友 */
    public static final String ADD_FRIENDS_URL = SYSTEM_API_BASE + "friends/addFriends";

    /** 删除好友 */
    public static final String DELETE_FRIENDS_URL = SYSTEM_API_BASE + "friends/deleteFriends";

    /** 删除新好友 */
    public static final String DELETE_NEW_FRIENDS_URL = SYSTEM_API_BASE + "friends/deleteNewFriends";

    /** 好友通讯录 */
    public static final String ADDRESS_BOOK_FRIENDS_URL = SYSTEM_API_BASE + "friends/addressBookFriendsPost";

    /** 更新背景 */
    public static final String UPDATE_BACKGROUND_URL = SYSTEM_API_BASE + "user/updateUserBackgroundPicture";

    /** 积分分享 */
    public static final String POINT_SHARE_URL = MAIN_API_BASE + "v1/point/share";

    // --- 注册 ---
    public static final String REGISTER_SMS_CODE_URL = REGISTER_API_BASE + "/common/register/sms-verify-code.htm";
    /**
     * Register account route; like its neighbours it uses the private REGISTER_API_BASE.
     */
    public static final String REGISTER_ACCOUNT_URL = REGISTER_API_BASE + "/common/register/regist-account-from-acme.htm";
    /**
     * User check route on the register base.
     */
    public static final String CHECK_USER_URL = REGISTER_API_BASE + "/common/check-user.htm";

    /**
     * Leading-slash suffix, as are PRODUCT_URL and SWITCH_AUTH_SHOP_URL.
     */
    public static final String PRODUCT_CLASS_URL = GATEWAY_API_BASE + "/acme-xls-member/api/app/acme/getProductClass";
    /**
     * Leading-slash suffix on the member service.
     */
    public static final String PRODUCT_URL = GATEWAY_API_BASE + "/acme-xls-member/api/app/acme/getProduct";
    /**
     * Leading-slash suffix for authorized-shop switching.
     */
    public static final String SWITCH_AUTH_SHOP_URL = GATEWAY_API_BASE + "/acme-xls-member/api/app/shop/switchAuthorizationShop";
    /** 查询本店可分享门店列表 */
    public static final String MY_SHARE_SHOP_URL = GATEWAY_API_BASE + "acme-xls-member/api/app/shop/getMyShareShop";
    /** 申请分享门店 */
    public static final String APPLY_SHARE_SHOP_URL = GATEWAY_API_BASE + "acme-xls-member/api/app/shop/applyShareShop";

    // ── 收益管理 / 提现 ──────────────────────────────────────────────
    /** 添加/修改银行卡信息 */
    public static final String ADD_UPDATE_BANK_INFO_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/withdrawal/new/addUpdateBankInfo";
    /** 获取用户提现银行卡信息 */
    public static final String GET_WITHDRAWAL_BANK_INFO_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/withdrawal/new/getBankInfo";
    /** 申请提现 */
    public static final String APPLY_NEW_WITHDRAWAL_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/withdrawal/new/applyWithdrawal";
    /** 提现详情 */
    public static final String WITHDRAWAL_DETAIL_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/withdrawal/new/withdrawalDetail";
    /** 确认收款 */
    public static final String CONFIRM_WITHDRAWAL_RECEIPT_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/withdrawal/new/confirmReceipt";

    // ── 礼包 / 活动礼包 (gift/card/activity) ─────────────────────────────────
    /** 活动礼卡前缀 */
    public static final String GIFT_CARD_ACTIVITY_PREFIX = GATEWAY_API_BASE + "acme-xls-reservation/api/app/gift/card/activity/";

    /** 设置投放门店和项目 */
    public static final String SET_USER_ITEMS_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/items/setUserItems";

    /** 拉取门店所有授权用户id */
    public static final String SHARE_SHOP_USER_ID_URL = GATEWAY_API_BASE + "acme-xls-member/api/app/shop/getShareShopUserId";

    // ========== 代理绑定MJ ==========

    /** 代理关联MJ列表 */
    public static final String MJ_AGENT_RELATION_PAGE_URL = MJ_API_BASE + "api/mj/agent/relation/page";

    /** 关联MJ */
    public static final String MJ_AGENT_BUNDLING_URL = MJ_API_BASE + "api/mj/agent/relation/bundling";

    /** 取消关联（删除MJ） */
    public static final String MJ_AGENT_UNBUNDLING_URL = MJ_API_BASE + "api/mj/agent/relation/unbundling";

    /** 报告统计数据 */
    public static final String MJ_REPORT_INFO_URL = MJ_API_BASE + "api/mj/shop/report/getReportInfo";

    /**
     * 操作病人信息接口
     */
    public static final String PATIENT_PAGE_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/patient/patientPage";

    /**
     * 查询 病人接口
     */
    public static final String CUSTOMER_INFO_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/patient/customerInfo";

    /**
     * 删除 病人接口
     */
    public static final String DELETE_SHOP_CUSTOMER_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/patient/deleteShopCustomer";

    /**
     * Patient save route under api/patient.
     */
    public static final String SAVE_PATIENT_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/patient/savePatient";

    /**
     * Ends in a slash for a caller-supplied segment; its path has no api segment, unlike the
     * api/patient routes around it.
     */
    public static final String PATIENT_PREFIX = GATEWAY_API_BASE + "acme-xls-reservation/patient/";

    /**
     * 保存-周期记录-问诊流程
     */
    public static final String MJ_SAVE_RECORD_URL = MJ_API_BASE + "api/mj/conditioning/saveRecord";

    /** 病历页面 */
    public static final String MJ_CONDITIONING_PREFIX =  MJ_API_BASE + "mj/conditioning/";

    /**
     * 查询体检报告
     */
    public static final String PATIENT_REPORT_PAGE_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/patient/reportPage";

    /**
     * 待处理处方
     */
    public static final String MJ_LIST_BY_SHOP_URL =  MJ_API_BASE + "api/mj/conditioning/getListByShop";

    /**
     * 修改接诊记录
     */
    public static final String MJ_UPDATE_RECORD_URL = MJ_API_BASE + "api/mj/conditioning/updateRecord";

    /**
     * Consult read; SHOP_CUSTOMER_CONSULT_URL is the bare consult stem.
     */
    public static final String CONSULT_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/shopCustomerConsult/getConsult";

    /**
     * 新增客户和门店关系对应表
     */
    public static final String SHOP_CUSTOMER_CONSULT_URL =  GATEWAY_API_BASE + "acme-xls-reservation/api/shopCustomerConsult";

    /**
     * 评分 查询
     */
    public static final String COMMENT_PAGE_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/Comment/page";

    // ========== 技师分析绩效 ==========
    public static final String TECHNICIAN_ANALYSIS_LIST_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/store/analysis/technician/list";

    // ========== 门店分析绩效 ==========
    public static final String SERVICE_ANALYSIS_LIST_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/store/analysis/service/list";

    // ========== 个人分析绩效 ==========
    public static final String SELF_ANALYSIS_DATA_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/personal/analysis/self/data";
    /**
     * Personal service list beside SELF_ANALYSIS_DATA_URL.
     */
    public static final String PERSONAL_SERVICE_LIST_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/personal/analysis/service/list";

    // ========== 差评管理 ==========
    public static final String BAD_COMMENT_SIMPLE_LIST_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/order/bad/comment/simple/list";
    /**
     * Bad comment detail; the routes below share the bad/comment stem.
     */
    public static final String BAD_COMMENT_DETAIL_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/order/bad/comment/detail";
    /**
     * Marks a bad comment read.
     */
    public static final String BAD_COMMENT_MARK_READ_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/order/bad/comment/markAsRead";
    /**
     * Handle type options for bad comments.
     */
    public static final String BAD_COMMENT_HANDLE_TYPES_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/order/bad/comment/handleTypeOptions";
    /**
     * Bad comment handling.
     */
    public static final String BAD_COMMENT_HANDLE_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/order/bad/comment/handle";

    // ========== 调理管理 ==========
    public static final String PROGRESS_DETAILS_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/store/progress/progressDetails";
    /**
     * Progress image upload; the progress URLs here share store/progress.
     */
    public static final String PROGRESS_UPLOAD_IMAGE_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/store/progress/uploadImage";
    /**
     * Business status update under store/progress.
     */
    public static final String PROGRESS_BUSINESS_STATUS_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/store/progress/updateBusinessStatus";
    /**
     * Today-rest route under store/progress.
     */
    public static final String PROGRESS_TODAY_REST_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/store/progress/todayRest";
    /**
     * Progress list under store/progress.
     */
    public static final String PROGRESS_LIST_URL = GATEWAY_API_BASE + "acme-xls-reservation/api/app/store/progress/progressList";

    /**
     * First of the app-service routes; each joins GATEWAY_API_BASE with one action name.
     */
    public static final String ACTIVITY_DETAIL = GATEWAY_API_BASE + "acme-app/api/app/activityDetail";
    public static final String ADVERT_LIST = GATEWAY_API_BASE + "acme-app/api/app/advertList";
    public static final String AGENT_APPLICATION = GATEWAY_API_BASE + "acme-app/api/app/agentApplication";
    public static final String AGENT_ORDER = GATEWAY_API_BASE + "acme-app/api/app/agentOrder";
    public static final String ARTICLE_FLOOR = GATEWAY_API_BASE + "acme-app/api/app/articleFloor";
    public static final String AUDIT_BILL = GATEWAY_API_BASE + "acme-app/api/app/auditBill";
    public static final String A_ORDER = GATEWAY_API_BASE + "acme-app/api/app/aOrder";
    /**
     * Gateway app-service route, separate from BAIKE_ARTICLE_DETAILS_URL on the baike base.
     */
    public static final String BAIKE_ARTICLE_DETAIL_URL = GATEWAY_API_BASE + "acme-app/api/app/baikeArticleDetail";
    public static final String BAIKE_ARTICLE_USER_URL = GATEWAY_API_BASE + "acme-app/api/app/baikeArticleUser";
    public static final String BANNER_LIST = GATEWAY_API_BASE + "acme-app/api/app/bannerList";
    public static final String BIND_WECHAT = GATEWAY_API_BASE + "acme-app/api/app/bindWechat";
    /**
     * Gateway card lookup, separate from BUSINESS_CARD_INFO_URL's tool service route.
     */
    public static final String BUSINESS_CARD_BY_ID_URL = GATEWAY_API_BASE + "acme-app/api/app/businessCardById";
    public static final String BY_UNIQUE_ID = GATEWAY_API_BASE + "acme-app/api/app/byUniqueId";
    public static final String CANCEL_LIKE_URL = GATEWAY_API_BASE + "acme-app/api/app/cancelLike";
    public static final String CHECK_DONATE_URL = GATEWAY_API_BASE + "acme-app/api/app/checkDonate";
    public static final String CHECK_PHONE_NUMBER = GATEWAY_API_BASE + "acme-app/api/app/checkPhoneNumber";
    public static final String CIRCLE_COMMENT_LIST_URL = GATEWAY_API_BASE + "acme-app/api/app/circleCommentList";
    public static final String CIRCLE_MEMBERS = GATEWAY_API_BASE + "acme-app/api/app/circleMembers";
    public static final String CIRCLE_REMIND_URL = GATEWAY_API_BASE + "acme-app/api/app/circleRemind";
    public static final String CIRCLE_REMIND_USER = GATEWAY_API_BASE + "acme-app/api/app/circleRemindUser";
    public static final String CLASS_ORDER_LIST_URL = GATEWAY_API_BASE + "acme-app/api/app/classOrderList";
    public static final String CLASS_STUDENT_PAGE = GATEWAY_API_BASE + "acme-app/api/app/classStudentPage";
    public static final String CONTENT_SEARCH_URL = GATEWAY_API_BASE + "acme-app/api/app/contentSearch";
    public static final String CREATE_PAYMENT = GATEWAY_API_BASE + "acme-app/api/app/createPayment";
    public static final String DAILY_DATA_URL = GATEWAY_API_BASE + "acme-app/api/app/dailyData";
    public static final String DEFAULT_INFO_URL = GATEWAY_API_BASE + "acme-app/api/app/defaultInfo";
    public static final String ENLISTING_HISTORY_URL = GATEWAY_API_BASE + "acme-app/api/app/enlistingHistory";
    public static final String EXCHANGE_COUPON = GATEWAY_API_BASE + "acme-app/api/app/exchangeCoupon";
    public static final String FREIGHT_FEE = GATEWAY_API_BASE + "acme-app/api/app/freightFee";
    public static final String GROUP_MESSAGES = GATEWAY_API_BASE + "acme-app/api/app/groupMessages";
    public static final String GROUP_NOTICES = GATEWAY_API_BASE + "acme-app/api/app/groupNotices";
    public static final String GROUP_SETTING = GATEWAY_API_BASE + "acme-app/api/app/groupSetting";
    public static final String HOME_DATA = GATEWAY_API_BASE + "acme-app/api/app/homeData";
    public static final String HOME_LIKE_PRODUCTS = GATEWAY_API_BASE + "acme-app/api/app/homeLikeProducts";
    public static final String INDEX_CONFIG = GATEWAY_API_BASE + "acme-app/api/app/indexConfig";
    public static final String INDEX_DATA_URL = GATEWAY_API_BASE + "acme-app/api/app/indexData";
    public static final String INTO_GROUP_URL = GATEWAY_API_BASE + "acme-app/api/app/intoGroup";
    public static final String JOIN_CIRCLE = GATEWAY_API_BASE + "acme-app/api/app/joinCircle";
    public static final String JSON_PARAMS_QUERY = GATEWAY_API_BASE + "acme-app/api/app/jsonParamsQuery";
    public static final String LAIAI_LIST = GATEWAY_API_BASE + "acme-app/api/app/laiaiList";
    public static final String LAIAI_LIST_BY_NUMBER = GATEWAY_API_BASE + "acme-app/api/app/laiaiListByNumber";
    public static final String LIKE_URL = GATEWAY_API_BASE + "acme-app/api/app/like";
    public static final String MEMBER_CENTER = GATEWAY_API_BASE + "acme-app/api/app/memberCenter";
    public static final String MEMBER_INFO = GATEWAY_API_BASE + "acme-app/api/app/memberInfo";
    public static final String NORMAL_ORDER = GATEWAY_API_BASE + "acme-app/api/app/normalOrder";
    public static final String NOTICE_LIST = GATEWAY_API_BASE + "acme-app/api/app/noticeList";
    public static final String ORDER_BY_CODE = GATEWAY_API_BASE + "acme-app/api/app/orderByCode";
    public static final String ORDER_COMMENT_URL = GATEWAY_API_BASE + "acme-app/api/app/orderComment";
    public static final String ORDER_DETAIL_BY_CODE = GATEWAY_API_BASE + "acme-app/api/app/orderDetailByCode";
    public static final String ORDER_LOG_PAGE_URL = GATEWAY_API_BASE + "acme-app/api/app/orderLogPage";
    /**
     * Despite the name, it resolves to the withdrawal/new withdrawalList route under the
     * reservation service, not the app-service route its neighbours use.
     */
    public static final String ORDER_PAGE = GATEWAY_API_BASE + "acme-xls-reservation/api/app/withdrawal/new/withdrawalList";
    public static final String ORDER_PRODUCT_BOX_URL = GATEWAY_API_BASE + "acme-app/api/app/orderProductBox";
    public static final String ORDER_UPLOAD_VOUCHER_URL = GATEWAY_API_BASE + "acme-app/api/app/orderUploadVoucher";
    public static final String PAGED_RECORDS = GATEWAY_API_BASE + "acme-app/api/app/pagedRecords";
    public static final String PASSWORD_PAY = GATEWAY_API_BASE + "acme-app/api/app/passwordPay";
    public static final String PATIENT_ORDER_PAGE_URL = GATEWAY_API_BASE + "acme-app/api/app/patientOrderPage";
    public static final String PATIENT_RECORD_LIST_URL = GATEWAY_API_BASE + "acme-app/api/app/patientRecordList";
    public static final String PAY_DETAIL = GATEWAY_API_BASE + "acme-app/api/app/payDetail";
    public static final String PING_ORDER_LIST_URL = GATEWAY_API_BASE + "acme-app/api/app/pingOrderList";
    public static final String POST_DATA_URL = GATEWAY_API_BASE + "acme-app/api/app/postData";
    public static final String POST_JSON = GATEWAY_API_BASE + "acme-app/api/app/postJson";
    public static final String POST_JSON_ACTION = GATEWAY_API_BASE + "acme-app/api/app/postJsonAction";
    public static final String PRODUCT_COMMENT = GATEWAY_API_BASE + "acme-app/api/app/productComment";
    public static final String PRODUCT_DETAIL_URL = GATEWAY_API_BASE + "acme-app/api/app/productDetail";
    public static final String PRODUCT_FAVORITE = GATEWAY_API_BASE + "acme-app/api/app/productFavorite";
    public static final String PRODUCT_TYPE_LIST = GATEWAY_API_BASE + "acme-app/api/app/productTypeList";
    public static final String PROGRAM_DETAIL_URL = GATEWAY_API_BASE + "acme-app/api/app/programDetail";
    public static final String PROGRAM_RETAIL_SAVE_URL = GATEWAY_API_BASE + "acme-app/api/app/programRetailSave";
    public static final String PUBLISH_CIRCLE = GATEWAY_API_BASE + "acme-app/api/app/publishCircle";
    public static final String QUERY_ORDER = GATEWAY_API_BASE + "acme-app/api/app/queryOrder";
    public static final String REAL_NAME_AUTH = GATEWAY_API_BASE + "acme-app/api/app/realNameAuth";
    public static final String RED_PACKET_INFO = GATEWAY_API_BASE + "acme-app/api/app/redPacketInfo";
    public static final String RETAIL_ORDER = GATEWAY_API_BASE + "acme-app/api/app/retailOrder";
    public static final String RETAIL_PAGE_URL = GATEWAY_API_BASE + "acme-app/api/app/retailPage";
    public static final String SEARCH_ORDERS = GATEWAY_API_BASE + "acme-app/api/app/searchOrders";
    public static final String SHOP_MENU = GATEWAY_API_BASE + "acme-app/api/app/shopMenu";
    public static final String SHOP_ORDERS = GATEWAY_API_BASE + "acme-app/api/app/shopOrders";
    public static final String SHOP_RECORDS = GATEWAY_API_BASE + "acme-app/api/app/shopRecords";
    public static final String SHOP_STAFF = GATEWAY_API_BASE + "acme-app/api/app/shopStaff";
    public static final String SIGN_DETAIL = GATEWAY_API_BASE + "acme-app/api/app/signDetail";
    public static final String STORE_CLERK_APPLY_URL = GATEWAY_API_BASE + "acme-app/api/app/storeClerkApply";
    public static final String STORE_PAGE_LIST_URL = GATEWAY_API_BASE + "acme-app/api/app/storePageList";
    public static final String SUBMIT_SHOPPING_CART = GATEWAY_API_BASE + "acme-app/api/app/submitShoppingCart";
    /**
     * Assigned ADD_ONCE_CARD_ORDER_URL's value, which is declared above it and so already
     * initialized.
     */
    public static final String TIMES_CARD_ORDER = ADD_ONCE_CARD_ORDER_URL;
    public static final String UPDATE_PHONE_URL = GATEWAY_API_BASE + "acme-app/api/app/updatePhone";
    /**
     * Assigned CLERK_URL's value rather than an app-service route.
     */
    public static final String UPDATE_SHOP_ASSISTANT = CLERK_URL;
    public static final String UPLOAD_CONTACTS = GATEWAY_API_BASE + "acme-app/api/app/uploadContacts";
    public static final String UPLOAD_IMAGE = GATEWAY_API_BASE + "acme-app/api/app/uploadImage";
    public static final String USER_ACCOUNT = GATEWAY_API_BASE + "acme-app/api/app/userAccount";
    public static final String USER_INFO = GATEWAY_API_BASE + "acme-app/api/app/userInfo";
    public static final String USER_LIST = GATEWAY_API_BASE + "acme-app/api/app/userList";
    public static final String USER_PAGE = GATEWAY_API_BASE + "acme-app/api/app/userPage";
    public static final String USER_PAGE_LIST_URL = GATEWAY_API_BASE + "acme-app/api/app/userPageList";
    public static final String USER_PROFILE = GATEWAY_API_BASE + "acme-app/api/app/userProfile";
    /**
     * Same text as USER_PROFILE, held in a separate constant.
     */
    public static final String USER_PROFILE_URL = GATEWAY_API_BASE + "acme-app/api/app/userProfile";
    public static final String USER_RECORD = GATEWAY_API_BASE + "acme-app/api/app/userRecord";
    public static final String USER_RECORD_PAGE = GATEWAY_API_BASE + "acme-app/api/app/userRecordPage";
    public static final String USER_TYPE_LIST = GATEWAY_API_BASE + "acme-app/api/app/userTypeList";
    /**
     * App.ashx handler actions; like the other "?action=" URLs, extra parameters join with "&".
     */
    public static final String ACTIVITY_ORDER_TAG = WEB_API_BASE + "App/App.ashx?action=activityordertag";
    public static final String ACTIVITY_ORDER_TAG_LIST = WEB_API_BASE + "App/App.ashx?action=activityordertaglist";
    public static final String AGENT_APPLY_PROGRESS = WEB_API_BASE + "App/App.ashx?action=agentapplyprogress";
    public static final String APP_ORDER_LIST = WEB_API_BASE + "App/App.ashx?action=apporderlist";
    public static final String BALANCE_INFO = WEB_API_BASE + "App/App.ashx?action=balanceinfo";
    public static final String BANK_INFO = WEB_API_BASE + "App/App.ashx?action=bankinfo";
    public static final String BUS_LOAN_URL = WEB_API_BASE + "App/App.ashx?action=busloan";
    public static final String BUY_VIP_CARD = WEB_API_BASE + "App/App.ashx?action=buyvipcard";
    public static final String COMMODITY_DETAIL = WEB_API_BASE + "App/App.ashx?action=commoditydetail";
    public static final String COMMODITY_ITEM = WEB_API_BASE + "App/App.ashx?action=commodityitem";
    public static final String COMMODITY_ITEM_DETAIL = WEB_API_BASE + "App/App.ashx?action=commodityitemdetail";
    public static final String COMMODITY_LIST = WEB_API_BASE + "App/App.ashx?action=commoditylist";
    public static final String CONTACT_DETAIL = WEB_API_BASE + "App/App.ashx?action=contactdetail";
    public static final String DEFAULT_BANK = WEB_API_BASE + "App/App.ashx?action=defaultbank";
    public static final String DELETE_COMMENT_REPLY = WEB_API_BASE + "App/App.ashx?action=deletecommentreply";
    public static final String FOLLOW_STATE = WEB_API_BASE + "App/App.ashx?action=followstate";
    public static final String GROUP_CALLBACK = WEB_API_BASE + "App/App.ashx?action=groupcallback";
    public static final String HOME_DIAMOND_LIST = WEB_API_BASE + "App/App.ashx?action=homediamondlist";
    public static final String HOME_HOT_PRODUCTS = WEB_API_BASE + "App/App.ashx?action=homehotproducts";
    public static final String HOT_PRODUCTS = WEB_API_BASE + "App/App.ashx?action=hotproducts";
    public static final String JOIN_INDEX = WEB_API_BASE + "App/App.ashx?action=joinindex";
    public static final String JUDGE_APPLY_LEVEL = WEB_API_BASE + "App/App.ashx?action=judgeapplylevel";
    public static final String JUDGE_BANK_NO = WEB_API_BASE + "App/App.ashx?action=judgebankno";
    public static final String LAST_MONTH_NOTIFICATIONS = WEB_API_BASE + "App/App.ashx?action=lastmonthnotifications";
    public static final String NOTIFICATION_LIST = WEB_API_BASE + "App/App.ashx?action=notificationlist";
    public static final String ORDER_RECEIPT = WEB_API_BASE + "App/App.ashx?action=orderreceipt";
    public static final String PING_CONFIG = WEB_API_BASE + "App/App.ashx?action=pingconfig";
    public static final String POSTAGE_LIST = WEB_API_BASE + "App/App.ashx?action=postagelist";
    public static final String QUERY_ROUTE = WEB_API_BASE + "App/App.ashx?action=queryroute";
    public static final String RECOMMEND_PRODUCTS = WEB_API_BASE + "App/App.ashx?action=recommendproducts";
    public static final String RECYCLE = WEB_API_BASE + "App/App.ashx?action=recycle";
    public static final String SCAN_ORDER = WEB_API_BASE + "App/App.ashx?action=scanorder";
    public static final String SCORE_DETAILS = WEB_API_BASE + "App/App.ashx?action=scoredetails";
    public static final String SCORE_LOG = WEB_API_BASE + "App/App.ashx?action=scorelog";
    public static final String SEARCH_SETTING = WEB_API_BASE + "App/App.ashx?action=searchsetting";
    public static final String SHOP_BLOCKS = WEB_API_BASE + "App/App.ashx?action=shopblocks";
    public static final String SHOP_PRODUCT_LIST = WEB_API_BASE + "App/App.ashx?action=shopproductlist";
    public static final String SHOP_PRODUCT_PAGE = WEB_API_BASE + "App/App.ashx?action=shopproductpage";
    public static final String SMALL_TYPE_PRODUCTS = WEB_API_BASE + "App/App.ashx?action=smalltypeproducts";
    public static final String TAKE_DELIVERY_INFO = WEB_API_BASE + "App/App.ashx?action=takedeliveryinfo";
    public static final String TOPIC_DETAILS = WEB_API_BASE + "App/App.ashx?action=topicdetails";
    public static final String TOPIC_HOME_PAGE = WEB_API_BASE + "App/App.ashx?action=topichomepage";
    public static final String TOPIC_MOBILE = WEB_API_BASE + "App/App.ashx?action=topicmobile";
    public static final String WITHDRAW_REQUEST = WEB_API_BASE + "App/App.ashx?action=withdrawrequest";
    /**
     * Last App.ashx action in the table.
     */
    public static final String WITHDRAW_SEARCH = WEB_API_BASE + "App/App.ashx?action=withdrawsearch";

    /**
     * Returns whatever ApiUrls reports now; the MAIN_API_BASE field instead keeps the value read
     * at class initialization.
     */
    static String mainApiBase() {
        return ApiUrls.getMainApiBase();
    }

    /**
     * Forwards to ApiUrls on every call, unlike the cached VALUES_API_BASE field.
     */
    static String valuesApiBase() {
        return ApiUrls.getValuesApiBase();
    }

    /**
     * Picks between two fixed page addresses by ApiUrls.isRelease(); STOCK_PAGE_URL calls it once.
     */
    static String stockPageUrl() {
        if (ApiUrls.isRelease()) {
            // Release-build page address.
            return "https://mobile.platform.example/stock.html";
        }
        // Address for every non-release environment.
        return "http://acme-mobile.fe.platform.example/stock.html";
    }

    /**
     * Feeds GATEWAY_API_BASE at class initialization; a direct call re-queries ApiUrls.
     */
    static String gatewayApiBase() {
        return ApiUrls.getGatewayApiBase();
    }

    /**
     * Forwards to ApiUrls; MJ_API_BASE caches its first result.
     */
    static String mjApiBase() {
        return ApiUrls.getMjApiBase();
    }

    /**
     * Forwards to ApiUrls; SYSTEM_API_BASE caches its first result.
     */
    static String systemApiBase() {
        return ApiUrls.getSystemApiBase();
    }

    /**
     * Forwards to ApiUrls; BAIKE_API_BASE caches its first result.
     */
    static String baikeApiBase() {
        return ApiUrls.getBaikeApiBase();
    }

    /**
     * Forwards to ApiUrls; USER_SETTING_API_BASE caches its first result.
     */
    static String userSettingApiBase() {
        return ApiUrls.getUserSettingApiBase();
    }

    /**
     * Forwards to ApiUrls; WEB_API_BASE caches its first result.
     */
    static String webApiBase() {
        return ApiUrls.getWebApiBase();
    }

    /**
     * Picks a page address by ApiUrls.isRelease(); AGENT_TEAM_GRAPH_URL calls it once.
     */
    static String agentTeamGraphUrl() {
        if (ApiUrls.isRelease()) {
            return "https://app.patchapp.example/web/agentteamgraph/index.html";
        }
        // Fixed non-release address, used whenever isRelease() is false.
        return "http://192.168.86.47:8080/";
    }

    /**
     * Forwards to ApiUrls; PASSPORT_API_BASE caches its first result.
     */
    static String passportApiBase() {
        return ApiUrls.getPassportApiBase();
    }

    /**
     * Forwards to ApiUrls; USER_INFO_API_BASE caches its first result.
     */
    static String userInfoApiBase() {
        return ApiUrls.getUserInfoApiBase();
    }

    /**
     * Forwards to ApiUrls; the private REGISTER_API_BASE caches its first result.
     */
    static String registerApiBase() {
        return ApiUrls.getRegisterApiBase();
    }

}
