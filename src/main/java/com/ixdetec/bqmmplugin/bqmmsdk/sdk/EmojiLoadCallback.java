/*
 * Receives one loaded emoji or the failure that stopped loading it.
 */
package com.ixdetec.bqmmplugin.bqmmsdk.sdk;

import data.Emoji;

public interface EmojiLoadCallback {

    void onEmojiLoaded(Emoji emoji);

    void onError(Throwable throwable);
}
