package com.ixdetec.bqmmplugin.rc.sop.api.auth.client.service.callback;

import com.ixdetec.bqmmplugin.rc.sop.api.auth.AuthCallback;
import com.ixdetec.bqmmplugin.rc.sop.api.auth.AuthService;
import com.ixdetec.bqmmplugin.rc.sop.api.auth.GenericCallback;

import java.util.ArrayList;
import java.util.List;

import entity.Emoticon;

import org.json.JSONException;
import org.json.JSONObject;

import data2.EmojiBundle;
import data2.EmojiMessage2;
import model.ApiResult;
import model.ApiStatus;

/**
 * Emojis api
 */
public class EmojiApi extends AuthService {
    /**
     * Check valid
     * @param result Api result
     * @return       True or false
     */
    final Boolean isValid(ApiResult<String> result) {
        // Only data is checked. A reply whose data is present counts as a result whatever its
        // status code.
        if (result.getData() == null) {
            return Boolean.FALSE;
        }

        return Boolean.TRUE;
    }

    /**
     * Post a emojis message to sop
     *
     * @param packageId   Emoticon package guid
     * @param emojis List of emoticon message
     */
    public static void uploadEmojis(String packageId, List<Emoticon> emojis) {
        // The outcome is only logged by EmojiCallback. emojis must not be null, and an empty list
        // still posts an empty bundle.
        EmojiApi api = new EmojiApi();
        EmojiBundle emojiBundle = new EmojiBundle();
        List<EmojiMessage2> emojiList = new ArrayList<>();
        for(int i = 0; i < emojis.size(); i++){
            EmojiMessage2 e = new EmojiMessage2();
            e.setEmojiId(emojis.get(i).getGuid());
            e.setAction(packageId);
            e.setEmojiText(emojis.get(i).getEmoText());
            e.setPackageId(emojis.get(i).getPackageId());
            emojiList.add(e);
        }
        emojiBundle.setEmojis(emojiList);
        api.postEmojis(emojiBundle, new EmojiCallback(packageId));
    }

    /**
     * Parse api response
     *
     * @param apiStatus     Api response status
     *
     * @throws JSONException    parse exception
     */
    final ApiResult<String> parseResponse(ApiStatus apiStatus) throws JSONException {
        ApiResult<String> result = new ApiResult<>();
        result.setCode(apiStatus.getCode());
        result.setMessage(apiStatus.getMessage());

        JSONObject jsonObject = new JSONObject(apiStatus.getExtra());
        // A non-string data value, such as an object or a number, comes back as its text, so
        // isValid sees it as present.
        String detail = jsonObject.isNull("data") ? null : jsonObject.getString("data");

        result.setData(detail);

        return result;
    }

    /**
     * Post a emojis message to sop
     *
     * @param emojibundle   Emoticon message bundle
     * @param callback      Post string callback
     * @see GenericCallback#onResult(ApiResult)
     * @see GenericCallback#onError(Throwable)
     */
    public void postEmojis(EmojiBundle emojibundle, GenericCallback<String> callback) {
        // AuthService.postJson serializes the bundle, and EmojiApiCallback parses and validates
        // the reply.
        AuthCallback authCallback = new EmojiApiCallback(this, callback);
        postJson("/callback/emojis", emojibundle, authCallback);
    }
}
