/*
 * Loads several emoticon packages in one request and maps the reply onto EmoticonPackage objects.
 * loadPackages passes a PackageBatchCallback to the inherited get. When the reply arrives, the
 * callback calls parseResponse, which fills the result's data from an optional data object and its
 * items from an optional data_list array. Each package is built with the same field mapping as
 * PackageApi, but these parsers are private copies, so a change to one class's mapping does not
 * reach the other.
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

public class PackageBatchApi extends AuthService {

    /**
     * Returns null when data_list is absent, and isResponseValid then fails. An empty array gives
     * an empty list, which passes. Each element must be a JSON object.
     */
    private List<EmoticonPackage> parsePackages(JSONArray data) throws JSONException {
        if (data == null) {
            return null;
        }

        List<EmoticonPackage> packs = new ArrayList<EmoticonPackage>();
        for (int index = 0; index < data.length(); index++) {
            packs.add(parsePackage(data.getJSONObject(index)));
        }
        return packs;
    }

    /**
     * Every package key is optional and is skipped when absent or JSON null. A present key of the
     * wrong type throws JSONException and fails the whole batch.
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
        // createtime and updatetime are read as milliseconds since the epoch by the Date
        // constructor.
        if (!data.isNull("createtime")) {
            pack.setCreateTime(new Date(data.getLong("createtime")));
        }
        if (!data.isNull("updatetime")) {
            pack.setUpdateTime(new Date(data.getLong("updatetime")));
        }
        if (!data.isNull("display_order")) {
            pack.setDisplayOrder(data.getInt("display_order"));
        }
        // Emoticons come only from the key spelled emoticions. Unlike the single-package load, a
        // batch still accepts a package that has none.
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
     * One malformed emoticon throws and discards the whole batch, not only its own package.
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

    private Emoticon parseEmoticon(JSONObject emoticonObject) throws JSONException {
        if (emoticonObject == null) {
            return null;
        }
        Emoticon emoticon = new Emoticon();
        // guid, emo_text, emo_code and thumbail must be present or getString throws; main_image,
        // tags, package_id and is_emoji are optional.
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

    /**
     * Every tag needs both guid and label, whether the tag array belongs to a package or to an
     * emoticon.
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

    final ApiResult<EmoticonPackage> parseResponse(ApiStatus status) throws JSONException {
        ApiResult<EmoticonPackage> response = new ApiResult<>();
        response.setCode(status.getCode());
        response.setMessage(status.getMessage());
        // getExtra() must be JSON object text; otherwise this constructor throws JSONException,
        // which PackageBatchCallback reports.
        JSONObject extraValueObject = new JSONObject(status.getExtra());
        JSONObject data = null;
        if (!extraValueObject.isNull("data"))
            data = extraValueObject.getJSONObject("data");
        // data stays unset when no data object is present, so a batch reply may carry only items.
        if (data != null) {
            response.setData(parsePackage(data));
        }
        JSONArray dataList = null;
        if (!extraValueObject.isNull("data_list"))
            dataList = extraValueObject.getJSONArray("data_list");
        // Items are set even when null, and a null item list is the one case isResponseValid
        // rejects.
        response.setItems(parsePackages(dataList));
        return response;
    }

    /**
     * packageIds is appended verbatim, so it must already be in the form the batch path expects;
     * "a" requests "/package/batch/a".
     */
    public void loadPackages(String packageIds, GenericCallback<EmoticonPackage> listener) {
        PackageBatchCallback resultCallback = new PackageBatchCallback(this, listener);
        get("/package/batch/" + packageIds, resultCallback);
    }

    /**
     * Validity depends only on items, so a reply with a data object but no data_list is rejected.
     */
    protected Boolean isResponseValid(ApiResult<EmoticonPackage> result) {
        return result.getItems() != null;
    }

}
