/*
 * Routes messages posted to this handler into a RecommendFragment: one message code passes the
 * message's list to filterRecommendations, and the other calls the fragment's refresh callback if
 * one is set. The fragment is held weakly so the handler does not keep it alive.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.keyboard;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.List;

class AdapterMessageHandler extends Handler {
    AdapterMessageHandler(final RecommendFragment recommendFragment) {
        this.adapterRef = new WeakReference<>(recommendFragment);
    }
    
    public void handleMessage(final Message message) {
        // If the fragment has already been collected, every message is dropped.
        final RecommendFragment recommendFragment = this.adapterRef.get();
        if (recommendFragment != null) {
            switch (message.what) {
                case 74503: {
                    recommendFragment.filterRecommendations((List)message.obj);
                    break;
                }
                case 74504: {
                    if (recommendFragment.callback != null) {
                        recommendFragment.callback.onRefresh();
                        break;
                    }
                    break;
                }
            }
        }
    }
    
    WeakReference<RecommendFragment> adapterRef;
}
