/*
 * Click handler for a popup emoji whose image finished downloading. It hands the emoji to the
 * popup's item callback and then logs a clickPopupEmoji count.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.task;

import android.view.View;

import com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.event.EventManager;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.event.EventType;

import data2.EmojiInfo;

class EmojiClickListener implements View.OnClickListener {

    final EmojiImageUpdater holder;

    EmojiClickListener(EmojiImageUpdater holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // holder.holder is the EmojiLoadCallback holding emoji, callback and context. Without a
        // callback nothing happens. Without a context the callback still runs, but no event is
        // logged.
        if (holder.holder.listener != null) {
            holder.holder.listener.onEmojiLoaded(holder.holder.emoji);
            
            // 增加统计计数
            if (holder.holder.context == null)
                return;
            
            EmojiInfo param = new EmojiInfo();
            param.setPackageId(holder.holder.emoji.getPackageId());
            param.setEmojiId(holder.holder.emoji.getGuid());

            EventManager.logEvent(EventType.clickPopupEmoji.toString(), param);
        }
    }

}
