package com.ixdetec.bqmmplugin.rc.sop.api.auth;

/**
 * <pre>
 * Token 回调
 * </pre>
 */
public interface TokenCallback {
    /**
     * <pre>
     * 返回 accessToken
     * </pre>
     *
     * @param accessToken 返回的 accessToken
     */
    void onToken(String accessToken);

    /**
     * <pre>
     * 发生错误
     * </pre>
     *
     * @param error
     */
    void onError(Throwable error);
}
