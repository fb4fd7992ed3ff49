/*
 * Click listener that first opens the emoji detail page for actionUrl when both the context and
 * the URL are set, then may forward the click to a wrapped listener. Clicks are forwarded unless
 * gateClicks is set; alwaysNotify overrides the gate.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.widget;

import android.content.Context;
import android.view.View;

import com.ixdetec.bqmmplugin.bqmmsdk.sdk.BQMMSdkManager;

class SafeClickListener implements View.OnClickListener {
    private Context context;
    private View.OnClickListener listener;
    private String actionUrl;

    boolean alwaysNotify = false;
    boolean gateClicks = false;

    public SafeClickListener(Context context) {
        this.context = context;
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    @Override
    public void onClick(View v) {
        if (context != null && actionUrl != null) {
            BQMMSdkManager.getInstance().openEmojiDetail(context, actionUrl);
        }
        // With gateClicks false the click is forwarded. With gateClicks true it is forwarded only
        // when alwaysNotify is also true; otherwise only the detail page opens.
        if (listener != null && (!gateClicks || alwaysNotify)) {
            listener.onClick(v);
        }
    }
}
