/*
 * Delivers an emoji list to an EmojiKeyboardView on the handler's thread. For the one message code
 * it checks, it first caches the list on the SDK keyboard under the view's package guid, when both
 * the keyboard and the package exist, and then shows the emojis in the view.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.keyboard;

import android.os.Handler;
import android.os.Message;

import com.ixdetec.bqmmplugin.rc.baseframe.utils.Logger;
import com.ixdetec.bqmmplugin.bqmmsdk.sdk.BQMMSdkManager;
import data.Emoji;

import java.lang.ref.WeakReference;
import java.util.List;

class EmojiKeyboardViewHandler extends Handler {
    /**
     * Held weakly so a pending message does not keep the view alive; messages that arrive after
     * the view is gone are dropped.
     */
    WeakReference<EmojiKeyboardView> viewRef;

    EmojiKeyboardViewHandler(EmojiKeyboardView keyboardView) {
        this.viewRef = new WeakReference<>(keyboardView);
    }

    @Override
    public void handleMessage(Message msg) {
        EmojiKeyboardView view = this.viewRef.get();
        if (view != null && msg.what == 74599) {
            if (msg.obj != null) {
                List<Emoji> emojiList = (List) msg.obj;
                if (!(BQMMSdkManager.getInstance().getKeyboard() == null || view.emojiPackage == null)) {
                    BQMMSdkManager.getInstance().getKeyboard().putCategoryEmojis(view.emojiPackage.getGuid(), emojiList);
                }
                view.showEmojis(emojiList);
                Logger.log("FaceFragment initWidget -----end" + (view.emojiPackage != null ? view.emojiPackage.getName() : null));
            }
        }
    }
}
