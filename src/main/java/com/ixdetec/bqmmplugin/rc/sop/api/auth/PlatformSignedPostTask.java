/*
 * Runs once grantByPlatform has a platform token and sends a signed map request with no body. It
 * adds device, SDK version, the optional provider and app uid, the token, the granted app id,
 * timestamp and region to the caller's params map. It then signs the result and posts it through
 * requestMap. The copy taken beforehand goes to PlatformSignedPostHandler for retries.
 */
package com.ixdetec.bqmmplugin.rc.sop.api.auth;

import com.ixdetec.bqmmplugin.bqmmsdk.sdk.SdkConfig;

import util.Strings;

import java.util.HashMap;
import java.util.Map;

class PlatformSignedPostTask implements PlatformCallback {

    final Map params;
    final AuthCallback callback;
    final AuthService service;
    final String path;

    PlatformSignedPostTask(AuthService service, Map params, String path, AuthCallback callback) {
        this.service = service;
        this.params = params;
        this.path = path;
        this.callback = callback;
    }

    @Override
    public void onError(Throwable error) {
        this.callback.onError(error);
    }

    @Override
    public void onPlatformToken(String token, String appId) {
        Map tmpParams = new HashMap();
        // Copied before any put, so a retry begins from the caller's own entries.
        tmpParams.putAll(this.params);
        this.params.put("device_no", SdkConfig.getUserId());
        this.params.put("os", SdkConfig.getPlatformName());

        this.params.put("sdk_version", "1.7.5");
        if (!Strings.isEmpty(SdkConfig.getAppVersion())) {
            this.params.put("provider", SdkConfig.getAppVersion());
        }

        if (!Strings.isEmpty(SdkConfig.getDeviceId())) {
            this.params.put("app_uid", SdkConfig.getDeviceId());
        }

        this.params.put("access_token", token);
        this.params.put("app_id", appId);
        this.params.put("timestamp", "" + System.currentTimeMillis());
        this.params.put("region", this.service.getRegion());
        // Must stay the last put, because the hash covers whatever the map holds at this moment.
        this.params.put("signature", this.service.buildSignature(this.path, this.params));

        String url = this.service.getHost() + "/" + service.getApiPath() + this.path;
        // There is no catch here, so an exception from requestMap propagates to whoever delivered
        // the platform token.
        this.service.http.requestMap(url, this.params, new PlatformSignedPostHandler(this, tmpParams));
    }
}
