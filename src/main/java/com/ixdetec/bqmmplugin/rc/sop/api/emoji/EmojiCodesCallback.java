/*
 * Relays the response of a multi-code emoticon request: the owning EmojiCodesApi parses and
 * validates it, and the caller's GenericCallback then receives onResult or onError.
 */
package com.ixdetec.bqmmplugin.rc.sop.api.emoji;

import com.ixdetec.bqmmplugin.rc.sop.api.auth.AuthCallback;
import com.ixdetec.bqmmplugin.rc.sop.api.auth.GenericCallback;

import org.json.JSONException;

import model.ApiResult;
import model.ApiStatus;

/**
 * {@code EmojiCodesApi}回调接口
 */
class EmojiCodesCallback implements AuthCallback {
    final EmojiCodesApi api;
    final GenericCallback callback;

    EmojiCodesCallback(final EmojiCodesApi api, final GenericCallback callback) {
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
                // Parsed replies that fail validation are reported as an error, not as an empty
                // result.
                callback.onError(new Exception("response is empty or not right"));
            }
        } catch (JSONException e) {
            // Parse failures reach the caller through onError rather than being thrown.
            callback.onError(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        callback.onError(e);
    }
}
