/*
 * Fetches sync data for a named keyword and turns the service's reply into an ApiResult holding an
 * EmojiSyncInfo. loadKeyword hands a path and a KeywordCallback to the inherited get. When the
 * reply arrives, that callback calls parseResponse and then isResponseValid on this instance
 * before reporting to the caller's listener.
 */
package com.ixdetec.bqmmplugin.rc.sop.api.keyword;

import com.ixdetec.bqmmplugin.rc.sop.api.auth.AuthService;
import com.ixdetec.bqmmplugin.rc.sop.api.auth.GenericCallback;

import data.EmojiSyncInfo;
import model.ApiResult;
import model.ApiStatus;

import org.json.JSONException;
import org.json.JSONObject;

public class KeywordApi extends AuthService {

    /**
     * Copies base_url, update and data_list only when the key is present and not JSON null, so any
     * absent key leaves its field unset. data_list must be a JSON object and is stored as its
     * serialized text. A data_list that is an empty string is skipped rather than failing in
     * getJSONObject.
     */
    private EmojiSyncInfo parseKeywordData(JSONObject data) throws JSONException {
        if (data == null) {
            return null;
        }
        EmojiSyncInfo emojiSyncInfo = new EmojiSyncInfo();
        if (!data.isNull("base_url") && data.get("base_url") != null) {
            emojiSyncInfo.setBaseUrl(data.getString("base_url"));
        }
        if (!data.isNull("update") && data.get("update") != null) {
            emojiSyncInfo.setUpdate(data.getString("update"));
        }
        if (!data.isNull("data_list") && data.get("data_list") != null && !data.get("data_list").equals("")) {
            emojiSyncInfo.setDataList(data.getJSONObject("data_list").toString());
        }
        return emojiSyncInfo;
    }

    final ApiResult<EmojiSyncInfo> parseResponse(ApiStatus status) throws JSONException {
        ApiResult<EmojiSyncInfo> response = new ApiResult<>();
        response.setCode(status.getCode());
        response.setMessage(status.getMessage());
        // getExtra() must be JSON object text, or this constructor throws JSONException, which
        // KeywordCallback reports as an error.
        JSONObject extraValueObject = new JSONObject(status.getExtra());
        JSONObject data = null;
        if (!extraValueObject.isNull("data")) {
            data = extraValueObject.getJSONObject("data");
        }
        response.setData(parseKeywordData(data));
        // expires_in is read as a long into the timestamp only when present.
        if (!extraValueObject.isNull("expires_in")) {
            response.setTimestamp(extraValueObject.getLong("expires_in"));
        }
        return response;
    }

    /**
     * Only a missing data object is rejected; an EmojiSyncInfo with every field unset still
     * passes.
     */
    protected Boolean isResponseValid(ApiResult<EmojiSyncInfo> result) {
        EmojiSyncInfo data = result.getData();
        if (data == null) {
            return false;
        }
        return true;
    }

    /**
     * KeywordName is appended as given, so "abc" requests "/keyword/load/abc".
     */
    public void loadKeyword(String KeywordName, GenericCallback<EmojiSyncInfo> listener) {
        KeywordCallback resultCallback = new KeywordCallback(this, listener);
        get("/keyword/load/" + KeywordName, resultCallback);
    }
}
