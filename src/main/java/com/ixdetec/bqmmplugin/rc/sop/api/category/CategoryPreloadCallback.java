/*
 * Bridges an AuthCallback to the caller's GenericCallback for the category preload request: the
 * owning CategoryPreloadApi parses and validates each response, and the caller gets onResult only
 * for a reply that passes both, with every other outcome sent to onError.
 */
package com.ixdetec.bqmmplugin.rc.sop.api.category;

import com.ixdetec.bqmmplugin.rc.sop.api.auth.AuthCallback;
import com.ixdetec.bqmmplugin.rc.sop.api.auth.GenericCallback;

import org.json.JSONException;

import model.ApiResult;
import model.ApiStatus;

class CategoryPreloadCallback implements AuthCallback {
    final CategoryPreloadApi api;
    final GenericCallback callback;

    CategoryPreloadCallback(final CategoryPreloadApi api, final GenericCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onResponse(ApiStatus response) {
        try {
            ApiResult result = api.parseResponse(response);

            if (api.isResponseValid(result)) {
                callback.onResult(result);
            } else {
                callback.onError(new Exception("response is empty or not right"));
            }
        } catch (JSONException e) {
            // A malformed payload or missing required key reaches the caller as an error instead
            // of being thrown out of onResponse.
            callback.onError(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        callback.onError(e);
    }
}
