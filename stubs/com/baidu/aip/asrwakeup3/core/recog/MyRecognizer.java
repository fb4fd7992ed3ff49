// Stands in for the Baidu speech SDK's recognizer (com.baidu.aip.asrwakeup3), not rebuilt: with no engine every start ends in an error event.
package com.baidu.aip.asrwakeup3.core.recog;

import android.content.Context;

import com.baidu.speech.EventListener;

import java.util.Map;

public class MyRecognizer {
    private final EventListener listener;
    private boolean released;

    public MyRecognizer(Context context, EventListener listener) {
        this.listener = listener;
    }

    public void init() {
        released = false;
    }

    public void start(Map<String, Object> params) {
        if (released || listener == null) {
            return;
        }
        listener.onEvent("asr.ready", "{}", null, 0, 0);
        listener.onEvent("asr.finish", "{\"error\":2,\"sub_error\":2100,\"desc\":\"speech engine not available\"}", null, 0, 0);
        listener.onEvent("asr.exit", "{}", null, 0, 0);
    }

    public void stop() {
    }

    public void release() {
        released = true;
    }
}
