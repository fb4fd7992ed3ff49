/*
 * Handles taps on an emoji grid cell: a cell whose emoji code is "delete_flag" forwards a delete
 * press to the keyboard listener, and any other cell plays a short scale-up, forwards the emoji
 * and logs a click event with its package id and guid. The list is indexed by the tapped position,
 * so it must hold the same items in the same order as the grid's adapter.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.keyboard;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;

import com.ixdetec.bqmmplugin.bqmmsdk.sdk.BQMMSdkManager;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.event.EventManager;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.event.EventType;

import java.util.List;

import data2.EmojiInfo;
import data.Emoji;

class EmojiItemClickListener implements AdapterView.OnItemClickListener {
    final EmojiKeyboardFragment owner;
    final List emojis;

    EmojiItemClickListener(EmojiKeyboardFragment emojiKeyboardFragment, List list) {
        this.owner = emojiKeyboardFragment;
        this.emojis = list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // When the SDK has no keyboard, or the keyboard has no listener, the tap is ignored
        // entirely, with no animation and no logging.
        if (BQMMSdkManager.getInstance().getKeyboard() != null && BQMMSdkManager.getInstance().getKeyboard().getListener() != null) {
            if (((Emoji) this.emojis.get(position)).getEmoCode().equals("delete_flag")) {
                BQMMSdkManager.getInstance().getKeyboard().getListener().onDeleteClick();
                return;
            }
            // Scales about the view's centre, from 80% to 110% over 100 ms.
            Animation scaleAnimation = new ScaleAnimation(0.8f, 1.1f, 0.8f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setDuration(100);
            view.startAnimation(scaleAnimation);
            BQMMSdkManager.getInstance().getKeyboard().getListener().onEmojiClick((Emoji) this.emojis.get(position));
            EmojiInfo emojiInfo = new EmojiInfo();
            emojiInfo.setPackageId(((Emoji) this.emojis.get(position)).getPackageId());
            emojiInfo.setEmojiId(((Emoji) this.emojis.get(position)).getGuid());
            EventManager.logEvent(EventType.clickSmallEmojiOnKeyboard.toString(), emojiInfo);
        }
    }
}
