/*
 * Turns the result of an emoji lookup into a message for the BQMMMessageText's handler. A
 * non-empty list sets obj to the content parsed from key; an empty list, a null list or an error
 * sets obj to null. The message is sent in every case, and what and arg1 are whatever the caller
 * put on it.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.widget;

import android.os.Message;

import java.util.List;

import com.ixdetec.bqmmplugin.bqmmsdk.sdk.EmojiListCallback;
import com.ixdetec.bqmmplugin.bqmmsdk.sdk.EmojiMessageParser;

import data.Emoji;

class MessageResultCallback implements EmojiListCallback {
    final BQMMMessageText text;
    final Message message;
    final String key;

    MessageResultCallback(BQMMMessageText t, Message m, String k) {
        text = t;
        message = m;
        key = k;
    }

    @Override
    public void onError(Throwable throwable) {
        // The message still goes out with obj null, so the receiver sees a reply for every
        // request.
        message.obj = null;
        text.getMsgHandler().sendMessage(message);
    }

    @Override
    public void onSuccess(List<Emoji> emojiList) {
        if (emojiList == null || emojiList.size() == 0) {
            message.obj = null;
        } else {
            message.obj = EmojiMessageParser.parseText(key, emojiList);
        }
        text.getMsgHandler().sendMessage(message);
    }
}
