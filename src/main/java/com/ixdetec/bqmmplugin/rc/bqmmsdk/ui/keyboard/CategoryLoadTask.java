/*
 * Runnable that, on whatever thread runs it, gathers the fragment's downloaded package keys and
 * posts them to the fragment's handler as a message tagged 74503.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.keyboard;

import android.os.Message;

class CategoryLoadTask implements Runnable {
    final RecommendFragment fragment;

    CategoryLoadTask(RecommendFragment recommendFragment) {
        this.fragment = recommendFragment;
    }

    @Override
    public void run() {
        Message msgMessage = new Message();
        msgMessage.obj = this.fragment.getDownloadedKeys();
        msgMessage.what = 74503;
        this.fragment.handler.sendMessage(msgMessage);
    }
}
