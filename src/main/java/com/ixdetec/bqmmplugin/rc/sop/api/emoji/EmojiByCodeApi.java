/*
 * Looks up emoticons by an emoticon code and parses the JSON reply into Emoticon objects.
 * requestByCode percent-encodes the code into the request path and sends a GET through the
 * inherited AuthService with an EmojiByCodeCallback as handler. That callback calls parseResponse
 * and isResponseValid before answering the caller. The reply may hold a single emoticon under
 * data, a list under data_list, or both, and each emoticon may carry a list of tags.
 */
package com.ixdetec.bqmmplugin.rc.sop.api.emoji;

import com.ixdetec.bqmmplugin.rc.sop.api.auth.AuthService;
import com.ixdetec.bqmmplugin.rc.sop.api.auth.GenericCallback;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import entity.Emoticon;
import entity.EmoticonTag;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.ApiResult;
import model.ApiStatus;

/**
 * Emoji通过命令的方式回去Emoji信息
 */
public class EmojiByCodeApi extends AuthService {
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
            // Elements keep their array order; a non-object element or a failing emoticon throws
            // and fails the whole reply.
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
        // Returns null when the reply had no data object, so the single result stays null.
        if (data == null) {
            return null;
        }

        Emoticon emoticon = new Emoticon();
        // guid, emo_text, emo_code and thumbail must be present and non-null, otherwise
        // JSONException fails the whole reply.
        emoticon.setGuid(data.getString("guid"));
        emoticon.setEmoText(data.getString("emo_text"));
        emoticon.setEmoCode(data.getString("emo_code"));
        emoticon.setThumbnail(data.getString("thumbail"));    // "thumbail" is a typo

        if (!data.isNull("main_image")) {
            emoticon.setMainImage(data.getString("main_image"));
        }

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
            // Each tag needs both guid and label; one incomplete tag discards the whole response.
            JSONObject tag = data.getJSONObject(idx);
            EmoticonTag emoticonTag = new EmoticonTag();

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

        // An absent or JSON-null key leaves the variable null, and the parsers turn that into null
        // data or a null item list rather than an empty one.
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
     * 根据表情命令请求表情
     *
     * @param code 表情命令
     */
    public void requestByCode(final String code, final GenericCallback<Emoticon> callback) {
        // The code is percent-encoded as a single path segment before it is appended.
        EmojiByCodeCallback handler = new EmojiByCodeCallback(this, callback);
        get("/emoji/code/" + encodeSegment(code), handler);
    }

    /**
     * URLEncoder applies form encoding, which turns spaces into '+', so '+' is rewritten as %20
     * for use in a path; a literal '+' in the input was already encoded as %2B and is unaffected.
     * Example: "a b/c" becomes "a+b%2Fc" and then "a%20b%2Fc", so a slash cannot add a path
     * segment.
     */
    private static String encodeSegment(final String value) {
        try {
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this branch only satisfies
            // the checked exception.
            throw new IllegalStateException(e);
        }
    }

    /**
     * TRUE when the single emoticon has a guid or the list is non-empty; a reply with neither
     * yields FALSE, which the callback reports as an error.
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
