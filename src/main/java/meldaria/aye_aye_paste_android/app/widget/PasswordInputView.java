/*
 * A numeric password field drawn as six boxes. The constructor limits input to six digits, hides
 * the cursor and clears the background. onDraw does not call super, so EditText's own text is
 * never drawn; it draws the boxes and one dot per entered digit instead.
 */
package meldaria.aye_aye_paste_android.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * detail: 6 位支付密码输入框 (每位一格, 已输入的位显示圆点)
 */
public class PasswordInputView extends EditText {

    private static final int LENGTH = 6;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PasswordInputView(Context context) {
        this(context, null);
    }

    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The length filter caps the text at LENGTH, which also bounds how many dots onDraw can
        // draw.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setCursorVisible(false);
        setBackgroundColor(Color.TRANSPARENT);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.parseColor("#CCCCCC"));
        borderPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        dotPaint.setColor(Color.parseColor("#333333"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        // The width splits evenly: a 300 px field gives 50 px boxes, with dividers at 50, 100, and
        // so on up to 250.
        float cell = width / LENGTH;
        canvas.drawRect(0, 0, width, height, borderPaint);
        for (int i = 1; i < LENGTH; i++) {
            canvas.drawLine(cell * i, 0, cell * i, height, borderPaint);
        }
        int count = getText() == null ? 0 : getText().length();
        // The dot radius is an eighth of the smaller of box width and height, so a 50 by 40 px box
        // gives a 5 px dot.
        float radius = Math.min(cell, height) / 8f;
        for (int i = 0; i < count && i < LENGTH; i++) {
            canvas.drawCircle(cell * i + cell / 2f, height / 2f, radius, dotPaint);
        }
    }
}
