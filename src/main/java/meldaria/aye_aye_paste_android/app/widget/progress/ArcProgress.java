/*
 * Draws a 270° ring gauge: a light background arc, then the progress arc over it in a second
 * colour, sized to the largest square that fits the view.
 */
package meldaria.aye_aye_paste_android.app.widget.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * detail: 圆弧进度 (270°, 进度 0-100, 超出按满显示)
 */
public class ArcProgress extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int progress = 0;

    public ArcProgress(Context context) {
        this(context, null);
    }

    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(8 * getResources().getDisplayMetrics().density);
    }

    public void setProgress(int progress) {
        // Stored without clamping, so getProgress returns a value such as 150 as given; only the
        // drawing clamps it.
        this.progress = progress;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = paint.getStrokeWidth();
        // Shrinks the square by one stroke width so the half of the stroke that lies outside the
        // arc's path stays inside the view.
        float size = Math.min(getWidth(), getHeight()) - stroke;
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        rect.set(left, top, left + size, top + size);
        paint.setColor(Color.parseColor("#E5E5E5"));
        // Starts at 135°, measured clockwise from 3 o'clock (lower left); sweeping 270° leaves the
        // bottom quarter open.
        canvas.drawArc(rect, 135, 270, false, paint);
        paint.setColor(Color.parseColor("#BA9242"));
        // The sweep is 270 * clamped progress / 100: progress 50 gives 135°, -10 gives 0° and 150
        // gives 270°.
        canvas.drawArc(rect, 135, 270 * Math.max(0, Math.min(progress, 100)) / 100f, false, paint);
    }
}
