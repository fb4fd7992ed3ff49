/*
 * Draws the cells of a month grid from the com.haibin calendar library. Selected days get a filled
 * circle, and marked days get a circle that is joined by a bar to the next day's circle when that
 * day is marked too. Day numbers are painted according to whether the day is marked, selected, or
 * past or future. For each marked cell, onDrawScheme first rebuilds mapCalendars from the
 * library's marked-date list, keyed by days since the epoch in UTC, and then asks result whether
 * the neighbouring keys are present. onPreviewHook sets mRadius, which both the circle and the bar
 * height use.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import meldaria.aye_aye_paste_android.app.utils.CommonUtils;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

import dev.utils.common.DateUtils;

import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class ColorfulMonthView extends MonthView {

    private int mRadius;

    /**
     * Maps a day key to its marked date; it is null when the marked list could not be read, and
     * then onDrawScheme falls back to a lone circle.
     */
    Map<Integer, Calendar> mapCalendars;

    public ColorfulMonthView(Context context) {
        super(context);
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSchemePaint);
    }

    @Override
    protected void onPreviewHook() {
        // Integer division: a cell of 100 by 120 gives 100 / 5 * 2 = 40.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, mRadius, mSelectedPaint);
        return true;
    }

    /**
     * 获取dates
     */
    private synchronized void getListSchemeDates() {
        // The map is rebuilt on every call so that it follows the current marked dates.
        mapCalendars = null;
        try {
            // Reads the library's state by field name, so this depends on the library keeping the
            // fields mDelegate and mSchemeDate.
            Object mDelegate = CommonUtils.getFieldValueByName(this, "mDelegate");
            List<Calendar> mSchemeDates
                    = (List<Calendar>) CommonUtils.getFieldValueByName(mDelegate, "mSchemeDate");

            if (mSchemeDates != null) {
                mapCalendars = new HashMap<>();
            }

            // When the list is null the map is never created, the loop's exception is caught
            // below, and mapCalendars stays null.
            for (Calendar calendar : mSchemeDates) {
                // Dates that fall on the same day share a key, so the later entry replaces the
                // earlier one.
                mapCalendars.put(dayKey(calendar), calendar);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean result(int day, int value) {
        // Returns true when the day at the given offset is not marked; because keys are
        // consecutive day numbers, an offset of 1 also crosses month and year ends.
        return mapCalendars.get(day + value) == null;
    }

    private static int dayKey(Calendar calendar) {
        // UTC gives every date a whole day count with no daylight-saving shift: the day after the
        // epoch has key 1. The library month is one-based, which is why one is subtracted for
        // GregorianCalendar.
        GregorianCalendar date = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        date.clear();
        date.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
        return (int) TimeUnit.MILLISECONDS.toDays(date.getTimeInMillis());
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        // 获取集合对象
        getListSchemeDates();
        if (mapCalendars != null) {
            // 绘制背景圆
            canvas.drawCircle(cx, cy, mRadius, mSchemePaint);

            // left: 前一天无标记; right: 后一天有标记
            boolean left = result(dayKey(calendar), -1);
            // A bar from this centre to the next cell's centre is drawn only when the next day is
            // marked and x is not six item widths. Start days and middle days take the same
            // drawing path, so the previous-day test only picks the branch.
            boolean right = !result(dayKey(calendar), 1);

            if (left) {
                // 开始时间
                if (right && x != mItemWidth * 6) {
                    canvas.drawRect(cx, cy - mRadius, cx + mItemWidth, cy + mRadius, mSchemePaint);
                }
            } else if (right) {
                // 中间日期, 最后一列不向右延伸
                if (x != mItemWidth * 6) {
                    canvas.drawRect(cx, cy - mRadius, cx + mItemWidth, cy + mRadius, mSchemePaint);
                }
            }
        } else {
            // 绘制背景圆
            canvas.drawCircle(cx, cy, mRadius, mSchemePaint);
        }
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;

        float baselineY = mTextBaseLine + y;

        if (isSelected) {
            if (hasScheme) {
                // Marked days: today uses mCurDayTextPaint, other days of the shown month use
                // mSchemeTextPaint, and days spilling in from other months use
                // mOtherMonthTextPaint.
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                        calendar.isCurrentDay() ? mCurDayTextPaint :
                                calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
            } else {
                // True only for dates strictly after today: a later year, or the same year with a
                // later month, or the same month with a later day.
                if (calendar.getYear() > DateUtils.getYear() || calendar.getYear() == DateUtils.getYear()
                        && (calendar.getMonth() > DateUtils.getMonth()
                        || calendar.getMonth() == DateUtils.getMonth() && calendar.getDay() > DateUtils.getDay())) {
                    // 今天之后的日期
                    canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mOtherMonthTextPaint);
                } else {
                    canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSelectTextPaint);
                }
            }
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);

        } else {
            // Only later days of the current month get mOtherMonthTextPaint here. With today being
            // the 10th, the 11th is drawn that way, while every day of another month or year uses
            // mSelectTextPaint.
            if (calendar.getYear() == DateUtils.getYear()) {
                if (calendar.getMonth() == DateUtils.getMonth()) {
                    if (calendar.getDay() > DateUtils.getDay()) {
                        // 今天之后的日期
                        canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mOtherMonthTextPaint);
                    } else {
                        canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSelectTextPaint);
                    }
                } else {
                    canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSelectTextPaint);
                }
            } else {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSelectTextPaint);
            }
        }
    }
}
