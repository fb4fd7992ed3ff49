/*
 * Runnable that posts the keyboard view's current package emoji list to its handler as a message,
 * then logs the package name.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.keyboard;

import android.os.Message;

import com.ixdetec.bqmmplugin.rc.baseframe.utils.Logger;
import com.ixdetec.bqmmplugin.bqmmsdk.sdk.EmojiCacheDao;

class FaceListSender implements Runnable {
   @Override
    public void run() {
        EmojiCacheDao.getInstance();
        // With no package set, nothing is posted or logged.
        if (owner.emojiPackage == null) {
            return;
        }

        // hands the package's emoji list to the keyboard view's handler
        Message msg = new Message();
        msg.what = 74599;
        msg.obj = owner.emojiPackage.getEmojis();
        // The message carries a reference to the package's list rather than a copy.
        owner.handler.sendMessage(msg);
        Logger.log("FaceFragment sendMessage -----ssss" + owner.emojiPackage.getName());
    }

    final EmojiKeyboardView owner;

    FaceListSender(EmojiKeyboardView emojiKeyboardView) {
        owner = emojiKeyboardView;
    }
}
