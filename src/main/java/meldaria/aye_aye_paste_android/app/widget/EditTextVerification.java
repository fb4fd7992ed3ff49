/*
 * An EditText that draws the grey label "验证码" at size 36, at x 44 with a baseline 10 px below the
 * vertical middle, before its own drawing so typed text is painted over it; for example, a height
 * of 120 puts the baseline at 70.
 */
package meldaria.aye_aye_paste_android.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.EditText;

import meldaria.aye_aye_paste_android.R;

public class EditTextVerification extends EditText {
    public EditTextVerification(Context context) {
        super(context);
    }

    public EditTextVerification(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public EditTextVerification(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint paint = new Paint();// 声明paint
        paint.setTextSize(36);// 设置文字大小
        paint.setColor(getResources().getColor(R.color.c_959595));
        String content = "验证码";// 提示文字
        canvas.drawText(content, 44, (getHeight() / 2) + 10, paint);// 开始绘制
        super.onDraw(canvas);
    }

}
