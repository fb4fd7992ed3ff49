/*
 * Runs on a background thread to fetch the package's emojis, then posts them under code 74599 to
 * the tab's handler, which builds the pages.
 */
package com.ixdetec.bqmmplugin.emoji;

import android.os.Message;

class LoadEmojisTask implements Runnable {
    final StickerTab owner;

    LoadEmojisTask(StickerTab owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.dataSource == null) {
            return;
        }
        Message msg = new Message();
        msg.what = 74599;
        msg.obj = owner.dataSource.getEmojis();
        owner.handler.sendMessage(msg);
    }
}
