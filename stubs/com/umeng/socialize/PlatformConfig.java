// Stands in for U-Share (com.umeng.socialize), not rebuilt: the platform keys the app registers.
package com.umeng.socialize;

import java.util.HashMap;
import java.util.Map;

public class PlatformConfig {
    /**
     * The keys are only stored in this map and never handed to a platform SDK, as U-Share does
     * with them.
     */
    static final Map<String, String> CONFIGS = new HashMap<>();

    public static void setWeixin(String id, String secret) {
        CONFIGS.put("weixin.id", id);
        CONFIGS.put("weixin.secret", secret);
    }

    public static void setWXFileProvider(String authority) {
        CONFIGS.put("weixin.fileprovider", authority);
    }

    public static void setQQZone(String id, String key) {
        CONFIGS.put("qq.id", id);
        CONFIGS.put("qq.key", key);
    }

    public static void setQQFileProvider(String authority) {
        CONFIGS.put("qq.fileprovider", authority);
    }

    public static void setSinaWeibo(String key, String secret, String redirectUrl) {
        CONFIGS.put("sina.key", key);
        CONFIGS.put("sina.secret", secret);
        CONFIGS.put("sina.redirect", redirectUrl);
    }

    public static void setSinaFileProvider(String authority) {
        CONFIGS.put("sina.fileprovider", authority);
    }
}
