/*
 * Draws five stars across its content width, filling the first rating ones in the on colour, and
 * turns touch positions into a rating. setRating clamps to 0..5 and redraws, but touches clamp to
 * 1..5, so a touch can never clear the rating. The listener hears of a touch only when the picked
 * star differs from the current one, and of setRating only when notify is true.
 */
package meldaria.aye_aye_paste_android.store.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of five stars. Tapping or dragging over it picks a whole-star rating from 1 to 5 while
 * it is clickable.
 */
public class RatingBarView extends View {

    private static final int STAR_COUNT = 5;
    private static final int COLOR_ON = 0xFFFFC145;
    private static final int COLOR_OFF = 0xFFDDDDDD;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    private final float density;
    private int rating;
    private OnRatingListener onRatingListener;

    public RatingBarView(Context context) {
        this(context, null);
    }

    public RatingBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Cached so onMeasure can turn its 20dp star and 4dp gap into pixels.
        density = context.getResources().getDisplayMetrics().density;
        setClickable(true);
    }

    public void setOnRatingListener(OnRatingListener onRatingListener) {
        this.onRatingListener = onRatingListener;
    }

    public void setRating(int rating, boolean notify) {
        // Example: setRating(7, false) stores 5 and setRating(-2, false) stores 0, with no
        // callback for either.
        this.rating = Math.max(0, Math.min(STAR_COUNT, rating));
        invalidate();
        if (notify && onRatingListener != null) {
            onRatingListener.onRating(this, this.rating);
        }
    }

    private float starSize() {
        // Star diameter is the smaller of the content height and one fifth of the content width;
        // content 300px wide and 40px high gives min(40, 60) = 40.
        return Math.min(getHeight() - getPaddingTop() - getPaddingBottom(),
                (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) STAR_COUNT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int star = (int) (20 * density);
        int gap = (int) (4 * density);
        // Wanted size is five stars plus five gaps plus padding; at density 2 that is 5 * (40 + 8)
        // = 240px wide and 40px tall before padding, then resolveSize fits it to the parent's
        // spec.
        int width = STAR_COUNT * (star + gap) + getPaddingLeft() + getPaddingRight();
        int height = star + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = starSize();
        if (size <= 0) {
            return;
        }
        // Each star sits at the left edge of its fifth of the width rather than centred in it, so
        // spare width shows as space after each star.
        float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) STAR_COUNT;
        float cy = getPaddingTop() + size / 2;
        for (int i = 0; i < STAR_COUNT; i++) {
            float cx = getPaddingLeft() + cell * i + size / 2;
            buildStar(cx, cy, size / 2);
            paint.setColor(i < rating ? COLOR_ON : COLOR_OFF);
            canvas.drawPath(starPath, paint);
        }
    }

    private void buildStar(float cx, float cy, float outer) {
        // Ten points alternate between the outer radius and 0.4 of it, 36 degrees apart and
        // starting straight up, which traces a five-pointed star.
        float inner = outer * 0.4f;
        starPath.reset();
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isClickable() || !isEnabled()) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) STAR_COUNT;
            // Example: content 300px wide gives cell 60, so a touch 130px past the left padding
            // picks 130 / 60 = 2, plus 1, star 3; touches left or right of the stars clamp to 1 or
            // 5.
            int picked = cell <= 0 ? 0 : (int) ((event.getX() - getPaddingLeft()) / cell) + 1;
            picked = Math.max(1, Math.min(STAR_COUNT, picked));
            if (picked != rating) {
                setRating(picked, true);
            }
            if (action == MotionEvent.ACTION_UP) {
                performClick();
            }
        }
        return true;
    }

    public interface OnRatingListener {
        void onRating(Object bindObject, int ratingScore);
    }
}
