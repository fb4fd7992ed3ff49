/*
 * Receives the IM client's result for a sent sticker message and only logs it: success at debug
 * level, failure with its error code at error level. onAttached does nothing, and the owner module
 * is stored but never read here.
 */
package com.ixdetec.bqmmplugin.emoji;

import com.ixdetec.bqmmplugin.rc.baseframe.utils.Logger;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

/**
 * Logs the outcome of sending a sticker message.
 */
class MessageSendCallback implements IRongCallback.ISendMessageCallback {
    final BqmmExtensionModule owner;

    MessageSendCallback(BqmmExtensionModule owner) {
        this.owner = owner;
    }

    @Override
    public void onAttached(Message message) {
    }

    @Override
    public void onSuccess(Message message) {
        Logger.log("emoji message sent");
    }

    @Override
    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
        Logger.error("emoji message not sent: " + errorCode);
    }
}
