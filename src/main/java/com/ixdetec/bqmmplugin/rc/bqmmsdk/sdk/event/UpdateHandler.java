package com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.event;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * The event upload timer: message 100 runs the next scheduled upload.
 */
class UpdateHandler extends Handler {

    UpdateHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 100) {
            EventManager.scheduleUpdate();
        }
    }
}
