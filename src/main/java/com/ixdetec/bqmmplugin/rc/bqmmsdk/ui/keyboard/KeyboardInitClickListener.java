/*
 * Click handler that asks the SDK keyboard to initialize when BQMMSdkManager has one; with no
 * keyboard, the click has no effect.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.keyboard;

import android.view.View;

import com.ixdetec.bqmmplugin.bqmmsdk.sdk.BQMMSdkManager;

class KeyboardInitClickListener implements View.OnClickListener {
    final EmojiPageFragment fragment;

    KeyboardInitClickListener(EmojiPageFragment emojiPageFragment) {
        this.fragment = emojiPageFragment;
    }

    @Override
    public void onClick(View v) {
        if (BQMMSdkManager.getInstance().getKeyboard() != null) {
            BQMMSdkManager.getInstance().getKeyboard().initialize();
        }
    }
}
