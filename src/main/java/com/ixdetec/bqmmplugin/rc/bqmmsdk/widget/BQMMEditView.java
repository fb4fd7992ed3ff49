/*
 * An EditText that inserts emoji as bracketed codes such as "[code]" at the cursor and records
 * each inserted Emoji in emojiList. On every text change, onTextChanged finds the codes in the new
 * text and looks them up through EmojiCacheDao. It then attaches CenteredImageSpan images sized by
 * emojiTextSize or emojiMaxSize, with bitmaps cached in ImageCache. onSelectionChanged widens a
 * selection that cuts into exactly one image span so that it covers the whole span. Losing window
 * focus cancels the SDK's tasks for this context.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.Selection;
import android.text.Spannable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MenuItem;
import android.widget.EditText;

import app.bitmap.BitmapDecoder;
import com.ixdetec.bqmmplugin.rc.baseframe.utils.DensityUtils;
import com.ixdetec.bqmmplugin.bqmmsdk.sdk.BQMMSdkManager;
import com.ixdetec.bqmmplugin.bqmmsdk.sdk.EmojiCacheDao;
import com.ixdetec.bqmmplugin.bqmmsdk.sdk.EmojiMessageParser;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.keyboard.EmojiUtils;
import com.ixdetec.bqmmplugin.core.bqmmsdk.utils.ImageCache;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.gif.GifImageSpan;
import data.Emoji;

import java.util.ArrayList;
import java.util.List;

public class BQMMEditView extends EditText implements MenuItem.OnMenuItemClickListener {


    private Context context;

    /**
     * Holds inserted emoji in insertion order, and deleteLastEmoji pops the tail; the getter
     * returns this live list and the setter replaces the reference, so caller and view share one
     * list.
     */
    private List<Emoji> emojiList = new ArrayList<Emoji>();
    /**
     * Read and written only through getmEmoji/setmEmoji; onTextChanged uses its own local of the
     * same name.
     */
    private Emoji emoji;

    public Emoji getmEmoji() {
        return emoji;
    }

    /*较小Emoji的size默认为文字大小（文字大小无效时为10dp），可自行设置*/
    private int emojiTextSize;
    /*较大Emoji的size默认为屏幕的100dp像素，可自行设置*/
    private int emojiMaxSize;

    public BQMMEditView(Context context) {
        super(context);
        init(context);
    }

    public BQMMEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BQMMEditView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Runs from every constructor after super, so getTextSize already reflects XML attributes; a
     * non-positive text size falls back to 10dp, and the large size is always 100dp.
     */
    private void init(Context context) {
        this.context = context;
        emojiTextSize = (int) (getTextSize() <= 0 ? DensityUtils.dpToPx(10) : getTextSize());
        emojiMaxSize = DensityUtils.dpToPx(100);
    }

    /*替换text，实现插入效果*/
    private void replaceSelectionWith(CharSequence replaceWith, EditText edit) {
        // Deletes any selected range first, then reads the cursor again because the deletion
        // collapses it to the old start: "abcdef" with selection 1..4 becomes "aef" and the insert
        // lands at 1. The insert fires onTextChanged, which adds the image spans.
        int start = Selection.getSelectionStart(edit.getText());
        int end = Selection.getSelectionEnd(edit.getText());
        if (start != end) {
            edit.getText().replace(start, end, "");
        }
        int position = Selection.getSelectionEnd(edit.getText());
        edit.getText().insert(position, replaceWith);
    }

    /**
     * Records the emoji before inserting, so the list entry exists when onTextChanged spans the
     * new code.
     */
    public void addEmoji(Emoji emoji) {
        emojiList.add(emoji);
        replaceSelectionWith(buildBracketed(emoji.getEmoCode()), this);
    }

    public void insertText(String text) {
        replaceSelectionWith(text, this);
    }

    /**
     * Same steps as addEmoji: it also inserts at the cursor, not at the end of the text.
     */
    public void appendEmoji(Emoji emoji) {
        emojiList.add(emoji);
        replaceSelectionWith(buildBracketed(emoji.getEmoCode()), this);
    }

    public List<Emoji> getmEmojilist() {
        return emojiList;
    }

    /**
     * Builds the same "[code]" form as buildBracketed; deleteLastEmoji searches for this String,
     * and onTextChanged assumes each emoji spans code length + 2.
     */
    private String wrapInBrackets(String emoji) {
        return "[" + emoji + "]";
    }

    @SuppressLint("NewApi")
    private StringBuilder buildBracketed(String emoji) {
        StringBuilder sb = new StringBuilder();
        sb.append("[").append(emoji).append("]");
        return sb;
    }

    public void setmEmoji(Emoji mEmoji) {
        this.emoji = mEmoji;
    }

    public void setmEmojilist(List<Emoji> mEmojilist) {
        this.emojiList = mEmojilist;
    }

    /**
     * Pops the last recorded emoji even when its text is no longer found, in which case the text
     * is left unchanged. Example: "[a]hi[b][a]" with last entry "a" finds index 8 and yields
     * "[a]hi[b]".
     */
    public void deleteLastEmoji() {
        if (emojiList.size() <= 0) {
            return;
        }

        final String toRemoveEmotion = wrapInBrackets(emojiList.get(emojiList.size() - 1).getEmoCode());
        emojiList.remove(emojiList.size() - 1);
        // Only the last occurrence of this bracketed code is dropped.
        // setText then rebuilds the whole text.
        final String text = getText().toString();
        final int index = text.lastIndexOf(toRemoveEmotion);
        final String replaced = index < 0 ? text
                : text.substring(0, index) + text.substring(index + toRemoveEmotion.length());

        this.setText(replaced);
    }

    /**
     * 设置较小Emoji的size
     */
    public void setEmojiTextSize(int unit, float size) {
        // Falls back to system Resources when there is no context. Existing spans keep their
        // bounds; the new size applies only to spans built by later text changes.
        Context c = getContext();
        Resources r = c == null ? Resources.getSystem() : c.getResources();
        DisplayMetrics dm = r.getDisplayMetrics();
        this.emojiTextSize = (int) convertDimension(unit, size, dm);
        invalidate();
    }

    /**
     * 设置较大Emoji的size
     */
    public void setEmojiMaxSize(int unit, float maxSize) {
        // Same conversion as setEmojiTextSize; this size is used for every emoji whose isEmoji()
        // is false.
        Context c = getContext();
        Resources r = c == null ? Resources.getSystem() : c.getResources();
        DisplayMetrics dm = r.getDisplayMetrics();
        this.emojiMaxSize = (int) convertDimension(unit, maxSize, dm);
        invalidate();
    }

    /**
     * Converts a size given in a TypedValue unit to pixels.
     */
    private float convertDimension(int unit, float size, DisplayMetrics dm) {
        switch (unit) {
            case TypedValue.COMPLEX_UNIT_PX:
                return size;
            case TypedValue.COMPLEX_UNIT_DIP:
                return size * dm.density;
            case TypedValue.COMPLEX_UNIT_MM:
                return size * dm.xdpi * (1.0f / 25.4f);
            case TypedValue.COMPLEX_UNIT_PT:
                return size * dm.xdpi * (1.0f / 72);
            case TypedValue.COMPLEX_UNIT_IN:
                return size * dm.xdpi;
            case TypedValue.COMPLEX_UNIT_SP:
                return size * dm.scaledDensity;
        }
        return 0;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Hands the item id to EditText's built-in context-menu handling and returns whether it
        // was handled.
        return onTextContextMenuItem(item.getItemId());
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);

        // A collapsed cursor never needs widening.
        if (selStart == selEnd) {
            return;
        }

        CenteredImageSpan[] emojiSpans = getText().getSpans(selStart, selEnd, CenteredImageSpan.class);
        GifImageSpan[] gifSpans = getText().getSpans(selStart, selEnd, GifImageSpan.class);
        int n = emojiSpans.length + gifSpans.length;
        // Acts only when exactly one image span of either kind touches the selection.
        if (n > 1 || n == 0) {
            return;
        }

        int left = selStart;
        int right = selEnd;
        for (CenteredImageSpan span : emojiSpans) {
            int start = getText().getSpanStart(span);
            int end = getText().getSpanEnd(span);
            // Moves an edge only when the span straddles it. With span [3,8) and selection 5..10,
            // left becomes 3 and right stays 10. The resulting setSelection re-enters this method,
            // but no span straddles an edge then, so it stops.
            if (start < left && end > left) {
                left = start;
            }
            if (end > right && start < right) {
                right = end;
            }
        }
        for (GifImageSpan span : gifSpans) {
            int start = getText().getSpanStart(span);
            int end = getText().getSpanEnd(span);
            if (start < left && end > left) {
                left = start;
            }
            if (end > right && start < right) {
                right = end;
            }
        }

        // extend the selection so it covers the whole emoji span
        setSelection(left, right);
    }

    @Override
    protected void onTextChanged(CharSequence s, int start, int before, int count) {
        // count 0 means a pure deletion, so there is no new text to span.
        if(count == 0){
            super.onTextChanged(s, start, before, count);
            return;
        }
        int end = start + count;//替换后的末尾索引
        CharSequence newtext = s.subSequence(start, end);
        Emoji emoji = null;
        List<Emoji> emojilist = EmojiCacheDao.getInstance()
                .findFirstEmojisByCodes(EmojiMessageParser.extractCodes(newtext.toString()));

        // 清除替换区域内原有的 Spans，以重新设置Spans
        CenteredImageSpan[] emojiSpans = getText().getSpans(start, end, CenteredImageSpan.class);
        for (CenteredImageSpan span : emojiSpans) {
            getText().removeSpan(span);
        }
        GifImageSpan[] gifSpans = getText().getSpans(start, end, GifImageSpan.class);
        for (GifImageSpan span : gifSpans) {
            getText().removeSpan(span);
        }

        List<Object> mContentList = EmojiMessageParser.parseText(newtext.toString(), emojilist);
        int countNum = start;
        // countNum walks the new text from start. Each Emoji takes its code length plus 2
        // brackets: "[smile]" inserted at 5 is spanned 5..12. Text pieces advance by their own
        // length.
        for (int i = 0; i < mContentList.size(); i++) {
            if (mContentList.get(i) instanceof Emoji) {
                emoji = (Emoji) mContentList.get(i);
                int stop = countNum + emoji.getEmoCode().length() + 2;
                // An emoji without a guid gets no image span, but its offset still advances.
                if (emoji.getGuid() != null) {
                    // Small emoji use emojiTextSize. All others use emojiMaxSize.
                    int mWH = emoji.isEmoji() ? emojiTextSize : emojiMaxSize;
                    Bitmap bitmap = null;
                    try {
                        // Bitmaps are keyed by thumbnail path; on a miss, the file is decoded
                        // scaled to mWH and cached.
                        bitmap = ImageCache.getInstance().getBitmap(emoji.getPathofThumb());
                        if (bitmap == null) {
                            bitmap = BitmapDecoder.decodeFileScaled(emoji.getPathofThumb(), mWH, mWH);
                            ImageCache.getInstance().putBitmap(emoji.getPathofThumb(), bitmap);
                        }
                        BitmapDrawable emojipic = new BitmapDrawable(getResources(), bitmap);
                        emojipic.setBounds(0, 0, mWH, mWH);
                        ((Spannable)s).setSpan(new CenteredImageSpan(emojipic), countNum, stop,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    } catch (Exception e) {
                        // A failed load leaves that code as plain text without stopping the loop.
                        e.printStackTrace();
                    }
                }
                countNum = stop;
            } else {
                countNum = countNum + mContentList.get(i).toString().length();
            }
        }
        // Adds EmojiUtils' own spans over the same range after the image spans.
        EmojiUtils.addEmojiSpans((Spannable) s, start, end, getPaint());

        super.onTextChanged(s, start, before, count);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (!hasWindowFocus) {
            // Cancels SDK work tied to this view's context whenever the window loses focus.
            BQMMSdkManager.getInstance().cancelTasksDeprecated(getContext());
        }
    }
}
