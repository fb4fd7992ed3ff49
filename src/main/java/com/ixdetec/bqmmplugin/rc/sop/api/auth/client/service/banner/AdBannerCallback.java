/*
 * Adapts the raw AuthCallback reply for fetchBanner into GenericCallback calls. It parses the
 * status with AdBannerApi.parseResponse and passes valid banners to onResult, while transport
 * errors, JSON errors and invalid banners go to onError.
 */
package com.ixdetec.bqmmplugin.rc.sop.api.auth.client.service.banner;

import com.ixdetec.bqmmplugin.rc.sop.api.auth.AuthCallback;
import com.ixdetec.bqmmplugin.rc.sop.api.auth.GenericCallback;

import org.json.JSONException;

import model.ApiResult;
import model.ApiStatus;

class AdBannerCallback implements AuthCallback {
    final AdBannerApi api;
    final GenericCallback callback;

    AdBannerCallback(AdBannerApi api, GenericCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onError(Throwable throwable) {
        callback.onError(throwable);
    }

    @Override
    public void onResponse(ApiStatus apiStatus) {
        try {
            // Only JSONException is caught here; any other exception thrown while parsing
            // propagates to whoever called onResponse.
            ApiResult result = api.parseResponse(apiStatus);

            if (api.isValid(result)) {
                callback.onResult(result);
            } else {
                callback.onError(new Exception("response is empty or not right"));
            }
        } catch (JSONException e) {
            callback.onError(e);
        }
    }
}
