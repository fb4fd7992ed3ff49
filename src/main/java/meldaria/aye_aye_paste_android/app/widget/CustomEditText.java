/*
 * An EditText that strips whitespace from its text as it is typed, unless symbol mode is on. Its
 * right compound drawable acts as a clear button and shows only while there is text and the view
 * is enabled. The override of setCompoundDrawables remembers the first non-null drawable given for
 * each side, so updateDrawables can hide the right one by passing null and bring it back later. A
 * tap near the right edge clears the text.
 */
package meldaria.aye_aye_paste_android.app.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import meldaria.aye_aye_paste_android.app.utils.AppHelper;

/**
 * <!-- 重写EditText -->
 */
public class CustomEditText extends EditText implements TextWatcher {

    /**
     * Remembered drawables; each is filled once, from the first non-null value passed for its side
     * to setCompoundDrawables.
     */
    private Drawable drawableLeft,drawableRight,drawableTop,drawableBottom;

    private Rect bounds;

    /**
     * When true, onTextChanged leaves whitespace in place.
     */
    boolean symbolMode = false;

    public CustomEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomEditText(Context context) {
        super(context);
        init();
    }


    private void init() {
        updateDrawables();
        addTextChangedListener(this);
    }

    private void updateDrawables() {
        // Empty or disabled hides the right drawable; the other three sides are always restored
        // from the remembered copies.
        if (length() == 0 || !isEnabled()) {
            setCompoundDrawables(drawableLeft, drawableTop, null, drawableBottom);
        } else {
            setCompoundDrawables(drawableLeft, drawableTop, drawableRight, drawableBottom);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        updateDrawables();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        drawableLeft = null;
        drawableTop = null;
        drawableRight = null;
        drawableBottom = null;
        bounds = null;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        // Outside symbol mode, whitespace is stripped. setText fires onTextChanged again, but that
        // second pass finds nothing to strip and stops. The cursor stays after the changed text.
        if(!symbolMode) {
            String str = s.toString();
            String temp = AppHelper.stripWhitespace(str);
            if (!str.equals(temp)) {
                setText(temp);
                // Pasting " c d" after "ab" gives start 2 and count 4; the stripped prefix "abcd"
                // has length 4, so the cursor lands at 4.
                setSelection(AppHelper.stripWhitespace(str.substring(0, start + count)).length());
                updateDrawables();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (drawableRight != null && event.getAction() == MotionEvent.ACTION_UP && isEnabled()) {
            // 点击位置落在右侧删除图标区域时清空文本
            bounds = drawableRight.getBounds();
            final int x = (int) event.getX();
            int offsetX = drawableRight.getIntrinsicWidth();
            // 此处容错processing一些
            if (x > this.getRight() - bounds.width() * 2 - this.getLeft()) {
                setText("");
                // Turning the release into a cancel makes the base class handle it as a cancelled
                // gesture rather than a completed tap.
                event.setAction(MotionEvent.ACTION_CANCEL);
            }
        }
        return super.onTouchEvent(event);
    }


    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // Null arguments never overwrite a remembered drawable, so hiding the right icon keeps it
        // for later.
        if(drawableLeft == null) {
            drawableLeft = left;
        }
        if(drawableTop == null) {
            drawableTop = top;
        }
        if(drawableRight== null) {
            drawableRight= right;
        }
        if(drawableBottom == null) {
            drawableBottom = bottom;
        }
        super.setCompoundDrawables(left, top, right, bottom);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Re-enabling does not restore the right icon here; it comes back through updateDrawables
        // on the next text change.
        if(!enabled) {
            setCompoundDrawables(drawableLeft, drawableTop, null, drawableBottom);
        }
    }

    public void setSymbol(boolean symbol){
        symbolMode = symbol;
    }
}
