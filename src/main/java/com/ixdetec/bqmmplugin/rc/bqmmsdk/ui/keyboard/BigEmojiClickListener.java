/*
 * Handles a tap on an item in a grid of big emojis. When the SDK keyboard and its listener both
 * exist, it plays a short scale animation on the tapped view, passes the emoji at that position to
 * the keyboard's listener, and logs a click event with the emoji's package id and guid. If either
 * is missing, nothing happens, not even the animation.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.keyboard;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;

import com.ixdetec.bqmmplugin.bqmmsdk.sdk.BQMMSdkManager;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.event.EventManager;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.event.EventType;
import data.Emoji;
import data2.EmojiInfo;

import java.util.List;

class BigEmojiClickListener implements AdapterView.OnItemClickListener {
    /**
     * Raw list indexed by the adapter position; each element is cast to Emoji when it is read.
     */
    final List emojis;
    final EmojiPageFragment fragment;

    BigEmojiClickListener(EmojiPageFragment emojiPageFragment, List list) {
        this.fragment = emojiPageFragment;
        this.emojis = list;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (!(BQMMSdkManager.getInstance().getKeyboard() == null || BQMMSdkManager.getInstance().getKeyboard().getListener() == null)) {
            // Grows from 80% to 110% around the view's centre (pivot at 0.5 of its own width and
            // height), over the 100 ms set next.
            Animation animation = new ScaleAnimation(0.8f, 1.1f, 0.8f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(100L);
            view.startAnimation(animation);
            BQMMSdkManager.getInstance().getKeyboard().getListener().onEmojiClick((Emoji) this.emojis.get(i));
            EmojiInfo emojiInfo = new EmojiInfo();
            emojiInfo.setPackageId(((Emoji) this.emojis.get(i)).getPackageId());
            emojiInfo.setEmojiId(((Emoji) this.emojis.get(i)).getGuid());
            EventManager.logEvent(EventType.clickBigEmojiOnKeyboard.toString(), emojiInfo);
        }
    }
}
