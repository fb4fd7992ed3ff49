/*
 * Draws a vertical wheel of rows, with the selected item centred between two lines; scrollY is the
 * drag offset in pixels from the selected row. Touch moves change scrollY. On release, settle adds
 * a fling distance, rounds to a whole number of rows, clamps at the ends unless cyclic, and
 * animates with a Scroller. computeScroll copies the animation into scrollY; when it ends, it
 * folds the offset into selected, resets scrollY to zero and calls the listener. Items are shown
 * with String.valueOf.
 */
package meldaria.aye_aye_paste_android.im.widget.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器: 上下滑动选择一项, 选中项居中显示
 */
public class WheelPicker extends View {

    public interface ItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    /**
     * Sets the default height; onDraw also draws one extra row above and below so partly scrolled
     * rows appear.
     */
    private static final int VISIBLE_ITEMS = 5;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private VelocityTracker velocityTracker;
    private List data = new ArrayList();
    private int selected;
    private int itemHeight;
    /**
     * Positive values bring later items toward the centre.
     */
    private int scrollY;
    private float lastY;
    private boolean cyclic;
    private ItemSelectedListener listener;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // 44 dp converted to pixels.
        itemHeight = (int) (44 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // scaledDensity makes the text follow the user's font-size setting.
        textPaint.setTextSize(16 * context.getResources().getDisplayMetrics().scaledDensity);
        linePaint.setColor(Color.parseColor("#E3E0DE"));
        linePaint.setStrokeWidth(density);
        scroller = new Scroller(context);
    }

    public void setData(List data) {
        scroller.forceFinished(true);
        this.data = data == null ? new ArrayList() : data;
        // Keeps the previous index when still in range and clamps it otherwise; an empty list
        // gives max(0, -1) = 0.
        selected = Math.max(0, Math.min(selected, this.data.size() - 1));
        scrollY = 0;
        invalidate();
    }

    public List getData() {
        return data;
    }

    public void setDataAndSelect(List data, int position) {
        setData(data);
        setSelectedItemPosition(position);
    }

    public void setSelectedItemPosition(int position) {
        if (data.isEmpty()) return;
        scroller.forceFinished(true);
        // In cyclic mode out-of-range positions wrap, e.g. -1 in 10 items selects 9; otherwise
        // they are clamped.
        selected = normalize(position);
        scrollY = 0;
        invalidate();
    }

    public int getCurrentItemPosition() {
        return selected;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setItemTextSize(int size) {
        textPaint.setTextSize(size);
        invalidate();
    }

    public void setOnItemSelectedListener(ItemSelectedListener listener) {
        this.listener = listener;
    }

    private int normalize(int position) {
        int size = data.size();
        // The second modulo fixes negatives: -1 % 10 = -1, +10 = 9, % 10 = 9. size must be
        // non-zero here.
        if (cyclic) return ((position % size) + size) % size;
        return Math.max(0, Math.min(position, size - 1));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Preferred height is five rows plus padding, e.g. 220 dp with 44 dp rows; resolveSize
        // applies the parent's limits.
        int height = resolveSize(itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        if (data.isEmpty()) return;
        // Floor division: Java rounds toward zero, so negatives are lowered first. With itemHeight
        // 100, scrollY -30 gives first -1 and shift 70, and scrollY 130 gives first 1 and shift
        // 30.
        int first = (scrollY >= 0 ? scrollY : scrollY - itemHeight + 1) / itemHeight;
        float shift = scrollY - first * itemHeight;
        // half is 3, so seven rows are drawn.
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int position = selected + first + i;
            // Without cycling, rows beyond either end stay blank.
            if (!cyclic && (position < 0 || position >= data.size())) continue;
            float y = centerY + i * itemHeight - shift;
            // Distance in rows from the centre; under 0.5 means the row inside the centre band,
            // drawn in the dark colour.
            float distance = Math.abs(y - centerY) / itemHeight;
            textPaint.setColor(distance < 0.5f ? Color.parseColor("#282828") : Color.parseColor("#9B9B9B"));
            // Fades with distance over half + 1 = 4 rows: distance 2 gives 255 * 0.5 = 127, and it
            // never drops below 0.2 * 255 = 51.
            textPaint.setAlpha((int) (255 * Math.max(0.2f, 1f - distance / (half + 1))));
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            // ascent is negative, so this shift centres the glyphs vertically on y.
            float baseline = y - (metrics.ascent + metrics.descent) / 2f;
            canvas.drawText(String.valueOf(data.get(normalize(position))), centerX, baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) return false;
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastY = event.getY();
                // Stops scrolling parents from taking over the gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // A finger moving up lowers the y value, which raises scrollY and brings later
                // items to the centre.
                scrollY += (int) (lastY - event.getY());
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                // Velocity is in px/s; it is negated to match scrollY and quartered as extra
                // travel, e.g. an upward fling of 2000 px/s adds 500 px.
                int fling = (int) (-velocityTracker.getYVelocity() / 4);
                velocityTracker.recycle();
                velocityTracker = null;
                settle(scrollY + fling);
                return true;
        }
        return super.onTouchEvent(event);
    }

    /** 滚动到离 target 最近的一项并选中 */
    private void settle(int target) {
        // With itemHeight 100, a target of 260 rounds 2.6 to 3 rows, and -140 rounds -1.4 to -1.
        int steps = Math.round(target / (float) itemHeight);
        if (!cyclic) {
            // Keeps selected + steps within 0..size-1, e.g. selected 1 with steps -3 becomes -1.
            steps = Math.max(-selected, Math.min(steps, data.size() - 1 - selected));
        }
        // Animates from the current offset to a whole-row offset over 250 ms.
        scroller.startScroll(0, scrollY, 0, steps * itemHeight - scrollY, 250);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (!scroller.computeScrollOffset()) return;
        scrollY = scroller.getCurrY();
        if (scroller.isFinished()) {
            // At the end scrollY is an exact multiple of itemHeight, so the division gives the row
            // count; normalize wraps it in cyclic mode.
            selected = normalize(selected + scrollY / itemHeight);
            scrollY = 0;
            if (listener != null) listener.onItemSelected(this, data.get(selected), selected);
        }
        invalidate();
    }
}
