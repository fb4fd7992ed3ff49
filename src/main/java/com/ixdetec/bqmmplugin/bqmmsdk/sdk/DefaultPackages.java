/*
 * Builds two built-in sticker packages from JSON text embedded in the code, turns them into
 * EmojiPackage and Emoji objects, and registers them in the local cache. Each public factory
 * parses its own literal through parsePackage, which fills the package fields and hands the
 * sticker array to parseEmojis and then to parseEmoji. The factories then pass the result to
 * cachePackage. That method starts a background download of the chat icon and saves the package
 * and its stickers through the EmojiCacheDao singleton. cachePackage reads its context from the
 * BQMMSdkManager singleton, so that manager must hold a context before either factory is called.
 */
package com.ixdetec.bqmmplugin.bqmmsdk.sdk;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.ixdetec.bqmmplugin.core.bqmmsdk.utils.FileUtils2;
import com.ixdetec.bqmmplugin.rc.baseframe.utils.MediaUtils;

import data.Emoji;
import data.EmojiPackage;

/**
 * Has only static methods and holds no state. Every call parses the literal again and caches the
 * package again, so calling a factory twice passes the same guid to EmojiCacheDao twice.
 */
public class DefaultPackages {
    /**
     * Returns the package whose type field is "dynamic". The package is cached as a side effect
     * before it is returned.
     */
    public static EmojiPackage createFeaturedPackage() {
        // This blank package is what gets cached and returned if the literal fails to parse.
        EmojiPackage emojiPackage = new EmojiPackage();
        // One package object: package-level fields plus an "emoticions" array of eight sticker
        // objects with display_order 1 to 8, each using the package guid as its package_id. Keys
        // such as briefIntro, source, industry, tags, keyword and sdk_type are present, but
        // parsePackage and parseEmoji never read them, so the first sticker's keyword entry is
        // dropped.
        String jsonString = "{\"guid\":\"0deac6c5657241fba7e17b3956fcb8e0\",\"name\":\"精选表情\",\"banner\":\"http://cdn.example/@/emoticonPacket/0deac6c5657241fba7e17b3956fcb8e0/banner/1469097895308_750x400.jpg\",\"intro\":\"超多表情助你聊天嗨到爆！卖萌傲娇萌贱都可以，骚年，约么？\",\"briefIntro\":\"卖萌傲娇萌贱都可以\",\"copyright\":\"贴图坊\",\"author\":\"贴图坊\",\"createtime\":1469004803000,\"updatetime\":1469185163000,\"emoticions\":[{\"guid\":\"4807642f75174ded87f8cf2dfa25d4b8\",\"thumbail\":\"http://cdn.example/@/emoticonPacket/0deac6c5657241fba7e17b3956fcb8e0/thumicon/1469004703328_01.png\",\"tags\":null,\"keyword\":[{\"guid\":\"25f844f034214975b324449266c12bbb\",\"category\":\"联想关键词\",\"text\":\"伤心\",\"createtime\":1467882813000,\"emoji\":null}],\"source\":\"\",\"industry\":\"\",\"emo_text\":\"Hi\",\"emo_code\":\"mrdh\",\"main_image\":\"http://cdn.example/@/emoticonPacket/0deac6c5657241fba7e17b3956fcb8e0/mainicon/1469004703228_01.gif\",\"is_emoji\":false,\"display_order\":1,\"package_id\":\"0deac6c5657241fba7e17b3956fcb8e0\",\"sdk_type\":null},{\"guid\":\"e0eb4552ad2d4d3eab41e73e51f73c3c\",\"thumbail\":\"http://cdn.example/@/emoticonPacket/0deac6c5657241fba7e17b3956fcb8e0/thumicon/1469004703564_02.png\",\"tags\":null,\"keyword\":[],\"source\":\"\",\"industry\":\"\",\"emo_text\":\"爱你\",\"emo_code\":\"mrdqq\",\"main_image\":\"http://cdn.example/@/emoticonPacket/0deac6c5657241fba7e17b3956fcb8e0/mainicon/1469004703550_02.gif\",\"is_emoji\":false,\"display_order\":2,\"package_id\":\"0deac6c5657241fba7e17b3956fcb8e0\",\"sdk_type\":null},{\"guid\":\"4c6cfc514ce44b66b8d1906752e48189\",\"thumbail\":\"http://cdn.example/@/emoticonPacket/0deac6c5657241fba7e17b3956fcb8e0/thumicon/1469004704105_03.png\",\"tags\":null,\"keyword\":[],\"source\":\"\",\"industry\":\"\",\"emo_text\":\"鼓掌\",\"emo_code\":\"mrdbgz\",\"main_image\":\"http://cdn.example/@/emoticonPacket/0deac6c5657241fba7e17b3956fcb8e0/mainicon/1469004703844_03.gif\",\"is_emoji\":false,\"display_order\":3,\"package_id\":\"0deac6c5657241fba7e17b3956fcb8e0\",\"sdk_type\":null},{\"guid\":\"a2603b97a9b849fdae7cca43ec89d754\",\"thumbail\":\"http://cdn.example/@/emoticonPacket/0deac6c5657241fba7e17b3956fcb8e0/thumicon/1469004704713_04.png\",\"tags\":null,\"keyword\":[],\"source\":\"\",\"industry\":\"\",\"emo_text\":\"生气\",\"emo_code\":\"mrdsq\",\"main_image\":\"http://cdn.example/@/emoticonPacket/0deac6c5657241fba7e17b3956fcb8e0/mainicon/1469004704339_04.gif\",\"is_emoji\":false,\"display_order\":4,\"package_id\":\"0deac6c5657241fba7e17b3956fcb8e0\",\"sdk_type\":null},{\"guid\":\"3c0936d2ea9e42cc98c6f6daa1964aa7\",\"thumbail\":\"http://cdn.example/@/emoticonPacket/0deac6c5657241fba7e17b3956fcb8e0/thumicon/1469004705332_05.png\",\"tags\":null,\"keyword\":[],\"source\":\"\",\"industry\":\"\",\"emo_text\":\"送花\",\"emo_code\":\"mrdsh\",\"main_image\":\"http://cdn.example/@/emoticonPacket/0deac6c5657241fba7e17b3956fcb8e0/mainicon/1469004705032_05.gif\",\"is_emoji\":false,\"display_order\":5,\"package_id\":\"0deac6c5657241fba7e17b3956fcb8e0\",\"sdk_type\":null},{\"guid\":\"4c6fc4bb60534924b4354fdd1d2f301b\",\"thumbail\":\"http://cdn.example/@/emoticonPacket/0deac6c5657241fba7e17b3956fcb8e0/thumicon/1469004705657_06.png\",\"tags\":null,\"keyword\":[],\"source\":\"\",\"industry\":\"\",\"emo_text\":\"泪奔\",\"emo_code\":\"mrdlb\",\"main_image\":\"http://cdn.example/@/emoticonPacket/0deac6c5657241fba7e17b3956fcb8e0/mainicon/1469004705573_06.gif\",\"is_emoji\":false,\"display_order\":6,\"package_id\":\"0deac6c5657241fba7e17b3956fcb8e0\",\"sdk_type\":null},{\"guid\":\"23d100e0e8a847a4b68016b0d08b1d52\",\"thumbail\":\"http://cdn.example/@/emoticonPacket/0deac6c5657241fba7e17b3956fcb8e0/thumicon/1469004706182_07.png\",\"tags\":null,\"keyword\":[],\"source\":\"\",\"industry\":\"\",\"emo_text\":\"红包\",\"emo_code\":\"mrdfhb\",\"main_image\":\"http://cdn.example/@/emoticonPacket/0deac6c5657241fba7e17b3956fcb8e0/mainicon/1469004706004_07.gif\",\"is_emoji\":false,\"display_order\":7,\"package_id\":\"0deac6c5657241fba7e17b3956fcb8e0\",\"sdk_type\":null},{\"guid\":\"5d1bbeb9838a45d9bb1bd0385e6bd8f3\",\"thumbail\":\"http://cdn.example/@/emoticonPacket/0deac6c5657241fba7e17b3956fcb8e0/thumicon/1469004706669_08.png\",\"tags\":null,\"keyword\":[],\"source\":\"\",\"industry\":\"\",\"emo_text\":\"惊吓\",\"emo_code\":\"mrdjx\",\"main_image\":\"http://cdn.example/@/emoticonPacket/0deac6c5657241fba7e17b3956fcb8e0/mainicon/1469004706641_08.gif\",\"is_emoji\":false,\"display_order\":8,\"package_id\":\"0deac6c5657241fba7e17b3956fcb8e0\",\"sdk_type\":null}],\"type\":\"dynamic\",\"cover\":\"http://cdn.example/@/emoticonPacket/0deac6c5657241fba7e17b3956fcb8e0/cover/1469097865862_240x240.png\",\"promotion\":0,\"preload\":\"\",\"source\":\"\",\"industry\":\"\",\"chat_icon\":\"http://cdn.example/@/emoticonPacket/0deac6c5657241fba7e17b3956fcb8e0/chaticon/1469004682730_50x50.png\",\"is_emoji\":false,\"recommend_pic\":\"\",\"sale_area\":\"\",\"show_copyright\":false}";
        try {
            JSONObject json = new JSONObject(jsonString);
            emojiPackage = parsePackage(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Caching happens on every call, before the caller receives the package.
        cachePackage(emojiPackage);
        return emojiPackage;
    }

    /**
     * Same flow as createFeaturedPackage, applied to a second literal whose type is "static".
     */
    public static EmojiPackage createStaticPackage() {
        EmojiPackage emojiPackage = new EmojiPackage();
        // Compared with the featured literal, recommend_pic is non-empty here, and each sticker
        // also carries an is_trend key that parseEmoji ignores.
        String jsonString = "{\"guid\":\"09584e826b864bc2a6aeba08b61cae36\",\"name\":\"GREATEST HITS\",\"banner\":\"http://cdn.example/@/emoticonPacket/09584e826b864bc2a6aeba08b61cae36/banner/1470819602290_750x400.jpg\",\"intro\":\"Zing, Hi, Well done! All the popular stickers here to help you be a phat talker.\",\"briefIntro\":\"\",\"copyright\":\"Sticker Studio\",\"author\":\"Sticker Studio\",\"createtime\":1468925733000,\"updatetime\":1470819652000,\"emoticions\":[{\"guid\":\"48e17b19b10e49aea659c41b4fe2d631\",\"thumbail\":\"http://cdn.example/@/emoticonPacket/09584e826b864bc2a6aeba08b61cae36/thumicon/1470817951107_01.png\",\"tags\":null,\"keyword\":[],\"source\":\"\",\"industry\":\"\",\"emo_text\":\"bye\",\"emo_code\":\"hwjxzj\",\"main_image\":\"http://cdn.example/@/emoticonPacket/09584e826b864bc2a6aeba08b61cae36/mainicon/1470817951026_01.gif\",\"is_emoji\":false,\"display_order\":1,\"package_id\":\"09584e826b864bc2a6aeba08b61cae36\",\"sdk_type\":null,\"is_trend\":null},{\"guid\":\"bc8733d0da7b40528634ecc1bca3bec0\",\"thumbail\":\"http://cdn.example/@/emoticonPacket/09584e826b864bc2a6aeba08b61cae36/thumicon/1470817951478_02.png\",\"tags\":null,\"keyword\":[],\"source\":\"\",\"industry\":\"\",\"emo_text\":\"sorry\",\"emo_code\":\"hwjxdbq\",\"main_image\":\"http://cdn.example/@/emoticonPacket/09584e826b864bc2a6aeba08b61cae36/mainicon/1470817951384_02.gif\",\"is_emoji\":false,\"display_order\":2,\"package_id\":\"09584e826b864bc2a6aeba08b61cae36\",\"sdk_type\":null,\"is_trend\":null},{\"guid\":\"306232b6332a4ea7b3e088cc302e4c24\",\"thumbail\":\"http://cdn.example/@/emoticonPacket/09584e826b864bc2a6aeba08b61cae36/thumicon/1470817951798_03.png\",\"tags\":null,\"keyword\":[],\"source\":\"\",\"industry\":\"\",\"emo_text\":\"kiss\",\"emo_code\":\"hwjxqq\",\"main_image\":\"http://cdn.example/@/emoticonPacket/09584e826b864bc2a6aeba08b61cae36/mainicon/1470817951693_03.gif\",\"is_emoji\":false,\"display_order\":3,\"package_id\":\"09584e826b864bc2a6aeba08b61cae36\",\"sdk_type\":null,\"is_trend\":null},{\"guid\":\"7b221624f567440f8ee9317ba70d9247\",\"thumbail\":\"http://cdn.example/@/emoticonPacket/09584e826b864bc2a6aeba08b61cae36/thumicon/1470817952099_04.png\",\"tags\":null,\"keyword\":[],\"source\":\"\",\"industry\":\"\",\"emo_text\":\"goodnight\",\"emo_code\":\"hwjxwa\",\"main_image\":\"http://cdn.example/@/emoticonPacket/09584e826b864bc2a6aeba08b61cae36/mainicon/1470817952005_04.gif\",\"is_emoji\":false,\"display_order\":4,\"package_id\":\"09584e826b864bc2a6aeba08b61cae36\",\"sdk_type\":null,\"is_trend\":null},{\"guid\":\"8fe6b486eea940c5a3daa5d6239e0f3e\",\"thumbail\":\"http://cdn.example/@/emoticonPacket/09584e826b864bc2a6aeba08b61cae36/thumicon/1470817952437_05.png\",\"tags\":null,\"keyword\":[],\"source\":\"\",\"industry\":\"\",\"emo_text\":\"hello\",\"emo_code\":\"hwjxnh\",\"main_image\":\"http://cdn.example/@/emoticonPacket/09584e826b864bc2a6aeba08b61cae36/mainicon/1470817952326_05.gif\",\"is_emoji\":false,\"display_order\":5,\"package_id\":\"09584e826b864bc2a6aeba08b61cae36\",\"sdk_type\":null,\"is_trend\":null},{\"guid\":\"81cea6951aac483a8947f8295f3eb7eb\",\"thumbail\":\"http://cdn.example/@/emoticonPacket/09584e826b864bc2a6aeba08b61cae36/thumicon/1470817952810_06.png\",\"tags\":null,\"keyword\":[],\"source\":\"\",\"industry\":\"\",\"emo_text\":\"yes\",\"emo_code\":\"hwjxdd\",\"main_image\":\"http://cdn.example/@/emoticonPacket/09584e826b864bc2a6aeba08b61cae36/mainicon/1470817952566_06.gif\",\"is_emoji\":false,\"display_order\":6,\"package_id\":\"09584e826b864bc2a6aeba08b61cae36\",\"sdk_type\":null,\"is_trend\":null},{\"guid\":\"d44e3aba9dd84eb08eef8357e8205055\",\"thumbail\":\"http://cdn.example/@/emoticonPacket/09584e826b864bc2a6aeba08b61cae36/thumicon/1470817953377_07.png\",\"tags\":null,\"keyword\":[],\"source\":\"\",\"industry\":\"\",\"emo_text\":\"good\",\"emo_code\":\"hwjxbd\",\"main_image\":\"http://cdn.example/@/emoticonPacket/09584e826b864bc2a6aeba08b61cae36/mainicon/1470817953104_07.gif\",\"is_emoji\":false,\"display_order\":7,\"package_id\":\"09584e826b864bc2a6aeba08b61cae36\",\"sdk_type\":null,\"is_trend\":null},{\"guid\":\"525e2beeb1794a6daed5484c48ae2030\",\"thumbail\":\"http://cdn.example/@/emoticonPacket/09584e826b864bc2a6aeba08b61cae36/thumicon/1470817953656_08.png\",\"tags\":null,\"keyword\":[],\"source\":\"\",\"industry\":\"\",\"emo_text\":\"LOL\",\"emo_code\":\"hwjxdx\",\"main_image\":\"http://cdn.example/@/emoticonPacket/09584e826b864bc2a6aeba08b61cae36/mainicon/1470817953632_08.gif\",\"is_emoji\":false,\"display_order\":8,\"package_id\":\"09584e826b864bc2a6aeba08b61cae36\",\"sdk_type\":null,\"is_trend\":null}],\"type\":\"static\",\"cover\":\"http://cdn.example/@/emoticonPacket/09584e826b864bc2a6aeba08b61cae36/cover/1470819621309_240x240.png\",\"promotion\":0,\"preload\":\"\",\"source\":\"\",\"industry\":\"\",\"chat_icon\":\"http://cdn.example/@/emoticonPacket/09584e826b864bc2a6aeba08b61cae36/chaticon/1470819630489_50x50.png\",\"is_emoji\":false,\"recommend_pic\":\"http://cdn.example/@/emoticonPacket/09584e826b864bc2a6aeba08b61cae36/recommendPic/1470819625926_262x262.png\",\"sale_area\":\"\",\"show_copyright\":false}";
        try {
            JSONObject json = new JSONObject(jsonString);
            emojiPackage = parsePackage(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        cachePackage(emojiPackage);
        return emojiPackage;
    }

    /**
     * Copies each known key into a new EmojiPackage only when it is present and not JSON null.
     * Absent keys therefore leave the EmojiPackage defaults untouched instead of throwing. A null
     * argument yields null.
     */
    private static EmojiPackage parsePackage(JSONObject json) throws JSONException {
        if (json == null) {
            return null;
        }
        EmojiPackage category = new EmojiPackage();
        // isNull is true both for a missing key and for an explicit JSON null, so both cases are
        // treated the same way.
        if (!json.isNull("guid")) {
            category.setGuid(json.getString("guid"));
        }
        if (!json.isNull("name")) {
            category.setName(json.getString("name"));
        }
        if (!json.isNull("banner")) {
            category.setBanner(json.getString("banner"));
        }
        if (!json.isNull("intro")) {
            category.setIntro(json.getString("intro"));
        }
        if (!json.isNull("copyright")) {
            category.setCopyright(json.getString("copyright"));
        }
        if (!json.isNull("author")) {
            category.setAuthor(json.getString("author"));
        }
        // Timestamps are read as milliseconds since the epoch, which is what the Date(long)
        // constructor expects.
        if (!json.isNull("createtime")) {
            category.setCreatetime(new Date(json
                    .getLong("createtime")));
        }
        if (!json.isNull("updatetime")) {
            category.setUpdatetime(new Date(json
                    .getLong("updatetime")));
        }
        // Neither embedded literal has a package-level display_order; it appears only inside each
        // sticker. This branch is skipped for both, and the package keeps its default order.
        if (!json.isNull("display_order")) {
            category.setDisplayOrder(json.getInt("display_order"));
        }
        // Stickers are parsed right here. A malformed sticker throws out of parsePackage and
        // discards the whole package, not just that sticker.
        if (!json.isNull("emoticions")) {
            category.setEmojis(parseEmojis(json.getJSONArray("emoticions")));
        }
        if (!json.isNull("type")) {
            category.setType((json.getString("type")));
        }
        if (!json.isNull("chat_icon")) {
            category.setChatIcon((json.getString("chat_icon")));
        }
        if (!json.isNull("cover")) {
            category.setCover(json.getString(("cover")));
        }
        if (!json.isNull("promotion")) {
            category.setPromotion(json.getInt("promotion"));
        }
        if (!json.isNull("is_emoji")) {
            // is_emoji must be a JSON boolean or a string that org.json accepts as one. Both
            // literals give false.
            category.setEmoji(json.getBoolean("is_emoji"));
        }
        if (!json.isNull("recommend_pic")) {
            category.setRecommendPic((json.getString("recommend_pic")));
        }
        // md5_code and restrict_region are absent from both literals, so these setters are never
        // reached for the built-in packages.
        if (!json.isNull("md5_code")) {
            category.setMd5((json.getString("md5_code")));
        }
        if (!json.isNull("preload")) {
            category.setPreload((json.getString("preload")));
        }
        if (!json.isNull("restrict_region")) {
            category.setRestrictRegion((json.getString("restrict_region")));
        }
        // These two markers are set unconditionally, whatever the JSON says, so every package
        // built by this class carries them.
        category.setIsDefaultPackage("1");
        category.setTabType("2");
        return category;
    }

    /**
     * Unlike parsePackage, this reads guid, emo_text, emo_code and thumbail with getString and no
     * isNull guard. A sticker missing any of them throws JSONException. Only main_image,
     * package_id and is_emoji are optional.
     */
    private static Emoji parseEmoji(JSONObject json) throws JSONException {
        if (json == null) {
            return null;
        }
        Emoji emoji = new Emoji();
        emoji.setGuid(json.getString("guid"));
        // Leading and trailing whitespace is dropped from the display text, so " bye " becomes
        // "bye". The emo_code is stored as is.
        emoji.setEmoText(json.getString("emo_text").trim());
        emoji.setEmoCode(json.getString("emo_code"));
        emoji.setThumbail(json.getString("thumbail"));
        if (!json.isNull("main_image")) {
            emoji.setMainImage(json.getString("main_image"));
        }
        if (!json.isNull("package_id")) {
            if (json.get("package_id") != null)
                emoji.setPackageId(json.getString("package_id"));
        }
        if (!json.isNull("is_emoji")) {
            emoji.setIsEmoji(json.getBoolean("is_emoji"));
        }
        return emoji;
    }

    /**
     * Relative path for the cached chat icon, keyed by package guid. For guid "abc" this gives
     * "mmemoji_cache/abc" where the separator is "/". The caller hands it to FileUtils2.getFile
     * together with a context.
     */
    private static String cacheFilePath(String id) {
        return "mmemoji_cache" + File.separator + id;
    }

    /**
     * Keeps array order, so stickers come out in the order they are listed; for both literals that
     * matches display_order 1 to 8. A null array gives null, and an empty array gives an empty
     * list.
     */
    private static List<Emoji> parseEmojis(JSONArray jsonArray)
            throws JSONException {
        if (jsonArray == null) {
            return null;
        }
        List<Emoji> emojis = new ArrayList<Emoji>();
        for (int i = 0; i < jsonArray.length(); i++) {
            // getJSONObject throws if an element is not an object, so parseEmoji never receives
            // null from this loop.
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            emojis.add(parseEmoji(jsonObject));
        }
        return emojis;
    }

    /**
     * Starts the chat icon download, then registers the package and each of its stickers in the
     * shared EmojiCacheDao. BQMMSdkManager must already hold a context.
     */
    private static void cachePackage(EmojiPackage emojiPackage) {
        Context context = BQMMSdkManager.getInstance().getContext();
        // The icon's target file is derived from the package guid, so each package gets its own
        // cache file.
        File imageFile = FileUtils2.getFile(context,
                cacheFilePath(emojiPackage.getGuid()));
        // The download runs on a plain thread that is never joined. This method returns without
        // waiting, and the icon may not be on disk yet when the package is saved below.
        Thread iconSaveThread = new Thread(new PackIconSaveTask(emojiPackage,
                imageFile));
        iconSaveThread.start();
        // This local path is computed from the guid regardless of how the download turns out. It
        // is stored on the package before saving, so the cached record carries it even while the
        // download is still running.
        String localPathofchatIcon = MediaUtils.getFilePath(BQMMSdkManager.getInstance().getContext(), emojiPackage.getGuid(), "", 0);
        emojiPackage.setPathofchatIcon(localPathofchatIcon);

        // The package and its stickers all go through this one DAO instance.
        EmojiCacheDao emoticonCacheManager = EmojiCacheDao.getInstance();

        // The package is saved first, then each sticker in list order.
        emoticonCacheManager.savePackage(emojiPackage);

        // getEmojis is called on each pass; for the built-in literals the list holds eight
        // stickers.
        for (int i = 0; i < emojiPackage.getEmojis().size(); i++) {
            Emoji emoji = emojiPackage.getEmojis().get(i);
            emoticonCacheManager.saveEmoji(emoji);
        }
    }
}
