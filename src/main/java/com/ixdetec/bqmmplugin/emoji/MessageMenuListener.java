/*
 * Acts on the message menu of EmojiMessageItemProvider: the first item deletes the message by id
 * through RongIM, the second recalls it, and other indexes do nothing.
 */
package com.ixdetec.bqmmplugin.emoji;

import android.content.DialogInterface;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.ArraysDialogFragment;

class MessageMenuListener implements ArraysDialogFragment.OnArraysDialogItemListener {

    final EmojiMessageItemProvider outerHolder;
    final UIMessage message;

    MessageMenuListener(EmojiMessageItemProvider outerHolder, UIMessage message) {
        this.outerHolder = outerHolder;
        this.message = message;
    }

    @Override
    public void OnArraysDialogItemClick(DialogInterface dialogInterface, int i) {
        if (i == 0) {
            // Passes null as the callback, so the outcome of the delete is not observed here.
            RongIM.getInstance().deleteMessages(new int[]{message.getMessageId()}, null);
        } else if (i == 1) {
            RongIM.getInstance().recallMessage(message.getMessage());
        }
    }
}
