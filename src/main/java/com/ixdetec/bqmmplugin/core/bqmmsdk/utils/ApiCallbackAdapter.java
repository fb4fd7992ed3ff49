/*
 * Turns a remote emoticon lookup into the emoji-list callback. A nonzero result code, or a missing
 * or empty item list, goes to onError with the result's message. Otherwise each Emoticon is
 * converted with EmojiDataConverter.toEmoji, and the list and the wrapped callback go to
 * EventBus2.saveEmojis. Transport errors pass straight through.
 */
package com.ixdetec.bqmmplugin.core.bqmmsdk.utils;

import com.ixdetec.bqmmplugin.rc.bqmmsdk.executor.EventBus2;
import com.ixdetec.bqmmplugin.bqmmsdk.sdk.EmojiListCallback2;
import com.ixdetec.bqmmplugin.rc.sop.api.auth.GenericCallback;
import data.Emoji;
import model.ApiResult;
import entity.Emoticon;

import java.util.ArrayList;
import java.util.List;

final class ApiCallbackAdapter implements GenericCallback<Emoticon> {

    final EmojiListCallback2 callback;

    ApiCallbackAdapter(EmojiListCallback2 emojiListCallback2) {
        this.callback = emojiListCallback2;
    }

    @Override // GenericCallback interface methods
    public void onResult(ApiResult<Emoticon> apiResult) {
        // Only code 0 counts as success, and the code is checked before the items are read.
        if (apiResult.getCode().intValue() != 0) {
            callback.onError(new Exception(apiResult.getMessage()));
            return;
        }
        List<Emoticon> items = apiResult.getItems();
        if (items == null || items.size() == 0) {
            callback.onError(new Exception(apiResult.getMessage()));
            return;
        }
        List<Emoji> emojis = new ArrayList<>();
        for (Emoticon item : items) {
            emojis.add(EmojiDataConverter.toEmoji(item));
        }
        EventBus2.getInstance().saveEmojis(emojis, callback);
    }

    @Override // GenericCallback interface methods
    public void onError(Throwable throwable) {
        callback.onError(throwable);
    }
}
