/*
 * A runnable that sends the list's package names to bannerHandler in a new Message whose what is
 * 74502 and whose obj is the names.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.store;

import android.os.Message;

class BannerMessageRunnable implements Runnable {

    final EmojiPackageList list;

    BannerMessageRunnable(EmojiPackageList emojiPackageList) {
        this.list = emojiPackageList;
    }

    @Override
    public void run() {
        Message msg = new Message();
        msg.obj = this.list.getPackageNames();
        msg.what = 74502;
        this.list.bannerHandler.sendMessage(msg);
    }
}
