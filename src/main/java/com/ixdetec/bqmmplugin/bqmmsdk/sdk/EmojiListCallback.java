/*
 * Receives the emojis loaded for a keyword list, or the failure.
 */
package com.ixdetec.bqmmplugin.bqmmsdk.sdk;

import data.Emoji;

import java.util.List;

public interface EmojiListCallback {

    void onError(Throwable throwable);

    void onSuccess(List<Emoji> list);
}
