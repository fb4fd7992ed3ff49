package com.ixdetec.bqmmplugin.rc.sop.api.auth;

public abstract class AuthBase {

    /**
     * <pre>
     * accessToken
     * </pre>
     */
    protected String accessToken;

    /**
     * <pre>
     * appId
     * </pre>
     */
    protected String appId;
    /**
     * <pre>
     * appSecret
     * </pre>
     */
    protected String appSecret;
    /**
     * <pre>
     * Api version
     * </pre>
     */
    protected String version;

    /**
     * <pre>
     * 存取 token 的 store 对象
     * </pre>
     */
    protected TokenStore tokenStore = new TokenStore(this);

    public AuthBase(String accessToken, String appId, String appSecret) {
        this(accessToken, appId, appSecret, "v1");
    }

    public AuthBase(String accessToken, String appId, String appSecret, String version) {
        this.accessToken = accessToken;
        this.appId = appId;
        this.appSecret = appSecret;
        this.version = version;
    }
}
