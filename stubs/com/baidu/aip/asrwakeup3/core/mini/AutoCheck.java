// Stands in for the Baidu speech SDK's self-check (com.baidu.aip.asrwakeup3), not rebuilt: it reports that no speech engine is present.
package com.baidu.aip.asrwakeup3.core.mini;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.util.Map;

public class AutoCheck {
    private final Handler handler;
    private String errorMessage = "";

    public AutoCheck(Context context, Handler handler, boolean enableOffline) {
        this.handler = handler;
    }

    public void checkAsr(Map<String, Object> params) {
        synchronized (this) {
            errorMessage = "speech engine not available";
        }
        if (handler != null) {
            Message message = handler.obtainMessage(100, this);
            handler.sendMessage(message);
        }
    }

    public synchronized String obtainErrorMessage() {
        return errorMessage;
    }

    public synchronized boolean hasError() {
        return !errorMessage.isEmpty();
    }
}
