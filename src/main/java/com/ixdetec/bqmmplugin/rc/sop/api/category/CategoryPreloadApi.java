/*
 * Fetches the preloaded emoticon categories from the server and turns the JSON reply into Category
 * objects. requestPreloads sends a GET through the inherited AuthService and gives a
 * CategoryPreloadCallback the raw ApiStatus. That callback calls parseResponse and then
 * isResponseValid before answering the caller. Parsing descends from category to emoticon package
 * to emoticon to tag, and each list parser hands every element to its single-object parser.
 * Required keys are read with getString or getJSONArray, so a missing or null one throws
 * JSONException and fails the whole reply, while optional keys are guarded with isNull and leave
 * the entity default.
 */
package com.ixdetec.bqmmplugin.rc.sop.api.category;

import com.ixdetec.bqmmplugin.rc.sop.api.auth.AuthService;
import com.ixdetec.bqmmplugin.rc.sop.api.auth.GenericCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import entity.Category;
import entity.Emoticon;
import entity.EmoticonPackage;
import entity.EmoticonTag;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.ApiResult;
import model.ApiStatus;

/**
 * 请求预加载的分类表情，并将返回结果解析成{@code Category}
 */
public class CategoryPreloadApi extends AuthService {
    /**
     * 解析{@code Category}列表
     *
     * @param data {@code JSONArray}
     * @return 分类列表
     */
    private List<Category> parsePackages(final JSONArray data) throws JSONException {
        // A null array yields null rather than an empty list, so parseResponse can pass an absent
        // data_list straight through; isResponseValid then treats null and empty alike.
        if (data == null) {
            return null;
        }

        List<Category> categories = new ArrayList<>();
        int length = data.length();

        for (int idx = 0; idx < length; idx++) {
            // getJSONObject throws JSONException if an element is not an object, which aborts the
            // whole list rather than skipping that entry.
            JSONObject category = data.getJSONObject(idx);
            categories.add(parsePackage(category));
        }

        return categories;
    }

    /**
     * 解析{@code Category}
     *
     * @param data {@code JSONObject}
     * @return 分类
     */
    private Category parsePackage(final JSONObject data) throws JSONException {
        // Null comes back when the reply had no data object, which leaves ApiResult.getData()
        // null.
        if (data == null) {
            return null;
        }

        Category category = new Category();
        // guid, category_name, emoticion_packages and code are required: a missing or JSON-null
        // key makes the getter throw JSONException, which the callback reports through onError.
        category.setGuid(data.getString("guid"));
        category.setCategoryName(data.getString("category_name"));
        category.setEmoticonPackages(parseEmoticionPackages(data.getJSONArray("emoticion_packages")));
        category.setCode(data.getString("code"));
        // isActive and region are optional; when absent or JSON null the setters are skipped and
        // the Category keeps whatever default it was built with.
        if (!data.isNull("isActive") && data.get("isActive") != null ) {
            category.setActive(data.getBoolean("isActive"));
        }

        if (!data.isNull("region") && data.get("region") != null ) {
            category.setRegion(data.getString("region"));
        }

        return category;
    }

    /**
     * 解析 {@code EmoticonPackage}
     *
     * @param data {@code JSONArray}
     * @return 表情包列表
     */
    private List<EmoticonPackage> parseEmoticionPackages(final JSONArray data) throws JSONException {
        if (data == null) {
            return null;
        }

        List<EmoticonPackage> emoticonPackages = new ArrayList<>();
        int length = data.length();

        for (int idx = 0; idx < length; idx++) {
            JSONObject pkg = data.getJSONObject(idx);
            // Packages are added in array order, and a failure in any one of them fails the
            // enclosing category and the whole reply.
            emoticonPackages.add(parseEmoticionPackage(pkg));
        }

        return emoticonPackages;
    }

    /**
     * 解析 {@code EmoticonPackage}
     *
     * @param data {@code JSONObject}
     * @return 表情包
     */
    private EmoticonPackage parseEmoticionPackage(final JSONObject data) throws JSONException {
        if (data == null) {
            return null;
        }

        // Every package field is optional, so a sparse entry such as {"guid":"g1"} still produces
        // a package with only its guid set.
        EmoticonPackage pkg = new EmoticonPackage();

        if (!data.isNull("guid")) {
            pkg.setGuid(data.getString("guid"));
        }

        if (!data.isNull("name")) {
            pkg.setName(data.getString("name"));
        }

        if (!data.isNull("banner")) {
            pkg.setBanner(data.getString("banner"));
        }

        if (!data.isNull("intro")) {
            pkg.setIntro(data.getString("intro"));
        }

        if (!data.isNull("copyright")) {
            pkg.setCopyright(data.getString("copyright"));
        }

        if (!data.isNull("author")) {
            pkg.setAuthor(data.getString("author"));
        }

        if (!data.isNull("createtime")) {
            // Date takes the long as milliseconds since the epoch, with no unit conversion; for
            // example 0 becomes the epoch instant itself.
            pkg.setCreateTime(new Date(data.getLong("createtime")));
        }

        if (!data.isNull("updatetime")) {
            pkg.setUpdateTime(new Date(data.getLong("updatetime")));
        }

        if (!data.isNull("display_order")) {
            pkg.setDisplayOrder(data.getInt("display_order"));
        }

        if (!data.isNull("emoticions")) {
            // Emoticons and tags are parsed one level deeper; an exception inside either
            // propagates up and fails the whole reply.
            pkg.setEmoticons(parseEmoticons(data.getJSONArray("emoticions")));
        }

        if (!data.isNull("tags")) {
            pkg.setTags(parseTags(data.getJSONArray("tags")));
        }

        if (!data.isNull("type")) {
            pkg.setType(data.getString("type"));
        }
        if (!data.isNull("chat_icon")) {
            pkg.setChatIcon(data.getString("chat_icon"));
        }
        if (!data.isNull("cover")) {
            pkg.setCover(data.getString("cover"));
        }
        if (!data.isNull("promotion")) {
            pkg.setPromotion(data.getInt("promotion"));
        }
        if (!data.isNull("is_emoji")) {
            pkg.setEmoji(data.getBoolean("is_emoji"));
        }
        if (!data.isNull("recommend_pic")) {
            pkg.setRecommendPic(data.getString("recommend_pic"));
        }
        if (!data.isNull("md5_code")) {
            pkg.setMd5Code(data.getString("md5_code"));
        }
        if (!data.isNull("preload")) {
            pkg.setPreload(data.getString("preload"));
        }
        if (!data.isNull("restrict_region")) {
            pkg.setRestrictRegion(data.getString("restrict_region"));
        }

        return pkg;
    }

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
            // Each element goes through parseEmoticon, so one emoticon missing a required key
            // fails its package and everything above it.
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
        // guid, emo_text, emo_code and thumbail are required here; only the fields after them are
        // guarded with isNull.
        emoticon.setGuid(data.getString("guid"));
        emoticon.setEmoText(data.getString("emo_text"));
        emoticon.setEmoCode(data.getString("emo_code"));
        emoticon.setThumbnail(data.getString("thumbail")); // "thumbail" is a typo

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

        // Each tag must carry both guid and label; one tag lacking label throws and discards every
        // category parsed so far.
        for (int idx = 0; idx < length; idx++) {
            JSONObject tag = data.getJSONObject(idx);
            EmoticonTag emoticonTag = new EmoticonTag();

            emoticonTag.setGuid(tag.getString("guid"));
            emoticonTag.setLabel(tag.getString("label"));
            tags.add(emoticonTag);
        }

        return tags;
    }

    /**
     * 将{@code ApiStatus}中返回的json字符串解析成可以处理的对象(Category)
     *
     * @param adapter ApiStatus
     */
    final ApiResult<Category> parseResponse(final ApiStatus adapter) throws JSONException {
        // 构建{@code ApiResult}返回结果
        ApiResult<Category> result = new ApiResult<>();
        result.setCode(adapter.getCode());
        result.setMessage(adapter.getMessage());

        // The payload sits in the extra string of ApiStatus; text that is not a JSON object makes
        // the constructor throw JSONException.
        JSONObject extra = new JSONObject(adapter.getExtra());

        JSONObject data = null;
        JSONArray dataList = null;

        // A reply may carry a single data object, a data_list array, both or neither; each absent
        // or JSON-null key leaves its variable null so the parsers below return null.
        if (!extra.isNull("data")) {
            data = extra.getJSONObject("data");
        }

        if (!extra.isNull("data_list")) {
            dataList = extra.getJSONArray("data_list");
        }

        // 设置返回数据
        result.setData(parsePackage(data));
        result.setItems(parsePackages(dataList));

        if (!extra.isNull("expires_in")) {
            // expires_in is copied unchanged into the timestamp; when it is absent or null the
            // timestamp is left unset.
            result.setTimestamp(extra.getLong("expires_in"));
        }

        return result;
    }

    /**
     * 请求预加载表情
     */
    public void requestPreloads(final GenericCallback<Category> callback) {
        // The handler keeps a reference to this instance so it can call the package-private
        // parseResponse and isResponseValid once the response arrives.
        CategoryPreloadCallback handler = new CategoryPreloadCallback(this, callback);
        get("/category/code/recommend$preloads", handler);
    }

    /**
     * Accepts a reply if it yielded a single category with a guid or a non-empty list; for example
     * an empty data_list with no data gives FALSE, which the callback turns into an error. The
     * contents of list entries are not inspected.
     */
    protected Boolean isResponseValid(ApiResult<Category> result) {
        Category category = result.getData();
        List<Category> categories = result.getItems();

        if (category != null && category.getGuid() != null) {
            return Boolean.TRUE;
        }

        if (categories != null && !categories.isEmpty()) {
            return Boolean.TRUE;
        }

        return Boolean.FALSE;
    }
}
