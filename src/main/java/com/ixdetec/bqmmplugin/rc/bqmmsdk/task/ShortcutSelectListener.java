/*
 * Default item callback that ShortcutEmojiTask.getListener creates when none is set. On selection
 * it forwards the emoji to the SDK-wide emoji listener, reports it as sent, and closes the popup.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.task;

import com.ixdetec.bqmmplugin.bqmmsdk.sdk.BQMMSdkManager;
import com.ixdetec.bqmmplugin.bqmmsdk.sdk.EmojiItemCallback;
import com.ixdetec.bqmmplugin.rc.sop.api.auth.client.service.callback.EmojiApi;

import data.Emoji;
import entity.Emoticon;

import java.util.ArrayList;
import java.util.List;

class ShortcutSelectListener implements EmojiItemCallback {
	
	final ShortcutEmojiTask owner;

    ShortcutSelectListener(ShortcutEmojiTask owner) {
        this.owner = owner;
    }

    @Override
    public void onEmojiLoaded(Emoji emoji) {
        // With no SDK emoji listener the selection is ignored and the popup stays open.
        if(BQMMSdkManager.getInstance().getEmojiListener() != null) {
            BQMMSdkManager.getInstance().getEmojiListener().onEmojiClick(emoji);
            // The upload sends a one-item list holding only the guid, emoji code and text.
            List<Emoticon> emEmoticons = new ArrayList<Emoticon>();
            Emoticon selectEmoticon = new Emoticon();
            selectEmoticon.setGuid(emoji.getGuid());
            selectEmoticon.setEmoCode(emoji.getEmoCode());
            selectEmoticon.setEmoText(emoji.getEmoText());
            emEmoticons.add(selectEmoticon);
            if(emEmoticons.size() > 0){
                EmojiApi.uploadEmojis("send", emEmoticons);
            }
            owner.dismissPopup();
        }
    }
}
