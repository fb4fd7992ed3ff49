/*
 * Click handler for a popup emoji whose image was already local when the popup was built. It
 * passes the emoji to the item callback and logs a clickPopupEmoji count.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.task;

import android.content.Context;
import android.view.View;

import com.ixdetec.bqmmplugin.bqmmsdk.sdk.EmojiItemCallback;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.event.EventManager;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.event.EventType;

import data.Emoji;
import data2.EmojiInfo;

class ShortcutClickListener implements View.OnClickListener {
	
	final ShortcutEmojiTask owner;

	final EmojiItemCallback listener;
	
	final Emoji emoji;

	final Context context;

    ShortcutClickListener(ShortcutEmojiTask owner, EmojiItemCallback l, Emoji e, Context c) {
        this.owner = owner;

        listener = l;
        emoji = e;
        context = c;
    }

    @Override
    public void onClick(View v) {
        // Without a callback nothing happens. A null context still lets the callback run but skips
        // the event, whose parameters are the emoji's package id and guid.
        if (listener != null) {
            listener.onEmojiLoaded(emoji);
            
            // 增加统计计数
            if (context == null)
                return;

            EmojiInfo param = new EmojiInfo();
            param.setPackageId(emoji.getPackageId());
            param.setEmojiId(emoji.getGuid());

            EventManager.logEvent(EventType.clickPopupEmoji.toString(), param);
        }
    }
}
