/*
 * Resolves emoji codes to Emoji records, first from EmojiCacheDao and then remotely for the rest.
 * loadEmojis removes duplicate codes and keeps the first cached match that has an image path. If
 * every unique code is found it answers at once. Otherwise only the missing codes go to
 * EmojiCodesApi, and MergeCallback joins the results. Either way, orderByNames restores the
 * caller's order.
 */
package com.ixdetec.bqmmplugin.core.bqmmsdk.utils;

import android.text.TextUtils;

import com.ixdetec.bqmmplugin.bqmmsdk.sdk.EmojiCacheDao;
import com.ixdetec.bqmmplugin.bqmmsdk.sdk.EmojiListCallback;
import com.ixdetec.bqmmplugin.bqmmsdk.sdk.EmojiListCallback2;
import com.ixdetec.bqmmplugin.rc.sop.api.emoji.EmojiCodesApi;
import data.Emoji;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class EmojiLoader {

    public static void loadEmojis(List<String> emojiCodes, EmojiListCallback emojiListCallback) {
        // An empty list returns without calling the callback at all.
        if (emojiCodes.size() == 0) {
            return;
        }
        EmojiCacheDao emojiCacheDao = EmojiCacheDao.getInstance();
        List<String> uniqueCodes = new ArrayList<>(new HashSet<>(emojiCodes));
        List<Emoji> emojis = new ArrayList<>();
        List<String> missingCodes = new ArrayList<>();

        for (int i = 0; i < uniqueCodes.size(); i++) {
            String emojiCode = uniqueCodes.get(i);
            List<Emoji> emojiList = emojiCacheDao.findEmojisByCode(emojiCode);
            // A cached entry counts only if its image path is non-empty; otherwise the code is
            // fetched again.
            if (emojiList == null || emojiList.size() <= 0 || TextUtils.isEmpty(emojiList.get(0).getPathofImage())) {
                missingCodes.add(emojiCode);
            } else {
                emojis.add(emojiList.get(0));
            }
        }
        if (emojis.size() == uniqueCodes.size()) {
            emojiListCallback.onSuccess(orderByNames(emojiCodes, emojis));
        } else {
            fetchRemote(missingCodes, new MergeCallback(emojis, emojiListCallback, emojiCodes));
        }
    }

    private static void fetchRemote(List<String> missing, EmojiListCallback2 callback) {
        new EmojiCodesApi().requestByCodes(missing, new ApiCallbackAdapter(callback));
    }

    /**
     * Builds one entry for each requested code, duplicates included, using the first emoji whose
     * code matches. For example, codes [a, b, a] with an emoji only for a give [a, new Emoji
     * holding just b, a].
     */
    static List<Emoji> orderByNames(List<String> emojiCodes, List<Emoji> emojis) {
        List<Emoji> ordered = new ArrayList<>();
        for (String emojiCode : emojiCodes) {
            boolean found = false;
            Iterator<Emoji> it = emojis.iterator();
            while (true) {
                if (it.hasNext()) {
                    Emoji emoji = it.next();
                    if (TextUtils.equals(emoji.getEmoCode(), emojiCode)) {
                        ordered.add(emoji);
                        found = true;
                        break;
                    }
                } else {
                    break;
                }
            }
            if (!found) {
                Emoji emoji = new Emoji();
                emoji.setEmoCode(emojiCode);
                ordered.add(emoji);
            }
        }
        return ordered;
    }
}
