/*
 * Lets a caller receive one loaded Emoji through onEmojiLoaded.
 */
package com.ixdetec.bqmmplugin.bqmmsdk.sdk;

import data.Emoji;

/**
 * 单个表情回调
 */
public interface EmojiItemCallback {
    void onEmojiLoaded(Emoji emoji);
}
