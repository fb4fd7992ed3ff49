// Stands in for AndroidUtilCode (com.blankj.utilcode): a builder of styled text; each setter styles the piece appended last.
package com.blankj.utilcode.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LineHeightSpan;
import android.text.style.ReplacementSpan;
import android.text.style.StyleSpan;

public final class SpanUtils {
    public static final int ALIGN_BOTTOM = 0;
    public static final int ALIGN_BASELINE = 1;
    public static final int ALIGN_CENTER = 2;
    public static final int ALIGN_TOP = 3;

    private static final int UNSET = -1;

    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    private CharSequence text;
    private int imageResId = UNSET;
    private int imageAlign;
    private boolean hasForegroundColor;
    private int foregroundColor;
    private int fontSize = UNSET;
    private boolean fontSizeIsSp;
    private boolean bold;
    private int lineHeight = UNSET;
    private int lineHeightAlign;
    private ClickableSpan clickSpan;

    public SpanUtils append(CharSequence text) {
        apply();
        this.text = text;
        return this;
    }

    public SpanUtils appendLine() {
        return append("\n");
    }

    public SpanUtils appendLine(CharSequence text) {
        return append(text + "\n");
    }

    public SpanUtils appendImage(int resourceId, int align) {
        apply();
        imageResId = resourceId;
        imageAlign = align;
        return this;
    }

    public SpanUtils setForegroundColor(int color) {
        hasForegroundColor = true;
        foregroundColor = color;
        return this;
    }

    public SpanUtils setFontSize(int size) {
        return setFontSize(size, false);
    }

    public SpanUtils setFontSize(int size, boolean isSp) {
        fontSize = size;
        fontSizeIsSp = isSp;
        return this;
    }

    public SpanUtils setBold() {
        bold = true;
        return this;
    }

    public SpanUtils setClickSpan(ClickableSpan clickSpan) {
        this.clickSpan = clickSpan;
        return this;
    }

    public SpanUtils setLineHeight(int lineHeight, int align) {
        this.lineHeight = lineHeight;
        this.lineHeightAlign = align;
        return this;
    }

    public SpannableStringBuilder create() {
        apply();
        return builder;
    }

    private void apply() {
        int start = builder.length();
        if (text != null) {
            builder.append(text);
        } else if (imageResId != UNSET) {
            Drawable drawable = ContextCompat.getDrawable(Utils.getApp(), imageResId);
            builder.append("\u00a0");
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                builder.setSpan(new DrawableSpan(drawable, imageAlign), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } else {
            return;
        }
        int end = builder.length();
        int flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
        if (hasForegroundColor) {
            builder.setSpan(new ForegroundColorSpan(foregroundColor), start, end, flag);
        }
        if (fontSize != UNSET) {
            builder.setSpan(new AbsoluteSizeSpan(fontSize, fontSizeIsSp), start, end, flag);
        }
        if (bold) {
            builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, flag);
        }
        if (lineHeight != UNSET) {
            builder.setSpan(new FixedLineHeightSpan(lineHeight, lineHeightAlign), start, end, flag);
        }
        if (clickSpan != null) {
            builder.setSpan(clickSpan, start, end, flag);
        }
        text = null;
        imageResId = UNSET;
        hasForegroundColor = false;
        fontSize = UNSET;
        bold = false;
        lineHeight = UNSET;
        clickSpan = null;
    }

    private static final class FixedLineHeightSpan implements LineHeightSpan {
        private final int height;
        private final int align;

        FixedLineHeightSpan(int height, int align) {
            this.height = height;
            this.align = align;
        }

        @Override
        public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int lineHeight, Paint.FontMetricsInt fm) {
            int need = height - (fm.descent - fm.ascent);
            if (need <= 0) {
                return;
            }
            if (align == ALIGN_TOP) {
                fm.descent += need;
            } else if (align == ALIGN_CENTER) {
                fm.descent += need / 2;
                fm.ascent -= need - need / 2;
            } else {
                fm.ascent -= need;
            }
            fm.top = Math.min(fm.top, fm.ascent);
            fm.bottom = Math.max(fm.bottom, fm.descent);
        }
    }

    private static final class DrawableSpan extends ReplacementSpan {
        private final Drawable drawable;
        private final int align;

        DrawableSpan(Drawable drawable, int align) {
            this.drawable = drawable;
            this.align = align;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            return drawable.getBounds().right;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            int height = drawable.getBounds().height();
            float transY;
            if (align == ALIGN_TOP) {
                transY = top;
            } else if (align == ALIGN_CENTER) {
                transY = (top + bottom - height) / 2f;
            } else if (align == ALIGN_BASELINE) {
                transY = y - height;
            } else {
                transY = bottom - height;
            }
            canvas.save();
            canvas.translate(x, transY);
            drawable.draw(canvas);
            canvas.restore();
        }
    }
}
