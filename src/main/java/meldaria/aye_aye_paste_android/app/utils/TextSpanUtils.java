/*
 * Returns a SpannableString of the given text in which the chars from start to the end take the
 * color resource colorRes.
 */
package meldaria.aye_aye_paste_android.app.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * detail: 文字着色
 */
public final class TextSpanUtils {

    private TextSpanUtils() {
    }

    /**
     * 从 start 到末尾的文字使用 colorRes 颜色
     */
    public static SpannableString highlightSpan(Context context, String text, int start, int colorRes) {
        SpannableString span = new SpannableString(text);
        // When start is at or past the end there is nothing to color, so the text comes back
        // plain; for "Total: 5" with start 7, only "5" is colored.
        if (start < text.length()) {
            span.setSpan(new ForegroundColorSpan(context.getResources().getColor(colorRes)), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }
}
