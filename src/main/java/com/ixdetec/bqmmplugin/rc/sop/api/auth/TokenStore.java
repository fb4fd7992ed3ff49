/*
 * Keeps the access token and its expiry in SdkPreferences, so every AuthService that shares this
 * store sees the same token. getToken rereads both values on each call and treats a passed expiry
 * as no token. saveToken writes both values, and clearToken removes the accessToken entry through
 * PrefsStore.
 */
package com.ixdetec.bqmmplugin.rc.sop.api.auth;

import com.ixdetec.bqmmplugin.bqmmsdk.sdk.BQMMSdkManager;
import com.ixdetec.bqmmplugin.core.bqmmsdk.utils.SdkPreferences;
import com.ixdetec.bqmmplugin.rc.baseframe.utils.PrefsStore;

/**
 * <pre>
 * token 存取类
 * </pre>
 */
public final class TokenStore {
    final AuthBase owner;

    private String token;
    private long expiresAt;

    /**
     * <pre>
     * 构造传入 owner
     * </pre>
     */
    public TokenStore(AuthBase owner) {
        this.owner = owner;
    }

    /**
     * <pre>
     * 获取 token 方法
     * </pre>
     */
    public String getToken() {
        // Read from preferences each time, so the fields only mirror the last read.
        token = SdkPreferences.getInstance().getToken();
        expiresAt = SdkPreferences.getInstance().getAccessExpireTime();
        if (expiresAt < System.currentTimeMillis()) {
            return null;
        }
        return token;
    }

    /**
     * <pre>
     * 保存 token 及其过期时间，有效期不足 7 天时按返回值计算，否则按 1 天计算，并提前 1 分钟过期
     * </pre>
     */
    public void saveToken(String token, int expiresIn) {
        this.token = token;
        // Seconds become milliseconds in long arithmetic; for example 7200 s gives 7,200,000 ms
        // and, after the one-minute margin, an expiry of now plus 7,140,000.
        long validity = expiresIn * 1000L;
        // A lifetime of 604800 s or more gives at least 604,800,000 ms and is cut to 86,400,000,
        // so the expiry becomes now plus 86,340,000.
        if (validity >= 604800000) {
            validity = 86400000;
        }
        this.expiresAt = System.currentTimeMillis() + validity - 60000;
        SdkPreferences.getInstance().setToken(token);
        SdkPreferences.getInstance().setAccessExpireTime(expiresAt);
    }

    /**
     * <pre>
     * 清除 token
     * </pre>
     */
    public void clearToken() {
        // Only the accessToken preference entry is removed; the saved expiry time is left as it
        // was.
        PrefsStore.remove(BQMMSdkManager.getInstance().getContext(), "accessToken");
        token = null;
    }
}
