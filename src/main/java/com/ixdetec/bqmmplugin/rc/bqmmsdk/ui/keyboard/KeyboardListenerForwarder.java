/*
 * Relays each keyboard callback (emoji preview, emoji click, delete and text input) to the
 * keyboard's keyBoardListener field, skipping the call when that field is null. The field is read
 * on every call, so a listener set or cleared later takes effect without creating a new forwarder.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.keyboard;

import data.Emoji;

class KeyboardListenerForwarder implements KeyboardListener {
    final BQMMKeyboard keyboard;

    KeyboardListenerForwarder(BQMMKeyboard bQMMKeyboard) {
        this.keyboard = bQMMKeyboard;
    }

    @Override
    public void onEmojiPreview(Emoji emoji) {
        if (this.keyboard.keyBoardListener != null) {
            this.keyboard.keyBoardListener.onEmojiPreview(emoji);
        }
    }

    @Override
    public void onEmojiClick(Emoji emoji) {
        if (this.keyboard.keyBoardListener != null) {
            this.keyboard.keyBoardListener.onEmojiClick(emoji);
        }
    }

    @Override
    public void onDeleteClick() {
        if (this.keyboard.keyBoardListener != null) {
            this.keyboard.keyBoardListener.onDeleteClick();
        }
    }

    @Override
    public void onTextInput(String input) {
        if (this.keyboard.keyBoardListener != null) {
            this.keyboard.keyBoardListener.onTextInput(input);
        }
    }
}
