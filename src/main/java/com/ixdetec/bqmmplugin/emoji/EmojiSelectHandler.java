/*
 * Receives sticker picks from the SDK and sends each one at once as a face-type EmojiMessage
 * through the owning module, then clears the chat input box.
 */
package com.ixdetec.bqmmplugin.emoji;

import com.ixdetec.bqmmplugin.bqmmsdk.sdk.EmojiActionListener;
import com.ixdetec.bqmmplugin.bqmmsdk.sdk.EmojiMessageParser;

import data.Emoji;

import java.util.List;

import org.json.JSONArray;

class EmojiSelectHandler implements EmojiActionListener {

    final BqmmExtensionModule owner;

    EmojiSelectHandler(BqmmExtensionModule instance)
    {
        owner = instance;
    }

    @Override
    public void onEmojiClick(Emoji emoji) {
        // The JSON form becomes msg_data in the extra, and the code form becomes the plain content
        // used for summaries.
        JSONArray jsonEmoji = EmojiMessageParser.toJsonEmoji(emoji);
        owner.sendEmojiMessage(EmojiMessageParser.toEmojiCode(emoji), jsonEmoji, BqmmExtensionModule.TYPE_FACE);
        BqmmExtensionModule.extensionRef.get().getInputEditText().setText("");
    }

    @Override
    public void onSend(List<Object> list, boolean b) {

    }
}
