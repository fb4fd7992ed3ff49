/*
 * Receives a loaded list of emojis together with a string argument.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.keyboard;

import data.Emoji;
import java.util.List;

public interface EmojiListCallback {
    void onEmojisLoaded(String str, List<Emoji> list);
}
