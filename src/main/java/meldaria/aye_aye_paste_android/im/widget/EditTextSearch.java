/*
 * Extends EditText so that taps on its left or right compound drawable go to listeners. Callers
 * register listeners through the two setters. On each finger release, onTouchEvent checks the
 * right drawable first and then the left. It consumes the event on a hit and otherwise falls back
 * to normal EditText handling.
 */
package meldaria.aye_aye_paste_android.im.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import meldaria.aye_aye_paste_android.R;

public class EditTextSearch extends EditText {
    final int stateNone = 0;
    final int stateLeft = 1;
    final int stateRight = 2;
    final int stateBoth = 3;

    public EditTextSearch(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint hintPaint = new Paint();
        hintPaint.setTextSize(36f);
        hintPaint.setColor(getResources().getColor(R.color.c_959595));
        super.onDraw(canvas);
    }

    // we need this constructor for LayoutInflater
    public EditTextSearch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public EditTextSearch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override public boolean onTouchEvent(MotionEvent event) {

        // Only the release is hit-tested; down and move events pass straight to EditText.
        if(event.getAction() == MotionEvent.ACTION_UP) {

            if(rightDrawableListener != null) {
                // Index 2 of getCompoundDrawables is the right drawable. The hit zone is the last
                // drawable-width pixels of the view, with padding ignored: a 600-px view and a
                // drawable 48 px wide hit for x >= 552.
                Drawable drawableRight = getCompoundDrawables()[2];
                if(drawableRight != null && event.getX() >= (getWidth() - drawableRight.getBounds().width())) {

                    rightDrawableListener.onRightDrawableClick(this);
                    return true;

                }
            }

            if(leftDrawableListener != null) {
                // Index 0 is the left drawable, and x is measured from the left edge, so a
                // 48-px-wide bound hits for x <= 48. The right check runs first, so it wins when
                // both zones overlap on a narrow view.
                Drawable drawableLeft = getCompoundDrawables()[0];
                if(drawableLeft != null && event.getX() <= drawableLeft.getBounds().width()) {

                    leftDrawableListener.onLeftDrawableClick(this);
                    return true;

                }
            }
        }

        return super.onTouchEvent(event);
    }

    /**
     * Null until its setter runs; a null listener skips that side's hit test entirely.
     */
    private OnRightDrawableClickListener rightDrawableListener;
    private OnLeftDrawableClickListener leftDrawableListener;


    public void setDrawableLeftListener(OnLeftDrawableClickListener listener) {
        this.leftDrawableListener = listener;
    }

    public void setDrawableRightListener(OnRightDrawableClickListener listener) {
        this.rightDrawableListener = listener;
    }

    public interface OnLeftDrawableClickListener {
        void onLeftDrawableClick(View target);
    }

    public interface OnRightDrawableClickListener {
        void onRightDrawableClick(View target);
    }

}
