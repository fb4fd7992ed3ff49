// Stand-in for the app's own servers (the hosts of ApiUrls/ApiEndpoints, the emoji plug-in's, the web pages), on loopback.
// It keeps what is posted and answers reads from it.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Requests arrive as http://127.0.0.1:PORT/original.host/original/path?query (the app's HTTP layer rewrites them so when the system property app.server is
 * set). What a path names is worked out from its words: the verb says whether it writes, deletes or reads, the rest names the kept resource (getAddressList,
 * addAddress and action=deleteaddress all name "address"). Writes keep the posted fields (form, JSON or multipart; uploaded files are kept and served back
 * under /files/), reads answer the kept records that match the request's fields. Users are the resource "user": register keeps one, login checks the password,
 * the IM token is the user's laiaiNumber. Another server's login naming the user's number answers that server's account of the user; the courses server knows
 * who asks by the token it answered (Authorization). A payment request (payOrder, /pay/order, createPayment) keeps the payment and answers it as data and
 * data.charge, for the payment SDK's stand-in; the old server's buys (order_buy ...) also keep their orders. A user is found by number or mobile; a friend
 * relation is answered as the user on its other side; a write naming several users (laiaiNumbers) keeps a record for each (a new group, its members; an invite
 * into a kept group, its new members). The circle server's answers carry each content Base64-encoded. Answers use the envelope the app parses: code/msg/data,
 * success code 1 or "0000" as the callers of each server read it, 0 for the emoji plug-in's server (whose reads say in update whether they found anything).
 *   java -cp target/classes:gson.jar server.AppServer [port]   (prints the address to set)
 */
public class AppServer {
    private static final String[] READ = {"get", "query", "select", "find", "search", "list", "show", "load", "fetch", "view", "count", "check", "my", "is"};
    private static final String[] WRITE = {"add", "save", "insert", "create", "publish", "post", "submit", "apply", "set", "update", "edit", "modify", "upload", "send", "bind", "commit", "reply", "audit"};
    private static final String[] DELETE = {"delete", "del", "remove", "cancel"};
    /**
     * Verbs of the reads that ask whether a kept record holds what they name (verificationidcard: whether a user holds the id card number); their answers say
     * so in flag, 1 or 0.
     */
    private static final String[] CHECK_VERBS = {"verif", "check"};
    /** Words that begin with a verb's letters but name something else (settle, deliver, country). */
    private static final String[] WORDS_NOT_VERBS = {"settle", "deliver", "country"};
    private static final String[] TRAILING_VERBS = {"add", "save", "update", "delete", "del", "cancel", "edit", "insert", "remove", "submit", "publish", "post"};
    private static final String[] SUFFIXES = {"pagelist", "list", "lists", "page", "details", "detail", "info", "infos", "byid", "all", "new", "data", "mine"};
    private static final Set<String> SKIPPED_SEGMENTS = new HashSet<>(Arrays.asList("api", "app", "web", "common", "v1", "v2", "v3"));
    /** Names of the user (memberInfo, updateNickName ...) and of the user's own fields after "user" (userInfo, updateUserEmail ...). */
    private static final Set<String> USER_NAMES = new HashSet<>(Arrays.asList("member", "nickname", "mobile"));
    private static final Set<String> USER_FIELDS = new HashSet<>(Arrays.asList("", "pwd", "headimg", "email", "sex", "birthday", "idcard", "address",
            "agentcompany", "businesslicense", "backgroundpicture", "profile", "name", "photo", "mobile"));
    private static final Set<String> USER_KEYS = new HashSet<>(Arrays.asList("userid", "laiainumber", "mobile", "phone", "phonenumber", "account", "username", "uid"));
    private static final Set<String> NOISE = new HashSet<>(Arrays.asList("appversion", "time", "cipher", "sign", "token", "timestamp", "nonce", "action",
            "pageindex", "pagesize", "current", "size", "pagenum", "page", "pageno", "limit", "offset", "rows", "curpage"));
    private static final Set<String> PAGING = new HashSet<>(Arrays.asList("pageindex", "current", "pagenum", "page", "pageno", "curpage", "offset"));
    /**
     * Read fields whose 0 asks for every record (the address lists read AddressTag 0 for all tags, the gift list giftStatus 0 for all, the shop's appointment
     * and order lists status 0 for all, its own projects' list auditStatus 0 for all, its income's list incomeType and tradeType 0 for all) ...
     */
    private static final Set<String> ALL_WHEN_ZERO = new HashSet<>(Arrays.asList("addresstag", "giftstatus", "reservationstatus", "orderstatus", "auditstatus",
            "incometype", "tradetype"));
    /** ... but not on the courses server, whose statuses count from 0 (an unpaid order) and whose lists ask for all with -1. */
    private static final String[] STATUS_FROM_ZERO_HOSTS = {"home2023.", "home-test.", "home-pre."};
    /** The lines of a cart (submitShoppingCart): service items, products and handmade charges. */
    private static final String[] CART_LINES = {"itemsList", "commodityList", "handmadeList"};
    /**
     * Where a cart is submitted to be priced, then confirmed: priced, it is kept as its customer's last priced cart (PRICED_CARTS); confirmed, as his service
     * order at the shop, which the shop's order list reads.
     */
    private static final String CART_ORDERS = "/submitshoppingcart", PRICED_CARTS = "pricedcart";
    /**
     * Where the shop's clerks' shifts are saved: each clerk's days are set on the clerk's month (the scheduling's "work" record), no record of its own. The
     * months' read (CLERK_WORK/list) keeps a month, with no days, for each clerk in service kept for the shop (the clerk editor's) who has none.
     */
    private static final String CLERK_WORK = "/api/clerk/work";
    /**
     * The scheduling's hours worked (工时统计) from startTime to endTime: beside the rows served, a row for each clerk's month at the shop
     * (CLERK_WORK) that none names, with the whole hours of the shifts of its days in that span (workHoursTime).
     */
    private static final String WORK_TIMES = "/clerk/work/worktimelist";
    /** A clerk's own days (myWorkList): those of his month at the shop, he being the clerk that his shop list (myShop's shopList) names there. */
    private static final String[] MY_WORK_DAYS = {"/clerk/work/myworklist", "/shop/myshop"};
    /**
     * List reads whose status tabs count in other codes than their records: path ending, the tab's field, the records' field, then tab=the records'
     * codes (the shop's reservations: 1 待到店, 2 已到店, 3 取消/超时, 4 待付款 for a reservation's 0 待到店, 1 已到店, 2
     * 已超时, 3 已取消, 4 待支付; its service orders: 1 服务中, 2 待付款, 3 已完成 for an order's 0 服务中, 1 待付款, 2
     * 已完成, and so its third-party orders; its times cards: 0 使用中, 1 已用完, 2 已过期, 3 已退款 for a card's status; a dealer's
     * orders: 0 待处理, not all, to 3 待确认; the expanded-gold orders: 0 待付款, not all, to 2 待确认; a dealer's sales of stock: -1 已取消,
     * not all, to 3 已完成, and its buys: -1 已取消, not all, to 2 已完成, and so its stock orders (订单记录); the official templates of gift
     * cards and packs: 2 兑换卡, 0 无门槛, 1 有门槛 for a template's giftCardAttribute). A tab without codes lists all.
     */
    private static final String[][] STATUS_TABS = {{"/reservation/list", "reservationStatus", "reservationStatus", "1=0", "2=1", "3=2,3", "4=4"},
            {"/app/order/list", "orderStatus", "orderStatus", "1=0", "2=1", "3=2"}, {"/app/order/thirdorderlist", "orderStatus", "orderStatus", "1=0", "3=2"}, {"/getoncecardorderlist", "type", "status", "0=0", "1=1", "2=2", "3=3"},
            {"/app/order/orderlist", "orderStatus", "orderStatus", "0=0", "1=1", "2=2", "3=3"}, {"/expand/getexpandorderpage", "orderStatus", "orderStatus", "0=0", "1=1", "2=2"},
            {"/sellorder.ashx", "orderState", "OrderState", "-1=-1", "0=0", "1=1", "2=2", "3=3"}, {"/buyorder.ashx", "orderState", "OrderState", "-1=-1", "0=0", "1=1", "2=2"},
            {"/inventory/inventoryorderlist", "orderStatus", "orderStatus", "-1=-1", "0=0", "1=1", "2=2"},
            {"/activity/getactivitytemplatelist", "type", "giftCardAttribute", "0=0", "1=1", "2=2"}};
    /** The shop's server, whose new orders (opened at the counter: cards, packages, star products, standard and custom orders) get what it sets on them. */
    private static final String SHOP_ORDER_PATHS = "/acme-xls-reservation/";
    /** Where the cards sold to customers are kept (hand orders of a value card, of a times card), for a settlement to find the customer's. */
    private static final String VALUE_CARD_ORDERS = "prepaidorder", TIMES_CARD_ORDERS = "oncecardorder";
    /** Where the uses of the times cards that service orders took are kept, as a times card's 使用明细 lists them. */
    private static final String TIMES_CARD_USES = "oncecarduse";
    /**
     * A customer's cards that he holds at the shop (heldCards), each of the cards' orders with a field set: path ending, the phone's field ("" the read
     * names him by userId or mobile), the list holding the cards ("" the answer, else with none in notAvailableList), then orders=field=value ("id" the
     * order's id). A settlement offers them as usable (the value cards named by prepaidUserId, the times cards by orderId); a shop customer's details
     * (卡项管理, a read naming his phone; without it the path lists the shop's times cards to sell) list them with their cardType.
     * An order's once cards to pick for him (clientCardList) are his times cards.
     */
    private static final String[][] HELD_CARDS = {{"/prepaid/card/getuserprepaidcardlist", "", "availableList", VALUE_CARD_ORDERS + "=prepaidUserId=id"},
            {"/activity/order/myoncecardactivitylist", "", "availableList", TIMES_CARD_ORDERS + "=orderId=id"},
            {"/app/order/getcardlist", "patientPhone", "", TIMES_CARD_ORDERS + "=cardType=2", VALUE_CARD_ORDERS + "=cardType=1"},
            {"/activity/order/clientcardlist", "", "", TIMES_CARD_ORDERS + "=orderId=id"}};
    /**
     * A shop customer's card orders (卡项订单 on his details): the orders of the cards sold to him at the shop (his phone their phoneMobile), of any
     * status: path ending, the phone's field, then the cards' orders.
     */
    private static final String[] CUSTOMER_CARD_ORDERS = {"/api/app/shoporders", "patientPhone", TIMES_CARD_ORDERS, VALUE_CARD_ORDERS};
    /**
     * A shop's customers' figures on its customer list (patientPage: 剩余次卡, 剩余储值, 累计消费 and 最近消费 on a customer's row
     * and details) and on the customer that a report's row opens (customerInfo): the count of the times cards that he holds at the shop as at a
     * settlement, the balance of the value cards held, then what his card orders there paid and the time of the last. Its fields are the paths' part,
     * the resource, then the fields.
     */
    private static final String[] CUSTOMER_FIGURES = {"/api/patient/", "patient", "availableShopOnceCardCount", "usableShopPrepaidBalance",
            "totalShopConsume", "lastShopConsumeTime"};
    /**
     * A shop's customers (orderCustomerList): those kept for it (savePatient's customer files) whose name or phone holds the text searched, under
     * the names that the customer picker reads: path ending, the search's field, the customers' records, then name=their field.
     */
    private static final String[] SHOP_CUSTOMERS = {"/progress/ordercustomerlist", "searchValue", "patient", "nickName=patientName", "phone=patientPhone",
            "userId=patientUserId"};
    /**
     * Read fields that match the records containing their text (searches; the address search's RealName; the products', the shop's projects', its
     * star products', its cards' and the courses', by name).
     */
    private static final Set<String> KEYWORDS = new HashSet<>(Arrays.asList("content", "keyword", "searchvalue", "wd", "realname", "productname",
            "itemsname", "commodityname", "cardname"));
    /** The field that a search's filterValue is found in, by its filterType (the delivery orders' search: 1 the consignee, 2 the phone, 3 the address). */
    private static final String[] FILTER_FIELDS = {"", "consigneeName", "consigneePhone", "address"};
    /** Read fields that match the records holding their text in any of the fields named after them (the shop's testers searched, by name or phone). */
    private static final String[][] SEARCHED_IN = {{"condition", "patientName", "patientPhone"}};
    /** Servers whose callers read success as code "0000" (the courses server, circle, IM) ... */
    private static final String[] CODE_0000_HOSTS = {"home2023.", "home-test.", "home-pre.", "circle.", "im."};
    /** ... and the endpoints of the other servers whose callers do. */
    private static final Set<String> CODE_0000_NAMES = new HashSet<>(Arrays.asList("advertlist", "circlereminduser", "defaultinfo", "groupnotices", "groupsetting",
            "publishcircle", "sendcircleremind", "userinfo", "getteammembersinfolist", "confirmdeliverydetails", "littlered", "littlereddot",
            "placeorderdetails", "commodityinventorydetail", "getclerklevellist", "getaibaiketype", "baikearticlelist", "baikecommentreply",
            "getvoucherinfo", "uploadvoucherlist", "uploadpayvoucher"));

    /** The gateway's paths for the old server's reads, whose callers read its answers' shape (as an .ashx path's). */
    private static final String OLD_STYLE_PATHS = "/acme-app/api/app/";
    /**
     * Reads of the other servers whose callers read the record's fields beside code and msg (as the
     * old server's): a sub-class's products, the encyclopedia's comments under ArticleCommentsData.
     */
    private static final String[] FIELDS_BESIDE_CODE_ENDINGS = {"/acme/getproduct", "/baike/baikecommentslist", "/help/iswallet"};
    /**
     * Reads whose callers take the records (a list, a page's list, or the one record) under a name of their own: path ending, name (the courses server's orders
     * of the user, the user's coins, its account of the user, the user's study figures, the user's push, the rules, the course categories and banners, the
     * courses under way and those listened to today and earlier, the activities and the tasks, an activity's comments, a mall order's detail, a course message,
     * the coupons, the courses' notices, the learning cards given and not claimed, the user's degrees, the dealer store's goods, the user's sign-ins,
     * a training camp's comments, a comment's replies and its likes, an activity comment's replies, a shop's customers in service and its customers, which the
     * customer picker parses as one object holding its list, a group's members, as its ranking's ranks, and the training camps that the user signed up
     * for, which the study tab lists as its offline courses, and a shop's figures of the day, whose clerk's commissions the 业绩数据 page reads).
     * A third field names a field that the read sends, without which it keeps its shape: a settlement's read of the customer's coupons (viewType) takes them
     * as availableList, none unusable, while the store's coupon screens read the same path as a plain list; a dealer's buy of stock that its number names
     * is its detail, its list none.
     */
    private static final String[][] READ_AS = {{"/getuserorderlist", "orderList"}, {"/getorderdetail", "orderInfo"}, {"/getuserintegralinfo", "userPointInfo"},
            {"/laiaiapplogin", "jiayiUser"}, {"/getlistenhomeinfo", "listenHomeIn"}, {"/pushlist", "userPushVo"}, {"/getrulelist", "ruleList"},
            {"/productcategorylist", "productCategoryVoList"}, {"/getcouresebanner", "bannerList"}, {"/getlistenrecordlist", "lastListenRecordList"},
            {"/gettodaycoursehistorylist", "laistListenRecordList"}, {"/getearliercoursehistorylist", "laistListenRecordList"},
            {"/getactivityfragmentlist", "activityInfoList"}, {"/gettastlist", "task"}, {"/getmoremessage", "activityCommentList"},
            {"/order.ashx?getorderdetails", "orderData"}, {"/ordernew.ashx?getorderinfo_zb", "addressData"}, {"/coursemessagedetail", "courseMessageVo"},
            {"/getcouponlist", "userCouponList"},
            {"/getinformlist", "messageNotificationList"}, {"/getunclaimedcardlist", "userLearnCardGiveRecordList"},
            {"/getmydegreelist", "userDiplomaList"}, {"/getspeclist", "list"}, {"/getusersignlist", "signList"},
            {"/gettrainingcampcommentlist", "trainingCampCommentList"}, {"/gettrainingcampcommentreplylist", "trainingCampCommentList"},
            {"/gettrainingcamppraiselist", "trainingCampPraiseList"}, {"/getsdofflinelist", "trainingCampApplyList"},
            {"/messageeditorreply", "activityCommentList"}, {"/getmorepariselist", "commentPraiseUserList"},
            {"/progress/progresscustomerlist", "list"}, {"/progress/ordercustomerlist", "list"},
            {"/usercouponlist", "availableList", "viewType"}, {"/buyorder.ashx?getbuydetails", "SellDetailsModelApiList", "BuyOrderNo"},
            {"/api/app/groupnotices", "ranks"}, {"/score/scoredata", "commissionData"}};
    /** Reads of one record whose callers take its lines under a name other than the list's: path ending, the kept name, the read one (a mall order's goods). */
    private static final String[][] LINES_READ_AS = {{"/order.ashx?getorderdetails", "ApiOrderProductList", "OrderProductData"}};
    /** The shop's day (one record), whose reservations of today and bad comments come from those kept for the shop. */
    private static final String SHOP_DAY = "/reservation/reservationdata";
    /** The supervisor's day (one record), whose counts of today's tasks come from the tasks of its groups, where it has any. */
    private static final String SUPERVISOR_DAY = "/supervisor/info/supervisorhomepage";
    /** The shop's manage page (one record), whose own projects are those kept for the shop (withFirstSpec). */
    private static final String SHOP_INFO = "/shop/authorizedshopinfo";
    /** A shop's own project's detail page: the project kept for the shop that its itemsId names, its specs (itemsSpecList) and the manage page's shop. */
    private static final String OWN_ITEM_DETAIL = "/shop/items/config/detail";
    /** The official projects that a shop picked (shop/items/config, their itemsIds), kept apart from those offered: path ending, resource. */
    private static final String[] OFFICIAL_PICKS = {"/app/shop/items/config", "officialpick"};
    /**
     * The projects that a shop recommends (updateRecommendItemsList, kept as recommenditem): those of its last save are its manage page's, each named
     * (itemsName) as it was picked.
     */
    private static final String RECOMMENDED = "recommenditem";
    /**
     * A shop's hours set (setBusinessTime, setBookingTime), then the time configs' detail: the config that the shop's manage page names (its shop's
     * businessTimeConfigId, its bookingTime's configId) takes the hours, days and interval sent, as the page does (the shop's businessHour and businessWeek).
     */
    private static final String[] SHOP_TIMES = {"/shop/time/config/setbusinesstime", "/shop/time/config/setbookingtime", "/shop/time/config/detail"};
    /**
     * A shop's own fields written (updateAuthorizedShop: its name, phone or logo; shop/close and shop/open, as ALIASES set it: status 1, or 0, 营业中):
     * set on its manage page's shop and on its row of the shop lists (myShop's shopList, as the workbench reads it); the logos sent (updateLogo's
     * logoArray, their URLs) are the page's shopLogoList, one {shopLogoPath} a URL in order.
     */
    private static final String AUTHORIZED_SHOP = "authorizedshop";
    /** A shop's shared owners (one record): its applications agreed to (states not 0) as shareShopList, and applyIngCount, those still waiting. */
    private static final String SHARED_OWNERS = "/shop/getshareshoplist";
    /** An application to share a shop (applyShareShop), refused where no kept or served shop (a record with a shopId) holds its licenseCode. */
    private static final String SHARE_APPLICATION = "/shop/applyshareshop";
    /** Reads whose callers read a plain list though the request names a page (path ending or action): the user's coupons, the shop's times cards. */
    private static final Set<String> PLAIN_LIST_NAMES = new HashSet<>(Arrays.asList("usercouponlist", "getoncecardlist"));
    /**
     * Reads whose callers parse one record (an object) though their names don't say so: the user's shop, the red dots' counts, the courses' push to the user, a
     * customer type's upgrade advice, a shop's gift card or pack settings, a dealer's stock and retail stock, the user's circle counts, a shop's or
     * an operation centre's income of the month (myincome/title), a shop's figures of the day on its 业绩数据 page (score/scoreData) ...
     */
    private static final Set<String> ONE_RECORD_NAMES = new HashSet<>(Arrays.asList("myshop", "littlered", "pushlist", "getupgradeitems", "getconfigdes",
            "getuserinventory", "numbers", "getstock", "title", "scoredata"));
    /**
     * Reads of one record that any user may ask for, whose asker names no record (a course message's detail, as its course's board lists it to all,
     * and a training camp's or an activity's comment atop its replies).
     */
    private static final Set<String> ANYONE_ONE_NAMES = new HashSet<>(Arrays.asList("coursemessagedetail", "getcourseheadercomment", "getheadercomment"));
    /**
     * ... and those whose callers show their own empty state where the answer has no data, so
     * answered when nothing is kept: the home page, the month's pickup counts, the version.
     */
    private static final Set<String> NO_DATA_WHEN_NONE_NAMES = new HashSet<>(Arrays.asList("gethomepage", "mypickupordercount", "checkupdate"));
    /**
     * The names under which the readers read a new record's id besides id and <resource>Id (a cart row's CartID, an address's UserAddrID, the shop order's
     * OrderID and OrderNo, an expanded-gold order's orderId, orderCode and orderNo, a times card's activityId and a gift card's or pack's, the shop's own
     * project's itemsId, a dealer's order's orderCode, a dealer's application's applyId, a sale of stock's SellOrderNo, a course message's courseMessageId, a
     * retail stock conversion's orderNumber, a stock conversion's OrderNo, a buy of stock's BuyOrderNo, a circle message's msgId, a learning card given's
     * learnCardGiveRecordId, a shop's withdrawal's orderNo, a shop's customer file's userId, which keys his 客户资料 and his row's edit).
     */
    private static final String[][] ID_NAMES = {{"cart", "CartID"}, {"address", "UserAddrID"}, {"apporder", "OrderID"}, {"apporder", "OrderNo"},
            {"expandorder", "orderId"}, {"expandorder", "orderCode"}, {"expandorder", "orderNo"}, {"userorder", "orderNo"}, {"card", "activityId"}, {"item", "itemsId"},
            {"cardactivity", "activityId"}, {"packactivity", "activityId"}, {"order", "orderCode"}, {"agent", "applyId"}, {"sellorder", "SellOrderNo"}, {"coursemessage", "courseMessageId"}, {"stockexchange", "orderNumber"},
            {"currencyexchange", "OrderNo"}, {"buy", "BuyOrderNo"}, {"circlemessage", "msgId"}, {"unclaimedcard", "learnCardGiveRecordId"}, {"withdrawal", "orderNo"},
            {"patient", "userId"}};
    /**
     * The names under which the readers read a new record's time besides createTime, addTime and gmtCreate (a sale of stock's and a mall order's OrderTime,
     * a comment's, reply's or circle message's msgTime, a learning card given's shareTime, a sign-in's signTime, a reservation's reservationTime where it
     * names none: a quick order's customer is at the shop, a shop's withdrawal's time, a stock conversion's ExchangeTime, a buy of stock's OrderTime).
     */
    private static final String[][] TIME_NAMES = {{"sellorder", "OrderTime"}, {"apporder", "OrderTime"}, {"comment", "msgTime"}, {"reply", "msgTime"},
            {"circlemessage", "msgTime"}, {"reservation", "reservationTime"}, {"unclaimedcard", "shareTime"}, {"usersign", "signTime"}, {"withdrawal", "time"},
            {"currencyexchange", "ExchangeTime"}, {"buy", "OrderTime"}};
    /**
     * Records that others name by id: resource, id field, name field; a new record that names one by <x>ID gets its name as <x>Name (an address's ProvinceName,
     * CityName and AreaName from the areas kept).
     */
    private static final String[][] NAMED_BY_ID = {{"area", "AreaID", "AreaName"}};
    /**
     * A reply to a reply, which takes the name of the one replied to (the record of its resource whose id
     * its field names): resource, the field, the replied record's field, the new record's (a course
     * message's, a training camp comment's or an activity comment's reply to a reply, 回复 its writer's name).
     */
    private static final String[][] REPLIED_TO = {{"coursemessagereply", "parentId", "nickName", "parentNickName"},
            {"trainingcampcomment", "parentId", "userName", "parentUserName"}, {"activitycomment", "parentId", "userName", "parentUserName"}};
    /**
     * What the server sets on a new record from the first listed (last kept) record of another resource: resource, the other, then field=its field (a new
     * clerk's level: the first clerk level, as the clerk editor offers it).
     */
    private static final String[][] FROM_FIRST_LISTED = {{"clerk", "clerklevel", "levelName=clerkLevelName"}};
    /**
     * The courses' order screen's read (getOrderInfo) of the lines that it is to order (a course, a camp signed up for, learning cards): where nothing is
     * served for it, priced as placeOrder prices them, its lines as shoppingCartProductVoList, of the orderType that it names, keeping no order; it offers
     * the asker's coupons received (COUPONS_RECEIVED) that fit (userCouponVoList) and takes off the one that takes off most (couponNo, couponDisciunts).
     */
    private static final String ORDER_QUOTE = "getorderinfo";
    /**
     * Reads that answer the lines sent, where nothing is served for them, each with the fields of the spec that its specId names (kept or served):
     * path ending, the lines' sent name, the answer's, the fields set on each line where it lacks them (field=otherField), its sub-lines, the resource
     * of the asker's records that a sub-line's field (next) names by id, the fields that the sub-line takes from that record (field=recordField), then
     * a sub-line's number, goods (the spec's price × that number), freight (the spec's, 0 where it keeps none) and their sum, the line's and the answer's
     * totals of them (total=sub-line's field), and the answer's pay kind: by wallet alone (0) where nothing is to pay, else by wallet and WeChat (1).
     * A write of such lines keeps them so priced, the answer's fields in place of the lines sent. A dealer order's freight answers each goods line with
     * its spec's name as its commoditySpec and its addresses' counts as its confirmOrderDetail, each with the asker's kept address that its userAddrId
     * names; the dealer order placed keeps them alike as its orderDetail (commodityName, orderDetailList, consigneeName ...), as its list and detail read it.
     */
    private static final String[][] LINES_ANSWERED = {{"/getfreightamountby202110", "list", "confirmOrderRespDTO",
            "commoditySpec=specName,confirmOrderDetail=addOrderDetailList", "confirmOrderDetail", "address", "userAddrId",
            "realName=RealName,tel=Tel,address=Address,provinceName=ProvinceName,cityName=CityName,areaName=AreaName,areaType=AreaType",
            "quantity,commodityAmount,freightAmount,subTotal", "totalCommodityQuantity=quantity,totalFreightAmount=freightAmount,payAmount=subTotal",
            "userPayType"}, {"/addorderby202110", "list", "orderDetail", "commodityName=specName,orderDetailList=addOrderDetailList", "orderDetailList",
            "address", "userAddrId", "consigneeName=RealName,consigneePhone=Tel,address=Address,provinceName=ProvinceName,cityName=CityName,"
            + "areaName=AreaName,areaType=AreaType", "quantity,commodityAmount,freightAmount,subTotal", "quantity=quantity,totalFreightAmount=freightAmount,"
            + "totalProductAmount=commodityAmount,totalCommodityAmount=commodityAmount,payAmount=subTotal"}};
    /**
     * What the server sets on a new order, as its readers read it: waiting for its payment (the shop order's OrderStatus
     * 1, an expanded-gold order's and a courses order's orderStatus 0), paid online (payType 2); a times card sold
     * is in use (status 0); a reservation made waits for its customer (reservationStatus 0, 待到店), named by no customer's nickname
     * (orderNickName "") and with handmade charges that take no stored value (handmadePrepaidPay 0); the shop's
     * own project waits for review (auditStatus 1); a service order needs no product picked (selectCommodityState 0) and is of the value card's type
     * (orderType 1) that a value card's 使用明细 reads it with, which opens its row as a value card's order; a card sold at the counter
     * has the payment kind that its detail pays it by (payOrderType: value card 3, times card 4, package 6, star order 5); a shared owner's withdrawal
     * applied for is under review (withdrawalStatus 1, 审核中); a training camp signed up for is still to be attended (trainingCampStatus 1, 待参加).
     */
    private static final String[][] NEW_ORDER_FIELDS = {{"apporder", "OrderStatus", "1"}, {"expandorder", "orderStatus", "0"}, {"expandorder", "payType", "2"},
            {"userorder", "orderStatus", "0"}, {TIMES_CARD_ORDERS, "status", "0"}, {"reservation", "reservationStatus", "0"}, {"reservation", "orderNickName", ""}, {"reservation", "handmadePrepaidPay", "0"}, {"item", "auditStatus", "1"}, {"order", "selectCommodityState", "0"},
            {"order", "orderType", "1"}, {VALUE_CARD_ORDERS, "payOrderType", "3"}, {TIMES_CARD_ORDERS, "payOrderType", "4"}, {"packageorder", "payOrderType", "6"}, {"starorder", "payOrderType", "5"}, {"withdrawal", "withdrawalStatus", "1"},
            {"trainingcampapply", "trainingCampStatus", "1"}};
    /**
     * What a new order takes from the record (kept or served) that one of its fields names, or from the nearest record holding it: resource, that field, the
     * record's field, the order's (an expanded-gold order's amount, also its voucher page's goods amount, the recharge of its tier, and its names, the
     * tier's and its activity's; a reservation's order, its shop's name and address, its items, its time and code, its price, change and amount paid, whether
     * its handmade charges take stored value and
     * its customer's name and phone; a card sold at the counter (value, times, package), the name of the shop that its shopId names; an application to share a
     * shop, the id of the shop that its licence code names; a mall cart's row, the price and name of the product holding its spec, and the stock and purchase
     * limit of that spec; a training camp's sign-up, the name, place, picture and times of the camp that its productId names, as the study tab's offline
     * courses show it). Where no record above the one naming it holds the field, the first record holding it in the same answer or kept record gives it (a
     * spec picked from a product's spec list, its product's name).
     */
    private static final String[][] PRICED_BY = {{"expandorder", "activityDetailId", "rechargeAmount", "payAmount"},
            {"expandorder", "activityDetailId", "rechargeAmount", "totalCommodityAmount"},
            {"expandorder", "activityDetailId", "activityDetailName", "activityDetailName"}, {"expandorder", "activityDetailId", "activityName", "activityName"},
            {"order", "reservationId", "storeName", "storeName"}, {"order", "reservationId", "items", "items"}, {"order", "reservationId", "orderPayAmount", "orderPayAmount"},
            {"order", "reservationId", "handmadePrepaidPay", "handmadePrepaidPay"}, {"order", "reservationId", "orderNickName", "orderNickName"},
            {"order", "reservationId", "orderPhone", "orderPhone"}, {"order", "reservationId", "orderTotalPrice", "orderTotalPrice"},
            {"order", "reservationId", "storePriceAdjustment", "storePriceAdjustment"}, {"order", "reservationId", "storePriceAdjustmentRemark", "storePriceAdjustmentRemark"},
            {"order", "reservationId", "reservationTime", "reservationTime"}, {"order", "reservationId", "storeAddress", "storeAddress"},
            {"order", "reservationId", "reservationCode", "reservationCode"},
            {"shareshop", "licenseCode", "shopId", "shopId"},
            {VALUE_CARD_ORDERS, "shopId", "shopName", "shopName"}, {TIMES_CARD_ORDERS, "shopId", "shopName", "shopName"}, {"packageorder", "shopId", "shopName", "shopName"},
            {"cart", "spec", "Price", "Price"}, {"cart", "spec", "ProductName", "ProductName"}, {"cart", "spec", "Inventory", "inventory"}, {"cart", "spec", "AllowNum", "AllowNum"},
            {"trainingcampapply", "productId", "name", "name"}, {"trainingcampapply", "productId", "site", "site"},
            {"trainingcampapply", "productId", "pic", "pic"},
            {"trainingcampapply", "productId", "curriculumStartTime", "curriculumStartTime"},
            {"trainingcampapply", "productId", "curriculumEndTime", "curriculumEndTime"}};
    /**
     * What the retail login answers in newAatLoginResult from a record that the user keeps, named by the user's mobile: resource, its mobile field, then the
     * answer's field and the record's, and fields it sets (the e-sign user that the user created; the user's dealer application, under way: isAgentApplyIng 1).
     */
    private static final String[][] RETAIL_LOGIN_FROM = {{"esignorganizeuser", "contactsMobile", "esignUniqueId", "uniqueId"}, {"agent", "phoneMobile", "isAgentApplyId", "id", "isAgentApplyIng=1"}};
    /**
     * A dealer's application (applyAgent), kept with its applicant's mobile and name (phoneMobile, the user whose token it carries;
     * applyRealName) and its superior's number and name (auditAgentNumber, auditRealName: the retail account that the back office
     * keeps with the agentNumber it names); a dealer's new members (getAgentApplyList, type 1) are the applications naming theirs. His team
     * (getTeamMembersInfoList) lists the applicants he agreed to (applyStatus 1), counted with him (teamNum), and counts those waiting (addCustomerCount),
     * as his red dots (littleRed) do too (userManagement, 团队管理 on 我的).
     */
    private static final String[] DEALER_APPLICATIONS = {"/agent/manage/applyagent", "/agent/manage/getagentapplylist", "/agent/getteammembersinfolist",
            "/agentorder/littlered"};
    /** Writes whose callers read the answer's data as the new record's id (a dealer's application). */
    private static final Set<String> ID_ANSWER_NAMES = new HashSet<>(Arrays.asList("applyagent"));
    /** Writes of the old server (action=...) whose callers read the answer's data as a list holding the new record (a dealer's buy of stock). */
    private static final Set<String> LIST_ANSWER_ACTIONS = new HashSet<>(Arrays.asList("insertbuyorder"));
    /** Reads of the old order server (action=...) whose callers read the rows under data.ds. */
    private static final Set<String> DS_ACTIONS = new HashSet<>(Arrays.asList("getcart", "getcancelselect"));
    /** Payment actions whose callers read the answer's data as the charge itself (its "charge" field a string). */
    private static final Set<String> CHARGE_AS_DATA_ACTIONS = new HashSet<>(Arrays.asList("paylicenseplate"));

    /**
     * Paths of the circle and encyclopedia servers whose callers read a plain list though they send paging fields (likes, replies, a group's posts, topics,
     * articles, picks, the friends' news), and the mall's orders (apporderlist, by its action); each answers the page asked for.
     */
    private static final String[] LIST_ENDINGS = {"/v1/circle/likes", "/v1/circle/comment/replys", "/v1/group/circle/greatest", "/v1/group/circle/lastest", "/v1/topic/list",
            "/v1/circle/friends/news",
            "/aibaikenew/getarticlelist", "/aibaikenew/getaibaikechoice", "/aibaikenew/getaibaikechoicedetailed", "/app.ashx?apporderlist"};
    /**
     * A task's reward received (getAward, its taskTemplateId the id of a task of the list that the back office serves): kept as the asker's award, the stage
     * reached (taskStage) received with its points (taskScore × taskStage, as the task's row counts them up), which the task list that the asker reads
     * shows: path, resource, the list's path, its tasks.
     */
    private static final String[] TASK_AWARDS = {"/getaward", "taskaward", "/gettastlist", "task"};
    /**
     * A coupon received (receiveCoupon): each of the back office's coupons kept under its path whose id its typeIds name, kept as the asker's own (its
     * couponNo, the coupon's typeId, unused: status 0), which the courses' coupon list reads, also beside the list that the back office serves for it: path,
     * the back office's resource, the asker's, the list's path, its coupons.
     */
    private static final String[] COUPONS_RECEIVED = {"/receivecoupon", "coupontype", "coursecoupon", "/getcouponlist", "userCouponList"};
    /**
     * A sign-in (userSign) kept with its points, as the coins screen counts them: 2 a sign, and with them the award (awardPoint) of the asker's coins
     * (DAYS_KEPT's read) on the seventh day signed: path ending, resource, the points' field, a sign's points, the award's field, the day, its remarks.
     */
    private static final String[] SIGN_POINTS = {"/usersign", "usersign", "points", "2", "awardPoint", "7", "签到"};
    /**
     * Reads of totals that add what the records of a resource hold: path ending, the record holding the total ("" the answer; list, each row of the list;
     * list/record, that record of each row of the list), its field, the resource, the field added ("" one a record; "-" before it takes it away), then the
     * field that the records match the read on (a user's field: the asker's where the read names none), where the rule counts anyone's records, and one
     * that they match the record holding the total on; without them they are the asker's own (of a resource of KEPT_FOR_TOKEN's, the user's whose app token
     * asks). They are the points of the task rewards received and of the sign-ins (SIGN_POINTS), the coupons received and not used or expired, an
     * activity's likes, an offline store's withdrawals applied for, taken from the amount available that the revenue screen and the withdrawal's form show,
     * a shared owner's withdrawals applied for at a shop (kept with him as their author, AUTHORS), taken from his commission there on the user's shop read
     * (myShop), and a group's members, counted on its ranking (TeamRankingActivity's N位), and a dealer's stock: its conversions taken from its
     * 推广库存 (virtualInventory) and added to its 剩余库存 (realInventory), its sales taken away; his conversions to retail stock (stockExchange)
     * are added to his retail stock (getStock). A visitor of the user's business card whom he added as a client (我的客户, by the visitor's openId) is
     * added (isAdd) on the card's visitors. A match field that the read doesn't send names, for a resource of AUTHORED's, the writer whose app token asks:
     * the user's posts (我的圈子 on 我的). The user's expanded gold (膨胀金) is the gold that his expanded-gold orders gave, which a new order,
     * unpaid, doesn't hold. A total that the answer lacks is 0 where no record adds to it. A field added as field=value counts the records holding that
     * value, field!=value those that don't, and an empty match field counts anyone's: an operation centre's bills not 已完成 (billStatus 8), which its
     * list answers to anyone, are its unfinished bills (unfinishedMonthlyBillCount on its user's shop read), the number on its store page's 月度账单.
     */
    private static final String[][] TOTALS_ADDING = {{"/getuserintegralinfo", "userPointInfo", "totalPoint", TASK_AWARDS[1], "points"},
            {"/getuserinfo", "", "totalPoint", TASK_AWARDS[1], "points"}, {"/getuserinfo", "", "totalCoupon", COUPONS_RECEIVED[2], ""},
            {"/getanlist", "", "praiseNum", "activityzan", "", "activityId"},
            {"/getuserintegralinfo", "userPointInfo", "totalPoint", SIGN_POINTS[1], SIGN_POINTS[2]}, {"/getuserinfo", "", "totalPoint", SIGN_POINTS[1], SIGN_POINTS[2]},
            {"/revenuemanage/revenuemanage", "", "totalAvailableIncome", "withdrawallog", "-amount"},
            {"/revenuemanage/withdrawalapplyinfo", "", "availableAmount", "withdrawallog", "-amount"},
            {"/shop/myshop", "shopList/userCommissionRespDTO", "commissionAmount", "withdrawal", "-amount", "laiaiNumber", "shopId"},
            {"/api/app/groupnotices", "", "members", "groupmember", "", "groupId"},
            {"/inventory/getuserinventory", "", "virtualInventory", "currencyexchange", "-ExchangeCount"},
            {"/inventory/getuserinventory", "", "realInventory", "currencyexchange", "ExchangeCount"},
            {"/inventory/getuserinventory", "", "virtualInventory", "sellorder", "-Quantity"}, {"/xls/aat/getstock", "", "stock", "stockexchange", "quantity"},
            {"/v1/message/circle/numbers", "", "circles", "circle", "", "laiaiNo"},
            {"/expand/getexpanduserinfo", "", "expandAmount", "expandorder", "expandAmount"},
            {"/businesscard/log", "businessCardLogList", "isAdd", "customer", "", "coursesUser", "openId"},
            {"/shop/myshop", "", "unfinishedMonthlyBillCount", "bill", "billStatus!=8", ""}};
    /**
     * The points' detail (积分明细): each of the asker's records that TOTALS_ADDING adds to the total that it names (the sign-ins, the task rewards
     * received) is a row, its points as changeValue, its time and remarks, newest first before the rows served: path ending, the list, the total's read, field.
     */
    private static final String[] POINTS_DETAIL = {"/getintegraldetail", "userPointList", "/getuserintegralinfo", "totalPoint"};

    /**
     * Paths whose words don't say what they name: path ending, op, resource, then how a read picks its rows, then the fields that the path sets where the
     * request names none (field=value or field=otherField). A path ending may hold an .ashx path's ?action, a ?field=value that stands for that value alone, or
     * a ?field that the read sends. The pick is "one" for a read of one record, and "anyone" for a read (or the invite setting's update) whose user field names
     * who asks and not the rows. It is "received" for a read of what was sent to the asker (the rows' xOperate is the asker's x), "other" for a read of the
     * asker's relations answered as the user on their other side, and "mine" for a read of the records whose <resource>member rows name the asker. The circle
     * server's REST paths and feeds write and read its comments, replies, likes and circles. A homework and its draft are written, and a device is bound to a
     * shop and unbound. The IM group's name, notice and invite setting are updated, and its notice is read. The goods' classes are read (getProductClass). A shop's
     * star orders are listed and read: one paid offline waits for pickup (待自提, orderStatus 2), its code verified at pickup is 已完成 (3), and one
     * whose price is changed is paid the revised price. The shop's income and the courses server's orders of the user are read. The friends to invite to a
     * group, the friend search, the friend requests and the friends are read, and a friend request is sent (state 0). A group is made (state 1); a user's
     * groups, a group's setting, its members and a member are read; its all-gag (isForbidAll) and its founder are set. The encyclopedia's comment is replied
     * to. An expanded-gold tier makes an order (activitydetail), and its cancel cancels the order that its code names (status 4); its voucher page is read
     * and its vouchers uploaded (待确认, status 2, its detail's voucherPics). The retail login goes with
     * the app's token. The withdrawal account and the shop's pay bill are those that the withdrawal's and the activity config's reads answer. An activity is
     * joined or liked, and its detail and all its comments (not the replies) are read; so are a comment's replies with the comment atop them. The courses heard
     * today and earlier are read, and deleted by their lastListenRecordIds. The shop's figures of the day and its bad comments are read; a bad comment handled
     * is status 1. Whether a third-party account is bound to a user is read. An exchange code gives the course that it names (the codes that the back office
     * keeps). A gift card's or pack's activity closed is ended (activityTimeStatus 3). The shop's order that its number names is cancelled (status 6), received
     * (5) or asked to refund (ServiceState 1), and its detail is read; a product's comment is written. The order that a dealer's stock bought makes is
     * 待处理 (status 0), and its detail is read. A dealer's order cancelled is 已取消 (status 5), while another's cancel deletes it; its voucher page is
     * read and its vouchers uploaded (待确认, status 3). A courses order cancelled is status 2, and deleted. A courses notice opened is read (isRead 1). A
     * learning card is given, unclaimed, and taken back. A degree received is status 1. A conversion to retail stock (stockExchange) and a conversion of the
     * stock (currencyExchange) are written, the second done (ExchangeState 1). A buy of stock (insertBuyOrder) is 处理中 (OrderState 0), with its count kept
     * as Quantity. The buys are read as a list (getBuyDetails: the list of buys, and the one that its number names, as its detail). A dealer's certification is
     * sent (checkUserBankCard). A sale of stock is on sale (OrderState 0), and the sales are read. The member's application that a dealer agrees to or refuses,
     * and its payment vouchers, are kept as applyAgentInfo reads them. The e-sign user that the user created is read and updated. A course message's detail and
     * who liked it are read, and so is a course's board of all its users' messages. A training camp's comments are written and listed (all its users' comments,
     * not the replies), and a comment's replies (those whose topCommentId is its id) are read with the comment atop them. A sign-in, a week's and the total
     * ranking's praises, a comment's praise, a learning card used and a learning map day's exam handed in are written. A times card put on or taken off is the
     * card its id names. A shop's times-card and package-card orders are read, and so is a package order (its id ending the path). A card sold at the counter
     * and paid offline (its orderCode's value-card, times-card or package order) is 已完成 (orderStatus 2). A patrol task is read (its patrolId ending the
     * path), and its feedback sent is 已完成 (status 1083003). A bad comment opened and a notice read are isRead 1. An operation centre's bill is reviewed,
     * its voucher page read and its vouchers uploaded (待后台审核汇款凭证, billStatus 6). A shop's day has its step done, or is a rest day:
     * businessBeforeStatus 5 (今日休息, completeStatus 3). A task's reward and a coupon are received (TASK_AWARDS, COUPONS_RECEIVED), and the courses'
     * coupon list is of the coupons received. A withdrawal applied for is withdrawalState 1; one agreed to is withdrawalStatus 2, and 3 once its payment
     * voucher is uploaded. An operation centre audits a shop's application. A shop's reservation cancelled (order/cancel) is 已取消 (reservationStatus 3),
     * and its service order completed (updateOrderStatus) is 已完成 (orderStatus 2). A reservation's price changed (storePriceAdjustment) is paid the
     * revised price, and the order that its write-off makes (addOrder) is 服务中 (orderStatus 0). An application to share a shop (applyShareShop) waits
     * (states 0), as the shop's applications in progress list it, and is agreed to (verifyShareShop, states 1). A shop's own projects are read (selfItems). One
     * that the back office passed is put on or taken off sale (changeStatus): the project that its itemsId names takes the status sent. A shop is closed or
     * opened, and its logos are saved (updateLogo) (AUTHORIZED_SHOP). A user's setting is saved (UserSetting, the new-message switch) and read (GetUserSetting,
     * one record: the last saved). A shop customer's preference is saved (shopCustomerConsult) on his customer file, which his details' first tab reads
     * (getConsult, one record) with the member levels that his edit saved there. A tester's 门店记录 tab (patientPage?patientPhone: a read that sends the
     * field) reads the shop's retail orders (its body naming him and the shop), not its testers as the tester list does. The vouchers uploaded for an operation
     * centre's bill are also its detail's (billInfo) voucherList, as that shows them. A shared owner's 提现明细 (withdrawalList) lists his own withdrawals,
     * by the laiaiNumber that their write keeps (a user's field that the request doesn't send, as otherField, is the asker's, whose app token asks). The gift
     * packs' official templates are kept apart from the gift cards', and one's info (getActivityTemplateInfo) is read from
     * them. The customer that a report's row opens (customerInfo, by shop and userId) is the shop's customer file. A customer
     * file is deleted (deleteShopCustomer) by the userId that the request names, his file's id (KEPT_AS). A group's ranking
     * (groupNotices) reads its members. A value card's 使用明细 (getCardOrderHistory) lists the service orders that it paid, which KEPT_AS and HELD_FIELDS
     * pick by the card's order code, and a times card's (orderType 2) the uses that service orders took of it (TIMES_CARD_USES), picked so too. The
     * products that a service order used (useCommodity) are set on it (LISTED_BY_IDS), which then asks for none (selectCommodityState 0), as when it
     * skips them (skip). A shop's stock changes (inventoryList) are kept apart from its stock (myInventory), and a change's detail is the change
     * that its inventoryLogId names.
     * A training camp's comment's likes are read (全部点赞): those of the comment that the read's trainingCampId names, with
     * their likers' names and portraits, and so are an activity's comment's (getMorePariseList, by its commentId). A shop's payment given an owner
     * (performanceDetail naming a clerk's userId) is 已完成 (distribution 1) in the shop's cash flow. The orders of a business's sales
     * (getPerformanceInfoDetail) are kept apart from the businesses (getPerformanceInfo), so neither list
     * shows a row of the other. The official projects that a shop picked are kept (OFFICIAL_PICKS). A training camp's sign-up (doApply) is kept, naming its
     * camp's product also as courseId, which the camp's detail reads by, and the study tab's offline courses (getSdOfflineList) are the asker's sign-ups. The
     * IM group's head is updated (updateGroupHeadImg), and its notice is also its page's 公告 (rule). The mall's checkout (getorderinfo_zb) reads the user's
     * addresses, as its addressData (READ_AS), so that it offers his default one. The store's material centre (store/material/page) is
     * read apart from the user's own materials (storecenter), as the 艾艾贴 material centre is (center).
     */
    private static final String[][] ALIASES = {
            {"/v1/circle/comment", "write", "comment"}, {"/v1/circle/comments", "read", "comment"}, {"/circle/circlecommentsadd", "write", "comment"},
            {"/getcirclecommentslist2", "read", "comment"}, {"/getcirclecommentslist3", "read", "comment"}, {"/getcirclecommentslistmore", "read", "comment"},
            {"/circlecommentlist", "read", "comment"}, {"/circle/deletecomments", "delete", "comment"},
            {"/comment/reply", "write", "reply"}, {"/comment/replys", "read", "reply"},
            {"/v1/circle/like", "write", "like"}, {"/circle/cirelelikeadd", "write", "like"}, {"/circle/cirelelikecancel", "delete", "like"},
            {"/getcirclelikeuserheadimglist", "read", "like"},
            {"/v2/recommend", "read", "circle"}, {"/v1/circle/friends", "read", "circle"}, {"/v1/circle/mine", "read", "circle"},
            {"/v1/topic/circles", "read", "circle"}, {"/circle/lastest", "read", "circle"}, {"/circle/greatest", "read", "circle"},
            {"/circleranking/circlelist", "read", "circle"}, {"/circlelistmy", "read", "circle"}, {"/circlelistfriends", "read", "circle"},
            {"/circlelistfriendsall", "read", "circle"}, {"/circlerecommendedlist", "read", "circle"}, {"/v2/circle/detail", "read", "circle", "one"},
            {"/usertask", "write", "homework"}, {"/usertaskdraft", "write", "homework"}, {"/agent/relation/bundling", "write", "device"}, {"/agent/relation/unbundling", "delete", "device"},
            {"/group/updategroupremark", "update", "group"}, {"/group/updategroupallow", "update", "group", "anyone"},
            {"/group/updategroupannouncement", "update", "group", "many", "rule=announcement"}, {"/group/getgroupannouncement", "read", "group", "one"},
            {"/group/updategroupheadimg", "update", "group"}, {"/getproductclass", "read", "goodclass"}, {"/store/material/page", "read", "storecenter"},
            {"/star/order/orderlist", "read", "starorder"}, {"/star/order/orderdetails", "read", "starorder", "one"},
            {"/star/order/offlinepayorder", "update", "starorder", "many", "orderStatus=2"}, {"/star/order/verifyorder", "update", "starorder", "many", "orderStatus=3"},
            {"/star/order/storepriceadjustment", "update", "starorder", "many", "realPayPrice=revisedPrice,payAmount=revisedPrice"},
            {"/myincome/orderlist", "read", "income"}, {"/myincome/orderinfo", "read", "income", "one"}, {"/getorderdetail", "read", "userorder", "one"},
            {"/group/addfriendsgroup", "read", "friend", "other"}, {"/friends/getnewfriends", "read", "newfriend", "received"},
            {"/friends/sendaddfriends", "write", "newfriend", "many", "state=0"}, {"/friends/getfriends", "read", "friend", "other"},
            {"/friends/searchfriendsbyacmenumber", "read", "user", "one"}, {"/group/creategroup", "write", "group", "many", "state=1"},
            {"/group/getgroupall", "read", "group", "mine"}, {"/laiailistbynumber", "read", "group", "mine"},
            {"/api/app/groupsetting", "read", "group", "one"}, {"/v2/group/getgrouplist?type=2", "read", "group", "mine"},
            {"/group/getgroupmemberspage", "read", "groupmember", "anyone"}, {"/api/app/groupnotices", "read", "groupmember", "anyone"},
            {"/group/addgroupgaguserall", "update", "group", "many", "isForbidAll=1"}, {"/group/removegaguserall", "update", "group", "many", "isForbidAll=0"},
            {"/group/updategroupfounder", "update", "group", "many", "founder=newFounder"}, {"/baike/baikecommentreply", "write", "baikecomment"},
            {"/api/app/activitydetail", "write", "expandorder"}, {"/passport/acmelogin", "retaillogin", "retailagent"},
            {"/withdrawal/settingaccount", "update", "withdrawalaccount", "many", "isWeChatAccount=accountType"},
            {"/withdrawal/mywithdrawal", "read", "withdrawalaccount", "one"}, {"/activity/settingshoppaybill", "update", "configde"},
            {"/getlistreply", "write", "activitycomment"}, {"/getmoremessage", "read", "activitycomment", "anyone", "topCommentId=0"}, {"/usersign", "write", "usersign"},
            {"/gettodaycoursehistorylist", "read", "cataloguelisten"}, {"/getearliercoursehistorylist", "read", "cataloguelisten"},
            {"/getlistenrecordlist", "read", "cataloguelisten"},
            {"/deletecoursehistory", "delete", "cataloguelisten", "many", "id=lastListenRecordIds"},
            {"/reservation/reservationdata", "read", "reservationdata", "one"}, {"/bad/comment/simple/list", "read", "badcomment"},
            {"/thirdpartylogin/isuserbinding", "binding", "user"},
            {"/expand/cancelexpandorder", "update", "expandorder", "many", "orderStatus=4"}, {"/exchangecourse", "exchange", "exchangecode"},
            {"/expand/getvoucherinfo", "read", "expandorder", "one"}, {"/expand/uploadpayvoucher", "update", "expandorder", "many", "orderStatus=2,voucherPics=voucherArray"},
            {"/group/getgroupfriendsinfo", "read", "groupmember", "one"}, {"/card/activity/close", "update", "cardactivity", "many", "activityTimeStatus=3"},
            {"/pack/activity/close", "update", "packactivity", "many", "activityTimeStatus=3"}, {"/bad/comment/handle", "update", "comment", "many", "badCommentStatus=1"},
            {"/order.ashx?ordercancel", "update", "apporder", "many", "OrderStatus=6"}, {"/order.ashx?ordercomplete", "update", "apporder", "many", "OrderStatus=5"},
            {"/api/app/ordercomment", "update", "apporder", "many", "ServiceState=1"}, {"/api/app/productcomment", "write", "productcomment"},
            {"/order.ashx?getorderdetails", "read", "apporder", "one"}, {"/order/buyinventory", "write", "order", "many", "orderStatus=0"},
            {"/ordernew.ashx?getorderinfo_zb", "read", "address"},
            {"/sellorder.ashx?insertsellorder", "write", "sellorder", "many", "OrderState=0"}, {"/sellorder.ashx?getalreadyselllist", "read", "sellorder"},
            {"/agent/manage/auditagentapply", "update", "agent"}, {"/agent/manage/applyagentvoucher", "update", "agent"},
            {"/esign/user/getesignuserdetail", "read", "esignorganizeuser", "one"}, {"/esign/user/updateuser", "update", "esignorganizeuser"},
            {"/coursemessagedetail", "read", "coursemessage", "one"}, {"/coursemessagelist", "read", "coursemessage", "anyone"},
            {"/coursemessagepraiselist", "read", "coursemessagepraise", "anyone"}, {"/coursedetailaddmessage", "write", "trainingcampcomment"},
            {"/gettrainingcampcommentlist", "read", "trainingcampcomment", "anyone", "topCommentId=0"}, {"/getjoin", "write", "activityjoin"},
            {"/gettrainingcampcommentreplylist", "read", "trainingcampcomment", "anyone", "topCommentId=commentId"},
            {"/getcourseheadercomment", "read", "trainingcampcomment", "one", "id=commentId"},
            {"/gettrainingcamppraiselist", "read", "coursedetailmessagepraise", "anyone"}, {"/getmorepariselist", "read", "activitycommentpraise", "anyone"},
            {"/messageeditorreply", "read", "activitycomment", "anyone", "topCommentId=commentId"}, {"/getheadercomment", "read", "activitycomment", "one", "id=commentId"},
            {"/getanlist", "read", "an", "one", "topCommentId=0"}, {"/getcoursedetailinfo", "read", "coursedetail", "one", "topCommentId=0"},
            {"/doapply", "write", "trainingcampapply", "many", "courseId=productId"}, {"/getsdofflinelist", "read", "trainingcampapply"},
            {"/getactivityzan", "write", "activityzan"}, {"/weekpraise", "write", "weekpraise"}, {"/rankingtotalpraise", "write", "rankingtotalpraise"}, {"/getactivitypraise", "write", "activitycommentpraise"}, {"/getuserlearncard", "write", "learncarduse"}, {"/submitstatus", "write", "noteexamsubmit"}, {"/once/card/updatestate", "update", "card"}, {"/once/card/oncecardlist", "read", TIMES_CARD_ORDERS}, {"/package/order/orderlist", "read", "packageorder"}, {"/package/order/", "read", "packageorder", "one"}, {"/patrol/task/", "read", "task", "one", "patrolId=id"},
            {"/bad/comment/markasread", "update", "badcomment", "many", "isRead=1"}, {"/user/message/setread", "update", "message", "many", "isRead=1"}, {"/center/bill/verify", "update", "bill"},
            {"/store/operation/order/handleorder", "update", "storeorder"},
            {"/center/bill/uploadvoucherlist", "update", "bill", "many", "billStatus=6,voucherList=voucherArray"}, {"/center/bill/getvoucherinfo", "read", "bill", "one"},
            {"/progress/todayrest", "update", "progress", "many", "businessBeforeStatus=5,completeStatus=3"}, {"/progress/updatebusinessstatus", "update", "progress"},
            {"/prepaid/card/order/offlinepayprepaidorder", "update", VALUE_CARD_ORDERS, "many", "orderStatus=2"},
            {"/activity/order/offlinepayorder", "update", TIMES_CARD_ORDERS, "many", "orderStatus=2"},
            {"/packagecard/offlinepayorder", "update", "packageorder", "many", "orderStatus=2"},
            {"/order/orderdetailsby202010", "read", "order", "one"}, {"/patrol/task/updatefeedback", "update", "task", "many", "status=1083003"},
            {"/acme-new-aat/api/app/order/cancelorder", "update", "order", "many", "orderStatus=5"},
            {"/acme-xls-order/api/app/order/cancelorder", "update", "order", "many", "orderStatus=5"},
            {"/order/cancelorder", "delete", "order"}, {"/cancelorder", "update", "userorder", "many", "orderStatus=2"}, {"/deleteorder", "delete", "userorder"},
            {"/operateinform", "update", "inform", "many", "isRead=1"}, {"/userdonationstudycard", "write", "unclaimedcard"}, {"/rollbacklearncard", "delete", "unclaimedcard"},
            {"/userreceivedegree", "update", "mydegree", "many", "status=1,id=diplomaId"},
            {"/acme-new-aat/api/app/order/getvoucherinfo", "read", "order", "one"}, {"/acme-new-aat/api/app/order/uploadvoucherlist", "update", "order", "many", "orderStatus=3"},
            {"/xls/aat/stockexchange", "write", "stockexchange"}, {"/virtualcurrencyapi.ashx?currencyexchange", "write", "currencyexchange", "many", "ExchangeCount=Amount,ExchangeState=1"},
            {"/buyorder.ashx?insertbuyorder", "write", "buy", "many", "OrderState=0,Quantity=Amount"}, {"/buyorder.ashx?getbuydetails", "read", "buy"},
            {"/authentication.ashx?checkuserbankcard", "write", "certification"},
            {TASK_AWARDS[0], "award", TASK_AWARDS[1]}, {COUPONS_RECEIVED[0], "receive", COUPONS_RECEIVED[1]}, {COUPONS_RECEIVED[3], "read", COUPONS_RECEIVED[2]},
            {"/revenuemanage/applywithdrawal", "write", "withdrawallog", "many", "withdrawalState=1"}, {"/operationcenter/auditshopapply", "update", "shopaudit"},
            {"/withdrawal/new/agreeapply", "update", "withdrawal", "many", "withdrawalStatus=2"},
            {"/withdrawal/new/uploadpaymentvoucher", "update", "withdrawal", "many", "withdrawalStatus=3"},
            {"/withdrawal/new/withdrawallist", "read", "withdrawal", "many", "laiaiNumber=laiaiNumber"},
            {"/gift/pack/activity/getactivitytemplatelist", "read", "packtemplate"},
            {"/gift/pack/activity/getactivitytemplateinfo", "read", "packtemplate", "one"},
            {"/api/app/order/cancel", "update", "reservation", "many", "reservationStatus=3"}, {"/order/updateorderstatus", "update", "order", "many", "orderStatus=2"},
            {"/commodity/relation/usecommodity", "update", "order", "many", "selectCommodityState=0"},
            {"/commodity/relation/skip", "update", "order", "many", "selectCommodityState=0"},
            {"/reservation/storepriceadjustment", "update", "reservation", "many", "orderPayAmount=revisedPrice"},
            {"/acme-xls-reservation/api/app/order/addorder", "write", "order", "many", "orderStatus=0"},
            {"/shop/applyshareshop", "write", "shareshop", "many", "states=0"}, {"/shop/getshareshopinglist", "read", "shareshop", "many", "states=0"},
            {"/shop/verifyshareshop", "update", "shareshop", "many", "states=1"}, {"/app/items/selfitems/page", "read", "item"},
            {OFFICIAL_PICKS[0], "write", OFFICIAL_PICKS[1]}, {"/shop/items/config/changestatus", "update", "item"},
            {"/api/app/shop/close", "update", AUTHORIZED_SHOP, "many", "status=1"}, {"/api/app/shop/open", "update", AUTHORIZED_SHOP, "many", "status=0"},
            {"/shop/updatelogo", "update", AUTHORIZED_SHOP}, {"/user/usersetting", "update", "usersetting"}, {"/user/getusersetting", "read", "usersetting", "one"},
            {"/api/shopcustomerconsult/getconsult", "read", "patient", "one"}, {"/api/shopcustomerconsult", "update", "patient"}, {"/api/patient/patientpage?patientPhone", "read", "shoprecord"},
            {"/api/patient/customerinfo", "read", "patient", "one"}, {"/api/patient/deleteshopcustomer", "delete", "patient"},
            {"/order/getcardorderhistory?orderType=2", "read", TIMES_CARD_USES}, {"/order/getcardorderhistory", "read", "order"},
            {"/store/inventory/inventorylist", "read", "inventorylog"}, {"/store/inventory/inventorydetails", "read", "inventorylog", "one"},
            {"/score/performancedetail?userId", "update", "realpaylog", "many", "distribution=1"}, {"/score/getperformanceinfodetail", "read", "performanceorder"}};
    /**
     * Requests whose fields are kept or read under other names: path ending, then name=sent field (the withdrawal account's WeChat name, the pay bill chosen
     * and uploaded; a star order's customer; the group member asked about; the user whose groups are asked for; the bad comment handled and opened; the chapter
     * whose homework is asked for; the mall cart's kind, its tab; a times card's pay vouchers; the courses searched for by name, their productName; a dealer's
     * buy of stock, its number, as the buy's detail reads it; a chapter's listen save, its position in seconds, as its course's reads carry it; the user's
     * portrait, as the login reads it; a card's 使用明细, by its order's code, the service orders that it paid; the customer file deleted, named by his
     * userId, which is the file's id; a camp comment's likes, by the comment that their read's trainingCampId names, and an activity comment's, by its
     * commentId; a reservation paid offline, by its code; a training camp's sign-up, its applicant's name as userName, since its name is that of its camp, as
     * the study tab's offline courses show it; a circle
     * reply to a reply, the name of the one replied to, as the comment's detail reads it; a sale order that an operation centre refuses, its reason as
     * cancelReason, as its 已取消 row shows it; a tester's 服务订单 tab, the service orders whose orderPhone is his patientPhone; a gift card's or
     * pack's official template's info, the template whose templateId its id names).
     */
    private static final String[][] KEPT_AS = {{"/productsearch", "productName=courseName"}, {"/withdrawal/settingaccount", "weChatNickname=accountName"},
            {"/activity/settingshoppaybill", "isUseDefalutShopPayBill=isDefault", "uploadShopPayBill=shopPayBill"}, {"/star/order/addstarorder", "realName=nickName", "phone=mobile"},
            {"/group/getgroupfriendsinfo", "laiaiNumber=laiaiNumberFriends"}, {"/bad/comment/handle", "badCommentId=id"}, {"/gethomeworkdetail", "courseCatalogueId=id"},
            {"/bad/comment/markasread", "badCommentId=id"}, {"/reservation/storepriceadjustment", "reservationId=id"}, {"/order.ashx?getcart", "CartType=payAccountType"},
            {"/laiailistbynumber", "laiaiNumber=laiaiNo"}, {"/v2/group/getgrouplist", "laiaiNumber=groupCode"}, {"/addoncecardorder", "payImagesUrl=payImagesUrls"},
            {"/buyorder.ashx?getbuydetails", "BuyOrderNo=OrderNo"}, {"/cataloguelistensave", "lastListenTime=lastTime"},
            {"/user/updateuserheadimg", "UserHeadImg=headImg"}, {"/getcardorderhistory", "prepaidOrderCode=orderCode"},
            {"/store/inventory/inventorydetails", "id=inventoryLogId"}, {"/api/patient/deleteshopcustomer", "id=userId"},
            {"/gettrainingcamppraiselist", "trainingCampCommentId=trainingCampId"},
            {"/getmorepariselist", "activityCommentId=commentId"}, {"/api/app/order/offlinepayorder", "reservationCode=orderCode"},
            {"/doapply", "userName=name"}, {"/circle/comment/reply", "remindUserName=replyName"}, {"/store/operation/order/handleorder", "cancelReason=reason"},
            {"/api/app/patientorderpage", "orderPhone=patientPhone"}, {"/activity/getactivitytemplateinfo", "templateId=id"}};
    /**
     * Writes whose sent field sets another of the record they name, in codes of its own: path ending, the sent field, the
     * record's, then sent=set (an operation centre's review of its bill: agreed 1, waiting for the back office 3; refused 2,
     * refused 2; a shop's day, its step (type) done: done 3, the next under way 2, the summary (3) done: the day 已完成
     * 2; a shop's application that the operation centre agrees to, 1, waiting for the platform 2, or refuses, 2, refused 3; a shop's customer file
     * added, no id sent, is self-built: isSelfBuild 1; a sale order that the operation centre handles (handleOrder, the sale order that its orderId
     * names): agreed to, 1, 已完成 2, or refused, 2, 已取消 3).
     */
    private static final String[][] SET_AS = {{"/center/bill/verify", "verifyStatus", "billStatus", "1=3", "2=2"},
            {"/progress/updatebusinessstatus", "type", "businessBeforeStatus", "1=3"}, {"/progress/updatebusinessstatus", "type", "businessIngStatus", "1=2", "2=3"},
            {"/progress/updatebusinessstatus", "type", "businessAfterStatus", "2=2", "3=3"}, {"/progress/updatebusinessstatus", "type", "completeStatus", "3=2"},
            {"/operationcenter/auditshopapply", "operationAuditState", "auditState", "1=2", "2=3"},
            {"/store/operation/order/handleorder", "verifyType", "orderStatus", "1=2", "2=3"},
            {"/api/patient/savepatient", "id", "isSelfBuild", "null=1"}};
    /**
     * Writes whose sent amount sets another field of the record they name to its difference from one that the record holds: path ending, the field set,
     * the sent field, the record's (a reservation's price changed: its 门店调价, the new price less the price that any change starts from).
     */
    private static final String[][] SET_AS_DIFFERENCE = {{"/reservation/storepriceadjustment", "storePriceAdjustment", "revisedPrice", "originalPayAmount"}};
    /**
     * Writes that post the new record's fields as one object and its lines as a list, answered with the new record's id: path ending, the object, the list,
     * the record's name for its lines, each with the fields (its specPrice, duration ...) of the spec that its specId names, kept or served (a quick order's
     * reservation and its detailList, kept as the reservation's items, each paying its price × number,
     * which add up to its orderTotalPrice and orderPayAmount).
     */
    private static final String[][] POSTED_WHOLE = {{"/shop/addreservation", "reservation", "detailList", "items"}};
    /**
     * Writes whose lines are kept under the name their readers read, each with the fields of the shop's project spec that its specId names: path ending,
     * the lines' sent name, the kept one (a gift card's or pack's projects).
     */
    private static final String[][] LINES_KEPT_AS = {{"/gift/card/activity", "itemSpecVOList", "activityItemSpecRespVOList"}, {"/gift/pack/activity", "itemSpecVOList", "activityItemSpecRespVOList"}};
    /**
     * Writes that post one product's spec (or the product) and number flat, kept with it as their one line under the name
     * its readers read, with the fields of the spec and of the product holding it (kept or served) and the number as its
     * quantity, its price × number as their amounts: path ending, the lines' name, then the amounts' names (a dealer's
     * stock purchase: orderDetail; totalProductAmount for its row, totalCommodityAmount and payAmount for its detail).
     */
    private static final String[][] ONE_LINE_ORDERS = {{"/order/buyinventory", "orderDetail", "totalProductAmount", "totalCommodityAmount", "payAmount"}};
    /**
     * Writes that mark the kept or served record (an order's line) that their field names: path ending, the
     * field, the mark (a product's comment: its order line commented; a reservation written off: 已到店;
     * a bad comment handled: its list record 已处理; a bad comment opened: its row on the supervisor's day read;
     * a cost sheet saved: 已提交 on the sheets' list; a reservation paid offline, by its code: 待到店).
     */
    private static final String[][] MARKS = {{"/api/app/productcomment", "OrderProductID", "IsUserComment=1"}, {"/acme-xls-reservation/api/app/order/addorder", "reservationId", "reservationStatus=1"},
            {"/bad/comment/handle", "badCommentId", "status=1"}, {"/bad/comment/markasread", "badCommentId", "isRead=1"}, {"/cost/savecostquestionlist", "id", "costStatus=1"},
            {"/api/app/order/offlinepayorder", "reservationCode", "reservationStatus=0"}};
    /**
     * Gift cards' and packs' activities, which the server sets going (state 1) and
     * times from their period (activityTimeStatus: not started 2, running 1, ended 3).
     */
    private static final Set<String> PERIODS = new HashSet<>(Arrays.asList("cardactivity", "packactivity"));
    /**
     * Writes whose new record's id is set on the kept records of a resource that their field names: path ending, resource, field, the id's field there, then
     * field=the new record's field that is set too (a service order's conditioning record, whose suggestion and its time a tester's 服务订单 tab shows on
     * the order; a reservation written off, the service order that its write-off makes, which its row's 查看订单 opens).
     */
    private static final String[][] NOTED_ON = {{"/progress/addconditioningrecord", "order", "orderId", "conditioningRecordId", "suggestion=suggestion",
            "suggestionTime=gmtCreate"},
            {"/acme-xls-reservation/api/app/order/addorder", "reservation", "reservationId", "orderId"}};
    /**
     * A friend request accepted (addFriends, the accepter's laiaiNumber and the asker's laiaiNumberOperate): the requests that the asker sent to the accepter
     * are accepted, as the accepter's new friends read them: path ending, resource, field, value.
     */
    private static final String[] REQUESTS_ACCEPTED = {"/friends/addfriends", "newfriend", "state", "1"};
    /** The count of the friend requests sent to the asker (laiaiNumber) that wait (not accepted): path ending, resource, field, value. */
    private static final String[] REQUESTS_WAITING = {"/friends/getmsgcount", "newfriend", "state", "0"};
    /**
     * Writes naming kept records in a list of their ids: path ending, the list, the records' id field, the record's list of them (a thermal contrast's scans;
     * the products that a service order used, picked by their relationIds, which its detail lists), then field=max or field=min, the record's highest or
     * lowest of the records' field (the contrast's highest and lowest temperatures).
     */
    private static final String[][] LISTED_BY_IDS = {{"/thermal/scan/savecontrast", "thermalDetailIdList", "thermalDetailId", "thermalScanList",
            "maxTemperature=max", "minTemperature=min"}, {"/commodity/relation/usecommodity", "relationIds", "relationId", "consumeSpecList"}};
    /** Reads of the old server (action=...) whose callers keep the answer itself as the list (the provinces, cities and districts). */
    private static final Set<String> BARE_LIST_ACTIONS = new HashSet<>(Arrays.asList("getarea"));

    /** Uploads of the file host whose callers put the host in front of the answer: they answer the kept files' paths, not their whole URLs. */
    private static final Set<String> PATH_ANSWER_UPLOADS = new HashSet<>(Arrays.asList("/Api/Upload/uploadImageList"));

    /** The circle server's paths through the gateway (a post published): like its own host's answers, they hand texts out Base64-encoded. */
    private static final String[] CIRCLE_GATEWAY_ENDINGS = {"/api/app/publishcircle"};
    /**
     * The user's posts that his business card lists (getCircleList): path ending, then the names under which each row carries its text Base64-encoded
     * and its pictures (none an empty list).
     */
    private static final String[] CARD_POSTS = {"/circle/getcirclelist", "circleContent", "circlePicList"};
    /**
     * The circle's messages about a user's posts: their list, one (msgId) marked read by its user, what they are kept as. A comment (msgType 1, its text) or
     * like (2) that another user writes on a kept post is kept for the post's writer with that user's name, portrait and number; the list's typeId 0 lists
     * them all, 1 the comments, 2 the likes.
     */
    private static final String[] CIRCLE_MESSAGES = {"/v1/message", "/v1/message/read", "circlemessage"};
    /**
     * Reads whose callers read the rows as one list inside an object, the page asked for (the encyclopedia's comments): path ending, the object's
     * name, the list's name.
     */
    private static final String[][] NESTED_LISTS = {{"/baike/baikecommentslist", "ArticleCommentsData", "ArticleCommentList"}};
    /** Reads of one record whose list of children is the page asked for (a post's detail, whose comments its screen loads a page at a time). */
    private static final String[][] CHILDREN_PAGED = {{"/v2/circle/detail", "comments"}};
    /**
     * Reads whose answer carries, beside its rows, what is kept of other resources that the read's fields name,
     * whoever wrote it: path ending, then name=resource (the circle feed's topics and teams; "mine": those whose
     * members name the asker; an activity's comments; name=resource=page: a course message's replies as a page;
     * name=resource=newest: the newest alone, where the answer names none, as the workbench's home reads the newest notice; name=resource=field: those
     * whose field holds the answer's id, before the rows served, as a training camp's detail, read by its product, shows its comments;
     * name=resource=field=param: those whose field holds the read's param, as a comment's thread shows its likes).
     */
    private static final String[][] BESIDE_ROWS = {{"/v2/recommend", "topics=topic", "groups=group", "mine=group"},
            {"/getanlist", "activityCommentList=activitycomment"}, {"/coursemessagedetail", "replyPageInfo=coursemessagereply=page"},
            {"/messageeditorreply", "commentPraiseUserList=activitycommentpraise=activityCommentId=commentId"},
            {"/getcoursedetailinfo", "trainingCampCommentList=trainingcampcomment=trainingCampId"},
            {"/shop/myshop", "userMessageRes=message=newest"}};
    /**
     * The topic page's read: the kept topic that its topicId names (or, without one, its topicName, as a post's topic tag opens the page) under topic, and a
     * page of the kept posts whose topicIds hold it under circles.
     */
    private static final String TOPIC_PAGE = "/v1/topic/circles";
    /**
     * Counts that a record answers from its children (withChildren) where it has none: resource, count field, children (a post's comments and likes, a
     * comment's replies, a course message's replies and likes, a training camp's comment's likes, a ranking row's likes, a group's members, also as its
     * count that the group's join page reads); where a fourth is given, the count of a resource's records whose field of that name holds the record's own
     * (a times card's sales: the orders of the card sold, sellNum, 已售张数 on the shop's once-card list), or field=own field, where they differ (an
     * activity's or a training camp's comment's replies, kept beside the comments: those whose topCommentId is its id, 共N条评论 on its thread).
     */
    private static final String[][] CHILD_COUNTS = {{"circle", "commentCount", "comments"}, {"circle", "likeCount", "likes"}, {"comment", "replyCount", "replys"},
            {"coursemessage", "replyCount", "coursemessagereplys"}, {"coursemessage", "praiseCount", "coursemessagepraises"},
            {"trainingcampcomment", "praiseNum", "coursedetailmessagepraises"}, {"activitycomment", "praiseNum", "activitycommentpraises"},
            {"weekrank", "praiseNum", "weekpraises"}, {"listenrank", "praiseNum", "rankingtotalpraises"},
            {"group", "memberCount", "groupmembers"}, {"group", "count", "groupmembers"}, {"oncecard", "sellNum", TIMES_CARD_ORDERS, "activityId"},
            {"activitycomment", "replyNum", "activitycomment", "topCommentId=id"}, {"trainingcampcomment", "replyNum", "trainingcampcomment", "topCommentId=id"}};
    /**
     * The encyclopedia's comments, each answered with the count of its replies where it has none: the records kept under the replies' read or written as
     * replies (CommentsType 2) that name its article and floor.
     */
    private static final String[] BAIKE_REPLIES = {"/baike/baikecommentslist", "ArticleCommentsReplysCount", "/api/baike/baikecommentsreplysmore", "ArticleID", "ArticleFloor"};
    /**
     * A kept group's page: its read (groupSetting) answers it with its desc ("" where none was given) and joinType (IN_GROUP); its join (the group's path
     * with code 666) keeps the asker among its members and answers joinType 1, as AddTeamBean reads it; its exit (logoff) takes the asker out of its members.
     */
    private static final String[] GROUP_PAGE = {"/api/app/groupsetting", "/v2/group", "code", "666", "/v1/group/logoff"};
    /**
     * Reads of one record whose id nothing keeps, which answer a code of their own: path ending, the code, its message, the id's field (a group's info,
     * getGroupInfo, whose state IN_GROUP sets: IG1000; a post's detail, once its writer has deleted it: 0001, no data).
     */
    private static final String[][] GONE = {{"/group/getgroupinfo", "IG1000", "该群已不存在", "groupId"}, {"/v2/circle/detail", "0001", "该圈子已不存在", "circleId"}};
    /**
     * Fields of a read's rows that say whether a kept groupmember row has a user in the group (the row's, else the read's groupId): path ending, field, its
     * values in and out, then the row's field naming the user, else the asker (the laiaiNumber asking, else the user whose token the request carries). The
     * friends to invite to a group are each in it already (state "1") or not; a group's page answers joinType 1 to a member, its info state "1".
     */
    private static final String[][] IN_GROUP = {{"/group/addfriendsgroup", "state", "\"1\"", "\"0\"", "laiaiNumber"}, {GROUP_PAGE[0], "joinType", "1", "0"},
            {GONE[0][0], "state", "\"1\"", "\"0\""}};
    /**
     * Reads that answer only the records holding their field (a group page's 热门 and 最新: the posts published in the group that its groupId names; a
     * value card's 使用明细: the service orders that it paid).
     */
    private static final String[][] HELD_FIELDS = {{"/v1/group/circle/greatest", "groupId"}, {"/v1/group/circle/lastest", "groupId"},
            {"/getcardorderhistory", "prepaidOrderCode"}};
    /**
     * A read that answers only the records whose field is that of a line of the kept record that its field names: path ending, the read's field, the
     * record's lines, the lines' field (the shop's projects offered with a customer's once card, those of the card, by their specId).
     */
    private static final String[] COVERED_BY = {"/items/getshopitems", "activityId", "itemSpecVOList", "specId"};
    /**
     * Reads of a time span: path ending, its start's and end's fields, then the records' time, outside which they are not answered (the shop's reservations of
     * the span that their list's calendar picks, by their reservationTime, and its service orders, by their gmtCreate; its royalties of the days picked on
     * 提成明细, by their gmtCreate). An end that names a day alone takes in the whole day.
     */
    private static final String[][] TIME_SPANS = {{"/reservation/list", "startTime", "endTime", "reservationTime"},
            {"/app/order/list", "startTime", "endTime", "gmtCreate"}, {"/commission/log/page", "startTime", "endTime", "gmtCreate"}};
    /**
     * What the circle server keeps with a post, comment, reply or like: its writer (the user the token names) under the names its readers read, user
     * field=author field. A like's userId names the post's writer, not its own.
     */
    private static final Set<String> AUTHORED = new HashSet<>(Arrays.asList("circle", "comment", "reply", "like"));
    private static final String[][] AUTHOR_FIELDS = {{"nickName", "nickName"}, {"userHeadImg", "avatar"}, {"laiaiNumber", "laiaiNo"}, {"UserID", "userId"}};
    /** A user's fields that friends and searches answer as the user's profile. */
    private static final String[] PROFILE = {"laiaiNumber", "nickName", "userHeadImg", "mobile", "sex", "userName", "agentLevel", "backgroundPicture", "provinceID"};
    /** The field naming the user (laiaiNumber) whose courses token a request carries (Authorization): kept on what it writes, matched by what it reads. */
    private static final String COURSES_USER = "coursesUser";
    /**
     * Resources kept for the user whose app token the request carries, read and changed by that user alone, as COURSES_USER's: the expanded-gold orders, an
     * offline store's withdrawals, the user's settings, the user's clients (我的客户), a dealer's sales, conversions (also to retail stock) and buys of
     * stock, the mall's orders, cart rows and addresses (whose requests name the user by an id that reaches the server empty), the devices that the user
     * bound (我的设备), a dealer's certification and stock, the withdrawal account that the withdraw screen shows (kept apart from the withdrawals, whose
     * lists it would join as a row), and the bank card that a shared owner binds for his commission's withdrawals.
     */
    private static final Set<String> KEPT_FOR_TOKEN = new HashSet<>(Arrays.asList("expandorder", "withdrawallog", "usersetting", "customer", "sellorder",
            "currencyexchange", "stockexchange", "buy", "apporder", "cart", "address", "device", "certification", "userinventory", "withdrawalaccount", "bank"));
    /**
     * Writes kept too on a line of the kept or served record of a resource that their field names: path ending, resource, field, the lines, the line
     * (field=value; "" the first, added where there is none), then what is kept there: the request's field, unless empty, or list[] where the new record
     * joins that list (a day's summary on its summary node; a day's photo in the imageList of its first line, which its screen shows).
     */
    private static final String[][] ON_LINE = {{"/progress/updatebusinessstatus", "progress", "progressId", "detailsList", "nodeType=20", "summary"},
            {"/progress/uploadimage", "progress", "progressId", "detailsList", "", "imageList[]"}};
    /**
     * Updates that change the record's rows in the back office's other answers too, found by its naming field in each: path ending, the field (a patrol
     * task's feedback: the task on the supervisor's day; a payment's owner: the payment's allocation detail).
     */
    private static final String[][] ROWS_ELSEWHERE = {{"/patrol/task/updatefeedback", "patrolId"}, {"/score/performancedetail", "performanceId"}};
    /**
     * Updates that stamp the record with their time and the user who asks: path ending, the time's name, then field=the user's fields, the first it has (a
     * group's notice: when and by whom it was posted; a courses order cancelled: when, which its detail shows as 取消时间).
     */
    private static final String[][] UPDATED_BY = {{"/group/updategroupannouncement", "updateTime", "name=nickName|userName|mobile", "userHeadImg=userHeadImg"},
            {"/cancelorder", "gmtModified"}};
    /**
     * New records naming a user by his mobile or another of his numbers: path ending, the number's field, then field=the user's field (a clerk added by his
     * phone: his number; a chat message collected, by its sender's number: the sender's name, which the favourites show as nickName).
     */
    private static final String[][] USERS_BY_MOBILE = {{"/api/store/clerk", "phoneNumber", "laiaiNumber=laiaiNumber"},
            {"/user/addcollection", "laiaiNumberOperate", "nickName=nickName"}};
    /**
     * Writes whose new record names the user who asks (the courses' or the app's token) as its author: path ending, then field=the user's fields, the
     * first it has (an activity's comment, a course message, its reply and its like, a training camp's comment and its like, an application to share a
     * shop and a shared owner's withdrawal, an encyclopedia comment or reply: its writer's name, portrait and number, as its row shows them and its
     * portrait opens the writer's page; a group made: its founder's name and portrait, which its notice's read answers until a notice is posted, as a
     * member's notice row names the founder). A field named resource.field is of the user's last record of that resource (KEPT_FOR_TOKEN's): a shared
     * owner's withdrawal carries the number of the bank card that he bound, which the shop's 查看收款账户 shows.
     */
    private static final String[][] AUTHORS = {{"/getlistreply", "userId=UserID", "userName=NickName", "userPic=UserHeadImg"},
            {"/baike/baikecommentreply", "Name=NickName|nickName|mobile", "UserHeadImg=UserHeadImg|userHeadImg", "laiaiNumber=laiaiNumber"},
            {"/coursemessage", "userId=UserID", "nickName=NickName", "userPic=UserHeadImg"}, {"/coursemessagereply", "userId=UserID", "nickName=NickName", "userPic=UserHeadImg"},
            {"/coursemessagepraise", "praiseUserId=UserID", "nickName=NickName", "userPic=UserHeadImg"},
            {"/coursedetailaddmessage", "userId=UserID", "userName=NickName", "userPic=UserHeadImg"},
            {"/coursedetailmessagepraise", "nickName=NickName", "userPic=UserHeadImg"}, {"/getactivitypraise", "nickName=NickName", "userPic=UserHeadImg"},
            {"/shop/applyshareshop", "realName=realName|NickName", "agentNumber=agentNumber|laiaiNumber", "laiaiNumber=laiaiNumber"},
            {"/withdrawal/new/applywithdrawal", "realName=realName|NickName", "agentNumber=agentNumber|laiaiNumber", "laiaiNumber=laiaiNumber",
                    "bankCardNumber=bank.bankCardNumber"},
            {"/group/creategroup", "name=nickName|userName|mobile", "userHeadImg=userHeadImg"}};
    /**
     * Reads of one record that says on how many days the asker's records of a resource were kept
     * and whether today is one: path ending, record, count, today, resource (the sign-ins).
     */
    private static final String[][] DAYS_KEPT = {{"/getuserintegralinfo", "userPointInfo", "signCount", "isSignToday", "usersign"}};
    /**
     * Fields set where the asker keeps a related record: the resource whose rows a read answers, or the path ending of a read of
     * one record; the field; the related records, the row's children or a resource's records naming what was read; the value; for
     * a read of one record, the naming field, and for rows, where a fifth is given, the child's field naming the user whose app
     * token asks (else the courses' asker). They are a course message, a training camp's comment, a circle post and a ranking row
     * that the asker liked, an activity joined or liked, a learning map day's exam handed in, a dealer's stock once certified and a training camp
     * that the asker signed up for (isBuy 1: its detail no longer offers 立即报名), and the commission of each of the user's shops (myShop) once he
     * bound his bank card (isBindBank: 提现 no longer asks him to bind one). A field's path may go through the answer's lists; a row of four matches
     * the user whose app token asks alone.
     */
    private static final String[][] HELD_BY_ASKER = {{"coursemessage", "praiseStatus", "coursemessagepraises", "true"},
            {"trainingcampcomment", "isPraise", "coursedetailmessagepraises", "1"}, {"activitycomment", "isPraise", "activitycommentpraises", "1"},
            {"circle", "isLike", "likes", "true", "laiaiNo"}, {"weekrank", "isPraise", "weekpraises", "1"}, {"listenrank", "isPraise", "rankingtotalpraises", "1"},
            {"/getanlist", "isApply", "activityjoin", "1", "activityId"},
            {"/getanlist", "isPraise", "activityzan", "1", "activityId"}, {"/getnoteexaminfo", "submitStatus", "noteexamsubmit", "1", "dayId"},
            {"/getcoursedetailinfo", "isBuy", "trainingcampapply", "1", "courseId"},
            {"/inventory/getuserinventory", "isCertification", "certification", "1", COURSES_USER}, {"/shop/myshop", "shopList/userCommissionRespDTO/isBindBank", "bank", "true"}};
    /** The material centre's profile of the user (getMaterialUserInfo), whose number the editor sends a material with: the asker's, where it holds none. */
    private static final String[] MATERIAL_PROFILE = {"/getmaterialuserinfo", "laiaiNumber"};
    /** A material's files sent by its editor (fileList), kept as its lists read them (aatMaterialCenterPics: a pic each, a video for fileType 2). */
    private static final String[] MATERIAL_FILES = {"/addupdatematerial", "fileList", "aatMaterialCenterPics", "pic", "video"};
    /** The courses' push read and the pushes closed (closePush: contentId the push's pushId): a push that the asker closed answers isShow false to them. */
    private static final String[] PUSHES_CLOSED = {"/pushlist", "closepush", "contentId", "pushId"};
    /**
     * Reads of the chapters listened to (each with its chapter and the course holding it, a course once), of today, before it or of any day (the study
     * tab's courses under way): path ending, "today", "earlier" or "all".
     */
    private static final String[][] LISTENED = {{"/gettodaycoursehistorylist", "today"}, {"/getearliercoursehistorylist", "earlier"},
            {"/getlistenrecordlist", "all"}};
    /**
     * Reads of the time listened (seconds, as the player counts thisListenTime and the screens show it by 60), summed from each user's listen saves kept of
     * today, this week (from Monday) or all: path ending, the record holding it ("" the answer), the span, the asker's sum, the asker's place among the
     * users who listened by that sum, and the list of those users with their sums and places, in place of the rows served (the study tab's minutes of
     * today and of the week, its week's place; the ranking's week and total, answered as served while nobody kept a listen of their span). A list's rows
     * are records of the resource that it names (weekRankList: weekrank), each with its user's UserID as id, which their likes kept (weekPraise's and
     * RankingTotalPraise's weekRankId and listenRankId) name, counted and marked as CHILD_COUNTS and HELD_BY_ASKER give them.
     */
    private static final String[][] LISTEN_SUMS = {{"/getlistenhomeinfo", "listenHomeIn", "today", "toDayLongTime", "", ""},
            {"/getlistenhomeinfo", "listenHomeIn", "week", "weekLongTime", "ranking", ""}, {"/getrankweeklist", "", "week", "longTime", "rankingNo", "weekRankList"},
            {"/getranktotallist", "", "all", "totalTime", "rankingNo", "listenRankList"}};
    /**
     * Today's study (今日学习) where nothing is served for it: the time that the asker listened today (LISTEN_SUMS's), each chapter of the listen saves
     * kept today and of the homework handed in today once, joined as LISTENED's rows (the newest first), and their counts: path ending, the record, the
     * time, then for each kind its resource, the rows' name and their count's.
     */
    private static final String[][] TODAY_STUDY = {{"/gettoday", "lastToDayInfo", "longTime"}, {"cataloguelisten", "listenRecordList", "listenRecordSum"},
            {"homework", "taskList", "taskSum"}};
    /** The courses server's time (today's study's date) where nothing is served for it: path ending, its field. */
    private static final String[] SERVER_TIME = {"/gettime", "systemTime"};
    /**
     * The week's chart (周学习) where nothing is served for it: the time that the asker listened (seconds, as text) on each of the last days, today first:
     * path ending, the list, the day's field, the time's field, then type=the days (7 for the seven days, 30 for the month).
     */
    private static final String[] LISTEN_DAYS = {"/getlistenrecorddatelist", "listenRecordDateList", "listenDate", "longTime", "1=7", "2=30"};
    /**
     * 我的's unread notices, where its read (getUserInfo) gives no count: the notices of the asker's list (getInformList, with the asker's copies of those
     * read) not read (isRead 0): path ending, the count, the list's path ending, its notices, their field.
     */
    private static final String[] UNREAD_NOTICES = {"/getuserinfo", "totalMessgin", "/getinformlist", "messageNotificationList", "isRead"};
    /**
     * A course's detail and a video course's player: its last chapter heard (isListen true) is the chapter of the asker's newest listen save of the course,
     * joined as LISTENED's rows: path ending, the course, the chapter's name there, the field naming the course in both.
     */
    private static final String[][] LAST_HEARD = {{"/getcoursedetail", "courseDetail", "courseLastListenRecordVo", "courseId"},
            {"/productdetailvideoplayerinfo", "videoPlayerInfoVo", "courseLastListenRecordVo", "productId"}};
    /** A video course's chapter lists, one a part's, which listened() counts as the parts of the video course (LAST_HEARD's) that they answer. */
    private static final String VIDEO_CHAPTERS = "/productdetailcatalogueitembyparentid";
    /**
     * Chapters rated (saveCatalogueEvaluate) and those whose homework was handed in (userTask, isHandIn 1): each record naming a chapter that the asker rated
     * answers isEvaluate true to them, and one naming a chapter whose homework they handed in taskStatus 2 (作业 opens it handed in), in the courses' reads:
     * the asker's records, the field naming the chapter, the field set and its value, then the field=value that the records hold, where one is given.
     * So a course that the asker holds a paid order of (an exchange code's) answers isPayProduct true, and paySatus 1: its detail offers no 立即购买.
     */
    private static final String[][] RATED = {{"catalogueevaluate", "courseCatalogueId", "isEvaluate", "true"},
            {"homework", "courseCatalogueId", "taskStatus", "2", "isHandIn=1"}, {"userorder", "productId", "isPayProduct", "true", "orderStatus=1"},
            {"userorder", "productId", "paySatus", "1", "orderStatus=1"}};
    /** Reads of the records of the month that a field names (yyyy-M): path ending, the field, the records' time (the month's sign-ins, a shop's income). */
    private static final String[][] OF_MONTH = {{"/getusersignlist", "queryTime", "signTime"}, {"/myincome/orderlist", "startTime", "orderTime"}};
    /**
     * Rankings read in the order that they ask for: path ending, the order's field, then code=the rows' field sorted on, "-" before it for the highest
     * first (the clerks' performance ranking, 员工业绩排行: 0 and 1 by sales, 2 and 3 by service, each highest first, then lowest first).
     */
    private static final String[][] RANKED_BY = {{"/score/getemployeeperformancelist", "order", "0=-totalSalesAmount", "1=totalSalesAmount",
            "2=-totalServiceAmount", "3=totalServiceAmount"}};
    /**
     * The user's homework, kept as the answers (userTask) to a chapter's subjects and its drafts (userTaskDraft): the list's read
     * and the detail's (a chapter once, its last answer joined to its chapter and course, status 2 handed in and being scored,
     * else 1 a draft; the detail with it as userTask, the subjects that the chapter's read answers, the answers in order), and
     * the chapter's subjects' read (with the user's answers to them under userSubjectAnswerVoList, where a draft goes on from).
     */
    private static final String[] HOMEWORK = {"/gethomeworklist", "/gethomeworkdetail", "/cataloguesubject"};
    /**
     * The courses' records that each user opens, receives or gives from as his own (a notice read, a degree received, a learning card's count left), and the
     * workbench's notices read (message, whose asker is the app token's user): a change keeps the asker's copy of the back office's record (same id), which
     * the asker's reads answer in its place; other users read the record as it was.
     */
    private static final Set<String> ASKERS_OWN = new HashSet<>(Arrays.asList("inform", "mydegree", "purchasedstudycard", "message"));
    /**
     * A learning card given: path ending, the card that its field names (ASKERS_OWN), the count given, the card's count left, then the card's fields that it
     * is named by. It is kept as the giver's unclaimed card, and the giver's card has its count left less by the count; taken back (the second path ending),
     * the giver's own gift is deleted and its count is back on the card.
     */
    private static final String[] CARD_GIFTS = {"/userdonationstudycard", "/rollbacklearncard", "purchasedstudycard", "learnCardGiveId", "giveNum", "remainingNum",
            "productId", "productName", "productPic", "lecturerName"};
    /** A learning card used by its holder (立即使用, kept as learncarduse): path ending, the card's field; the holder's card has one less left. */
    private static final String[] CARD_USED = {"/getuserlearncard", "learnCardId"};
    /**
     * The cards' record (学习卡明细) and a record's detail: each learning card that the asker gave (CARD_GIFTS) as its gift record (赠送, type
     * 20, its count as giftNum) and each that he used (CARD_USED) as its use record (使用, type 21, count 1), the list's of the type asked (0 all)
     * newest first (by id, given in the order kept) before the rows served, the detail's the one whose id it names: the list's path, the detail's, the
     * list's name, then for each kind its resource and field=the record's field or the value.
     */
    private static final String[][] CARD_RECORD = {{"/getlearningcarddetaillist", "/getlcdetailinfo", "userLearningCardList"},
            {"unclaimedcard", "type=20", "giftNum=giveNum", "giveTime=shareTime"}, {"learncarduse", "type=21", "giftNum=1"}};

    private final HttpServer http;
    private final Map<String, List<JsonObject>> store = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final AtomicInteger nextId = new AtomicInteger(10001);
    /** Paths whose reads answer one record, of the server's own objects that serve() was given for them. */
    private final Map<String, List<JsonObject>> objectPaths = new HashMap<>();
    /** The records that the app's writes added (one that names a served object's id also answers its path's reads, newest first). */
    private final Set<JsonObject> written = Collections.newSetFromMap(new IdentityHashMap<>());
    /** Paths whose reads answer their records as a plain list, paging fields or not (serveList). */
    private final Set<String> listPaths = new HashSet<>();
    /** The users who confirmed having read the shops' upgrade notice (updateAppUpgrade), whom its read (getAppUpgradeContent) answers no notice. */
    private final Set<String> upgradeNoticeReaders = new HashSet<>();
    /** Paths that serve() was given records (an array) for. */
    private final Set<String> recordPaths = new HashSet<>();

    /** The server started last: the one that the app is given, whose kept groups the IM stand-in asks for their members. */
    private static volatile AppServer latest;

    /** Starts on a free loopback port. */
    public static AppServer start() throws IOException {
        return new AppServer(0);
    }

    public AppServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "app-server");
            thread.setDaemon(true);
            return thread;
        }));
        http.start();
        latest = this;
    }

    /** The members (laiaiNumber) that the server started last keeps for the group of this id: made in chat, invited or joined. */
    public static List<String> groupMembers(String groupId) {
        AppServer server = latest;
        List<String> members = new ArrayList<>();
        synchronized (server == null ? AppServer.class : server) {
            for (JsonObject member : server == null ? Collections.<JsonObject>emptyList() : server.store.getOrDefault("groupmember", Collections.emptyList())) {
                if (String.valueOf(groupId).equals(text(member, "groupId"))) members.add(text(member, "laiaiNumber"));
            }
        }
        return members;
    }

    /** Whether the server started last keeps this member gagged in the group of this id: one of its gagged users, or all but its founder gagged. */
    public static boolean gagged(String groupId, String number) {
        AppServer server = latest;
        if (server == null) return false;
        synchronized (server) {
            return server.store.getOrDefault("groupgaguser", Collections.emptyList()).stream()
                    .anyMatch(gag -> String.valueOf(groupId).equals(text(gag, "groupId")) && String.valueOf(number).equals(text(gag, "laiaiNumber")))
                    || server.store.getOrDefault("group", Collections.emptyList()).stream().anyMatch(group -> String.valueOf(groupId).equals(text(group, "id"))
                    && "1".equals(text(group, "isForbidAll")) && !String.valueOf(number).equals(text(group, "founder")));
        }
    }

    public static void main(String[] args) throws Exception {
        AppServer server = new AppServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("-Dapp.server=" + server.url());
        Thread.currentThread().join();
    }

    /** The address to give the app as -Dapp.server=... */
    public String url() {
        InetAddress address = http.getAddress().getAddress();
        String host = address instanceof Inet6Address ? "[" + address.getHostAddress() + "]" : address.getHostAddress();
        return "http://" + host + ":" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getRawPath();
            String[] hostAndPath = path.substring(1).split("/", 2);
            String host = "";
            if (hostAndPath[0].contains(".")) {
                host = hostAndPath[0].toLowerCase();
                path = hostAndPath.length > 1 ? "/" + hostAndPath[1] : "/";
            }
            if (path.startsWith("/files/")) {
                // A kept file is served under the server's own address and under any host that the app puts in front of its path.
                byte[] file;
                synchronized (this) {
                    file = files.get(path);
                }
                if (file != null || host.isEmpty()) {
                    send(exchange, file == null ? 404 : 200, "application/octet-stream", file == null ? new byte[0] : file);
                    return;
                }
            }
            if (!host.isEmpty() && path.toLowerCase().matches(".*\\.(jpe?g|png|gif|webp|bmp)")) {
                // a picture of the app's hosts (no file is kept under their paths): a plain placeholder, a grey disc on a light ground
                java.awt.image.BufferedImage picture = new java.awt.image.BufferedImage(48, 48, java.awt.image.BufferedImage.TYPE_INT_RGB);
                for (int x = 0; x < 48; x++) for (int y = 0; y < 48; y++) picture.setRGB(x, y, (x - 24) * (x - 24) + (y - 24) * (y - 24) < 400 ? 0x999999 : 0xEEEEEE);
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                javax.imageio.ImageIO.write(picture, "png", png);
                send(exchange, 200, "image/png", png.toByteArray());
                return;
            }
            String accept = exchange.getRequestHeaders().getFirst("Accept");
            if ("GET".equals(exchange.getRequestMethod()) && accept != null && accept.contains("text/html")) {
                String page = "<html><head><title>" + host + path + "</title></head><body>" + host + path + "</body></html>";
                send(exchange, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
                return;
            }
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
            List<String> uploaded = new ArrayList<>();
            JsonObject params = readParams(exchange, base, uploaded);
            String token = exchange.getRequestHeaders().getFirst("X-Access-Token");
            if (token != null && !token.isEmpty() && !params.has("token")) params.addProperty("token", token);
            JsonObject answer;
            synchronized (this) {
                JsonObject asker = holding(store.getOrDefault("user", Collections.emptyList()), "coursesToken", exchange.getRequestHeaders().getFirst("Authorization"));
                if (asker != null) params.add(COURSES_USER, get(asker, "laiaiNumber"));
                answer = answer(host, URLDecoder.decode(path, "UTF-8"), params, exchange.getRequestMethod());
                if (host.startsWith("circle.") || Arrays.stream(CIRCLE_GATEWAY_ENDINGS).anyMatch(path.toLowerCase()::endsWith)) answer = circleAnswer(answer).getAsJsonObject();
                JsonElement posts = path.toLowerCase().endsWith(CARD_POSTS[0]) && answer.get("data").isJsonObject()
                        ? answer.getAsJsonObject("data").get("list") : null;
                for (int i = 0; posts != null && posts.isJsonArray() && i < posts.getAsJsonArray().size(); i++) {
                    JsonObject post = posts.getAsJsonArray().get(i).getAsJsonObject();
                    if (has(post, "content")) post.add(CARD_POSTS[1], get(circleAnswer(post).getAsJsonObject(), "content"));
                    post.add(CARD_POSTS[2], has(post, "pictures") ? get(post, "pictures") : new JsonArray());
                }
            }
            if (!uploaded.isEmpty()) {
                String urls = String.join(",", uploaded);
                if (PATH_ANSWER_UPLOADS.contains(path)) urls = urls.replace(base, "");
                for (String key : new String[]{"url", "imgUrl", "ImgUrl", "fileurl"}) {
                    answer.addProperty(key, urls);
                    if (answer.get("data").isJsonObject()) answer.getAsJsonObject("data").addProperty(key, urls);
                }
            }
            JsonElement body = action(params) != null && BARE_LIST_ACTIONS.contains(action(params).toLowerCase()) ? answer.get("data") : answer;
            send(exchange, 200, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    // ---- what the request carries: query, form, JSON or multipart (files kept, their URLs as the field values)

    private JsonObject readParams(HttpExchange exchange, String base, List<String> uploaded) throws IOException {
        JsonObject params = new JsonObject();
        addForm(params, exchange.getRequestURI().getRawQuery());
        byte[] body = readAll(exchange.getRequestBody());
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.toLowerCase().startsWith("multipart/")) {
            addMultipart(params, body, type.substring(type.indexOf("boundary=") + 9).replace("\"", "").split(";")[0].trim(), base, uploaded);
        } else if (body.length > 0) {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                for (Map.Entry<String, JsonElement> e : new JsonParser().parse(text).getAsJsonObject().entrySet()) {
                    params.add(e.getKey(), e.getValue());
                }
            } else if (text.startsWith("[")) {
                params.add("list", new JsonParser().parse(text));
            } else {
                addForm(params, text);
            }
        }
        return params;
    }

    private static void addForm(JsonObject params, String form) throws IOException {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            if (!key.isEmpty()) params.addProperty(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private void addMultipart(JsonObject params, byte[] body, String boundary, String base, List<String> uploaded) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int partStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, partStart);
            if (next < 0 || partStart >= body.length) break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
            if (headerEnd < 0 || headerEnd > next) break;
            String headers = new String(body, partStart, headerEnd - partStart, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, next - 2));
            String name = headerValue(headers, "name");
            String fileName = headerValue(headers, "filename");
            JsonElement value;
            if (fileName == null) {
                value = new JsonPrimitive(new String(content, StandardCharsets.UTF_8));
            } else {
                String filePath = "/files/" + (nextId.getAndIncrement()) + "/" + fileName.replaceAll("[^A-Za-z0-9._-]", "_");
                synchronized (this) {
                    files.put(filePath, content);
                }
                value = new JsonPrimitive(base + filePath);
                uploaded.add(base + filePath);
            }
            if (name == null) name = "file";
            if (params.has(name) && fileName != null) {
                JsonElement before = params.get(name);
                JsonArray all = before.isJsonArray() ? before.getAsJsonArray() : new JsonArray();
                if (!before.isJsonArray()) all.add(before);
                all.add(value);
                params.add(name, all);
            } else {
                params.add(name, value);
            }
            start = next;
        }
    }

    private static String headerValue(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    // ---- what the path names

    /** op (read, write, update, delete, login, register, token ...), resource, whether a read asks for one record, and the verb. */
    static String[] route(String path, JsonObject params) {
        List<String> segments = new ArrayList<>(Arrays.asList(path.split("/")));
        segments.removeIf(String::isEmpty);
        String name = segments.isEmpty() ? "" : segments.remove(segments.size() - 1);
        // a last segment of digits is the record's id (getExpandOrderDetail/10002): the rest of the path names what is read
        if (name.matches("\\d+") && !segments.isEmpty()) name = segments.remove(segments.size() - 1);
        if (name.contains(".ashx") && action(params) != null) name = action(params);
        segments.removeIf(s -> SKIPPED_SEGMENTS.contains(s.toLowerCase()) || s.contains("-"));
        String n = name.toLowerCase().replaceAll("\\.(ashx|action|htm|html|jsp|aspx)$", "");
        String lower = path.toLowerCase();
        // an aliased write's verb (applyWithdrawal: apply) stamps its record's time (applyTime) as well as createTime
        String[] alias = alias(path, params);
        String aliasVerb = alias != null && alias[1].equals("write") ? prefix(n, WRITE) : null;
        if (alias != null) return new String[]{alias[1], alias[2], alias.length > 3 ? alias[3] : "many", aliasVerb != null ? aliasVerb : "create"};
        if (n.contains("sms") && (n.startsWith("send") || n.contains("verify-code"))) return new String[]{"sms", "sms", "one", ""};
        if (n.contains("sms") && n.startsWith("verif")) return new String[]{"smscheck", "sms", "one", ""};
        if (n.endsWith("login") && hasAny(params, "pwd", "password", "userpass", "smscode", "code")) return new String[]{"login", "user", "one", ""};
        if (n.endsWith("login") && hasAny(params, "laiainumber")) return new String[]{"applogin", "user", "one", ""};
        if (n.contains("regist") && !n.contains("code")) return new String[]{"register", "user", "one", ""};
        if (n.contains("token")) return new String[]{"token", "user", "one", ""};
        // the old server's buys keep their orders (the shop's where App.ashx lists them as apporderlist) and ask for their payment
        if (n.endsWith("_buy")) return new String[]{"write", n.equals("order_buy") ? "apporder" : n.substring(0, n.length() - 4), "one", "buy"};
        if (n.endsWith("placeorder")) return new String[]{"placeorder", "userorder", "one", ""};
        if (n.equals("dopay")) return new String[]{"pay", "payment", "one", ""};
        if (n.equals("pay") || n.equals("createpayment") || lower.endsWith("/pay/order")
                || (n.startsWith("pay") && !n.matches("payment.*|.*(detail|info|list|status|link|password).*"))) return new String[]{"pay", "payment", "one", ""};
        String op = "read";
        String verb = prefix(n, DELETE);
        // a camel-case name's delete verb ends at a word (deliverList is no delList)
        if (verb != null && !name.equals(name.toLowerCase()) && n.length() > verb.length() && Character.isLowerCase(name.charAt(verb.length()))) verb = null;
        if (verb != null) {
            op = "delete";
        } else if ((verb = prefix(n, WRITE)) != null) {
            op = verb.equals("update") || verb.equals("edit") || verb.equals("modify") || verb.equals("set") || verb.equals("audit") ? "update" : "write";
            // applyAgentInfo, applyWithdrawalList: the applications kept, read
            if (verb.equals("apply") && n.matches("apply.+(list|info|page|detail)")) op = "read";
        } else {
            verb = prefix(n, READ);
        }
        if (verb != null) {
            n = n.substring(verb.length());
            if (op.equals("write") && n.matches("(or)?(update|edit|modify).*")) {
                // add-or-update: changes the record its id names, else adds one
                n = n.replaceFirst("^(or)?(update|edit|modify)", "");
                op = "update";
            }
        } else {
            for (String v : TRAILING_VERBS) {
                if (n.endsWith(v) && n.length() > v.length() + 2) {
                    n = n.substring(0, n.length() - v.length());
                    op = Arrays.asList(DELETE).contains(v) ? "delete" : v.equals("update") || v.equals("edit") ? "update" : "write";
                    break;
                }
            }
        }
        if (n.equals("s") && verb != null) {
            n = verb;
            op = "read";
        }
        boolean one = (n.contains("detail") || n.contains("info")) && !hasPaging(params);
        for (boolean stripped = true; stripped; ) {
            stripped = false;
            for (String s : SUFFIXES) {
                if (n.endsWith(s) && n.length() > s.length()) {
                    n = n.substring(0, n.length() - s.length());
                    stripped = true;
                }
            }
        }
        n = n.replaceAll("by\\d+$", "").replaceAll("\\d+$", "");
        if ((n.isEmpty() || Arrays.asList(SUFFIXES).contains(n)) && !segments.isEmpty()) {
            n = segments.get(segments.size() - 1).toLowerCase();
        }
        if (n.endsWith("ies")) n = n.substring(0, n.length() - 3) + "y";
        else if (n.endsWith("s") && !n.endsWith("ss") && n.length() > 3) n = n.substring(0, n.length() - 1);
        if (USER_NAMES.contains(n) || (n.startsWith("user") && USER_FIELDS.contains(n.substring(4)))) n = "user";
        // a gift card's and a gift pack's activities (gift/card/activity, gift/pack/activity) are kept apart
        if (n.equals("activity") && lower.contains("/gift/")) n = lower.replaceAll(".*/gift/(\\w+)/activity.*", "$1") + n;
        if (!one && op.equals("read") && params.has("id") && !name.toLowerCase().contains("list") && !hasPaging(params)) one = true;
        return new String[]{op, n, one ? "one" : "many", verb == null ? "create" : verb};
    }

    private static boolean aliased(String path, JsonObject params) {
        return alias(path, params) != null;
    }

    private static String[] alias(String path, JsonObject params) {
        for (String[] alias : ALIASES) {
            if (path.toLowerCase().replaceAll("/\\d+$", "/").endsWith(alias[0]) || key(path, params).endsWith(alias[0])) return alias;
            String[] when = alias[0].split("[?=]");
            if (when.length > 1 && path.toLowerCase().endsWith(when[0])
                    && (when.length == 2 ? has(params, when[1]) : when[2].equals(text(params, when[1])))) return alias;
        }
        return null;
    }

    private static String prefix(String name, String[] verbs) {
        String found = null;
        for (String v : verbs) {
            if (name.startsWith(v) && Arrays.stream(WORDS_NOT_VERBS).noneMatch(name::startsWith) && (found == null || v.length() > found.length())) found = v;
        }
        return found;
    }

    /** Whether the request carries one of these keys (any case): a login carries its password or code. */
    private static boolean hasAny(JsonObject params, String... keys) {
        for (String key : params.keySet()) {
            if (Arrays.asList(keys).contains(key.toLowerCase())) return true;
        }
        return false;
    }

    private static boolean hasPaging(JsonObject params) {
        for (String key : params.keySet()) {
            if (PAGING.contains(key.toLowerCase())) return true;
        }
        return false;
    }

    // ---- the answers

    private JsonObject answer(String host, String path, JsonObject params, String method) {
        boolean emoji = host.startsWith("sop.") || path.matches(".*/(token|token/platform|config/new_emoji|callback/action)$");
        String[] route = route(path, params);
        String op = route[0], resource = route[1];
        String buyer = (KEPT_FOR_TOKEN.contains(resource) || resource.equals("message")) && !has(params, COURSES_USER) ? asker(byToken(params)) : null;
        if (buyer != null) params.addProperty(COURSES_USER, buyer);
        String name = path.substring(path.lastIndexOf('/') + 1).toLowerCase();
        if (name.matches("\\d+")) {
            // REST: the record's id ends the path
            params.addProperty("id", name);
            route[2] = "one";
        }
        // a path given both one object and a list or records (one action for a detail and a list) answers a read that names a page with the list
        boolean objectServed = objectPaths.containsKey(key(path, params))
                && !((listPaths.contains(key(path, params)) || recordPaths.contains(key(path, params))) && hasPaging(params));
        if (op.equals("read") && route[3].equals("create") && !emoji && !aliased(path, params)) {
            // REST: the method says what a path without a verb does; a bare document (no signed query fields, no page asked) posted to a noun creates
            if (method.equals("PUT")) op = "update";
            else if (method.equals("DELETE")) op = "delete";
            else if (method.equals("POST") && !params.has("cipher") && !hasPaging(params) && !name.matches("\\d+") && Arrays.stream(SUFFIXES).noneMatch(name::endsWith)
                    && !objectServed) op = "write";
        }
        if (objectServed || ONE_RECORD_NAMES.contains(name) || NO_DATA_WHEN_NONE_NAMES.contains(name)) route[2] = "one";
        // the order screen's read of the lines that it is to order (getOrderInfo), where nothing is served for it, is priced as their order would be
        if (name.equals(ORDER_QUOTE) && !objectServed) op = "placeorder";
        for (String[] answered : objectServed ? new String[0][] : LINES_ANSWERED) {
            if (!path.toLowerCase().endsWith(answered[0])) continue;
            JsonObject quote = new JsonObject();
            quote.add(answered[2], new JsonArray());
            String[] amounts = answered[8].split(","), totals = answered[9].split(",");
            double[] all = new double[totals.length];
            List<JsonObject> askers = new ArrayList<>();
            String asker = asker(byToken(params));
            for (JsonObject record : store.getOrDefault(answered[5], Collections.emptyList())) {
                if (asker != null && asker.equals(text(record, COURSES_USER))) askers.add(record);
            }
            for (JsonElement sent : params.has(answered[1]) && params.get(answered[1]).isJsonArray() ? params.getAsJsonArray(answered[1]) : new JsonArray()) {
                JsonObject line = sent.getAsJsonObject().deepCopy();
                withSpec(line, "specName");
                for (String set : answered[3].split(",")) {
                    String[] field = set.split("=", 2);
                    if (has(line, field[1]) && !has(line, field[0])) line.add(field[0], get(line, field[1]));
                }
                double[] sums = new double[totals.length];
                for (JsonElement part : has(line, answered[4]) && get(line, answered[4]).isJsonArray() ? get(line, answered[4]).getAsJsonArray() : new JsonArray()) {
                    JsonObject detail = part.getAsJsonObject(), kept = holding(askers, "id", text(detail, answered[6]));
                    for (String set : kept == null ? new String[0] : answered[7].split(",")) {
                        String[] field = set.split("=", 2);
                        if (has(kept, field[1])) detail.add(field[0], get(kept, field[1]));
                    }
                    double goods = number(line, "price") * number(detail, amounts[0]), freight = number(line, amounts[2]);
                    detail.addProperty(amounts[1], goods);
                    detail.addProperty(amounts[2], freight);
                    detail.addProperty(amounts[3], goods + freight);
                    for (int i = 0; i < totals.length; i++) sums[i] += number(detail, totals[i].split("=")[1]);
                }
                for (int i = 0; i < totals.length; i++) {
                    line.addProperty(totals[i].split("=")[0], sums[i]);
                    all[i] += sums[i];
                }
                quote.getAsJsonArray(answered[2]).add(line);
            }
            for (int i = 0; i < totals.length; i++) quote.addProperty(totals[i].split("=")[0], all[i]);
            if (answered.length > 10) quote.addProperty(answered[10], all[totals.length - 1] > 0 ? 1 : 0);
            if (!op.equals("write")) return envelope(host, path, true, "", quote, emoji);
            params.remove(answered[1]);
            for (Map.Entry<String, JsonElement> e : quote.entrySet()) params.add(e.getKey(), e.getValue());
        }
        String coursesAsker = text(params, COURSES_USER);
        if (route[2].equals("anyone") || ANYONE_ONE_NAMES.contains(name)) params.keySet().removeIf(k -> USER_KEYS.contains(k.toLowerCase()) || k.equals(COURSES_USER));
        String[] alias = alias(path, params);
        for (String set : alias != null && alias.length > 4 ? alias[4].split(",") : new String[0]) {
            String[] field = set.split("=", 2);
            if (has(params, field[0])) continue;
            params.add(field[0], has(params, field[1]) ? get(params, field[1])
                    : new JsonPrimitive(USER_KEYS.contains(field[1].toLowerCase()) ? String.valueOf(asker(byToken(params))) : field[1]));
        }
        for (String[] as : KEPT_AS) {
            for (int i = 1; key(path, params).endsWith(as[0]) && i < as.length; i++) {
                String[] field = as[i].split("=", 2);
                if (params.has(field[1])) params.add(field[0], params.remove(field[1]));
            }
        }
        for (String[] as : SET_AS) {
            for (int i = 3; path.toLowerCase().endsWith(as[0]) && i < as.length; i++) {
                if (as[i].startsWith(text(params, as[1]) + "=")) params.addProperty(as[2], as[i].substring(as[i].indexOf('=') + 1));
            }
        }
        String[] whole = null;
        for (String[] posted : POSTED_WHOLE) {
            if (!path.toLowerCase().endsWith(posted[0]) || !params.has(posted[1]) || !params.get(posted[1]).isJsonObject()) continue;
            whole = posted;
            for (Map.Entry<String, JsonElement> e : params.remove(posted[1]).getAsJsonObject().entrySet()) params.add(e.getKey(), e.getValue());
            if (params.has(posted[2])) params.add(posted[3], params.remove(posted[2]));
            double total = 0;
            for (JsonElement line : params.has(posted[3]) && params.get(posted[3]).isJsonArray() ? params.getAsJsonArray(posted[3]) : new JsonArray()) {
                withSpec(line.getAsJsonObject(), "specPrice");
                line.getAsJsonObject().addProperty("realPayAmount", number(line.getAsJsonObject(), "price") * (has(line.getAsJsonObject(), "number") ? number(line.getAsJsonObject(), "number") : 1));
                total += number(line.getAsJsonObject(), "realPayAmount");
            }
            params.addProperty("orderTotalPrice", total);
            params.addProperty("orderPayAmount", total);
        }
        for (String[] lines : LINES_KEPT_AS) {
            if (!path.toLowerCase().endsWith(lines[0]) || !params.has(lines[1]) || !params.get(lines[1]).isJsonArray()) continue;
            for (JsonElement line : params.getAsJsonArray(lines[1])) withSpec(line.getAsJsonObject(), "itemsName");
            params.add(lines[2], params.remove(lines[1]));
        }
        if (path.toLowerCase().endsWith(MATERIAL_FILES[0]) && params.get(MATERIAL_FILES[1]) instanceof JsonArray) {
            JsonArray files = new JsonArray();
            for (JsonElement url : params.remove(MATERIAL_FILES[1]).getAsJsonArray()) {
                JsonObject file = new JsonObject();
                file.add(number(params, "fileType") == 2 ? MATERIAL_FILES[4] : MATERIAL_FILES[3], url);
                files.add(file);
            }
            params.add(MATERIAL_FILES[2], files);
        }
        for (String[] order : ONE_LINE_ORDERS) {
            List<JsonObject> spec = path.toLowerCase().endsWith(order[0]) ? chain("specId", get(params, "specId"), "specName", "price") : null;
            if (spec != null && spec.isEmpty()) spec = chain("commodityId", get(params, "commodityId"), "commodityName", "price");
            if (spec == null || spec.isEmpty()) continue;
            JsonObject line = new JsonObject();
            fill(line, spec);
            line.add("quantity", get(params, "number"));
            JsonArray lines = new JsonArray();
            lines.add(line);
            params.add(order[1], lines);
            for (int i = 2; i < order.length; i++) params.addProperty(order[i], number(line, "price") * number(params, "number"));
        }
        for (String[] listed : LISTED_BY_IDS) {
            JsonArray byIds = new JsonArray();
            if (path.toLowerCase().endsWith(listed[0]) && params.get(listed[1]) instanceof JsonArray) params.getAsJsonArray(listed[1]).forEach(id -> byIds.add(keptNaming(listed[2], id, listed[2])));
            byIds.remove(JsonNull.INSTANCE);
            if (byIds.size() > 0) params.add(listed[3], byIds);
            for (int i = 4; i < listed.length && byIds.size() > 0; i++) {
                String field = listed[i].split("=")[0];
                boolean max = listed[i].endsWith("=max");
                double found = max ? -Double.MAX_VALUE : Double.MAX_VALUE;
                for (JsonElement one : byIds) {
                    double value = number(one.getAsJsonObject(), field);
                    found = max ? Math.max(found, value) : Math.min(found, value);
                }
                params.addProperty(field, found);
            }
        }
        String askedBy = null;
        for (String key : new ArrayList<>(params.keySet())) {
            String base = key.endsWith("Operate") ? key.substring(0, key.length() - 7) : "";
            // what was sent to the asker names them as its xOperate; a read of a user about another (laiaiNumberOperate) names that user
            if (route[2].equals("received") && USER_KEYS.contains(key.toLowerCase())) params.add(key + "Operate", params.remove(key));
            else if (op.equals("read") && resource.equals("user") && USER_KEYS.contains(base.toLowerCase())) {
                askedBy = text(params, base);
                params.add(base, params.remove(key));
            }
        }
        List<JsonObject> kept = store.computeIfAbsent(resource, k -> new ArrayList<>());
        JsonElement data;
        if (emoji && path.matches(".*/token(/platform)?$")) {
            JsonObject token = new JsonObject();
            token.addProperty("access_token", UUID.randomUUID().toString());
            token.addProperty("expires_in", 7200);
            token.add("app_id", first(params, "platform_id", "appid"));
            token.add("app_secret", first(params, "n_key", "secret"));
            return envelope(host, path, true, "", token, true);
        }
        if (path.toLowerCase().matches(".*/shop/(updateappupgrade|getappupgradecontent)$") && asker(params.deepCopy()) != null) {
            String reader = asker(params.deepCopy());
            if (name.equals("updateappupgrade")) upgradeNoticeReaders.add(reader);
            if (upgradeNoticeReaders.contains(reader)) return envelope(host, path, true, "", JsonNull.INSTANCE, false);
        }
        if (path.toLowerCase().endsWith(GROUP_PAGE[4]) && !objectServed) {
            String leaver = asker(params.deepCopy());
            store.getOrDefault("groupmember", new ArrayList<>()).removeIf(member -> String.valueOf(text(params, "groupId")).equals(text(member, "groupId"))
                    && String.valueOf(leaver).equals(text(member, "laiaiNumber")));
        }
        JsonObject joining = path.toLowerCase().endsWith(GROUP_PAGE[1]) && GROUP_PAGE[3].equals(text(params, GROUP_PAGE[2])) && !objectServed
                ? holding(kept, "groupId", text(params, "groupId")) : null;
        JsonObject joiner = joining == null ? null : userNumbered(asker(params.deepCopy()));
        if (joiner != null) {
            if (!inGroup(text(joining, "groupId"), text(joiner, "laiaiNumber"))) {
                JsonObject member = new JsonObject();
                member.add("groupId", get(joining, "groupId"));
                member.add("laiaiNumber", get(joiner, "laiaiNumber"));
                member.add("nickName", first(joiner, "nickName", "NickName"));
                keep(store.computeIfAbsent("groupmember", k -> new ArrayList<>()), "groupmember", member, "create");
            }
            JsonObject join = new JsonObject();
            join.add("groupId", get(joining, "groupId"));
            join.addProperty("joinType", 1);
            return envelope(host, path, true, "", join, emoji);
        }
        for (String[] mark : MARKS) {
            String[] field = mark[2].split("=");
            List<JsonObject> line = path.toLowerCase().endsWith(mark[0]) ? chain(mark[1], get(params, mark[1]), field[0], field[0]) : Collections.emptyList();
            if (!line.isEmpty()) line.get(line.size() - 1).addProperty(field[0], field[1]);
        }
        if (path.toLowerCase().endsWith(CIRCLE_MESSAGES[0]) || path.toLowerCase().endsWith(CIRCLE_MESSAGES[1])) return circleMessages(host, path, params);
        if (path.toLowerCase().endsWith(REQUESTS_WAITING[0])) {
            long waiting = store.getOrDefault(REQUESTS_WAITING[1], Collections.emptyList()).stream()
                    .filter(request -> REQUESTS_WAITING[3].equals(text(request, REQUESTS_WAITING[2]))
                            && String.valueOf(text(request, "laiaiNumberOperate")).equals(text(params, "laiaiNumber"))).count();
            return envelope(host, path, true, "", new JsonPrimitive(waiting), emoji);
        }
        switch (op) {
            case "register": {
                if (findUser(params) != null) return envelope(host, path, false, "该手机号已注册", JsonNull.INSTANCE, emoji);
                JsonObject user = record(params);
                String id = String.valueOf(nextId.getAndIncrement());
                user.addProperty("UserID", id);
                user.addProperty("laiaiNumber", id);
                if (!has(user, "mobile")) user.add("Mobile", first(params, "userid", "phone", "phoneNumber", "account"));
                kept.add(user);
                return envelope(host, path, true, "", user, emoji);
            }
            case "sms": {
                JsonObject sms = record(params);
                sms.addProperty("code", String.format("%06d", new java.util.Random().nextInt(1000000)));
                kept.add(sms);
                return envelope(host, path, true, "", new JsonObject(), emoji);
            }
            case "smscheck":
                return envelope(host, path, sentCode(params), "0", new JsonObject(), emoji);
            case "login": {
                JsonObject user = findUser(params);
                JsonElement given = first(params, "pwd", "password", "passWord", "UserPass");
                if (given.isJsonNull()) {
                    // a login by the texted code: refused when the code is none that was sent
                    if (!sentCode(params)) return envelope(host, path, false, "验证码错误", JsonNull.INSTANCE, emoji);
                    JsonObject phone = user != null ? user : record(params);
                    return envelope(host, path, true, "", phone, emoji);
                }
                JsonElement stored = user == null ? JsonNull.INSTANCE : first(user, "pwd", "password", "passWord", "UserPass");
                if (user == null || given.isJsonNull() || !given.equals(stored)) {
                    return envelope(host, path, false, "账号或密码错误", JsonNull.INSTANCE, emoji);
                }
                user.addProperty("token", UUID.randomUUID().toString());
                // with the fields that the back office keeps for the user's mobile under this path (a dealer's UserType), as the retail login's
                JsonObject account = user.deepCopy();
                for (JsonObject item : store.getOrDefault(route(path, new JsonObject())[1], Collections.emptyList())) {
                    if (String.valueOf(text(user, "mobile")).equals(text(item, "mobile"))) merge(account, item);
                }
                JsonObject answer = envelope(host, path, true, "", account, emoji);
                // beside code and msg, also under the other-case names that LoginBean reads (Sex, AgentCompany, Email: posted as sex, agentCompany, email)
                for (Map.Entry<String, JsonElement> e : withCaseVariants(account).entrySet()) {
                    if (!answer.has(e.getKey())) answer.add(e.getKey(), e.getValue());
                }
                return answer;
            }
            case "binding": {
                // whether a user holds the third-party account (OpenID of OpenIDType, as the register keeps them): IsBinding 1 with the user's login, else 0
                JsonObject user = holding(kept, "OpenID", text(params, "OpenID"));
                boolean bound = user != null && String.valueOf(text(params, "OpenIDType")).equals(text(user, "OpenIDType"));
                if (bound) user.addProperty("token", UUID.randomUUID().toString());
                JsonObject answer = envelope(host, path, true, "", bound ? user : JsonNull.INSTANCE, emoji);
                for (Map.Entry<String, JsonElement> e : bound ? user.entrySet() : new JsonObject().entrySet()) {
                    if (!answer.has(e.getKey())) answer.add(e.getKey(), e.getValue());
                }
                answer.addProperty("IsBinding", bound ? "1" : "0");
                return answer;
            }
            case "token": {
                JsonObject user = findUser(params);
                if (user == null) return envelope(host, path, false, "用户不存在", JsonNull.INSTANCE, emoji);
                return envelope(host, path, true, "", first(user, "laiaiNumber", "UserID"), emoji);
            }
            case "applogin": {
                // another server's login with the app's user (its number): that server's account of the user, as posted, with its token
                JsonObject user = findUser(params);
                if (user == null) return envelope(host, path, false, "用户不存在", JsonNull.INSTANCE, emoji);
                JsonObject account = profile(text(user, "laiaiNumber"));
                merge(account, record(params));
                account.addProperty("token", UUID.randomUUID().toString());
                user.add("coursesToken", account.get("token"));
                data = account;
                break;
            }
            case "retaillogin": {
                // the retail system's login with the app's token: the user's agent record, with what the back office keeps for the user's mobile
                JsonObject user = findUser(params);
                JsonElement token = first(params, "token");
                if (user == null || token.isJsonNull() || !token.equals(get(user, "token"))) return envelope(host, path, false, "登录已失效，请重新登录", JsonNull.INSTANCE, emoji);
                JsonObject agent = new JsonObject();
                agent.addProperty("accessToken", UUID.randomUUID().toString());
                agent.add("userId", get(user, "UserID"));
                agent.add("laiaiNumber", get(user, "laiaiNumber"));
                agent.add("mobile", first(user, "Mobile", "mobile"));
                agent.add("nickName", first(user, "NickName", "nickName"));
                agent.addProperty("isShopKeeper", false);
                for (JsonObject item : kept) {
                    if (agent.get("mobile").equals(get(item, "mobile"))) merge(agent, item);
                }
                for (String[] from : RETAIL_LOGIN_FROM) {
                    for (JsonObject item : store.getOrDefault(from[0], Collections.emptyList())) {
                        if (!agent.get("mobile").equals(get(item, from[1]))) continue;
                        JsonObject result = agent.has("newAatLoginResult") && agent.get("newAatLoginResult").isJsonObject() ? agent.getAsJsonObject("newAatLoginResult").deepCopy() : new JsonObject();
                        result.add(from[2], get(item, from[3]));
                        for (int i = 4; i < from.length; i++) result.addProperty(from[i].split("=")[0], from[i].split("=")[1]);
                        agent.add("newAatLoginResult", result);
                    }
                }
                return envelope(host, path, true, "", agent, emoji);
            }
            case "update": {
                if (path.toLowerCase().endsWith(SHOP_TIMES[0]) || path.toLowerCase().endsWith(SHOP_TIMES[1])) {
                    data = shopTime(path.toLowerCase().endsWith(SHOP_TIMES[0]), record(params));
                    break;
                }
                if (resource.equals(AUTHORIZED_SHOP)) {
                    List<JsonObject> infos = shopInfos(text(params, "shopId"));
                    JsonArray logos = new JsonArray();
                    for (JsonElement url : params.get("logoArray") instanceof JsonArray ? params.getAsJsonArray("logoArray") : new JsonArray()) {
                        JsonObject logo = new JsonObject();
                        logo.add("shopLogoPath", url);
                        logos.add(logo);
                    }
                    for (JsonObject info : infos) {
                        merge(info.getAsJsonObject("shop"), record(params));
                        if (params.get("logoArray") instanceof JsonArray) info.add("shopLogoList", logos.deepCopy());
                    }
                    for (Map.Entry<String, List<JsonObject>> served : objectPaths.entrySet()) {
                        for (JsonObject home : served.getKey().endsWith(MY_WORK_DAYS[1]) ? served.getValue() : Collections.<JsonObject>emptyList()) {
                            JsonObject listed = holding(Collections.singletonList(home), "shopId", text(params, "shopId"));
                            if (listed != null && listed != home) merge(listed, record(params));
                        }
                    }
                    data = infos.isEmpty() ? JsonNull.INSTANCE : infos.get(0).get("shop");
                    break;
                }
                JsonObject own = ASKERS_OWN.contains(resource) && has(params, COURSES_USER) ? askersCopy(resource, text(params, COURSES_USER), text(params, "id")) : null;
                if (own != null) {
                    merge(own, record(params));
                    data = own;
                    break;
                }
                List<JsonObject> matched = identify(kept, params, resource), named = new ArrayList<>(matched);
                for (Map.Entry<String, List<JsonObject>> served : objectPaths.entrySet()) {
                    if (resource.equals("user") || !route(served.getKey(), new JsonObject())[1].equals(resource)) continue;
                    // not among the records kept: the back office's record that a read of the same name answers (a shop's activity config)
                    if (matched.isEmpty()) matched = identify(served.getValue(), params, resource);
                    // else that record's detail, served with its id or its <resource>Id, changes with it (a shop's day, a bill's voucher page)
                    for (JsonObject detail : served.getValue()) {
                        if (named.stream().anyMatch(item -> has(detail, "id") && get(detail, "id").equals(get(item, "id"))
                                || has(detail, resource + "Id") && String.valueOf(text(item, "id")).equals(text(detail, resource + "Id")))) matched.add(detail);
                    }
                }
                // a member's name in a group (updateGroupUserRemark) is that member's own
                if (resource.equals("groupuserremark")) matched.removeIf(item -> !String.valueOf(text(item, "laiaiNumber")).equals(text(params, "laiaiNumber")));
                // a record kept for another user (KEPT_FOR_TOKEN) is not the asker's to change
                boolean others = KEPT_FOR_TOKEN.contains(resource)
                        && matched.removeIf(item -> has(item, COURSES_USER) && !get(item, COURSES_USER).equals(get(params, COURSES_USER)));
                if (others && matched.isEmpty()) return envelope(host, path, false, "订单不存在", JsonNull.INSTANCE, emoji);
                if (matched.isEmpty() && resource.equals("user")) return envelope(host, path, false, "0", JsonNull.INSTANCE, emoji);
                // a password changed by the old one (updateType 1; 2 is a reset by texted code) is refused unless pwdOld is the user's password
                if (resource.equals("user") && "1".equals(text(params, "updateType")) && has(params, "pwdOld")
                        && matched.stream().anyMatch(user -> !get(params, "pwdOld").equals(first(user, "pwd", "password", "passWord", "UserPass")))) {
                    return envelope(host, path, false, "原密码错误", JsonNull.INSTANCE, emoji);
                }
                // a new mobile (updateMobile's newPhone) that a user holds is refused, as a register of it is
                JsonObject newMobile = new JsonObject();
                if (resource.equals("user") && has(params, "newPhone")) newMobile.add("mobile", get(params, "newPhone"));
                if (newMobile.size() > 0 && findUser(newMobile) != null) return envelope(host, path, false, "该手机号已注册", JsonNull.INSTANCE, emoji);
                if (!matched.isEmpty()) {
                    for (JsonObject item : matched) {
                        JsonObject changes = resource.equals("user") ? changes(item, params) : new JsonObject();
                        if (changes.size() == 0) merge(item, record(params));
                        for (String[] less : SET_AS_DIFFERENCE) {
                            if (path.toLowerCase().endsWith(less[0]) && has(item, less[3])) item.addProperty(less[1], number(params, less[2]) - number(item, less[3]));
                        }
                        for (Map.Entry<String, JsonElement> e : changes.entrySet()) item.add(e.getKey(), e.getValue());
                    }
                    for (String[] rows : ROWS_ELSEWHERE) {
                        List<List<JsonObject>> found = new ArrayList<>();
                        for (List<JsonObject> served : path.toLowerCase().endsWith(rows[0]) ? objectPaths.values() : Collections.<List<JsonObject>>emptyList()) {
                            for (JsonObject root : served) chains(root, rows[1], get(params, rows[1]), rows[1], new ArrayList<>(), found);
                        }
                        for (List<JsonObject> chain : found) merge(chain.get(chain.size() - 1), record(params));
                    }
                    JsonObject updater = userNumbered(asker(params.deepCopy()));
                    for (String[] by : UPDATED_BY) {
                        for (JsonObject item : path.toLowerCase().endsWith(by[0]) ? matched : Collections.<JsonObject>emptyList()) {
                            item.addProperty(by[1], time(System.currentTimeMillis()));
                            for (int i = 2; updater != null && i < by.length; i++) item.add(by[i].split("=")[0], first(updater, by[i].split("=")[1].split("\\|")));
                        }
                    }
                    data = matched.get(0);
                    break;
                }
                // a mall cart's count set on a row that it names by no kept CartID adds no row, nor a sale order handled that names none (handleOrder)
                if (resource.equals("cart") || resource.equals("storeorder")) return envelope(host, path, true, "", JsonNull.INSTANCE, emoji);
                // nothing named: kept as a new record
            }
            case "write": {
                if (path.toLowerCase().endsWith(SHARE_APPLICATION)
                        && chain("licenseCode", get(params, "licenseCode"), "licenseCode", "shopId").stream().noneMatch(shop -> has(shop, "shopId"))) {
                    return envelope(host, path, false, "邀请码无效", JsonNull.INSTANCE, emoji);
                }
                List<JsonObject> users = eachUser(params);
                JsonObject item = null;
                if (!users.isEmpty() && (resource.endsWith("member") || resource.endsWith("user"))) {
                    // a write naming several users keeps a record for each: under its resource when that holds users (groupmember, groupgaguser) ...
                    for (JsonObject user : users) item = keep(kept, resource, record(user), route[3]);
                    data = item;
                    break;
                }
                if (path.toLowerCase().endsWith(CART_ORDERS)) {
                    data = serviceOrder(record(params), route[3]);
                    break;
                }
                if (path.toLowerCase().endsWith(CLERK_WORK)) {
                    data = clerkWork(params);
                    break;
                }
                // a post liked again by the user whose token asks keeps no second like and answers the first
                String liker = resource.equals("like") ? asker(byToken(params)) : null;
                JsonObject liked = liker == null ? null : kept.stream().filter(like -> liker.equals(text(like, "laiaiNo"))
                        && String.valueOf(text(params, "circleId")).equals(text(like, "circleId"))).findFirst().orElse(null);
                if (liked != null) {
                    data = liked;
                    break;
                }
                JsonObject same = keptWithId(kept, record(params));
                if (same != null) {
                    merge(same, record(params));
                    data = same;
                    break;
                }
                // a write naming users and a kept record by its <resource>Id (an invite into a group) keeps no new record: the users join the one named
                JsonObject named = users.isEmpty() ? null : holding(kept, resource + "Id", text(params, resource + "Id"));
                item = named != null ? named : keep(kept, resource, record(params), route[3]);
                for (String[] byMobile : USERS_BY_MOBILE) {
                    JsonObject mobile = new JsonObject();
                    if (path.toLowerCase().endsWith(byMobile[0]) && has(item, byMobile[1])) mobile.add("mobile", get(item, byMobile[1]));
                    JsonObject user = mobile.size() == 0 ? null : findUser(mobile);
                    for (int i = 2; user != null && i < byMobile.length; i++) item.add(byMobile[i].split("=")[0], get(user, byMobile[i].split("=")[1]));
                }
                JsonObject writer = AUTHORED.contains(resource) ? userNumbered(asker(resource.equals("like") ? byToken(params) : params.deepCopy())) : null;
                for (String[] field : writer == null ? new String[0][] : AUTHOR_FIELDS) {
                    if (has(writer, field[0])) item.add(field[1], get(writer, field[0]));
                }
                if (resource.equals("comment") || resource.equals("like")) circleMessage(resource, item, params);
                JsonObject author = userNumbered(has(params, COURSES_USER) ? text(params, COURSES_USER) : asker(params.deepCopy()));
                for (String[] authored : AUTHORS) {
                    for (int i = 1; author != null && path.toLowerCase().endsWith(authored[0]) && i < authored.length; i++) {
                        String[] field = authored[i].split("=");
                        String[] from = field[1].split("\\.");
                        JsonObject source = from.length < 2 ? author : store.getOrDefault(from[0], Collections.emptyList()).stream()
                                .filter(one -> java.util.Objects.equals(text(author, "laiaiNumber"), text(one, COURSES_USER))).reduce((a, b) -> b).orElse(null);
                        if (source != null) item.add(field[0], first(source, from[from.length - 1].split("\\|")));
                    }
                }
                if (path.toLowerCase().endsWith(CARD_GIFTS[0])) cardGiven(item, CARD_GIFTS[3], number(item, CARD_GIFTS[4]));
                if (path.toLowerCase().endsWith(CARD_USED[0])) cardGiven(item, CARD_USED[1], 1);
                if (path.toLowerCase().endsWith(SIGN_POINTS[0])) {
                    JsonObject coins = answer(host, path.substring(0, path.length() - SIGN_POINTS[0].length()) + DAYS_KEPT[0][0], params.deepCopy(), "GET")
                            .getAsJsonObject("data").getAsJsonObject(DAYS_KEPT[0][1]);
                    double award = number(coins, DAYS_KEPT[0][2]) == Double.parseDouble(SIGN_POINTS[5]) ? number(coins, SIGN_POINTS[4]) : 0;
                    item.addProperty(SIGN_POINTS[2], Double.parseDouble(SIGN_POINTS[3]) + award);
                    item.addProperty("remarks", SIGN_POINTS[6]);
                }
                for (JsonObject request : path.toLowerCase().endsWith(REQUESTS_ACCEPTED[0]) ? store.getOrDefault(REQUESTS_ACCEPTED[1], Collections.emptyList()) : Collections.<JsonObject>emptyList()) {
                    if (text(request, "laiaiNumber").equals(text(params, "laiaiNumberOperate")) && text(request, "laiaiNumberOperate").equals(text(params, "laiaiNumber"))) {
                        request.addProperty(REQUESTS_ACCEPTED[2], REQUESTS_ACCEPTED[3]);
                    }
                }
                if (resource.endsWith("order") && path.contains(SHOP_ORDER_PATHS)) newOrder(item);
                if (path.toLowerCase().endsWith(DEALER_APPLICATIONS[0])) application(item, params);
                if (resource.equals("starorder")) starOrder(item);
                for (String[] noted : NOTED_ON) {
                    for (JsonObject on : path.toLowerCase().endsWith(noted[0]) ? store.getOrDefault(noted[1], Collections.emptyList()) : Collections.<JsonObject>emptyList()) {
                        if (!has(params, noted[2]) || !text(params, noted[2]).equals(text(on, noted[2]))) continue;
                        on.add(noted[3], get(item, "id"));
                        for (int i = 4; i < noted.length; i++) on.add(noted[i].split("=")[0], get(item, noted[i].split("=")[1]));
                    }
                }
                for (JsonObject user : users) {
                    // ... else, for the record that has them (a group), as its <resource>member records, once each
                    JsonObject member = new JsonObject();
                    member.add(resource + "Id", get(item, "id"));
                    for (String field : new String[]{"laiaiNumber", "nickName"}) member.add(field, get(user, field));
                    List<JsonObject> members = store.computeIfAbsent(resource + "member", k -> new ArrayList<>());
                    if (members.stream().noneMatch(m -> text(member, resource + "Id").equals(text(m, resource + "Id")) && text(member, "laiaiNumber").equals(text(m, "laiaiNumber")))) {
                        keep(members, resource + "member", member, route[3]);
                    }
                }
                data = Arrays.stream(CART_LINES).anyMatch(item::has) || name.endsWith("settlement") ? settlement(item) : whole != null || ID_ANSWER_NAMES.contains(name) ? get(item, "id") : item;
                if (action(params) != null && LIST_ANSWER_ACTIONS.contains(action(params).toLowerCase())) {
                    JsonArray one = new JsonArray();
                    one.add(data);
                    data = one;
                }
                // a post published answers its writer's libraryIcon, as kept for them (0 where nothing says otherwise)
                if (name.equals("publishcircle")) {
                    data = item.deepCopy();
                    data.getAsJsonObject().add("libraryIcon", writer != null && has(writer, "libraryIcon") ? get(writer, "libraryIcon") : new JsonPrimitive(0));
                }
                if (name.equals("uploadcontacts")) {
                    // the phone's contacts (moblies, with contactName in the same order) that users hold, each as the uploader sees them: 1 a friend, 2 asked
                    // to be one, 0 to add
                    JsonArray mobiles = params.getAsJsonArray("moblies"), names = params.getAsJsonArray("contactName"), found = new JsonArray();
                    String asker = asker(params.deepCopy());
                    for (int i = 0; i < mobiles.size(); i++) {
                        JsonObject mobile = new JsonObject();
                        mobile.add("mobile", mobiles.get(i));
                        JsonObject user = findUser(mobile), row = user == null ? null : profile(text(user, "laiaiNumber"));
                        if (row == null) continue;
                        List<String> both = Arrays.asList(asker, text(row, "laiaiNumber"));
                        boolean friends = friends(both);
                        boolean asked = store.getOrDefault("newfriend", Collections.emptyList()).stream()
                                .anyMatch(request -> both.equals(Arrays.asList(text(request, "laiaiNumber"), text(request, "laiaiNumberOperate"))));
                        row.add("mobile", mobiles.get(i));
                        row.add("contactName", names.get(i));
                        row.addProperty("state", friends ? "1" : asked ? "2" : "0");
                        found.add(row);
                    }
                    data = found;
                }
                if (!route[3].equals("buy")) break;
                // a buy asks for its order's payment
                kept = store.computeIfAbsent("payment", k -> new ArrayList<>());
            }
            case "pay": {
                JsonObject payment = record(params);
                payment.addProperty("id", nextId.getAndIncrement());
                kept.add(payment);
                JsonObject answer = payment.deepCopy();
                if (action(params) == null || !CHARGE_AS_DATA_ACTIONS.contains(action(params).toLowerCase())) answer.add("charge", payment);
                data = answer;
                break;
            }
            case "placeorder": {
                // a course or learning-card order: the user's, each line with the name and price of the product that the back office keeps, its amount less the
                // coupon that it names; none where the user holds a paid order of one of its products
                JsonObject order = record(params);
                JsonArray lines = new JsonArray();
                double amount = 0;
                boolean bought = false;
                for (JsonElement e : has(params, "buyProductVoList") && get(params, "buyProductVoList").isJsonArray() ? get(params, "buyProductVoList").getAsJsonArray() : new JsonArray()) {
                    JsonObject line = e.getAsJsonObject().deepCopy();
                    List<JsonObject> found = chain("productId", get(line, "productId"), "price", "price");
                    JsonObject product = found.isEmpty() ? new JsonObject() : found.get(found.size() - 1);
                    for (Map.Entry<String, JsonElement> f : product.entrySet()) {
                        if (f.getValue().isJsonPrimitive() && !has(line, f.getKey())) line.add(f.getKey(), f.getValue());
                    }
                    line.add("productName", first(product, "productName", "courseName", "name"));
                    line.add("price", first(product, "price"));
                    amount += number(line, "price") * (has(line, "quantity") ? number(line, "quantity") : 1);
                    bought |= paidFor(kept, text(params, COURSES_USER), text(line, "productId"));
                    lines.add(line);
                }
                List<JsonObject> coupon = chain("couponNo", get(params, "couponNo"), "disciunts", "disciunts");
                double off = coupon.isEmpty() ? 0 : number(coupon.get(coupon.size() - 1), "disciuntsType") == 2
                        ? amount * (1 - number(coupon.get(coupon.size() - 1), "disciunts")) : number(coupon.get(coupon.size() - 1), "disciunts");
                boolean quote = name.equals(ORDER_QUOTE);
                // a quote offers the asker's unused coupons whose condition its amount meets, usable (useState 1), each with what it takes off,
                // and uses the one taking most
                JsonArray usable = new JsonArray();
                for (JsonObject held : quote ? store.getOrDefault(COUPONS_RECEIVED[2], Collections.emptyList()) : Collections.<JsonObject>emptyList()) {
                    if (!java.util.Objects.equals(text(params, COURSES_USER), text(held, COURSES_USER)) || number(couponUsed(held), "status") != 0
                            || number(held, "conditions") > amount) continue;
                    JsonObject offered = held.deepCopy();
                    double takes = number(held, "disciuntsType") == 2 ? amount * (1 - number(held, "disciunts")) : number(held, "disciunts");
                    offered.addProperty("orderDisciunts", Math.min(amount, takes));
                    offered.addProperty("useState", 1);
                    usable.add(offered);
                    if (number(offered, "orderDisciunts") <= off) continue;
                    off = number(offered, "orderDisciunts");
                    order.add("couponNo", get(held, "couponNo"));
                    order.addProperty("couponDisciunts", off);
                }
                if (quote) order.add("userCouponVoList", usable);
                order.add(quote ? "shoppingCartProductVoList" : "orderProductList", lines);
                if (!quote) order.addProperty("orderType", name.startsWith("course") ? 1 : 2);
                if (quote) order.addProperty("productAmount", amount);
                order.addProperty("orderAmount", amount);
                order.addProperty("couponAmount", Math.min(off, amount));
                order.addProperty("payAmount", amount - Math.min(off, amount));
                if (!bought && !quote) newOrder(keep(kept, resource, order, "create"));
                data = order.deepCopy();
                data.getAsJsonObject().addProperty("isBoughtProduct", bought);
                break;
            }
            case "exchange": {
                // a code that the back office keeps and no one has used: the course that it names
                // becomes the asker's, a paid order of it (status 1); another code is refused
                JsonObject code = holding(kept, "code", text(params, "code"));
                if (code == null || has(code, COURSES_USER)) return envelope(host, path, false, "兑换码无效", JsonNull.INSTANCE, emoji);
                List<JsonObject> found = chain("productId", get(code, "productId"), "price", "price");
                JsonObject line = new JsonObject(), order = new JsonObject();
                for (Map.Entry<String, JsonElement> f : (found.isEmpty() ? code : found.get(found.size() - 1)).entrySet()) {
                    if (f.getValue().isJsonPrimitive()) line.add(f.getKey(), f.getValue());
                }
                line.add("productName", first(line, "productName", "courseName"));
                code.add(COURSES_USER, get(params, COURSES_USER));
                order.add("productId", get(line, "productId"));
                order.add(COURSES_USER, get(params, COURSES_USER));
                order.add("orderProductList", array(Collections.singletonList(line)));
                order.addProperty("orderType", 1);
                order.addProperty("orderStatus", 1);
                newOrder(keep(store.computeIfAbsent("userorder", k -> new ArrayList<>()), "userorder", order, "create"));
                JsonObject answer = envelope(host, path, true, "", new JsonObject(), emoji);
                answer.addProperty("msg", "兑换成功");
                return answer;
            }
            case "award": {
                // refused where the asker has nothing of the task to receive (its status not 1, 立即领取)
                JsonObject task = null;
                for (Map.Entry<String, List<JsonObject>> served : objectPaths.entrySet()) {
                    JsonObject found = served.getKey().endsWith(TASK_AWARDS[2]) ? holding(served.getValue(), "id", text(params, "taskTemplateId")) : null;
                    if (found != null) task = received(found, text(params, COURSES_USER));
                }
                if (task == null || number(task, "status") != 1) return envelope(host, path, false, "领取失败", JsonNull.INSTANCE, emoji);
                JsonObject award = new JsonObject();
                award.add(COURSES_USER, get(params, COURSES_USER));
                award.add("taskTemplateId", get(task, "id"));
                award.add("getStage", get(task, "taskStage"));
                award.addProperty("points", number(task, "taskScore") * number(task, "taskStage"));
                award.add("remarks", get(task, "taskName"));
                data = keep(kept, resource, award, "create");
                break;
            }
            case "receive": {
                JsonArray coupons = new JsonArray();
                for (String typeId : String.valueOf(text(params, "typeIds")).split(",")) {
                    JsonObject type = holding(kept, "id", typeId.trim());
                    if (type == null) continue;
                    JsonObject coupon = type.deepCopy();
                    coupon.remove("id");
                    coupon.add("typeId", get(type, "id"));
                    coupon.add(COURSES_USER, get(params, COURSES_USER));
                    coupon.addProperty("status", 0);
                    keep(store.computeIfAbsent(COUPONS_RECEIVED[2], k -> new ArrayList<>()), COUPONS_RECEIVED[2], coupon, "create");
                    if (!has(coupon, "couponNo")) coupon.addProperty("couponNo", text(coupon, "id"));
                    coupons.add(coupon);
                }
                if (coupons.size() == 0) return envelope(host, path, false, "优惠券不存在", JsonNull.INSTANCE, emoji);
                JsonObject answer = envelope(host, path, true, "", coupons, emoji);
                answer.addProperty("msg", "领取成功");
                return answer;
            }
            case "delete":
                List<JsonObject> named = eachUser(params);
                // a user deleted with nothing named (deleteUserInfo) is the asker's own account: the user whose login gave the token
                if (resource.equals("user") && record(params).size() == 0 && has(params, "token")) kept.removeIf(user -> get(params, "token").equals(get(user, "token")));
                for (JsonObject one : named.isEmpty() ? Collections.singletonList(params) : named) {
                    List<JsonObject> records = identify(kept, one, resource);
                    // a delete naming several users deletes each one's record
                    if (one != params) records.removeIf(item -> !text(one, "laiaiNumber").equals(text(item, "laiaiNumber")));
                    // a learning card taken back is the asker's own gift, its count back on its card
                    if (path.toLowerCase().endsWith(CARD_GIFTS[1])) {
                        records.removeIf(item -> !String.valueOf(text(params, COURSES_USER)).equals(text(item, COURSES_USER)));
                        records.forEach(gift -> cardGiven(gift, CARD_GIFTS[3], -number(gift, CARD_GIFTS[4])));
                    }
                    // a like taken back (it names only its post) is the asker's own, its liker (laiaiNo) the user whose token the request carries
                    if (resource.equals("like")) records.removeIf(item -> !String.valueOf(asker(byToken(params))).equals(text(item, "laiaiNo")));
                    kept.removeAll(records);
                }
                // a friend deleted (laiaiNumber, laiaiNumberOperate) is the relation that names both
                if (resource.equals("friend")) kept.removeIf(relation -> Arrays.asList(text(params, "laiaiNumber"), text(params, "laiaiNumberOperate")).containsAll(Arrays.asList(text(relation, "laiaiNumber"), text(relation, "laiaiNumberOperate"))));
                // a delete naming its ids in a list (the listening history's, sent as numbers like 12.0) deletes those of them that the asker kept,
                // with the asker's other listen saves of the same course, since a history row stands for its course
                for (JsonElement id : get(params, "id") != null && get(params, "id").isJsonArray() ? get(params, "id").getAsJsonArray() : new JsonArray()) {
                    String asker = String.valueOf(text(params, COURSES_USER));
                    List<JsonObject> saves = kept;
                    saves.stream().filter(item -> number(item, "id") == id.getAsDouble() && asker.equals(text(item, COURSES_USER))).findFirst().ifPresent(save -> {
                        JsonElement course = first(listened(save), "courseId", "courseCatalogueId");
                        saves.removeIf(item -> asker.equals(text(item, COURSES_USER)) && (item == save || course != null && course.equals(first(listened(item), "courseId", "courseCatalogueId"))));
                    });
                }
                data = new JsonObject();
                break;
            default: {
                List<JsonObject> rows = new ArrayList<>();
                if (path.toLowerCase().endsWith(CLERK_WORK + "/list")) clerkMonths(kept, text(params, "shopId"));
                if (route[2].equals("other")) kept = otherSides(kept, asker(params));
                else if (route[2].equals("mine")) kept = ofMember(resource, kept, asker(params));
                else if (kept.isEmpty()) kept = keptUnderLastWords(resource);
                if (path.toLowerCase().endsWith(DEALER_APPLICATIONS[1]) && "1".equals(text(params, "type"))) {
                    JsonObject me = userNumbered(asker(params.deepCopy()));
                    JsonObject account = me == null ? null : holding(store.getOrDefault("retailagent", Collections.emptyList()), "mobile", text(me, "mobile"));
                    kept = new ArrayList<>(kept);
                    for (JsonObject application : store.getOrDefault("agent", Collections.emptyList())) {
                        if (account != null && has(account, "agentNumber") && text(account, "agentNumber").equals(text(application, "superiorAgentNumber"))) kept.add(application);
                    }
                }
                List<JsonObject> from = objectServed ? objectPaths.get(key(path, params)) : kept;
                if (from != kept) {
                    List<JsonObject> served = from;
                    from = new ArrayList<>(served);
                    // a served record that names a registered user by his mobile answers that user alone
                    from.removeIf(o -> !forAsker(o, params));
                    for (JsonObject item : kept) {
                        if (written.contains(item) && served.stream().anyMatch(o -> has(o, "id") && get(o, "id").equals(get(item, "id")))) from.add(item);
                    }
                }
                String[] tab = statusTab(path, params);
                if (resource.equals(COUPONS_RECEIVED[2])) from = from.stream().map(this::couponUsed).collect(java.util.stream.Collectors.toList());
                String held = null;
                for (String[] field : HELD_FIELDS) {
                    if (path.toLowerCase().endsWith(field[0])) held = field[1];
                }
                JsonObject cover = path.toLowerCase().endsWith(COVERED_BY[0]) ? keptNaming(COVERED_BY[1], get(params, COVERED_BY[1]), COVERED_BY[2]) : null;
                for (int i = from.size() - 1; i >= 0; i--) {
                    if (held != null && !has(from.get(i), held)) continue;
                    String covered = text(from.get(i), COVERED_BY[3]);
                    if (cover != null && java.util.stream.StreamSupport.stream(cover.getAsJsonArray(COVERED_BY[2]).spliterator(), false)
                            .noneMatch(line -> line.isJsonObject() && String.valueOf(text(line.getAsJsonObject(), COVERED_BY[3])).equals(covered))) continue;
                    if (!(resource.equals("user") ? namesUser(from.get(i), params) : matches(from.get(i), params, Arrays.stream(STATUS_FROM_ZERO_HOSTS).noneMatch(host::startsWith), resource))) continue;
                    if (tab != null && !Arrays.asList(tab[1].split(",")).contains(text(from.get(i), tab[0]))) continue;
                    if (outsideSpan(path, from.get(i), params)) continue;
                    JsonObject row = heldByAsker(resource, withTopics(resource, withChildren(resource, from.get(i))), params, coursesAsker);
                    rows.add(resource.equals("user") ? row : withName(row));
                }
                // the asker's copies stand in for the back office's records of the same id (withCopies)
                if (ASKERS_OWN.contains(resource)) rows.removeIf(row -> has(row, COURSES_USER));
                if (path.toLowerCase().endsWith(MY_WORK_DAYS[0])) rows = myWorkDays(rows, params);
                if (path.toLowerCase().endsWith(WORK_TIMES)) workTimes(rows, params);
                boolean customers = resource.equals(CUSTOMER_FIGURES[1]) && path.toLowerCase().contains(CUSTOMER_FIGURES[0]);
                for (JsonObject row : customers ? rows : Collections.<JsonObject>emptyList()) {
                    JsonObject customer = byPhone(row, "patientPhone");
                    row.addProperty(CUSTOMER_FIGURES[2], heldCards(customer, TIMES_CARD_ORDERS).size());
                    row.addProperty(CUSTOMER_FIGURES[3], heldCards(customer, VALUE_CARD_ORDERS).stream().mapToDouble(card -> number(card, "balance")).sum());
                    List<JsonObject> paid = new ArrayList<>();
                    for (int i = 2; i < CUSTOMER_CARD_ORDERS.length; i++) {
                        for (JsonObject order : store.getOrDefault(CUSTOMER_CARD_ORDERS[i], Collections.emptyList())) {
                            if (customersCard(customer, order)) paid.add(order);
                        }
                    }
                    row.addProperty(CUSTOMER_FIGURES[4], paid.stream().mapToDouble(order -> number(order, "payAmount")).sum());
                    paid.stream().map(order -> text(order, "createTime")).filter(time -> time != null).max(String::compareTo)
                            .ifPresent(time -> row.addProperty(CUSTOMER_FIGURES[5], time));
                }
                String reader = asker(params.deepCopy());
                for (String[] in : IN_GROUP) {
                    for (JsonObject row : path.toLowerCase().endsWith(in[0]) && !objectServed ? rows : Collections.<JsonObject>emptyList()) {
                        boolean member = inGroup(has(row, "groupId") ? text(row, "groupId") : text(params, "groupId"), in.length > 4 ? text(row, in[4]) : reader);
                        row.add(in[1], new JsonParser().parse(in[member ? 2 : 3]));
                    }
                }
                // a post for its writer alone (isPublic -1) or for the writer's friends (0) is read by them only
                if (resource.equals("circle")) rows.removeIf(row -> !String.valueOf(text(row, "laiaiNo")).equals(reader)
                        && ("-1".equals(text(row, "isPublic")) || "0".equals(text(row, "isPublic")) && !friends(Arrays.asList(reader, text(row, "laiaiNo")))));
                // a post by another user than the reader's friends offers to add its writer (isAddFriend)
                for (JsonObject row : resource.equals("circle") ? rows : Collections.<JsonObject>emptyList()) {
                    String writer = text(row, "laiaiNo");
                    if (!has(row, "isAddFriend")) row.addProperty("isAddFriend", !String.valueOf(writer).equals(reader) && !friends(Arrays.asList(reader, writer)));
                }
                for (JsonObject row : resource.equals("groupmember") || resource.equals("group") || route[2].equals("other") ? rows : Collections.<JsonObject>emptyList()) {
                    // each member (a group: the asker) with the name they gave themselves in the group (updateGroupUserRemark) as uremark
                    String who = resource.equals("group") ? reader : text(row, "laiaiNumber"), group = text(row, resource.equals("group") ? "id" : "groupId");
                    store.getOrDefault("groupuserremark", Collections.emptyList()).stream()
                            .filter(r -> String.valueOf(group).equals(text(r, "groupId")) && String.valueOf(who).equals(text(r, "laiaiNumber")))
                            .forEach(r -> row.add("uremark", get(r, "groupUserRemark")));
                    if (!resource.equals("group")) withRemark(row, reader, who);
                }
                for (int i = 0; path.toLowerCase().endsWith(BAIKE_REPLIES[0]) && i < rows.size(); i++) {
                    JsonObject comment = rows.get(i).deepCopy();
                    List<JsonObject> replies = new ArrayList<>(store.getOrDefault(route(BAIKE_REPLIES[2], new JsonObject())[1], Collections.emptyList()));
                    kept.stream().filter(reply -> "2".equals(text(reply, "CommentsType"))).forEach(replies::add);
                    replies.removeIf(reply -> Arrays.stream(BAIKE_REPLIES, 3, 5).anyMatch(key -> text(comment, key) == null || !text(comment, key).equals(text(reply, key))));
                    if (!has(comment, BAIKE_REPLIES[1])) comment.addProperty(BAIKE_REPLIES[1], String.valueOf(replies.size()));
                    rows.set(i, comment);
                }
                for (String[] day : LISTENED) {
                    if (!path.toLowerCase().endsWith(day[0])) continue;
                    String today = today();
                    Set<String> courses = new HashSet<>();
                    List<JsonObject> listened = new ArrayList<>();
                    for (JsonObject row : rows) {
                        if (!day[1].equals("all") && String.valueOf(text(row, "createTime")).startsWith(today) != day[1].equals("today")) continue;
                        JsonObject joined = listened(row);
                        if (courses.add(String.valueOf(first(joined, "courseId", "courseCatalogueId")))) listened.add(joined);
                    }
                    rows = listened;
                }
                for (String[] ranked : RANKED_BY) {
                    for (int i = 2; path.toLowerCase().endsWith(ranked[0]) && i < ranked.length; i++) {
                        String[] by = ranked[i].split("=");
                        if (!by[0].equals(text(params, ranked[1]))) continue;
                        rows.sort(java.util.Comparator.comparingDouble((JsonObject row) -> number(row, by[1].replace("-", ""))));
                        if (by[1].startsWith("-")) Collections.reverse(rows);
                    }
                }
                for (String[] month : OF_MONTH) {
                    if (!path.toLowerCase().endsWith(month[0]) || !String.valueOf(text(params, month[1])).matches("\\d{4}-\\d{1,2}")) continue;
                    String[] asked = text(params, month[1]).split("-");
                    String wanted = asked[0] + "-" + String.format("%02d", Integer.parseInt(asked[1]));
                    rows.removeIf(row -> !String.valueOf(text(row, month[2])).startsWith(wanted));
                }
                if (path.toLowerCase().endsWith(HOMEWORK[0]) || path.toLowerCase().endsWith(HOMEWORK[1])) {
                    List<JsonObject> tasks = new ArrayList<>(), answers = new ArrayList<>(rows);
                    answers.removeIf(row -> !has(row, "subjectId"));
                    Set<String> chapters = new HashSet<>();
                    for (JsonObject row : rows) {
                        if (!chapters.add(String.valueOf(text(row, "courseCatalogueId")))) continue;
                        JsonObject task = listened(row);
                        task.addProperty("status", number(row, "isHandIn") == 1 ? 2 : 1);
                        tasks.add(task);
                    }
                    rows = tasks;
                    if (path.toLowerCase().endsWith(HOMEWORK[1]) && !tasks.isEmpty()) {
                        JsonObject detail = new JsonObject();
                        detail.add("userTask", tasks.get(0));
                        detail.add("status", get(tasks.get(0), "status"));
                        JsonElement subjects = answer(host, path.substring(0, path.lastIndexOf('/')) + HOMEWORK[2], params.deepCopy(), "GET").get("data");
                        detail.add("subjectList", subjects.isJsonObject() && has(subjects.getAsJsonObject(), "subjectVoList") ? get(subjects.getAsJsonObject(), "subjectVoList") : new JsonArray());
                        Collections.reverse(answers);
                        detail.add("userSubjectList", array(answers));
                        rows = Collections.singletonList(detail);
                    }
                }
                if (emoji && route[2].equals("one") && !rows.isEmpty()) {
                    JsonObject answer = envelope(host, path, true, "", JsonNull.INSTANCE, true);
                    for (Map.Entry<String, JsonElement> e : rows.get(0).entrySet()) answer.add(e.getKey(), e.getValue());
                    return answer;
                } else if (emoji) {
                    JsonObject result = new JsonObject();
                    result.addProperty("count", rows.size());
                    result.addProperty("update", rows.isEmpty() ? "0" : "1");
                    result.add("list", array(rows));
                    data = result;
                } else if (route[2].equals("one") && !listPaths.contains(key(path, params))) {
                    if (rows.isEmpty() && resource.equals("user") && askedBy == null) return envelope(host, path, false, "0", JsonNull.INSTANCE, false);
                    data = !rows.isEmpty() ? withCaseVariants(rows.get(0)) : NO_DATA_WHEN_NONE_NAMES.contains(name) ? JsonNull.INSTANCE : new JsonObject();
                    for (String[] paged : CHILDREN_PAGED) {
                        JsonElement children = path.toLowerCase().endsWith(paged[0]) && hasPaging(params) ? get(data.getAsJsonObject(), paged[1]) : null;
                        List<JsonObject> all = new ArrayList<>();
                        for (JsonElement child : children instanceof JsonArray ? children.getAsJsonArray() : new JsonArray()) all.add(child.getAsJsonObject());
                        if (children instanceof JsonArray) data.getAsJsonObject().add(paged[1], page(paged[1], all, params).get("list"));
                    }
                } else if (hasPaging(params) && !listPaths.contains(key(path, params)) && Arrays.stream(LIST_ENDINGS).noneMatch(path.toLowerCase()::endsWith)
                        && !path.toLowerCase().endsWith(".ashx")
                        && !PLAIN_LIST_NAMES.contains(action(params) != null ? action(params).toLowerCase() : name)) {
                    data = page(resource, rows, params);
                } else if (action(params) != null && DS_ACTIONS.contains(action(params).toLowerCase())) {
                    JsonObject result = new JsonObject();
                    result.add("ds", array(rows));
                    data = result;
                } else {
                    data = hasPaging(params) && Arrays.stream(LIST_ENDINGS).anyMatch(key(path, params)::endsWith) ? page(resource, rows, params).get("list") : array(rows);
                }
                if (path.toLowerCase().endsWith(TOPIC_PAGE) && !objectServed) {
                    List<JsonObject> topics = store.getOrDefault("topic", Collections.emptyList());
                    JsonObject topic = has(params, "topicId") ? holding(topics, "topicId", text(params, "topicId")) : holding(topics, "title", text(params, "topicName"));
                    String topicId = topic != null ? text(topic, "topicId") : text(params, "topicId");
                    rows.removeIf(row -> !namesTopic(row, topicId));
                    data = new JsonObject();
                    data.getAsJsonObject().add("topic", topic == null ? JsonNull.INSTANCE : withCaseVariants(withTopics("topic", topic)));
                    data.getAsJsonObject().add("circles", page(resource, rows, params).get("list"));
                }
                for (String[] nested : NESTED_LISTS) {
                    if (!path.toLowerCase().endsWith(nested[0])) continue;
                    JsonObject list = new JsonObject();
                    list.add(nested[2], hasPaging(params) ? page(resource, rows, params).get("list") : array(rows));
                    data = new JsonObject();
                    data.getAsJsonObject().add(nested[1], list);
                }
                for (String[] beside : BESIDE_ROWS) {
                    JsonObject asked = params.deepCopy();
                    asked.keySet().removeIf(k -> USER_KEYS.contains(k.toLowerCase()) || k.equals(COURSES_USER));
                    for (int i = 1; path.toLowerCase().endsWith(beside[0]) && data.isJsonObject() && i < beside.length; i++) {
                        String[] field = beside[i].split("=");
                        boolean ofAnswer = field.length == 3 && !field[2].matches("page|newest");
                        if (ofAnswer) asked.addProperty(field[2], String.valueOf(text(data.getAsJsonObject(), "id")));
                        if (field.length > 3 && asked.has(field[3])) asked.add(field[2], asked.remove(field[3]));
                        List<JsonObject> others = new ArrayList<>(store.computeIfAbsent(field[1], k -> new ArrayList<>()));
                        others.removeIf(other -> !matches(other, asked, true));
                        if (field[0].equals("mine")) others = ofMember(field[1], others, asker(params));
                        Collections.reverse(others);
                        JsonElement served = get(data.getAsJsonObject(), field[0]);
                        for (JsonElement row : ofAnswer && served instanceof JsonArray ? served.getAsJsonArray() : new JsonArray()) others.add(row.getAsJsonObject());
                        if (field.length > 2 && field[2].equals("newest")) {
                            // the newest notice as its asker has it (ASKERS_OWN)
                            others.removeIf(other -> has(other, COURSES_USER));
                            JsonElement newest = others.isEmpty() ? JsonNull.INSTANCE : withCopies(others.get(0).deepCopy(), store.get(field[1]), asker(byToken(params)));
                            if (!has(data.getAsJsonObject(), field[0])) data.getAsJsonObject().add(field[0], newest);
                            continue;
                        }
                        // each (an activity's comment) with its likes counted and marked where the asker's, as HELD_BY_ASKER's rows are
                        if (Arrays.stream(HELD_BY_ASKER).anyMatch(mine -> mine[0].equals(field[1]))) {
                            others.replaceAll(other -> heldByAsker(field[1], withChildren(field[1], other), params, coursesAsker));
                        }
                        data.getAsJsonObject().add(field[0], field.length > 2 && field[2].equals("page") ? page(field[1], others, params) : array(others));
                        // each with the count of its kept <resource>member rows
                        for (JsonElement other : store.containsKey(field[1] + "member") ? data.getAsJsonObject().getAsJsonArray(field[0]) : new JsonArray()) {
                            String id = text(other.getAsJsonObject(), field[1] + "Id");
                            other.getAsJsonObject().addProperty("memberCount", store.getOrDefault(field[1] + "member", Collections.emptyList()).stream()
                                    .filter(member -> id != null && id.equals(text(member, field[1] + "Id"))).count());
                        }
                    }
                }
            }
        }
        for (String[] on : ON_LINE) {
            List<JsonObject> records = new ArrayList<>(path.toLowerCase().endsWith(on[0]) ? store.getOrDefault(on[1], Collections.emptyList()) : Collections.emptyList());
            objectPaths.forEach((p, objects) -> records.addAll(path.toLowerCase().endsWith(on[0]) && route(p, new JsonObject())[1].equals(on[1]) ? objects : Collections.emptyList()));
            for (JsonObject record : "".equals(text(params, on[5])) ? Collections.<JsonObject>emptyList() : records) {
                if (!String.valueOf(text(params, on[2])).equals(text(record, "id")) || !(record.get(on[3]) instanceof JsonArray)) continue;
                if (record.getAsJsonArray(on[3]).size() == 0 && on[4].isEmpty()) record.getAsJsonArray(on[3]).add(new JsonObject());
                JsonObject line = on[4].isEmpty() ? record.getAsJsonArray(on[3]).get(0).getAsJsonObject() : holding(record.getAsJsonArray(on[3]), on[4].split("=")[0], on[4].split("=")[1]);
                String list = on[5].replace("[]", "");
                if (line != null && on[5].equals(list)) line.add(list, get(params, list));
                if (line == null || on[5].equals(list)) continue;
                if (!(line.get(list) instanceof JsonArray)) line.add(list, new JsonArray());
                // the new record, the write's answer, joins the list
                line.getAsJsonArray(list).add(data.deepCopy());
            }
        }
        if (askedBy != null && data.isJsonObject() && has(data.getAsJsonObject(), "laiaiNumber")) {
            // the user found, as the asker sees them: their profile with the asker's remark for them, a friend (state 1) or one to add
            List<String> both = Arrays.asList(askedBy, text(data.getAsJsonObject(), "laiaiNumber"));
            data = withCaseVariants(withRemark(profile(both.get(1)), askedBy, both.get(1)));
            boolean friends = friends(both);
            data.getAsJsonObject().addProperty("state", friends ? "1" : "0");
            data.getAsJsonObject().addProperty("isShowAdd", friends ? "0" : "1");
        }
        for (String[] lines : LINES_READ_AS) {
            if (!op.equals("read") || !key(path, params).endsWith(lines[0]) || !data.isJsonObject() || !data.getAsJsonObject().has(lines[1])) continue;
            data = data.deepCopy();
            data.getAsJsonObject().add(lines[2], data.getAsJsonObject().get(lines[1]));
        }
        for (String[] as : READ_AS) {
            if (!(op.equals("read") || op.equals("applogin")) || !path.toLowerCase().endsWith(as[0]) && !key(path, params).endsWith(as[0])) continue;
            if (as.length > 2 && !has(params, as[2])) continue;
            if (data.isJsonArray()) {
                JsonObject named = new JsonObject();
                named.add(as[1], data);
                data = named;
            } else if (data.isJsonObject() && !data.getAsJsonObject().has(as[1])) {
                data.getAsJsonObject().add(as[1], data.getAsJsonObject().has("list") ? data.getAsJsonObject().get("list") : data.deepCopy());
            }
        }
        for (String[] days : DAYS_KEPT) {
            if (!op.equals("read") || !path.toLowerCase().endsWith(days[0]) || !data.isJsonObject() || !data.getAsJsonObject().has(days[1])) continue;
            Set<String> dates = new HashSet<>();
            for (JsonObject one : store.getOrDefault(days[4], Collections.emptyList())) {
                if (text(params, COURSES_USER) != null && text(params, COURSES_USER).equals(text(one, COURSES_USER))) dates.add(text(one, "createTime").substring(0, 10));
            }
            JsonObject record = data.getAsJsonObject().getAsJsonObject(days[1]).deepCopy();
            record.addProperty(days[2], dates.size());
            record.addProperty(days[3], dates.contains(today()) ? 1 : 0);
            data.getAsJsonObject().add(days[1], record);
        }
        for (String[] held : HELD_BY_ASKER) {
            if (!held[0].startsWith("/") || !op.equals("read") || !path.toLowerCase().endsWith(held[0]) || !data.isJsonObject()) continue;
            String who = held.length < 5 ? asker(byToken(params)) : text(params, COURSES_USER);
            boolean mine = store.getOrDefault(held[2], Collections.emptyList()).stream().anyMatch(one -> java.util.Objects.equals(who,
                    text(one, COURSES_USER)) && (held.length < 5 ? who != null : java.util.Objects.equals(text(params, held[4]), text(one, held[4]))));
            if (!mine) continue;
            // a field under the answer's lists (shopList/userCommissionRespDTO/isBindBank) is set on each of their records, on a copy
            data = data.deepCopy();
            List<JsonElement> holders = new ArrayList<>(Collections.singletonList(data));
            String[] at = held[1].split("/");
            for (int i = 0; i < at.length - 1; i++) {
                List<JsonElement> inner = new ArrayList<>();
                for (JsonElement holder : holders) {
                    JsonElement next = holder.isJsonObject() ? get(holder.getAsJsonObject(), at[i]) : null;
                    if (next instanceof JsonArray) next.getAsJsonArray().forEach(inner::add);
                    else if (next != null) inner.add(next);
                }
                holders = inner;
            }
            for (JsonElement holder : holders) if (holder.isJsonObject()) holder.getAsJsonObject().add(at[at.length - 1], new JsonParser().parse(held[3]));
        }
        if (op.equals("read") && path.toLowerCase().endsWith(MATERIAL_PROFILE[0]) && data.isJsonObject()
                && !has(data.getAsJsonObject(), MATERIAL_PROFILE[1])) {
            data = data.deepCopy();
            data.getAsJsonObject().addProperty(MATERIAL_PROFILE[1], asker(byToken(params)));
        }
        if (op.equals("read") && path.toLowerCase().endsWith(TASK_AWARDS[2]) && data.isJsonObject() && get(data.getAsJsonObject(), TASK_AWARDS[3]) instanceof JsonArray) {
            JsonArray tasks = new JsonArray();
            for (JsonElement task : get(data.getAsJsonObject(), TASK_AWARDS[3]).getAsJsonArray()) tasks.add(received(task.getAsJsonObject(), text(params, COURSES_USER)));
            data.getAsJsonObject().add(TASK_AWARDS[3], tasks);
        }
        if (op.equals("read") && path.toLowerCase().endsWith(COUPONS_RECEIVED[3]) && objectServed && data.isJsonObject()) {
            JsonElement served = get(data.getAsJsonObject(), COUPONS_RECEIVED[4]);
            JsonArray coupons = served instanceof JsonArray ? served.getAsJsonArray().deepCopy() : new JsonArray();
            store.getOrDefault(COUPONS_RECEIVED[2], Collections.emptyList()).stream().map(this::couponUsed)
                    .filter(coupon -> has(coupon, COURSES_USER) && matches(coupon, params, false)).forEach(coupons::add);
            data.getAsJsonObject().add(COUPONS_RECEIVED[4], coupons);
        }
        for (String[] total : TOTALS_ADDING) {
            String on = total.length > 5 ? total[5] : COURSES_USER;
            boolean askers = on.equals(COURSES_USER) && KEPT_FOR_TOKEN.contains(total[3]) || USER_KEYS.contains(on.toLowerCase()) || AUTHORED.contains(total[3]);
            String who = on.isEmpty() ? "" : text(params, on) == null && askers ? asker(byToken(params)) : text(params, on);
            if (!op.equals("read") || !path.toLowerCase().endsWith(total[0]) || !data.isJsonObject() || who == null) continue;
            data = data.deepCopy();
            String[] held = total[1].split("/");
            JsonElement holder = total[1].isEmpty() ? data : get(data.getAsJsonObject(), held[0]);
            JsonArray records = new JsonArray();
            if (held.length > 1 && holder instanceof JsonArray) holder.getAsJsonArray().forEach(row -> records.add(row.isJsonObject() ? get(row.getAsJsonObject(), held[1]) : null));
            else if (holder instanceof JsonArray) holder.getAsJsonArray().forEach(records::add);
            else records.add(holder);
            for (JsonElement record : records) {
                if (record instanceof JsonObject && !record.getAsJsonObject().has(total[2])) record.getAsJsonObject().addProperty(total[2], 0);
                for (JsonObject one : record instanceof JsonObject ? store.getOrDefault(total[3], Collections.emptyList()) : Collections.<JsonObject>emptyList()) {
                    if (!on.isEmpty() && !who.equals(text(one, on)) || total.length > 6 && !String.valueOf(text(record.getAsJsonObject(), total[6])).equals(text(one, total[6]))) continue;
                    if (total[3].equals(COUPONS_RECEIVED[2]) && number(couponUsed(one), "status") != 0) continue;
                    String[] holding = total[4].split("!?=");
                    if (holding.length > 1 && total[4].contains("!=") == holding[1].equals(text(one, holding[0]))) continue;
                    double added = total[4].isEmpty() || holding.length > 1 ? 1 : total[4].startsWith("-") ? -number(one, total[4].substring(1)) : number(one, total[4]);
                    double sum = number(record.getAsJsonObject(), total[2]) + added;
                    record.getAsJsonObject().addProperty(total[2], sum == Math.rint(sum) ? (Number) (long) sum : (Number) sum);
                }
            }
        }
        if (op.equals("read") && path.toLowerCase().endsWith(DEALER_APPLICATIONS[2]) && data.isJsonObject() && "1".equals(text(params, "page"))) {
            data = team(data.getAsJsonObject().deepCopy(), userNumbered(text(params, "laiaiNumber")));
        }
        if (op.equals("read") && path.toLowerCase().endsWith(DEALER_APPLICATIONS[3]) && data.isJsonObject()) {
            JsonObject waiting = new JsonObject();
            waiting.add("addCustomerCount", get(data.getAsJsonObject(), "userManagement"));
            data = data.deepCopy();
            data.getAsJsonObject().add("userManagement", get(team(waiting, userNumbered(asker(byToken(params)))), "addCustomerCount"));
        }
        if (op.equals("read") && path.toLowerCase().endsWith(POINTS_DETAIL[0]) && coursesAsker != null) {
            JsonElement served = objectServed && data.isJsonObject() ? get(data.getAsJsonObject(), POINTS_DETAIL[1]) : null;
            List<JsonObject> changes = new ArrayList<>();
            for (String[] total : TOTALS_ADDING) {
                if (!total[0].equals(POINTS_DETAIL[2]) || !total[2].equals(POINTS_DETAIL[3])) continue;
                for (JsonObject one : store.getOrDefault(total[3], Collections.emptyList())) {
                    if (!coursesAsker.equals(text(one, COURSES_USER))) continue;
                    JsonObject row = new JsonObject();
                    row.add("id", get(one, "id"));
                    row.add("changeValue", get(one, total[4]));
                    row.add("changeTime", get(one, "createTime"));
                    row.add("remarks", get(one, "remarks"));
                    changes.add(row);
                }
            }
            changes.sort((a, b) -> Double.compare(number(b, "id"), number(a, "id")));
            JsonArray rows = array(changes);
            if (served instanceof JsonArray) rows.addAll(served.getAsJsonArray());
            data = new JsonObject();
            data.getAsJsonObject().addProperty("total", rows.size());
            data.getAsJsonObject().add(POINTS_DETAIL[1], rows);
        }
        for (String[] sums : LISTEN_SUMS) {
            Map<String, Long> heard = op.equals("read") && path.toLowerCase().endsWith(sums[0]) && coursesAsker != null ? listenSums(sums[2]) : null;
            if (heard == null || heard.isEmpty() && !sums[5].isEmpty()) continue;
            if (!data.isJsonObject()) data = new JsonObject();
            JsonElement held = sums[1].isEmpty() ? data : get(data.getAsJsonObject(), sums[1]);
            JsonObject record = held instanceof JsonObject ? held.getAsJsonObject().deepCopy() : new JsonObject();
            long mine = heard.getOrDefault(coursesAsker, 0L);
            record.addProperty(sums[3], mine);
            if (!sums[4].isEmpty() && mine > 0) record.addProperty(sums[4], heard.values().stream().filter(sum -> sum > mine).count() + 1);
            JsonArray rows = new JsonArray();
            String ranked = sums[5].toLowerCase().replace("list", "");
            heard.entrySet().stream().filter(sum -> !sums[5].isEmpty()).sorted(Map.Entry.<String, Long>comparingByValue().reversed()).forEach(sum -> {
                JsonObject user = userNumbered(sum.getKey()), row = new JsonObject();
                row.add("userId", user == null ? JsonNull.INSTANCE : get(user, "UserID"));
                row.add("id", user == null ? JsonNull.INSTANCE : get(user, "UserID"));
                row.add("nickName", user == null ? new JsonPrimitive(sum.getKey()) : first(user, "nickName", "NickName", "mobile"));
                row.add("userPic", user == null ? JsonNull.INSTANCE : first(user, "userHeadImg", "UserHeadImg"));
                row.addProperty(sums[3], sum.getValue());
                row.addProperty(sums[4], rows.size() + 1);
                rows.add(heldByAsker(ranked, withChildren(ranked, row), params, coursesAsker));
            });
            if (!sums[5].isEmpty()) {
                record.add(sums[5], rows);
                record.addProperty("total", rows.size());
            }
            if (sums[1].isEmpty()) data = record;
            else data.getAsJsonObject().add(sums[1], record);
        }
        if (op.equals("read") && path.toLowerCase().endsWith(TODAY_STUDY[0][0]) && coursesAsker != null && !objectServed) {
            JsonObject info = new JsonObject();
            info.addProperty(TODAY_STUDY[0][2], listenSums("today").getOrDefault(coursesAsker, 0L));
            for (int kind = 1; kind < TODAY_STUDY.length; kind++) {
                List<JsonObject> records = new ArrayList<>(store.getOrDefault(TODAY_STUDY[kind][0], Collections.emptyList()));
                Collections.reverse(records);
                Set<String> chapters = new HashSet<>();
                JsonArray rows = new JsonArray();
                for (JsonObject one : records) {
                    if (coursesAsker.equals(text(one, COURSES_USER)) && String.valueOf(text(one, "createTime")).startsWith(today())
                            && (kind == 1 || number(one, "isHandIn") == 1) && chapters.add(String.valueOf(text(one, "courseCatalogueId")))) {
                        rows.add(listened(one));
                    }
                }
                info.add(TODAY_STUDY[kind][1], rows);
                info.addProperty(TODAY_STUDY[kind][2], rows.size());
            }
            data = new JsonObject();
            data.getAsJsonObject().add(TODAY_STUDY[0][1], info);
        }
        if (op.equals("read") && path.toLowerCase().endsWith(SERVER_TIME[0]) && coursesAsker != null && !objectServed) {
            data = new JsonObject();
            data.getAsJsonObject().addProperty(SERVER_TIME[1], time(System.currentTimeMillis()));
        }
        if (op.equals("read") && path.toLowerCase().endsWith(LISTEN_DAYS[0]) && coursesAsker != null && !objectServed) {
            JsonArray days = new JsonArray();
            int count = Arrays.stream(LISTEN_DAYS, 4, LISTEN_DAYS.length).filter(type -> type.startsWith(text(params, "type") + "="))
                    .mapToInt(type -> Integer.parseInt(type.split("=")[1])).findFirst().orElse(0);
            for (int i = 0; i < count; i++) {
                String day = java.time.LocalDate.now().minusDays(i).toString();
                long heard = listenSums(day).getOrDefault(coursesAsker, 0L);
                JsonObject row = new JsonObject();
                row.addProperty(LISTEN_DAYS[2], day);
                row.addProperty(LISTEN_DAYS[3], String.valueOf(heard));
                days.add(row);
            }
            data = new JsonObject();
            data.getAsJsonObject().add(LISTEN_DAYS[1], days);
        }
        if (op.equals("read") && (path.toLowerCase().endsWith(CARD_RECORD[0][0]) || path.toLowerCase().endsWith(CARD_RECORD[0][1])) && coursesAsker != null) {
            boolean list = path.toLowerCase().endsWith(CARD_RECORD[0][0]);
            JsonElement served = objectServed && data.isJsonObject() ? get(data.getAsJsonObject(), CARD_RECORD[0][2]) : null;
            JsonArray rows = new JsonArray();
            List<JsonObject> records = new ArrayList<>();
            for (int kind = 1; kind < CARD_RECORD.length; kind++) {
                for (JsonObject one : store.getOrDefault(CARD_RECORD[kind][0], Collections.emptyList())) {
                    if (!coursesAsker.equals(text(one, COURSES_USER)) || !list && !String.valueOf(text(one, "id")).equals(text(params, "id"))) continue;
                    JsonObject row = one.deepCopy();
                    for (int i = 1; i < CARD_RECORD[kind].length; i++) {
                        String[] field = CARD_RECORD[kind][i].split("=");
                        row.add(field[0], has(one, field[1]) ? get(one, field[1]) : new JsonPrimitive(field[1]));
                    }
                    if (!list || number(params, "type") == 0 || String.valueOf(text(params, "type")).equals(text(row, "type"))) records.add(row);
                }
            }
            records.sort(java.util.Comparator.comparingDouble((JsonObject row) -> number(row, "id")).reversed());
            records.forEach(rows::add);
            if (served instanceof JsonArray) rows.addAll(served.getAsJsonArray());
            if (list) {
                data = new JsonObject();
                data.getAsJsonObject().addProperty("total", rows.size());
                data.getAsJsonObject().add(CARD_RECORD[0][2], rows);
            } else if (rows.size() > 0) {
                data = rows.get(0);
            }
        }
        JsonElement pushed = op.equals("read") && path.toLowerCase().endsWith(PUSHES_CLOSED[0]) && data.isJsonObject() ? get(data.getAsJsonObject(), "userPushVo") : null;
        JsonElement push = pushed != null && pushed.isJsonObject() ? get(pushed.getAsJsonObject(), "pushVo") : null;
        if (push != null && push.isJsonObject() && store.getOrDefault(PUSHES_CLOSED[1], Collections.emptyList()).stream().anyMatch(closed -> java.util.Objects.equals(text(params,
                COURSES_USER), text(closed, COURSES_USER)) && java.util.Objects.equals(text(push.getAsJsonObject(), PUSHES_CLOSED[3]), text(closed, PUSHES_CLOSED[2])))) {
            JsonObject closed = pushed.getAsJsonObject().deepCopy();
            closed.addProperty("isShow", false);
            data.getAsJsonObject().add("userPushVo", closed);
        }
        if (op.equals("read") && path.toLowerCase().endsWith(GROUP_PAGE[0]) && !objectServed && data.isJsonObject() && has(data.getAsJsonObject(), "groupId")) {
            JsonObject group = data.getAsJsonObject();
            if (!has(group, "desc")) group.addProperty("desc", "");
        }
        for (String[] none : GONE) {
            if (!op.equals("read") || !path.toLowerCase().endsWith(none[0]) || objectServed || data.isJsonObject() && has(data.getAsJsonObject(), none[3])) continue;
            JsonObject gone = envelope(host, path, false, none[2], JsonNull.INSTANCE, emoji);
            gone.addProperty("code", none[1]);
            return gone;
        }
        if (op.equals("read") && path.toLowerCase().endsWith(SHOP_DAY) && data.isJsonObject()) shopDay(data.getAsJsonObject(), text(params, "shopId"));
        if (op.equals("read") && path.toLowerCase().endsWith(SUPERVISOR_DAY) && data.isJsonObject()) supervisorDay(data.getAsJsonObject());
        if (op.equals("read") && path.toLowerCase().endsWith(SHOP_CUSTOMERS[0]) && !objectServed && data.isJsonObject()) {
            JsonArray customers = new JsonArray();
            for (JsonObject file : store.getOrDefault(SHOP_CUSTOMERS[2], Collections.emptyList())) {
                if (!String.valueOf(text(params, "shopId")).equals(text(file, "shopId"))) continue;
                JsonObject customer = file.deepCopy();
                for (int i = 3; i < SHOP_CUSTOMERS.length; i++) customer.add(SHOP_CUSTOMERS[i].split("=")[0], get(file, SHOP_CUSTOMERS[i].split("=")[1]));
                String searched = has(params, SHOP_CUSTOMERS[1]) ? text(params, SHOP_CUSTOMERS[1]) : "";
                if (String.valueOf(text(customer, "nickName")).contains(searched) || String.valueOf(text(customer, "phone")).contains(searched)) customers.add(customer);
            }
            data.getAsJsonObject().add("list", customers);
        }
        for (String[] held : HELD_CARDS) {
            if (!op.equals("read") || !path.toLowerCase().endsWith(held[0]) || objectServed || !held[1].isEmpty() && !has(params, held[1])) continue;
            JsonArray cards = new JsonArray();
            for (int i = 3; i < held.length; i++) {
                String[] set = held[i].split("=");
                for (JsonObject order : heldCards(held[1].isEmpty() ? params : byPhone(params, held[1]), set[0])) {
                    JsonObject card = order.deepCopy();
                    card.add(set[1], set[2].equals("id") ? get(order, "id") : new JsonParser().parse(set[2]));
                    cards.add(card);
                }
            }
            data = cards;
            if (held[2].isEmpty()) continue;
            data = new JsonObject();
            data.getAsJsonObject().add(held[2], cards);
            data.getAsJsonObject().add("notAvailableList", new JsonArray());
        }
        if (op.equals("read") && path.toLowerCase().endsWith(CUSTOMER_CARD_ORDERS[0]) && has(params, CUSTOMER_CARD_ORDERS[1])) {
            JsonArray orders = new JsonArray();
            for (int i = 2; i < CUSTOMER_CARD_ORDERS.length; i++) {
                for (JsonObject order : store.getOrDefault(CUSTOMER_CARD_ORDERS[i], Collections.emptyList())) {
                    if (customersCard(byPhone(params, CUSTOMER_CARD_ORDERS[1]), order)) orders.add(order.deepCopy());
                }
            }
            data = orders;
        }
        if (op.equals("read") && path.toLowerCase().endsWith(HOMEWORK[2]) && data.isJsonObject()) {
            List<JsonObject> answers = new ArrayList<>(store.getOrDefault("homework", Collections.emptyList()));
            answers.removeIf(answer -> !has(answer, "subjectId") || !matches(answer, params, true));
            data.getAsJsonObject().add("userSubjectAnswerVoList", array(answers));
        }
        if (op.equals("read") && path.toLowerCase().endsWith(UNREAD_NOTICES[0]) && data.isJsonObject() && !has(data.getAsJsonObject(), UNREAD_NOTICES[1])) {
            JsonElement notices = answer(host, path.substring(0, path.lastIndexOf('/')) + UNREAD_NOTICES[2], params.deepCopy(), "GET").get("data");
            JsonElement list = notices != null && notices.isJsonObject() ? get(notices.getAsJsonObject(), UNREAD_NOTICES[3]) : null;
            long unread = 0;
            for (JsonElement notice : list instanceof JsonArray ? list.getAsJsonArray() : new JsonArray()) if (number(notice.getAsJsonObject(), UNREAD_NOTICES[4]) != 1) unread++;
            data.getAsJsonObject().addProperty(UNREAD_NOTICES[1], unread);
        }
        for (String[] last : LAST_HEARD) {
            if (!op.equals("read") || !path.toLowerCase().endsWith(last[0]) || !data.isJsonObject() || !(get(data.getAsJsonObject(), last[1]) instanceof JsonObject)) continue;
            data = data.deepCopy();
            JsonObject course = data.getAsJsonObject().getAsJsonObject(last[1]);
            List<JsonObject> saves = new ArrayList<>(store.getOrDefault("cataloguelisten", Collections.emptyList()));
            Collections.reverse(saves);
            for (JsonObject save : saves) {
                JsonObject heard = listened(save);
                if (coursesAsker == null || !coursesAsker.equals(text(save, COURSES_USER)) || !String.valueOf(text(course, last[3])).equals(text(heard, last[3]))) continue;
                heard.addProperty("isListen", true);
                course.add(last[2], heard);
                break;
            }
        }
        for (String[] rule : RATED) {
            Set<String> rated = new HashSet<>();
            for (JsonObject rating : op.equals("read") && coursesAsker != null ? store.getOrDefault(rule[0], Collections.emptyList()) : Collections.<JsonObject>emptyList()) {
                if (coursesAsker.equals(text(rating, COURSES_USER)) && (rule.length < 5 || rule[4].equals(rule[4].split("=")[0] + "=" + text(rating, rule[4].split("=")[0])))) rated.add(text(rating, rule[1]));
            }
            if (!rated.isEmpty()) data = rated(data.deepCopy(), rated, rule);
        }
        if (op.equals("read") && path.toLowerCase().endsWith(SHOP_INFO) && data.isJsonObject()) data.getAsJsonObject().add("selfItemList", array(store.getOrDefault("item",
                Collections.emptyList()).stream().filter(item -> String.valueOf(text(params, "shopId")).equals(text(item, "shopId"))).map(AppServer::withFirstSpec).collect(java.util.stream.Collectors.toList())));
        for (JsonObject pick : op.equals("read") && path.toLowerCase().endsWith(SHOP_INFO) && data.isJsonObject() ? store.getOrDefault(OFFICIAL_PICKS[1],
                Collections.emptyList()) : Collections.<JsonObject>emptyList()) {
            // the manage page's official projects are those of the shop's last pick, as the projects offered list them
            if (!String.valueOf(text(params, "shopId")).equals(text(pick, "shopId"))) continue;
            List<String> ids = Arrays.asList(String.valueOf(text(pick, "itemsIds")).split(","));
            data.getAsJsonObject().add("officialItemList", array(store.getOrDefault("config", Collections.emptyList()).stream().filter(item -> String.valueOf(
                    text(params, "shopId")).equals(text(item, "shopId")) && ids.contains(text(item, "itemsId"))).map(AppServer::withFirstSpec)
                    .collect(java.util.stream.Collectors.toList())));
        }
        for (JsonObject saved : op.equals("read") && path.toLowerCase().endsWith(SHOP_INFO) && data.isJsonObject() ? store.getOrDefault(RECOMMENDED,
                Collections.emptyList()) : Collections.<JsonObject>emptyList()) {
            if (!String.valueOf(text(params, "shopId")).equals(text(saved, "shopId")) || !(saved.get("itemsRecommendList") instanceof JsonArray)) continue;
            JsonArray items = saved.getAsJsonArray("itemsRecommendList").deepCopy();
            items.forEach(item -> item.getAsJsonObject().add("itemsName", get(item.getAsJsonObject(), "projectName")));
            data.getAsJsonObject().add("itemsRecommendList", items);
        }
        for (JsonObject item : op.equals("read") && path.toLowerCase().endsWith(OWN_ITEM_DETAIL) && !objectServed
                ? store.getOrDefault("item", Collections.emptyList()) : Collections.<JsonObject>emptyList()) {
            if (!String.valueOf(text(params, "itemsId")).equals(text(item, "itemsId"))) continue;
            if (!String.valueOf(text(params, "shopId")).equals(text(item, "shopId"))) continue;
            List<JsonObject> infos = shopInfos(text(params, "shopId"));
            data = new JsonObject();
            data.getAsJsonObject().add("items", item);
            data.getAsJsonObject().add("itemsSpec", get(item, "itemsSpecList"));
            data.getAsJsonObject().add("shop", infos.isEmpty() ? new JsonObject() : infos.get(0).get("shop"));
        }
        if (op.equals("read") && path.toLowerCase().endsWith(SHARED_OWNERS) && data.isJsonArray()) {
            JsonObject owners = new JsonObject();
            owners.add("shareShopList", new JsonArray());
            for (JsonElement row : data.getAsJsonArray()) if (!"0".equals(text(row.getAsJsonObject(), "states"))) owners.getAsJsonArray("shareShopList").add(row);
            owners.addProperty("applyIngCount", data.getAsJsonArray().size() - owners.getAsJsonArray("shareShopList").size());
            data = owners;
        }
        if (op.equals("read") && ASKERS_OWN.contains(resource)) data = withCopies(data.deepCopy(), store.get(resource), text(params, COURSES_USER));
        JsonObject answer = envelope(host, path, true, "", data, emoji);
        if (path.toLowerCase().endsWith(".ashx") || path.toLowerCase().contains(OLD_STYLE_PATHS)
                || Arrays.stream(FIELDS_BESIDE_CODE_ENDINGS).anyMatch(path.toLowerCase()::endsWith)) {
            // the old server's callers read the data as "data" or "Data", and one record's fields beside code and msg
            answer.add("Data", data);
            for (Map.Entry<String, JsonElement> e : data.isJsonObject() ? data.getAsJsonObject().entrySet() : new JsonObject().entrySet()) {
                if (!answer.has(e.getKey())) answer.add(e.getKey(), e.getValue());
            }
        }
        String asked = (action(params) != null ? action(params) : name).toLowerCase();
        if (op.equals("read") && Arrays.stream(CHECK_VERBS).anyMatch(asked::startsWith)) answer.addProperty("flag", held(params) ? 1 : 0);
        return answer;
    }

    /** Whether a kept record holds each value that a check names, who asks aside: under a field whose name ends the request's (AgentIdCard: an idCard). */
    private boolean held(JsonObject params) {
        JsonObject wanted = record(params);
        wanted.entrySet().removeIf(e -> USER_KEYS.contains(e.getKey().toLowerCase()) || !e.getValue().isJsonPrimitive() || e.getValue().getAsString().isEmpty());
        for (List<JsonObject> kept : store.values()) {
            for (JsonObject record : kept) {
                if (wanted.size() > 0 && wanted.entrySet().stream().allMatch(w -> record.entrySet().stream().anyMatch(f -> w.getKey().toLowerCase().endsWith(f.getKey().toLowerCase())
                        && f.getValue().isJsonPrimitive() && f.getValue().getAsString().equals(w.getValue().getAsString())))) return true;
            }
        }
        return false;
    }

    /** Keeps a new record under the resource: with an id (also as <resource>Id) and the times it was made. */
    private JsonObject keep(List<JsonObject> kept, String resource, JsonObject item, String verb) {
        JsonElement id = get(item, "id");
        if (!has(item, "id") || id.isJsonPrimitive() && id.getAsString().matches("0?")) item.addProperty("id", nextId.getAndIncrement());
        if (!has(item, resource + "Id")) item.add(resource + "Id", get(item, "id"));
        for (String[] idName : ID_NAMES) {
            if (idName[0].equals(resource) && (!item.has(idName[1]) || item.get(idName[1]).isJsonNull() || item.get(idName[1]).isJsonPrimitive() && item.get(idName[1]).getAsString().matches("0?"))) item.add(idName[1], get(item, "id"));
        }
        for (String[] field : NEW_ORDER_FIELDS) {
            if (field[0].equals(resource) && !item.has(field[1])) item.addProperty(field[1], field[2]);
        }
        for (String[] price : PRICED_BY) {
            List<JsonObject> named = price[0].equals(resource) && !has(item, price[3]) ? chain(price[1], get(item, price[1]), price[1], price[2]) : Collections.emptyList();
            for (int i = named.size() - 1; i >= 0 && !has(item, price[3]); i--) {
                if (has(named.get(i), price[2])) item.add(price[3], get(named.get(i), price[2]));
            }
            JsonObject beside = named.isEmpty() || has(item, price[3]) ? null : holder(named.get(0), price[2]);
            if (beside != null) item.add(price[3], get(beside, price[2]));
        }
        for (String[] first : FROM_FIRST_LISTED) {
            List<JsonObject> others = store.getOrDefault(first[1], Collections.emptyList());
            for (int i = 2; first[0].equals(resource) && !others.isEmpty() && i < first.length; i++) {
                String[] field = first[i].split("=");
                if (!has(item, field[0])) item.add(field[0], get(others.get(others.size() - 1), field[1]));
            }
        }
        for (String[] to : REPLIED_TO) {
            JsonObject replied = to[0].equals(resource) && !has(item, to[3])
                    ? holding(store.getOrDefault(resource, Collections.emptyList()), "id", text(item, to[1])) : null;
            if (replied != null) item.add(to[3], get(replied, to[2]));
        }
        for (String[] named : NAMED_BY_ID) {
            for (String key : new ArrayList<>(item.keySet())) {
                String name = key.length() > 2 && key.toLowerCase().endsWith("id") ? key.substring(0, key.length() - 2) + "Name" : null;
                JsonObject found = name == null || has(item, name) ? null : holding(store.getOrDefault(named[0], Collections.emptyList()), named[1], text(item, key));
                if (found != null) item.add(name, get(found, named[2]));
            }
        }
        String now = time(System.currentTimeMillis());
        if (PERIODS.contains(resource) && has(item, "activityStartTime") && has(item, "activityEndTime")) {
            item.addProperty("state", 1);
            item.addProperty("activityTimeStatus", now.compareTo(text(item, "activityStartTime")) < 0 ? 2 : now.compareTo(text(item, "activityEndTime")) > 0 ? 3 : 1);
        }
        for (String stamp : new String[]{verb + "Time", "createTime", "addTime", "gmtCreate"}) {
            if (!has(item, stamp)) item.addProperty(stamp, now);
        }
        for (String[] stamp : TIME_NAMES) {
            if (stamp[0].equals(resource) && !has(item, stamp[1])) item.addProperty(stamp[1], now);
        }
        kept.add(item);
        written.add(item);
        return item;
    }

    /** The record among these (or in the lists they hold: a province's cities) whose field holds the value, or null. */
    private static JsonObject holding(Iterable<? extends JsonElement> records, String key, String value) {
        for (JsonElement e : records) {
            if (value == null || value.isEmpty() || !e.isJsonObject()) continue;
            if (value.equals(text(e.getAsJsonObject(), key))) return e.getAsJsonObject();
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                JsonObject found = f.getValue().isJsonArray() ? holding(f.getValue().getAsJsonArray(), key, value) : null;
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * The users that a request names in a list (laiaiNumbers, comma separated, with the last memberNames in the same order: an invite's names begin with
     * the inviter's): for each, the request's other fields with its laiaiNumber and nickName.
     */
    private static List<JsonObject> eachUser(JsonObject params) {
        List<JsonObject> users = new ArrayList<>();
        JsonElement numbers = get(params, "laiaiNumbers"), names = get(params, "memberNames");
        String[] split = numbers != null && numbers.isJsonPrimitive() && !numbers.getAsString().isEmpty() ? numbers.getAsString().split(",") : new String[0];
        int given = names == null ? 0 : names.isJsonArray() ? names.getAsJsonArray().size() : names.isJsonPrimitive() ? names.getAsString().split(",").length : 0;
        for (int n = 0, i = Math.max(0, given - split.length); n < split.length; n++, i++) {
            JsonObject user = params.deepCopy();
            user.remove("laiaiNumbers");
            user.remove("memberNames");
            user.addProperty("laiaiNumber", split[n].trim());
            if (names != null && names.isJsonArray() && i < names.getAsJsonArray().size()) user.add("nickName", names.getAsJsonArray().get(i));
            else if (names != null && names.isJsonPrimitive() && i < names.getAsString().split(",").length) user.addProperty("nickName", names.getAsString().split(",")[i]);
            users.add(user);
        }
        return users;
    }

    /** Who asks: the request's user field (taken out of the fields, which then name the rows), or the user whose token the request carries. */
    private String asker(JsonObject params) {
        String found = null;
        for (String key : new ArrayList<>(params.keySet())) {
            if (USER_KEYS.contains(key.toLowerCase()) && params.get(key).isJsonPrimitive()) {
                String value = params.remove(key).getAsString();
                if (found == null && !value.isEmpty()) found = value;
            }
        }
        for (JsonObject user : store.computeIfAbsent("user", k -> new ArrayList<>())) {
            if (found == null && has(params, "token") && get(params, "token").equals(get(user, "token"))) found = text(user, "laiaiNumber");
        }
        return found;
    }

    /** The row of a member or friend with the reader's remark for them (updateFriendsRemark's content), the last one set. */
    private JsonObject withRemark(JsonObject row, String reader, String who) {
        store.getOrDefault("friendsremark", Collections.emptyList()).stream().filter(r -> String.valueOf(reader).equals(text(r, "laiaiNumber"))
                && String.valueOf(who).equals(text(r, "laiaiNumberOperate"))).forEach(r -> row.add("remark", get(r, "content")));
        return row;
    }

    /** The asker's relations (laiaiNumber and laiaiNumberOperate), each as the profile of the user on the other side. */
    private List<JsonObject> otherSides(List<JsonObject> relations, String asker) {
        List<JsonObject> others = new ArrayList<>();
        for (JsonObject relation : relations) {
            String one = text(relation, "laiaiNumber"), other = text(relation, "laiaiNumberOperate");
            if (one == null || other == null) continue;
            if (one.equals(asker)) others.add(profile(other));
            else if (other.equals(asker)) others.add(profile(one));
        }
        return others;
    }

    /** The records whose <resource>member rows name the asker (the groups a user is in). */
    private List<JsonObject> ofMember(String resource, List<JsonObject> kept, String asker) {
        Set<String> ids = new HashSet<>();
        for (JsonObject member : store.computeIfAbsent(resource + "member", k -> new ArrayList<>())) {
            if (asker != null && asker.equals(text(member, "laiaiNumber"))) ids.add(text(member, resource + "Id"));
        }
        List<JsonObject> mine = new ArrayList<>(kept);
        mine.removeIf(item -> !ids.contains(text(item, resource + "Id")));
        return mine;
    }

    /** Whether a kept groupmember row has the user of this number in the group of this id. */
    private boolean inGroup(String groupId, String number) {
        return store.getOrDefault("groupmember", Collections.emptyList()).stream()
                .anyMatch(member -> String.valueOf(groupId).equals(text(member, "groupId")) && String.valueOf(number).equals(text(member, "laiaiNumber")));
    }

    /** A dealer's application kept: with its applicant's mobile and name, and its superior's number and name (DEALER_APPLICATIONS). */
    private void application(JsonObject item, JsonObject params) {
        JsonObject applicant = userNumbered(asker(params.deepCopy()));
        if (applicant != null) item.add("phoneMobile", first(applicant, "Mobile", "mobile"));
        item.add("applyRealName", first(item, "realName"));
        JsonObject superior = holding(store.getOrDefault("retailagent", Collections.emptyList()), "agentNumber", text(item, "superiorAgentNumber"));
        if (superior == null) return;
        item.add("auditAgentNumber", get(superior, "agentNumber"));
        JsonElement result = get(superior, "newAatLoginResult"), agent = result != null && result.isJsonObject() ? get(result.getAsJsonObject(), "agentInfo") : null;
        if (agent != null && agent.isJsonObject()) item.add("auditRealName", first(agent.getAsJsonObject(), "realName"));
    }

    /** The dealer's team (DEALER_APPLICATIONS) with the applications naming his number: those agreed to as its members, those waiting counted. */
    private JsonObject team(JsonObject team, JsonObject dealer) {
        JsonObject account = dealer == null ? null : holding(store.getOrDefault("retailagent", Collections.emptyList()), "mobile", text(dealer, "mobile"));
        if (account == null || !has(account, "agentNumber")) return team;
        JsonArray members = get(team, "list") instanceof JsonArray ? get(team, "list").getAsJsonArray() : new JsonArray();
        double count = has(team, "teamNum") ? number(team, "teamNum") : 1, waiting = number(team, "addCustomerCount");
        for (JsonObject application : store.getOrDefault("agent", Collections.emptyList())) {
            if (!text(account, "agentNumber").equals(text(application, "superiorAgentNumber"))) continue;
            if (number(application, "applyStatus") == 0) waiting++;
            if (number(application, "applyStatus") != 1) continue;
            JsonObject member = new JsonObject();
            JsonObject applicant = holding(store.getOrDefault("user", Collections.emptyList()), "mobile", text(application, "phoneMobile"));
            member.add("realName", get(application, "applyRealName"));
            member.add("newAgentLevel", get(application, "applyAgentLevel"));
            if (applicant != null) member.add("laiaiNumber", get(applicant, "laiaiNumber"));
            members.add(member);
            count++;
        }
        team.add("list", members);
        team.addProperty("teamNum", (long) count);
        team.addProperty("addCustomerCount", (long) waiting);
        return team;
    }

    /** A comment or like on a kept post by another user than its writer, kept as the writer's message (CIRCLE_MESSAGES). */
    private void circleMessage(String resource, JsonObject item, JsonObject params) {
        JsonObject post = holding(store.getOrDefault("circle", Collections.emptyList()), "circleId", text(item, "circleId"));
        // who writes is the user whose token the request carries (a like names the post's writer as its userId)
        JsonObject other = userNumbered(asker(byToken(params)));
        if (post == null || other == null || !has(post, "laiaiNo") || text(post, "laiaiNo").equals(text(other, "laiaiNumber"))) return;
        JsonObject message = new JsonObject();
        message.add("receiver", get(post, "laiaiNo"));
        message.addProperty("msgType", resource.equals("comment") ? 1 : 2);
        for (String[] field : AUTHOR_FIELDS) message.add(field[1], has(other, field[0]) ? get(other, field[0]) : new JsonPrimitive(""));
        // the post's own fields name it and its writer (userId), not who wrote on it
        for (String field : new String[]{"circleId", "groupId", "userId"}) {
            if (has(post, field)) message.add(field, get(post, field));
            else message.remove(field);
        }
        if (resource.equals("comment")) message.add("content", get(item, "content"));
        message.addProperty("isRead", false);
        keep(store.computeIfAbsent(CIRCLE_MESSAGES[2], k -> new ArrayList<>()), CIRCLE_MESSAGES[2], message, "create");
    }

    /**
     * The asker's circle messages of the list's kind, newest first, a page of them (a page
     * past them answers 0001, no data); or the one (msgId) that the asker marks read.
     */
    private JsonObject circleMessages(String host, String path, JsonObject params) {
        String reader = asker(params.deepCopy()), type = text(params, "typeId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject message : store.getOrDefault(CIRCLE_MESSAGES[2], Collections.emptyList())) {
            if (reader == null || !reader.equals(text(message, "receiver"))) continue;
            if (path.toLowerCase().endsWith(CIRCLE_MESSAGES[1]) && String.valueOf(text(message, "msgId")).equals(text(params, "msgId"))) message.addProperty("isRead", true);
            if (type == null || type.equals("0") || type.equals(text(message, "msgType"))) rows.add(0, message);
        }
        if (path.toLowerCase().endsWith(CIRCLE_MESSAGES[1])) return envelope(host, path, true, "", new JsonObject(), false);
        JsonArray page = page(CIRCLE_MESSAGES[2], rows, params).getAsJsonArray("list");
        JsonObject answer = envelope(host, path, true, "", page, false);
        if (page.size() == 0) answer.addProperty("code", "0001");
        return answer;
    }

    /** A copy of the request's fields without its user fields: asker() names by it the user whose token the request carries. */
    private static JsonObject byToken(JsonObject params) {
        JsonObject copy = params.deepCopy();
        copy.keySet().removeIf(k -> USER_KEYS.contains(k.toLowerCase()));
        return copy;
    }

    /** Whether a served record is for the asker: it names no registered user by his mobile, or names the asker. */
    private boolean forAsker(JsonObject served, JsonObject params) {
        JsonObject named = holding(store.getOrDefault("user", Collections.emptyList()), "mobile", text(served, "mobile"));
        return named == null || named == userNumbered(asker(params.deepCopy()));
    }

    /** The user of this number (laiaiNumber), or null. */
    private JsonObject userNumbered(String number) {
        for (JsonObject user : store.computeIfAbsent("user", k -> new ArrayList<>())) {
            if (number != null && number.equals(text(user, "laiaiNumber"))) return user;
        }
        return null;
    }

    /** The profile of the user of this number, as friends and searches answer it (a user that no level was given to is an ordinary one, level 0). */
    private JsonObject profile(String number) {
        JsonObject profile = new JsonObject();
        profile.addProperty("laiaiNumber", number);
        JsonObject user = userNumbered(number);
        for (String field : PROFILE) {
            if (user != null && !has(profile, field) && has(user, field)) profile.add(field, get(user, field));
        }
        if (!has(profile, "agentLevel")) profile.addProperty("agentLevel", "0");
        return profile;
    }

    /**
     * The row with the name and portrait of the user that it names (laiaiNumber) where
     * it has none (a friend request shows who sent it); a copy once it adds them.
     */
    private JsonObject withName(JsonObject row) {
        JsonObject user = userNumbered(text(row, "laiaiNumber"));
        if (user == null || has(row, "nickName")) return row;
        JsonObject out = row.deepCopy();
        for (String field : new String[]{"nickName", "userHeadImg"}) {
            if (has(user, field)) out.add(field, get(user, field));
        }
        return out;
    }

    /**
     * A user is named by any of its numbers: each user field of the read (laiaiNumber, mobile ...) matches the user holding that value under one of its own.
     */
    private static boolean namesUser(JsonObject user, JsonObject params) {
        JsonObject rest = new JsonObject();
        for (Map.Entry<String, JsonElement> e : params.entrySet()) {
            if (!USER_KEYS.contains(e.getKey().toLowerCase()) || !e.getValue().isJsonPrimitive()) {
                rest.add(e.getKey(), e.getValue());
                continue;
            }
            String wanted = e.getValue().getAsString();
            if (!wanted.isEmpty() && user.entrySet().stream().noneMatch(f -> USER_KEYS.contains(f.getKey().toLowerCase()) && f.getValue().isJsonPrimitive()
                    && f.getValue().getAsString().equals(wanted))) return false;
        }
        return matches(user, rest, true);
    }

    /**
     * The answer with each "content" Base64-encoded (UTF-8) and its times as yyyy/MM/dd
     * HH:mm:ss, as the circle server hands post, comment and reply texts and times out.
     */
    private static JsonElement circleAnswer(JsonElement element) {
        if (element.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement item : element.getAsJsonArray()) out.add(circleAnswer(item));
            return out;
        }
        if (!element.isJsonObject()) return element;
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : element.getAsJsonObject().entrySet()) {
            boolean text = e.getKey().equals("content") && e.getValue().isJsonPrimitive();
            boolean time = e.getValue().isJsonPrimitive() && e.getValue().getAsString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d");
            out.add(e.getKey(), text ? new JsonPrimitive(java.util.Base64.getEncoder().encodeToString(e.getValue().getAsString().getBytes(StandardCharsets.UTF_8)))
                    : time ? new JsonPrimitive(e.getValue().getAsString().replace('-', '/')) : circleAnswer(e.getValue()));
        }
        return out;
    }

    /**
     * What a read of a longer name (selfItem, onceCard) finds when nothing is kept under it: the records kept under its last words (item, card), users aside (a
     * group's gagged users are no accounts).
     */
    private List<JsonObject> keptUnderLastWords(String resource) {
        String found = null;
        for (Map.Entry<String, List<JsonObject>> e : store.entrySet()) {
            String name = e.getKey();
            if (!name.isEmpty() && !name.equals("user") && resource.endsWith(name) && name.length() < resource.length() && !e.getValue().isEmpty()
                    && (found == null || name.length() > found.length())) found = name;
        }
        return found == null ? new ArrayList<>() : store.get(found);
    }

    /** code/msg/message/success/data; success is 0 for the emoji plug-in, "0000" or 1 for the app's servers, failure -1 / 0. */
    private static JsonObject envelope(String host, String path, boolean ok, String message, JsonElement data, boolean emoji) {
        JsonObject answer = new JsonObject();
        String name = path.substring(path.lastIndexOf('/') + 1).toLowerCase();
        boolean code0000 = CODE_0000_NAMES.contains(name) || path.contains("/acme-old-aat/");
        for (String h : CODE_0000_HOSTS) code0000 |= host.startsWith(h);
        if (emoji) answer.addProperty("code", ok ? 0 : -1);
        else if (ok && code0000) answer.addProperty("code", "0000");
        else answer.addProperty("code", ok ? 1 : 0);
        answer.addProperty("msg", ok ? "1" : message.equals("0") ? "0" : message);
        answer.addProperty("message", message);
        answer.addProperty("success", ok);
        answer.add("data", data);
        return answer;
    }

    private static JsonObject page(String resource, List<JsonObject> rows, JsonObject params) {
        int size = 20, number = 1;
        for (Map.Entry<String, JsonElement> e : params.entrySet()) {
            String key = e.getKey().toLowerCase();
            try {
                if (key.equals("pagesize") || key.equals("size") || key.equals("limit") || key.equals("rows")) size = Math.max(1, e.getValue().getAsInt());
                if (PAGING.contains(key)) number = Math.max(1, e.getValue().getAsInt());
            } catch (RuntimeException ignored) {
            }
        }
        List<JsonObject> slice = rows.subList(Math.min(rows.size(), (number - 1) * size), Math.min(rows.size(), number * size));
        int pages = (rows.size() + size - 1) / size;
        JsonObject result = new JsonObject();
        result.add("list", array(slice));
        result.add("records", array(slice));
        result.add(resource + "s", array(slice));
        result.addProperty("total", rows.size());
        result.addProperty("pages", pages);
        result.addProperty("current", number);
        result.addProperty("pageNum", number);
        result.addProperty("isLastPage", number >= pages);
        result.addProperty("hasNextPage", number < pages);
        return result;
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) array.add(withCaseVariants(row));
        return array;
    }

    /**
     * A copy of the record with the records that name its id as <resource>Id (a post's
     * comments and likes) under their resource's plural, where it has no such field.
     * A post's comments and likes and a comment's replies come newest first, as the circle's screens add a new one on top.
     */
    private JsonObject withChildren(String resource, JsonObject item) {
        JsonElement id = get(item, "id");
        if (id == null || !id.isJsonPrimitive()) return item;
        JsonObject out = item.deepCopy();
        for (Map.Entry<String, List<JsonObject>> e : store.entrySet()) {
            if (e.getKey().equals(resource) || has(out, e.getKey() + "s")) continue;
            JsonArray children = new JsonArray();
            List<JsonObject> kept = new ArrayList<>(e.getValue());
            if (AUTHORED.contains(resource)) Collections.reverse(kept);
            for (JsonObject child : kept) {
                JsonElement parent = get(child, resource + "Id");
                boolean counts = Arrays.stream(CHILD_COUNTS).anyMatch(count -> count[0].equals(e.getKey()));
                if (parent != null && parent.isJsonPrimitive() && parent.getAsString().equals(id.getAsString())) children.add(counts ? withChildren(e.getKey(), child) : child);
            }
            if (children.size() > 0) out.add(e.getKey() + "s", children);
        }
        // A circle comment with no replies answers an empty list of them, to which the post's detail adds a reply written on the comment's detail.
        if (resource.equals("comment") && !has(out, "replys")) out.add("replys", new JsonArray());
        for (String[] count : CHILD_COUNTS) {
            String theirs = count.length > 3 ? count[3].replaceAll("=.*", "") : null, own = count.length > 3 ? count[3].replaceAll(".*=", "") : null;
            if (count[0].equals(resource) && !has(out, count[1]) && count.length > 3 && has(out, own)) {
                out.addProperty(count[1], store.getOrDefault(count[2], Collections.emptyList()).stream().filter(o -> text(out, own).equals(text(o, theirs))).count());
            }
            if (count[0].equals(resource) && !has(out, count[1])) out.addProperty(count[1], has(out, count[2]) ? get(out, count[2]).getAsJsonArray().size() : 0);
        }
        return out;
    }

    /**
     * A coupon received, used (status 1) where an order of its user that is not cancelled (orderStatus 2, which returns it) names it (couponNo), else
     * expired (status 99, the coupons' 已过期 tab) once its validTime is past.
     */
    private JsonObject couponUsed(JsonObject coupon) {
        JsonObject out = coupon.deepCopy();
        if (store.getOrDefault("userorder", Collections.emptyList()).stream().anyMatch(order -> number(order, "orderStatus") != 2
                && java.util.Objects.equals(text(order, COURSES_USER), text(coupon, COURSES_USER))
                && java.util.Objects.equals(text(order, "couponNo"), text(coupon, "couponNo")))) out.addProperty("status", 1);
        else if (has(coupon, "validTime") && text(coupon, "validTime").compareTo(today()) < 0) out.addProperty("status", 99);
        return out;
    }

    /** The row with the fields that HELD_BY_ASKER sets where one of its children is the asker's (the courses' asker, or the user whose app token asks). */
    private JsonObject heldByAsker(String resource, JsonObject row, JsonObject params, String coursesAsker) {
        for (String[] mine : HELD_BY_ASKER) {
            JsonElement children = mine[0].equals(resource) ? get(row, mine[2]) : null;
            String who = mine.length > 4 ? asker(byToken(params)) : coursesAsker;
            for (JsonElement child : children instanceof JsonArray ? children.getAsJsonArray() : new JsonArray()) {
                if (who == null || !who.equals(text(child.getAsJsonObject(), mine.length > 4 ? mine[4] : COURSES_USER))) continue;
                row.add(mine[1], new JsonParser().parse(mine[3]));
            }
        }
        return row;
    }

    /**
     * Posts name their topics in topicIds (comma separated): a post answers the titles of the kept topics that it names (topics), a topic the number of kept
     * posts naming it (participate), where they have none; a post its pictures uploaded (circlePics, their URLs comma separated) as its pictures, each
     * with its size, where it has none; a copy once it adds them.
     */
    private JsonObject withTopics(String resource, JsonObject row) {
        if (resource.equals("circle") && !has(row, "topics") && has(row, "topicIds")) {
            JsonArray titles = new JsonArray();
            for (String topicId : text(row, "topicIds").split(",")) {
                JsonObject topic = holding(store.getOrDefault("topic", Collections.emptyList()), "topicId", topicId);
                if (topic != null) titles.add(get(topic, "title"));
            }
            row = row.deepCopy();
            row.add("topics", titles);
        } else if (resource.equals("topic") && !has(row, "participate")) {
            String topicId = text(row, "topicId");
            row = row.deepCopy();
            row.addProperty("participate", store.getOrDefault("circle", Collections.emptyList()).stream().filter(post -> namesTopic(post, topicId)).count());
        }
        if (resource.equals("circle") && !has(row, "pictures") && text(row, "circlePics") != null && !text(row, "circlePics").isEmpty()) {
            JsonArray pictures = new JsonArray();
            for (String url : text(row, "circlePics").split(",")) {
                JsonObject picture = new JsonObject();
                picture.addProperty("picture", url);
                picture.addProperty("thumb", url);
                int[] size = pictureSize(url);
                picture.addProperty("width", String.valueOf(size[0]));
                picture.addProperty("height", String.valueOf(size[1]));
                pictures.add(picture);
            }
            row = row.deepCopy();
            row.add("pictures", pictures);
        }
        return row;
    }

    /** The width and height of an uploaded picture that the server keeps (those of its placeholder, 48 by 48, where it keeps none or can't read it). */
    private int[] pictureSize(String url) {
        byte[] file = url.contains("/files/") ? files.get(url.substring(url.indexOf("/files/"))) : null;
        try {
            java.awt.image.BufferedImage image = file == null ? null : javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(file));
            if (image != null) return new int[]{image.getWidth(), image.getHeight()};
        } catch (IOException e) {
            // an unreadable picture has the placeholder's size
        }
        return new int[]{48, 48};
    }

    private static boolean namesTopic(JsonObject post, String topicId) {
        return Arrays.asList(String.valueOf(text(post, "topicIds")).split(",")).contains(topicId);
    }

    /** A kept record: the request's own fields, without the signing and paging ones and empty ids (which name nothing). */
    private static JsonObject record(JsonObject params) {
        JsonObject item = new JsonObject();
        for (Map.Entry<String, JsonElement> e : params.entrySet()) {
            String key = e.getKey().toLowerCase();
            boolean emptyId = key.endsWith("id") && e.getValue().isJsonPrimitive() && e.getValue().getAsString().isEmpty();
            if (!NOISE.contains(key) && !emptyId) item.add(e.getKey(), e.getValue());
        }
        return item;
    }

    /** Sets each field, also under the spellings (other case) that the record already has. */
    private static void merge(JsonObject item, JsonObject fields) {
        for (Map.Entry<String, JsonElement> e : fields.entrySet()) {
            for (String key : new ArrayList<>(item.keySet())) {
                if (key.equalsIgnoreCase(e.getKey())) item.add(key, e.getValue());
            }
            item.add(e.getKey(), e.getValue());
        }
    }

    /**
     * The user's fields that an update naming new values (newPhone, pwdNew) sets, and nothing else of the request: each value
     * its field (as the user spells it), a new number every field of the user that holds the number (Mobile, userid).
     */
    private static JsonObject changes(JsonObject user, JsonObject params) {
        JsonObject changes = new JsonObject();
        JsonElement number = get(user, "mobile");
        for (Map.Entry<String, JsonElement> e : params.entrySet()) {
            String key = e.getKey().toLowerCase();
            String field = key.startsWith("new") ? key.substring(3) : key.endsWith("new") ? key.substring(0, key.length() - 3) : "";
            if (field.length() < 2 || !e.getValue().isJsonPrimitive() || e.getValue().getAsString().isEmpty()) continue;
            for (Map.Entry<String, JsonElement> f : user.entrySet()) {
                boolean sameNumber = USER_KEYS.contains(field) && USER_KEYS.contains(f.getKey().toLowerCase()) && f.getValue().equals(number);
                if (f.getKey().equalsIgnoreCase(field) || sameNumber) changes.add(f.getKey(), e.getValue());
            }
            if (!USER_KEYS.contains(field) && get(user, field) == null) changes.add(field, e.getValue());
        }
        return changes;
    }

    /** Each field also under its name with the first letter in the other case (NickName / nickName), where the record lacks it. */
    private static JsonObject withCaseVariants(JsonObject item) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : item.entrySet()) out.add(e.getKey(), e.getValue());
        for (Map.Entry<String, JsonElement> e : item.entrySet()) {
            String key = e.getKey();
            if (key.isEmpty()) continue;
            char c = key.charAt(0);
            String other = (Character.isUpperCase(c) ? Character.toLowerCase(c) : Character.toUpperCase(c)) + key.substring(1);
            if (!out.has(other)) out.add(other, e.getValue());
        }
        return out;
    }

    /**
     * A read keeps the records whose fields equal the request's non-empty fields, or contain a keyword's text (a filterValue: in the field that its filterType
     * names; fields a record lacks don't count; a negative number names no record: -1 asks for all).
     */
    private static boolean matches(JsonObject item, JsonObject params, boolean zeroIsAll) {
        return matches(item, params, zeroIsAll, "");
    }

    /**
     * As matches() above, for a read of the resource: a <resource>Id asked (a day's progressId, a bill's billId) is the id of a record without that field,
     * but not on the courses server, whose courseId and classId name the product.
     */
    private static boolean matches(JsonObject item, JsonObject params, boolean zeroIsAll, String resource) {
        for (Map.Entry<String, JsonElement> e : params.entrySet()) {
            if (NOISE.contains(e.getKey().toLowerCase()) || !e.getValue().isJsonPrimitive()) continue;
            String wanted = e.getValue().getAsString();
            if (wanted.isEmpty() || wanted.matches("-\\d+") || wanted.equals("0") && zeroIsAll && ALL_WHEN_ZERO.contains(e.getKey().toLowerCase())) continue;
            int filter = e.getKey().equalsIgnoreCase("filterValue") ? (int) number(params, "filterType") : 0;
            if (filter > 0 && filter < FILTER_FIELDS.length && !holdsText(item, FILTER_FIELDS[filter], wanted)) return false;
            String[] searched = Arrays.stream(SEARCHED_IN).filter(in -> in[0].equals(e.getKey())).findFirst().orElse(null);
            if (searched != null && Arrays.stream(searched, 1, searched.length).noneMatch(in -> holdsText(item, in, wanted))) return false;
            JsonElement field = get(item, e.getKey()) == null && zeroIsAll && e.getKey().equalsIgnoreCase(resource + "Id") ? get(item, "id") : get(item, e.getKey());
            if (field != null && field.isJsonPrimitive() && !(KEYWORDS.contains(e.getKey().toLowerCase()) ? field.getAsString().contains(wanted)
                    : field.getAsString().equals(wanted))) return false;
        }
        return true;
    }

    /** Whether the record, or one in its lists (an order's lines), holds the text in this field. */
    private static boolean holdsText(JsonObject item, String key, String text) {
        JsonElement field = get(item, key);
        if (field != null && field.isJsonPrimitive() && field.getAsString().contains(text)) return true;
        for (Map.Entry<String, JsonElement> e : item.entrySet()) {
            for (JsonElement child : e.getValue().isJsonArray() ? e.getValue().getAsJsonArray() : new JsonArray()) {
                if (child.isJsonObject() && holdsText(child.getAsJsonObject(), key, text)) return true;
            }
        }
        return false;
    }

    /** The kept record whose id a write names (a save of an existing record), or null. */
    private static JsonObject keptWithId(List<JsonObject> kept, JsonObject item) {
        JsonElement id = get(item, "id");
        if (id == null || !id.isJsonPrimitive() || id.getAsString().matches("0?")) return null;
        for (JsonObject record : kept) {
            JsonElement own = get(record, "id");
            if (own != null && own.isJsonPrimitive() && own.getAsString().equals(id.getAsString())) return record;
        }
        return null;
    }

    /**
     * What the shop's server sets on a new order: its id and code, its status (1, unpaid; 2, completed, for a card recorded as sold
     * offline), its amount, and for a card the name, count, price and days valid (expireDay) of the card sold, with the count left and the balance
     * that it starts with (those recorded offline, else the card's), the end of its validity (expireTime, the card's expireDay
     * from now), its buyer as realName and phoneMobile, and the card sold as its one line (detailList); the courses server's
     * order waiting for its payment (0) is kept for half an hour.
     */
    private void newOrder(JsonObject order) {
        if (!has(order, "orderId")) order.add("orderId", get(order, "id"));
        if (!has(order, "orderCode")) order.addProperty("orderCode", new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date()) + get(order, "id").getAsString());
        if (!has(order, "orderStatus")) order.addProperty("orderStatus", number(order, "offlineCard") == 1 ? 2 : 1);
        if (!has(order, "payAmount")) order.addProperty("payAmount", 0);
        if (number(order, "orderStatus") == 0 && !has(order, "expireTime")) {
            order.addProperty("expireTime", time(System.currentTimeMillis() + 30 * 60 * 1000));
        }
        JsonObject card = soldCard(order);
        if (card == null) return;
        for (Map.Entry<String, JsonElement> e : card.entrySet()) {
            if (e.getKey().matches("(?i).*(name|price|count|amount).*|expireDay") && !has(order, e.getKey())) order.add(e.getKey(), e.getValue());
        }
        if (number(order, "surplusUseCount") <= 0 && has(order, "useCount")) order.add("surplusUseCount", get(order, "useCount"));
        if (number(order, "balance") <= 0) order.addProperty("balance", number(order, number(order, "prepaidBalance") > 0 ? "prepaidBalance" : "cardAmount"));
        if (!has(order, "expireTime") && number(card, "expireDay") > 0) {
            order.addProperty("expireTime", time(System.currentTimeMillis() + (long) number(card, "expireDay") * 24 * 60 * 60 * 1000));
        }
        if (!has(order, "realName") && has(order, "nickName")) order.add("realName", get(order, "nickName"));
        if (!has(order, "phoneMobile") && has(order, "mobile")) order.add("phoneMobile", get(order, "mobile"));
        if (has(order, "detailList")) return;
        JsonObject line = new JsonObject();
        for (String field : new String[]{"cardName", "orderId", "realName", "phoneMobile"}) {
            if (has(order, field)) line.add(field, get(order, field));
        }
        if (has(card, "frontCoverImg")) line.add("frontCoverImg", get(card, "frontCoverImg"));
        double count = number(order, "number") > 0 ? number(order, "number") : 1;
        line.addProperty("number", (int) count);
        line.addProperty("expireDay", (int) number(card, "expireDay"));
        line.addProperty("productAmount", number(order, "payAmount"));
        line.addProperty("unitPrice", number(order, "payAmount") / count);
        line.addProperty("prepaidPayAmount", 0);
        JsonArray lines = new JsonArray();
        lines.add(line);
        order.add("detailList", lines);
    }

    /**
     * A star order's lines (commoditySpecList) as its details, each with the star product that its specId names and its amount, their total, and the amount to
     * pay as the price paid and as the amount that a price change starts from (originalPayAmount).
     */
    private void starOrder(JsonObject order) {
        JsonArray details = new JsonArray();
        double total = 0;
        for (JsonElement e : has(order, "commoditySpecList") && get(order, "commoditySpecList").isJsonArray() ? get(order, "commoditySpecList").getAsJsonArray() : new JsonArray()) {
            JsonObject line = e.getAsJsonObject().deepCopy(), product = keptNaming("specId", get(line, "specId"), "commodityName");
            for (Map.Entry<String, JsonElement> f : product == null ? new JsonObject().entrySet() : product.entrySet()) {
                if (!has(line, f.getKey())) line.add(f.getKey(), f.getValue());
            }
            line.addProperty("commodityAmount", number(line, "price") * number(line, "quantity"));
            total += number(line, "commodityAmount");
            details.add(line);
        }
        order.add("detailsList", details);
        order.addProperty("totalCommodityAmount", total);
        if (!has(order, "realPayPrice")) order.add("realPayPrice", get(order, "payAmount"));
        if (!has(order, "originalPayAmount")) order.add("originalPayAmount", get(order, "payAmount"));
    }

    /** A shop's own project as its manage page's row reads it: with the name, price and duration of its first spec (itemsSpecList) where it has none. */
    private static JsonObject withFirstSpec(JsonObject item) {
        JsonObject row = item.deepCopy();
        JsonElement specs = get(item, "itemsSpecList");
        for (Map.Entry<String, JsonElement> f : specs != null && specs.isJsonArray() && specs.getAsJsonArray().size() > 0 ? specs.getAsJsonArray().get(0).getAsJsonObject().entrySet()
                : new JsonObject().entrySet()) {
            if (!has(row, f.getKey())) row.add(f.getKey(), f.getValue());
        }
        return row;
    }

    /** Whether the user holds a paid order (status 1) of the product. */
    private static boolean paidFor(List<JsonObject> orders, String user, String productId) {
        for (JsonObject order : orders) {
            JsonElement lines = get(order, "orderProductList");
            if (number(order, "orderStatus") != 1 || user == null || !user.equals(text(order, COURSES_USER)) || lines == null || !lines.isJsonArray()) continue;
            for (JsonElement line : lines.getAsJsonArray()) {
                if (line.isJsonObject() && String.valueOf(productId).equals(text(line.getAsJsonObject(), "productId"))) return true;
            }
        }
        return false;
    }

    /**
     * The kept card (a record with a cardName, not an order) that one of the order's ids
     * names: by the same field (activityId) or, for a card's id, by its id (prepaidCardId).
     */
    private JsonObject soldCard(JsonObject order) {
        for (Map.Entry<String, JsonElement> e : order.entrySet()) {
            String key = e.getKey().toLowerCase();
            if (!key.endsWith("id") || key.startsWith("shop") || key.endsWith("orderid") || key.equals("id") || USER_KEYS.contains(key)
                    || !e.getValue().isJsonPrimitive() || e.getValue().getAsString().matches("0?")) continue;
            for (Map.Entry<String, List<JsonObject>> kept : store.entrySet()) {
                if (kept.getKey().endsWith("order")) continue;
                for (JsonObject card : kept.getValue()) {
                    JsonElement named = has(card, key) ? get(card, key) : key.endsWith("cardid") ? get(card, "id") : null;
                    if (has(card, "cardName") && named != null && named.isJsonPrimitive() && named.getAsString().equals(e.getValue().getAsString())) return card;
                }
            }
        }
        return null;
    }

    /**
     * A cart's or an order's settlement (submitShoppingCart, nonStandardOrderSettlement): each line priced from the kept project or
     * product that its specId names (name, spec, time and price, and as its totalPrice that price by its number, as a tester's 服务订单 tab
     * reads its order's items) with its technician's name, the totals (the cart's discount, out of 10, taken off the service items; an
     * order without lines costs its payAmount; the kept coupon that its userCouponId names taken off what is to pay, its deductAmount
     * as couponDiscount and couponDiscountAmount), and whether the customer holds a value card or a times card of the shop; the times card held
     * that a service line's onceCardActivityOrderId names covers the line (its name and order's code on the line, what the line would pay its
     * onceCardAmount and the order's, the line paying nothing); the value card that its prepaidUserId names, of those held, pays what is to pay
     * up to its balance (prepaidPayAmount, with its name and order's code).
     */
    private JsonObject settlement(JsonObject cart) {
        JsonObject settled = cart.deepCopy();
        double rate = number(cart, "discount") > 0 && number(cart, "discount") < 10 ? number(cart, "discount") / 10 : 1;
        double total = 0, discount = 0, onceCard = 0;
        boolean lines = false, timesCard = holdsCard(cart, TIMES_CARD_ORDERS);
        for (String list : CART_LINES) {
            JsonArray priced = new JsonArray();
            for (JsonElement e : cart.has(list) && cart.get(list).isJsonArray() ? cart.getAsJsonArray(list) : new JsonArray()) {
                JsonObject line = e.getAsJsonObject().deepCopy();
                JsonObject kept = keptNaming("specId", get(line, "specId"), "specPrice", "price");
                if (kept != null) {
                    for (Map.Entry<String, JsonElement> f : kept.entrySet()) {
                        if (!has(line, f.getKey())) line.add(f.getKey(), f.getValue());
                    }
                    line.add("price", first(kept, "specPrice", "price"));
                }
                JsonObject clerk = keptNaming("id", get(line, "clerkId"), "realName");
                if (clerk != null) {
                    line.add("clerkRealName", get(clerk, "realName"));
                    line.add("clerkName", first(clerk, "name", "realName"));
                }
                double amount = number(line, "price") * (has(line, "number") ? number(line, "number") : 1);
                double off = list.equals("itemsList") ? amount * (1 - rate) : 0;
                line.addProperty("totalPrice", amount);
                line.addProperty("realPayAmount", amount - off);
                line.addProperty("discountAmount", off);
                if (list.equals("itemsList")) line.addProperty("isAvailableOnceCard", timesCard);
                JsonObject once = list.equals("itemsList") ? holding(heldCards(cart, TIMES_CARD_ORDERS), "id", text(line, "onceCardActivityOrderId")) : null;
                if (once != null) {
                    line.add("onceCardName", get(once, "cardName"));
                    line.add("onceCardActivityOrderCode", get(once, "orderCode"));
                    line.addProperty("onceCardAmount", amount - off);
                    line.addProperty("realPayAmount", 0);
                    onceCard += amount - off;
                } else for (String stale : new String[]{"onceCardName", "onceCardActivityOrderCode", "onceCardAmount"}) line.remove(stale);
                total += amount;
                discount += off;
                lines = true;
                priced.add(line);
            }
            settled.add(list, priced);
        }
        if (!lines) total = number(cart, "payAmount");
        JsonObject coupon = keptNaming("userCouponId", get(cart, "userCouponId"), "deductAmount");
        double couponOff = coupon == null ? 0 : number(coupon, "deductAmount");
        if (coupon != null) settled.addProperty("couponDiscount", "-¥" + text(coupon, "deductAmount"));
        settled.addProperty("couponDiscountAmount", couponOff);
        settled.addProperty("totalPrice", total);
        settled.addProperty("discountAmount", discount);
        JsonObject card = holding(heldCards(cart, VALUE_CARD_ORDERS), "id", text(cart, "prepaidUserId"));
        double prepaid = card == null ? 0 : Math.min(number(card, "balance"), total - discount - onceCard - couponOff);
        if (card != null) settled.add("prepaidCardName", get(card, "cardName"));
        if (card != null) settled.add("prepaidOrderCode", get(card, "orderCode"));
        settled.addProperty("prepaidPayAmount", prepaid);
        settled.addProperty("onceCardAmount", onceCard);
        settled.addProperty("payAmount", total - discount - onceCard - couponOff - prepaid);
        if (!has(settled, "amountCharged")) settled.addProperty("amountCharged", total - discount - onceCard);
        if (!has(settled, "handmadePrepaidPay")) settled.addProperty("handmadePrepaidPay", 0);
        settled.addProperty("isAvailablePrepaidCard", holdsCard(cart, VALUE_CARD_ORDERS));
        return settled;
    }

    /** Sets each clerk's saved days on his month at the shop (dayList, a day replacing the one of its date), its shifts named as the shop's work hours. */
    private JsonElement clerkWork(JsonObject saved) {
        for (JsonElement clerk : saved.getAsJsonArray("clerkWorkDtoList")) {
            for (JsonObject month : store.getOrDefault("work", Collections.emptyList())) {
                if (!text(saved, "shopId").equals(text(month, "shopId")) || !text(clerk.getAsJsonObject(), "clerkId").equals(text(month, "clerkId"))) continue;
                JsonArray days = new JsonArray();
                for (JsonElement day : clerk.getAsJsonObject().getAsJsonArray("daySaveDtoList")) {
                    JsonObject set = new JsonObject();
                    set.add("workDay", get(day.getAsJsonObject(), "workDay"));
                    set.add("isRest", get(day.getAsJsonObject(), "isRest"));
                    JsonArray hours = new JsonArray();
                    for (JsonElement id : day.getAsJsonObject().getAsJsonArray("workHoursIdList")) hours.add(keptNaming("workHoursId", id, "workHoursName"));
                    set.add("workHoursList", hours);
                    days.add(set);
                }
                for (JsonElement day : month.has("dayList") && month.get("dayList").isJsonArray() ? month.getAsJsonArray("dayList") : new JsonArray()) {
                    if (holding(days, "workDay", text(day.getAsJsonObject(), "workDay")) == null) days.add(day);
                }
                month.add("dayList", days);
            }
        }
        return JsonNull.INSTANCE;
    }

    /** Keeps a month with no days (CLERK_WORK) for each clerk in service kept for the shop who has none, named as the clerk is. */
    private void clerkMonths(List<JsonObject> months, String shopId) {
        for (JsonObject clerk : store.getOrDefault("clerk", Collections.emptyList())) {
            if (!String.valueOf(shopId).equals(text(clerk, "shopId")) || number(clerk, "dutyState") != 0 || holding(months, "clerkId", text(clerk, "id")) != null) continue;
            JsonObject month = new JsonObject();
            for (String field : new String[]{"shopId", "clerkId=id", "realName"}) month.add(field.split("=")[0], get(clerk, field.substring(field.indexOf('=') + 1)));
            month.add("dayList", new JsonArray());
            months.add(month);
        }
    }

    /** Adds to the hours worked read (WORK_TIMES) a row for each clerk's month at the shop that no row names, its shifts' hours in the span read. */
    private void workTimes(List<JsonObject> rows, JsonObject params) {
        for (JsonObject month : store.getOrDefault("work", Collections.emptyList())) {
            if (!String.valueOf(text(params, "shopId")).equals(text(month, "shopId")) || holding(rows, "clerkId", text(month, "clerkId")) != null) continue;
            long minutes = 0;
            for (JsonElement day : get(month, "dayList") instanceof JsonArray ? get(month, "dayList").getAsJsonArray() : new JsonArray()) {
                String date = String.valueOf(text(day.getAsJsonObject(), "workDay"));
                if (date.compareTo(String.valueOf(text(params, "startTime"))) < 0 || date.compareTo(String.valueOf(text(params, "endTime"))) > 0) continue;
                for (JsonElement shift : get(day.getAsJsonObject(), "workHoursList") instanceof JsonArray ? get(day.getAsJsonObject(), "workHoursList").getAsJsonArray() : new JsonArray()) {
                    if (shift.isJsonObject()) minutes += minutesOfDay(text(shift.getAsJsonObject(), "workHoursEnd")) - minutesOfDay(text(shift.getAsJsonObject(), "workHoursStart"));
                }
            }
            JsonObject row = new JsonObject();
            for (String field : new String[]{"shopId", "clerkId", "realName"}) row.add(field, get(month, field));
            row.addProperty("workHoursTime", String.valueOf(minutes / 60));
            rows.add(row);
        }
    }

    /** The minutes from midnight of a time of day (HH:mm), 0 where it has none. */
    private static long minutesOfDay(String time) {
        return time == null || !time.matches("\\d{1,2}:\\d{2}.*") ? 0 : Long.parseLong(time.split(":")[0]) * 60 + Long.parseLong(time.split(":")[1].substring(0, 2));
    }

    /** The shop's manage pages (SHOP_INFO) that the back office keeps for this shopId, each with its shop. */
    private List<JsonObject> shopInfos(String shopId) {
        List<JsonObject> infos = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> served : objectPaths.entrySet()) {
            for (JsonObject info : served.getKey().endsWith(SHOP_INFO) ? served.getValue() : Collections.<JsonObject>emptyList()) {
                if (!has(info, "shop") || !info.get("shop").isJsonObject()) info.add("shop", new JsonObject());
                if (String.valueOf(shopId).equals(has(info, "shopId") ? text(info, "shopId") : text(info.getAsJsonObject("shop"), "shopId"))) infos.add(info);
            }
        }
        return infos;
    }

    /** Sets the hours sent on the shop's business (or booking) time config and on its manage page; a config that nothing kept yet is kept. */
    private JsonElement shopTime(boolean business, JsonObject sent) {
        String[] days = {"monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday"};
        String[] configId = {null};
        for (JsonObject info : shopInfos(text(sent, "shopId"))) {
            JsonObject shop = info.getAsJsonObject("shop");
            JsonObject booking = has(info, "bookingTime") && info.get("bookingTime").isJsonObject() ? info.getAsJsonObject("bookingTime") : new JsonObject();
            configId[0] = business ? text(shop, "businessTimeConfigId") : text(booking, "configId");
            if (business) {
                shop.add("businessHour", get(sent, "timeSlot"));
                shop.addProperty("businessWeek", Arrays.stream(days).map(day -> String.valueOf(text(sent, day))).collect(java.util.stream.Collectors.joining(",")));
            } else {
                merge(booking, sent);
            }
        }
        List<JsonObject> configs = new ArrayList<>(store.computeIfAbsent(route(SHOP_TIMES[2], new JsonObject())[1], k -> new ArrayList<>()));
        objectPaths.forEach((path, objects) -> configs.addAll(path.endsWith(SHOP_TIMES[2]) ? objects : Collections.emptyList()));
        configs.removeIf(config -> !String.valueOf(text(config, "configId")).equals(configId[0]));
        if (configs.isEmpty() && configId[0] != null) {
            JsonObject config = new JsonObject();
            config.addProperty("configId", configId[0]);
            store.get(route(SHOP_TIMES[2], new JsonObject())[1]).add(config);
            configs.add(config);
        }
        for (JsonObject config : configs) merge(config, sent);
        return configs.isEmpty() ? JsonNull.INSTANCE : configs.get(0);
    }

    /** The days of the months (at the shop) of the clerk whom the asker's shop list names there. */
    private List<JsonObject> myWorkDays(List<JsonObject> months, JsonObject params) {
        String shopId = text(params, "shopId");
        List<JsonObject> days = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> served : objectPaths.entrySet()) {
            List<JsonObject> askers = new ArrayList<>(served.getValue());
            askers.removeIf(o -> !forAsker(o, params));
            JsonObject shop = served.getKey().endsWith(MY_WORK_DAYS[1]) ? holding(askers, "shopId", shopId) : null;
            for (JsonObject month : shop == null ? Collections.<JsonObject>emptyList() : months) {
                if (String.valueOf(text(shop, "clerkId")).equals(text(month, "clerkId")) && month.has("dayList")) month.getAsJsonArray("dayList").forEach(day -> days.add(day.getAsJsonObject()));
            }
        }
        return days;
    }

    /**
     * A submitted cart, settled, placed as its customer's service order at the shop (the order list's "order") only when it comes again
     * as it was settled last: the settlement page's 确认 sends the cart as its last price check answered it (the answer's lines, value
     * card and coupon), while a check (the order page's, or the settlement page's with a card or coupon picked) sends it changed and is
     * only kept as the customer's last priced cart, without the discountType that a times card's check carries and 确认 does not. The
     * order has its lines as its items (each with the customer's name and mobile as its reservationName and reservationPhone, as the
     * list's rows read them, and as the order's orderNickName and orderPhone, as its detail reads them), at the amount to pay, its lines'
     * whole price its orderTotalPrice (as its detail and a tester's 服务订单 tab show it), in service (status 0), with the id and code of a
     * new order, what its value card paid taken off the card's balance.
     */
    private JsonObject serviceOrder(JsonObject cart, String verb) {
        JsonObject order = settlement(cart);
        List<JsonObject> priced = store.computeIfAbsent(PRICED_CARTS, k -> new ArrayList<>());
        if (!priced.removeIf(order::equals)) {
            priced.removeIf(last -> sameCustomer(last, cart));
            priced.add(order.deepCopy());
            priced.get(priced.size() - 1).remove("discountType");
            return order;
        }
        prepaidPaid(order, 1);
        JsonArray items = new JsonArray();
        for (String list : CART_LINES) items.addAll(order.getAsJsonArray(list));
        order.add("items", items);
        for (JsonElement line : items) {
            line.getAsJsonObject().add("reservationName", get(cart, "name"));
            line.getAsJsonObject().add("reservationPhone", get(cart, "mobile"));
        }
        order.addProperty("orderNickName", has(cart, "name") ? text(cart, "name") : "");
        order.add("orderPhone", get(cart, "mobile"));
        order.add("orderPayAmount", get(order, "payAmount"));
        order.add("orderTotalPrice", get(order, "totalPrice"));
        order.addProperty("orderStatus", 0);
        newOrder(keep(store.computeIfAbsent("order", k -> new ArrayList<>()), "order", order, verb));
        timesCardsUsed(order);
        return order;
    }

    /**
     * Takes the uses of the times cards that the order's service lines name (their onceCardActivityOrderId, a use for each of the line's number) off
     * each card's count left, and keeps each line's as a use of the card (TIMES_CARD_USES, of its type: orderType 2), with the order's id and code and
     * the card's order code as the card's 使用明细 names it (prepaidOrderCode, KEPT_AS).
     */
    private void timesCardsUsed(JsonObject order) {
        for (JsonElement e : order.getAsJsonArray("itemsList")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject card = holding(store.getOrDefault(TIMES_CARD_ORDERS, Collections.emptyList()), "id", text(line, "onceCardActivityOrderId"));
            if (card == null) continue;
            long times = has(line, "number") ? (long) number(line, "number") : 1;
            card.addProperty("surplusUseCount", (long) number(card, "surplusUseCount") - times);
            JsonObject use = new JsonObject();
            use.add("prepaidOrderCode", get(card, "orderCode"));
            use.add("orderId", get(order, "orderId"));
            use.add("orderCode", get(order, "orderCode"));
            use.addProperty("times", -times);
            use.addProperty("orderType", 2);
            keep(store.computeIfAbsent(TIMES_CARD_USES, k -> new ArrayList<>()), TIMES_CARD_USES, use, "create");
        }
    }

    /**
     * Takes what the order paid by value card (its prepaidPayAmount) off the balance of the card that its prepaidOrderCode names (-1: puts it back), and
     * keeps it as the order's amount, as the card's 使用明细 (getCardOrderHistory) lists the order.
     */
    private void prepaidPaid(JsonObject order, int times) {
        JsonObject card = holding(store.getOrDefault(VALUE_CARD_ORDERS, Collections.emptyList()), "orderCode", text(order, "prepaidOrderCode"));
        if (card != null) card.addProperty("balance", number(card, "balance") - times * number(order, "prepaidPayAmount"));
        if (card != null) order.addProperty("amount", -number(order, "prepaidPayAmount"));
    }

    /** Whether two carts are of one customer at one shop: the same shop, user and mobile (a cart naming none is the walk-in customer's). */
    private static boolean sameCustomer(JsonObject one, JsonObject other) {
        for (String key : new String[]{"shopId", "userId", "mobile"}) {
            String a = text(one, key), b = text(other, key);
            if (!(a == null ? "" : a).equals(b == null ? "" : b)) return false;
        }
        return true;
    }

    /**
     * The records' status field and codes (comma separated) that the read's status tab names
     * (STATUS_TABS), the tab's field taken out of the read's; null where it names none.
     */
    private static String[] statusTab(String path, JsonObject params) {
        for (String[] tabs : STATUS_TABS) {
            if (!path.toLowerCase().endsWith(tabs[0]) || !params.has(tabs[1])) continue;
            String tab = params.remove(tabs[1]).getAsString();
            for (int i = 3; i < tabs.length; i++) {
                if (tabs[i].startsWith(tab + "=")) return new String[]{tabs[2], tabs[i].substring(tab.length() + 1)};
            }
        }
        return null;
    }

    /**
     * The shop's day, where its record has none of these: the shop's reservations of today (each project of each, with the reservation's id, time and
     * status, under the day), the count of those waiting for their customer (待服务: reservationStatus 0) and its bad comments with their count.
     */
    private void shopDay(JsonObject day, String shopId) {
        String today = today();
        JsonArray reservations = new JsonArray(), days = new JsonArray(), badComments = new JsonArray();
        int waiting = 0;
        for (JsonObject reservation : store.getOrDefault("reservation", Collections.emptyList())) {
            if (!String.valueOf(shopId).equals(text(reservation, "shopId")) || !String.valueOf(text(reservation, "reservationTime")).startsWith(today)) continue;
            if (number(reservation, "reservationStatus") == 0) waiting++;
            JsonElement items = get(reservation, "items");
            for (JsonElement item : items != null && items.isJsonArray() && items.getAsJsonArray().size() > 0 ? items.getAsJsonArray() : array(Collections.singletonList(reservation))) {
                JsonObject project = item.getAsJsonObject().deepCopy();
                for (String field : new String[]{"reservationId", "reservationTime"}) {
                    if (!has(project, field)) project.add(field, get(reservation, field));
                }
                project.add("status", get(reservation, "reservationStatus"));
                reservations.add(project);
            }
        }
        if (reservations.size() > 0) {
            JsonObject todays = new JsonObject();
            todays.addProperty("reservationTime", today);
            todays.addProperty("status", "today");
            todays.add("subList", reservations);
            days.add(todays);
        }
        for (JsonObject comment : store.getOrDefault("badcomment", Collections.emptyList())) {
            if (String.valueOf(shopId).equals(text(comment, "shopId"))) badComments.add(comment);
        }
        if (!has(day, "todayReservationTimeList")) day.add("todayReservationTimeList", days);
        if (!has(day, "reservationCount")) day.addProperty("reservationCount", waiting);
        if (!has(day, "badCommentSimpleList")) day.add("badCommentSimpleList", badComments);
        if (!has(day, "badCommentSimpleCount")) day.addProperty("badCommentSimpleCount", badComments.size());
    }

    /**
     * Counts today's tasks (todayTaskList) from its groups' tasks: all, and those waiting (not done, 1083003), so that a task finished is no longer
     * waiting; a day without grouped tasks keeps the counts it gives, 0 where it gives none.
     */
    private static void supervisorDay(JsonObject day) {
        if (!(day.get("todayTaskList") instanceof JsonObject)) return;
        JsonObject today = day.getAsJsonObject("todayTaskList").deepCopy();
        int total = 0, waiting = 0;
        for (JsonElement group : today.get("patrolTaskGroupList") instanceof JsonArray ? today.getAsJsonArray("patrolTaskGroupList") : new JsonArray()) {
            JsonElement tasks = group.isJsonObject() ? group.getAsJsonObject().get("todayTaskList") : null;
            for (JsonElement task : tasks instanceof JsonArray ? tasks.getAsJsonArray() : new JsonArray()) {
                total++;
                if (!"1083003".equals(text(task.getAsJsonObject(), "status"))) waiting++;
            }
        }
        if (total > 0 || !has(today, "totalTaskCount")) today.addProperty("totalTaskCount", total);
        if (total > 0 || !has(today, "waitTaskCount")) today.addProperty("waitTaskCount", waiting);
        day.add("todayTaskList", today);
    }

    /** Whether the customer (userId or mobile) holds a card of the shop (heldCards). */
    private boolean holdsCard(JsonObject cart, String resource) {
        return !heldCards(cart, resource).isEmpty();
    }

    /** The cards of the shop that the customer (userId or mobile) holds: the completed orders of them kept under this resource with a balance or count left. */
    private List<JsonObject> heldCards(JsonObject cart, String resource) {
        List<JsonObject> held = new ArrayList<>();
        for (JsonObject order : store.getOrDefault(resource, Collections.emptyList())) {
            if (customersCard(cart, order) && number(order, "orderStatus") == 2 && (number(order, "balance") > 0 || number(order, "surplusUseCount") > 0)) held.add(order);
        }
        return held;
    }

    /** The shop customer that a read names by his phone (in this field) at its shop. */
    private static JsonObject byPhone(JsonObject params, String phone) {
        JsonObject customer = new JsonObject();
        customer.add("mobile", get(params, phone));
        customer.add("shopId", get(params, "shopId"));
        return customer;
    }

    /** Whether the card order is of the customer (userId or mobile) and the shop that the cart or read names. */
    private static boolean customersCard(JsonObject cart, JsonObject order) {
        JsonElement mobile = first(order, "mobile", "phoneMobile");
        boolean customer = has(cart, "userId") && get(cart, "userId").equals(get(order, "userId"))
                || has(cart, "mobile") && !mobile.isJsonNull() && mobile.getAsString().equals(get(cart, "mobile").getAsString());
        return customer && number(order, "shopId") == number(cart, "shopId");
    }

    /** A kept record whose field equals the value and that has one of the wanted fields (a cart line's project, its technician), or null. */
    private JsonObject keptNaming(String key, JsonElement value, String... wanted) {
        if (value == null || !value.isJsonPrimitive()) return null;
        for (List<JsonObject> kept : store.values()) {
            for (JsonObject record : kept) {
                JsonElement field = get(record, key);
                if (field != null && field.isJsonPrimitive() && field.getAsString().equals(value.getAsString())
                        && Arrays.stream(wanted).anyMatch(w -> has(record, w))) return record;
            }
        }
        return null;
    }

    /** The asker's copy of the back office's record of the resource that the id names (kept, or in a served object's lists), made at first; or null. */
    private JsonObject askersCopy(String resource, String asker, String id) {
        List<JsonObject> kept = store.computeIfAbsent(resource, k -> new ArrayList<>()), served = new ArrayList<>();
        for (JsonObject item : kept) {
            if (asker.equals(text(item, COURSES_USER)) && String.valueOf(id).equals(text(item, "id"))) return item;
            if (!has(item, COURSES_USER)) served.add(item);
        }
        objectPaths.forEach((path, objects) -> served.addAll(route(path, new JsonObject())[1].equals(resource) ? objects : Collections.emptyList()));
        JsonObject found = holding(served, "id", id);
        if (found == null) return null;
        JsonObject copy = found.deepCopy();
        copy.addProperty(COURSES_USER, asker);
        kept.add(copy);
        return copy;
    }

    /** The answer with the asker's copies (askersCopy) among these records in place of the records of the same id, as itself or in its lists. */
    private static JsonElement withCopies(JsonElement element, List<JsonObject> records, String asker) {
        if (element.isJsonArray()) {
            for (int i = 0; i < element.getAsJsonArray().size(); i++) element.getAsJsonArray().set(i, withCopies(element.getAsJsonArray().get(i), records, asker));
        } else if (element.isJsonObject()) {
            JsonObject item = element.getAsJsonObject();
            for (JsonObject copy : records) {
                if (has(item, "id") && String.valueOf(text(item, "id")).equals(text(copy, "id")) && String.valueOf(asker).equals(text(copy, COURSES_USER))) return copy.deepCopy();
            }
            for (String key : new ArrayList<>(item.keySet())) item.add(key, withCopies(item.get(key), records, asker));
        }
        return element;
    }

    /**
     * A learning card given (its count), taken back (less its count) or used (1), the card named by this field: the gift or use named from its card,
     * the asker's copy of the card with its count left less by the count.
     */
    private void cardGiven(JsonObject gift, String cardField, double count) {
        JsonObject card = has(gift, COURSES_USER) ? askersCopy(CARD_GIFTS[2], text(gift, COURSES_USER), text(gift, cardField)) : null;
        for (int i = 6; card != null && i < CARD_GIFTS.length; i++) {
            if (!has(gift, CARD_GIFTS[i]) && has(card, CARD_GIFTS[i])) gift.add(CARD_GIFTS[i], get(card, CARD_GIFTS[i]));
        }
        if (card != null) card.addProperty(CARD_GIFTS[5], (long) (number(card, CARD_GIFTS[5]) - count));
    }

    /** The answer with the field of a RATED rule set on each record (as itself or in its lists) naming one of these chapters. */
    private static JsonElement rated(JsonElement element, Set<String> chapters, String[] rule) {
        for (JsonElement child : element.isJsonArray() ? element.getAsJsonArray() : element.isJsonObject() ? new ArrayList<>(element.getAsJsonObject().entrySet()
                .stream().map(Map.Entry::getValue).collect(java.util.stream.Collectors.toList())) : Collections.<JsonElement>emptyList()) {
            rated(child, chapters, rule);
        }
        if (element.isJsonObject() && chapters.contains(text(element.getAsJsonObject(), rule[1]))) element.getAsJsonObject().add(rule[2], new JsonParser().parse(rule[3]));
        return element;
    }

    /**
     * A listen save joined to its chapter and the course holding it: the chapter's fields and the course's plain ones, where the save has none, and the
     * course's chapters counted (courseCatalogueSum), those that the save's user heard to the end (percent 100, lastSum) and their share of them.
     * A video course holds its parts' chapter lists apart: a chapter that none of its chain's courses holds is joined to the video course holding it.
     */
    private JsonObject listened(JsonObject row) {
        JsonObject joined = row.deepCopy();
        List<JsonObject> holders = new ArrayList<>(chain("courseCatalogueId", get(row, "courseCatalogueId"), "catalogueName", "courseName"));
        List<JsonObject> videos = new ArrayList<>();
        objectPaths.forEach((path, objects) -> objects.stream().filter(o -> path.endsWith(LAST_HEARD[1][0]) && o.get(LAST_HEARD[1][1]) instanceof JsonObject)
                .forEach(o -> videos.add(o.getAsJsonObject(LAST_HEARD[1][1]))));
        for (JsonObject video : holders.stream().anyMatch(h -> has(h, "courseCatalogueParentList") || videos.contains(h)) ? Collections.<JsonObject>emptyList() : videos) {
            if (holding(videoParts(video), "courseCatalogueId", text(row, "courseCatalogueId")) != null) {
                holders.add(0, video);
                break;
            }
        }
        for (int h = holders.size() - 1; h >= 0; h--) {
            for (Map.Entry<String, JsonElement> f : holders.get(h).entrySet()) {
                if ((f.getValue().isJsonPrimitive() || h == holders.size() - 1) && !has(joined, f.getKey())) joined.add(f.getKey(), f.getValue().deepCopy());
            }
            JsonElement parts = videos.contains(holders.get(h)) ? videoParts(holders.get(h)) : get(holders.get(h), "courseCatalogueParentList");
            if (!(parts instanceof JsonArray) || has(joined, "courseCatalogueSum")) continue;
            Set<String> chapters = new HashSet<>(), heard = new HashSet<>();
            for (JsonElement part : parts.getAsJsonArray()) {
                JsonElement children = part.isJsonObject() ? get(part.getAsJsonObject(), "courseCatalogueChildrenList") : null;
                for (JsonElement chapter : children instanceof JsonArray ? children.getAsJsonArray() : new JsonArray()) chapters.add(text(chapter.getAsJsonObject(), "courseCatalogueId"));
            }
            for (JsonObject save : store.getOrDefault("cataloguelisten", Collections.emptyList())) {
                if (java.util.Objects.equals(text(save, COURSES_USER), text(row, COURSES_USER)) && number(save, "percent") >= 100) heard.add(text(save, "courseCatalogueId"));
            }
            heard.retainAll(chapters);
            joined.addProperty("courseCatalogueSum", chapters.size());
            joined.addProperty("lastSum", heard.size());
            joined.addProperty("courseCatalogueProgress", chapters.isEmpty() ? 0 : heard.size() * 100 / chapters.size());
        }
        return joined;
    }

    /** The video course's parts, each a chapter list served (VIDEO_CHAPTERS) that does not name another course. */
    private JsonArray videoParts(JsonObject video) {
        JsonObject course = new JsonObject();
        course.add("productId", get(video, "productId"));
        course.add("courseId", get(video, "courseId"));
        JsonArray parts = new JsonArray();
        objectPaths.forEach((path, lists) -> lists.stream().filter(list -> path.endsWith(VIDEO_CHAPTERS) && matches(list, course, true)).forEach(parts::add));
        return parts;
    }

    /**
     * Each user's (laiaiNumber's) sum of thisListenTime over the listen saves kept of the span: "today", "week" (from Monday), "all" or one day
     * (yyyy-MM-dd) alone, as the week's chart sums each of its days.
     */
    private Map<String, Long> listenSums(String span) {
        java.time.LocalDate day = java.time.LocalDate.now();
        boolean oneDay = span.matches("\\d{4}-\\d{2}-\\d{2}");
        String from = oneDay ? span : span.equals("today") ? day.toString() : span.equals("week") ? day.with(java.time.DayOfWeek.MONDAY).toString() : "";
        Map<String, Long> sums = new HashMap<>();
        for (JsonObject save : store.getOrDefault("cataloguelisten", Collections.emptyList())) {
            String created = String.valueOf(text(save, "createTime"));
            if (!has(save, COURSES_USER) || created.compareTo(from) < 0 || oneDay && !created.startsWith(span)) continue;
            sums.merge(text(save, COURSES_USER), (long) number(save, "thisListenTime"), Long::sum);
        }
        return sums;
    }

    /** Whether the two users (laiaiNumbers) are friends: a kept friend relation names both. */
    private boolean friends(List<String> both) {
        return store.getOrDefault("friend", Collections.emptyList()).stream()
                .anyMatch(relation -> both.containsAll(Arrays.asList(text(relation, "laiaiNumber"), text(relation, "laiaiNumberOperate"))));
    }

    /** Today's date as the servers write it (yyyy-MM-dd). */
    private static String today() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
    }

    /**
     * The records from a kept or served record down to one in it (or in the records and lists it holds) whose field holds the value and that has the
     * wanted field, outermost first: the first such chain with a record that has the holder's field (a chapter in the course holding it), else the
     * first; none when no record holds the value.
     */
    private List<JsonObject> chain(String key, JsonElement value, String wanted, String holder) {
        List<List<JsonObject>> found = new ArrayList<>();
        List<JsonObject> roots = new ArrayList<>();
        objectPaths.values().forEach(roots::addAll);
        store.values().forEach(roots::addAll);
        for (JsonObject root : roots) chains(root, key, value, wanted, new ArrayList<>(), found);
        return found.stream().filter(c -> c.stream().anyMatch(r -> has(r, holder))).findFirst().orElse(found.isEmpty() ? Collections.emptyList() : found.get(0));
    }

    /**
     * The task as the asker reads it: received (getStage) up to the stage of the asker's last reward of it, then 立即领取 (status 1) where a later stage is
     * reached, else 立即完成 (0) where stages remain, else 已完成 (2).
     */
    private JsonObject received(JsonObject task, String asker) {
        JsonObject read = task.deepCopy();
        for (JsonObject award : store.getOrDefault(TASK_AWARDS[1], Collections.emptyList())) {
            if (asker == null || !asker.equals(text(award, COURSES_USER)) || !String.valueOf(text(read, "id")).equals(text(award, "taskTemplateId"))) continue;
            read.add("getStage", get(award, "getStage"));
            double got = number(read, "getStage");
            read.addProperty("status", got < number(read, "taskStage") ? 1 : got < number(read, "taskTriggerCounter") ? 0 : 2);
        }
        return read;
    }

    /** Whether the record's time (yyyy-MM-dd HH:mm:ss) is before the start or after the end of the span that the read names (TIME_SPANS). */
    private static boolean outsideSpan(String path, JsonObject record, JsonObject params) {
        for (String[] span : TIME_SPANS) {
            String time = path.toLowerCase().endsWith(span[0]) ? text(record, span[3]) : null, start = text(params, span[1]), end = text(params, span[2]);
            if (time != null && (start != null && time.compareTo(start) < 0
                    || end != null && time.substring(0, Math.min(time.length(), end.length())).compareTo(end) > 0)) return true;
        }
        return false;
    }

    /** The time as the servers write it, yyyy-MM-dd HH:mm:ss. */
    private static String time(long millis) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(millis));
    }

    /** Gives the line the fields that it lacks of the spec that its specId names (kept or served, holding the wanted field). */
    private void withSpec(JsonObject line, String wanted) {
        List<JsonObject> spec = chain("specId", get(line, "specId"), wanted, wanted);
        fill(line, spec.isEmpty() ? spec : spec.subList(spec.size() - 1, spec.size()));
    }

    /** Fills the line with the plain fields that it lacks, the innermost record's first (a spec's, then its product's). */
    private static void fill(JsonObject line, List<JsonObject> chain) {
        for (int i = chain.size() - 1; i >= 0; i--) {
            for (Map.Entry<String, JsonElement> f : chain.get(i).entrySet()) {
                if (f.getValue().isJsonPrimitive() && !has(line, f.getKey())) line.add(f.getKey(), f.getValue());
            }
        }
    }

    private static void chains(JsonElement element, String key, JsonElement value, String wanted, List<JsonObject> above, List<List<JsonObject>> found) {
        if (value == null || !value.isJsonPrimitive() || value.getAsString().isEmpty()) return;
        for (JsonElement item : element.isJsonArray() ? element.getAsJsonArray() : new JsonArray()) chains(item, key, value, wanted, above, found);
        if (!element.isJsonObject()) return;
        List<JsonObject> chain = new ArrayList<>(above);
        chain.add(element.getAsJsonObject());
        if (value.getAsString().equals(text(element.getAsJsonObject(), key)) && has(element.getAsJsonObject(), wanted)) found.add(chain);
        for (Map.Entry<String, JsonElement> e : element.getAsJsonObject().entrySet()) chains(e.getValue(), key, value, wanted, chain, found);
    }

    /** The first record in the element (itself, then those inside it) holding the field as a plain value, or null. */
    private static JsonObject holder(JsonElement element, String field) {
        if (element.isJsonObject() && has(element.getAsJsonObject(), field) && get(element.getAsJsonObject(), field).isJsonPrimitive()) {
            return element.getAsJsonObject();
        }
        List<JsonElement> inside = new ArrayList<>();
        if (element.isJsonArray()) element.getAsJsonArray().forEach(inside::add);
        if (element.isJsonObject()) element.getAsJsonObject().entrySet().forEach(e -> inside.add(e.getValue()));
        for (JsonElement e : inside) {
            JsonObject found = holder(e, field);
            if (found != null) return found;
        }
        return null;
    }

    /** The field's number, or 0. */
    private static double number(JsonObject item, String key) {
        JsonElement value = get(item, key);
        try {
            return value == null || !value.isJsonPrimitive() ? 0 : value.getAsDouble();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The records an update or delete names: by id fields (id, orderId ...) or the resource's own number (a device's deviceNo, an order's orderCode, which
     * its list names orderNo, or its OrderNo: a mall order), or for users by the user's number (also its old one: oldPhone).
     */
    private static List<JsonObject> identify(List<JsonObject> kept, JsonObject params, String resource) {
        boolean users = resource.equals("user");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject item : kept) {
            boolean named = false, differs = false;
            for (Map.Entry<String, JsonElement> e : params.entrySet()) {
                String key = e.getKey().toLowerCase();
                if (users && key.startsWith("old") && USER_KEYS.contains(key.substring(3))) key = key.substring(3);
                boolean userKey = USER_KEYS.contains(key), number = key.equals(resource + "no") || resource.endsWith("order") && key.matches("order(code|no)");
                if (!e.getValue().isJsonPrimitive() || e.getValue().getAsString().isEmpty()) continue;
                if (users ? !userKey : userKey || !key.endsWith("id") && !number) continue;
                JsonElement field = get(item, key);
                if (field == null && users && key.startsWith("phone")) field = get(item, "mobile");
                if (field == null && number && key.equals("ordercode")) field = get(item, "orderNo");
                if (field == null && !users && !number) field = get(item, "id");
                if (field == null) continue;
                if (field.isJsonPrimitive() && field.getAsString().equals(e.getValue().getAsString())) named = true;
                else differs = true;
            }
            if (named && !differs) found.add(item);
        }
        return found;
    }

    /**
     * Keeps the server's own data (what its back office makes: a user's shops, a day's figures ...)
     * under what this URL names: an array's items as records, an object as the record that reads
     * of this URL (and no other) answer (for the emoji plug-in's server, the fields of its answer: data, data_list).
     */
    public synchronized void serve(String url, JsonElement data) {
        String path = java.net.URI.create(url).getPath();
        JsonObject query = query(url);
        if (data.isJsonArray()) {
            List<JsonObject> kept = store.computeIfAbsent(route(path, query)[1], k -> new ArrayList<>());
            for (JsonElement item : data.getAsJsonArray()) kept.add(item.getAsJsonObject());
            recordPaths.add(key(path, query));
        } else {
            objectPaths.computeIfAbsent(key(path, query), k -> new ArrayList<>()).add(data.getAsJsonObject());
        }
    }

    /** As serve(), for a URL whose reads answer the records as a plain list even when they name a page or one record. */
    public synchronized void serveList(String url, JsonArray data) {
        serve(url, data);
        listPaths.add(key(java.net.URI.create(url).getPath(), query(url)));
    }

    /** The fields of the URL's query (an .ashx path names what it does in its action). */
    private static JsonObject query(String url) {
        JsonObject query = new JsonObject();
        try {
            addForm(query, java.net.URI.create(url).getRawQuery());
        } catch (IOException e) {
            throw new IllegalArgumentException(url, e);
        }
        return query;
    }

    /** What a path answers is kept under: the path, and for an .ashx path its action. */
    private static String key(String path, JsonObject params) {
        return (path + (action(params) != null ? "?" + action(params) : "")).toLowerCase();
    }

    /** What an .ashx request does: its "action" (some paths name it "Action"), or null. */
    private static String action(JsonObject params) {
        for (Map.Entry<String, JsonElement> e : params.entrySet()) {
            if (e.getKey().equalsIgnoreCase("action")) return e.getValue().getAsString();
        }
        return null;
    }

    /** The codes that the SMS sends kept, newest last (what the user's phone would have received). */
    public synchronized List<String> sentCodes() {
        List<String> codes = new ArrayList<>();
        for (JsonObject sms : store.computeIfAbsent("sms", k -> new ArrayList<>())) codes.add(sms.get("code").getAsString());
        return codes;
    }

    /** Whether the request carries (under a key naming a code) one of the codes sent. */
    private boolean sentCode(JsonObject params) {
        for (Map.Entry<String, JsonElement> e : params.entrySet()) {
            if (e.getKey().toLowerCase().contains("code") && e.getValue().isJsonPrimitive()
                    && sentCodes().contains(e.getValue().getAsString())) return true;
        }
        return false;
    }

    private JsonObject findUser(JsonObject params) {
        for (JsonObject user : store.computeIfAbsent("user", k -> new ArrayList<>())) {
            for (Map.Entry<String, JsonElement> e : params.entrySet()) {
                if (!USER_KEYS.contains(e.getKey().toLowerCase()) || !e.getValue().isJsonPrimitive()) continue;
                String wanted = e.getValue().getAsString();
                if (wanted.isEmpty()) continue;
                for (String key : new String[]{"Mobile", "userid", "laiaiNumber", "UserID", "phone", "account"}) {
                    JsonElement field = get(user, key);
                    if (field != null && field.isJsonPrimitive() && field.getAsString().equals(wanted)) return user;
                }
            }
        }
        return null;
    }

    private static JsonElement get(JsonObject item, String key) {
        if (item.has(key)) return item.get(key);
        for (Map.Entry<String, JsonElement> e : item.entrySet()) {
            if (e.getKey().equalsIgnoreCase(key)) return e.getValue();
        }
        return null;
    }

    private static String text(JsonObject item, String key) {
        JsonElement value = get(item, key);
        return value != null && value.isJsonPrimitive() ? value.getAsString() : null;
    }

    private static boolean has(JsonObject item, String key) {
        JsonElement value = get(item, key);
        return value != null && !value.isJsonNull();
    }

    private static JsonElement first(JsonObject item, String... keys) {
        for (String key : keys) {
            JsonElement value = get(item, key);
            if (value != null && !(value.isJsonPrimitive() && value.getAsString().isEmpty())) return value;
        }
        return JsonNull.INSTANCE;
    }
}
