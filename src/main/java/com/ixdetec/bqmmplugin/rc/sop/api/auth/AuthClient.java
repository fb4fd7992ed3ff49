/*
 * Client holding the token store, version and access-token value; the three-argument constructor
 * fixes the version at "v1".
 */
package com.ixdetec.bqmmplugin.rc.sop.api.auth;

/**
 * <pre>
 * auth 的客户端对象
 * </pre>
 */
public class AuthClient extends AuthBase {

    public AuthClient(String accessToken, String appId, String appSecret) {
        super(accessToken, appId, appSecret);
    }

    public TokenStore getTokenStore() {
        return tokenStore;
    }

    public String getVersion() {
        return version;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
