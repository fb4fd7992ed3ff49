/*
 * Watches the chat input. After each edit it hands the whole text and the input field to the one
 * shared ShortcutEmojiTask and runs it through the SDK manager. When the text is empty or no
 * extension is held, it dismisses the task's popup instead. When the task reports a chosen emoji,
 * that emoji is sent through the owning module as a face message and the input is cleared.
 */
package com.ixdetec.bqmmplugin.emoji;

import android.text.Editable;
import android.text.TextWatcher;

import com.ixdetec.bqmmplugin.bqmmsdk.sdk.BQMMSdkManager;
import com.ixdetec.bqmmplugin.bqmmsdk.sdk.EmojiItemCallback;
import com.ixdetec.bqmmplugin.bqmmsdk.sdk.EmojiMessageParser;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.task.ShortcutEmojiTask;
import data.Emoji;

/**
 * Offers the stickers that match the typed text above the chat input; picking one sends it as a
 * face message and clears the input.
 */
class EmojiTextWatcher implements TextWatcher, EmojiItemCallback {
    final BqmmExtensionModule owner;

    EmojiTextWatcher(BqmmExtensionModule owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        ShortcutEmojiTask task = ShortcutEmojiTask.getInstance();
        // extensionRef, or the extension it holds, may be missing, so both are checked before
        // get() is used; empty text leaves nothing to match.
        if (BqmmExtensionModule.extensionRef == null || BqmmExtensionModule.extensionRef.get() == null
                || s.length() == 0) {
            task.dismissPopup();
            return;
        }
        // The same task instance is reconfigured on every edit, so the latest text typed is the
        // one it works on.
        task.setText(s.toString());
        task.setAnchor(BqmmExtensionModule.extensionRef.get().getInputEditText());
        task.setListener(this);
        BQMMSdkManager.getInstance().executeTask(task);
    }

    @Override
    public void onEmojiLoaded(Emoji emoji) {
        // The emoji goes out in two forms built by EmojiMessageParser: its code and its JSON form.
        owner.sendEmojiMessage(EmojiMessageParser.toEmojiCode(emoji), EmojiMessageParser.toJsonEmoji(emoji),
                BqmmExtensionModule.TYPE_FACE);
        if (BqmmExtensionModule.extensionRef != null && BqmmExtensionModule.extensionRef.get() != null) {
            BqmmExtensionModule.extensionRef.get().getInputEditText().setText("");
        }
    }
}
