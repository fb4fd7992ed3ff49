/*
 * A TextView that renders a message made of text and emoji codes described by a JSON array of
 * [text, type] items. setContent builds a MessageParts and skips reloading when its hash equals
 * the previous one. loadContent first draws placeholders and posts MESSAGE_EMO_HANDLER after 50
 * ms; unless scrolling, it asks BQMMSdkManager for the emoji list with a callback carrying a
 * MESSAGE_EMO_ID_HANDLER message tagged with the content hash. showContent then renders the result
 * or failure images. GIF spans stop and restart on attach, detach, visibility changes and every
 * setText, and the static requestedIds records which content hashes have already been requested.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.ixdetec.bqmmplugin.rc.baseframe.utils.Logger;
import com.ixdetec.bqmmplugin.bqmmsdk.sdk.BQMMSdkManager;
import com.ixdetec.bqmmplugin.bqmmsdk.sdk.EmojiMessageParser;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.keyboard.EmojiUtils;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.gif.GifAnimationDrawable;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.gif.GifImageSpan;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.gif.LoadingStickerDrawable;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.gif.ViewInvalidator;
import data.Emoji;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class BQMMMessageText extends TextView implements OnValueListener {

    /**
     * setEmojiArray and setFaceArray pass these same strings as literals.
     */
    public static final String EMOJI_TYPE = "emojitype";
    public static final String FACE_TYPE = "facetype";

    /**
     * Message ids created by createMessage: this one rides with the fetch callback, and
     * MESSAGE_EMO_HANDLER is sent after placeholders or failure images.
     */
    private static final int MESSAGE_EMO_ID_HANDLER = 112;
    private static final int MESSAGE_EMO_HANDLER = 113;

    /**
     * A Boolean that may be null while TextView's constructor calls setText before this class's
     * fields are assigned; setText checks for null.
     */
    private Boolean attached;
    private Drawable loadingDrawable;
    private Boolean disableEmojiDetail;
    private SafeClickListener clickHandler;
    private LoadingStickerDrawable gifHelper;

    /**
     * -1 means small emoji use the current text size.
     */
    private int emojiSize = -1;
    /**
     * Pixel size for large stickers, their loading placeholder, and the GIF helper's large size.
     */
    private int stickerSize = 120;

    /**
     * When true, loadContent shows placeholders without fetching, and onValue does not mark the
     * hash as requested, so a later onValue can retry.
     */
    private boolean scrolling;

    List<CenteredImageSpan> spans;
    MessageParts message;

    final Handler msgHandler;


    /**
     * Shared by every instance and keyed by message hash; an entry blocks onValue reloads until
     * showMixedContent or showLoadFailure removes it.
     */
    private static SparseArray<Boolean> requestedIds = new SparseArray<Boolean>();

    public BQMMMessageText(Context context) {
        this(context, null);
    }

    /**
     * GIF drawables get an invalidator bound to this view so their frames redraw it; other
     * drawables are simply centered.
     */
    private Object createSpan(Drawable drawable) {
        Object span;
        if (drawable instanceof GifAnimationDrawable) {
            span = new GifImageSpan(drawable, new ViewInvalidator(this));
        } else {
            span = new CenteredImageSpan(drawable);
        }
        return span;
    }

    private void startGifs() {
        GifImageSpan[] spans = getGifSpans(getText());
        if (spans != null) {
            startGifArray(spans);
        }
    }

    private void removeLoadedId(int hash) {
        requestedIds.remove(hash);
    }

    /**
     * Renders each JSON item's text. Type "1" gets the small image, sized emojiSize or the text
     * size; type "2" gets the loading image at stickerSize; other types stay plain. All spans of a
     * type share one drawable, so bounds are set once. A JSONException stops the loop, but the
     * text built so far is still shown.
     */
    private void showJsonEmojis(Drawable emojiImage, Drawable loadingImage) {
        spans.clear();
        SpannableStringBuilder builder = new SpannableStringBuilder();
        JSONArray emojis = message.getItems();
        if (emojiSize > 0) {
            emojiImage.setBounds(0, 0, emojiSize, emojiSize);
        } else {
            int size = (int) getTextSize();
            emojiImage.setBounds(0, 0, size, size);
        }
        loadingImage.setBounds(0, 0, stickerSize, stickerSize);
        try {
            for (int i = 0; i < emojis.length(); i++) {
                JSONArray temp = emojis.getJSONArray(i);
                builder.append(temp.get(0).toString());
                String type = temp.getString(1);
                if (TextUtils.equals(type, "1")) {
                    builder.setSpan(createSpan(emojiImage), builder.length() - temp.get(0).toString().length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if (TextUtils.equals(type, "2")) {
                    builder.setSpan(createSpan(loadingImage), builder.length() - temp.get(0).toString().length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        } catch (JSONException e) {
            Logger.log("JSONException when getMsgEmojiCodes");
        }
        setText(builder);
    }

    final Handler getMsgHandler() {
        return msgHandler;
    }

    private void showMixedContent(List<Object> result) {
        spans.clear();
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (int i = 0; i < result.size(); i++) {
            if (result.get(i) instanceof Emoji) {
                Emoji emoji = (Emoji) result.get(i);
                // A message that is a single emoji with detail enabled makes its code the click
                // action.
                if (result.size() == 1 && !getmDisableEmojiDetail()) {
                    clickHandler.setActionUrl(emoji.getEmoCode());
                }
                String emoCode = "[" + emoji.getEmoCode() + "]";
                builder.append(emoCode);
                // Small size falls back to the text size when emojiSize is not positive.
                int mWH = emojiSize > 0 ? emojiSize : (int) getTextSize();
                // Only emoji with both a guid and an image path become animated GIF spans keyed by
                // the message hash; the rest get the failure image.
                if (!TextUtils.isEmpty(emoji.getGuid()) && !TextUtils.isEmpty(emoji.getPathofImage())) {
                    clickHandler.alwaysNotify = true;
                    GifAnimationDrawable gifEmoji = new GifAnimationDrawable(
                            emoji,
                            String.valueOf(message.hashCode()),
                            mWH,
                            stickerSize,
                            this);

                    GifImageSpan gifSpan = new GifImageSpan(gifEmoji, new ViewInvalidator(this));

                    builder.setSpan(gifSpan, builder.length() - emoCode.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    Drawable failedImage = ResourceHelper.getDrawable("bqmm_emoji_eo_fail_default", null);
                    if (failedImage != null) {
                        String emojiType = "smallEmoji";
                        try {
                            // Uses i as an index into the JSON items; on a JSON error the type
                            // stays "smallEmoji". For "textType", no bounds are set here.
                            emojiType = getEmojiType(i);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (emojiType.equals("smallEmoji")) {
                            failedImage.setBounds(0, 0, mWH, mWH);
                        } else if (emojiType.equals("bigEmoji")) {
                            failedImage.setBounds(0, 0, stickerSize, stickerSize);
                        }
                        builder.setSpan(new ImageSpan(failedImage), builder.length() - emoCode.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                }
            } else {
                builder.append(result.get(i).toString());
            }
        }

        // Clears the hash so a later onValue for the same content may reload.
        removeLoadedId(message.hashCode());
        setText(builder);
    }

    private void startGifArray(GifImageSpan[] spans) {
        for (GifImageSpan span : spans) {
            span.startAnimation();
        }
    }

    private GifImageSpan[] getGifSpans(CharSequence text) {
        // Returns null for non-Spanned text, which both callers check.
        if (text instanceof Spanned) {
            return ((Spanned) text).getSpans(0, ((Spanned) text).length(), GifImageSpan.class);
        }
        return null;
    }

    private String getEmojiType(int i) throws JSONException {
        JSONArray EmojiArray = message.getItems();
        // An index past the end, or a type other than "1"/"2", yields "textType".
        if (EmojiArray != null && EmojiArray.length() > 0 && EmojiArray.length() > i) {
            JSONArray emojiType = EmojiArray.getJSONArray(i);
            if (emojiType.get(1).equals("1")) {
                return "smallEmoji";
            } else if (emojiType.get(1).equals("2")) {
                return "bigEmoji";
            }
        }
        return "textType";
    }

    private void stopGifs() {
        GifImageSpan[] spans = getGifSpans(getText());
        if (spans != null) {
            stopGifArray(spans);
        }
    }

    final void showContent(List<Object> result) {
        // A null or empty result shows the failure images.
        if (result == null || result.size() == 0) {
            showLoadFailure();
        } else {
            showMixedContent(result);
        }
    }

    private void stopGifArray(GifImageSpan[] spans) {
        for (GifImageSpan span : spans) {
            span.stopAnimation();
        }
    }

    /**
     * Tags the message with the current content's hash in arg1.
     */
    private Message createMessage(int msgWhat) {
        Message m = new Message();
        m.what = msgWhat;
        m.arg1 = message.hashCode();
        return m;
    }

    private void loadContent() {
        // Resets the click action before placeholders are drawn; showMixedContent may set it
        // again.
        clickHandler.setActionUrl(null);
        showLoadingDrawables();
        if (!scrolling) {
            fetchContent();
        }
    }

    private void fetchContent() {
        // Without codes, the plain text is shown and no fetch or callback happens.
        if (message.getCodes() != null) {
            Message msgEmojiHandler = createMessage(MESSAGE_EMO_ID_HANDLER);
            String rawText = message.text;
            BQMMSdkManager.getInstance().fetchEmojiList(message.getCodes(), new MessageResultCallback(this, msgEmojiHandler, rawText));
        } else {
            setText(message.getText());
        }
    }

    private void showLoadingDrawables() {
        showJsonEmojis(loadingDrawable, gifHelper);
        // The 50 ms delay lets the placeholder render before MESSAGE_EMO_HANDLER is handled.
        getMsgHandler().sendMessageDelayed(createMessage(MESSAGE_EMO_HANDLER), 50);
    }

    private void showLoadFailure() {
        // Failure images replace both the small and the large placeholder, and the message is sent
        // with no delay.
        showJsonEmojis(ResourceHelper.getDrawable("bqmm_emoji_eo_fail_default", null), ResourceHelper.getDrawable("bqmm_emoji_loadfail", null));
        removeLoadedId(message.hashCode());
        getMsgHandler().sendMessage(createMessage(MESSAGE_EMO_HANDLER));
    }

    public void setFaceArray(JSONArray jsonArray) {
        String content = EmojiMessageParser.jsonToText(jsonArray);
        this.setContent(content, "facetype", jsonArray);
    }

    @Override
    public void onValue(String hash) {
        try {
            // A non-numeric hash is ignored. A reload happens only for the current content and
            // only if that hash has not been requested.
            int hashInt = Integer.parseInt(hash);
            if (message != null && hashInt == message.hashCode() && requestedIds.get(hashInt) == null) {
                loadContent();
                // Matches loadContent, which skips fetching while scrolling.
                if (!scrolling) {
                    requestedIds.put(hashInt, true);
                }
            }
        } catch (NumberFormatException e) {
            // ignored.
        }
    }

    public Boolean getmDisableEmojiDetail() {
        return disableEmojiDetail;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        Log.d("BQMMMessageText", "onAttachedToWindow: ");
        // GIFs run only while attached and visible.
        startGifs();
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
        Log.d("BQMMMessageText", "onDetachedFromWindow: ");
        stopGifs();
    }


    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == GONE || visibility == INVISIBLE) {
            stopGifs();
        } else if (visibility == VISIBLE) {
            startGifs();
        }
    }

    @Deprecated
    public void setBigEmojiShowSize(int emojiShowSize) {
        this.setStickerSize(emojiShowSize);
    }

    public void setDisableEmojiDetail(Boolean disableEmojiDetail) {
        this.disableEmojiDetail = disableEmojiDetail;
    }

    /**
     * 设置较小Emojicon的size
     */
    public void setEmojiSize(int size) {
        this.emojiSize = size;
        // Also resizes the GIF helper; the new size applies from the next render.
        gifHelper.setSmallSize(size);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // The real listener set on TextView stays clickHandler, from the constructor; callers'
        // listeners are wrapped inside it.
        clickHandler.setListener(l);
    }

    public void setScrolling(boolean scrolling) {
        this.scrolling = scrolling;
    }

    @Deprecated
    public void setSmallEmojiShowSize(int emojiShowSize) {
        this.setEmojiSize(emojiShowSize);
    }

    public void setStickerSize(int size) {
        this.stickerSize = size;
        gifHelper.setLargeSize(size);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Stops the old text's GIFs before it is replaced.
        stopGifs();
        if (text instanceof Spannable) {
            EmojiUtils.addEmojiSpans((Spannable) text, 0, text.length(), getPaint());
            super.setText(text, type);
        } else {
            SpannableString ss = new SpannableString(text);
            EmojiUtils.addEmojiSpans(ss, 0, ss.length(), getPaint());
            super.setText(ss, type);
        }
        // Restarts GIFs only when attached; onAttachedToWindow starts them otherwise.
        if (attached != null && attached) {
            startGifs();
        }
    }

    public void setScrollingDone() {
        // Only sets the click handler's gateClicks flag; the scrolling field is left as is.
        clickHandler.gateClicks = true;
    }

    public void setSingleEmoji(Emoji emoji) {
        // Wraps the code as the single item [code, "2"], which is treated as a large sticker.
        JSONArray arrayIn = new JSONArray();
        arrayIn.put(emoji.getEmoCode());
        arrayIn.put("2");

        JSONArray arrayOut = new JSONArray();
        arrayOut.put(arrayIn);
        setFaceArray(arrayOut);
    }

    @Deprecated
    public void setContentLegacy(String unseeable, String text, String type, JSONArray emojiJSON) {
        this.setContent(text, type, emojiJSON);
    }

    public void setContent(String text, String type, JSONArray emojiJSON) {
        MessageParts oldMessageParts = message;

        // On a JSON error, the old content and display are kept.
        try {
            message = new MessageParts(this, text, type, emojiJSON);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        // Re-binding content with the same hash does not restart loading.
        if (oldMessageParts != null && (message.hashCode() == oldMessageParts.hashCode())) {
            return;
        }
        loadContent();
    }

    public void setEmojiArray(JSONArray jsonArray) {
        String content = EmojiMessageParser.jsonToText(jsonArray);
        this.setContent(content, "emojitype", jsonArray);
    }

    public BQMMMessageText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BQMMMessageText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        attached = false;
        spans = new ArrayList<CenteredImageSpan>();
        disableEmojiDetail = false;
        // msgHandler is final, so it is assigned here.
        msgHandler = new TextMessageHandler(this);

        attached = false;
        clickHandler = new SafeClickListener(context);
        loadingDrawable = ResourceHelper.getDrawable("bqmm_emoji_loading", null);
        gifHelper = new LoadingStickerDrawable(stickerSize);
        // Calls super directly because this class's setOnClickListener forwards into clickHandler.
        super.setOnClickListener(clickHandler);
    }
}
