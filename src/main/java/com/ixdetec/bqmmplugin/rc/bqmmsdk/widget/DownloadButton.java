/*
 * Paints its background in onDraw before TextView draws the text on top. The background is a
 * rounded rectangle inset by half the border width, with a corner radius of one eighth of the
 * height. Two text colours are stored, and the one matching the current state is pushed to the
 * TextView, so the colour setters and setState can be called in any order. Progress is held as a
 * percentage and painted only while downloading.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A download button. In state 0 it shows its text; in state 1 (downloading) it fills from the
 * left with the progress color over the second color. A border in the stock color is drawn when
 * one is set.
 */
public class DownloadButton extends TextView {
    public static final int STATE_NORMAL = 0;
    public static final int STATE_DOWNLOADING = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int state = STATE_NORMAL;
    private float progress;
    private int stockColor;
    private float stockSize = 1F;
    private int progressColor = 0xFF36CAB6;
    private int secondColor;
    private int textColor;
    private int textCoverColor;

    public DownloadButton(Context context) {
        this(context, null);
    }

    public DownloadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        textColor = getCurrentTextColor();
        textCoverColor = textColor;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
        // Switching state reapplies the matching stored colour, so the visible text colour follows
        // the state.
        super.setTextColor(state == STATE_DOWNLOADING ? textCoverColor : textColor);
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void setCurrentText(String text) {
        setText(text);
    }

    /**
     * Shows the text and fills the button up to the progress (0 to 100); a negative progress
     * keeps the fill as it is.
     */
    public void setProgressText(String text, float progress) {
        setText(text);
        if (progress >= 0) {
            // Values above 100 are capped, so 150 fills the whole button. Values from 0 to 100
            // fill that share of the width.
            this.progress = Math.min(progress, 100F);
            invalidate();
        }
    }

    public void resetProgress() {
        progress = 0;
        invalidate();
    }

    @Override
    public void setTextColor(int color) {
        textColor = color;
        // While downloading, the new colour is only stored; it appears when the state returns to
        // normal.
        if (state != STATE_DOWNLOADING) {
            super.setTextColor(color);
        }
    }

    public void setTextCoverColor(int color) {
        textCoverColor = color;
        if (state == STATE_DOWNLOADING) {
            super.setTextColor(color);
        }
    }

    public void setStockColor(int color) {
        stockColor = color;
        invalidate();
    }

    public void setStockSize(float size) {
        stockSize = size;
        invalidate();
    }

    public void setBackgroundProgressColor(int color) {
        progressColor = color;
        invalidate();
    }

    public void setBackgroundSecondColor(int color) {
        secondColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting by half the stroke keeps a border of width stockSize inside the view. With 4
        // pixels the rect starts at 2, so the stroke spans 0 to 4.
        float half = stockSize / 2F;
        rect.set(half, half, getWidth() - half, getHeight() - half);
        float radius = getHeight() / 8F;
        if (state == STATE_DOWNLOADING) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(secondColor);
            canvas.drawRoundRect(rect, radius, radius, paint);
            canvas.save();
            // The clip cuts the progress fill at progress percent of the width. At 40 on a
            // 200-pixel button, the first 80 pixels show the progress colour over the second
            // colour, and the rounded corners stay only on the left.
            canvas.clipRect(0, 0, getWidth() * progress / 100F, getHeight());
            paint.setColor(progressColor);
            canvas.drawRoundRect(rect, radius, radius, paint);
            canvas.restore();
        }
        // A stock colour of 0, which is fully transparent, means no border is drawn.
        if (stockColor != 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stockSize);
            paint.setColor(stockColor);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
        // Called last so the text is drawn over the fill and the border.
        super.onDraw(canvas);
    }
}
