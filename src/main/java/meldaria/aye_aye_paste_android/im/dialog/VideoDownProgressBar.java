/*
 * Draws a circular progress indicator: a thin outer ring plus a filled pie wedge inside it that
 * grows clockwise from the top as progress approaches max. The view measures itself to a fixed
 * square side read from resources, and onDraw lays everything out from that side, not from the
 * final width and height. Progress and max are guarded by the instance lock and can be set from
 * any thread, because setProgress repaints through postInvalidate.
 */
package meldaria.aye_aye_paste_android.im.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import meldaria.aye_aye_paste_android.R;

/**
 * 环形进度条
 */
public class VideoDownProgressBar extends View {

    private Paint paint;//画笔
    private int progressColor;//圆环进度颜色
    private float roundWidth;//环的宽度
    /**
     * Side of the drawn square in pixels; onMeasure and onDraw both use it.
     */
    private int size = 0;//控件的正方形边长
    private int innerSize = 0;//内部小原的直径
    private int progress;//当前进度
    private int max = 100;//最大进度

    public VideoDownProgressBar(Context context) {
        this(context, null);
    }


    public VideoDownProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoDownProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        size = (int) getResources().getDimension(R.dimen.x150);
        innerSize = (int) getResources().getDimension(R.dimen.x120);
        paint = new Paint();
        progressColor = Color.WHITE;
        roundWidth = getResources().getDimension(R.dimen.x5);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With size 150 and roundWidth 5, center is 75 and radius is (int) 72.5 = 72, so the
        // stroke's centre line runs on the box from 3 to 147 and its outer edge reaches 74.5 from
        // the centre.
        int center = size / 2; //获取控件正方形的中心点
        int radius = (int) (center - roundWidth / 2);
        paint.setStrokeWidth(roundWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(progressColor);
        paint.setAntiAlias(true);
        RectF oval = new RectF(center - radius, center - radius, center + radius, center + radius);
        // A 360-degree sweep draws the full ring whatever the progress.
        canvas.drawArc(oval, 270, 360, false, paint);  //画外圈圆环


        //绘制内部小圆点
        paint.setStrokeWidth(innerSize); //设置画笔宽度
        paint.setStyle(Paint.Style.FILL);

        // The inner disc is centred in the square: with size 150 and innerSize 120, left and top
        // are 15 and the box spans 15 to 135, because the added and subtracted halves cancel.
        int left = (size - innerSize) / 2;
        int top = left;
        RectF oval3 = new RectF(left + innerSize / 2 - innerSize / 2, top + innerSize / 2 - innerSize / 2, left + innerSize / 2 + innerSize / 2, top + innerSize / 2 + innerSize / 2); //用于定义的圆弧的形状和大小的界限

        // The sweep uses integer maths with the multiplication first: progress 25 of 100 gives 90
        // degrees, 1 of 100 gives 3; with the centre included, the FILL style paints a wedge, not
        // an arc.
        canvas.drawArc(oval3, 270, 360 * progress / max, true, paint);  //根据进度画圆弧
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // The parent's mode is kept but the requested size becomes size in both directions, so the
        // view asks for a size-by-size square.
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(size, widthMode);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(size, heightMode);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }


    /**
     * 获取最大进度.需要同步
     */
    public synchronized int getMax() {
        return max;
    }

    /**
     * 设置最大进度，此为线程安全控件，由于考虑多线的问题，需要同步
     */
    public synchronized void setMax(int max) {
        // Zero passes this check; the draw then divides 360 × progress by max.
        if (max < 0) {
            throw new IllegalArgumentException("max not less than 0");
        }
        this.max = max;
    }

    /**
     * 获取进度.需要同步
     */
    public synchronized int getProgress() {
        return progress;
    }

    /**
     * 设置进度，此为线程安全控件，由于考虑多线的问题，需要同步
     * 刷新界面调用postInvalidate()能在非UI线程刷新
     */
    public synchronized void setProgress(int progress) {
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }
        // A value above max is clamped, so the wedge never goes past a full circle.
        if (progress > max) {
            progress = max;
        }
        if (progress <= max) {
            this.progress = progress;
            // postInvalidate queues the redraw on the UI thread, so a download thread can call
            // this directly.
            postInvalidate();
        }
    }

    public int getRProgressColor() {
        return progressColor;
    }


    public float getRoundWidth() {
        return roundWidth;
    }

    public void setRProgressColor(int color) {
        // These two setters do not repaint; the new colour or width shows on the next draw.
        this.progressColor = color;
    }


    public void setRoundWidth(float roundWidth) {
        this.roundWidth = roundWidth;
    }

}
