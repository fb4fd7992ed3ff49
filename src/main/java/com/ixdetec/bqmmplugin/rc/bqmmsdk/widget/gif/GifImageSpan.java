/*
 * Draws an animated sticker inline in text, taking each frame from a GifAnimationDrawable and
 * centering it on the line. startAnimation starts the refresh, tick and schedule runnables, which
 * share one main-looper handler. stopAnimation flags the ticker so that loop winds down.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.gif;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.style.DynamicDrawableSpan;

import com.ixdetec.bqmmplugin.bqmmsdk.sdk.BQMMSdkManager;

public class GifImageSpan extends DynamicDrawableSpan {

	ViewInvalidator invalidator;
	Drawable drawable;

	FrameTickRunnable ticker;

	public GifImageSpan(Drawable d, ViewInvalidator invalidator) {
		super();
		drawable = d;
		this.invalidator = invalidator;
	}

	/**
	 * Synchronized so concurrent starts cannot create two tickers. A running ticker is left alone,
	 * while a cancelled one is replaced by a fresh ticker.
	 */
	public synchronized void startAnimation() {
		if (ticker == null || ticker.cancelled == true) {
			Handler handler = new Handler(Looper.getMainLooper());

			ticker = new FrameTickRunnable(this, handler);
			BQMMSdkManager.getInstance().getExecutor().execute(new FrameRefreshRunnable(this, handler, ticker));
		} else {
			return;
		}
	}

	@Override
	public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
			Paint paint) {
		Drawable b = getDrawable();
		canvas.save();

		// Centers the frame in the line box: top 0, bottom 60 and a frame height of 40 give an
		// offset of 10.
		int transY = top + (bottom - top - b.getBounds().bottom) / 2;

		canvas.translate(x, transY);
		b.draw(canvas);
		canvas.restore();
	}

	public void stopAnimation() {
		if (ticker != null) {
			ticker.cancelled = true;
		}
	}

	@Override
	public Drawable getDrawable() {
		return ((GifAnimationDrawable) drawable).getCurrentFrame();
	}

	@Override
	public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
		Drawable d = getDrawable();
		Rect bounds = d.getBounds();

		if (fontMetricsInt != null) {

			Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
			int fontHeight = fmPaint.bottom - fmPaint.top;
			int drHeight = (bounds.bottom - bounds.top) / 2;

			// Places the drawable's center a quarter font height above the baseline: a font height
			// of 40 and a frame height of 60 give ascent -40 and descent 20.
			int centerY = fontHeight / 4;

			int bottom = drHeight - centerY;

			fontMetricsInt.ascent = -drHeight - centerY;
			fontMetricsInt.descent = bottom;
			fontMetricsInt.top = fontMetricsInt.ascent;
			fontMetricsInt.bottom = bottom;
		}

		return bounds.right;
	}

}
