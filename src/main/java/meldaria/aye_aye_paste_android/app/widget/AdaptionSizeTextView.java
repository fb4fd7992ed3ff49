/*
 * Single-line TextView that shrinks its text until the text fits the width. The text size at
 * construction is kept as the upper bound. Each change of text or size re-measures from that bound
 * downward in 1px steps.
 */
package meldaria.aye_aye_paste_android.app.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * detail: 文字过长时缩小字号以显示在一行内
 */
public class AdaptionSizeTextView extends TextView {

    private float maxTextSize;

    public AdaptionSizeTextView(Context context) {
        this(context, null);
    }

    public AdaptionSizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Captured once, so a later setTextSize, including the one fitText makes, never raises the
        // bound.
        maxTextSize = getTextSize();
        setSingleLine(true);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // During inflation the width is still 0, so fitting does nothing until onSizeChanged
        // supplies a real width.
        fitText(getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitText(w);
    }

    private void fitText(int width) {
        int available = width - getPaddingLeft() - getPaddingRight();
        if (available <= 0 || maxTextSize <= 0) return;
        Paint paint = new Paint(getPaint());
        float size = maxTextSize;
        paint.setTextSize(size);
        String text = getText().toString();
        // For example, with a 40px bound and text measuring 500px in 400px of space, the size
        // drops a pixel at a time until the text fits; it never goes below 1px.
        while (size > 1 && paint.measureText(text) > available) {
            size -= 1;
            paint.setTextSize(size);
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
