/*
 * An ImageSpan that draws its drawable vertically centred in the line box and can be switched off
 * from drawing. getSize widens the line's font metrics to the drawable's height so the line is
 * tall enough. A hidden span still reserves its width, because getSize ignores the hidden flag.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenteredImageSpan extends ImageSpan {
    /**
     * When true, draw returns at once, but getSize still reserves space, so text does not reflow
     * when the span is hidden or shown.
     */
    private boolean hidden = false;

    public CenteredImageSpan(Drawable b) {
        super(b);
    }

    public void setHidden(Boolean hidden) {
        this.hidden = hidden;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text,
                     int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        if (hidden) {
            return;
        }
        // image to draw
        Drawable b = getDrawable();
        canvas.save();
        int transY;
        // Worked example: top=0, bottom=60 and a drawable bounds bottom of 40 give
        // transY=(60-0-40)/2+0=10, leaving 10px above and below. bounds.bottom is used as the
        // height, which holds when the bounds start at 0.
        transY = (bottom - top - b.getBounds().bottom) / 2 + top;
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text,
                       int start, int end,
                       Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;

            // Example: font height 40 and drawable height 60 give ascent=-(30+10)=-40 and
            // descent=30-10=20. That spans 60px, the drawable's height, shifted up by a quarter of
            // the font height.
            fm.ascent = -(drHeight / 2 + fontHeight / 4);
            fm.top = fm.ascent;
            fm.bottom = drHeight / 2 - fontHeight / 4;
            fm.descent = drHeight / 2 - fontHeight / 4;

        }
        // The advance width is the bounds' right edge, which equals the drawable width when the
        // bounds start at x=0.
        return rect.right;
    }
}
