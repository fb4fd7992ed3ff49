/*
 * Fetches one ad banner by guid and turns the JSON reply into an AdBanner tree of packages,
 * emoticons and tags. fetchBanner sends a GET through the inherited get with an AdBannerCallback.
 * When the reply arrives, that callback calls parseResponse, which reads the "data" object of the
 * status's extra JSON and hands it to parseBanner; isValid then decides between onResult and
 * onError. The static parsers nest: parseBanner calls parsePackages, each package calls
 * parseEmoticons and parseTags, and each emoticon calls parseTags again.
 */
package com.ixdetec.bqmmplugin.rc.sop.api.auth.client.service.banner;

import com.ixdetec.bqmmplugin.rc.sop.api.auth.AuthCallback;
import com.ixdetec.bqmmplugin.rc.sop.api.auth.AuthService;
import com.ixdetec.bqmmplugin.rc.sop.api.auth.GenericCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import model.AdBanner;
import entity.Emoticon;
import entity.EmoticonPackage;
import entity.EmoticonTag;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.ApiResult;
import model.ApiStatus;

/**
 * Ad banner api
 */
public class AdBannerApi extends AuthService {
    /**
     * Check valid
     * @param result Api result
     * @return       True or false
     */
    final Boolean isValid(ApiResult<AdBanner> result) {
        // A banner is accepted only when it exists and both its guid and its package list are set;
        // a banner whose package list is empty still passes.
        AdBanner banner = result.getData();
        if (banner == null) {
            return Boolean.FALSE;
        }

        if (banner.getEmoticonPackages() == null) {
            return Boolean.FALSE;
        }

        if (banner.getGuid() == null) {
            return Boolean.FALSE;
        }

        return Boolean.TRUE;
    }

    /**
     * Parse packages
     *
     * @param jsonPkgs  json packages
     * @return          emoji packages
     * @throws JSONException    parse exception
     */
    public static List<EmoticonPackage> parsePackages(JSONArray jsonPkgs) throws JSONException {
        // A null array gives null rather than an empty list, while an empty array gives an empty
        // list.
        if (jsonPkgs == null) {
            return null;
        }

        List<EmoticonPackage> list = new ArrayList<>();
        for (int i = 0; i < jsonPkgs.length(); ++i) {
            // getJSONObject throws JSONException when an element is not an object, so one bad
            // entry aborts the whole list and the banner parse above it.
            JSONObject jsonPkg = jsonPkgs.getJSONObject(i);
            list.add(parsePackage(jsonPkg));
        }

        return list;
    }

    /**
     * Parse one emoji package
     *
     * @param jsonPkg   json object
     * @return          emoji package
     * @throws JSONException    parse exception
     */
    public static EmoticonPackage parsePackage(JSONObject jsonPkg) throws JSONException {
        if (jsonPkg == null) {
            return null;
        }

        EmoticonPackage emoticonPkg = new EmoticonPackage();

        // Every package field is optional: isNull is true both for a missing key and for a JSON
        // null, so such fields stay unset instead of failing the parse.
        if (!jsonPkg.isNull("guid")) {
            emoticonPkg.setGuid(jsonPkg.getString("guid"));
        }
        if (!jsonPkg.isNull("name")) {
            emoticonPkg.setName(jsonPkg.getString("name"));
        }
        if (!jsonPkg.isNull("banner")) {
            emoticonPkg.setBanner(jsonPkg.getString("banner"));
        }
        if (!jsonPkg.isNull("intro")) {
            emoticonPkg.setIntro(jsonPkg.getString("intro"));
        }
        if (!jsonPkg.isNull("copyright")) {
            emoticonPkg.setCopyright(jsonPkg.getString("copyright"));
        }
        if (!jsonPkg.isNull("author")) {
            emoticonPkg.setAuthor(jsonPkg.getString("author"));
        }
        if (!jsonPkg.isNull("createtime")) {
            // The timestamp is read as a long and given to Date(long), so it is taken as
            // milliseconds since the epoch; a value in seconds, such as 1500000000, would land
            // only about 17 days after the epoch.
            emoticonPkg.setCreateTime(new Date(jsonPkg.getLong("createtime")));
        }
        if (!jsonPkg.isNull("updatetime")) {
            emoticonPkg.setUpdateTime(new Date(jsonPkg.getLong("updatetime")));
        }
        if (!jsonPkg.isNull("display_order")) {
            // Numeric and boolean fields use getInt and getBoolean, which throw JSONException when
            // the value cannot be read as that type, aborting the whole parse.
            emoticonPkg.setDisplayOrder(jsonPkg.getInt("display_order"));
        }
        // The key read here is "emoticions" and must match the server's field name exactly; a
        // reply that uses any other name leaves the emoticon list unset.
        if (!jsonPkg.isNull("emoticions")) {
            emoticonPkg.setEmoticons(parseEmoticons(jsonPkg.getJSONArray("emoticions")));
        }
        if (!jsonPkg.isNull("tags")) {
            emoticonPkg.setTags(parseTags(jsonPkg.getJSONArray("tags")));
        }
        if (!jsonPkg.isNull("type")) {
            emoticonPkg.setType(jsonPkg.getString("type"));
        }
        if (!jsonPkg.isNull("chat_icon")) {
            emoticonPkg.setChatIcon(jsonPkg.getString("chat_icon"));
        }
        if (!jsonPkg.isNull("cover")) {
            emoticonPkg.setCover(jsonPkg.getString("cover"));
        }
        if (!jsonPkg.isNull("promotion")) {
            emoticonPkg.setPromotion(jsonPkg.getInt("promotion"));
        }
        if (!jsonPkg.isNull("is_emoji")) {
            emoticonPkg.setEmoji(jsonPkg.getBoolean("is_emoji"));
        }
        if (!jsonPkg.isNull("recommend_pic")) {
            emoticonPkg.setRecommendPic(jsonPkg.getString("recommend_pic"));
        }
        if (!jsonPkg.isNull("md5_code")) {
            emoticonPkg.setMd5Code(jsonPkg.getString("md5_code"));
        }
        if (!jsonPkg.isNull("preload")) {
            emoticonPkg.setPreload(jsonPkg.getString("preload"));
        }
        if (!jsonPkg.isNull("restrict_region")) {
            emoticonPkg.setRestrictRegion(jsonPkg.getString("restrict_region"));
        }

        return emoticonPkg;
    }

    /**
     * Process emoticons
     *
     * @param jsonEmoticons   json object
     * @return                emoticon list
     * @throws JSONException  parse exception
     */
    public static List<Emoticon> parseEmoticons(JSONArray jsonEmoticons) throws JSONException {
        if (jsonEmoticons == null) {
            return null;
        }

        List<Emoticon> list = new ArrayList<>();
        for (int i = 0; i < jsonEmoticons.length(); ++i) {
            JSONObject jsonEmoti = jsonEmoticons.getJSONObject(i);
            list.add(parseEmoticon(jsonEmoti));
        }

        return list;
    }

    /**
     * Parse emo text
     *
     * @param jsonEmoti json object
     * @return          emoticon
     * @throws JSONException    parse exception
     */
    public static Emoticon parseEmoticon(JSONObject jsonEmoti) throws JSONException {
        if (jsonEmoti == null) {
            return null;
        }

        Emoticon emoticon = new Emoticon();
        // Unlike package fields, guid, emo_text, emo_code and "thumbail" are required: getString
        // throws JSONException when one is missing, which fails the whole banner parse.
        emoticon.setGuid(jsonEmoti.getString("guid"));
        emoticon.setEmoText(jsonEmoti.getString("emo_text"));
        emoticon.setEmoCode(jsonEmoti.getString("emo_code"));
        emoticon.setThumbnail(jsonEmoti.getString("thumbail"));

        if (!jsonEmoti.isNull("main_image")) {
            emoticon.setMainImage(jsonEmoti.getString("main_image"));
        }

        if (!jsonEmoti.isNull("tags") && jsonEmoti.get("tags") != null) {
            emoticon.setTags(parseTags(jsonEmoti.getJSONArray("tags")));
        }

        if (!jsonEmoti.isNull("package_id") && jsonEmoti.get("package_id") != null) {
            emoticon.setPackageId(jsonEmoti.getString("package_id"));
        }

        if (!jsonEmoti.isNull("is_emoji")) {
            emoticon.setEmoji(jsonEmoti.getBoolean("is_emoji"));
        }

        return emoticon;
    }

    /**
     * Parse tags
     *
     * @param jsonTags  json object
     * @return          emoticon tag list
     * @throws JSONException    parse exception
     */
    public static List<EmoticonTag> parseTags(JSONArray jsonTags) throws JSONException {
        if (jsonTags == null) {
            return null;
        }

        List<EmoticonTag> list = new ArrayList<>();
        for (int i = 0; i < jsonTags.length(); ++i) {
            JSONObject jsonTag = jsonTags.getJSONObject(i);
            EmoticonTag emoticonTag = new EmoticonTag();
            // Each tag must carry both guid and label; a missing one throws and aborts the parse.
            emoticonTag.setGuid(jsonTag.getString("guid"));
            emoticonTag.setLabel(jsonTag.getString("label"));
            list.add(emoticonTag);
        }

        return list;
    }

    /**
     * Parse banner
     *
     * @param jsonBanner    json object
     * @return              ad banner
     * @throws JSONException    parse exception
     */
    private static AdBanner parseBanner(JSONObject jsonBanner) throws JSONException {
        if (jsonBanner == null) {
            return null;
        }

        AdBanner banner = new AdBanner();
        // guid, banner_name, emoticion_packages and code are required and throw JSONException when
        // absent, while isActive and the two timestamps are optional.
        banner.setGuid(jsonBanner.getString("guid"));
        banner.setBannerName(jsonBanner.getString("banner_name"));
        banner.setEmoticonPackages(parsePackages(jsonBanner.getJSONArray("emoticion_packages")));
        banner.setCode(jsonBanner.getString("code"));

        if (!jsonBanner.isNull("isActive")) {
            banner.setActive(jsonBanner.getBoolean("isActive"));
        }
        if (!jsonBanner.isNull("createtime")) {
            banner.setCreateTime(new Date(jsonBanner.getLong("createtime")));
        }
        if (!jsonBanner.isNull("updatetime")) {
            banner.setUpdateTime(new Date(jsonBanner.getLong("updatetime")));
        }

        return banner;
    }

    /**
     * Parse api response
     *
     * @param apiStatus     Api response status
     * @return              Ad banner
     * @throws JSONException    parse exception
     */
    final ApiResult<AdBanner> parseResponse(ApiStatus apiStatus) throws JSONException {
        ApiResult<AdBanner> result = new ApiResult<>();
        result.setCode(apiStatus.getCode());
        result.setMessage(apiStatus.getMessage());

        // The extra text must be a JSON object; malformed text throws JSONException here, and
        // AdBannerCallback reports that through onError.
        JSONObject jsonObject = new JSONObject(apiStatus.getExtra());
        // A missing or null "data" gives a null banner, which isValid later rejects.
        JSONObject jsonBannerObject = jsonObject.isNull("data") ? null : jsonObject.getJSONObject("data");
        AdBanner banner = parseBanner(jsonBannerObject);

        result.setData(banner);

        return result;
    }

    /**
     * Get one ad banner from sop using `bannerGuid`
     *
     * @param bannerGuid    Ad banner guid
     * @param callback      Fetch banner callback
     * @see GenericCallback#onResult(ApiResult)
     * @see GenericCallback#onError(Throwable)
     */
    public void fetchBanner(String bannerGuid, GenericCallback<AdBanner> callback) {
        // For a guid such as "abc" the request path becomes "/ad_banner/abc"; the guid is appended
        // exactly as given.
        AuthCallback authCallback = new AdBannerCallback(this, callback);
        get("/ad_banner/" + bannerGuid, authCallback);
    }
}
