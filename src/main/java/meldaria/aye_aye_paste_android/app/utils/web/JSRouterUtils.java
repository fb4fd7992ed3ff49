package meldaria.aye_aye_paste_android.app.utils.web;

import android.text.TextUtils;

import java.util.HashMap;

/**
 * Detail: JS 交互 - 地址映射 数据值缓存
 */
public class JSRouterUtils {

    // Router 数据值 - 缓存 Map
    private static final HashMap<String, Router> ENUM_ROUTER_MAP = new HashMap<>();

    static {
        // The map is filled once from all constants, so new constants are picked up automatically.
        // Tags must be unique, because a duplicate tag would overwrite the earlier entry.
        for (Router err : Router.values()) {
            ENUM_ROUTER_MAP.put(Router.tagOf(err), err);
        }
    }

    private JSRouterUtils() {
    }

    /**
     * 地址映射枚举
     */
    public enum Router {

        PAGE_URL("WebView", "/web"),
        USER_LOGIN("登录", "/user/login"),
        ;

        // 描述
        private String desc;
        // 数据值
        private String tag;

        Router(final String desc, final String tag) {
            this.desc = desc;
            this.tag = tag;
        }

        /**
         * 返回指定地址映射实例的数据值
         * @param result 地址映射实例
         * @return 地址映射数据值
         */
        static String tagOf(Router result) {
            return result.tag;
        }

        /**
         * 返回地址映射描述
         * @return 地址映射描述
         */
        public String getDesc() {
            return desc;
        }

        /**
         * 返回地址映射数据值
         * @return 地址映射数据值
         */
        public String getTag() {
            return tag;
        }
    }

    /**
     * 根据数据值返回对应地址映射实例
     * @param tag 数据值
     * @return 地址映射实例
     */
    public static Router getRouter(final String tag) {
        Router result = null;
        // A null, empty or unknown tag returns null. Matching is exact and case-sensitive.
        if (!TextUtils.isEmpty(tag) && ENUM_ROUTER_MAP.containsKey(tag)) {
            result = ENUM_ROUTER_MAP.get(tag);
        }
        return result;
    }
}
