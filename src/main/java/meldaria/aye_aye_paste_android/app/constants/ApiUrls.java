/*
 * Picks the base address of each backend service from one switch, CURRENT_ENVIRONMENT, where 1 is
 * production, 2 internal development, 3 test and 4 pre-release. Every getter switches on that
 * value at each call, so changing it redirects all of them together, and a value outside 1 to 4
 * makes every getter return "". The package-private *ApiBase methods at the end only forward to
 * the service getters under other names. isProduction, isNotProduction and getEnvironmentTag
 * report which environment is in force.
 */
package meldaria.aye_aye_paste_android.app.constants;

/**
 * 统一 API 端点管理。
 */
public final class ApiUrls {
    //1.线上环境；2.内网开发环境；3.测试环境；4.预发布环境
    private static int CURRENT_ENVIRONMENT = 1;

    /**
     * 用户相关接口 域名
     **/
    static String getUserUrl() {
        // Starts as "", so an environment outside 1 to 4 matches no case and returns an empty
        // string rather than null. The user, pay and push bases end in a slash after the api path,
        // ready for relative paths.
        String addr = "";
        switch (CURRENT_ENVIRONMENT) {
            case 1:
                addr = "https://user.service-a.example/api/";
                break;
            case 2:
                addr = "http://192.168.86.246:8077/api/";
                break;
            case 3:
                addr = "http://203.0.113.10:8077/api/";
                break;
            case 4:
                addr = "http://pressuretestuser.service-a.example/api/";
                break;
        }
        return addr;
    }


    /**
     * 商城相关接口 域名
     **/
    public static String getMallUrl() {
        String addr = "";
        switch (CURRENT_ENVIRONMENT) {
            case 1:
                addr = "https://www.service-a.example/api/";            // 线上环境
                break;
            case 2:
                addr = "http://192.168.86.246:8076/api/";            // 开发环境
                break;
            case 3:
                addr = "http://203.0.113.10:8076/api/";                // 测试环境
                break;
            case 4:
                addr = "http://pressuretestmall.service-a.example/api/";
                break;

        }
        return addr;
    }

    /**
     * ys 域名
     **/
    public static String getYsUrl() {
        // Unlike the bases above, the ys, shop and Jiayi addresses carry no api path or trailing
        // slash. Environments 3 and 4 reuse the production host here.
        String addr = "";
        switch (CURRENT_ENVIRONMENT) {
            case 1:
                addr = "https://ys.service-b.example";
                break;
            case 2:
                addr = "http://ys-test.service-b.example";
                break;

            case 3:
                addr = "https://ys.service-b.example";
                break;

            case 4:
                addr = "https://ys.service-b.example";
                break;
        }
        return addr;
    }

    /**
     * 商店 域名
     **/
    public static String getShopUrl() {
        // Environments 2, 3 and 4 share one host; only production differs.
        String addr = "";
        switch (CURRENT_ENVIRONMENT) {
            case 1:
                addr = "https://shop.service-b.example";
                break;
            case 2:
                addr = "http://shop-mobile.fe.service-b.example";
                break;

            case 3:
                addr = "http://shop-mobile.fe.service-b.example";
                break;

            case 4:
                addr = "http://shop-mobile.fe.service-b.example";
                break;
        }
        return addr;
    }

    /**
     * 家宜 域名
     */
    public static String getJiayiBaseUrl() {
        // This is the only getter with an explicit default branch, and it still yields the same ""
        // as the others when no case matches. Environments 1 and 2 share a host.
        String url;
        switch (CURRENT_ENVIRONMENT) {
            case 1:
                url = "https://home2023.service-b.example";
                break;
            case 2:
                url = "https://home2023.service-b.example";
                break;
            case 3:
                url = "http://home-test.service-b.example";
                break;
            case 4:
                url = "https://home-pre.service-b.example";
                break;
            default:
                url = "";
                break;
        }
        return url;
    }


    /**
     * 支付类接口 域名
     **/

    static String getPayUrl() {
        String addr = "";
        switch (CURRENT_ENVIRONMENT) {
            case 1:
                addr = "https://pay.service-a.example/Api/";
                break;
            case 2:
                addr = "http://192.168.86.246:8072/Api/";
                break;
            case 3:
                addr = "http://203.0.113.10:8072/Api/";
                break;
            // Pre-release points at the production pay host.
            case 4:
                addr = "https://pay.service-a.example/Api/";
                break;
        }
        return addr;
    }

    /**
     * app 相关接口 域名
     **/
    static String getAppBaseUrl() {
        // No trailing slash here. getValuesApiBase appends "/api/" itself, while getBaikeApiBase
        // returns this value unchanged.
        String addr = "";
        switch (CURRENT_ENVIRONMENT) {
            case 1:
                addr = "https://app.service-a.example";
                break;
            case 2:
                addr = "http://192.168.86.246:8078";
                break;
            case 3:
                addr = "http://203.0.113.10:8078";
                break;
            case 4:
                addr = "http://apptest.service-a.example";
                break;

        }
        return addr;
    }


    /**
     * 推送 域名
     **/
    static String getPushUrl() {
        String addr = "";
        // Environments 2 and 3 share the development host, and 4 shares the production host.
        switch (CURRENT_ENVIRONMENT) {
            case 1:
                addr = "http://push.service-a.example/api/";
                break;
            case 2:
                addr = "http://192.168.86.246:8074/api/";
                break;
            case 3:
                addr = "http://192.168.86.246:8074/api/";
                break;
            case 4:
                addr = "http://push.service-a.example/api/";
                break;
        }
        return addr;
    }

    /**
     * 分享圈接口 域名
     **/
    static String getApiBaseUrl() {
        String addr = "";
        switch (CURRENT_ENVIRONMENT) {
            case 1:
                addr = "https://circle.service-a.example/api/";
                break;
            case 2:
                addr = "http://192.168.86.246:8772/api/";
                break;
            case 3:
                addr = "http://203.0.113.10:8075/api/"; // 测试环境
                break;
            case 4:
                addr = "http://pressuretestcircle.service-a.example/api/";
                break;

        }
        return addr;
    }

    /**
     * IM 接口 域名
     **/
    static String getImBaseUrl() {
        String addr = "";
        // Pre-release shares production's host.
        switch (CURRENT_ENVIRONMENT) {
            case 1:
                addr = "https://im.service-a.example/api/";
                break;
            case 2:
                addr = "http://192.168.86.246:8073/api/";
                break;
            case 3:
                addr = "http://203.0.113.10:8073/api/";
                break;
            case 4:
                addr = "https://im.service-a.example/api/";
                break;
        }
        return addr;
    }


    /**
     * 网关 域名
     **/
    static String getGatewayUrl() {
        String addr = "";
        // Environments 2 and 3 share one test gateway, and every branch ends in a slash.
        switch (CURRENT_ENVIRONMENT) {
            case 1:
                addr = "https://gateway.service-a.example/";
                break;
            case 2:
                addr = "https://test-gateway.service-a.example/";
                break;
            case 3:
                addr = "https://test-gateway.service-a.example/";
                break;
            case 4:
                addr = "https://pre-gateway.service-a.example/";
                break;
        }
        return addr;
    }

    /**
     * IM 聊天 域名
     */
    public static String getImChatUrl() {
        String url = "";
        // The test branch returns exactly the address getImBaseUrl gives for test, api path
        // included.
        switch (CURRENT_ENVIRONMENT) {
            case 1:
                url = "https://im.service-b.example/chat/";
                break;
            case 2:
                url = "http://203.0.113.20:8191/";
                break;
            case 3:
                url = "http://203.0.113.10:8073/api/";
                break;
            case 4:
                url = "https://chat-pre.service-b.example/chat/";
                break;
        }
        return url;
    }

    /**
     * 镜像 域名
     */
    public static String getXunaiMirrorUrl() {
        String url = "";
        switch (CURRENT_ENVIRONMENT) {
            case 1:
                url = "https://mirror.service-b.example/";
                break;
            case 2:
                url = "https://mirror-dev.service-b.example/";
                break;
            case 3:
                url = "https://mirror-test.service-b.example/";
                break;
            case 4:
                url = "https://mirror-pre.service-b.example/";
                break;
        }

        return url;
    }

    /**
     * Same test as isOnlineEnv and isRelease.
     */
    public static final boolean isProduction() {
        return CURRENT_ENVIRONMENT == 1;
    }

    public static final boolean isNotProduction() {
        // Lists 2, 3 and 4 explicitly instead of negating isProduction, so a value outside 1 to 4
        // makes both this and isProduction false.
        return CURRENT_ENVIRONMENT == 2 || CURRENT_ENVIRONMENT == 3 || CURRENT_ENVIRONMENT == 4;
    }

    public static boolean isOnlineEnv() {
        return CURRENT_ENVIRONMENT == 1;//是否为线上环境
    }

    /**
     * 当前环境标识
     */
    public static String getEnvironmentTag() {
        // Returns "" for any value outside 1 to 4.
        switch (CURRENT_ENVIRONMENT) {
            case 1:
                return "release";
            case 2:
                return "dev";
            case 3:
                return "test";
            case 4:
                return "pre";
        }
        return "";
    }

    public static boolean isRelease() {
        return isProduction();
    }

    /**
     * From here on, each method only forwards to a service getter above, and the names differ from
     * the services. For example, getUserInfoApiBase returns getPayUrl's value and
     * getRegisterApiBase returns getJiayiBaseUrl's.
     */
    static String getGatewayApiBase() {
        return getGatewayUrl();
    }

    static String getWebApiBase() {
        return getMallUrl();
    }

    static String getMainApiBase() {
        return getApiBaseUrl();
    }

    static String getSystemApiBase() {
        return getImBaseUrl();
    }

    static String getValuesApiBase() {
        // getAppBaseUrl has no trailing slash, so this yields the app host followed by "/api/".
        return getAppBaseUrl() + "/api/";
    }

    static String getPassportApiBase() {
        return getUserUrl();
    }

    static String getUserSettingApiBase() {
        return getUserUrl();
    }

    static String getUserInfoApiBase() {
        return getPayUrl();
    }

    static String getBaikeApiBase() {
        return getAppBaseUrl();
    }

    static String getMjApiBase() {
        return getXunaiMirrorUrl();
    }

    static String getRegisterApiBase() {
        return getJiayiBaseUrl();
    }

}
