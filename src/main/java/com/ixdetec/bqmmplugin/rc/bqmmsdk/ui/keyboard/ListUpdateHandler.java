/*
 * Passes the list carried by a message to EmojiKeyboardFragment.buildPages. The fragment is held
 * weakly, so messages that arrive after it is collected are dropped.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.keyboard;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.List;

class ListUpdateHandler extends Handler {
    ListUpdateHandler(final EmojiKeyboardFragment emojiKeyboardFragment) {
        this.activityRef = new WeakReference<>(emojiKeyboardFragment);
    }
    
    @Override
    public void handleMessage(final Message message) {
        final EmojiKeyboardFragment emojiKeyboardFragment = activityRef.get();
        if (emojiKeyboardFragment == null) {
            return;
        }
        // Messages with any other code are ignored.
        if (message.what == 74600) {
            emojiKeyboardFragment.buildPages((List)message.obj);
        }
    }
    
    WeakReference<EmojiKeyboardFragment> activityRef;
}
