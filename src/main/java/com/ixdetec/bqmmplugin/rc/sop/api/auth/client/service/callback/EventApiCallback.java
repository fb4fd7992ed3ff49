/*
 * Receives the raw reply to EventApi.postEventRequest and converts it into GenericCallback calls.
 * parseResponse extracts the "data" string; a non-null value goes to onResult, and a missing
 * value, a JSONException or a transport error goes to onError.
 */
package com.ixdetec.bqmmplugin.rc.sop.api.auth.client.service.callback;

import com.ixdetec.bqmmplugin.rc.sop.api.auth.AuthCallback;
import com.ixdetec.bqmmplugin.rc.sop.api.auth.GenericCallback;

import org.json.JSONException;

import model.ApiResult;
import model.ApiStatus;

class EventApiCallback implements AuthCallback {
    final EventApi api;
    final GenericCallback callback;

    EventApiCallback(EventApi api, GenericCallback callback) {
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
            ApiResult result = api.parseResponse(apiStatus);

            // The status code is copied into the result but never decides success; only the
            // presence of data does.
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
