/*
 * Supplies the Unicode emoji for the keyboard pages and draws emoji in text as images.
 * getEmojiList turns the static code point table into new Emoji objects, and setEmojiCodes swaps
 * that table. addEmojiSpans covers each character or surrogate pair that the SDK's keyboard
 * listener has an icon for with a CenteredImageSpan scaled to the text size.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.keyboard;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.Spanned;

import com.ixdetec.bqmmplugin.bqmmsdk.sdk.BQMMSdkManager;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.CenteredImageSpan;
import data.Emoji;

import java.util.ArrayList;
import java.util.List;

public class EmojiUtils {
    /**
     * Unicode code points in list order; getEmojiList reads this table on each call.
     */
    private static int[] emojiCodes = new int[] {128516, 128513, 128514, 128524, 128519, 128521, 128522, 128515, 128518, 128525, 128538,
            128536, 128540, 128541, 128523, 128526, 128527, 128566, 128528, 128530, 128563, 128542, 128543, 128545,
            128532, 128547, 128534, 128513, 128558, 128561, 128552, 128560, 128559, 128551, 128549, 128554, 128531,
            128557, 128547, 128567, 128564, 128128, 128125, 128584, 128585, 128586, 128018, 128079, 128077, 128078,
            128074, 128076, 128170, 128591, 128583, 128581, 128111, 128133, 128068, 128132, 128064, 128157, 128176,
            127874, 127867, 127848, 9749, 128169, 128123, 10084, 128148, 128142, 128081, 128163, 128162, 128166, 128168,
            128262, 127925, 128138};

    /**
     * Character.toChars gives two chars for code points above U+FFFF and one otherwise.
     */
    private static String codePointToString(int codePoint) {
        return new String(Character.toChars(codePoint));
    }

    /**
     * Returns a new mutable list each call, so callers such as onInitData can insert items into
     * it.
     */
    public static List<Emoji> getEmojiList() {
        List<Emoji> emojiList = new ArrayList<Emoji>();
        Emoji emoji = null;
        for (int i = 0; i < emojiCodes.length; i++) {
            emoji = new Emoji();
            emoji.setEmoCode(codePointToString(emojiCodes[i]));
            emojiList.add(emoji);
        }
        return emojiList;
    }

    /**
     * start and end index into spannable; nothing is done when BQMMSdkManager has no keyboard
     * listener.
     */
    public static void addEmojiSpans(Spannable spannable, int start, int end,
                                     Paint paint) {
        if (BQMMSdkManager.getInstance().getKeyboardListener() == null) {
            return;
        }

        String s = spannable.subSequence(start, end).toString();
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; ++i) {
            // A high surrogate is skipped here and handled when its low surrogate follows; a low
            // surrogate without a valid high one before it is skipped.
            if (Character.isHighSurrogate(chars[i])) {
                // handled together with the following low surrogate
            } else {
                boolean isSurrogatePair = false;
                int codePoint = 0;
                if (Character.isLowSurrogate(chars[i])) {
                    if (i > 0) {
                        if (Character.isSurrogatePair(chars[i - 1], chars[i])) {
                            isSurrogatePair = true;
                            codePoint = Character.toCodePoint(chars[i - 1], chars[i]);
                        } else {
                            continue;
                        }
                    } else {
                        continue;
                    }
                } else {
                    codePoint = chars[i];
                }
                if (BQMMSdkManager.getInstance().getKeyboardListener().getIcon(codePoint) == null) {
                    continue;
                }
                Drawable emoji = BQMMSdkManager.getInstance().getKeyboardListener().getIcon(codePoint);
                int s1 = i;
                int e1 = i + 1;
                // For a pair the span starts one char earlier to cover both halves; adding start
                // maps substring offsets back to spannable.
                if (isSurrogatePair) {
                    s1 -= 1;
                }
                s1 += start;
                e1 += start;
                int width = emoji.getIntrinsicWidth();
                int height = emoji.getIntrinsicHeight();
                int max = width > height ? width : height;
                // Scales so the longer side equals the text size: a 64 x 48 icon at text size 32
                // gets ratio 0.5 and bounds 32 x 24.
                float ratio = paint.getTextSize() / max;
                emoji.setBounds(0, 0, (int) (width * ratio), (int) (height * ratio));
                spannable.setSpan(new CenteredImageSpan(emoji), s1, e1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * Stores the given array itself, which changes what later getEmojiList calls return.
     */
    public static void setEmojiCodes(int[] emojiCodes) {
        EmojiUtils.emojiCodes = emojiCodes;
    }
}
