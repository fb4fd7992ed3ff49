/*
 * Callback for the tab's chat-icon load: when the drawable arrives, it asks the extension module
 * to refresh that tab's icon; failures are ignored.
 */
package com.ixdetec.bqmmplugin.emoji;

import android.graphics.drawable.Drawable;

import com.ixdetec.bqmmplugin.core.bqmmsdk.utils.LoadCallback;

class IconLoadListener implements LoadCallback {
    final StickerTab outerTab;

    IconLoadListener(StickerTab outerTab) {
        this.outerTab = outerTab;
    }

    @Override
    public void onLoaded(Drawable drawable) {
        BqmmExtensionModule.getInstance().refreshTabIcon(outerTab, drawable);
    }

    @Override
    public void onFail() {

    }
}
