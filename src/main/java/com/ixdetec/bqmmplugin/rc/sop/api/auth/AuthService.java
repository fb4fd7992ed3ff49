/*
 * Obtains an access token and sends signed requests to URLs built from the host and API path. get
 * and postJson lead to getSigned and postSigned, which pick one of two token sources. With no push
 * token configured, requestAccessToken returns a cached token or asks /token for a new one.
 * Otherwise grantByPlatform does the same against /token/platform, using the push and app tokens.
 * Either source hands the token to a task object, which adds device fields, the token and an MD5
 * signature before sending. The task's response handler comes back through these same entry points
 * when the server answers with a parameter-error code.
 */
package com.ixdetec.bqmmplugin.rc.sop.api.auth;

import android.text.TextUtils;

import com.ixdetec.bqmmplugin.bqmmsdk.sdk.SdkConfig;
import com.ixdetec.bqmmplugin.core.bqmmsdk.utils.SdkPreferences;

import json.JsonWriter;
import response.AppResponse;
import response.TokenResponse;
import util.Md5;
import util.Strings;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthService {
    private String appId;
    private String appSecret;
    private String host;
    private String apiPath;
    /**
     * Shared request executor and the SDK client's token store; both are package-visible so that
     * the task and handler classes can send through them and save or clear tokens on them.
     */
    RequestExecutor http = RequestExecutor.getInstance();
    TokenStore tokenStore;

    public AuthService() {
        this.initialize();
    }

    private void initialize() {
        this.setAppId(SdkConfig.getAppKey());
        this.setAppSecret(SdkConfig.getAppSecret());
        // The host comes from the client's access-token value and the API path from its version,
        // so URLs take the form host/v1/token when the client uses its default version.
        this.setHost(SdkConfig.getSopClient().getAccessToken());
        this.setApiPath(SdkConfig.getSopClient().getVersion());
        this.setTokenStore(SdkConfig.getSopClient().getTokenStore());
    }

    /**
     * Returns null when the reply has no data object or that object is JSON null; a data object
     * without access_token or expires_in makes getString or getInt throw JSONException.
     */
    final TokenResponse parseTokenResponse(String responseString) throws JSONException {
        TokenResponse tokenResponse = null;
        JSONObject jsonData = new JSONObject(responseString);
        if (!jsonData.isNull("data")) {
            jsonData = jsonData.getJSONObject("data");
            tokenResponse = new TokenResponse();
            tokenResponse.setAccessToken(jsonData.getString("access_token"));
            tokenResponse.setExpiresIn(jsonData.getInt("expires_in"));
        }

        return tokenResponse;
    }


    /**
     * Same shape as parseTokenResponse, but data must also hold app_id and app_secret, or a
     * JSONException is thrown.
     */
    final AppResponse parseAppResponse(String responseString) throws JSONException {
        AppResponse appResponse = null;
        JSONObject jsonData = new JSONObject(responseString);
        if (!jsonData.isNull("data")) {
            jsonData = jsonData.getJSONObject("data");
            appResponse = new AppResponse();
            appResponse.setAccessToken(jsonData.getString("access_token"));
            appResponse.setExpiresIn(jsonData.getInt("expires_in"));
            appResponse.setAppId(jsonData.getString("app_id"));
            appResponse.setAppSecret(jsonData.getString("app_secret"));
        }
        return appResponse;
    }


    public String getHost() {
        return this.host;
    }

    /**
     * Hashes host, a slash, the API path, the request path and the sorted query of params, then
     * upper-cases the MD5 hex; callers finish filling params first and add the result under
     * signature afterwards.
     */
    protected String buildSignature(String path, Map<String, String> params) {
        String str = this.getHost() + "/" + this.getApiPath() + path + Strings.sortedQuery(params, true);

        return Md5.md5(str).toUpperCase();
    }

    public void setTokenStore(TokenStore store) {
        this.tokenStore = store;
    }

    // 获取accessToken
    public void requestAccessToken(TokenCallback callback) {
        // A non-null token here has not expired according to TokenStore, and the callback then
        // runs synchronously on the calling thread.
        String accessToken = this.tokenStore.getToken();
        if (accessToken == null) {
            try {
                try {
                    String url = this.getHost() + "/" + this.getApiPath() + "/token";
                    Map<String, String> query = new HashMap<>();
                    query.put("op", "refresh");
                    query.put("appid", this.appId);
                    query.put("secret", this.appSecret);
                    // TokenGrantHandler parses the reply and saves the token before it calls the
                    // callback.
                    this.http.requestMap(url, query, new TokenGrantHandler(this, callback));
                } catch (Exception error) {
                    error.printStackTrace();
                    callback.onError(error);
                }
            } catch (Throwable error) {
                // Anything the Exception catch above does not handle, including what
                // callback.onError itself throws, is rethrown unchanged.
                throw error;
            }
        } else {
            callback.onToken(accessToken);
        }

    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * Starts from a new mutable map, because the tasks add their fields to it in place.
     */
    protected void get(String path, AuthCallback callback) {
        this.getSigned(path, new HashMap<>(), callback);
    }

    /**
     * Errors from postJsonWithParams are only printed here; that method already reports
     * serialization failures to the callback.
     */
    protected void postJson(String path, Object data, AuthCallback callback) {
        try {
            this.postJsonWithParams(path, data, new HashMap<>(), callback);
        } catch (Exception error) {
            error.printStackTrace();
        }

    }

    protected void postJsonWithParams(String path, Object data, Map<String, String> query, AuthCallback callback) {
        try {
            String json = JsonWriter.toJson(data);
            this.postSigned(path, json, query, callback);
        } catch (Exception error) {
            error.printStackTrace();
            callback.onError(error);
        }

    }

    public void grantByPlatform(String appId, String appSecret, PlatformCallback callback) {
        String accessToken = this.tokenStore.getToken();
        String tmpAppId = this.appId;
        // The cache is used only when both a token and this service's own appId are present; the
        // appId argument is then ignored.
        if (!TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(tmpAppId)) {
            // Overwrites the service's appId with the one AppTokenHandler saved, which also
            // changes the appid that requestAccessToken sends later.
            this.appId = SdkPreferences.getInstance().getAppId();
            callback.onPlatformToken(accessToken, this.appId);
        } else {
            try {
                try {
                    String url = this.getHost() + "/" + this.getApiPath() + "/token/platform";
                    Map<String, String> query = new HashMap<>();
                    query.put("platform_id", appId);
                    query.put("n_key", appSecret);
                    // The arguments travel with AppTokenHandler so that a retry status can repeat
                    // this grant.
                    this.http.requestMap(url, query, new AppTokenHandler(this, callback, appId, appSecret));
                } catch (Exception error) {
                    error.printStackTrace();
                    callback.onError(error);
                }
            } catch (Throwable error) {
                throw error;
            }
        }

    }

    protected void postSigned(String path, String body, Map<String, String> params, AuthCallback callback) {
        // An empty or missing push token selects the app key and secret flow; otherwise the push
        // token and the app token act as platform id and key.
        if (TextUtils.isEmpty(SdkConfig.getPushToken())) {
            // This path puts the params in the query string and sends the body as a separate
            // payload, as SignedGetTask shows.
            this.requestAccessToken(new SignedGetTask(this, params, path, body, callback));
        } else {
            this.grantByPlatform(SdkConfig.getPushToken(), SdkConfig.getAppToken(), new PlatformSignedGetTask(this, params, path, body, callback));
        }

    }

    protected void getSigned(String path, Map<String, String> params, AuthCallback callback) {
        if (TextUtils.isEmpty(SdkConfig.getPushToken())) {
            // This path sends the params as a map through requestMap with no body, as
            // SignedPostTask shows.
            this.requestAccessToken(new SignedPostTask(this, params, path, callback));
        } else {
            this.grantByPlatform(SdkConfig.getPushToken(), SdkConfig.getAppToken(), new PlatformSignedPostTask(this, params, path, callback));
        }

    }

    public String getApiPath() {
        return this.apiPath;
    }

    public void setHost(String host) {
        this.host = host;
    }

    /**
     * Sent as the region parameter on every signed request.
     */
    public String getRegion() {
        return SdkConfig.getLocale();
    }

    public void setApiPath(String apiPath) {
        this.apiPath = apiPath;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }
}
