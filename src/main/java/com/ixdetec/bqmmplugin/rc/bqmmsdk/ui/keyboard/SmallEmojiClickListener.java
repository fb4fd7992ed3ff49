/*
 * Handles taps on a small-emoji grid cell by forwarding them to the listener of the keyboard held
 * by BQMMSdkManager. A cell whose emo code is delete_flag triggers onDeleteClick. Any other cell
 * plays a short pop animation, is passed to onEmojiClick and is logged with its package id and
 * guid.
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

class SmallEmojiClickListener implements AdapterView.OnItemClickListener {

    final EmojiPageFragment owner;
    /**
     * The page's emojis as a raw list indexed by grid position; each element is cast to Emoji on
     * use.
     */
    final List items;

    SmallEmojiClickListener(EmojiPageFragment owner, List items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // While no keyboard or keyboard listener is registered, taps are ignored entirely, with no
        // animation and no logging.
        if (BQMMSdkManager.getInstance().getKeyboard() != null && BQMMSdkManager.getInstance().getKeyboard().getListener() != null) {
            if (((Emoji) items.get(position)).getEmoCode().equals("delete_flag")) {
                BQMMSdkManager.getInstance().getKeyboard().getListener().onDeleteClick();
            } else {
                // Scales from 80% to 110% around the cell's center over 100 ms.
                Animation animation = new ScaleAnimation(0.8F, 1.1F, 0.8F, 1.1F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
                animation.setDuration(100L);
                view.startAnimation(animation);

                // The emoji is delivered before the click event is logged.
                BQMMSdkManager.getInstance().getKeyboard().getListener().onEmojiClick((Emoji) items.get(position));
                EmojiInfo mEmojiInfo = new EmojiInfo();
                mEmojiInfo.setPackageId(((Emoji) items.get(position)).getPackageId());
                mEmojiInfo.setEmojiId(((Emoji) items.get(position)).getGuid());
                EventManager.logEvent(EventType.clickSmallEmojiOnKeyboard.toString(), mEmojiInfo);
            }
        }
    }
}
