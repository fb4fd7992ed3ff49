/*
 * Resolves several emoticon codes in one request and parses the reply into Emoticon objects.
 * requestByCodes wraps the codes in a StringList and posts it as JSON through the inherited
 * AuthService, with an EmojiCodesCallback that runs parseResponse and isResponseValid before
 * answering the caller. Unlike the single-code lookup, guid is optional on each emoticon here.
 */
package com.ixdetec.bqmmplugin.rc.sop.api.emoji;

import com.ixdetec.bqmmplugin.rc.sop.api.auth.AuthService;
import com.ixdetec.bqmmplugin.rc.sop.api.auth.GenericCallback;

import java.util.ArrayList;
import java.util.List;

import data2.StringList;
import entity.Emoticon;
import entity.EmoticonTag;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.ApiResult;
import model.ApiStatus;

public class EmojiCodesApi extends AuthService {
    /**
     * 解析 {@code Emoticon}
     *
     * @param data {@code JSONArray}
     * @return 表情
     */
    private List<Emoticon> parseEmoticons(final JSONArray data) throws JSONException {
        if (data == null) {
            return null;
        }

        List<Emoticon> emoticons = new ArrayList<>();
        int length = data.length();

        for (int idx = 0; idx < length; idx++) {
            JSONObject pkg = data.getJSONObject(idx);
            // One failing element throws and fails the whole list, and with it the reply.
            emoticons.add(parseEmoticon(pkg));
        }

        return emoticons;
    }

    /**
     * 解析 {@code Emoticon}
     *
     * @param data {@code JSONObject}
     * @return 表情
     */
    private Emoticon parseEmoticon(final JSONObject data) throws JSONException {
        if (data == null) {
            return null;
        }

        Emoticon emoticon = new Emoticon();
        // guid is read only when present, so an entry without one still yields an Emoticon with a
        // null guid; emo_text, emo_code and thumbail stay required.
        if (!data.isNull("guid")){
            emoticon.setGuid(data.getString("guid"));
        }

        emoticon.setEmoText(data.getString("emo_text"));
        emoticon.setEmoCode(data.getString("emo_code"));
        emoticon.setThumbnail(data.getString("thumbail"));    // "thumbail" is a typo

        if (!data.isNull("main_image")) {
            emoticon.setMainImage(data.getString("main_image"));
        }

        // tags and package_id are optional; isNull is true for both a missing key and JSON null,
        // so neither case reaches the getter.
        if (!data.isNull("tags") && data.get("tags") != null) {
            emoticon.setTags(parseTags(data.getJSONArray("tags")));
        }

        if (!data.isNull("package_id") && data.get("package_id") != null) {
            emoticon.setPackageId(data.getString("package_id"));
        }

        if (!data.isNull("is_emoji")) {
            emoticon.setEmoji(data.getBoolean("is_emoji"));
        }

        return emoticon;
    }

    /**
     * 解析 {@code EmoticonTag}
     *
     * @param data {@code JSONArray}
     * @return 标签列表
     */
    private List<EmoticonTag> parseTags(final JSONArray data) throws JSONException {
        if (data == null) {
            return null;
        }

        List<EmoticonTag> tags = new ArrayList<>();
        int length = data.length();

        for (int idx = 0; idx < length; idx++) {
            JSONObject tag = data.getJSONObject(idx);
            EmoticonTag emoticonTag = new EmoticonTag();

            // A tag without guid or label throws JSONException and fails the entire reply.
            emoticonTag.setGuid(tag.getString("guid"));
            emoticonTag.setLabel(tag.getString("label"));
            tags.add(emoticonTag);
        }

        return tags;
    }

    /**
     * 将{@code ApiStatus}中返回的json字符串解析成可以处理的对象(Emotioncon)
     *
     * @param adapter ApiStatus
     */
    final ApiResult<Emoticon> parseResponse(final ApiStatus adapter) throws JSONException {
        // 构建{@code ApiResult}返回结果
        ApiResult<Emoticon> result = new ApiResult<>();
        result.setCode(adapter.getCode());
        result.setMessage(adapter.getMessage());

        JSONObject extra = new JSONObject(adapter.getExtra());

        JSONObject data = null;
        JSONArray dataList = null;

        // Either key may be absent or JSON null; the parsers then return null instead of an empty
        // object or list.
        if (!extra.isNull("data")) {
            data = extra.getJSONObject("data");
        }

        if (!extra.isNull("data_list")) {
            dataList = extra.getJSONArray("data_list");
        }

        // 设置返回数据
        result.setData(parseEmoticon(data));
        result.setItems(parseEmoticons(dataList));

        return result;
    }

    /**
     * 根据多个表情命令请求表情
     *
     * @param codes 表情命令列表
     */
    public void requestByCodes(final List<String> codes, final GenericCallback<Emoticon> callback) {
        EmojiCodesCallback handler = new EmojiCodesCallback(this, callback);
        // The codes travel in the body of a JSON POST rather than in the path, so no per-code
        // encoding happens here.
        StringList request = new StringList();
        request.setItems(codes);
        postJson("/emoji/codes", request, handler);
    }

    /**
     * A single emoticon counts only if its guid is set, but a non-empty list counts even when its
     * entries lack guids; for example null data and a data_list with one guid-less entry gives
     * TRUE.
     */
    protected Boolean isResponseValid(ApiResult<Emoticon> result) {
        Emoticon emoticon = result.getData();
        List<Emoticon> emoticons = result.getItems();

        if (emoticon != null && emoticon.getGuid() != null) {
            return Boolean.TRUE;
        }

        if (emoticons != null && !emoticons.isEmpty()) {
            return Boolean.TRUE;
        }

        return Boolean.FALSE;
    }
}
