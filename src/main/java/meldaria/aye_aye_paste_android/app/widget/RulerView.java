/*
 * A horizontal ruler for picking a number. The value stays at the centre under a fixed indicator
 * while the ticks move around it. setValue sets the range and step and clamps the value; dragging
 * turns each full gap of finger travel into one step. Both paths redraw and call the listener.
 * onDraw places ticks gap pixels apart on both sides of the centre, with a longer, labelled tick
 * every tenth step counted from min.
 */
package meldaria.aye_aye_paste_android.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * detail: 刻度尺, 左右拖动选择数值
 */
public class RulerView extends View {

    /**
     * detail: 数值变化
     */
    public interface OnValueChangeListener {
        void onValueChange(float value);
    }

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Tick spacing of 8 dp in pixels; one gap of drag equals one step of per.
     */
    private final float gap;
    private float value;
    private float min = 0;
    private float max = 100;
    private float per = 1;
    private float lastX;
    private OnValueChangeListener listener;

    public RulerView(Context context) {
        this(context, null);
    }

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        gap = 8 * density;
        linePaint.setColor(Color.parseColor("#999999"));
        linePaint.setStrokeWidth(density);
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        indicatorPaint.setColor(Color.parseColor("#BA9242"));
        indicatorPaint.setStrokeWidth(2 * density);
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    /**
     * @param selected 当前值
     * @param min      最小值
     * @param max      最大值
     * @param per      每一格的值
     */
    public void setValue(float selected, float min, float max, float per) {
        this.min = min;
        this.max = max;
        this.per = per;
        // Clamped into min to max, so selected 120 with a range of 0 to 100 gives 100. The
        // listener is called even when the value is unchanged.
        this.value = Math.max(min, Math.min(max, selected));
        invalidate();
        if (listener != null) listener.onValueChange(value);
    }

    public float getValue() {
        return value;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // A finger moving left gives positive steps and raises the value. The int cast
                // drops partial gaps, so 20 px of travel with a 16 px gap is 1 step.
                int steps = (int) ((lastX - event.getX()) / gap);
                if (steps != 0) {
                    // lastX moves only by whole gaps, so the leftover 4 px carries into the next
                    // move instead of being lost.
                    lastX -= steps * gap;
                    float newValue = Math.max(min, Math.min(max, value + steps * per));
                    // At either end, clamping leaves the value unchanged, so no redraw or callback
                    // happens.
                    if (newValue != value) {
                        value = newValue;
                        invalidate();
                        if (listener != null) listener.onValueChange(value);
                    }
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float center = getWidth() / 2f;
        float height = getHeight();
        // Covers half the width plus one tick: a 360 px view with 16 px gaps gives 12 ticks on
        // each side.
        int half = (int) (center / gap) + 1;
        for (int i = -half; i <= half; i++) {
            float v = value + i * per;
            if (v < min || v > max) continue;
            float x = center + i * gap;
            // The step index is counted from min and rounded to absorb float error, so major ticks
            // sit at min, min + 10 * per, and so on, whatever the current value.
            int index = Math.round((v - min) / per);
            boolean major = index % 10 == 0;
            canvas.drawLine(x, 0, x, major ? height / 2f : height / 4f, linePaint);
            // Labels are cut to int, so a fractional value is shown as a whole number.
            if (major) canvas.drawText(String.valueOf((int) v), x, height * 0.8f, textPaint);
        }
        canvas.drawLine(center, 0, center, height * 0.6f, indicatorPaint);
    }
}
