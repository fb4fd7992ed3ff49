/*
 * Receives a send event with the mixed message list, and single emoji clicks.
 */
package com.ixdetec.bqmmplugin.bqmmsdk.sdk;

import data.Emoji;

import java.util.List;

public interface EmojiActionListener {

    void onSend(List<Object> list, boolean flag);

    void onEmojiClick(Emoji emoji);
}
