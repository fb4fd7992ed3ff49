/*
 * Fetches the new-emoji info. fetch calls the inherited get for "/config/new_emoji", and
 * parseResponse turns the reply into an ApiResult holding a CategoryInfo. Each reply ends in
 * exactly one callback call: onResult when "data" was present, onError otherwise.
 */
package com.ixdetec.bqmmplugin.rc.sop.api.client.service.impl.config;

import com.ixdetec.bqmmplugin.rc.sop.api.auth.AuthCallback;
import com.ixdetec.bqmmplugin.rc.sop.api.auth.AuthService;
import com.ixdetec.bqmmplugin.rc.sop.api.auth.GenericCallback;
import entity.CategoryInfo;
import model.ApiResult;
import model.ApiStatus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks how many new emoji packages the store has and since when ("data": count, timestamp); the
 * keyboard shows its new-emoji badge from it.
 */
public class ConfigApi extends AuthService {

    /**
     * Reads the full reply text from status.getExtra(); it throws JSONException when that text is
     * not JSON or when "data" is not an object. A missing count becomes 0, and a missing timestamp
     * stays null.
     */
    ApiResult<CategoryInfo> parseResponse(ApiStatus status) throws JSONException {
        ApiResult<CategoryInfo> result = new ApiResult<>();
        result.setCode(status.getCode());
        result.setMessage(status.getMessage());
        JSONObject json = new JSONObject(status.getExtra());
        // isNull is true both for an absent key and for JSON null; either way data stays null, and
        // fetch reports an error.
        if (!json.isNull("data")) {
            JSONObject data = json.getJSONObject("data");
            CategoryInfo info = new CategoryInfo();
            info.setCount(data.optInt("count"));
            if (!data.isNull("timestamp")) {
                info.setTimestamp(data.getString("timestamp"));
            }
            result.setData(info);
        }
        return result;
    }

    public void fetch(final GenericCallback<CategoryInfo> callback) {
        get("/config/new_emoji", new AuthCallback() {
            @Override
            public void onResponse(ApiStatus status) {
                try {
                    ApiResult<CategoryInfo> result = parseResponse(status);
                    if (result.getData() != null) {
                        // The result code is not checked here, so a reply with any code that
                        // carries "data" still reaches onResult.
                        callback.onResult(result);
                    } else {
                        callback.onError(new Exception("response is empty or not right"));
                    }
                } catch (JSONException e) {
                    callback.onError(e);
                }
            }

            @Override
            public void onError(Throwable error) {
                callback.onError(error);
            }
        });
    }
}
