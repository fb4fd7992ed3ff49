package com.ixdetec.bqmmplugin.rc.bqmmsdk.executor;

import com.ixdetec.bqmmplugin.bqmmsdk.sdk.BQMMSdkManager;
import com.ixdetec.bqmmplugin.bqmmsdk.sdk.EmojiCacheDao;
import data.Emoji;

import java.util.List;
import java.util.Map;

/**
 * Keeps the SDK's code-to-emoji map (BQMMSdkManager.getEmojiKeywords) filled with the small
 * emojis stored in the cache database.
 */
public class EmojiCacheManager {
    private static EmojiCacheManager instance;

    public static synchronized EmojiCacheManager getInstance() {
        if (instance == null) {
            instance = new EmojiCacheManager();
        }
        return instance;
    }

    /**
     * Fills the map when it is empty.
     */
    public void initialize() {
        if (BQMMSdkManager.getInstance().getEmojiKeywords().isEmpty()) {
            refresh();
        }
    }

    /**
     * Reads every stored small emoji into the map again.
     */
    public void refresh() {
        List<Emoji> emojis = EmojiCacheDao.getInstance().findEmojiOnly();
        Map<String, Emoji> keywords = BQMMSdkManager.getInstance().getEmojiKeywords();
        if (emojis != null) {
            for (Emoji emoji : emojis) {
                keywords.put(emoji.getEmoCode(), emoji);
            }
        }
    }

    public void clear() {
        BQMMSdkManager.getInstance().getEmojiKeywords().clear();
    }
}
