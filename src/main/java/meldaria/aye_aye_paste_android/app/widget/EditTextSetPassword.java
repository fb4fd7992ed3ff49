/*
 * An EditText that paints a fixed grey label, "设置密码", at its left side and reports taps on its
 * left or right compound drawable to listeners. onDraw paints the label first, so the field's own
 * content draws over it. onTouchEvent checks only finger-up events against the drawable areas. The
 * right drawable is tested before the left, and a hit consumes the event.
 */
package meldaria.aye_aye_paste_android.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import meldaria.aye_aye_paste_android.R;

public class EditTextSetPassword extends EditText {
    private DrawableLeftListener drawableLeftListener;
    private DrawableRightListener drawableRightListener;

    public EditTextSetPassword(Context context) {
        super(context);
    }

    public EditTextSetPassword(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public EditTextSetPassword(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    final int TYPE_NONE = 0;
    final int TYPE_ONE = 1;
    final int TYPE_TWO = 2;
    final int TYPE_THREE = 3;

    @Override
    protected void onDraw(Canvas canvas) {
        // A new Paint is made on each draw. The label's baseline is half the height plus 10; for
        // example, a height of 100 gives a baseline at y 60, with x fixed at 44.
        Paint paint = new Paint();// 声明paint
        paint.setTextSize(36);// 设置文字大小
        paint.setColor(getResources().getColor(R.color.c_959595));
        String content = "设置密码";// 提示文字
        canvas.drawText(content, 44, (getHeight() / 2) + 10, paint);// 开始绘制
        // Called after the label, so the entered text and cursor are painted on top of it.
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the up event is tested, so down and move still reach EditText and focus and cursor
        // placement keep working.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (drawableRightListener != null) {
                // Index 2 of getCompoundDrawables is the right drawable. Its hit zone is the
                // rightmost strip as wide as its bounds; for example, width 600 and drawable 48
                // gives x ≥ 552.
                Drawable rightDrawable = getCompoundDrawables()[2];
                if (rightDrawable != null && event.getX() >= (getWidth() - rightDrawable.getBounds().width())) {
                    drawableRightListener.onDrawableRightClick(this);
                    // Returning true keeps EditText from also handling this up event.
                    return true;
                }
            }
            // The right side is checked first, so on a view narrow enough for the zones to
            // overlap, the right listener wins.
            if (drawableLeftListener != null) {
                Drawable leftDrawable = getCompoundDrawables()[0];
                // The left zone runs from x 0 to the drawable's bounds width, with padding not
                // taken into account.
                if (leftDrawable != null && event.getX() <= leftDrawable.getBounds().width()) {
                    drawableLeftListener.onDrawableLeftClick(this);
                    return true;
                }
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Passing null turns off the left-side check.
     */
    public void setDrawableLeftListener(EditTextSetPassword.DrawableLeftListener listener) {
        this.drawableLeftListener = listener;
    }

    public void setDrawableRightListener(EditTextSetPassword.DrawableRightListener listener) {
        this.drawableRightListener = listener;
    }

    public interface DrawableLeftListener {
        void onDrawableLeftClick(View view);
    }

    public interface DrawableRightListener {
        void onDrawableRightClick(View view);
    }
}
