/*
 * Completes EmojiLoader's remote fallback. Fetched emojis are added to the list of cached ones,
 * and the combined list is put back in the caller's code order before it reaches the original
 * callback. Errors pass through unchanged.
 */
package com.ixdetec.bqmmplugin.core.bqmmsdk.utils;

import com.ixdetec.bqmmplugin.bqmmsdk.sdk.EmojiListCallback;
import com.ixdetec.bqmmplugin.bqmmsdk.sdk.EmojiListCallback2;
import data.Emoji;

import java.util.List;

final class MergeCallback implements EmojiListCallback2 {

    final List results;
    final EmojiListCallback callback;
    final List names;

    MergeCallback(List results, EmojiListCallback callback, List names) {
        this.results = results;
        this.callback = callback;
        this.names = names;
    }

    @Override // EmojiListCallback2 interface methods
    public void onSuccess(List<Emoji> emojis) {
        results.addAll(emojis);
        callback.onSuccess(EmojiLoader.orderByNames(names, results));
    }

    @Override // EmojiListCallback2 interface methods
    public void onError(Throwable throwable) {
        callback.onError(throwable);
    }
}
