/*
 * Handles taps in a unicode emoji grid. The delete_flag cell triggers the keyboard listener's
 * onDeleteClick. Any other cell animates, logs a click event carrying its emo code, and passes
 * that code to onTextInput as text.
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

class UnicodeEmojiClickListener implements AdapterView.OnItemClickListener {

    final EmojiPageFragment owner;
    final List items;

    UnicodeEmojiClickListener(EmojiPageFragment owner, List items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Without a registered keyboard and listener the tap does nothing at all.
        if (BQMMSdkManager.getInstance().getKeyboard() != null && BQMMSdkManager.getInstance().getKeyboard().getListener() != null) {
            if (((Emoji) items.get(position)).getEmoCode().equals("delete_flag")) {
                BQMMSdkManager.getInstance().getKeyboard().getListener().onDeleteClick();
            } else {
                // Same pop animation as for small emojis: 80% to 110% around the center in 100 ms.
                Animation animation = new ScaleAnimation(0.8F, 1.1F, 0.8F, 1.1F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
                animation.setDuration(100L);
                view.startAnimation(animation);
                // Unlike small emojis, the logged info holds the unicode string rather than
                // package and emoji ids.
                EmojiInfo mEmojiInfo = new EmojiInfo();
                mEmojiInfo.setUnicodeString(((Emoji) items.get(position)).getEmoCode());
                EventManager.logEvent(EventType.clickUnicodeEmojionKeyboard.toString(), mEmojiInfo);

                // Logging happens before the text is delivered, the reverse of the small-emoji
                // order.
                BQMMSdkManager.getInstance().getKeyboard().getListener().onTextInput(((Emoji) items.get(position)).getEmoCode());
            }
        }
    }
}
