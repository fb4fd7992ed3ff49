/*
 * Handles taps on emoji grid cells. When the SDK keyboard and its listener both exist and the item
 * id is non-negative, it plays a short scale animation, passes the tapped Emoji to the keyboard
 * listener and logs a click event with the package and emoji ids. In every other case it reloads
 * the item's thumbnail into the cell. SetLoadingRunnable and ClearLoadingRunnable set and clear
 * the holder's loading flag around that load.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.keyboard;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;

import com.ixdetec.bqmmplugin.rc.bqmmsdk.adapter.EmojiViewHolder;
import com.ixdetec.bqmmplugin.bqmmsdk.sdk.BQMMSdkManager;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.event.EventManager;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.event.EventType;
import com.ixdetec.bqmmplugin.core.bqmmsdk.utils.ImageLoader2;

import java.util.List;

import data.Emoji;
import data2.EmojiInfo;

class EmojiItemClickListener2 implements AdapterView.OnItemClickListener {
    @Override
    public void onItemClick(final AdapterView<?> adapterView, final View view, final int position,
                            final long id) {
        // Only cells tagged with an EmojiViewHolder are handled; a tap on any other cell does
        // nothing.
        if (view.getTag() instanceof EmojiViewHolder) {
            final EmojiViewHolder emojiViewHolder = (EmojiViewHolder)view.getTag();
            final View itemView = emojiViewHolder.imageView;
            if (BQMMSdkManager.getInstance().getKeyboard() != null && BQMMSdkManager.getInstance().getKeyboard().getListener() != null) {
                // A negative id sends the tap down the thumbnail reload path instead of delivering
                // the emoji.
                if (id >= 0L) {
                    // Scales around the item's own center, from 85% to 105% over 300 ms.
                    final ScaleAnimation scaleAnimation = new ScaleAnimation(0.85f, 1.05f, 0.85f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    scaleAnimation.setDuration(300L);
                    scaleAnimation.setStartOffset(0L);
                    scaleAnimation.setInterpolator(new AnticipateOvershootInterpolator());
                    itemView.startAnimation(scaleAnimation);
                    // position indexes items directly, so items must be the same list, in the same
                    // order, as the list that backs the grid.
                    BQMMSdkManager.getInstance().getKeyboard().getListener().onEmojiClick((Emoji) this.items.get(position));
                    final EmojiInfo emojiInfo = new EmojiInfo();
                    emojiInfo.setPackageId(((Emoji) this.items.get(position)).getPackageId());
                    emojiInfo.setEmojiId(((Emoji) this.items.get(position)).getGuid());
                    EventManager.logEvent(EventType.clickBigEmojiOnKeyboard.toString(), emojiInfo);
                } else {
                    final Emoji item = (Emoji) this.items.get(position);
                    // The loading placeholder shows until the thumbnail arrives, and the start and
                    // end callbacks set and clear the holder's loading flag.
                    ImageLoader2.with(emojiViewHolder.imageView).placeholderByName("bqmm_emoji_loading").onStart(new SetLoadingRunnable(this, emojiViewHolder)).onEnd(new ClearLoadingRunnable(this, emojiViewHolder)).load(item.getThumbail());
                }
            } else {
                final Emoji item2 = (Emoji) this.items.get(position);
                ImageLoader2.with(emojiViewHolder.imageView).placeholderByName("bqmm_emoji_loading").onStart(new SetLoadingRunnable(this, emojiViewHolder)).onEnd(new ClearLoadingRunnable(this, emojiViewHolder)).load(item2.getThumbail());
            }
        }
    }
    
    final EmojiKeyboardView owner;
	/**
	 * Holds Emoji objects in a raw List, so every access casts.
	 */
	final List items;
	
	EmojiItemClickListener2(final EmojiKeyboardView owner, final List items) {
		this.owner = owner;
		this.items = items;
	}
}
