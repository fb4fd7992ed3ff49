/*
 * Gives a singleton front to the SDK's persisted settings, each stored through PrefsStore under a
 * file name and a key. These cover access-token data, keyword emoji lists with their expiry,
 * recommended and showing packages, deleted package ids and per-package download states. Some
 * methods fetch the context from BQMMSdkManager on every call. Others use the static context
 * captured on the first getInstance, so that call must come first. Expiry setters store an
 * absolute time in milliseconds, and their getters pass a fallback of ten seconds before now.
 */
package com.ixdetec.bqmmplugin.core.bqmmsdk.utils;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.ixdetec.bqmmplugin.bqmmsdk.sdk.BQMMSdkManager;
import com.ixdetec.bqmmplugin.bqmmsdk.sdk.EmojiCacheDao;
import com.ixdetec.bqmmplugin.rc.baseframe.utils.PrefsStore;
import data.Emoji;
import data.EmojiPackage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SdkPreferences {

    private static SdkPreferences instance;
    /**
     * Captured once from BQMMSdkManager when the instance is first built and never refreshed.
     */
    private static Context context;

    public static synchronized SdkPreferences getInstance() {
        if (instance == null) {
            instance = new SdkPreferences();
            context = BQMMSdkManager.getInstance().getContext();
        }
        return instance;
    }

    public void setAppId(String appId) {
        PrefsStore.put(BQMMSdkManager.getInstance().getContext(),
                "accessToken",
                "appId", appId);
    }

    public String getAppId() {
        return PrefsStore.getStringOrDefault(BQMMSdkManager.getInstance().getContext(),
                "accessToken",
                "appId", "");
    }

    public void setToken(String token) {
        PrefsStore.put(BQMMSdkManager.getInstance().getContext(),
                "accessToken",
                "token", token);
    }

    public String getToken() {
        return PrefsStore.getString(BQMMSdkManager.getInstance().getContext(),
                "accessToken",
                "token");
    }

    public void setAccessExpireTime(long accessExpireTime) {
        PrefsStore.putLong(BQMMSdkManager.getInstance().getContext(),
                "accessToken",
                "expiretime", accessExpireTime);
    }

    public Long getAccessExpireTime() {
        return PrefsStore.getLong(BQMMSdkManager.getInstance().getContext(),
                "accessToken",
                "expiretime",
                System.currentTimeMillis() - 10 * 1000);
    }

    public void setCacheVersion(int versionId) {
        PrefsStore.putInt(context,
                "", "", versionId);
    }

    public int getCacheVersion() {
        return PrefsStore.getInt(context,
                "", "");
    }

    public void setKeywordEmojis(String keyword, List<Emoji> list) {
        // The keyword is lowercased here and in getKeywordEmojis, so lookups ignore case.
        PrefsStore.put(BQMMSdkManager.getInstance().getContext(),
                "emoji_keyword_file",
                keyword.toLowerCase(), list);
    }

    public List<Emoji> getKeywordEmojis(String keyword) {
        return (List<Emoji>) PrefsStore.getObject(BQMMSdkManager.getInstance().getContext(),
                "emoji_keyword_file",
                keyword.toLowerCase());
    }

    public void setKeywordExpireTime(Long expireTime) {
        if (null != expireTime) {
            // anything from a week on falls back to one day
            long time = expireTime < 604800000L ?
                    expireTime : 86400000L;
            PrefsStore.putLong(BQMMSdkManager.getInstance().getContext(),
                    "emoji_keyword_file",
                    "emoji_keyword_expiretime",
                    System.currentTimeMillis() + time);
        }
    }

    //更新加载表情包的时间
    public void setLastLoadTime(String loadTime) {
        // Saved as a string under bqmm_last_load_time, the key getKeywordLoadTime reads back.
        PrefsStore.put(BQMMSdkManager.getInstance().getContext(),
                "emoji_keyword_file",
                "bqmm_last_load_time", loadTime);
    }

    //表情包加载时间
    public String getKeywordLoadTime() {
        return PrefsStore.getString(BQMMSdkManager.getInstance().getContext(),
                "emoji_keyword_file",
                "bqmm_last_load_time");
    }

    public Long getKeywordExpireTime() {
        return PrefsStore.getLong(BQMMSdkManager.getInstance().getContext(),
                "emoji_keyword_file",
                "emoji_keyword_expiretime",
                System.currentTimeMillis() - 10 * 1000);
    }


    public void clearKeywordEmojis() {
        PrefsStore.remove(BQMMSdkManager.getInstance().getContext(),
                "bqmm_keyword_emojis");
    }

    public void setNewEmojiCountTimestamp(String newEmojiCountTimestamp) {
        PrefsStore.put(this.context,
                "newEmojiPrompt",
                "newEmojiCountTimestamp", newEmojiCountTimestamp);
    }

    public String getNewEmojiCountTimestamp() {
        return PrefsStore.getStringOrDefault(this.context,
                "newEmojiPrompt",
                "newEmojiCountTimestamp",
                "");
    }

    public void setRecommendExpireTime(Long expireTime) {
        if (null != expireTime) {
            // anything from a week on falls back to one day
            long time = expireTime < 604800000L ?
                    expireTime : 86400000L;
            PrefsStore.putLong(BQMMSdkManager.getInstance().getContext(),
                    "recommend_and_preload_category_file",
                    "recommend_and_preload_category_expiretime",
                    System.currentTimeMillis() + time);
        }
    }

    public Long getRecommendExpireTime() {
        return PrefsStore.getLong(BQMMSdkManager.getInstance().getContext(),
                "recommend_and_preload_category_file",
                "recommend_and_preload_category_expiretime",
                System.currentTimeMillis() - 10 * 1000);
    }

    public void setRecommendPackages(List<EmojiPackage> emojiPackages) {
        PrefsStore.put(BQMMSdkManager.getInstance().getContext(),
                "recommend_and_preload_category_file",
                "recommend_packages",
                emojiPackages);
    }

    public List<EmojiPackage> getRecommendPackages() {
        return (List<EmojiPackage>) PrefsStore.getObject(BQMMSdkManager.getInstance().getContext(),
                "recommend_and_preload_category_file",
                "recommend_packages");
    }

    public void setShowingPackageIds(List<String> showingPackageIds) {
        PrefsStore.put(BQMMSdkManager.getInstance().getContext(),
                "showing_emoji_package",
                "showing_emoji_package_ids",
                showingPackageIds);
    }

    public List<String> getShowingPackageIds() {
        return (List<String>) PrefsStore.getObject(BQMMSdkManager.getInstance().getContext(),
                "showing_emoji_package",
                "showing_emoji_package_ids");
    }

    public void addDeletedPackageId(String deletedPackageId) {
        // Reads the stored list, appends the id and writes the whole list back. An id that is
        // already present gets appended again.
        List<String> list = new ArrayList<>();
        if (null != getDeletedPackageIds()) {
            list = getDeletedPackageIds();
        }
        list.add(deletedPackageId);
        PrefsStore.put(BQMMSdkManager.getInstance().getContext(), "deleted_emoji_package",
                "deleted_emoji_package_ids", list);
    }

    public List<String> getDeletedPackageIds() {
        return (List<String>) PrefsStore.getObject(BQMMSdkManager.getInstance().getContext(), "deleted_emoji_package",
                "deleted_emoji_package_ids");
    }

    public Boolean updateAppIdIfChanged(String newAppId) {
        Boolean appIdChanged = false;
        // True only when an app id was stored before and differs from the new one, so a first run
        // with no stored id returns false. The new id is not stored here. newAppId must not be
        // null once an id is stored.
        if (!TextUtils.isEmpty(getAppId()) && !newAppId.equals(getAppId())) {
            // A zero span sets the recommend expiry to the moment of this call.
            setRecommendExpireTime(0L);
            appIdChanged = true;
        }
        return appIdChanged;
    }

    public void putValue(String fileCategoty, String key, Object value) {
        // String concatenation turns a null category into the file name "null".
        PrefsStore.put(context, "" + fileCategoty, key, value);
    }

    public Object getValue(String fileCategoty, String key) {
        return PrefsStore.getObject(context, "" + fileCategoty, key);
    }

    public void removeKey(String fileCategoty) {
        PrefsStore.remove(context, "" + fileCategoty);
    }

    public void setRecommendPackageState(String recommendPackageGUID){
        // The GUID serves as both key and value in the recommend_package file.
        PrefsStore.put(context, "recommend_package", recommendPackageGUID, recommendPackageGUID);

    }

    public void setRecommendAllDown(boolean b){
        PrefsStore.putBoolean(context, "recommend_package", "recommend_package_isalldown",b);
    }

    public void setPackageDownState(String packageId, String type){
        // Keeps one entry per package id in the package_downstate file; clearPackageDownStates
        // clears them all together.
        PrefsStore.put(context, "package_downstate",packageId, type);

    }
    public String getPackageDownState( String packageId){
        return PrefsStore.getString(context,  "package_downstate",packageId);
    }

    public void clearPackageDownStates(){
        PrefsStore.remove(context, "package_downstate");
    }

    /**
     * Parses a JSON object whose keys are keywords and whose values are arrays of emoji arrays,
     * then saves one emoji list per keyword through setKeywordEmojis. A malformed array for one
     * keyword is logged, and the emojis parsed before the failure are still saved. A top-level
     * string that can't be parsed throws to the caller.
     */
    public void loadKeywordJson(String emojikeyword, String baseUrl) throws JSONException {
        JSONObject jsonObject = new JSONObject(emojikeyword);
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            List<Emoji> emojis = new ArrayList<>();
            try {
                JSONArray emosArr = jsonObject.getJSONArray(key);
                for (int i = 0; i < emosArr.length(); i++) {
                    JSONArray emoArr = emosArr.getJSONArray(i);
                    Emoji emoji = new Emoji();
                    // Fields are positional: 0 is the guid, 1 the package id, 2 the code and 3 the
                    // main-image file name. Position 3 builds its URL from the package id set at
                    // position 1, so baseUrl "B/" with ["g","p","c","f.png"] gives
                    // "B/p/mainicon/f.png". Any further positions are ignored.
                    for (int j = 0; j < emoArr.length(); j++) {
                        switch (j) {
                            case 0:
                                emoji.setGuid(emoArr.getString(j));
                                break;
                            case 1:
                                emoji.setPackageId(emoArr.getString(j));
                                break;
                            case 2:
                                emoji.setEmoCode(emoArr.getString(j));
                                break;
                            case 3:
                                emoji.setMainImage(
                                        baseUrl + emoji.getPackageId() + "/mainicon/" + emoArr.getString(j));
                                break;
                            default:
                                break;
                        }
                    }
                    // An emoji that EmojiCacheDao already knows by guid replaces the parsed one
                    // entirely. Otherwise the parsed one is kept, given the trimmed keyword as its
                    // text, marked as not an emoji and flagged "1" as default.
                    List<Emoji> emojiList = EmojiCacheDao.getInstance().findEmojisByGuid(emoji.getGuid());
                    if (null != emojiList && emojiList.size() > 0) {
                        emoji = emojiList.get(0);
                        emojis.add(emoji);
                    } else {
                        emoji.setEmoText(key.trim());
                        emoji.setIsEmoji(false);
                        emoji.setIsDefaultEmoji("1");
                        emojis.add(emoji);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Runs even after a caught parse error, so a keyword can be saved with a partial or
            // empty list.
            setKeywordEmojis(key, emojis);
        }
    }

    public String getKeyOrder() {
       // Reads through the static context, unlike the keyword getters.
       return  PrefsStore.getString(context,
                   "key_order_file",
                   "key_order"
                    );
    }
}
