// Stand-in for the app's own servers (the hosts of ApiUrls/ApiEndpoints, the emoji plug-in's, the web pages): keeps what is posted and answers reads from it, on loopback.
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
 * Requests arrive as http://127.0.0.1:PORT/original.host/original/path?query (the app's HTTP
 * layer rewrites them so when the system property app.server is set). What a path names is worked
 * out from its words: the verb says whether it writes, deletes or reads, the rest names the kept
 * resource (getAddressList, addAddress and action=deleteaddress all name "address"). Writes keep
 * the posted fields (form, JSON or multipart; uploaded files are kept and served back under
 * /files/), reads answer the kept records that match the request's fields. Users are the resource
 * "user": register keeps one, login checks the password, the IM token is the user's laiaiNumber.
 * A payment request (payOrder, /pay/order, createPayment) keeps the payment and answers it as data
 * and data.charge, for the payment SDK's stand-in.
 * Answers use the envelope the app parses: code/msg/data, success code 1 or "0000" as the callers
 * of each server read it, 0 for the emoji plug-in's server (whose reads say in update whether they found anything).
 *   java -cp target/classes:gson.jar server.AppServer [port]   (prints the address to set)
 */
public class AppServer {
    private static final String[] READ = {"get", "query", "select", "find", "search", "list", "show", "load", "fetch", "view", "count", "check", "my", "is"};
    private static final String[] WRITE = {"add", "save", "insert", "create", "publish", "post", "submit", "apply", "set", "update", "edit", "modify", "upload", "send", "bind", "commit", "reply", "audit"};
    private static final String[] DELETE = {"delete", "del", "remove", "cancel"};
    /** Words that begin with a verb's letters but name something else (settle, deliver). */
    private static final String[] WORDS_NOT_VERBS = {"settle", "deliver"};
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
    /** Read fields whose 0 asks for every record (the address lists read AddressTag 0 for all tags, the gift list giftStatus 0 for all, the shop's appointment and order lists status 0 for all) ... */
    private static final Set<String> ALL_WHEN_ZERO = new HashSet<>(Arrays.asList("addresstag", "giftstatus", "reservationstatus", "orderstatus"));
    /** ... but not on the courses server, whose statuses count from 0 (an unpaid order) and whose lists ask for all with -1. */
    private static final String[] STATUS_FROM_ZERO_HOSTS = {"home2023.", "home-test.", "home-pre."};
    /** The lines of a cart (submitShoppingCart): service items, products and handmade charges. */
    private static final String[] CART_LINES = {"itemsList", "commodityList", "handmadeList"};
    /** The shop's server, whose new orders (opened at the counter: cards, packages, star products, standard and custom orders) get what it sets on them. */
    private static final String SHOP_ORDER_PATHS = "/acme-xls-reservation/";
    /** Where the cards sold to customers are kept (hand orders of a value card, of a times card), for a settlement to find the customer's. */
    private static final String VALUE_CARD_ORDERS = "prepaidorder", TIMES_CARD_ORDERS = "oncecardorder";
    /** Servers whose callers read success as code "0000" (the courses server, circle, IM) ... */
    private static final String[] CODE_0000_HOSTS = {"home2023.", "home-test.", "home-pre.", "circle.", "im."};
    /** ... and the endpoints of the other servers whose callers do. */
    private static final Set<String> CODE_0000_NAMES = new HashSet<>(Arrays.asList("advertlist", "circlereminduser", "defaultinfo", "groupnotices", "groupsetting",
            "publishcircle", "sendcircleremind", "typearticles", "userinfo", "getteammembersinfolist", "confirmdeliverydetails", "littlered", "littlereddot",
            "placeorderdetails", "commodityinventorydetail", "getclerklevellist", "getaibaiketype", "baikearticlelist", "baikecommentreply",
            "getvoucherinfo"));

    /** The gateway's paths for the old server's reads, whose callers read its answers' shape (as an .ashx path's). */
    private static final String OLD_STYLE_PATHS = "/acme-app/api/app/";
    /** Reads of the other servers whose callers read the record's fields beside code and msg (as the old server's): a sub-class's products, the encyclopedia's comments under ArticleCommentsData. */
    private static final String[] FIELDS_BESIDE_CODE_ENDINGS = {"/acme/getproduct", "/baike/baikecommentslist"};
    /** Reads whose callers take the records (a page's list, or the one record) under a name of their own: path ending, name (the courses server's orders of the user). */
    private static final String[][] READ_AS = {{"/getuserorderlist", "orderList"}, {"/getorderdetail", "orderInfo"}};
    /** Reads whose callers read a plain list though the request names a page (path ending or action). */
    private static final Set<String> PLAIN_LIST_NAMES = new HashSet<>(Arrays.asList("usercouponlist"));
    /** Reads of the old order server (action=...) whose callers read the rows under data.ds. */
    private static final Set<String> DS_ACTIONS = new HashSet<>(Arrays.asList("getcart", "getcancelselect"));
    /** Payment actions whose callers read the answer's data as the charge itself (its "charge" field a string). */
    private static final Set<String> CHARGE_AS_DATA_ACTIONS = new HashSet<>(Arrays.asList("paylicenseplate"));

    /** Paths of the circle and encyclopedia servers whose callers read a plain list though they send paging fields (likes, replies, a group's posts, topics, articles, picks). */
    private static final String[] LIST_ENDINGS = {"/v1/circle/likes", "/v1/circle/comment/replys", "/v1/group/circle/greatest", "/v1/group/circle/lastest", "/v1/topic/list",
            "/aibaikenew/getarticlelist", "/aibaikenew/getaibaikechoice", "/aibaikenew/getaibaikechoicedetailed"};

    /** Paths whose words don't say what they name: path ending, op, resource and, for a read of one record, "one", for a read whose user field names who asks and not the rows, "anyone" (the circle server's REST paths and feeds, the IM group's name and notice, the friends to invite to a group and the friend requests, a device bound to a shop, the goods' classes, a shop's star orders and income, the courses server's orders of the user). */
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
            {"/usertask", "write", "homework"}, {"/agent/relation/bundling", "write", "device"},
            {"/group/updategroupremark", "update", "group"}, {"/group/updategroupannouncement", "update", "group"}, {"/group/getgroupannouncement", "read", "group", "one"},
            {"/api/app/userprofile", "read", "goodclass"},
            {"/star/order/orderlist", "read", "starorder"}, {"/star/order/orderdetails", "read", "starorder", "one"},
            {"/myincome/orderlist", "read", "income"}, {"/myincome/orderinfo", "read", "income", "one"}, {"/getorderdetail", "read", "userorder", "one"},
            {"/group/addfriendsgroup", "read", "friendsgroup", "anyone"}, {"/friends/getnewfriends", "read", "newfriend", "anyone"}};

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
    /** Paths that serve() was given records (an array) for. */
    private final Set<String> recordPaths = new HashSet<>();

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
            if (path.startsWith("/files/")) {
                byte[] file;
                synchronized (this) {
                    file = files.get(path);
                }
                send(exchange, file == null ? 404 : 200, "application/octet-stream", file == null ? new byte[0] : file);
                return;
            }
            String[] hostAndPath = path.substring(1).split("/", 2);
            String host = "";
            if (hostAndPath[0].contains(".")) {
                host = hostAndPath[0].toLowerCase();
                path = hostAndPath.length > 1 ? "/" + hostAndPath[1] : "/";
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
            JsonObject answer;
            synchronized (this) {
                answer = answer(host, URLDecoder.decode(path, "UTF-8"), params, exchange.getRequestMethod());
            }
            if (!uploaded.isEmpty()) {
                String urls = String.join(",", uploaded);
                for (String key : new String[]{"url", "imgUrl", "ImgUrl", "fileurl"}) {
                    answer.addProperty(key, urls);
                    if (answer.get("data").isJsonObject()) answer.getAsJsonObject("data").addProperty(key, urls);
                }
            }
            send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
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
        if (name.contains(".ashx") && action(params) != null) name = action(params);
        segments.removeIf(s -> SKIPPED_SEGMENTS.contains(s.toLowerCase()) || s.contains("-"));
        String n = name.toLowerCase().replaceAll("\\.(ashx|action|htm|html|jsp|aspx)$", "");
        String lower = path.toLowerCase();
        for (String[] alias : ALIASES) {
            if (lower.endsWith(alias[0])) return new String[]{alias[1], alias[2], alias.length > 3 ? alias[3] : "many", "create"};
        }
        if (n.contains("sms") && (n.startsWith("send") || n.contains("verify-code"))) return new String[]{"sms", "sms", "one", ""};
        if (n.contains("sms") && n.startsWith("verif")) return new String[]{"smscheck", "sms", "one", ""};
        if (n.endsWith("login") && hasAny(params, "pwd", "password", "userpass", "smscode", "code")) return new String[]{"login", "user", "one", ""};
        if (n.contains("regist") && !n.contains("code")) return new String[]{"register", "user", "one", ""};
        if (n.contains("token")) return new String[]{"token", "user", "one", ""};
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
        if (!one && op.equals("read") && params.has("id") && !name.toLowerCase().contains("list") && !hasPaging(params)) one = true;
        return new String[]{op, n, one ? "one" : "many", verb == null ? "create" : verb};
    }

    private static boolean aliased(String path) {
        for (String[] alias : ALIASES) {
            if (path.toLowerCase().endsWith(alias[0])) return true;
        }
        return false;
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
        String name = path.substring(path.lastIndexOf('/') + 1).toLowerCase();
        if (name.matches("\\d+")) {
            // REST: the record's id ends the path
            params.addProperty("id", name);
            route[2] = "one";
        }
        // a path given both one object and a list or records (one action for a detail and a list) answers a read that names a page with the list
        boolean objectServed = objectPaths.containsKey(key(path, params))
                && !((listPaths.contains(key(path, params)) || recordPaths.contains(key(path, params))) && hasPaging(params));
        if (op.equals("read") && route[3].equals("create") && !emoji && !aliased(path)) {
            // REST: the method says what a path without a verb does; a bare document (no signed query fields, no page asked) posted to a noun creates
            if (method.equals("PUT")) op = "update";
            else if (method.equals("DELETE")) op = "delete";
            else if (method.equals("POST") && !params.has("cipher") && !hasPaging(params) && !name.matches("\\d+") && Arrays.stream(SUFFIXES).noneMatch(name::endsWith)
                    && !objectServed) op = "write";
        }
        if (objectServed) route[2] = "one";
        if (route[2].equals("anyone")) params.keySet().removeIf(k -> USER_KEYS.contains(k.toLowerCase()));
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
        switch (op) {
            case "register": {
                if (findUser(params) != null) return envelope(host, path, false, "registered already", JsonNull.INSTANCE, emoji);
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
                if (given.isJsonNull() && sentCode(params)) {
                    JsonObject phone = user != null ? user : record(params);
                    return envelope(host, path, true, "", phone, emoji);
                }
                JsonElement stored = user == null ? JsonNull.INSTANCE : first(user, "pwd", "password", "passWord", "UserPass");
                if (user == null || given.isJsonNull() || !given.equals(stored)) {
                    return envelope(host, path, false, "wrong account or password", JsonNull.INSTANCE, emoji);
                }
                user.addProperty("token", UUID.randomUUID().toString());
                JsonObject answer = envelope(host, path, true, "", user, emoji);
                for (Map.Entry<String, JsonElement> e : user.entrySet()) {
                    if (!answer.has(e.getKey())) answer.add(e.getKey(), e.getValue());
                }
                return answer;
            }
            case "token": {
                JsonObject user = findUser(params);
                if (user == null) return envelope(host, path, false, "no such user", JsonNull.INSTANCE, emoji);
                return envelope(host, path, true, "", first(user, "laiaiNumber", "UserID"), emoji);
            }
            case "update": {
                List<JsonObject> matched = identify(kept, params, resource.equals("user"));
                if (matched.isEmpty() && resource.equals("user")) return envelope(host, path, false, "0", JsonNull.INSTANCE, emoji);
                if (!matched.isEmpty()) {
                    for (JsonObject item : matched) merge(item, record(params));
                    data = matched.get(0);
                    break;
                }
                // nothing named: kept as a new record
            }
            case "write": {
                JsonObject item = record(params);
                JsonObject same = keptWithId(kept, item);
                if (same != null) {
                    merge(same, item);
                    data = same;
                    break;
                }
                JsonElement id = get(item, "id");
                if (!has(item, "id") || id.isJsonPrimitive() && id.getAsString().matches("0?")) item.addProperty("id", nextId.getAndIncrement());
                if (!has(item, resource + "Id")) item.add(resource + "Id", get(item, "id"));
                String now = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
                for (String stamp : new String[]{route[3] + "Time", "createTime", "addTime", "gmtCreate"}) {
                    if (!has(item, stamp)) item.addProperty(stamp, now);
                }
                if (resource.endsWith("order") && path.contains(SHOP_ORDER_PATHS)) newOrder(item);
                kept.add(item);
                written.add(item);
                data = Arrays.stream(CART_LINES).anyMatch(item::has) || name.endsWith("settlement") ? settlement(item) : item;
                break;
            }
            case "placeorder": {
                // a course or learning-card order: the user's, unpaid (0 on the courses server) until paid within half an hour
                JsonObject order = record(params);
                java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                order.addProperty("orderNo", new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date()) + nextId.getAndIncrement());
                order.addProperty("orderType", name.startsWith("course") ? 1 : 2);
                order.addProperty("orderStatus", 0);
                order.addProperty("gmtCreate", format.format(new java.util.Date()));
                order.addProperty("expireTime", format.format(new java.util.Date(System.currentTimeMillis() + 30 * 60 * 1000)));
                order.add("orderProductList", first(params, "buyProductVoList"));
                kept.add(order);
                written.add(order);
                data = order.deepCopy();
                data.getAsJsonObject().addProperty("isBoughtProduct", false);
                break;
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
            case "delete":
                kept.removeAll(identify(kept, params, resource.equals("user")));
                data = new JsonObject();
                break;
            default: {
                List<JsonObject> rows = new ArrayList<>();
                if (kept.isEmpty()) kept = keptUnderLastWords(resource);
                List<JsonObject> from = objectServed ? objectPaths.get(key(path, params)) : kept;
                if (from != kept) {
                    List<JsonObject> served = from;
                    from = new ArrayList<>(served);
                    for (JsonObject item : kept) {
                        if (written.contains(item) && served.stream().anyMatch(o -> has(o, "id") && get(o, "id").equals(get(item, "id")))) from.add(item);
                    }
                }
                for (int i = from.size() - 1; i >= 0; i--) {
                    if (matches(from.get(i), params, Arrays.stream(STATUS_FROM_ZERO_HOSTS).noneMatch(host::startsWith))) rows.add(withChildren(resource, from.get(i)));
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
                    if (rows.isEmpty() && resource.equals("user")) return envelope(host, path, false, "0", JsonNull.INSTANCE, false);
                    data = rows.isEmpty() ? new JsonObject() : withCaseVariants(rows.get(0));
                } else if (hasPaging(params) && !listPaths.contains(key(path, params)) && Arrays.stream(LIST_ENDINGS).noneMatch(path.toLowerCase()::endsWith)
                        && !PLAIN_LIST_NAMES.contains(action(params) != null ? action(params).toLowerCase() : name)) {
                    data = page(resource, rows, params);
                } else if (action(params) != null && DS_ACTIONS.contains(action(params).toLowerCase())) {
                    JsonObject result = new JsonObject();
                    result.add("ds", array(rows));
                    data = result;
                } else {
                    data = array(rows);
                }
            }
        }
        for (String[] as : READ_AS) {
            if (op.equals("read") && path.toLowerCase().endsWith(as[0]) && data.isJsonObject()) {
                data.getAsJsonObject().add(as[1], data.getAsJsonObject().has("list") ? data.getAsJsonObject().get("list") : data.deepCopy());
            }
        }
        JsonObject answer = envelope(host, path, true, "", data, emoji);
        if (path.toLowerCase().endsWith(".ashx") || path.toLowerCase().contains(OLD_STYLE_PATHS)
                || Arrays.stream(FIELDS_BESIDE_CODE_ENDINGS).anyMatch(path.toLowerCase()::endsWith)) {
            // the old server's callers read the data as "data" or "Data", and one record's fields beside code and msg
            answer.add("Data", data);
            for (Map.Entry<String, JsonElement> e : data.isJsonObject() ? data.getAsJsonObject().entrySet() : new JsonObject().entrySet()) {
                if (!answer.has(e.getKey())) answer.add(e.getKey(), e.getValue());
            }
        }
        return answer;
    }

    /** What a read of a longer name (selfItem, onceCard) finds when nothing is kept under it: the records kept under its last words (item, card). */
    private List<JsonObject> keptUnderLastWords(String resource) {
        String found = null;
        for (Map.Entry<String, List<JsonObject>> e : store.entrySet()) {
            String name = e.getKey();
            if (!name.isEmpty() && resource.endsWith(name) && name.length() < resource.length() && !e.getValue().isEmpty()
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
        return result;
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) array.add(withCaseVariants(row));
        return array;
    }

    /** A copy of the record with the records that name its id as <resource>Id (a post's comments and likes) under their resource's plural, where it has no such field. */
    private JsonObject withChildren(String resource, JsonObject item) {
        JsonElement id = get(item, "id");
        if (id == null || !id.isJsonPrimitive()) return item;
        JsonObject out = item.deepCopy();
        for (Map.Entry<String, List<JsonObject>> e : store.entrySet()) {
            if (e.getKey().equals(resource) || has(out, e.getKey() + "s")) continue;
            JsonArray children = new JsonArray();
            for (JsonObject child : e.getValue()) {
                JsonElement parent = get(child, resource + "Id");
                if (parent != null && parent.isJsonPrimitive() && parent.getAsString().equals(id.getAsString())) children.add(child);
            }
            if (children.size() > 0) out.add(e.getKey() + "s", children);
        }
        return out;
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

    /** A read keeps the records whose fields equal the request's non-empty fields (fields a record lacks don't count; a negative number names no record: -1 asks for all). */
    private static boolean matches(JsonObject item, JsonObject params, boolean zeroIsAll) {
        for (Map.Entry<String, JsonElement> e : params.entrySet()) {
            if (NOISE.contains(e.getKey().toLowerCase()) || !e.getValue().isJsonPrimitive()) continue;
            String wanted = e.getValue().getAsString();
            if (wanted.isEmpty() || wanted.matches("-\\d+") || wanted.equals("0") && zeroIsAll && ALL_WHEN_ZERO.contains(e.getKey().toLowerCase())) continue;
            JsonElement field = get(item, e.getKey());
            if (field != null && field.isJsonPrimitive() && !field.getAsString().equals(wanted)) return false;
        }
        return true;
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
     * offline), its amount, and for a card the name, count and price of the card sold, with the count left and the balance
     * that it starts with (those recorded offline, else the card's).
     */
    private void newOrder(JsonObject order) {
        if (!has(order, "orderId")) order.add("orderId", get(order, "id"));
        if (!has(order, "orderCode")) order.addProperty("orderCode", new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date()) + get(order, "id").getAsString());
        if (!has(order, "orderStatus")) order.addProperty("orderStatus", number(order, "offlineCard") == 1 ? 2 : 1);
        if (!has(order, "payAmount")) order.addProperty("payAmount", 0);
        JsonObject card = soldCard(order);
        if (card == null) return;
        for (Map.Entry<String, JsonElement> e : card.entrySet()) {
            if (e.getKey().matches("(?i).*(name|price|count|amount).*") && !has(order, e.getKey())) order.add(e.getKey(), e.getValue());
        }
        if (number(order, "surplusUseCount") <= 0 && has(order, "useCount")) order.add("surplusUseCount", get(order, "useCount"));
        if (number(order, "balance") <= 0) order.addProperty("balance", number(order, number(order, "prepaidBalance") > 0 ? "prepaidBalance" : "cardAmount"));
    }

    /** The kept card (a record with a cardName, not an order) that one of the order's ids names: by the same field (activityId) or, for a card's id, by its id (prepaidCardId). */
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
     * product that its specId names (name, spec, time and price) with its technician's name, the totals (the cart's discount, out of
     * 10, taken off the service items; an order without lines costs its payAmount), and whether the customer holds a value card or
     * a times card of the shop.
     */
    private JsonObject settlement(JsonObject cart) {
        JsonObject settled = cart.deepCopy();
        double rate = number(cart, "discount") > 0 && number(cart, "discount") < 10 ? number(cart, "discount") / 10 : 1;
        double total = 0, discount = 0;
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
                line.addProperty("realPayAmount", amount - off);
                line.addProperty("discountAmount", off);
                if (list.equals("itemsList")) line.addProperty("isAvailableOnceCard", timesCard);
                total += amount;
                discount += off;
                lines = true;
                priced.add(line);
            }
            settled.add(list, priced);
        }
        if (!lines) total = number(cart, "payAmount");
        settled.addProperty("totalPrice", total);
        settled.addProperty("discountAmount", discount);
        settled.addProperty("payAmount", total - discount);
        if (!has(settled, "amountCharged")) settled.addProperty("amountCharged", total - discount);
        if (!has(settled, "handmadePrepaidPay")) settled.addProperty("handmadePrepaidPay", 0);
        settled.addProperty("isAvailablePrepaidCard", holdsCard(cart, VALUE_CARD_ORDERS));
        return settled;
    }

    /** Whether the customer (userId or mobile) holds a card of the shop: a completed order of it kept under this resource with a balance or count left. */
    private boolean holdsCard(JsonObject cart, String resource) {
        for (JsonObject order : store.getOrDefault(resource, Collections.emptyList())) {
            JsonElement mobile = first(order, "mobile", "phoneMobile");
            boolean customer = has(cart, "userId") && get(cart, "userId").equals(get(order, "userId"))
                    || has(cart, "mobile") && !mobile.isJsonNull() && mobile.getAsString().equals(get(cart, "mobile").getAsString());
            if (customer && number(order, "shopId") == number(cart, "shopId") && number(order, "orderStatus") == 2
                    && (number(order, "balance") > 0 || number(order, "surplusUseCount") > 0)) return true;
        }
        return false;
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

    /** The field's number, or 0. */
    private static double number(JsonObject item, String key) {
        JsonElement value = get(item, key);
        try {
            return value == null || !value.isJsonPrimitive() ? 0 : value.getAsDouble();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The records an update or delete names: by id fields (id, orderId ...), or for users by the user's number (also its old one: oldPhone). */
    private static List<JsonObject> identify(List<JsonObject> kept, JsonObject params, boolean users) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject item : kept) {
            boolean named = false, differs = false;
            for (Map.Entry<String, JsonElement> e : params.entrySet()) {
                String key = e.getKey().toLowerCase();
                if (users && key.startsWith("old") && USER_KEYS.contains(key.substring(3))) key = key.substring(3);
                boolean userKey = USER_KEYS.contains(key);
                if (!e.getValue().isJsonPrimitive() || e.getValue().getAsString().isEmpty()) continue;
                if (users ? !userKey : userKey || !key.endsWith("id")) continue;
                JsonElement field = get(item, key);
                if (field == null && users && key.startsWith("phone")) field = get(item, "mobile");
                if (field == null && !users) field = get(item, "id");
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
