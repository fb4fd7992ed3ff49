/*
 * Loads a single emoticon package by id and maps the JSON reply onto EmoticonPackage, Emoticon and
 * EmoticonTag objects. loadPackage passes a PackageCallback to the inherited get. When the reply
 * arrives, the callback runs parseResponse, which reads the data object and hands it to
 * parsePackage. parsePackage builds the package and uses parseEmoticons and parseTags for its
 * nested arrays, and isResponseValid then decides whether the listener gets the result or an
 * error.
 */
package com.ixdetec.bqmmplugin.rc.sop.api.pack;

import com.ixdetec.bqmmplugin.rc.sop.api.auth.AuthService;
import com.ixdetec.bqmmplugin.rc.sop.api.auth.GenericCallback;

import entity.Emoticon;
import entity.EmoticonPackage;
import entity.EmoticonTag;
import model.ApiResult;
import model.ApiStatus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PackageApi extends AuthService {

    /**
     * Returns null for a null array and an empty list for an empty one. Every element must be a
     * JSON object, or getJSONObject throws and the whole response fails.
     */
    private List<Emoticon> parseEmoticons(JSONArray emoticons) throws JSONException {
        if (emoticons == null) {
            return null;
        }
        List<Emoticon> emoticonsList = new ArrayList<Emoticon>();
        for (int index = 0; index < emoticons.length(); index++) {
            JSONObject emoticonObject = emoticons.getJSONObject(index);
            emoticonsList.add(parseEmoticon(emoticonObject));
        }
        return emoticonsList;
    }

    /**
     * Every package field is optional: a key that is absent or JSON null leaves the field unset. A
     * present key of the wrong type, such as text in display_order, throws JSONException.
     */
    private EmoticonPackage parsePackage(JSONObject data) throws JSONException {
        if (data == null) {
            return null;
        }
        EmoticonPackage pack = new EmoticonPackage();
        if (!data.isNull("guid")) {
            pack.setGuid(data.getString("guid"));
        }
        if (!data.isNull("name")) {
            pack.setName(data.getString("name"));
        }
        if (!data.isNull("banner")) {
            pack.setBanner(data.getString("banner"));
        }
        if (!data.isNull("intro")) {
            pack.setIntro(data.getString("intro"));
        }
        if (!data.isNull("copyright")) {
            pack.setCopyright(data.getString("copyright"));
        }
        if (!data.isNull("author")) {
            pack.setAuthor(data.getString("author"));
        }
        // createtime and updatetime are passed to the Date constructor, which reads them as
        // milliseconds since the epoch.
        if (!data.isNull("createtime")) {
            pack.setCreateTime(new Date(data.getLong("createtime")));
        }
        if (!data.isNull("updatetime")) {
            pack.setUpdateTime(new Date(data.getLong("updatetime")));
        }
        if (!data.isNull("display_order")) {
            pack.setDisplayOrder(data.getInt("display_order"));
        }
        // The emoticon list is read only from the key spelled emoticions. When that key is
        // missing, the package has no emoticon list and isResponseValid rejects it.
        if (!data.isNull("emoticions")) {
            pack.setEmoticons(parseEmoticons(data.getJSONArray("emoticions")));
        }
        if (!data.isNull("tags")) {
            pack.setTags(parseTags(data.getJSONArray("tags")));
        }
        if (!data.isNull("type")) {
            pack.setType(data.getString("type"));
        }
        if (!data.isNull("chat_icon")) {
            pack.setChatIcon(data.getString("chat_icon"));
        }
        if (!data.isNull("cover")) {
            pack.setCover(data.getString("cover"));
        }
        if (!data.isNull("promotion")) {
            pack.setPromotion(data.getInt("promotion"));
        }
        if (!data.isNull("is_emoji")) {
            pack.setEmoji(data.getBoolean("is_emoji"));
        }
        if (!data.isNull("recommend_pic")) {
            pack.setRecommendPic(data.getString("recommend_pic"));
        }
        if (!data.isNull("md5_code")) {
            pack.setMd5Code(data.getString("md5_code"));
        }
        if (!data.isNull("preload")) {
            pack.setPreload(data.getString("preload"));
        }
        if (!data.isNull("restrict_region")) {
            pack.setRestrictRegion(data.getString("restrict_region"));
        }
        return pack;
    }

    /**
     * Each tag needs both guid and label. If either is missing, JSONException is thrown and the
     * whole response fails, unlike the optional package fields.
     */
    private List<EmoticonTag> parseTags(JSONArray tags) throws JSONException {
        if (tags == null) {
            return null;
        }
        List<EmoticonTag> tagsList = new ArrayList<EmoticonTag>();
        for (int index = 0; index < tags.length(); index++) {
            JSONObject tagObject = tags.getJSONObject(index);
            EmoticonTag tag = new EmoticonTag();
            tag.setGuid(tagObject.getString("guid"));
            tag.setLabel(tagObject.getString("label"));
            tagsList.add(tag);
        }
        return tagsList;
    }

    private Emoticon parseEmoticon(JSONObject emoticonObject) throws JSONException {
        if (emoticonObject == null) {
            return null;
        }
        Emoticon emoticon = new Emoticon();
        // guid, emo_text, emo_code and thumbail are required: getString throws when any of them is
        // missing, which aborts parsing of the whole package.
        emoticon.setGuid(emoticonObject.getString("guid"));
        emoticon.setEmoText(emoticonObject.getString("emo_text"));
        emoticon.setEmoCode(emoticonObject.getString("emo_code"));
        emoticon.setThumbnail(emoticonObject.getString("thumbail"));
        if (!emoticonObject.isNull("main_image")) {
            emoticon.setMainImage(emoticonObject.getString("main_image"));
        }
        if (!emoticonObject.isNull("tags") && emoticonObject.get("tags") != null) {
            emoticon.setTags(parseTags(emoticonObject.getJSONArray("tags")));
        }
        if (!emoticonObject.isNull("package_id") && emoticonObject.get("package_id") != null) {
            emoticon.setPackageId(emoticonObject.getString("package_id"));
        }
        if (!emoticonObject.isNull("is_emoji")) {
            emoticon.setEmoji(emoticonObject.getBoolean("is_emoji"));
        }
        return emoticon;
    }

    final ApiResult<EmoticonPackage> parseResponse(ApiStatus status) throws JSONException {
        ApiResult<EmoticonPackage> response = new ApiResult<>();
        response.setCode(status.getCode());
        response.setMessage(status.getMessage());
        // getExtra() must be JSON object text; otherwise this constructor throws JSONException,
        // which PackageCallback reports as an error.
        JSONObject extraValueObject = new JSONObject(status.getExtra());
        JSONObject data = null;
        // Without a data object, parsePackage receives null and the result carries null data,
        // which isResponseValid rejects.
        if (!extraValueObject.isNull("data"))
            data = extraValueObject.getJSONObject("data");
        EmoticonPackage pack = parsePackage(data);
        response.setData(pack);
        return response;
    }

    /**
     * The id is appended to the path as given, so "42" requests "/package/42".
     */
    public void loadPackage(String packageId, GenericCallback<EmoticonPackage> listener) {
        PackageCallback resultCallback = new PackageCallback(this, listener);
        get("/package/" + packageId, resultCallback);
    }

    /**
     * A result passes only when the package exists and has an emoticon list; an empty list still
     * passes.
     */
    protected Boolean isResponseValid(ApiResult<EmoticonPackage> result) {
        EmoticonPackage data = result.getData();
        Boolean valid = true;
        if (data == null) {
            valid = false;
        } else {
            if (data.getEmoticons() == null) {
                valid = false;
            }
        }
        return valid;
    }

}
