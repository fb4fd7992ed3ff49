/*
 * Builds styled text by appending pieces and then styling the piece just appended: append records
 * that piece's start and end, and each style call attaches a span over the range. create returns
 * the builder and, for instances made with with, also puts it on the TextView.
 */
package meldaria.aye_aye_paste_android.store_share.utils;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.MetricAffectingSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

/**
 * detail: 富文本拼接工具类 ( 样式作用于最后一次 append 的文本 )
 */
public final class SpanUtils {

    private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();
    private TextView mTextView;
    private int mStart;
    private int mEnd;

    public SpanUtils() {
    }

    /** 创建并在 create 时设置到 TextView */
    public static SpanUtils with(TextView textView) {
        SpanUtils spanUtils = new SpanUtils();
        spanUtils.mTextView = textView;
        return spanUtils;
    }

    /** 追加文本 */
    public SpanUtils append(CharSequence text) {
        // Start and end are reset on every call, so a null or empty append leaves an empty range
        // and style calls do nothing until more text is appended.
        mStart = mBuilder.length();
        if (text != null) {
            mBuilder.append(text);
        }
        mEnd = mBuilder.length();
        return this;
    }

    /** 字体颜色 */
    public SpanUtils setForegroundColor(int color) {
        return span(new ForegroundColorSpan(color));
    }

    /** 字体大小 ( px ) */
    public SpanUtils setFontSize(int size) {
        return setFontSize(size, false);
    }

    /** 字体大小 */
    public SpanUtils setFontSize(int size, boolean isDp) {
        return span(new AbsoluteSizeSpan(size, isDp));
    }

    /** 粗体 */
    public SpanUtils setBold() {
        return span(new StyleSpan(Typeface.BOLD));
    }

    /** 字体 */
    public SpanUtils setTypeface(final Typeface typeface) {
        if (typeface == null) return this;
        // Sets the typeface on the paint for both measuring and drawing, so widths and line height
        // match the drawn glyphs.
        return span(new MetricAffectingSpan() {
            @Override
            public void updateMeasureState(TextPaint paint) {
                paint.setTypeface(typeface);
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                paint.setTypeface(typeface);
            }
        });
    }

    private SpanUtils span(Object span) {
        if (mEnd > mStart) {
            // EXCLUSIVE_EXCLUSIVE keeps the style from spreading to text appended later right
            // after this range.
            mBuilder.setSpan(span, mStart, mEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    /** 创建富文本 ( with 时同时设置到 TextView ) */
    public SpannableStringBuilder create() {
        if (mTextView != null) {
            // Can be called again after more appends; each call sets the current builder on the
            // TextView again.
            mTextView.setText(mBuilder);
        }
        return mBuilder;
    }
}
