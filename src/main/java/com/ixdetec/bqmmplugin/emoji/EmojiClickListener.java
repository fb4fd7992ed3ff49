/*
 * Handles taps on a sticker grid page. A tap on a valid item plays a short bounce on the image,
 * sends the emoji as a message through the extension module and logs the click. Any other tap only
 * reloads the thumbnail, with SetLoadingTask and ClearLoadingTask raising and clearing the
 * holder's loading flag around that reload.
 */
package com.ixdetec.bqmmplugin.emoji;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;

import com.ixdetec.bqmmplugin.rc.bqmmsdk.adapter.EmojiViewHolder;
import com.ixdetec.bqmmplugin.bqmmsdk.sdk.EmojiMessageParser;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.event.EventManager;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.event.EventType;
import com.ixdetec.bqmmplugin.core.bqmmsdk.utils.ImageLoader2;

import data.Emoji;

import data2.EmojiInfo;

import java.util.List;

import org.json.JSONArray;

class EmojiClickListener implements AdapterView.OnItemClickListener {

    final StickerTab owner;
    /**
     * Emojis of this one page only, so position indexes into the page sublist built by
     * StickerTab.setupPages.
     */
    final List emojis;

    EmojiClickListener(StickerTab owner, final List s) {
        this.owner = owner;
        emojis = s;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        Object tag = view.getTag();
        // Clicks on views that carry no EmojiViewHolder tag are ignored.
        if (!(tag instanceof EmojiViewHolder)) {
            return;
        }
        EmojiViewHolder holder = (EmojiViewHolder) tag;
        View v = holder.imageView;
        // A non-negative item id from the adapter selects the send path; a negative one only
        // retries the thumbnail.
        if (l >= 0) {
            // Scales the image from 85% to 105% around its centre over 300 ms; the
            // anticipate-overshoot interpolator first pulls back, then overshoots.
            Animation shakeAnima = new ScaleAnimation(0.85f, 1.05f, 0.85f, 1.05f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            shakeAnima.setDuration(300L);
            shakeAnima.setStartOffset(0);
            shakeAnima.setInterpolator(new AnticipateOvershootInterpolator());
            v.startAnimation(shakeAnima);
            // The emoji is encoded twice, as a JSON face array and as an emoji code, and both go
            // to sendEmojiMessage.
            JSONArray jsonArray = EmojiMessageParser.toJsonEmoji((Emoji) emojis.get(position));
            // 使用 extra 为 facetype 表示为表情的消息
            BqmmExtensionModule.getInstance().sendEmojiMessage(EmojiMessageParser.toEmojiCode((Emoji) emojis.get(position)), jsonArray, "facetype");

            // 记录点击事件
            EmojiInfo info = new EmojiInfo();
            info.setPackageId(((Emoji) emojis.get(position)).getPackageId());
            info.setEmojiId(((Emoji) emojis.get(position)).getGuid());
            EventManager.logEvent(EventType.clickBigEmojiOnKeyboard.toString(), info);

        } else {
            // 重新加载缩略图，加载期间标记为加载中
            Emoji emoji = (Emoji) emojis.get(position);
            // Shows the bqmm_emoji_loading placeholder until the thumbnail arrives.
            ImageLoader2.with(holder.imageView).placeholderByName("bqmm_emoji_loading").onStart(new SetLoadingTask(this, holder)).onEnd(new ClearLoadingTask(this, holder)).load(emoji.getThumbail());
        }
    }
}
