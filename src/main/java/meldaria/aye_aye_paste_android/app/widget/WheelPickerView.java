/*
 * Draws a vertical wheel of strings, five rows tall by default, with the selected item centered
 * between two divider lines and the rows beyond them fading out. Touch drags shift a pixel
 * scrollOffset relative to selectedIndex; on release a fling or a snap animation runs through the
 * Scroller, and computeScroll feeds its position back into scrollOffset. When an animation
 * settles, the offset folds into selectedIndex, resets to zero and the listener is told of the new
 * item. setItems and setSelectedIndex reset the offset without notifying.
 */
package meldaria.aye_aye_paste_android.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WheelPickerView extends View {
    private static final int VISIBLE_ITEM_COUNT = 5;

    private static final int ITEM_HEIGHT_DP = 48;
    private static final int TEXT_SIZE_DP = 15;
    private static final int TEXT_SIZE_SELECTED_DP = 18;
    private static final int TEXT_COLOR_SELECTED = Color.parseColor("#282828");
    private static final int TEXT_COLOR_NORMAL = Color.parseColor("#9B9B9B");
    private static final int LINE_COLOR = Color.parseColor("#E3E0DE");
    private static final int LINE_WIDTH_DP = 1;

    public interface OnItemSelectedListener {
        void onItemSelected(int index, String item);
    }

    private List<String> items = new ArrayList<>();
    private int selectedIndex = 0;
    private int itemHeight;
    private int fadeRange;
    private Paint selectedPaint;
    private Paint normalPaint;
    private Paint linePaint;

    private float lastTouchY;
    /**
     * Pixel shift of every row from its resting place around selectedIndex; positive moves rows
     * down, toward lower indexes reaching the center.
     */
    private int scrollOffset;
    private boolean isDragging;
    private Scroller scroller;
    private VelocityTracker velocityTracker;
    private int minFlingVelocity;
    private int maxFlingVelocity;
    /**
     * Runs the delayed settle on the main thread; scheduleSettle clears all of its pending work
     * first, so only the latest settle stays queued.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private OnItemSelectedListener onItemSelectedListener;

    public WheelPickerView(Context context) {
        this(context, null);
    }

    public WheelPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        final float density = context.getResources().getDisplayMetrics().density;
        final float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        itemHeight = (int) (ITEM_HEIGHT_DP * density);
        fadeRange = 2;

        selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedPaint.setTextAlign(Paint.Align.CENTER);
        selectedPaint.setTextSize(TEXT_SIZE_SELECTED_DP * scaledDensity);
        selectedPaint.setColor(TEXT_COLOR_SELECTED);
        selectedPaint.setStyle(Paint.Style.FILL);

        normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        normalPaint.setTextAlign(Paint.Align.CENTER);
        normalPaint.setTextSize(TEXT_SIZE_DP * scaledDensity);
        normalPaint.setColor(TEXT_COLOR_NORMAL);
        normalPaint.setStyle(Paint.Style.FILL);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(LINE_COLOR);
        linePaint.setStrokeWidth((int) (LINE_WIDTH_DP * density));
        linePaint.setStyle(Paint.Style.STROKE);

        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public void setItems(List<String> newItems) {
        items = new ArrayList<>(newItems);
        // Keeps the old selection if still in range; for an empty list it becomes 0.
        selectedIndex = Math.min(selectedIndex, Math.max(0, items.size() - 1));
        scrollOffset = 0;
        invalidate();
    }

    public void setItems(String[] newItems) {
        setItems(Arrays.asList(newItems));
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public void setSelectedIndex(int index) {
        if (items.isEmpty()) {
            return;
        }
        selectedIndex = clampIndex(index);
        scrollOffset = 0;
        invalidate();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public String getSelectedItem() {
        if (items.isEmpty()) {
            return "";
        }
        return items.get(selectedIndex);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (items.isEmpty()) {
            return;
        }

        int width = getWidth();
        int height = getHeight();
        int centerY = height / 2;
        int topLineY = centerY - itemHeight / 2;
        int bottomLineY = centerY + itemHeight / 2;

        int itemCount = items.size();
        for (int i = 0; i < itemCount; i++) {
            // Row i is centered at centerY plus its distance in rows from the selection, plus the
            // drag offset; with itemHeight 100, centerY 250, selectedIndex 3 and scrollOffset 0,
            // row 4 sits at 350.
            int offsetY = (i - selectedIndex) * itemHeight + centerY + scrollOffset;
            // Rows whose half-height span lies wholly outside the view are skipped.
            if (offsetY + itemHeight / 2 < 0 || offsetY - itemHeight / 2 > height) {
                continue;
            }

            String text = items.get(i);
            Paint paint = isCentered(i) ? selectedPaint : normalPaint;
            // Items fade out with their distance from the center line
            float fadeRatio = Math.abs(offsetY - centerY) / (float) (fadeRange * itemHeight);
            // Alpha drops 30% per row of distance: one row away gives 1 − 0.5·0.6 = 0.7, alpha
            // 178; two rows away give 0.4, alpha 102.
            int alpha = (int) (255 * Math.max(0f, 1f - fadeRatio * 0.6f));
            paint.setAlpha(alpha);

            Rect bounds = new Rect();
            paint.getTextBounds(text, 0, text.length(), bounds);
            float x = width / 2f;
            // Shifts the baseline so the measured glyph bounds sit centered on offsetY instead of
            // resting on it.
            float y = offsetY + bounds.height() / 2 - bounds.bottom;
            canvas.drawText(text, x, y, paint);
            // The paints are shared between rows and frames, so alpha is restored to full after
            // each draw.
            paint.setAlpha(255);
        }

        canvas.drawLine(0, topLineY, width, topLineY, linePaint);
        canvas.drawLine(0, bottomLineY, width, bottomLineY, linePaint);
        drawFadeMask(canvas, width, height, topLineY, bottomLineY);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five rows is the preferred height; an EXACTLY spec overrides it and AT_MOST can only
        // shrink it, while width always takes the spec size.
        int desiredHeight = VISIBLE_ITEM_COUNT * itemHeight;
        int specMode = MeasureSpec.getMode(heightMeasureSpec);
        int specSize = MeasureSpec.getSize(heightMeasureSpec);
        int height;
        if (specMode == MeasureSpec.EXACTLY) {
            height = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            height = Math.min(desiredHeight, specSize);
        } else {
            height = desiredHeight;
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are consumed even with no items, so they never reach views underneath.
        if (items.isEmpty()) {
            return true;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);

        switch (event.getAction()) {
            // Pointer down and up actions fall to default.
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any running fling or snap at its current position.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                lastTouchY = event.getY();
                isDragging = false;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity is in pixels per second, capped at the system maximum; the tracker is
                // recycled so each gesture starts with a fresh one.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                float velocityY = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (Math.abs(velocityY) >= minFlingVelocity) {
                    fling((int) velocityY);
                } else {
                    settle();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                float deltaY = event.getY() - lastTouchY;
                lastTouchY = event.getY();
                // Only the offset changes while dragging; selectedIndex is fixed until settle
                // folds the offset back into it.
                scrollOffset += (int) deltaY;
                isDragging = true;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    @Override
    public void computeScroll() {
        if (!scroller.computeScrollOffset()) {
            return;
        }
        // Scroller positions are offsets relative to the current selectedIndex, so reaching 0
        // means the chosen row is centered.
        scrollOffset = scroller.getCurrY();
        postInvalidateOnAnimation();
        if (scroller.isFinished()) {
            scrollOffset = 0;
            notifySelected();
            invalidate();
        }
    }

    private void fling(int velocityY) {
        int startOffset = scrollOffset;
        // Bounds are in offset pixels: maxOffset brings item 0 to the center and minOffset brings
        // the last item there.
        int maxOffset = selectedIndex * itemHeight;
        int minOffset = -(items.size() - 1 - selectedIndex) * itemHeight;
        scroller.fling(0, scrollOffset, 0, velocityY, 0, 0, minOffset, maxOffset);
        postInvalidateOnAnimation();
        // The snap is queued 50 ms after the fling starts; settle aborts the scroller, so the snap
        // then continues from wherever the fling has reached.
        scheduleSettle();
    }

    private void scheduleSettle() {
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(this::settle, 50L);
    }

    private void settle() {
        // Rounds the offset to whole rows with the sign flipped, because a negative offset means
        // later rows moved up; with itemHeight 100 and offset −130, steps is 1.
        int steps = -Math.round(scrollOffset / (float) itemHeight);
        int targetIndex = clampIndex(selectedIndex + steps);
        // Re-expresses the offset relative to the target row: −130 plus 100 leaves −30, so the
        // snap animates 30 px back to 0.
        scrollOffset += (targetIndex - selectedIndex) * itemHeight;
        int dy = 0 - scrollOffset;
        if (dy == 0) {
            // Already aligned, so the listener is notified at once instead of from computeScroll.
            selectedIndex = targetIndex;
            notifySelected();
            return;
        }
        selectedIndex = targetIndex;
        scroller.abortAnimation();
        scroller.startScroll(0, scrollOffset, 0, dy, 200);
        postInvalidateOnAnimation();
    }

    private void notifySelected() {
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(selectedIndex, items.isEmpty() ? "" : items.get(selectedIndex));
        }
    }

    private boolean isCentered(int index) {
        int offsetY = (index - selectedIndex) * itemHeight + scrollOffset;
        // True only for the row whose center lies strictly within half a row of the center line.
        return Math.abs(offsetY) < itemHeight / 2;
    }

    // Paints white gradients above the top line and below the bottom line
    private void drawFadeMask(Canvas canvas, int width, int height, int topLineY, int bottomLineY) {
        Paint fadePaint = new Paint();
        // Upper rows get more opaque toward the top: progress is 1 at y 0 and falls toward 0 at
        // the line; with topLineY 216, row 108 has progress 0.5 and alpha 110, up to a maximum of
        // 220.
        for (int i = 0; i < topLineY; i++) {
            float progress = (float) (topLineY - i) / (float) topLineY;
            float eased = smoothStep(progress);
            int alpha = (int) (eased * 220f);
            fadePaint.setColor(Color.argb(alpha, 255, 255, 255));
            canvas.drawRect(0, i, width, i + 1, fadePaint);
        }

        int lowerRange = height - bottomLineY;
        // This loop only runs when height exceeds bottomLineY, so lowerRange is never zero inside
        // it; the upper loop likewise never runs with topLineY 0.
        for (int i = bottomLineY; i < height; i++) {
            float progress = (float) (i - bottomLineY) / (float) lowerRange;
            float eased = smoothStep(progress);
            int alpha = (int) (eased * 220f);
            fadePaint.setColor(Color.argb(alpha, 255, 255, 255));
            canvas.drawRect(0, i, width, i + 1, fadePaint);
        }
    }

    private float smoothStep(float value) {
        float clamped = Math.max(0f, Math.min(1f, value));
        // The cubic 3t² − 2t³ has zero slope at both ends, so the gradient blends smoothly into
        // the clear middle band and the edge.
        return clamped * clamped * (3f - 2f * clamped);
    }

    private int clampIndex(int index) {
        // An empty list gives −1 clamped up to 0, which is why callers check isEmpty before
        // indexing.
        return Math.max(0, Math.min(index, items.size() - 1));
    }
}
