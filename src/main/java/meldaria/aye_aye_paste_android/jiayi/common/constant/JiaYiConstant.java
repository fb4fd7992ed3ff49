/*
 * Holds the service base and page addresses, the result-code strings that the subscribers compare
 * against, and user-facing network error texts paired with numeric codes.
 */
package meldaria.aye_aye_paste_android.jiayi.common.constant;

/**
 * detail: JiaYiApp 常量
 *
 */

public class JiaYiConstant {

    public static class URL {
        public static final String JIAYI_BASE = "https://m.learning.example";
        public static final String FAQ_URL = "https://h5.shop.example/qa/question-list.html";
        public static final String GIFT_GUIDE_URL = "https://render.learning.example/p/q/jxv5x8xz";
    }

    public static class NetMessage {
        /**
         * Success code; the subscribers compare it with TextUtils.equals on the string, so the
         * response must carry exactly these four characters.
         */
        public static final String CODE = "0000";
        /**
         * This code and TOKEN_NULL both route a response into the subscribers' token-refresh path
         * instead of the generic failure branch.
         */
        public static final String TOKEN_INVALID = "4003";
        public static final String TOKEN_NULL = "4004";

        public static final String CONNECT_EXCEPTION = "网络连接异常，请检查您的网络状态";
        public static final int NET_CODE_CONNECT = 400;
        public static final String UNKNOWN_HOST_EXCEPTION = "网络异常，请检查您的网络状态";
        public static final int NET_CODE_UNKNOWN_HOST = 401;
        public static final String SOCKET_TIMEOUT_EXCEPTION = "网络连接超时，请检查您的网络状态，稍后重试";
        public static final int NET_CODE_SOCKET_TIMEOUT = 402;
        public static final String INTERNAL_SERVER_ERROR = "网络异常，请检查您的网络状态";
        public static final int NET_CODE_INTERNAL_SERVER_ERROR = 500;
    }
}
