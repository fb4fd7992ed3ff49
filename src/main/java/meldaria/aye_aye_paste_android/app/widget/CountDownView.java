/*
 * Draws a countdown of days, hours, minutes and seconds to an end time, over an optional
 * background image loaded with Glide. setData stores the target time and starts a repeating timer.
 * The timer's main-thread handler calls tick, which writes the remaining time into a GMT calendar
 * and invalidates; onDraw then reads the four fields back out of that calendar. With under a
 * second left the timer is cancelled and the finish callback runs. The loaded bitmap also drives
 * onMeasure, and the timer is paused on detach and resumed on reattach.
 */
package meldaria.aye_aye_paste_android.app.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.common.http.glide.GlideRoundTransform;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import meldaria.aye_aye_paste_android.im.utils.dev.CountdownTimer;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class CountDownView extends View {

    /**
     * Holds the remaining duration, not a wall-clock time: tick sets its millis to the difference
     * and its zone to GMT, so the fields read as elapsed days, hours, minutes and seconds counted
     * from 0.
     */
    Calendar calendar = Calendar.getInstance();

    private Context context;
    private Paint digitPaint;
    private Paint unitPaint;
    private Paint boxPaint;
    private Paint rulePaint;
    /**
     * Target moment in epoch milliseconds; it stays 0 until setData runs.
     */
    private long endTime = 0;

    private CountdownTimer timer = new CountdownTimer();

    private Bitmap background;

    RequestOptions requestOptions = new RequestOptions().transform(new GlideRoundTransform(context)).format(DecodeFormat.PREFER_ARGB_8888);

    private int digitSize;
    private int unitSize;

    public CountDownView(Context context) {
        super(context);
        this.context = context;
        initPaints();
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPaints();
    }

    public CountDownView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initPaints();
    }

    public interface FinishCallback {
        void onFinish();
    }

    private FinishCallback finishCallback;

    private void initPaints() {
        digitSize = getResources().getDimensionPixelSize(R.dimen.x58);
        unitSize = getResources().getDimensionPixelSize(R.dimen.x25);

        digitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        digitPaint.setColor(Color.WHITE);
        digitPaint.setTextSize(digitSize);
        digitPaint.setTypeface(Typeface.createFromAsset(context.getAssets(), "Montserrat-Bold.ttf"));
        digitPaint.setTextAlign(Paint.Align.CENTER);

        unitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        unitPaint.setTextSize(unitSize);
        unitPaint.setColor(Color.WHITE);
        unitPaint.setTextAlign(Paint.Align.CENTER);

        boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        boxPaint.setColor(Color.WHITE);
        boxPaint.setAlpha(51);
        boxPaint.setStyle(Paint.Style.FILL);

        rulePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rulePaint.setColor(Color.WHITE);
        rulePaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.x22));
        rulePaint.setAlpha(200);
        rulePaint.setTextAlign(Paint.Align.RIGHT);

        // The handler is bound to the main looper, so tick and its invalidate call run on the UI
        // thread. Any exception thrown by tick is caught and dropped inside the handler.
        timer.setHandler(new Handler(context.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                try {
                    tick();
                } catch (Exception e) {
                }
            }
        });
        timer.setTriggerLimit(-1);
        timer.setTime(0L, 1000);
    }

    private void tick() {
        long current = System.currentTimeMillis();
        long difference = endTime - current;
        // With under a second left the countdown ends instead of drawing all zeros; an end time
        // already in the past also lands here on the first tick.
        if (difference >= 1000) {
            // GMT keeps the time-of-day fields free of any local offset, so 3,661,000 ms reads as
            // 01:01:01.
            calendar.setTimeZone(TimeZone.getTimeZone("GMT+0"));
            calendar.setTimeInMillis(difference);
            invalidate();
        } else {
            timer.cancel();
            if (finishCallback != null) {
                finishCallback.onFinish();
            }
        }
    }

    private String formatTwoDigits(int value) {
        // Pads to two digits, so 7 becomes "07"; larger values keep all their digits.
        return String.format(Locale.CHINA, "%02d", value);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();

        if (background != null) {
            Rect rect = new Rect(0, 0, width, height);
            canvas.drawBitmap(background, null, rect, null);
        }

        // Every position scales from the view size: x is 20% of the width and the digit baseline
        // sits at 70% of the height.
        float x = width * 0.2F;
        float y = height * 0.7F;

        float gap = 15;
        float colX1 = x;
        // Columns step by x - 15. At width 1000, x is 200, so the columns sit at 200, 385, 570 and
        // 755, and each unit label sits half a step (92.5) to the right of its digits.
        float colX2 = colX1 + (x - 15);
        float colX3 = colX1 + 2 * (x - 15);
        float colX4 = colX1 + 3 * (x - 15);

        // Raises the smaller unit text above the digit baseline by a share of the size difference
        // between the two fonts.
        float unitY = y - (digitSize - unitSize) / 2.3F;

        float rectWidth = 1.45F * digitSize;
        float rectHeight = 1.45F * digitSize;
        // Each translucent box is a square 1.45 digit-sizes wide, shifted left and up from the
        // first column so the centred digits fall inside it; the later boxes move by the same
        // column step.
        float left = x - digitSize / 1.38F;
        float top = y - 1.05F * digitSize;

        // DAY_OF_YEAR is 1 on the first day of the epoch, so subtracting 1 gives whole days left:
        // 90,061,000 ms gives day 2 and shows 01 days 01:01:01. The day count is capped at 99 to
        // stay two digits.
        int day = calendar.get(Calendar.DAY_OF_YEAR);

        String day1 = formatTwoDigits(Math.min(day - 1, 99));
        String hour = formatTwoDigits(calendar.get(Calendar.HOUR_OF_DAY));
        String minute = formatTwoDigits(calendar.get(Calendar.MINUTE));
        String second = formatTwoDigits(calendar.get(Calendar.SECOND));

        canvas.drawText(day1, colX1, y, digitPaint);
        canvas.drawRoundRect(left, top, left + rectWidth, top + rectHeight, 10F, 10F, boxPaint);
        canvas.drawText("天", colX1 + (x - gap) / 2, unitY, unitPaint);

        canvas.drawText(hour, colX2, y, digitPaint);
        canvas.drawRoundRect(left + (x - gap), top, left + rectWidth + (x - gap), top + rectHeight, 10F, 10F, boxPaint);
        canvas.drawText("时", colX2 + (x - gap) / 2, unitY, unitPaint);

        canvas.drawText(minute, colX3, y, digitPaint);
        canvas.drawRoundRect(left + 2 * (x - gap), top, left + rectWidth + 2 * (x - gap), top + rectHeight, 10F, 10F, boxPaint);
        canvas.drawText("分", colX3 + (x - gap) / 2, unitY, unitPaint);

        canvas.drawText(second, colX4, y, digitPaint);
        canvas.drawRoundRect(left + 3 * (x - gap), top, left + rectWidth + 3 * (x - gap), top + rectHeight, 10F, 10F, boxPaint);
        canvas.drawText("秒", colX4 + (x - gap) / 2, unitY, unitPaint);
        // The rule label is right-aligned 20 px from the right edge, with its baseline just below
        // the height of the unit text.
        canvas.drawText("查看规则 >", width - 20, unitSize + 10, rulePaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);

        int height;
        int originalHeight;
        // The height follows the bitmap's aspect ratio at the given width: a 1080 px width with a
        // 750x300 image gives a scale of 1.44 and a height of 432 px.
        if(background != null) {
            float scale = ((float) width) / background.getWidth();
            originalHeight = (int) (scale * background.getHeight());
        } else {
            originalHeight = 0;
        }

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // EXACTLY keeps the parent's height, AT_MOST caps the derived height by it, and
        // UNSPECIFIED uses the derived height as it is; without a bitmap the derived height is 0.
        if (heightMode == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else if (heightMode == MeasureSpec.AT_MOST) {
            height = MeasureSpec.getSize(heightMeasureSpec);
            height = Math.min(originalHeight, height);
        } else {
            height = originalHeight;
        }

        setMeasuredDimension(width, height);
    }

    public void setData(long endTime) {
        this.endTime = endTime;

        // Repeated calls only move the end time; the running timer picks up the new value on its
        // next tick.
        if (!this.timer.isRunning()) {
            this.timer.start();
        }
    }

    public void setFinishCallback(FinishCallback finishCallback) {
        this.finishCallback = finishCallback;
    }

    /**
     * Set only when detaching stopped a running timer, so reattaching restarts that case and
     * leaves a finished countdown stopped.
     */
    private boolean stoppedOnDetach = false;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (stoppedOnDetach) {
            stoppedOnDetach = false;
            if (!this.timer.isRunning()) {
                this.timer.start();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (this.timer.isRunning()) {
            this.timer.cancel();
            stoppedOnDetach = true;
        }
        super.onDetachedFromWindow();
    }

    public void setImage(String url) {

        // Glide delivers the bitmap to a SimpleTarget that is not tied to an ImageView; a failed
        // load leaves the previous background and size unchanged.
        Glide.with(context).asBitmap().load(url).apply(requestOptions).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                CountDownView.this.background = bitmap;
                // requestLayout is needed because onMeasure derives the height from the bitmap;
                // invalidate then redraws with the new image.
                CountDownView.this.requestLayout();
                CountDownView.this.invalidate();
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
            }
        });
    }
}
