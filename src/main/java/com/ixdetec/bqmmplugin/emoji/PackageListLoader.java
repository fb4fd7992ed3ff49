/*
 * Runs on a thread started by loadLocalPackageIds, collects local package ids and posts them as
 * message 74503 to the tab's handler.
 */
package com.ixdetec.bqmmplugin.emoji;

import android.os.Message;

class PackageListLoader implements Runnable {
    final RecommendEmoticonTab owner;

    PackageListLoader(RecommendEmoticonTab owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Message message = new Message();
        message.obj = owner.collectPackageIds();
        message.what = 74503;
        owner.handler.sendMessage(message);
    }
}
