/*
 * A TextView that paints a thick coloured bar along its bottom padding edge, underneath the text.
 */
package meldaria.aye_aye_paste_android.evaluation.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class BottomDecorationTextView extends AppCompatTextView {

    private Paint paint;

    public BottomDecorationTextView(Context context) {
        this(context, null);
    }

    public BottomDecorationTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomDecorationTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        String colorStr = "#ECE0D5";
        paint.setColor(Color.parseColor(colorStr));
        // The width is in pixels, not dp, so the bar's thickness varies with screen density.
        paint.setStrokeWidth(40);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x1, x2, y1, y2;
        x1 = getPaddingLeft();
        x2 = getWidth() - getPaddingRight();
        y1 = getHeight() - getPaddingBottom();
        y2 = getHeight() - getPaddingBottom();
        // The stroke is centred on y = height - paddingBottom, so it reaches 20 px above and below
        // that line. Drawing it before super.onDraw puts the text on top of the bar.
        canvas.drawLine(x1, y1, x2, y2, paint);
        super.onDraw(canvas);
    }
}
