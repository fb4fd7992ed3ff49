/*
 * Reports a loaded Emoji list through onSuccess, or a failure through onError.
 */
package com.ixdetec.bqmmplugin.bqmmsdk.sdk;

import data.Emoji;

import java.util.List;

/**
 * 表情列表回调
 */
public interface EmojiListCallback2 {
    void onSuccess(List<Emoji> emojiList);

    void onError(Throwable e);
}
