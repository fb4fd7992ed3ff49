/*
 * Handles the reply to the platform token request that AuthService.grantByPlatform sends, and ends
 * either in a call on the PlatformCallback or in a follow-up request. With an OK status, the extra
 * payload is parsed into an access token, an expiry and an app id. The token goes to the shared
 * TokenStore and the app id to SdkPreferences, where a later cached grantByPlatform reads it back.
 * With a retry status, a signed request goes to /platform/auth, and its reply goes to
 * PlatformRetryHandler, which calls grantByPlatform again with the id and key kept here. Transport
 * failures are passed straight to the callback.
 */
package com.ixdetec.bqmmplugin.rc.sop.api.auth;

import com.ixdetec.bqmmplugin.core.bqmmsdk.utils.SdkPreferences;

import errors.StatusCodeException;
import json.JsonParser;
import model.ApiStatus;
import model.ResultCode2;
import response.AppResponse;
import util.Strings;

import java.util.HashMap;

import org.json.JSONException;

class AppTokenHandler implements ResponseCallback {

    /**
     * Platform id and key from the original grant call, kept so that the retry path can reissue
     * the grant with the same arguments.
     */
    final String appId;
    final String appSecret;
    final AuthService service;
    final PlatformCallback callback;

    AppTokenHandler(AuthService service, PlatformCallback callback, String appId, String appSecret) {
        this.service = service;
        this.callback = callback;
        this.appId = appId;
        this.appSecret = appSecret;
    }

    @Override
    public void onFailure(Throwable error) {
        this.callback.onError(error);
    }

    @Override
    public void onSuccess(String response) {
        if (Strings.isEmpty(response)) {
            this.callback.onError(new StatusCodeException("Grant AccessToken failed."));
            return;
        }

        try {
            ApiStatus status = JsonParser.parseStatus(response);
            String accessToken = null;
            String newAppId = null;
            // Any code other than OK or retry skips both branches and reaches the callback with a
            // null token and a null app id.
            if (status.getCode() == ResultCode2.CODE_OK) {
                AppResponse appResponse = this.service.parseAppResponse(status.getExtra());
                if (appResponse != null && !appResponse.getAccessToken().isEmpty() && appResponse.getExpiresIn() != null) {
                    this.service.tokenStore.saveToken(appResponse.getAccessToken(), appResponse.getExpiresIn());
                    accessToken = appResponse.getAccessToken();
                    newAppId = appResponse.getAppId();
                    // Saved so that grantByPlatform can return this app id without another request
                    // when it finds a cached token.
                    SdkPreferences.getInstance().setAppId(newAppId);
                } else {
                    this.callback.onError(new StatusCodeException("Grant AccessToken failed."));
                    return;
                }
            } else if (status.getCode().equals(ResultCode2.CODE_RETRY)) {
                String url = this.service.getHost() + "/" + service.getApiPath() + "/platform/auth";
                HashMap query = new HashMap<>();
                query.put("timestamp", "" + System.currentTimeMillis());
                query.put("platform_id", this.appId);
                query.put("app_name", this.appSecret);
                query.put("n_key", this.appSecret);
                query.put("email", "unknow@mail.example");
                // Computed over the map before the signature entry exists, so this put must stay
                // last.
                query.put("signature", this.service.buildSignature("/platform/auth", query));
                this.service.http.requestMap(url, query, new PlatformRetryHandler(this));
                // Returns without calling back; the callback is reached later through
                // PlatformRetryHandler.
                return;
            }

            this.callback.onPlatformToken(accessToken, newAppId);
        } catch (JSONException error) {
            this.callback.onError(error);
        }

    }
}
