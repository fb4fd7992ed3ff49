/*
 * Receives the emoji list loaded off the main thread and, on the handler's own thread, stores it
 * in the keyboard's category cache under the package guid, then builds the tab's pages.
 */
package com.ixdetec.bqmmplugin.emoji;

import android.os.Handler;
import android.os.Message;

import com.ixdetec.bqmmplugin.bqmmsdk.sdk.BQMMSdkManager;

import data.Emoji;

import java.lang.ref.WeakReference;
import java.util.List;

class EmojiHandler extends Handler {
    /**
     * Held weakly so queued messages do not keep a discarded tab alive; once the reference is
     * cleared, the message is dropped.
     */
    WeakReference<StickerTab> ownerRef;

    EmojiHandler(StickerTab owner) {
        ownerRef = new WeakReference<>(owner);
    }

    @Override
    public void handleMessage(Message msg) {
        StickerTab owner = ownerRef.get();
        if (owner == null) {
            return;
        }
        switch (msg.what) {
            // Must match the code that LoadEmojisTask sends.
            case 74599:
                if (msg.obj != null) {
                    List<Emoji> emojis = (List<Emoji>) msg.obj;
                    if (BQMMSdkManager.getInstance().getKeyboard() != null && owner.dataSource != null) {
                        BQMMSdkManager.getInstance().getKeyboard().putCategoryEmojis(owner.dataSource.getGuid(), emojis);
                    }
                    owner.setupPages(emojis);
                }
                break;
            default:
        }
    }
}
