/*
 * Handler that applies lookup results to a BQMMMessageText held through a weak reference. Code 112
 * shows the parsed content list; 113 un-hides every centred image span and redraws. A message
 * whose arg1 differs from the hash of the view's current message is dropped, so a late result for
 * an earlier message does not overwrite the view.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.widget;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.List;

class TextMessageHandler extends Handler {
    WeakReference<BQMMMessageText> textRef;

    /**
     * No looper is given, so the handler binds to the looper of the thread that creates it, and
     * that thread must have one.
     */
    TextMessageHandler(BQMMMessageText text) {
        textRef = new WeakReference<>(text);
    }

    @Override
    public void handleMessage(Message msg) {
        BQMMMessageText text = textRef.get();
        if (text == null) {
            return;
        }
        if (text.message.hashCode() != msg.arg1) {
            return;
        }
        switch (msg.what) {
            case 112:
                text.showContent((List) msg.obj);
                break;
            case 113:
                for (CenteredImageSpan span : text.spans) {
                    span.setHidden(false);
                }
                text.postInvalidate();
                break;
        }
    }
}
