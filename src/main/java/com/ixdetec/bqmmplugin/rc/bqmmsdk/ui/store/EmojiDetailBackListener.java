/*
 * Back-button click handler for the emoji preview page. It calls EmojiDetail.onBackPressed and
 * then counts the click under the preview-page back event.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.store;

import android.view.View;

import com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.event.EventManager;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.event.EventType;

class EmojiDetailBackListener implements View.OnClickListener {

    final EmojiDetail emojiDetail;

    EmojiDetailBackListener(EmojiDetail emojiDetail) {
        this.emojiDetail = emojiDetail;
    }

    @Override
    public void onClick(View view) {
        emojiDetail.onBackPressed();
        EventManager.logCount(EventType.clickBackOnEmojiPreviewPage.toString());
    }
}
