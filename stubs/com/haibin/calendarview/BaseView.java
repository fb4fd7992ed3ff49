// Stands in for CalendarView (com.haibin.calendarview): draws rows of days and turns taps into day clicks.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseView extends View {
    CalendarViewDelegate mDelegate;
    CalendarView mParent;
    final List<Calendar> mItems = new ArrayList<>();

    protected Paint mCurMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mOtherMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mCurDayTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mSelectTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mSchemeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mSchemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;

    private float downX;
    private float downY;

    public BaseView(Context context) {
        super(context);
        float textSize = 14 * context.getResources().getDisplayMetrics().scaledDensity;
        for (Paint paint : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mCurDayTextPaint, mSelectTextPaint, mSchemeTextPaint}) {
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(textSize);
        }
        mCurMonthTextPaint.setColor(Color.rgb(0x33, 0x33, 0x33));
        mOtherMonthTextPaint.setColor(Color.rgb(0xcc, 0xcc, 0xcc));
        mCurDayTextPaint.setColor(Color.rgb(0xe9, 0x3e, 0x3e));
        mSelectTextPaint.setColor(Color.WHITE);
        mSchemeTextPaint.setColor(Color.WHITE);
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSchemePaint.setColor(Color.rgb(0x4c, 0xd9, 0xb6));
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(Color.rgb(0xdf, 0xac, 0x77));
    }

    abstract int rows();

    /** Called once the cell size is known, before drawing. */
    protected void onPreviewHook() {
    }

    protected boolean onCalendarIntercept(Calendar calendar) {
        return mDelegate != null && mDelegate.interceptListener != null && mDelegate.interceptListener.onCalendarIntercept(calendar);
    }

    abstract void drawDay(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    protected void onDraw(Canvas canvas) {
        if (mItems.isEmpty() || getWidth() == 0) {
            return;
        }
        // Cells are sized to fill the view, with the width over seven and the height over rows().
        // The library's month and week views take a fixed item height from their attributes
        // instead.
        mItemWidth = getWidth() / 7;
        mItemHeight = getHeight() / rows();
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (metrics.ascent + metrics.descent) / 2f;
        onPreviewHook();
        for (int i = 0; i < mItems.size(); i++) {
            Calendar calendar = mItems.get(i);
            int x = (i % 7) * mItemWidth;
            int y = (i / 7) * mItemHeight;
            boolean hasScheme = calendar.hasScheme();
            if (hasScheme && calendar.getSchemeColor() != 0) {
                mSchemePaint.setColor(calendar.getSchemeColor());
            } else if (mDelegate != null && mDelegate.schemeColor != 0) {
                mSchemePaint.setColor(mDelegate.schemeColor);
            }
            drawDay(canvas, calendar, x, y, hasScheme, calendar.equals(mDelegate == null ? null : mDelegate.selected));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (mItemWidth > 0 && mItemHeight > 0 && Math.abs(event.getX() - downX) < mItemWidth
                        && Math.abs(event.getY() - downY) < mItemHeight) {
                    int index = (int) (event.getY() / mItemHeight) * 7 + (int) (event.getX() / mItemWidth);
                    if (index >= 0 && index < mItems.size() && mParent != null) {
                        performClick();
                        mParent.onDayClicked(mItems.get(index));
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
