/*
 * Brings worker-thread results back onto the tab's handler thread. Message 74503 carries the local
 * id list from PackageListLoader into refreshPackages. Message 74504, posted by showPackages when
 * offline, only asks the keyboard to refresh. A weak reference lets the tab be collected while
 * messages are still pending.
 */
package com.ixdetec.bqmmplugin.emoji;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.List;

class RecommendHandler extends Handler {
    WeakReference<RecommendEmoticonTab> fragmentRef;

    RecommendHandler(RecommendEmoticonTab tab) {
        fragmentRef = new WeakReference<RecommendEmoticonTab>(tab);
    }

    @Override
    public void handleMessage(Message msg) {
        RecommendEmoticonTab owner = fragmentRef.get();
        if (owner == null) {
            return;
        }
        switch (msg.what) {
            case 74503:
                List<String> packageIds = (List<String>) msg.obj;
                owner.refreshPackages(packageIds);
                break;
            case 74504:
                if (owner.keyboard != null) {
                    owner.keyboard.onRefresh();
                }
                break;
            default:
                break;
        }
    }

}
