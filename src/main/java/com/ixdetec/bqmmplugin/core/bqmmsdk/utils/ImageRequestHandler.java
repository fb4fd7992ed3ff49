/*
 * Main-looper handler owned by one ImageRequest. Message 100, sent by dispatch off the main
 * thread, runs that request's applyImage.
 */
package com.ixdetec.bqmmplugin.core.bqmmsdk.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 在主线程上执行图片请求的 Handler 类
 */
class ImageRequestHandler extends Handler {

    final ImageRequest owner;

    ImageRequestHandler(ImageRequest request, Looper looper) {
        super(looper);
        this.owner = request;
    }

    @Override // Handler.handleMessage()
    public void handleMessage(Message msg) {
        if (msg.what == 100) {
            owner.applyImage();
        }
    }
}
