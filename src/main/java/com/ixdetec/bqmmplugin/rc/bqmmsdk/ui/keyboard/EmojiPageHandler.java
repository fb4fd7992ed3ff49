/*
 * Passes an emoji list posted to this handler on to its EmojiPageFragment through setEmojiList,
 * for the one message code it checks; other messages are ignored.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.keyboard;

import android.os.Handler;
import android.os.Message;

import java.util.List;

class EmojiPageHandler extends Handler {
    final EmojiPageFragment fragment;

    EmojiPageHandler(EmojiPageFragment emojiPageFragment) {
        this.fragment = emojiPageFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 74601) {
            this.fragment.setEmojiList((List) msg.obj);
        }
    }
}
