package com.ixdetec.bqmmplugin.rc.sop.api.auth;

/**
 * <pre>
 * 平台 Token 回调
 * </pre>
 */
public interface PlatformCallback {
    /**
     * <pre>
     * 返回 accessToken
     * </pre>
     *
     * @param accessToken 返回的 accessToken
     * @param appId       返回的 appId
     */
    void onPlatformToken(String accessToken, String appId);

    /**
     * <pre>
     * 发生错误
     * </pre>
     *
     * @param error
     */
    void onError(Throwable error);
}
