/*
 * Adds a tap-to-clear icon at the right end of a text field. The icon is the right compound
 * drawable from the layout, or a bundled resource when there is none. It shows only while the
 * field has focus and holds text: the focus listener and the text watcher both call
 * setClearIconVisible, and the shared focused flag keeps the watcher from showing it in an
 * unfocused field. Releasing a touch inside the icon's area empties the text and then calls the
 * optional clear listener.
 */
package meldaria.aye_aye_paste_android.app.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import meldaria.aye_aye_paste_android.R;

public class CleanEditText extends EditText implements View.OnFocusChangeListener {
    private Drawable clearIcon;
    private boolean focused;
    private View.OnClickListener clearClickListener;

    public CleanEditText(Context context) {
        this(context, null);
    }

    public CleanEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public CleanEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initClearIcon();
    }

    private void initClearIcon() {
        //获取EditText drawableRight图标
        clearIcon = getCompoundDrawables()[2];
        if (clearIcon == null) {
            clearIcon = getResources().getDrawable(R.drawable.nutrition_close);
        }
        // Integer division followed by multiplication rounds each intrinsic size down to a
        // multiple of 3, so a 40 px icon gets 39 px bounds. setCompoundDrawables draws with the
        // drawable's existing bounds, so they must be set here.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth() / 3 * 3, clearIcon.getIntrinsicHeight() / 3 * 3);
        // 默认隐藏删除图标
        setClearIconVisible(false);

        //焦点改变监听
        setOnFocusChangeListener(this);
        //文本监听
        addTextChangedListener(textWatcher);
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Only reacts while focused, so text set from code in an unfocused field leaves the
            // icon hidden.
            if (focused) {
                setClearIconVisible(s.length() > 0);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    public void setOnClearClickListener(View.OnClickListener listener) {
        clearClickListener = listener;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Records the latest focus state for the text watcher to read.
        focused = hasFocus;
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }


    protected void setClearIconVisible(boolean visible) {
        Drawable right = visible ? clearIcon : null;
        // The other three sides are read back and passed through unchanged, so only the right slot
        // switches between the icon and nothing.
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // A non-null right drawable means the icon is currently shown, so hits are only tested
            // then.
            if (getCompoundDrawables()[2] != null) {
                int x = (int) event.getX();
                int y = (int) event.getY();
                int drawableHeight = getCompoundDrawables()[2].getBounds().height();
                // The icon is taken as vertically centred: with a view height of 100 and a 30 px
                // icon it spans y 35 to 65.
                int topOfDrawable = (getHeight() - drawableHeight) / 2;
                // Horizontally the hit area is the strip between the end of the text area and the
                // right padding, which is where the drawable sits.
                boolean availableX = x > (getWidth() - getTotalPaddingRight()) && x < (getWidth() - getPaddingRight());
                boolean availableY = y > topOfDrawable && y < topOfDrawable + drawableHeight;

                if (availableX && availableY) {
                    // Clearing fires the text watcher, which hides the icon because the length
                    // drops to 0 while focused.
                    setText("");
                    if (clearClickListener != null) {
                        clearClickListener.onClick(this);
                    }
                }
            }
        }
        // The event still reaches EditText, so normal cursor and focus handling runs after a
        // clear.
        return super.onTouchEvent(event);
    }
}
